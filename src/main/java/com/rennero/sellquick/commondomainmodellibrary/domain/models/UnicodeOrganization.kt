/*
 * A Realm model keyed by id that stores an organizationId kept apart from that key, a name,
 * address parts and a syncTS value.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UnicodeOrganization : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var organizationId: Long = 0L
    var name: String = ""
    var address: String = ""
    var city: String = ""
    var countryName: String = ""
    var state: String = ""
    var syncTS: Long = 0L
}
