/*
 * Cancels the selected bill through reprintComplete with saleFromServer, then refreshes the list.
 * After a successful cancel, if the local reprint repository still holds entries, the searched
 * bill map for billType is fetched again, loaded into the adapter, and the cancel button row is
 * hidden. A failure at either step shows the throwable's message as a toast.
 */
package com.rennero.sellquick.reprintlibrary.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope
import android.widget.LinearLayout
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

internal fun ReprintFragment.cancelClickHandler(scope: CoroutineScope, view: View?) {
  val complete = reprintComplete
  complete!!.cancelBill(
      selectedBill,
      saleFromServer,
      object : CompletionHandler<Boolean>() {
        override fun onFailure(throwable: Throwable) {
          toast?.alertToast(throwable.message)
        }

        override fun onSuccess(isBillCanceled: Boolean?) {
          val map = reprintRepository.findAllReprint()
          // A null or empty repository skips the refresh, so the adapter keeps its old rows and
          // the cancel buttons stay visible; isBillCanceled is not checked.
          if (null != map && !map.isEmpty()) {
            val complete = reprintComplete
            complete!!.getSearchedBillMap(
                billType,
                object : CompletionHandler<ArrayList<ReprintModel>?>() {
                  override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
                    billsListAdapter!!.updateData(billMap!!, false, true)
                    val layout =
                        requireView().findViewById<LinearLayout>(R.id.bill_cancel_button_layout)
                    if (null != layout) {
                      layout.visibility = View.GONE
                    }
                  }

                  override fun onFailure(throwable: Throwable) {
                    toast?.alertToast(throwable.message)
                  }
                },
                false
            )
          }
        }
      }
  )
}
