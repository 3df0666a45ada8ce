/*
 * Adds top-level helpers to the shared GeneralUtilsKt class: a delayed callback built on
 * CountDownTimer, rounding to GeneralUtils.numberOfDigits, string parsing that gives -1 for an
 * empty string, view inflation and HTML parsing.
 */
@file:JvmName("GeneralUtilsKt")
@file:JvmMultifileClass

package com.rennero.sellquick.reprintlibrary.utils

import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal

fun executeAfter(milliSeconds: Long, onFinish: () -> Unit): CountDownTimer {
    // The 1000 ms tick only drives the empty onTick; onFinish runs the callback once after
    // milliSeconds.
    return object : CountDownTimer(milliSeconds, 1000) {
        override fun onTick(millisUntilFinished: Long) = Unit // Not used
        override fun onFinish() = onFinish.invoke()
    }.apply { start() }
}

fun Double.roundedDouble() =
    BigDecimal.valueOf(this).setScale(GeneralUtils.numberOfDigits, BigDecimal.ROUND_HALF_UP).toDouble()

/**
 * An empty string gives -1, not 0 as in GeneralUtils.
 */
fun String.toSafeInt() = if (this.isEmpty()) -1 else this.toInt()

fun String.toSafeLong() = if (this.isEmpty()) -1L else this.toLong()

fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = true): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

@Suppress("DEPRECATION")
fun String.htmlParsedText() = Html.fromHtml(this)
