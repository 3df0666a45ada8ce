/*
 * Stores and reads Sale records in a Realm database, and clears old ones. Every read of the realm
 * property goes through its getter, which asks RealmManager for an instance each time. Most
 * methods return live RealmResults or managed objects tied to that instance.
 * getSalesByInvoiceNumbers and getSaleByInvoiceNoAndRegisterName return detached copies instead.
 * Each write wraps its changes in a transaction. clearOldSalesBills runs in an async transaction
 * that sets appContext first, and deleteSalesBillAndClearInvoices then reads it.
 */
package com.rennero.sellquick.repository

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.RealmManager

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

import java.util.ArrayList
import java.util.Date

import org.joda.time.DateTime

@SuppressLint("StaticFieldLeak")
class SalesRepository(realmConfiguration: RealmConfiguration) {
    private var realm: Realm = RealmManager.getRealmInstance()
        get() = RealmManager.getRealmInstance()

    private lateinit var appContext: AppContext

    companion object {
        val SALE_DATE = "saleDate"
        val INVOICE_NO = "invoiceNo"
    }


    /**
     * Finds the newest saleDate, then returns the largest invoiceNo among sales with exactly that
     * date. With no sales it returns 0. For example, if the newest sale time holds invoices 7 and
     * 9, the result is 9, even when an older sale has invoice 12.
     */
    val lastInvoiceNo: Int
        get() {
            val realmResult = realm!!.where(Sale::class.java).sort("saleDate", Sort.DESCENDING).findAll()

            if (realmResult.size < 1) {
                return 0
            }
            val firstSale = realmResult[0]!!
            val saleDate = firstSale.saleDate

            return realm!!.where(Sale::class.java).equalTo(SALE_DATE, saleDate).max(INVOICE_NO)!!.toInt()
        }


    /**
     * Takes the earliest and latest saleDate from the first and last rows of an ascending sort.
     * With no sales, both ends are the current time from GftDateTimeFormatter. With one sale, both
     * ends are that sale's date.
     */
    val invoiceRange: Pair<Date, Date>
        get() {
            var firstSaleDate = GftDateTimeFormatter.getDateTime().toDate()
            var lastSaleDate = firstSaleDate
            val realmResult = realm!!.where(Sale::class.java).sort("saleDate", Sort.ASCENDING).findAll()

            if (realmResult.size > 0) {
                val firstSale = realmResult[0]
                firstSaleDate = firstSale?.saleDate as Date

                val lastSale = realmResult[realmResult.size - 1]
                lastSaleDate = lastSale?.saleDate as Date
            }

            return Pair(firstSaleDate, lastSaleDate)
        }


    init {
        realmConfiguration.apply {
            realm = RealmManager.getRealmInstance()
        }
    }

    /**
     * Returns the managed copy Realm created, so any later edit to the returned object must also
     * happen inside a transaction.
     */
    fun save(sale: Sale): Sale {
        realm!!.beginTransaction()
        val savedSale: Sale = realm!!.copyToRealm(sale!!)
        realm!!.commitTransaction()
        return savedSale

    }

    /**
     * Takes the maximum of the named field over all sales, truncated to Int. Realm's max yields
     * null when there are no values, which becomes 0.
     */
    fun getMax(fieldName: String): Int {
        return realm!!.where(Sale::class.java).max(fieldName)?.toInt() ?: 0
    }

    /**
     * The detached copies, sorted by ascending invoiceNo, can be read or changed without a
     * transaction. getRealmSalesByInvoiceNumbers returns the live results instead.
     */
    fun getSalesByInvoiceNumbers(invoiceNumbers: List<Long>): List<Sale> {
        realm = RealmManager.getRealmInstance()
        val unmanagedSales = realm!!.copyFromRealm(
            `in`(realm!!, invoiceNumbers)
                .sort(INVOICE_NO, Sort.ASCENDING).findAll()
        )

        return unmanagedSales
    }

    fun getRealmSalesByInvoiceNumbers(invoiceNumbers: List<Long>): List<Sale> {
        realm = RealmManager.getRealmInstance()
        return `in`(realm!!, invoiceNumbers)
            .sort(INVOICE_NO, Sort.ASCENDING).findAll()
    }


    /**
     * Builds one OR chain of invoiceNo equalities, so [3, 5] gives invoiceNo == 3 OR invoiceNo ==
     * 5. An empty list adds no condition, so the query then matches every sale.
     */
    private fun `in`(realm: Realm, invoiceNumbers: List<Long>): RealmQuery<Sale> {

        var query = realm.where(Sale::class.java)
        var firstCriteria = true
        for (invoiceNumber in invoiceNumbers) {
            val invoiceNum = invoiceNumber
            if (!firstCriteria) {
                query = query.or()
            }
            query = query.equalTo(INVOICE_NO, invoiceNum)
            firstCriteria = false
        }

        return query
    }

    /**
     * The query and the edits share one transaction, so all matched sales get the new sessionId,
     * widened to Long, in a single commit.
     */
    fun updateSessionIdOfInvoiceNumbers(invoiceNumbers: List<Long>, newSessionId: Int) {
        realm = RealmManager.getRealmInstance()
        realm!!.beginTransaction()
        val sales = `in`(realm!!, invoiceNumbers)
            .findAll()

        for (sale in sales!!.indices) {
            val tempSale = sales[sale]
            tempSale!!.sessionId = newSessionId.toLong()
        }
        realm!!.commitTransaction()
    }


    /**
     * Returns the newest sales first, by saleDate and then invoiceNo. transactionLimit is parsed
     * as a Long, so text that is not a number throws, and 0 or less means no limit. isCounterWise
     * keeps only sales from the register named in app settings.
     */
    fun findAllSales(
        transactionLimit: String,
        isCounterWise: Boolean,
        context: AppContext
    ): RealmResults<Sale> {

        val query = realm!!.where(Sale::class.java)
            .sort(
                arrayOf(SALE_DATE, INVOICE_NO),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )

        if (transactionLimit.toLong() > 0) {
            var limit = transactionLimit.toLong()
            query.limit(limit)
        }

        if (isCounterWise) {
            query.equalTo("registerName", context.appSettings().registerName)
        }

        return query.findAll()
    }

    fun findAllSales(
    ): RealmResults<Sale> {

        val query = realm!!.where(Sale::class.java)
            .sort(
                arrayOf(SALE_DATE, INVOICE_NO),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            ).findAll()


        return query
    }

    fun getSaleByInvoiceNo(invoiceNumber: Long, clientUID:String): Sale? {
        realm = RealmManager.getRealmInstance()
        val sale = realm!!.where(Sale::class.java).equalTo("invoiceNo", invoiceNumber).and()
            .equalTo("clientUID", clientUID).findFirst()

        return sale
    }

    /**
     * Get single sale bill
     */
    fun getSaleByInvoiceNoAndRegisterName(invoiceNumber: Long, registerName: String): Sale? {

        // Copies the match out of Realm, so callers get a detached Sale or null.
        realm = RealmManager.getRealmInstance()
        return realm!!.where(Sale::class.java).equalTo("invoiceNo", invoiceNumber).and()
            .equalTo("registerName", registerName).findFirst()?.let { realm!!.copyFromRealm(it) }
    }


    /**
     * Creates or updates sale bills from the given online bill JSON.
     */
    fun updateOnlineBillForSelectedSale(onlineBillJson: String) {

        // createOrUpdateAllFromJson inserts Sale objects from a JSON array, or overwrites them by
        // primary key. On any failure the transaction is cancelled before rethrowing, so no
        // transaction is left open on this instance.
        realm = RealmManager.getRealmInstance()
        realm!!.beginTransaction()
        try {
            realm!!.createOrUpdateAllFromJson(Sale::class.java, onlineBillJson)
            realm!!.commitTransaction()
        } catch (e: Exception) {
            if (realm!!.isInTransaction) realm!!.cancelTransaction()
            throw e
        }
    }


    /**
     * Return the status for the given sale bill.
     */
    fun getStatusForSale(invoiceNumber: Long, registerName: String): String? {
        realm = RealmManager.getRealmInstance()
        val sale = realm!!.where(Sale::class.java).equalTo("invoiceNo", invoiceNumber).and()
            .equalTo("registerName", registerName).findFirst()
        if (sale != null)
            return sale.status
        else
            return null
    }

    fun getAllSalesByInvoiceNo(invoiceNumber: Long): RealmResults<Sale> {
        realm = RealmManager.getRealmInstance()
        return realm!!.where(Sale::class.java).equalTo("invoiceNo", invoiceNumber).findAll()
    }

    fun getSalesUnderDate(date: String): RealmResults<Sale> {

        // The string must match yyyy-MM-dd HH:mm:ss. Only sales whose saleDate equals that exact
        // instant match, not the whole day.
        val salesDate = GftDateTimeFormatter.getDateTimeForString(date, "yyyy-MM-dd HH:mm:ss").toDate()

        return realm!!.where<Sale>(Sale::class.java).equalTo("saleDate", salesDate).findAll()
    }

    fun hasSales(): Boolean {
        return realm!!.where<Sale>(Sale::class.java).count() > 0
    }

    fun clearOldSalesBills(applicationContext: Context) {

        // Runs with the async transaction's own Realm, which is passed on to the helpers. Nothing
        // is deleted while any Unsynced_Sale exists. The cutoff is last_sale_server_date shifted
        // by 60 with direction "before". Errors go to postAndPrintStackTrace, and the transaction
        // still commits.
        realm!!.executeTransactionAsync { realm ->
            appContext = AppContext.instance(applicationContext)

            if (!hasNoUnsyncedSales(realm))
                return@executeTransactionAsync

            val keyValueStore = appContext.keystore()
            try {
                val tillDateToClearSales = GftDateTimeFormatter.shiftDate(
                    keyValueStore.getString("last_sale_server_date"),
                    "EEE dd MMM yyyy HH:mm:ss ZZZ",
                    60,
                    "before"
                )
                deleteSalesBillAndClearInvoices(tillDateToClearSales, realm!!)
            } catch (e: Exception) {
                e.postAndPrintStackTrace()
            }

        }

    }

    /**
     * Collects the invoice numbers of all Unsynced_Sale rows. Then, in one transaction, it zeroes
     * balanceGiven on each Sale carrying one of those numbers and on each of that sale's payments.
     * Matching is by invoiceNo alone.
     */
    fun replaceBalanceGivenValues() {
        val unsyncedSales = ArrayList<Long>()
        val realmResult = realm!!.where(Unsynced_Sale::class.java).findAll()

        for (unsyncedSale in realmResult) {
            unsyncedSales.add(unsyncedSale.invoiceNo!!)
        }

        realm!!.executeTransaction {
            val saleResult = realm.where(Sale::class.java).findAll()
            var sales = saleResult.filter { it.invoiceNo in unsyncedSales }

            sales.forEach { sale ->
                sale.balanceGiven = 0.0
                for (payment in sale?.payments as RealmList) {
                    payment.balanceGiven = 0.0
                }
            }
        }
    }

    // Bills that came in a sync lack invoiceNoForSearch, which SaleBuilder sets for bills made here.
    fun fillInvoiceNoForSearch() {
        realm!!.executeTransaction {
            // A null invoicePrefix counts as empty, so prefix INV with invoice 42 gives INV42, and
            // no prefix gives 42.
            realm!!.where(Sale::class.java).isNull("invoiceNoForSearch").findAll()
                .forEach { it.invoiceNoForSearch = (it.invoicePrefix ?: "") + it.invoiceNo }
        }
    }

    private fun hasNoUnsyncedSales(realm: Realm): Boolean {
        return realm.where<Unsynced_Sale>(Unsynced_Sale::class.java).count() == 0L
    }

    /**
     * ORs a clientUID match for every sale dated before the cutoff, deletes all matches, then
     * clears the email invoices for those numbers. With none, the query stays null, nothing is
     * deleted, and clearEmailInvoices gets an empty list.
     */
    private fun deleteSalesBillAndClearInvoices(tillDateToClearSales: DateTime, realm: Realm) {
        val allSales = realm.where<Sale>(Sale::class.java).findAll()
        val invoicesToDelete = ArrayList<Long>()
        var salesQuery: RealmQuery<Sale>? = null
        var firstCondition = false

        for (sale in allSales) {
            if (tillDateToClearSales.isAfter(DateTime(sale?.saleDate))) {
                if (!firstCondition) {
                    salesQuery = realm.where<Sale>(Sale::class.java)
                    firstCondition = true
                } else {
                    salesQuery = salesQuery!!.or()
                }
                salesQuery!!.equalTo("clientUID", sale?.clientUID)
                invoicesToDelete.add(sale?.invoiceNo!!)
            }
        }
        if (salesQuery != null)
            salesQuery!!.findAll()?.deleteAllFromRealm()
        appContext.emailInvoiceRepository().clearEmailInvoices(invoicesToDelete)
    }
}
