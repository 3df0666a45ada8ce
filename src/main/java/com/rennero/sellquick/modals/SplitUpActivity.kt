/*
 * Shows a read-only list of labelled amounts, either a tax or a discount breakdown, in a
 * dialog-sized window. The "splitUpMode" extra decides how the serializable "splitUp" map is read:
 * tax keys become display labels through TaxUtils using the location's UTGST flag, and discount
 * keys are used as they are. Both paths fill adapterData, which the adapter hands to ArrayAdapter
 * and also indexes directly, so initializeFields has to run before the adapter is built. The
 * content view is set inside setScreenSize, so that call has to come before any findViewById.
 */
package com.rennero.sellquick.modals

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.utils.TaxUtils

class SplitUpActivity : BaseActivity() {

    private var appContext: AppContext = AppContext.instance(this)
    private var adapterData: List<Pair<String, Double>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettings.dialogNoTitleTheme)
        setScreenSize()
        initializeFields()
        val splitUpList = findViewById(R.id.splitUpList) as ListView
        val adapter = TaxSplitUpListAdapter()
        splitUpList.adapter = adapter
    }

    private fun initializeFields() {
        val splitUpMode = intent.getStringExtra("splitUpMode")
        val valueMap = intent.getSerializableExtra("splitUp")

        // For any mode other than "Tax" or "Discount", adapterData stays null and only the title
        // is filled in.
        if (splitUpMode == "Tax") {
            val dataMap = valueMap as HashMap<TaxBase, Double>
            val splitUpList = ArrayList<Pair<String, Double>>()
            for (o in dataMap.entries) {
                val tax = o.key
                val displayLabel = TaxUtils.getDisplayLabel(tax, appContext.locationRepository().isUTGST)
                // The amount is looked up again by key, which returns the same value as the entry
                // itself; row order follows the HashMap's iteration order.
                splitUpList.add(Pair(displayLabel, dataMap[tax]!!))
            }
            adapterData = splitUpList

        } else if (splitUpMode == "Discount") {
            val dataMap = valueMap as HashMap<String, Double>
            val splitUpList = ArrayList<Pair<String, Double>>()
            for (o in dataMap.entries) {
                splitUpList.add(Pair(o.key, o.value))
            }
            adapterData = splitUpList
        }

        val splitUpTitle = findViewById(R.id.splitUpTitle) as TextView
        // The title is the mode followed by the split_up string, for example "Tax" plus that text.
        splitUpTitle.text = "$splitUpMode ${getString(R.string.split_up)}"
    }

    private fun setScreenSize() {

        val metrics = resources.displayMetrics
        // Landscape uses 60% of both the width and the height, so a 2000x1200 display gives a
        // 1200x720 window, while portrait fills the screen.
        val widthPercent = if (AppSettings.isPortrait()) 1.0 else 0.6
        val heightPercent = if (!AppSettings.isPortrait()) 0.60 else 1.0

        val width = (metrics.widthPixels * widthPercent).toInt()
        val height = (metrics.heightPixels * heightPercent).toInt()

        // The layout is inflated here, before the window is sized, and initializeFields and
        // onCreate depend on it existing.
        setContentView(R.layout.activity_tax_splitup)
        window.setLayout(width, height)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    inner class TaxSplitUpListAdapter : ArrayAdapter<Pair<String, Double>>(this@SplitUpActivity,
            R.layout.splitup_cell, adapterData) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The row is read from adapterData rather than through getItem, so the two must stay
            // the same list.
            val row = adapterData!![position]

            var splitUpView = convertView
            if (splitUpView == null) {
                splitUpView = layoutInflater.inflate(R.layout.splitup_cell, parent, false)
            }

            val taxCode = splitUpView!!.findViewById(R.id.splitUpLabel) as TextView
            taxCode.text = row.first

            val taxValue = splitUpView.findViewById(R.id.splitUpValue) as TextView
            // The amount is shown through GftCurrencyFormatter instead of as a plain Double.
            taxValue.text = GftCurrencyFormatter.format(row.second)

            return splitUpView
        }
    }
}
