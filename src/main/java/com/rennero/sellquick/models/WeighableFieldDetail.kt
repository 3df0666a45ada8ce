package com.rennero.sellquick.models

import java.io.Serializable

/* Helper model class when weighable barcode is scanned */
data class WeighableFieldDetail(
    var amount: Double? = null,
    var weight: Double? = null,
    var rate: Double? = null,
    var isWeighableBarcode: Boolean = false,
    var errorToasted: Boolean = false
) : Serializable
