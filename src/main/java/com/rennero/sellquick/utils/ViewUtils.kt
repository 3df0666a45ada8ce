/*
 * Small view helpers for hiding the keyboard, hit-testing in screen coordinates, showing a delayed
 * progress spinner on a caller's Handler, and timing tagged spans into the log. The spinner pair
 * must share one Handler: displaySpinnerAfterDelay posts the show, and removeSpinnerQueue cancels
 * it and dismisses. Timers keep one start per tag in a map, so a start must come before its end.
 */
package com.rennero.sellquick.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.text.SpannableString
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import com.rennero.sellquick.atslibrary.Spinner

/**
 * View helpers of the app; debounce and theme colours are the product grid's (one shared debounce).
 */
object ViewUtils {

    private const val SPINNER_DELAY_MILLIS = 500L
    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun shouldDebounce(): Boolean = com.rennero.androidproductcollection.utils.ViewUtils.shouldDebounce()

    @JvmStatic
    fun getColorFromAttr(@AttrRes attr: Int, theme: Resources.Theme): Int =
        com.rennero.androidproductcollection.utils.ViewUtils.getColorFromAttr(attr, theme)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, a new unattached View stands in, so the call still has a view to
        // read a window token from.
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftKeyboardinDialogFragment(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * True when the touch falls within the view's bounds on screen.
     */
    @JvmStatic
    fun isPointInsideView(event: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        // Both sides use screen coordinates, and edges count as inside. For example, a 50×30 view
        // at (100, 200) accepts rawX from 100 to 150 and rawY from 200 to 230.
        return x >= location[0] && x <= location[0] + view.width && y >= location[1] && y <= location[1] + view.height
    }

    /**
     * Shows the spinner only if the work is still running after a short delay; removeSpinnerQueue
     * cancels it.
     */
    @JvmStatic
    fun displaySpinnerAfterDelay(handler: Handler, spinner: Spinner, text: android.util.Pair<String, String>) {
        handler.postDelayed({ spinner.setAndShowHud(text.first, text.second) }, SPINNER_DELAY_MILLIS)
    }

    @JvmStatic
    fun removeSpinnerQueue(handler: Handler, spinner: Spinner) {
        // A null token clears every pending callback and message on this Handler, not only the
        // spinner's. dismissHud then hides a spinner that has already appeared.
        handler.removeCallbacksAndMessages(null)
        spinner.dismissHud()
    }

    @JvmStatic
    fun getTitleText(title: String): CharSequence = SpannableString(title)

    @JvmStatic
    fun startTimeMeasurement(tag: String) {
        // Starting the same tag again overwrites its earlier start time.
        startTimes[tag] = System.nanoTime()
    }

    @JvmStatic
    fun endTimeMeasurement(tag: String) {
        // remove makes each start report at most once, and an end with no start logs nothing.
        // Integer division drops fractions, so 2,500,000 ns logs as 2 ms.
        val start = startTimes.remove(tag) ?: return
        Log.d("TimeMeasurement", tag + ": " + (System.nanoTime() - start) / 1000000 + " ms")
    }
}
