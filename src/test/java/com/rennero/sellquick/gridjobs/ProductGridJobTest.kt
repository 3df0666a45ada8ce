package com.rennero.sellquick.gridjobs

import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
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
 * On the signed-in sales screen a category tab shows its products, a tapped single-SKU tile is a cart
 * line at its price (the first one after the opening cash of the day's session), and a product with two
 * SKUs opens the SKU picker whose choice lands in the cart at that SKU's price, a matrix product's combination
 * picked lands there too, and the FAVORITES tab shows its slots.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGridJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun tabsSwitchTilesAndTappedProductsLandInTheCart() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        animationsOff()
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)

            driver.click("Snacks")
            assertTrue(driver.texts().contains("Salted Chips 100g"))
            assertFalse(driver.texts().contains("Green Tea 25 bags"))

            driver.tapTile("Salted Chips 100g")
            driver.openSession("500")
            assertEquals(listOf(Triple("Salted Chips 100g", "1", 20.0)), driver.cartLines())

            driver.click("Beverages")
            driver.tapTile("Filter Coffee 200g")
            assertEquals(ProductSKUActivity::class.java, driver.top!!.javaClass)
            driver.pickRow("118")

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertEquals(listOf(Triple("Salted Chips 100g", "1", 20.0), Triple("Filter Coffee 200g", "2", 118.0)), driver.cartLines())
            assertEquals(138.0, driver.sales.shoppingCartFragment.cart.totalAmount, 0.001)

            // a matrix product opens its combinations: the one picked lands in the cart
            driver.click("Apparel")
            driver.tapTile("Cotton T-Shirt")
            driver.click("Red")
            driver.pickRow("300.0")
            assertEquals(Triple("Cotton T-Shirt", "1", 300.0), driver.cartLines().last())

            // the FAVORITES tab shows the empty slots the app makes when the server has none
            driver.click("FAVORITES")
            assertFalse(driver.texts().contains("No items found"))
            assertTrue(driver.sales.productCollectionFragment.productGridAdapter.items!!.let { it.isNotEmpty() && it.all { slot -> slot == null } })
            // a slot takes the product picked for it, and the tile's menu offers to replace or remove it
            driver.click("product_card")
            driver.click("Green Tea 25 bags")
            driver.click("overflow")
            assertTrue(driver.texts().containsAll(listOf("Replace", "Remove", "Item detail")))
        } finally {
            server.stop()
        }
    }
}
