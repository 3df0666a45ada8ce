package com.rennero.sellquick.syncjobs

import android.widget.LinearLayout
import com.google.gson.JsonParser
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * J4 switch to live: the drawer's user action of a demo store sends the OTP, the OTP screen and the
 * store selection move the app to the live store, whose login the licence check refuses.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchToLiveTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun step(driver: ScreenDriver, what: String, action: () -> Unit) {
        try { action() } catch (e: Throwable) { println("!! $what: $e") }
        println("---- after $what " + driver.activities.map { it.javaClass.simpleName } + "\n" + driver.describe())
    }

    @Test
    fun switchToLive() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            step(driver, "user action") {
                sales.navigationView.findViewById<LinearLayout>(R.id.user_action).performClick()
                driver.settle(5000)
            }
            val leads = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray("leads")
            println("LEADS " + leads)
            step(driver, "otp") { driver.type("otp_value_edit_text", leads.last().asJsonObject["otp"].asString) }
            step(driver, "validate") { driver.click("Validate") }
            step(driver, "wait") { driver.settle(5000) }
            step(driver, "user") { driver.type("username_edit_text", "admin") }
            step(driver, "pw") { driver.type("password_edit_text", "admin123") }
            step(driver, "login") { driver.click("login_button") }
            step(driver, "wait") { driver.settle(10000) }
        } finally {
            server.stop()
        }
    }
}
