/*
 * Describes one item combination over ten numbered category slots, each an int code with an
 * indexed name, keyed by a string id. itemId is indexed so an item's rows can be queried directly,
 * and remote and local image paths are kept alongside.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class MatrixDetail : RealmObject(), java.io.Serializable {
    @Index var itemId: Long = 0L
    var category1: Int = 0
    @Index var category1Name: String = ""
    var category2: Int = 0
    @Index var category2Name: String = ""
    var category3: Int = 0
    @Index var category3Name: String = ""
    var category4: Int = 0
    @Index var category4Name: String = ""
    var category5: Int = 0
    @Index var category5Name: String = ""
    var category6: Int = 0
    @Index var category6Name: String = ""
    var category7: Int = 0
    @Index var category7Name: String = ""
    var category8: Int = 0
    @Index var category8Name: String = ""
    var category9: Int = 0
    @Index var category9Name: String = ""
    var category10: Int = 0
    @Index var category10Name: String = ""
    @PrimaryKey var id: String = ""
    var imageUrl: String = ""
    var isSelected: Boolean = false
    /**
     * Unstored alias of isSelected. The setter is renamed because isSelected already compiles to
     * setSelected.
     */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedValue") set(value) { isSelected = value }
    var imageLocalUrl: String = ""
}
