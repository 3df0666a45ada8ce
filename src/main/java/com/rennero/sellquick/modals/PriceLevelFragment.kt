/*
 * Shows a title-less dialog listing every price level from the price level repository, each row
 * with its id and name. onCreateView fetches the AppContext singleton, then initializeView loads
 * the list and attaches the inner adapter, which reads that same shared list. Tapping a row passes
 * its id to the shopping cart fragment with the reason "Manual price level" and closes the dialog.
 */
package com.rennero.sellquick.modals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel

class PriceLevelFragment: BaseDialogFragment() {

  lateinit var appContext: AppContext
  lateinit var appSettings: AppSettings
  lateinit var priceLevelList: List<PriceLevel>

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Window features must be requested before the dialog's content is set, which has not happened
    // yet when onCreateView runs.
    dialog.window.requestFeature(Window.FEATURE_NO_TITLE)

    val view = inflater.inflate(R.layout.fragment_price_level, container, false)
    appContext = AppContext.instance(activity.applicationContext)
    appSettings = appContext.appSettings()
    initializeView(view)
    return view
  }

  private fun initializeView(view: View) {
    // This must run before the adapter is built, because the adapter's constructor passes
    // priceLevelList to ArrayAdapter and reading the lateinit field earlier throws.
    priceLevelList = appContext.priceLevelRepository().findAll()
    val adapter = PriceLevelAdapter()
    view.findViewById<ListView>(R.id.price_level_list).adapter = adapter
  }

  inner class PriceLevelAdapter : ArrayAdapter<PriceLevel>(activity as Context, R.layout.price_level_list, priceLevelList) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val priceLevel = priceLevelList[position]
      val holder: ViewHolder
      // A new row gets a ViewHolder stored in its tag, and a recycled row reads it back, so
      // findViewById runs only once per row view.
      val view = if (convertView == null) {
        val inflater = activity.layoutInflater
        inflater.inflate(R.layout.price_level_list, parent, false).apply {
          holder = ViewHolder().apply {
            priceLevelId = findViewById(R.id.price_level_id) as TextView
            priceLevelName = findViewById(R.id.price_level_name) as TextView
          }
          tag = holder
        }
      } else {
        holder = convertView.tag as ViewHolder
        convertView
      }
      holder.priceLevelId?.text = priceLevel.id.toString()
      holder.priceLevelName?.text = priceLevel.name
      // The listener is replaced on every bind, so a recycled row applies the price level it
      // currently shows.
      view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          // The id comes back from the row's text: a level with id 3 shows "3", which is parsed
          // back to 3.
          appContext.activityContext().shoppingCartFragment.applyPriceLevel(Integer.parseInt(holder.priceLevelId!!.text.toString()), "Manual price level")
          dialog.dismiss()
        }
      })
      return view
    }
  }

  class ViewHolder {
    var priceLevelId: TextView? = null
    var priceLevelName: TextView? = null
  }
}
