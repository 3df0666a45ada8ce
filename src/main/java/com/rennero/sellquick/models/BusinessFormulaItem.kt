package com.rennero.sellquick.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one item's amount, with its discount given both as an amount and as a percentage.
 */
data class BusinessFormulaItem(
    @SerializedName("itemAmount")
    val itemAmount: Double,
    @SerializedName("itemDiscountAmount")
    val itemDiscountAmount: Double,
    @SerializedName("itemDiscountPercentage")
    val itemDiscountPercentage: Double
)
