/*
 * Realm record of a per-user menu entry keyed by id, with a tag, an integer value and a list of
 * linked support add-ons.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccountsUserMenu : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var tag: String = ""
    var value: Int = 0
    var userId: Long = 0
    var supportAddOns: RealmList<SupportAddOn> = RealmList()
}
