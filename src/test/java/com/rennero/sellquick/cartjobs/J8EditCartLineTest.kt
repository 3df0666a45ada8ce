package com.rennero.sellquick.cartjobs

import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J8: a cart line tapped on the signed-in sales screen opens ItemActionsActivity; quantity and rate edited there change the line and the total. */
@RunWith(RobolectricTestRunner::class)
class J8EditCartLineTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun editedQuantityAndRateChangeTheLineAndTotal() {
        val driver = ScreenDriver()
        val (server, sales) = driver.signedIn(File(folder.root, "backend.json"))
        try {
            driver.addToCart(sales, 101)
            driver.click("cart_view")
            assertEquals(ItemActionsActivity::class.java, driver.click("Filter Coffee 200g").javaClass)

            driver.type("quantity_edit_text", "3")
            driver.type("price", "110")
            driver.click("Done")

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertEquals(listOf(Triple("Filter Coffee 200g", 3.0, 110.0)), lines(sales))
            assertEquals(330.0, sales.shoppingCartFragment.cart.totalAmount, 0.001)
            assertTrue(driver.texts().toString(), driver.texts().contains("₹330.00"))
        } finally {
            server.stop()
        }
    }
}
