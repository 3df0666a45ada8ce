package com.rennero.sellquick.printjobs

import android.util.Base64
import com.google.gson.JsonParser
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.mappers.PaymentMapper
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.settingsjobs.flipSetting
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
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
 * With the printer and its drawer chosen in the settings, a cash sale of the signed-up demo store to a
 * customer with an e-mail is printed as the print settings say (the designed print of the sale profile) on
 * the printer stand-in, opens the drawer and is mailed; the bill mailed
 * from the transactions screen goes through the bill template to SalesBill.pdf, reaches the server's mail
 * endpoint with its number and is printed after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RenderingWebView::class, DrawingPdfDocument::class, ClosingParcelFileDescriptor::class])
class PrintBillTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The mails the server took: to whom, and the text of the attached PDF. */
    private fun mails(dataFile: File) =
        JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonObject("tables").getAsJsonArray("triggerMails")?.map {
            it.asJsonObject["toMailIds"].asString to String(Base64.decode(it.asJsonObject["attachmentContent"].asString, Base64.DEFAULT))
        } ?: emptyList()

    @Test
    fun aPaidSaleIsPrintedOpensTheDrawerAndItsBillIsMailed() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            resetDevices()
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)
            // The printer and its drawer chosen in the settings
            driver.pickFromDrawer(R.id.settings)
            driver.click("Printers")
            driver.click("Select printer")
            driver.click("Device Printer")
            driver.flipSetting("Enable printer")
            driver.flipSetting(sales.getString(R.string.enable_cash_drawer_title))
            driver.pickFromDrawer(R.id.nav_sales)

            // A product in the cart for Ravi Kumar, paid in the synced cash tender as the checkout screen hands it back
            val product = appContext.productsRepository().findItemById(101, false)!!
            ProductSKUActivity.sendProductSKUToCart(product, 0, null, appContext, 1.0, false)
            sales.shoppingCartFragment.customerViewModel = CustomerViewModel(appContext.customerController().customersRepository.findById(2)!!)
            val total = sales.shoppingCartFragment.cart.totalAmount
            val cash = PaymentMapper.from(appContext.paymentsRepository().findAll().first { it.name == "Cash" })
            val tender = hashMapOf<String, Any>("totalAmount" to total,
                "completedPayments" to hashMapOf(PaymentWrapper(cash, total, 0.0, total, null) to ""),
                "allVendorPaymentsSuccessful" to true, "paymentGroupId" to 1L, "Denominations" to ArrayList<Any>(),
                "ServiceCharge" to 0.0, "invoiceNumber" to 1L, "orderNumber" to 0L, "isDueBill" to false)
            var invoice = ""
            sales.tenderComplete(tender, object : CompletionHandler<String>() {
                override fun onSuccess(data: String) { invoice = data }
                override fun onFailure(t: Throwable) { invoice = "failed: $t" }
            }, sales)
            driver.settle(10000)
            assertEquals("1", invoice)
            assertEquals(1, PeripheralDeviceService.printCount)
            assertEquals(1, PeripheralDeviceService.drawerKicks)
            assertEquals("ravi@mail.example", mails(dataFile).single().first)
            assertTrue(mails(dataFile).single().second.startsWith("%PDF"))

            // Mailed again from the transactions screen: the bill template, its PDF, the mail, then the print
            appContext.reprintHelper().updateReprintData()
            val bills = appContext.reprintController().reprintRepository().findAllReprint()!![ReprintFragment.SALES] as List<ReprintModel>
            sales.reprintEmailComplete(bills.single(), ReprintFragment.SALES)
            driver.settle(15000)

            val (to, pdf) = mails(dataFile)[1]
            assertEquals("ravi@mail.example", to)
            assertTrue(pdf, pdf.contains(product.name!!) && pdf.contains("Cash"))
            assertEquals(2, PeripheralDeviceService.printCount)
            assertEquals(520, PeripheralDeviceService.lastPrintedBitmap!!.width)
        } finally {
            server.stop()
        }
    }
}
