package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MatrixDetail : RealmObject() {
    @PrimaryKey var id: String = ""
    var imageUrl: String = ""
    var isSelected: Boolean = false
    var imageLocalUrl: String = ""
    var itemId: Long = 0L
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
    var category1Name: String = ""
    var category2Name: String = ""
    var category3Name: String = ""
    var category4Name: String = ""
    var category5Name: String = ""
    var category6Name: String = ""
    var category7Name: String = ""
    var category8Name: String = ""
    var category9Name: String = ""
    var category10Name: String = ""
}
