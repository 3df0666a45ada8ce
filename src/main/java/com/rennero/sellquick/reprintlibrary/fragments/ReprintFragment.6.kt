package com.rennero.sellquick.reprintlibrary.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import com.rennero.library.BaseFragment
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.ReprintBillsListAdapter
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

class ReprintFragment : BaseFragment(), View.OnClickListener, ReprintFragmentBackPressListener {
    private lateinit var rootView: View
    private lateinit var searchLayout: LinearLayout
    private var billsListAdapter: ReprintBillsListAdapter? = null
    lateinit var billType: String
    private lateinit var reprintRepository: ReprintRepository
    private var reprintComplete: ReprintComplete? = null
    var saleFromServer: ArrayList<LinkedHashMap<String, String>>? = null
    private var isBillFromServer: Boolean = false
    private var supportActionBar: ActionBar? = null
    private var toast: CustomToast? = null

    private fun getCountOfOfflineBills(): Int {
        var offlineCount = 0
        // For "None" no lookup is done and the count is 0. Otherwise the repository must hold a
        // list for billType, because getValue throws on a missing key.
        if (billType != "None") {
            (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).forEach {
                if (it.isOfflineBill)
                    offlineCount++
            }
        }
        return offlineCount
    }

    private fun getBillTypes(): List<String> {
        return getKeyForBills()
    }

    private fun getSearchByTypes(): List<String> {
        // Zoho adds search by order number.
        return if (reprintRepository.isZoho()) listOf("Order Number", "Invoice Number")
        else listOf("Invoice Number")
    }

    private fun getKeyForBills(): ArrayList<String> {
        val keys = arrayListOf<String>()
        val allReprint = reprintRepository.findAllReprint()
        // A null repository result gives an empty key list.
        if (allReprint != null) {
            for (entry in allReprint)
                keys.add(entry.key)
        }
        return keys
    }

    private fun hideSpinner() {
        rootView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.please_wait).visibility = View.GONE
    }

    //Display bills list in UI
    private fun displayBillsInUI() {
        supportActionBar?.title = fetchString(R.string.transactions)
        rootView.findViewById<RelativeLayout>(R.id.empty_cart_fragment).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_layout).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.GONE
        rootView.findViewById<View>(R.id.reprint_screen_divider).visibility = View.VISIBLE
        searchLayout.visibility = View.VISIBLE
        // The bill detail pane is hidden in portrait and shown in landscape.
        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = if (ReprintController.isPortrait)
            View.GONE else View.VISIBLE
        hideSpinner()
    }

    fun fetchBillStatus(bill: ReprintModel, selectedBillPosition: Int, isFromAdvanceSearch: Boolean) {
        if (shouldFetchOnlineBill(bill))
            reprintComplete?.apply {
                fetchSaleFromServer(bill, object : CompletionHandler<ArrayList<LinkedHashMap<String, String>>?>() {
                    override fun onSuccess(saleFromServer: ArrayList<LinkedHashMap<String, String>>?) {
                        this@ReprintFragment.saleFromServer = saleFromServer
                        // A null server response counts as not fetched, so the local bill is
                        // shown.
                        isBillFromServer = saleFromServer != null
                        val billToBeShown = getBillToBeShown(bill, selectedBillPosition, isFromAdvanceSearch)
                        showBillDetails(billToBeShown)
                    }

                    // On failure the error is shown as a toast and the local bill is displayed
                    // unchanged.
                    override fun onFailure(throwable: Throwable) {
                        toast?.alertToast(throwable.message)
                        isBillFromServer = false
                        showBillDetails(bill)
                    }
                })
            }
        else {
            isBillFromServer = false
            showBillDetails(bill)
        }
    }

    fun getBillToBeShown(bill: ReprintModel, selectedBillPosition: Int, isFromAdvanceSearch: Boolean): ReprintModel {
        if (isBillFromServer) {
            val changedResponseMapOfOnlineBill = getChangedResponseMapOfOnlineBill(saleFromServer, bill)
            reprintComplete?.updateFetchedSaleFromServer(changedResponseMapOfOnlineBill)

            // The list is refreshed only when the repository holds at least one bill type.
            if (reprintRepository.findAllReprint().isNullOrEmpty().not())
                reprintComplete!!.getSearchedBillMap(billType, object : CompletionHandler<ArrayList<ReprintModel>?>() {
                    override fun onSuccess(billMap: ArrayList<ReprintModel>?) {
                        billsListAdapter!!.updateData(billMap!!, onlyToShowBillDetail = false, fromOnlineRefresh = true)
                    }

                    override fun onFailure(throwable: Throwable) {

                    }
                }, isFromAdvanceSearch)

            // Returns the adapter's bill at selectedBillPosition rather than the bill passed in,
            // so the position must be valid in the adapter's current list.
            return billsListAdapter!!.bills[selectedBillPosition]!!
        }
        return bill
    }

    /**
     * Only sales bills that are online and not canceled are fetched. RPOS 7 bills and Zoho are
     * excluded, and bill cancel must be allowed.
     */
    fun shouldFetchOnlineBill(bill: ReprintModel): Boolean {
        return billType == "Sales" && bill.baseProductName.equals("RPOS 7", ignoreCase = true).not() &&
                reprintComplete?.shouldAllowBillCancel() == true && bill.status != "Canceled"
                && bill.isOfflineBill.not() && reprintRepository.isThisZoho().not()
    }

    // Only the first sale of the server response is converted for bill creation
    private fun getChangedResponseMapOfOnlineBill(saleFromServer: ArrayList<LinkedHashMap<String, String>>?,
                                                  bill: ReprintModel): ArrayList<LinkedHashMap<String, Any?>> {
        val mainResponseList = arrayListOf<LinkedHashMap<String, Any?>>()
        var mapIndex = 0
        saleFromServer?.forEach {
            // Every sale in the response is walked, but only the first one (index 0) is converted,
            // so the result holds at most one map; a null or empty response gives an empty list.
            if (mapIndex++ == 0) {
                val mapForCreateBill = linkedMapOf<String, Any?>()
                for (entry in it) {
                    val key = entry.key
                    // billNo, saleDate and billDateTime are dropped, and clientUID and deviceId
                    // come from the local bill instead of the server, so the rebuilt bill keeps
                    // this device's identity.
                    when (key) {
                        "billNo", "saleDate", "billDateTime" -> {

                        }
                        "clientUID" -> mapForCreateBill[key] = bill.clientUID
                        "products", "payments", "customers" -> mapForCreateBill[key] = getChangedListForTable(
                            entry, key)
                        "deviceId" -> mapForCreateBill[key] = bill.deviceId
                        "remarks" -> mapForCreateBill[key] = null
                        else -> mapForCreateBill[key] = entry.value
                    }
                }
                mainResponseList.add(mapForCreateBill)
            }
        }
        return mainResponseList
    }

    /**
     * The entry value is cast to a list of row maps. A tableName other than products, customers or
     * payments gives one empty map per row.
     */
    private fun getChangedListForTable(saleEntries: Map.Entry<String, String>, tableName: String): ArrayList<LinkedHashMap<String, Any?>> {
        val listOfMapForTable = arrayListOf<LinkedHashMap<String, Any?>>()
        (saleEntries.value as ArrayList<LinkedHashMap<String, Any?>>).forEach { itemData ->
            val mapForTable = linkedMapOf<String, Any?>()
            itemData.forEach {
                when {
                    tableName == "products" -> {
                        // A null or empty conversionName is stored as null rather than as an empty
                        // string.
                        if (it.key == "conversionName" && (it.value as String?).isNullOrEmpty()) {
                            mapForTable[it.key] = null
                        } else {
                            if (mapForTable[it.key] == "id")
                                it.value as Int
                            mapForTable[it.key] = it.value
                        }
                    }
                    tableName == "customers" -> {
                        // A null or empty customer mobile is replaced with "0".
                        if (it.key == "mobile" && (it.value as String?).isNullOrEmpty())
                            mapForTable[it.key] = "0"
                        else
                            mapForTable[it.key] = it.value
                    }
                    tableName == "payments" -> {
                        // referenceDate is left out of every payment row.
                        if (it.key != "referenceDate")
                            mapForTable[it.key] = it.value
                    }
                }
            }
            if (tableName == "products")
                // Set after the field loop, so every product row gets conversionId 0L even if the
                // server sent its own value.
                mapForTable["conversionId"] = 0L
            listOfMapForTable.add(mapForTable)
        }
        return listOfMapForTable
    }

}
