/*
 * Stores and reads Receipt records in the Realm database that RealmManager supplies. Reads sort
 * newest first by transaction date, with the id breaking ties. They can be capped in count or
 * narrowed to the register named in the app settings. addReceipt builds one Receipt, with its
 * payment, customer, bill and bank lists, from a nested map inside a single Realm transaction,
 * then inserts it or overwrites the stored record with the same primary key.
 */
package com.rennero.sellquick.repository

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptCustomer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.HashMap

class ReceiptsRepository {

    companion object {
        // Sort By > Key
        const val RECEIPT_DATE = "txnDate"
        /**
         * The id serves both as the secondary sort key and as the invoice number in lookups.
         */
        const val RECEIPT_NO = "id"
    }


    private fun getRealm(): Realm {
        return RealmManager.getRealmInstance()
    }


    /**
     * transactionLimit must parse as a Long or toLong throws; a value above zero caps the result,
     * so "50" returns the 50 newest receipts, while "0" returns all of them.
     */
    fun findAllReceipts(transactionLimit: String, isCounterWise: Boolean): RealmResults<Receipt> {
        val query = getRealm().where(Receipt::class.java).sort(arrayOf(RECEIPT_DATE, RECEIPT_NO), arrayOf(Sort.DESCENDING, Sort.DESCENDING))

        if (transactionLimit.toLong() > 0) query.limit(transactionLimit.toLong())
        if (isCounterWise) query.equalTo("register", appContext.appSettings().getRegisterName())

        return query.findAll()
    }

    /**
     * Returns the first receipt with this invoice number, or null when there is none.
     */
    fun getReceiptByInvoiceNo(invoiceNumber: Long): Receipt? {
        return getRealm().where(Receipt::class.java).equalTo(RECEIPT_NO, invoiceNumber).findFirst()
    }

    /**
     * Returns every receipt with this invoice number, or empty results when none match.
     */
    fun getAllReceiptsByInvoiceNo(invoiceNumber: Long): RealmResults<Receipt> {
        return getRealm().where(Receipt::class.java).equalTo(RECEIPT_NO, invoiceNumber).findAll()
    }

    val appContext: AppContext

    private var realm: Realm = RealmManager.getRealmInstance()

    constructor(realmConfiguration: RealmConfiguration, appContext: AppContext) {
        this.appContext = appContext
    }


    /**
     * Each key read below must be present with the exact runtime type its cast expects. A missing
     * or mistyped value throws inside executeTransaction, which cancels the transaction, so
     * nothing is written.
     */
    fun addReceipt(receiptData: HashMap<String, Any>) {

        getRealm().executeTransaction { realm ->
            val receipt = Receipt()

            // Payments
            val paymentList = RealmList<ReceiptPayment>()
            val receiptPayment = ReceiptPayment()

            val paymentsParam = receiptData["payments"] as ArrayList<HashMap<String, Any>>
            // Only the first payment entry is stored, and an empty payments list throws here.
            val paymentDetail = paymentsParam[0]

            // The id passes through toString then toLong, so both 1042 and "1042" become 1042L,
            // but 1042.0 would throw.
            receipt.setId(receiptData["id"].toString().toLong())
            receipt.setIdForSearch(receiptData["id"].toString())
            receipt.setCompanyId(receiptData["companyId"] as String)
            receipt.setOtherAdjustments(receiptData["otherAdjustments"] as Double)
            receipt.setRegister(receiptData["register"] as String)
            receipt.setBillAdjustmentMode(receiptData["billAdjustmentMode"] as String)
            receipt.setRemarks(receiptData["remarks"] as String)
            receipt.setSalesmanId(receiptData["salesmanId"].toString().toLong())
            receipt.setTotalAdjustedAmount(receiptData["totalAdjustedAmount"] as Double)
            receipt.setTotalDiscount(receiptData["totalDiscount"] as Double)
            // The invoice prefix is looked up by the first payment's type and falls back to an
            // empty string when none is found.
            receipt.setInvoicePrefix(appContext.paymentGroupRepository().findInvoicePrefix(paymentDetail["type"].toString()) ?: "")
            // The date string must match "yyyy-MM-dd HH:mm:ss", for example "2020-01-31 14:05:00".
            receipt.setTxnDate(GftDateTimeFormatter.getDateTimeForString(receiptData["txnDate"].toString(), "yyyy-MM-dd HH:mm:ss").toDate())


            receiptPayment.setId(paymentDetail["id"].toString().toLong())
            receiptPayment.setAmount(paymentDetail["amount"] as Double)
            receiptPayment.setTxnDate(GftDateTimeFormatter.getDateTimeForString(paymentDetail["txnDate"].toString(), "yyyy-MM-dd HH:mm:ss").toDate())
            receiptPayment.setTxnId(paymentDetail["txnId"] as String)
            receiptPayment.setType(paymentDetail["type"] as String)

            paymentList.add(receiptPayment)


            // Customers
            val customerList = RealmList<ReceiptCustomer>()
            val receiptCustomer = ReceiptCustomer()

            val customersParam = receiptData["customers"] as ArrayList<HashMap<String, Any>>
            val customerDetail = customersParam[0]

            receiptCustomer.setId(customerDetail["id"].toString().toLong())
            receiptCustomer.setName(customerDetail["name"] as String)
            receiptCustomer.setAddress1(customerDetail["address1"] as String)
            receiptCustomer.setAddress2(customerDetail["address2"] as String)
            receiptCustomer.setMobile(customerDetail["mobile"].toString())
            // The customer's outstanding amount comes from the receipt-level totalBalance key, not
            // from the customer map.
            receiptCustomer.setOutstanding(receiptData["totalBalance"] as Double)                  // Outstanding Amount


            customerList.add(receiptCustomer)


            // Bills
            val billsList = RealmList<AdjustedBillDetail>()

            val adjustedBillDetails = receiptData["adjustedBillDetails"] as ArrayList<HashMap<String, Any>>

            for (billDetail in adjustedBillDetails) {
                // Any bill whose reference contains "ONAC", such as "ONAC-7", is left out of the
                // stored bill list.
                if (billDetail["billReferenceNo"].toString().contains("ONAC")) continue

                val receiptBill = AdjustedBillDetail()

                receiptBill.shortage = billDetail["shortage"] as Double
                receiptBill.excess = billDetail["excess"] as Double
                receiptBill.editedAdjustedAmount = billDetail["editedAdjustedAmount"] as Double
                receiptBill.discountPercentage = billDetail["discountPercentage"] as Double
                receiptBill.discountAmount = billDetail["discountAmount"] as Double
                receiptBill.billReferenceNo = billDetail["billReferenceNo"] as String
                // billNo is read from the bill map's "id" key.
                receiptBill.billNo = billDetail["id"].toString().toLong()
                receiptBill.billAmount = billDetail["billAmount"] as Double
                receiptBill.adjustedAmount = billDetail["adjustedAmount"] as Double
                receiptBill.billDate = GftDateTimeFormatter.getDateTimeForString(billDetail["billDate"].toString(), "yyyy-MM-dd HH:mm:ss").toDate()

                billsList.add(receiptBill)
            }


            // Banks
            val banksList = RealmList<ReceiptBank>()
            val bankParam = receiptData["banks"] as ArrayList<HashMap<String, Any>>

            // Banks are optional; an empty list leaves the receipt with an empty bank list, and
            // only the first entry is kept otherwise.
            if (!bankParam.isEmpty()) {
                val bank = ReceiptBank()
                val bankDetail = bankParam[0]

                bank.setId(bankDetail["id"].toString().toLong())
                bank.setName(bankDetail["name"] as String)
                bank.setBranch(bankDetail["branch"] as String)

                banksList.add(bank)
            }


            receipt.setAdjustedBillDetails(billsList)
            receipt.setBanks(banksList)
            receipt.setCustomers(customerList)
            receipt.setPayments(paymentList)

            // copyToRealmOrUpdate inserts the receipt or replaces the stored receipt with the same
            // primary key, together with its nested lists.
            getRealm().copyToRealmOrUpdate(receipt)
        }
    }
}
