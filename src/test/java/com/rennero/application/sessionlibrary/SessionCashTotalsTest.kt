/*
 * Robolectric tests of the session screens' cash arithmetic and of the maps they send. Before each
 * test, SessionContext gets a Realm under a new name, so no test sees another's sessions or cash.
 * SessionFragment.cashTotal sums one transaction type. SessionDialog builds the open map from the
 * entered cash and caller info, and the close map from the stored open session and its cash
 * movements.
 */
package com.rennero.application.sessionlibrary

import android.app.Application
import com.google.gson.JsonParser
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionCashTotalsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SessionContext.initialize(RealmConfiguration.Builder().name("cash-${System.nanoTime()}.realm").build(), "India", "", null)
    }

    private fun cash(id: Int, sessionId: Int, type: String, amount: Double) = SessionCashTransaction().apply {
        this.id = id; this.sessionId = sessionId; this.type = type; this.amount = amount; remarks = "r$id"
    }

    @Test
    fun cashTotalAddsOnlyTheGivenTypeWithoutFloatingPointDrift() {
        // "CashIn" and "cashin" both count toward CASH_IN, so the type match ignores case. Adding
        // 0.1 and 0.2 as plain doubles gives 0.30000000000000004, which the zero-delta assert
        // rejects.
        val transactions = listOf(cash(-1, 1, "CashIn", 0.1), cash(-2, 1, "cashin", 0.2), cash(-3, 1, "CashOut", 5.0))
        assertEquals(0.3, SessionFragment.cashTotal(transactions, SessionFragment.CASH_IN), 0.0)
        assertEquals(5.0, SessionFragment.cashTotal(transactions, SessionFragment.CASH_OUT), 0.0)
        assertEquals(0.0, SessionFragment.cashTotal(emptyList(), SessionFragment.CASH_OUT), 0.0)
    }

    @Test
    fun openMapCarriesTheOpeningCashAndTheSessionInfo() {
        val info = hashMapOf<String, Any>("userName" to "asha", "registerName" to "R1", "isDemo" to true)
        val dialog = SessionDialog.newInstance(SessionDialog.OPENING_CASH, info, app)
        dialog.setAmount(500.0)

        val map = dialog.buildSessionOpenMap()
        // The session JSON is a string stored under "session", and that string holds its own
        // "session" object.
        val session = JsonParser.parseString(map["session"] as String).asJsonObject["session"].asJsonObject
        assertEquals(500.0, session["openingCash"].asDouble, 0.0)
        assertEquals("Open", session["status"].asString)
        assertEquals("R1", session["registerName"].asString)
        assertFalse(session["isAutoMode"].asBoolean)
        // isDemo from the info map comes back as a top-level entry, not inside the JSON.
        assertEquals(true, map["isDemo"])
    }

    @Test
    fun closeMapOfTheOpenSessionCarriesTheCountedCashAndItsCashInAndOut() {
        val context = SessionContext.getInstance(app)
        context.sessionRepository().saveFromJson("""{"id": 9, "status": "Open", "openingCash": 100.0}""")
        val cashRepository = context.cashTransactionRepository()
        // Session 9 gets 40.5 in and 10.25 out. The 99.0 saved for session 8 must stay out of
        // session 9's totals.
        cashRepository.save(cash(-1, 9, "CashIn", 40.5))
        cashRepository.save(cash(-2, 9, "CashOut", 10.25))
        cashRepository.save(cash(-3, 8, "CashIn", 99.0))
        val dialog = SessionDialog.newInstance(SessionDialog.ACTUAL_CASH, null, app)
        // The counted cash equals 100 opening plus 40.5 in minus 10.25 out, which is 130.25.
        dialog.setAmount(130.25)

        val map = dialog.buildSessionCloseMapFor(SessionDialog.CURRENT_OPEN_SESSION)
        assertEquals("9", map["id"])
        val session = JsonParser.parseString(map["session"]).asJsonObject["session"].asJsonObject
        assertEquals(130.25, session["actualCash"].asDouble, 0.0)
        assertEquals(40.5, session["cashIn"].asDouble, 0.0)
        assertEquals(10.25, session["cashOut"].asDouble, 0.0)
        assertEquals("Closed", session["status"].asString)
        val transactions = JsonParser.parseString(map["sessionCashTransactions"]).asJsonObject["sessionCashTransactions"].asJsonArray
        assertEquals(2, transactions.size())
        // Only session 9's two transactions go out, each without its local negative id.
        assertTrue(transactions.none { it.asJsonObject.has("id") })
    }
}
