/*
 * Defines a Realm row, keyed by a Long id, that stores the layout and styling of one field:
 * position, size, font, alignment, border, fill and a set of barcode options. The non-null Kotlin
 * properties start at empty strings, zeros or false. Most barcode options, along with fillColor
 * and borderColor, are nullable and start as null, so readers must handle null for those.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PrintFieldDetail : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var colName: String = ""
    var colType: String = ""
    var controlWidth: Float = 0f
    var fontSize: Int = 0
    var fontName: String = ""
    var xPosition: Float = 0f
    var yPosition: Float = 0f
    var fieldPosition: String = ""
    var profileId: Int = 0
    var lineFormat: String = ""
    var syncTS: Long = 0L
    var boxHeight: Int = 0
    var boxWidth: Int = 0
    var hideBasedOnFieldId: Int = 0
    var fieldWidth: Int = 0
    var textAlignment: String = ""
    var textBold: Boolean = false
    var textItalic: Boolean = false
    var textUnderLine: Boolean = false
    var fontColor: String = ""
    var controlHeight: Float = 0f
    var pageAlignment: String = ""
    var shouldPrint: Boolean = false
    /**
     * For Kotlin properties named isX, Java callers see isX() as the getter and setX() as the
     * setter, not getIsX().
     */
    var isBarcodePrint: Boolean = false
    var isBarcodeTextVisible: Boolean = false
    var barcodeTextAlignment: String? = null
    var barcodeTextFontName: String? = null
    var barcodeTextFontSize: Int = 0
    var barcodeType: String? = null
    var barcodeBackGroundColor: String? = null
    var barcodeForeGroundColor: String? = null
    var barcodeBackGroundStyle: String? = null
    var barcodeHeight: Float = 0f
    var barcodeWidth: Float = 0f
    var wideNarrowRatio: String? = null
    var barcodeOrientation: String? = null
    var barcodeBorder: String? = null
    var barcodeQuietZone: String? = null
    var imageObject: String = ""
    var unicodeColName: String = ""
    var borderWidth: Float = 0f
    var borderStyle: String = ""
    var fillStyle: Int = 0
    var fillColor: String? = null
    var borderColor: String? = null
    var textWordWrap: Boolean = false
    var isGoBillSupported: Boolean = false
    var barcodeStretch: String? = null
    var numberFormat: String = ""
}
