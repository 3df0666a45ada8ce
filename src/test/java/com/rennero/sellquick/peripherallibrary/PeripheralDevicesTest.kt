/*
 * Sets up the singleton PeripheralController with one printer and one weighing scale, both served
 * from the app's own package. It then has Robolectric answer a bind to either device's service
 * intent with a PeripheralDeviceService binder, so the tests talk to that service in-process. The
 * tests cover reading a weight through WeightReader, and a read that fails with no bound scale.
 * They also cover PrintGenerator rendering the bill template to a file, the printer and drawer
 * receiving a print, and the bill markup being flattened to printer text. PeripheralDeviceService
 * keeps its results in static fields, which setUp clears before each test.
 */
package com.rennero.sellquick.peripherallibrary

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.webkit.WebView
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.peripherallibrary.models.Printer
import com.rennero.sellquick.peripherallibrary.models.WeighingScale
import devices.PeripheralDeviceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The application the peripheral library reports to (the app's own one implements the same interface). */
class PeripheralTestApp : Application(), PeripheralLibInterface {
    /**
     * Holds one "status:response" entry per printStatus call and drops the printer code, so a
     * print's outcome can be compared as a list of plain strings.
     */
    val printStatuses = ArrayList<String>()
    override fun printStatus(status: Boolean, response: String?, printerCode: Int) {
        printStatuses.add("$status:$response")
    }
    /**
     * The other callbacks do nothing, so only print statuses are observed.
     */
    override fun updateCartFooter() {}
    override fun showSpinner(title: String?, message: String?, printingText: String?, printFailureAlert: String?) {}
    override fun triggerMail(map: MutableMap<String, Any>?) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PeripheralTestApp::class)
class PeripheralDevicesTest {

    private val app = RuntimeEnvironment.getApplication() as PeripheralTestApp
    /**
     * The same controller instance is shared across tests, which is why setUp feeds it fresh data
     * every time.
     */
    private val controller = PeripheralController.getInstance()

    @Before
    fun setUp() {
        // These static results outlive a single test, so each is cleared here, or counts from an
        // earlier test would add to the next.
        PeripheralDeviceService.lastPrintedBitmap = null
        PeripheralDeviceService.lastPrintedText = null
        PeripheralDeviceService.printCount = 0
        PeripheralDeviceService.drawerKicks = 0
        controller.updateBaseAppContext(app)
        // The printer map and the scale map are passed separately. The names in each config map
        // match the name of the device listed above it. The enable flags are the strings "true",
        // not booleans.
        controller.updatePeripheralsData(
            hashMapOf(
                PeripheralController.PRINTERS to listOf(Printer().apply {
                    name = "Device Printer"; serviceAction = "devices.PRINTER"; packageName = app.packageName
                }),
                PeripheralController.PRINTER_CONFIG_DETAILS to hashMapOf(
                    PeripheralController.PRINTER_NAME to "Device Printer",
                    PeripheralController.ENABLE_PRINTER to "true",
                    PeripheralController.ENABLE_CASH_DRAWER to "true"),
                PeripheralController.PRINT_LABELS to HashMap<String, Any>()),
            hashMapOf(
                PeripheralController.WEIGHING_SCALES to listOf(WeighingScale().apply {
                    name = "Device Scale"; serviceAction = "devices.WEIGHING_SCALE"; packageName = app.packageName
                }),
                PeripheralController.WEIGHING_SCALE_CONFIG_DETAILS to hashMapOf(
                    PeripheralController.WEIGHING_SCALE_NAME to "Device Scale",
                    PeripheralController.ENABLE_WEIGHING_SCALE to "true")))
        controller.updatePeripheralBinder()
        // The service intents are asked from the controller's intent factory by the same device
        // names used in the config, so they are the intents the library will bind to.
        register(controller.intentFactory().getPrinterServiceIntent("Device Printer"))
        register(controller.intentFactory().getWeighingScaleServiceIntent("Device Scale"))
    }

    private fun register(intent: Intent) {
        // A service created through its lifecycle. The shadow application then maps the intent to
        // the component and this service's binder, so bindService on that intent connects here.
        // Both devices get their own instance but share the static results.
        val service = Robolectric.buildService(PeripheralDeviceService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PeripheralDeviceService::class.java), service.onBind(intent))
    }

    /**
     * Runs the tasks queued on the main looper, where Robolectric delivers service connections;
     * without it a bind would not take effect before the next call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aWeightReadReachesItsListener() {
        // The value the service reports; the assertion expects exactly this string back.
        PeripheralDeviceService.weight = "2.345"
        val weightReader = WeightReader()
        weightReader.bindToScale()
        // The connection must be in place before getWeight, or the read would take the failure
        // path shown in the next test.
        idle()
        var weight: String? = null
        weightReader.getWeight(object : CompletionHandler<String>() {
            override fun onSuccess(data: String) { weight = data }
            override fun onFailure(t: Throwable) { weight = "failed: ${t.message}" }
        })
        // Runs any posted work before the assertion, so the handler's result is set by then.
        idle()
        assertEquals("2.345", weight)
    }

    @Test
    fun aWeightReadWithoutTheScaleFails() {
        var failure: String? = null
        // No bindToScale here, so the read ends in onFailure with the connection message.
        WeightReader().getWeight(object : CompletionHandler<String>() {
            override fun onSuccess(data: String) { failure = "read $data" }
            override fun onFailure(t: Throwable) { failure = t.message }
        })
        idle()
        assertEquals("Unable to connect to weighing scale", failure)
    }

    @Test
    fun theRenderedBillAndItsBitmapReachThePrinter() {
        val printGenerator = PrintGenerator(WebView(app))
        val template = app.assets.open("printResources/SalesBillPrint.html").bufferedReader().readText()
        // The keys fill the template's placeholders. The header's left key and value end up joined
        // by a space, giving "Bill No : S-1042".
        val printData = hashMapOf<String, Any>(
            "companyInfo" to hashMapOf("name" to "Green Valley Mart", "address" to "12 Market Road"),
            "header" to listOf(hashMapOf("headerLeftKey" to "Bill No :", "headerLeftValue" to "S-1042")),
            "saleItemsArray" to listOf(hashMapOf("sNo" to "1", "name" to "Basmati Rice 5kg", "qty" to "2", "amount" to "640.00")),
            "summary" to hashMapOf("totalAmount" to "Net Amount", "netAmt" to "640.00"))
        printGenerator.saveBillImage(printData, template)
        // saveBillImage writes the rendered HTML to the file named SALES_BILL in the app's files
        // directory.
        val html = File(app.filesDir, PrintGenerator.SALES_BILL).readText()
        assertTrue(html.contains("Green Valley Mart"))
        assertTrue(html.contains("Bill No : S-1042"))
        assertTrue(html.contains("Basmati Rice 5kg"))
        assertTrue(html.contains("640.00"))

        printGenerator.bindPrintCallToService()
        idle()
        // The assertion below expects this exact bitmap instance to reach the service.
        val bitmap = Bitmap.createBitmap(520, 800, Bitmap.Config.ARGB_8888)
        // Passing true asks for the drawer to open as well, hence one drawer kick.
        controller.peripheralBinder().printAndOpenDrawer(printGenerator.bitmapPath,
            "<div>Bill No : S-1042</div><newline /><cutpart>cut</cutpart><div>Net 640.00</div>", true, bitmap)
        idle()
        assertEquals(1, PeripheralDeviceService.printCount)
        assertSame(bitmap, PeripheralDeviceService.lastPrintedBitmap)
        assertEquals(1, PeripheralDeviceService.drawerKicks)
        // Exactly one status, from this single print.
        assertEquals(listOf("true:Printed"), app.printStatuses)
    }

    @Test
    fun thePrinterTextIsTheBillHtmlFlattened() {
        controller.peripheralBinder().bindToPrintService()
        idle()
        // Passing false means no drawer kick, and the empty path and null bitmap leave only the
        // text to print. The expected result shows the flattening: newline tags become "\n",
        // cutpart contents are dropped, other tags are stripped, and &amp; becomes &.
        controller.peripheralBinder().printAndOpenDrawer("", "<b>Bill No : S-1042</b><newline />" +
            "<cutpart>only on screen</cutpart><i>Net &amp; paid 640.00</i>", false, null)
        idle()
        assertEquals("Bill No : S-1042\nNet & paid 640.00", PeripheralDeviceService.lastPrintedText)
        assertEquals(0, PeripheralDeviceService.drawerKicks)
        assertFalse(PeripheralDeviceService.lastPrintedText!!.contains("only on screen"))
    }
}
