package com.rennero.library.util

import android.text.Editable
import android.text.TextWatcher
import com.rennero.library.ui.CurrencyEditText

/**
 * Keeps the field's value in the lowest denomination in step with its text, so currencyValue()
 * reads what the keyboard or setText put in.
 */
class CurrencyTextWatcher(private val editText: CurrencyEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        editText.setValueInLowestDenominator(CurrencyTextFormatter.lowestDenominationValue(editable?.toString() ?: ""))
    }
}
