/*
 * Answers whether the receipts menu is switched on by querying stored AccountsUserMenu records
 * through the shared Realm instance from RealmManager. Every query starts from a base filter on
 * the productCode of the supportAddOns link, then narrows further by tag and value.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountsUserMenu
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration

class AccountsUserMenuRepository(realmConfiguration: RealmConfiguration) {
    companion object {
        const val SUPPORTADDONS = "supportAddOns"
        const val TAG = "tag"
        const val COLLECTION = "COLLECTION"
        const val VALUE = "value"
    }

    private val realm: Realm = RealmManager.getRealmInstance()

    private val allAccountsUserMenusQuery get() = realm.where(AccountsUserMenu::class.java)
                .equalTo("${SUPPORTADDONS}.productCode", "747".toInt())

    fun isReceiptsMenuEnabled(): Boolean  {
        // The tag match ignores case, so "collection" also counts; any single matching record with
        // value 1 enables the menu.
        val menuConfig = allAccountsUserMenusQuery.equalTo(TAG, COLLECTION, Case.INSENSITIVE).equalTo(VALUE, 1).findAll()
        return menuConfig.size > 0
    }
}
