package com.rennero.sellquick

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.printer.models.TaxDetail
import com.rennero.sellquick.printer.models.TaxLineItem
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.toFormat
import com.rennero.synclibrary.mapper.JSONMapper

import java.util.Date

import kotlin.text.Charsets

class SalesPrintHelper(
    val appContext: AppContext,
    val appSettings: AppSettings,
    val peripheralController: PeripheralController,
    val organizationsRepository: OrganizationsRepository
) : PrintDataFetcher {

    companion object {
        private var A4_PRINTER: String? = null
    }

    private var customer: PrintCustomer? = null
    private var sale: Sale? = null
    private var order: Order? = null
    private var saleReturn: SaleReturn? = null
    private var billType: String? = null
    private var printType: String? = null
    var isCallFromPrintPreview = false

    /**
     * Sale wins over order, which wins over return. When neither sale nor order is set, saleReturn
     * must be, or the !! throws.
     */
    override fun getSaleDate(): Date {
        return sale?.saleDate
            ?: order?.orderDate ?: saleReturn!!.returnDate
    }

    override fun getSaleTaxSummary(): HashMap<String, ArrayList<TaxDetail?>> {
        val saleTaxSummaryDetails = getSaleTaxSummaryDetails(HashMap())
        val taxLineItems = saleTaxSummaryDetails?.get("taxLineItems") as ArrayList<TaxLineItem?>?
        val taxSummary = HashMap<String, ArrayList<TaxDetail?>>()
        if (taxLineItems != null && taxLineItems.size != 0) {
            val secondItem = taxLineItems[1]
            // Entries are keyed by their position; the first line item is left out.
            taxLineItems.forEachIndexed { index, taxLineItem ->
                if (index != 0) {
                    taxSummary[index.toString()] = taxLineItem?.taxDetail as ArrayList<TaxDetail?>
                }
            }
        }
        return taxSummary
    }

    override fun getBrnNumber(): String {
        // Throws if no organization is stored. A missing secondary number gives "".
        return organizationsRepository.findFirst()!!.secondaryGstNo ?: ""
    }

    override fun getRoundOffAmount(): Double {
        return sale?.roundOffAmount ?: order?.roundOffAmount ?: saleReturn!!.roundOffAmount
    }

    override fun getRemarks(): String {
        // When a sale is set, its remarks are used even if null, giving "", and order remarks are
        // ignored.
        return if (sale != null) sale!!.remarks ?: "" else order?.remarks ?: ""
    }

    override fun getInvoicePrefix(): String {
        return sale?.invoicePrefix ?: ""
    }

    override fun companyName(): String {
        // Non-empty only for orders. Sales and returns always get "".
        return order?.let {
            organizationsRepository.findFirst()?.name ?: ""
        } ?: ""
    }

    override fun getBalancePaidHeader(): String {
        return appSettings.getBalancePaidField()
    }

    override fun getCompanyRemarks(): String {
        return appSettings.getCompanyRemarks()
    }

    override fun getTaxBeforeDiscountConfigValue(): String {
        return if (appContext.appSettings().isZoho()) {
            // Zoho needs sale set. A missing key yields the text "null", not an empty string.
            JSONMapper().jsonStringToMap(sale!!.configDetails)["Tax_Before_Discount"].toString()
        } else {
            "0"
        }
    }

    override fun isDeliveryBill(): Boolean {
        return sale?.isDeliveryBill ?: false
    }

    override fun getBillData(): HashMap<String, Any> {
        val billData = HashMap<String, Any>()
        if (sale != null) {
            billData["BillType"] = sale!!.billType
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(sale!!.repCode)?.repName ?: ""
            billData["SalesOrderNumber"] = sale!!.salesOrderNo.toString()
            // State is taken from the first customer's stateCode, matched against the codes from
            // getStateDetails. No customers or no match gives "".
            billData["CustomerStateName"] = if (sale!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == sale!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            billData["BillOfferTotalAmount"] = sale!!.billOfferTotalAmount
        } else if (order != null) {
            // Orders have no bill type or offer total of their own, so fixed values are used.
            billData["BillType"] = "Sales Order"
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(order!!.salesmanId)?.repName ?: ""
            billData["SalesOrderNumber"] = order!!.orderRefNo.toString()
            billData["CustomerStateName"] = if (order!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == order!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            billData["BillOfferTotalAmount"] = 0.0
        } else {
            billData["BillType"] = saleReturn!!.billType
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(saleReturn!!.repCode)?.repName ?: ""
            billData["SalesOrderNumber"] = ""
            billData["CustomerStateName"] = if (saleReturn!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == saleReturn!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            billData["BillOfferTotalAmount"] = 0.0
        }
        return billData
    }

    private fun getStateDetails(): ArrayList<Pair<String, String>> {
        val stateDetails = ArrayList<Pair<String, String>>()
        val res = appContext.customerController().customerGstBundle
        val stateList = res["stateList"] as ArrayList<String>
        stateList.forEach {
            // Entries are split on the last "- ". "Kerala - 32" gives code "32" and name "Kerala "
            // with its trailing space. With no "- ", both parts are the whole entry.
            val stateName = it.substringBeforeLast("- ")
            val stateCode = it.substringAfterLast("- ")
            stateDetails.add(Pair(stateCode, stateName))
        }
        return stateDetails
    }

    override fun isPrintPreview(): Boolean {
        return isCallFromPrintPreview
    }

    override fun isPharmacyPrint(): Boolean {
        // A4_PRINTER is null until assigned, so the printer name must equal it as well as the
        // vertical being PHARMACY.
        return if (OrganizationsRepository.getVerticalName(appContext, false) == "PHARMACY" &&
            peripheralController.printerName() == A4_PRINTER
        ) {
            true
        } else {
            false
        }
    }

    override fun printType() = printType ?: ""


    /**
     * Only sales get a scan code. Orders and returns print "".
     */
    override fun getBillScanCode(): String {
        return if (sale != null) {
            constructBillScanCode()
        } else {
            ""
        }
    }


    /**
     * A return lowers the balance and a sale or order raises it. With outstanding 500 and credit
     * 200, that is 300 for a return and 700 otherwise.
     */
    override fun getCustomerOutstandingAmount(): String {
        return if (getCustomers().isNotEmpty()) {
            val printCustomer = getCustomers().first()
            val salesAmount = getCreditSaleAmount()
            if (saleReturn != null) {
                printCustomer.outstanding - salesAmount
            } else {
                printCustomer.outstanding + salesAmount
            }
        } else {
            0.0
        }.toString()
    }

    override fun shouldShowDrugLicense(drugLicense: String): Boolean {
        return showCustomization(drugLicense)
    }

    override fun shouldShowSellingPriceWithItemDiscount(withItemDiscount: String): Boolean {
        return shouldCalculate(withItemDiscount)
    }

    override fun getSaleBillInfo(): String {
        val qrCode =
            "\u0001${getCompanyLengthForBillInfo()}${
                when {
                    appContext.organizationsRepository().findFirst() != null -> {
                        getCompanyNameForBillInfo()
                    }
                    else -> {
                        ""
                    }
                }
            }"
        val tinNeeded =
            if (appContext.organizationsRepository().findFirst() != null) {
                appContext.organizationsRepository().findFirst()?.taxId ?: ""
            } else {
                ""
            }
        val newTinNeeded =
            "$qrCode\u0002${tinNeeded.length.toChar()}$tinNeeded"
        val date =
            "${getSaleDateWithTime().toFormat("dd-MM-yyyy")}T${getSaleDateWithTime().toFormat("HH:mm:ss")}Z"
        val updatedTinNeeded =
            "$newTinNeeded\u0003\u0014$date"
        val netTotal = GftCurrencyFormatter.getFormattedAmount(getTotalAmount()).toString()
        val amountTotalNeeded =
            "$updatedTinNeeded\u0004${netTotal.length.toChar()}$netTotal"
        val taxNeeded = GftCurrencyFormatter.getFormattedAmount(getTotalTaxAmount()).toString()
        val needToScanIntoBillQr =
            "$amountTotalNeeded\u0005${taxNeeded.length.toChar()}$taxNeeded"
        GeneralUtils.printInLog(needToScanIntoBillQr, "qrcode_data")
        return GeneralUtils.convertToBase64String(needToScanIntoBillQr)
    }

    /**
     * Must choose the same source as getCompanyNameForBillInfo. The unicode name is measured in
     * UTF-8 bytes, the organization name in chars, and a missing name gives length 0.
     */
    private fun getCompanyLengthForBillInfo(): Char {
        return (
            if (!appContext.locationRepository().findFirst()?.unicodeCompanyName.isNullOrEmpty()) {
                appContext.locationRepository().findFirst()?.unicodeCompanyName?.toByteArray(Charsets.UTF_8)?.size
            } else {
                appContext.organizationsRepository().findFirst()?.name?.length
            }
            )?.toChar() ?: 0.toChar()
    }

    private fun getCompanyNameForBillInfo(): String {
        return if (!appContext.locationRepository().findFirst()?.unicodeCompanyName.isNullOrEmpty()) {
            appContext.locationRepository().findFirst()?.unicodeCompanyName ?: ""
        } else {
            appContext.organizationsRepository().findFirst()?.name ?: ""
        }
    }

    /**
     * A return without createdAt falls back to the current time.
     */
    override fun getSaleDateWithTime(): Date {
        return sale?.billDateTime
            ?: order?.orderDate ?: saleReturn!!.createdAt ?: Date()
    }

    fun showCustomization(
        column: String,
        defaultValue: Boolean = false
    ): Boolean {
        return appSettings.shouldShowPrintDetail(
            column, defaultValue
        )
    }

    fun shouldCalculate(
        field: String,
        defaultValue: Boolean = false
    ): Boolean {
        return appSettings.shouldShowPrintDetail(
            field, defaultValue
        )
    }
}
