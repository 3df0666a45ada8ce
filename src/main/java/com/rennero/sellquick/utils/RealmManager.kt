package com.rennero.sellquick.utils

import io.realm.Realm

/**
 * Hands out a Realm opened with AppContext's configuration (the app's Realm file, schema version and migration).
 */
object RealmManager {
    @JvmStatic
    fun getRealmInstance(): Realm = Realm.getInstance(AnalyticsUtils.appContext.realmConfig())

    val realmInstance: Realm
        @JvmName("realmInstance") get() = getRealmInstance()
}
