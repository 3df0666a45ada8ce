/*
 * Stores, queries and prunes Order rows in a Realm opened from the given configuration. Read
 * methods return either live RealmResults bound to the field realm or detached copies from
 * copyFromRealm, as each return type shows. save writes in a synchronous transaction on the field
 * realm. clearOldOrders runs on a Realm background thread and deletes orders older than a cutoff
 * derived from the keystore. The where helper takes the realm as a parameter so the async
 * transaction can query through its own realm.
 */
package com.rennero.sellquick.repository

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.utils.KeyValueStore
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import org.joda.time.DateTime

class OrderRepository(
    val appContext: AppContext, val realmConfiguration: RealmConfiguration
) {
    private var realm = Realm.getInstance(realmConfiguration)

    companion object {
        const val MINIMUM_SALES_AND_ORDERS_SAVED_DAYS = 60
        const val ORDER_REF_NO = "orderRefNo"
        const val ORDER_DATE = "orderDate"
    }

    /**
     * Copies out of the results' own realm, so the returned objects are detached: they stay
     * readable after the realm closes and no longer update live.
     */
    private fun copyFromRealm(orders: RealmResults<Order>): MutableList<Order> {
        return orders.realm.copyFromRealm(orders)
    }

    private fun copyFromRealm(order: Order): Order {
        return order.realm.copyFromRealm(order)
    }

    /**
     * The limit is parsed with toLong, so a non-numeric string throws NumberFormatException, and
     * "0" or a negative value means no limit. Results are newest orderDate first, with ties broken
     * by the higher orderRefNo.
     */
    fun findAll(transactionLimit: String, isCounterWise: Boolean): RealmResults<Order> {
        var orders = where(realm)
            .sort(
                arrayOf(ORDER_DATE, ORDER_REF_NO),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )
        if (transactionLimit.toLong() > 0) {
            orders.limit(transactionLimit.toLong())
        }
        if(isCounterWise){
            // When isCounterWise is true, keeps only orders whose registerName equals the register
            // configured in the app settings.
            orders.equalTo("registerName", appContext.appSettings().registerName)
        }
       return orders.findAll()
     }

    fun findAll(): RealmResults<Order> {
        val allOrders = where(realm).sort(
            arrayOf(ORDER_DATE, ORDER_REF_NO),
            arrayOf(Sort.DESCENDING, Sort.DESCENDING)
        ).findAll()
        return allOrders
    }

    /**
     * copyToRealmOrUpdate inserts the order or replaces the row with the same primary key. It
     * returns the managed copy, so later edits to the argument are not persisted.
     */
    fun save(order: Order): Order {
        realm.beginTransaction()
        val orderCopy = realm.copyToRealmOrUpdate(order)
        realm.commitTransaction()
        return orderCopy
    }

    fun hasOrders(): Boolean {
        return where(realm).count() > 0
    }

    /**
     * Returns a detached copy of the first order with this reference number, or null when there is
     * none.
     */
    fun getByOrderRefNo(orderRefNo: Long): Order? {
        where(realm).equalTo(ORDER_REF_NO, orderRefNo).findFirst()?.let {
            return copyFromRealm(it)
        }
        return null
    }

    /**
     * Returns live results, which hold every order sharing this reference number.
     */
    fun getAllByOrderRefNo(orderRefNo: Long): RealmResults<Order> {
        return where(realm).equalTo(ORDER_REF_NO, orderRefNo).findAll()
    }

    /**
     * `in` matches any reference number in the array, and the matches are returned as detached
     * copies.
     */
    fun getByOrderRefNo(orderRefNumbers: Array<Long>): MutableList<Order> {
        return copyFromRealm(where(realm).`in`(ORDER_REF_NO, orderRefNumbers).findAll())
    }

    /**
     * Runs on Realm's background thread using the realm passed to execute, not the field. Returns
     * early when the unsynced-orders repository is not empty for that realm.
     */
    fun clearOldOrders() {
        realm.executeTransactionAsync(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val unsyncedOrdersRepository = appContext.unsyncedOrdersRepository()
                if (!unsyncedOrdersRepository.isEmpty(realm)) {
                    return
                }
                // The keystore comes from AnalyticsUtils.appContext, not from this repository's
                // appContext.
                val keystore: KeyValueStore = AnalyticsUtils.appContext.keystore()
                try {
                    // Orders older than the saved-days window before the last server order date are removed
                    val minimumDeletionDate = GftDateTimeFormatter.shiftDate(
                        keystore.getString("last_order_server_date"),
                        "EEE dd MMM yyyy HH:mm:ss ZZZ",
                        MINIMUM_SALES_AND_ORDERS_SAVED_DAYS,
                        "before"
                    )
                    // If shiftDate yields null, the !! throws. That exception, like any other in
                    // this block, is caught and reported below, so no order is deleted on that
                    // run.
                    deleteOrdersBefore(minimumDeletionDate!!, realm)
                } catch (e: Exception) {
                    postAndPrintStackTrace(e)
                }
            }
        })

    }

    /**
     * Builds one query that ORs a clientUID equality for each order dated strictly before the
     * cutoff, then deletes every match at once. For a cutoff of 1 March, with orders dated 10 Feb
     * (uid A) and 5 March (uid B), the query is clientUID == A and only A is deleted. With no old
     * orders the query stays null and nothing is deleted.
     */
    private fun deleteOrdersBefore(
        dateOfDeletion: DateTime,
        realm: Realm
    ) {
        var ordersToBeDeleted: RealmQuery<Order>? = null
        var isFirst = true
        for (existingOrder in where(realm).findAll()) {
            val existingOrderDate = DateTime(existingOrder.orderDate)
            // isAfter is strict, so an order dated exactly at the cutoff is kept.
            val isMorethan60days: Boolean = dateOfDeletion.isAfter(existingOrderDate)
            if (isMorethan60days) {
                if (isFirst) {
                    ordersToBeDeleted = where(realm)
                    isFirst = false
                } else {
                    // or() joins the next equalTo to the conditions built so far. Because the
                    // match is by clientUID, any order sharing an old order's clientUID is deleted
                    // whatever its own date.
                    ordersToBeDeleted = ordersToBeDeleted!!.or()
                }
                ordersToBeDeleted
                    .equalTo("clientUID", existingOrder.clientUID)
            }
        }
        ordersToBeDeleted?.findAll()?.deleteAllFromRealm()
    }

    private fun where(realm: Realm): RealmQuery<Order> {
        return realm.where(Order::class.java)
    }
}
