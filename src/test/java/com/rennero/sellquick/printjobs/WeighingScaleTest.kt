/*
 * Checks that a weighing scale chosen and enabled in settings fills a weighable cart line's
 * quantity. The scale is selected and switched on, two products are added, and each cart line's
 * dialog is opened. The counted product's dialog must not offer a load action. The weighable
 * product loads the weight set on PeripheralDeviceService.
 */
package com.rennero.sellquick.printjobs

import com.rennero.sellquick.R
import com.rennero.sellquick.cartjobs.addToCart
import com.rennero.sellquick.cartjobs.lines
import com.rennero.sellquick.cartjobs.signedIn
import com.rennero.sellquick.settingsjobs.flipSetting
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.start.ScreenDriver
import devices.PeripheralDeviceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * With the scale chosen in the settings, a weighable cart line takes its quantity from the scale
 * stand-in on the first read; a line of a counted product offers no read.
 */
@RunWith(RobolectricTestRunner::class)
class WeighingScaleTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aWeighableLineTakesItsWeightFromTheScale() {
        val driver = ScreenDriver()
        val (server, sales) = driver.signedIn(File(folder.root, "backend.json"))
        try {
            driver.pickFromDrawer(R.id.settings)
            driver.click("Weighing Scales")
            driver.click("Select weighing scale")
            driver.click("Device Scale")
            driver.flipSetting("Enable scale Device Scale")
            driver.pickFromDrawer(R.id.nav_sales)
            driver.addToCart(sales, 102)
            driver.addToCart(sales, 302)
            driver.click("cart_view")

            driver.click("Green Tea 25 bags")
            // The counted product's dialog must not show the load action's text; Cancel closes it
            // and leaves its quantity as added.
            assertFalse(driver.texts().contains("<Load quantity>"))
            driver.click("Cancel")
            // The weight text is set before the line is opened, so the single Load quantity read
            // gets 0.750 and the line's quantity becomes 0.75.
            PeripheralDeviceService.weight = "0.750"
            driver.click("Fresh Paneer (kg)")
            driver.click("Load quantity")
            driver.click("Done")
            // Tolerance 0.0001 absorbs rounding in the double made from the weight text.
            assertEquals(0.75, lines(sales).single { it.first == "Fresh Paneer (kg)" }.second, 0.0001)
        } finally {
            server.stop()
        }
    }
}
