/*
 * These are the callbacks that the reprint library hands to its host. Through them the host
 * searches bills, reprints or emails them, cancels them, fetches sales from the server and edits
 * the reprint menu. Slow work returns its result through a CompletionHandler argument rather than
 * a return value.
 */
package com.rennero.sellquick.reprintlibrary.interfaces

import android.view.Menu
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import java.text.ParseException

interface ReprintComplete {
    /**
     * Declared to throw ParseException, so Java callers must catch it. The outcome of the cancel
     * arrives later through param as a Boolean.
     */
    @Throws(ParseException::class)
    fun cancelBill(
        selectedBill: ReprintModel?,
        saleFromServer: ArrayList<LinkedHashMap<String, String>>?,
        param: CompletionHandler<Boolean>,
    )

    fun reprintComplete(
        reprintModel: ReprintModel?,
        billType: String?,
    )

    fun reprintEmailComplete(
        reprintModel: ReprintModel?,
        billType: String?,
    )

    /**
     * searchBy travels with searchData to tell the host how the search text should be matched.
     * Results, possibly null, come back through completionHandler.
     */
    fun searchComplete(
        billType: String?,
        searchData: String?,
        completionHandler: CompletionHandler<ArrayList<ReprintModel>?>,
        searchBy: String,
    )

    fun getSearchedBillMap(
        billType: String,
        param: CompletionHandler<ArrayList<ReprintModel>?>,
        isFromAdvanceSearch: Boolean,
    )

    fun closeReprintProgressBar()
    fun toggelListener(): Boolean

    fun advanceSearchComplete(
        billType: String?,
        completionHandler: CompletionHandler<ArrayList<ReprintModel>?>,
        invoiceNumber: String,
        searchBy: String,
        rePrintFragment: ReprintFragment,
    )

    /**
     * Unlike the other list callbacks, both the list and each map in it may be null.
     */
    fun fetchSaleFromServer(
        bill: ReprintModel,
        completionHandler: CompletionHandler<ArrayList<LinkedHashMap<String, String>?>?>,
    )

    fun getProductTypeByItemId(itemId: Long): String

    fun removeReprintMenu(menu: Menu)

    fun addReprintMenu(
        menu: Menu,
        menuName: String,
    )

    fun isScreenRedirectedToSettinsg(): Boolean

    fun setScreenRedirection(
        redirectedToSettings: Boolean,
    )

    fun reprintBackPressListener()

    fun updateFetchedSaleFromServer(onlineBillMap: ArrayList<LinkedHashMap<String?, Any?>?>)

    fun shouldAllowBillCancel(): Boolean

    fun showBillCanceledStatus()
}
