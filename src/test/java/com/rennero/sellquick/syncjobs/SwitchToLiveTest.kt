/*
 * Runs the demo-to-live switch end to end against a local backend whose data file is first seeded
 * with a demo licence and a live licence. After the demo sign-up, the test clicks the drawer's
 * user action and reads the OTP back from the leads the server wrote to the file. It enters the
 * OTP on the OTP screen, which must land on LoginActivity with the app in live mode. The live
 * admin login must then reach the sales screen. The app's register name and key are compared with
 * the server's tables and liveTables.
 */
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
 * Switch to live: the drawer's user action of a demo store sends the OTP, the OTP screen moves the
 * app to the live store's login, and with a valid live licence in the server's data the live login takes
 * a live register, not the demo one (the expired licence's refusal: AppServicesTest).
 */
@RunWith(RobolectricTestRunner::class)
class SwitchToLiveTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun demoStoreSwitchesToLiveAndTakesALiveRegister() {
        val dataFile = File(folder.root, "backend.json")
        // The file is written before startBackend, so the server starts from these licences; the
        // live one expires far ahead, so it counts as valid.
        dataFile.writeText("""{"licence": {"demo": {"validDays": 30, "totalNodes": 5, "totalUsers": 5},
            "live": {"expiryDate": "2099-12-31", "totalNodes": 2, "totalUsers": 2}}}""")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            // Checks that a demo store offers the switch before the entry is clicked.
            assertEquals("Switch to live", sales.navigationView.findViewById<TextView>(R.id.user_action_text).text.toString())
            sales.navigationView.findViewById<LinearLayout>(R.id.user_action).performClick()
            driver.settle(5000)

            // The last lead is the one the click just added, so its otp is the code the OTP screen
            // expects.
            val leads = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("leads")
            driver.type("otp_value_edit_text", leads.last().asJsonObject["otp"].asString)
            driver.click("Validate")
            assertEquals(LoginActivity::class.java, driver.top!!.javaClass)
            assertTrue(AppContext.instance(sales).appSettings().isInLiveMode())

            driver.type("username_edit_text", "admin")
            driver.type("password_edit_text", "admin123")
            driver.click("login_button")
            driver.settle(20000)

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            val data = JsonParser.parseString(dataFile.readText()).asJsonObject
            // single() fails unless the live login left exactly one register in the server's live
            // tables.
            val liveRegister = data["liveTables"].asJsonObject["registers"].asJsonArray.single().asJsonObject
            // Demo and live registers are kept under separate keys of the data file. The demo
            // side's last register is checked by name, while the app's own register name is read
            // from its settings.
            assertEquals("Counter 2", data["tables"].asJsonObject["registers"].asJsonArray.last().asJsonObject["name"].asString)
            assertEquals("Counter 1", AppContext.instance(sales).appSettings().getRegisterName())
            // The register key the app stores must be the live register's key, which shows the app
            // took a live register.
            assertEquals(liveRegister["registerKey"].asString, AppContext.instance(sales).keystore().getString("registerKey"))
        } finally {
            server.stop()
        }
    }
}
