package com.rennero.sellquick.printjobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J20: the socket scanner's decoded barcode reaches the sales screen's cart. */
@RunWith(RobolectricTestRunner::class)
class BarcodeReceiverTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun signedIn(): Pair<ScreenDriver, SalesActivity> {
        val dataFile = File(folder.root, "backend.json")
        servers.add(startBackend(dataFile.path))
        val driver = ScreenDriver()
        driver.launch()
        signUpDemoStore(driver, dataFile)
        return driver to driver.top as SalesActivity
    }

    private val servers = ArrayList<server.backend.BackendServer>()

    @org.junit.After
    fun stop() = servers.forEach { it.stop() }

    @Test
    fun aScannerBarcodeAddsItsProductToTheCart() {
        val (driver, sales) = signedIn()
        // The SDK scanner chosen in the settings; the barcode menu starts the scanner app and listens
        PreferenceManager.getDefaultSharedPreferences(sales.applicationContext).edit().putBoolean("enable_sdk_barcode", true).commit()
        sales.onOptionsItemSelected(shadowOf(sales).optionsMenu.findItem(R.id.menu_bar_code_scan))
        val scannerApp = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("toggle_on", scannerApp.getStringExtra("BarcodeState"))

        sales.sendBroadcast(Intent("com.rennero.library.socketscanner.decode").putExtra("DecodedMessage", "8901000000010"))
        driver.settle(3000)

        val cart = sales.shoppingCartFragment.cart
        println("CART " + cart.values.map { it.productSku.name })
        assertEquals(listOf("Filter Coffee 200g"), cart.values.map { it.productSku.name })
    }
}
