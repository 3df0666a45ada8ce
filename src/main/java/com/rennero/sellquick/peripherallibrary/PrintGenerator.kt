/*
 * Renders a Mustache bill template into a WebView and captures the loaded page as a 520-pixel-wide
 * JPEG. It then sends that image to a receipt printer, or opens the system A4 print dialog, or
 * makes a PDF and hands off an e-mail. printAndOpenDrawer stores the request in fields and loads a
 * blank page. After each finished load, onPageFinished waits 3 seconds, captures the page, renders
 * the template once and, for a real page, calls generatePdfAndPrint, whose handler leads to
 * triggerMail or print. The request fields, calledFirstTime, isEmailInvoice, html and printBitmap
 * are state shared across these steps, so printAndOpenDrawer must run first.
 */
package com.rennero.sellquick.peripherallibrary

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.print.PdfGenerator
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rennero.sellquick.atslibrary.CompletionHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.samskivert.mustache.Mustache

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun String.saveToInternalStorage(context: Context, fileName: String) {
    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
        output.write(toByteArray())
    }
}

class PrintGenerator(private val webView: WebView) {
    /**
     * With defaultValue(""), template variables that are absent from the data render as nothing
     * instead of making execute throw.
     */
    private val compiler = Mustache.compiler().defaultValue("")
    val peripheralController: PeripheralController = PeripheralController.getInstance()
    private var peripheralBinder: PeripheralBinder?
    private var peripheralLibInterface: PeripheralLibInterface = peripheralController.baseAppContext as PeripheralLibInterface
    private val context: Context = peripheralController.baseAppContext
    /**
     * Every capture deletes and rewrites this one JPEG in the app's external files directory, and
     * this path is what the receipt printer is given.
     */
    var bitmapPath: String = context.getExternalFilesDir(null)?.absolutePath + "/sellquick12.jpg"
    lateinit var printData: MutableMap<String, Any>
    lateinit var additionalParameters: MutableMap<String, Any>
    lateinit var emailInvoiceData: MutableMap<String, Any>
    private var html: String? = null
    var calledFirstTime: Boolean = false
    lateinit var printInputBundle: PrintInputBundle
    private var openCashDrawer: Boolean? = null
    var printBitmap: Bitmap? = null

    var isEmailInvoice: Boolean = false

    var shouldPrint: Boolean = true

    lateinit var printDocumentAdapter: PrintDocumentAdapter
    lateinit var printAttributes: PrintAttributes

    var printHandler: CompletionHandler<Boolean>? = null

    /**
     * This is a getter, so each access builds a new handler. A successful PDF step leads to
     * triggerMail for an e-mail request and to print otherwise; a failed PDF step still prints.
     */
    private val pdfCompletionHandler: CompletionHandler<String>
        get() = object : CompletionHandler<String>() {
                override fun onSuccess(successObject: String) {
                    if (isEmailInvoice) {
                        triggerMail()
                    } else
                        print()
                }

                override fun onFailure(throwable: Throwable) {
                    print()
                }
            }

    /**
     * Prints only when a local printer is enabled and the request allows printing. The A4 branch
     * uses printDocumentAdapter and printAttributes, which are lateinit and set only by
     * generatePdfAndPrint, so reaching this branch before that call throws.
     */
    private fun print() {
        if(peripheralController.localPrinterEnabled() && shouldPrint) {
            if (A4_Printer == peripheralController.printerName())
                generateA4Print()
            else
                peripheralBinder!!.printAndOpenDrawer(bitmapPath, html, openCashDrawer, printBitmap)

        }
    }

    /**
     * Uses the binder of the generator passed in, but this instance's bitmapPath and printBitmap,
     * with empty html and no drawer opening.
     */
    fun makePrint(printGenerator : PrintGenerator){
        if(peripheralController.localPrinterEnabled()) {
            printGenerator.peripheralBinder!!.printAndOpenDrawer(bitmapPath,"",false,printBitmap)
        }
    }

    /**
     * isEmailInvoice is cleared before re-rendering, so the SalesBill.html load that saveBillImage
     * starts is captured and goes through the non-email branch of generatePdfAndPrint into print.
     * An e-mail request can therefore also print. The mail data is handed over as soon as the
     * loads start.
     */
    private fun triggerMail() {
        isEmailInvoice = false
        replacePrintParameters()
        saveBillImage(printData, printInputBundle.printTemplate)
        peripheralLibInterface.triggerMail(emailInvoiceData)
    }

    private fun initializeWebViewClient() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                peripheralLibInterface.showSpinner(
                    "Please wait",
                    "Printing bill",
                    "Timeout",
                    "during printing"
                )
                // Capture the loaded page after a delay, then print or mail it
                Handler().postDelayed({
                    // && binds tighter than ||, so a capture happens on every load of a non-email
                    // request, or when no request is stored yet and the view has a height. For a
                    // stored e-mail request nothing is captured until triggerMail clears the flag.
                    if (!::printInputBundle.isInitialized && view.height != 0 || !isEmailInvoice) {
                        if (!::printInputBundle.isInitialized) {
                            calledFirstTime = true
                        }
                        val bitmap = createBitmapFromView(view)
                        printBitmap = bitmap
                        deleteImage(bitmapPath)
                        saveImage(bitmap, bitmapPath)
                    }
                    // The first finished load is the blank page set by printAndOpenDrawer (for a
                    // print and for an e-mail); rendering the bill here loads SalesBill.html, whose
                    // own load reaches this point again with the flag already set, so the template
                    // is rendered only once.
                    if (!calledFirstTime) {
                        calledFirstTime = true
                        saveBillImage(printData, printInputBundle.printTemplate)
                    }
                    // Only a real page goes on to PDF or print. The printer then receives the
                    // captured bitmap with empty html and the drawer flag from the request.
                    if (url != ABOUT_BLANK) {
                        html = ""
                        generatePdfAndPrint()
                    }
                }, 3000)
            }
        }
    }
    init {
        peripheralBinder = peripheralController.peripheralBinder()
        initializeWebViewClient()
    }

    fun deleteImage(path: String) {
        val file = File(path)
        Log.d(" target_path", "" + path)
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
                Log.d("d_file", "" + file.name)
            }
        }
    }

    /**
     * Passes the adapter and attributes to the system print dialog, under a job name built from
     * the app_name string. If PRINT_SERVICE does not yield a PrintManager, nothing happens.
     */
    private fun generateA4Print(){
        (context.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->
            val jobName = "${context.getString(R.string.app_name)} Document"
            printManager.print(
                jobName,
                printDocumentAdapter,
                printAttributes
            )
        }
    }

    /**
     * Each call builds attributes and a fresh adapter from the page now in the WebView. An e-mail
     * request passes them to PdfGenerator along with the external files directory, which must
     * exist or the !! throws. Any other request calls the success handler directly, which prints.
     */
    fun generatePdfAndPrint() {
        printAttributes = buildPrintAttributes()
        printDocumentAdapter = buildPrintAdapter()!!
        val pdfGenerator = PdfGenerator(printAttributes)
        if (isEmailInvoice)
            pdfGenerator.generate(
                printDocumentAdapter,
                context.getExternalFilesDir(null)!!,
                "SalesBill.pdf",
                pdfCompletionHandler
            )
        else
            pdfCompletionHandler.onSuccess("")
    }

    private fun buildPrintAttributes(): PrintAttributes {
        return PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 200, 200))
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
    }

    private fun buildPrintAdapter() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webView.createPrintDocumentAdapter(
            "SalesBill.pdf"
        ) else webView.createPrintDocumentAdapter()

    /**
     * Measures the view with no size limits, then lays it out and draws it at a fixed width of 520
     * px and its measured height. For a height of 1800, the result is a 520 × 1800 ARGB_8888
     * bitmap of about 3.7 MB. createBitmap needs a height above zero.
     */
    fun createBitmapFromView(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, 520, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(
            520,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )

        bitmap.eraseColor(Color.TRANSPARENT)

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        view.draw(canvas)
        return bitmap
    }

    private fun createBitmap(webView: WebView, width : Int): Bitmap {
        val picture = webView.capturePicture()
        Log.d("WebView_Height1", webView.height.toString())
        Log.d("WebView_Height2", picture.height.toString())
        val bitmap = Bitmap.createBitmap(width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    /**
     * Multiplies each side by its factor and truncates. A 520 × 1800 bitmap with factors 0.5 and
     * 1.0 becomes 260 × 1800, with filtering.
     */
    private fun scaleBitmap(
        bitmap: Bitmap,
        widthScalingFactor: Double,
        heightScalingFactor: Double
    ): Bitmap {
        val width = bitmap.width.toDouble()
        val height = bitmap.height.toDouble()
        return Bitmap.createScaledBitmap(
            bitmap,
            (width * widthScalingFactor).toInt(),
            (height * heightScalingFactor).toInt(), true
        )
    }

    /**
     * Blank or whitespace-only data is skipped. Otherwise the data is encoded as CODE_128 at a
     * requested 200 × 200 and saved as a JPEG at filesDir plus BARCODE_IMAGE_NAME, whose leading
     * slash supplies the separator.
     */
    fun generateBarcode(barcodeData: String) {
        val multiFormatWriter = MultiFormatWriter()
        try {
            if (barcodeData.trim() != "") {
                val bitMatrix = multiFormatWriter.encode(
                    barcodeData,
                    BarcodeFormat.CODE_128, 200, 200
                )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                saveImage(bitmap, context.filesDir.toString() + BARCODE_IMAGE_NAME)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes at JPEG quality 100, creating or overwriting the file. Any failure is printed and
     * swallowed, so callers cannot tell whether the file was written.
     */
    fun saveImage(bmp: Bitmap, filename: String) {
        var out: FileOutputStream? = null

        try {
            out = FileOutputStream(filename)

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Stores the request in the fields the WebView callback reads, then starts the render chain by
     * loading about:blank. Returns true once the chain has started, not when printing is done.
     */
    fun printAndOpenDrawer(printInputBundle: PrintInputBundle): Boolean {
        this.printInputBundle = printInputBundle
        this.openCashDrawer = printInputBundle.openCashDrawer
        this.shouldPrint = printInputBundle.shouldPrint
        this.isEmailInvoice = printInputBundle.isEmailInvoice
        this.printData = printInputBundle.printData
        this.additionalParameters = printInputBundle.additionalParameters
        this.emailInvoiceData = getEmailInvoiceData(printInputBundle)
        // Only a print request made while the printer is disabled is refused; e-mail requests and
        // requests with shouldPrint false still go on.
        if (!peripheralController.isPrinterEnabled() && shouldPrint && !isEmailInvoice) {
            return false
        }
        if (!peripheralController.isCashDrawerEnabled()) openCashDrawer = false
        if (!isEmailInvoice)
            replacePrintParameters()
        if (printData.containsKey(BILL_SCAN_CODE)) {
            generateBarcode(printData[BILL_SCAN_CODE].toString())
        }
        peripheralBinder!!.bindToPrintService()
        // Reset so that the next finished load renders this request's template.
        calledFirstTime = false
        webView.loadUrl(ABOUT_BLANK)
        return true
    }

    fun bindPrintCallToService(){
        peripheralBinder!!.bindToPrintService()
    }

    /**
     * Returns the map stored under emailInvoiceData, or a new empty map when that key is absent. A
     * value that is not a HashMap makes the cast throw.
     */
    private fun getEmailInvoiceData(printInputBundle: PrintInputBundle): HashMap<String, Any> {
        var emailInvoiceData = HashMap<String, Any>()
        if (printInputBundle.printData.containsKey("emailInvoiceData"))
            emailInvoiceData = printInputBundle.printData["emailInvoiceData"] as HashMap<String, Any>
        return emailInvoiceData
    }

    /**
     * Applies only to non-A4 printers with extra parameters, copying paper width and the two
     * margins into the template data. Each of the three keys must hold a String, or the cast
     * throws.
     */
    private fun replacePrintParameters() {
        if (peripheralController.printerName() != A4_Printer && additionalParameters.isNotEmpty()) {
            printData[NET_AMOUNT_MARGIN] = additionalParameters[NET_AMOUNT_MARGIN] as String
            printData[LEFT_MARIGIN] = additionalParameters[LEFT_MARIGIN] as String
            printData[PAPER_WIDTH] = additionalParameters[PAPER_WIDTH] as String
        }
    }

    /**
     * Does nothing when the drawer is disabled. Otherwise it requests the print-service bind and
     * opens the drawer 1500 ms later, on the Looper of the calling thread.
     */
    fun openCashDrawer() {
        if (!peripheralController.isCashDrawerEnabled()) return
        peripheralBinder!!.bindToPrintService()
        Handler().postDelayed({
            peripheralBinder!!.openCashDrawer()
        }, 1500)

    }

    /**
     * Loads about:blank, renders the template with the data, writes the result to SalesBill.html
     * in internal storage and loads that file, so onPageFinished runs again for the rendered bill.
     */
    fun saveBillImage(printBundle: Map<String, Any>, printTemplate: String) {
        val printTemplateHtml = compiler.compile(printTemplate)
        webView.loadUrl(ABOUT_BLANK)
        html = printTemplateHtml.execute(printBundle)
        html!!.saveToInternalStorage(context, SALES_BILL)
        val filePath = context.applicationContext.filesDir
        webView.loadUrl("file://$filePath/$SALES_BILL")
    }

    /**
     * Draws the bitmap with saturation 0 so that red, green and blue all equal the gray level. It
     * then thresholds each pixel on its lowest byte: gray 100 turns black and gray 200 turns
     * white. A 520 × 1800 bitmap takes 936,000 getPixel and setPixel calls.
     */
    fun getMonoBitmap(bitmap: Bitmap): Bitmap {
        val bmpMonochrome = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpMonochrome)
        val ma = ColorMatrix()
        ma.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ma)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        for (y in 0 until bmpMonochrome.height) {
            for (x in 0 until bmpMonochrome.width) {
                bmpMonochrome.setPixel(
                    x,
                    y,
                    (if (bmpMonochrome.getPixel(x, y) and 0xff < 128) Color.BLACK else Color.WHITE).toInt()
                )
            }
        }
        return bmpMonochrome
    }
    companion object {
        val SALES_BILL = "SalesBill.html"


        val BARCODE_IMAGE_NAME = "/barcode.jpg"
        val A4_Printer = "A4 Printer"
        val ABOUT_BLANK = "about:blank"

        private val PAPER_WIDTH = "paperWidth"
        private val NET_AMOUNT_MARGIN = "netAmountMargin"
        private val LEFT_MARIGIN = "leftMarigin"
        private val BILL_SCAN_CODE = "billScanCode"

        /**
         * Inserts a MediaStore image row that points at filePath through DATA, with the current
         * time as DATE_TAKEN and JPEG as the type.
         */
        fun addImageToGallery(filePath: String, context: Context) {

            val values = ContentValues()

            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.DATA, filePath)

            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
        }

        private const val UTF_8 = "UTF-8"
        private const val HTML_TYPE = "text/html; charset=utf-8"
    }
}
