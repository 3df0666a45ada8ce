/*
 * Turns taps on a currency key layout into edits of one EditText. Each key makes onKey read the
 * field's text and cursor, then delete, insert a digit, a double zero or a single dot, or call the
 * done handler from the constructor. A caller's own KeyboardView takes its keys from keyBoard()
 * and uses this object as its listener, while onCreateInputView wires the same layout for the
 * input-method path.
 */
package com.rennero.library.keyboard

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener
import android.view.View
import android.widget.EditText
import com.rennero.library.currencyedittext.R
import kotlin.text.contains

class CurrencyKeyboard(val context : Context, val view: EditText, val doneButtonHandler: () -> Boolean) : InputMethodService(), OnKeyboardActionListener {

    private var keyboardView: KeyboardView? = null
    private var keyboard: Keyboard? = null

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val editable = view.getText()
        val currentPosition = view.selectionStart

        when (primaryCode) {
            // Removes only the character before the cursor, and does nothing when the cursor is at
            // 0.
            Keyboard.KEYCODE_DELETE -> if (editable != null && currentPosition > 0) {
                editable.delete(currentPosition - 1, currentPosition)
            }
            Keyboard.KEYCODE_DONE -> doneButtonHandler()
            // Double-zero key
            55000 -> {
                // Added only when the field already holds text, so an empty field never begins
                // with 00.
                if (editable.toString() != "") {
                    editable!!.insert(currentPosition, "00")
                }
            }
            // Decimal point key
            55001 -> {
                // Allows at most one dot; an empty field gets 0 first, giving 0. rather than a
                // bare dot.
                if (editable.contains(".")) {
                    return
                }

                if (editable.length == 0) {
                    editable.insert(view.selectionStart, "0")
                }
                // Reads the cursor again rather than using currentPosition, so the dot lands
                // wherever the cursor sits after any added 0.
                editable.insert(view.selectionStart, ".")
            }
            else -> {
                // Any other code is taken as a character code, so a key coded 55 inserts 7.
                val code = primaryCode.toChar()
                editable!!.insert(currentPosition, code.toString())
            }
        }
    }

    override fun onPress(primaryCode: Int) {

    }

    override fun onRelease(primaryCode: Int) {

    }

    override fun onText(text: CharSequence?) {

    }

    override fun swipeDown() {

    }

    override fun swipeLeft() {

    }

    override fun swipeRight() {

    }

    override fun swipeUp() {

    }

    override fun onCreateInputView(): View {
        keyboardView = layoutInflater.inflate(R.layout.keyboard, null) as KeyboardView
        keyboard = Keyboard(this, R.xml.currency_keyboard)
        keyboardView!!.keyboard = keyboard
        keyboardView!!.setOnKeyboardActionListener(this)

        return keyboardView!!
    }

    fun keyBoard(): Keyboard {
        return Keyboard(context, R.xml.currency_keyboard)

    }

}
