package com.rennero.sellquick

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.PrintToolController
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer
import com.rennero.sellquick.modals.PosPrintProfileSelectionFragment
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.peripherallibrary.PrintInputBundle
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.services.BflService
import com.rennero.sellquick.services.EmailInvoiceService
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.wrappers.PrintToolCaller

class SalesPrintHelper(private val appContext: AppContext,
                       private val peripheralController: PeripheralController,
                       private val printerRepository: PrinterRepository,
                       private val emailInvoiceService: EmailInvoiceService,
                       private val bflService: BflService) : PrintDataFetcher {

    private var printType: String? = null

    private val isKitKat: Boolean
        get() = Build.VERSION.SDK_INT == 19
    private var printMode: String? = null
    private var customer: PrintCustomer? = null
    private var doctor: Sale_Doctor? = null
    private var unicodeCustomer: UnicodeCustomer? = null

    // for RetailInvoice
    private var sale: Sale? = null

    // for SaleReturn
    private var saleReturn: SaleReturn? = null

    // for Order
    private var order: Order? = null
    var isCallFromPrintPreview: Boolean = false
    private lateinit var toast: CustomToast
    private lateinit var printToolDataRootMap: MutableMap<String, Any>
    var printToolDataMap: MutableMap<String, Any>? = null
    lateinit var printToolController: PrintToolController

    lateinit var printJsonString:String

    companion object {
        private lateinit var SALES: String
        private lateinit var RETAIL_INVOICE: String
        private lateinit var SALES_RETURN: String
        private lateinit var SALES_ORDER: String

    }

    fun setPrintObject(sale: Sale): SalesPrintHelper {
        this.sale = sale
        printMode = RETAIL_INVOICE
        return this
    }

    fun setPrintObject(saleReturn: SaleReturn): SalesPrintHelper {
        this.saleReturn = saleReturn
        printMode = SALES_RETURN
        return this
    }

    fun setPrintObject(order: Order): SalesPrintHelper {
        this.order = order
        printMode = SALES_ORDER
        return this
    }


    fun printAndOpenDrawer(printType: String, isEmailInvoice: Boolean, openCashDrawer:Boolean?): Boolean {
        this.printType = printType
        val isPrintConfigEnabled = appContext.configurationFactory().configForKey("CNFPRT").switchValue()
        // REPRINT skips the confirmation dialog and prints straight away, along with the case
        // where the printer or the CNFPRT config is off.
        if (printType != "REPRINT") {
            val isPrinterEnabled = printerRepository.isPrinterEnabled()
            if (isPrinterEnabled && isPrintConfigEnabled) {
                // The dialog is non-blocking, so this method returns false at once and any
                // printing happens later in the button callbacks.
                val dialog = MaterialDialog.Builder(appContext.activityContext() as Context)
                        .title(R.string.print_bill)
                        .content(R.string.do_you_want_to_print)
                        .positiveText(appContext.activityContext().fetchString(R.string.yes))
                        .negativeText(appContext.activityContext().fetchString(R.string.no))
                        .onPositive { _,_ ->
                            generatePrint(openCashDrawer, isEmailInvoice, true)
                        }
                        .onNegative { _,_ ->
                            if (emailInvoiceService.isEmailInvoiceEnabled() || bflService.shouldSendBflInvoice()) {
                                // Declining still runs generatePrint with shouldPrint false while
                                // email or BFL invoicing is on, so invoice data is built without a
                                // physical print.
                                generatePrint(openCashDrawer, isEmailInvoice, false)
                            }
                        }
                        .positiveColorRes(R.color.colorAccent)
                        .negativeColorRes(R.color.colorSecondaryAccent)
                        .show()
                val positiveBtn = dialog.getActionButton(DialogAction.POSITIVE)
                // Keeps the Yes/No button labels in their resource casing instead of the default
                // all-caps.
                positiveBtn.isAllCaps = false
                val negativeBtn = dialog.getActionButton(DialogAction.NEGATIVE)
                negativeBtn.isAllCaps = false
                return false
            }
        }
        return generatePrint(openCashDrawer, isEmailInvoice, true)
    }

    fun openPosPrint(printType: String, billType: String) {
        this.printType = printType
        val isPrintConfigEnabled = appContext.configurationFactory().configForKey("CNFPRT").switchValue()
        val isPOSPrintEnabled = appContext.emailInvoiceService().isEmailInvoiceEnabled()

        if (printerRepository.isPrinterEnabled() || isPOSPrintEnabled) {
            // The prompt appears only for non-reprints with both CNFPRT and the email invoice
            // switch on. Otherwise, if either output is available, it prints without asking.
            if (printType != "REPRINT" && isPrintConfigEnabled && isPOSPrintEnabled) {

                MaterialDialog.Builder(appContext.activityContext() as Context)
                        .title(R.string.print_bill)
                        .content(R.string.do_you_want_to_print)
                        .positiveText(appContext.activityContext().fetchString(R.string.yes))
                        .negativeText(appContext.activityContext().fetchString(R.string.no))
                        .onPositive { _, _ ->

                            //Validate Print Profile flow
                            val isUploadSuccess = updatePrintDataAndCallPrint(billType, "billing")

                            // Stop when no print profile is selected for this bill type; the
                            // validation has already shown a toast.
                            if (!isUploadSuccess) {
                                return@onPositive
                            }
                            printBillForPosProfile(billType)
                        }
                        .onNegative { _, _ -> }
                        .positiveColorRes(R.color.colorAccent)
                        .negativeColorRes(R.color.colorSecondaryAccent)
                        .show()

            } else if (appContext.printerRepository().isPrinterEnabled() || isPOSPrintEnabled) {
                val isUploadSuccess = updatePrintDataAndCallPrint(billType, "billing")
                if (!isUploadSuccess) {
                    return
                }
                printBillForPosProfile(billType)
            }
        }
    }

    fun updatePrintDataAndCallPrint(billType: String, usage: String): Boolean {
        // When printToolDataMap is set, profiles come from printToolDataRootMap; otherwise they
        // come from the print tool repository. A missing billType entry or PrintProfileDetail key
        // throws here instead of returning false.
        if(printToolDataMap != null) {
            val printJson = printToolDataRootMap[billType] as LinkedHashMap<String, Any?>
            val printProfileDetailList = (printJson["PrintProfileDetail"] as ArrayList<PrintProfileDetail>?)!!

            //Validate O Size for PrintProfileDetails
            if (printProfileDetailList.isEmpty()) {
                // Print preview fails quietly, while other usages tell the user to pick a profile.
                if (usage != "print_preview")
                    toast.alertToast("Please Select Any one profile for $billType to print")
                return false
            }

            val productHolder = ProductHolder.instance()
            // ProductHolder gets the whole root map, not just this bill type's entry, so later
            // print steps can look up any bill type.
            productHolder.setPrintToolData(printToolDataRootMap)
        }else {
            val printJson = printToolController.printToolRepository().getPrintToolData()[billType] as LinkedHashMap<String, Any?>
            val printProfileDetailList = (printJson["PrintProfileDetail"] as ArrayList<PrintProfileDetail>?)!!

            //Validate O Size for PrintProfileDetails
            if (printProfileDetailList.isEmpty()) {
                if (usage != "print_preview")
                    toast.alertToast("Please Select Any one profile for $billType to print")
                return false
            }

            val productHolder = ProductHolder.instance()
            productHolder.setPrintToolData(printToolController.printToolRepository().getPrintToolData())
        }
        return true
    }

    fun printBillForPosProfile(billType: String) {
        var metadata = HashMap<String, String>()
        val startPrintTime = System.currentTimeMillis()
        val printToolCaller = PrintToolCaller(appContext)
        if (billType == SALES)
            // The email-invoice flag is passed only for SALES bills; other bill types leave the
            // caller's default.
            printToolCaller.setEmailInvoiceEnabled(appContext.emailInvoiceService().isEmailInvoiceEnabled())
        printToolCaller.setPrintType("BILL_PRINT")
        printToolCaller.setCustomerEmail(customerEmail)
        // The metadata map is replaced by the one returned here, so the initial empty map is
        // discarded.
        metadata = printToolCaller.initializeDataForPrintToolCall(invoiceNoWithoutPrefix)

        printToolCaller.makePrintDesignAndPrint()

        // The duration covers data initialisation plus design and print. For example, starting at
        // 1000 ms and ending at 1450 ms logs "450".
        val endPrintTime = System.currentTimeMillis() - startPrintTime
        metadata["eventName"] = "pos_print_data_event"
        metadata["printTimeInMillis"] = endPrintTime.toString()
        metadata["totalProductCount"] = totalProducts
        AnalyticsUtils.postLogIntoFirebase(metadata)
    }

    val customerEmail: String
        get() {
            // Returns an empty string when there is no sale, no customers, or the first customer
            // has no email. Only the first customer is used.
            var emailId = ""
            sale?.let {
                if (sale!!.customers.isNotEmpty()) {
                    emailId = sale!!.customers.first()!!.email ?: ""
                }
            }
            return emailId
        }

    fun selectProfileForPrinting(billType: String, handler: CompletionHandler<Boolean>?) {
        val posPrintProfileSelectionDialog = PosPrintProfileSelectionFragment()
        posPrintProfileSelectionDialog.setProfileSelectionHandler(handler)
        val bundle = Bundle()
        bundle.putString("billType", billType)
        posPrintProfileSelectionDialog.arguments = bundle

        val activity = appContext.activityContext()
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of the transaction being lost if that state is restored.
        activity.supportFragmentManager.beginTransaction()
                .add(posPrintProfileSelectionDialog, "")
                .commitAllowingStateLoss()
    }

    private fun generatePrint(openCashDrawer: Boolean?, isEmailInvoice: Boolean, shouldPrint:Boolean): Boolean {
        customer = if (customers.isNotEmpty()) customers.first() else null
        doctor = if (doctors.size > 0) doctors.first() else null
        unicodeCustomer = getUnicodeCustomer()
        val activity = appContext.activityContext()
        val printerAvailable = appContext.peripheralController().printerName().equals("A4 Printer", true)

        // With the printer disabled, a real print request returns false without building data, but
        // shouldPrint false carries on so the email or BFL data is still produced.
        if (printerRepository.isPrinterEnabled() && shouldPrint) {
            // The 30-second spinner is shown only for devices whose printer name is not "A4
            // Printer" (matched ignoring case).
            if (appContext.peripheralController().isPrinterEnabled() && printerAvailable.not()) {
                activity.nullSafeSpinner.hudWithTimeOut("Please wait", "Printing bill", 30000, "Timeout", "during printing")
            }
        } else if(shouldPrint){
            return false
        }

        val printGenerator = peripheralController.printGenerator()
        val printData = buildPrintDetails()
        // Email invoice fields must be added before printData is passed to the generator.
        updateEmailInvoiceData(printData)
        val storeCSS = AppContext.loadFileFromAsset("printResources/SalesBillPrint.html")

        return printGenerator.printAndOpenDrawer(PrintInputBundle(printData,
                storeCSS,
                buildAdditonalPrintParameters(),
                shouldPrint,
                isEmailInvoice,
                openCashDrawer))
    }

    fun isA4Print(billType: String): Boolean {
        //isA4Print is used to check if selected profile is A4 or Roll
        if (printToolDataMap != null) {
            val printJson = (printToolDataRootMap[billType] as MutableMap<String, Any?>?)!!
            val printProfileDetailList = printJson["PrintProfileDetail"] as List<PrintProfileDetail>

            // True only when at least one profile exists and the first one is not a "Roll" form;
            // an empty list counts as not A4.
            return !printProfileDetailList.isEmpty() && printProfileDetailList.first().formName != "Roll"
        }else {
            val printJson = printToolController.printToolRepository().getPrintToolData()[billType] as MutableMap<String, Any?>
            val printProfileDetailList = printJson["PrintProfileDetail"] as List<PrintProfileDetail>

            return !printProfileDetailList.isEmpty() && printProfileDetailList.first().formName != "Roll"
        }
    }

}
