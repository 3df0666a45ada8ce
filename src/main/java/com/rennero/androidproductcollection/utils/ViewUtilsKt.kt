/*
 * Gives an Activity the resolved colour int of its theme's colorPrimaryDark attribute.
 */
@file:JvmName("ViewUtilsKt")

package com.rennero.androidproductcollection.utils

import android.app.Activity
import android.util.TypedValue
import com.rennero.sellquick.AndroidProductCollection.R

fun Activity.primaryColor(): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true)
    return typedValue.data
}
