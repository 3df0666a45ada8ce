package com.rennero.library.util

import android.text.Editable
import android.text.TextWatcher
import com.rennero.library.ui.CurrencyEditText

/**
 * Reads the field's digits as an amount in the lowest denomination and shows it formatted, so a key
 * typed after "₹0.00" gives "₹0.01" and currencyValue() reads what the keyboard or setText put in.
 */
class CurrencyTextWatcher(private val editText: CurrencyEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val digits = editable?.filter { it.isDigit() }?.toString() ?: ""
        val value = digits.toLongOrNull() ?: 0L
        editText.setValueInLowestDenominator(value)
        val text = editText.formatCurrency(value)
        if (digits.isNotEmpty() && editable.toString() != text) editable!!.replace(0, editable.length, text)
    }
}
