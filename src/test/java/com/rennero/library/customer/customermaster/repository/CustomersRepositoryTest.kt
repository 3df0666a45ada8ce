/*
 * Checks CustomersRepository against its own Realm file. Customers go in either by a raw JSON
 * import inside a Realm transaction or through save. They are read back through search, count,
 * findById, findAll, getDefaultCustomer and the negative temporary-id helpers. The repository and
 * the import helper share one configuration, so both read and write the same rows.
 */
package com.rennero.library.customer.customermaster.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomersRepositoryTest {

    /**
     * JUnit makes a new instance for each test method, and the nanoTime suffix gives each instance
     * a fresh file; without it, rows from one test would change another's counts.
     */
    private val configuration = RealmConfiguration.Builder().name("customers-${System.nanoTime()}.realm").build()
    private val repository = CustomersRepository(configuration)

    private fun importCustomers(json: String) {
        // Writes through Realm directly rather than the repository, so the tests show how the
        // repository reads rows it did not write; createOrUpdate overwrites any row whose id is
        // already present.
        val realm = Realm.getInstance(configuration)
        realm.executeTransaction { it.createOrUpdateAllFromJson(Customer::class.java, json) }
    }

    @Test
    fun searchMatchesNameOrEmailIgnoringCaseAmongActiveCustomersInNameOrder() {
        importCustomers("""[
            {"id": 3, "name": "Rosanna", "email": "r@shop.example", "mobile": "900", "status": "a"},
            {"id": 1, "name": "Anna", "email": "anna@shop.example", "mobile": "901", "status": "A"},
            {"id": 2, "name": "Annika", "email": "annika@shop.example", "mobile": "902", "status": "I"},
            {"id": 4, "name": "Bob", "email": "BOB.ANN@shop.example", "mobile": "903", "status": "A"}
        ]""")

        // "ANN" matches Anna and Rosanna by name and Bob by email, ignoring case; Annika also
        // matches but has status "I" and is left out, while Rosanna's lowercase "a" still counts
        // as active; the result is ordered by name.
        assertEquals(listOf("Anna", "Bob", "Rosanna"), repository.search("ANN").map { it.name })
        // "900" appears only in Rosanna's mobile, so the default search also reads mobile numbers.
        assertEquals(listOf(3L), repository.search("900").map { it.id })
        // Four rows are stored but the inactive one is not counted.
        assertEquals(3L, repository.count())
    }

    @Test
    fun jsonImportFillsTheFieldsTheSearchesAndFlagsRead() {
        importCustomers("""[
            {"id": 8, "name": "Walk-in", "status": "A", "defaultCustomer": true, "isCreditAllowed": true,
             "creditLimit": 500.0, "mobile1": "777"}
        ]""")

        val customer = repository.getDefaultCustomer()!!
        assertEquals(8L, customer.id)
        assertTrue(customer.isCreditAllowed)
        assertEquals(500.0, customer.creditLimit, 0.0)
        // The mobile was imported under the JSON key mobile1, and the MOBILE search mode finds it
        // there.
        assertEquals(listOf(8L), repository.search("777", CustomersRepository.MOBILE).map { it.id })
    }

    @Test
    fun saveReplacesTheCustomerWithTheSamePrimaryKey() {
        repository.save(Customer().apply { id = 5; name = "First"; status = "A" })
        repository.save(Customer().apply { id = 5; name = "Second"; status = "A" })

        // A second save with id 5 replaces the first row rather than adding one.
        assertEquals(1L, repository.count())
        assertEquals("Second", repository.findById(5)!!.name)
    }

    @Test
    fun temporaryLocalCustomersCountDownAndAreDeletedTogether() {
        // With no customers the first temporary id is -1; after two saves it is -3, and the
        // positive id 12 does not move it.
        assertEquals(-1L, repository.getNextIdLessThanZero())
        repository.save(Customer().apply { id = repository.getNextIdLessThanZero(); name = "New one"; status = "A" })
        repository.save(Customer().apply { id = repository.getNextIdLessThanZero(); name = "New two"; status = "A" })
        repository.save(Customer().apply { id = 12; name = "Synced"; status = "A" })
        assertEquals(-3L, repository.getNextIdLessThanZero())

        // Only the negative-id customers go; the synced customer 12 stays.
        repository.deleteTemporaryLocalCustomers()

        assertEquals(listOf(12L), repository.findAll().map { it.id })
        assertNull(repository.findById(-1))
    }

    @Test
    fun aNewTemporaryIdStaysBelowAnInactiveTemporaryCustomer() {
        repository.save(Customer().apply { id = -1; name = "Kept"; status = "I" })

        // The inactive -1 customer still counts, so the next temporary id goes below it to -2.
        assertEquals(-2L, repository.getNextIdLessThanZero())
    }
}
