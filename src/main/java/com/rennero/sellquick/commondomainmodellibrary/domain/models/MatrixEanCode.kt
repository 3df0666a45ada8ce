/*
 * Links an item's combination of ten category codes to an EAN code and price. itemId and every
 * category column are indexed, so queries matching an item and its codes can use the indexes. Only
 * id is unique, so two rows may share the same combination.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class MatrixEanCode : RealmObject() {
    @PrimaryKey var id: Int = 0
    @Index var itemId: Long = 0L
    @Index var category1: Int = 0
    @Index var category2: Int = 0
    @Index var category3: Int = 0
    @Index var category4: Int = 0
    @Index var category5: Int = 0
    @Index var category6: Int = 0
    @Index var category7: Int = 0
    @Index var category8: Int = 0
    @Index var category9: Int = 0
    @Index var category10: Int = 0
    var eanCode: String = ""
    var price: Double = 0.0
}
