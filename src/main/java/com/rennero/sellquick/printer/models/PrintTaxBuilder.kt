package com.rennero.sellquick.printer.models

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.repository.LocationRepository

/*
    Description: Since multiple products can be bought and then the bill is printed, so multiple tax can be added
    and user wants to see how much of all products tax is on the bill. So we are showing TaxTitle with Total Value
    when printer configuration is set to show taxTitle and not split value.

 */
class PrintTaxBuilder(
    private val appContext: AppContext,
    private val printDataFetcher: PrintDataFetcher
) {
    companion object {
        const val SGST = "SGST"
        const val UTGSTPREFIX = "UTGST"
        const val EXTRAS: Long = -9999L
    }

    /**
     * Set at the start of each calculate call. shouldAddExtras reads it, so it only holds after
     * that call begins.
     */
    private var isVat: Boolean = false
    private var locationRepository: LocationRepository = appContext.locationRepository()

    /*
       It creates hashMap of taxes details
       e.g:
       taxMap: {EXTRAS: {11: TaxDetail(taxValue = 55.0), 12: TaxDetail(taxValue = 66.0)},
       11: {SGST: TaxDetail(taxValue = 150.0)},
       12: {SGST: TaxDetail(taxValue = 100.0)},
       15: {SGST: TaxDetail(taxValue = 300.0)}}
       It can be used to column wise

       EXTRAS = included vat printed at line before TaxTitle for VAT printing
    */
    fun calculate(taxType: String): HashMap<Long, HashMap<String, TaxDetail>> {
        // Any tax type other than exactly "GST" is treated as VAT.
        isVat = taxType != "GST"

        val isUTGST = locationRepository.isUTGST()
        // Insertion order is kept, so EXTRAS, added first, stays first, and tax ids follow in the
        // order they first appear.
        val rootTaxMap = LinkedHashMap<Long, HashMap<String, TaxDetail>>()

        // The EXTRAS entry must exist before any addExtras call, because addExtras reads it with
        // !!.
        if (shouldAddExtras()) {
            rootTaxMap[EXTRAS] = HashMap()
        }


        // forEach returns Unit. The let below drops that and returns the filled map.
        return printDataFetcher.getProductTaxes().forEach { printProductTax ->
            val taxId =
                appContext.productsRepository().findItemById(printProductTax.productId)!!.taxId
            // For union-territory locations SGST is titled UTGST
            val taxTitle =
                if (printProductTax.type == SGST && isUTGST) UTGSTPREFIX else printProductTax.type

            // has multiple tax item of same type
            if (rootTaxMap.containsKey(taxId) && rootTaxMap[taxId]!!
                    .containsKey(taxTitle)
            ) {
                // Amounts are stored as strings, so each one is parsed, summed and written back.
                // For example, "150.0" plus 50.0 gives "200.0".
                rootTaxMap[taxId]!![taxTitle]!!.taxAmount =
                    (rootTaxMap[taxId]!![taxTitle]!!.taxAmount!!.toDouble() + printProductTax.amount).toString()
                rootTaxMap[taxId]!![taxTitle]!!.goodsAmount += printProductTax.goodsAmount
                // The EXTRAS entry for this taxId was already created when the taxId was first
                // seen, so here it is only added to.
                addExtras(rootTaxMap, taxId, printProductTax)
            } else {
                if (rootTaxMap.containsKey(taxId)) {
                    val taxType =
                        if (printProductTax.type == SGST && isUTGST) UTGSTPREFIX else printProductTax.type
                    val taxDetail = TaxDetail(
                        taxType,
                        printProductTax.value.toString(),
                        printProductTax.amount.toString(),
                        printProductTax.goodsAmount
                    )
                    rootTaxMap[taxId]!![taxTitle] = taxDetail
                    addExtras(rootTaxMap, taxId, printProductTax)
                } else {
                    val taxType =
                        if (printProductTax.type == SGST && isUTGST) UTGSTPREFIX else printProductTax.type
                    val taxDetail = TaxDetail(
                        taxType,
                        printProductTax.value.toString(),
                        printProductTax.amount.toString(),
                        printProductTax.goodsAmount
                    )
                    val tmpTaxMap = HashMap<String, TaxDetail>()
                    tmpTaxMap[taxTitle] = taxDetail
                    rootTaxMap[taxId] = tmpTaxMap
                    // The first row for a taxId creates its EXTRAS entry, keyed by the id as a
                    // string and named after the tax. For example, rows of 30 and 25 under id 11
                    // give EXTRAS["11"] = "55.0".
                    addExtras(rootTaxMap, taxId, printProductTax, true)
                }
            }
        }.let {
            rootTaxMap
        }
    }

    private fun addExtras(
        rootTaxMap: LinkedHashMap<Long, HashMap<String, TaxDetail>>,
        taxId: Long,
        printProductTax: PrintProductTax,
        initialize: Boolean = false
    ) {
        if (shouldAddExtras()) {
            if (initialize) {
                val taxDescription = appContext.taxesRepository().getTaxById(taxId).name
                rootTaxMap[EXTRAS]!![taxId.toString()] =
                    TaxDetail(
                        taxDescription,
                        "",
                        printProductTax.amount.toString()
                    )
            } else {
                rootTaxMap[EXTRAS]!![taxId.toString()]!!.taxAmount =
                    (rootTaxMap[EXTRAS]!![taxId.toString()]!!.taxAmount!!.toDouble() + printProductTax.amount).toString()
            }
        }
    }

    private fun shouldAddExtras(): Boolean {
        return appContext.appSettings()
            .shouldShowPrintDetail("Show VAT Name instead of VAT Split-up",
                false) && isVat
    }

    /*
        It removes all duplicate taxTitle.
        Ex: [SGST, SGST] - Removes second SGST[SGST]
        It can be used to make column titles
    */
    fun getTaxTitles(rootTaxMap: HashMap<Long, HashMap<String, TaxDetail>>): ArrayList<String> {
        // The set drops repeated titles across tax ids. When EXTRAS is present, its tax-id keys
        // are collected as well.
        val taxTitles = HashSet<String>()
        for (taxIdKey in rootTaxMap.keys) {
            for (taxTitle in rootTaxMap[taxIdKey]!!.keys)
                taxTitles.add(taxTitle)
        }
        val result = ArrayList(taxTitles)
        // Sorting and then reversing gives descending order, for example [CGST, SGST] becomes
        // [SGST, CGST].
        result.sort()
        result.reverse()

        return result
    }
}
