/*
 * Signs up the demo store, then makes the connectivity manager report no active network and
 * broadcasts a connectivity change. It checks that the app settings first report a connection, and
 * that the sales screen's voice-search icon then switches to its off drawable. Each backend
 * started is recorded and stopped after the test.
 */
package com.rennero.sellquick.printjobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A network change reaches the sales screen: offline, the voice search shows it is off. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun signedIn(): Pair<ScreenDriver, SalesActivity> {
        val dataFile = File(folder.root, "backend.json")
        servers.add(startBackend(dataFile.path))
        val driver = ScreenDriver()
        driver.launch()
        signUpDemoStore(driver, dataFile)
        return driver to driver.top as SalesActivity
    }

    /**
     * Filled by signedIn and emptied of running servers by stop, so a failing test still stops its
     * backend.
     */
    private val servers = ArrayList<server.backend.BackendServer>()

    @org.junit.After
    fun stop() = servers.forEach { it.stop() }

    @Test
    fun aLostNetworkIsSeenAsOffline() {
        val (driver, sales) = signedIn()
        val appSettings = AppContext.instance(sales).appSettings()
        // Checked before the change, so the later icon switch is due to the broadcast.
        assertTrue(appSettings.isInternetConnected())

        val connectivity = sales.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        sales.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // Gives the receiver and the menu update time to run before the icon is read.
        driver.settle(1000)

        // The voice search needs the network: its menu icon shows it off
        val mic = shadowOf(sales).optionsMenu.findItem(R.id.menu_mic)
        // Compares the resource the icon was created from, not its pixels.
        assertEquals(R.drawable.ic_search_mic_off, shadowOf(mic.icon).createdFromResId)
    }
}
