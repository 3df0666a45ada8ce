/*
 * Shows stored bills grouped by bill type and lets the user pick a type, search, open one bill's
 * details, reprint it, email it or, for eligible sales bills, load a server copy that enables
 * cancelling. Bills come from the ReprintRepository obtained through the ReprintController
 * singleton, as a map from bill type to a list of ReprintModel, and the first model of a list
 * decides which sections are shown. Printing, emailing, searching and server fetches go through
 * the ReprintComplete host, whose callbacks feed the list adapters and showBillDetails. onCreate
 * must run initialize before initializeBaseInterface, and billType, searchBy, selectedBill and
 * isBillFromServer are shared by the handlers.
 */
package com.rennero.sellquick.reprintlibrary.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.rennero.library.BaseFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.PaymentsSplitDetailsAdapter
import com.rennero.sellquick.reprintlibrary.adapters.ReprintBillsListAdapter
import com.rennero.sellquick.reprintlibrary.adapters.ReprintItemDetailsAdapter
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import java.util.ArrayList
import java.util.LinkedHashMap
import android.widget.Button
import android.widget.ImageButton
import org.jetbrains.anko.sdk25.coroutines.onClick
import android.view.Gravity
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import android.os.Handler
import android.os.HandlerThread
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.atslibrary.CompletionHandler
import android.widget.ProgressBar
import android.util.TypedValue
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.reprintlibrary.utils.roundedDouble
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MenuInflater
import com.rennero.sellquick.reprintlibrary.utils.GeneralUtils
import com.mikepenz.actionitembadge.library.ActionItemBadge




/**
 * Besides the fragment lifecycle, it is the click listener for the reprint button and the
 * back-press listener that restores the list title and menu icons after a bill was opened in
 * portrait.
 */
class ReprintFragment : BaseFragment(),
    View.OnClickListener, ReprintFragmentBackPressListener {

    /**
     * Keys and display labels; the checks below compare billType, status and payment mode against
     * literals with the same text, such as "Sales", "Canceled" and "Sales Return".
     */
    companion object {

        const val ID = "id"
        const val INVOICE_NO = "invoiceNo"
        const val CUSTOMER_NAME = "customerName"
        const val CUSTOMER_ADDRESS = "customerAddress"
        const val CUSTOMER_MOBILE = "customerMobile"
        const val CUSTOMER_EMAIL = "customerEmail"
        const val ROUND_OFF_AMOUNT = "roundOffAmount"
        const val TOTAL_TAX_AMOUNT = "totalTaxAmount"
        const val TOTAL_PRODUCTS = "totalProducts"
        const val TOTAL_QUANTITY = "totalQuantity"
        const val TOTAL_DISCOUNT = "totalDiscount"
        const val PRICE = "price"
        const val TRANSACTION_DATE = "transactionDate"
        const val NET_AMOUNT = "netAmount"
        const val PAYMENT_AMOUNT = "paymentAmount"
        const val PAYMENT_MODE = "paymentMode"
        const val PAYMENT_DETAILS = "paymentName"
        const val INVOICE_PREFIX = "invoicePrefix"
        const val ORDERS = "Orders"
        const val ORDER_NUMBER = "Order Number"
        const val SOLD_BY = "soldBy"
        const val SALESMAN_NAME = "salesManName"
        const val ORDER_REF_NO_LABEL = "Order Reference No"
        const val INVOICE_NO_LABEL = "Invoice No"
        const val SALE_QUERY_HINT = "Invoice Number"
        const val INVOICE_NUMBER = "Invoice Number"
        const val ORDER_QUERY_HINT = "Order Reference Number"
        const val RECEIPTS = "Receipts"
        const val SERIALIZED = "Serialized"
        const val TRANSACTION_SCREEN = "transaction_screen"
        const val MATRIX = "Matrix"
        const val OFFLINE_BILLS = "Offline Bills:"
        const val SALES = "Sales"
        const val RPOS7 = "RPOS 7"
        const val RPOS6 = "RPOS 6.5"
        const val SALES_RETURN = "Sales Return"
        const val CANCELED = "Canceled"
    }

    /**
     * Taken from the hosting AppCompatActivity in onCreateView; titles are set through ?. so a
     * missing action bar is ignored.
     */
    private var supportActionBar: ActionBar? = null
    /**
     * Kept from onCreateView so showBillDetails can put it back into sold_on_view after that view
     * has been emptied.
     */
    private lateinit var bilLStatusLayoutLand : RelativeLayout
    /**
     * Set from the repository in initialize and non-null after it; passed to the bills list and
     * item adapters.
     */
    private var applicationContext: Context? = null
    lateinit var reprintRepository: ReprintRepository

	var billsListAdapter: ReprintBillsListAdapter? = null

    lateinit var rootView: View
    /**
     * Sale rows from the last successful server fetch, read by getBillToBeShown to build the
     * converted sale.
     */
    var saleFromServer: ArrayList<LinkedHashMap<String, String>>? = null
    var paymentsSplitDetailsAdapter: PaymentsSplitDetailsAdapter? = null
    /**
     * True only while the shown bill came from a non-null server response; it shows the cancel
     * button and makes getBillToBeShown return the refreshed list entry.
     */
    private var isBillFromServer: Boolean = false
    /**
     * Bill currently on screen; set first in showBillDetails and handed to the host for reprint
     * and email.
     */
    var selectedBill: ReprintModel? = null
    var reprintItemDetailsAdapter: ReprintItemDetailsAdapter? = null
    private lateinit var subTotalLayout: LinearLayout
    private lateinit var billDiscountLayout: LinearLayout
    private lateinit var taxLayout: LinearLayout
    private lateinit var roundOffLayout: LinearLayout
    private lateinit var orderNoView: LinearLayout
    private lateinit var soldOnLabel: TextView
    private lateinit var soldOnDate: TextView
    private lateinit var soldOnView: LinearLayout
    var reprintComplete: ReprintComplete? = null

    internal var toast: CustomToast? = null
    var cancelSaleJson = ""
    /**
     * Display flags copied from the first bill of the current type by initializeUiLayout,
     * updateEmailInvoiceVisibility and initializeAllViews; they stay null until then, and the
     * methods that read them with !! need them set.
     */
    private var shouldShowReprintTotalItemsLayout: Boolean? = null
    private var shouldShowReprintTotalTaxLayout: Boolean? = null
    private var shouldShowReprintDiscountLayout: Boolean? = null
    private var shouldShowReprintRoundOffLayout: Boolean? = null
    private var shouldShowReprintEmailButton: Boolean? = null
    private var shouldShowPaymentSplitView: Boolean? = null
    private var shouldShowItemListView: Boolean? = null
    private var reprintController: ReprintController? = null
    /**
     * Set to true by the offline bill count handler just before it clicks the advanced search
     * button.
     */
    var shouldTriggerOfflineBills: Boolean = false
    lateinit var menu: Menu
    /**
     * Current bill type, a key of the repository map, or "None" when the map has no keys;
     * getValue(billType) throws if the key is missing.
     */
    lateinit var billType: String
    lateinit var transactonFilterIcon: MenuItem
    lateinit var offlineMenuIcon: MenuItem
    lateinit var allMenuInToolBar: Menu
    lateinit var nullSafeSpinner: com.rennero.sellquick.atslibrary.Spinner
    /**
     * Search field chosen in the search-by spinner and passed with each search request; starts as
     * "Order Number" from initialize.
     */
    lateinit var searchBy: String
    private lateinit var searchLayout: LinearLayout
    private var reprintInvoiceNumberLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add its toolbar entries through onCreateOptionsMenu.
        setHasOptionsMenu(true)
        // initialize must come first: it sets reprintController, which initializeBaseInterface
        // reads to find the ReprintComplete host.
        initialize()
        initializeBaseInterface()
    }

    /**
     * Inflates the layout and caches the summary rows and sold-on views so showBillDetails can
     * later detach and reorder them; it also sets up the search-by spinner, which needs
     * reprintRepository from initialize.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_transactions, container, false)
        // The cast throws if the host activity is not an AppCompatActivity.
        supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = fetchString(R.string.transactions)
        // Used by the click, search and fetch handlers for alert messages.
        toast = CustomToast(rootView.context)
        // Initialize all views
        subTotalLayout = rootView.findViewById(R.id.subtotal_layout)
        billDiscountLayout = rootView.findViewById(R.id.bill_discount_layout)
        taxLayout = rootView.findViewById(R.id.total_tax_layout)
        roundOffLayout = rootView.findViewById(R.id.round_off_layout)

        // The sold-on label, date and status layout are re-added to sold_on_view in
        // showBillDetails, so they must be looked up here while they are still attached to the
        // tree.
        soldOnLabel = rootView.findViewById(R.id.sold_on_label)
        soldOnDate = rootView.findViewById(R.id.sold_on)

        orderNoView = rootView.findViewById(R.id.orderNo_view)
        soldOnView = rootView.findViewById(R.id.sold_on_view)

        bilLStatusLayoutLand = rootView.findViewById(R.id.bill_status_layout_land)
        initializeSearchByTypes(rootView)
        return rootView

    }

    // Sets up the bill views and wires the offline bill, search, email and cancel controls.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Needs reprintComplete from initializeBaseInterface; if the host activity is not a
        // ReprintComplete this !! throws.
        reprintComplete!!.closeReprintProgressBar()
        searchLayout = view.findViewById(R.id.search_layout)
        super.onViewCreated(view, savedInstanceState)
        // In portrait the base fragment gets the list and detail containers; showBillDetails and
        // onBackPress then switch between them.
        if (ReprintController.isPortrait()) {
            super.initializePortraitViews(requireView().findViewById(R.id.bills_layout), requireView().findViewById(R.id.bill_outer_layout))
        }

        // Created before the list loader is posted so initializeBillDetailsView and later searches
        // have an adapter to fill.
        billsListAdapter = ReprintBillsListAdapter(this, applicationContext!!, reprintRepository)

        // Runs before the "None" check below, so the list loader is posted even when there are no
        // bill types.
        initialiseBillsListViewAndEmptyCartView()

        // With no bill types nothing further is wired: no type spinner, offline count, search box
        // or button handlers.
        if (billType == "None") {
            return
        }
        // The map must be non-null here; casting a null lookup to ArrayList throws.
        val reprintModelParentMap = reprintRepository.findAllReprint()
        // The section flags are read from the first bill, so they are only loaded when the list is
        // non-empty.
        if ((reprintModelParentMap?.getValue(billType) as ArrayList<ReprintModel?>).isNotEmpty()) {
            initializeUiLayout()
        }
        initializeBillTypes()
        // Clears the settings-redirect flag on the host, the same flag onCreateOptionsMenu checks
        // before adding icons.
        reprintComplete!!.setScreenRedirection(false)

        // Example: in landscape with 2 offline bills the count bar reads "Offline Bills: 2"; in
        // portrait the count appears only as the menu badge.
        setOfflineBillIconLayout()
        val offlineBillsCountTextView = requireView().findViewById(R.id.offlineBillCount) as TextView
        offlineBillsCountTextView.text = "Offline Bills: " + getCountOfOfflineBills()
        updateOfflineBillCountForMenuIcon()

        val reprintModelParentMapFromRepository = reprintRepository.findAllReprint()

        // billType is already known not to be "None" here, so this checks that the map is
        // non-null, non-empty and has bills for the type.
        if (billType != "None" && reprintModelParentMapFromRepository != null) {
            if (reprintModelParentMapFromRepository.isNotEmpty() && (reprintModelParentMapFromRepository.getValue(billType) as ArrayList<ReprintModel>).isNotEmpty()) {
                initializeAllViews()
            }
        }

        // Shows the detail area and hides the empty-cart view; updateReprintButtonLayout then
        // hides the detail area again in portrait.
        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.empty_cart_fragment).visibility = View.GONE

        updateReprintButtonLayout()

        // Example: for "Sales" with 5 bills and none offline the user gets the no-offline-bills
        // toast; with 2 offline bills the flag is set and advanced search opens. "Sales Return"
        // and "Receipts" get the not-supported message instead.
        rootView.findViewById<LinearLayout>(R.id.offlineBillCountLayout).onClick {
                if (billType != "Sales Return" && billType != "Receipts") {

                    if ((reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isEmpty()) {
                        toast!!.alertToast("No records available for " + billType)
                        return@onClick
                    }

                    if (getCountOfOfflineBills() == 0) {
                        toast!!.alertToast("There are no offline bills")
                        return@onClick
                    }
                    shouldTriggerOfflineBills = true
                    // performClick reuses the advanced search handler wired just below, which is
                    // attached before the user can tap this bar.
                    rootView.findViewById<ImageButton>(R.id.advancedSearch).performClick()
                } else {
                    val banner = fetchString(R.string.offline_mode_not_supported) + " " + billType
                    toast!!.alertToast(banner)
                }
            }

        rootView.findViewById<ImageButton>(R.id.advancedSearch).onClick { advancedSearchClickHandler(this, it) }

        // The host emails the selected bill only when the repository reports email invoices as
        // enabled; otherwise a toast says mail is not configured.
        rootView.findViewById<Button>(R.id.email_invoice_button).onClick {
                if (reprintRepository.isEmailInvoiceMenuEnabled) {
                    reprintComplete!!.reprintEmailComplete(selectedBill, billType)
                } else
                    toast!!.alertToast(fetchString(R.string.mail_is_not_configured))
            }

        // The ?. tolerates a layout without a cancel button, as the other
        // bill_cancel_button_layout lookups do.
        requireView().findViewById<Button>(R.id.bill_cancel_button)?.onClick { cancelClickHandler(this, it) }

    }

	// Side margins of the button layouts depend on the screen density.
	fun setMarginForPrintButtonBasedOnScreenSize() {
		// params is for the reprint button layout, relativeParams for the cancel button layout.
		val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		val relativeParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		// Branches are tried from the highest density down and the first match wins; density 2.75
		// skips the 4.0 and 3.0 branches and gets 590 on both sides. Below 1.0 no margin is set,
		// but the position rules are still added.
		when {
			context!!.resources.displayMetrics.density >= 4.0 -> {
				relativeParams.marginStart = 790
				relativeParams.marginEnd = 790

				// The reprint button layout is narrowed only when the email button is explicitly
				// hidden; a null flag leaves it as it is.
				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 790
					params.marginEnd = 790
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params

				}
			}
			context!!.resources.displayMetrics.density >= 3.0 -> {
				relativeParams.marginStart = 690
				relativeParams.marginEnd = 690

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 690
					params.marginEnd = 690
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}

			context!!.resources.displayMetrics.density >= 2.0 -> {
				relativeParams.marginStart = 590
				relativeParams.marginEnd = 590

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 590
					params.marginEnd = 590
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
			context!!.resources.displayMetrics.density >= 1.5 -> {
				relativeParams.marginStart = 370
				relativeParams.marginEnd = 370

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 370
					params.marginEnd = 370
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
			context!!.resources.displayMetrics.density >= 1.0 -> {
				relativeParams.marginStart = 310
				relativeParams.marginEnd = 310

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 310
					params.marginEnd = 310
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
		}

		// Places the cancel button below the net amount block and centred in its parent.
		relativeParams.addRule(RelativeLayout.BELOW, rootView.findViewById<LinearLayout>(R.id.net_amount_parent_view).id)
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)

		rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.layoutParams = relativeParams
	}

	/**
	 * Shows the offline count bar only in landscape and only when the current type has at least
	 * one offline bill; portrait also sets the list's weight sum to 1.8.
	 */
	private fun setOfflineBillIconLayout() {
		rootView.findViewById<LinearLayout>((R.id.offlineBillCountLayout)).visibility = if (ReprintController.isPortrait()) {
			rootView.findViewById<LinearLayout>(R.id.bills_list_view).weightSum = 1.8.toFloat()
			View.GONE
		} else {
			View.VISIBLE
		}
		val offlineBillCount = getCountOfOfflineBills()
		if (offlineBillCount == 0)
			rootView.findViewById<LinearLayout>(R.id.offlineBillCountLayout).visibility = View.GONE
	}

	/**
	 * Fills the bill type spinner with the repository keys and hides its row when only one type
	 * exists. A selection replaces billType and rebuilds what depends on it: the list, the offline
	 * counts, the email flag and, for a non-empty type, the section flags, detail views and button
	 * layout.
	 */
	private fun initializeBillTypes() {
		val billTypes = getBillTypes()
		if (billTypes.size == 1) {
			view!!.findViewById<RelativeLayout>(R.id.bill_types_layout).visibility = View.GONE
		}
		val adapter = ArrayAdapter(context!!, R.layout.single_list_item, billTypes)
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		rootView.findViewById<AppCompatSpinner>(R.id.bill_types).adapter = adapter
		rootView.findViewById<AppCompatSpinner>(R.id.bill_types).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>) {
				//do nothing
			}

			override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
				rootView.findViewById<AppCompatSpinner>(R.id.bill_types).setSelection(position)
				// Reads the type back from the spinner after setSelection, which gives the item at
				// position.
				billType = this@ReprintFragment.view!!.findViewById<AppCompatSpinner>(R.id.bill_types).selectedItem.toString()
				// Replaces the hint set by the search-by spinner until a search field is chosen
				// again.
				rootView.findViewById<SearchView>(R.id.search).queryHint = "Search Transaction by Number"
				initialiseBillsListViewAndEmptyCartView()
				rootView.findViewById<TextView>(R.id.offlineBillCount).text = "Offline Bills: ${getCountOfOfflineBills()}"
				updateOfflineBillCountForMenuIcon()
				updateEmailInvoiceVisibility()
				if (billType != "None") {
					// The list must be non-empty before initializeUiLayout and initializeAllViews
					// run, since both read index 0.
					val bills: ArrayList<ReprintModel?> = reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>
					if (bills.isNotEmpty()) {
						initializeUiLayout()
						setUiLayoutVisibility()
						initializeAllViews()
						updateReprintButtonLayout()
					}
				}
			}

		}
	 }

	/**
	 * In portrait hides the detail area, which showBillDetails shows again once a bill opens; in
	 * landscape applies the density margins. With the email button shown, the reprint layout gets
	 * weight 1, centre gravity and a 2 px top margin.
	 */
	private fun updateReprintButtonLayout() {
		if (ReprintController.isPortrait()){
			rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.GONE
		}else {
			setMarginForPrintButtonBasedOnScreenSize()
		}
		if (shouldShowReprintEmailButton != null) {
			if (shouldShowReprintEmailButton!!) {
				val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
				params.setMargins(0, 2, 0, 0)
				params.weight = 1.toFloat()
				params.gravity = Gravity.CENTER
				rootView.findViewById<LinearLayout>(R.id.reprint_button_layout).layoutParams = params
			}
		}
	}

	/**
	 * Hides the spinner when there is only one search field. A choice stores searchBy, sets the
	 * hint to "Search by " plus the field, tells the list adapter and reruns the current query so
	 * results match the new field at once.
	 */
	private fun initializeSearchByTypes(rootView: View) {
		val searchByTypes = getSearchByTypes()
		if (searchByTypes.size == 1) {
			rootView.findViewById<Spinner>(R.id.search_by).visibility = View.GONE
			rootView.findViewById<Spinner>(R.id.search_by).setSelection(0)
		}
		val adapter = ArrayAdapter(context!!, R.layout.single_list_item_for_searchby, searchByTypes)
		rootView.findViewById<Spinner>(R.id.search_by).adapter = adapter
		rootView.findViewById<SearchView>(R.id.search).queryHint = "Search by Order Number"
		rootView.findViewById<Spinner>(R.id.search_by).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>) {
				//do nothing
			}

			override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
				searchBy = parent.selectedItem.toString()
				rootView.findViewById<SearchView>(R.id.search).queryHint = "Search by " + searchBy
				(view as TextView).text = ""
				billsListAdapter?.updateSearchByType(searchBy)
				// view!! needs the fragment's view to exist when the selection callback fires.
				onSearchComplete(this@ReprintFragment.view!!.findViewById<SearchView>(R.id.search).query.toString())
			}

		}
	}

    /**
     * Reads the item list and payment split flags from the first bill of the current type, so the
     * list must be non-empty; both callers check that. Then sets up the enabled lists, the search
     * box and the visible list layout.
     */
    private fun initializeAllViews() {
        shouldShowItemListView = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintItemListView
        shouldShowPaymentSplitView = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintPaymentSplitView

        if (shouldShowItemListView!!) {
            initialiseItemsListView()
        }

        if (shouldShowPaymentSplitView!!) {
            initialisePaymentsSplitView()
        }

        initialiseSearchView()
        displayBillsInUI()

    }

    /**
     * Copies the section flags and invoice label from the first bill of the current type; callers
     * make sure the list is non-empty. updateEmailInvoiceVisibility runs here so
     * setUiLayoutVisibility can read the email flag.
     */
    fun initializeUiLayout() {
        shouldShowReprintTotalItemsLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintTotalItemsLayout
        updateEmailInvoiceVisibility()
        reprintInvoiceNumberLabel = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.reprintInvoiceNumberLabel
        shouldShowReprintTotalTaxLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintTotalTaxLayout
        shouldShowReprintRoundOffLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintRoundOffLayout
        shouldShowReprintDiscountLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintDiscountLayout
    }

    private fun updateEmailInvoiceVisibility() {
        // For "None" or an empty list the flag is left unchanged and keeps the previous type's
        // value.
        if (billType != "None") {
            val reprints = reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>
            if (reprints.isNotEmpty()) {
                // The email button is only offered for sales bills
                shouldShowReprintEmailButton = reprints[0]?.shouldShowReprintEmailInvoiceButton == true && billType == "Sales"
            }
        }
    }

    /**
     * Maps each flag to VISIBLE or GONE; all four must first be set by initializeUiLayout and
     * updateEmailInvoiceVisibility, or the !! throws.
     */
    fun setUiLayoutVisibility() {
        if (shouldShowReprintTotalItemsLayout!!) {
            rootView.findViewById<RelativeLayout>(R.id.total_items_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<RelativeLayout>(R.id.total_items_layout).visibility = View.GONE
        }

        if (shouldShowReprintEmailButton!!) {
            rootView.findViewById<LinearLayout>(R.id.email_invoice_button_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.email_invoice_button_layout).visibility = View.GONE
        }

        if (shouldShowReprintTotalTaxLayout!!) {
            rootView.findViewById<LinearLayout>(R.id.total_tax_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.total_tax_layout).visibility = View.GONE
        }

        if (shouldShowReprintRoundOffLayout!!) {
            rootView.findViewById<LinearLayout>(R.id.round_off_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.round_off_layout).visibility = View.GONE
        }
    }

    /**
     * The host is taken only when the controller's activity context implements ReprintComplete;
     * otherwise reprintComplete stays null and the !! calls elsewhere throw.
     */
    private fun initializeBaseInterface() {
        val activityContext = reprintController?.activityContext
        if (activityContext is ReprintComplete) {
            reprintComplete = activityContext
        }
    }

    /**
     * Order matters: the repository comes from the controller and the application context from the
     * repository.
     */
    private fun initialize() {
        reprintController = ReprintController.getInstance()
        reprintRepository = reprintController!!.reprintRepository()
        // The !! throws during creation if the repository has no application context.
        applicationContext = reprintRepository.findApplicationContext()!!
        // Example: keys "Sales" and "Receipts" make billType "Sales"; no keys make it "None".
        billType = if (getBillTypes().isNotEmpty()) getBillTypes()[0] else "None"
        searchBy = "Order Number"
    }

    /**
     * Creates a new item adapter whenever the view is a RecyclerView, then refreshes it;
     * showBillDetails later gives it the selected bill.
     */
    private fun initialiseItemsListView() {
        if (rootView.findViewById<View>(R.id.recycler_view_bill_details) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_bill_details) as RecyclerView
            val context = recyclerView.context
            // Nested scrolling is turned off so the list does not scroll on its own inside its
            // scrolling parent.
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).isNestedScrollingEnabled = false
            reprintItemDetailsAdapter = ReprintItemDetailsAdapter(applicationContext!!)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).layoutManager = LinearLayoutManager(context)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).itemAnimator = DefaultItemAnimator()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).adapter = reprintItemDetailsAdapter
        }
        reprintItemDetailsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Same set-up for the payment split list; populatePaymentSplitDetails skips its update while
     * this adapter is still null.
     */
    private fun initialisePaymentsSplitView() {
        if (rootView.findViewById<View>(R.id.recycler_view_payment_split) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_payment_split) as RecyclerView
            val context = recyclerView.context
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).isNestedScrollingEnabled = false
            paymentsSplitDetailsAdapter = PaymentsSplitDetailsAdapter()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).layoutManager = LinearLayoutManager(context)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).itemAnimator = DefaultItemAnimator()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).adapter = paymentsSplitDetailsAdapter
        }
        paymentsSplitDetailsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Limits the query to 16 characters and searches on every change, so submit needs no handling;
     * returning false leaves the SearchView's default behaviour. The reprint button is wired here
     * too, to this fragment's onClick.
     */
    private fun initialiseSearchView(){
        val editText = view!!.findViewById<SearchView>(R.id.search).findViewById<View>(R.id.search_src_text) as EditText
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))

        view!!.findViewById<SearchView>(R.id.search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(searchText: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(searchText: String?): Boolean {
                onSearchComplete(searchText)
                return false
            }

        })
        rootView.findViewById<Button>(R.id.reprint_button).setOnClickListener(this)
    }

    /**
     * Asks the host to search the current type by searchBy. A null result is ignored; an empty one
     * shows the no-results panel; otherwise the panel is hidden with its default texts restored,
     * the adapter gets the bills and the first bill is selected.
     */
    fun onSearchComplete(searchText: String?) {
        reprintComplete?.searchComplete(billType, searchText, object : CompletionHandler<ArrayList<ReprintModel>?>() {
            override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
                if (billMap != null) {
                    if (billMap.isEmpty()) {
                        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.VISIBLE
                        (rootView.findViewById<ImageView>(R.id.empty_layout_image)).setImageResource(R.drawable.ic_no_items)
                        (rootView.findViewById<TextView>(R.id.empty_layout_title)).text = "Sorry, we couldn't find any results"
                        (rootView.findViewById<TextView>(R.id.empty_layout_desc)).text = "We couldn't find any transactions matching this search criteria. Please try your search again."

                    } else { // Hide the empty layout and restore its default contents
                        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.GONE
                        (rootView.findViewById<ImageView>(R.id.empty_layout_image)).setImageResource(R.drawable.ic_transaction_icon)
                        (rootView.findViewById<TextView>(R.id.empty_layout_title)).text = "No Transactions Found"
                        (rootView.findViewById<TextView>(R.id.empty_layout_desc)).text = "You can view all your transactions here once you start billing."
                    }
                    // Example: text "12" gives updateData(bills, true, false); empty or null text
                    // gives updateData(bills, false, false).
                    if(!searchText.isNullOrEmpty())
                        billsListAdapter!!.updateData(billMap, true,false)
                    else
                        billsListAdapter!!.updateData(billMap, false,false)
                    billsListAdapter!!.selectFirstBill(false)
                }
            }

            // Errors only show the message; the list keeps its previous content.
            override fun onFailure(throwable: Throwable) {
                toast?.alertToast(throwable.message)
            }

        },searchBy)
    }

    /**
     * Each call starts a new HandlerThread, posts a BillsListRunnable to its looper and calls
     * quitSafely, which still delivers the already-due runnable before the looper stops.
     */
    private fun initialiseBillsListViewAndEmptyCartView() {

        val thread = HandlerThread("HandlerThread")
        thread.start()
        val runnable = BillsListRunnable(this)
        Handler(thread.looper).post(runnable)
        thread.quitSafely()

    }

    /**
     * Loads the whole list of the current type into billsListAdapter, attaches it to the bills
     * RecyclerView and selects the first bill; nothing happens for "None", a null or empty map, or
     * a view that is not a RecyclerView.
     */
    fun initializeBillDetailsView(){

        if (rootView.findViewById<View>(R.id.recycler_view_bills_details) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_bills_details) as RecyclerView
            val context = recyclerView.context

            var billsHashMap = reprintRepository.findAllReprint()
            if (billType != "None" && billsHashMap != null && billsHashMap.isNotEmpty()) {
                val billDetailsList = (reprintRepository.findAllReprint()?.getValue(billType)) as ArrayList<ReprintModel>
                billsListAdapter!!.updateData(billDetailsList,false,false)

                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).setHasFixedSize(true)
                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).layoutManager = LinearLayoutManager(context)
                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).adapter = billsListAdapter
                billsListAdapter!!.selectFirstBill(false)
            }
        }
    }

    /**
     * Counts bills of the current type with isOfflineBill set; example: 4 bills with 2 offline
     * give 2. Returns 0 for "None".
     */
    private fun getCountOfOfflineBills(): Int {
        var offlineCount = 0
        if (billType != "None") {
            (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).forEach {
                if (it.isOfflineBill)
                    offlineCount++
            }
        }
        return offlineCount
    }

    /**
     * Bill types are the repository map keys in its iteration order, which sets the spinner order
     * and the default type.
     */
    private fun getBillTypes(): List<String> {
        return getKeyForBills()
    }

    /**
     * Two search fields when the repository flag is set, only "Invoice Number" otherwise; with one
     * entry initializeSearchByTypes hides the spinner.
     */
    private fun getSearchByTypes(): List<String> {
        return if (reprintRepository.isZoho) listOf("Order Number", "Invoice Number")
        else listOf("Invoice Number")
    }

    /**
     * Returns an empty list when the repository map is null, which makes initialize choose "None".
     */
    private fun getKeyForBills(): ArrayList<String> {
        val keys = arrayListOf<String>()
        val allReprint = reprintRepository.findAllReprint()
        if (allReprint != null) {
            for (entry in allReprint)
                keys.add(entry.key)
        }
        return keys
    }

    /**
     * Hides the loading indicator and its text once the list or the empty state is on screen.
     */
    private fun hideSpinner() {
        rootView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.please_wait).visibility = View.GONE
    }

    //Display bills list in UI
    private fun displayBillsInUI() {
        supportActionBar?.title = fetchString(R.string.transactions)
        rootView.findViewById<RelativeLayout>(R.id.empty_cart_fragment).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_layout).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.GONE
        rootView.findViewById<View>(R.id.reprint_screen_divider).visibility = View.VISIBLE
        searchLayout.visibility = View.VISIBLE
        // In portrait the detail area stays hidden until a bill is opened.
        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = if (ReprintController.isPortrait())
            View.GONE else View.VISIBLE
        hideSpinner()
    }

    /**
     * Decides where the bill details come from. Eligible bills are fetched from the server through
     * the host: success shows the entry from getBillToBeShown, failure shows a toast and the local
     * bill. Other bills are shown locally with isBillFromServer false, which hides the cancel
     * button.
     */
    fun fetchBillStatus(bill: ReprintModel, selectedBillPosition: Int, isFromAdvanceSearch: Boolean) {
        // shouldFetchOnlineBill is only true when reprintComplete is non-null, so the apply block
        // always runs in this branch.
        if (shouldFetchOnlineBill(bill))
            reprintComplete?.apply {
                fetchSaleFromServer(bill, object : CompletionHandler<ArrayList<LinkedHashMap<String, String>?>?>() {
                    override fun onSuccess(saleFromServer: ArrayList<LinkedHashMap<String, String>?>?) {
                        // The response is stored before getBillToBeShown reads it; a null response
                        // makes isBillFromServer false and the passed bill is returned.
                        this@ReprintFragment.saleFromServer = saleFromServer as ArrayList<LinkedHashMap<String, String>>?
                        isBillFromServer = saleFromServer != null
                        val billToBeShown = getBillToBeShown(bill, selectedBillPosition, isFromAdvanceSearch)
                        showBillDetails(billToBeShown)
                    }

                    override fun onFailure(throwable: Throwable) {
                        toast?.alertToast(throwable.message)
                        isBillFromServer = false
                        showBillDetails(bill)
                    }
                })
            }
        else {
            isBillFromServer = false
            showBillDetails(bill)
        }
    }

    /**
     * For a server bill, converts the response, hands it to the host, requests the refreshed list
     * of the current type and returns the adapter's bill at selectedBillPosition, which must be a
     * valid index with a non-null bill. Otherwise returns the bill unchanged.
     */
    fun getBillToBeShown(bill: ReprintModel, selectedBillPosition: Int, isFromAdvanceSearch: Boolean): ReprintModel {
        if (isBillFromServer) {
            val changedResponseMapOfOnlineBill = getChangedResponseMapOfOnlineBill(saleFromServer, bill)
            reprintComplete?.updateFetchedSaleFromServer(changedResponseMapOfOnlineBill as ArrayList<LinkedHashMap<String?, Any?>?>)

            if (reprintRepository.findAllReprint().isNullOrEmpty().not())
                reprintComplete!!.getSearchedBillMap(billType, object : CompletionHandler<ArrayList<ReprintModel>?>() {
                    override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
                        // Only this refresh path passes true as the third updateData argument; a
                        // failed refresh is ignored.
                        billsListAdapter!!.updateData(billMap!!, false, true)
                    }

                    override fun onFailure(throwable: Throwable) {

                    }
                }, isFromAdvanceSearch)

            return billsListAdapter!!.bills[selectedBillPosition]!!
        }
        return bill
    }

    /**
     * Every condition must hold: type "Sales", a baseProductName other than the excluded one in
     * any letter case, the host allowing cancellation, status not "Canceled", an online bill and
     * the repository's second flag off. Example: an offline sales bill is never fetched.
     */
    fun shouldFetchOnlineBill(bill: ReprintModel): Boolean {
        return billType == "Sales" && bill.baseProductName.equals("RPOS 7", ignoreCase = true).not() &&
                reprintComplete?.shouldAllowBillCancel() == true && bill.status != "Canceled"
                && bill.isOfflineBill.not() && reprintRepository.isThisZoho.not()
    }

    // Only the first sale of the server response is converted for bill creation
    private fun getChangedResponseMapOfOnlineBill(saleFromServer: ArrayList<LinkedHashMap<String, String>>?,
                                                  bill: ReprintModel): ArrayList<LinkedHashMap<String, Any?>> {
        val mainResponseList = arrayListOf<LinkedHashMap<String, Any?>>()
        var mapIndex = 0
        saleFromServer?.forEach {
            if (mapIndex++ == 0) {
                val mapForCreateBill = linkedMapOf<String, Any?>()
                for (entry in it) {
                    val key = entry.key
                    // Example: a sale with billNo, clientUID, remarks and products loses billNo,
                    // takes clientUID from the local bill, gets null remarks and has its products
                    // converted by getChangedListForTable; other keys are copied as they are.
                    when (key) {
                        "billNo", "saleDate", "billDateTime" -> {

                        }
                        "clientUID" -> mapForCreateBill[key] = bill.clientUID
                        "products", "payments", "customers" -> mapForCreateBill[key] = getChangedListForTable(
                            entry, key)
                        "deviceId" -> mapForCreateBill[key] = bill.deviceId
                        "remarks" -> mapForCreateBill[key] = null
                        else -> mapForCreateBill[key] = entry.value
                    }
                }
                mainResponseList.add(mapForCreateBill)
            }
        }
        return mainResponseList
    }

    /**
     * The entry is typed as String, but its value is cast to a list of row maps, so it must hold
     * one at runtime. Products turn an empty conversionName into null and gain conversionId 0L;
     * customers get "0" for an empty mobile; payments drop referenceDate. Only these three table
     * names are passed in.
     */
    private fun getChangedListForTable(saleEntries: Map.Entry<String, String>, tableName: String): ArrayList<LinkedHashMap<String, Any?>> {
        val listOfMapForTable = arrayListOf<LinkedHashMap<String, Any?>>()
        (saleEntries.value as ArrayList<LinkedHashMap<String, Any?>>).forEach { itemData ->
            val mapForTable = linkedMapOf<String, Any?>()
            itemData.forEach {
                when {
                    tableName == "products" -> {
                        if (it.key == "conversionName" && (it.value as String?).isNullOrEmpty()) {
                            mapForTable[it.key] = null
                        } else {
                            if (mapForTable[it.key] == "id")
                                it.value as Int
                            mapForTable[it.key] = it.value
                        }
                    }
                    tableName == "customers" -> {
                        // Example: a customer row with mobile "" or null is stored with mobile
                        // "0".
                        if (it.key == "mobile" && (it.value as String?).isNullOrEmpty())
                            mapForTable[it.key] = "0"
                        else
                            mapForTable[it.key] = it.value
                    }
                    tableName == "payments" -> {
                        if (it.key != "referenceDate")
                            mapForTable[it.key] = it.value
                    }
                }
            }
            if (tableName == "products")
                mapForTable["conversionId"] = 0L
            listOfMapForTable.add(mapForTable)
        }
        return listOfMapForTable
    }

    /**
     * Fills the screen with the details of the given bill: its header, totals, discounts,
     * customer, sales person and payment split, and updates the action bar and menu.
     */
    fun showBillDetails(bill: ReprintModel) {
        selectedBill = bill
        // The cancel button appears only for bills loaded from the server, which are the ones that
        // passed shouldFetchOnlineBill.
        if (isBillFromServer) {
            rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.visibility =
                View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.visibility =
                View.GONE
        }
        // The order of the summary rows follows whether tax is applied before the discount
        rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.let {
            if (bill.taxBeforeDiscountConfig == "1") {
                // removeAllViews detaches the cached rows first, since addView throws if a child
                // still has a parent.
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(subTotalLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(taxLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(billDiscountLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(roundOffLayout)
            } else {
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(subTotalLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(billDiscountLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(taxLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(roundOffLayout)
            }
        }
        // In portrait the list is swapped for the details, the title shows the bill number, the
        // offline and filter icons are hidden and the host's reprintBackPressListener is called;
        // onBackPress undoes the title and icons.
        if (ReprintController.isPortrait()) {
            rootView.findViewById<LinearLayout>(R.id.bills_layout)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout)?.visibility = View.VISIBLE
            if (reprintRepository.isZoho) {
                supportActionBar?.title = fetchString(R.string.transaction_details)
            } else {
                supportActionBar?.title =
                    "${bill.reprintInvoiceNumberLabel} ${bill.counterWisePrefix}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                        bill.invoiceNo,
                        "invoiceNo"
                    )}"
            }
            if (this::offlineMenuIcon.isInitialized) {
                offlineMenuIcon.isVisible = false
            }
            if (this::transactonFilterIcon.isInitialized) {
                transactonFilterIcon.isVisible = false
            }
            reprintComplete!!.reprintBackPressListener()
        }
        // When the repository flag is set the main number is the order number and the invoice
        // number moves to orderNo_view; otherwise orderNo_view is emptied and the sold-on row is
        // rebuilt from the cached label, date and status views.
        if (reprintRepository.isZoho) {
            rootView.findViewById<TextView>(R.id.invoice_no_text)?.text =
                "${bill.orderPrefixForZakya.trim()}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.orderNoForZakya,
                    ReprintController.ORDER_NO
                )}"
            rootView.findViewById<LinearLayout>(R.id.orderNo_view)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.orderNoForZakya)?.text =
                "Invoice# ${bill.invoicePrefix.trim()}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.invoiceNo,
                    "invoiceNo"
                )}"
        } else {
            rootView.findViewById<LinearLayout>(R.id.orderNo_view)?.removeAllViews()
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.removeAllViews()
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(soldOnLabel)
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(soldOnDate)
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(bilLStatusLayoutLand)
            rootView.findViewById<TextView>(R.id.invoice_no_text)?.text =
                "${bill.reprintInvoiceNumberLabel}  ${bill.counterWisePrefix}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.invoiceNo,
                    "invoiceNo"
                )}"
        }
        rootView.findViewById<TextView>(R.id.sold_by)?.text = bill.soldBy
        // Converts the stored dd-MM-yyyy date to the long month-name pattern.
        rootView.findViewById<TextView>(R.id.sold_on)?.text =
            GftDateTimeFormatter.formatGivenDateForPattern(
                bill.transactionDate, "dd-MM-yyyy", "MMMMMM dd, yyyy"
            )
        rootView.findViewById<TextView>(R.id.total_items)?.text =
            bill.totalProducts.toString()
        rootView.findViewById<TextView>(R.id.total_quantity)?.text =
            bill.totalDisplayQuantity.toString()
        // A "-" tax amount leaves the previous text in place.
        if (bill.totalTaxAmount.toString() != "-") {
            rootView.findViewById<TextView>(R.id.total_tax)?.text =
                GftCurrencyFormatter.format(bill.totalTaxAmount.toString())
        }
        // The item discount is shown negated in the text, for example 25 is formatted as -1 * 25;
        // it is hidden when zero or less.
        if (bill.totalItemDiscountAmount > 0) {
            rootView.findViewById<TextView>(R.id.total_item_discount)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.total_item_discount)?.text =
                "(Item discount included: ${GftCurrencyFormatter
                    .format((-1 * bill.totalItemDiscountAmount).toString())})"
        } else {
            rootView.findViewById<TextView>(R.id.total_item_discount)?.visibility = View.GONE
        }
        // The bill discount row shows the rounded percentage in its label and the negated amount,
        // and is hidden when the amount is zero or less.
        if (bill.totalBillDiscountAmount > 0) {
            rootView.findViewById<LinearLayout>(R.id.bill_discount_layout)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.bill_discount)?.text =
                "Bill Discount(${bill.totalBillDiscountPercentage.roundedDouble()}%)"
            rootView.findViewById<TextView>(R.id.bill_discount_value)?.text =
                GftCurrencyFormatter.format((-1 * bill.totalBillDiscountAmount).toString())
        } else {
            rootView.findViewById<LinearLayout>(R.id.bill_discount_layout)?.visibility = View.GONE
        }
        // With the flag set, amount_given is the product subtotal less any item discount, for
        // example 500 - 40 = 460; otherwise it is total plus bill discount minus tax, for example
        // 1100 + 50 - 100 = 1050.
        if (reprintRepository.isZoho) {
            if (bill.totalItemDiscountAmount > 0) {
                rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                    .format((bill.totalProductSubTotalAmount - bill.totalItemDiscountAmount))
            } else {
                rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                    .format(bill.totalProductSubTotalAmount)
            }
        } else {
            rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                .format((bill.totalAmount + bill.totalBillDiscountAmount) - bill.totalTaxAmount)
        }

        // Net amount and net payment both show the bill total; the label switches to the
        // payment-due text for due bills.
        val totalPayment =
            GftCurrencyFormatter.format(bill.totalAmount.toString())
        rootView.findViewById<TextView>(R.id.net_amount)?.text = totalPayment
        rootView.findViewById<TextView>(R.id.net_payment)?.text = totalPayment
        rootView.findViewById<TextView>(R.id.net_payment_label)?.text =
            fetchString(R.string.net_payment1)

        if (isDueBillPayment(bill)) {
            rootView.findViewById<TextView>(R.id.net_payment_label)?.text =
                fetchString(R.string.payment_due)
        }
        // Reads selectedBill, which was set at the top of this method.
        setBillStatusUI()
        rootView.findViewById<TextView>(R.id.total)?.text =
            GftCurrencyFormatter.format(bill.totalAmount.toString())
        rootView.findViewById<TextView>(R.id.round_off)?.text =
            GftCurrencyFormatter.format(bill.roundOffAmount)

        // Hidden first so an earlier bill's sales person does not stay visible when this bill has
        // "-".
        rootView.findViewById<LinearLayout>(R.id.sales_person_layout)?.visibility = View.GONE
        if (bill.saleMan != "-") {
            rootView.findViewById<LinearLayout>(R.id.sales_person_layout)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.sales_person)?.text = bill.saleMan
        }

        populateCustomerDetails(bill)
        rootView.findViewById<RecyclerView>(
            R.id.recycler_view_payment_split
        )?.visibility = View.VISIBLE
        // Due bills hide the payment split and get 5 dp top and bottom margins on the net amount
        // block; at density 2.0 that is 10 px.
        if (isDueBillPayment(bill).not()) {
            populatePaymentSplitDetails(bill)
        } else {
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split)?.visibility =
                View.GONE
            val value = 5f
            val px: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                resources.displayMetrics
            )
            (rootView.findViewById<LinearLayout>(R.id.net_amount_parent_view)?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                px.toInt(),
                0,
                px.toInt()
            )
        }
        // The item adapter exists only once initialiseItemsListView has run for an enabled item
        // list; otherwise this step is skipped.
        reprintItemDetailsAdapter?.run {
            setReprintObject(bill)
            notifyDataSetChanged()
        }
    }
    /**
     * Marks the selected bill "Active" on a green background or "Offline" on an orange one;
     * selectedBill must already be set.
     */
    private fun setBillStatusUI() {
        val billStatus = rootView.findViewById<TextView>(R.id.transaction_bill_status)
        val isOfflineBill = selectedBill?.isOfflineBill!!
        val status = if (!isOfflineBill) {
            rootView.findViewById<TextView>(R.id.transaction_bill_status).background = ContextCompat.getDrawable(context!!, R.drawable.bill_status_green_background)
            "Active"

        } else {
            rootView.findViewById<TextView>(R.id.transaction_bill_status).background = ContextCompat.getDrawable(context!!, R.drawable.bill_status_orange_background)
            "Offline"
        }
        billStatus.text = status
    }

    /**
     * Example: payments in Cash and "Due Bill" give true; one payment whose mode is exactly "Due
     * Bill" is enough.
     */
    private fun isDueBillPayment(bill: ReprintModel): Boolean {
        return bill.reprintPayment.any { it.paymentMode == "Due Bill" }
    }

    /**
     * The contact fields and GST row are made visible first and then hidden one by one, so a field
     * hidden for an earlier bill comes back when this bill has data.
     */
    private fun populateCustomerDetails(bill: ReprintModel) {
        if (bill.customerName == "") rootView.findViewById<RelativeLayout>(R.id.customer_layout)
                .setVisibility(View.GONE)
        else rootView.findViewById<RelativeLayout>(R.id.customer_layout)
                .setVisibility(View.VISIBLE)
        rootView.findViewById<TextView>(R.id.transaction_customer_name).text = bill.customerName
        rootView.findViewById<TextView>(R.id.customer_mobile).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.customer_email).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.customer_address).visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.VISIBLE

        // The separator is dropped when either the mobile or the email is missing.
        if (bill.customerMobile == "-" || bill.customerEmail == "") rootView.findViewById<TextView>(R.id.email_seperator).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.email_seperator).visibility = View.VISIBLE
        // An address of a single space or with an empty part, such as "Street, , City", is hidden,
        // and its old text is then left as it was.
        if (bill.customerAddress == " " || bill.customerAddress.contains(", , ")) rootView.findViewById<TextView>(R.id.customer_address).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.customer_address).text = bill.customerAddress
        if (bill.customerMobile == "-") rootView.findViewById<TextView>(R.id.customer_mobile).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.customer_mobile).text = bill.customerMobile

        if(bill.customerEmail != "") rootView.findViewById<TextView>(R.id.customer_email).text = bill.customerEmail
        else rootView.findViewById<TextView>(R.id.customer_email).visibility = View.GONE
        if (bill.gstNo != "") {
            rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.customer_gstNo).text = bill.gstNo
        } else rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.GONE
    }

    /**
     * Skipped while the split adapter has not been created, which happens when the payment split
     * view is disabled for the type.
     */
    private fun populatePaymentSplitDetails(bill: ReprintModel) {
        if (paymentsSplitDetailsAdapter == null) return
        paymentsSplitDetailsAdapter!!.setPaymentObject(bill)
        paymentsSplitDetailsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Module-visible wrapper around shouldShowEmptyCart.
     */
    internal fun shouldDisplayEmptyCartImage(): Boolean {
        return shouldShowEmptyCart()
    }

    /**
     * True unless the type is a real key with bills; example: "Sales" with an empty list gives
     * true, "Sales" with 3 bills gives false, "None" gives true.
     */
    private fun shouldShowEmptyCart(): Boolean {
        val allReprint = reprintRepository.findAllReprint()
        return !(billType != "None" && allReprint != null && !allReprint.isEmpty() && !(reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isEmpty())
    }

    /**
     * True once onCreateOptionsMenu has stored the toolbar menu.
     */
    fun isMenuInitialized(): Boolean {
        return this::allMenuInToolBar.isInitialized
    }

    /**
     * Hides the search box and detail area, shows the empty-cart message and image, then stops the
     * loading indicator.
     */
    internal fun showEmptyCartImage() {
        searchLayout.visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.empty_cart_message).visibility = View.VISIBLE
        rootView.findViewById<ImageView>(R.id.empty_cart).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.GONE
        val display = activity!!.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Size the empty-cart image to a third of the screen height, in both dimensions.
        val imageView = rootView.findViewById<ImageView>(R.id.empty_cart)
        val lp = imageView.layoutParams
        // Example: a 1920 px tall screen gives 640 by 640; integer division drops the remainder,
        // so 1000 px gives 333.
        lp.height = displayMetrics.heightPixels / 3
        lp.width = displayMetrics.heightPixels / 3
        rootView.findViewById<ImageView>(R.id.empty_cart).layoutParams = lp
        hideSpinner()
    }


    /**
     * Stores the menu, lets the host clear its reprint entries, then adds the filter icon, and in
     * portrait the offline icon with its badge, only when the type has bills and the screen was
     * not redirected to settings. The chat item must exist, since findItem's result is used
     * directly.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        allMenuInToolBar = menu
        reprintComplete!!.removeReprintMenu(menu)
        if (billType != "None"
            && (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isNotEmpty()
        ) {
            if (!reprintComplete!!.isScreenRedirectedToSettinsg()) {
                if (ReprintController.isPortrait()) {
                    reprintComplete!!.addReprintMenu(menu, "offline_icon")
                    updateOfflineBillCountForMenuIcon()
                }
                reprintComplete!!.addReprintMenu(menu, "transaction_filter")
            }
        }
        // Reset the settings redirection flag once the menu has been rebuilt
        if (reprintComplete!!.isScreenRedirectedToSettinsg()) {
            reprintComplete!!.setScreenRedirection(false)
        }

        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * mutate gives this drawable its own state, so clearing its color filter and badging it leave
     * other uses of the resource alone. Example: 3 offline bills give a red badge showing 3 and a
     * visible icon; 0 hides the icon. Nothing changes until offlineMenuIcon is initialized.
     */
    private fun updateOfflineBillCountForMenuIcon() {
        val drawable: Drawable = resources.getDrawable(R.drawable.ic_wifi_icon_potrait)
        drawable.mutate()
        drawable.clearColorFilter()
        if (this::offlineMenuIcon.isInitialized) {
            if (getCountOfOfflineBills() != 0) {
                ActionItemBadge.update(
                    activity as Activity, offlineMenuIcon, drawable,
                    ActionItemBadge.BadgeStyles.RED,
                    getCountOfOfflineBills()
                )
                offlineMenuIcon.isVisible = true
            } else {
                offlineMenuIcon.isVisible = false
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sends the reprint request for the selected bill and type only when shouldDebounce returns
     * false; in this class only the reprint button registers this listener.
     */
    override fun onClick(v: View) {
        if (!GeneralUtils.shouldDebounce()) {
            reprintComplete!!.reprintComplete(selectedBill, billType)
        }
    }

    /**
     * Undoes the portrait changes of showBillDetails: restores the list title and re-adds the
     * offline and filter icons that were hidden.
     */
    override fun onBackPress() {
        supportActionBar?.title = fetchString(R.string.transactions)
        if (this::offlineMenuIcon.isInitialized) {
            reprintComplete!!.addReprintMenu(menu, "offline_icon")
            updateOfflineBillCountForMenuIcon()
        }

        if (this::transactonFilterIcon.isInitialized) {
            reprintComplete!!.addReprintMenu(menu, "transaction_filter")
        }
    }
}

