/*
 * Tests settings screens and reset without signing up. @Before starts a backend and launches the
 * app, then takes AppContext from the only SalesActivity. openSettings builds a SettingsActivity
 * that shows one preference fragment without the header list. The tests call the preference change
 * listeners directly and check the result in AppPreferences, appSettings or Kiosk.
 */
package com.rennero.sellquick.settings

import android.content.Intent
import android.os.Looper
import android.preference.ListPreference
import android.preference.PreferenceActivity
import android.preference.PreferenceFragment
import android.preference.SwitchPreference
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.SettingsActivity
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.backend.BackendServer

/**
 * A changed setting is stored where the sales screen reads it, and reset clears the stores.
 * Turning kiosk mode on asks for the kiosk password.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var server: BackendServer
    private lateinit var appContext: AppContext

    @Before
    fun startApp() {
        server = startBackend()
        val driver = ScreenDriver()
        driver.launch()
        // single() fails if the launch left no SalesActivity, or more than one.
        val sales = driver.activities.filterIsInstance<SalesActivity>().single()
        appContext = AppContext.instance(sales)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openSettings(fragment: Class<out PreferenceFragment>): PreferenceFragment {
        // EXTRA_SHOW_FRAGMENT names the fragment class to show, and EXTRA_NO_HEADERS skips
        // PreferenceActivity's header list.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.name)
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Idling runs the pending fragment transaction, so the lookup below can find the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        // The framework fragment manager is used because PreferenceFragment is a framework
        // fragment. single() fails unless exactly one fragment of the asked class is attached.
        @Suppress("DEPRECATION")
        return activity.fragmentManager.fragments.filterIsInstance(fragment).single()
    }

    private val app get() = appContext.applicationContext()

    @Test
    fun displaySettingsAreStoredWhereTheSalesScreenReadsThem() {
        // Set before opening the screen so that the list preference must show the stored "3".
        appContext.appSettings().gridSize = "3"
        val display = openSettings(SettingsActivity.DisplayPreferenceFragment::class.java)
        val grid = display.findPreference("product_grid_column") as ListPreference
        assertEquals("3", grid.value)

        // a new grid size waits for the restart prompt; nothing is stored before it is confirmed
        assertFalse(grid.onPreferenceChangeListener.onPreferenceChange(grid, "2"))
        assertTrue(ShadowDialog.getLatestDialog() is MaterialDialog)
        // Still "3": the listener's false return kept the "2" from being saved.
        assertEquals("3", appContext.appSettings().gridSize)
    }

    @Test
    fun resetClearsTheSettingStores() {
        AppPreferences.putBoolean(app, "display_stock", true)
        AppPreferences.putString(app, "display_items_as_grid_or_list", "List")
        AppPreferences.putString(app, "PRINT_PROFILE_ID", "3")
        appContext.appSettings().gridSize = "5"

        // Reset followed by idling, so work the reset posted to the main looper has finished
        // before the checks.
        appContext.resetFunctionalities().resetCompleteDatabases()
        shadowOf(Looper.getMainLooper()).idle()

        // The defaults passed are chosen so that only a written value can pass. A removed
        // display_stock would read the default true, and a removed list mode would read "".
        // PRINT_PROFILE_ID passes whether it was removed or set to "none".
        assertFalse(AppPreferences.getBoolean(app, "display_stock", true))
        assertEquals("Grid", AppPreferences.getString(app, "display_items_as_grid_or_list", ""))
        assertEquals("none", AppPreferences.getString(app, "PRINT_PROFILE_ID", "none"))
        // gridSize goes back to "Auto Fit", not to the "5" set above.
        assertEquals("Auto Fit", appContext.appSettings().gridSize)
    }

    @Test
    fun enteringKioskModeNeedsThePassword() {
        // A password is stored first, so the switch asks for it instead of setting a new one.
        Kiosk.init().setKioskPassword("4321")
        val general = openSettings(SettingsActivity.GeneralPreferenceFragment::class.java)
        val kiosk = general.findPreference("self_checkout_mode") as SwitchPreference
        assertFalse(kiosk.isChecked)

        // False means the switch does not flip on its own; a password dialog is shown instead.
        assertFalse(kiosk.onPreferenceChangeListener.onPreferenceChange(kiosk, true))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.inputEditText as EditText).setText("1111")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the wrong password, the switch, the kiosk flag and the stored password all stay as
        // they were.
        assertFalse(kiosk.isChecked)
        assertFalse(Kiosk.init().isKioskMode())
        assertEquals("4321", Kiosk.init().kioskPassword)
    }
}
