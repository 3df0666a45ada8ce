package com.rennero.sellquick.syncjobs

import android.net.ConnectivityManager
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfflineSalesUploadTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun step(driver: ScreenDriver, what: String, action: () -> Unit) {
        try { action() } catch (e: Throwable) { println("!! $what: $e"); e.printStackTrace(System.out) }
        println("---- after $what " + driver.activities.map { it.javaClass.simpleName } + "\n" + driver.describe())
    }

    @Test
    fun offlineSaleIsUploadedOnNextSync() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)
            val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
            val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
            connectivity.setActiveNetworkInfo(null)
            step(driver, "tile") { driver.click("Filter Coffee 200g") }
            step(driver, "tile2") { driver.click("Green Tea 25 bags") }
            step(driver, "clear one") { sales.shoppingCartFragment.let { println("CART " + it.cart.size) } }
            step(driver, "pay") { driver.click("shopping_cart_actions_pay_and_checkout") }
            step(driver, "cash") { driver.click("Cash") }
            step(driver, "done") { driver.click("Done") }
            println("UNSYNCED " + appContext.unsyncedSalesRepository().getUnsyncedSales().size + " AUDITS " + appContext.auditsRepository().findAll().size)
            connectivity.setActiveNetworkInfo(network)
            step(driver, "sync") { sales.doIncrementalSync(); driver.settle(10000) }
            println("UNSYNCED " + appContext.unsyncedSalesRepository().getUnsyncedSales().size + " AUDITS " + appContext.auditsRepository().findAll().size)
            val s = dataFile.readText()
            for (t in listOf("\"sales\"", "\"clientAudits\"")) {
                val i = s.indexOf(t)
                println("DATA $t: " + if (i >= 0) s.substring(i, minOf(s.length, i + 1500)) else "none")
            }
        } finally {
            server.stop()
        }
    }
}
