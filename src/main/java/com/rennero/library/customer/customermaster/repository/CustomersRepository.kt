/*
 * Reads and writes Customer records in a Realm database. Every method shares one Realm instance
 * opened when the repository is built, and it is never closed here. Most lookups start from
 * findAllQuery, so they only see active customers. Locally created customers get negative ids from
 * getNextIdLessThanZero, and deleteTemporaryLocalCustomers later removes those negative-id rows.
 */
package com.rennero.library.customer.customermaster.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class CustomersRepository(private val realmConfiguration: RealmConfiguration) {

    /**
     * Opened once in the constructor, so the repository must be used on the thread that created
     * it, as Realm instances are thread-confined.
     */
    val realm = Realm.getInstance(realmConfiguration)

    private fun findAllQuery(): RealmQuery<Customer> {
        // Base filter for active customers; the case-insensitive match lets both "A" and "a" count
        // as active.
        return realm.where(Customer::class.java).equalTo(STATUS, ACTIVE, Case.INSENSITIVE)
    }

    /**
     * Hands out ids below every existing negative id, whatever the customer's status: a minimum of
     * -3 gives -4, while a minimum of 5 or an empty table gives -1.
     */
    fun getNextIdLessThanZero(): Long {
        val minId = realm.where(Customer::class.java).min(ID_FIELD_NAME)
        return if (minId != null && minId.toLong() < 0) minId.toLong() - 1 else -1
    }

    fun getDefaultCustomer(): Customer? {
        return findAllQuery().equalTo("defaultCustomer", true).findFirst()
    }

    fun save(customer: Customer): Customer {
        realm.beginTransaction()
        // The returned object is the managed copy, so callers should keep using it rather than the
        // object they passed in.
        val savedCustomer = realm.copyToRealmOrUpdate(customer)
        realm.commitTransaction()
        return savedCustomer
    }

    fun findByEmail(email: String): Customer? {
        // Partial, case-sensitive match, so "gmail" can return the first active customer whose
        // email contains it.
        return findAllQuery().contains(EMAIL_ID_FIELD, email).findFirst()
    }

    fun findById(id: Long): Customer? {
        return findAllQuery().equalTo(ID_FIELD_NAME, id).findFirst()
    }

    fun findByMobile(mobile: String): Customer? {
        return findAllQuery().contains(MOBILE_FIELD, mobile).findFirst()
    }

    /**
     * Matches the term against mobile (case-sensitive), email or name (both case-insensitive),
     * sorted by name.
     */
    fun search(searchTerm: String): List<Customer> {
        return findAllQuery()
                .beginGroup()
                .contains(MOBILE_FIELD, searchTerm).or()
                .contains(EMAIL_ID_FIELD, searchTerm, Case.INSENSITIVE).or()
                .contains(NAME_FIELD, searchTerm, Case.INSENSITIVE)
                .endGroup()
                .sort(NAME_FIELD)
                .findAll()
    }

    fun search(searchTerm: String, searchBy: String): List<Customer> {
        return when (searchBy) {
            // A non-numeric id term falls back to 0, so it only finds a customer whose id is 0.
            ID_FIELD_NAME -> findAllQuery().beginGroup().equalTo(searchBy, searchTerm.toLongOrNull() ?: 0L).endGroup().findAll()
            "mobile" -> {
                searchByMobileNumber(searchTerm)
            }
            else -> findAllQuery()
                    .beginGroup().contains(searchBy, searchTerm, Case.INSENSITIVE)
                    .endGroup().sort(searchBy)
                    .findAll()
        }
    }

    /**
     * Loads every customer regardless of status and filters them in memory across all four mobile
     * fields; a customer matches if any one of them contains the term.
     */
    private fun searchByMobileNumber(searchTerm: String): List<Customer> {
        val customers = realm.where(Customer::class.java).findAll()

        return customers.filter {
            it.mobile?.contains(searchTerm) == true ||
                    it.mobile1?.contains(searchTerm) == true ||
                    it.mobile2?.contains(searchTerm) == true ||
                    it.mobile3?.contains(searchTerm) == true
        }
    }

    fun findAll(): List<Customer> {
        return findAllQuery().sort(NAME_FIELD).findAll()
    }

    fun findFew(): List<Customer> {
        val list = findAll()
        // Caps the result at 250 rows; subList gives a view over the results, not a copy.
        return if (list.size > 250) list.subList(0, 250) else list
    }

    fun deleteTemporaryLocalCustomers() {
        // Only active customers with negative ids are removed.
        val customers = findAllQuery().lessThan(ID_FIELD_NAME, 0).findAll()
        realm.beginTransaction()
        customers.deleteAllFromRealm()
        realm.commitTransaction()
    }

    fun count(): Long {
        return findAllQuery().count()
    }

    companion object {
        const val MOBILE_1 = "mobile1"
        const val MOBILE_2 = "mobile2"
        const val MOBILE_3 = "mobile3"
        private val ID_FIELD_NAME = "id"
        val EMAIL_ID_FIELD = "email"
        val MOBILE_FIELD = "mobile"
        val NAME_FIELD = "name"
        val STATUS = "status"
        val ACTIVE = "A"
        const val MOBILE = "mobile"
    }
}
