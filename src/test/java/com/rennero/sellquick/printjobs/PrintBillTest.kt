package com.rennero.sellquick.printjobs

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import devices.PeripheralDeviceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * J13: a cash sale of the signed-up demo store printed from the transactions screen's reprint goes
 * through the bill template to a bitmap on the printer stand-in; the drawer kick reaches the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RenderingWebView::class])
class PrintBillTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPaidSaleIsPrintedAsItsRenderedBillAndTheDrawerOpens() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            resetDevices()
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)
            // The printer the settings screen saves
            AppPreferences.putString(sales, "printer_name", "Device Printer")
            AppPreferences.putBoolean(sales, "enable_printer", true)
            AppPreferences.putBoolean(sales, "enable_cash_drawer", true)
            appContext.updatePeripheralsBundle()

            // A product in the cart, paid in cash as the checkout screen hands the tender back
            val product = appContext.productsRepository().findItemById(101, false)!!
            ProductSKUActivity.sendProductSKUToCart(product, 0, null, appContext, 1.0, false)
            val total = sales.shoppingCartFragment.cart.totalAmount
            val cash = PaymentType().apply { id = 1; name = "Cash"; type = "CASH"; openCashDrawer = true }
            val tender = hashMapOf<String, Any>("totalAmount" to total,
                "completedPayments" to hashMapOf(PaymentWrapper(cash, total, 0.0, total, null) to ""),
                "allVendorPaymentsSuccessful" to true, "paymentGroupId" to 1L, "Denominations" to ArrayList<Any>(),
                "ServiceCharge" to 0.0, "invoiceNumber" to 1L, "orderNumber" to 0L, "isDueBill" to false)
            var invoice = ""
            sales.tenderComplete(tender, object : CompletionHandler<String>() {
                override fun onSuccess(data: String) { invoice = data }
                override fun onFailure(t: Throwable) { invoice = "failed: $t" }
            }, sales)
            driver.settle(3000)
            assertEquals("1", invoice)

            appContext.reprintHelper().updateReprintData()
            val bills = appContext.reprintController().reprintRepository().findAllReprint()!![ReprintFragment.SALES] as List<ReprintModel>
            sales.reprintComplete(bills.single(), ReprintFragment.SALES)
            driver.settle(10000)

            val html = File(sales.filesDir, "SalesBill.html").readText()
            assertTrue(html, html.contains(product.name!!))
            assertTrue(html, html.contains("Cash"))
            assertEquals(1, PeripheralDeviceService.printCount)
            assertEquals(520, PeripheralDeviceService.lastPrintedBitmap!!.width)

            sales.openCashDrawer()
            driver.settle(3000)
            assertEquals(1, PeripheralDeviceService.drawerKicks)
        } finally {
            server.stop()
        }
    }
}
