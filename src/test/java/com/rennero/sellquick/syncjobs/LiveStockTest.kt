package com.rennero.sellquick.syncjobs

import android.net.ConnectivityManager
import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import com.rennero.synclibrary.service.CompletionHandler
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LiveStockTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun step(driver: ScreenDriver, what: String, action: () -> Unit) {
        try { action() } catch (e: Throwable) { println("!! $what: $e"); e.printStackTrace(System.out) }
        println("---- after $what " + driver.activities.map { it.javaClass.simpleName } + "\n" + driver.describe())
    }

    private fun reserved(dataFile: File) =
            JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("reserveStocks")

    @Test
    fun liveStock() {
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
            println("POST " + post.responseCode)
            step(driver, "sync") { sales.doIncrementalSync(); driver.settle(8000) }
            println("MODE " + appContext.productValidations().getLiveStockMode())
            PreferenceManager.getDefaultSharedPreferences(sales).edit().putBoolean("is_livestock_in_internet_mode", true).commit()
            step(driver, "tile") { driver.click("Filter Coffee 200g"); driver.settle(4000) }
            val cart = sales.shoppingCartFragment.cart
            println("CART " + cart.size)
            val sku = cart.values.first().productSku
            var result: String? = null
            appContext.liveStockService().reserveLiveStockForProduct(sku, 2.0, object : CompletionHandler<ProductSKU>() {
                override fun onSuccess(p: ProductSKU) { result = "ok" }
                override fun onFailure(t: Throwable) { result = "fail " + t.message }
            }, false, SearchDetail("", "", false))
            step(driver, "reserve") { driver.settle(3000) }
            println("RESULT $result RESERVED " + reserved(dataFile))
            step(driver, "clear") { sales.shoppingCartFragment.clearCart(); driver.settle(3000) }
            println("RESERVED after clear " + reserved(dataFile))
        } finally {
            server.stop()
        }
    }
}
