/*
 * Links the ShoppingCart model to the rest of the sales screen. Adding, editing and deleting lines
 * first goes through a stock check chosen by shouldCheckStock and carried out by
 * productValidations; only then is the ShoppingCart changed, after which refreshCart runs.
 * refreshCart recomputes tax and round off, redraws the list and the count, pushes the total to
 * the actions fragment's pay button and asks for the cart to be saved as pending. Screens opened
 * from here report back either through onActivityResult under two request codes or through
 * ProductHolder, which holds the line being edited. Clearing, holding, restoring and paying each
 * replace the cart field with another object, so a reference to the old cart goes stale.
 */
package com.rennero.sellquick.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.clans.fab.FloatingActionMenu
import com.rennero.library.BaseFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.BillDiscount
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.adapters.ShoppingCartAdapter
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.events.RestoreCartHolder
import com.rennero.sellquick.events.UpdatePayButtonEvent
import com.rennero.sellquick.exceptions.CannotHoldCartException
import com.rennero.sellquick.formulas.offer.OfferCalculator
import com.rennero.sellquick.formulas.offer.model.MultipleOffersResult
import com.rennero.sellquick.formulas.offer.model.NextProductResult
import com.rennero.sellquick.mappers.OfferMapper
import com.rennero.sellquick.modals.AutoProductSelectionFragment
import com.rennero.sellquick.modals.DeliveryDetailDialog
import com.rennero.sellquick.modals.OfferSelectionFragment
import com.rennero.sellquick.modals.OrderTypeDialog
import com.rennero.sellquick.modals.PriceLevelFragment
import com.rennero.sellquick.modals.ReturnModeDialog
import com.rennero.sellquick.modals.ShippingAddressActivity
import com.rennero.sellquick.modals.SplitUpActivity
import com.rennero.sellquick.models.PharmacyConstants
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.peripherallibrary.WeightReader
import com.rennero.sellquick.stockvalidator.ProductValidations
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.types.AuditType
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.TaxUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel
import com.polyak.iconswitch.IconSwitch
import java.util.Date

/**
 * The cart of the sales screen: the line list, the customer, doctor and salesman of the bill, the
 * totals passed on to the actions fragment, and the held and pending carts kept in
 * ShoppingCartRepository.
 */
class ShoppingCartFragment : BaseFragment() {

    /**
     * How a product's stock is handled before it enters the cart: checked on the server, checked
     * against local stock, not checked, or refused.
     */
    enum class ValidationResult { CHECK, OFFLINE, NO, BLOCK }

    companion object {
        /**
         * The prefix of the key a held cart is saved under in ShoppingCartRepository; holdCart
         * passes it on to saveCart.
         */
        const val HELD_CART_ID_ = "held_cart_id_"
        /**
         * These two codes route results in onActivityResult. The shipping address request is
         * started from the activity, so its result never arrives here.
         */
        const val ITEM_ACTIONS_REQUEST_CODE = 5700
        const val BILL_DISCOUNT_REQUEST_CODE = 5701

        @JvmStatic
        fun showIntranetAlertForStock(context: Context) {
            AlertDialog.Builder(context)
                .setMessage(R.string.live_stock_needs_internet)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use comes from
     * onCreateView.
     */
    private val appContext: AppContext by lazy { AppContext.instance(requireContext().applicationContext) }

    /**
     * lateinit, so any access before onCreateView throws. The JvmName keeps the property accessors
     * from clashing with the explicit getCart() below.
     */
    @get:JvmName("cartValue") @set:JvmName("cartValue")
    lateinit var cart: ShoppingCart
    /**
     * Renamed for the same reason as cart: the explicit get and set functions below take the plain
     * JVM names.
     */
    @get:JvmName("cartModeValue") @set:JvmName("cartModeValue")
    var cartMode: String = CustomerActivity.SALES
    @get:JvmName("customerViewModelValue") @set:JvmName("customerViewModelValue")
    var customerViewModel: CustomerViewModel? = null
    @get:JvmName("doctorViewModelValue") @set:JvmName("doctorViewModelValue")
    var doctorViewModel: DoctorViewModel? = null
    @get:JvmName("salesmanViewModelValue") @set:JvmName("salesmanViewModelValue")
    var salesmanViewModel: SalesmanViewModel? = null
    var shippingAddressViewModel: ShippingAddressViewModel? = null

    lateinit var toast: CustomToast
    lateinit var fabMenu: FloatingActionMenu
    lateinit var salesPrintHelper: SalesPrintHelper
    val weightReader = WeightReader()
    var offerManagement: OfferCalculator? = null
    var offerConfirmationDialog: MaterialDialog? = null
    /**
     * Replaced with a new empty list whenever clearShoppingCart runs.
     */
    var loyaltyPointsList: ArrayList<HashMap<String, Any?>> = ArrayList()

    /**
     * BillWise until changed. isItemWiseSalesReturn is true only for the ItemWise value, and only
     * in SALESRETURN mode.
     */
    var returnMode: String = ReturnModeDialog.Companion.ReturnMode.BillWise.toString()
    var isReturnWithBill = false
    var isTenderInitated = false
    /**
     * Not stored here: it reads and writes the current cart, so it follows each cart swap.
     */
    var saleReturnDate: Date
        get() = cart.saleReturnDate
        set(value) { cart.saleReturnDate = value }
    /**
     * The setter does more than assign: it also updates the discount percentage and refreshes the
     * cart. The JvmName keeps it apart from setCartBillDiscountPercentage.
     */
    var cartBillDiscountPercentage: Double
        get() = cart.billDiscountPercentage
        @JvmName("updateCartBillDiscountPercentage") set(value) { setCartBillDiscountPercentage(value) }

    var matrixHandler: CompletionHandler<Boolean>? = null
    var billItemHandler: CompletionHandler<Boolean>? = null
    var assemblyKitHandler: CompletionHandler<Boolean>? = null
    var orderToSaleBatchSelectionHandler: CompletionHandler<Int>? = null

    private var cartList: RecyclerView? = null
    private var cartAdapter: ShoppingCartAdapter? = null
    private var totalQuantityText: TextView? = null
    private var emptyCartView: View? = null
    private var cartRecommendations: List<Product> = emptyList()

    /**
     * Returns a new list on each call. Adding to or removing from it does not change the cart,
     * although the line objects are shared.
     */
    val items: List<ShoppingCartLineItem>
        get() = ArrayList(cart.values)
    val customerId: Long
        get() = customerViewModel?.id ?: 0L
    /**
     * True when there is no customer and also for a customer with id 0.
     */
    val isDefaultCustomer: Boolean
        get() = customerViewModel == null || customerViewModel!!.id == 0L
    /**
     * Renamed on the JVM because the isEmptyCart() function below takes that name. This property,
     * that function and isCartEmpty all read the same cart state.
     */
    @get:JvmName("emptyCart")
    val isEmptyCart: Boolean
        get() = cart.isEmpty()
    val isCartEmpty: Boolean
        get() = cart.isEmpty()
    val isItemWiseSalesReturn: Boolean
        get() = cartMode == CustomerActivity.SALESRETURN && returnMode == ReturnModeDialog.Companion.ReturnMode.ItemWise.toString()
    val isItemWiseSalesReturnWithBill: Boolean
        get() = isItemWiseSalesReturn && isReturnWithBill
    val isItemWiseSalesReturnWithoutBill: Boolean
        get() = isItemWiseSalesReturn && !isReturnWithBill

    fun getCart(): ShoppingCart = cart
    fun getCartMode(): String = cartMode
    fun setCartMode(mode: String) { cartMode = mode }
    fun getCustomerViewModel(): CustomerViewModel? = customerViewModel
    fun getDoctorViewModel(): DoctorViewModel? = doctorViewModel
    fun getSalesmanViewModel(): SalesmanViewModel? = salesmanViewModel
    fun isEmptyCart(): Boolean = cart.isEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shopping_cart, container, false)
        toast = CustomToast(requireContext())
        // Each new view starts with a new empty cart, which restorePendingCart may then replace.
        cart = ShoppingCart(appContext)
        fabMenu = view.findViewById(R.id.shopping_cart_fab_menu)
        totalQuantityText = view.findViewById(R.id.shopping_cart_total_quantity)
        emptyCartView = view.findViewById(R.id.shopping_cart_empty_view)
        cartList = view.findViewById(R.id.shopping_cart_list)
        cartAdapter = ShoppingCartAdapter(this)
        cartList!!.layoutManager = LinearLayoutManager(requireContext())
        cartList!!.adapter = cartAdapter
        view.findViewById<View>(R.id.shopping_cart_hold).setOnClickListener { holdCart() }
        view.findViewById<View>(R.id.shopping_cart_customer_name).setOnClickListener { appContext.activityContext().showCustomerSelection(cartMode) }
        initializeFabMenu(view)
        offerInitialization()
        // Runs last, once the adapter and views exist, because a restore calls refreshCart, which
        // draws into them.
        restorePendingCart()
        return view
    }

    /**
     * The cart's menu: bill discount and the tax split-up of the cart, the price level, order type,
     * delivery details and shipping address of the bill (the address comes back to SalesActivity
     * under its request code), and the bill's salesman through the salesman selection.
     */
    private fun initializeFabMenu(view: View) {
        val fragmentManager = requireActivity().fragmentManager
        // Click handlers are a map from view id to action. Each id must exist in the layout, or
        // findViewById returns null and setting the listener fails.
        mapOf<Int, () -> Unit>(
            R.id.cart_bill_discount to { showBillDiscount() },
            R.id.cart_split_up to {
                startActivity(Intent(requireContext(), SplitUpActivity::class.java)
                    .putExtra("splitUpMode", "Tax").putExtra("splitUp", cart.taxSplitUp()))
            },
            R.id.cart_price_level to { PriceLevelFragment().show(fragmentManager, "priceLevel") },
            R.id.cart_order_type to { OrderTypeDialog.showDialog(fragmentManager, cart.orderType) },
            R.id.cart_delivery_detail to {
                // the dialog preselects the cart's delivery type, else the first one
                val deliveryType = cart.deliveryType.takeIf { it != 0L }
                    ?: appContext.deliveryRepository().findDeliveryTypes().firstOrNull()?.id
                // When the cart has no delivery type and the repository lists none, nothing opens.
                if (deliveryType != null) DeliveryDetailDialog.showDialog(fragmentManager, deliveryType)
            },
            R.id.cart_shipping_address to {
                // Started from the activity, so the result goes to the activity's onActivityResult
                // and not to this fragment's.
                requireActivity().startActivityForResult(Intent(requireContext(), ShippingAddressActivity::class.java)
                    .putExtra("customerId", customerId), ShippingAddressActivity.DELIVERY_ADDRESS_ACTIVITY_CODE)
            },
            R.id.cart_salesman to { appContext.activityContext().showCustomerSelection("selectSalesman") }
        ).forEach { (id, action) -> view.findViewById<View>(id).setOnClickListener { action() } }
    }

    /** Opens the bill discount with the cart's discount in the mode last chosen and the limits of the configuration. */
    private fun showBillDiscount() {
        val configurations = appContext.configurationFactory()
        // The switch's last position picks the mode: LEFT means Percentage, and anything else
        // means Amount.
        val mode = if (BillDiscount.lastSelectedMode == IconSwitch.Checked.LEFT) "Percentage" else "Amount"
        // The current bill discount is added back. For example, a 900 total after a 100 discount
        // gives 1000, so the new discount is judged against the undiscounted bill.
        val billAmount = cart.getTotalAmountWithoutRoundOff() + cart.totalBillDiscountAmount
        val intent = Intent(requireContext(), BillDiscount::class.java)
            .putExtra("discountValue", cart.getSelectedDiscountValue(mode))
            .putExtra("billAmount", billAmount)
            .putExtra("MaxBillDiscountAmount", billAmount)
            .putExtra("MAXBD", GeneralUtils.safeDouble(configurations.configForKey("MAXBD").dataValue()))
            .putExtra("MX_BDISA", GeneralUtils.safeDouble(configurations.configForKey("MX_BDISA").dataValue()))
            .putExtra("MBDPUSR", GeneralUtils.safeDouble(configurations.userConfigForKey("MBDPUSR").dataValue()))
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under BILL_DISCOUNT_REQUEST_CODE.
        startActivityForResult(intent, BILL_DISCOUNT_REQUEST_CODE)
    }

    /**
     * Same product, same price and same batch on one line: the quantity is added to that line.
     * Any other product opens a new line. A product whose tax type differs from the cart's is
     * refused, as one bill carries one tax type.
     */
    fun itemAdded(productSku: ProductSKU, searchDetail: SearchDetail, forceNewLine: Boolean) {
        // An empty cart, or a product with no tax type, passes this check.
        if (cart.isNotEmpty() && productSku.taxType != null && productSku.taxType != cart.getTaxType()) {
            toast.alertToast(getString(R.string.cart_tax_type_mismatch))
            return
        }
        // forceNewLine skips matching altogether; otherwise the first line that sameLine accepts
        // is reused.
        val existing = if (forceNewLine) null else cart.values.firstOrNull { sameLine(it.productSku, productSku) }
        val lineSku = existing?.productSku ?: productSku
        // Stock is checked for the merged quantity on the existing line's SKU. For example, 2
        // already in the cart plus 3 scanned asks for 5.
        val quantity = if (existing != null) existing.productSku.quantity + productSku.quantity else productSku.quantity
        // The line's stock is reserved as a line edit reserves it; a refusal leaves the cart as it was.
        val mode = shouldCheckStock(lineSku.preparationStatus, lineSku.isAllowNegativeStock, "ReserveStock",
                appContext.productsRepository().isOpenItem(lineSku), lineSku.isInventoryTracking)
        // BLOCK stops here with the offline alert, and the cart is not touched.
        if (mode == ValidationResult.BLOCK) return showIntranetAlertForStock(requireContext())
        appContext.productValidations().reserveStockBasedOnMode(mode, lineSku, quantity, object : CompletionHandler<ProductSKU>() {
            override fun onSuccess(reserved: ProductSKU) {
                // A merge sets the summed quantity on the existing line by its cart key; otherwise
                // a new line is built from the added SKU.
                if (existing != null) {
                    cart.updateQuantity(existing.cartItemKey, quantity)
                } else {
                    cart.addItem(ShoppingCartLineItem(productSku, cart.getItemCount(), searchDetail))
                }
                refreshCart()
            }

            override fun onFailure(throwable: Throwable) {
                // A failure without a message shows nothing.
                throwable.message?.let { toast.alertToast(it) }
            }
        }, searchDetail.isBarcodeScan(), null)
    }

    /** Deletes one cart line: its deletion is audited and its reserved stock released. */
    fun deleteLine(lineItem: ShoppingCartLineItem) {
        val sku = lineItem.productSku
        // Audited before anything is removed, so the log still receives the whole line.
        appContext.auditService().logProductDeleted(lineItem, customerViewModel, AuditType.DELETE)
        // The live stock mode decides where reserved stock is released: on the server, keyed by
        // the cart uuid and the line key, or in the local stock.
        if (appContext.productValidations().getLiveStockMode() == ProductValidations.ONLINE_STOCK_MODE) {
            appContext.liveStockService().releaseStockForItem(sku, cart.cartUuid, lineItem.cartItemKey.toInt(), released())
        } else {
            appContext.offlineStockValidations().releaseOfflineStockForItem(sku, released())
        }
        // The line is removed without waiting for the release handler; a failed release only shows
        // a toast.
        cart.remove(lineItem.cartItemKey.toInt())
        // an emptied cart drops its totals too
        if (cart.isEmpty()) cart.clear()
        refreshCart()
    }

    /**
     * The handler for stock releases ignores success and shows a failure that has a message as a
     * toast.
     */
    private fun <T> released() = object : CompletionHandler<T>() {
        override fun onSuccess(result: T) {}
        override fun onFailure(throwable: Throwable) {
            throwable.message?.let { toast.alertToast(it) }
        }
    }

    private fun sameLine(inCart: ProductSKU, added: ProductSKU): Boolean {
        // Lines merge only when the product, SKU number and price all match and neither side is
        // serialized. For example, the same product at another price opens a new line.
        return inCart.productId == added.productId && inCart.skuNo == added.skuNo && inCart.price == added.price
                && !inCart.isSerialized && !added.isSerialized
    }

    /** Recomputes tax, offers, round off and totals and redraws the list and the pay button. */
    fun refreshCart() {
        // Tax runs first and round off after it, and only on a non-empty cart; an empty cart skips
        // both.
        taxCalculation()
        if (cart.isNotEmpty()) cart.calculateRoundOff()
        updateCartProductCount(cart.getTotalQuantity())
        cartAdapter?.notifyDataSetChanged()
        emptyCartView?.visibility = if (cart.isEmpty()) View.VISIBLE else View.GONE
        // The pay button gets cart.totalAmount after the steps above have run.
        appContext.activityContext().shoppingCartActionsFragment.updatePayButton(UpdatePayButtonEvent(cart.totalAmount))
        // Every refresh also asks the activity's cart transaction wrapper to save the pending
        // cart.
        appContext.activityContext().cartTransactionWrapper.savePendingCart()
    }

    /** Opens the line's actions (quantity, rate, discount, salesman, meters) on the line held in ProductHolder. */
    fun showItemActions(lineItem: ShoppingCartLineItem) {
        // The line is passed through the ProductHolder singleton, not the intent. onActivityResult
        // reads it back from there, so it must not be replaced before the result arrives.
        ProductHolder.instance().cartLineItem = lineItem
        val intent = Intent(requireContext(), ItemActionsActivity::class.java)
        intent.putExtra("cartSize", cart.size)
        intent.putExtra("maxSrQuantity", 0.0)
        intent.putExtra("cartMode", cartMode)
        intent.putExtra("priceLevelId", cart.priceLevelId)
        startActivityForResult(intent, ITEM_ACTIONS_REQUEST_CODE)
    }

    /**
     * The line's actions are done: its quantity, rate, meters and salesman go to the line, and the
     * totals follow. A bill discount replaces the cart's one in the mode it was entered in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The old bill discount is removed first, and the new value then goes to the percentage or
        // the amount according to the returned mode. A missing mode counts as Percentage, and a
        // value of 0 sets the mode to Nil.
        if (requestCode == BILL_DISCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val mode = data.getStringExtra("discountMode") ?: "Percentage"
            val discount = data.getDoubleExtra("discountValue", 0.0)
            cart.removeBillDiscount()
            if (mode == "Percentage") cart.billDiscountPercentage = discount else cart.billDiscountAmount = discount
            cart.billDiscountMode = if (discount == 0.0) "Nil" else mode
            refreshCart()
        }
        // Anything other than a successful item actions result with data ends here, so a cancel
        // leaves the line unchanged.
        if (requestCode != ITEM_ACTIONS_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return
        // With no line in ProductHolder, there is nothing to update.
        val lineItem = ProductHolder.instance().cartLineItem ?: return
        val productSku = lineItem.productSku
        val rate = data.getDoubleExtra("changed_selling_rate", 0.0)
        // A rate of 0 or less, or a missing rate, keeps the current price; for example, 0.0 leaves
        // editedPrice as it was.
        if (rate > 0.0) productSku.editedPrice = rate
        // Missing meters or quantity extras keep the current values, since the current values are
        // passed as the defaults.
        productSku.meters = data.getDoubleExtra("METERS", productSku.meters)
        // The salesman is always replaced: a missing extra sets it to null.
        productSku.salesManViewModel = data.getSerializableExtra("salesmanViewModel") as SalesmanViewModel?
        cart.updateQuantity(lineItem.cartItemKey, data.getDoubleExtra("quantity", lineItem.quantity))
        refreshCart()
    }

    fun taxCalculation() {
        try {
            // Any exception from tax calculation is reported and swallowed, so the calling refresh
            // carries on.
            if (cart.isNotEmpty()) TaxUtils.calculateTaxForSku(this, appContext.taxCalculator())
        } catch (e: Exception) {
            e.postAndPrintStackTrace()
        }
    }

    /** Sets the quantity of the line that the offer mapper put on ProductHolder. */
    fun updateCartItemQuantity(quantity: Double) {
        // Only the list is redrawn here; the totals are not recomputed.
        val lineItem = ProductHolder.instance().cartLineItem ?: return
        cart.updateQuantity(lineItem.cartItemKey, quantity)
        cartAdapter?.notifyDataSetChanged()
    }

    fun refreshTaxValuesForCart(showCart: Boolean) {
        refreshCart()
        // Position 0 is the first line.
        if (showCart) cartList?.scrollToPosition(0)
    }

    fun refreshSalesDetails() = refreshCart()

    fun onSyncComplete() {
        offerInitialization()
        refreshCart()
    }

    fun offerInitialization() {
        // Rebuilt from the offers stored in Realm; onSyncComplete calls this so that synced offers
        // take effect.
        offerManagement = OfferCalculator(OfferMapper().offerMapper(appContext.offersRepository().fetchOffersFromRealm()).toMutableList())
    }

    /**
     * Applies the offers of the cart at the given total through offerManagement. Returns true when
     * an offer choice is pending (the offer or next-product dialog is shown and calls back here),
     * false when the cart can go on. A choice made from checkout goes on to checkout.
     */
    fun calculateOfferWithTax(multipleOfferResults: List<Any?>, nextProductsResult: List<Any?>, isAllOffers: Boolean,
                              totalAmount: Double, applyTax: Boolean, fromCheckout: Boolean): Boolean {
        // With no calculator or an empty cart, no offer dialog is pending.
        val calculator = offerManagement ?: return false
        if (cart.isEmpty()) return false
        // When applyTax is set, tax is recomputed on the lines before the offers are calculated.
        if (applyTax) taxCalculation()
        val offerMapper = OfferMapper()
        // The passed lists are filtered to the expected result types, so any other elements are
        // dropped without notice.
        val result = calculator.calculate(offerMapper.offerProductMapper(cart.values).toMutableList(), isAllOffers, totalAmount,
                multipleOfferResults.filterIsInstance<MultipleOffersResult>().toMutableList(),
                nextProductsResult.filterIsInstance<NextProductResult>().toMutableList(), cart.offerAppliedIds, customerViewModel)
        // Only the first multiple-offer choice is shown per call; any remaining choices come up on
        // later calls.
        if (result.multipleOfferList.isNotEmpty()) {
            OfferSelectionFragment.instance(result.multipleOfferList.first(), isAllOffers, fromCheckout).show(requireActivity().fragmentManager, "offerSelection")
            return true
        }
        // Product choices are offered only when no offer choice is pending.
        if (result.autoProductCodeList.isNotEmpty()) {
            AutoProductSelectionFragment.instance(ArrayList(result.autoProductCodeList), totalAmount, isAllOffers).show(requireActivity().fragmentManager, "autoProductSelection")
            return true
        }
        // The results reach the lines only when no dialog was opened. The last argument is true
        // when SQ_DACDISC is switched off.
        offerMapper.updateOfferDetailsForSku(cart, result, appContext, !appContext.configurationFactory().configForKey("SQ_DACDISC").switchValue())
        cart.isOfferApplied = appContext.productsRepository().isProductListHasAnyOffers(result)
        refreshCart()
        // Checkout resumes only when this call carried choices from the dialogs; a plain call from
        // checkout just returns false.
        if (fromCheckout && multipleOfferResults.isNotEmpty()) appContext.activityContext().shoppingCartActionsFragment.performValidationAndCheckout()
        return false
    }

    fun applyPriceLevel(priceLevelId: Int, reason: String) {
        cart.priceLevelId = priceLevelId.toLong()
        refreshCart()
    }

    fun setCartBillDiscountPercentage(percentage: Double) {
        // The percentage is set and then the discount percentage is updated; refreshCart then
        // recomputes the totals.
        cart.billDiscountPercentage = percentage
        cart.updateDiscountPercentage()
        refreshCart()
    }

    /**
     * Decides the stock handling of a product: no check for open items, items that may go
     * negative or are not tracked, and for orders when the order setting needs none; the server
     * when live stock in internet mode is on (refused when offline); the local stock otherwise.
     */
    fun shouldCheckStock(preparationStatus: String?, allowNegativeStock: Boolean, billPreparationStatus: String,
                         isOpenItem: Boolean, isInventoryTracking: Boolean): ValidationResult {
        // The order of checks matters: an exempt item never reaches the mode checks. For example,
        // an untracked item returns NO even when offline.
        if (isOpenItem || allowNegativeStock || !isInventoryTracking) return ValidationResult.NO
        // The order rule applies only in ORDERS mode, and it compares the lov text ignoring case.
        if (cartMode == CustomerActivity.ORDERS &&
            appContext.configurationFactory().configForKey("SOSTKVAL").lovValue().equals("Stock Validation Not Required", true)) {
            return ValidationResult.NO
        }
        if (appContext.appSettings().getBooleanPreference("is_livestock_in_internet_mode")) {
            // In live stock mode a connection is needed: connected gives CHECK, and offline gives
            // BLOCK.
            return if (appContext.appSettings().isInternetConnected()) ValidationResult.CHECK else ValidationResult.BLOCK
        }
        // Without live stock mode, the local stock is checked.
        return ValidationResult.OFFLINE
    }

    fun shouldGetWeightFromScale(productSku: ProductSKU, searchDetail: SearchDetail): Boolean {
        // A weighable item found by search asks the scale, but the same item scanned from a
        // barcode does not.
        return productSku.isWeighable && !searchDetail.isBarcodeScan()
    }

    fun cartHasItems(): Boolean = cart.isNotEmpty()

    /**
     * This counts the default customer as a header; the next function does not.
     */
    fun cartHasHeaders(): Boolean = customerViewModel != null || doctorViewModel != null || salesmanViewModel != null

    fun cartHasHeadersWithoutDefaultCustomer(): Boolean = (customerViewModel != null && !isDefaultCustomer) ||
            doctorViewModel != null || salesmanViewModel != null

    /**
     * Any line amount below zero, such as -50, makes this true.
     */
    fun isCartHasNegativeAmountItem(): Boolean = cart.values.any { it.productSku.lineItemAmount < 0 }

    /**
     * A manual bill return is a sales return whose manual bill number is an empty string.
     */
    fun isManualBillReturnMode(): Boolean = cartMode == CustomerActivity.SALESRETURN && cart.manualBillNo == ""

    /**
     * True when the cart holds no SCHEDULED or SCHEDULEDH1 items, or when a doctor is set.
     */
    fun isValidForScheduledDrug(): Boolean = !cart.values.any { it.productSku.medicalItemType == PharmacyConstants.SCHEDULED || it.productSku.medicalItemType == PharmacyConstants.SCHEDULEDH1 } || doctorViewModel != null

    /**
     * True when the cart holds no NOTIFIABLE item, or when any customer is set, including the
     * default one.
     */
    fun isValidForNotifiableDrug(): Boolean = !cart.values.any { it.productSku.medicalItemType == PharmacyConstants.NOTIFIABLE } || customerViewModel != null

    fun updateCartProductCount(count: Int) {
        totalQuantityText?.text = count.toString()
        // The bottom menu is updated only while the fragment is attached to an activity.
        if (activity != null) appContext.activityContext().setTotalQuantityInBottomMenu(count)
    }

    fun changeCartMode(mode: String) {
        // Switching to the same mode keeps the cart; a real switch clears it first, which releases
        // its stock.
        if (mode == cartMode) return
        clearCart()
        cartMode = mode
    }

    fun addCustomerDetails(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?, callerTag: String?) {
        // Passing null as the shipping address drops any address that was set before.
        updateCartWithCustomerDetails(customer, doctor, salesman, null)
    }

    fun updateCartWithCustomerDetails(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?,
                                      shippingAddress: ShippingAddressViewModel?) {
        customerViewModel = customer
        doctorViewModel = doctor
        salesmanViewModel = salesman
        shippingAddressViewModel = shippingAddress
        showCustomerDetails()
        refreshCart()
    }

    fun removeCustomerDetailsFromCart() {
        customerViewModel = null
        doctorViewModel = null
        salesmanViewModel = null
        shippingAddressViewModel = null
        showCustomerDetails()
        refreshCart()
    }

    /** The bill's headers on the customer line: customer, doctor, salesman, shipping address and delivery type. */
    fun showCustomerDetails() {
        // The delivery type name is shown only on delivery bills, and only when its id is found
        // among the delivery types.
        val deliveryType = if (cart.isDeliveryBill) appContext.deliveryRepository().findDeliveryTypes().firstOrNull { it.id == cart.deliveryType } else null
        // Blank parts are dropped and the rest are joined with commas; for example, a customer and
        // a salesman alone give their two names with one comma. Before the view exists, nothing is
        // set.
        view?.findViewById<TextView>(R.id.shopping_cart_customer_name)?.text = listOfNotNull(customerViewModel?.name, doctorViewModel?.name,
            salesmanViewModel?.repName, shippingAddressViewModel?.address, deliveryType?.deliveryType).filter { it.isNotBlank() }.joinToString(", ")
    }

    fun showCustomerDetailsIfRequired() {
        if (cartHasHeaders()) showCustomerDetails()
    }

    fun showCustomerSelectionModal(callerTag: String, handler: com.rennero.synclibrary.service.CompletionHandler<CustomerViewModel>) {
        // The handler is registered before the selection opens, so the choice reaches it.
        appContext.activityContext().initializeCustomerSelectionHandler(handler)
        appContext.activityContext().showCustomerSelection(callerTag)
    }

    fun refreshDeliveryDetail() = showCustomerDetails()

    /** Empties the cart and its headers; the cleared lines are audited and their reserved stock released first. */
    fun clearCart() {
        // The audit and the stock release run on the old cart before clearShoppingCart replaces it
        // and its lines are dropped.
        if (cart.isNotEmpty()) appContext.auditService().logProductsCleared(ArrayList(cart.values), customerViewModel, AuditType.CLEAR)
        if (cart.isNotEmpty()) appContext.productValidations().releaseStockFromCart(appContext.productValidations().getLiveStockMode(), cart)
        clearShoppingCart()
        refreshCart()
    }

    fun clearShoppingCart() {
        // A new cart object replaces the old one. Stock is not released here; clearCart does that
        // first.
        cart = ShoppingCart(appContext)
        removeCustomerDetailsFromCart()
        isTenderInitated = false
        loyaltyPointsList = ArrayList()
    }

    fun resetToDefaults() {
        cartMode = CustomerActivity.SALES
        returnMode = ReturnModeDialog.Companion.ReturnMode.BillWise.toString()
        isReturnWithBill = false
    }

    /**
     * Holds the cart: it is stored under a held cart key with its headers, and the screen gets an
     * empty cart. An empty cart cannot be held.
     */
    fun holdCart() {
        if (cart.isEmpty()) {
            toast.alertToast(getString(R.string.cart_is_empty))
            return
        }
        try {
            // The cart is saved before it is cleared, so if saving throws CannotHoldCartException
            // the cart stays on screen.
            saveCart(HELD_CART_ID_)
            clearShoppingCart()
            refreshCart()
            appContext.activityContext().cartSaved()
        } catch (e: CannotHoldCartException) {
            toast.alertToast(e.message)
        }
    }

    private fun saveCart(keyPrefix: String) {
        // The repository gets a copy of the lines, the cart itself, its uuid, its headers and its
        // mode, under the key prefix.
        appContext.shoppingCartRepository().save(ArrayList(cart.values), customerViewModel, doctorViewModel, salesmanViewModel,
            keyPrefix, cart.cartUuid, cart, cartMode)
    }

    /** Brings a held cart back in place of the current one and deletes it from the held carts. */
    fun restoreHeldCart(restoreCarts: RestoreCartHolder) {
        // The held cart object itself becomes the current cart; its stock is not reserved again
        // here.
        cart = restoreCarts.cart
        cart.isFromHeldCart = true
        customerViewModel = restoreCarts.customer
        doctorViewModel = restoreCarts.doctor
        salesmanViewModel = restoreCarts.salesman
        appContext.shoppingCartRepository().delete(restoreCarts.key)
        appContext.activityContext().cartRemoved()
        showCustomerDetails()
        refreshCart()
    }

    /** Keeps the cart as the pending cart, so it comes back after the app restarts. */
    fun savePendingCartWithoutClearCart(keyPrefix: String) {
        try {
            // Pending carts are cleared first, so an empty cart leaves no pending cart at all.
            appContext.shoppingCartRepository().clearPendingCarts()
            if (cart.isNotEmpty()) saveCart(keyPrefix)
        } catch (e: Exception) {
            e.postAndPrintStackTrace()
        }
    }

    fun clearPendingCartIfPresent() {
        if (appContext.shoppingCartRepository().hasPendingCarts()) appContext.shoppingCartRepository().clearPendingCarts()
    }

    private fun restorePendingCart() {
        val repository = appContext.shoppingCartRepository()
        if (!repository.hasPendingCarts()) return
        // The pending cart is cleared right after it is read; the restore's own refreshCart then
        // asks for the cart to be saved again.
        val pending = repository.pendingCart()
        repository.clearPendingCarts()
        // A pending record without a shopppingCart restores nothing.
        if (pending.shopppingCart != null) {
            restoreHeldCart(RestoreCartHolder(pending, appContext))
            // restoreHeldCart marks the cart as coming from a held cart, but a pending cart is not
            // one, so the flag is reset.
            cart.isFromHeldCart = false
        }
    }

    /**
     * The tender is done: the sale is saved and posted, the cart is cleared, the bill is printed
     * and the caller gets the invoice number.
     */
    fun paymentMade(paymentMadeEvent: PaymentMadeEvent, paymentCompletionHandler: CompletionHandler<String>) {
        try {
            val salesService = appContext.salesService()
            // The sale is saved first: if saving throws, the cart is kept and the caller gets
            // onFailure.
            val sale: Sale = salesService.save(cart, paymentMadeEvent)
            // The cart is cleared before printing, so a print failure cannot leave a paid cart on
            // screen.
            clearShoppingCart()
            refreshCart()
            // Print errors are reported but do not fail the payment, and the caller still gets the
            // invoice number.
            try {
                printBill(sale, paymentMadeEvent)
            } catch (e: Exception) {
                e.postAndPrintStackTrace()
            }
            paymentCompletionHandler.onSuccess(sale.invoiceNo.toString())
        } catch (e: Exception) {
            e.postAndPrintStackTrace()
            paymentCompletionHandler.onFailure(e)
        }
    }

    /**
     * Prints the paid bill as the print settings' Print Type says: the bill template (Sellquick
     * Print) or the designed print of the sale's print profile (POS Print); either is mailed when
     * e-mail invoice is on. A tender that opens the drawer (cash) opens it: with the bill template's
     * print, or on its own beside the designed print.
     */
    private fun printBill(sale: Sale, paymentMadeEvent: PaymentMadeEvent) {
        val printHelper = appContext.salesPrintHelper().setPrintObject(sale)
        // The drawer opens if any tender in the payment split has openCashDrawer set.
        val openCashDrawer = paymentMadeEvent.paymentSplit.keys.any { it.payment.openCashDrawer }
        if (printHelper.isPrintTypeSellQuick) {
            printHelper.printAndOpenDrawer("PRINT", appContext.emailInvoiceService().isEmailInvoiceEnabled(), openCashDrawer)
        } else {
            printHelper.openPosPrint("PRINT", ReprintFragment.SALES)
            // On this path the activity opens the drawer, apart from the print.
            if (openCashDrawer) appContext.activityContext().openCashDrawer()
        }
    }

    fun logSinglePayment(currentPayment: PaymentWrapper, paymentResponse: PaymentResponse, paymentGroupId: Long) {
        appContext.completedPaymentsRepository().save(CompletedPayment(currentPayment, paymentResponse, paymentGroupId))
    }

    fun mailInvoiceIfEnabled(email: String?, invoiceNo: Int) {
        // A null or empty address sends nothing.
        if (!email.isNullOrEmpty()) {
            appContext.emailInvoiceService().mailInvoice(email, invoiceNo.toLong())
        }
    }

    fun manualBillReturn() {
        appContext.activityContext().startManualBillDialog()
    }

    fun showManualBatchSelectionDialog(searchDetail: SearchDetail, productSku: ProductSKU) {
        appContext.productCollectionHelper().showSKUSelectionModal(productSku.product, searchDetail)
    }

    fun invokeBatchSelectionForOrders(product: Product) {
        appContext.productCollectionHelper().showSKUSelectionModal(product, SearchDetail())
    }

    fun fetchCartRecommendations() {
        // Ids that findItemById cannot resolve are dropped.
        cartRecommendations = cart.getCartProducts().mapNotNull { appContext.productsRepository().findItemById(it, false) }
    }

    fun clearCartRecommendations() {
        cartRecommendations = emptyList()
    }

    fun closeFabMenu() {
        // The isInitialized check lets this run before onCreateView without throwing.
        if (::fabMenu.isInitialized && fabMenu.isOpened) fabMenu.close(true)
    }

    fun initializeSlideView(view: View?) {}

    fun setSliderPanelHeight() {}

    fun resetSliderPanel() {}

    fun initialiseWebView() {}
}
