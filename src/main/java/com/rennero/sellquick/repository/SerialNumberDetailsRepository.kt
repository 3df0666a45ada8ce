/*
 * Reads and updates SerialNumberDetail rows in Realm. An item's sold serial numbers are rows with
 * that itemId and isAvailable false. They come from one private query and are handed out either as
 * detached copies or as a RealmList. resetUsedStatus clears the used flag on every row in a single
 * write transaction.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class SerialNumberDetailsRepository(appContext: AppContext) {

    private var realm: Realm = Realm.getInstance(appContext.realmConfig())

    fun findSoldSerialNumbersList(id: Long): List<SerialNumberDetail> = realm.copyFromRealm(soldSerialNumbers(id))

    fun findSoldSerialNumbers(id: Long): RealmList<SerialNumberDetail> {
        val soldSerialNumber = soldSerialNumbers(id)
        val realmList = RealmList<SerialNumberDetail>()
        // subList over the full range passes every result into the new RealmList. Its elements are
        // still managed objects, unlike the copies from findSoldSerialNumbersList.
        soldSerialNumber?.subList(0, soldSerialNumber.size)?.let {
            realmList.addAll(it)
        }
        return realmList
    }

    private fun soldSerialNumbers(id: Long): RealmResults<SerialNumberDetail>? {
        return realm.where(SerialNumberDetail::class.java)
                .equalTo(ITEM_ID, id)
                .and()
                .equalTo(IS_AVAILABLE, false)
                .findAll()
    }

    fun resetUsedStatus() {
        realm.executeTransaction {
            realm.where(SerialNumberDetail::class.java)
                    .equalTo("used", true)
                    .findAll().forEach {
                        it.isUsed = false
                    }
        }
    }

    companion object {
        const val ID = "id"
        const val ITEM_ID = "itemId"
        const val IS_AVAILABLE = "isAvailable"
    }
}
