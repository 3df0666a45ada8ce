/*
 * Carries three mutable flags, all false by default, as one value.
 */
package com.rennero.sellquick.repository

data class ProductDepthExclusion(
    var excludeSkuDetails: Boolean = false,
    var excludeSerialNumberDetails: Boolean = false,
    var excludeIngredients: Boolean = false

)
