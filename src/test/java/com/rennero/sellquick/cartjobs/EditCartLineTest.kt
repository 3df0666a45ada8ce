package com.rennero.sellquick.cartjobs

import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A cart line tapped on the signed-in sales screen opens ItemActionsActivity; quantity and rate edited there
 * change the line and the total, its meter, remarks and free quantity fields follow their settings, and a packing
 * picked there reprices the line.
 */
@RunWith(RobolectricTestRunner::class)
class EditCartLineTest {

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

            // the settings: meters off (no meter field), remarks on (kept with the line), free quantity on (the line costs nothing)
            driver.click("Filter Coffee 200g")
            assertFalse(driver.texts().toString(), driver.texts().any { it.startsWith("[Meter edit text") })
            driver.type("item_remarks_text", "gift wrap")
            driver.click("Done")
            assertEquals("gift wrap", sales.shoppingCartFragment.items.single().productSku.itemRemarks)
            driver.click("Filter Coffee 200g")
            driver.click("Free Qty Switch")
            driver.click("Yes")
            assertEquals(0.0, sales.shoppingCartFragment.cart.totalAmount, 0.001)

            // a packing of 12 prices the chips line at 12 x 20.00
            driver.addToCart(sales, 201)
            driver.click("Salted Chips 100g")
            driver.click("Display Conversion Modal")
            driver.click("Box of 12")
            driver.click("Done")
            assertTrue(driver.texts().toString(), driver.texts().contains("₹240.00"))
        } finally {
            server.stop()
        }
    }
}
