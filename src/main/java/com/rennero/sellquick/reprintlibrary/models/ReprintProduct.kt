package com.rennero.sellquick.reprintlibrary.models

import com.rennero.sellquick.reprintlibrary.utils.roundedDouble

class ReprintProduct {
    var id: Long = 0
    var rowNo: Int = 0
    var IU: Int = 0
    var quantity: Double = 0.0
    var amount: Double = 0.0
    var subTotal: Double = 0.0
    var price: Double = 0.0
    var taxAmount: Double = 0.0
    var meters: Double? = null
    var meterDetails: String? = null
    var isBillDiscountApplied: Boolean = false
    var itemDiscountAmount: Double = 0.0
    var conversionQuantity: Double = 0.0
    var dividend: Double = 0.0
    var divisor: Double = 0.0
    /**
     * Reads return dividend / divisor rounded to 8 places, e.g.
     * 1 / 3 gives 0.33333333. With divisor 0 the read returns the stored field instead.
     */
    var conversionFactor: Double = 0.0
        get() = if (divisor == 0.0) field else (dividend / divisor).roundedDouble(8)
        set(value) {
            // A value set here is returned by the getter while divisor is 0.
            field = value
        }

    var name: String = ""
    var type: String = ""

    var conversionId: Long = 0
    var conversionName: String? = ""
    var brandName: String? = ""
    var skuNo: String? = ""
    var skuPrice: Double? = 0.0
    var productName: String = ""
    var productImageUrl: String? = ""
    var appendedProductName: String = ""
    var taxinclusiveString: String = ""
    var itemRemarks: String = ""
    var expiryDate: String? = null
}
