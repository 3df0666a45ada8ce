/*
 * Handles the cart's clear and checkout buttons and shows the cart total and pay label. A checkout
 * tap first runs quick guards on the UI thread. performValidationAndCheckout then goes on in a
 * CommonPool coroutine with separate checks for sales, sales return and orders. The checks read
 * and change state held elsewhere: the shopping cart fragment's cart and mode, the activity's
 * customer and salesman, and the tender helper's active payment groups, from which groups are
 * removed before the tender opens. Sales and returns reach startCheckout through
 * creditSaleValidation, directly or through fetchLiveDataAndStartCheckout. startCheckout moves to
 * the UI thread, reruns tenderValidations and skips when a tender is already started.
 */
package com.rennero.sellquick.fragments

import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.TenderHelper
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.events.UpdatePayButtonEvent
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.services.RrnCnService
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.showInUiThread
import com.rennero.sellquick.utils.runSuspendingFunction
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.SnappydbException

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

import org.joda.time.LocalDate

/**
 * The check helpers differ in what true means. The is/should helpers, orderValidations,
 * tenderValidations, itemWiseReturnValidations and emptyPaymentValidations return true to stop
 * checkout. customerValidations, salesmanValidations and pharmacyValidations return true to let it
 * continue.
 */
class ShoppingCartActionsFragment : BaseFragment() {

    /**
     * Bound in onCreateView; its text is set by updatePayButton and by checkForCustPaymentMode.
     */
    lateinit var pay: TextView
    private lateinit var checkoutCartButton: LinearLayout
    /**
     * Created in onCreate with the no-argument Handler, so it is tied to the looper of the thread
     * that runs onCreate. It is used to delay the overdue-amount spinner and to cancel that
     * delayed spinner in removeSpinnerQueue.
     */
    private lateinit var timer: Handler
    /**
     * Changed only by updatePayButton, so isCartHavingZeroTender and
     * zeroAndNegativeBillAmountValidation see the last total pushed through it, not the cart
     * itself.
     */
    private var cartTotalAmount: Double = 0.0
    /**
     * rrnCnService and spinner are fetched once, when the fragment is constructed, through the
     * appContext getter. tenderHelper, configurationFactory and apiClient are fetched again on
     * every access.
     */
    private val rrnCnService: RrnCnService = appContext.rrnCnService()
    lateinit var amountText: TextView
    private lateinit var keystore: KeyValueStore
    private lateinit var toast: CustomToast
    private val spinner = appContext.spinner()

    /**
     * No backing field: each access asks AppContext.instance again, using the application context
     * stored on MainApplication.
     */
    private val appContext: AppContext
        get() = AppContext.instance(MainApplication.fragmentApplicationContext)

    private val tenderHelper: TenderHelper
        get() = appContext.tenderHelper()

    private val configurationFactory: ConfigurationFactory
        get() = appContext.configurationFactory()

    /**
     * Read from the activity context on every call, so the checks always see the cart fragment
     * currently held there.
     */
    internal fun getShoppingCartFragment() = appContext.activityContext().shoppingCartFragment

    private val apiClient: APIClient
        get() = appContext.libraryContext().apiClient()

    /**
     * Nullable. The when in performValidationAndCheckout has no else branch, so a null mode or any
     * mode other than the three listed starts nothing.
     */
    private val cartMode: String?
        get() = getShoppingCartFragment().cartMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toast needs the host activity, and keystore is read later by shouldPerformYearEnd,
        // so both are set up here rather than at construction.
        toast = CustomToast(activity)
        keystore = appContext.keystore()
        timer = Handler()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_shopping_cart_actions, container, false)
        // amountText and pay are lateinit, and updatePayButton checks both before use, because
        // update events may arrive before this view exists.
        amountText = view.findViewById<View>(R.id.amountText) as TextView

        (view.findViewById<View>(R.id.shopping_cart_actions_clear_cart) as ImageButton).setOnClickListener {
            // Rapid repeat taps are dropped before any dialog or clearing happens.
            if (ViewUtils.shouldDebounce()) return@setOnClickListener
            // Clearing is refused only when the DNCLRHB user config's data value is exactly "0"
            // and the cart came from a held cart. Otherwise the cart is cleared without a prompt.
            if (appContext.configurationFactory().userConfigForKey("DNCLRHB").dataValue() == "0"
                    && getShoppingCartFragment().cart.isFromHeldCart) {
                MaterialDialog.Builder(context!!)
                        .title(fetchString(R.string.user_permission_denied))
                        .content(R.string.do_not_clear_hold_bill_content)
                        .positiveText("Ok")
                        .cancelable(false)
                        .onPositive { dialog, _ -> dialog.dismiss() }
                        .show()
            } else {
                getShoppingCartFragment().clearCart()
            }
        }
        checkoutCartButton = view.findViewById<View>(R.id.shopping_cart_actions_pay_and_checkout) as LinearLayout
        pay = view.findViewById<View>(R.id.pay) as TextView
        // Both labels are bound by now, so this passes the initialisation guard. It sets
        // cartTotalAmount to 0.0 until a later event reports the real total.
        updatePayButton(UpdatePayButtonEvent(0.0))
        checkoutCartButton.setOnClickListener {
            try {
                // This check runs before the debounce, so every tap on a delivery bill without
                // goods shows the toast and closes the fab menu again.
                if (appContext.appSettings().isZoho
                    && getShoppingCartFragment().cart.isDeliveryBill
                    && !getShoppingCartFragment().cart.isCartHasGoods
                ) {
                    toast.alertToast(getString(R.string.no_goods_in_cart))
                    getShoppingCartFragment().fabMenu.close(true)
                    return@setOnClickListener
                }
                // The remaining guards run in order on the UI thread, and the first one that
                // returns true ends the tap. The empty-cart and zero-amount toasts therefore take
                // priority over the year-end and salesman checks.
                if (ViewUtils.shouldDebounce()) return@setOnClickListener
                if (isCartNotHavingItem()) return@setOnClickListener
                if (isCartHavingZeroTender()) return@setOnClickListener
                // Can throw SnappydbException from the keystore reads. That exception is caught
                // below, like any other, and checkout is not started.
                if (shouldPerformYearEnd()) return@setOnClickListener
                if (isItemNotHavingSalesman()) return@setOnClickListener
                // Offer and tax recalculation runs on the cart's current total. A true result ends
                // the tap before any coroutine is launched.
                if (getShoppingCartFragment().calculateOfferWithTax(ArrayList<Any>(), ArrayList<Any>(), true, appContext.activityContext().shoppingCartFragment.cart.totalAmount, true, true)) return@setOnClickListener
                performValidationAndCheckout()

            } catch (ex: Exception) {
                // Any exception from the guards is reported through postAndPrintStackTrace; the
                // button stays usable for the next tap.
                ex.postAndPrintStackTrace()
            }
        }

        return view
    }

    private fun isItemNotHavingSalesman(): Boolean {
        // Item-wise salesmen are required only when the ITEMSM switch is on, the cart fragment has
        // no bill-level salesman and the mode is SALES.
        if (appContext
                .configurationFactory()
                .configForKey("ITEMSM")
                .switchValue()
            && appContext.activityContext().shoppingCartFragment.salesmanViewModel == null
            && cartMode == CustomerActivity.SALES) {
            for (item in appContext.activityContext().shoppingCartFragment.cart.values) {
                // A null or zero userId both count as missing. The first such item shows the toast
                // and stops the scan.
                if (item.productSku.salesManViewModel?.userId == null || item.productSku.salesManViewModel?.userId == 0L) {
                    toast.alertToast(getString(R.string.item_wise_salesman_required))
                    return true
                }
            }
        }
        return false
    }

    private fun isCartHavingZeroTender(): Boolean {
        // Exact comparison with 0.0: a negative total passes here and is handled later by
        // zeroAndNegativeBillAmountValidation.
        return if (this.cartTotalAmount == 0.0) {
            toast.alertToast(fetchString(R.string.billing_amount_must_greater_than_zero))
            true
        } else {
            false
        }
    }

    /**
     * Runs on a background pool, so the credit check's network call in creditSaleValidation does
     * not block the UI thread. Dialogs and spinners are sent to the UI thread by the helpers
     * themselves.
     */
    fun performValidationAndCheckout() {
        launch(CommonPool) {
            when (cartMode) {
                CustomerActivity.SALES -> {
                    // In SALES mode each guard can end the coroutine. Loading an order into a bill
                    // and the continuous-sequence switch both need a connection.
                    if (isOrderToBill()) return@launch
                    if (isContinuousSeqEnabled()) return@launch
                    // customerValidations also removes payment groups from the tender when it
                    // passes. Because of the short-circuit, salesmanValidations runs only after
                    // the customer checks succeed.
                    if (!customerValidations() || !salesmanValidations()) return@launch
                    if (pharmacyValidations()) {
                        // creditSaleValidation is what starts checkout, through startCheckout or
                        // fetchLiveDataAndStartCheckout. startCheckout repeats tenderValidations
                        // on the UI thread before opening the tender.
                        creditSaleValidation()
                        // The result here only decides whether the coroutine returns early; the
                        // branch ends either way.
                        if (tenderValidations()) {
                            return@launch
                        }
                    }
                }
                CustomerActivity.SALESRETURN -> {
                    if (isContinuousSeqEnabled()) return@launch
                    if (itemWiseReturnValidations()) return@launch
                    // cartMode cannot be null inside the SALESRETURN branch, so the non-null
                    // assertion holds here.
                    if (emptyPaymentValidations(cartMode!!)) return@launch
                    creditSaleValidation()
                    // Removes from the tender helper the groups that a sales return does not
                    // support.
                    removePaymentsForSalesReturn()
                    if (tenderValidations()) return@launch
                }
                CustomerActivity.ORDERS -> {
                    if (orderValidations()) return@launch
                    // Orders skip the customer credit flow. Every active payment group is removed
                    // before the tender is opened for the full cart total.
                    removeAllPaymentsForOrder()
                    startCheckout(getShoppingCartFragment().cart.totalAmount)
                }
            }

        }
    }

    private fun fetchLiveDataAndStartCheckout() {
        // Live RRN data is fetched only when the device is online and a payment under the RETURN
        // REDEEMPTION NOTE group exists. Offline, or without that group, the redeem-loyalty check
        // is tried next.
        if (appContext.appSettings().isInternetConnected()
                && "RETURN REDEEMPTION NOTE" in appContext.paymentsRepository().groupNamesInPayments()) {
            // The hud is shown inside fetchRrnData and is dismissed in both callbacks below.
            fetchRrnData(object : CompletionHandler<ArrayList<HashMap<String, Any?>>>() {
                override fun onSuccess(responseMap: ArrayList<HashMap<String, Any?>>) {
                    spinner.dismissHud()
                    // The fetched RRN rows and the cart fragment's loyalty points both go into the
                    // tender bundle through startCheckout.
                    startCheckout(
                            getShoppingCartFragment().cart.totalAmount,
                            responseMap,
                            getShoppingCartFragment().loyaltyPointsList
                    )
                }

                override fun onFailure(throwable: Throwable) {
                    // On failure no checkout starts. The toast adds the throwable's message to the
                    // fixed text.
                    toast.alertToast("${fetchString(R.string.could_not_fetch_rrn_cn_details)}. ${throwable.message}")
                    spinner.dismissHud()
                }
            })
        } else if ("REDEEM LOYALTY" in appContext.paymentsRepository().groupNamesInPayments()) {
            // Only loyalty data is passed; the RRN list falls back to startCheckout's empty
            // default.
            startCheckout(
                    getShoppingCartFragment().cart.totalAmount,
                    liveLoyaltyData = getShoppingCartFragment().loyaltyPointsList
            )
        } else {
            startCheckout(getShoppingCartFragment().cart.totalAmount)
        }
    }

    private fun isCartNotHavingItem(): Boolean {
        // cartHasItems on the cart fragment decides this; an empty cart stops checkout with an
        // error toast.
        return if (getShoppingCartFragment().cartHasItems()) {
            false
        } else {
            toast.errorToast("Please add items to your cart to process payment.")
            true
        }
    }

    private fun emptyPaymentValidations(cartMode: String): Boolean {
        // Only sales returns are checked. For any other mode this never blocks.
        if (cartMode == CustomerActivity.SALESRETURN) {
            // The active groups are filtered with the current customer; if none of them supports a
            // sales return, checkout stops.
            if (tenderHelper.getActivePaymentGroups().paymentsForSalesReturn(appContext.activityContext().customerViewModel).isEmpty()) {
                toast.errorToast(fetchString(R.string.no_supported_payments_are_mapped_please_map_supported_payment_in_pos))
                return true
            }
        }
        return false
    }

    private fun isContinuousSeqEnabled(): Boolean {
        // Checkout is blocked only when the SQK_CPNO switch is on and there is no connection.
        // Online, or with the switch off, it continues.
        return if (configurationFactory.configForKey("SQK_CPNO").switchValue()
                && !appContext.appSettings().isInternetConnected()) {
            toast.errorToast(fetchString(R.string.continuous_sequence_not_support_offline))
            true
        } else {
            false
        }
    }

    private fun isOrderToBill(): Boolean {
        // A cart loaded from an order cannot be billed offline; online, or for other carts, this
        // never blocks.
        return if (appContext.activityContext().shoppingCartFragment.cart.isOrderToBill
                && !appContext.appSettings().isInternetConnected()) {
            toast.errorToast(fetchString(R.string.load_so_does_not_support_offline))
            true
        } else {
            false
        }
    }

    // Blocks billing when a serialized item is sold below its minimum sale quantity
    private fun serialItemMinQuantityValidation(): Boolean {
        // Maps each serialized SKU id to a pair of the counted quantity and that SKU's minimum
        // sale quantity. itemNames keeps the display name for the toast.
        val serialItems = mutableMapOf<String, Pair<Double, Double>>()
        val itemNames = mutableMapOf<String, String>()
        // With the BLKMINQTY switch on, this returns false before any item is counted.
        if (configurationFactory.configForKey("BLKMINQTY").switchValue()) return false
        for (item in getShoppingCartFragment().cart.values) {
            if (item.productSku.isSerialized) {
                val id = item.productSku.id
                if (serialItems.containsKey(id)) {
                    val pair = serialItems[id]!!
                    // A repeat cart line for the same SKU adds 1, not its own quantity. Three
                    // lines of one SKU, the first with quantity 1, give 1 + 1 + 1 = 3.
                    serialItems[id] = Pair(pair.first + 1, pair.second)
                    continue
                }
                // The first line for a SKU seeds the count with its real quantity and records the
                // minimum from that line's SKU.
                serialItems[id] = Pair(item.quantity, item.productSku.minSaleQuantity)
                itemNames[id] = item.productSku.name ?: ""
            }
        }
        serialItems.forEach { entry ->
            if (entry.value.first < entry.value.second) {
                // The toast is posted to the UI thread because this can run on the checkout
                // coroutine. The return below leaves the whole function, since forEach is inline.
                activity?.runOnUiThread {
                    toast.errorToast("Minimum sale quantity for ${itemNames[entry.key]} is ${entry.value.second}")
                }
                return true
            }
        }
        return false
    }

    private fun freeQtyValidation(): Boolean {
        val cartItems = getShoppingCartFragment().cart.values
        // Blocks only a return cart with exactly one line whose SKU is free quantity. A free item
        // returned with other lines passes.
        if (getShoppingCartFragment().cartMode == CustomerActivity.SALESRETURN && cartItems.size == 1) {
            if (cartItems.first().productSku.isFreeQty) {
                toast.errorToast("Free Quantity item cannot be returned alone")
                return true
            }
        }
        return false
    }

    internal suspend fun pharmacyValidations(): Boolean {
        // Only an organisation whose vertical name is PHARMACY is checked. A missing organisation
        // record lets checkout continue.
        if (appContext.organizationsRepository().findFirst()?.verticalName == "PHARMACY") {
            if (!getShoppingCartFragment().isValidForNotifiableDrug()) {
                MaterialDialog.Builder(appContext.activityContext())
                        .title("Doctor & Customer selection is mandatory")
                        .content("The cart contains Notifiable items.\nTherefore Doctor, Customer name, Address, Phone, Age, Gender and Father/Husband name fields are mandatory")
                        .positiveText("OK")
                        .cancelable(true)
                        .positiveColorRes(R.color.colorAccent)
                        .showInUiThread(context!!)
                // The notifiable-drug dialog is shown on the UI thread, and false stops the sales
                // branch before creditSaleValidation runs.
                return false
            }
            if (!getShoppingCartFragment().isValidForScheduledDrug()) {
                MaterialDialog.Builder(appContext.activityContext())
                        .title("Doctor & Customer selection is mandatory")
                        .content("The cart contains Sheduled items.\nTherefore Doctor, Customer name and Address fields are mandatory")
                        .positiveText("OK")
                        .cancelable(true)
                        .showInUiThread(context!!)
                // Same as the notifiable case, for scheduled items.
                return false
            }
            // Only a selected customer whose isAskReminderDays is set gets the reminder prompt.
            // Without a customer, the pharmacy checks pass here.
            appContext.activityContext().customerViewModel?.let {
                if (it.isAskReminderDays) {
                    // The coroutine waits on ReminderDaysDialog; its Boolean result becomes this
                    // validation's result.
                    return runSuspendingFunction { ReminderDaysDialog(this, it).invoke(it) }
                }
            }
        }
        return true
    }

    private fun salesmanValidations(): Boolean {
        val salesmanViewModel = appContext.activityContext().salesmanViewModel
        // Self-checkout mode never needs a bill-wise salesman. Otherwise the BILLSM switch makes
        // the activity's salesman mandatory.
        if (!AppPreferences.getBoolean(context, "self_checkout_mode", false)
                && configurationFactory.configForKey("BILLSM").switchValue()
                && salesmanViewModel == null) {
            toast.alertToast(fetchString(R.string.billwise_salesman_selection_is_mandatory))
            return false
        }
        return true
    }

    private fun itemWiseReturnValidations(): Boolean {
        // True stops the return in two cases. A manual bill number is still missing, or the return
        // is not tied to a bill and customerValidations fails.
        return isManualBillReturn() || (!getShoppingCartFragment().isReturnWithBill && !customerValidations())
    }

    private fun isManualBillReturn(): Boolean {
        // Applies only to returns without a bill, in manual bill return mode, when manualBillNo is
        // still empty.
        return if (!getShoppingCartFragment().isReturnWithBill && getShoppingCartFragment().isManualBillReturnMode()
                && getShoppingCartFragment().cart.manualBillNo == "") {
            // Hands over to the cart fragment's manual bill return flow, and checkout stops for
            // this tap.
            getShoppingCartFragment().manualBillReturn()
            true
        } else {
            false
        }
    }

    fun updatePayButton(event: UpdatePayButtonEvent) {
        // Events that arrive before onCreateView are dropped entirely, including the total, so
        // cartTotalAmount keeps its previous value.
        if (::amountText.isInitialized && ::pay.isInitialized) {
            cartTotalAmount = event.totalAmount
            amountText.text = GftCurrencyFormatter.format(cartTotalAmount)
            // Orders show the place-order label. Every other mode gets the fixed "Checkout" text.
            if (cartMode == CustomerActivity.ORDERS) {
                pay.text = appContext.activityContext().fetchString(R.string.place_order)
            } else {
                pay.text = "Checkout"
                if (pay.text == "PAY") pay.text = appContext.activityContext().fetchString(R.string.checkout)
            }
        }
    }

    fun startCheckout(
            amount: Double,
            livePaymentsData: ArrayList<HashMap<String, Any?>> = ArrayList(),
            liveLoyaltyData: ArrayList<HashMap<String, Any?>> = ArrayList()
    ) {
        // A nullable cast, used only to report a failure to the receipts handler in RECEIPTS mode.
        val salesActivity = activity as SalesActivity?
        activity!!.runOnUiThread {
            if (tenderValidations()) {
                if (cartMode == CustomerActivity.RECEIPTS)
                    // In receipts mode the receipts flow is told of the failure so it can react;
                    // other modes just stop.
                    salesActivity!!.getReceiptsHelper().receiptsHandler.onFailure(Throwable("Failure"))
                return@runOnUiThread
            }
            // When the cart fragment's flag is already set, the call does nothing, so repeated
            // calls open the tender only once. The flag is set before the tender screen is
            // invoked.
            if (getShoppingCartFragment().isTenderInitated) return@runOnUiThread
            tenderHelper.setCartMode(cartMode)
            getShoppingCartFragment().isTenderInitated = true
            // The live RRN and loyalty lists are stored on the app context before the tender
            // screen opens, so they are in place when it reads its bundle.
            appContext.updatePaymentsBundleInTender(livePaymentsData, liveLoyaltyData)
            invokeTenderScreen(amount)
        }
    }

    private fun fetchRrnData(completionHandler: CompletionHandler<ArrayList<HashMap<String, Any?>>>) {
        // The hud is shown on the UI thread. The fetch itself starts on the calling thread, and
        // the handler's callbacks dismiss the hud.
        activity!!.runOnUiThread { spinner.setAndShowHud("Please Wait", "Fetching latest Rrn/Cns...") }
        // The cast changes only the static type argument. Generics are erased at run time, so the
        // same handler object is passed on.
        rrnCnService.fetchRrnCnDetails(completionHandler as CompletionHandler<ArrayList<HashMap<String, Any>>>)
    }

    /**
     * Yes calls onSuccess(true) and No calls onFailure. The outstanding amount is formatted into
     * the message.
     */
    private fun shouldProceedForBilling(completionHandler: CompletionHandler<Boolean>, outStandingAmount: Double) {
        activity!!.runOnUiThread {
            MaterialDialog.Builder(context!!)
                    .title(R.string.enable_payment_title)
                    .content(getString(R.string.enable_payment_msg, outStandingAmount))
                    .positiveText(R.string.yes)
                    .positiveColorAttr(R.attr.colorPrimary)
                    .onPositive { _, _ ->
                        completionHandler.onSuccess(true)
                    }
                    .neutralText("No")
                    .neutralColorAttr(R.attr.colorPrimary)
                    .onNeutral { _, _ ->
                        completionHandler.onFailure(Throwable())
                    }
                    .show()
        }
    }

    private fun invokeTenderScreen(amount: Double) {
        // The tender opens for a non-empty cart, or for receipts even when the cart is empty.
        if (!getShoppingCartFragment().isEmptyCart() || cartMode == CustomerActivity.RECEIPTS) {
            // Only the offer discount modes "Percentage" and "Amount" count as an offer discount
            // for the tender screen.
            val isOfferDiscount = (getShoppingCartFragment().cart.offerDiscountMode == "Percentage"
                    || getShoppingCartFragment().cart.offerDiscountMode == "Amount")
            appContext.invokeTenderScreen(amount, isOfferDiscount)
            appContext.activityContext().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun customerValidations(): Boolean {
        val customerViewModel = appContext.activityContext().customerViewModel
        // With the MOB_CUSMU switch on, any bill without a customer is stopped first.
        if (configurationFactory.configForKey("MOB_CUSMU").switchValue()
                && customerViewModel == null) {
            toast.alertToast(fetchString(R.string.customer_selection_is_mandatory))
            return false
        }

        val selfCheckoutMode = AppPreferences.getBoolean(context, "self_checkout_mode", false)

        // In self-checkout mode a customer is always required, and the customer details screen is
        // opened to pick one.
        if (selfCheckoutMode && customerViewModel == null) {
            toast.alertToast(fetchString(R.string.customer_selection_is_mandatory) + " for Self Checkout Mode")
            getShoppingCartFragment().showCustomerDetails()
            return false
        }
        // Under one app-settings flag, totals above 50000 need a customer. Exactly 50000 passes.
        if (appContext.appSettings().isZoho
                && getShoppingCartFragment().cart.totalAmount > 50000
                && customerViewModel == null) {
            toast.alertToast(fetchString(R.string.customer_selection_is_mandatory) + " for bill values greater than ₹50,000")
            getShoppingCartFragment().showCustomerDetails()
            return false
        }

        // The default payment's type is compared with the customer-dependent set. A null default
        // gives "", so this check does not apply.
        val defaultPayment: Payment? = appContext.syncActions().getDefaultPayment()
        val customerDependentPayments = customerDependentPayments()
        val name = defaultPayment?.type ?: ""
        if (customerDependentPayments.containsIgnoreCase(name)) {
            if (customerViewModel == null) {
                toast.alertToast(getString(R.string.customer_selection_is_mandatory_for) + " " + defaultPayment?.name)
                return false
            }
        }

        // The cashier-shift rule, which covers SALES only, needs both a connection and a customer,
        // in that order.
        if (cashierShiftManagementValidation()) {
            if (!appContext.appSettings().isInternetConnected()) {
                toast.errorToast(fetchString(R.string.cashier_shift_management_configuration_not_support_offline))
                return false
            }
            if (customerViewModel == null) {
                toast.alertToast(getString(R.string.customer_selection_is_mandatory_for) + fetchString(R.string.due_bill_payment))
                return false
            }
        }

        // The customer's payment mode decides which groups to drop. An empty message means billing
        // may go on, and those groups are then removed from the tender.
        val paymentsToBeRemovedForCustomer = getPaymentsToBeRemovedForCustomer(getPaymentMode(customerViewModel))

        return if (paymentsToBeRemovedForCustomer.second == "") {
            tenderHelper.removePaymentGroupInTender(paymentsToBeRemovedForCustomer.first)
            true
        } else {
            toast.alertToast(paymentsToBeRemovedForCustomer.second)
            false
        }

    }

    private fun orderValidations(): Boolean {
        // A missing customer blocks the order and opens customer selection. Here true means stop.
        if (appContext.activityContext().customerViewModel == null) {
            toast.infoToast("Customer selection is mandatory to place order")
            getShoppingCartFragment().showCustomerDetails()
            return true
        } else
            return false
    }

    private fun cashierShiftManagementValidation(): Boolean {
        // A blank registerId means no register, so the rule is off. A non-blank one is parsed with
        // toLong, so it must be numeric.
        if (appContext.appSettings().registerId.trim() != "") {
            val registersRepository = appContext.registersRepository()
            val register = registersRepository.getRegisterById(appContext.appSettings().registerId.toLong())
            // True only when the ECSM switch is on, the mode is SALES and the stored register has
            // a non-zero cashierId.
            return (configurationFactory.configForKey("ECSM").switchValue()
                    && cartMode == CustomerActivity.SALES
                    && register != null && register.cashierId != 0)
        }
        return false
    }

    /**
     * Returns the group names to remove and an error message. An empty message means the customer
     * can be billed with the remaining groups.
     */
    private fun getPaymentsToBeRemovedForCustomer(custPaymentMode: String): Pair<Set<String>, String> {
        val customerViewModel = appContext.activityContext().customerViewModel

        return when (custPaymentMode) {
            "ALL" ->
                return Pair(HashSet(), "")

            "CustomerDependentPayments" ->
                return if (tenderHelper.getActivePaymentGroups().none { !customerDependentPayments().containsIgnoreCase(it.name) })
                    Pair(customerDependentPayments(), "Only Customer mandatory payments are mapped to the User. Please select a Customer to bill.")
                else Pair(customerDependentPayments(), "")

            "AllExceptCredit" ->
                return if (tenderHelper.getActivePaymentGroups().all { it.name == "CREDIT SALE" })
                    Pair(hashSetOf("CREDIT SALE"), "Cannot Bill for the Customer ${customerViewModel?.name} as no other tender other than Credit sale is mapped for the logged in user")
                else Pair(hashSetOf("CREDIT SALE"), "")

            else ->
                return if (tenderHelper.getActivePaymentGroups().none { it.name == custPaymentMode })
                    Pair(
                            tenderHelper.getActivePaymentGroups().filter { it.name != custPaymentMode }.map { it.name }.toHashSet(),
                            "Cannot Bill for the Customer ${customerViewModel?.name} as $custPaymentMode tender is not mapped for the logged in user"
                    )
                else Pair(tenderHelper.getActivePaymentGroups().filter { it.name != custPaymentMode }.map { it.name }.toHashSet(), "")
        }
    }

    /**
     * Order matters. The cashier-shift rule wins over the customer's own mode, and a customer with
     * any other mode gets "ALL".
     */
    private fun getPaymentMode(customerViewModel: CustomerViewModel?) = when {
        cashierShiftManagementValidation() -> "DUE BILL"
        // Elvis binds tighter than ==, so a null customer or mode compares "" and falls through. A
        // mode of "CreditOnly" maps to "CREDIT SALE", which keeps only that group.
        customerViewModel?.custPaymentMode ?: "" == "CreditOnly" -> "CREDIT SALE"
        customerViewModel?.custPaymentMode ?: "" == "AllExceptCredit" -> "AllExceptCredit"
        // With no customer, the last branch keeps only groups that do not need a customer.
        customerViewModel != null -> "ALL"
        else -> "CustomerDependentPayments"
    }

    /**
     * A new set on each call, shared by customerValidations and getPaymentsToBeRemovedForCustomer.
     */
    private fun customerDependentPayments(): Set<String> = hashSetOf("CREDIT SALE", "THIRD PARTY FINANCE")

    private fun creditSaleValidation() {
        val customerViewModel = appContext.activityContext().customerViewModel
        val tenderHelper = appContext.tenderHelper()
        // Without a customer, or when credit is not allowed, the credit group is removed. Returns
        // then go straight to the tender, and sales may fetch live RRN data first.
        if (customerViewModel == null || !customerViewModel.isCreditAllowed) {
            tenderHelper.removePaymentGroupInTender(hashSetOf("CREDIT SALE"))
            if (cartMode == CustomerActivity.SALESRETURN) {
                startCheckout(getShoppingCartFragment().cart.totalAmount)
            } else {
                fetchLiveDataAndStartCheckout()
            }
        } else if (cartMode == CustomerActivity.SALESRETURN) {
            startCheckout(getShoppingCartFragment().cart.totalAmount)
        } else {
            // Credit limit and credit days can each be switched off for a user by a user config
            // (DNCONCRLIM, DNTCUSCR). The CRDAYVAL switch has no user override.
            val customerDaysCreditValidation = appContext.configurationFactory().configForKey("CRDAYVAL").switchValue()
            val customerLimitCreditValidation = appContext.configurationFactory().configForKey("CRLIMSEC").switchValue() &&
                    !appContext.configurationFactory().userConfigForKey("DNCONCRLIM").switchValue()
            val customerCreditDaysValidation = appContext.configurationFactory().configForKey("CUSCRSEC").switchValue() &&
                    !appContext.configurationFactory().userConfigForKey("DNTCUSCR").switchValue()
            // With none of the three checks on, the sale proceeds with credit kept.
            if (customerDaysCreditValidation || customerLimitCreditValidation || customerCreditDaysValidation) {
                // Offline, the overdue amount cannot be fetched, so credit is removed and the sale
                // proceeds without it.
                if (!appContext.appSettings().isInternetConnected()) {
                    tenderHelper.removePaymentGroupInTender(hashSetOf("CREDIT SALE"))
                    fetchLiveDataAndStartCheckout()
                } else {
                    // The spinner appears only after the timer's delay, so a quick fetch may never
                    // show it. removeSpinnerQueue cancels it on every exit path below.
                    activity!!.runOnUiThread {
                        val spinnerText = Pair(fetchString(R.string.please_wait), fetchString(R.string.fetching_overdue_amount))
                        ViewUtils.displaySpinnerAfterDelay(timer, appContext.activityContext().nullSafeSpinner, spinnerText)
                    }
                    // A blocking call made on the coroutine thread. A null response drops credit
                    // and goes on with the sale.
                    val response: APIResponse? = appContext.shoppingCartService().fetchCustomerOverDueAmount(customerViewModel)
                    if (response == null) {
                        tenderHelper.removePaymentGroupInTender(hashSetOf("CREDIT SALE"))
                        removeSpinnerQueue()
                        fetchLiveDataAndStartCheckout()
                        return
                    } else {
                        // A positive overdue amount in the first creditInfos entry removes credit.
                        // The flow still continues with the limit and days checks.
                        if ((response.responseMap.get("creditInfos") as ArrayList<HashMap<String, *>>)[0]["overDueAmount"].toString().toDouble() > 0) {
                            tenderHelper.removePaymentGroupInTender(hashSetOf("CREDIT SALE"))
                        }
                    }
                    val map = (response!!.responseMap.get("creditInfos") as ArrayList<HashMap<String, *>>)[0]
                    val custAge = map["custAge"].toString().toDouble()
                    val outStandingAmount = map["outstanding"].toString().toDouble()

                    // True means the limit check has fully handled the sale, either blocked or
                    // started, so nothing else runs.
                    if (validateCustomerCreditLimit(customerLimitCreditValidation, customerViewModel, outStandingAmount)) {
                        removeSpinnerQueue()
                        return
                    }
                    // For this base product name, which is matched case-insensitively, the
                    // credit-days checks are skipped and the sale proceeds.
                    if (appContext.appSettings().baseProductName.equals("TruePOS SaaS 6", true)) {
                        fetchLiveDataAndStartCheckout()
                    } else {
                        try {
                            // Like the limit check, true means the credit-days check has already
                            // blocked or started the sale.
                            if (validateCustomerCreditDays(customerCreditDaysValidation, customerViewModel, custAge, outStandingAmount)) {
                                removeSpinnerQueue()
                                return
                            }
                            // Without CRDAYVAL the sale goes on. With it, the user is asked only
                            // if there is something outstanding and the customer's age is past
                            // their credit days.
                            if (!customerDaysCreditValidation) {
                                fetchLiveDataAndStartCheckout()
                            } else if (outStandingAmount > 0 && customerViewModel.creditDays > 0 && (custAge - customerViewModel.creditDays.toDouble() > 0.0)) {
                                shouldProceedForBilling(object : CompletionHandler<Boolean>() {

                                    override fun onSuccess(shouldProceedBilling: Boolean) {
                                        fetchLiveDataAndStartCheckout()
                                    }

                                    // Choosing No leaves checkout unstarted; the credit group
                                    // stays as it was.
                                    override fun onFailure(throwable: Throwable) {

                                    }
                                }, outStandingAmount)
                            } else {
                                fetchLiveDataAndStartCheckout()
                            }
                        } catch (ex: Exception) {
                            fetchLiveDataAndStartCheckout()
                            ex.printStackTrace()
                        }
                    }
                    // Reached after the days checks or the product-name shortcut, so the delayed
                    // spinner is cancelled whichever path was taken.
                    removeSpinnerQueue()
                }
            } else fetchLiveDataAndStartCheckout()
        }
    }

    private fun validateCustomerCreditLimit(customerLimitCreditValidation: Boolean, customerViewModel: CustomerViewModel, outStandingAmount: Double): Boolean {
        // With the check on, this always returns true. The sale is either blocked or already
        // started, so the caller must stop.
        if (customerLimitCreditValidation) {
            // A zero limit means no limit. Example: limit 10000 with 12000 outstanding blocks,
            // 10000 with 8000 outstanding passes, and 0 with any amount passes.
            if (!(customerViewModel.creditLimit > outStandingAmount || customerViewModel.creditLimit == 0.0)) {
                toast.alertToast("Credit limit is less than outstanding amount")
                removeSpinnerQueue()
                return true
            }
            // The limit passed, so checkout starts here, and the credit-days checks in the caller
            // are skipped.
            fetchLiveDataAndStartCheckout()
            return true
        }
        return false
    }

    /**
     * The credit-days check runs only when the flag passed in is true. When it is false, this
     * returns false and the caller goes on to the overdue-days prompt.
     */
    private fun validateCustomerCreditDays(customerCreditDaysValidation: Boolean, customerViewModel: CustomerViewModel, custAge: Double, outStandingAmount: Double): Boolean {
        // A zero creditDays means no limit. Example: 30 days with custAge 45 blocks, 30 days with
        // custAge 20 passes.
        if (customerCreditDaysValidation) {
            if (!(customerViewModel.creditDays == 0 || customerViewModel.creditDays > custAge)) {
                toast.alertToast("Exceeded customer credit days limit")
                removeSpinnerQueue()
                return true
            }
            // The days check passed, so checkout starts here, and the overdue prompt in the caller
            // is skipped.
            fetchLiveDataAndStartCheckout()
            return true
        }
        return false
    }

    private fun removeSpinnerQueue() {
        // Posted to the UI thread; it cancels a still-pending delayed spinner and dismisses the
        // activity's spinner.
        activity!!.runOnUiThread {
            ViewUtils.removeSpinnerQueue(timer, appContext.activityContext().nullSafeSpinner)
        }
    }

    private fun tenderValidations(): Boolean {
        // Receipts skip the cart checks. An empty cart returns true here without its own message.
        if (cartMode != CustomerActivity.RECEIPTS) {
            when {
                getShoppingCartFragment().isEmptyCart() -> return true
                zeroAndNegativeBillAmountValidation() -> return true
                freeQtyValidation() -> return true
                serialItemMinQuantityValidation() -> return true
            }
        }
        // Stays "" unless one of the checks below sets a message, and only a non-empty message
        // stops checkout.
        var errorMessage: String? = ""
        // A device date outside the financial year blocks billing, and a dialog on the UI thread
        // explains why.
        if (dateMismatchWithServer()) {
            activity!!.runOnUiThread {
                val alertDialog = MaterialDialog.Builder(activity!!)
                        .title(fetchString(R.string.date_mismatch_with_server))
                        .content(fetchString(R.string.tablet_date_mismatch_details))
                        .positiveText(fetchString(R.string.dismiss))
                        .positiveColorRes(R.color.colorPrimaryDark)
                        .show()

                // The buttons are fetched after show() so their caps style can be turned off on
                // the built views.
                val buttonPositive = alertDialog.getActionButton(DialogAction.POSITIVE)
                buttonPositive.setAllCaps(false)
                val buttonNegative = alertDialog.getActionButton(DialogAction.NEGATIVE)
                buttonNegative.setAllCaps(false)
            }
            errorMessage = fetchString(R.string.date_mismatch_with_server)
        } else {
            // No active groups blocks billing and logs the event. Active groups without any
            // payments also block, and the extra payment bundle is reset.
            if (tenderHelper.getActivePaymentGroups().size == 0) {
                val message = "No Payments has been mapped for the logged in User : ${appContext.appSettings().userName}.\n Please Map atleast one payment"
                errorMessage = message
                toast.alertToast(message)
                appContext.firebaseLogs().noPaymentsFound(message)
            } else if (!tenderHelper.hasPayments()) {
                val message = "No Payments has been mapped for the logged in User : ${appContext.appSettings().userName}.\n Please Map atleast one payment"
                errorMessage = message
                toast.alertToast(message)
                tenderHelper.resetExtraPaymentBundle()
            }
        }
        if (errorMessage != "") {
            if (cartMode == CustomerActivity.RECEIPTS)
                // Receipts are told of the failure through the activity's receipts handler. Every
                // mode then stops.
                appContext.activityContext().getReceiptsHelper().receiptsHandler.onFailure(Throwable(errorMessage))
            return true
        }
        return false
    }

    private fun dateMismatchWithServer(): Boolean {

        // Both financial year bounds are stored as strings of the form "yyyy-MM-dd HH:mm:ss", and
        // only their dates are compared.
        val financeStartDate = GftDateTimeFormatter.getDateTimeForString(appContext.organizationsRepository().getFinancialYearStart(), "yyyy-MM-dd HH:mm:ss").toLocalDate()
        val financeEndDate = GftDateTimeFormatter.getDateTimeForString(appContext.organizationsRepository().getFinancialYearEnd(), "yyyy-MM-dd HH:mm:ss").toLocalDate()
        // Both bounds are inclusive, so billing on the first or last day of the year passes.
        return GftDateTimeFormatter.getDateTime().toLocalDate().isBefore(financeStartDate) || GftDateTimeFormatter.getDateTime().toLocalDate().isAfter(financeEndDate)
    }

    private fun zeroAndNegativeBillAmountValidation(): Boolean {
        // The user setting allowing zero billing is looked up by cart mode. Without it a total of
        // zero or less is blocked. With it only a negative total is.
        if (!configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowZeroBillingForUser(cartMode)).switchValue()) {
            if (cartTotalAmount <= 0.0) {
                toast.errorToast(getString(R.string.billing_amount_must_greater_than_zero))
                return true
            }
        } else if (cartTotalAmount < 0.0) {
            toast.errorToast(getString(R.string.billing_amount_is_negative))
            return true
        }
        // A zero bill that got this far is allowed. The tender helper is told to block excess
        // tender for it.
        if (cartTotalAmount == 0.0) tenderHelper.blockExcessTender(true)

        // Even a valid total is stopped if the cart fragment reports a line with a negative
        // amount.
        return (getShoppingCartFragment().isCartHasNegativeAmountItem())
    }

    /**
     * Removes the active groups that receipts do not support, by name.
     */
    fun removePaymentsForReceipts() {
        val paymentGroupList = tenderHelper.getActivePaymentGroups()
        tenderHelper.removePaymentGroupInTender(
            paymentGroupList.paymentsToRemoveForReceipts().map { it.name }.toHashSet())
    }

    /**
     * Removes, by name, the active groups that a sales return does not support.
     */
    private fun removePaymentsForSalesReturn() {
        val paymentGroupList = tenderHelper.getActivePaymentGroups()
        tenderHelper.removePaymentGroupInTender(
            paymentGroupList.paymentsToRemoveForSalesReturn().map { it.name }.toHashSet())
    }

    /**
     * Orders remove every active payment group from the tender.
     */
    private fun removeAllPaymentsForOrder() {
        val paymentGroupList = tenderHelper.getActivePaymentGroups()
        tenderHelper.removePaymentGroupInTender(paymentGroupList.map { it.name }.toHashSet())
    }

    /**
     * Removes the active groups that sales do not support, by name.
     */
    private fun removePaymentsForSales() {
        val paymentGroupList = tenderHelper.getActivePaymentGroups()
        tenderHelper.removePaymentGroupInTender(
            paymentGroupList.paymentsToRemoveForSales().map { it.name }.toHashSet())
    }

    @Throws(SnappydbException::class)
    fun shouldPerformYearEnd(): Boolean {
        // An empty string means no sale has been recorded yet, and then the year-end check never
        // blocks.
        val lastBillDate = keystore.getString("last_sale_server_date")

        if (lastBillDate != "") {
            // The last sale date is stored in the "EEE dd MMM yyyy HH:mm:ss ZZZ" format.
            val lastUsedDate: LocalDate = GftDateTimeFormatter.getDateTimeForString(lastBillDate, "EEE dd MMM yyyy HH:mm:ss ZZZ").toLocalDate()
            // If the financial year end did not change during sync, that end is the year limit.
            val fyBeforeSync: LocalDate = if (keystore.getString("financial_year_end_before_sync") ==
                    keystore.getString("financial_year_end_after_sync"))
                GftDateTimeFormatter.getDateTimeForString(keystore.getString("financial_year_end_before_sync"), "yyyy-MM-dd HH:mm:ss").toLocalDate()
            else {
                // The year end changed during sync and the last sale is already past the old end.
                // The invoice sequence is reset and billing goes on.
                if (lastUsedDate.isAfter(GftDateTimeFormatter.getDateTimeForString(keystore.getString("financial_year_end_before_sync"), "yyyy-MM-dd HH:mm:ss").toLocalDate())) {
                    appContext.appSettings().resetInvoiceSequence()
                    return false
                } else {
                    // Otherwise the new, post-sync year end is the limit for the check below.
                    GftDateTimeFormatter.getDateTimeForString(keystore.getString("financial_year_end_after_sync"), "yyyy-MM-dd HH:mm:ss").toLocalDate()
                }
            }
            // A last sale after the chosen year end resets the invoice sequence and shows the
            // dialog. This runs on the UI thread because the click handler calls it.
            if (lastUsedDate.isAfter(fyBeforeSync)) {
                appContext.appSettings().resetInvoiceSequence()
                MaterialDialog.Builder(activity!!)
                        .title(fetchString(R.string.financial_year_end))
                        .content(fetchString(R.string.financial_year_end_error))
                        .positiveText(fetchString(R.string.dismiss))
                        .positiveColorRes(R.color.colorAccent)
                        .show()
            }
            // Returns the same comparison as the branch above, so the dialog and a true result
            // always go together.
            return lastUsedDate.isAfter(fyBeforeSync)
        }
        return false
    }

    /**
     * Combines the groups unsupported by the cart mode with the groups removed for the current
     * customer. Any mode other than SALES or SALESRETURN uses the receipts list.
     */
    fun getPaymentsToRemoveForCartMode(paymentGroupList: List<PaymentGroup>): List<PaymentGroup> {
        val finalList: ArrayList<PaymentGroup> = arrayListOf()
        finalList.addAll(
                when (cartMode) {
                    CustomerActivity.SALES -> paymentGroupList.paymentsToRemoveForSales()
                    CustomerActivity.SALESRETURN -> paymentGroupList.paymentsToRemoveForSalesReturn()
                    else -> paymentGroupList.paymentsToRemoveForReceipts()
                })
        // Both lists go into an ArrayList, so a group that appears in both is listed twice.
        finalList.addAll(getCustomerPaymentModes())
        return finalList
    }

    private fun getCustomerPaymentModes(): List<PaymentGroup> {
        // Works out, through the customer's payment mode, which active groups would be removed for
        // them. The error message is ignored here.
        val paymentsToBeRemoved: Set<String> = getPaymentsToBeRemovedForCustomer(getPaymentMode(appContext.activityContext().customerViewModel)).first
        return tenderHelper.getActivePaymentGroups().filter {
            paymentsToBeRemoved.containsIgnoreCase(it.name)
        }
    }

    // When only one payment is left for the customer, its name is shown on the pay button.
    private fun checkForCustPaymentMode(customerViewModel: CustomerViewModel?): Boolean {
        val paymentsToBeRemoved = getPaymentsToBeRemovedForCustomer(getPaymentMode(customerViewModel)).first
        // Looks at the groups left after removing the customer's excluded ones.
        tenderHelper.getActivePaymentGroups().filterNot { paymentsToBeRemoved.containsIgnoreCase(it.name) }.apply {
            // Only when exactly one group is left, and that group has exactly one active payment,
            // does the pay label change.
            if (this.size == 1) appContext.paymentsRepository().getActivePaymentsUnderGroup(this[0].name)?.run {
                if (this.size == 1) {
                    pay.text = this[0]?.name
                    // Returns from the whole method, since apply and run are inline. The pay label
                    // now shows that single payment's name.
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val RRN_CN_DETAILS = "rrnCnDetails"
    }
}
