package com.rennero.sellquick.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.shrinkAndGrow(
  shrinkPercent: Float = 0.25f,
  duration: Long = 200L) {
  // The default 0.25 shrinks the view to 75% of its size.
  scaleX(1 - shrinkPercent)
      .scaleY(1 - shrinkPercent)
      .setDuration(duration)
      .setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          // Grows back to full size over the same duration once shrinking ends.
          scaleX(1f)
              .scaleY(1f)
              .setDuration(duration)
        }
      })
}
