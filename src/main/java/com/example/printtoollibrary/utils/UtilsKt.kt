/*
 * Resolves print field values from a PrintModel or from per-row maps, decides whether a field is
 * hidden, formats numbers, and builds StaticLayouts that draw field text in the print designer. A
 * colName is a dot-separated path: two-part paths are read from the model through ClassInspector,
 * and three-part paths pick a key from a product or sale-tax-summary map. The layout builder sizes
 * its width from the field's character width, or, for line controls, trims the text to fit the
 * control's mm width. That trimming reads customView, so setDesignView must run first.
 */
package com.example.printtoollibrary.utils

import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.printDesigner.CustomView
import com.example.printtoollibrary.printDesigner.TextControl
import java.math.BigDecimal
import java.text.DecimalFormat

/*
 * Design view used to convert control widths from mm to pixels.
 */

lateinit var customView: CustomView


/**
 * Rounds half up through BigDecimal, so 2.345.roundedDouble(2) gives 2.35.
 */
fun Double.roundedDouble(numberOfDigits: Int): Double {
    return BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * The receiver is ignored and the last dot segment of colName is returned, so "Sale.Customer.Name"
 * gives "Name" and a string without dots returns itself.
 */
fun String.getProperFieldName(colName: String): String {
    return colName.split(".")[colName.split(".").size-1]
}

/**
 * The receiver is unused; only colName and printModel drive the result.
 */
fun String.getFieldValue(
    colName: String, printModel: PrintModel
): String {
    val classInspector = ClassInspector()
    val properFieldName = colName.getProperFieldName(colName)
    if (colName == "")
        return ""

    // Only paths of at most two segments are read from the model; deeper paths yield "", and a
    // null or empty value also becomes "".
    return if (colName.split(".").size <= 2) {
        if (classInspector.getValue(printModel, properFieldName).isNullOrEmpty())
            ""
        else
            classInspector.getValue(printModel, properFieldName).toString()
    } else ""
}


fun shouldHideProperty(printFieldDetail : PrintFieldDetail, printFieldDetailList: List<PrintFieldDetail>,
                       printModel: PrintModel, printProduct:Map<String, Any>?): Boolean {
    // A hideBasedOnFieldId of 0 means no controlling field, so the field always shows.
    if(printFieldDetail.hideBasedOnFieldId == 0)
        return false
    val hideBasedOnField = printFieldDetailList.firstOrNull{it.id.toInt() == printFieldDetail.hideBasedOnFieldId}
    // Only a controlling field of type "Value" can hide another field; a missing id or any other
    // type keeps it visible.
    if((hideBasedOnField!=null && hideBasedOnField.colType == "Value")) {
        val value = hideBasedOnField.colName.getFieldValueForModel(hideBasedOnField,printProduct,null,printModel)
        // Hidden when the controlling value is null, empty, or one of the listed zero spellings
        // such as "0.00".
        return  value.isNullOrEmpty() || value == "0" || value == "0.00" || value == "0.0"
    }
    return false
}

/**
 * The receiver is unused and segment.colName is read instead; Label returns its own text, Autono
 * reads the row number, and other types resolve a path.
 */
fun String.getFieldValueForModel(segment : PrintFieldDetail, printProduct: Map<String, Any>?, saleTaxSummary: Map<String, Any>?, printModel: PrintModel?) : String?{
    val colName = segment.colName
    var productDetailKey = ""
    val colType = segment.colType
    if (colName == "")
        return colName

    if (colType != "Autono" && colType != "Label") {
        if (printModel != null && colName.split(".").size == 2) {
            return colName.getFieldValue(colName, printModel)
        } else {
            // Reaching here needs at least two segments, because index 1 is read; the key is taken
            // from index 2, so "Sale.Products.UnitPrice" gives "UnitPrice".
            if (colName.split(".")[1] == "Products")
                productDetailKey = colName.split(".")[2]

            if (colName.split(".")[1] == "SaleTaxSummary") {
                productDetailKey = colName.split(".")[2]
            }
        }
    }

    if (colType == "Autono") {
        productDetailKey = "RowNo"
    }
    return if (colType == "Label") {
        segment.colName
    } else if (printProduct != null) {
        // printProduct wins over saleTaxSummary when both are given; the key is decapitalized, so
        // "UnitPrice" looks up "unitPrice", and a missing key yields the string "null".
        printProduct[productDetailKey.decapitalize()].toString()
    } else if (saleTaxSummary != null) {
        // Sale-tax-summary keys are used with their case unchanged.
        saleTaxSummary[productDetailKey].toString()
    } else {
        null
    }
}

fun getStaticLayoutToDrawMultiLineText(
    colName: String, fieldDetail: PrintFieldDetail, textControl: TextControl, textPaint: TextPaint,
    mDesignWidth: Int, isCallFromLineControl : Boolean = false
): StaticLayout {
    var text = colName
    var controlWidth = mDesignWidth

    /* If method is called from line control then we will make the text fit as per control width.
       i.e text will be cut down to fit the line control width
     */
    var len: Int
    var widthOfText = 0
    // Line controls cut the text to what fits on one line of the control width.
    if (isCallFromLineControl) {
        text= getExactTextForControlWidth(
            fieldDetail,
            textPaint,
            text,
            textControl
        )
    }
    // Catches the "null" text that getFieldValueForModel produces for a missing map key.
    if(text == "null")
        text = ""
    if (!isCallFromLineControl) {
        if (text.isNotEmpty()) {
            // Width is measured over exactly fieldWidth characters; with fieldWidth 10, "Tea" is
            // measured as "Tea" plus 7 spaces.
            val charWidth: Int = fieldDetail.fieldWidth
            len = text.length
            if (!fieldDetail.textWordWrap) {
                if (charWidth <= len) {
                    // Without word wrap the text itself is cut to fieldWidth characters; with wrap
                    // it is only measured that way and the full text is laid out.
                    text = text.substring(0, charWidth)
                    widthOfText = textControl.getTextWidth(textPaint, text.substring(0, charWidth)
                    )
                } else {
                    widthOfText = textControl.getTextWidth(textPaint, text + " ".repeat(charWidth - len))
                }
            } else {
                if (charWidth <= len) {
                    widthOfText =
                        textControl.getTextWidth(textPaint, text.substring(0, charWidth))
                } else {
                    widthOfText = textControl.getTextWidth(textPaint, text + " ".repeat(charWidth - len))
                }
            }
        }
    } else {
        // Line controls keep mDesignWidth as the layout width.
        widthOfText = controlWidth
        controlWidth = widthOfText
    }

    // The layout width can only grow past mDesignWidth, never shrink below it.
    if (mDesignWidth < widthOfText) {
        controlWidth = widthOfText
    }
    // CENTRE centres through the paint while the layout stays ALIGN_NORMAL; the paint keeps this
    // alignment after the call.
    if (fieldDetail.pageAlignment == "CENTRE") {
        textPaint.textAlign = Paint.Align.CENTER
    }
    var staticLayout: StaticLayout
    len = text.length;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val builder = StaticLayout.Builder.obtain(text, 0, len, textPaint, controlWidth)
        if (fieldDetail.pageAlignment != "CENTRE") {
            builder.setAlignment(textControl.getTextAlignment(fieldDetail))
        } else builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)


        staticLayout = builder.build()
    } else {

        val textAlignment: Layout.Alignment = if (fieldDetail.pageAlignment != "CENTRE") {
            textControl.getTextAlignment(fieldDetail);
        } else {
            Layout.Alignment.ALIGN_NORMAL;
        }

        // Before API 23, non-wrapping text uses the hidden constructor through reflection, passing
        // maxLines 1 with ellipsizedWidth set to controlWidth, so the text stays on one line.
        if (!fieldDetail.textWordWrap) {
            val staticLayoutConstructor = StaticLayout::class.java.getConstructor(
                CharSequence::class.java,
                Integer.TYPE,
                Integer.TYPE,
                TextPaint::class.java,
                Integer.TYPE,
                Layout.Alignment::class.java,
                TextDirectionHeuristic::class.java,
                java.lang.Float.TYPE,
                java.lang.Float.TYPE,
                java.lang.Boolean.TYPE,
                TextUtils.TruncateAt::class.java,
                Integer.TYPE,
                Integer.TYPE
            )
            staticLayoutConstructor.isAccessible = true
            staticLayout = staticLayoutConstructor.newInstance(
                text, 0, len, textPaint, controlWidth, textAlignment,
                TextDirectionHeuristics.LTR, 1.0f, 0.0f, false,
                null, controlWidth, 1
            )

        } else {
            // Wrapping text uses the public constructor, with no line limit.
            @Suppress("DEPRECATION")
            staticLayout = StaticLayout(
                text, 0, len, textPaint,
                controlWidth, textAlignment, 1.0f, 0.0f, false
            ) // float spacingmult, float spacingadd, boolean includepad
        }
    }
    return staticLayout
}

/*
    This method deals with the number of letters in Text according to Control Width of Text Control.
    It helps in getting number of letters in Text based on control width. The text is built up letter by
    letter and cut at the last letter that still fits on a single line of the text control.
 */
fun getExactTextForControlWidth(
    fieldDetail: PrintFieldDetail,
    textPaint: TextPaint,
    colName: String,
    textControl: TextControl
): String {
    // Returns the longest prefix that lays out on a single line of width controlWidth times
    // adjustedMMToPixelConvertorValue, or the whole text if it all fits.
    if(colName == "")
        return colName
    var text = colName
        val len = text.length
        var lineCount = 0

        var staticLayout: StaticLayout
        // lineCount counts the characters taken so far, not lines; one layout is built per
        // character until the first prefix that wraps.
        while (lineCount < len) {
            ++lineCount
            val subtext = text.substring(0, lineCount)
            if (Build.VERSION.SDK_INT >= 23) {
                val builder = StaticLayout.Builder.obtain(
                    subtext, 0, subtext.length, textPaint,
                    (fieldDetail.controlWidth * customView.adjustedMMToPixelConvertorValue).toInt()
                )
                builder.setAlignment(textControl.getTextAlignment(fieldDetail))
                staticLayout = builder.build()
            } else {
                staticLayout = StaticLayout(
                    subtext, 0, subtext.length, textPaint,
                    (fieldDetail.controlWidth * customView.adjustedMMToPixelConvertorValue).toInt(),
                    textControl.getTextAlignment(fieldDetail), 1.0f, 0.0f, false
                )
            }
            // The first prefix that spills onto a second line ends the loop, and the text is cut
            // back by one character.
            if (staticLayout.lineCount > 1) {
                text = text.substring(0, lineCount - 1)
                break
            }
        }
    return text
}

/**
 * Must run before getExactTextForControlWidth, because reading the lateinit customView before this
 * throws.
 */
fun setDesignView(designView: CustomView) {
    customView = designView
}

fun getFormattedValue(fieldValue: String, numberFormat: String): String {
    return when (numberFormat) {
        "#0" -> DecimalFormat("0").format(fieldValue.toDouble()).toString()
        "#0.00" -> DecimalFormat("0.00").format(fieldValue.toDouble()).toString()
        "#0.0000" -> DecimalFormat("0.0000").format(fieldValue.toDouble()).toString()
        "#0.000" -> DecimalFormat("0.000").format(fieldValue.toDouble()).toString()
        else -> DecimalFormat("0.00").format(fieldValue.toDouble()).toString()
    }
}

fun String.isNumeric(): Boolean {
    return try {
        this.toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

// The sections call these helpers both with and without a receiver; both forms lead to the same code.
@JvmName("getFieldValueOf")
fun getFieldValue(receiver: String, colName: String, printModel: PrintModel): String = receiver.getFieldValue(colName, printModel)

@JvmName("getFieldValueForModelOf")
fun getFieldValueForModel(colName: String, segment: PrintFieldDetail, printProduct: Map<String, Any>?, saleTaxSummary: Map<String, Any>?, printModel: PrintModel?): String? =
    colName.getFieldValueForModel(segment, printProduct, saleTaxSummary, printModel)

@JvmName("isNumericOf")
fun isNumeric(value: String): Boolean = value.isNumeric()

/**
 * Inside this extension, the two-argument call resolves to the top-level getFormattedValue, not to
 * itself.
 */
@JvmName("getFormattedValueOf")
fun String.getFormattedValue(numberFormat: String): String = getFormattedValue(this, numberFormat)

/**
 * isCallFromLineControl defaults to false here, just as it does in the function it forwards to.
 */
@JvmName("getStaticLayoutOf")
fun String.getStaticLayoutToDrawMultiLineText(fieldDetail: PrintFieldDetail, textControl: TextControl, textPaint: TextPaint, mDesignWidth: Int, isCallFromLineControl: Boolean = false): StaticLayout =
    getStaticLayoutToDrawMultiLineText(this, fieldDetail, textControl, textPaint, mDesignWidth, isCallFromLineControl)
