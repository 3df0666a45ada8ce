package com.rennero.sellquick.gridjobs

import com.rennero.sellquick.modals.ProductInfoDialogActivity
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
 * On a pharmacy store: a long press on a tile opens the product's info whose Add to cart adds it; the
 * search bar narrows the grid to the matches and a match tapped is a cart line; a barcode typed into the
 * search bar in barcode mode (the keyboard-wedge scanner) adds the SKU that carries it, and a scan matching
 * several products lists them (ProductsListFragment) for the one to add; the generic search lists the
 * products of the generic names picked.
 */
@RunWith(RobolectricTestRunner::class)
class FindProductsJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun infoSearchAndBarcodeAddTheProductFound() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        animationsOff()
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile, "Pharmacy")

            driver.tapTile("Toned Milk 500ml", long = true)
            assertEquals(ProductInfoDialogActivity::class.java, driver.top!!.javaClass)
            assertTrue(driver.texts().contains("MILK"))
            driver.click("Add to cart")
            driver.openSession("500")
            assertEquals(listOf(Triple("Toned Milk 500ml", "1", 28.0)), driver.cartLines())

            driver.search("tea", submit = false)
            assertTrue(driver.texts().contains("Green Tea 25 bags"))
            assertFalse(driver.texts().contains("Filter Coffee 200g"))
            driver.tapTile("Green Tea 25 bags")

            driver.search("", submit = false)
            driver.click("menu_bar_code_scan")
            // an item's own barcode, keyed in as a scanner sends it, adds the item; an unknown code adds nothing
            driver.keys("8901000000030")
            driver.keys("8901000009999")
            driver.search("8901000000012", submit = true)
            // a scan that matches two products by name lists them to pick from
            driver.search("Co", submit = true)
            assertTrue(driver.texts().containsAll(listOf("Chocolate Cookies 150g ", "Filter Coffee 200g ")))
            driver.pickRow("Chocolate Cookies 150g")

            assertEquals(listOf(Triple("Toned Milk 500ml", "1", 28.0), Triple("Green Tea 25 bags", "1", 95.0),
                    Triple("Salted Chips 100g", "1", 20.0), Triple("Filter Coffee 200g", "2", 118.0),
                    Triple("Chocolate Cookies 150g", "1", 45.0)), driver.cartLines())

            // the pharmacy's generic search lists the products of the generic names picked
            driver.click("More options")
            driver.click("Generic Search")
            assertTrue(driver.texts().containsAll(listOf("Paracetamol", "Cetirizine")))
            driver.click("Paracetamol")
            driver.click("done")
            driver.click("Fever Relief 500mg")
            assertEquals(Triple("Fever Relief 500mg", "1", 30.0), driver.cartLines().last())
        } finally {
            server.stop()
        }
    }
}
