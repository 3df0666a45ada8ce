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
import com.rennero.sellquick.atslibrary.Spinner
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

class ReprintFragment : BaseFragment(),
    View.OnClickListener, ReprintFragmentBackPressListener {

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
        /**
         * SALE_QUERY_HINT and INVOICE_NUMBER hold the same text, so a string comparison cannot
         * tell them apart.
         */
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

    private var supportActionBar: ActionBar? = null
    private lateinit var bilLStatusLayoutLand : RelativeLayout
    private var applicationContext: Context? = null
    private lateinit var reprintRepository: ReprintRepository
    private var billsListAdapter: ReprintBillsListAdapter? = null
    private lateinit var rootView: View
    /**
     * LinkedHashMap keeps each row's keys in insertion order, so iteration follows the order the
     * fields were put in.
     */
    var saleFromServer: ArrayList<LinkedHashMap<String, String>>? = null
    var paymentsSplitDetailsAdapter: PaymentsSplitDetailsAdapter? = null
    private var isBillFromServer: Boolean = false
    var selectedBill: ReprintModel? = null
    var reprintItemDetailsAdapter: ReprintItemDetailsAdapter? = null
    /**
     * These lateinit views are bound only in onCreateView. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subTotalLayout: LinearLayout
    private lateinit var billDiscountLayout: LinearLayout
    private lateinit var taxLayout: LinearLayout
    private lateinit var roundOffLayout: LinearLayout
    private lateinit var orderNoView: LinearLayout
    private lateinit var soldOnLabel: TextView
    private lateinit var soldOnDate: TextView
    private lateinit var soldOnView: LinearLayout
    private var reprintComplete: ReprintComplete? = null
    private lateinit var toast: CustomToast
    /**
     * Starts empty rather than null, so it can be read without a null check.
     */
    var cancelSaleJson = ""
    /**
     * Nullable so that "not set yet" (null) stays distinct from an explicit true or false.
     */
    private var shouldShowReprintTotalItemsLayout: Boolean? = null
    private var shouldShowReprintTotalTaxLayout: Boolean? = null
    private var shouldShowReprintDiscountLayout: Boolean? = null
    private var shouldShowReprintRoundOffLayout: Boolean? = null
    private var shouldShowReprintEmailButton: Boolean? = null
    private var shouldShowPaymentSplitView: Boolean? = null
    private var shouldShowItemListView: Boolean? = null
    private var reprintController: ReprintController? = null
    var shouldTriggerOfflineBills: Boolean = false
    lateinit var menu: Menu
    lateinit var billType: String
    lateinit var transactonFilterIcon: MenuItem
    lateinit var offlineMenuIcon: MenuItem
    lateinit var allMenuInToolBar: Menu
    lateinit var nullSafeSpinner: Spinner
    lateinit var searchBy: String
    private lateinit var searchLayout: LinearLayout
    private var reprintInvoiceNumberLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options-menu callbacks are never invoked for this fragment, so its
        // toolbar items would not appear.
        setHasOptionsMenu(true)
        initialize()
        initializeBaseInterface()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach it twice.
        rootView = inflater.inflate(R.layout.fragment_transactions, container, false)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        // supportActionBar can be null when the theme has no action bar, which is why the title is
        // set through a safe call.
        supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = fetchString(R.string.transactions)
        // The toast is built from the inflated view's context, so it can only be created after
        // inflation.
        toast = CustomToast(rootView.context)
        // Initialize all views
        subTotalLayout = rootView.findViewById(R.id.subtotal_layout)
        billDiscountLayout = rootView.findViewById(R.id.bill_discount_layout)
        taxLayout = rootView.findViewById(R.id.total_tax_layout)
        roundOffLayout = rootView.findViewById(R.id.round_off_layout)

        soldOnLabel = rootView.findViewById(R.id.sold_on_label)
        soldOnDate = rootView.findViewById(R.id.sold_on)

        orderNoView = rootView.findViewById(R.id.orderNo_view)
        soldOnView = rootView.findViewById(R.id.sold_on_view)

        bilLStatusLayoutLand = rootView.findViewById(R.id.bill_status_layout_land)
        // Runs after the views above are bound and before the view is returned to the framework.
        initializeSearchByTypes(rootView)
        return rootView

    }

}
