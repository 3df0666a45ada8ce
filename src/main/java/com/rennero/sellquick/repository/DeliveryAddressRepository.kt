/*
 * Looks up a customer's stored delivery addresses in the local Realm database, through one realm
 * instance opened when the repository is built.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress
import io.realm.Realm
import io.realm.RealmResults

class DeliveryAddressRepository(val appContext: AppContext) {
    private val realm = Realm.getInstance(appContext.realmConfig())

    /**
     * The results are live, managed rows matched on the customerId field, and they stay bound to
     * the realm opened at construction.
     */
    fun findAddressesForCustomer(customerId: Long): RealmResults<DeliveryAddress> {
        return realm.where(DeliveryAddress::class.java).equalTo(CUSTOMER_ID, customerId).findAll()
    }

    companion object {
        const val CUSTOMER_ID = "customerId"
    }
}
