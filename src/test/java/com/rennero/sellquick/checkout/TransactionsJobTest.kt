package com.rennero.sellquick.checkout

import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.sessionjobs.pickDrawerItem
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * J15: the bill just paid is listed in the transactions screen; cancelled there with a reason, the
 * server's copy is cancelled with that reason and the stored bill too.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun billCancelledWithReasonIsCancelledOnTheServerAndInTheList() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            driver.sellForCash("Green Tea 25 bags")

            driver.pickDrawerItem(R.id.nav_re_print)
            driver.settle(3000)
            driver.tapId("invoice_no")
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
        } finally {
            server.stop()
        }
    }
}
