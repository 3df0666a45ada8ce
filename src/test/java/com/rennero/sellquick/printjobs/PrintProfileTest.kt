/*
 * Drives the app through a full cash sale and then into the point-of-sale print profile settings,
 * checking that the preview is drawn at the width of whichever profile is in force. A backend
 * server keeps its data in a temporary file, a demo store is signed up, and one product is put in
 * the cart. The sale is tendered by calling tenderComplete directly with the map the checkout
 * screen would pass. The preview is checked by decoding the base64 image URL the product holder
 * keeps and matching it against what the profile screen's web view last loaded. The test runs with
 * the two shadow classes named in Config.
 */
package com.rennero.sellquick.printjobs

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.example.printtoollibrary.printDesigner.PrintDesignController
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.modals.PosPrintProfileFragment
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.settingsjobs.pickFromDrawer
import com.rennero.sellquick.settingsjobs.settingRow
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.utils.ProductHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * After a sale, the settings' Pos Print Profile previews the sale drawn with the synced sale
 * profile; another profile chosen there is kept and the preview is drawn with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RenderingWebView::class, DrawingPdfDocument::class])
class PrintProfileTest {

    /**
     * A new temporary folder is made for each test and holds the backend's data file, so every run
     * starts with no kept data.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** Width in pixels of the preview image the profile screen's web view shows. */
    private fun previewWidth(screen: View): Int {
        // The assertion below ties the checked image to what the screen actually loaded; if the
        // web view had shown another URL, the width read from the holder's URL would prove
        // nothing.
        val url = ProductHolder.instance().getPrintPreviewImageUrl()
        val web = screen.findViewById<android.webkit.WebView>(R.id.profile_web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Only the payload after "base64," is decoded, first to bytes and then to a bitmap; its
        // width is the one thing that differs between the two profiles checked below.
        val bytes = Base64.decode(url.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width
    }

    @Test
    fun theSaleIsPreviewedWithTheChosenProfile() {
        val dataFile = File(folder.root, "backend.json")
        val server = startBackend(dataFile.path)
        try {
            val driver = ScreenDriver()
            driver.launch()
            signUpDemoStore(driver, dataFile)
            val sales = driver.top as SalesActivity
            val appContext = AppContext.instance(sales)

            // A cash sale, as the checkout screen hands the tender back
            val product = appContext.productsRepository().findItemById(101, false)!!
            // Puts quantity 1.0 of product 101 in the sales screen's cart, and its total is then
            // read back for the tender.
            ProductSKUActivity.sendProductSKUToCart(product, 0, null, appContext, 1.0, false)
            val total = sales.shoppingCartFragment.cart.totalAmount
            // Payment type 1 of type CASH pays exactly the cart total, so the tender map leaves
            // nothing due; the handler ignores both outcomes, and the test waits with settle
            // instead.
            val cash = PaymentType().apply { id = 1; name = "Cash"; type = "CASH" }
            val tender = hashMapOf<String, Any>("totalAmount" to total,
                "completedPayments" to hashMapOf(PaymentWrapper(cash, total, 0.0, total, null) to ""),
                "allVendorPaymentsSuccessful" to true, "paymentGroupId" to 1L, "Denominations" to ArrayList<Any>(),
                "ServiceCharge" to 0.0, "invoiceNumber" to 1L, "orderNumber" to 0L, "isDueBill" to false)
            sales.tenderComplete(tender, object : CompletionHandler<String>() {
                override fun onSuccess(data: String) {}
                override fun onFailure(t: Throwable) {}
            }, sales)
            // Gives the sale's follow-up work up to 3000 in the driver's own unit before the
            // settings drawer is opened.
            driver.settle(3000)

            driver.pickFromDrawer(R.id.settings)
            driver.click("Pos Print Profile")
            driver.settingRow(sales.getString(R.string.pos_print)).performClick()
            driver.settle()
            // single() fails the test unless exactly one print profile fragment is attached.
            val screen = sales.supportFragmentManager.fragments.filterIsInstance<PosPrintProfileFragment>().single().requireView()
            val mmToPixel = PrintDesignController.mmToPixelConvertorValue
            assertEquals("Sellquick_def_3inch_gst", screen.findViewById<TextView>(R.id.profile_name).text.toString())
            // The synced profile must produce a preview 72 mm wide: 72 times the design
            // controller's mm-to-pixel factor, truncated by toInt, must equal the decoded bitmap's
            // width.
            assertEquals((72 * mmToPixel).toInt(), previewWidth(screen))

            driver.click("change_template")
            driver.settle()
            driver.click("Sellquick_def_2inch")
            driver.click("done_profile_select")
            driver.settle()
            // The pick is checked in the stored app settings and on screen, and the preview must
            // then have been redrawn at 48 mm width.
            assertEquals("Sellquick_def_2inch", appContext.appSettings().getSalePrintProfile())
            assertEquals("Sellquick_def_2inch", screen.findViewById<TextView>(R.id.profile_name).text.toString())
            assertEquals((48 * mmToPixel).toInt(), previewWidth(screen))

            // The sale's amount in words, as the designed print writes it
            assertEquals("One Hundred and Twenty Rupees Only", appContext.salesPrintHelper().printToolData(ReprintFragment.SALES).amountInWords)
        } finally {
            // The server is stopped in finally so it is released even when an assertion fails.
            server.stop()
        }
    }
}
