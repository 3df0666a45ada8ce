package com.rennero.sellquick.checkout

import com.google.gson.JsonParser
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.gridjobs.tapTile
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
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Two products tapped on the sales screen are paid in cash at the checkout, the amount given typed on
 * the tender keypad; the sale is kept in Realm once with its payment, the amount given and the change,
 * posted to the server once with its lines and invoice number, the cart is empty again and the invoice
 * sequence has moved on.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cashCheckoutWithChangeSavesAndPostsTheSaleOnce() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val app = AppContext.instance(RuntimeEnvironment.getApplication())
            val invoiceBefore = app.appSettings().getInvoiceNo()

            driver.tapTile("Green Tea 25 bags")
            driver.type("session_dialog_amount", "500")
            driver.click("session_dialog_ok")
            driver.tapTile("Salted Chips 100g")
            driver.bottomBar(R.id.cart_view)
            driver.click("pay")
            driver.click("Cash")
            // keys typed after the shown ₹0.00 shift in from the right: 2, 00, 00 is ₹200.00
            listOf("value2", "value00", "value00").forEach { driver.click(it) }
            assertTrue(driver.texts().contains("[checkout_cart_tendered_amount: ₹200.00]"))
            driver.click("checkout_cart_pay_button")
            driver.settle(5000)

            val sale = app.salesRepository().findAllSales().single()
            assertEquals(115.0, sale.totalAmount, 0.001)
            assertEquals(200.0, sale.paymentAmount, 0.001)
            assertEquals(85.0, sale.balanceGiven, 0.001)
            assertEquals("CASH", sale.payments.single().type.uppercase())
            assertTrue(app.appSettings().getInvoiceNo() > invoiceBefore)
            val posted = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables")
                    .getAsJsonArray("sales").single().asJsonObject
            assertEquals(sale.invoiceNo, posted["invoiceNo"].asLong)
            assertEquals(listOf("Green Tea 25 bags", "Salted Chips 100g"), posted.getAsJsonArray("products").map { it.asJsonObject["name"].asString })
            // each post of a sale is reported to analytics as a checkout
            assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith(FirebaseAnalytics.Event.BEGIN_CHECKOUT) })
            assertTrue(driver.activities.filterIsInstance<SalesActivity>().single().shoppingCartFragment.isEmptyCart())
        } finally {
            server.stop()
        }
    }
}
