/*
 * Builds the ordered list of search hierarchy ids from the active SearchHierarchy rows in Realm,
 * sorted by hierarchyOrder. When no row is active it falls back to ids 1 through 8.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SearchHierarchy
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.Sort

class SearchHierarchyRepository(private val appContext: AppContext) {
    private val realm: Realm

    /**
     * realmConfig() is called before the instance is taken from RealmManager, and its result is
     * not kept here.
     */
    init {
        appContext.realmConfig()
        realm = RealmManager.getRealmInstance()
    }

    fun getSearchHierarchy(): List<Long> {
        var hierarchies = listOf<Long>()
        realm.where(SearchHierarchy::class.java)
                .equalTo("status", "Active")
                .sort("hierarchyOrder", Sort.ASCENDING)
                .findAll()
                .forEach { hierarchies += it.id }

        if (hierarchies.isEmpty()){
            hierarchies = listOf(1L, 2L, 3L,
                    4L, 5L, 6L, 7L,
                    8L ) //Default search hierarchy
        }

        // These are appended in both branches, so with no active rows the result is 1 to 8, then
        // 9, 10 and 11: eleven ids in all.
        hierarchies += 9L //Added default search hierarchies
        hierarchies += 10L
        hierarchies += 11L  //End of adding default search hierarchies
        return hierarchies
    }
}
