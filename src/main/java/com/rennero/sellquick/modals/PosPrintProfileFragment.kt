/*
 * Shows a full-screen dialog that previews a printed bill for one of three bill types and lets the
 * user pick a different print template. The sale, order and sale-return buttons each store the
 * chosen type in billType and show that type's configured profile name. If the type has no
 * transactions, a message replaces the WebView; otherwise PosPrintPreviewMapper fills
 * ProductHolder's preview URL and the WebView loads it. The change-template link first checks the
 * repository for profiles of that type, then opens PosPrintProfileSelectionFragment. On success,
 * that fragment's callback clicks the current type's button again to refresh the preview.
 */
package com.rennero.sellquick.modals

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.PosPrintPreviewMapper
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.repository.PrintProfileDetailRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.ViewUtils
import org.jetbrains.anko.sdk25.coroutines.onClick

class PosPrintProfileFragment : DialogFragment() {

    /**
     * Resolved when the fragment is constructed; the toast and repository below are taken from it
     * at the same moment.
     */
    private val appContext = AppContext.instance(MainApplication.getFragmentApplicationContext())
    private var toast = CustomToast(appContext.activityContext())
    /**
     * Shared by every click handler: the buttons write it, and the no-transaction message, profile
     * check, selection arguments and refresh callback read it.
     */
    private var billType : String = CustomerActivity.SALES
    private val printProfileDetailRepository: PrintProfileDetailRepository = appContext.printProfileDetailRepository()

    /**
     * Each list groups the profile-type strings from the companion object that isNoProfilesMapped
     * passes to filterProfileByProfileType for one bill type.
     */
    private val saleProfileTypes: ArrayList<String> = arrayListOf(SALES, SALES_GST, WEBPOS_SALES)
    private val orderProfileTypes: ArrayList<String> = arrayListOf(ORDER, ORDER_GST, SALES_ORDER, SALES_ORDER_GST,
            JOB_ORDER, JOB_ORDER_GST, WEBPOS_SO)
    private val saleReturnProfileTypes: ArrayList<String> = arrayListOf(SALRETURN, SALRETRUN_GST, SALRETRUN,
            WEBPOS_SR)

    /**
     * These are print-profile type values, kept apart from the CustomerActivity bill-type
     * constants that billType holds.
     */
    companion object {
        const val SALES = "SALES"
        const val SALES_GST = "SALES_GST"
        const val ORDER = "sales_order"
        const val ORDER_GST = "sales_order_GST"
        const val SALRETURN = "SALRETURN"
        const val SALRETRUN = "SALRETRUN"
        const val SALRETRUN_GST = "SALRETRUN_GST"

        const val SALES_ORDER = "salesorder"
        const val SALES_ORDER_GST = "SalesOrder_GST"
        const val JOB_ORDER = "job_order"
        const val JOB_ORDER_GST = "job_order_gst"
        const val WEBPOS_SALES = "WEBPOS_SALES"
        const val WEBPOS_SO = "WEBPOS_SO"
        const val WEBPOS_SR = "WEBPOS_SR"
    }

    /**
     * initializeDialog runs before inflation, on the dialog that onCreateDialog has already
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initializeDialog()
        return inflater.inflate(R.layout.pos_print_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Back presses dismiss the dialog through this override even though setCancelable(false) is
     * applied in initializeDialog and onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return object : Dialog(activity!!, R.style.AppTheme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    /**
     * FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
     * FLAG_WATCH_OUTSIDE_TOUCH still reports those touches to the dialog.
     */
    private fun initializeDialog() {
        dialog?.apply {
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
    }

    /**
     * Reapplies the window settings once the dialog is showing; of the two setSoftInputMode calls,
     * the later SOFT_INPUT_ADJUST_PAN is the one left in effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onResume() {
        super.onResume()
        resizeDialogWidth()
    }

    /**
     * Called on every resume, this stretches the dialog window to fill the screen in both
     * directions.
     */
    private fun resizeDialogWidth() {
        val metrics = appContext.activityContext().resources.displayMetrics

        dialog?.apply {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Paints the header and title with the theme's colorPrimary, then wires the buttons, which
     * also triggers the first preview.
     */
    private fun initialize() {
        requireView().findViewById<RelativeLayout>(R.id.print_customize_header).background = ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, activity!!.theme))
        requireView().findViewById<TextView>(R.id.print_customize_title).background = ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, activity!!.theme))
        initializeOnClicks()
    }


    private fun initializeOnClicks() {

       // Starts with the WebView shown and the no-transaction text hidden, before any bill type is
       // chosen.
       requireView().findViewById<WebView>(R.id.profile_web_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_transaction).visibility = View.GONE

        // Runs the activity's print-tool data setup before the sale button is clicked below, so it
        // runs before any preview mapping.
        appContext.activityContext().printToolDataInitialization()

        requireView().findViewById<ImageButton>(R.id.close_profile_selection).onClick { dismiss() }

        // Sale handler: with no sales it shows the message; otherwise it maps the preview data and
        // then loads it, in that order.
        requireView().findViewById<Button>(R.id.sale_profile).onClick {
            requireView().findViewById<TextView>(R.id.profile_name).text = appContext.appSettings().getSalePrintProfile()

            billType = CustomerActivity.SALES
            if (!appContext.salesRepository().hasSales()) {
                hidePrintPreviewView()
            } else{
                initializePosPrintPreviewMapper()
                loadPreviewForPrint()
            }
        }

        // Order handler, following the same steps as the sale handler but using the order profile
        // and orderRepository.
        requireView().findViewById<Button>(R.id.order_profile).onClick {
            requireView().findViewById<TextView>(R.id.profile_name).text = appContext.appSettings().getOrderPrintProfile()

            billType = CustomerActivity.ORDERS
            if (!appContext.orderRepository().hasOrders()) {
                hidePrintPreviewView()
            } else{
                initializePosPrintPreviewMapper()
                loadPreviewForPrint()
            }
        }

        // Sale-return handler; the selection callback also falls back to this button for any
        // billType other than SALES or ORDERS.
        requireView().findViewById<Button>(R.id.sale_return_profile).onClick {
            requireView().findViewById<TextView>(R.id.profile_name).text = appContext.appSettings().getSaleReturnPrintProfile()

            billType = CustomerActivity.SALESRETURN
            if (!appContext.salesReturnRepository().hasSalesReturns()) {
                hidePrintPreviewView()
            } else{
                initializePosPrintPreviewMapper()
                loadPreviewForPrint()
            }
        }


        // Opens template selection only when at least one profile matches the current bill type's
        // profile-type list; otherwise it shows a toast naming that type.
        requireView().findViewById<TextView>(R.id.change_template).onClick {
            if (isNoProfilesMapped(billType))  toast.alertToast("No Profiles Available For $billType") else initializePosPrintProfileFragment()
        }

        //Initially show Sale print preview
        requireView().findViewById<Button>(R.id.sale_profile).performClick()

    }

    /**
     * Swaps the WebView for an explanatory text that names the current billType, e.g. "Please Make
     * SALES Transaction to view Print Preview" when billType holds "SALES".
     */
    private fun hidePrintPreviewView() {
        requireView().findViewById<WebView>(R.id.profile_web_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.no_transaction).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_transaction).text = "Please Make $billType Transaction to view Print Preview"
    }

    /**
     * Shows the WebView again and clears the stored preview URL before mapping, so
     * loadPreviewForPrint cannot reload an address left from an earlier bill type.
     */
    private fun initializePosPrintPreviewMapper() {
        requireView().findViewById<WebView>(R.id.profile_web_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_transaction).visibility = View.GONE
        ProductHolder.instance().setPrintPreviewImageUrl("")
        PosPrintPreviewMapper(appContext).mapDataForPrintPreview(billType)
    }


    /**
     * After a profile is picked, the callback clicks the button for the current billType again, so
     * the profile name and preview are rebuilt with the new template.
     */
    private fun initializePosPrintProfileFragment() {
        val posProfileFragment = PosPrintProfileSelectionFragment()
        posProfileFragment.profileSelectionHandler = object : CompletionHandler<Boolean>() {
            override fun onSuccess(success: Boolean) {
                if (billType == CustomerActivity.SALES) {
                    requireView().findViewById<Button>(R.id.sale_profile).performClick()
                } else if (billType == CustomerActivity.ORDERS) {
                    requireView().findViewById<Button>(R.id.order_profile).performClick()
                } else {
                    requireView().findViewById<Button>(R.id.sale_return_profile).performClick()
                }
            }

            override fun onFailure(throwable: Throwable) {

            }

        }
        // The selection fragment gets the bill type under the "billType" key and is shown with an
        // empty tag.
        val args = Bundle()
        args.putString("billType", billType)
        posProfileFragment.arguments = args
        posProfileFragment.show(activity!!.supportFragmentManager, "")

    }

    /**
     * Maps SALES to saleProfileTypes and ORDERS to orderProfileTypes; every other value, including
     * SALESRETURN, falls through to saleReturnProfileTypes. It returns true when the repository
     * filter finds no profile of those types.
     */
    fun isNoProfilesMapped(billType: String): Boolean {
        return when (billType) {
            CustomerActivity.SALES -> printProfileDetailRepository.filterProfileByProfileType(saleProfileTypes).isEmpty()
            CustomerActivity.ORDERS -> printProfileDetailRepository.filterProfileByProfileType(orderProfileTypes).isEmpty()
            else -> printProfileDetailRepository.filterProfileByProfileType(saleReturnProfileTypes).isEmpty()
        }
    }

    /**
     * Loads the preview only when the mapper has stored a non-empty URL; if it is empty, the
     * WebView keeps whatever it showed before. Scale, wide viewport and DOM storage are set after
     * loadUrl is called.
     */
    private fun loadPreviewForPrint() {
        if (ProductHolder.instance().getPrintPreviewImageUrl() != "") {
            requireView().findViewById<WebView>(R.id.profile_web_view).loadUrl(ProductHolder.instance().getPrintPreviewImageUrl())
            requireView().findViewById<WebView>(R.id.profile_web_view).setInitialScale(100)
            requireView().findViewById<WebView>(R.id.profile_web_view).setDrawingCacheEnabled(true)
            requireView().findViewById<WebView>(R.id.profile_web_view).settings.setUseWideViewPort(true)
            requireView().findViewById<WebView>(R.id.profile_web_view).settings.setDomStorageEnabled(true)
        }
    }
}
