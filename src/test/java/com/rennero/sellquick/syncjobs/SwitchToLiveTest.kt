package com.rennero.sellquick.syncjobs

import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registrationlibrary.activities.LoginActivity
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
 * J4 switch to live: the drawer's user action of a demo store sends the OTP, the OTP screen moves the
 * app to the live store's login, and the live login is refused by the licence check.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchToLiveTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun demoStoreSwitchesToLiveAndTheExpiredLicenceIsRefused() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            assertEquals("Switch to live", sales.navigationView.findViewById<TextView>(R.id.user_action_text).text.toString())
            sales.navigationView.findViewById<LinearLayout>(R.id.user_action).performClick()
            driver.settle(5000)

            val leads = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("leads")
            driver.type("otp_value_edit_text", leads.last().asJsonObject["otp"].asString)
            driver.click("Validate")
            assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
            assertTrue(AppContext.instance(sales).appSettings().isInLiveMode())

            driver.type("username_edit_text", "admin")
            driver.type("password_edit_text", "admin123")
            driver.click("login_button")
            driver.settle(5000)

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertTrue(driver.texts().contains("License expired"))
            assertTrue(driver.texts().contains("<Logout>"))
        } finally {
            server.stop()
        }
    }
}
