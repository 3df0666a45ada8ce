package com.rennero.sellquick.modals

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.rennero.sellquick.R
import org.jetbrains.anko.textColor

/**
 * Colour and bold are applied even when the view has been hidden.
 */
private fun TextView.setHeadingOrHide(title: String, value: String?) {
    setValueOrHide(title, value)
    textColor = resources.getColor(R.color.colorPrimary)
    setTypeface(null, Typeface.BOLD)
}

/**
 * Only value decides visibility; text is what gets shown.
 */
fun TextView.setValueOrHide(text: String, value: String?) {
     if(value.isNullOrEmpty()){
        visibility = View.GONE
     }else {
        this.text = text
     }
}
fun TextView.setValueOrHide(value: String?) {
     // Only ever sets GONE; a non-empty value leaves visibility unchanged.
     if(value.isNullOrEmpty()){
        visibility = View.GONE
     }else{
         text = value
     }
}
