/*
 * Describes a whole print profile as a plain mutable holder: the paper size, the copy count, the
 * top offset and height of each header, footer and detail band, and the switches for which bands
 * show. All properties are public vars with zero, empty or false defaults, and none is nullable,
 * so a freshly built instance never holds null. Nothing here checks that the offsets and heights
 * fit inside the paper size.
 */
package com.example.printtoollibrary.models

class PrintProfileDetail {
    var profileCode: Long = 0
    var profileName: String = ""
    var formName: String = ""
    var paperHeight: Float = 0f
    var paperWidth: Float = 0f
    var numberOfCopies: Int = 0
    var detailHeightTop: Float = 0f
    var detailHeight: Float = 0f
    var taxSummaryTop: Float = 0f
    var taxSummaryLeft: Float = 0f
    var taxSummaryHeight: Float = 0f
    var taxSummaryWidth: Float = 0f
    var headerHeight: Float = 0f
    var footerHeight: Float = 0f
    var headerHeightTop: Float = 0f
    var footerHeightTop: Float = 0f
    var pageHeaderHeight: Float = 0f
    var pageFooterHeight: Float = 0f
    var pageHeaderHeightTop: Float = 0f
    var pageFooterHeightTop: Float = 0f
    var showHeader: Boolean = false
    var showFooter: Boolean = false
    var showPageHeader: Boolean = false
    var showPageFooter: Boolean = false
    var printPageHeader: String = ""
    var profileType: String = ""
    var profileCodes: String = ""
    var headerWidth: Float = 0f
    var eachRowDetailHeight: Float = 0f
    var syncTS: Long = 0
    var isMultiProfilePrint: Boolean = false
    var isItemGroupingEnabled: Boolean = false
    var isGoBillSupported: Boolean = false
    var isLocalLanguageEnabled: Boolean = false
    var importedDate: String = ""
    var isValueBasedPrint: Boolean = false
}
