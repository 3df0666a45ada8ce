package com.rennero.sellquick.settingsjobs

import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * J18: kiosk mode entered from the settings and left from the sales screen's menu, each with the kiosk
 * password.
 */
@RunWith(RobolectricTestRunner::class)
class KioskModeTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private lateinit var driver: ScreenDriver
    private lateinit var sales: SalesActivity

    @Before
    fun signUp() {
        val dataFile = File(folder.root, "backend.json")
        server = startBackend(dataFile.path)
        driver = ScreenDriver()
        driver.launch()
        signUpDemoStore(driver, dataFile)
        sales = driver.top as SalesActivity
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun kioskIsEnteredAndLeftWithItsPassword() {
        SessionContext.getInstance(sales).sessionRepository().saveFromJson("""{"id": 9, "status": "Open", "openingCash": 100.0}""")
        Kiosk.init().setKioskPassword("4321")
        driver.pickFromDrawer(R.id.settings)
        driver.openSettingsGroup("General")
        driver.flipSetting("Enable kiosk mode")
        driver.click("OK")
        driver.type("Password", "4321")
        // the app ends its process to restart in kiosk mode: stopped at System.exit
        assertNotNull(trapExit { driver.click("Done") })
        assertTrue(Kiosk.init().isKioskMode())

        driver.restart()
        driver.settle(10000)
        val kioskSales = driver.activities.filterIsInstance<SalesActivity>().single()
        val exitKiosk = kioskSales.menu.findItem(R.id.menu_exit_kiosk)
        assertTrue(exitKiosk.isVisible)
        kioskSales.onOptionsItemSelected(exitKiosk)
        driver.settle()
        driver.type("Password", "4321")
        assertNotNull(trapExit { driver.click("Exit") })
        assertFalse(Kiosk.init().isKioskMode())
    }
}
