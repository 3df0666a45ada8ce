package com.rennero.sellquick.syncjobs

import android.preference.PreferenceManager
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * J19: with sell-and-pick on for the register and live stock in internet mode, a cart line's stock is
 * reserved on the server as ProductValidations reserves it; clearing the cart releases it there.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStockTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun reserved(dataFile: File) =
            JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("reserveStocks")

    private fun handler(results: MutableList<String>) = object : CompletionHandler<ProductSKU>() {
        override fun onSuccess(p: ProductSKU) { results.add("reserved") }
        override fun onFailure(t: Throwable) { results.add("refused") }
    }

    @Test
    fun stockIsReservedAndReleasedOnTheServer() {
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
            val post = URL(server.baseUrl() + "/demo/api/retail/v1/registerConfigurations").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("X-Auth-Token", token)
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use { it.write("""{"registerConfigurations": [{"name": "Sell and pick", "tagId": "SELL_AND_PICK", "configValue": "1", "registerId": ${appContext.appSettings().getRegisterId()}}]}""".toByteArray()) }
            assertEquals(201, post.responseCode)
            sales.doIncrementalSync()
            driver.settle(8000)
            assertEquals("ONLINE", appContext.productValidations().getLiveStockMode())
            PreferenceManager.getDefaultSharedPreferences(sales).edit().putBoolean("is_livestock_in_internet_mode", true).commit()

            addToCart(sales, 101)
            val sku = sales.shoppingCartFragment.cart.values.first().productSku
            val results = ArrayList<String>()
            appContext.liveStockService().reserveLiveStockForProduct(sku, 2.0, handler(results), false, SearchDetail())
            waitFor("reserve answered") { results.isNotEmpty() }
            assertEquals(listOf("reserved"), results)
            assertEquals(2.0, reserved(dataFile).single().asJsonObject["quantity"].asDouble, 0.0)

            sales.shoppingCartFragment.clearCart()
            waitFor("released on the server") { reserved(dataFile).size() == 0 }
        } finally {
            server.stop()
        }
    }
}
