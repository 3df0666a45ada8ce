/*
 * Turns a payment map and a receipt map, together with the login, company and customer maps held
 * by ReceiptContext, into one Realm Receipt object. build is the single entry point, and each
 * private helper fills one RealmList of the receipt. Values are read through toString and then
 * parsed, so a missing key gives the text "null" and makes a numeric parse throw. Remarks, other
 * adjustments and total discount are always empty or zero.
 */
package com.rennero.sellquick.receiptlibrary.builder

import android.content.Context

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.models.AdjustedBillDetail
import com.rennero.sellquick.receiptlibrary.models.Receipt
import com.rennero.sellquick.receiptlibrary.models.ReceiptBank
import com.rennero.sellquick.receiptlibrary.models.ReceiptCustomer
import com.rennero.sellquick.receiptlibrary.models.ReceiptPayment

import io.realm.RealmList

class ReceiptBuilder(val context: Context) {
    companion object {
        /**
         * Used only for the receipt date, to which a fixed midnight time is appended.
         */
        const val RECEIPTS_DATE_FORMAT = "yyyy-MM-dd"
        const val ADJUSTMENT_MODE = "adjustmentMode"
        const val ADJUSTED_BILLS = "adjustedBills"
        const val REGISTER = "register"
        const val USER_ID = "userId"
        const val CHEQUE = "Cheque"
    }

    /**
     * companyMap is captured once here, while loginMap and customerMap are read again on every
     * build.
     */
    private var receiptsContext: ReceiptContext = ReceiptContext.getInstance(context)
    private val companyMap = receiptsContext.companyMap

    fun build(paymentMap: HashMap<String, Any>, receiptMap: HashMap<String, Any>): Receipt {
        val receipt = Receipt()
        receipt.companyId = companyMap["companyId"].toString()
        receipt.billAdjustmentMode = receiptMap[ADJUSTMENT_MODE].toString()
        receipt.register = receiptsContext.loginMap[REGISTER].toString()
        receipt.remarks = ""
        receipt.salesmanId = receiptsContext.loginMap[USER_ID].toString().toLong()
        receipt.otherAdjustments = 0.00
        receipt.totalDiscount = 0.00
        // The total adjusted amount comes from the receipt map's amount, not from the payment
        // amount.
        receipt.totalAdjustedAmount = receiptMap["amount"].toString().toDouble()
        receipt.invoicePrefix = paymentMap["invoicePrefix"].toString()
        receipt.txnDate = getReceiptDate()
        receipt.payments = buildReceiptPayment(paymentMap)
        receipt.adjustedBillDetails = buildAdjustedBillDetails(receiptMap)
        receipt.customers = buildReceiptCustomer()
        receipt.banks = buildReceiptBanks(paymentMap)
        receipt.userId = receiptsContext.loginMap["userName"].toString()
        return receipt
    }

    private fun buildAdjustedBillDetails(receiptMap: HashMap<String, Any>): RealmList<AdjustedBillDetail> {
        val adjustedBillDetail = RealmList<AdjustedBillDetail>()
        // Unchecked cast: the value must be a list of maps, and every map needs each key read
        // below, or the parse fails.
        val adjustedBills: ArrayList<HashMap<String, Any>> = receiptMap[ADJUSTED_BILLS] as ArrayList<HashMap<String, Any>>
        adjustedBills.forEach { bill ->
            with(AdjustedBillDetail()) {
                adjustedAmount = bill["adjustedAmount"].toString().toDouble()
                discountAmount = bill["discountAmount"].toString().toDouble()
                billAmount = bill["amount"].toString().toDouble()
                billDate = bill["date"].toString()
                // The bill number is parsed from the map's "id" key.
                billNo = bill["id"].toString().toLong()
                billReferenceNo = bill["invoiceNumber"].toString()
                // Parsed as Int, so a value such as "10.5" throws NumberFormatException.
                discountPercentage = bill["discountPercent"].toString().toInt()
                editedAdjustedAmount = bill["editedAdjustedAmount"].toString().toDouble()
                excess = bill["excess"].toString().toDouble()
                shortage = bill["shortage"].toString().toDouble()
                adjustedBillDetail.add(this)
            }
        }
        return adjustedBillDetail
    }

    private fun buildReceiptPayment(paymentMap: HashMap<String, Any>): RealmList<ReceiptPayment> {
        val paymentReceipt = RealmList<ReceiptPayment>()
        // Each receipt carries exactly one payment, always with id 1.
        with(ReceiptPayment()) {
            amount = paymentMap["amount"].toString().toDouble()
            type = paymentMap["type"].toString()
            id = 1
            // The type is compared ignoring case, so "cheque" also matches; a cheque keeps its own
            // transaction id and date, while other types get an empty id and today's receipt date.
            if(type.equals(CHEQUE, true)) {
                txnId = paymentMap["transactionId"].toString()
                txnDate = paymentMap["transactionDate"].toString()
            } else {
                txnId = ""
                txnDate = getReceiptDate()
            }
            paymentReceipt.add(this)
        }
        return paymentReceipt
    }

    private fun buildReceiptBanks(paymentMap: HashMap<String, Any>): RealmList<ReceiptBank> {
        val bankList = RealmList<ReceiptBank>()
        // Exactly one bank entry is always added; for a non-cheque payment it is a
        // default-constructed ReceiptBank.
        val bank = ReceiptBank()
        if(paymentMap["type"].toString().equals(CHEQUE,true)) {
            // The bank code is parsed as Int, and branch, BSR code and short name are left empty.
            bank.id = paymentMap["bankCode"].toString().toInt()
            bank.branch = ""
            bank.bsrCode = ""
            bank.name = paymentMap["bankName"].toString()
            bank.shortName = ""
        }
        bankList.add(bank)
        return bankList
    }

    private fun buildReceiptCustomer(): RealmList<ReceiptCustomer> {
        val customerList = RealmList<ReceiptCustomer>()
        // Each !! below throws NullPointerException when that customer key is absent.
        val customerMap = receiptsContext.customerMap as HashMap<String, Any>
        with(ReceiptCustomer()) {
            this.id = customerMap["id"]!!.toString().toLong()
            this.name = customerMap["name"]!!.toString()
            this.address1 = customerMap["address1"]!!.toString()
            this.address2 = customerMap["address2"]!!.toString()
            this.mobile = customerMap["mobile"]!!.toString()
            customerList.add(this)
        }
        return customerList
    }

    private fun getReceiptDate(): String {
        // Gives today's date in yyyy-MM-dd form followed by " 00:00:00".
        return "${GftDateTimeFormatter.getFormattedDate(RECEIPTS_DATE_FORMAT)} 00:00:00"
    }
}
