package com.rennero.sellquick.start

import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The whole start: the app started from its launcher on a fresh install opens the
 * sign-up from the sales screen; a demo store signed up with the OTP from the server ends on the sales
 * screen with the categories and products of the full sync; a second start goes straight to the sales
 * screen and its incremental sync brings what changed on the server.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun freshStartSignsUpSyncsAndSecondStartSyncsChanges() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            assertEquals(RegisterLandingActivity::class.java, driver.launch().javaClass)
            val sales = driver.activities.filterIsInstance<SalesActivity>().single()
            assertTrue(sales.isShoppingCartFragmentInitialized)

            signUpDemoStore(driver, dataFile)

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertTrue(driver.texts().containsAll(listOf("Beverages", "Snacks", "Dairy", "Filter Coffee 200g", "Toned Milk 500ml")))
            // the toolbar's menu icon opens the drawer, whose items show their titles
            driver.click("toolbar_navigation")
            assertTrue(driver.texts().containsAll(listOf("Sales", "Session", "Transactions", "Settings")))
            driver.click("Sales")

            // The back office renames a product; the app is closed and started again
            val token = RegistrationLibraryContext.getInstance(sales).registrationKeyStoreOperations().cookieValue
            val put = URL(server.baseUrl() + "/demo/api/retail/v1/products/101").openConnection() as HttpURLConnection
            put.requestMethod = "PUT"
            put.doOutput = true
            put.setRequestProperty("X-Auth-Token", token)
            put.setRequestProperty("Content-Type", "application/json")
            put.outputStream.use { it.write("""{"product": {"name": "Filter Coffee 500g"}}""".toByteArray()) }
            assertEquals(200, put.responseCode)
            val again = driver.restart()
            driver.settle(10000)
            assertEquals(SalesActivity::class.java, again.javaClass)
            assertTrue(driver.texts().contains("Filter Coffee 500g"))
        } finally {
            server.stop()
        }
    }
}
