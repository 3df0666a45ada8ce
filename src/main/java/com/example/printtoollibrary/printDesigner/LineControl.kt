/*
 * Draws a patterned horizontal line for one print field on a shared canvas. initialize must set
 * the page and segment offsets, and customView must be assigned, before drawLine styles a
 * TextPaint, builds the pattern, lays it out and translates the canvas to the field position.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Canvas
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.utils.getStaticLayoutToDrawMultiLineText

class LineControl(private var canvas: Canvas) {
    private var segmentTop:Float=0.0f
    private var top:Float=0.0f
    lateinit var customView: CustomView

    //    This method handles the drawing of line
    fun drawLine(segment: PrintFieldDetail) {
        val textPaint = TextPaint()
        val textControl = TextControl(textPaint)
        textControl.customView = customView
//        align needs to be applied text properties called
        textControl.setTextProperties(segment)
        // A non-empty lineFormat contributes only its first character, doubled around a space, so
        // "=*" gives "= ="; null or empty falls back to "- -".
        val patternString =  if(segment.lineFormat.isNullOrEmpty()) "- -" else segment.lineFormat[0].toString()+" "+segment.lineFormat[0]
        // The repeat count is the field width in pixels, truncated: a 50 mm width gives 50 ×
        // 3.7795 ≈ 188.98, so 188 copies.
        val pattern = patternString.repeat((segment.controlWidth*customView.printDesignController.getAdjustedMMToPixelConvertorValue()).toInt())

//        draws line based on pattern
        val staticLayout = getStaticLayoutToDrawMultiLineText(colName=pattern, fieldDetail=segment, textControl = textControl,
            textPaint=textPaint, mDesignWidth =(segment.controlWidth*customView.printDesignController.getAdjustedMMToPixelConvertorValue()).toInt(), isCallFromLineControl =true)
        // The vertical position adds the field's own y in pixels to the top and segmentTop stored
        // by initialize.
        canvas.translate((segment.xPosition.toDouble()*customView.printDesignController.getAdjustedMMToPixelConvertorValue()).toFloat(),
            (segment.yPosition.toDouble()*PrintDesignController.mmToPixelConvertorValue).toFloat()+top+ segmentTop)
        staticLayout.draw(canvas)
    }

    fun initialize(top:Float,segmentTop:Float) {
        this.top=top
        this.segmentTop=segmentTop
    }
}
