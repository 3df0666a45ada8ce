/*
 * Restricts how many digits typed text may have before and after the decimal point. Each
 * constructor compiles one regex. filter rebuilds the text as it would read after the edit and
 * accepts the edit only when the whole result matches.
 */
package com.rennero.sellquick.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.math.BigDecimal
import java.util.regex.Pattern

class DecimalDigitsInputFilter : InputFilter {

  companion object {

    /**
     * Used in place of a limit passed as null.
     */
    private var DIGITS_BEFORE_ZERO_DEFAULT = 100
    private var DIGITS_AFTER_ZERO_DEFAULT = 100
    /**
     * Lower bound on decimal places for the max-value constructor.
     */
    private var MIN_DECIMAL_DIGITS = 2
  }

  private var mPattern: Pattern? = null


  constructor(digitsBeforeZero: Int?, digitsAfterZero: Int?) {
    var lDigitsBeforeZero = digitsBeforeZero
    var lDigitsAfterZero = digitsAfterZero

    if (lDigitsBeforeZero == null) lDigitsBeforeZero = DIGITS_BEFORE_ZERO_DEFAULT
    if (lDigitsAfterZero == null) lDigitsAfterZero = DIGITS_AFTER_ZERO_DEFAULT

    // The || adds an empty alternative, so empty text and a lone "." also match.
    mPattern = Pattern.compile("-?[0-9]{0," + lDigitsBeforeZero + "}+((\\.[0-9]{0," + lDigitsAfterZero + "})?)||(\\.)?")
  }

  constructor(maxValue: Double?) {
    // maxValue must not be null. Digit counts come from its absolute value as plain text, with .0
    // appended to whole numbers. For example, 100.0 gives 3 digits before and 1 after, raised to
    // 2, while 9999.5 gives 4 and 2. Only digit counts are bounded, not the value, so 999 passes
    // for a maximum of 100.
    val maxStrBeforeDecimal = BigDecimal.valueOf(Math.abs(maxValue!!)).stripTrailingZeros().toPlainString()
        .let { if (it.indexOf('.') < 0) "$it.0" else it }
    val maxStrAfterDecimal = BigDecimal.valueOf(Math.abs(maxValue!!)).stripTrailingZeros().toPlainString()
        .let { if (it.indexOf('.') < 0) "$it.0" else it }
    val digitsBeforeZero = maxStrBeforeDecimal.indexOf('.')
    val digitsAfterZero = maxStrAfterDecimal.length - maxStrAfterDecimal.indexOf('.') - 1


    mPattern = Pattern.compile("-?[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0,"
        + (if (digitsAfterZero < MIN_DECIMAL_DIGITS) MIN_DECIMAL_DIGITS else digitsAfterZero) + "})?)||(\\.)?")
  }

  override fun filter(source: CharSequence, start: Int, end: Int,
                      dest: Spanned, dstart: Int, dend: Int): CharSequence? {

    var lStart = start
    var lEnd = end

    // The proposed text is dest before dstart, then the inserted source, then dest after dend; for
    // example, dest 12.3 with 4 typed at the end gives 12.34.
    val newVal = dest.subSequence(0, dstart)
        .toString() + source.subSequence(lStart, lEnd) + dest.subSequence(dend, dest.length).toString()
    val matcher = mPattern!!.matcher(newVal)
    // Returning null accepts the edit. A rejected deletion (empty source) returns the removed
    // slice so the text stays, and a rejected insertion returns empty text, which drops the typed
    // characters.
    return if (matcher.matches()) null else if (TextUtils.isEmpty(source)) dest.subSequence(dstart, dend) else ""

  }


}
