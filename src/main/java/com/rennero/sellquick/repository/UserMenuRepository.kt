/*
 * Reads locally stored UserMenu records to decide which app menus are switched on. It uses the
 * Realm instance from RealmManager. Each flag check finds the first record matching a name or tag.
 * Only a stored value of exactly 1 counts as enabled; a missing record or a null value reads as
 * disabled. getReportUrl relies on the report flag check before it reads a URL.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserMenu
import com.rennero.sellquick.utils.RealmManager

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class UserMenuRepository constructor(realmConfiguration: RealmConfiguration) {
    private val realm: Realm = RealmManager.getRealmInstance()

    companion object {
        const val NAME: String = "name"
        const val TAG: String = "tag"
        const val COLLECTION: String = "COLLECTION"
        const val SO_TO_BILL: String = "SO_TO_BILL"
        const val SORDER: String = "SORDER"
        const val SALES : String = "SALES BILL"
        const val REPORT : String = "REPORT"
        const val SALES_RETURN : String  = "Sales Return"
    }

    fun getAllUserMenus(): RealmResults<UserMenu> {
        return realm.where(UserMenu::class.java).findAll()
    }

    fun isUserMenusEmpty(): Boolean {
        return getAllUserMenus().isNullOrEmpty()
    }

    fun isSalesMenuEnabled(): Boolean {
        // Matches the name ignoring case, so "Sales Bill" also matches. The return inside let
        // leaves the method at once with it == 1, so a stored value of 2 reads as disabled.
        return realm.where(UserMenu::class.java)
                .equalTo(NAME, SALES, Case.INSENSITIVE)
                .findFirst()?.value?.let { return it == 1 } ?: false
    }
    fun isSalesReturnMenuEnabled(): Boolean {
        // This name match is case-sensitive, so only the exact text "Sales Return" matches.
        return realm.where(UserMenu::class.java)
                .equalTo(NAME, SALES_RETURN)
                .findFirst()?.value?.let { return it == 1 } ?: false
    }

    fun isLoadOrderMenuEnabled(): Boolean {
        return realm.where(UserMenu::class.java)
                .equalTo(TAG, SO_TO_BILL)
                .findFirst()?.value?.let { return it == 1 } ?: false
    }

    fun isSalesOrderMenuEnabled(): Boolean {
        return realm.where(UserMenu::class.java)
                .equalTo(TAG, SORDER, Case.INSENSITIVE)
                .findFirst()?.value?.let { return it == 1 } ?: false
    }

    fun isReportMenuEnabled(): Boolean {
        return realm.where(UserMenu::class.java)
                .equalTo(TAG, REPORT)
                .findFirst()?.value?.let { return it == 1 } ?: false
    }

    /**
     * Returns an empty string if the report flag is off, if no record is named REPORT, or if its
     * url is null. The flag is matched on the tag field and the URL on the name field.
     */
    fun getReportUrl(): String {
        var url = ""
        if(isReportMenuEnabled()) {
            realm.where(UserMenu::class.java)
                .equalTo(NAME, REPORT)
                .findFirst()?.url?.let {
                    url = it
                }
        }
        return url
    }
}
