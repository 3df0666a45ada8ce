package com.rennero.sellquick.cartjobs

import com.rennero.sellquick.start.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J9: the cart totals of an inclusive and an exclusive GST product, then a bill discount. */
@RunWith(RobolectricTestRunner::class)
class J9CartTotalsTest {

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
            println("J9 coffee tax=${coffee.tax} amt=${coffee.lineItemAmount} butter tax=${butter.tax} amt=${butter.lineItemAmount} total=${cart.totalAmount} roundOff=${cart.roundOffAmount}")
            assertEquals(5.72, coffee.tax, 0.001) // CGST 2.86 + SGST 2.86, each rounded
            assertEquals(36.0, butter.tax, 0.001)
            assertEquals(41.72, cart.getTotalTaxAmount(), 0.001)
            assertEquals(356.0, cart.totalAmount, 0.001)

            // 10 % off the bill: taken from each line's rate (12.00 + 20.00), the tax stays as computed
            sales.shoppingCartFragment.setCartBillDiscountPercentage(10.0)
            println("J9 discounted total=${cart.totalAmount} roundOff=${cart.roundOffAmount} billDisc=${cart.totalBillDiscountAmount} tax=${cart.getTotalTaxAmount()}")
            assertEquals(32.0, cart.totalBillDiscountAmount, 0.001)
            assertEquals(324.0, cart.totalAmount, 0.001)
            driver.click("cart_view")
            assertTrue(driver.texts().toString(), driver.texts().contains("₹324.00"))
        } finally {
            server.stop()
        }
    }
}
