/*
 * Builds print configuration maps for one bill type. It reads print profile and print field
 * records from repositories taken from the shared AppContext. When a sales print helper is
 * supplied, it also maps that helper into a print model. getPrintToolData places the result of
 * getPrintToolDataForEachBillType under the bill type key. Callers get a one-entry map for
 * "Sales", "Orders" or "SalesReturn", and an empty map for any other string.
 */
package com.rennero.sellquick

import android.content.Context

import com.rennero.library.BaseActivity
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.mappers.PrintMapper
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.repository.PrintFieldDetailRepository
import com.rennero.sellquick.repository.PrintProfileDetailRepository

import io.realm.RealmResults

class PrintToolHelper(context: Context) : BaseActivity() {

    private val appContext: AppContext = AppContext.instance(context)

    private val printProfileDetailRepository: PrintProfileDetailRepository = appContext.printProfileDetailRepository()
    private val printFieldDetailRepository: PrintFieldDetailRepository = appContext.printFieldDetailRepository()

    private var printProfileDetail: RealmResults<PrintProfileDetail> = printProfileDetailRepository.getPrintProfileDetail()
    private var printFieldDetail: RealmResults<PrintFieldDetail> = printFieldDetailRepository.getPrintFieldDetail()

    /**
     * Each check is an exact, case-sensitive match. For example, billType "sales" matches none and
     * returns an empty map, while "Orders" returns {"Orders" -> its tool data}.
     */
    fun getPrintToolData(salesPrintHelper: SalesPrintHelper?, billType: String): Map<String, Any> {
        val printToolDataForAllBillTypes: MutableMap<String, Any> = mutableMapOf()

        if (billType == "Sales") {
            printToolDataForAllBillTypes["Sales"] = getPrintToolDataForEachBillType(salesPrintHelper, billType)
        }
        if (billType == "Orders") {
            printToolDataForAllBillTypes["Orders"] = getPrintToolDataForEachBillType(salesPrintHelper, billType)
        }
        if (billType == "SalesReturn") {
            printToolDataForAllBillTypes["SalesReturn"] = getPrintToolDataForEachBillType(salesPrintHelper, billType)
        }

        return printToolDataForAllBillTypes
    }

    private fun getPrintToolDataForEachBillType(salesPrintHelper: SalesPrintHelper?, billType: String): MutableMap<String, Any> {

        val printToolData: MutableMap<String, Any> = mutableMapOf()

        // Both lists go into printToolData before the mapper runs because PrintMapper receives
        // this same map, so these puts must come before that call.
        val selectedPrintProfileDetail = printProfileDetailRepository.getSelectedPrintProfileDetail(billType) as List<PrintProfileDetail>
        printToolData["PrintProfileDetail"] = selectedPrintProfileDetail

        val printFieldDetailForSelectedPrintProfileDetail = printFieldDetailRepository.getPrintFieldDetailForSelectedPrintProfileDetail(billType) as List<PrintFieldDetail>
        printToolData["PrintFieldDetail"] = printFieldDetailForSelectedPrintProfileDetail

        // Without a helper, the map holds only the two detail lists and has no "PrintModel" key.
        // The cast assumes the helper is a PrintDataFetcher and throws ClassCastException if it is
        // not.
        salesPrintHelper?.let {
            val printModel = PrintMapper(appContext).map(salesPrintHelper as PrintDataFetcher, printToolData)
            printToolData["PrintModel"] = printModel
        }

        return printToolData
    }
}
