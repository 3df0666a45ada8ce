/*
 * Draws the footer band of a printed page onto an Android Canvas, then moves the print controller
 * on to the next page's header when detail rows are still pending. `initialize` must run before
 * `drawFooterSection`, because every lateinit field it fills is read there. The caller also sets
 * `customView`, `pageTop`, `detailHeight` and `shouldCallFooterSection`. `drawFooterSection` picks
 * the page-footer or report-footer fields, works out a footer top from the profile, and draws each
 * field by type. It then draws a tax-summary block with one row per `saleTaxSummary` entry; the
 * text fields go through `drawFooterSegment`.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Canvas
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail
import com.example.printtoollibrary.utils.getFieldValue
import com.example.printtoollibrary.utils.getFieldValueForModel
import com.example.printtoollibrary.utils.getFormattedValue
import com.example.printtoollibrary.utils.getStaticLayoutToDrawMultiLineText
import com.example.printtoollibrary.utils.isNumeric
import com.example.printtoollibrary.utils.shouldHideProperty

/**
 * Holds the drawing targets and the profile between `initialize` and `drawFooterSection`. Fields
 * are reassigned on every `initialize` call, so one instance can be reused across pages.
 */
class FooterSection {
    private lateinit var printFieldDetailList: List<PrintFieldDetail>
    private lateinit var canvas: Canvas
    private lateinit var paint: TextPaint
    private lateinit var printProfileDetailList: List<PrintProfileDetail>
    private lateinit var printModel: PrintModel
    private lateinit var printProfileDetail: PrintProfileDetail
    lateinit var printDesignController: PrintDesignController
    lateinit var customView: CustomView
    /**
     * Gates only the drawing part of `drawFooterSection`; the page-advance block at its end runs
     * whether or not this is true.
     */
    var shouldCallFooterSection: Boolean = false
    var shouldCallHeaderSection: Boolean = false
    /**
     * Vertical pixel offset added to every y coordinate drawn here; it is this object's own value,
     * separate from `printDesignController.pageTop`, which is advanced at the end of
     * `drawFooterSection`.
     */
    var pageTop: Float = 0f
    /**
     * Read only by `getFooterTop` for Roll forms, where the footer must follow a detail area whose
     * height varies.
     */
    var detailHeight: Float = 0f

    fun initialize(
        canvas: Canvas, paint: TextPaint,
        printFieldDetail: List<PrintFieldDetail>, printProfileDetail: List<PrintProfileDetail>,
        printModel: PrintModel, printDesignController: PrintDesignController
    ) {
        this.canvas = canvas
        this.paint = paint
        printProfileDetailList = printProfileDetail
        printFieldDetailList = printFieldDetail
        this.printModel = printModel
        // Only the first profile supplies settings; `first()` throws NoSuchElementException if the
        // list is empty.
        this.printProfileDetail = printProfileDetail.first()
        this.printDesignController = printDesignController
    }

    fun drawFooterSection() {
        if (shouldCallFooterSection) {
            // Sorted by ascending `yPosition` so fields are drawn top to bottom; the same
            // filter-then-sort pattern is used for the other three lists.
            var reportFooterSegment = printFieldDetailList.filter {
                it.fieldPosition == "ReportFooter"
            }.sortedBy { it.yPosition }

            var pageFooterSegment = printFieldDetailList.filter {
                it.fieldPosition == "PageFooter"
            }.sortedBy { it.yPosition }

            // The report footer replaces the page footer on the last page (no pending detail rows)
            // or on any Roll form, but only if report-footer fields exist. For example, a non-Roll
            // form with pending rows keeps its PageFooter fields.
            if(!printDesignController.isDetailSectionHasPending || (printProfileDetail.formName == "Roll")) {
                if (reportFooterSegment.isNotEmpty()) {
                    pageFooterSegment = reportFooterSegment
                }
            }

            var reportFooterTaxSummaryList = printFieldDetailList.filter {
                it.fieldPosition == "ReportFooterTaxSummary"
            }.sortedBy { it.yPosition }

            var pageFooterTaxSummaryList = printFieldDetailList.filter {
                it.fieldPosition == "PageFooterTaxSummary"
            }.sortedBy { it.yPosition }

            // Falls back to the page-level tax summary fields when no report-level ones are
            // defined.
            if (reportFooterTaxSummaryList.isEmpty()) {
                reportFooterTaxSummaryList = pageFooterTaxSummaryList
            }

            // Based on whether report-footer fields exist at all, not on which list was chosen at
            // 55.
            val footerTop = getFooterTop(reportFooterSegment)

            pageFooterSegment.forEach { footerSegment ->
                var paint = TextPaint()
                var textControl = TextControl(paint)
                textControl.customView = customView
                paint = textControl.setTextProperties(footerSegment)

                // Fields with `shouldPrint` off or an empty `colName` are skipped for every type,
                // including lines and images.
                if (footerSegment.shouldPrint && footerSegment.colName != "") {
                    // Paired with `restore` at 142 so the translate done in `drawFooterSegment`
                    // does not shift later fields.
                    canvas.save()
                    when (footerSegment.colType) {
                        "Label" -> {
                            // Labels are suppressed on Preprint forms, while Value, Line and Image
                            // fields are still drawn there.
                            if (printProfileDetail.formName != "Preprint") {
                                if (!shouldHideProperty(footerSegment, pageFooterSegment, printModel, null)) {
                                    val whiteSpaceWidth = (paint.measureText(footerSegment.colName)).toInt()
                                    printDesignController.getProperControlWidthForField(
                                        footerSegment,
                                        whiteSpaceWidth,
                                        canvas
                                    )
                                    // The `unicodeColName` text is used only when local language
                                    // is enabled and that text is non-empty; otherwise it falls
                                    // back to `colName`.
                                    drawFooterSegment(
                                        if (printProfileDetail.isLocalLanguageEnabled && footerSegment.unicodeColName.isNotEmpty()) footerSegment.unicodeColName else footerSegment.colName,
                                        textControl, paint, footerSegment, footerTop
                                    )
                                }
                            }
                        }

                        "Value" -> {
                            if (footerSegment.shouldPrint && footerSegment.colName != "") {
                                if (!shouldHideProperty(footerSegment, pageFooterSegment, printModel, null)) {
                                    // `colName` is passed both as the field name and the lookup
                                    // key, and the value comes from `printModel`.
                                    var value =
                                        getFieldValue(
                                            footerSegment.colName,
                                            footerSegment.colName,
                                            printModel
                                        )
                                    // Only numeric strings are reformatted with the field's
                                    // `numberFormat`; other text is drawn unchanged.
                                    if (value.isNumeric()) {
                                        value = value.getFormattedValue(footerSegment.numberFormat)
                                    }
                                    drawFooterSegment(
                                        value, textControl, paint, footerSegment, footerTop
                                    )
                                }
                            }
                        }

                        "Line" -> {
                            val lineControl = LineControl(canvas)
                            lineControl.customView = customView
                            // The line control receives both the page offset and the footer top so
                            // it can place the line in page coordinates.
                            lineControl.initialize(pageTop, footerTop.toFloat())
                            lineControl.drawLine(footerSegment)
                        }

                        "Image" -> {
                            if (footerSegment.imageObject.isNotEmpty()) {
                                val imageControl = ImageControl(paint, canvas)
                                imageControl.customView = customView
                                val imageBitMap = imageControl.getImageForSourceObject(footerSegment)
                                // Horizontal scaling uses the adjusted converter, whose `!!`
                                // throws if it is null. Vertical placement uses the plain
                                // `mmToPixelConvertorValue` plus `footerTop` and `pageTop`.
                                canvas.drawBitmap(
                                    imageBitMap,
                                    ((footerSegment.xPosition.times(
                                        customView.printDesignController.adjustedMMToPixelConvertorValue!!
                                    )).toFloat()),
                                    (footerSegment.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + footerTop.toFloat() + pageTop, paint
                                )
                            }
                        }
                    }
                    canvas.restore()
                }
            }

            // The tax summary is drawn only when the chosen footer list has fields.
            if (pageFooterSegment.isNotEmpty()) {
                val taxSummaryTop = printProfileDetail.taxSummaryTop * PrintDesignController.mmToPixelConvertorValue
                val taxSummaryleft = printProfileDetail.taxSummaryLeft.times(
                    customView.printDesignController.adjustedMMToPixelConvertorValue!!
                )
                // `heightTaxSummary` is the tallest layout height seen so far; `count` is the
                // 1-based row index, incremented once per `saleTaxSummary` entry.
                var heightTaxSummary = 0
                var count = 1
                printModel.saleTaxSummary.forEach {
                    reportFooterTaxSummaryList.forEach { detail ->
                        if (detail.shouldPrint && detail.colType == "Value") {
                            var paint = TextPaint()
                            var textControl = TextControl(paint)
                            textControl.customView = customView
                            paint = textControl.setTextProperties(detail)

                            var columnName = detail.colName
                            // Resolves the field against the current tax summary entry `it`; a
                            // null result is drawn as an empty string.
                            var fieldValue: String = getFieldValueForModel(
                                columnName,
                                detail, null,
                                it, printModel
                            ) ?: ""
                            if (fieldValue.isNumeric()) {
                                fieldValue = fieldValue.getFormattedValue(
                                    detail.numberFormat
                                )
                            }
                            canvas.save()
                            val whiteSpaceWidth = (paint.measureText(fieldValue)).toInt()
                            val multilineTextLayout =
                                fieldValue.getStaticLayoutToDrawMultiLineText(
                                    detail,
                                    textControl,
                                    paint,
                                    printDesignController.getProperControlWidthForField(
                                        detail,
                                        whiteSpaceWidth,
                                        canvas
                                    ),
                                    false
                                )
                            // CENTRE alignment anchors x at half the canvas width and ignores the
                            // field's own `xPosition`.
                            val xPosition = if (detail.pageAlignment == "CENTRE") {
                                (canvas.width / 2).toFloat()
                            } else {
                                ((detail.xPosition.times(
                                    customView.printDesignController.adjustedMMToPixelConvertorValue!!
                                )).toFloat())
                            }
                            // Rows after the first are pushed down by the tallest row drawn so far
                            val yPosition = if (count == 1) {
                                // Example: with `yPosition` 5, row 1 sits at 5 × 3.7795275591 ≈
                                // 18.9. If the tallest row so far is 30 px, row 3 sits at 18.9 +
                                // (2 × 30 + 10) = 88.9. The extra 10 appears only from row 2 on.
                                detail.yPosition * 3.7795275591f
                            } else {
                                detail.yPosition * 3.7795275591f + ((count - 1) * heightTaxSummary + 10)
                            }
                            // The layout origin is its top-left corner, offset by the field
                            // position, the profile's tax-summary offsets, the footer top and the
                            // page offset.
                            canvas.translate(
                                xPosition + taxSummaryleft.toFloat(),
                                yPosition + taxSummaryTop.toFloat() + footerTop.toFloat() + pageTop
                            )
                            multilineTextLayout.draw(canvas)
                            // The maximum is updated after each field, so a later field in the
                            // same row can already see a height raised earlier in that row.
                            if (multilineTextLayout.height > heightTaxSummary) {
                                heightTaxSummary = multilineTextLayout.height
                            }
                            canvas.restore()
                        }
                    }
                    count++
                }
            }
        }
        // Roll forms never paginate here. Other forms start a new page only while detail rows
        // remain, shifting the controller's `pageTop` by one paper height (truncated to Int)
        // before drawing the next header.
        if (printProfileDetail.formName != "Roll") {
            if(printDesignController.isDetailSectionHasPending){
            printDesignController.pageTop+=(printProfileDetail.paperHeight * PrintDesignController.mmToPixelConvertorValue).toInt()
            // Cleared before `initializeHeaderSegment` is called, so the header setup runs with it
            // off.
            printDesignController.shouldApplyTextControl = false
                printDesignController.initializeHeaderSegment(printFieldDetailList,printProfileDetailList,printModel)
            }
        }
    }

    // Heights in the profile are in millimetres; 3.7795275591 converts them to pixels
    private fun getFooterTop(reportFooterSegment: List<PrintFieldDetail>): Double {
        // For Roll forms the result is `detailHeightTop`, plus `pageFooterHeight` when
        // report-footer fields exist, scaled, plus `detailHeight`. With a factor f,
        // `detailHeightTop` 20, `pageFooterHeight` 10 and `detailHeight` 200, this gives 30f +
        // 200. Other forms use a fixed scaled margin instead.
        return if (printProfileDetail.formName == "Roll") {
            if (reportFooterSegment.isNotEmpty()) {
                printProfileDetail.detailHeightTop * PrintDesignController.mmToPixelConvertorValue + printProfileDetail.pageFooterHeight * PrintDesignController.mmToPixelConvertorValue + detailHeight
            } else {
                printProfileDetail.detailHeightTop * PrintDesignController.mmToPixelConvertorValue + detailHeight
            }
        } else {
            val footerTopMargin = if (reportFooterSegment.isNotEmpty()) {
                printProfileDetail.footerHeightTop
            } else {
                printProfileDetail.pageFooterHeightTop
            }
            footerTopMargin * PrintDesignController.mmToPixelConvertorValue
        }
    }

    /**
     * Draws one label or value at the field's position below `footerTop`. The `translate` here is
     * not undone, so callers must wrap the call in `save`/`restore`.
     */
    fun drawFooterSegment(
        colName: String, textControl: TextControl, textPaint: TextPaint, footerSegment: PrintFieldDetail, footerTop:Double
    ) {
        val xPosition = if (footerSegment.pageAlignment == "CENTRE") {
            (canvas.width / 2).toFloat()
        } else {
            ((footerSegment.xPosition.times(
                customView.printDesignController.adjustedMMToPixelConvertorValue!!
            )).toFloat())
        }
        // Barcode fields are rendered as a bitmap of `colName` instead of text; a null bitmap
        // draws nothing.
        if (footerSegment.isBarcodePrint) {
            val barcodeControl = BarcodeControl(textPaint, customView)
            val barcodeBitmap = barcodeControl.getBarcodeBitmap(footerSegment, colName)
            barcodeBitmap?.let {
                canvas.drawBitmap(
                    it,
                    xPosition,
                    (footerSegment.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + footerTop.toFloat() + pageTop, textPaint
                )
            }
        } else {
            // The measured text width goes to `getProperControlWidthForField`, whose result
            // becomes the wrapping width of the multi-line layout.
            val whiteSpaceWidth = (textPaint.measureText(colName)).toInt()
            val multilineTextLayout = colName.getStaticLayoutToDrawMultiLineText(
                footerSegment,
                textControl,
                textPaint,
                (printDesignController.getProperControlWidthForField(
                    footerSegment,
                    whiteSpaceWidth,
                    canvas
                )), false
            )
            // Translating the canvas lets the static layout draw at its own origin, which is how
            // multi-line text is positioned here.
            canvas.translate(
                xPosition, (footerSegment.yPosition * PrintDesignController.mmToPixelConvertorValue).toFloat() + footerTop.toFloat() + pageTop
            )
            multilineTextLayout.draw(canvas)
        }
    }
}
