/*
 * A Realm model keyed by an Int id that holds an optional name, width and height ratios, a syncTS
 * value and a RealmList of LayoutField entries.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UiLayout : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var widthRatio: Float = 0f
    var heightRatio: Float = 0f
    var syncTS: Long = 0L
    var layoutFields = RealmList<LayoutField>()
}
