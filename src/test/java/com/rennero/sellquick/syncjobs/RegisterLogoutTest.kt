package com.rennero.sellquick.syncjobs

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * From the signed-in sales screen of a demo store: logout (as the register dialogs' Logout button
 * calls it) drops the login and opens the login, which logs the demo store in again and returns to
 * the sales screen with a new token.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterLogoutTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun logoutAndLoginAgainReachesTheSalesScreen() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val storeOperations = AppContext.instance(sales).registerLibraryContext().registrationKeyStoreOperations()
            val firstToken = storeOperations.cookieValue

            sales.logout()
            driver.settle(10000)
            waitFor("logged in again") { storeOperations.cookieValue.isNotEmpty() }

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertNotEquals(firstToken, storeOperations.cookieValue)
            assertFalse(AppContext.instance(sales).appSettings().isAppLoggedOut())
        } finally {
            server.stop()
        }
    }
}
