package com.rennero.sellquick.syncjobs

import android.widget.TextView
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.checkout.bottomBar
import com.rennero.sellquick.gridjobs.tapTile
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * With sell-and-pick on for the register and live stock in internet mode, a product tapped on the grid
 * is reserved on the server as ProductValidations reserves a line; once another cart holds the rest of its
 * stock a further tap is refused with the app's message; deleting the cart line (long press) releases its
 * reservation there and records the deletion's audit.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStockTest {

    /**
     * Each test gets its own backend.json, which JUnit deletes afterwards, so reservations never
     * carry over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Reads the file again on every call, so it sees what the server wrote most recently.
     */
    private fun reserved(dataFile: File) =
            JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables").getAsJsonArray("reserveStocks")
                    .map { it.asJsonObject }

    /**
     * Sends json to the back office API with the login token; a status other than 201 fails the
     * test here.
     */
    private fun post(server: BackendServer, token: String, resource: String, json: String) {
        val post = URL(server.baseUrl() + "/demo/api/retail/v1/" + resource).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("X-Auth-Token", token)
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(201, post.responseCode)
    }

    @Test
    fun stockIsReservedOnAddRefusedWhenOutAndReleasedOnLineDelete() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)
            // The back office turns sell-and-pick on for the register; the next sync brings it
            val token = appContext.registerLibraryContext().registrationKeyStoreOperations().cookieValue
            // The register id ties the setting to this register, and configValue "1" turns it on.
            post(server, token, "registerConfigurations", """{"registerConfigurations": [{"name": "Sell and pick", "tagId": "SELL_AND_PICK", "configValue": "1", "registerId": ${appContext.appSettings().getRegisterId()}}]}""")
            // The live stock mode comes from the synced configuration, so the sync must settle
            // before the mode is checked.
            sales.doIncrementalSync()
            driver.settle(8000)
            assertEquals("ONLINE", appContext.productValidations().getLiveStockMode())
            // as the settings screen keeps "live stock in internet mode"
            appContext.appSettings().setBooleanPreference("is_livestock_in_internet_mode", true)

            driver.tapTile("Peanut Butter 340g")
            // The first tap brings up the session dialog; entering an amount and pressing OK lets
            // the add go through.
            driver.type("session_dialog_amount", "500")
            driver.click("session_dialog_ok")
            // The reservation reaches the server from background work, so the file is polled
            // rather than read once.
            waitFor("reserved on the server") { reserved(dataFile).size == 1 }
            assertEquals(1.0, reserved(dataFile).single()["quantity"].asDouble, 0.0)

            // another register's cart holds the other 19 of the 20 in stock
            post(server, token, "reserveStocks", """{"reserveStocks": [{"clientUuid": "other-cart", "registerName": "Counter 9", "productId": 203, "quantity": 19.0, "cartRowNumber": 0, "batchNo": 2031}]}""")
            // 20 in stock, less 1 reserved here and 19 by the other cart, leaves 0, so this tap is
            // refused.
            driver.tapTile("Peanut Butter 340g")
            driver.settle(3000)
            assertEquals("No stock available for the selected item", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text)
            // The refused tap leaves the single line unchanged at quantity 1.0.
            assertEquals(listOf(1.0), sales.shoppingCartFragment.cart.values.map { it.productSku.quantity })

            driver.bottomBar(R.id.cart_view)
            driver.longClick("Peanut Butter 340g")
            // Only this cart's reservation goes, leaving the other register's row.
            waitFor("released on the server") { reserved(dataFile).map { it["clientUuid"].asString } == listOf("other-cart") }
            assertTrue(sales.shoppingCartFragment.cart.isEmpty())
            assertEquals(0.0, sales.shoppingCartFragment.cart.totalAmount, 0.0)
            // single() also checks that the deletion wrote exactly one audit.
            val audit = appContext.auditsRepository().findAll().single()
            assertEquals("Delete", audit.type)
            assertEquals(1, audit.details.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aProductWithoutBatchesButWithLiveStockPassesTheSalesCheck() {
        val appContext = AppContext.instance(RuntimeEnvironment.getApplication())
        // The activity is built but not set up, so no lifecycle runs.
        appContext.updateActivityContext(Robolectric.buildActivity(SalesActivity::class.java).get())
        appContext.realmConfig()
        var passed = false
        // passed is checked right after the call with no settle, so the test passes only if
        // onSuccess runs before the call returns.
        appContext.salesStockValidation().validateProductTypesForSales("ONLINE", Product().apply { stock = 5.0 }, object : CompletionHandler<Product>() {
            override fun onSuccess(data: Product) { passed = true }
            override fun onFailure(t: Throwable) {}
        }, false)
        assertTrue(passed)
    }
}
