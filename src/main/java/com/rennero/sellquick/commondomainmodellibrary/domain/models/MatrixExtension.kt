/*
 * Holds an item's ten category codes as longs, unlike the int columns of MatrixEanCode, with EAN
 * code, status and nullable remote and local image paths, keyed by id. None of its fields are
 * indexed.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MatrixExtension : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var itemId: Long = 0L
    var category1: Long = 0L
    var category2: Long = 0L
    var category3: Long = 0L
    var category4: Long = 0L
    var category5: Long = 0L
    var category6: Long = 0L
    var category7: Long = 0L
    var category8: Long = 0L
    var category9: Long = 0L
    var category10: Long = 0L
    var eanCode: String = ""
    var imageUrl: String? = null
    var status: String = ""
    var imageLocalUrl: String? = null
}
