/*
 * Lists sales for return grouped under date headers, each sale being a HashMap read by key.
 * updateData rebuilds the list, inserting a map holding only "dateSeparator" before each date's
 * sales, and SalesReturnViewHolder.bind shows either that header or the sale row depending on that
 * key. A tap hands the sale's id and position to SalesReturnFragment.onSaleClicked, while
 * confirmSelection and resetSelection track the selected position and refresh the affected rows.
 */
package com.rennero.sellquick.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.fragments.SalesReturnFragment

class SalesReturnAdapter(private val salesReturnFragment: SalesReturnFragment) : RecyclerView.Adapter<SalesReturnAdapter.SalesReturnViewHolder>() {

	var sales: ArrayList<HashMap<String, Any>> = ArrayList()
	/**
	 * -1 means no row is selected; landscape taps are compared against it to ignore repeat taps on
	 * the selected row.
	 */
	private var selectedPosition: Int = -1

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesReturnViewHolder {
		return SalesReturnViewHolder(LayoutInflater.from(parent.context).inflate( R.layout.fragment_sales_return_list_row, parent, false))
	}

	override fun onBindViewHolder(holder: SalesReturnViewHolder, position: Int) {

		val sale = sales[position]
		holder.bind(sale)

		holder.itemView.setOnClickListener {
			val adapterPosition = holder.adapterPosition
			// In portrait every tap is forwarded, even on the selected row; in landscape a tap on
			// the already selected row is ignored.
			if(AppSettings.isPortrait()){
				selectSale(adapterPosition, sale)
			}else if(adapterPosition != selectedPosition) {
				selectSale(adapterPosition, sale)
			}
		}
	}

	private fun selectSale(adapterPosition: Int, sale: HashMap<String, Any>) {
		// A negative position means the holder is no longer bound to an item.
		if (adapterPosition < 0) return
		// Header rows carry no id, so taps on them are dropped.
		if (sale.containsKey("dateSeparator")) return
		salesReturnFragment.onSaleClicked(sale["id"] as Int, adapterPosition)
	}

	override fun getItemCount(): Int {
		return sales.size
	}

	fun updateData(salesList: ArrayList<HashMap<String, Any>>) {

		this.sales.clear()

		// Group sales by date, then put a separator row before each date's sales
		val groupedData = LinkedHashMap<Any?, ArrayList<HashMap<String, Any>>>()
		// The insertion-ordered map keeps dates in order of first appearance and gathers sales
		// with the same saleDate even when apart; dates A, B, A give header A, sale 1, sale 3,
		// header B, sale 2.
		for (s in salesList) {
			val key = s["saleDate"]
			var list: ArrayList<HashMap<String, Any>>? = groupedData[key]
			if (list == null) {
				list = ArrayList()
				groupedData[key] = list
			}
			list.add(s)
		}

		for (entry in groupedData.entries) {
			val date = HashMap<String, Any>()
			// Every sale must carry saleDate; a null key makes !! throw.
			date["dateSeparator"] = entry.key!!
			this.sales.add(date)
			this.sales.addAll(entry.value)
		}
		notifyDataSetChanged()
	}

	fun resetSelection() {
		val previousSelectedPosition = selectedPosition
		selectedPosition = -1
		notifyItemChanged(previousSelectedPosition)
	}

	fun confirmSelection(selectedPosition: Int) {
		val previousSelectedPosition = this.selectedPosition
		this.selectedPosition = selectedPosition
		notifyItemChanged(previousSelectedPosition)
		notifyItemChanged(selectedPosition)
	}

	class SalesReturnViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
		private val invoiceNumber: TextView = view.findViewById(R.id.invoice_no)
		private val counterName: TextView = view.findViewById(R.id.counter_name)
		private val dateSeparator: TextView = view.findViewById(R.id.date_separator)
		private val rowContainer: RelativeLayout = view.findViewById(R.id.sr_row_list_container)
		private val totalAmount: TextView = view.findViewById(R.id.payment_amount)

		fun bind(sale: HashMap<String, Any>) {
			if (sale.containsKey("dateSeparator")) {
				dateSeparator.visibility = View.VISIBLE
				rowContainer.visibility = View.GONE
				// The first 10 characters are taken as the yyyy-MM-dd part before reformatting to
				// dd-MM-yyyy; a shorter value makes substring throw.
				val date = sale["dateSeparator"].toString().substring(0, 10)
				dateSeparator.text = GftDateTimeFormatter.formatGivenDateForPattern(date, "yyyy-MM-dd", "dd-MM-yyyy")
			} else {
				dateSeparator.visibility = View.GONE
				rowContainer.visibility = View.VISIBLE
				invoiceNumber.text = "Invoice No: " + sale["invoiceNo"]
				counterName.text = "Counter Name : " + sale["registerName"]
				totalAmount.text = GftCurrencyFormatter.format(sale["totalAmount"].toString())
			}
		}
	}
}
