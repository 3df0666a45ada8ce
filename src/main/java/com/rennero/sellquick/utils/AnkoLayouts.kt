/*
 * Builds a removable label chip: a row holding the label text and a 25 by 25 close icon whose
 * click runs the caller's callback.
 */
package com.rennero.sellquick.utils

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.rennero.sellquick.R

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.setMargin
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Padding, icon size and margin are raw pixel values; the row wraps its content and has a margin
 * of 10 on all sides.
 */
fun roundedTextView(label: String, context: AnkoContext<Fragment>, onClick: () -> Any?): LinearLayout {
  val linearLayout = context.linearLayout {
    backgroundColor = resources.getColor(R.color.sellquick_normal_btn)
    gravity = Gravity.CENTER_VERTICAL
    textView(label) {
      setPadding(5, 5, 5, 5)
    }
    textView {
      background = resources.getDrawable(R.drawable.ic_close)
      layoutParams = ViewGroup.LayoutParams(25, 25)
      onClick {
         onClick()
      }
    }
    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
      setMargin(10)
    }
  }
  return linearLayout
}
