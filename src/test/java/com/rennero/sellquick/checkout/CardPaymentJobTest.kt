package com.rennero.sellquick.checkout

import com.google.gson.JsonParser
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.BuildConfig
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payapp.PaymentAppService
import java.io.File

/**
 * J12, card: the store's card payment (type CREDIT CARD, the name the checkout maps to the payment app's
 * card request) is served by the payment app (vendor record as the sync brings it); a product paid by card
 * at the checkout goes through PayConnect to that app, and the sale is kept and posted with the card
 * payment carrying the app's approval code and card number.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The card payment names the payment app as its vendor. */
    private fun installPaymentApp() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val card = realm.where(Payment::class.java).equalTo("name", "Card").findFirst()!!
            card.type = "CREDIT CARD"
            card.vendorCode = 7
            realm.copyToRealmOrUpdate(card)
            val group = realm.where(PaymentGroup::class.java).equalTo("name", "CARD").findFirst()!!
            group.name = "CREDIT CARD"
            realm.copyToRealmOrUpdate(group)
            val vendor = PaymentVendor()
            vendor.id = 7
            vendor.name = "Payment app"
            vendor.status = "Active"
            vendor.packageName = BuildConfig.APPLICATION_ID
            vendor.intentFilterAction = PaymentAppService.ACTION
            realm.copyToRealmOrUpdate(vendor)
        }
    }

    @Test
    fun cardPaymentCarriesThePaymentAppsApproval() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            installPaymentApp()

            driver.tapTile("Green Tea 25 bags")
            driver.type("session_dialog_amount", "500")
            driver.click("session_dialog_ok")
            driver.bottomBar(R.id.cart_view)
            driver.click("shopping_cart_actions_pay_and_checkout")
            driver.tap("Card")
            driver.click("checkout_cart_pay_button")
            driver.settle(5000)

            val app = AppContext.instance(RuntimeEnvironment.getApplication())
            val sale = app.salesRepository().findAllSales().single()
            val payment = sale.payments.single()
            assertEquals(95.0, payment.amount, 0.001)
            assertEquals("CREDIT CARD", payment.type)
            assertEquals("000001", payment.approvalCode)
            assertEquals("XXXXXXXXXXXX0001", payment.txnId)
            val posted = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables")
                    .getAsJsonArray("sales").single().asJsonObject
            assertEquals(sale.invoiceNo, posted["invoiceNo"].asLong)
            val postedPayment = posted.getAsJsonArray("payments").single().asJsonObject
            assertEquals("CREDIT CARD", postedPayment["type"].asString)
            assertEquals("000001", postedPayment["approvalCode"].asString)
            assertEquals("XXXXXXXXXXXX0001", postedPayment["txnId"].asString)
        } finally {
            server.stop()
        }
    }
}
