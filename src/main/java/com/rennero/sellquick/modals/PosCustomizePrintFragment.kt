/*
 * Lets the user choose which saved print profile is used for sales, orders and sales returns, and
 * opens a print preview for each kind. onCreate fills three name lists from the print profile
 * repository, grouped by profile type keys. onViewCreated then wraps each list in a spinner
 * adapter, restores the stored index from app settings, and on each pick writes the name and index
 * back and asks the activity context to rebuild its print tool data. The lists must be filled
 * before the adapters wrap them, which the lifecycle order guarantees. Each preview link first
 * checks that its repository holds at least one transaction.
 */
package com.rennero.sellquick.modals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.rennero.library.BaseDialogFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.PosPrintPreviewMapper
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * View For The Print Profile Customization
 *
 */
class PosCustomizePrintFragment : BaseDialogFragment() {

    /**
     * Resolved when the fragment is constructed, so the application's fragment context must
     * already be set by then; the settings and repository below are taken from it at the same
     * moment.
     */
    private val appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    private val appSettings = appContext.appSettings()
    private val printProfileDetailRepository = appContext.printProfileDetailRepository()

    companion object {
        // Profile type keys are compared as exact strings, so keys that differ only in case or
        // spelling, such as sales_order_GST and SalesOrder_GST, are separate types.
        const val SALES = "SALES"
        const val SALES_GST = "SALES_GST"
        const val ORDER = "sales_order"
        const val ORDER_GST = "sales_order_GST"
        const val SALES_ORDER = "salesorder"
        const val SALES_ORDER_GST = "SalesOrder_GST"
        const val JOB_ORDER = "job_order"
        const val JOB_ORDER_GST = "job_order_gst"
        const val SALRETRUN = "SALRETRUN"
        const val SALRETRUN_GST = "SALRETRUN_GST"
        const val SALRETURN = "SALRETURN"
        const val WEBPOS_SALES = "WEBPOS_SALES"
        const val WEBPOS_SO = "WEBPOS_SO"
        const val WEBPOS_SR = "WEBPOS_SR"
    }

    /**
     * Each list is passed whole to filterProfileByProfileType, which returns the saved profiles
     * whose type is in it.
     */
    private var saleProfileTypes: ArrayList<String> = arrayListOf(SALES, SALES_GST, WEBPOS_SALES)
    private var orderProfileTypes: ArrayList<String> =
        arrayListOf(ORDER, ORDER_GST, SALES_ORDER, SALES_ORDER_GST, JOB_ORDER, JOB_ORDER_GST, WEBPOS_SO)
    private var saleReturnProfileTypes: ArrayList<String> =
        arrayListOf(SALRETURN, SALRETRUN_GST, SALRETRUN, WEBPOS_SR)


    /**
     * Adapters wrap these same list instances, so their contents at view creation are what the
     * spinners show.
     */
    private var saleProfiles: MutableList<String> = mutableListOf()
    private var orderProfiles: MutableList<String> = mutableListOf()
    private var saleReturnProfiles: MutableList<String> = mutableListOf()
    /**
     * Built once from the activity context at construction and shared by all three preview checks.
     */
    private var toast = CustomToast(appContext.activityContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /** Requesting Dialog window          */
        val window = dialog.window
        // Asks for a title-less dialog window; this runs before the layout is inflated and
        // returned.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        /** Inflating Dialog                  */
        return inflater.inflate(R.layout.fragment_pos_print_customizer, container, false)
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three builders are independent; each reads the list filled in initializeData.
        initializeSaleProfilesView()
        initializeOrderProfilesView()
        initializeSaleReturnProfilesView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onViewCreated, so the lists are complete before any adapter is
        // built.
        initializeData()
    }

    /**
     * initializes data
     */
    private fun initializeData() {

        val savedSaleProfiles = printProfileDetailRepository.filterProfileByProfileType(saleProfileTypes)
        val savedOrderProfiles = printProfileDetailRepository.filterProfileByProfileType(orderProfileTypes)
        val savedSaleReturnProfiles = printProfileDetailRepository.filterProfileByProfileType(saleReturnProfileTypes)

        // Only the profile names are kept, in the order the repository returns them.
        savedSaleProfiles.forEach { saleProfiles.add(it.getProfileName()) }
        savedOrderProfiles.forEach { orderProfiles.add(it.getProfileName()) }
        savedSaleReturnProfiles.forEach { saleReturnProfiles.add(it.getProfileName()) }

        // A prompt is put at index 0, so saved profiles A and B give ["Select Sale Profile", "A",
        // "B"] and a stored spinner index of 1 means A.
        saleProfiles.add(0, "Select Sale Profile")
        orderProfiles.add(0, "Select Order Profile")
        saleReturnProfiles.add(0, "Select SaleReturn Profile")

        // A size of 1 means only the prompt was added, so the list becomes the single entry
        // "None".
        if (saleProfiles.size == 1) {
            saleProfiles.clear()
            saleProfiles.add("None")
        }
        if (orderProfiles.size == 1) {
            orderProfiles.clear()
            orderProfiles.add("None")
        }
        if (saleReturnProfiles.size == 1) {
            saleReturnProfiles.clear()
            saleReturnProfiles.add("None")
        }
    }


    /**
     * initializes sale profiles view
     */
    private fun initializeSaleProfilesView() {
        val adapter = ArrayAdapter<String>(activity as Context, R.layout.single_list_item, saleProfiles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        getView().findViewById<AppCompatSpinner>(R.id.sale_profiles).adapter = adapter
        // The stored index counts the prompt at 0; if saved profiles are added or removed, the
        // same index can point at a different name.
        getView().findViewById<AppCompatSpinner>(R.id.sale_profiles).setSelection(appSettings.salePrintProfileSelectedPosition)
        getView().findViewById<AppCompatSpinner>(R.id.sale_profiles).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The stored name is the text at the chosen position, so choosing index 0 stores
                // the prompt text or "None".
                appSettings.salePrintProfile = getView().findViewById<AppCompatSpinner>(R.id.sale_profiles).selectedItem.toString()
                appSettings.salePrintProfileSelectedPosition = position
                // Rebuilds the print tool data so the chosen profile applies to later prints.
                appContext.activityContext().printToolDataInitialization()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        getView().findViewById<TextView>(R.id.sale_profile_preview).onClick {
            // A preview needs at least one saved sale; without one the alert is shown and nothing
            // is mapped.
            if (!appContext.salesRepository().hasSales()) {
                toast.alertToast("Please Make Sale Transaction to view print preview")
                return@onClick
            }
            // CustomerActivity.SALES tells the mapper which transaction kind to build the preview
            // from.
            PosPrintPreviewMapper(appContext).mapDataForPrintPreview(CustomerActivity.SALES)
        }
    }

    /**
     * initializes order profiles  view
     */
    private fun initializeOrderProfilesView() {
        val adapter = ArrayAdapter<String>(activity as Context, R.layout.single_list_item, orderProfiles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        getView().findViewById<AppCompatSpinner>(R.id.order_profiles).adapter = adapter
        // Restores the order index in the same way as for sales, with the prompt at index 0.
        getView().findViewById<AppCompatSpinner>(R.id.order_profiles).setSelection(appSettings.orderPrintProfileSelectedPosition)
        getView().findViewById<AppCompatSpinner>(R.id.order_profiles).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Stores the order profile name and index in their own settings fields, separate
                // from the sale ones.
                appSettings.orderPrintProfile = getView().findViewById<AppCompatSpinner>(R.id.order_profiles).selectedItem.toString()
                appSettings.orderPrintProfileSelectedPosition = position
                appContext.activityContext().printToolDataInitialization()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        getView().findViewById<TextView>(R.id.order_profile_preview).onClick {
            // The order preview is only built when the order repository holds at least one order.
            if (!appContext.orderRepository().hasOrders()) {
                toast.alertToast("Please Make Order Transaction to view print preview")
                return@onClick
            }

            // CustomerActivity.ORDERS selects order data for the preview.
            PosPrintPreviewMapper(appContext).mapDataForPrintPreview(CustomerActivity.ORDERS)
        }
    }

    /**
     * initializes sale return profile view
     */
    private fun initializeSaleReturnProfilesView() {
        val adapter = ArrayAdapter<String>(activity as Context, R.layout.single_list_item, saleReturnProfiles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        getView().findViewById<AppCompatSpinner>(R.id.saleReturn_profiles).adapter = adapter
        // Restores the sale return index, counted with the prompt at index 0.
        getView().findViewById<AppCompatSpinner>(R.id.saleReturn_profiles).setSelection(appSettings.saleReturnPrintProfileSelectedPosition)
        getView().findViewById<AppCompatSpinner>(R.id.saleReturn_profiles).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Writes the sale return choice to its own settings, then the print tool data is
                // rebuilt as for the other kinds.
                appSettings.saleReturnPrintProfile = getView().findViewById<AppCompatSpinner>(R.id.saleReturn_profiles).selectedItem.toString()
                appSettings.saleReturnPrintProfileSelectedPosition = position
                appContext.activityContext().printToolDataInitialization()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        getView().findViewById<TextView>(R.id.sale_return_profile_preview).onClick {
            // The sale return preview needs at least one saved sale return; otherwise only the
            // alert is shown.
            if (!appContext.salesReturnRepository().hasSalesReturns()) {
                toast.alertToast("Please Make SaleReturn Transaction to view print preview")
                return@onClick
            }

            // CustomerActivity.SALESRETURN selects sale return data for the preview.
            PosPrintPreviewMapper(appContext).mapDataForPrintPreview(CustomerActivity.SALESRETURN)
        }
    }
}
