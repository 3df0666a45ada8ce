/*
 * Describes one layout field with its type, position, group and width ratio, keyed by an integer
 * id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LayoutField : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var field: String = ""
    var fieldType: String = ""
    var position: Int = 0
    var groupId: Int = 0
    var status: String? = null
    var widthRatio: Float = 0f
    var columnName: String? = null
}
