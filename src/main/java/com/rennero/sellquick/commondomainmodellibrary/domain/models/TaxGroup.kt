/*
 * A Realm model with no primary key that fills in the TaxBase id, value and type and adds a name.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class TaxGroup : RealmObject(), TaxBase {
    override var id: Long = 0L
    override var value: Double = 0.0
    override var type: String = ""
    var name: String = ""
}
