/*
 * One main and sub category pair with status, each field indexed for filtering.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index

open class MatrixCategoryId : RealmObject() {
    @Index var mainCategoryId: String = ""
    @Index var subCategoryId: Int = 0
    @Index var status: String = ""
}
