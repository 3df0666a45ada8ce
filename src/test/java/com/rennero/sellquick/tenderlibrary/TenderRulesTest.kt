/*
 * Writes tender rule rows straight into the app's Realm and reads them back through AppContext's
 * repositories. It maps them with PaymentMapper and loads them into the tender library's
 * repositories, which are then queried. One test looks up service charge slabs by payment group
 * and amount. The other filters coupon masters by status and lists their denominations.
 */
package com.rennero.sellquick.tenderlibrary

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge
import com.rennero.sellquick.mappers.PaymentMapper
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.ServiceChargesRepository
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Tender rules fed from Realm the way TenderHelper hands them to the tender screen: the service charge slab of
 * a payment group and the denominations of the active coupon masters.
 */
@RunWith(RobolectricTestRunner::class)
class TenderRulesTest {

    /**
     * AppContext supplies the Realm configuration that both save and the app's repositories use,
     * so rows saved here are the rows those repositories find.
     */
    private val appContext = AppContext.instance(RuntimeEnvironment.getApplication())

    private fun save(vararg objects: io.realm.RealmObject) {
        val realm = Realm.getInstance(appContext.realmConfig())
        // executeTransaction commits all the given objects together, and copyToRealmOrUpdate
        // overwrites a row that has the same primary key.
        realm.executeTransaction { objects.forEach { realm.copyToRealmOrUpdate(it) } }
    }

    /**
     * One amount band: an amount between from and to carries the given charge.
     */
    private fun slab(id: Long, from: Double, to: Double, charges: Double) = FiscalStampCharge().apply {
        this.id = id; fromAmount = from; toAmount = to; this.charges = charges
    }

    @Test
    fun serviceChargeIsTheSlabHoldingTheAmountForTheGroup() {
        save(ServiceCharge().apply {
            paymentGroupId = 1; paymentGroup = "Cash"
            fiscalStampCharges.add(slab(1, 0.0, 100.0, 2.0))
            fiscalStampCharges.add(slab(2, 100.01, 1000.0, 5.0))
        })
        val repository = ServiceChargesRepository()
        repository.updateServiceChargeData(PaymentMapper.fromServiceChargesList(appContext.serviceChargesRepository().findAll()))

        // 100.0 falls in the first slab (0 to 100), so the charge is 2.0. The group is asked for
        // as "CASH" but saved as "Cash", so the lookup ignores case.
        assertEquals(2.0, repository.getFiscalStampForAmount("CASH", 100.0)!!, 0.0)
        // 450.0 lies between 100.01 and 1000.0, which is the second slab.
        assertEquals(5.0, repository.getFiscalStampForAmount("Cash", 450.0)!!, 0.0)
        // An amount above every slab's upper bound gives null, not the last slab's charge.
        assertNull(repository.getFiscalStampForAmount("Cash", 1500.0))
        // A payment group with no service charge row also gives null.
        assertNull(repository.getFiscalStampForAmount("Card", 50.0))
    }

    @Test
    fun onlyActiveCouponMastersOfferTheirDenominations() {
        save(CouponMaster().apply {
            id = 3; description = "Sodexo"; status = "ACTIVE"
            denominations.add(CouponDenomination().apply { id = 1; value = 50.0; description = "Fifty" })
            denominations.add(CouponDenomination().apply { id = 2; value = 100.0; description = "Hundred" })
        }, CouponMaster().apply { id = 4; description = "Old"; status = "Inactive" })
        val repository = CouponMasterRepository()
        repository.updateCouponMasters(PaymentMapper.fromCouponMasterList(appContext.paymentsRepository().getActiveCouponMasters()))

        // "Old" is left out because its status is "Inactive" rather than "ACTIVE".
        assertEquals(listOf("Sodexo"), repository.getCouponMastersNameList())
        // Denominations come back in the order they were added.
        assertEquals(listOf(50.0, 100.0), repository.getDenominationsForId(3).map { it.value })
        // Index 0 of the name list is Sodexo, whose id is 3.
        assertEquals(3, repository.getMasterForName(0).id)
        // An id that is not among the loaded masters gives an empty list, not null or an
        // exception.
        assertEquals(emptyList<Double>(), repository.getDenominationsForId(4).map { it.value })
    }
}
