package com.rennero.sellquick.settingsjobs

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.cartjobs.tapTile
import com.rennero.sellquick.digimart.OtpVerificationFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import com.rennero.sellquick.tenderlibrary.CheckoutCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.backend.BackendServer
import java.io.File

/**
 * J18: a credit sale of a customer in self-checkout mode is verified with the OTP the customer OTP
 * service sends to the customer's mobile; a wrong OTP is refused with the service's message.
 */
@RunWith(RobolectricTestRunner::class)
class OtpVerificationTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun creditSaleInSelfCheckoutIsVerifiedWithTheCustomersOtp() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        // the OTP service's address is in res/raw/environment (otp.service.url)
        val otpFile = File(folder.root, "otp.json")
        val otpService = BackendServer(otpFile.path)
        otpService.start(8080)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            driver.tapTile("Filter Coffee 200g")
            sales.shoppingCartFragment.customerViewModel = CustomerViewModel().apply {
                name = "Asha"
                mobile = "9840012345"
            }
            driver.click("Checkout")
            val checkout = driver.top as CheckoutCartActivity

            Kiosk.init().kioskMode(true)
            AppContext.instance(sales).appSettings().setBooleanPreference("fingerprint_verification", true)
            val results = ArrayList<String>()
            // as the tender's completion handler asks for a credit payment
            sales.performDigimartValidation(checkout, true, object : CompletionHandler<String>() {
                override fun onSuccess(message: String?) {
                    results.add("verified")
                }

                override fun onFailure(throwable: Throwable) {
                    results.add("refused: " + throwable.message)
                }
            })
            driver.settle()
            val dialog = checkout.fragmentManager.fragments.filterIsInstance<OtpVerificationFragment>().single()
            val otp = JsonParser.parseString(otpFile.readText()).asJsonObject
                    .getAsJsonObject("customerOtps")["9840012345"].asString

            dialog.view.findViewById<EditText>(R.id.enter_otp_button).setText(if (otp == "0000") "1111" else "0000")
            dialog.view.findViewById<View>(R.id.verify_otp_button).performClick()
            driver.settle()
            assertEquals(listOf("refused: Invalid OTP"), results)

            dialog.view.findViewById<EditText>(R.id.enter_otp_button).setText(otp)
            dialog.view.findViewById<View>(R.id.verify_otp_button).performClick()
            driver.settle()
            assertEquals(listOf("refused: Invalid OTP", "verified"), results)
            assertFalse(dialog.isAdded)
        } finally {
            otpService.stop()
            server.stop()
        }
    }
}
