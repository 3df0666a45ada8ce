package com.rennero.sellquick.mappers

import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.example.printtoollibrary.models.PrintFieldDetail as MPrintFieldDetail
import com.example.printtoollibrary.models.PrintProfileDetail as MPrintProfileDetail

/**
 * Stateless converter from the common domain print models to the print tool library models, which
 * are imported with the M prefix.
 */
object PrintToolMapper {

    /**
     * Converts each profile in input order into a new list, so an empty input gives an empty list.
     */
    fun mapPrintProfileDetail(printFieldDetail: List<PrintProfileDetail>): ArrayList<MPrintProfileDetail> =
        arrayListOf<MPrintProfileDetail>().apply {
            // Each element goes to the PrintProfileDetail overload of from, which is chosen by the
            // element's static type.
            printFieldDetail.forEach {
                add(from(it))
            }
        }

    /**
     * Converts each field in input order into a new list, so an empty input gives an empty list.
     */
    fun mapPrintFieldDetail(printFieldDetail: List<PrintFieldDetail>): ArrayList<MPrintFieldDetail> =
        arrayListOf<MPrintFieldDetail>().apply {
            // Each element goes to the PrintFieldDetail overload of from.
            printFieldDetail.forEach {
                add(from(it))
            }
        }

    /**
     * Builds a fresh library profile and copies each listed property one by one. Any property not
     * assigned here keeps whatever default the library model gives it, so a property added to both
     * models must also be added here.
     */
    fun from(printProfileDetail : PrintProfileDetail) : MPrintProfileDetail{
        val mPrintProfileDetail = MPrintProfileDetail()
        mPrintProfileDetail.profileCode = printProfileDetail.profileCode
        mPrintProfileDetail.profileName = printProfileDetail.profileName
        mPrintProfileDetail.formName = printProfileDetail.formName
        mPrintProfileDetail.printPageHeader = printProfileDetail.printPageHeader
        mPrintProfileDetail.profileType = printProfileDetail.profileType
        mPrintProfileDetail.headerWidth = printProfileDetail.headerWidth
        mPrintProfileDetail.pageHeaderHeightTop = printProfileDetail.pageHeaderHeightTop
        mPrintProfileDetail.pageHeaderHeight = printProfileDetail.pageHeaderHeight
        mPrintProfileDetail.headerHeightTop = printProfileDetail.headerHeightTop
        mPrintProfileDetail.headerHeight = printProfileDetail.headerHeight
        mPrintProfileDetail.detailHeightTop = printProfileDetail.detailHeightTop
        mPrintProfileDetail.detailHeight = printProfileDetail.detailHeight
        mPrintProfileDetail.footerHeightTop = printProfileDetail.footerHeightTop
        mPrintProfileDetail.footerHeight = printProfileDetail.footerHeight
        mPrintProfileDetail.taxSummaryTop = printProfileDetail.taxSummaryTop
        mPrintProfileDetail.taxSummaryHeight = printProfileDetail.taxSummaryHeight
        mPrintProfileDetail.taxSummaryWidth = printProfileDetail.taxSummaryWidth
        mPrintProfileDetail.taxSummaryLeft = printProfileDetail.taxSummaryLeft
        mPrintProfileDetail.syncTS = printProfileDetail.syncTS
        mPrintProfileDetail.pageFooterHeightTop = printProfileDetail.pageFooterHeightTop
        mPrintProfileDetail.pageFooterHeight = printProfileDetail.pageFooterHeight
        mPrintProfileDetail.showPageHeader = printProfileDetail.showPageHeader
        mPrintProfileDetail.paperWidth = printProfileDetail.paperWidth
        mPrintProfileDetail.paperHeight = printProfileDetail.paperHeight
        mPrintProfileDetail.showHeader = printProfileDetail.showHeader
        mPrintProfileDetail.showPageFooter = printProfileDetail.showPageFooter
        mPrintProfileDetail.showFooter = printProfileDetail.showFooter
        mPrintProfileDetail.eachRowDetailHeight = printProfileDetail.eachRowDetailHeight
        mPrintProfileDetail.isLocalLanguageEnabled = printProfileDetail.isLocalLanguageEnabled
        mPrintProfileDetail.numberOfCopies = printProfileDetail.numberOfCopies
        mPrintProfileDetail.isMultiProfilePrint = printProfileDetail.isMultiProfilePrint
        mPrintProfileDetail.profileCodes = printProfileDetail.profileCodes
        mPrintProfileDetail.isValueBasedPrint = printProfileDetail.isValueBasedPrint
        mPrintProfileDetail.isGoBillSupported = printProfileDetail.isGoBillSupported
        mPrintProfileDetail.importedDate = printProfileDetail.importedDate
        mPrintProfileDetail.isItemGroupingEnabled = printProfileDetail.isItemGroupingEnabled
        return mPrintProfileDetail
    }

    /**
     * Builds a fresh library field and copies each listed property by name. Properties not
     * assigned here keep the library model's defaults, so a new property must be added here as
     * well.
     */
    fun from(printFieldDetail: PrintFieldDetail) : MPrintFieldDetail{
         val mPrintFieldDetail = MPrintFieldDetail()
        mPrintFieldDetail.id = printFieldDetail.id
        mPrintFieldDetail.colName = printFieldDetail.colName
        mPrintFieldDetail.colType = printFieldDetail.colType
        mPrintFieldDetail.controlWidth = printFieldDetail.controlWidth
        mPrintFieldDetail.controlHeight = printFieldDetail.controlHeight
        mPrintFieldDetail.fontSize = printFieldDetail.fontSize
        mPrintFieldDetail.fontName = printFieldDetail.fontName
        mPrintFieldDetail.xPosition = printFieldDetail.xPosition
        mPrintFieldDetail.yPosition = printFieldDetail.yPosition
        mPrintFieldDetail.fieldPosition = printFieldDetail.fieldPosition
        mPrintFieldDetail.profileId = printFieldDetail.profileId
        mPrintFieldDetail.syncTS = printFieldDetail.syncTS
        mPrintFieldDetail.boxHeight = printFieldDetail.boxHeight
        mPrintFieldDetail.boxWidth = printFieldDetail.boxWidth
        mPrintFieldDetail.hideBasedOnFieldId = printFieldDetail.hideBasedOnFieldId
        mPrintFieldDetail.fieldWidth = printFieldDetail.fieldWidth
        mPrintFieldDetail.textAlignment = printFieldDetail.textAlignment
        mPrintFieldDetail.textBold = printFieldDetail.textBold
        mPrintFieldDetail.textItalic = printFieldDetail.textItalic
        mPrintFieldDetail.textUnderLine = printFieldDetail.textUnderLine
        mPrintFieldDetail.fontColor = printFieldDetail.fontColor
        mPrintFieldDetail.pageAlignment = printFieldDetail.pageAlignment
        mPrintFieldDetail.shouldPrint = printFieldDetail.shouldPrint
        mPrintFieldDetail.isBarcodePrint = printFieldDetail.isBarcodePrint
        mPrintFieldDetail.isBarcodeTextVisible = printFieldDetail.isBarcodeTextVisible
        mPrintFieldDetail.barcodeTextAlignment = printFieldDetail.barcodeTextAlignment
        mPrintFieldDetail.barcodeTextFontName = printFieldDetail.barcodeTextFontName
        mPrintFieldDetail.barcodeTextFontSize = printFieldDetail.barcodeTextFontSize
        mPrintFieldDetail.barcodeType = printFieldDetail.barcodeType
        mPrintFieldDetail.barcodeBackGroundColor = printFieldDetail.barcodeBackGroundColor
        mPrintFieldDetail.barcodeTextFontSize = printFieldDetail.barcodeTextFontSize
        mPrintFieldDetail.barcodeType = printFieldDetail.barcodeType
        mPrintFieldDetail.barcodeBackGroundColor = printFieldDetail.barcodeBackGroundColor
        mPrintFieldDetail.barcodeForeGroundColor = printFieldDetail.barcodeForeGroundColor
        mPrintFieldDetail.barcodeBackGroundStyle = printFieldDetail.barcodeBackGroundStyle
        // A null barcode height or width is turned into 0f instead of being passed on as null.
        // Every other property is copied as it is, including nulls.
        mPrintFieldDetail.barcodeHeight = printFieldDetail.barcodeHeight ?: 0f
        mPrintFieldDetail.barcodeWidth = printFieldDetail.barcodeWidth ?: 0f
        mPrintFieldDetail.barcodeStretch = printFieldDetail.barcodeStretch
        mPrintFieldDetail.wideNarrowRatio = printFieldDetail.wideNarrowRatio
        mPrintFieldDetail.barcodeOrientation = printFieldDetail.barcodeOrientation
        mPrintFieldDetail.barcodeBorder = printFieldDetail.barcodeBorder
        mPrintFieldDetail.barcodeQuietZone = printFieldDetail.barcodeQuietZone
        mPrintFieldDetail.imageObject = printFieldDetail.imageObject
        mPrintFieldDetail.unicodeColName = printFieldDetail.unicodeColName
        mPrintFieldDetail.borderWidth = printFieldDetail.borderWidth
        mPrintFieldDetail.borderStyle = printFieldDetail.borderStyle
        mPrintFieldDetail.fillStyle = printFieldDetail.fillStyle
        mPrintFieldDetail.fillColor = printFieldDetail.fillColor
        mPrintFieldDetail.borderColor = printFieldDetail.borderColor
        mPrintFieldDetail.textWordWrap = printFieldDetail.textWordWrap
        mPrintFieldDetail.isGoBillSupported = printFieldDetail.isGoBillSupported
        mPrintFieldDetail.numberFormat = printFieldDetail.numberFormat
        return mPrintFieldDetail
    }
}
