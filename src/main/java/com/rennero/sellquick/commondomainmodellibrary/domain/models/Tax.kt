/*
 * Realm-stored tax keyed by id with a percentage, an exemption flag and a name. Its id, type and
 * value override TaxBase, so code holding a TaxBase reaches them. It also owns a list of tax
 * groups that starts empty.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Tax : RealmObject(), TaxBase {
    var percentage: Double = 0.0
    var isExempted: Boolean = false
    @PrimaryKey override var id: Long = 0L
    var taxGroups = RealmList<TaxGroup>()
    override var value: Double = 0.0
    override var type: String = ""
    var name: String = ""
}
