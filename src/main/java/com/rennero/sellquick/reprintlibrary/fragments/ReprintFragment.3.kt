package com.rennero.sellquick.reprintlibrary.fragments

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView

import com.rennero.library.BaseFragment
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.adapters.ReprintBillsListAdapter
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

import java.util.ArrayList

class ReprintFragment : BaseFragment(), View.OnClickListener, ReprintFragmentBackPressListener {
	private lateinit var rootView: View

	private var shouldShowReprintEmailButton: Boolean? = null

	var billsListAdapter: ReprintBillsListAdapter? = null

	// Side margins of the button layouts depend on the screen density.
	fun setMarginForPrintButtonBasedOnScreenSize() {
		val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		val relativeParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		when {
			// Branches run from highest density down, so each device takes the first threshold it
			// reaches. Below 1.0 nothing matches and both layouts keep zero side margins. The
			// margins are raw pixels: a 3.0 density screen gets 690 px on each side.
			context!!.resources.displayMetrics.density >= 4.0 -> {
				relativeParams.marginStart = 790
				relativeParams.marginEnd = 790

				// reprint_button_layout is narrowed only when the email button is known to be
				// hidden. A null flag leaves it untouched.
				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 790
					params.marginEnd = 790
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params

				}
			}
			context!!.resources.displayMetrics.density >= 3.0 -> {
				relativeParams.marginStart = 690
				relativeParams.marginEnd = 690

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 690
					params.marginEnd = 690
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}

			context!!.resources.displayMetrics.density >= 2.0 -> {
				relativeParams.marginStart = 590
				relativeParams.marginEnd = 590

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 590
					params.marginEnd = 590
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
			context!!.resources.displayMetrics.density >= 1.5 -> {
				relativeParams.marginStart = 370
				relativeParams.marginEnd = 370

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 370
					params.marginEnd = 370
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
			context!!.resources.displayMetrics.density >= 1.0 -> {
				relativeParams.marginStart = 310
				relativeParams.marginEnd = 310

				if (shouldShowReprintEmailButton != null && !shouldShowReprintEmailButton!!) {
					params.marginStart = 310
					params.marginEnd = 310
					val email_button = rootView.findViewById<LinearLayout>(R.id.reprint_button_layout)
					email_button.layoutParams = params
				}
			}
		}

		// The cancel buttons sit below the net amount view and are centred in their parent.
		relativeParams.addRule(RelativeLayout.BELOW, rootView.findViewById<LinearLayout>(R.id.net_amount_parent_view).id)
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)

		// The safe call skips layouts that have no cancel button layout.
		rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.layoutParams = relativeParams
	}

	private fun setOfflineBillIconLayout() {
		// In portrait the offline count is hidden and the list's weightSum becomes 1.8 as a side
		// effect.
		rootView.findViewById<LinearLayout>((R.id.offlineBillCountLayout)).visibility = if (ReprintController.isPortrait()) {
			rootView.findViewById<LinearLayout>(R.id.bills_list_view).weightSum = 1.8.toFloat()
			View.GONE
		} else {
			View.VISIBLE
		}
		val offlineBillCount = getCountOfOfflineBills()
		// A zero count hides the layout in either orientation.
		if (offlineBillCount == 0)
			rootView.findViewById<LinearLayout>(R.id.offlineBillCountLayout).visibility = View.GONE
	}

	private fun initializeBillTypes() {
		val billTypes = getBillTypes()
		// With one bill type the chooser is hidden, but the adapter is still attached so that type
		// gets selected.
		if (billTypes.size == 1) {
			view!!.findViewById<RelativeLayout>(R.id.bill_types_layout).visibility = View.GONE
		}
		val adapter = ArrayAdapter(context!!, R.layout.single_list_item, billTypes)
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		rootView.findViewById<AppCompatSpinner>(R.id.bill_types).adapter = adapter
		rootView.findViewById<AppCompatSpinner>(R.id.bill_types).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>) {
				//do nothing
			}

			override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
				rootView.findViewById<AppCompatSpinner>(R.id.bill_types).setSelection(position)
				billType = this@ReprintFragment.view!!.findViewById<AppCompatSpinner>(R.id.bill_types).selectedItem.toString()
				rootView.findViewById<SearchView>(R.id.search).queryHint = "Search Transaction by Number"
				initialiseBillsListViewAndEmptyCartView()
				rootView.findViewById<TextView>(R.id.offlineBillCount).text = "Offline Bills: ${getCountOfOfflineBills()}"
				updateOfflineBillCountForMenuIcon()
				updateEmailInvoiceVisibility()
				// "None" skips loading bills, so the bill layouts are left as they were.
				if (billType != "None") {
					// getValue throws if billType is not a key in the map.
					val bills: ArrayList<ReprintModel?> = reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>
					// An empty list leaves the detail layout and buttons unchanged.
					if (bills.isNotEmpty()) {
						initializeUiLayout()
						setUiLayoutVisibility()
						initializeAllViews()
						updateReprintButtonLayout()
					}
				}
			}

		}
	 }

	private fun updateReprintButtonLayout() {
		if (ReprintController.isPortrait()){
			rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.GONE
		}else {
			setMarginForPrintButtonBasedOnScreenSize()
		}
		// A null flag leaves reprint_button_layout as set elsewhere. True makes it full width with
		// weight 1 and a 2 px top margin.
		if (shouldShowReprintEmailButton != null) {
			if (shouldShowReprintEmailButton!!) {
				val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
				params.setMargins(0, 2, 0, 0)
				params.weight = 1.toFloat()
				params.gravity = Gravity.CENTER
				rootView.findViewById<LinearLayout>(R.id.reprint_button_layout).layoutParams = params
			}
		}
	}

	private fun initializeSearchByTypes(rootView: View) {
		val searchByTypes = getSearchByTypes()
		// With one search type the spinner is hidden and fixed to that entry.
		if (searchByTypes.size == 1) {
			rootView.findViewById<Spinner>(R.id.search_by).visibility = View.GONE
			rootView.findViewById<Spinner>(R.id.search_by).setSelection(0)
		}
		val adapter = ArrayAdapter(context!!, R.layout.single_list_item_for_searchby, searchByTypes)
		rootView.findViewById<Spinner>(R.id.search_by).adapter = adapter
		rootView.findViewById<SearchView>(R.id.search).queryHint = "Search by Order Number"
		rootView.findViewById<Spinner>(R.id.search_by).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>) {
				//do nothing
			}

			override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
				searchBy = parent.selectedItem.toString()
				rootView.findViewById<SearchView>(R.id.search).queryHint = "Search by " + searchBy
				(view as TextView).text = ""
				billsListAdapter?.updateSearchByType(searchBy)
				// Reruns the current query so the results follow the new search type.
				onSearchComplete(this@ReprintFragment.view!!.findViewById<SearchView>(R.id.search).query.toString())
			}

		}
	}
}
