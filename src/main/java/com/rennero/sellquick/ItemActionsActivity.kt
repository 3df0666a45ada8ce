/*
 * Runs a floating dialog for editing one shopping-cart line: quantity, rate, item discount,
 * packing conversion, salesman, free quantity, meters and remarks. initialize reads the line item
 * from the ProductHolder singleton and the intent extras, then calls one initializer per section.
 * Listeners on the quantity, price and discount fields keep recomputing the discount cap and its
 * input filters. On done, runValidations checks quantity and salesman, reserves stock through
 * productValidations, runs the field checks, writes the edits into productSku and returns
 * quantity, rate, meters and salesman in the result intent. Discount authentication state lives in
 * AuthenticationFragment.authenticationStateMap, which finish resets, and the top-level extension
 * functions parse and step the numeric EditText values.
 */
package com.rennero.sellquick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.cielyang.android.clearableedittext.ClearableEditText
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.Constants
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.models.isChild
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.tenderlibrary.DynamicLineItemActivity
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.utils.DecimalDigitsInputFilter
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.InputFilterMinMax
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.SellQuickFormatter
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.sellquick.utils.roundedString
import com.rennero.sellquick.utils.TaxCalculator
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.peripherallibrary.WeightReader
import com.polyak.iconswitch.IconSwitch
import java.io.Serializable
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.math.min
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.textChangedListener
import android.content.Context
import android.text.SpannableStringBuilder
import com.afollestad.materialdialogs.DialogAction
import com.rennero.sellquick.services.LiveStockService
import com.rennero.sellquick.services.jsonMapper
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ModalInteractionListener so that a ProductsListFragment shown in CONVERSION mode can
 * hand the chosen ConversionMapping back through onModalInteraction.
 */
class ItemActionsActivity : BaseActivity(), ProductsListFragment.ModalInteractionListener {

    /**
     * Taken from the cart line item in initialize; applyItemActionsChanges writes the accepted
     * edits into this object.
     */
    internal lateinit var productSku: ProductSKU
    private lateinit var searchDetail: SearchDetail
    private var decimalMode: Boolean = false
    /**
     * Upper bound on the quantity. Order-to-bill items take it from their order values, other
     * items from the "maxSrQuantity" extra; validateMaxQty treats 0.0 as no limit.
     */
    private var maxQty: Double? = 0.0
    private lateinit var toast: CustomToast
    private lateinit var appContext: AppContext
    /**
     * Comes from the intent and selects per-mode configuration keys; several calls force-unwrap
     * it, so callers must supply "cartMode".
     */
    private var cartMode: String? = null
    /**
     * Any non-zero price level makes shouldRateEdit false and lets rateEditDisabledForPriceLevel
     * explain why.
     */
    private var priceLevelId: Long = 0
    private lateinit var shoppingCartFragment: ShoppingCartFragment
    private lateinit var configurationFactory: ConfigurationFactory
    private lateinit var lineItem: ShoppingCartLineItem
    /**
     * passedItemDiscountValidations sets this and applyItemActionsChanges reads it, so the
     * discount check must run before changes are applied.
     */
    private var enteredItemDiscountValue: Double = 0.0
    private var cartSize: Int = 0
    private lateinit var weightReader: WeightReader
    private lateinit var productsRepository: ProductsRepository
    /**
     * The packing chosen on this screen. It goes into productSku only on save, and until then it
     * scales the rate limits and the reserved stock.
     */
    private var selectedConversionMapping: ConversionMapping? = null
    /**
     * Text summary and line breakdown of the meter entry; the calculator result or a hand-typed
     * value replaces both.
     */
    internal var meterDetails = ""
    internal var meterCalculation = HashSet<DynamicLineItemModel>()

    /**
     * Loaded from the SQ_DACDISC switch. While it is true and the cart already carries a bill
     * discount, the item discount section is replaced by a notice.
     */
    private var blockBillDiscountBasedOnItemDiscount = true
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH delivers them here as ACTION_OUTSIDE, which dispatchTouchEvent
        // ignores.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // The theme is set before setContentView so that the layout inflates with the dialog
        // theme.
        setTheme(AppSettings.dialogNoTitleTheme)
        setContentView(R.layout.activity_item_actions)
        if (!AppSettings.isPortrait) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // initialize can call finish for fuel products; setScreenSize still runs on the finishing
        // window.
        initialize()
        setScreenSize()
    }

    /**
     * Portrait uses full width and match-parent height. Landscape uses 35% of the width and 60% of
     * the height, so a 1920x1080 screen gives 672x648.
     */
    private fun setScreenSize() {
        val width = if (AppSettings.isPortrait) 1.0 else .35
        val height = if (AppSettings.isPortrait) ViewGroup.LayoutParams.MATCH_PARENT else (resources.displayMetrics.heightPixels * .60).toInt()
        window.setLayout((resources.displayMetrics.widthPixels * width).toInt(), height)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Any call to finish, from done or cancel, clears the automatic-open flag, sets AIDISC back to
     * true and drops MAXDISC, so a cap raised by authentication does not carry into the next item.
     */
    override fun finish() {
        invokedAutomatically = false
        AuthenticationFragment.authenticationStateMap["AIDISC"] = true
        AuthenticationFragment.authenticationStateMap.remove("MAXDISC")
        super.finish()
    }

    private fun initialize() {
        lineItem = ProductHolder.instance().cartLineItem
        productSku = lineItem.productSku

        searchDetail = lineItem.searchDetail
        toast = CustomToast(this)

        // Fuel products are rejected before any repository or view setup, and the return skips
        // every initializer.
        if (productSku.isFuelType) {
            toast.alertToast("Cannot edit Properties of Fuel Product type")
            finish()
            return
        }

        appContext = AppContext.instance(this)
        productsRepository = ProductsRepository(appContext)
        configurationFactory = appContext.configurationFactory()
        // Read once here; initializeItemDiscount uses it later to decide whether an existing bill
        // discount hides the item discount.
        blockBillDiscountBasedOnItemDiscount = configurationFactory.configForKey("SQ_DACDISC").switchValue()
        shoppingCartFragment = appContext.activityContext().shoppingCartFragment
        weightReader = appContext.peripheralController().weightReader()


        findViewById<TextView>(R.id.item_actions_heading).text = productSku.name

        // The extras are force-unwrapped, so the launching intent must carry them.
        cartSize = intent.extras!!.getInt("cartSize")
        // orderValues["quantity"] is converted through toString before parsing, so the stored
        // value must print as a number.
        maxQty = if (productSku.isOrderToBill) productSku.orderValues!!["quantity"].toString().toDouble()
        else intent.extras!!.getDouble("maxSrQuantity")
        cartMode = intent.extras!!.getString("cartMode")
        priceLevelId = intent.extras!!.getLong("priceLevelId")
        // Without a salesman on the product, an empty SalesmanViewModel is used; its zero userId
        // is what the ITEMSM check in runValidations looks for.
        salesmanViewModel = ProductHolder.instance().cartLineItem.productSku.salesManViewModel ?: SalesmanViewModel(Salesman())

        // Only Matrix products with non-empty attribute text show the summary row.
        if (productSku.productType.equals("Matrix")) {
            val matrixInfoDisplay = productSku.getMatrixInfoDisplay(appContext.realmConfig(), ", ")
            if (matrixInfoDisplay.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.product_summary_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.product_summary).text = matrixInfoDisplay
            }
        }

        // The quantity and rate sections are initialized before the discount section because the
        // discount cap is computed from the price and quantity fields.
        initializItemNoteFilters()
        initializeQuantityEdit()
        initializeRateEdit()
        initializeItemDiscount()
        initializeConversion()
        initializeSalesman()
        initializeFreeQty()
        initializeMeterView()
        initializeOpenItemRemarks()
        initializeItemRemarks()
    }

    /**
     * Initialized at construction, so it holds a default before initialize replaces it with the
     * product's salesman.
     */
    private var salesmanViewModel = SalesmanViewModel(Salesman())

    /**
     * The container is hidden whenever the SHWSLSMDET switch is on. When it is off, the container
     * is hidden only under the isZoho setting or in kiosk mode.
     */
    private fun initializeSalesman() {
        if (!appContext.configurationFactory().configForKey("SHWSLSMDET").switchValue()) {
            if (appContext.appSettings().isZoho || Kiosk.init().isKioskMode) {
                findViewById<LinearLayout>(R.id.salesman_container).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.salesman_container).visibility = View.GONE
        }
        if (salesmanViewModel.repName != "")
            findViewById<TextView>(R.id.salesman_name).text = salesmanViewModel.repName
        // Clearing puts back an empty model rather than null, so setResult and the ITEMSM check
        // always have a value to read.
        findViewById<RelativeLayout>(R.id.clear_salesman).setOnClickListener {
            findViewById<TextView>(R.id.salesman_name).text = ""
            findViewById<TextView>(R.id.salesman_name).hint = fetchString(R.string.select_salesman)
            salesmanViewModel = SalesmanViewModel(Salesman())
        }
    }

    private fun initializeOpenItemRemarks() {
        val remarksEnabled = configurationFactory.configForKey("OPEN_ITEM_RMRK").switchValue()
        // Open-item remarks show only when OPEN_ITEM_RMRK is on and the product is an open item.
        // This visibility later decides whether passedOpenItemRemarkValidations demands text.
        findViewById<LinearLayout>(R.id.open_item_remarks_container).visibility = if (remarksEnabled && productsRepository.isOpenItem(productSku)) View.VISIBLE else View.GONE
    }

    private fun initializeItemRemarks() {
        // The remarks row stays visible when the per-mode item-remark switch is on or the isZoho
        // setting is set. Its visibility also decides whether applyItemActionsChanges saves the
        // remarks.
        if (!configurationFactory.configForKey(AppConstants.Configuration.allowItemRemark(cartMode)).switchValue() && !appContext.appSettings().isZoho) {
            findViewById<LinearLayout>(R.id.item_remarks_container).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.item_remarks_container).visibility = View.VISIBLE
        findViewById<EditText>(R.id.item_remarks_text).setText(productSku.itemRemarks)

    }

    /**
     * The free-quantity row shows only when the per-mode user switch allows it outside kiosk mode.
     * An already-free line is shown checked and locked, and sales returns cannot turn it on.
     */
    private fun initializeFreeQty() {
        if (configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowItemFreeForUser(cartMode)).switchValue() && !Kiosk.init().isKioskMode) {
            findViewById<LinearLayout>(R.id.freeQtyLayout).visibility = View.VISIBLE
            if (productSku.isFreeQty) {
                findViewById<Switch>(R.id.freeQtySwitch).isChecked = true
                findViewById<Switch>(R.id.freeQtySwitch).isEnabled = false
            } else if (cartMode.equals(CustomerActivity.SALESRETURN)) {
                findViewById<Switch>(R.id.freeQtySwitch).isEnabled = false
            }
        }
        // The listener is attached whether or not the row is visible. A checked switch makes
        // runValidations skip the field checks and the saving of changes.
        findViewById<Switch>(R.id.freeQtySwitch).setOnCheckedChangeListener(FreeQtyCheckedChangeListener(this))
    }

    companion object {
        @JvmStatic
        fun rateValidations(productSku: ProductSKU, appContext: AppContext, conversionMapping: ConversionMapping?, rate: Double): Boolean {
            val activity = appContext.activityContext()
            val repository = appContext.productsRepository()
            val toast = CustomToast(appContext.activityContext())
            val factory = appContext.configurationFactory()

            val mrp = if (conversionMapping != null) (productSku.mrp * conversionMapping.conversionFactor).roundedDouble() else productSku.mrp
            val cost = if (conversionMapping != null) (productSku.cost * conversionMapping.conversionFactor).roundedDouble() else productSku.cost
            val minSellingPrice = if (conversionMapping != null) (productSku.minSellingPrice * conversionMapping.conversionFactor).roundedDouble() else productSku.minSellingPrice

            // A zero or negative rate fails for every product, open items included.
            if (rate <= 0.0) {
                toast.errorToast(activity.fetchString(R.string.price_is_invalid))
                return false
            }
            // The M.R.P., cost and minimum-price rules below apply only to items that are not open
            // items.
            if (!repository.isOpenItem(productSku)) {
                // This rule and the next one make the same comparison and differ only in whether
                // the message names the packing.
                if (factory.configForKey("AL_GT_MRP").switchValue() && conversionMapping == null && rate > mrp) {
                    toast.errorToast("Price should be lesser than M.R.P (${GftCurrencyFormatter.format(mrp)}) ")
                    return false
                }
                if (factory.configForKey("AL_GT_MRP").switchValue() && conversionMapping != null && rate > mrp) {
                    toast.errorToast("Price should be lesser than M.R.P (${GftCurrencyFormatter.format(mrp)}) for ${conversionMapping.name} packing")
                    return false
                }
                // The cost floor applies when AL_R_LT_PR is on or when SELRATELAN holds that exact
                // list value.
                if (factory.configForKey("AL_R_LT_PR").switchValue() || factory.configForKey("SELRATELAN").lovValue() == "Applicable for all items") {
                    if (rate < cost) {
                        if (conversionMapping == null) {
                            toast.errorToast("Price should not be less than Cost (${GftCurrencyFormatter.format(cost)}) ")
                        } else {
                            toast.errorToast("Price should not be less than Cost (${GftCurrencyFormatter.format(cost)}) for ${conversionMapping.name} packing")
                        }
                        return false
                    }
                }

                // The minimum selling price is enforced only when the product flag is 1 and the
                // scaled minimum is positive.
                if (productSku.validateMinSellingPrice == 1) {
                    if (minSellingPrice > 0.0 && rate < minSellingPrice) {
                        toast.errorToast("Price should not be lesser than Min Selling price (${GftCurrencyFormatter.format(minSellingPrice)})")
                        return false
                    }
                }


            }
            return true
        }

        /**
         * The request code that onActivityResult matches to pick up the meter calculator result.
         */
        const val METER_CALCULATOR_REQUEST_CODE = 100
        /**
         * These are the digit limits handed to DecimalDigitsInputFilter for the meter, quantity
         * and rate fields.
         */
        const val METER_DIGITS_BEFORE_ZERO = 8
        const val METER_DIGITS_AFTER_ZERO = 4
        const val QUANTITY_DIGITS_BEFORE_ZERO = 10
        const val QUANTITY_DIGITS_AFTER_ZERO = 5
        const val RATE_DIGITS_BEFORE_ZERO = 10
        const val RATE_DIGITS_AFTER_ZERO = 5

        /**
         * Read by initializeRateEdit, shouldClearBasedOnConfig and cancel, and reset to false by
         * finish.
         */
        @JvmStatic
        var invokedAutomatically = false
    }

    /**
     * Runs after a successful discount authentication. Setting AIDISC false stops
     * validateItemDiscount from prompting again, and the stored MAXDISC value overrides the user
     * cap in maxUserDiscountPercent until finish removes it.
     */
    fun itemDiscountAuthSuccess(additionalAttrib: String) {
        AuthenticationFragment.authenticationStateMap["AIDISC"] = false
        AuthenticationFragment.authenticationStateMap["MAXDISC"] = additionalAttrib
        refreshMaxItemDiscount()
    }

    private fun initializeItemDiscount() {
        // When the EDTITDIS user switch is off, and the base product name is not the one listed,
        // focusing the discount field shows a notice and drops focus so the field cannot be typed
        // into.
        if (!configurationFactory.userConfigForKey("EDTITDIS").switchValue() && appContext.appSettings().baseProductName != "TruePOS SaaS 6") {
            findViewById<EditText>(R.id.itemDiscountField).setOnFocusChangeListener { _, focused ->
                if (focused) {
                    MaterialDialog.Builder(this)
                            .title(fetchString(R.string.discount_edit_disabled))
                            .content(fetchString(R.string.discount_edit_disabled_message))
                            .cancelable(true)
                            .positiveText("Ok")
                            .show()
                    findViewById<EditText>(R.id.itemDiscountField).clearFocus()
                }
            }
        }
        // The whole section is hidden when TaxCalculator denies item discount for this product and
        // mode, or in kiosk mode.
        if (!TaxCalculator.itemDiscountPermission(productSku, configurationFactory, cartMode!!) || Kiosk.init().isKioskMode) {
            findViewById<LinearLayout>(R.id.item_discount_container).visibility = View.GONE
        } else {
            if (blockBillDiscountBasedOnItemDiscount && shoppingCartFragment.cart.isBillDiscountApplied) {
                findViewById<LinearLayout>(R.id.item_discount_container).visibility = View.GONE
                findViewById<TextView>(R.id.discount_not_available_text).visibility = View.VISIBLE
                // This early return also skips the mode listener, the pre-fill and the text
                // watcher, so the hidden field gets no discount filters.
                return
            }
            // In a sales return with AREDIWSR on, the container is forced visible.
            if (cartMode == CustomerActivity.SALESRETURN && configurationFactory.configForKey("AREDIWSR").switchValue()) {
                findViewById<LinearLayout>(R.id.item_discount_container).visibility = View.VISIBLE
            }
            // A mode switch stores the new side on the product and empties the field, so a number
            // typed as a percentage is never read as an amount. The cap is then recomputed for the
            // new mode.
            findViewById<IconSwitch>(R.id.itemDiscountSwitch).setCheckedChangeListener {
                productSku.lastSelectedMode = it!!
                findViewById<EditText>(R.id.itemDiscountField).setText("")

                if (findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode == "Percentage") {
                    refreshMaxItemDiscount()
                    findViewById<EditText>(R.id.itemDiscountField).hint = "Percentage"
                } else {
                    refreshMaxItemDiscount()
                    findViewById<EditText>(R.id.itemDiscountField).hint = "Amount"
                }
            }
            // The pre-fill runs before the text watcher is added, so refreshMaxItemDiscount is
            // called explicitly inside initializeDiscountMode rather than through the watcher.
            initializeDiscountMode()
            initializeBillDiscountTextListener()
        }
    }

    /**
     * Recomputes the cap after every edit; refreshMaxItemDiscount also swaps the field's filters
     * for ones built from the new cap.
     */
    private fun initializeBillDiscountTextListener() {
        findViewById<EditText>(R.id.itemDiscountField).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                refreshMaxItemDiscount()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    /**
     * A fixed IDMODE value of Amount or Percentage selects that side and hides the switch.
     * Otherwise the switch is toggled back to the side last used for this product.
     */
    private fun initializeDiscountMode() {
        val discountMode = configurationFactory.configForKey("IDMODE").lovValue()

        if (discountMode == "Amount" || discountMode == "Percentage") {
            findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode = discountMode
            findViewById<IconSwitch>(R.id.itemDiscountSwitch).visibility = View.GONE
            findViewById<EditText>(R.id.itemDiscountField).preFillDiscountValue(productSku, findViewById(R.id.itemDiscountSwitch), cartMode!!)
            refreshMaxItemDiscount()
        } else {
            findViewById<IconSwitch>(R.id.itemDiscountSwitch).visibility = View.VISIBLE

            // The switch starts on LEFT, so a toggle is needed only when the stored side is not
            // LEFT; LEFT means percentage in applyItemActionsChanges.
            if (productSku.lastSelectedMode != null && productSku.lastSelectedMode != IconSwitch.Checked.LEFT && canToggleDiscount()) {
                findViewById<IconSwitch>(R.id.itemDiscountSwitch).toggle()
                refreshMaxItemDiscount()
            }
            findViewById<EditText>(R.id.itemDiscountField).preFillDiscountValue(productSku, findViewById(R.id.itemDiscountSwitch), cartMode!!)
            refreshMaxItemDiscount()

            // A product with no stored side is recorded as LEFT after the pre-fill.
            if (productSku.lastSelectedMode == null) {
                productSku.lastSelectedMode = IconSwitch.Checked.LEFT
            }
        }
    }

    private fun canToggleDiscount(): Boolean {
        val discountMode = configurationFactory.configForKey("BDMODE").lovValue()

        return discountMode != "Amount" || discountMode != "Percentage"
    }

    /**
     * Shows the current mode and cap and replaces the discount field's whole filter array with a
     * range filter from 0 to the cap plus a decimal filter. Because of this, each call drops the
     * filters set by the call before it.
     */
    internal fun refreshMaxItemDiscount() {
        findViewById<TextView>(R.id.maxItemDiscountValue).text = ("Maximum Item discount "
                + findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode
                + " : "
                + getMaxItemDiscount().displayValue(findViewById<IconSwitch>(R.id.itemDiscountSwitch)))

        findViewById<EditText>(R.id.itemDiscountField).setFilters(arrayOf<InputFilter>(
                InputFilterMinMax(0.0, getMaxItemDiscount()) { showAlert, isInRange -> validateItemDiscount(showAlert, isInRange) }.withAlert(this),
                DecimalDigitsInputFilter(getMaxItemDiscount())
        ))
    }

    /**
     * Callback for InputFilterMinMax. It returns "" right after showing the AIDISC authentication
     * prompt, null when no prompt is needed (in range, or over range with authentication done),
     * and "" otherwise, with a toast when showAlert is set.
     */
    private fun validateItemDiscount(showAlert: Boolean, isInRange: Boolean): String? {
        var rangeErrMessage: String? = ""
        val maxDiscountForUser = GeneralUtils.safeDouble(configurationFactory.userConfigForKey(AppConstants.UserConfiguration.maxItemDiscountForUser(cartMode)).dataValue())
        val passwordRequired = configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowItemDiscountForUser(cartMode)).passwordRequired!!
        // AIDISC is cast straight to Boolean, so finish or preFillDiscountValue must have stored
        // it. A true value means authentication has not been done yet.
        val authenticationSuccess = AuthenticationFragment.authenticationStateMap["AIDISC"] as Boolean

        if (isInRange) {
            // In range, the prompt appears only for a user whose cap is 100 with a password
            // required and authentication still pending.
            if (maxDiscountForUser == 100.0 && passwordRequired && authenticationSuccess) {
                AuthenticationFragment.instance("AIDISC").show(fragmentManager, "")
                return ""
            } else {
                rangeErrMessage = null
            }
        } else if (maxDiscountForUser < 100.0 && passwordRequired) {

            if (authenticationSuccess) {
                AuthenticationFragment.instance("AIDISC").show(fragmentManager, "")
                return ""
            } else {
                rangeErrMessage = null
            }
        } else if (showAlert) {
            toast.errorToast("The Discount value cannot exceed the Item Price.")
        }
        return rangeErrMessage
    }

    private fun initializeRateEdit() {
        findViewById<ClearableEditText>(R.id.price).setFilters(arrayOf<InputFilter>(DecimalDigitsInputFilter(RATE_DIGITS_BEFORE_ZERO, RATE_DIGITS_AFTER_ZERO)))
        // The price is pre-filled unless an open item was opened automatically with PREFILLRT off;
        // in that case the field starts empty and focused so a price must be typed. toPlainString
        // avoids exponent form, so 1.0E7 shows as 10000000.
        if (!productsRepository.isOpenItem(productSku) || !invokedAutomatically || configurationFactory.configForKey("PREFILLRT").switchValue()) {
            findViewById<ClearableEditText>(R.id.price).setText(BigDecimal(productSku.editedPrice.toString()).toPlainString())
        } else {
            findViewById<ClearableEditText>(R.id.price).requestFocus()
            findViewById<ClearableEditText>(R.id.price).text!!.clear()
        }
        findViewById<ClearableEditText>(R.id.price).textChangedListener {
            afterTextChanged {
                refreshMaxItemDiscount()
            }
        }

        // In a sales return with AREDIWSR on, the price always stays editable.
        if (cartMode == CustomerActivity.SALESRETURN && configurationFactory.configForKey("AREDIWSR").switchValue()) return
        // Rate editing is locked when shouldRateEdit is false, except for open items, which always
        // need an editable price.
        if (!shouldRateEdit() && !productsRepository.isOpenItem(productSku)) {
            val price = findViewById<ClearableEditText>(R.id.price).text
            findViewById<ClearableEditText>(R.id.price).isEnabled = false
            findViewById<ClearableEditText>(R.id.price).isFocusable = false
            findViewById<ClearableEditText>(R.id.price).setText(price)
            // The explanation row appears only when editing would be allowed except for the
            // selected price level.
            if (rateEditDisabledForPriceLevel()) {
                findViewById<LinearLayout>(R.id.rate_edit_error).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Editing is allowed when the user switch is on, the product allows rate edit, no price level
     * is set and the price type is not SSSM. A child product with a zero price can always be
     * edited.
     */
    private fun shouldRateEdit() = (configurationFactory.userConfigForKey(
        AppConstants.UserConfiguration.allowRateEditUser(cartMode)
    ).switchValue() && productSku.allowRateEdit == "Y" && priceLevelId == 0L
            && productSku.priceType != "SSSM") || (productSku.isChild() && productSku.price == 0.0)

    private fun rateEditDisabledForPriceLevel() = configurationFactory.userConfigForKey(
        AppConstants.UserConfiguration.allowRateEditUser(cartMode)
    ).switchValue() && productSku.allowRateEdit == "Y" && priceLevelId != 0L

    /**
     * Serialized products hide the quantity controls, but the field is still filled so getQuantity
     * has a value.
     */
    private fun initializeQuantityEdit() {
        if (!showQuantityEdit())
            findViewById<LinearLayout>(R.id.quantity_edit_container).visibility = View.GONE

        // Any positive decimalDigit makes the quantity field accept fractions.
        decimalMode = productSku.decimalDigit > 0

        val quantity: String
        if (decimalMode) {
            findViewById<ClearableEditText>(R.id.quantity_edit_text).filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(QUANTITY_DIGITS_AFTER_ZERO, productSku.decimalDigit))
            // A quantity text longer than five characters goes through roundedDouble(2): "1.23456"
            // is rounded, while "12.5" is kept as it is.
            quantity = if (lineItem.quantity.toDouble().toString().length > QUANTITY_DIGITS_AFTER_ZERO) lineItem.quantity.toDouble().toString().roundedDouble(2).toString() else lineItem.quantity.toDouble().toString()
            // When shouldClearBasedOnConfig holds, the field starts empty so the cashier must type
            // the quantity.
            if (!shouldClearBasedOnConfig(quantity.toDouble(), productSku)) {
                findViewById<ClearableEditText>(R.id.quantity_edit_text).append(quantity)
            }
        } else {
            // Integer mode truncates the stored quantity and limits input to five digits, which
            // matches the 99999 ceiling in incrementQuantity.
            quantity = lineItem.quantity.toDouble().toInt().toString()
            findViewById<ClearableEditText>(R.id.quantity_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<ClearableEditText>(R.id.quantity_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(QUANTITY_DIGITS_AFTER_ZERO))

            if (!shouldClearBasedOnConfig(quantity.toDouble(), productSku)) {
                findViewById<ClearableEditText>(R.id.quantity_edit_text).append(quantity)
            }
        }

        // Enter submits only when the price cannot be edited, so the cashier can move on to the
        // price otherwise. The key is consumed in both cases.
        findViewById<ClearableEditText>(R.id.quantity_edit_text).setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (!shouldRateEdit()) {
                    done(null)
                }
                true
            } else false
        }

        findViewById<ClearableEditText>(R.id.quantity_edit_text).textChangedListener {
            afterTextChanged {
                refreshMaxItemDiscount()
            }
        }
        initializeQuantityButtons()
    }

    /**
     * Child-to-parent items not billed from an order behave as if the value were "0". Otherwise
     * FCSQTY decides, and the field is cleared only for a value of 0, a quantity of exactly 1.0
     * and an automatic open.
     */
    private fun shouldClearBasedOnConfig(cartQuantity: Double, productSku: ProductSKU): Boolean {
        val fcsQuantity = if (productSku.isChildToParentProduct && !productSku.isOrderToBill) {
            "0"
        } else {
            configurationFactory.configForKey("FCSQTY").dataValue()
        }
        return fcsQuantity != "" && Integer.parseInt(fcsQuantity) == 0 && cartQuantity == 1.0 && invokedAutomatically
    }

    /**
     * Besides visibility, this gates the zero-quantity check and the minimum-sale check.
     */
    private fun showQuantityEdit() = !productSku.isSerialized

    private fun initializeQuantityButtons() {
        // The scale button appears only when the weighing scale is enabled and the cart says this
        // product takes its weight from the scale.
        if (appContext.peripheralController().isWeighingScaleEnabled && shoppingCartFragment.shouldGetWeightFromScale(productSku, searchDetail)) {
            findViewById<Button>(R.id.load_quantity).visibility = View.VISIBLE
            // bound now, so that the first read reaches a scale enabled since the sales screen started
            weightReader.bindToScale()
        }

        findViewById<ImageButton>(R.id.increment_quantity).setOnClickListener {
            // Increment is refused once the quantity reaches maxQty, because the non-save check
            // uses >=.
            if (!validateMaxQty()) return@setOnClickListener
            findViewById<ClearableEditText>(R.id.quantity_edit_text).incrementQuantity(decimalMode)
            refreshMaxItemDiscount()
        }

        // There is no max check here; decrementQuantity itself stops above 1.
        findViewById<ImageButton>(R.id.decrement_quantity).setOnClickListener {
            findViewById<ClearableEditText>(R.id.quantity_edit_text).decrementQuantity(decimalMode)
            refreshMaxItemDiscount()
        }

        findViewById<Button>(R.id.load_quantity).setOnClickListener {
            loadQuantityFromScale()
        }
    }

    private fun loadQuantityFromScale() {
        // On the first failure the handler passes itself back to getWeight once; on a second
        // failure it shows a toast.
        val handler = object : CompletionHandler<String>() {
            var shouldRetry = true

            override fun onFailure(throwable: Throwable) {
                if (shouldRetry) {
                    shouldRetry = false
                    weightReader.getWeight(this)
                } else {
                    toast.alertToast(fetchString(R.string.unable_to_read_weight))
                }
            }

            override fun onSuccess(response: String) {
                // Takes the text before the first space and rounds it half-even to the product's
                // decimal digits, so "1.2345 kg" with 3 digits becomes 1.234.
                val weight = BigDecimal(response.split(" ")[0]).setScale(productSku.decimalDigit, BigDecimal.ROUND_HALF_EVEN)
                        .toString().toDouble()
                // A zero or negative weight leaves the quantity and the stored weight unchanged.
                if (weight > 0) {
                    searchDetail.weighableFieldDetails.weight = weight
                    findViewById<ClearableEditText>(R.id.quantity_edit_text).setText(weight.toString())
                    toast.alertToast(fetchString(R.string.weight_loaded_from_scale))
                } else {
                    toast.alertToast(fetchString(R.string.invalid_weight))
                }
            }

        }

        weightReader.getWeight(handler)
    }

    private fun initializeConversion() {
        selectedConversionMapping = productSku.conversionMapping

        // Packing is hidden when conversions are off for the product or meter support is on, so
        // meters and packing are never edited together here.
        if (!productSku.isConversionEnabled(appContext) || isMeterSupportEnabled()) {
            findViewById<LinearLayout>(R.id.conversion_container).visibility = View.GONE
        } else {
            if (selectedConversionMapping == null)
                setConversionName(findViewById(R.id.conversion_name), "")
            else
                setConversionName(findViewById(R.id.conversion_name), selectedConversionMapping!!.name)

            // Clearing the packing puts back the product's original price.
            findViewById<RelativeLayout>(R.id.clear_packing).setOnClickListener {
                applyConversion(null, productSku.originalPrice)
            }
        }
    }

    /**
     * Products with iu above 1 refuse any packing change, including clearing it. Otherwise the
     * label and price are updated and the price is rounded to SellQuickFormatter.numberOfDigits.
     */
    private fun applyConversion(conversion: ConversionMapping?, itemPrice: Double) {
        if (!isConversionApplicable()) return

        selectedConversionMapping = conversion
        if (selectedConversionMapping == null)
            setConversionName(findViewById(R.id.conversion_name), "")
        else
            setConversionName(findViewById(R.id.conversion_name), selectedConversionMapping!!.name)

        findViewById<ClearableEditText>(R.id.price).setText(itemPrice.roundedString(SellQuickFormatter.numberOfDigits))
        refreshMaxItemDiscount()
    }

    private fun isConversionApplicable(): Boolean {
        if (productSku.iu > 1) {
            toast.alertToast(fetchString(R.string.conversion_cannot_be_applied_iu_greater_than_one))
            return false
        } else {
            return true
        }
    }

    /**
     * An empty name shows the "Select Packing" hint instead of text.
     */
    private fun setConversionName(conversion_name: TextView, text: String) {
        if (text == "") {
            conversion_name.text = ""
            conversion_name.hint = "Select Packing"
        } else {
            conversion_name.text = text
        }
    }

    /**
     * Hands the conversions to the fragment through the ProductHolder singleton; the fragment runs
     * in CONVERSION mode and returns the choice through onModalInteraction.
     */
    fun displayConversionModal(view: View) {
        val conversionRepository = appContext.conversionsRepository()
        val conversions = conversionRepository.getConversionsList(productSku.productId)

        if (conversions.isEmpty()) {
            toast.alertToast(fetchString(R.string.no_conversions_available))
        } else {
            ProductHolder.instance().conversionMappings = conversions
            val productList = ProductsListFragment()
            productList.arguments = bundleOf("mode" to "CONVERSION")
            productList.show(fragmentManager, "")
        }
    }

    /**
     * Opens the customer screen in selectSalesman mode, and the chosen salesman comes back in
     * onActivityResult under CUSTOMER_SELECTION_RESULT.
     */
    fun displaySalesmanModal(view: View) {
        if (appContext.customerController().getSalesmanRepository().findAll().isEmpty()) {
            toast.alertToast(fetchString(R.string.no_conversions_available))
        } else {
            appContext.customerController().startCustomerDetailsActivity(this, "selectSalesman", false, false,
                    true, false, null, null, null, AppSettings.isPortrait,
                    false, appContext.appSettings().isZoho)
        }
    }

    /**
     * The meter fields are copied from the product before the visibility check, so setResult and
     * getStockToBeReserved see the product's values even when metering is off.
     */
    private fun initializeMeterView() {
        meterDetails = productSku.meterDetails
        meterCalculation = productSku.meterCalculation
        if (!isMeterSupportEnabled()) {
            findViewById<LinearLayout>(R.id.meter_container).visibility = View.GONE
            return
        }

        findViewById<ClearableEditText>(R.id.meter_edit_text).filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(METER_DIGITS_BEFORE_ZERO, METER_DIGITS_AFTER_ZERO))

        // With no stored breakdown, a single line of 1.0 times 1 is created, giving "1.0*1
        // Tot.pieces = 1".
        if (meterCalculation.size == 0) {
            val dynamicLineItemModel = createDynamicLineItemModel(1.0, 1)
            meterDetails = dynamicLineItemModel.value.toString() + "*" + dynamicLineItemModel.count +
                    " Tot.pieces = " + dynamicLineItemModel.count
            meterCalculation.add(dynamicLineItemModel)
        }

        // The meters are set before initializeMeterListeners attaches the watcher, so this fill
        // does not replace the breakdown.
        findViewById<ClearableEditText>(R.id.meter_edit_text).setText(productSku.meters.toString())
        initializeMeterListeners()
    }

    /**
     * Metering needs the SMETER switch and a product allowUnit of "Y", compared without regard to
     * case.
     */
    private fun isMeterSupportEnabled() = configurationFactory.configForKey("SMETER").switchValue() && productSku.allowUnit.equals("Y", true)

    internal fun createDynamicLineItemModel(value: Double, count: Int): DynamicLineItemModel {
        val lineItem = DynamicLineItemModel()
        lineItem.value = value
        lineItem.count = count
        return lineItem
    }

    private fun initializeMeterListeners() {
        findViewById<ImageButton>(R.id.meter_calculator).setOnClickListener {
            // The calculator gets the current breakdown and a limit of six lines.
            startActivityForResult(Intent(this, DynamicLineItemActivity::class.java).apply {
                putExtra(DynamicLineItemActivity.ACTIVITY_TYPE, DynamicLineItemActivity.METER_CALCULATOR)
                putExtra(DynamicLineItemActivity.MAXIMUM_LINE_ITEM_COUNT, 6)
                putExtra(DynamicLineItemActivity.DATA_HOLDER, meterCalculation as Serializable)
            }, METER_CALCULATOR_REQUEST_CODE)
        }

        findViewById<ClearableEditText>(R.id.meter_edit_text).textChangedListener {
            afterTextChanged {
                // A hand-typed meter value replaces the calculator breakdown with a single line
                if (manualMeterEdit) {
                    val dynamicLineItemModel = createDynamicLineItemModel(it.toString().toDoubleOrNull() ?: 0.0, 1)
                    meterDetails = dynamicLineItemModel.value.toString() + "*" + dynamicLineItemModel.count +
                            " Tot.pieces = " + dynamicLineItemModel.count
                    meterCalculation = hashSetOf(dynamicLineItemModel)
                }
                // The flag is re-armed after each change, so only the one change made by
                // onActivityResult skips the replacement.
                manualMeterEdit = true
            }
        }
    }

    /**
     * Applies the same iu check as applyConversion before storing the getDeepCopy result from the
     * repository.
     */
    override fun onModalInteraction(any: Any) {
        if (!isConversionApplicable()) return

        selectedConversionMapping = appContext.realmRepository().getDeepCopy(any as ConversionMapping) as ConversionMapping

        // The mapping's own rate is used when it is non-zero and productValidations allows it.
        // Otherwise the price is factor times original price, so factor 6 on a price of 20 gives
        // 120.
        if (selectedConversionMapping!!.rate != 0.0 && appContext.productValidations().shouldTakeConversionRate())
            applyConversion(selectedConversionMapping, selectedConversionMapping!!.rate)
        else
            applyConversion(selectedConversionMapping, selectedConversionMapping!!.conversionFactor * productSku.originalPrice)
    }


    /**
     * Validation may finish asynchronously after stock reservation. On success any open offer
     * dialog is dismissed, the result is set and the screen closes; on failure it stays open.
     */
    fun done(view: View?) {
        runValidations(object : CompletionHandler<Any>() {
            override fun onSuccess(result: Any) {
                if (shoppingCartFragment.offerConfirmationDialog != null) {
                    shoppingCartFragment.offerConfirmationDialog?.dismiss()
                }
                setResult()
                finish()
            }

            override fun onFailure(throwable: Throwable) {

            }

        })

    }

    /**
     * A zero-priced child item opened automatically cannot be cancelled and has to be priced
     * through done.
     */
    fun cancel(view: View) {
        if (productSku.isChild() && productSku.price == 0.0 && invokedAutomatically) {
            toast.errorToast(fetchString(R.string.new_child_item_should_not_be_canceled))
        } else {
            finish()
        }
    }

    /**
     * Checks run in order: non-zero quantity, required salesman, stock decision, then
     * validationsBlock, which runs only after stock is reserved.
     */
    private fun runValidations(validationHandler: CompletionHandler<Any>) {
        // A free-quantity line reports success without running the field checks and without saving
        // its edits. Otherwise the checks stop at the first failure, and
        // passedItemDiscountValidations runs before applyItemActionsChanges reads its value.
        fun validationsBlock() {
            if (!isFreeQuantity()) {
                if (passedQuantityValidations() && passedRateEditValidations() &&
                        passedItemDiscountValidations() && passedMeterValidations()
                        && passedOpenItemRemarkValidations()) {
                    applyItemActionsChanges()
                    validationHandler.onSuccess(Any())
                }
            } else {
                validationHandler.onSuccess(Any())
            }
        }

        // getQuantity returns BigDecimal.valueOf of a Double, so "0", "0.00", empty or non-numeric
        // text all become 0.0 and equal BigDecimal("0.0").
        if (showQuantityEdit() && findViewById<EditText>(R.id.quantity_edit_text).getQuantity() == BigDecimal("0.0")) {
            toast.errorToast(getString(R.string.entered_quantity_is_incorrect))
            return
        }

        // With ITEMSM on, a Sales cart needs a salesman with a non-zero userId.
        if (appContext.configurationFactory().configForKey("ITEMSM").switchValue() &&
                (salesmanViewModel.userId == 0L && cartMode == "Sales")) {
            toast.errorToast(getString(R.string.item_wise_salesman_selection_required))
            return
        }

        val stockValidationResult = appContext.activityContext().shoppingCartFragment.shouldCheckStock(
                productSku.preparationStatus,
                productSku.isAllowNegativeStock,
                "ReserveStock",
                productsRepository.isOpenItem(productSku),
                productSku.isInventoryTracking
        )

        when (stockValidationResult) {
            // CHECK, OFFLINE and NO all go through reserveStockBasedOnMode with the quantity
            // converted to base units and meters.
            ShoppingCartFragment.ValidationResult.CHECK, ShoppingCartFragment.ValidationResult.OFFLINE, ShoppingCartFragment.ValidationResult.NO -> {
                appContext.productValidations().reserveStockBasedOnMode(stockValidationResult, productSku, getStockToBeReserved(),
                        object : CompletionHandler<ProductSKU>() {
                            override fun onSuccess(productSKU: ProductSKU) {
                                validationsBlock()
                            }

                            override fun onFailure(throwable: Throwable) {
                                // After a failed reservation the held matrix and child selections
                                // are cleared. An auto-batch product with positive stock and no
                                // negative stock allowed gets the manual batch dialog instead of
                                // the error.
                                ProductHolder.instance().matrixDetail = null
                                ProductHolder.instance().childProduct = null
                                val stock = productsRepository.findStockById(productSku.productId.toString())
                                if (productSku.isAutoBatch && !productSku.isAllowNegativeStock && stock > 0) {
                                    appContext.activityContext().shoppingCartFragment.showManualBatchSelectionDialog(searchDetail, productSku)
                                } else {
                                    throwable.handleStockNotAvailableError(appContext, this@ItemActionsActivity)
                                }
                            }

                        }, false, this)
            }
            // BLOCK only shows the stock alert; neither validations nor the result run.
            ShoppingCartFragment.ValidationResult.BLOCK -> {
                ShoppingCartFragment.showIntranetAlertForStock(this)
            }
            else -> {
            }
        }
    }

    /**
     * Converts the entered quantity to base units and multiplies by the meters. For example, 2
     * packs with factor 12 and 1.5 meters reserve 36.
     */
    private fun getStockToBeReserved(): Double {
        var reserveQty = if (selectedConversionMapping == null )
            findViewById<EditText>(R.id.quantity_edit_text).getQuantity().toDouble()
        else (findViewById<EditText>(R.id.quantity_edit_text).getQuantity().toDouble() * selectedConversionMapping!!.getConversionFactor()).roundedDouble(AppConstants.MAXIMUM_CONVERSION_DECIMAL_FRACTION)
        if (findViewById<ClearableEditText>(R.id.meter_edit_text).visibility == View.VISIBLE &&
                findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().trim() != ""){
            reserveQty *= findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().toDouble()
        }
        return reserveQty
    }

    private fun isFreeQuantity(): Boolean {
        return findViewById<Switch>(R.id.freeQtySwitch).isChecked
    }

    /**
     * A hidden meter field passes. A visible one must parse to a number other than zero.
     */
    private fun passedMeterValidations(): Boolean {
        if (findViewById<ClearableEditText>(R.id.meter_edit_text).visibility == View.INVISIBLE ||
                findViewById<ClearableEditText>(R.id.meter_edit_text).visibility == View.GONE) return true
        try {
            findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().toDouble()
            if (findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().toDouble() == 0.0) {
                toast.errorToast("Meter value should be greater than 0")
                return false
            }
        } catch (e: Exception) {
            toast.errorToast("Meter field is not correct")
            return false
        }

        return true
    }

    private fun passedOpenItemRemarkValidations(): Boolean {
        if (findViewById<LinearLayout>(R.id.open_item_remarks_container).visibility == View.VISIBLE && findViewById<ClearableEditText>(R.id.open_item_remarks_text).text.toString().isEmpty()) {
            toast.errorToast("Enter remarks for open item")
            return false
        }
        return true
    }


    private fun passedConversionValidations(): Boolean {
        if (findViewById<LinearLayout>(R.id.open_item_remarks_container).visibility == View.VISIBLE && findViewById<ClearableEditText>(R.id.open_item_remarks_text).text.toString().isEmpty()) {
            toast.errorToast("Enter remarks for open item")
            return false
        }
        return true
    }

    /**
     * Item discount values are saved only when TaxCalculator permits it. LEFT stores a percentage
     * and the other side an amount, and the field for the other mode is left unchanged.
     */
    private fun applyItemActionsChanges() {
        if (TaxCalculator.itemDiscountPermission(productSku, configurationFactory, cartMode!!)) {
            productSku.itemDiscountMode = findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode
            if (findViewById<IconSwitch>(R.id.itemDiscountSwitch).getChecked() == IconSwitch.Checked.LEFT) {
                productSku.itemDiscountPercentage = enteredItemDiscountValue
            } else {
                productSku.itemDiscountAmount = enteredItemDiscountValue
            }
        }
        // Saved even when null, so clearing the packing here clears it on the product.
        productSku.conversionMapping = selectedConversionMapping

        if (findViewById<ClearableEditText>(R.id.meter_edit_text).visibility == View.VISIBLE) {
            productSku.meters = findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().toDouble()
            productSku.meterCalculation = meterCalculation
            productSku.meterDetails = meterDetails

        }

        // Open-item remarks are saved whether or not their row is visible.
        productSku.openItemRemarks = findViewById<ClearableEditText>(R.id.open_item_remarks_text).text.toString()

        if (findViewById<LinearLayout>(R.id.item_remarks_container).visibility == View.VISIBLE){
            productSku.itemRemarks = findViewById<EditText>(R.id.item_remarks_text).text.toString()
        }
    }

    /**
     * In save mode validateMaxQty allows a quantity equal to the maximum.
     */
    private fun passedQuantityValidations(): Boolean {
        return validateMaxQty(true) && validateMinSaleQuantity()
    }

    private fun initializItemNoteFilters() {
        // The close control shows only while the remarks field has focus.
        findViewById<EditText>(R.id.item_remarks_text).setOnFocusChangeListener { _, hasFocus ->
            findViewById<TextView>(R.id.close_item_note).visibility = View.VISIBLE
            if (!hasFocus)
                findViewById<TextView>(R.id.close_item_note).visibility = View.GONE
        }

        findViewById<TextView>(R.id.close_item_note).onClick {
            findViewById<EditText>(R.id.item_remarks_text).text.clear()
        }

        // Returning "" rejects the inserted text, and null keeps it unchanged.
        findViewById<EditText>(R.id.item_remarks_text).filters = arrayOf(
                object : InputFilter {
                    override
                    fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int,
                               dend: Int): CharSequence? {
                        // Only single typed characters other than space and newline are checked
                        // against the pattern, so pasted text of several characters skips this
                        // check.
                        if (source.toString().trim().isNotEmpty() && source.toString() != " " && source.toString() != "\n"
                                && source.toString().length == 1 && !(isValidItemNote(source.toString()))) {
                            toast.errorToast(fetchString(R.string.wrong_item_note_regex))
                            return ""
                        }
                        // Surrogate characters, which make up characters outside the Basic
                        // Multilingual Plane, and OTHER_SYMBOL characters are dropped without a
                        // message.
                        for (i in start until end) {
                            val type = Character.getType(source[i]).toByte()
                            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                                return ""
                            }
                        }
                        // The cap compares the current length plus the inserted text against 2000
                        // and does not subtract any range being replaced.
                        if (findViewById<EditText>(R.id.item_remarks_text).text.length + source.length > 2000) {
                            toast.errorToast(fetchString(R.string.item_note_length_exist))
                            return ""
                        }
                        return null
                    }
                }
        )
    }

    /**
     * A single character class; isValidItemNote uses matches, so the whole input must be exactly
     * one character from this set.
     */
    internal val ITEM_NOTE_REGEX = "[0-9a-zA-Z_%\\~\\\\\\{\\}\\|\\&quot;\\*\\^\\#\\-\\=\\;\\.\\\$@\\?\\,\\&amp;\\+\\(\\)\\[\\]\\:\\'\\/\\!]"

    fun isValidItemNote(str: String): Boolean {
        return Pattern.compile(ITEM_NOTE_REGEX).matcher(str).matches()
    }

    /**
     * onSave uses > so saving at the maximum passes, while the increment button uses >= so it
     * stops at the maximum. With a maximum of 5, + is refused at 5, and saving 5 passes but 6
     * fails.
     */
    private fun validateMaxQty(onSave: Boolean = false): Boolean {
        if (maxQty != null) {
            val isQuantityMoreThanMaxQuantity: Boolean
            val maxQuantity = maxQty!!

            if (onSave) {
                isQuantityMoreThanMaxQuantity = findViewById<EditText>(R.id.quantity_edit_text).getQuantity()
                        .compareTo(BigDecimal(maxQuantity.toString())) > 0
            } else {
                isQuantityMoreThanMaxQuantity = findViewById<EditText>(R.id.quantity_edit_text).getQuantity()
                        .compareTo(BigDecimal(maxQuantity.toString())) >= 0
            }

            // A maximum of 0.0 disables the limit.
            if (maxQuantity != 0.0 && isQuantityMoreThanMaxQuantity) {
                toast.alertToast("Cannot increase more than the Sold quantity")
                return false
            }
        }
        return true
    }

    private fun validateMinSaleQuantity(): Boolean {
        // When the BLKMINQTY switch is on, the minimum-sale check is skipped.
        if (configurationFactory.configForKey("BLKMINQTY").switchValue()) return true

        // Applies only with the quantity field shown, no packing chosen and a minimum above 1.
        // Sales returns and orders are exempt in the non-serialized branch.
        if (showQuantityEdit() && selectedConversionMapping == null && productSku.minSaleQuantity > 1.0
                && findViewById<EditText>(R.id.quantity_edit_text).getQuantity() < BigDecimal.valueOf(productSku.minSaleQuantity)) {
            if (productSku.isSerialized) {
                toast.alertToast("Minimum sale quantity for the item is ${productSku.minSaleQuantity}.")
                return false
            } else {
                if (cartMode != CustomerActivity.SALESRETURN && cartMode != CustomerActivity.ORDERS) {
                    toast.alertToast("Quantity should not be lesser than minimum sale qty(${productSku.minSaleQuantity})")
                    return false
                }
            }
        }
        return true
    }

    private fun passedItemDiscountValidations(): Boolean {
        // The product id appears in this list after preFillDiscountValue loads a stored discount,
        // which lets that discount pass the cap check below.
        val isAuthenticated = (AuthenticationFragment.authenticationStateMap["is_authenticated"]
                as MutableList<String>).contains(productSku.id)

        enteredItemDiscountValue = if (findViewById<EditText>(R.id.itemDiscountField).text.toString() == "") 0.0
        else findViewById<EditText>(R.id.itemDiscountField).text.toString().toDouble()

        // In Amount mode the discount may not exceed price times quantity; a price of 50 with
        // quantity 2 allows at most 100.
        if (enteredItemDiscountValue > (findViewById<EditText>(R.id.price).getPrice() * (findViewById<EditText>(R.id.quantity_edit_text).getQuantity()).toDouble())
                && findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode == "Amount") {
            toast.errorToast(fetchString(R.string.discount_more_than_price))
            return false
        }

        if (getMaxItemDiscount() < enteredItemDiscountValue && !isAuthenticated) {
            toast.errorToast(fetchString(R.string.discount_more_than_maximum_value))
            return false
        }
        return true
    }

    /**
     * Percentage mode returns the global MAXITMDISC when VALMAXDISC selects the global setting,
     * otherwise the smaller of the user and product percentages. Amount mode turns the same limit
     * into money for the whole line: user 10%, product 5%, price 200 and quantity 3 give min(20,
     * 10) times 3, which is 30.
     */
    private fun getMaxItemDiscount(): Double {
        val userMaxDiscount = maxUserDiscountPercent()
        val discountCappedByPrice = (userMaxDiscount * findViewById<EditText>(R.id.price).getPrice()) / 100
        return if (findViewById<IconSwitch>(R.id.itemDiscountSwitch).selectedMode == "Percentage") {
            if (configurationFactory.configForKey("VALMAXDISC").lovValue() == "Item/Bill Disc%(Global Config)") {
                val globalData = configurationFactory.configForKey("MAXITMDISC").dataValue()
                globalData.toDouble()
            } else {
                min(userMaxDiscount, productSku.maxItemDiscountPercentage)
            }
        } else {
            if (configurationFactory.configForKey("VALMAXDISC").lovValue() == "Item/Bill Disc%(Global Config)") {
                val globalData = configurationFactory.configForKey("MAXITMDISC").dataValue()
                globalData.toDouble() * findViewById<EditText>(R.id.price).getPrice() / 100 * (findViewById<EditText>(R.id.quantity_edit_text).getQuantity()).toDouble()
            } else {
                min(discountCappedByPrice, ((findViewById<EditText>(R.id.price).getPrice()) * productSku.maxItemDiscountPercentage) / 100) * (findViewById<EditText>(R.id.quantity_edit_text).getQuantity()).toDouble()
            }
        }
    }

    /**
     * A MAXDISC value stored by itemDiscountAuthSuccess takes the place of the user's configured
     * percentage.
     */
    private fun maxUserDiscountPercent(): Double {
        val allowedDiscPerc = configurationFactory.userConfigForKey(AppConstants.UserConfiguration.maxItemDiscountForUser(cartMode)).dataValue()

        return if (AuthenticationFragment.authenticationStateMap.containsKey("MAXDISC")) {
            GeneralUtils.safeDouble(AuthenticationFragment.authenticationStateMap["MAXDISC"].toString())
        } else {
            GeneralUtils.safeDouble(allowedDiscPerc)
        }
    }

    private fun passedRateEditValidations(): Boolean {
        // Non-numeric text becomes 0.0, which rateValidations rejects as an invalid price.
        val rate = if (findViewById<ClearableEditText>(R.id.price).text.toString().isNumeric())
            findViewById<ClearableEditText>(R.id.price).text.toString().toDouble() else 0.0
        return rateValidations(productSku, appContext, selectedConversionMapping, rate)
    }

    /**
     * Outside touches are reported as not handled, so they neither close the window nor reach its
     * views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && MotionEvent.ACTION_OUTSIDE == ev.action) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back is ignored, so the screen closes only through done, cancel or the fuel-product exit.
     */
    override fun onBackPressed() {

    }
    /**
     * The meters are parsed from the meter field with no fallback, and an empty price is sent as
     * 0.0.
     */
    private fun setResult(){
        val intent = Intent()
        intent.putExtra("quantity", findViewById<EditText>(R.id.quantity_edit_text).getQuantity().toDouble())
        intent.putExtra("changed_selling_rate", if (findViewById<ClearableEditText>(R.id.price).text.toString() == "") 0.0 else findViewById<ClearableEditText>(R.id.price).text.toString().toDouble())
        intent.putExtra("METERS", findViewById<ClearableEditText>(R.id.meter_edit_text).text.toString().toDouble())
        intent.putExtra("salesmanViewModel",salesmanViewModel as Serializable)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // manualMeterEdit is cleared before setText so that the watcher keeps the calculator's
        // breakdown instead of replacing it with one line.
        if (requestCode == METER_CALCULATOR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                manualMeterEdit = false
                val meters = intent.getDoubleExtra(DynamicLineItemActivity.TOTAL, 0.0)
                findViewById<ClearableEditText>(R.id.meter_edit_text).setText(meters.toString())
                meterDetails = intent.getStringExtra(DynamicLineItemActivity.METER_DETAILS)
                // The breakdown is read from the DataHolder singleton before its denominations are
                // cleared.
                meterCalculation = DataHolder.instance!!.denominations
                DataHolder.instance?.clearDenominations()
            }
        }else if(Constants.CUSTOMER_SELECTION_RESULT != null && requestCode == Constants.CUSTOMER_SELECTION_RESULT && intent != null){
            salesmanViewModel = intent.getSerializableExtra("salesmanViewModel") as SalesmanViewModel
            findViewById<TextView>(R.id.salesman_name).text = salesmanViewModel.repName
        }
    }

    /**
     * When true, the next meter text change is treated as hand-typed and replaces the breakdown
     * with one line.
     */
    internal var manualMeterEdit = true
}

/**
 * Empty or non-numeric text counts as a price of 0.0.
 */
inline fun EditText.getPrice(): Double {
    return if (this.text.toString().isNumeric()) this.text.toString().toDouble() else 0.0
}

inline fun EditText.preFillDiscountValue(productSku: ProductSKU, itemDiscountSwitch: IconSwitch, cartMode: String) {
    // The "#.00" format always shows two decimals and no leading zero below one, so 12.5 gives
    // "12.50" and 0.5 gives ".50".
    val df = DecimalFormat("#.00")
    val authenticatedActions: MutableList<String> = AuthenticationFragment.authenticationStateMap.get("is_authenticated") as MutableList<String>
    // AIDISC is held false while the text is set, so the discount filter callback does not prompt
    // for authentication on pre-filled values; it is set back to true afterwards.
    AuthenticationFragment.authenticationStateMap.put("AIDISC",false)

    // The percentage is loaded when the switch is on LEFT and the percentage is non-zero.
    // Otherwise a non-zero amount is loaded, even when the switch is on LEFT.
    if (itemDiscountSwitch.checked == IconSwitch.Checked.LEFT && productSku.itemDiscountPercentage != 0.0) {
        this.setText(df.format(productSku.itemDiscountPercentage).toString())
        // Listing the product id marks its stored discount as already authorized for
        // passedItemDiscountValidations.
        if (!authenticatedActions.contains(productSku.id))
            authenticatedActions.add(productSku.id)
    } else if (productSku.itemDiscountAmount != 0.0) {
        this.setText(df.format(productSku.itemDiscountAmount).toString())
        if (!authenticatedActions.contains(productSku.id))
            authenticatedActions.add(productSku.id)
    }
    AuthenticationFragment.authenticationStateMap.put("AIDISC",true)
}

inline fun EditText.incrementQuantity(decimalMode: Boolean) {
    val curQuantity:BigDecimal = getQuantity()
    // Steps only from 0 up to below 99999. setText("") followed by append leaves the cursor at the
    // end.
    if (curQuantity.compareTo(BigDecimal.valueOf(0.0)) >= 0 && curQuantity.compareTo(BigDecimal.valueOf(99999.0)) < 0) {
        this.setText("")
        // Decimal mode adds 1 and keeps the fraction (2.5 gives 3.5), while integer mode truncates
        // first (2.5 gives 3).
        this.append(if (decimalMode) curQuantity.add(BigDecimal.valueOf(1)).toString() else (curQuantity.toInt() + 1).toString())
    }
}

inline fun EditText.decrementQuantity(decimalMode: Boolean) {
    val curQuantity:BigDecimal = getQuantity()
    // Steps only above 1, so decimal mode can go from 1.5 to 0.5 but never from 1 to 0.
    if (curQuantity.compareTo(BigDecimal.valueOf(1)) > 0) {
        this.setText("")
        this.append(if (decimalMode) curQuantity.subtract((BigDecimal.valueOf(1))).toString() else (curQuantity.toInt() - 1).toString())
    }
}

inline fun EditText.getQuantity(): BigDecimal{
    // The value passes through Double, so "3" gives a BigDecimal of 3.0 and non-numeric text gives
    // 0.0.
    val quantity:Double = if (this.text.toString().isNumeric()) this.text.toString().toDouble() else 0.0
    return BigDecimal.valueOf(quantity)
}

inline fun String.isNumeric():Boolean{
    return try{
        this.toDouble()
        true
    }catch (exception: Exception){
        false
    }
}

/**
 * A message containing StockNotAvailable, in any case, is read as JSON. Its error.desc is itself a
 * JSON string holding errorInfos, and each entry's description, available stock and quantity
 * become a line of the dialog. Any other message is shown as a toast, with a default text when the
 * message is null.
 */
inline fun Throwable.handleStockNotAvailableError(appContext: AppContext, activityContext: ItemActionsActivity) {
    val ct = CustomToast(appContext.activityContext() as Context)
    val message = this.message
    if (message != null && message.contains("StockNotAvailable", true)) {
        val errorMap: HashMap<*, *> = jsonMapper.jsonStringToMap(message).get("error") as HashMap<*, *>
        val errorInfoStr = errorMap["desc"] as String
        val errorInfoMap = jsonMapper.jsonStringToMap(errorInfoStr) as HashMap<String, ArrayList<HashMap<String, String>>>
        val errorInfoList = errorInfoMap["errorInfos"]
        var builder: SpannableStringBuilder = SpannableStringBuilder()
        errorInfoList?.forEach {
            builder.append(LiveStockService.liveStockErrorBuilder(it["description"]!!, it["availableStock"]!!.toDouble(), it["quantity"]!!.toDouble()))
        }

        val dialog = MaterialDialog.Builder(activityContext as Context)
                .title("Stock not available")
                .content(builder)
                .contentColorRes(R.color.sellquick_black)
                .positiveText("Ok")
                .positiveColorRes(R.color.colorAccent).show()
        val button = dialog.getActionButton(DialogAction.POSITIVE)
        // The dialog's OK button is shown without the default all-caps styling.
        button.isAllCaps = false
    } else {
        ct.alertToast(this.message ?: "Cannot connect with Server for checking stock")
    }

}
