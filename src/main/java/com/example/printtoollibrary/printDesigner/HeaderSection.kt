/*
 * Draws the header fields of a print layout onto a shared Canvas and then hands off to the detail
 * section. initialize must run first, because the other methods read its lateinit fields.
 * drawHeaderSection picks either the report-header or page-header fields, sorts them by yPosition
 * and switches on colType. Each field goes to text, barcode, image or line drawing. Field
 * positions are in millimetres, converted to pixels and shifted down by pageTop. Each field is
 * drawn between canvas.save and canvas.restore, so the translation that drawSegment applies never
 * carries over to the next field.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail
import com.example.printtoollibrary.utils.getFieldValue
import com.example.printtoollibrary.utils.getFormattedValue
import com.example.printtoollibrary.utils.getStaticLayoutToDrawMultiLineText
import com.example.printtoollibrary.utils.isNumeric
import com.example.printtoollibrary.utils.shouldHideProperty

class HeaderSection {

    private lateinit var printFieldDetailList : List<PrintFieldDetail>
    private lateinit var printProfileDetailList : List<PrintProfileDetail>
    private lateinit var printProfileDetail : PrintProfileDetail
    /**
     * Vertical pixel offset added to every field's y coordinate. It is copied to the controller
     * before the detail segment is initialized.
     */
    var pageTop : Float = 0f
    lateinit var printDesignController : PrintDesignController
    private lateinit var customView: CustomView
    private lateinit var canvas: Canvas
    private lateinit var paint: TextPaint
    private lateinit var printModel : PrintModel
    var shouldApplyTextControl = true


    fun drawHeaderSection()
    {
        // Only the header drawing depends on this flag; the detail hand-off after the loop runs
        // either way.
        if (printDesignController.shouldCallHeader)
        {
            // Field types are matched by exact strings, and sorting by yPosition draws the fields
            // from top to bottom.
            var pageHeaderSegments = printFieldDetailList.filter { it.fieldPosition == "PageHeader" }.sortedBy { it.yPosition }
            var reportHeaderSegments = printFieldDetailList.filter { it.fieldPosition == "ReportHeader" }.sortedBy { it.yPosition }

            // If the controller reports additional pages (for example requiredAdditionalPages =
            // 2), or no "ReportHeader" fields exist, the page header fields are drawn instead.
            if (printDesignController.requiredAdditionalPages != 0 || reportHeaderSegments.isEmpty())
            {
                reportHeaderSegments = pageHeaderSegments
            }
            for (headerSegment in reportHeaderSegments)
            {
                // Each field gets a fresh TextPaint, so font settings from one field never leak
                // into the next; setTextProperties returns the paint used below for measuring and
                // drawing.
                var textPaint = TextPaint()
                val textControl = TextControl(textPaint)
                textControl.customView = customView
                textPaint =  textControl.setTextProperties(headerSegment)
                if (headerSegment.shouldPrint)
                {
                    // Pairs with restore at the end of the loop body, undoing the translate done
                    // in drawSegment so the next field is placed from the untranslated origin.
                    canvas.save()
                    var labelWidth = 0
                    when (headerSegment.colType)
                    {
                        "Label" -> {
                            // Label fields are not printed at all on "Preprint" forms.
                            if (printProfileDetail.formName != "Preprint")
                            {
                                // Visibility is decided against the full list of segments being
                                // drawn and the print model.
                                val shouldSkipProperty: Boolean = shouldHideProperty(headerSegment, reportHeaderSegments, printModel, null)

                                if (!shouldSkipProperty)
                                {
                                    // The local-language name is used only when the profile
                                    // enables it and the name is non-empty; otherwise colName is
                                    // used.
                                    var alterColumnName = if (printProfileDetail.isLocalLanguageEnabled && headerSegment.unicodeColName.isNotEmpty()) headerSegment.unicodeColName else headerSegment.colName
                                    // The width is measured from the name that is drawn.
                                    labelWidth = textPaint.measureText(alterColumnName).toInt()
                                    // The controller derives the width that the multi-line layout
                                    // wraps to from the field and the measured text width.
                                    val controlWidth:Int = printDesignController.getProperControlWidthForField(headerSegment,labelWidth,canvas)
                                    // For barcode labels the label text itself is encoded, and the
                                    // computed width is not used.
                                    if (headerSegment.isBarcodePrint){
                                        drawBarcode(headerSegment,         //headerSegment
                                            textPaint,           //textPaint
                                            alterColumnName, //colName
                                        )
                                    }
                                    else if (!headerSegment.colName.equals("Duplicate Copy")) {
                                        drawSegment(
                                            headerSegment,              //fieldDetail
                                            alterColumnName,//colName
                                            textControl,               //textControl
                                            textPaint,     //textPaint
                                            controlWidth   //controlWidth
                                        )
                                    }
                                    else {
                                        if (customView.printType == "REPRINT") {
                                            drawSegment(
                                                headerSegment,              //fieldDetail
                                                alterColumnName,        //colName
                                                textControl,               //textControl
                                                textPaint,     //textPaint
                                                controlWidth   //controlWidth
                                            )
                                        } else if (customView.printType == "print_preview") {
                                            alterColumnName="Print Preview"
                                            drawSegment(
                                                headerSegment,              //fieldDetail
                                                alterColumnName,        //colName
                                                textControl,               //textControl
                                                textPaint,     //textPaint
                                                controlWidth   //controlWidth
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        "Value" -> {
                            // Value fields with an empty colName are skipped entirely.
                            if (headerSegment.colName != "") {
                                val shouldSkipProperty: Boolean = shouldHideProperty(headerSegment,reportHeaderSegments, printModel, null)
                                if (!shouldSkipProperty) {
                                    // The field's colName is used both as the key and as the
                                    // fallback argument when reading from the model.
                                    var alterColumnName: String = getFieldValue(headerSegment.colName, headerSegment.colName, printModel)
                                    // Only numeric results are reformatted with the field's
                                    // numberFormat; other text is drawn unchanged.
                                    if (isNumeric(alterColumnName)) {
                                        alterColumnName = getFormattedValue(
                                            alterColumnName,
                                            headerSegment.numberFormat
                                        )
                                    }
                                    if (headerSegment.isBarcodePrint) {
                                        drawBarcode(
                                            headerSegment,         //headerSegment
                                            textPaint,           //textPaint
                                            alterColumnName, //colName
                                        )
                                    } else {

                                        // Measured after formatting, so the control width fits the
                                        // text that is actually drawn.
                                        labelWidth = textPaint.measureText(alterColumnName).toInt()

                                        val controlWidth =
                                            printDesignController.getProperControlWidthForField(
                                                headerSegment,
                                                labelWidth,
                                                canvas
                                            )

                                        drawSegment(
                                            headerSegment,              //fieldDetail
                                            alterColumnName,        //colName
                                            textControl,               //textControl
                                            textPaint,     //textPaint
                                            controlWidth   //controlWidth
                                        )
                                    }
                                }
                            }
                        }
                        "Image" -> {
                            // Images are drawn only when imageObject is non-empty.
                            if (headerSegment.imageObject.length > 0) {
                                val imageControl = ImageControl(textPaint, canvas)
                                imageControl.customView = customView
                                var imageForSourceObject: Bitmap? =
                                    imageControl.getImageForSourceObject(headerSegment)
                                // The x position uses the adjusted conversion value, while y uses
                                // the base one plus pageTop. For example, yPosition 5 mm with a
                                // conversion value of 8 and pageTop 100 puts the top at 140 px.
                                canvas.drawBitmap(
                                    imageForSourceObject!!,
                                    (headerSegment.xPosition * customView.printDesignController.adjustedMMToPixelConvertorValue).toFloat(),
                                    (headerSegment.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + pageTop,
                                    textPaint
                                )
                            }
                        }
                        "Line" -> {
                            // A new LineControl is created for each line field and given this
                            // section's pageTop before drawing.
                            var lineControl = LineControl(canvas)
                            lineControl.customView = customView
                            lineControl.initialize(pageTop, 0f)
                            lineControl.drawLine(headerSegment)
                        }
                    }

                    canvas.restore()
                }
            }
        }

        // Roll forms never start the detail section from here; other forms do so only while the
        // controller reports detail content pending.
        if (printProfileDetail.formName != "Roll") {
            if (printDesignController.isDetailSectionHasPending) {
                // Set first so the controller has this section's vertical offset when it lays out
                // the detail segment.
                printDesignController.pageTop = pageTop
                printDesignController.initializeDetailSegment(printProfileDetailList,printFieldDetailList,printModel)
            }
        }
    }

    /**
     * Must be called before any drawing method. Only the first profile in the list is kept as
     * printProfileDetail, and first() throws NoSuchElementException on an empty list.
     */
    fun initialize(
        canvas: Canvas,
        paint: TextPaint,
        printFieldDetail: List<PrintFieldDetail>,
        printProfileDetail: List<PrintProfileDetail>,
        printModel: PrintModel,
        customView: CustomView,
        printDesignController: PrintDesignController
    ) {
        this.canvas = canvas
        this.paint = paint
        this.printProfileDetailList = printProfileDetail
        this.printFieldDetailList = printFieldDetail
        this.printModel = printModel
        this.printProfileDetail = printProfileDetail.first()
        this.customView = customView
        this.printDesignController = printDesignController
    }

    /**
     * Draws the barcode bitmap for the given text with its top-left corner at the field's
     * position, and draws nothing when no bitmap is returned.
     */
    fun drawBarcode(
        headerSegment: PrintFieldDetail,
        textPaint: TextPaint,
        colName:String
    ) {
        // For "CENTRE" alignment x is half the canvas width, using integer division (a 385 px
        // canvas gives 192). Otherwise x is the field's xPosition converted with the adjusted
        // value.
        val xPosition: Float = if (headerSegment.pageAlignment == "CENTRE") {
            (canvas.width / 2).toFloat()
        } else {
            (headerSegment.xPosition * customView.printDesignController.adjustedMMToPixelConvertorValue).toFloat()
        }

        val barcodeControl = BarcodeControl(textPaint, customView)
        val barcodeBitmap = barcodeControl.getBarcodeBitmap(headerSegment, colName)
        if (barcodeBitmap != null) {

            canvas.drawBitmap(
                barcodeBitmap, xPosition,
                (headerSegment.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + pageTop,
                textPaint
            )
        }
    }

    /**
     * Wraps the text into a StaticLayout of controlWidth, moves the canvas origin to the field's
     * position and draws the layout there. The translation stays in effect until the caller
     * restores the canvas.
     */
    fun drawSegment(
        fieldDetail: PrintFieldDetail,
        colName: String,
        textControl: TextControl,
        textPaint: TextPaint,
        controlWidth: Int
    ) {
        // The final false is passed as onlyAlignLeft, so the helper may apply the field's own
        // alignment.
        val staticLayout: StaticLayout = getStaticLayoutToDrawMultiLineText(
            colName, //colName
            fieldDetail,           //fieldDetail
            textControl,            //textControl
            textPaint,                //textPaint
            controlWidth,  //controlWidth
            false          //onlyAlignLeft
        )

        // Uses the same "CENTRE" rule as drawBarcode: half the canvas width, or else the converted
        // xPosition.
        val xPosition: Float = if (fieldDetail.pageAlignment == "CENTRE") {
            (canvas.width / 2).toFloat()
        } else {
            (fieldDetail.xPosition * customView.printDesignController.adjustedMMToPixelConvertorValue).toFloat()
        }

        // The y offset uses the base conversion value plus pageTop, the same rule as for barcodes
        // and images.
        canvas.translate(
            xPosition,
            (fieldDetail.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + pageTop
        )
        staticLayout.draw(canvas)
    }
}
