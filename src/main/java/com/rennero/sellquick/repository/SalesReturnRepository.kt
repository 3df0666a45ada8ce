/*
 * Reads SaleReturn records from one Realm instance, opened at construction with
 * appContext.realmConfig(). The live results it returns belong to that instance and its thread.
 * Invoice numbers are matched as Strings.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

class SalesReturnRepository(val appContext: AppContext) {

    private val realm = Realm.getInstance(appContext.realmConfig())

    companion object {
        const val RETURN_DATE = "returnDate"
        const val INVOICE_NO = "invoiceNo"
    }


    /**
     * Returns the newest returnDate first. A transactionLimit of 0 or less means no limit, and
     * text that is not a number throws. isCounterWise keeps only returns from the current
     * register.
     */
    fun findAllSalesReturns(transactionLimit: String, isCounterWise: Boolean): RealmResults<SaleReturn> {
        val query = realm!!.where<SaleReturn>(SaleReturn::class.java)
            .sort(RETURN_DATE, Sort.DESCENDING)

        if (transactionLimit.toLong() > 0) {
            var limit = transactionLimit.toLong()
            query.limit(limit)
        }
        if (isCounterWise) {
            query.equalTo("registerName", appContext.appSettings().registerName)
        }

        return query.findAll()
    }

    fun findAllSalesReturns(): RealmResults<SaleReturn> {

        return realm!!.where<SaleReturn>(SaleReturn::class.java).findAll()
    }

    fun hasSalesReturns(): Boolean {
        return where(realm!!).count() > 0
    }

    /**
     * Returns the first match only. getAllSaleReturnByInvoiceNo returns every return with that
     * number.
     */
    fun getSaleReturnByInvoiceNo(invoiceNo: String): SaleReturn? {
        return realm!!.where<SaleReturn>(SaleReturn::class.java).equalTo("invoiceNo", invoiceNo).findFirst()
    }

    fun getAllSaleReturnByInvoiceNo(invoiceNo: String): RealmResults<SaleReturn> {
        return realm!!.where<SaleReturn>(SaleReturn::class.java).equalTo("invoiceNo", invoiceNo).findAll()
    }

    private fun where(realmInstance: Realm): RealmQuery<SaleReturn> {
        return realmInstance.where<SaleReturn>(SaleReturn::class.java)
    }
}
