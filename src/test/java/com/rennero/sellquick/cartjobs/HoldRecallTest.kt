/*
 * Runs hold and recall end to end on the signed-in sales screen, against the test backend that
 * signedIn starts. Two products go in the cart, Hold moves them into the shopping-cart repository,
 * and the held-cart list brings them back. A restart then reloads the open cart, and Clear empties
 * it. Each stage is checked against both the cart fragment's items and the rows the cart list
 * shows, through cartRows.
 */
package com.rennero.sellquick.cartjobs

import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.modals.HeldCartActivity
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

/** A cart held, recalled from the held-cart list with the same lines, kept over a restart and cleared. */
@RunWith(RobolectricTestRunner::class)
class HoldRecallTest {

    /**
     * Each run gets a fresh folder for the backend's data file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun heldCartComesBackAndSurvivesRestartThenClears() {
        val driver = ScreenDriver()
        val (server, sales) = driver.signedIn(File(folder.root, "backend.json"))
        try {
            driver.addToCart(sales, 101)
            driver.addToCart(sales, 203)
            // The (name, quantity, rate) snapshot is compared after the recall and again after the
            // restart.
            val before = lines(sales)
            val repository = AppContext.instance(sales).shoppingCartRepository()

            driver.click("cart_view")
            driver.click("Hold")
            assertTrue(sales.shoppingCartFragment.items.isEmpty())
            assertEquals(0, cartRows(driver))
            assertEquals(1, repository.numberOfHeldCarts())
            // The held cart is counted as held, not as pending.
            assertFalse(repository.hasPendingCarts())

            sales.showHeldCartsMenu()
            // settle returns the activity on top, which here has to be the held-cart list.
            val held = driver.settle()
            assertEquals(HeldCartActivity::class.java, held.javaClass)
            // The row's texts carry trailing spaces, so "2 " is the line count and "₹356.00 " the
            // cart total exactly as shown.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Today", "2 ", "₹356.00 ")))
            val list = driver.views().filterIsInstance<ListView>().first()
            // Tapping the first row recalls the cart; the held count then drops to 0, so a
            // recalled cart leaves the held list.
            list.performItemClick(list.getChildAt(0), 0, 0)
            driver.settle()
            assertEquals(before, lines(sales))
            assertEquals(2, cartRows(driver))
            assertEquals(0, repository.numberOfHeldCarts())

            // the app is closed with the cart open and started again
            driver.restart()
            // The longer settle gives the restarted app time to start and reload the open cart.
            driver.settle(5000)
            // After the restart exactly one sales screen exists, and it holds the same lines as
            // before.
            val again = driver.activities.filterIsInstance<SalesActivity>().single()
            assertEquals(before, lines(again))

            driver.click("cart_view")
            driver.click("shopping_cart_actions_clear_cart")
            assertTrue(again.shoppingCartFragment.items.isEmpty())
            assertEquals(0, cartRows(driver))
            // The repository also keeps no pending cart once the cart is cleared.
            assertFalse(AppContext.instance(again).shoppingCartRepository().hasPendingCarts())
        } finally {
            server.stop()
        }
    }
}

/** The lines the cart list shows. */
private fun cartRows(driver: ScreenDriver): Int {
    // Settles first so the list has laid out. childCount counts only attached rows, so it matches
    // the number of lines only while all of them fit on screen.
    val sales = driver.settle() as SalesActivity
    return sales.findViewById<RecyclerView>(R.id.shopping_cart_list).childCount
}
