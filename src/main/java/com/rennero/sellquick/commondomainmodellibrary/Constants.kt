/*
 * Holds one shared constant, a maximum of 8 conversion decimal fraction digits.
 */
package com.rennero.sellquick.commondomainmodellibrary

object Constants {

    val MAXIMUM_CONVERSION_DECIMAL_FRACTION = 8
}
