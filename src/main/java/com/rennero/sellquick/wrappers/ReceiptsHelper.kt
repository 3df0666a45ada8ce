/*
 * Builds the string-keyed maps that carry receipt data to the receipt screen and the printer, and
 * sends a finished map to print. initializeReceiptData stores incoming account configurations and
 * banks and refreshes the configuration, so buildConfigurationsMap should run after it to read
 * current values. buildReceiptMap combines customer, login, company and printer sections, while
 * the two buildPaymentMap overloads describe one payment, either from a PaymentMadeEvent or from a
 * stored receipt's payments and banks. printReceipt takes a template plus a filled map, may show a
 * timed spinner, and hands both to the peripheral print generator.
 */
package com.rennero.sellquick.wrappers

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.peripherallibrary.PrintInputBundle
import com.rennero.sellquick.printer.models.CompanyInfo
import com.rennero.sellquick.printer.models.OrganizationInfo

import io.realm.RealmList

class ReceiptsHelper(
    val appContext: AppContext,
) {
    private var toast: CustomToast = appContext.customToast()
    private var salesPrintHelper: SalesPrintHelper = appContext.salesPrintHelper()
    private val peripheralController: PeripheralController = appContext.peripheralController()
    lateinit var receiptsHandler: CompletionHandler<HashMap<String, Any>>
    /**
     * Reused by the RealmList overload of buildPaymentMap, which returns this same instance on
     * every call, so a map returned earlier changes when that overload runs again.
     */
    private var paymentMap = HashMap<String, Any>()

    /**
     * Both entries are cast without checks, so a missing "accountConfigurations" or "banks" key
     * fails here. Configurations and banks are saved before refreshConfiguration so the refresh
     * sees the new values, and the tender helper then takes the cart mode of the current shopping
     * cart fragment.
     */
    fun initializeReceiptData(map: HashMap<String, Any>) {
        appContext.configurationsRepository().saveAccountConfigurations(map["accountConfigurations"] as ArrayList<HashMap<String, Any>>)
        appContext.banksRepository().saveBanks(map["banks"] as ArrayList<HashMap<String, Any>>)
        appContext.configurationFactory().refreshConfiguration()
        appContext.tenderHelper().setCartMode(appContext.activityContext().shoppingCartFragment.cartMode)
    }

    /**
     * Switch settings are written as strings through templates (a true switch becomes "true"),
     * while the three limits are passed as their raw data values.
     */
    fun buildConfigurationsMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("ALLOW_POST_CHK", "${appContext.configurationFactory().accountConfigForKey("ALLOW_POST_CHK").switchValue()}")
            put("RCPT_DISC_LIMIT", appContext.configurationFactory().accountConfigForKey("RCPT_DISC_LIMIT").dataValue())
            put("RCPT_EXCESS_LIMIT", appContext.configurationFactory().accountConfigForKey("RCPT_EXCESS_LIMIT").dataValue())
            put("RCPT_SHORT_LIMIT", appContext.configurationFactory().accountConfigForKey("RCPT_SHORT_LIMIT").dataValue())
            put("SHOW_SALES_ONLY", "${appContext.configurationFactory().accountConfigForKey("SHOW_SALES_ONLY").switchValue()}")
        }
    }

    /**
     * Also records the receipt id as the current receipt number. adjustedBillDetails must not be
     * null; each bill is marked isAdjusted, and an empty list gives an empty result.
     */
    fun buildBillList(receipt: Receipt): ArrayList<HashMap<String, Any>> {
        appContext.activityContext().receiptContext.receiptNo = "${receipt.id}"
        return ArrayList<HashMap<String, Any>>().apply {
            receipt.adjustedBillDetails!!.forEach {
                val adjustedBill = HashMap<String, Any>()
                adjustedBill["id"] = it.billNo
                adjustedBill["invoiceNumber"] = it.billReferenceNo
                adjustedBill["editedAdjustedAmount"] = it.editedAdjustedAmount
                adjustedBill["discountAmount"] = it.discountAmount
                adjustedBill["isAdjusted"] = true
                add(adjustedBill)
            }
        }
    }

    /**
     * A receipt takes precedence: its first customer is used, and the view model is only consulted
     * when receipt is null. If both are null, buildCustomerDetailMap fails on the missing id.
     */
    fun buildReceiptMap(receipt: Receipt?, customerViewModel: CustomerViewModel?): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("customer", if (receipt != null) buildCustomerDetailMap(receipt, null) else buildCustomerDetailMap(null, customerViewModel))
            put("login", buildLoginMap())
            put("company", buildCompanyMap())
            put("printerMap", buildPrinterMap())
        }
    }

    private fun buildCustomerDetailMap(receipt: Receipt?, customerViewModel: CustomerViewModel?): HashMap<String, Any?> {
        val id: Long? = if (receipt != null) {
            receipt.customers!![0]!!.id
        } else {
            customerViewModel?.id
        }
        // The customer must exist in the repository; a missing one fails at the next line.
        val customer = appContext.customersRepository().findById(id!!)
        return HashMap<String, Any?>().apply {
            put("id", customer!!.id)
            put("name", customer.name ?: "")
            // Null name, addresses and GST number become empty strings, but mobile is passed
            // through as it is and may be null.
            put("address1", if (customer.address1 != null) customer.address1 else "")
            put("address2", if (customer.address2 != null) customer.address2 else "")
            put("mobile", customer.mobile)
            put("gstNumber", customer.gstNumber ?: "")
            // Outstanding is only available from a receipt's customer, so the view-model path
            // omits this key.
            if (receipt != null) {
                put("outstanding", receipt.customers!![0]!!.outstanding)
            }
        }
    }

    fun buildPaymentMap(paymentMadeEvent: PaymentMadeEvent): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            var paymentType: String
            // Only the first entry of paymentSplit is read; for a cheque its value holds the bank
            // name.
            val paymentWrapper = paymentMadeEvent.paymentSplit.keys.first()
            val payment = paymentWrapper.payment
            paymentType = "${payment.type}"
            put("type", paymentType)
            put("paymentTypeKey", "PaymentType:")
            put("paymentTypeValue", "${payment.type}")
            put("adjustedBillNoKey", "Adjusted Bill No:")
            put("adjustedBillNoValue", "-")
            put("transactionId", paymentWrapper.transactionId)
            put("amount", paymentWrapper.amount)
            // Cheque detection compares the payment name ignoring case, so "cheque" and "CHEQUE"
            // also add bank fields.
            if ("${payment.name}".equals("Cheque", true)) {
                this["bankName"] = "${paymentMadeEvent.paymentSplit[paymentWrapper]}"
                val bank = appContext.banksRepository().findBankByName(this["bankName"] as String)
                this["transactionDate"] = paymentWrapper.transactionDate
                bank?.let {
                    this["bankCode"] = bank.id
                }
                // A bank name not found in the repository still yields a map, with bankCode 0 and
                // the unmatched name kept.
                if (bank == null) {
                    this["bankCode"] = 0
                }
            }
            this["invoicePrefix"] = paymentMadeEvent.invoicePrefix
        }
    }

    /**
     * Reads only the first payment and first bank, so payments must hold at least one element.
     * Unlike the event overload, bank fields are always set and invoicePrefix is never added.
     */
    fun buildPaymentMap(payments: RealmList<ReceiptPayment>, banks: RealmList<ReceiptBank>): HashMap<String, Any> {
        with(payments[0]!!) {
            paymentMap["type"] = this.type
            paymentMap["transactionId"] = this.txnId
            paymentMap["transactionDate"] = this.txnDate
            paymentMap["amount"] = this.amount
            paymentMap["paymentTypeKey"] = "PaymentType:"
            paymentMap["paymentTypeValue"] = this.type
            paymentMap["adjustedBillNoKey"] = "Adjusted Bill No:"
            paymentMap["adjustedBillNoValue"] = "-"
            if (banks.isNotEmpty()) {
                paymentMap["bankName"] = banks[0]!!.name as String
                paymentMap["bankCode"] = banks[0]!!.id
            } else {
                paymentMap["bankCode"] = 0
                paymentMap["bankName"] = ""
            }
            return paymentMap
        }
    }

    private fun buildLoginMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("register", appContext.appSettings().registerName)
            put("userId", appContext.appSettings().userId)
            put("userName", appContext.appSettings().userName)
        }
    }

    /**
     * The print label is put first, then the sales print helper adds header and footer, print
     * parameters and A4 parameters into the same map, in that order.
     */
    private fun buildPrinterMap(): java.util.HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("printLabel", appContext.peripheralController().fetchPrintLabels())
            salesPrintHelper.addHeaderAndFooter(this)
            salesPrintHelper.addPrintParameters(this)
            salesPrintHelper.addParametersForA4Support(this)
        }
    }

    private fun buildCompanyMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            // The cast below depends on companyInfoType, compared case-sensitively with
            // "organization Info": that exact value means OrganizationInfo, anything else
            // CompanyInfo. A null or empty companyInfo leaves the map empty.
            var companyInfo = appContext.salesPrintHelper().buildCompanyDetails()["companyInfo"]
            if (companyInfo != null && companyInfo != "" && !appContext.appSettings().companyInfoType.equals("organization Info")) {
                companyInfo = companyInfo as CompanyInfo
                put("name", companyInfo.name)
                put("phone", companyInfo.phone)
                put("address", companyInfo.address)
                put("cityName", companyInfo.cityName)
                put("taxNumber", companyInfo.taxNumber)
                put("taxLabel", companyInfo.taxLabel)
                put("logo", companyInfo.logo)
                put("companyId", appContext.organizationsRepository().findId())
            } else if (companyInfo != null && companyInfo != "" && appContext.appSettings().companyInfoType.equals("organization Info")) {
                companyInfo = companyInfo as OrganizationInfo
                put("name", companyInfo.name)
                put("phone", companyInfo.phone)
                put("address", companyInfo.address)
                put("cityName", companyInfo.cityName)
                put("taxNumber", companyInfo.taxNumber)
                put("taxLabel", companyInfo.taxLabel)
                put("logo", companyInfo.logo)
                put("companyId", appContext.organizationsRepository().findId())
            }
        }
    }

    fun printReceipt(printTemplate: String?, printMap: MutableMap<String, Any?>, printType: String) {
        val activityContext = appContext.activityContext()
        val isA4Printer = appContext.peripheralController().printerName().equals("A4 Printer", true)
        // A reprint while the stored printer setting is off only prompts to enable the printer and
        // prints nothing.
        if (!appContext.printerRepository().isPrinterEnabled && printType == "REPRINT") {
            appContext.reprintHelper().shouldEnablePrinter()
            return
        }
        // The 30000 ms spinner is shown only when the peripheral printer is enabled and its name
        // is not "A4 Printer", compared ignoring case.
        if (appContext.peripheralController().isPrinterEnabled && !isA4Printer) {
            activityContext.nullSafeSpinner.hudWithTimeOut(
                "Please wait",
                "Printing bill", 30000,
                "Timeout",
                "during printing"
            )
        }
        peripheralController.printGenerator().let { printGenerator ->
            salesPrintHelper.updateEmailInvoiceData(printMap as MutableMap<String, Any>)
            printGenerator.printAndOpenDrawer(PrintInputBundle(printMap, printTemplate!!, salesPrintHelper.buildAdditonalPrintParameters()))
        }
    }

}
