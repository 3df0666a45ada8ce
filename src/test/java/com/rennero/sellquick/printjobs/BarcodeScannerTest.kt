/*
 * Signs up the demo store, makes the package manager report the Socket Mobile scanner app as
 * installed, and selects that scanner in the Scanners settings. Pressing the scan menu item on the
 * sales screen then starts the scanner app with its action and the toggle_on state. A decode
 * broadcast carrying a barcode is shown putting the matching product into the cart, once the
 * session's opening cash is entered.
 */
package com.rennero.sellquick.printjobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.rennero.sellquick.R
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.settingsjobs.settingRow
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The SDK scanner chosen in the settings; its decoded barcode puts the product in the cart. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aScannedBarcodeAddsItsProductToTheCart() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            // After sign-up the sales screen is on top; the same activity is used after the
            // settings round trip.
            val sales = driver.top as SalesActivity
            // The scanner app is installed on the device
            val scannerAction = BarcodeFactory.SDKBarcodeTypes.SOCKET_MOBILE_ACTION
            // Registers the scanner's action so the package manager resolves it to the scanner's
            // package, as if the app were installed.
            shadowOf(sales.packageManager).addResolveInfoForIntent(Intent(scannerAction), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = BarcodeFactory.SocketMobileConstants.SOCKET_PACKAGE; name = "Scanner" }
            })

            driver.pickFromDrawer(R.id.settings)
            driver.click("Scanners")
            // The row is clicked as a view and the looper settled, so the choice list is shown
            // before "Socket Mobile" is clicked.
            driver.settingRow("Select barcode scanner").performClick()
            driver.settle()
            driver.click("Socket Mobile")
            driver.pickFromDrawer(R.id.nav_sales)

            // The menu item is sent straight to the activity through the shadow's options menu.
            sales.onOptionsItemSelected(shadowOf(sales).optionsMenu.findItem(R.id.menu_bar_code_scan))
            // The scanner app launch is the next activity started, read back from the shadow.
            val scannerApp = shadowOf(sales).nextStartedActivity
            assertEquals(scannerAction, scannerApp.action)
            assertEquals("toggle_on", scannerApp.getStringExtra("BarcodeState"))

            // The scanner app broadcasts what it decoded; the first item of the day asks for the
            // session's opening cash, after which the cashier scans again
            val scan = Intent("com.rennero.library.socketscanner.decode").putExtra("DecodedMessage", "8901000000021")
            // This first scan is taken up by the opening-cash prompt, not by the cart.
            sales.sendBroadcast(scan)
            driver.settle()
            driver.type("Amount", "1000")
            driver.click("OK")
            sales.sendBroadcast(scan)
            driver.settle()
            val cart = sales.shoppingCartFragment.cart
            // Only one line, so the first broadcast added nothing.
            assertEquals(listOf("Green Tea 25 bags"), cart.values.map { it.productSku.name })
        } finally {
            server.stop()
        }
    }
}
