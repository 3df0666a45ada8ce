/*
 * Drives the app end to end against a local backend whose tables are kept in a JSON file in a
 * temporary folder. It signs up a demo store and reaches the sales screen, then cuts the network
 * in Robolectric's connectivity shadow. While offline it runs a checkout through tenderComplete
 * with a tender map built by hand. The saved network info is then restored and doIncrementalSync
 * is called, and the server's file is polled for the sale by the cart's UUID. The server is
 * stopped in finally, so a failed assertion still shuts it down.
 */
package com.rennero.sellquick.syncjobs

import android.net.ConnectivityManager
import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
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

/**
 * Upload: with the device offline a cleared cart is audited and a cash sale is saved as the checkout
 * saves it; the next incremental sync posts the sale and the audit to the server and clears both.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineSalesUploadTest {

    /**
     * TemporaryFolder gives each run its own directory, so no backend file is shared between runs.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun offlineSaleAndAuditAreUploadedOnTheNextSync() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // The network info is kept before it is cleared, so the sync step can put the same
            // object back.
            val network = manager.activeNetworkInfo
            // With no active network info the app sees no connection, so the sale and the audit
            // have to stay local.
            shadowOf(manager).setActiveNetworkInfo(null)

            // Adding product 201 and then clearing the cart produces the one audit record checked
            // below; product 101 then makes up the cart that is paid.
            addToCart(sales, 201)
            sales.shoppingCartFragment.clearCart()
            addToCart(sales, 101)
            val cart = sales.shoppingCartFragment.cart
            // as the checkout does: startCheckout hands the payments to the tender screen, which pays it all in cash
            appContext.updatePaymentsBundleInTender(ArrayList(), ArrayList())
            // The `!!` fails the test at once if the payments repository holds no cash payment.
            val cash = appContext.tenderController().paymentsRepository().findCashPayment()!!
            val paid = hashMapOf(PaymentWrapper(cash, cart.totalAmount, 0.0, cart.totalAmount, null) to "")
            // invoiceNumber 7 comes back as the invoice string the completion handler receives,
            // which the assertion on answers checks.
            val tenders = hashMapOf<String, Any>("totalAmount" to cart.totalAmount, "completedPayments" to paid,
                    "Denominations" to ArrayList<Any>(), "allVendorPaymentsSuccessful" to true, "paymentGroupId" to 1L,
                    "invoiceNumber" to 7L, "orderNumber" to 0L, "ServiceCharge" to 0.0)
            // The cart's UUID is the clientUID used to find this sale among the server's sales.
            val clientUID = cart.cartUuid
            val answers = ArrayList<String>()
            // Both callbacks append to answers, so a failure shows up in the assertion as a
            // "failed: ..." entry rather than as a missing one.
            sales.tenderComplete(tenders, object : CompletionHandler<String>() {
                override fun onSuccess(invoice: String) { answers.add(invoice) }
                override fun onFailure(t: Throwable) { answers.add("failed: $t") }
            }, sales)
            driver.settle(1000)
            assertEquals(listOf("7"), answers)
            // These checks show the sale and the audit were kept locally while offline; the sync
            // must then empty both.
            assertTrue(appContext.unsyncedSalesRepository().hasUnsyncedSales())
            assertEquals(1, appContext.auditsRepository().findAll().size)

            shadowOf(manager).setActiveNetworkInfo(network)
            sales.doIncrementalSync()
            // Both repositories must be empty before the server's file is read.
            waitFor("uploaded") { appContext.unsyncedSalesRepository().getUnsyncedSales().isEmpty() && appContext.auditsRepository().findAll().isEmpty() }

            // A lambda, so each call re-reads and re-parses the file and sees what the server
            // wrote since the last poll.
            val kept = { JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables") }
            // The safe call and `== true` turn a missing sales array into "not yet", so waitFor
            // keeps polling instead of throwing.
            waitFor("sale kept on the server") { kept().getAsJsonArray("sales")?.any { it.asJsonObject["clientUID"].asString == clientUID } == true }
            // single fails if the sale was stored twice, and delta 0.0 demands exactly the cart
            // total.
            assertEquals(cart.totalAmount, kept().getAsJsonArray("sales").single { it.asJsonObject["clientUID"].asString == clientUID }.asJsonObject["totalAmount"].asDouble, 0.0)
            // Rules out a zero total, with which the amount check above would hold for an empty
            // sale too.
            assertTrue(cart.totalAmount > 0.0)
            waitFor("audit kept on the server") { kept().getAsJsonArray("clientAudits")?.size() == 1 }
        } finally {
            server.stop()
        }
    }
}
