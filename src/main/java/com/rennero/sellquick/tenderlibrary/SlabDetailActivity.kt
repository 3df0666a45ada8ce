/*
 * Shows a popup listing the slabs of one loyalty program, each with its start and end values,
 * points and equivalent amount. onCreate sizes the window, then initializeFields reads the program
 * id from the launching intent, gets the TenderController and builds the adapter. The adapter's
 * init block loads the program from the controller's repository and closes the screen with a toast
 * when it has no slabs. The adapter reads the loaded program on every getCount, getItem and
 * getView call.
 */
package com.rennero.sellquick.tenderlibrary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.SlabDetail

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.activity_slab_details.*
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * <h1>SlabDetailActivity</h1>
 *
 *
 * This class displays the list of Slabs of a selected Loyalty Program and also displays the points
 * that could be earned for each purchase by the customer.
 */
class SlabDetailActivity : BaseActivity(), AdapterView.OnItemClickListener {

    lateinit var tenderController: TenderController
    private var selectedLoyaltyProgram: LoyaltyProgram? = null
    private var selectedLoyaltyProgramId: Long = 0
    lateinit var adapter: SlabDetailAdapter
    lateinit var toast: CustomToast


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = TenderController.ACTIVITY_ORIENTATION
        setContentView(R.layout.activity_slab_details)
        // Keeps the popup open when the user taps outside it, so it closes through Cancel or the
        // empty-slab check rather than by an outside tap.
        setFinishOnTouchOutside(false)
        setScreenSize()
        initializeFields()
        initializeListeners()

    }

    /**
     * Sets the screen size of the popup
     */
    private fun setScreenSize() {
        val dm = resources.displayMetrics
        // Portrait fills the screen, while landscape uses 75% of the width and 90% of the height,
        // so a 1920x1080 landscape display gives a 1440x972 window.
        val width = if (TenderController.isPortrait()) 1.0 else 0.75
        val height = if (!TenderController.isPortrait()) 0.9 else 1.0
        window.setLayout((dm.widthPixels * width).toInt(), (dm.heightPixels * height).toInt())
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Gets the Selected loyalty program and loads it.
     */
    private fun initializeFields() {
        toast = CustomToast(this)
        selectedLoyaltyProgramId = intent.extras!!.getLong("selectedLoyaltyProgramId")
        tenderController = TenderController.getInstance()!!
        // Created after the id, controller and toast are set, because the adapter's init block
        // uses all three and may finish the activity.
        adapter = SlabDetailAdapter()
        slab_items_list.adapter = adapter
        slab_items_list.onItemClickListener = this
    }

    /**
     * Adds Listener to the Cancel button
     */
    private fun initializeListeners() {
        cancel.onClick {
            finish()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    inner class SlabDetailAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return selectedLoyaltyProgram!!.slabDetails?.size ?: 0
        }

        override fun getItem(position: Int): SlabDetail? {
            return selectedLoyaltyProgram!!.slabDetails?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var localConvertView = convertView
            // Inflates a row only when there is no recycled view to reuse.
            if (localConvertView == null) {
                localConvertView = layoutInflater.inflate(R.layout.slab_item_layout, parent, false)
            }
            val currentItem =
                selectedLoyaltyProgram!!.slabDetails?.get(position)
            val startValue = localConvertView!!.findViewById<TextView>(R.id.start_value)
            val endValue = localConvertView.findViewById<TextView>(R.id.end_value)
            val points = localConvertView.findViewById<TextView>(R.id.points)
            val equiValue = localConvertView.findViewById<TextView>(R.id.equi_value)
            // Formats with the currency formatter's round-off digits and banker's rounding, so
            // with two digits a start value of 10.125 shows as 10.12.
            startValue.text = currentItem?.let { BigDecimal(it.startValue) }
                ?.setScale(GftCurrencyFormatter.getRoundOffDigits(), RoundingMode.HALF_EVEN)?.toString()
            endValue.text =
                currentItem?.let { BigDecimal(it.endValue) }?.setScale(GftCurrencyFormatter.getRoundOffDigits(), RoundingMode.HALF_EVEN)?.toString()
            // A missing item shows the text "null", since toString on a null value in Kotlin
            // returns that string.
            points.text = currentItem?.points.toString()
            equiValue.text = currentItem?.pointsAmount.toString()
            return localConvertView
        }

        init {
            val loyaltyProgramRepository =
                tenderController.loyaltyProgramRepository()
            selectedLoyaltyProgram =
                loyaltyProgramRepository?.findLoyaltyProgramById(selectedLoyaltyProgramId)
            // A null slab list is allowed and shows an empty list through getCount; only an empty
            // list triggers the toast and finish.
            if (selectedLoyaltyProgram!!.slabDetails != null) {
                if (selectedLoyaltyProgram!!.slabDetails!!.size == 0) {
                    toast.alertToast(fetchString(R.string.no_slab_details_found))
                    finish()
                }
            }
        }
    }
}
