/*
 * Runs the fragment's advanced search through reprintComplete with the bill type, the SearchView's
 * current query, searchBy and the fragment itself. A non-empty result hides the empty panel and
 * shows the search bar, while an empty one shows a no-results panel instead. toggelListener sets
 * the filter icon in both cases and decides whether results go straight to the adapter or through
 * onSearchComplete.
 */
package com.rennero.sellquick.reprintlibrary.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

internal fun ReprintFragment.advancedSearchClickHandler(scope: CoroutineScope, view: View?) {
  val complete = reprintComplete

  // The query passed here is read when the request is made, but onSearchComplete rereads the
  // SearchView on success, so any later edits are picked up there.
  complete!!.advanceSearchComplete(
      billType,
      object : CompletionHandler<ArrayList<ReprintModel>?>() {
        override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
          // A null result leaves the view untouched; failures are reported with a short message.
          if (billMap != null) {
            val complete = reprintComplete
            val toggelListener = complete!!.toggelListener()
            if (billMap.isNotEmpty()) {
              rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty)
                  .setVisibility(View.GONE)
              rootView.findViewById<ImageView>(R.id.empty_layout_image)
                  .setImageResource(R.drawable.ic_transaction_icon)
              rootView.findViewById<TextView>(R.id.empty_layout_title).text =
                  "No Transactions Found"
              rootView.findViewById<TextView>(R.id.empty_layout_desc).text =
                  "You can view all your transactions here once you start billing."
              rootView.findViewById<LinearLayout>(R.id.search_layout)
                  .setVisibility(View.VISIBLE)
              if (toggelListener!!) {
                transactonFilterIcon.icon =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_applied_filtered)
              } else {
                transactonFilterIcon.icon =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_filter_material)
              }
            } else {
              rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty)
                  .setVisibility(View.VISIBLE)
              rootView.findViewById<ImageView>(R.id.empty_layout_image)
                  .setImageResource(R.drawable.ic_no_items)
              rootView.findViewById<TextView>(R.id.empty_layout_title).text =
                  "Sorry, we couldn't find any results"
              rootView.findViewById<TextView>(R.id.empty_layout_desc).text =
                  "We couldn't find any transactions matching this search criteria. Please try your search again."
              rootView.findViewById<LinearLayout>(R.id.search_layout)
                  .setVisibility(View.GONE)
              // Example: zero results with the filter off first hides search_layout, then shows it
              // again below and sets the plain filter icon, so the bar stays usable; with the
              // filter on, the bar stays hidden.
              if (toggelListener!!) {
                transactonFilterIcon.icon =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_applied_filtered)
              } else {
                requireView().findViewById<LinearLayout>(R.id.search_layout)
                    .setVisibility(View.VISIBLE)
                transactonFilterIcon.icon =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_filter_material)
              }
            }
            // toggelListener was already forced non-null above, so it is used here without another
            // check.
            if (!toggelListener) {
              onSearchComplete(
                  requireView().findViewById<SearchView>(R.id.search).getQuery().toString()
              )
            } else {
              // With the filter applied, the returned list replaces the adapter data and its first
              // bill is selected; otherwise the current query is handed to onSearchComplete.
              billsListAdapter!!.updateData(billMap, false, false)
              billsListAdapter!!.selectFirstBill(false)
            }
          }
        }

        override fun onFailure(throwable: Throwable?) {
          // Only a fixed message is shown; unlike the cancel flow, the throwable's message is not
          // displayed.
          toast?.alertToast("Search failed. Please try again.")
        }
      },
      requireView().findViewById<SearchView>(R.id.search).getQuery().toString(),
      searchBy,
      this
  )
}
