/*
 * Encodes a text value as a bitmap with ZXing, as a QR code or, for any other barcodeType, as Code
 * 128. getBarcodeBitmap encodes the value and createBitmap turns the bit matrix into black and
 * white pixels. Non-QR codes then go through getCustomizedBitmap, which may draw the value as a
 * label and then rotates the result. adjustWidth and adjustHeight hold the label padding and keep
 * their values between calls on one instance.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

class BarcodeControl(val textPaint: TextPaint, var customView: CustomView) {
    companion object {
        const val QR_CODE = "QR_Code"
        const val BARCODE_0 = "Degrees_0"
        const val BARCODE_90 = "Degrees_90"
        const val BARCODE_180 = "Degrees_180"
        const val BARCODE_270 = "270 Degrees"
    }

    /**
     * Set only on the non-QR path, so a QR bitmap uses whatever values are already stored (0 on a
     * new instance).
     */
    var adjustWidth: Int = 0
    var adjustHeight: Int = 0
    /**
     * Returns null for an empty value or on WriterException. A non-QR field with a null
     * barcodeWidth throws NullPointerException here, and it is not caught.
     */
    fun getBarcodeBitmap(printFieldDetail: PrintFieldDetail, colName: String): Bitmap? {

        val writer = MultiFormatWriter()
        try {
            if (colName != "") {
                val matrix: BitMatrix =
                    writer.encode(
                        colName,
                        barcodeFormat(printFieldDetail),
                        getBarcodeWidth(printFieldDetail),
                        getBarcodeHeight(printFieldDetail)
                    )
                val bitmap: Bitmap = createBitmap(matrix, printFieldDetail, colName)
                return if (printFieldDetail.barcodeType == QR_CODE) {
                    bitmap
                } else {
                    getCustomizedBitmap(bitmap, printFieldDetail, colName)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    fun createBitmap(matrix: BitMatrix, printFieldDetail: PrintFieldDetail, colName: String): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        var offset: Int
        for (y in 0 until height) {
            // Pixels are stored row by row at index y * width + x. In a 3-pixel-wide matrix, (1,
            // 2) lands at 7.
            offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        if (printFieldDetail.barcodeType != QR_CODE) {
            getAdjustmentHeightForBarcodeText(printFieldDetail, colName)
        }
        // Example: a 200 x 30 matrix with a 14 px label gives adjustHeight 19 and adjustWidth 12,
        // so the bitmap is 212 x 54. setPixels fills only the top-left 200 x 30.
        val bitmap = Bitmap.createBitmap(width + adjustWidth, height + adjustHeight + 5, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun getCustomizedBitmap(
        bitmap: Bitmap,
        printFieldDetail: PrintFieldDetail,
        colName: String
    ): Bitmap {

        if (printFieldDetail.isBarcodeTextVisible) {
            val canvas = Canvas(bitmap)
            val textPaint = TextPaint()
            textPaint.typeface = customView.getArialBoldFont()
            textPaint.textSize = printFieldDetail.fontSize.toFloat() + customView.getAdjustmentSizeForFont()
            textPaint.textAlign = Paint.Align.CENTER
            // The label is centred on the bitmap and drawn in the padding below the bars.
            val bounds = Rect()
            textPaint.getTextBounds(colName, 0, colName.length, bounds)
            // The baseline sits bounds.bottom + 5 px above the bottom edge. That puts the lowest
            // glyph pixels 5 px above the edge, inside the padding added by createBitmap.
            canvas.drawText(colName, (bitmap.width / 2).toFloat(), (bitmap.height - 5 - bounds.bottom).toFloat(), textPaint)
        }

        val matrix = Matrix()
        // "270 Degrees" rotates by 90 and Degrees_90 rotates by 270. Any unlisted value keeps the
        // identity matrix, so the bitmap is copied unrotated.
        when (printFieldDetail.barcodeOrientation) {
            BARCODE_270 -> matrix.postRotate(90f)

            BARCODE_180 -> matrix.postRotate(180f)

            BARCODE_90 -> matrix.postRotate(270f)

            BARCODE_0 -> matrix.postRotate(0f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun barcodeFormat(printFieldDetail: PrintFieldDetail): BarcodeFormat {
        return if (printFieldDetail.barcodeType == QR_CODE) BarcodeFormat.QR_CODE
        else BarcodeFormat.CODE_128
    }

    private fun getBarcodeWidth(printFieldDetail: PrintFieldDetail): Int {
        return if (printFieldDetail.barcodeType == QR_CODE) 100
        else printFieldDetail.barcodeWidth!!.toInt()
    }

    /**
     * Uses barcodeTextFontSize when it is neither null nor 0, and 20 otherwise. Values below 8 are
     * raised to 8, so 5 becomes 8 while 12 stays 12.
     */
    fun getBarcodeTextSize(printFieldDetail: PrintFieldDetail): Float {
        var textSize: Float = 20f
        if (printFieldDetail.barcodeTextFontSize == null ||
            printFieldDetail.barcodeTextFontSize == 0
        ) {
        } else {
            printFieldDetail.barcodeTextFontSize?.let { textSize = it.toFloat() }
        }

        if (textSize < 8) {
            textSize = 8f
        }
        return textSize
    }

    /**
     * Measures the label with the same font and size that getCustomizedBitmap draws it with. Width
     * padding is a fixed 12 whatever the text width, and the method returns the text height.
     */
    fun getAdjustmentHeightForBarcodeText(printFieldDetail: PrintFieldDetail, colName: String): Int {
        val paint = TextPaint()
        paint.typeface = customView.getArialBoldFont()
        paint.textSize = printFieldDetail.fontSize.toFloat() + customView.getAdjustmentSizeForFont()
        paint.textAlign = Paint.Align.CENTER
        val rect = Rect()
        paint.getTextBounds(colName, 0, colName.length, rect)
        val height: Int = rect.height()
        val width = rect.width()
        adjustementHeightForQrCode(height)
        adjustementWidthForQrCode(12)



        return height
    }

    private fun adjustementWidthForQrCode(width: Int): Int {
        this.adjustWidth = width
        return width
    }

    private fun adjustementHeightForQrCode(height: Int): Int {
        this.adjustHeight = height + 5
        return adjustHeight
    }

    /**
     * These are only the sizes requested from ZXing. createBitmap takes its size from the returned
     * matrix.
     */
    fun getBarcodeHeight(printFieldDetail: PrintFieldDetail): Int {
        return if (printFieldDetail.barcodeType == QR_CODE) 60
        else 30
    }
}
