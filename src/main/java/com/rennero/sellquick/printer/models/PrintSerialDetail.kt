/*
 * Holds the serial-number details of one sold row for printing. The no-argument constructor leaves
 * every string null and the numbers at zero; the other constructor copies them from a sale serial
 * detail.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail

class PrintSerialDetail {
    var rowNo: Int = 0

    var locationId: Long = 0

    var serialNumber: String? = null

    var serialNumberValue: String? = null

    var serialNo1: String? = null

    var serialNo2: String? = null

    var serialNo3: String? = null

    var serialNo4: String? = null

    var serialNo5: String? = null

    constructor() {}

    constructor(saleSerialDetail: Sale_Serial_Detail) {
        this.rowNo = saleSerialDetail.rowNo
        this.locationId = saleSerialDetail.locationId
        this.serialNumber = saleSerialDetail.serialNumber
        // serialNumberValue is taken from serialNo1, not from serialNumber, so right after this
        // constructor it always equals serialNo1.
        this.serialNumberValue = saleSerialDetail.serialNo1
        this.serialNo1 = saleSerialDetail.serialNo1
        this.serialNo2 = saleSerialDetail.serialNo2
        this.serialNo3 = saleSerialDetail.serialNo3
        this.serialNo4 = saleSerialDetail.serialNo4
        this.serialNo5 = saleSerialDetail.serialNo5
    }
}
