/*
 * Formats values for display and holds numberOfDigits, the rounding precision the package's
 * rounding extensions use by default; it stays 4 until refreshNumberOfDigits reads APP_RNDOFF.
 */
package com.rennero.sellquick.utils

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.factories.ConfigurationFactory

class SellQuickFormatter {
  companion object {
    const val CURRENCY = "Currency"
    const val LOCALE_DATE = "LocaleDate"
    const val TIME = "Time"
    @JvmStatic
    var numberOfDigits = 4

    @JvmStatic
    fun format(value: String?, type: String): String {
      return if (type == CURRENCY) {

        // An empty string is logged and shown as zero; null throws instead.
        if (value == "") {
          AnalyticsUtils.logException("FooterEmptyString", type)
          GftCurrencyFormatter.format("0.0")
        } else GftCurrencyFormatter.format(value!!)

      } else {
        value!!
      }
    }

    @JvmStatic
    fun refreshNumberOfDigits(configurationFactory: ConfigurationFactory) {
      // An empty config value falls back to 4; non-numeric text throws.
      numberOfDigits = configurationFactory.configForKey("APP_RNDOFF")
        .dataValue()
        .let { if (it != "") it.toInt() else 4 }
    }

    @JvmStatic
    fun takeLast(n: Int, value: Long?): Int {
      // Keeps the last n digits: 1005 with n 3 gives "005", returned as 5; null gives 0.
      return value?.toString()?.takeLast(n)?.toInt() ?: 0
    }
  }
}
