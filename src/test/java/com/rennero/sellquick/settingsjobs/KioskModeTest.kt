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
import org.junit.Assert.assertNull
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
 * Kiosk mode entered from the settings after setting its password, started without the version
 * check's HUD left open, left from the sales screen's menu with the password; a wrong password is refused
 * each way.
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

    /** Picks Exit Kiosk from the kiosk sales screen's menu and types [password]; true when the app ends to restart. */
    private fun exitKiosk(password: String): Boolean {
        val kioskSales = driver.activities.filterIsInstance<SalesActivity>().single()
        val exitKiosk = kioskSales.menu.findItem(R.id.menu_exit_kiosk)
        assertTrue(exitKiosk.isVisible)
        kioskSales.onOptionsItemSelected(exitKiosk)
        driver.settle()
        driver.type("Password", password)
        return trapExit { driver.click("Exit") } != null
    }

    @Test
    fun kioskIsEnteredAfterSettingItsPasswordAndLeftWithIt() {
        SessionContext.getInstance(sales).sessionRepository().saveFromJson("""{"id": 9, "status": "Open", "openingCash": 100.0}""")
        driver.pickFromDrawer(R.id.settings)
        driver.click("General")
        driver.flipSetting("Enable kiosk mode")
        // no kiosk password yet: the new one is asked for, and the app ends its process to restart in kiosk mode
        driver.type("authentication_password", "4321")
        assertNotNull(trapExit { driver.click("authentication_submit") })
        assertTrue(Kiosk.init().isKioskMode())

        driver.restart()
        driver.settle(10000)
        assertNull(driver.describe(), driver.openDialog())
        assertFalse(exitKiosk("1111"))
        assertTrue(Kiosk.init().isKioskMode())
        assertTrue(exitKiosk("4321"))
        assertFalse(Kiosk.init().isKioskMode())

        driver.restart()
        driver.settle(10000)
        driver.pickFromDrawer(R.id.settings)
        driver.click("General")
        driver.flipSetting("Enable kiosk mode")
        driver.click("OK")
        driver.type("Password", "9999")
        assertNull(trapExit { driver.click("Done") })
        assertFalse(Kiosk.init().isKioskMode())
    }
}
