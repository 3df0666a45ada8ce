/*
 * Keeps a queue of Unsynced_Sale rows for sales that are not yet synced, each row holding a
 * generated id and the sale's invoice number. save inserts a row, removeSales and removeSyncedSale
 * delete rows by invoice number, and the remaining methods query the queue. All of them share one
 * Realm instance from RealmManager.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.RealmQuery

class UnsyncedSalesRepository {
    private val realm: Realm

    init {
        this.realm = RealmManager.getRealmInstance()
    }

    /**
     * The live RealmResults are returned typed as a List.
     */
    fun getUnsyncedSales(): List<Unsynced_Sale> {
        return realm.where(Unsynced_Sale::class.java)
            .findAll()
    }

    /**
     * The next id is the highest stored id plus one: ids 1 and 2 give 3, and none gives 1.
     */
    private val nextId: Int
        get() {
            val maxUnSyncedSaleId =
                realm.where(Unsynced_Sale::class.java)
                    .max("id")
            // max gives null when the table is empty, which is why the fallback is 1.
            return if (maxUnSyncedSaleId != null) maxUnSyncedSaleId.toInt() + 1 else 1
        }

    val isEmpty: Boolean
        get() = realm.where(Unsynced_Sale::class.java).count() == 0L

    /**
     * nextId is read after beginTransaction, so the highest id is taken under the write lock used
     * for the insert.
     */
    fun save(offlineSale: Sale): Unsynced_Sale {
        realm.beginTransaction()

        val unsyncedSale = buildUnsyncedSale(offlineSale)
        // nextId is above every stored id, so this always inserts rather than updates.
        realm.copyToRealmOrUpdate(unsyncedSale)

        realm.commitTransaction()

        return unsyncedSale
    }

    fun hasUnsyncedSales(): Boolean {
        val unSyncedSales = getUnsyncedSales()
        return unSyncedSales.size > 0
    }

    private fun buildUnsyncedSale(offlineSale: Sale): Unsynced_Sale =
        Unsynced_Sale()
            .apply {
                id = nextId
                invoiceNo = offlineSale.invoiceNo
            }

    fun removeSales(invoiceNumbers: List<Sale>?) {
        // This guard matters because `in` with an empty list adds no condition, and its query
        // would match and delete every row.
        if (invoiceNumbers == null || invoiceNumbers.isEmpty()) return
        // The rows are queried before the transaction opens and then deleted inside it.
        val unsyncedSales = `in`(invoiceNumbers).findAll()
        realm.beginTransaction()
        unsyncedSales.deleteAllFromRealm()
        realm.commitTransaction()
    }

    fun removeSyncedSale(sale: Sale) {
        val saleNumber = sale.invoiceNo
        val unsyncedSale =
            realm.where(Unsynced_Sale::class.java).equalTo(INVOICE_NO, saleNumber).findAll()
        realm.executeTransaction { unsyncedSale.deleteAllFromRealm() }
    }

    /**
     * Chains the invoice numbers with OR, so sales 10 and 11 give invoiceNo == 10 OR invoiceNo ==
     * 11.
     */
    private fun `in`(sales: List<Sale>): RealmQuery<Unsynced_Sale> {
        val q = realm.where(Unsynced_Sale::class.java)
        for (i in sales.indices) {
            if (i != 0)
                q.or()
            q.equalTo(INVOICE_NO, sales[i].invoiceNo)
        }
        return q
    }

    /**
     * Keeps the input order and any duplicate invoice numbers.
     */
    fun getInvoiceNoFromUnsyncedSales(unsyncedSales: List<Unsynced_Sale>): List<Long> {
        val invoiceNumbers: MutableList<Long> = ArrayList()
        for (sale in unsyncedSales) {
            invoiceNumbers.add(sale.invoiceNo)
        }
        return invoiceNumbers
    }

    fun findIfSaleIsOffline(invoiceNo: Long): Boolean {
        return realm.where(Unsynced_Sale::class.java).equalTo(INVOICE_NO, invoiceNo).findFirst() != null
    }

    companion object {
        /**
         * Field name used by every invoice-number query in this class.
         */
        val INVOICE_NO: String = "invoiceNo"
    }
}
