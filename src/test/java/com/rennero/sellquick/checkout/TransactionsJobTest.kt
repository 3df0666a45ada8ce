package com.rennero.sellquick.checkout

import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The bill just paid is listed in the transactions screen, and opened there; cancelled with a reason, the
 * server's copy is cancelled with that reason and the stored bill too. A bill the server has from
 * elsewhere is listed after the sync and found by its number in the filter sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun billCancelledWithReasonAndABillFromTheServerFoundInTheList() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            driver.sellForCash("Green Tea 25 bags")

            // in portrait the list shows alone until a bill is opened, and back returns to the list
            driver.pickFromDrawer(R.id.nav_re_print)
            driver.settle(3000)
            assertFalse(driver.texts().contains("<Reprint>"))
            driver.click("invoice_no")
            assertTrue(driver.texts().contains("<Reprint>"))
            driver.back()
            assertFalse(driver.texts().any { it == "<Reprint>" || it == "FEATURED" })
            driver.click("invoice_no")
            driver.click("bill_cancel_button")
            driver.click("Yes")
            driver.type("manual_reason", "Wrong item")
            driver.click("header_done")
            driver.settle(5000)

            val posted = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables")
                    .getAsJsonArray("sales").single().asJsonObject
            assertEquals("Canceled", posted["status"].asString)
            assertEquals("Wrong item", posted["cancelReason"].asString)
            val app = AppContext.instance(RuntimeEnvironment.getApplication())
            assertEquals("Canceled", app.salesRepository().findAllSales().single().status)

            // the server gets a bill of this register from elsewhere; the start's sync brings it
            val bill = posted.deepCopy()
            bill.remove("id")
            bill.addProperty("status", "Active")
            bill.addProperty("clientUID", "bill-from-elsewhere")
            bill.addProperty("invoiceNo", 900)
            bill.addProperty("registerId", app.appSettings().registerId)
            val login = URL(server.baseUrl() + "/demo/mAuth?customerId=1001&email=shop%40example.com&demo=true").openConnection() as HttpURLConnection
            login.requestMethod = "POST"
            (URL(server.baseUrl() + "/demo/api/retail/v1/sales").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("X-Auth-Token", login.getHeaderField("X-Auth-Token"))
                outputStream.write("{\"sales\":[$bill]}".toByteArray())
                assertEquals(201, responseCode)
            }
            driver.restart()
            driver.settle(10000)

            driver.pickFromDrawer(R.id.nav_re_print)
            assertTrue(driver.texts().contains("Invoice # : 900"))
            // the filter sheet searches by the bill's number and closes
            driver.click("advancedSearch")
            driver.type("bill_number_filter", "900")
            driver.click("apply_filter")
            assertNull(driver.openDialog())
            assertTrue(driver.texts().contains("Invoice # : 900"))
        } finally {
            server.stop()
        }
    }
}
