/*
 * Reads payment methods and coupon masters from Realm and seeds sample payment data. Almost every
 * payment read starts from activePaymentsQuery, which keeps active payments that either support
 * add-on product code 747 or have type Third Party Finance or REDEEM LOYALTY. Vendor reads narrow
 * that set further to a nonzero vendorCode. cartMode decides which list getActivePayments returns,
 * so it has to be set before that call and before groupNamesInPayments. The insert methods open
 * and commit their own write transaction.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.utils.RealmManager

import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.kotlin.where

import java.util.HashMap

class PaymentsRepository(val appContext: AppContext) {

    /**
     * Any value other than "Receipts" makes getActivePayments drop tracked (isTrac) payments.
     */
    var cartMode: String = "Sales"

    companion object {
        val ACTIVE = "Active"
        val STATUS_FIELD = "status"
        val IS_TRAC = "isTrac"
        val VENDOR_CODE = "vendorCode"
        val PAYMENT_NAME = "name"
        var CHEQUE = "CHEQUE"
        val TYPE = "type"
        const val PRODUCTCODE = "productCode"
        const val SUPPORTEDADDONS = "supportedAddOns"
        val CASH = "cash"
        val NAME = "name"
    }

    /**
     * Fetched from RealmManager on every access.
     */
    private val realm: Realm
        get() = RealmManager.getRealmInstance()

    /**
     * The beginGroup/endGroup brackets make the status test apply to all three alternatives rather
     * than only the first.
     */
    private fun activePaymentsQuery(): RealmQuery<Payment> {
        return realm.where<Payment>()
                .equalTo(STATUS_FIELD, ACTIVE, Case.INSENSITIVE)
                .beginGroup()
                .equalTo("supportedAddOns.productCode", "747".toInt())
                .or()
                .equalTo(TYPE, "Third Party Finance", Case.INSENSITIVE)
                .or()
                .equalTo(TYPE, "REDEEM LOYALTY", Case.INSENSITIVE)
                .endGroup()
    }

    fun getActivePayments(): List<Payment> {
        // In Receipts mode tracked payments are included, with cheques kept only when tracked; in
        // any other mode only untracked payments are returned.
        return if (cartMode != "Receipts") getNonAccountPayments() else findAll()
    }

    private fun getNonAccountPayments(): List<Payment> {
        val payments = activePaymentsQuery().equalTo(IS_TRAC, false).findAll()
        // copyFromRealm gives unmanaged objects that callers can read and edit outside a write
        // transaction.
        return realm.copyFromRealm(payments)
    }

    fun findAll(): List<Payment> {
        // Cheque payments are kept only when tracked; all other types are kept
        val activeOtherPayments = activePaymentsQuery().findAll().filter {
            if (it.type == CHEQUE) it.isTrac else it.isTrac || !it.isTrac
        }

        return realm.copyFromRealm(activeOtherPayments)
    }

    fun findAllThirdPartyPayments(): List<Payment> {
        val activeTpPayments = vendorPayment().findAll()
        return realm.copyFromRealm(activeTpPayments)
    }

    /**
     * A payment counts as a vendor payment when it is in the active set and its vendorCode is
     * nonzero.
     */
    private fun vendorPayment(): RealmQuery<Payment> = activePaymentsQuery().notEqualTo(VENDOR_CODE, 0)

    fun findFirstVendorPayment(): Payment? {
        val vendorPayment = vendorPayment()
        // The copy is made only when a match exists, so no vendor payment gives null.
        return vendorPayment.findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun groupNamesInPayments(): Array<String> {
        // Types are taken from the cartMode-dependent list and deduplicated, keeping the order in
        // which they first appear.
        return getActivePayments().map { it.type }.distinct().toTypedArray()
    }

    fun vendorPaymentsByGroups(): HashMap<String, List<Payment>> {
        val paymentsByGroup = HashMap<String, List<Payment>>()
        // distinct("type") keeps one row per type, and then one more query per type fetches that
        // type's payments; the lists stored in the map are live RealmResults, not copies.
        val distinctTypes = vendorPayment().distinct("type").findAll().map { it.type }
        distinctTypes.forEach { paymentsByGroup[it] = vendorPayment().equalTo("type", it).findAll() }
        return paymentsByGroup
    }

    fun getActivePaymentsUnderGroup(groupName: String): RealmResults<Payment> {
        // Returns live managed results, and the type must match exactly, unlike the
        // case-insensitive status test.
        return activePaymentsQuery().equalTo("type", groupName).findAll()
    }

    fun findCashPayment(): Payment? {
        // Matches the name "cash" in any case and skips both the status filter and the add-on/type
        // group, so an inactive cash payment is still found.
        return realm.where<Payment>().equalTo(PAYMENT_NAME, CASH, Case.INSENSITIVE).findFirst()
    }

    fun hasVendorPayment(): Boolean {
        // Copies every vendor payment only to test whether the list is empty.
        return findAllThirdPartyPayments().isNotEmpty()
    }

    fun getActiveCouponMasters(): List<CouponMaster> {
        val couponMasters = realm.where<CouponMaster>().equalTo(STATUS_FIELD, ACTIVE, Case.INSENSITIVE).findAll()
        return realm.copyFromRealm(couponMasters)
    }

    fun deleteAll() {
        // Removes every Payment row, active or not; payment groups and coupon masters stay as they
        // are.
        realm.beginTransaction()
        realm.delete(Payment::class.java)
        realm.commitTransaction()
    }

    fun insertMockObjects(paymentGroupRepository: PaymentGroupRepository) {
        realm.beginTransaction()

        // findAll returns unmanaged copies, so edits made here reach the database only through
        // copyToRealmOrUpdate below, which overwrites the row with the same id.
        findAll().forEach {
            if (it.id == 4) {
                it.imageUrl = "http://static.dnaindia.com/sites/default/files/2015/08/14/365599-hdfc-bank.jpg"
                it.setFavorite(true)
                it.isAllowExcess = false
            } else if (it.id == 1) {
                it.isAllowExcess = true
            } else {
                it.imageUrl = "//assets.example/548/images/American-Tourister-Red-White-R53050003-SDL743689697-1-227a5-DwPtK.jpg"
                it.setFavorite(false)
                it.isAllowExcess = false
            }

            realm.copyToRealmOrUpdate(it)
        }

        // Each group is created only when its id is absent, so repeated calls leave existing
        // groups unchanged.
        if (paymentGroupRepository.findById(77) == null) {
            val group = PaymentGroup()
            group.id = 77
            group.name = "CASH"
            group.status = "Active"
            group.syncTs = 53687
            realm.copyToRealmOrUpdate(group)
        }

        if (paymentGroupRepository.findById(78) == null) {
            val group = PaymentGroup()
            group.id = 78
            group.name = "CREDIT CARD"
            group.status = "Active"
            group.syncTs = 53687
            realm.copyToRealmOrUpdate(group)
        }

        if (paymentGroupRepository.findById(79) == null) {
            val group = PaymentGroup()
            group.id = 79
            group.name = "WALLET"
            group.status = "Active"
            group.syncTs = 53687
            realm.copyToRealmOrUpdate(group)
        }

        realm.commitTransaction()
    }

    fun insertMock300payments(paymentGroupRepository: PaymentGroupRepository) {
        realm.beginTransaction()

        if (paymentGroupRepository.findById(80) == null) {
            val group = PaymentGroup()
            group.id = 80
            group.name = "COUPON"
            group.status = "Active"
            group.syncTs = 53687
            realm.copyToRealmOrUpdate(group)
        }

        if (paymentGroupRepository.findById(90) == null) {
            val group = PaymentGroup()
            group.id = 90
            group.name = "Cash"
            group.status = "Active"
            group.syncTs = 53687
            realm.copyToRealmOrUpdate(group)
        }
        var tempId = 7000
        // 0..10 is inclusive, so each of the three loops adds 11 payments: ids 7001–7011 are
        // coupons, 7012–7022 are credit cards and 7023–7033 are wallets.
        for (i in 0..10) {

            tempId++
            val payment = Payment()
            payment.isAllowExcess = false
            payment.setFavorite(false)
            payment.status = "Active"
            payment.id = tempId
            payment.ledgerCode = 898989
            payment.name = "Coupon Name $tempId"
            payment.priority = 1
            // A zero vendorCode keeps these payments out of vendorPayment and every method built
            // on it.
            payment.vendorCode = 0
            payment.vendorName = ""
            payment.type = "COUPON"
            payment.imageUrl = ""

            realm.copyToRealmOrUpdate(payment)
        }
        for (i in 0..10) {

            tempId++
            val payment = Payment()
            payment.isAllowExcess = false
            payment.setFavorite(false)
            payment.status = "Active"
            payment.id = tempId
            payment.ledgerCode = 898989
            payment.name = "Credit Card  $tempId"
            payment.priority = 1
            payment.vendorCode = 0
            payment.vendorName = ""
            payment.type = "CREDIT CARD"
            payment.imageUrl = ""

            realm.copyToRealmOrUpdate(payment)
        }
        for (i in 0..10) {

            tempId++
            val payment = Payment()
            payment.isAllowExcess = false
            payment.setFavorite(false)
            payment.status = "Active"
            payment.id = tempId
            payment.ledgerCode = 898989
            payment.name = "Wallet Name  $tempId"
            payment.priority = 1
            payment.vendorCode = 0
            payment.vendorName = ""
            payment.type = "WALLET"
            payment.imageUrl = ""

            realm.copyToRealmOrUpdate(payment)
        }


        realm.commitTransaction()
    }

    fun findById(id: Int): Payment? {
        // Unlike findAll, this ignores status and returns a managed object, or null when no
        // payment has the id.
        return realm.where<Payment>().equalTo("id", id).findFirst()
    }

}
