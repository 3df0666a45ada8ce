package com.rennero.library.ui

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rennero.library.keyboard.CurrencyKeyboard
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.util.CurrencyTextFormatter
import com.rennero.library.util.CurrencyTextWatcher
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Input type is TYPE_NULL, so entry comes from the CurrencyKeyboard attached through keyboardView.
 */
class CurrencyEditText(context: Context , attrs: AttributeSet) : EditText(context, attrs) {

    var keyboardView: KeyboardView? = null
        set(kv) {
            field = kv
            // Assigning keyboardView wires it to this field and replaces any focus and click
            // listeners set earlier.
            val keyboard = CurrencyKeyboard(getContext(), this, doneButtonHandler)
            keyboardView!!.keyboard = keyboard.keyBoard()
            keyboardView!!.setPreviewEnabled(false)
            keyboardView!!.setOnKeyboardActionListener(keyboard)
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The system keyboard is hidden on every focus change, before the custom one is
                // shown or hidden.
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS, null)
                if (hasFocus) {
                    // Show the keyboard
                    showCustomKeyboard(v)
                } else {
                    // Hide the keyboard
                    hideCustomKeyboard()
                }
            }

            setOnClickListener { view ->
                // Show the keyboard
                showCustomKeyboard(view)
            }
        }
    var onKeyboardDoneButtonListener: OnKeyboardDoneButtonListener? = null

    /**
     * If the listener returns true, the short circuit skips hiding. If it returns false, the
     * custom keyboard is hidden. The listener must be set before done is pressed.
     */
    val doneButtonHandler = {
        onKeyboardDoneButtonListener!!.onCurrencyKeyboardDone() || hideCustomKeyboard()
    }


    /**
     * Amount in the lowest denomination. It is set only through setValueInLowestDenominator.
     */
    private var rawValue: Long = 0

    var locale: Locale?

    companion object {
        // Read once in init, so a change affects only fields created afterwards.
        var COUNTRY = "India"
    }


    init {
        locale = getLocaleFromCountryName(COUNTRY)
        inputType = InputType.TYPE_NULL
        this.addTextChangedListener(CurrencyTextWatcher(this))

    }

    /**
     * @return - The amount entered in the CurrencyView, converted from the lowest denominator
     * using the round-off digits.
     */
    fun currencyValue(): Double {
        // For example, rawValue 12345 with 2 round-off digits gives 123.45.
        var d = rawValue.toDouble()
        d /= Math.pow(10.0, GftCurrencyFormatter.getRoundOffDigits().toDouble())
        return d
    }

    /**
     * @return - The amount entered in the CurrencyView as a string, with at most the round-off
     * number of fraction digits.
     */
    fun formattedCurrencyValue(): String {
        val currencyValue = currencyValue()
        // English symbols keep "." as the separator on any device locale. Pattern "0" has no
        // grouping and no minimum fraction digits, so 1234.50 prints "1234.5".
        val formatter = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        formatter.setMaximumFractionDigits(GftCurrencyFormatter.getRoundOffDigits())

        return formatter.format(currencyValue)
    }

    /**
     * Take an amount (in the lowest denominator of the currency) and return a formatted
     * currency string (based on the current locale.)
     */
    fun formatCurrency(rawVal: Long): String {
        val stringVal = rawVal.toString()

        return CurrencyTextFormatter.formatText(stringVal, locale!!)
    }

    fun setValueInLowestDenominator(mValueInLowestDenominator: Long?) {
        // The value must not be null.
        this.rawValue = mValueInLowestDenominator!!
    }

    /**
     * Matches the display name in the default locale, ignoring case, and keeps the default
     * language. If nothing matches, en-IN is used.
     */
    private fun getLocaleFromCountryName(countryName: String): Locale {
        // Get all country codes in a string array.
        val isoCountryCodes = Locale.getISOCountries()
        var locale: Locale
        // Iterate through all country codes:
        for (countryCode in isoCountryCodes) {
            // Create a locale using each country code
            locale = Locale("", countryCode)
            // Get country name for each code.
            val country = locale.displayCountry
            // Match the searched contry name with the country name
            // returned by locale instance
            if (country.equals(countryName, ignoreCase = true)) {
                // If both matches, we found the country code of the given country
                // Which is locale.getCountry(), let's get the language
                // and create the locale accordingly.
                return Locale(Locale.getDefault().language, locale.country)
            }
        }
        return Locale("en", "IN")
    }

    fun hideCustomKeyboard(): Boolean {
        keyboardView!!.setVisibility(View.GONE)
        keyboardView!!.setEnabled(false)
        // Returns false so doneButtonHandler yields false after hiding.
        return false
    }

    fun showCustomKeyboard(v: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS, null)
        keyboardView!!.setVisibility(View.VISIBLE)
        keyboardView!!.setEnabled(true)
    }

    fun isCustomKeyboardVisible(): Boolean {
        // keyboardView must be set before this is called.
        return keyboardView!!.visibility == View.VISIBLE
    }

}
