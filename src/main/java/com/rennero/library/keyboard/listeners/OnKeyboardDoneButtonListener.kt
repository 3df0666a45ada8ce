package com.rennero.library.keyboard.listeners

/**
 * Told when the done key of a CurrencyEditText or NumberEditText keyboard is pressed. Returning
 * true keeps the currency keyboard open.
 */
interface OnKeyboardDoneButtonListener {
    fun onCurrencyKeyboardDone(): Boolean
}
