package com.rennero.sellquick.gridjobs

import androidx.appcompat.widget.SearchView
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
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
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * On a pharmacy store: from the cart the customer line opens the customer selection; a synced customer
 * found by name is the cart's customer, and a customer quick-added there (doctor, name and mobile, Save, Done)
 * replaces it with their doctor. The cart's menu gives the bill its salesman, delivery details, order type and
 * shipping address, and the sale keeps the salesman and delivery.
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
            signUpDemoStore(driver, dataFile, "Pharmacy")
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
            // a pharmacy's new customer takes a doctor; the form keeps its title and Save after the pick
            driver.click("default_doctor_spinner")
            driver.click("Dr. Meena Rao")
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Add New Customer", "<Save>")))
            driver.type("customer_name", "Asha Devi")
            driver.type("customer_mobile", "9876512345")
            driver.click("customer_save")
            driver.click("customer_done")

            assertEquals(SalesActivity::class.java, driver.top!!.javaClass)
            val customer = driver.sales.shoppingCartFragment.customerViewModel!!
            assertEquals("Asha Devi" to "9876512345", customer.name to customer.mobile)
            assertEquals("Dr. Meena Rao", driver.sales.shoppingCartFragment.doctorViewModel!!.name)
            assertTrue(driver.texts().contains("<Asha Devi, Dr. Meena Rao>"))

            // the cart's menu: the bill's salesman, delivery details, order type and shipping address
            driver.click("products_view")
            driver.tapTile("Green Tea 25 bags")
            driver.openSession("500")
            driver.click("cart_view")
            driver.click("Select Salesman")
            driver.click("Arun Sales")
            driver.click("Delivery details")
            // Done at once keeps the date shown (today) on the cart
            driver.click("Done")
            assertEquals(SimpleDateFormat("yyyy-MM-dd 00:00:00").format(Date()), driver.sales.shoppingCartFragment.cart.deliveryDate)
            driver.click("Delivery details")
            // the date and time picked in the pickers over the delivery details are kept there until Done
            driver.click("delivery_date")
            driver.click("OK")
            driver.click("delivery_time")
            driver.click("OK")
            driver.click("Done")
            driver.click("Order type")
            driver.click("phone_order")
            driver.click("done")
            driver.click("Shipping address")
            driver.click("Empty add address")
            driver.type("customer_name", "Ravi")
            driver.type("customer_address1", "4 Lake View")
            driver.click("Done")
            assertEquals("phone", driver.sales.shoppingCartFragment.cart.orderType)
            assertTrue(driver.texts().toString(), driver.texts().contains("<Asha Devi, Dr. Meena Rao, Arun Sales, 4 Lake View, Home Delivery>"))

            // the sale keeps its salesman and delivery
            driver.click("shopping_cart_actions_pay_and_checkout")
            driver.click("Cash")
            driver.click("checkout_cart_pay_button")
            driver.settle(5000)
            val sale = AppContext.instance(RuntimeEnvironment.getApplication()).salesRepository().findAllSales().single()
            assertEquals(listOf(true, 1L, 11L), listOf(sale.isDeliveryBill, sale.deliveryType, sale.repCode))
        } finally {
            server.stop()
        }
    }
}
