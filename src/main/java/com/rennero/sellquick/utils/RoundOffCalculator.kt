/*
 * Rounds an amount to the currency formatter's digit count, puts it with the round-off type and
 * value into a map, and returns the JS evaluator's ROUND_OFF_FORMULA result for them.
 */
package com.rennero.sellquick.utils

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.repository.BusinessFormulasRepository
import java.math.BigDecimal
import java.math.RoundingMode

class RoundOffCalculator(
  private val jsEvaluator: JSEvaluator,
  private val businessFormulasRepository: BusinessFormulasRepository
) {

  fun calculate(
    amount: Double,
    roundOffType: String,
    roundOffValue: Int?
  ): Map<String, String> {

    val params = HashMap<String, Any>()
    // BigDecimal(amount) keeps the double's exact binary value, so at 2 digits 2.675 becomes 2.67.
    val bigDecimalAmount: BigDecimal =
      BigDecimal(amount).setScale(GftCurrencyFormatter.getRoundOffDigits(), RoundingMode.HALF_EVEN)

    params[AMOUNT_KEY] = bigDecimalAmount.toString()
    params[ROUND_OFF_TYPE] = roundOffType
    // A null roundOffValue throws here, before evaluation.
    params[ROUND_OFF_VALUE] = roundOffValue!!
    return jsEvaluator.evaluate("ROUND_OFF_FORMULA", params)
  }

  companion object {
    const val ROUND_OFF = "roundOff"
    const val AMOUNT_KEY = "amount"
    const val ROUND_OFF_TYPE = "roundOffType"
    const val ROUND_OFF_VALUE = "roundOffValue"
  }
}
