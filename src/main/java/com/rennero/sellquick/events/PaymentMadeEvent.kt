/*
 * Turns a tender result map into a typed payment event and works out the bill type and the invoice
 * and order prefixes from the completed payments. The init block reads every field from fixed map
 * keys, then calls findPrefix. findPrefix reads paymentSplit and uses getPrefixForPayment and
 * getOrderPrefixForPayment to look up the matching payment group in the repository. When no
 * payments were completed, billType, invoicePrefix and orderPrefixForZakya stay empty strings and
 * isZeroBill returns true.
 */
package com.rennero.sellquick.events

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.repository.PaymentGroupRepository
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.LoyaltyDetail
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail

import io.realm.Case

class PaymentMadeEvent(tenderMap: HashMap<String, Any?>, val appContext: AppContext) {

    private val paymentGroupRepository = appContext.paymentGroupRepository()
    val totalAmountPaid:Double
    val paymentSplit:Map<PaymentWrapper,String>
    /**
     * Filled by findPrefix: "SPLIT" for several payments, the single payment's type for one, and
     * left empty when there are none.
     */
    var billType = ""
    var invoicePrefix = ""
    var orderPrefixForZakya = ""
    val denominations: Collection<HashSet<DynamicLineItemModel>>
    val isAllPaymentsSuccessful:Boolean
    val paymentGroupId:Long
    var invoiceNo:Long
    var orderNo:Long
    var serviceCharge:Double
    var rrnCnDetails: ArrayList<RrnCnDetail>?
    var loyaltyDetails: ArrayList<LoyaltyDetail>?

    init {
        // Each of these keys must be present with exactly this type; a missing non-nullable value
        // or a wrong type makes the cast throw, and the event cannot be built.
        totalAmountPaid = tenderMap["totalAmount"] as Double
        paymentSplit = tenderMap["completedPayments"] as Map<PaymentWrapper, String>
        denominations = tenderMap["Denominations"] as Collection<HashSet<DynamicLineItemModel>>
        isAllPaymentsSuccessful = tenderMap["allVendorPaymentsSuccessful"] as Boolean
        paymentGroupId = tenderMap["paymentGroupId"] as Long
        invoiceNo = tenderMap["invoiceNumber"] as Long
        orderNo = tenderMap["orderNumber"] as Long
        serviceCharge = tenderMap["ServiceCharge"] as Double
        // This list and the next are cast to nullable types, so their keys may be absent.
        rrnCnDetails = tenderMap["selectedRrnCn"] as ArrayList<RrnCnDetail>?
        loyaltyDetails = tenderMap["selectedLoyaltyDetail"] as ArrayList<LoyaltyDetail>?
        findPrefix()
    }

    private fun findPrefix() {
        val size = paymentSplit.size
        if (!paymentSplit.isEmpty()) {
            // Only the first key's payment type drives the prefix lookups, even for split bills.
            val paymentWrapper = paymentSplit.keys.toTypedArray()[0]

            if (size > 1) {
                billType = "SPLIT"
                // Outside Zoho mode a split bill gets the fixed "SP" prefix; in Zoho mode it takes
                // the first payment's group prefix instead.
                invoicePrefix = if(appContext.appSettings().isZoho()) getPrefixForPayment(paymentWrapper) else SP
                if(appContext.appSettings().isZoho())
                    orderPrefixForZakya = getOrderPrefixForPayment(paymentWrapper)
            } else if (size == 1) {
                for (w in paymentSplit.keys) {
                    // With exactly one key the loop runs once, so w and paymentWrapper are the
                    // same payment; the !! throws if its type is null.
                    billType = w.paymentType!!
                    invoicePrefix = getPrefixForPayment(paymentWrapper)
                    if(appContext.appSettings().isZoho())
                        orderPrefixForZakya = getOrderPrefixForPayment(paymentWrapper)
                }
            } else {
                billType = "CASH"
                invoicePrefix = if(appContext.appSettings().isZoho()) getPrefixForPayment(paymentWrapper) else CA
                if(appContext.appSettings().isZoho())
                    orderPrefixForZakya = getOrderPrefixForPayment(paymentWrapper)
            }
        }
    }

    private fun getPrefixForPayment(paymentWrapper: PaymentWrapper): String {
        // Matches the payment type against group names, ignoring case and including inactive
        // groups, and takes the first hit. For example, type "card" finding group "Card" whose
        // invoicePrefix is null still yields "SB-".
        val paymentGroupNamesTransformer = paymentGroupRepository.findAllIncludingInactiveQuery().equalTo("name", paymentWrapper.paymentType, Case.INSENSITIVE).findFirst()
        var prefix: String = DEFAULT_PREFIX
        if (paymentGroupNamesTransformer != null) {
            prefix = paymentGroupNamesTransformer.invoicePrefix ?: DEFAULT_PREFIX
        }

        return prefix
    }

    private fun getOrderPrefixForPayment(paymentWrapper: PaymentWrapper): String {
        // Same lookup as getPrefixForPayment, but reads orderPrefix and falls back to "SO-".
        val paymentGroupNamesTransformer = paymentGroupRepository.findAllIncludingInactiveQuery().equalTo("name", paymentWrapper.paymentType, Case.INSENSITIVE).findFirst()
        var prefix: String = DEFAULT_ORDER_PREFIX
        if (paymentGroupNamesTransformer != null) {
            prefix = paymentGroupNamesTransformer.orderPrefix ?: DEFAULT_ORDER_PREFIX
        }

        return prefix
    }

    /**
     * True when no payments were completed; in that case findPrefix left billType and both
     * prefixes empty.
     */
    fun isZeroBill(): Boolean {
        return paymentSplit.isEmpty()
    }


    companion object {
        const val DEFAULT_PREFIX = "SB-"
        const val CA = "CA"
        const val SP = "SP"
        const val DEFAULT_ORDER_PREFIX = "SO-"
    }
}
