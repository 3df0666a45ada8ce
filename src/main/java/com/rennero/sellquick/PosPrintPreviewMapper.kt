/*
 * Builds a print-preview image for the latest stored sale, order or sale return.
 * mapDataForPrintPreview picks the record by bill type, sets up a SalesPrintHelper in preview mode
 * and stores its print-tool data in the ProductHolder singleton. If the helper returns true, it
 * draws the print design to a bitmap, encodes it as a JPEG data URL and stores that URL in
 * ProductHolder, where PrintDesignActivity reads it.
 */
package com.rennero.sellquick

import android.graphics.Bitmap
import android.util.Base64
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.wrappers.PrintToolCaller
import java.io.ByteArrayOutputStream

class PosPrintPreviewMapper(var appContext: AppContext) {

    lateinit var salesPrintHelper: SalesPrintHelper

    var sale : Sale? = null
    var order : Order? = null
    var saleReturn : SaleReturn? = null

    fun mapDataForPrintPreview(billType : String) {

        // On the first call billType must match one of these three constants, because
        // salesPrintHelper is lateinit and is read right after this block.
        when (billType) {
            CustomerActivity.SALES -> {
                // Takes the final element the repository returns; last() throws
                // NoSuchElementException when there are no records.
                sale = appContext.salesRepository().findAllSales().last()
                salesPrintHelper = SalesPrintHelper(appContext).setPrintObject(sale!!)
            }
            CustomerActivity.ORDERS -> {
                order = appContext.orderRepository().findAll().last()
                salesPrintHelper = SalesPrintHelper(appContext).setPrintObject(order!!)
            }
            CustomerActivity.SALESRETURN -> {
                saleReturn = appContext.salesReturnRepository().findAllSalesReturns().last()
                salesPrintHelper = SalesPrintHelper(appContext).setPrintObject(saleReturn!!)
            }
        }
        salesPrintHelper.isCallFromPrintPreview = true
        salesPrintHelper.printType = "PRINT_PREVIEW"

        // The print model is stored before the helper runs. When updatePrintDataAndCallPrint
        // returns false, no new image is made and the preview URL already in ProductHolder stays
        // as it is.
        ProductHolder.instance().setPrintModel(salesPrintHelper.printToolData(billType))
        if (salesPrintHelper.updatePrintDataAndCallPrint(billType, "print_preview")) {
            createPrintPreviewDesignAndShowPreview()
        }
    }

    private fun createPrintPreviewDesignAndShowPreview() {
        val printToolCaller = PrintToolCaller(appContext)
        printToolCaller.printType = "print_preview"
        printToolCaller.initializeDataForPrintToolCall("")
        // The view is initialised and invalidated before convertToBitmap so the capture reflects
        // the freshly set print data.
        printToolCaller.customView.init(null)
        printToolCaller.customView.postInvalidate()
        val customPrintDesignBitmap = printToolCaller.customView.convertToBitmap()
        val stream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG quality, which keeps the preview sharp at the cost of a
        // larger string.
        customPrintDesignBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        val encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)
        // A data URL lets a WebView show the image through loadUrl with no file on disk.
        val image = "data:image/jpeg;base64,$encodedImage"
        ProductHolder.instance().setPrintPreviewImageUrl(image)
    }
}
