package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnsyncedOrder
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults

class UnsyncedOrdersRepository(realmConfiguration: RealmConfiguration) {

    private val realm: Realm
    init {
        realm = Realm.getInstance(realmConfiguration)
    }

    /**
     * The next id is the highest stored id plus one: a highest id of 3 gives 4, and no rows give 1.
     */
    private val nextId: Int
        get() {
            val max = where(realm).max(UnsyncedOrder::id.name)
            return if (max != null) max.toInt() + 1 else 1
        }

    fun findAll(): RealmResults<UnsyncedOrder> = where(realm).findAll()

    /**
     * The id is computed after beginTransaction, so the highest id is read under the same write lock
     * as the insert. The caller gets the unmanaged object built here, not the managed copy.
     */
    fun save(offlineOrder: Order): UnsyncedOrder {
        realm.beginTransaction()
        val unsyncedOrder = buildUnsyncedOrder(offlineOrder)
        realm.copyToRealmOrUpdate(unsyncedOrder)
        realm.commitTransaction()
        return unsyncedOrder
    }

    private fun buildUnsyncedOrder(offlineOrder: Order): UnsyncedOrder =
        UnsyncedOrder()
                .apply {
                    id = nextId
                    orderRefNo = offlineOrder.orderRefNo
                }

    /**
     * Deletes every row carrying this orderRefNo, not just the first.
     */
    fun remove(order: Order) {
        val orderNumber = order.orderRefNo
        realm.executeTransaction { realm -> where(realm).equalTo(UnsyncedOrder::orderRefNo.name, orderNumber).findAll().deleteAllFromRealm() }
    }

    fun remove(orders: List<Order>) {
        // An empty list returns before any query or write transaction is opened.
        if (orders.isEmpty()) return

        val orderNumbers = orders.map { it.orderRefNo }
                .toTypedArray()
        realm.executeTransaction { realm -> where(realm).`in`(UnsyncedOrder::orderRefNo.name, orderNumbers).findAll().deleteAllFromRealm() }
    }

    fun findIfOrderIsOffline(orderId: Long): Boolean =
        realm.where(UnsyncedOrder::class.java)
            .equalTo(UnsyncedOrder::orderRefNo.name, orderId)
            .findFirst() != null

    val isEmpty: Boolean
        get() = where(realm).count() == 0L

    fun isEmpty(realm: Realm): Boolean = where(realm).count() == 0L

    private fun where(target: Realm): RealmQuery<UnsyncedOrder> = target.where(UnsyncedOrder::class.java)
}
