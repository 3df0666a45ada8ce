/*
 * Configures a shared TextPaint from a PrintFieldDetail and turns the detail's alignment strings
 * and line fields into Android drawing values. setTextProperties changes and returns the same
 * paint given to the constructor, so every caller shares that paint's state, and the last call
 * decides its size, underline and typeface. customView must be assigned before setTextProperties
 * runs, because the font size offset and the typefaces are read from it. getLine scales positions
 * by PrintDesignController.mmToPixelConvertorValue and shifts y values by fieldTop, and
 * getTextWidth measures a string with any Paint.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail

import kotlin.math.ceil

class TextControl(private var paint: TextPaint) {
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException, and setTextProperties reads it on every call.
     */
    lateinit var customView: CustomView

    /**
     * Text size is fontSize plus adjustMentValueForFont, so a fontSize of 12 with an adjustment of
     * 2 gives 14. The typeface is picked from the textBold and textItalic flags, and the paint is
     * returned as the same instance.
     */
    fun setTextProperties(segment : PrintFieldDetail) : TextPaint {
        paint.isAntiAlias = true
        if (segment.fieldPosition != "Detail") {
            paint.textSize = segment.fontSize.toFloat() + customView.adjustMentValueForFont
        } else {
            paint.textSize = segment.fontSize.toFloat() + customView.adjustMentValueForFont
        }
        if (segment.textUnderLine){
            paint.isUnderlineText = true
        } else {
            paint.isUnderlineText = false
        }
        getFontName(segment)
        if (segment.textBold && segment.textItalic) {
            paint.typeface = customView.arialBoldItalicFont
        } else if (segment.textBold) {
            paint.typeface = customView.arialBoldFont
        } else if (segment.textItalic) {
            paint.typeface = customView.arialBoldItalicFont
        }else{
            paint.typeface = customView.arialBoldFont
        }
       return paint
    }
    /**
     * A null or empty name becomes "Arial" and "Akarathi" becomes "Akarathi Plain". Any other name
     * is returned unchanged.
     */
    private fun getFontName(segment: PrintFieldDetail): String? {
        var fontName = segment.fontName
        if (segment.fontName.isNullOrEmpty()) {
            fontName = "Arial"
        } else if (segment.fontName == "Akarathi") {
            fontName = "Akarathi Plain"
        }
        return fontName
    }
    /**
     * Start and stop points of one line segment in pixels, as built by getLine.
     */
    data class CreateLines(
        var startX: Float, var startY: Float,
        var stopX: Float, var stopY: Float
    )

    /**
     * Matching is case-sensitive. Any value other than "Left" or "Right", including null, gives
     * ALIGN_CENTER.
     */
    fun getTextAlignment(printFieldDetail: PrintFieldDetail): Layout.Alignment {
        return when (printFieldDetail.textAlignment) {
            "Left" -> {
                Layout.Alignment.ALIGN_NORMAL
            }
            "Right" -> {
                Layout.Alignment.ALIGN_OPPOSITE
            }
            "Center" -> {
                Layout.Alignment.ALIGN_CENTER
            }
            else -> {Layout.Alignment.ALIGN_CENTER}
        }
    }

    /**
     * Reads pageAlignment, not textAlignment. The centre key is "CENTRE", so "Center" or any
     * unmatched value returns null, and callers must handle null.
     */
    fun getTextAlignmentForPaint(printFieldDetail: PrintFieldDetail): Paint.Align? {
        return when (printFieldDetail.pageAlignment) {
            "Left" -> {
                Paint.Align.LEFT
            }
            "Right" -> {
                Paint.Align.RIGHT
            }
            "CENTRE" -> {
                Paint.Align.CENTER
            }
            else -> return null
        }
    }

    /**
     * fieldPosition is checked before the box sizes, so a border line ignores boxHeight and
     * boxWidth. The stop x is the scaled boxWidth itself, not xPosition plus boxWidth. With
     * xPosition 10, yPosition 5, boxWidth 50, factor k and fieldTop 100, the segment runs from
     * (10k, 5k+100) to (50k, 5k+100). A null box size gives a stop coordinate of 0, or fieldTop
     * for y.
     */
    fun getLine(additionalField: PrintFieldDetail, fieldTop: Float): CreateLines {
        return when {
            additionalField.fieldPosition == "PageBorderHorizontalLine" -> {
                CreateLines(
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop,
                    ((additionalField.boxWidth?.toDouble() ?: 0.0) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop
                )
            }
            additionalField.fieldPosition == "PageBorderVerticalLine" -> {
                CreateLines(
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop,
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.boxHeight?.toDouble() ?: 0.0) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop
                )
            }
            // When boxHeight and boxWidth are both 0, this horizontal branch wins because it is
            // tested first.
            additionalField.boxHeight == 0 -> {
                CreateLines(
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop,
                    ((additionalField.boxWidth?.toDouble() ?: 0.0) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop
                )
            }
            additionalField.boxWidth == 0 -> {
                CreateLines(
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.yPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat() + fieldTop,
                    ((additionalField.xPosition) * PrintDesignController.mmToPixelConvertorValue).toFloat(),
                    ((additionalField.boxHeight?.toDouble() ?: 0.0) * 3.7795275591).toFloat() + fieldTop
                )
            }
            else -> {
                // Reached when neither box size is 0 and the field is not a border line.
                CreateLines(0f, 0f, 0f, 0f)
            }
        }
    }

    /**
     * Each character's width is rounded up before summing, so widths 3.2 and 4.1 give 4 + 5 = 9
     * rather than 8. A null or empty string gives 0.
     */
    fun getTextWidth(paint: Paint, str: String?): Int {
        var iRet = 0
        if (str != null && str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            paint.getTextWidths(str, widths)
            for (j in 0 until len) {
                iRet += ceil(widths[j].toDouble()).toInt()
            }
        }
        return iRet
    }

}
