package com.rennero.sellquick.mvvm.sales

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.digimart.OtpVerificationFragment
import com.rennero.sellquick.digimart.VerifySelfCheckoutFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.registrationlibrary.models.OneAuthToken
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.services.ShoppingCartService
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import java.text.ParseException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener,
    SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener,
    SyncLibraryListener, TenderComplete, ReceiptInterface,
    SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete,
    ProductGridListener {

    override fun showBillCanceledStatus() {
        appContext.reprintHelper().showBillCanceledStatus()
    }

    @Throws(ParseException::class)
    override fun cancelBill(selectedBill: ReprintModel?, saleFromServer: ArrayList<LinkedHashMap<String, String>>?, billCancelHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Boolean>) {
        appContext.reprintHelper().cancelBill(selectedBill, saleFromServer, billCancelHandler)
    }

    override fun toggelListener(): Boolean {
        val toggleFilterColour = appContext.reprintHelper().toggleFilterColour()
        return toggleFilterColour
    }

    override fun fetchSearchDataState(): SearchData {
        return appContext.reprintHelper().fetchSearchDataState()
    }

    override fun saveSearchDataState(searchData: SearchData) {
        appContext.reprintHelper().saveSearchDataState(searchData)
    }

    private lateinit var shoppingCartService: ShoppingCartService
    internal lateinit var sessionDialog: SessionDialog
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var voidPaymentFragment: VoidPaymentFragment
    internal lateinit var toast: CustomToast
    internal lateinit var appContext: AppContext
    internal lateinit var appSettings: AppSettings


    override fun getInvoiceNumber(completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>) {
        val cartMode = shoppingCartFragment.getCartMode()
        // Sales returns and receipts get -1 straight away without asking any service. Orders take
        // their number from the order service, and everything else from the sales service.
        if (cartMode == CustomerActivity.SALESRETURN || cartMode == CustomerActivity.RECEIPTS) {
            completionHandler.onSuccess(-1)
            return
        } else if (cartMode == CustomerActivity.ORDERS) {
            appContext.orderService().getOrderNo(completionHandler)
            return
        }

        appContext.salesService().getInvoiceNo(customerViewModel, completionHandler)
    }



    override fun getOrderInvoiceNumberForZakya(invoiceNumberHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>?) {
        appContext.salesService().getOrderInvoiceNoForZakya(customerViewModel, invoiceNumberHandler)
    }

    override fun performBaseProductValidation(validationMap: HashMap<String, Any?>, completionHandler : com.rennero.sellquick.atslibrary.CompletionHandler<String>){
        if (validationMap.containsKey("creditSaleAmount")) {
            // The value under "creditSaleAmount" must be a Double. Any other type makes this cast
            // throw before the handler is called.
            val amount = validationMap.get("creditSaleAmount") as Double
            val customer = customerViewModel
            // With no customer, or a customer id of zero or below, credit checks are skipped and
            // validation succeeds.
            if (customer != null && customer.id > 0) {
                // CSODV applies only when the customer also has credit days; the configuration
                // switch alone does not enable it.
                val csodvApplicable = customer.creditDays > 0 && appContext.configurationFactory().configForKey("CSODV").switchValue()
                // A credit-allowed customer with no positive limit and no CSODV check passes
                // without a server call. Every other credit sale for a selected customer needs the
                // server, so it fails when offline.
                if(customer.isCreditAllowed && customer.creditLimit <= 0 && !csodvApplicable){
                    completionHandler.onSuccess("success")
                }
                else if (appSettings.isInternetConnected)
                    shoppingCartService.validateCreditSale(shoppingCartFragment, customer, doctorViewModel, amount, completionHandler)
                else
                    completionHandler.onFailure(Exception("Credit sales must need server connectivity"))
            }
            else
                completionHandler.onSuccess("success")
        }
        else if (validationMap.containsKey("validateSalesReturn")) {
            if (appSettings.isInternetConnected)
                completionHandler.onSuccess("success")
            else
                completionHandler.onFailure(Throwable("Sales return needs server connectivity. Please connect to internet"))
        } else {
            completionHandler.onSuccess("success")
        }
    }

    override fun paymentBundle(): Bundle{
        val paymentBundle = Bundle()
        // The customer keys are added only when a customer is selected.
        if(customerViewModel != null){
            paymentBundle.putString("customerName", "Jane Doe")
            paymentBundle.putString("customerMobileNumber", "5550100000")
        }
        paymentBundle.putString("billNumber", "12345")
        paymentBundle.putDouble("billAmount", 10.0)
        paymentBundle.putString("tillId", "CONNECTSTDB1")
        paymentBundle.putString("operatorName", appSettings.userName)
        paymentBundle.putString("paymentType", "B2C")
        paymentBundle.putString("requestedFrom", "sellquick Android")
        paymentBundle.putString("expiryIn", "180")
        paymentBundle.putLong("userId", 5211)
        paymentBundle.putString("skewCode", "720")
        paymentBundle.putLong("outletId", 1)
        paymentBundle.putString("authToken", "YOUR_AUTH_TOKEN")
        return paymentBundle;
    }

    override fun customerMobile(): String{
        return customerViewModel?.mobile ?: ""
    }

    override fun customerId(): Long {
        // With no customer selected the id is -9999, not zero.
        return if(customerViewModel != null) customerViewModel!!.id else -9999
    }

    override fun isCustomerSelected(): Boolean {
        return if(customerViewModel != null) true else false
    }

    override fun customerHasPAN(): Boolean {
        // A PAN made only of spaces counts as absent.
        return if(customerViewModel != null && customerViewModel?.panNumber != null) customerViewModel?.panNumber?.trim() != "" else false
    }

    override fun customerHasNIF(): Boolean {
        // A NIF made only of spaces counts as absent.
        return if(customerViewModel != null && customerViewModel?.nif != null) customerViewModel?.nif?.trim() != "" else false
    }

    override fun isLoyaltyAllowed(): Boolean {
        return if(customerViewModel != null) customerViewModel!!.isLoyaltyApplicable else false
    }

    override fun performDigimartValidation(activity: AppCompatActivity, isCreditPayment: Boolean, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        val isDigimart = isDigimart(AppPreferences.getBoolean(this, "self_checkout_mode", false))
        // Extra verification is needed only for a credit payment in self-checkout mode with
        // fingerprint verification on. Every other case succeeds with an empty string.
        if(!isDigimart || !isCreditPayment)
            completionHandler.onSuccess("")
        else if(appSettings.isInternetConnected && isInternalEmployee(customerViewModel))
            VerifySelfCheckoutFragment.newInstance(customerViewModel!!, completionHandler).show(activity.supportFragmentManager, "")
        else if(appSettings.isInternetConnected)
            OtpVerificationFragment.instance(customerViewModel!!, completionHandler, activity).show(activity.fragmentManager, "")
        else
            completionHandler.onFailure(Throwable("Internet connection is Mandatory. Please turn on Internet"))
    }

    private fun isInternalEmployee(customer: CustomerViewModel?): Boolean {
        // Leading spaces are trimmed before the prefix check. A null or blank address line never
        // counts as an employee.
        return if(customer != null && customer.addressLine1 != null) customer.addressLine1!!.trim() != "" && customer.addressLine1!!.trim().startsWith("GFT", true) else false
    }

    /**
     * Both the self-checkout flag and fingerprint verification must be on.
     */
    private fun isDigimart(isSelfCheckoutMode: Boolean): Boolean {
        if(isSelfCheckoutMode) {
            if (appSettings.isFingerPrintVerificationEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * The bundle must carry RESPONSE_MESSAGE or the !! throws. A missing STATUS reads as false.
     */
    private fun handleResponse(bundle: Bundle) {
        toast.alertToast(bundle.getString("RESPONSE_MESSAGE")!!)
        voidPaymentFragment.updateListItem(bundle.getBoolean("STATUS"))
    }

    override fun authorizationFailed() {
        // On Zoho the user sees a dialog after 500 ms on the main thread and is logged out only
        // after pressing OK. Otherwise a toast is shown and logout happens at once.
        if (appSettings.isZoho) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(AuthorizationFailedRunnable(this), 500)
        } else {
            toast.alertToast(fetchString(R.string.authorization_failed_please_login_again))
            forceLogout()
        }
    }

    override fun failureMessageCallback(failureMessage: String) {
        // The match ignores case. Every other failure message is ignored here. runOnUiThread makes
        // the session reopen run on the main thread whatever thread delivered the failure.
        if (failureMessage.toLowerCase().contains("session is already closed")) {
            runOnUiThread {
                appContext.loginInfoValidations().autoOpenNewSessionOrUpdateLocalSession()
            }
        }
    }

    override fun getOneAuthToken(): HashMap<String, String?> {
        val registerLibraryContext: RegistrationLibraryContext = appContext.registerLibraryContext()
        val oneAuthToken: OneAuthToken = registerLibraryContext.getOneAuthToken();
        // A null token becomes an empty string, while the error is passed through and may be null.
        return hashMapOf("token" to (oneAuthToken.token?:""), "error" to oneAuthToken.error)
    }

    fun dismissSessionDialog() {
        // sessionDialog may never have been assigned, and touching it then would throw
        // UninitializedPropertyAccessException. onDialogDismiss runs only when a dialog existed.
        if (::sessionDialog.isInitialized) {
            sessionDialog.dismiss()
            onDialogDismiss()
        }
    }

    fun dismissHud() {
        nullSafeSpinner.dismissHud()
    }

    fun getProductsBottomMenu(): MenuItem {
        // Index 0 must stay the products item in the bottom navigation menu.
        return findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.getItem(0)
    }

    fun getCartBottomMenu(): MenuItem {
        // Index 1 must stay the cart item in the bottom navigation menu.
        return findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.getItem(1)
    }

    fun isShoppingCartFragmentInitialized(): Boolean {
        return ::shoppingCartFragment.isInitialized
    }

    fun displaySnackBar(message: String) {
        if (shouldDisplayBottomBar()) {
            val snackBar = Snackbar.make(findViewById<LinearLayout>(R.id.main_linear_layout), message, Snackbar.LENGTH_LONG)
            // A positive duration is taken as milliseconds and replaces LENGTH_LONG, so the bar
            // shows for 300 ms.
            snackBar.setDuration(300)
            snackBar.setActionTextColor(resources.getColor(R.color.sellquick_red))
            snackBar.setAction("CLOSE", SnackBarCloseListener(snackBar))
            snackBar.show()
        }
    }

    // The bottom bar is shown in either orientation.
    private fun shouldDisplayBottomBar(): Boolean {
        AppSettings.isPortrait()
        return true
    }

    fun isSessionOpen(): Boolean {
        // On Zoho a session always counts as open.
        if (appContext.appSettings().isZoho) {
            return true
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            return when {
                sessionRepository.isSessionOpen -> true
                else -> {
                    // A closed session starts opening a new one but still returns false, so the
                    // caller should stop its current action.
                    appContext.activityContext().openNewSession()
                    return false
                }
            }
        }
    }

}


// This is used only for zoho, no need to handle in global level!
class AuthorizationFailedRunnable(val activity: SalesActivity) : Runnable {

    override fun run() {
        // setCancelable(false) leaves OK as the only way to close the dialog, and OK forces
        // logout.
        AlertDialog.Builder(activity).setTitle(" Error")
                .setCancelable(false)
                .setMessage(R.string.authorization_failed_please_login_again)
                .setPositiveButton(R.string.ok) { _, _ -> activity.forceLogout() }
                .show()
    }

}

/**
 * Keeps the snackbar so its CLOSE action can dismiss it.
 */
class SnackBarCloseListener(val snackBar: Snackbar): View.OnClickListener {

    override fun onClick(v: View?) {
        snackBar.dismiss()
    }

}
