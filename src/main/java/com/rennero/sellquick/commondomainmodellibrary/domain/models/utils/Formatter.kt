/*
 * Rounds a Double half up to the given number of decimals (2.345 at 2 gives 2.35); NaN or infinity
 * gives 0.0.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models.utils

import java.math.BigDecimal

fun Double.roundedDouble(numberOfDigits: Int): Double {
    var rounded = 0.0
    try {
        rounded = BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).toDouble()
    } catch(ex: NumberFormatException) {

    }
    return rounded
}
