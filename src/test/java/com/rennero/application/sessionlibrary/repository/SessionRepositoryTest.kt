/*
 * Robolectric tests of SessionRepository, each on a fresh, uniquely named Realm. They store
 * sessions from JSON and check how the open session is found and that what comes back is detached
 * from the database. They also check how a partial JSON update and the sorted listing behave.
 */
package com.rennero.application.sessionlibrary.repository

import android.app.Application
import com.rennero.application.sessionlibrary.SessionContext
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryTest {

    private lateinit var repository: SessionRepository

    @Before
    fun setUp() {
        SessionContext.initialize(RealmConfiguration.Builder().name("session-${System.nanoTime()}.realm").build(), "India", "", null)
        repository = SessionRepository(RuntimeEnvironment.getApplication())
    }

    @Test
    fun openSessionIsFoundIgnoringCaseAndComesBackDetachedWithItsLists() {
        // A status of "OPEN" in capitals is still found as the open session, along with both of
        // its nested lists.
        repository.saveFromJson("""{"id": 7, "status": "OPEN", "startTime": "2024-01-02 10:00:00", "openingCash": 100.0,
            "paymentSummaries": [{"autoId": 1, "name": "Cash", "amount": 50.0}, {"autoId": 2, "name": "Card", "amount": 20.0}],
            "denominations": [{"paymentId": 1, "couponName": "Sodexo", "value": 10.0, "count": 3}]}""")
        repository.saveFromJson("""{"id": 6, "status": "Closed", "startTime": "2024-01-01 09:00:00"}""")

        val open = repository.getOpenSession()!!
        assertEquals(7, open.id)
        assertEquals(listOf("Cash", "Card"), open.paymentSummaries.map { it.name })
        assertEquals("Sodexo", open.denominations[0]!!.couponName)

        open.status = "Closed"
        open.paymentSummaries[0]!!.amount = 0.0
        // Changing the returned session and its list items leaves the stored rows as they were, so
        // getOpenSession hands back a copy.
        assertEquals("OPEN", repository.findById(7).status)
        assertEquals(50.0, repository.findById(7).paymentSummaries[0]!!.amount!!, 0.0)
    }

    @Test
    fun jsonUpdateByPrimaryKeyClosesTheSessionAndSortingPutsTheNewestFirst() {
        repository.saveFromJson("""{"id": 1, "status": "Closed", "startTime": "2024-01-01 09:00:00"}""")
        repository.saveFromJson("""{"id": 3, "status": "Open", "startTime": "2024-01-03 09:00:00"}""")
        repository.saveFromJson("""{"id": 2, "status": "Closed", "startTime": "2024-01-02 09:00:00"}""")

        // Only status is given for id 3, and the update keeps its startTime, as the last assert
        // shows.
        repository.saveFromJson("""{"id": 3, "status": "Closed"}""")

        assertNull(repository.getOpenSession())
        assertFalse(repository.isSessionOpen())
        // Saved as 1, 3, 2, they list as 3, 2, 1. That is newest start time first, and with these
        // values highest id first as well.
        assertEquals(listOf(3, 2, 1), repository.findAllSorted().map { it.id })
        assertEquals("2024-01-03 09:00:00", repository.findById(3).startTime)
    }
}
