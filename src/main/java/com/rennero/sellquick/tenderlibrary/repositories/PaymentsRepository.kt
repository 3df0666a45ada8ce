/*
 * Stores the payment type list and answers lookups on it. findAll, getDefaultPayment,
 * findCashPayment, serviceChargeApplicableForPayment and findPaymentGroupName see only types whose
 * status equals Active, ignoring case. The group, name, id and search lookups and the vendor
 * filters scan every stored type. updatePaymentsData must supply a list before any query, because
 * each query dereferences it with !!. The companion also holds key and field name constants and
 * the case-insensitive substring test that searchPayments uses.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.PaymentType
import kotlin.text.regionMatches

class PaymentsRepository {
    private var paymentTypes: List<PaymentType>? = null;

    /**
     * ACTIVE is the status value that findAll matches, ignoring case.
     */
    companion object {
        const val PAYMENT_TYPES = "paymentTypes"
        const val PAYMENT_GROUPS = "PaymentGroups"

        const val VENDORS = "vendors"
        const val CASH = "cash"
        const val CONFIGURATIONS = "configurations"

        const val SERVICE_CHARGE = "ServiceCharge"

        const val COUPON_MASTER = "CouponMaster"
        const val BANKS = "banks"
        const val RRN_CN_DETAILS = "RrnCnDetails"
        const val LANGUAGE = "language"
        const val PAYMENTS_TO_BE_REMOVED = "PAYMENTS_TO_BE_REMOVED"
        const val BLOCK_EXCESS_TENDER = "BLOCK_EXCESS_TENDER"

        const val PAYMENT_TYPE = "type"
        const val PAYMENT_NAME = "name"
        const val VENDOR_CODE = "vendorCode"
        const val STATUS_FIELD = "status"
        const val IS_DUE_BILL = "duebill"
        const val ACTIVE = "Active"

        /**
         * Tries start positions from the last possible one down to 0, checking the first character
         * in both cases before calling regionMatches. For example, src "Credit Card" with what
         * "card" starts at i = 7, where 'C' passes the quick check and the full match succeeds. An
         * empty what always counts as contained, and a src shorter than what gives a negative
         * start, so the loop runs zero times and the result is false.
         */
        fun containsIgnoreCase(src: String?, what: String): Boolean {
            val length = what.length
            if (length == 0)
                return true // Empty string is contained

            val firstLo: Char = Character.toLowerCase(what[0])
            val firstUp: Char = Character.toUpperCase(what[0])

            src!!.apply {
                for (i in this.length - length downTo 0) {
                    // Quick check before calling the more expensive regionMatches() method:
                    val ch = this[i];
                    if (ch != firstLo && ch != firstUp) continue

                    if (this.regionMatches(i, what, 0, length, ignoreCase = true))
                        return true
                }
            }

            return false
        }
    }

    fun updatePaymentsData(paymentTypesList: List<PaymentType>?) {
        paymentTypes = paymentTypesList
    }

    fun findAll() : MutableList<PaymentType> {
        val result: MutableList<PaymentType> = mutableListOf<PaymentType>()
        paymentTypes!!.forEach {
            if (it?.status.equals(ACTIVE, ignoreCase = true)) {
                result.add(it!!)
            }
        }
        return result
    }

    /**
     * Returns the only active type when exactly one exists; with zero or several active types
     * there is no default and the result is null.
     */
    fun getDefaultPayment(): PaymentType? {
        val payments = findAll()
        return if(payments.size == 1) payments[0] else null
    }

    /**
     * Returns the flag of the first active type whose name matches ignoring case, and false when
     * none matches.
     */
    fun serviceChargeApplicableForPayment(payment: String?): Boolean {
        for (paymentType in findAll()) {
            if (paymentType.name.equals(payment, ignoreCase = true)) return paymentType.serviceChargeApplicable
        }
        return false
    }

    //get payment List for provided groupName
    fun findAllForGroups(groupName: String?): MutableList<PaymentType> {
        val result: ArrayList<PaymentType> = ArrayList<PaymentType>()
        paymentTypes!!.forEach {
            if (it?.type.equals(groupName, ignoreCase = true)) {
                result.add(it!!)
            }
        }
        return result
    }

    //get payment for given paymentName
    fun findPaymentMatchingWithName(paymentName: String): PaymentType? {
        paymentTypes!!.forEach {
            if (it?.name == paymentName) {
                return it
            }
        }
        return null
    }

    //does any unfavourite payment exist in given group
    fun containsNonFavoritePayments(groupName: String?): Boolean {
        return findAllForGroups(groupName).any { e -> !e.isFavorite }
    }

    //search Payments
    fun searchPayments(query: String): MutableList<PaymentType> {
        val result: ArrayList<PaymentType> = ArrayList<PaymentType>()
        paymentTypes!!.forEach {
            if (containsIgnoreCase(it?.name, query)) {
                result.add(it!!)
            }
        }
        return result
    }

    //filter payment which has vendorCode
    private fun vendorPayment(): ArrayList<PaymentType> {
        val result: MutableList<PaymentType> = ArrayList<PaymentType>()
        paymentTypes!!.forEach {
            if (it?.vendorCode == 0) {
                return@forEach
            }
            result.add(it!!)
        }
        return result as ArrayList<PaymentType>
    }

    /**
     * Throws IndexOutOfBoundsException when no stored type has a nonzero vendor code.
     */
    fun findFirstVendorPayment(): PaymentType = vendorPayment()[0]

    fun findCashPayment(): PaymentType? {
        for (paymentType in findAll()) {
            if (paymentType.name.equals(CASH, ignoreCase = true)) {
                return paymentType
            }
        }
        return null
    }

    fun hasVendorPayment() = vendorPayment().size > 0

    /**
     * This check and hasDevicePayment look only among vendor-linked types and compare the type
     * text ignoring case.
     */
    fun hasWalletPayment(): Boolean {
        for (paymentType in vendorPayment()) {
            if (paymentType?.type.equals("WALLET", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun hasDevicePayment(): Boolean {
        for (paymentType in vendorPayment()) {
            if (paymentType.type.equals("CREDIT CARD", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Matches on id across all stored types, active or not.
     */
    fun findPaymentForId(id: Int): PaymentType? {
        paymentTypes!!.forEach { paymentType -> if (paymentType?.id == id) return paymentType }
        return null
    }

    /**
     * Searches only active types and returns the group name held in type, or null when no name
     * matches exactly.
     */
    fun findPaymentGroupName(paymentName: String): String? {
        for (paymentType: PaymentType in findAll()) {
            if (paymentType.name == paymentName) return paymentType.type
        }
        return null
    }
}
