/*
 * Runs one long flow through the settings opened from the signed-in sales screen's drawer, in a
 * fixed order. The order is: a display switch, deleting PDFs, the kiosk prompt from a row tap, a
 * report issue mail, the app settings screen, and finally reset. Each step relies on where the
 * previous one left the screen stack, and a session is opened for the kiosk step and closed again
 * afterward. The test checks outgoing mail through Robolectric's record of started intents rather
 * than by sending anything. Reset plus restart must bring back the registration screen.
 */
package com.rennero.sellquick.settingsjobs

import android.content.Intent
import android.view.View
import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.SettingsActivity
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import io.realm.Realm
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.backend.BackendServer
import java.io.File

/**
 * The settings opened from the signed-in sales screen's drawer; a display setting changes the
 * product grid; report issue hands the mail app the description and the system details. The app
 * settings screen from its drawer item: titled groups that open; reset brings back the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {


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
    fun displayGroupChangesTheGridReportIssueMailsTheDetailsAndAppSettingsResetSignsUpAgain() {
        // The price is visible before the switch is flipped, so its absence later shows the
        // change.
        assertTrue(driver.texts().contains("₹120"))
        driver.pickFromDrawer(R.id.settings)
        assertEquals("Settings", sales.supportActionBar!!.title)
        driver.click("Display")
        driver.flipSetting("Display product price")
        driver.back()
        driver.pickFromDrawer(R.id.nav_sales)
        // The default is true, so false can only come from a stored value.
        assertFalse(AppPreferences.getBoolean(sales, "display_product_price", true))
        assertTrue(driver.texts().contains("Filter Coffee 200g"))
        assertFalse(driver.texts().contains("₹120"))

        // deleting all saved PDFs ends its spinner
        driver.pickFromDrawer(R.id.settings)
        driver.click("Printers")
        driver.click("Delete all pdfs")
        // Confirms the deletion in its prompt.
        driver.click("Delete")
        assertFalse(sales.nullSafeSpinner.isShowing)
        driver.back()
        // a tap on a switch's row, not on the switch, runs its setting once: one prompt to enter kiosk mode
        val sessions = SessionContext.getInstance(sales).sessionRepository()
        // An open session and a kiosk password are set before the row tap; a later step closes the
        // session again.
        sessions.saveFromJson("""{"id": 9, "status": "Open", "openingCash": 100.0}""")
        Kiosk.init().setKioskPassword("4321")
        driver.click("General")
        // Dialogs already showing are counted, so a doubled run of the setting would show two more
        // instead of one.
        val shown = ShadowDialog.getShownDialogs().count { it.isShowing }
        driver.settingRow("Enable kiosk mode").performClick()
        driver.settle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().count { it.isShowing })
        driver.back()
        driver.back()
        // Saved with status Closed so the rest of the flow runs without an open session.
        sessions.saveFromJson("""{"id": 9, "status": "Closed"}""")

        driver.pickFromDrawer(R.id.settings)
        driver.click("Data and Sync")
        driver.settingRow("Report issue").performClick()
        driver.settle()
        // The report dialog is found by the tag " " (one space); the cast fails if another
        // fragment holds it.
        val report = sales.fragmentManager.findFragmentByTag(" ") as ReportIssue
        // the date picked in the picker over the report, then its text
        driver.click("select_issue_date_btn")
        // Accepts the picker's preselected date.
        driver.click("OK")
        driver.type("issue_description", "The bill total is wrong after a discount")
        // Clicked on the fragment's own view, so the lookup cannot match a send view elsewhere.
        report.view.findViewById<View>(R.id.send).performClick()

        // nextStartedActivity returns the next recorded start, here the chooser wrapping the mail
        // intent.
        val chooser = shadowOf(sales).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // Exactly one recipient, the ReportIssue address.
        assertEquals(ReportIssue.GOBILL_MAIL_ID, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("The bill total is wrong after a discount"))
        // The label's run of spaces must match exactly.
        assertTrue(text.contains("REGISTER ID:           " + AppContext.instance(sales).appSettings().registerId))

        driver.pickFromDrawer(R.id.nav_app_settings)
        assertTrue(driver.top is SettingsActivity)
        assertTrue(driver.texts().containsAll(listOf("General", "Display", "Printers", "Scanners")))
        driver.click("Display")
        driver.click("Show product price")
        // The default here is false, so this reads a stored true. The earlier flip had stored
        // false.
        assertTrue(AppPreferences.getBoolean(sales, "display_product_price", false))
        driver.back()
        driver.click("Printers")
        assertTrue(driver.texts().contains("Cash drawer"))
        // the screen takes every second back as the echo of its up arrow
        driver.back()
        // Second back of the pair.
        driver.back()
        driver.click("Scanners")
        assertTrue(driver.texts().contains("Configure socket mobile barcode scanner"))
        driver.back()
        // The same pair of backs after Scanners.
        driver.back()
        driver.click("Reset")
        driver.click("Reset app")
        // Confirms the reset.
        driver.click("Reset")

        driver.restart()
        // Only the registration screen is expected after restart, showing the sign-up data was
        // cleared.
        assertTrue(driver.top is RegisterLandingActivity)
    }
}
