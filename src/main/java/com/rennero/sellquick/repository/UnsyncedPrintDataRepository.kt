/*
 * Stores print data maps as UnSyncedPrintAnalytics rows in the default Realm, and reads them back
 * or clears them. saveSalePrintData builds a row from the map and inserts it inside a transaction.
 * The reads return detached copies.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics
import com.rennero.synclibrary.mapper.JSONMapper
import io.realm.Realm

class UnsyncedPrintDataRepository {

    private val realm: Realm = Realm.getDefaultInstance()

    fun saveSalePrintData(printMap : HashMap<String, Any>) : UnSyncedPrintAnalytics {
        realm.beginTransaction()
        val unSyncedPrintAnalytics = buildUnSyncedSalePrint(printMap)
        // copyToRealm inserts without an update, and the caller gets the unmanaged object rather
        // than the managed one.
        realm.copyToRealm(unSyncedPrintAnalytics)
        realm.commitTransaction()
        return unSyncedPrintAnalytics
    }

    fun buildUnSyncedSalePrint(printMap: HashMap<String, Any>) : UnSyncedPrintAnalytics =
        UnSyncedPrintAnalytics()
            .apply {
                // invoiceNo must be a String of digits. A missing key or a non-String value fails
                // the cast, and a non-numeric String makes toInt throw.
                id = (printMap["invoiceNo"] as String).toInt()
                billType = printMap["billType"] as String
                // The whole map, including invoiceNo and billType, is stored as one JSON string.
                printAnalytics = JSONMapper().mapToJSONString(printMap)
            }

    /**
     * Deletes every stored row, not a filtered subset.
     */
    fun removeSyncedPrintDataAnalytics() {
        val removePrintDataAnalytics = realm.where(UnSyncedPrintAnalytics::class.java)
                .findAll()

        realm.executeTransaction { removePrintDataAnalytics.deleteAllFromRealm() }
    }

    fun findAllSyncedPrintDataAnalytics(): List<UnSyncedPrintAnalytics> {
        return realm.copyFromRealm(realm.where(UnSyncedPrintAnalytics::class.java)
                .findAll())
    }

    /**
     * Copies all rows out just to test whether any exist.
     */
    fun hasUnSyncedPrintDataAnalytics(): Boolean {
        return findAllSyncedPrintDataAnalytics().isNotEmpty()
    }

}
