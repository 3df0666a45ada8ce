/*
 * Contract for a search screen: filter clicks return results through a completion handler, and
 * search state is saved and fetched.
 */
package com.rennero.sellquick.models

import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

interface SearchDataListener {
    /**
     * invoiceNumber defaults to empty, so callers may omit it.
     */
    fun onFilterClicked(searchData: SearchData, billType: String?, completionHandler: CompletionHandler<ArrayList<ReprintModel>?>?, invoiceNumber: String = "")
    fun saveSearchDataState(searchData: SearchData)
    fun fetchSearchDataState(): SearchData
}
