package com.rennero.library.util

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount given in the lowest denomination (for example "12345" paise) as a currency
 * string of the locale, with the round-off number of fraction digits ("₹123.45" for en-IN).
 */
object CurrencyTextFormatter {

    @JvmStatic
    fun formatText(value: String, locale: Locale): String {
        val digits = GftCurrencyFormatter.getRoundOffDigits()
        val amount = if (value.isEmpty()) BigDecimal.ZERO else BigDecimal(value).movePointLeft(digits)
        val numberFormat = NumberFormat.getCurrencyInstance(locale)
        numberFormat.minimumFractionDigits = digits
        numberFormat.maximumFractionDigits = digits
        return numberFormat.format(amount)
    }

    /**
     * The amount shown in the text, in the lowest denomination: "₹12.5" gives 1250 with two
     * round-off digits. Only digits and the first "." are read; empty text gives 0.
     */
    @JvmStatic
    fun lowestDenominationValue(text: String): Long {
        val number = text.filter { it.isDigit() || it == '.' }
        val firstPoint = number.indexOf('.')
        val plain = if (firstPoint < 0) number else number.substring(0, firstPoint + 1) + number.substring(firstPoint + 1).replace(".", "")
        if (plain.isEmpty() || plain == ".") return 0
        return BigDecimal(plain).movePointRight(GftCurrencyFormatter.getRoundOffDigits()).toLong()
    }
}
