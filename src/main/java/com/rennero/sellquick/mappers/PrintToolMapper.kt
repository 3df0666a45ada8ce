/*
 * Converts the app's domain print profile and print field models into the print tool library's
 * models of the same names, one property at a time. The two list functions walk their input in
 * order and hand each element to the matching single-item from overload. Kotlin picks that
 * overload by the element's static type, so profiles and fields never cross. The object keeps no
 * state, so calls can come in any order. Each call builds fresh library objects and returns a new
 * mutable ArrayList.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.example.printtoollibrary.models.PrintFieldDetail as MPrintFieldDetail
import com.example.printtoollibrary.models.PrintProfileDetail as MPrintProfileDetail

object PrintToolMapper {

    /**
     * Although the parameter is called printFieldDetail, it holds profile details, and each one
     * goes through from(PrintProfileDetail). The result has the same size and order as the input,
     * so a list of three profiles gives three mapped profiles at indices 0 to 2. An empty input
     * gives an empty ArrayList, not null.
     */
    fun mapPrintProfileDetail(printFieldDetail: List<PrintProfileDetail>): ArrayList<MPrintProfileDetail> =
        arrayListOf<MPrintProfileDetail>().apply {
            printFieldDetail.forEach {
                add(from(it))
            }
        }

    /**
     * Each field detail goes through from(PrintFieldDetail), and the output keeps the input order
     * and size. An empty list gives an empty ArrayList, and the caller can add to the result.
     */
    fun mapPrintFieldDetail(printFieldDetail: List<PrintFieldDetail>): ArrayList<MPrintFieldDetail> =
        arrayListOf<MPrintFieldDetail>().apply {
            printFieldDetail.forEach {
                add(from(it))
            }
        }

    /**
     * Builds a library profile with its no-argument constructor and then sets every property from
     * the domain object's getters. The two types share no common interface here, so a property
     * added to either side is not carried over until it gets a line of its own in this method.
     */
    fun from(printProfileDetail : PrintProfileDetail) : MPrintProfileDetail{
        val mPrintProfileDetail = MPrintProfileDetail()
        mPrintProfileDetail.profileCode = printProfileDetail.getProfileCode()
        mPrintProfileDetail.profileName = printProfileDetail.getProfileName()
        mPrintProfileDetail.formName = printProfileDetail.getFormName()
        mPrintProfileDetail.printPageHeader = printProfileDetail.getPrintPageHeader()
        mPrintProfileDetail.profileType = printProfileDetail.getProfileType()
        mPrintProfileDetail.headerWidth = printProfileDetail.getHeaderWidth()
        mPrintProfileDetail.pageHeaderHeightTop = printProfileDetail.getPageHeaderHeightTop()
        mPrintProfileDetail.pageHeaderHeight = printProfileDetail.getPageHeaderHeight()
        mPrintProfileDetail.headerHeightTop = printProfileDetail.getHeaderHeightTop()
        mPrintProfileDetail.headerHeight = printProfileDetail.getHeaderHeight()
        mPrintProfileDetail.detailHeightTop = printProfileDetail.getDetailHeightTop()
        mPrintProfileDetail.detailHeight = printProfileDetail.getDetailHeight()
        mPrintProfileDetail.footerHeightTop = printProfileDetail.getFooterHeightTop()
        mPrintProfileDetail.footerHeight = printProfileDetail.getFooterHeight()
        mPrintProfileDetail.taxSummaryTop = printProfileDetail.getTaxSummaryTop()
        mPrintProfileDetail.taxSummaryHeight = printProfileDetail.getTaxSummaryHeight()
        mPrintProfileDetail.taxSummaryWidth = printProfileDetail.getTaxSummaryWidth()
        mPrintProfileDetail.taxSummaryLeft = printProfileDetail.getTaxSummaryLeft()
        // The sync timestamp is carried over unchanged, so the library model sees the same sync
        // state as the domain record.
        mPrintProfileDetail.syncTS = printProfileDetail.getSyncTS()
        mPrintProfileDetail.pageFooterHeightTop = printProfileDetail.getPageFooterHeightTop()
        mPrintProfileDetail.pageFooterHeight = printProfileDetail.getPageFooterHeight()
        mPrintProfileDetail.showPageHeader = printProfileDetail.getShowPageHeader()
        mPrintProfileDetail.paperWidth = printProfileDetail.getPaperWidth()
        mPrintProfileDetail.paperHeight = printProfileDetail.getPaperHeight()
        mPrintProfileDetail.showHeader = printProfileDetail.getShowHeader()
        mPrintProfileDetail.showPageFooter = printProfileDetail.getShowPageFooter()
        mPrintProfileDetail.showFooter = printProfileDetail.getShowFooter()
        mPrintProfileDetail.eachRowDetailHeight = printProfileDetail.getEachRowDetailHeight()
        // Boolean properties are read through is-prefixed accessors rather than get-prefixed ones,
        // and are assigned to the matching is-named library properties.
        mPrintProfileDetail.isLocalLanguageEnabled = printProfileDetail.isLocalLanguageEnabled()
        mPrintProfileDetail.numberOfCopies = printProfileDetail.getNumberOfCopies()
        mPrintProfileDetail.isMultiProfilePrint = printProfileDetail.isMultiProfilePrint()
        // The profile code list is assigned as the getter returns it, next to the multi-profile
        // flag above it.
        mPrintProfileDetail.profileCodes = printProfileDetail.getProfileCodes()
        mPrintProfileDetail.isValueBasedPrint = printProfileDetail.isValueBasedPrint()
        mPrintProfileDetail.isGoBillSupported = printProfileDetail.isGoBillSupported()
        mPrintProfileDetail.importedDate = printProfileDetail.getImportedDate()
        mPrintProfileDetail.isItemGroupingEnabled = printProfileDetail.isItemGroupingEnabled()
        return mPrintProfileDetail
    }

    /**
     * Builds a library field with its no-argument constructor and copies each property straight
     * across by name. Only the barcode height and width have their null values changed on the way;
     * every other value keeps whatever the domain field holds, null included.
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
        // The domain barcode height can be null, and a missing size becomes 0f. For example, null
        // maps to 0f and 12.5f stays 12.5f.
        mPrintFieldDetail.barcodeHeight = printFieldDetail.barcodeHeight ?: 0f
        // The barcode width is handled the same way as the height: null becomes 0f and any other
        // value passes through.
        mPrintFieldDetail.barcodeWidth = printFieldDetail.barcodeWidth ?: 0f
        mPrintFieldDetail.barcodeStretch = printFieldDetail.barcodeStretch
        mPrintFieldDetail.wideNarrowRatio = printFieldDetail.wideNarrowRatio
        mPrintFieldDetail.barcodeOrientation = printFieldDetail.barcodeOrientation
        mPrintFieldDetail.barcodeBorder = printFieldDetail.barcodeBorder
        mPrintFieldDetail.barcodeQuietZone = printFieldDetail.barcodeQuietZone
        // The image object reference is assigned directly from the domain field.
        mPrintFieldDetail.imageObject = printFieldDetail.imageObject
        mPrintFieldDetail.unicodeColName = printFieldDetail.unicodeColName
        mPrintFieldDetail.borderWidth = printFieldDetail.borderWidth
        mPrintFieldDetail.borderStyle = printFieldDetail.borderStyle
        mPrintFieldDetail.fillStyle = printFieldDetail.fillStyle
        mPrintFieldDetail.fillColor = printFieldDetail.fillColor
        mPrintFieldDetail.borderColor = printFieldDetail.borderColor
        mPrintFieldDetail.textWordWrap = printFieldDetail.textWordWrap
        mPrintFieldDetail.isGoBillSupported = printFieldDetail.isGoBillSupported
        // The number format is the last property copied before the filled library field is
        // returned.
        mPrintFieldDetail.numberFormat = printFieldDetail.numberFormat
        return mPrintFieldDetail
    }
}
