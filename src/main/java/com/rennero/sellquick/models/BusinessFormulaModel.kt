package com.rennero.sellquick.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding the items as a single string, a maximum discount percentage and a round-off
 * digit count.
 */
data class BusinessFormulaModel(
    @SerializedName("items")
    val items: String,
    @SerializedName("maxDiscountPercentage")
    val maxDiscountPercentage: Double,
    @SerializedName("roundOffDigit")
    val roundOffDigit: Int
)
