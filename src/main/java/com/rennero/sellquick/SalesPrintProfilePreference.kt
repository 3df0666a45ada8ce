/*
 * Shows the available print designs as a horizontal scrolling row on a settings screen. When its
 * view is created, the preference inflates the print_design layout, builds a fresh list of
 * PrintProfileModal entries from the app settings and hands that list to a PrintDesignAdapter.
 * Every constructor requires the context to be a SettingsActivity, which the adapter and the
 * string lookups then use.
 */
package com.rennero.sellquick

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.adapters.PrintDesignAdapter

class SalesPrintProfilePreference: Preference {
    /**
     * Set in every constructor by casting the context, so creating this preference outside a
     * SettingsActivity fails with a ClassCastException.
     */
    private lateinit var activity: SettingsActivity
    private var printDesignAdapter: PrintDesignAdapter? = null

    private var recyclerView: RecyclerView? = null

    constructor(context: Context?): super(context){
        // getContext() returns the context just passed to super, so this matches the other
        // constructors.
        activity = getContext() as SettingsActivity
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        activity = context as SettingsActivity
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        activity = context as SettingsActivity
    }
    constructor(context: Context, attrs:AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        activity = context as SettingsActivity
    }

    override fun onCreateView(parent: ViewGroup?): View {
        super.onCreateView(parent)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val printDesign =  layoutInflater.inflate(R.layout.print_design,parent, false) as View
        recyclerView = printDesign.findViewById<View>(R.id.print_design_view) as RecyclerView
        // A new adapter and list are built each time the view is created, so they reflect the
        // settings read at that moment.
        printDesignAdapter = PrintDesignAdapter(activity, getPrintProfilesList())
        recyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.adapter = printDesignAdapter
        printDesignAdapter!!.notifyDataSetChanged()
        return printDesign
    }

    /**
     * With the first settings flag on, the list holds ids 4 and 5. Otherwise it holds ids 1 and 2,
     * plus id 3 when the base product name matches ignoring case. The result always has two or
     * three entries.
     */
    private fun getPrintProfilesList(): List<PrintProfileModal> {
        val printDesignDisplayList = ArrayList<PrintProfileModal>()
        val appContext = AppContext.instance(context)
        if(appContext.appSettings().isZoho) {
            val imageName = activity.getString(R.string.sample_print_design_with_customer_info)
            // Each entry holds a numeric id, an asset path to its sample image and a localized
            // label.
            printDesignDisplayList.add(PrintProfileModal(4, "printResources/sampleScreenshots/receipt-with-customer.png", imageName))
            val imageName1 = activity.getString(R.string.sample_print_design_without_customer_info)
            printDesignDisplayList.add(PrintProfileModal(5, "printResources/sampleScreenshots/receipt-without-customer.png", imageName1))
        } else {
            val imageName2 = activity.getString(R.string.default_print_design)
            printDesignDisplayList.add(PrintProfileModal(1, "printResources/sampleScreenshots/default_print.webp", imageName2))
            val imageName1 = activity.getString(R.string.uae_print_design)
            printDesignDisplayList.add(PrintProfileModal(2, "printResources/sampleScreenshots/uae.webp", imageName1))
            if (appContext.appSettings().baseProductName.equals("TruePOS SaaS 6", true)) {
                val imageName = activity.getString(R.string.truepos_print_design)
                printDesignDisplayList.add(PrintProfileModal(3, "printResources/sampleScreenshots/truepos.webp", imageName))
            }
        }
        return printDesignDisplayList
    }
}
