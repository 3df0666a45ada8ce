/*
 * Reads ServiceCharge rows from Realm. findAll returns detached copies of every row, and
 * findFiscalStampForPayment returns the fiscal stamp charges of the first row for a payment group.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge
import io.realm.Realm
import io.realm.RealmList

class ServiceChargesRepository(appContext: AppContext) {

    private val realm: Realm = Realm.getInstance(appContext.realmConfig())

    fun findAll(): List<ServiceCharge> {
        return realm.copyFromRealm(realm.where(ServiceCharge::class.java).findAll())
    }

    fun findFiscalStampForPayment(paymentGroup: String): RealmList<FiscalStampCharge>? {
        val serviceCharge = realm.where(ServiceCharge::class.java)
                .equalTo(PAYMENT_GROUP, paymentGroup)
                .findFirst()
        // This is null when no ServiceCharge has that paymentGroup. Otherwise the managed list is
        // returned without copyFromRealm.
        return serviceCharge?.fiscalStampCharges
    }

    companion object {
        const val FROM_AMOUNT = "fromAmount"
        const val TO_AMOUNT = "toAmount"
        const val PAYMENT_GROUP = "paymentGroup"
    }
}
