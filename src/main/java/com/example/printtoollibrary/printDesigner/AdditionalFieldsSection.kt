/*
 * Draws a print layout's shape fields on a canvas, each as a line or an outlined rectangle. Call
 * initialize and assign customView before drawAdditionalFields, because the drawing reads those
 * lateinit fields. fieldTop shifts every shape down by that many pixels.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail

class AdditionalFieldsSection {
    companion object {
        const val PAGE_BORDER_BOX = "PageBorderBox"
        const val REPORT_FOOTER_BOX = "ReportFooterBox"
    }

    /**
     * Pixel offset added to each rectangle's top and passed to getLine. Set it before drawing.
     */
    var fieldTop = 0f
    private lateinit var printProfileDetail: PrintProfileDetail
    private lateinit var printProfileDetailList: List<PrintProfileDetail>
    private lateinit var printFieldDetailList: List<PrintFieldDetail>
    private lateinit var printModel: PrintModel
    private lateinit var paint: TextPaint
    private lateinit var canvas: Canvas
    var isFooterAvailable: Boolean = true
    private lateinit var printDesignController: PrintDesignController
    lateinit var customView: CustomView
    /**
     * The profile list must not be empty, because first() throws NoSuchElementException.
     */
    fun initialize(
        canvas: Canvas,
        paint: TextPaint,
        printFieldDetail: List<PrintFieldDetail>,
        printProfileDetail: List<PrintProfileDetail>,
        printModel: PrintModel,
        printDesignController: PrintDesignController
    ) {
        this.canvas = canvas
        this.paint = paint
        printProfileDetailList = printProfileDetail
        printFieldDetailList = printFieldDetail
        this.printModel = printModel
        this.printProfileDetail = printProfileDetail.first()
        this.printDesignController = printDesignController
    }

    fun drawAdditionalFields() {
        // Only items whose colType is exactly "Shape" are drawn, in ascending yPosition order.
        // Where shapes overlap, a lower one paints over a higher one.
        val listOfShapesSortedByTopPosition =
            printFieldDetailList.filter { item -> item.colType == "Shape" }.sortedBy { it.yPosition }
        for (item in listOfShapesSortedByTopPosition) {
            // A fresh paint for each shape keeps one item's STROKE style and width from carrying
            // into the next.
            val paint = TextPaint()
            val newControl = TextControl(paint)
            newControl.customView = customView
            newControl.setTextProperties(item)
            canvas.save()
            // A null boxWidth or boxHeight does not equal 0, so it skips this line branch and
            // reaches the rectangle code.
            if (item.fieldPosition == "PageBorderVerticalLine" ||
                item.fieldPosition == "PageBorderHorizontalLine" ||
                item.boxWidth == 0 || item.boxHeight == 0
            ) {
                val line = newControl.getLine(item, fieldTop)
                paint.strokeWidth = item.borderWidth
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, paint)
            } else {
                // Millimetres to pixels at 96 dpi
                var width = ((item.boxWidth ?: 0).toDouble() * PrintDesignController.mmToPixelConvertorValue).toFloat()
                var height = ((item.boxHeight ?: 0).toDouble() * PrintDesignController.mmToPixelConvertorValue).toFloat()
                val left = (item.xPosition.toFloat() * PrintDesignController.mmToPixelConvertorValue).toFloat()
                val top = (item.yPosition.toFloat() * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop

                // A zero size becomes borderWidth so the outline still shows. For example, a null
                // boxWidth with borderWidth 2 gives a rectangle 2 px wide.
                if (width == 0f) width = item.borderWidth.toFloat()
                if (height == 0f) height = item.borderWidth.toFloat()

                paint.strokeWidth = item.borderWidth
                paint.style = Paint.Style.STROKE
                val rectangle = RectF()
                rectangle.set(left, top, left + width, top + height)
                canvas.drawRect(rectangle, paint)
            }
            canvas.restore()
        }
    }
}
