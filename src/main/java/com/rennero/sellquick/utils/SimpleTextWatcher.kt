package com.rennero.sellquick.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands on only the new text of each change.
 */
abstract class SimpleTextWatcher : TextWatcher {

    abstract fun onTextChanged(newValue: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
