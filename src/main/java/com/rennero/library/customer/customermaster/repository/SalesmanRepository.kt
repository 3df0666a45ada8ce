/*
 * Reads Salesman records through one Realm instance opened at construction and never closed. The
 * list, count and search methods only see salesmen whose status is exactly "Active". findById
 * looks up any salesman by userId, whatever the status. findFew caps findAll at 250 entries.
 */
package com.rennero.library.customer.customermaster.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class SalesmanRepository(val realmConfiguration: RealmConfiguration) {

    private val realm = Realm.getInstance(realmConfiguration)
    private val ID = "userId"

    private fun getActiveSalesman(): RealmQuery<Salesman> {
        return realm.where(Salesman::class.java).equalTo("status", "Active")
    }

    fun findAll(): List<Salesman> {
        return getActiveSalesman().findAll()

    }

    fun findById(id: Long): Salesman? {
        return realm.where(Salesman::class.java).equalTo(ID, id).findFirst()
    }

    fun count(): Long {
        return getActiveSalesman().count()
    }

    fun findFew(): List<Salesman> {
        val list = findAll()
        return if (list.size > 250) list.subList(0, 250) else list
    }

    fun search(searchTerm: String, searchBy: String): List<Salesman> {
        // A search by userId parses the term as a number, and a non-numeric term becomes 0. Any
        // other field gets a case-insensitive contains match sorted by that field.
        return if (searchBy == this.ID) {
            getActiveSalesman().beginGroup().equalTo(searchBy, searchTerm.toLongOrNull() ?: 0L)
                    .endGroup().findAll()
        } else {
            getActiveSalesman().beginGroup().contains(searchBy, searchTerm, Case.INSENSITIVE)
                    .endGroup().sort(searchBy)
                    .findAll()
        }
    }

}
