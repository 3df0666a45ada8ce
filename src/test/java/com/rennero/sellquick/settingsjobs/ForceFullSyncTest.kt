/*
 * Checks that Force full sync empties the synced Product table and sets a flag. It then checks
 * that the next start refetches the table and clears the flag. The store is signed up in @Before.
 * The test keeps one Realm instance and queries it before the reset, after the trapped exit and
 * after the restart. Close app is clicked inside trapExit, because the app ends its process to
 * restart.
 */
package com.rennero.sellquick.settingsjobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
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
 * Force full sync from the settings' Reset group empties the synced tables, and the next start
 * fetches them again from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ForceFullSyncTest {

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
    fun forceFullSyncRefetchesTheTablesOnTheNextStart() {
        // One Realm instance is used for every count; each where().count() queries it again.
        val realm = Realm.getInstance(AppContext.instance(sales).realmConfig())
        val synced = realm.where(Product::class.java).count()
        // The table must hold rows first; otherwise an empty table after reset would prove
        // nothing.
        assertTrue(synced > 0)
        driver.pickFromDrawer(R.id.settings)
        driver.click("Reset")
        // A click on the setting's row, not on a widget inside it.
        driver.settingRow("Force full sync").performClick()
        driver.settle()

        // the app ends its process to restart: stopped at System.exit, the tables are empty and the flag set
        assertNotNull(trapExit { driver.click("Close app") })
        // count() returns a Long, hence 0L.
        assertEquals(0L, realm.where(Product::class.java).count())
        assertTrue(AppContext.instance(sales).appSettings().shouldForceFullSync())

        driver.restart()
        driver.settle(10000)
        // After the restart and up to 10000 ms of settling, the count must equal the count from
        // before the reset.
        assertEquals(synced, realm.where(Product::class.java).count())
        assertFalse(AppContext.instance(sales).appSettings().shouldForceFullSync())
        assertTrue(driver.texts().contains("Filter Coffee 200g"))
    }
}
