/*
 * Helpers that map the switch's LEFT side to "Percentage" and RIGHT to "Amount", where any set
 * value other than "Percentage" selects Amount. They also format a value as currency or with a
 * percent sign, and replace an EditText's text.
 */
@file:JvmName("BillDiscountKt")

package com.rennero.sellquick

import android.widget.EditText

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.polyak.iconswitch.IconSwitch

var IconSwitch.selectedMode: String
    get() = if (this.checked == IconSwitch.Checked.LEFT) "Percentage" else "Amount"
    set(value) {
        if (value == "Percentage") {
            this.checked = IconSwitch.Checked.LEFT
        } else {
            this.checked = IconSwitch.Checked.RIGHT
        }
    }

fun Double.displayValue(icon_switch: IconSwitch): String {
    return if (icon_switch.selectedMode == "Amount") {
        GftCurrencyFormatter.format(this)
    } else {
        this.toString() + " %"
    }
}

internal fun setDiscountValue(editText: EditText, payLoad: String) {
    editText.setText("")
    editText.append(payLoad)
}
