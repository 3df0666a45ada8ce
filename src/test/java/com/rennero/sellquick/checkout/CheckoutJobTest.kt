package com.rennero.sellquick.checkout

import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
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
import java.io.File

/**
 * J12: a product tapped on the sales screen is paid in cash at the checkout; the sale is kept in Realm
 * with its payment, posted to the server with its lines and invoice number, the cart is empty again and
 * the invoice sequence has moved on.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cashCheckoutSavesPostsTheSaleAndClearsTheCart() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val app = AppContext.instance(RuntimeEnvironment.getApplication())
            val invoiceBefore = app.appSettings().getInvoiceNo()

            driver.sellForCash("Green Tea 25 bags")

            val sale = app.salesRepository().findAllSales().single()
            assertEquals(95.0, sale.totalAmount, 0.001)
            assertEquals("CASH", sale.payments.single().type.uppercase())
            assertTrue(app.appSettings().getInvoiceNo() > invoiceBefore)
            val posted = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables")
                    .getAsJsonArray("sales").single().asJsonObject
            assertEquals(sale.invoiceNo, posted["invoiceNo"].asLong)
            assertEquals("Green Tea 25 bags", posted.getAsJsonArray("products").single().asJsonObject["name"].asString)
            assertTrue(driver.activities.filterIsInstance<SalesActivity>().single().shoppingCartFragment.isEmptyCart())
        } finally {
            server.stop()
        }
    }
}
