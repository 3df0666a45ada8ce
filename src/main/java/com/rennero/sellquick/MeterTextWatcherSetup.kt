/*
 * Sets up the watcher for the meter field of ItemActionsActivity. The first change after
 * manualMeterEdit is false is skipped and only sets the flag to true. Every later change replaces
 * meterCalculation with one line item, built from the entered value with a count of 1, and
 * rewrites meterDetails from it.
 */
package com.rennero.sellquick

import org.jetbrains.anko.sdk25.coroutines.__TextWatcher

internal class MeterTextWatcherSetup(private val activity: ItemActionsActivity) : (__TextWatcher) -> Unit {
    override fun invoke(watcher: __TextWatcher) {
        watcher.afterTextChanged {
            var text = it.toString().trim()
            if (!activity.manualMeterEdit) {
                activity.manualMeterEdit = true
                return@afterTextChanged
            }
            // Empty, "." or zero input falls back to a value of 1
            var meterTotalValue = if (text == "" || text == ".") {
                1.0
            } else {
                val value = text.toDouble()
                if (value == 0.0) 1.0 else value
            }
            // Clearing first leaves exactly one entry in meterCalculation. For example, typing
            // "2.5" produces one item with a value of 2.5 and a count of 1.
            activity.meterCalculation.clear()
            val dynamicLineItemModel = activity.createDynamicLineItemModel(meterTotalValue, 1)
            activity.meterDetails = "${dynamicLineItemModel.value}*${dynamicLineItemModel.count} Tot.pieces = ${dynamicLineItemModel.count}"
            activity.meterCalculation.add(dynamicLineItemModel)
        }
    }
}
