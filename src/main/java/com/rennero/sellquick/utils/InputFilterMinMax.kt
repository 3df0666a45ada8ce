/*
 * Allows an edit only when the resulting text parses to a number between the two bounds, given in
 * either order. When a callback is supplied, its result decides the outcome; it receives the alert
 * flag and whether the value is in range.
 */
package com.rennero.sellquick.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.rennero.sellquick.atslibrary.CustomToast

class InputFilterMinMax (private var min: Double, private var max: Double, val runValidation: ((Boolean, Boolean) -> String?)? = null) : InputFilter {

    private var showAlert: Boolean = false
    private lateinit var toast: CustomToast

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            val input: String = when {
                (dest.toString() == "" && source.toString() == "") -> {""}
                (source == "") -> { dest.toString().removeRange(dstart, dend).toString()}
                else -> { dest.toString().removeRange(dstart, dend).toString() }
            }

            // Rebuilds the text as it would be after the edit: typing "3" at the end of "12" gives
            // 123. Unparseable text falls through to return "", which rejects the edit.
            val newVal = (input.substring(0, dstart) + source.toString() + input.substring(dstart, input.length)).toDouble()
            // Returning null keeps the edit unchanged.
            if (isInRange(min, max, newVal)) return if(runValidation!= null) runValidation.invoke(showAlert, true) else null
            if(runValidation!= null) {return runValidation.invoke(showAlert, false)}
            if(showAlert) toast.errorToast("Cannot exceed maximum value : $max")
        } catch (nfe: NumberFormatException) { }
        return ""
    }

    fun withAlert(context: Context): InputFilter {
        showAlert = true
        toast = CustomToast(context)
        return this
    }

    private fun isInRange(min: Double, max: Double, input: Double): Boolean {
        // With min 10 and max 1, the value 5 is still accepted.
        return if (max > min) input in min..max else input in max..min
    }
}
