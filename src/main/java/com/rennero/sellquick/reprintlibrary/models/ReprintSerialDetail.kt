/*
 * Holds a row number, an optional serial number and a location id.
 */
package com.rennero.sellquick.reprintlibrary.models

class ReprintSerialDetail {
    var rowNo: Int = 0
    var serialNumber: String? = null
    var locationId: Long = 0
}
