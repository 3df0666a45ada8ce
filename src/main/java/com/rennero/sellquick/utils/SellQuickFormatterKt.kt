/*
 * Does Double arithmetic and rounds HALF_UP via BigDecimal.valueOf, whose decimal form makes 2.675
 * round to 2.68 at 2 digits; versions without digits read SellQuickFormatter.numberOfDigits on
 * each call. Also hashes strings to SHA-256 hex.
 */
package com.rennero.sellquick.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest

fun Double.roundedTimes(other: Double): Double =
  (this * other).roundedDouble()

/**
 * A call passing only other resolves to the overload above, since Kotlin prefers no defaulted
 * arguments.
 */
fun Double.roundedTimes(other: Double, digits: Int  = SellQuickFormatter.numberOfDigits): Double =
  (this * other).roundedDouble(digits)

fun Double.roundedPlus(other: Double): Double =
  (this + other).roundedDouble()

fun Double.roundedPlus(other: Double, digits: Int  = SellQuickFormatter.numberOfDigits): Double =
  (this + other).roundedDouble(digits)

fun Double.roundedMinus(other: Double): Double =
  (this - other).roundedDouble()

/**
 * 1.0 / 0.0 yields Infinity, which BigDecimal rejects with NumberFormatException, so the result is
 * 0.0.
 */
fun Double.roundedDiv(other: Double): Double {
  return try {
    (this / other).roundedDouble()
  } catch (exception: NumberFormatException) {
    0.0
  }
}

fun Double.roundedDouble(): Double =
  BigDecimal.valueOf(this).setScale(SellQuickFormatter.numberOfDigits, RoundingMode.HALF_UP)
    .toDouble()

fun Double.roundedDouble(numberOfDigits: Int): Double {
  return try {
    BigDecimal.valueOf(this).setScale(numberOfDigits, RoundingMode.HALF_UP).toDouble()
  } catch (e: NumberFormatException) {
    0.0
  }
}

fun String.roundedDouble(numberOfDigits: Int): Double {
  return if (this.isEmpty()) 0.0 else BigDecimal.valueOf(this.toDouble()).setScale(numberOfDigits, RoundingMode.HALF_UP).toDouble()
}

fun roundedDouble(numberOfDigits: Int, value: String): Double {
  return if (value.isEmpty()) 0.0 else BigDecimal.valueOf(value.toDouble()).setScale(numberOfDigits, RoundingMode.HALF_UP).toDouble()
}

/**
 * Zeros are stripped without exponent: 100.0 gives "100", not "1E+2".
 */
fun Double.roundedString(numberOfDigits: Int): String =
  BigDecimal.valueOf(this).setScale(numberOfDigits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/**
 * Each digest byte becomes two lowercase hex digits, 64 characters in all.
 */
fun String.hash(): String {
  return MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
    .fold("", { str, it -> str + "%02x".format(it) })
}
