/*
 * Realm-stored row of ten category values, identified by rowNo. Each category is an Int that stays
 * 0 until it is set, so 0 and a category never given look the same.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Matrix_Detail : RealmObject() {
    var category1: Int = 0
    var category2: Int = 0
    var category3: Int = 0
    var category4: Int = 0
    var category5: Int = 0
    var category6: Int = 0
    var category7: Int = 0
    var category8: Int = 0
    var category9: Int = 0
    var category10: Int = 0
    var rowNo: Int = 0
}
