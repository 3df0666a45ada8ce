package com.rennero.sellquick.reprintlibrary.fragments

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.PaymentsSplitDetailsAdapter
import com.rennero.sellquick.reprintlibrary.adapters.ReprintBillsListAdapter
import com.rennero.sellquick.reprintlibrary.adapters.ReprintItemDetailsAdapter
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

class ReprintFragment : BaseFragment(),View.OnClickListener,ReprintFragmentBackPressListener {

    private lateinit var applicationContext :Context
    lateinit var billType : String
    lateinit var searchBy: String
    private lateinit var rootView : View
    internal lateinit var reprintRepository : ReprintRepository

    private var reprintItemDetailsAdapter: ReprintItemDetailsAdapter? = null
    private var paymentsSplitDetailsAdapter: PaymentsSplitDetailsAdapter? = null
    internal var billsListAdapter: ReprintBillsListAdapter? = null
    internal var reprintComplete: ReprintComplete?=null

    private fun initialiseItemsListView() {
        if (rootView.findViewById<View>(R.id.recycler_view_bill_details) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_bill_details) as RecyclerView
            val context = recyclerView.context
            // This list does not take part in nested scrolling with its parent.
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).isNestedScrollingEnabled = false
            reprintItemDetailsAdapter = ReprintItemDetailsAdapter(applicationContext)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).layoutManager = LinearLayoutManager(context)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).itemAnimator = DefaultItemAnimator()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_bill_details).adapter = reprintItemDetailsAdapter
        }
        // The adapter is created only when the view with this id is a RecyclerView; otherwise it
        // stays null and this line throws.
        reprintItemDetailsAdapter!!.notifyDataSetChanged()
    }

    private fun initialisePaymentsSplitView() {
        if (rootView.findViewById<View>(R.id.recycler_view_payment_split) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_payment_split) as RecyclerView
            val context = recyclerView.context
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).isNestedScrollingEnabled = false
            paymentsSplitDetailsAdapter = PaymentsSplitDetailsAdapter()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).layoutManager = LinearLayoutManager(context)
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).itemAnimator = DefaultItemAnimator()
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split).adapter = paymentsSplitDetailsAdapter
        }
        // Throws for the same reason when recycler_view_payment_split is not a RecyclerView.
        paymentsSplitDetailsAdapter!!.notifyDataSetChanged()
    }

    private fun initialiseSearchView(){
        // This needs the fragment's view to exist, so it can only be called after the view is
        // created.
        val editText = view!!.findViewById<SearchView>(R.id.search).findViewById<View>(R.id.search_src_text) as EditText
        // Search input is capped at 16 characters.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))

        view!!.findViewById<SearchView>(R.id.search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(searchText: String?): Boolean {
                return false
            }

            // A search runs on every keystroke, not only on submit; returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(searchText: String?): Boolean {
                onSearchComplete(searchText)
                return false
            }

        })
        rootView.findViewById<Button>(R.id.reprint_button).setOnClickListener(this)
    }

    fun onSearchComplete(searchText: String?) {
        // With no reprintComplete set, searches do nothing.
        reprintComplete?.searchComplete(billType, searchText, object : CompletionHandler<ArrayList<ReprintModel>> {
            override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
                // A null result leaves the list and the empty view as they are, and so does a
                // failure.
                if (billMap != null) {
                    if (billMap.isEmpty()) {
                        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.VISIBLE
                        (rootView.findViewById<ImageView>(R.id.empty_layout_image)).setImageResource(R.drawable.ic_no_items)
                        (rootView.findViewById<TextView>(R.id.empty_layout_title)).text = "Sorry, we couldn't find any results"
                        (rootView.findViewById<TextView>(R.id.empty_layout_desc)).text = "We couldn't find any transactions matching this search criteria. Please try your search again."

                    } else { // Hide the empty layout and restore its default contents
                        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.GONE
                        (rootView.findViewById<ImageView>(R.id.empty_layout_image)).setImageResource(R.drawable.ic_transaction_icon)
                        (rootView.findViewById<TextView>(R.id.empty_layout_title)).text = "No Transactions Found"
                        (rootView.findViewById<TextView>(R.id.empty_layout_desc)).text = "You can view all your transactions here once you start billing."
                    }
                    // A non-empty search text sets the second updateData flag to true; a cleared
                    // or null query passes false and shows the list unfiltered.
                    if(!searchText.isNullOrEmpty())
                        billsListAdapter!!.updateData(billMap, true,false)
                    else
                        billsListAdapter!!.updateData(billMap, false,false)
                    // After each search, the first bill in the new list is selected.
                    billsListAdapter!!.selectFirstBill(false)
                }
            }

            override fun onFailure(throwable: Throwable) {
            }

        },searchBy)
    }

    private fun initialiseBillsListViewAndEmptyCartView() {

        // The bills list is loaded by posting BillsListRunnable to the looper of a newly started
        // background thread, so that runnable does not run on the UI thread.
        val thread = HandlerThread("HandlerThread")
        thread.start()
        val runnable = BillsListRunnable(this)
        Handler(thread.looper).post(runnable)

    }

    fun initializeBillDetailsView(){

        if (rootView.findViewById<View>(R.id.recycler_view_bills_details) is RecyclerView) {
            val recyclerView = rootView.findViewById<View>(R.id.recycler_view_bills_details) as RecyclerView
            val context = recyclerView.context

            var billsHashMap = reprintRepository.findAllReprint()
            if (billType != "None" && billsHashMap != null && billsHashMap.isNotEmpty()) {
                // getValue throws if billType is not a key of the map, so billType must be one of
                // the repository's bill types; "None" skips this branch entirely.
                val billDetailsList = (reprintRepository.findAllReprint()?.getValue(billType)) as ArrayList<ReprintModel>
                billsListAdapter!!.updateData(billDetailsList,false,false)

                // Marks the RecyclerView's size as not depending on how many bills the adapter
                // holds.
                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).setHasFixedSize(true)
                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).layoutManager = LinearLayoutManager(context)
                rootView.findViewById<RecyclerView>(R.id.recycler_view_bills_details).adapter = billsListAdapter
                billsListAdapter!!.selectFirstBill(false)
            }
        }
    }

}
