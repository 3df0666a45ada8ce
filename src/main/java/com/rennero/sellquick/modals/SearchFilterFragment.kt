/*
 * Presents a full-screen filter dialog for bill searches and hands the chosen filters to a
 * SearchDataListener. onCreate reads the arguments and pulls the completion handler and
 * ReprintFragment from the ProductHolder singleton. When the view is created, initialize() shows
 * or hides fields, fills three spinners, restores the last saved state from the listener and wires
 * the buttons and pickers. applyFilter() gathers the fields into a SearchData, saves it, passes it
 * to the listener and dismisses. onStop also saves the fields unless the close button cleared
 * saveData, and searchDataListener must be assigned before the view is created.
 */
package com.rennero.sellquick.modals

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.capitalizeString
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.search_filter_bottom_sheet.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class SearchFilterFragment : DialogFragment() {

    /**
     * Supplies the payment group repository, the app settings and the fallback activity used
     * throughout.
     */
    internal val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    /**
     * Set through setActivity and cleared in onDestroy; while it is null, currentActivity falls
     * back to appContext.activityContext().
     */
    private var activity: Activity? = null
    /**
     * Lateinit: preFillSearchedData reads it during view creation, so it must be assigned before
     * the fragment is shown.
     */
    lateinit var searchDataListener: SearchDataListener
    /**
     * Optional; displayEnabledFields builds a default FieldVisibility when the caller never
     * assigned one.
     */
    lateinit var fieldVisibility: FieldVisibility
    /**
     * Index 0 holds SELECT_PAYMENT and the rest hold one capitalized name per payment group, so
     * setOrResetFields can map a saved tender name back to a position with indexOf.
     */
    private val tenderTypes = arrayListOf<String>()
    private lateinit var statusList: List<String>
    private lateinit var billModeList: List<String>
    /**
     * Stays true until the close button is pressed, and onStop persists the fields only while it
     * is true.
     */
    private var saveData = true
    /**
     * Filled by the customer picker or rebuilt from saved state; gatherSearchFields turns null
     * into id -1 and an empty name.
     */
    internal var customerViewModel: CustomerViewModel? = null
    private lateinit var paymentGroups: List<PaymentGroup>
    /**
     * Both dates hold midnight of the picked day and are passed into SearchData unchanged.
     */
    internal var fromDate: Date? = null
    internal var toDate: Date? = null
    /**
     * Reading it before assignment throws, so onCreate assigns false first and then overrides it
     * from the arguments.
     */
    var isLoadBill: Boolean by Delegates.notNull()
    private var billType: String? = null
    private var invoiceNumber: String = ""
    /**
     * Defaults to "Order Number" unless the arguments carry "searchBy", and is passed through into
     * every SearchData.
     */
    private var searchBy: String = "Order Number"
    private var completionHandler: CompletionHandler<ArrayList<ReprintModel>?>? = null
    private var reprintFragment: ReprintFragment? = null
    /**
     * Copied from the reprint fragment in onCreate; initializeOnClicks reads it to switch the bill
     * mode once and then re-apply the filter.
     */
    private var shouldTriggerOfflineBills = false

    val currentActivity: Activity?
        get() = this.activity ?: appContext.activityContext()

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * initializeDialog runs before inflation; it only acts if the dialog already exists, because
     * it works through dialog?.run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        initializeDialog()
        return inflater.inflate(R.layout.search_filter_bottom_sheet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the view to exist; the parent container gets a transparent background so only
        // the inflated layout shows.
        view!!.parent.run {
            (this as View).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The returned dialog is built on currentActivity, which must be non-null here, and
        // overrides back to dismiss even though the dialog is otherwise set non-cancelable.
        return object : Dialog(currentActivity!!, R.style.AppTheme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    /**
     * Makes the dialog non-cancelable; FLAG_NOT_TOUCH_MODAL lets touches outside the window reach
     * the windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH reports them as outside events.
     */
    private fun initializeDialog() {
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window?.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the arguments are read, so the notNull delegate holds a value even when
        // no arguments were passed.
        isLoadBill = false
        arguments?.let {
            billType = it.getString("billType")
            invoiceNumber = it.getString("invoiceNumber", "")
            searchBy = it.getString("searchBy", "Order Number")
            // These are read only when arguments exist; without arguments the handler and reprint
            // fragment stay null.
            completionHandler = ProductHolder.instance().reprintModelCompletionHandler
            reprintFragment = ProductHolder.instance().reprintFragment
            reprintFragment?.let {
                shouldTriggerOfflineBills = it.shouldTriggerOfflineBills
            }
            isLoadBill = it.getBoolean("isLoadBill", false)
        }
    }

    /**
     * Repeats the non-cancelable setup and stretches the window to full screen; of the two
     * soft-input calls, the later ADJUST_PAN one is the one that stays in effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    /**
     * Order matters: the spinner adapters must exist before preFillSearchedData selects positions
     * in them, and the click wiring runs after the prefill so the offline switch sees the restored
     * bill mode.
     */
    private fun initialize() {
        displayEnabledFields()
        initializeTenderType()
        initializeStatus()
        initializeBillMode()
        preFillSearchedData()
        initializeOnClicks()
        initializeSelectionFilter()
    }

    /**
     * The bill number and customer selection layouts are driven by their flags, while the others
     * are only ever hidden, so their shown state comes from the layout.
     */
    private fun displayEnabledFields() {
        if (!::fieldVisibility.isInitialized) {
            fieldVisibility = FieldVisibility()
        }
        if (fieldVisibility.billNo) {
            view!!.bill_number_layout.visibility = View.VISIBLE
        }
        if (!fieldVisibility.customerName) {
            view!!.customer_name_layout.visibility = View.GONE
        }
        if (!fieldVisibility.contactNumber) {
            view!!.contact_number_layout.visibility = View.GONE
        }
        if (!fieldVisibility.tenderType) {
            view!!.tender_type_layout.visibility = View.GONE
        }
        if (!fieldVisibility.fromDate) {
            view!!.start_date_layout.visibility = View.GONE
        }
        if (!fieldVisibility.toDate) {
            view!!.end_date_layout.visibility = View.GONE
        }
        if (!fieldVisibility.status) {
            view!!.status_layout.visibility = View.GONE
        }
        if (!fieldVisibility.billMode) {
            view!!.bill_mode_layout.visibility = View.GONE
        }
        if (fieldVisibility.customerSelection) {
            view!!.select_customer_layout.visibility = View.VISIBLE
        } else {
            view!!.select_customer_layout.visibility = View.GONE
        }
    }

    private fun initializeTenderType() {
        // The repository's order decides spinner positions 1 and up, so a saved tender name is
        // found only if its group still exists.
        paymentGroups = appContext.paymentGroupRepository().findAll()
        tenderTypes.add(SELECT_PAYMENT)
        for (group in paymentGroups) {
            tenderTypes.add(group.name.capitalizeString())
        }
        val adapter = ArrayAdapter(currentActivity!!, R.layout.bottom_line_item, tenderTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view!!.tender_type_filter.adapter = adapter
        spinnerListener(view!!.tender_type_filter, SELECT_PAYMENT)
    }

    private fun initializeStatus() {
        statusList = listOf(SELECT_STATUS, PENDING, PARTIAL_SUPPLY)
        val adapter = ArrayAdapter(currentActivity!!, R.layout.bottom_line_item, statusList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view!!.status_filter.adapter = adapter
        spinnerListener(view!!.status_filter, SELECT_STATUS)
    }

    private fun initializeBillMode() {
        billModeList = listOf(SELECT_MODE, ACTIVE, OFFLINE)
        val adapter = ArrayAdapter(currentActivity!!, R.layout.bottom_line_item, billModeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view!!.bill_mode.adapter = adapter
        spinnerListener(view!!.bill_mode, SELECT_MODE)
    }

    /**
     * Sets 16sp text on mobile settings and colors the selected view when the selection is the
     * placeholder text, so the placeholder looks different from a real choice.
     */
    private fun spinnerListener(spinner: Spinner, placeHolderText: String) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (appContext.appSettings().isMobile) {
                    (view as TextView).textSize = 16f
                }
                if (spinner.selectedItem.toString() == placeHolderText) {
                    (view as TextView).setTextColor(Color.parseColor("#CCCDCF"))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun preFillSearchedData() {
        // Restores the last state the listener saved, so reopening the dialog shows the previous
        // filters.
        setOrResetFields(searchDataListener.fetchSearchDataState())
    }

    private fun initializeOnClicks() {
        view!!.apply_filter.onClick {
            applyFilter()
        }
        // On confirm, every field is reset to a blank SearchData and the filter is applied at
        // once, so the listener receives the cleared filter and the dialog closes.
        view!!.clear_filter.onClick {
            val dialog = MaterialDialog.Builder(currentActivity!!)
                    .title("Clear all filters")
                    .content(Html.fromHtml("<font color=" +
                            ContextCompat.getColor(currentActivity!!, R.color.popup_content_color) +
                            ">This will clear all the entered filters. Are you sure ?</font>")
                    )
                    .onPositive({ _, _ ->
                        setOrResetFields()
                        applyFilter()
                    })
                    .positiveText("Clear")
                    .negativeText("Cancel")
                    .show()
            (dialog.getActionButton(DialogAction.POSITIVE)).isAllCaps = false
            (dialog.getActionButton(DialogAction.NEGATIVE)).isAllCaps = false
        }
        view!!.close_filter.onClick {
            // Clearing saveData first means the onStop triggered by dismiss does not persist
            // unsubmitted edits.
            saveData = false
            dismiss()
        }
        // Switch the bill mode between offline and the placeholder, then re-apply the filter
        if (shouldTriggerOfflineBills) {
            // The flag is cleared on the reprint fragment first, so the switch happens only once
            // per request.
            this.reprintFragment!!.shouldTriggerOfflineBills = false
            if (view!!.bill_mode.selectedItem.toString() == "Offline") {
                // Position 0 is SELECT_MODE and position 2 is OFFLINE in billModeList;
                // performClick then runs applyFilter, which also dismisses the dialog.
                view!!.bill_mode.setSelection(0)
                view!!.apply_filter.performClick()
            } else {
                view!!.bill_mode.setSelection(2)
                view!!.apply_filter.performClick()
            }
        }
    }

    /**
     * State is saved before onFilterClicked; dismiss then leads to onStop, which saves the same
     * fields again while saveData is true.
     */
    internal fun applyFilter() {
        val filterData = gatherSearchFields()
        searchDataListener.saveSearchDataState(filterData)
        searchDataListener.onFilterClicked(filterData, billType, completionHandler, invoiceNumber)
        dismiss()
    }

    private fun initializeSelectionFilter() {
        // The picker always opens on today's date, not on the previously chosen from date.
        view!!.from_date_filter.onClick {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(currentActivity!!,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val monthNumber = monthOfYear + 1
                        val date = dayOfMonth.toString() + "/" + monthNumber + "/" + year
                        val formattedFromDate = year.toString() + "-" + monthNumber + "-" + dayOfMonth + " 00:00:00"
                        fromDate = GftDateTimeFormatter.getDateTimeForString(formattedFromDate, SALES_DATE_FORMAT_WITH_TIME).toDate()
                        view!!.from_date_filter.setText(date)
                    }, year, month, day)
            datePickerDialog.show()
        }
        view!!.select_customer.onClick {
            // Opens the shopping cart fragment's customer modal with the "loadBill" tag; failures
            // are ignored and leave the current selection in place.
            appContext.activityContext().shoppingCartFragment.showCustomerSelectionModal("loadBill",
                    object : com.rennero.synclibrary.service.CompletionHandler<CustomerViewModel>() {
                        override fun onSuccess(customerViewModel: CustomerViewModel?) {
                            // The text is set even for a null result, but the stored view model is
                            // replaced only when a customer came back.
                            view!!.select_customer.setText(customerViewModel?.name)
                            if (customerViewModel != null) {
                                this@SearchFilterFragment.customerViewModel = customerViewModel
                            }
                        }

                        override fun onFailure(throwable: Throwable?) {
                        }
                    })
        }
        // Mirrors the from-date picker, storing midnight of the picked day in toDate.
        view!!.to_date_filter.onClick {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(currentActivity!!,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val monthNumber = monthOfYear + 1
                        val date = dayOfMonth.toString() + "/" + monthNumber + "/" + year
                        val formattedToDate = year.toString() + "-" + monthNumber + "-" + dayOfMonth + " 00:00:00"
                        toDate = GftDateTimeFormatter.getDateTimeForString(formattedToDate, SALES_DATE_FORMAT_WITH_TIME).toDate()
                        view!!.to_date_filter.setText(date)
                    }, year, month, day)
            datePickerDialog.show()
        }
    }

    /**
     * With the default blank SearchData, this resets every field; with saved data, it restores
     * them.
     */
    private fun setOrResetFields(searchData: SearchData = SearchData()) {
        // An empty value selects the placeholder at 0; a name no longer in the list gives
        // indexOf's -1.
        val tenderPos = if (searchData.tenderType == "") 0 else tenderTypes.indexOf(searchData.tenderType)
        // statusList has no "Active" entry, so a saved "Active" also falls back to the
        // placeholder.
        val statusPos = if (searchData.status == "" || searchData.status == "Active")
            0 else statusList.indexOf(searchData.status)
        val billModePos = if (searchData.billMode == "") 0 else billModeList.indexOf(searchData.billMode)
        var fromDate = searchData.fromDate
        var toDate = searchData.toDate
        // A customerId of -1 is the "no customer" value written by gatherSearchFields, so it
        // clears the picker text.
        val selectedCustomerName = if (searchData.customerId == -1L) "" else searchData.selectedCustomerName
        view!!.customer_name_filter.setText(searchData.customerName)
        view!!.customer_contact_filter.setText(searchData.contactNumber)
        view!!.bill_number_filter.setText(
                if (searchData.invoiceNumber.toString() == "-1") "" else searchData.invoiceNumber.toString())
        view!!.tender_type_filter.setSelection(tenderPos)
        view!!.status_filter.setSelection(statusPos)
        view!!.bill_mode.setSelection(billModePos)
        view!!.select_customer.setText(selectedCustomerName)
        // The id and name are restored here, on a view model built from a blank Customer; with no
        // customer the view model is cleared.
        if (selectedCustomerName != "") {
            customerViewModel = CustomerViewModel(Customer())
            customerViewModel!!.id = searchData.customerId
            customerViewModel!!.name = selectedCustomerName
        } else {
            customerViewModel = null
        }
        // When loading bills, missing dates default to today with hours, minutes and seconds
        // zeroed; the milliseconds are left as they are.
        if (isLoadBill) {
            val calendar = Calendar.getInstance()
            val today = calendar.time
            today.hours = 0
            today.seconds = 0
            today.minutes = 0
            if (fromDate == null) fromDate = today
            if (toDate == null) toDate = today
        }
        // The local copies are written back only after defaulting, so the fields match what the
        // date inputs display.
        this.fromDate = fromDate
        this.toDate = toDate

        if (fromDate == null) {
            view!!.from_date_filter.setText("")
        } else {
            view!!.from_date_filter.setText(GftDateTimeFormatter.formatGivenDateForPattern(fromDate.time, "dd/MM/yyyy"))
        }
        if (toDate == null) {
            view!!.to_date_filter.setText("")
        } else {
            view!!.to_date_filter.setText(GftDateTimeFormatter.formatGivenDateForPattern(toDate.time, "dd/MM/yyyy"))
        }
    }

    /**
     * Reads the fields and the stored dates into a SearchData; this needs the view, so it runs
     * only while the view exists.
     */
    fun gatherSearchFields() : SearchData {
        // Under the isZoho setting, the bill number is always sent blank.
        val billNumber = if (appContext.appSettings().isZoho) "" else view!!.bill_number_filter.text.toString()
        val customerName = view!!.customer_name_filter.text.toString()
        val contactNumber = view!!.customer_contact_filter.text.toString()
        var tenderType = view!!.tender_type_filter.selectedItem?.toString() ?: ""
        // Only the tender placeholder is turned into an empty string; the status and bill mode
        // placeholders are passed on as their text.
        tenderType = if (tenderType == SELECT_PAYMENT) "" else tenderType
        val status = view!!.status_filter.selectedItem?.toString() ?: ""
        val billMode = view!!.bill_mode.selectedItem?.toString() ?: ""
        val selectedCustomerName = customerViewModel?.name ?: ""
        val customerId = customerViewModel?.id ?: -1L
        // The seventh argument is always an empty string, and customerId is -1 when no customer is
        // selected.
        return SearchData(customerName, contactNumber, tenderType, fromDate, toDate, billNumber, "",
                searchBy, status, billMode,customerId,selectedCustomerName)
    }

    override fun onResume() {
        super.onResume()
        // The layout is reapplied on every resume so the dialog stays full-screen.
        resizeDialogWidth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity reference; after this, currentActivity falls back to
        // appContext.activityContext().
        this.activity = null
    }

    private fun resizeDialogWidth() {
        val activity : Activity = appContext.activityContext()
        val displayMetrics = activity.resources.displayMetrics
        // Both dimensions are MATCH_PARENT, so the window fills the screen whatever the display
        // size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        // Persisting here keeps edits made without pressing apply, unless the close button turned
        // saveData off.
        if (saveData) {
            searchDataListener.saveSearchDataState(gatherSearchFields())
        }
        super.onStop()
    }

    /**
     * The spinner placeholders and values here are compared against the selected items by their
     * exact text, and BILL_TYPE matches the "billType" argument key.
     */
    companion object {
        const val SALES_DATE_FORMAT_WITH_TIME = "yyyy-MM-dd HH:mm:ss"
        const val SELECT_PAYMENT = "Select Payment"
        const val SELECT_STATUS = "Select Status"
        const val ACTIVE = "Active"
        const val PARTIAL_SUPPLY = "Partial supply"
        const val PENDING = "Pending"
        const val BILL_TYPE = "billType"
        const val SELECT_MODE = "Choose Mode"
        const val OFFLINE = "Offline"
    }
}
