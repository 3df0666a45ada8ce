/*
 * Records and reads change markers in Realm keyed by an apiEndPoint name, using the Realm
 * configuration from the app context. The realm property opens a new instance on each access.
 * clearChangesForTable and save close theirs through use, while findChangesFor returns live
 * results tied to the instance it opened. getChangedIds turns one endpoint's markers into a list
 * of keys when the sync type is incremental.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class IncrementalChangeRepository(val appContext: AppContext) {

    val realmConfiguration: RealmConfiguration = appContext.realmConfig()

    private val realm: Realm
        get() = Realm.getInstance(realmConfiguration)

    /**
     * Deletes markers for any of the given endpoint names in one transaction; passing no names
     * deletes nothing.
     */
    fun clearChangesForTable(vararg tableNames: String) {
        realm.use { r ->
            r.executeTransaction { t ->
                t.where(IncrementalChange::class.java)
                        .`in`("apiEndPoint", tableNames)
                        .findAll().deleteAllFromRealm()
            }
        }

    }

    fun findChangesFor(tableName: String): RealmResults<IncrementalChange> {
        return realm.where(IncrementalChange::class.java)
                .equalTo("apiEndPoint", tableName)
                .findAll()
    }

    /**
     * Get `ids` of the changed rows for [endPoint] when [syncType] is an incremental sync.
     *
     * @return ids of changed rows as [List] of [Long], empty for any other sync type
     */
    fun getChangedIds(syncType: String, endPoint: String): List<Long> {
        var changedIds: List<Long> = emptyList()

        // The match is exact and case-sensitive; any other sync type returns an empty list.
        if (syncType == "IncrementalSync") {
            val incrementalChanges = findChangesFor(endPoint)

            // Keeps the stored order of the results, including any repeated keys.
            changedIds = incrementalChanges.map { incrementalChange: IncrementalChange -> incrementalChange.key }
            changedIds = if (changedIds.isNotEmpty()) changedIds else emptyList()
        }

        return changedIds
    }

    fun save(incrementalChange: IncrementalChange) {
        // copyToRealmOrUpdate overwrites a stored marker that shares the primary key of the one
        // passed in.
        realm.use { r -> r.executeTransaction { t -> t.copyToRealmOrUpdate(incrementalChange) } }
    }

    /**
     * Endpoint names that are compared against apiEndPoint.
     */
    companion object {
        const val PRODUCTS: String = "products"
        const val OFFERS: String = "offerList"

        const val MATRIX_CATEGORIES = "matrixCategories"
        const val MAIN_CATEGORY = "mainCategories"
        const val MATRIX_EXTENSIONS = "matrixExtensions"
        const val MATRIX_EANCODE = "matrixEanCodes"
    }

}
