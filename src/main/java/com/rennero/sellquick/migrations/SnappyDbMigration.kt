/*
 * Opens a Realm instance from the app's configuration at construction and closes it once
 * startSnappyMigration finishes, whether or not that call throws.
 */
package com.rennero.sellquick.migrations

import com.rennero.sellquick.AppContext
import com.rennero.synclibrary.utils.KeyValueStore
import io.realm.Realm

class SnappyDbMigration(private val appContext: AppContext) {

    @Suppress("SpellCheckingInspection")
    private val realm: Realm = Realm.getInstance(appContext.realmConfig())

    fun startSnappyMigration(store: KeyValueStore) {
        try {
            if (store.getString("appVersion") == "") {
                // Nothing is migrated here.
            }
        } finally {
            // The check means a second call, after Realm is already closed, does not close it
            // again.
            if (!realm.isClosed) {
                realm.close()
            }
        }
    }

}
