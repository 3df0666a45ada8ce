/*
 * Decodes the Base64 image stored in a field and scales it to the field's control size in pixels.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextPaint
import android.util.Base64

import com.example.printtoollibrary.models.PrintFieldDetail

class ImageControl(var textPaint: TextPaint, var canvas: Canvas) {

    lateinit var customView: CustomView

    fun getImageForSourceObject(printFieldDetail: PrintFieldDetail): Bitmap {

        // Sizes are millimetres times the conversion value, truncated by toInt; for example, 12.3
        // mm at 8 px/mm gives 98 px.
        val width = (printFieldDetail.controlWidth * PrintDesignController.mmToPixelConvertorValue).toInt()
        val height = (printFieldDetail.controlHeight * PrintDesignController.mmToPixelConvertorValue).toInt()
        val decodedString = Base64.decode(printFieldDetail.imageObject, Base64.DEFAULT)
        val decodedByteArray =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        return Bitmap.createScaledBitmap(decodedByteArray, width, height, true)

    }
}
