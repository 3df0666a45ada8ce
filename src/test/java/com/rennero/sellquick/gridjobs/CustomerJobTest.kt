package com.rennero.sellquick.gridjobs

import androidx.appcompat.widget.SearchView
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * J10: from the cart the customer line opens the customer selection; a synced customer found by name is
 * the cart's customer, and a customer quick-added there (name and mobile, Save, Done) replaces it.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun customerSearchedOrQuickAddedIsOnTheCart() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        animationsOff()
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            driver.click("cart_view")

            driver.click("shopping_cart_customer_name")
            assertEquals(CustomerActivity::class.java, driver.top!!.javaClass)
            driver.views().filterIsInstance<SearchView>().first().setQuery("Ravi", true)
            driver.settle()
            driver.pickRow("Ravi Kumar")

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            assertEquals(2L, driver.sales.shoppingCartFragment.customerViewModel!!.id)
            assertTrue(driver.texts().contains("<Ravi Kumar>"))

            driver.click("shopping_cart_customer_name")
            driver.click("add_new_customer")
            driver.type("customer_name", "Asha Devi")
            driver.type("customer_mobile", "9876512345")
            driver.click("customer_save")
            driver.click("customer_done")

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            val customer = driver.sales.shoppingCartFragment.customerViewModel!!
            assertEquals("Asha Devi" to "9876512345", customer.name to customer.mobile)
            assertTrue(driver.texts().contains("<Asha Devi>"))
        } finally {
            server.stop()
        }
    }
}
