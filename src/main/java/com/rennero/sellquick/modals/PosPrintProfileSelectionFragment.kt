/*
 * A full-screen dialog lets the user pick the print profile for one bill type, which onCreate
 * reads from the "billType" argument; any type other than SALES or ORDERS is handled as a sale
 * return. After the view exists, initialize fills one of three name lists from the print profile
 * repository by matching profile types, and passes that list to a grid adapter. Each tap in the
 * adapter writes the profile name and its position straight into app settings. Close restores the
 * position captured when the adapter was built, while Done and Back call
 * printToolDataInitialization and report success through profileSelectionHandler.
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
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.capitalizeString
import com.rennero.sellquick.utils.ViewUtils

import kotlinx.android.synthetic.main.pos_print_profile_card.view.*
import kotlinx.android.synthetic.main.pos_print_profile_selection.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class PosPrintProfileSelectionFragment : DialogFragment() {

    /**
     * Profile-type keys that the type lists below pass to the repository as filters. Each key is
     * matched exactly as written, so differently spelled keys such as "SALRETRUN" and "SALRETURN"
     * both appear.
     */
    companion object {
        const val SALES = "SALES"
        const val SALES_GST = "SALES_GST"
        const val WEBPOS_SALES = "WEBPOS_SALES"
        const val SALES_ORDER = "salesorder"
        const val SALES_ORDER_GST = "SalesOrder_GST"
        const val ORDER = "sales_order"
        const val ORDER_GST = "sales_order_GST"
        const val JOB_ORDER = "job_order"
        const val WEBPOS_SO = "WEBPOS_SO"
        const val JOB_ORDER_GST = "job_order_gst"
        const val SALRETRUN_GST = "SALRETRUN_GST"
        const val SALRETURN = "SALRETURN"
        const val SALRETRUN = "SALRETRUN"
        const val WEBPOS_SR = "WEBPOS_SR"
    }

    /**
     * Called with true when the user confirms with Done or the back key. Close dismisses the
     * dialog without calling it.
     */
    var profileSelectionHandler: CompletionHandler<Boolean>? = null
    /**
     * These initializers run when the fragment object is constructed, not when it is attached, so
     * the application and activity contexts they read must already exist then.
     */
    private var appContext: AppContext = AppContext.instance(MainApplication.getFragmentApplicationContext())
    private var toast = CustomToast(appContext.activityContext())
    private var appSettings = appContext.appSettings()
    private var printProfileDetailRepository = appContext.printProfileDetailRepository()

    /**
     * One filter list per bill type. initializeData queries only the list that matches the current
     * billType.
     */
    private var saleProfileTypes: ArrayList<String> = arrayListOf(SALES, SALES_GST, WEBPOS_SALES)
    private var orderProfileTypes: ArrayList<String> = arrayListOf(ORDER, ORDER_GST, SALES_ORDER, SALES_ORDER_GST, JOB_ORDER, JOB_ORDER_GST, WEBPOS_SO)
    private var saleReturnProfileTypes: ArrayList<String> = arrayListOf(SALRETURN, SALRETRUN_GST, SALRETRUN, WEBPOS_SR)
    /**
     * After initializeData runs, only one of these three lists holds entries.
     * getCurrentBillTypeProfiles finds it by checking which list is non-empty.
     */
    var saleProfiles: MutableList<String> = mutableListOf()
    private var orderProfiles: MutableList<String> = mutableListOf()
    private var saleReturnProfiles: MutableList<String> = mutableListOf()

    /**
     * Default used when the fragment has no arguments; onCreate overwrites it when arguments are
     * present.
     */
    private var billType: String = CustomerActivity.SALES

    /**
     * DialogFragment builds the dialog through onCreateDialog before it inflates the view. That
     * means initializeDialog finds a non-null dialog here and applies its window flags to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initializeDialog()
        return inflater.inflate(R.layout.pos_print_profile_selection, container, false)
    }

    /**
     * Makes the container the view was attached to transparent, so only the inflated layout's own
     * background is visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The back key does the same as Done: it reinitializes the print tool data, reports success
     * and dismisses. It does not restore the previous profile the way Close does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(activity!!, R.style.AppTheme) {
            override fun onBackPressed() {
                appContext.activityContext().printToolDataInitialization()
                profileSelectionHandler?.onSuccess(true)
                dismiss()
            }
        }

        // requestFeature has to be called before the dialog's content is set, so it happens here,
        // before the dialog is returned.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * The dialog cannot be cancelled by touch. FLAG_NOT_TOUCH_MODAL lets touches outside the
     * window reach windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH reports those outside touches
     * to the dialog instead of closing it.
     */
    private fun initializeDialog() {
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.initialize()
    }

    /**
     * A null "billType" value makes the !! throw. When the fragment has no arguments at all,
     * billType stays SALES.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            billType = it.getString("billType")!!
        }
    }

    /**
     * onStart repeats the cancel settings and makes the window fill the screen. The second
     * setSoftInputMode call replaces the first, so ADJUST_PAN is the mode that stays in effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onResume() {
        super.onResume()
        resizeDialogWidth()
    }

    /**
     * Sets the dialog to full screen again on every resume.
     */
    private fun resizeDialogWidth() {
        val metrics = appContext.activityContext().resources.displayMetrics
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The order of steps matters. initializeData must fill the list before the adapter is built,
     * because the adapter keeps a reference to that list and reads the saved position from
     * settings when it is constructed.
     */
    private fun initialize() {

        val header: LinearLayout = requireView().print_profile_selection_header
        header.background = ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, activity!!.theme))

        val selectProfileTitle: TextView = requireView().select_profile_title
        selectProfileTitle.background = ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, activity!!.theme))

        initializeData()

        val adapter = PrintProfileSelectionAdapter(appContext, getCurrentBillTypeProfiles(), billType)

        // Landscape shows three columns; portrait keeps the column count from the layout.
        if (!AppSettings.isPortrait()) {
            requireView().print_profile_grid_view.numColumns = 3
        }

        requireView().print_profile_grid_view.adapter = adapter

        // Every tap has already been written to app settings, so Close writes positionBeforeChange
        // back before dismissing.
        requireView().close_profile_select.onClick {
            val currentSelectedAdapter = requireView().print_profile_grid_view.adapter as PrintProfileSelectionAdapter
            currentSelectedAdapter.resetToOldProfile()
            this@PosPrintProfileSelectionFragment.dismiss()
        }

        requireView().done_profile_select.onClick {
            appContext.activityContext().printToolDataInitialization()
            profileSelectionHandler?.onSuccess(true)
            this@PosPrintProfileSelectionFragment.dismiss()
        }

    }

    /**
     * For example, when billType is ORDERS, saleProfiles stays empty and orderProfiles holds
     * profile names or "None", so orderProfiles is returned.
     */
    private fun getCurrentBillTypeProfiles(): List<String> {

        return when {
            saleProfiles.isNotEmpty() ->
                saleProfiles
            orderProfiles.isNotEmpty() ->
                orderProfiles
            else ->
                saleReturnProfiles
        }

    }

    /**
     * The title shows the raw billType value.
     */
    private fun initializeData() {

        val selectProfileTitle: TextView = requireView().select_profile_title
        selectProfileTitle.text = "Select $billType Profile"

        if (billType == CustomerActivity.SALES) {
            val profileDetailList = printProfileDetailRepository.filterProfileByProfileType(saleProfileTypes)
            profileDetailList.forEach {
                saleProfiles.add(it.profileName)
            }

            // When no profile matches, the grid gets a single "None" entry, so there is always one
            // item to select.
            if (saleProfiles.isEmpty()) {
                saleProfiles.clear()
                saleProfiles.add("None")
            }
        } else if (billType == CustomerActivity.ORDERS) {
            val profileDetailList = printProfileDetailRepository.filterProfileByProfileType(orderProfileTypes)
            profileDetailList.forEach {
                orderProfiles.add(it.profileName)
            }

            if (orderProfiles.isEmpty()) {
                orderProfiles.clear()
                orderProfiles.add("None")
            }
        } else {
            val profileDetailList = printProfileDetailRepository.filterProfileByProfileType(saleReturnProfileTypes)
            profileDetailList.forEach {
                saleReturnProfiles.add(it.profileName)
            }

            if (saleReturnProfiles.isEmpty()) {
                saleReturnProfiles.clear()
                saleReturnProfiles.add("None")
            }
        }
    }

    /**
     * Holds the card's text and image views found in getView. getView stores it as the card's tag.
     */
    data class ViewHolder(
            val description: TextView?,
            var imageView: ImageView?
    )

    /**
     * Items are identified only by position. getItem and getItemId return fixed values.
     */
    class PrintProfileSelectionAdapter(private var appContext: AppContext, private var profilesList: List<String>, private var billType: String) : BaseAdapter() {

        /**
         * Guard flag that makes the checkbox listener ignore changes the adapter makes itself
         * while binding a row.
         */
        private var onBind = false
        /**
         * The row last chosen by the user or bound as selected. The checkbox listener uses it to
         * stop the current choice from being unchecked.
         */
        private var lastSelectedPosition: Int = 0
        /**
         * Captured once, before any tap, so resetToOldProfile can restore it. The call works in
         * this initializer because appContext and billType are constructor properties and are
         * already set.
         */
        var positionBeforeChange = getCurrentSelectionProfilePosition(billType)

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return profilesList.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Recycled card views are reused, so their listeners are replaced on each bind, and
            // the checked state is set at the end from app settings.
            var grid: View = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.pos_print_profile_card, null)
            val viewHolder = ViewHolder(
                description = grid.findViewById(R.id.description),
                imageView = grid.findViewById(R.id.imageView)
            )

            grid.tag = viewHolder

            grid.description?.text = profilesList[position]

            viewHolder.imageView?.let {
                ImageUtils.fillImageViewWithAvatarForPlaceHolder(it, profilesList[position].capitalizeString(), "RECTANGLE", appContext, "product_grid")
            }

            // A card tap saves that position as the selection, then redraws the grid so only the
            // newly chosen row shows as checked.
            grid.print_card.setOnClickListener {
                if (onBind) return@setOnClickListener

                lastSelectedPosition = position
                updateSelectedProfiles(profilesList, position, billType)
                notifyDataSetChanged()
            }

            // Unchecking the row that is already selected checks it again, so one profile always
            // stays selected. Checking a different row saves it, the same as a card tap.
            grid.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (onBind) return@setOnCheckedChangeListener

                if (lastSelectedPosition == position && !isChecked) {
                    grid.checkbox.isChecked = true
                    return@setOnCheckedChangeListener
                } else {
                    lastSelectedPosition = position
                    updateSelectedProfiles(profilesList, position, billType)
                    notifyDataSetChanged()
                }
            }

            // The selected row comes from the position saved in app settings. For example, with a
            // saved position of 2, row 2 is checked with its image at alpha 0.5, and every other
            // row is unchecked at alpha 1.0.
            if (position == getCurrentSelectionProfilePosition(billType))
            {
                grid.checkbox.isChecked = true
                onBind = false
                grid.imageView.let { it.alpha = 0.5f }
                lastSelectedPosition = position
            }
            else {
                // Suppress the checked-change listener while unchecking programmatically
                onBind = true
                grid.checkbox.isChecked = false
                onBind = false
                grid.imageView.let { it.alpha = 1.0f }
            }

            return grid
        }

        /**
         * Saves both the name and the index for the bill type; getView and resetToOldProfile read
         * the index back. Any billType other than SALES or ORDERS writes the sale-return fields.
         */
        fun updateSelectedProfiles(profilesList: List<String>, position: Int, billType: String) {

            if (billType == CustomerActivity.SALES) {
                appContext.appSettings().salePrintProfile = profilesList[position]
                appContext.appSettings().salePrintProfileSelectedPosition = position
            } else if (billType == CustomerActivity.ORDERS) {
                appContext.appSettings().orderPrintProfile = profilesList[position]
                appContext.appSettings().orderPrintProfileSelectedPosition = position
            } else {
                appContext.appSettings().saleReturnPrintProfile = profilesList[position]
                appContext.appSettings().saleReturnPrintProfileSelectedPosition = position
            }
        }

        /**
         * Uses the same three-way split on billType as updateSelectedProfiles, so it reads back
         * the field that method wrote.
         */
        private fun getCurrentSelectionProfilePosition(billType: String): Int {
            return if (billType == CustomerActivity.SALES)
                appContext.appSettings().salePrintProfileSelectedPosition
            else if (billType == CustomerActivity.ORDERS)
                appContext.appSettings().orderPrintProfileSelectedPosition
            else
                appContext.appSettings().saleReturnPrintProfileSelectedPosition
        }

        fun resetToOldProfile() {
            // The bounds check skips the restore when the earlier position is outside the current
            // list, for example a saved position of 4 with only 3 profiles. In that case the
            // setting is left as it is.
            if (positionBeforeChange in profilesList.indices)
                updateSelectedProfiles(profilesList, positionBeforeChange, billType)
        }

    }
}
