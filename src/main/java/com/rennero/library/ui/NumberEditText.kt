/*
 * An EditText that takes input only from an on-screen NumberKeyboard, never the system soft
 * keyboard. Assigning keyboardView binds the keys to this field and installs focus and click
 * listeners that show or hide that view. XML attributes set the separators, decimal places and
 * millions flag when the view is constructed.
 */
package com.rennero.library.ui

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rennero.library.currencyedittext.R
import com.rennero.library.keyboard.NumberKeyboard
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener

class NumberEditText(context: Context , attrs: AttributeSet) : EditText(context, attrs) {


    /**
     * Fallbacks for processAttributes when an attribute is missing from XML.
     */
    val DEFAULT_DECIMAL_SEPARATOR = "."
    val DEFAULT_GROUPING_SEPARATOR = ","
    val DEFAULT_NO_OF_DECIMAL_PLACES = 2


    /**
     * Set this before the field can gain focus or be clicked, because hideCustomKeyboard and
     * showCustomKeyboard dereference it with !!.
     */
    var keyboardView: KeyboardView? = null
        set(kv) {
            field = kv
            val keyboard = NumberKeyboard(getContext(), this, doneButtonHandler)
            keyboardView!!.keyboard = keyboard.keyBoard()
            keyboardView!!.setPreviewEnabled(false)
            keyboardView!!.setOnKeyboardActionListener(keyboard)
            // Replaces any focus listener set earlier on this field.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The system soft input is hidden on every focus change, before the custom keys
                // are shown or hidden.
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS, null)
                if (hasFocus) {
                    // Show the keyboard
                    showCustomKeyboard(v)
                } else {
                    // Hide the keyboard
                    hideCustomKeyboard()
                }
            }

            // Shows the keys on a click even when the field already has focus and no focus change
            // fires.
            setOnClickListener { view ->
                // Show the keyboard
                showCustomKeyboard(view)
            }
        }

    private var decimalSeparator = "."
    private var groupingSeparator = ","
    private var numberOfDecimalPlaces = 2
    private var millionsSeparation = false

    var onKeyboardDoneButtonListener: OnKeyboardDoneButtonListener? = null

    /**
     * The listener runs first and the keys are then hidden regardless of its result, so it must be
     * set before Done is pressed.
     */
    val doneButtonHandler = {
        onKeyboardDoneButtonListener!!.onCurrencyKeyboardDone()
        hideCustomKeyboard()

    }


    init {
        processAttributes(context, attrs)
        // TYPE_NULL stops the field from requesting the system keyboard, leaving the custom keys
        // as the only input.
        inputType = InputType.TYPE_NULL

    }

    private fun processAttributes(context : Context , attrs : AttributeSet){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberEditText)
        decimalSeparator = typedArray.getString(R.styleable.NumberEditText_decimalSeparator) ?: DEFAULT_DECIMAL_SEPARATOR
        groupingSeparator = typedArray.getString(R.styleable.NumberEditText_groupingSeparator) ?: DEFAULT_GROUPING_SEPARATOR
        numberOfDecimalPlaces = typedArray.getInt(R.styleable.NumberEditText_numberOfDecimalPlaces , DEFAULT_NO_OF_DECIMAL_PLACES)
        millionsSeparation = typedArray.getBoolean(R.styleable.NumberEditText_millionsSeparation , false)
        // Recycled only after every read, since the array must not be used afterwards.
        typedArray.recycle()
    }

    fun hideCustomKeyboard(): Boolean {
        keyboardView!!.setVisibility(View.GONE)
        keyboardView!!.setEnabled(false)
        // The false result becomes the return value of doneButtonHandler.
        return false
    }

    fun showCustomKeyboard(v: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS, null)
        keyboardView!!.setVisibility(View.VISIBLE)
        keyboardView!!.setEnabled(true)
    }



}
