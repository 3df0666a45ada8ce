/*
 * Checks a credit sale in self-checkout mode that is verified through the fingerprint reader's
 * event stream. The store is signed up before each test against a backend that persists to a
 * temporary file. A second BackendServer on port 8080 plays the reader. The test turns on kiosk
 * mode and fingerprint_verification and picks customer 3, then starts performDigimartValidation
 * with a handler that records its outcome. It posts the employee id to the reader until that
 * outcome arrives.
 */
package com.rennero.sellquick.settingsjobs

import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.digimart.VerifySelfCheckoutFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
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
import server.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * A credit sale in self-checkout mode verified by the fingerprint reader's event stream.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintVerificationTest {

    /**
     * A fresh directory per test, so each sign-up starts from an empty data file.
     */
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
    fun selfCheckoutCreditSaleIsVerifiedByTheFingerprintReader() {
        // the reader's address is fixed in res/raw/environment (fingerprint.server.ip)
        val reader = BackendServer()
        // Started before validation begins, so the verification screen can reach it; stopped in
        // finally.
        reader.start(8080)
        try {
            val appContext = AppContext.instance(sales)
            Kiosk.init().kioskMode(true)
            appContext.appSettings().setBooleanPreference("fingerprint_verification", true)
            // the synced customer who is the store's staff member (employee id GFT1002)
            sales.shoppingCartFragment.customerViewModel = CustomerViewModel(appContext.customerController().customersRepository.findById(3)!!)
            // Stays null until a handler method runs; the loop and the final assertion read it.
            var result: String? = null
            sales.performDigimartValidation(sales, true, object : CompletionHandler<String>() {
                override fun onSuccess(message: String?) {
                    result = message
                }

                override fun onFailure(throwable: Throwable) {
                    // Failures are prefixed, so the final assertion shows the failure text instead
                    // of passing.
                    result = "failed: " + throwable.message
                }
            })
            // Lets the verification fragment be attached before it is looked for.
            driver.settle(500)
            assertTrue(sales.supportFragmentManager.fragments.any { it is VerifySelfCheckoutFragment })

            // the staff member's finger on the reader, until the open stream passes it on
            for (attempt in 0 until 20) {
                val post = URL("http://localhost:8080/verifySse").openConnection() as HttpURLConnection
                post.requestMethod = "POST"
                post.doOutput = true
                post.outputStream.use { it.write("""{"employeeId": "GFT1002"}""".toByteArray()) }
                // Each post must be accepted with 201.
                assertEquals(201, post.responseCode)
                driver.settle(500)
                if (result != null) break
            }
            // Success is reported with an empty message.
            assertEquals("", result)
        } finally {
            reader.stop()
        }
    }
}
