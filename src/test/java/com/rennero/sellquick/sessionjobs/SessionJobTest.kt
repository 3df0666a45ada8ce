/*
 * Runs the whole cash-session flow through ScreenDriver against a backend that persists to
 * backend.json in a temporary folder. The test verifies the server's state by reading that JSON
 * file directly, so each server-backed step is followed by a settle before the file is read. The
 * steps must keep their order: sign up, drawer navigation, opening, cash in, closing, summary,
 * then printing. Each later step depends on the session state the earlier one left. The backend is
 * stopped in the finally block even when an assertion fails.
 */
package com.rennero.sellquick.sessionjobs

import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.printjobs.RenderingWebView
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import devices.PeripheralDeviceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * From the signed-in sales screen the session screen (drawer), left by back, opens a session with its opening
 * cash, takes a cash in, and closes it with the counted cash; the server keeps the closed session with
 * its totals, the summary shows them and prints on the printer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RenderingWebView::class])
class SessionJobTest {

    /**
     * Gives each test a fresh directory, so backend.json starts without earlier sessions.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun sessionOpensTakesCashInClosesWithCountedCashAndPrintsItsSummary() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            // Kept for later, after navigation changes the top screen; its AppContext and filesDir
            // are used for printing.
            val sales = driver.top as SalesActivity

            // back leaves the session screen, and the toolbar's menu button opens the drawer again
            driver.pickFromDrawer(R.id.nav_session)
            driver.back()
            // Reopens the drawer after back; the next assertion expects the sales screen's texts
            // to be visible.
            driver.click("toolbar_navigation")
            assertTrue(driver.texts().containsAll(listOf("<Search>", "Transactions")))
            driver.pickFromDrawer(R.id.nav_session)
            assertTrue(driver.texts().contains("No session is open"))
            driver.click("session_open")
            driver.type("session_dialog_amount", "500")
            driver.click("session_dialog_ok")
            // Waits up to 5000 ms for the open request, so the data file holds the session before
            // it is read.
            driver.settle(5000)
            assertTrue(driver.texts().containsAll(listOf("Session is open", "₹500.00")))
            assertEquals("open", serverSession(dataFile)["status"].asString)

            driver.type("session_cash_amount", "120.5")
            driver.type("session_cash_remarks", "change")
            driver.click("session_cash_in")
            // The typed 120.5 is shown with two decimals and the rupee sign.
            assertTrue(driver.texts().contains("₹120.50"))

            driver.click("session_close")
            driver.type("session_dialog_amount", "600")
            driver.click("session_dialog_ok")
            driver.settle(5000)
            assertTrue(driver.texts().contains("No session is open"))

            // The numbers trace as follows: expected cash 620.5 is opening 500 plus cash in 120.5,
            // and shortage -20.5 is actual 600 minus expected 620.5. A delta of 0.0 demands exact
            // values.
            val session = serverSession(dataFile)
            assertEquals("Closed", session["status"].asString)
            assertEquals(500.0, session["openingCash"].asDouble, 0.0)
            assertEquals(120.5, session["cashIn"].asDouble, 0.0)
            assertEquals(600.0, session["actualCash"].asDouble, 0.0)
            assertEquals(620.5, session["expectedCash"].asDouble, 0.0)
            assertEquals(-20.5, session["shortage"].asDouble, 0.0)
            // The single cash-in row must point at the closed session's id. single() fails if zero
            // or more than one row exists.
            val cash = JsonParser.parseString(dataFile.readText()).asJsonObject["tables"].asJsonObject["sessionCashTransactions"].asJsonArray
            assertEquals(session["id"].asInt, cash.single().asJsonObject["sessionId"].asInt)

            driver.click("session_summary")
            // describe() is passed as the failure message, so a failure shows the screen's
            // contents.
            assertTrue(driver.describe(), driver.texts().containsAll(listOf("₹620.50", "₹600.00", "₹-20.50")))

            // connectPrinter resets printCount to 0, so the assertion below counts only this
            // print.
            connectPrinter(AppContext.instance(sales))
            driver.click("session_detail_print")
            driver.settle(10000)
            assertEquals(1, PeripheralDeviceService.printCount)
            // The printed page is read from SalesBill.html in the app's files directory.
            val printed = File(sales.filesDir, "SalesBill.html").readText()
            assertTrue(printed.contains("Session Report") && printed.contains("₹620.50") && printed.contains("Shortage"))
        } finally {
            server.stop()
        }
    }

    /**
     * Re-reads the file on each call. single() throws unless exactly one session is stored.
     */
    private fun serverSession(dataFile: File) =
            JsonParser.parseString(dataFile.readText()).asJsonObject["tables"].asJsonObject["sessions"].asJsonArray.single().asJsonObject
}
