package com.rennero.sellquick.start

import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J1: the app started from its launcher on a fresh install runs the splash and register screens into the
 * sales screen, whose initialize() sets up the cart and, with no store signed up yet, opens the sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshStartRunsTheSalesScreenAndOpensSignUp() {
        val server = startBackend()
        try {
            val driver = ScreenDriver()
            val top = driver.launch()
            assertEquals(RegisterLandingActivity::class.java, top.javaClass)
            val sales = driver.activities.filterIsInstance<SalesActivity>().single()
            assertTrue(sales.isShoppingCartFragmentInitialized)
        } finally {
            server.stop()
        }
    }
}
