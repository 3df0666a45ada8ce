package com.rennero.sellquick.cartjobs

import android.widget.EditText
import com.rennero.sellquick.R
import com.rennero.sellquick.modals.SplitUpActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.tenderlibrary.CheckoutCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The cart totals of an inclusive and an exclusive GST product; from the cart's menu the tax split-up
 * lists each rate, a bill discount lowers the net amount and a price level reprices its lines; an item
 * offer is applied when the cart goes to checkout.
 */
@RunWith(RobolectricTestRunner::class)
class CartTotalsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun inclusiveAndExclusiveTaxMakeTheNetTotal() {
        val driver = ScreenDriver()
        val (server, sales) = driver.signedIn(File(folder.root, "backend.json"))
        try {
            driver.addToCart(sales, 101) // 120.00 with 5 % GST inside
            driver.addToCart(sales, 203) // 200.00 with 18 % GST on top

            val cart = sales.shoppingCartFragment.cart
            val coffee = cart.values.first { it.productSku.productId == 101L }.productSku
            val butter = cart.values.first { it.productSku.productId == 203L }.productSku
            assertEquals(5.72, coffee.tax, 0.001) // CGST 2.86 + SGST 2.86, each rounded
            assertEquals(36.0, butter.tax, 0.001)
            assertEquals(41.72, cart.getTotalTaxAmount(), 0.001)
            assertEquals(356.0, cart.totalAmount, 0.001)

            // each rate of a tax type keeps its own amount
            driver.click("cart_view")
            assertEquals(SplitUpActivity::class.java, driver.click("Split up").javaClass)
            val splitUp = driver.texts().drop(1).chunked(2).associate { it[0] to it[1] }
            assertEquals(mapOf("cgst-2.5" to "₹2.86", "sgst-2.5" to "₹2.86", "cgst-9.0" to "₹18.00", "sgst-9.0" to "₹18.00"), splitUp)
            driver.back()

            // 10 % off the bill: taken from each line's rate (12.00 + 20.00), the tax stays as computed
            driver.click("Bill discount")
            driver.type("billDiscountField", "5")
            // 10 typed over the selected 5 replaces it
            driver.top!!.findViewById<EditText>(R.id.billDiscountField).text.replace(0, 1, "10")
            driver.click("Done")
            assertEquals(32.0, cart.totalBillDiscountAmount, 0.001)
            assertEquals(324.0, cart.totalAmount, 0.001)
            assertTrue(driver.texts().toString(), driver.texts().contains("₹324.00"))

            // the Wholesale level prices the butter at 180.00
            driver.click("Price level")
            driver.click("Wholesale")
            assertEquals(302.0, cart.totalAmount, 0.001)
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("₹180.00", "₹302.00")))

            // the seed's offer takes 10 % off two cookies when the cart goes to checkout
            driver.addToCart(sales, 202)
            driver.addToCart(sales, 202)
            assertEquals(CheckoutCartActivity::class.java, driver.click("shopping_cart_actions_pay_and_checkout").javaClass)
            assertEquals(10.0, cart.values.single { it.productSku.productId == 202L }.productSku.itemDiscountPercentage, 0.001)
        } finally {
            server.stop()
        }
    }
}
