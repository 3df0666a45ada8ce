/*
 * Keys a list of category id rows by item id, so each item has at most one such object.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MatrixCategory : RealmObject() {
    @PrimaryKey var itemId: Int = 0
    var matrixCategoryIds = RealmList<MatrixCategoryId>()
}
