package com.rennero.sellquick.tenderlibrary

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.HashMap

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {

    /**
     * Reading CREDIT_SALE before it has been assigned throws UninitializedPropertyAccessException,
     * since it is lateinit.
     */
    companion object {
        lateinit var CREDIT_SALE: String
    }

    private var tenderedAmountsScroller: HorizontalScrollView? = null
    private var tenderedAmountsLayout: LinearLayout? = null
    private var paymentButtonsLayout: LinearLayout? = null
    private var paidAmountLayout: LinearLayout? = null
    private var payButton: Button? = null
    var denominationContainer: LinearLayout? = null
    var additionalFieldsContainerBelow: RelativeLayout? = null
    var amountText: CurrencyEditText? = null
    private var additionalFieldsContainerAbove: RelativeLayout? = null
    private var barcodeData: EditText? = null
    private var amountTextLabel: TextView? = null
    private var amountLabelText: TextView? = null
    private var paidAmountsSummary: View? = null
    private var balanceLabel: TextView? = null
    private var balanceLabelButton: Button? = null
    private var paymentSearchResults: List<PaymentType>? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var cursorAdapter: SimpleCursorAdapter? = null
    private var payConnect: PayConnect? = null
    /**
     * -1 means no payment type has been selected yet, so the first autoScrollToPayment call never
     * returns early.
     */
    private var lastSelectedPaymentId: Int = -1
    private val paymentModeMap: MutableMap<String, Int> = HashMap<String, Int>()
    private var allBanksTextLeft: TextView? = null
    private var allBanksTextRight: TextView? = null
    lateinit var toolbar: Toolbar

    private var keyBoardLayout: LinearLayout? = null
    private var toast: CustomToast? = null
    private var expressTenderScrollView: ScrollView? = null
    private var serviceChargeLayout: LinearLayout? = null
    private var serviceChargeField: EditText? = null
    private var due_bill_alert: LinearLayout? = null
    private var due_bill_alert_message: TextView? = null
    private var loyaltyListContainer: LinearLayout? = null
    private var loyaltyList: AppCompatSpinner? = null

    private var loyaltyProgramContainer: LinearLayout? = null
    private var redeemPoint: TextInputEditText? = null
    private var loyaltyDetailsContainer: LinearLayout? = null
    private var paymentGroupView: LinearLayout? = null
    private var paymentGroupList: ListView? = null
    private var currentPointsButton: Button? = null
    private var eligibleAmountButton: Button? = null
    private var slabDetailButton: Button? = null
    private var summaryContainer: LinearLayout? = null
    private var searchView: SearchView? = null
    /**
     * Set when no payment groups exist and the tender is completed straight from onCreate.
     */
    private var emptyPaymentMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before super.onCreate and before any layout is inflated.
        requestedOrientation = TenderController.ACTIVITY_ORIENTATION
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_cart)
        amountLabelText = findViewById(R.id.checkout_cart_total_amount)
        balanceLabelButton = findViewById(R.id.checkout_cart_balance_amount)
        balanceLabel = findViewById(R.id.checkout_cart_balance_amount_label)
        amountText = findViewById(R.id.checkout_cart_tendered_amount)
        amountTextLabel = findViewById(R.id.amount_label)
        serviceChargeField = findViewById(R.id.service_charge_amount)
        summaryContainer = findViewById(R.id.summary_container)
        toolbar = findViewById(R.id.checkout_toolbar)
        amountText!!.setOnKeyboardDoneButtonListener(this)
        payButton = findViewById(R.id.checkout_cart_pay_button)
        payButton!!.setOnClickListener(this)
        paymentButtonsLayout = findViewById(R.id.payment_modes)
        paidAmountLayout = findViewById(R.id.paid_amounts)
        additionalFieldsContainerBelow = findViewById(R.id.additional_views_container_below)
        additionalFieldsContainerAbove = findViewById(R.id.additional_views_container_above)
        // With attachToRoot true the inflated views join the container, so views inside it can
        // only be found after this call.
        getLayoutInflater().inflate(R.layout.payment_additional_fields_below, additionalFieldsContainerBelow,
                true)
        barcodeData = findViewById(R.id.barcode_value)
        denominationContainer = findViewById(R.id.select_denomination_container)
        paidAmountsSummary = findViewById(R.id.paid_amounts_summary)
        tenderedAmountsScroller = findViewById(R.id.tendered_amounts_scroller)
        tenderedAmountsLayout = findViewById(R.id.tendered_amounts)
        expressTenderScrollView = findViewById(R.id.express_tender_scroller)
        allBanksTextLeft = findViewById(R.id.all_banks_text_left)
        allBanksTextRight = findViewById(R.id.all_banks_text_right)
        serviceChargeLayout = findViewById(R.id.service_charge_container)
        due_bill_alert = findViewById(R.id.due_bill_alert_layout)
        due_bill_alert_message = findViewById(R.id.due_bill_alert_message)
        setSupportActionBar(toolbar)
        setTitleStyleInAppBar()
        loyaltyListContainer = findViewById(R.id.loyalty_list_container)
        loyaltyList = findViewById(R.id.loyalty_list)
        loyaltyProgramContainer = findViewById(R.id.loyalty_program_container)
        redeemPoint = findViewById(R.id.redeem_point)
        loyaltyDetailsContainer = findViewById(R.id.loyalty_details_container)
        currentPointsButton = findViewById(R.id.current_points)
        eligibleAmountButton = findViewById(R.id.eligible_amount)
        slabDetailButton = findViewById(R.id.slab_detail_btn)
        ViewUtils.changeMaterialViewDrawable(eligibleAmountButton!!, R.color.tender_red, this)
        ViewUtils.changeMaterialViewDrawable(currentPointsButton!!, R.color.tender_red, this)
        initialize()
        initializeKeyboard()
        //Payments UI Creation.
        if (EmptyPaymentModeValidation()) {
            return
        }

        initializeBankList()
        initializeDateField()
        initializeLoyaltyTender()
        initializeGroupList()
        initializeServiceCharge()
        initializeRrnListeners()

        val actionBar = supportActionBar
        actionBar!!.setElevation(0F)
        val arrowIcon = ContextCompat.getDrawable(this.applicationContext, R.drawable.ic_back_arrow)
        actionBar.title = fetchString(R.string.checkout_small)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(arrowIcon)
        val columns = arrayOf("payments")
        val to = intArrayOf(android.R.id.text1)
        // Starts with no cursor. Any cursor swapped in later must expose a "payments" column for
        // the suggestion rows to show text.
        cursorAdapter = object : SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null, columns, to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) {}
        payConnect!!.bindToPaymentServices(this)
        doDefaultPaymentIfAvailable()
        // The custom keyboard replaces the system one while the amount field has focus.
        amountText!!.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    keyBoardLayout!!.visibility = View.VISIBLE
                    ViewUtils.hideKeyboard(this@CheckoutCartActivity)
                } else {
                    keyBoardLayout!!.visibility = View.GONE
                }
            }
        })
    }

    private fun setTitleStyleInAppBar() {
        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText)
        toolbar.setTitleTextColor(Color.WHITE)
    }

    /**
     * Returns true only when there are zero payment groups. It then calls performTender, so the
     * caller must stop further setup.
     */
    private fun EmptyPaymentModeValidation(): Boolean {
        val numberOfPaymentGroups = paymentGroupsRepository!!.fetchAllGroupNames().size
        if (numberOfPaymentGroups == 0) {
            emptyPaymentMode = true
            performTender()
            return true
        }
        return false
    }

    /**
     * Pays automatically only when there is exactly one group holding exactly one payment type.
     * Any other count leaves the choice to the user.
     */
    private fun doDefaultPaymentIfAvailable() {
        val paymentGroup = paymentGroupsRepository!!.findAll()!!
        if (paymentGroup.size == 1) {
            val paymentTypes = paymentsRepository!!.findAllForGroups(paymentGroup[0]?.name)
            if (paymentTypes.size == 1) {
                if (TenderController.isPortrait) {
                    val groupName = paymentGroup[0]!!.name
                    // Every card whose label equals the group name is selected, since the loop
                    // does not stop at the first match.
                    for (i in 0 until paymentGroupView!!.childCount) {
                        val groupListItem = paymentGroupView!!.getChildAt(i) as CardView
                        val text = groupListItem.findViewById<TextView>(R.id.payment_group_text)
                        if (text.text == groupName) {
                            selectPaymentGroup(i)
                        }
                    }
                    selectPaymentType(paymentTypes[0])
                    payButton!!.performClick()
                } else {
                    // The landscape list is read inside post, so the selection and click run on a
                    // later pass of the UI thread rather than during onCreate.
                    paymentGroupList!!.post {
                        val groupName = paymentGroup[0]?.name
                        for (i in 0 until paymentGroupList!!.adapter.count) {
                            if (paymentGroupList!!.adapter.getItem(i) == groupName) {
                                selectPaymentGroup(i)
                            }
                        }
                        selectPaymentType(paymentTypes[0])
                        payButton!!.performClick()
                    }
                }
            }
        }
    }

    private fun initializePaymentConstantsMapping() {
        // Keys are upper-case mode names. CREDIT CARD and DIGITAL PAYMENT share one code.
        paymentModeMap["CREDIT CARD"] = 1002
        paymentModeMap["DIGITAL PAYMENT"] = 1002
        paymentModeMap["WALLET"] = 1004
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search menu exists only in landscape, which is why onPrepareOptionsMenu returns
        // early in portrait.
        if (!TenderController.isPortrait) {
            menuInflater.inflate(R.menu.tender_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // In portrait the menu was never inflated, so payment_search would not be found.
        if (TenderController.isPortrait) {
            return super.onPrepareOptionsMenu(menu)
        }
        val searchItem = menu.findItem(R.id.payment_search)
        searchView = searchItem.actionView as SearchView
        searchView!!.setIconifiedByDefault(false)
        searchView!!.queryHint = "Search All Payments"
        // The search box starts hidden and has to be shown elsewhere.
        searchView!!.visibility = View.GONE
        // Looks up the SearchView's internal text field by its resource name, so the suggestion
        // threshold can be set on it.
        val searchEditId = resources.getIdentifier("search_src_text", "id", packageName)
        val search_edit_frame = searchView!!.findViewById<AutoCompleteTextView>(searchEditId)
        // Suggestions appear after a single typed character.
        search_edit_frame.threshold = 1
        searchView!!.suggestionsAdapter = cursorAdapter
        searchView!!.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                return false
            }

            override fun onSuggestionClick(position: Int): Boolean {
                if (cannotChangePaymentTabs()) {
                    return false
                }
                // The position indexes paymentSearchResults, so that list must stay in the same
                // order as the cursor rows shown.
                val selectedPayment: PaymentType = paymentSearchResults!![position]
                // The query is cleared before scrolling, so the suggestion list closes.
                searchView!!.setQuery("", false)
                autoScrollToPayment(selectedPayment)
                return false
            }
        })

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (cannotChangePaymentTabs()) {
                    return false
                }
                // Jumps only when the query matches exactly one payment. Zero or several matches
                // both show the "no matching payments" toast.
                if (paymentSearchResults!!.size == 1) {
                    val selectedPayment: PaymentType = paymentSearchResults!![0]
                    searchView!!.setQuery("", false)
                    autoScrollToPayment(selectedPayment)
                } else {
                    getToast()!!.alertToast(fetchString(R.string.no_matching_payments_found))
                }
                return false
            }

            override fun onQueryTextChange(queryString: String): Boolean {
                // Suggestions are rebuilt on every keystroke, including when the text becomes
                // empty.
                populateAdapter(queryString)
                return false
            }
        })
        return super.onPrepareOptionsMenu(menu)
    }

    fun autoScrollToPayment(paymentType: PaymentType) {
        // Reselecting the current payment type is skipped, so its state is not reset.
        if (lastSelectedPaymentId == paymentType.id) {
            return
        }
        val groupName = paymentGroupsRepository!!.getGroupForName(paymentType.type!!, true)
        val groupList = paymentGroupsRepository!!.findAll()!!
        // The position comes from the order of findAll, so it must match the order in which groups
        // are displayed.
        val groupPosition = groupList.indexOf(groupName)
        if (!TenderController.isPortrait) {
            // Focus is cleared from the group list so the programmatic selection is not overridden
            // by the focused row.
            paymentGroupList!!.clearFocus()
        }
        selectPaymentGroup(groupPosition)
        if (TenderController.isPortrait) {
            selectPaymentType(paymentType)
        } else {
            // In landscape the type is selected after the list has handled the group change.
            paymentGroupList!!.post {
                selectPaymentType(paymentType)
            }
        }
    }
}
