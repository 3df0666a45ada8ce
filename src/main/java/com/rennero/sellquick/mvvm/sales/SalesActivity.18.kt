package com.rennero.sellquick.mvvm.sales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentTransaction
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.ReprintHelper
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.TenderHelper
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.fragments.ShoppingCartActionsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.services.SessionPostService
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.utils.SessionPrinter
import com.rennero.sellquick.wrappers.ReceiptsHelper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler

// This file is one part of the SalesActivity class. It covers the cash drawer, the
// spinner and HUD messages, session opening and printing, payment completion and
// receipt handling. The other parts of the class declare the members listed below
// that this part uses:
//   fun getShoppingCartFragment(): ShoppingCartFragment
//   fun focusSearchForHid()
//   fun removeCacheEntryForProduct()
//   private fun processPayment(paymentMadeEvent: PaymentMadeEvent, handler: com.rennero.sellquick.atslibrary.CompletionHandler<String>)
//   fun isShoppingCartFragmentInitialized(): Boolean
//   fun getNullSafeSpinner(): Spinner

class SalesActivity : BaseActivity(),
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        MenuItem.OnMenuItemClickListener,
        SessionDialog.SessionListener,
        SessionFragment.SessionActionListener,
        VoidPaymentFragment.TransactionHistoryListener,
        SyncLibraryListener,
        TenderComplete,
        ReceiptInterface,
        SessionDetail.PrintSessionListener,
        PeripheralLibInterface,
        ProductsListFragment.ModalInteractionListener,
        ReprintComplete,
        SearchDataListener,
        CartTransaction,
        RegistrationInterface,
        PrintComplete,
    ProductGridListener {

    private val activityHandler: Messenger = Messenger(MessageHandler())

    private lateinit var reprintHelper: ReprintHelper
    private lateinit var sessionPostService: SessionPostService
    private var isSessionDialogVisible: Boolean = false
    lateinit var appContext: AppContext
    lateinit var sessionDialog: SessionDialog
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var shoppingCartActionsFragment: ShoppingCartActionsFragment
    lateinit var toast: CustomToast
    lateinit var receiptsHelper: ReceiptsHelper
    lateinit var receiptContext: ReceiptContext
    lateinit var appSettings: AppSettings


    override fun printSession(printData: Map<String, Any>) {
        SessionPrinter(printData as MutableMap<String, Any>, applicationContext).printSessionReport()
        // The printing HUD is only shown for printers other than the A4 printer
        val isNotA4Printer = !appContext.peripheralController().printerName().equals("A4 Printer", true)
        val controller: PeripheralController = appContext.peripheralController()
        if (controller.isPrinterEnabled && isNotA4Printer) {
            // The HUD times out after 30000 ms (30 s) if printing never reports back.
            getNullSafeSpinner().hudWithTimeOut("Please wait", "Printing Summary", 30000, "Timeout", "during printing")
        }
    }

    override fun onCashOut() {
        openCashDrawer()
    }

    fun openCashDrawer() {
        // May be called before appContext is set up; it then does nothing instead of throwing
        // UninitializedPropertyAccessException.
        if (!this::appContext.isInitialized) {
            return
        }
        appContext.peripheralController().printGenerator().openCashDrawer()
    }

    /**
     * Only request code 101 drives the result HUD; other codes just toast. A null or empty
     * response shows no toast in either branch.
     */
    override fun printStatus(status: Boolean, response: String?, requestCode: Int) {
        if (status) {
            if (requestCode == 101) {
                getNullSafeSpinner().updateResultHud("success", 1000L)
            }
            if (response != null && !response.equals("", true))
                toast.infoToast(response)
        } else {
            if (requestCode == 101) {
                getNullSafeSpinner().updateResultHud("failure", 1000L)
            }
            if (response != null && !response.equals("", true))
                toast.alertToast(response)
        }
    }

    override fun updateCartFooter() {
        // The count is forced to 0 only for an empty cart; a non-empty cart keeps its current
        // count.
        if (isShoppingCartFragmentInitialized() && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
    }

    override fun showSpinner(label: String?, detail: String?, timeoutMessage: String?, timeoutDetail: String?) {
        // With no printer enabled, no spinner is shown.
        if (appContext.peripheralController().isPrinterEnabled) {
            getNullSafeSpinner().hudWithTimeOut(label, detail, 30000, timeoutMessage, timeoutDetail)
        }
    }

    override fun triggerMail(emailInvoiceData: Map<String, Any>) {
        // Both casts throw if the key is missing or holds another type, so the map must carry a
        // non-null String email and an Int invoice number.
        val email = emailInvoiceData[SalesPrintHelper.CUSTOMER_EMAIL] as String
        val invoiceNo = emailInvoiceData[SalesPrintHelper.INVOICE_NO] as Int
        shoppingCartFragment.mailInvoiceIfEnabled(email, invoiceNo)
    }

    fun openNewSession() {
        // Opening a session needs connectivity; offline, only a toast is shown and no dialog
        // opens.
        if (!appSettings.isInternetConnected()) {
            toast.alertToast(fetchString(R.string.creating_session_need_network_connectivity))
            return
        }

        val sessionInfo: HashMap<String, Any> = sessionPostService.sessionOpenMap()
        // Marks this opening as manual, not automatic.
        sessionInfo["isAutoMode"] = false
        showSessionDialog(sessionInfo, "openingCash")
    }

    /**
     * The visibility flag stops a second SessionDialog being stacked while one is open; only
     * onDialogDismiss clears it.
     */
    private fun showSessionDialog(sessionInfo: HashMap<String, Any>, paymentSessionActionName: String) {
        if (!isSessionDialogVisible) {
            isSessionDialogVisible = true
            sessionDialog = SessionDialog.newInstance(paymentSessionActionName, sessionInfo, this)
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(sessionDialog, "loading")
            // commitAllowingStateLoss lets the dialog be added even after state has been saved,
            // where commit() would throw; the dialog may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onDialogDismiss() {
        // Clearing the flag lets the next session dialog open.
        isSessionDialogVisible = false
        focusSearchForHid()
        removeCacheEntryForProduct()
    }

    fun updateSpinnerMessage(message: String) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), message)
    }


    override fun progressUpdate(message: String) {

        // The callback may arrive off the main thread, so the HUD is touched only on the UI
        // thread, and skipped once the activity is finishing.
        runOnUiThread(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            println(message)
            getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), message)
        })
    }

    fun startVendorServices() {
        val helper: TenderHelper = appContext.tenderHelper()
        val activeVendors = helper.getActiveVendors()
        for (vendor: PaymentVendor in activeVendors) {
            val intent = Intent()
            intent.setAction(vendor.getIntentFilterAction())
            // Setting the package makes the intent explicit; startService rejects implicit service
            // intents on Android 5.0 and later.
            intent.setPackage(vendor.getPackageName())
            startService(intent)
        }
    }

    override fun onPaymentActionClicked(commandType: Int, vendorCode: Int, bundle: Bundle) {
        val payConnect: PayConnect = appContext.tenderController().payConnect()
        // Actions for a vendor that is not bound are dropped without notice.
        if (payConnect.isBinded(vendorCode)) {
            payConnect.makeTransaction(commandType, vendorCode, bundle)
        }
    }

    fun bindToPaymentService() {
        val payConnect: PayConnect = appContext.tenderController().payConnect()
        // The reply handler is set before binding so replies arriving right after binding reach
        // activityHandler.
        payConnect.updateReplyHandler(activityHandler)
        payConnect.bindToPaymentServices(this)
    }

    override fun receiptComplete(receiptMap: HashMap<String, Any>, handler: com.rennero.sellquick.atslibrary.CompletionHandler<HashMap<String, Any>>) {
        // The handler is stored before checkout starts so the checkout result can reach it;
        // earlier payments are cleared so only this receipt's amount is tendered.
        receiptsHelper.setReceiptsHandler(handler)
        shoppingCartActionsFragment.removePaymentsForReceipts()
        shoppingCartActionsFragment.startCheckout(receiptMap["amount"].toString().toDouble())
    }

    override fun printReceipts(printTemplate: String?, printMap: Map<String, Any>, printType: String) {
        // The bill type is set first so this print runs as a Receipts bill.
        appContext.salesPrintHelper().setBillType("Receipts")
        receiptsHelper.printReceipt(printTemplate, printMap.toMutableMap(), printType)
    }

    override fun resetReceiptsCartMode() {
        shoppingCartFragment.cartMode = "Sales"
    }

    override fun hideReceiptMenus(menu: Menu) {
        appContext.removeMenuGroups(menu)
        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun initializeData(map: HashMap<String, Any>) {
        receiptsHelper.initializeReceiptData(map)
        receiptContext.initializeConfigurationsMap(receiptsHelper.buildConfigurationsMap())
    }

    override fun updateReprintData() {
        reprintHelper.updateReprintData()
    }

    override fun saveReceipt(receipt: HashMap<String, Any>) {
        appContext.receiptsRepository().addReceipt(receipt)
        // The receipt id must parse as a Long, or this throws after the receipt is already added.
        reprintHelper.updateCurrentTransactionData(receipt["id"].toString().toLong(), "Receipts")
    }

    override fun vendorPaymentComplete(currentPayment: PaymentWrapper, paymentResponse: PaymentResponse, paymentGroupId: Long) {
        shoppingCartFragment.logSinglePayment(currentPayment, paymentResponse, paymentGroupId)
    }

    override fun tenderComplete(tenderMap: HashMap<String, Any>, handler: com.rennero.sellquick.atslibrary.CompletionHandler<String>, activity: Activity) {
        val paymentMadeEvent = PaymentMadeEvent(tenderMap, appContext)

        // The DO check runs only when the service asks for DO details, the cart carries a DO
        // number and the app is not Zoho; otherwise payment goes straight through.
        if (appContext.bflService().shouldFetchDoDetails() && appContext.activityContext().shoppingCartFragment.cart.doNumber.isNotEmpty() && !appSettings.isZoho()) {
            processPaymentAfterDoValidation(paymentMadeEvent, handler, activity)
            return
        }

        processPayment(paymentMadeEvent, handler)
    }

    private fun processPaymentAfterDoValidation(paymentMadeEvent: PaymentMadeEvent, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>, activity: Activity) {
        val doDetailsHandler = object : CompletionHandler<Boolean> {
            override fun onSuccess(success: Boolean) {
                processPayment(paymentMadeEvent, completionHandler)
            }

            // On failure the cart is reset to defaults and processPayment is never reached for
            // this event.
            override fun onFailure(throwable: Throwable) {
                shoppingCartFragment.resetToDefaults()
            }
        }

        appContext.bflService().fetchDoDetails(doDetailsHandler, activity, paymentMadeEvent)
    }

}
