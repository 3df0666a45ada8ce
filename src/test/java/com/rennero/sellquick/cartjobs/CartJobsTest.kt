package com.rennero.sellquick.cartjobs

import android.widget.ListView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.modals.HeldCartActivity
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.backend.BackendServer
import java.io.File

/**
 * J8, J9 and J11 on the signed-in sales screen of a demo store synced from the backend stand-in: a cart line edited
 * through ItemActionsActivity, the cart totals of an inclusive and an exclusive GST product, and a cart held,
 * recalled, kept over a restart and cleared.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private val driver = ScreenDriver()

    private fun signedIn(): SalesActivity {
        val dataFile = File(folder.root, "backend.json")
        server = startBackend(dataFile.path)
        driver.launch()
        signUpDemoStore(driver, dataFile)
        return driver.top as SalesActivity
    }

    @After
    fun stop() {
        if (::server.isInitialized) server.stop()
    }

    /** A synced product put in the cart as the sales screen hands a picked product to the cart. */
    private fun addToCart(sales: SalesActivity, productId: Long) {
        val appContext = AppContext.instance(sales)
        val sku = ProductSKU(appContext.productsRepository().findItemById(productId, false)!!, 0, appContext)
        sku.quantity = 1.0
        sales.shoppingCartFragment.itemAdded(sku, SearchDetail("", "", false), false)
        driver.settle()
    }

    private fun lines(sales: SalesActivity) =
            sales.shoppingCartFragment.items.map { Triple(it.productSku.name, it.quantity, it.productSku.editedPrice) }

    @Test
    fun j8EditCartLine() {
        val sales = signedIn()
        addToCart(sales, 101)
        driver.click("cart_view")
        assertEquals(ItemActionsActivity::class.java, driver.click("Filter Coffee 200g").javaClass)

        driver.type("quantity_edit_text", "3")
        driver.type("price", "110")
        driver.click("Done")

        assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
        assertEquals(listOf(Triple("Filter Coffee 200g", 3.0, 110.0)), lines(sales))
        val cart = sales.shoppingCartFragment.cart
        assertEquals(330.0, cart.totalAmount, 0.001)
        assertTrue(driver.texts().toString(), driver.texts().contains("₹330.00"))
    }

    @Test
    fun j9CartTotals() {
        val sales = signedIn()
        addToCart(sales, 101) // 120.00 with 5 % GST inside
        addToCart(sales, 203) // 200.00 with 18 % GST on top

        val cart = sales.shoppingCartFragment.cart
        val coffee = cart.values.first { it.productSku.productId == 101L }.productSku
        val butter = cart.values.first { it.productSku.productId == 203L }.productSku
        println("J9 coffee tax=${coffee.tax} amt=${coffee.lineItemAmount} butter tax=${butter.tax} amt=${butter.lineItemAmount} total=${cart.totalAmount} roundOff=${cart.roundOffAmount}")
        assertEquals(5.71, coffee.tax, 0.001)
        assertEquals(36.0, butter.tax, 0.001)
        assertEquals(41.71, cart.getTotalTaxAmount(), 0.001)
        assertEquals(356.0, cart.totalAmount, 0.001)

        sales.shoppingCartFragment.setCartBillDiscountPercentage(10.0)
        println("J9 discounted total=${cart.totalAmount} roundOff=${cart.roundOffAmount} billDisc=${cart.totalBillDiscountAmount}")
        assertTrue(cart.totalAmount < 356.0)
    }

    @Test
    fun j11HoldRecallRestoreAndClear() {
        val sales = signedIn()
        addToCart(sales, 101)
        addToCart(sales, 203)
        val before = lines(sales)
        val repository = AppContext.instance(sales).shoppingCartRepository()

        driver.click("cart_view")
        driver.click("Hold")
        assertTrue(sales.shoppingCartFragment.items.isEmpty())
        assertEquals(1, repository.numberOfHeldCarts())

        sales.showHeldCartsMenu()
        val held = driver.settle()
        assertEquals(HeldCartActivity::class.java, held.javaClass)
        val list = driver.views().filterIsInstance<ListView>().first()
        list.performItemClick(list.getChildAt(0), 0, 0)
        driver.settle()
        assertEquals(before, lines(sales))
        assertEquals(0, repository.numberOfHeldCarts())

        // the app is closed with the cart open and started again
        driver.restart()
        driver.settle(5000)
        val again = driver.activities.filterIsInstance<SalesActivity>().single()
        assertEquals(before, lines(again))

        driver.click("cart_view")
        driver.click("shopping_cart_actions_clear_cart")
        assertTrue(again.shoppingCartFragment.items.isEmpty())
    }
}
