package com.rennero.sellquick.utils

import io.realm.Realm

/**
 * Hands out a Realm of AppContext's configuration: AppContext.realmConfig() makes it the default one.
 */
object RealmManager {
    @JvmStatic
    fun getRealmInstance(): Realm = Realm.getDefaultInstance()

    val realmInstance: Realm
        @JvmName("realmInstance") get() = getRealmInstance()
}
