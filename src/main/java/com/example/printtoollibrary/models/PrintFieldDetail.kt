/*
 * Holds the settings for one printable field as a plain mutable bean. Every property is a public
 * var with a default, so an instance can be built with the no-argument constructor and then filled
 * in one property at a time. No method reads or checks the values. Because it is an ordinary class
 * rather than a data class, equality and hashing go by reference.
 */
package com.example.printtoollibrary.models

class PrintFieldDetail {
    var id: Long = 0
    var profileId: Int = 0
    var colName: String = ""
    var fontName: String = ""
    var fontSize: Int = 0
    var xPosition: Float = 0f
    var yPosition: Float = 0f
    var imageObject: String = ""
    var fieldPosition: String = ""
    var controlWidth: Float = 0f
    var controlHeight: Float = 0f
    var lineFormat: String = ""
    var numberFormat: String = ""
    var isBarcodePrint: Boolean = false
    /**
     * Most barcode settings are nullable and start as null, unlike the non-null text fields, so
     * readers must treat an unset value apart from zero or an empty string.
     */
    var barcodeType: String? = null
    var barcodeWidth: Float? = null
    var barcodeHeight: Float? = null
    var barcodeOrientation: String? = null
    var barcodeForeGroundColor: String? = null
    var barcodeBackGroundColor: String? = null
    var isBarcodeTextVisible: Boolean = false
    var barcodeTextFontSize: Int? = null
    var barcodeTextFontName: String? = null
    var barcodeTextAlignment: String? = null
    var barcodeQuietZone: String? = null
    var barcodeBackGroundStyle: String? = null
    var hideBasedOnFieldId: Int = 0
    var shouldPrint: Boolean = false
    var barcodeStretch: String? = null
    var barcodeBorder: String? = null
    var unicodeColName: String = ""
    var textAlignment: String = ""
    var textItalic: Boolean = false
    var textUnderLine: Boolean = false
    var textBold: Boolean = false
    var colType: String = ""
    var borderWidth: Float = 0f
    var fontColor: String = ""
    var fillColor: String? = null
    var boxWidth: Int? = null
    var isGoBillSupported: Boolean = false
    var pageAlignment: String = ""
    var boxHeight: Int? = null
    var fieldWidth: Int = 0
    var textWordWrap: Boolean = false
    var syncTS: Long = 0
    var borderStyle: String = ""
    var fillStyle: Int = 0
    var wideNarrowRatio: String? = null
    var borderColor: String? = null
}
