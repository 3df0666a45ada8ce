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
}
