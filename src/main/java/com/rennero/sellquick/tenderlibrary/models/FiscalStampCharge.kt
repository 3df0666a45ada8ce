/*
 * Mutable record pairing a charges value with a fromAmount to toAmount range.
 */
package com.rennero.sellquick.tenderlibrary.models

open class FiscalStampCharge {
    var charges: Double = 0.0
    var fromAmount: Double = 0.0
    var id: Long = 0
    var toAmount: Double = 0.0
}
