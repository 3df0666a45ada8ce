/*
 * View animation helpers: a press-style shrink that springs back, and a fade that shows or hides a
 * view.
 */
package com.rennero.sellquick.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Scales down to 1 - shrinkPercent (0.75 with the default), then on end scales back to 1 over the
 * same duration. Clearing the listener keeps the grow step from triggering another one.
 */
fun ViewPropertyAnimator.shrinkAndGrow(
  shrinkPercent: Float = 0.25f,
  duration: Long = 200L) {
  scaleX(1 - shrinkPercent)
      .scaleY(1 - shrinkPercent)
      .setDuration(duration)
      .setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          scaleX(1f)
              .scaleY(1f)
              .setDuration(duration)
              .setListener(null)
        }
      })
}

/**
 * Fades the view in when visibility is View.VISIBLE, else fades it out and then applies visibility.
 */
fun View.animate(visibility: Int, duration: Long = 200L) {
  // The no-argument animate() calls here resolve to the platform View member, not this extension.
  // Cancelling first stops an earlier fade that is still running.
  animate().cancel()
  if (visibility == View.VISIBLE) {
    alpha = 0f
    this.visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
  } else {
    animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        this@animate.visibility = visibility
        alpha = 1f
      }
    })
  }
}
