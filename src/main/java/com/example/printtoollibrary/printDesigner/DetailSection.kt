/*
 * Lays out and draws the product rows of a print document's detail area onto a Canvas, and pages
 * them when the area fills. After initialize is called and customView is set, drawDetailSection
 * groups the "Detail" fields into rows by yPosition. For each product from
 * itemStartIndexForCurrentPage on, it either draws the product directly (Roll forms) or first
 * checks its layout against the footer top with isCurrentDetailSegmentHasSpaceToPrintItem. Drawing
 * goes through printEachItems and drawItemsContent, which share
 * currentMaximumWrappedLineCountOfRow so that each row advances by its tallest wrapped field.
 * Paging state lives on the PrintDesignController: the last item, or the first item that does not
 * fit, sets its flags, start index and footer setup.
 */
package com.example.printtoollibrary.printDesigner

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail
import com.example.printtoollibrary.utils.getFieldValueForModel
import com.example.printtoollibrary.utils.getFormattedValue
import com.example.printtoollibrary.utils.getStaticLayoutToDrawMultiLineText
import com.example.printtoollibrary.utils.isNumeric
import com.example.printtoollibrary.utils.shouldHideProperty

class DetailSection {
    lateinit var customView: CustomView
    private lateinit var printProfileDetailList: List<PrintProfileDetail>
    private lateinit var printFieldDetailList: List<PrintFieldDetail>
    private lateinit var printProfileDetail: PrintProfileDetail
    private lateinit var printModel: PrintModel
    private lateinit var paint: TextPaint
    private lateinit var canvas: Canvas
    private lateinit var printDesignController: PrintDesignController

    /**
     * Must run before drawDetailSection. The first profile entry becomes the active profile, so an
     * empty profile list makes first() throw here.
     */
    fun initialize(canvas: Canvas,paint: TextPaint, printFieldDetail: List<PrintFieldDetail>,printProfileDetail: List<PrintProfileDetail>,printModel: PrintModel,printDesignController: PrintDesignController) {
        this.canvas = canvas
        this.paint = paint
        this.printProfileDetailList = printProfileDetail
        this.printFieldDetailList = printFieldDetail
        this.printModel = printModel
        this.printProfileDetail = printProfileDetail.first()
        this.printDesignController = printDesignController
    }
    /**
     * Pixel offset of the detail area from the page top, recomputed from detailHeightTop on each
     * drawDetailSection call.
     */
    private var segmentTop : Float = 0f
    /**
     * Extra vertical offset added only when drawing; the space check does not use it.
     */
    var pageTop = 0f
    /**
     * 1-based index into products of the first item on the current page. That item's first row is
     * drawn at the segment top, and its height is found by multiplying rather than adding.
     */
    var itemStartIndexForCurrentPage = 1
    /**
     * Tallest wrapped line count among the fields drawn in the current row. drawItemsContent
     * raises it and printEachItems resets it to 1 after each row.
     */
    var currentMaximumWrappedLineCountOfRow = 1
    private var detaiHeight = 0f
    var shouldApplyTextControl = true
    var shouldCallDetailSection = true
    var detailEndWrappedLineCount = 1
    @SuppressLint("SuspiciousIndentation")
    fun drawDetailSection() {
        val detailSegmentList = printFieldDetailList.filter { fieldDetail ->
            fieldDetail.fieldPosition == "Detail"
        }.sortedBy {
            it.yPosition
        }
        // detail has group fields that have same yPosition
        val detailSegmentListGroupedValues = detailSegmentList.groupBy { it.yPosition }
        // Starts at one row height, which marks the end of the first row of the page's first item;
        // printEachItems multiplies it by that row's line count. Example: 8 px per mm times 5 mm
        // gives 40, and a first row wrapping to 2 lines makes it 80.
        var detailSegmentCurrentRowYposition = PrintDesignController.mmToPixelConvertorValue * printProfileDetail.eachRowDetailHeight
        this.segmentTop = (PrintDesignController.mmToPixelConvertorValue * printProfileDetail.detailHeightTop).toFloat()
        // Items are counted from 1 here, hence products[i-1] below.
        for (i in itemStartIndexForCurrentPage..(printModel.products.count())) {
            val printProducts = printModel.products[i-1]
            // This reads the controller's flag, which printEachItems clears once a paged form
            // reaches its last product.
            if (printDesignController.shouldCallDetailSection) {
                printDesignController.currentDetailSegmentHasSpaceToPrintItem = true
                // Roll forms skip the space check, so they never go pending.
                when (printProfileDetail.formName) {
                    "Roll" -> {
                        detailSegmentCurrentRowYposition = printEachItems(detailSegmentListGroupedValues, detailSegmentList, printProducts, i, detailSegmentCurrentRowYposition)
                    }
                    else -> {
                        if (this.isCurrentDetailSegmentHasSpaceToPrintItem(detailSegmentList, detailSegmentCurrentRowYposition, i, printProducts)) {
                            detailSegmentCurrentRowYposition = printEachItems(detailSegmentListGroupedValues, detailSegmentList, printProducts, i, detailSegmentCurrentRowYposition)
                        } else {
                            // The item that does not fit is not drawn; its index goes to the
                            // controller so the next page resumes from it.
                            updatePendingDetailSegment(detailSegmentCurrentRowYposition, i)
                            break
                        }
                    }
                }
            }
        }
        // The stored height is the running y offset after the last drawn row, measured from
        // segmentTop.
        setDetailHeight(detailSegmentCurrentRowYposition.toFloat())
    }

    /**
     * Draws one product row group by row group and returns the y offset where the next item
     * starts.
     */
    fun printEachItems (detailSegmentListGroupedValues: Map<Float, List<PrintFieldDetail>>, detailSegmentList: List<PrintFieldDetail>, printProducts: Map<String, Any>, currentItemIndex: Int, detailSegmentCurrentRowYposition: Double): Double {
        var rowYPosition = detailSegmentCurrentRowYposition
        var currentRowIndex = 0
        // Groups come in ascending yPosition because the list was sorted before groupBy, so
        // currentRowIndex 1 is the top row.
        detailSegmentListGroupedValues.forEach { (_, groupedDetailSegments) ->
            var shouldMoveYpositionDown = false
            currentRowIndex += 1
            groupedDetailSegments.forEach { detailSegment ->
                if (detailSegment.shouldPrint && detailSegment.colName != "") {
                    val shouldHideTheField = shouldHideProperty(detailSegment, detailSegmentList, printModel, printProducts)
                    if (!shouldHideTheField) {
                        val value = getFieldValueForModel(detailSegment.colName, detailSegment, printProducts, null, printModel)
                        // Any field in the row that is not hidden and has a value makes the row
                        // advance.
                        shouldMoveYpositionDown = shouldMoveYpositionDown || (!value.isNullOrEmpty() && value != "null")
                        drawItemsContent(detailSegment,currentItemIndex, printProducts, rowYPosition, printModel, currentRowIndex)
                    }
                    // For paged forms, reaching the last product closes the detail section: no
                    // further detail or header calls, nothing pending, and the footer and
                    // additional fields are set up.
                    if (printProfileDetail.formName != "Roll") {
                        if (currentItemIndex == this.printModel.products.count()) {
                            this.printDesignController.shouldCallDetailSection = false
                            this.printDesignController.shouldCallHeader = false
                            printDesignController.isDetailSectionHasPending = false
                            this.printDesignController.isFooterAvailable = isFooterAvailable()
                            printDesignController.initializeAdditionalFields(printProfileDetailList, printFieldDetailList, printModel)
                        }
                    }
                }
            }
            // A row with no visible value takes no space. Rows after the first add row height
            // times line count; for example, 40 px and 3 lines adds 120.
            if (shouldMoveYpositionDown) {
                if (currentRowIndex != 1) {
                    rowYPosition += (PrintDesignController.mmToPixelConvertorValue * printProfileDetail.eachRowDetailHeight) * this.currentMaximumWrappedLineCountOfRow
                } else {
                    if (currentItemIndex == itemStartIndexForCurrentPage) {
                        // For the page's first item the offset still holds one row height from
                        // drawDetailSection, so multiplying gives that row's full height.
                        // drawItemsContent draws this row at offset 0 to match.
                        rowYPosition *= this.currentMaximumWrappedLineCountOfRow
                    } else {
                        rowYPosition += (PrintDesignController.mmToPixelConvertorValue * printProfileDetail.eachRowDetailHeight) * this.currentMaximumWrappedLineCountOfRow
                    }
                }
            }
            // Reset so the next row measures only its own fields.
            this.currentMaximumWrappedLineCountOfRow = 1
        }
        return rowYPosition
    }

    /**
     * Called with the 1-based index of the item that did not fit. It records the height reached
     * and prepares the controller for another page.
     */
    fun updatePendingDetailSegment(detailSegmentCurrentRowYposition: Double, index: Int) {
        printDesignController.currentDetailSegmentHasSpaceToPrintItem = false
        // Set before isFooterAvailable so that the page footer, not the report footer, is chosen.
        printDesignController.isDetailSectionHasPending = true
        setDetailHeight(detailSegmentCurrentRowYposition.toFloat())
        this.printDesignController.isFooterAvailable = isFooterAvailable()
        printDesignController.initializeAdditionalFields(printProfileDetailList, printFieldDetailList, printModel)
        printDesignController.requiredAdditionalPages += 1
        printDesignController.detailStartIndex = index
        printDesignController.shouldApplyTextControl = false
        printDesignController.shouldCallHeader = true
        printDesignController.initializeFooterSegment(printProfileDetailList, printFieldDetailList, printModel)
    }

    private fun isFooterAvailable(): Boolean {
        val reportFooterList = printFieldDetailList.filter { fieldDetail ->
            fieldDetail.fieldPosition == "ReportFooter"
        }.sortedBy {
            it.yPosition
        }
        val pageFooterList = printFieldDetailList.filter { fieldDetail ->
            fieldDetail.fieldPosition == "PageFooter"
        }.sortedBy {
            it.yPosition
        }
        // While detail is pending, or when there is no report footer, the page footer fields
        // decide; otherwise the report footer fields do.
        val footerList = if (printDesignController.isDetailSectionHasPending || reportFooterList.isEmpty()) pageFooterList else reportFooterList
        return footerList.isNotEmpty()
    }

    /**
     * Checks one item without drawing it. It measures each visible field's wrapped lines with the
     * same StaticLayout call that drawItemsContent uses and advances rows the same way. It returns
     * false as soon as a row's end reaches the footer top. Example: with segmentTop 100 and offset
     * 360, a 2-line first row of 40 px rows gives 440, and 540 is at least a footer top of 500, so
     * the check fails.
     */
    fun isCurrentDetailSegmentHasSpaceToPrintItem(fieldDetailList: List<PrintFieldDetail>, currentFieldYPosition: Double, index: Int, printProducts: Map<String, Any>): Boolean {
        var currentRowMaxWrappedLineCount = 0
        var rowYPosition = currentFieldYPosition
        var currentRowIndex = 0
        var shouldMoveYpositionDown = false
        var fieldValue : String ?= null
        fieldDetailList.groupBy { it.yPosition }.forEach { (_, groupedDetailSegments) ->
            currentRowIndex += 1
            shouldMoveYpositionDown = false
            groupedDetailSegments.forEach { detailSegment ->
                if (!detailSegment.shouldPrint || detailSegment.colName == "" || shouldHideProperty(detailSegment, fieldDetailList, printModel, printProducts)) return@forEach
                val paint = TextPaint()
                val textControl = TextControl(paint)
                textControl.customView = customView
                textControl.setTextProperties(detailSegment)
                fieldValue = getFieldValueForModel(detailSegment.colName, detailSegment, printProducts, null, printModel)
                shouldMoveYpositionDown = shouldMoveYpositionDown || (!fieldValue.isNullOrEmpty() && fieldValue != "null")
                // Numbers are formatted before measuring so that the measured width matches the
                // drawn text.
                if (fieldValue != null && fieldValue!!.isNumeric()){
                    fieldValue = getFormattedValue(fieldValue!!, detailSegment.numberFormat)
                }
                fieldValue= fieldValue?:""
                val defaultStaticLayout = getStaticLayoutToDrawMultiLineText(fieldValue!!,detailSegment,textControl, paint, (detailSegment.controlWidth * customView.printDesignController.adjustedMMToPixelConvertorValue).toInt(), false)
                val maximumWrappedLineCount = defaultStaticLayout.lineCount
                if (maximumWrappedLineCount > currentRowMaxWrappedLineCount)
                    currentRowMaxWrappedLineCount = maximumWrappedLineCount
            }
            if (shouldMoveYpositionDown) {
                if (currentRowIndex != 1) {
                    rowYPosition += (PrintDesignController.mmToPixelConvertorValue * printProfileDetail.eachRowDetailHeight) * currentRowMaxWrappedLineCount
                } else {
                    if (index == itemStartIndexForCurrentPage) {
                        rowYPosition *= currentRowMaxWrappedLineCount
                    } else {
                        rowYPosition += (PrintDesignController.mmToPixelConvertorValue * printProfileDetail.eachRowDetailHeight) * currentRowMaxWrappedLineCount
                    }
                }
            }
            // Reset so the next row measures only its own fields.
            currentRowMaxWrappedLineCount = 1
            // This comparison leaves out pageTop and uses the footer top computed by customView.
            if ((segmentTop + rowYPosition) >= (customView.getPageOrReportFooterHeightTop(printFieldDetailList, printProfileDetail))) {
                this.printDesignController.currentDetailSegmentHasSpaceToPrintItem = false
                return false
            }
        }
        return true
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawItemsContent(detailSegment: PrintFieldDetail, index: Int, printProducts: Map<String, Any>, totalYposition: Double, printModel: PrintModel, currentGroupedFieldIndex: Int) {
        // Each field gets its own TextPaint, so styling from setTextProperties does not carry over
        // to other fields.
        val paint = TextPaint()
        val textControl = TextControl(paint)
        textControl.customView = customView
        textControl.setTextProperties(detailSegment)

        var fieldValue = getFieldValueForModel(detailSegment.colName, detailSegment, printProducts, null, printModel)
        // save and restore pair up so that the translate applies only to this field.
        this.canvas.save()

        fieldValue = if (fieldValue != null && fieldValue.isNumeric()) getFormattedValue(fieldValue, detailSegment.numberFormat) else fieldValue
        fieldValue= fieldValue?:""
        val defaultStaticLayout = getStaticLayoutToDrawMultiLineText(fieldValue,detailSegment,textControl, paint, (detailSegment.controlWidth * customView.printDesignController.adjustedMMToPixelConvertorValue).toInt(), false)
        val maximumWrappedLineCount = defaultStaticLayout.lineCount
        // Empty text and the literal "null" are neither drawn nor counted toward the row height.
        if (!fieldValue.isNullOrEmpty() && fieldValue != "null") {
            // CENTRE uses the canvas midpoint as the layout origin. Horizontal positions use
            // adjustedMMToPixelConvertorValue, while rows use mmToPixelConvertorValue.
            val xPosition = if (detailSegment.pageAlignment == "CENTRE") (this.canvas.width / 2).toFloat() else ((detailSegment.xPosition) * customView.printDesignController.adjustedMMToPixelConvertorValue).toFloat()
            if (currentGroupedFieldIndex != 1) {
                this.canvas.translate(xPosition, segmentTop + totalYposition.toFloat() + pageTop)
            } else {
                // The first row of the page's first item sits at the segment top, matching the
                // multiply in printEachItems.
                if (index == itemStartIndexForCurrentPage) {
                    this.canvas.translate(xPosition, segmentTop + pageTop)
                } else {
                    this.canvas.translate(xPosition, segmentTop + totalYposition.toFloat() + pageTop)
                }
            }
            if (maximumWrappedLineCount > currentMaximumWrappedLineCountOfRow) {
                currentMaximumWrappedLineCountOfRow = maximumWrappedLineCount
            }
            defaultStaticLayout.draw(this.canvas)
        }
        this.canvas.restore()
    }

    fun setDetailHeight(parentBitmapHeight: Float) {
        detaiHeight = parentBitmapHeight
    }

    fun getDetailHeight(): Float {
        return detaiHeight
    }
}
