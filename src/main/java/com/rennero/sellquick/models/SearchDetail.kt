/*
 * Holds a product lookup input: its code, its source and any weighing details. The is...Scan
 * checks each require the scan flag plus one exact source string.
 */
package com.rennero.sellquick.models

import java.io.Serializable

class SearchDetail(
    code: String = "",
    source: String = "",
    isFromBarcodeScan: Boolean = false,
    weighableFieldDetail: WeighableFieldDetail = WeighableFieldDetail()
): Serializable {

    var weighableFieldDetails: WeighableFieldDetail = WeighableFieldDetail()
    var code: String? = code
    var source: String? = source
    var isFromBarcodeScan: Boolean = isFromBarcodeScan

    /**
     * Replaces the default set where the property is declared, so the passed-in detail is the one
     * kept.
     */
    init {
        weighableFieldDetails = weighableFieldDetail
    }

    /**
     * Both parts must hold, so a scan from another source, or a typed entry marked "barcode",
     * gives false.
     */
    fun isBarcodeScan(): Boolean{
        return isFromBarcodeScan && source == "barcode";
    }
    fun isProductIdOrAliasScan(): Boolean{
        return isFromBarcodeScan && source == "itemId or alias";
    }
    fun isEanCodeScan(): Boolean{
        return isFromBarcodeScan && source == "eancode";
    }

    fun isItemEanCodeScan(): Boolean{
        return isFromBarcodeScan && source == "item vs eancode";
    }
}
