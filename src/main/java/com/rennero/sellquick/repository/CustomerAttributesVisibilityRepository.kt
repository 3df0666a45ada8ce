/*
 * Returns all CustomerAttributesVisibility records as detached copies that can be used outside
 * Realm.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility
import io.realm.Realm

class CustomerAttributesVisibilityRepository(appContext: AppContext) {

    /**
     * Opens its own instance from appContext.realmConfig() instead of using RealmManager as the
     * other repositories do.
     */
    private val realm = Realm.getInstance(appContext.realmConfig())

    fun findAll(): List<CustomerAttributesVisibility> {
        return realm.where(CustomerAttributesVisibility::class.java).findAll().let {
            realm.copyFromRealm(it)
        }
    }

}
