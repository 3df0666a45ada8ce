/*
 * Pays two bills on the demo store, with card and wallet payments as the seed brings them. This
 * test starts the backend on a data file itself, launches the app and signs up, instead of using
 * signedIn. The first bill is split between cash and card on the tender keypad. The second is a
 * wallet bill, which is refused until a mobile number is typed. Both are checked in the sales
 * repository and then in the data file the backend writes, to show what was posted.
 */
package com.rennero.sellquick.checkout

import android.widget.TextView
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.gridjobs.tapTile
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Card and wallet: the demo store's card and wallet payments (as the seed brings them) are served by
 * the payment app through PayConnect. A bill split over cash and card, then a wallet bill (refused until a
 * mobile number is given) are kept and posted with the amounts paid, the app's approvals and their
 * invoice numbers.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cardAndWalletPaymentsCarryThePaymentAppsApproval() {
        // The backend writes what it receives into this file, which is parsed at the end to check
        // the posted sales.
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)

            // The first tap of the run asks for a session, opened here with 500 as opening cash.
            driver.tapTile("Green Tea 25 bags")
            driver.type("session_dialog_amount", "500")
            driver.click("session_dialog_ok")
            driver.bottomBar(R.id.cart_view)
            driver.click("pay")
            driver.click("Cash")
            // Keys shift in from the right, so 5, 0, 00 tenders ₹50.00 in cash, and 4, 5, 00 below
            // tenders ₹45.00 by card.
            listOf("value5", "value0", "value00").forEach { driver.click(it) }
            driver.click("Card")
            listOf("value4", "value5", "value00").forEach { driver.click(it) }
            driver.click("checkout_cart_pay_button")
            driver.settle(5000)

            val app = AppContext.instance(RuntimeEnvironment.getApplication())
            val split = app.salesRepository().findAllSales().single()
            // The two payments add up to the whole 95.00 bill, so no balance is given back.
            assertEquals(95.0, split.paymentAmount, 0.001)
            assertEquals(0.0, split.balanceGiven, 0.001)
            assertEquals(mapOf("CASH" to 50.0, "CREDIT CARD" to 45.0), split.payments.associate { it.type to it.amount })
            val card = split.payments.single { it.type == "CREDIT CARD" }
            // The card payment carries the approval code and transaction id recorded for it.
            assertEquals("000001", card.approvalCode)
            assertEquals("XXXXXXXXXXXX0001", card.txnId)

            // The session is already open, so this tap adds the product without the session
            // dialog.
            driver.tapTile("Green Tea 25 bags")
            driver.bottomBar(R.id.cart_view)
            driver.click("pay")
            driver.click("WALLET")
            driver.click("checkout_cart_pay_button")
            // Paying by wallet with no mobile number shows this toast and keeps the checkout open.
            assertEquals("Please enter the mobile Number", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text)
            // The number typed here becomes the wallet payment's txnId, as checked below.
            driver.type("barcode_value", "9876543210")
            driver.click("checkout_cart_pay_button")
            driver.settle(5000)

            val wallet = app.salesRepository().findAllSales().single { it.invoiceNo != split.invoiceNo }
            assertEquals(95.0, wallet.paymentAmount, 0.001)
            val walletPayment = wallet.payments.single()
            assertEquals("WALLET", walletPayment.type)
            assertEquals("9876543210", walletPayment.txnId)
            val posted = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables")
                    .getAsJsonArray("sales").map { it.asJsonObject }
            // The backend has both bills, in order and with consecutive invoice numbers.
            assertEquals(listOf(split.invoiceNo, split.invoiceNo + 1), posted.map { it["invoiceNo"].asLong })
            val postedCard = posted.first().getAsJsonArray("payments").map { it.asJsonObject }.single { it["type"].asString == "CREDIT CARD" }
            assertEquals("000001", postedCard["approvalCode"].asString)
        } finally {
            // The server is stopped even when an assertion fails, so it does not outlive the test.
            server.stop()
        }
    }
}
