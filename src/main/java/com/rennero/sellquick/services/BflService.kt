/*
 * Checks a DO number with the retail server during checkout and decides whether checkout may go
 * on. fetchDoDetails stores the payment event and sends the cart's DO number as a request header
 * on a background thread. Back on the UI thread, an accepted number reports success to the
 * handler. A rejected number, a non-200 reply or a failed request clears the cart's DO number and
 * opens a Yes/No prompt. Choosing No uses the stored event to restore the invoice or order number,
 * so fetchDoDetails must run before that prompt's No path, or the lateinit read throws.
 */
package com.rennero.sellquick.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.DoNumberActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.tenderlibrary.CheckoutCartActivity
import com.rennero.sellquick.utils.DialogInputTypedListener
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.service.URLFactory
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Most state is read through AppContext at call time, so results follow whichever activity context
 * is current.
 */
class BflService(private val context: Context, private val urlFactory: URLFactory, internal val apiClient: APIClient) {

    private val appContext: AppContext = AppContext.instance(context)
    private val appSettings: AppSettings = appContext.appSettings()
    internal val toast = CustomToast(context)
    /**
     * This is set only in fetchDoDetails and read only when numbering is reverted.
     */
    private lateinit var paymentMadeEvent: PaymentMadeEvent
    /**
     * The getter fetches the spinner again on every access instead of caching it.
     */
    private val spinner: Spinner get() = appContext.activityContext().nullSafeSpinner

    fun shouldSendBflInvoice(): Boolean {
        // Cart mode must equal "Sales" exactly, because == is case-sensitive. The licence check
        // here is separate from the isUserHasBflLicense setting used by shouldFetchDoDetails.
        return appContext.activityContext().hasBflLicense() && (appContext.activityContext().shoppingCartFragment.cartMode == "Sales")
    }

    /**
     * The handler gets onSuccess(true) when the number is valid or the user accepts an invalid
     * one. It gets onFailure when the device is offline or the user declines.
     */
    fun fetchDoDetails(doDetailsHandler: CompletionHandler<Boolean>, activity: Activity, paymentMadeEvent: PaymentMadeEvent) {
        // When offline, the method returns before storing the event or making any request.
        if (!appSettings.isInternetConnected)  {
            appContext.activityContext().shoppingCartFragment.toast.infoToast(appContext.activityContext().getString(R.string.please_enable_internet_connection_to_validate_do_number))
            doDetailsHandler.onFailure(Throwable(appContext.activityContext().getString(R.string.please_enable_internet_connection_to_validate_do_number)))
            return
        }
        // The event is kept so that a later No in the prompt can restore its invoiceNo.
        this.paymentMadeEvent = paymentMadeEvent
        val url = appSettings.baseUrl + "/api/retail/v1/getDoDetails"
        (activity as CheckoutCartActivity).spinner!!.setAndShowHud("Please Wait", "Validating DO Number")
        doAsync {
            var res: APIResponse? = null
            // There is no catch here. If the request throws, res stays null and the finally block
            // still dismisses the HUD through the non-200 branch.
            try {
                res = apiClient.getWithHeader(url, getHeaderForDoDetails())
            } finally {
                uiThread {
                    // Only status 200 is treated as a reply; a null res also fails this check.
                    if (res?.statusCode() == 200 ) {
                        // Assumes the reply holds a non-empty list under "getDoDetails" whose
                        // first element is a map.
                        val resp = res.responseMap["getDoDetails"] as ArrayList<Any>
                        val doDetails = resp[0] as LinkedHashMap<Any,Any>
                        // No "data" entry means the server did not recognise the DO number
                        if (doDetails["data"] == null) {
                            // Clearing the number stops a rejected value from staying on the cart.
                            appContext.activityContext().shoppingCartFragment.cart.doNumber = ""
                            toast.errorToast(appContext.activityContext().getString(R.string.entered_do_number_is_invalid))
                            activity.spinner!!.dismissHud()
                            promptForInvalidDealerNumber(doDetailsHandler, activity)
                        } else {
                            activity.spinner!!.dismissHud()
                            doDetailsHandler.onSuccess(true)
                        }
                    } else {
                        // This is the same handling as a missing "data" entry: clear the number,
                        // tell the user and prompt.
                        appContext.activityContext().shoppingCartFragment.cart.doNumber = ""
                        activity.spinner!!.dismissHud()
                        toast.errorToast(appContext.activityContext().getString(R.string.entered_do_number_is_invalid))
                        promptForInvalidDealerNumber(doDetailsHandler, activity)

                    }
                }
            }
        }
    }

    private fun openDealerNumberEditPage() {
        val actIntent = Intent(appContext.activityContext(), DoNumberActivity::class.java)
        // The result returns to the activity context's onActivityResult under request code 5600.
        appContext.activityContext().startActivityForResult(actIntent, 5600)
    }

    fun shouldFetchDoDetails(): Boolean {
        // All three conditions must hold. equals with ignoreCase false compares the cart mode
        // case-sensitively.
        return  appSettings.isUserHasBflLicense && appContext.activityContext().shoppingCartFragment.customerViewModel != null && !appContext.activityContext().shoppingCartFragment.cartMode.equals(CustomerActivity.SALESRETURN, false)
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No ends it, and each button calls the handler
     * exactly once.
     */
    fun promptForInvalidDealerNumber(doDetailsHandler: CompletionHandler<Boolean>, activity: Activity) {
        val builder = MaterialDialog.Builder((activity as CheckoutCartActivity))
        builder.title(R.string.invalid_do_number_header)
                .content(R.string.invalid_do_number_description)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .cancelable(false)
                .onPositive { _, _ ->
                    // Proceed with the invalid DO number
                    doDetailsHandler.onSuccess(true)
                }
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                    // The cart mode is read when No is clicked, not when the dialog opens.
                    val mode = appContext.activityContext().shoppingCartFragment.cartMode
                    revertIncrementedInvoiceNumber(mode)
                    doDetailsHandler.onFailure(Throwable("Entered DO number is invalid"))
                }
        builder.show()
    }

    /**
     * Typed text reaches the listener through the input callback. The positive button only opens
     * DoNumberActivity.
     */
    fun inputDialogForDoNumber(title: String, content: String, preFill: String? = null, maxLength: Int, positive: DialogInputTypedListener? = null, positiveText:String) {
        val builder = MaterialDialog.Builder(appContext.activityContext())
        builder.title(title)
                .content(content)
                .cancelable(false)
                .input(title, preFill, true, { _, input ->
                    var value = input.toString()
                    // Blank input becomes an empty string, so "  " reaches the listener as "".
                    if (input != null && !input.isBlank()) {
                        positive?.onPositive(value)
                    } else {
                        value = ""
                        positive?.onPositive(value)
                    }
                })
                .positiveText(positiveText)
                .onPositive { dialog, _ ->
                    if (!appSettings.isInternetConnected)  {
                        appContext.activityContext().shoppingCartFragment.toast.infoToast("Please enable Internet connection to Validate Do Number")
                        dialog.dismiss()
                        return@onPositive
                    }
                    openDealerNumberEditPage()
                    dialog.dismiss()
                }
                .negativeText(appContext.activityContext().getString(R.string.cancel))
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
        builder.show()
    }

    /**
     * Builds one header, "doNumber", holding the cart's current DO number.
     */
    internal fun getHeaderForDoDetails(): ArrayList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair("doNumber", appContext.activityContext().shoppingCartFragment.cart.doNumber))
        return headers
    }

    // Restores the invoice / order number that was taken for the payment being abandoned
    private fun revertIncrementedInvoiceNumber(mode: String) {
        // Only SALES and ORDERS modes restore a number, and both use the stored event's invoiceNo.
        // Any other mode leaves numbering unchanged.
        when(mode){
            com.rennero.library.customer.customermaster.CustomerActivity.SALES -> {
                appContext.appSettings().saveNextInvoiceNumber(paymentMadeEvent.invoiceNo)
            }
            com.rennero.library.customer.customermaster.CustomerActivity.ORDERS -> {
                appContext.appSettings().saveNextOrderRefNo(paymentMadeEvent.invoiceNo)
            }
        }
    }
}
