/*
 * Checks, under Robolectric, that the intent BarcodeFactory builds for an SDK scanner carries
 * SOCKET_MOBILE_ACTION while the preferences are fresh, and carries no action once "sdk_list"
 * holds another scanner value.
 */
package com.rennero.sellquick.factories

import android.app.Application
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeFactoryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sdkScannerIntentFollowsTheStoredScannerType() {
        assertEquals(BarcodeFactory.SDKBarcodeTypes.SOCKET_MOBILE_ACTION, BarcodeFactory(context).buildSDKBarcodeIntent().action)

        // commit() writes synchronously, and a new BarcodeFactory is built after the write, so the
        // next intent sees the stored value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sdk_list", "otherscanner").commit()
        assertNull(BarcodeFactory(context).buildSDKBarcodeIntent().action)
    }
}
