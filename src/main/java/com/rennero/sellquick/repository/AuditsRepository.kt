/*
 * Stores, reads and deletes ClientAudit records and their Audit_Detail rows in the shared Realm.
 * save assigns the ids itself before copying into Realm, and removeAudits later deletes by those
 * ids, so audits saved through save can be found and removed again.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit
import com.rennero.sellquick.utils.RealmManager
import io.realm.RealmQuery
import io.realm.RealmObject

class AuditsRepository {

    companion object {
        private const val ID = "id"
    }

    private val realm = RealmManager.getRealmInstance()


    /**
     * At or above batchLimit, returns the first batchLimit managed results; below it, returns
     * detached copies of all audits.
     */
    fun findFirst(batchLimit: Int): MutableList<ClientAudit> {
        val results = realm.where(ClientAudit::class.java).findAll()
        if (results.size >= batchLimit) {
            return results.subList(0, batchLimit)
        } else {
            return realm.copyFromRealm(results)
        }
    }

    fun findAll(): MutableList<ClientAudit>{
        val results = realm.where(ClientAudit::class.java).findAll()
        return realm.copyFromRealm(results)
    }

    fun deleteNegativeQuantityAudits() {
        realm.beginTransaction()
        realm.where(Audit_Detail::class.java).lessThan("quantity", 0.0).findAll()
            .deleteAllFromRealm()
        realm.commitTransaction()
    }

    fun save(clientAudit: ClientAudit): ClientAudit {
        realm.beginTransaction()
        // Ids are read inside the transaction, and details get consecutive ids: with a highest
        // detail id of 10, three details receive 11, 12 and 13.
        var nextId = getNextAvailableId(realm.where(ClientAudit::class.java))
        clientAudit.id = nextId
        nextId = getNextAvailableId(realm.where(Audit_Detail::class.java))
        clientAudit.details.forEach { it.id = nextId++ }
        val audit = realm.copyToRealm(clientAudit)
        realm.commitTransaction()
        return audit
    }

    /**
     * Returns the highest id plus one, or 1 when the query finds no rows; a max of 7 gives 8.
     */
    private fun getNextAvailableId(realmQuery: RealmQuery<out RealmObject>): Long {
        var nextId: Long = 1
        val currentMaxId = realmQuery.max(ID)
        currentMaxId?.let {
            nextId = currentMaxId.toLong() + nextId
        }
        return nextId
    }

    fun removeAudits(clientAudits: List<ClientAudit>?) {
        // Null or empty input skips the transaction entirely.
        if(!clientAudits.isNullOrEmpty()){
            realm.executeTransaction {
                it.where(ClientAudit::class.java).`in`(ID, clientAudits.map { it.id }.toTypedArray()).findAll().deleteAllFromRealm()
            }
        }
    }
}
