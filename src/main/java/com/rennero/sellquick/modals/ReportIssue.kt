package com.rennero.sellquick.modals

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.EditText

import com.rennero.sellquick.R

/**
 * Plays the shake animation resource on this field each time it is called.
 */
private fun EditText.shake(context: Context) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}
