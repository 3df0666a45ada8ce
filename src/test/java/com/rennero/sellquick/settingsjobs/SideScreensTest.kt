package com.rennero.sellquick.settingsjobs

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.GoBillExploreActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.modals.UpdateSellQuickActivity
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
import java.io.File

/**
 * The side screens open from where the app opens them and show their content: about from the
 * drawer, chat from the toolbar, the supported scanners web view from the settings, the update screen
 * from the version check (minimum version in the realtime database), the explore intro on the first start of a new version.
 */
@RunWith(RobolectricTestRunner::class)
class SideScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun sideScreensOpenWhereTheAppOpensThem() {
        val dataFile = File(folder.root, "backend.json")
        // the realtime database's minimum version is above the app's (1.3.0)
        dataFile.writeText("""{"database": {"amv": {"mv_k": "9.0.0", "vtc_k": "1.0.0", "as": true}}}""")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            // the version check after the login opens the update screen; skipping it goes on to the sales screen
            assertEquals(UpdateSellQuickActivity::class.java, driver.top!!.javaClass)
            assertTrue(driver.texts().containsAll(listOf("<Update>", "<Skip>")))
            // the update button sends the user to the store's page, another app; the screen stays
            assertEquals(UpdateSellQuickActivity::class.java, driver.click("Update").javaClass)
            driver.click("Skip")
            val sales = driver.settle(20000) as SalesActivity

            sales.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            driver.settle()
            driver.click("About")
            assertTrue(driver.texts().containsAll(listOf("1.3.0", "Point of Sale")))
            driver.back()

            sales.onOptionsItemSelected(sales.menu.findItem(R.id.chat))
            driver.settle()
            assertTrue(sales.chatModalFragment!!.isVisible)
            driver.back()

            driver.pickFromDrawer(R.id.settings)
            driver.click("Scanners")
            driver.settingRow("Supported scanners").performClick()
            driver.settle()
            assertTrue(driver.openDialog() != null && driver.texts().contains("Supported scanners"))
            driver.back()
            driver.back()

            // a start after an update of the app shows the explore intro first, then checks the version again
            AppContext.instance(sales).insertWhatsNewAppVersion("1.2.0")
            assertEquals(GoBillExploreActivity::class.java, driver.restart().javaClass)
            assertEquals(UpdateSellQuickActivity::class.java, driver.click("Done").javaClass)
        } finally {
            server.stop()
        }
    }
}
