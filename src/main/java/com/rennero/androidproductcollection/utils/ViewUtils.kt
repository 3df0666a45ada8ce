/*
 * UI helpers for click debouncing, theme colour lookup, letter avatars built from item names, tab
 * indicator spacing and delayed callbacks. Debouncing shares one timestamp across every caller.
 * The avatar helpers share `color`: getTextDrawable sets it, and fillImageViewWithAvatar reads it
 * only after that call. The tab helper rewrites each tab's padding and margins and then requests a
 * layout.
 */
package com.rennero.androidproductcollection.utils

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.amulyakhare.textdrawable.TextDrawable
import com.rennero.androidproductcollection.ProductCollectionController
import com.google.android.material.tabs.TabLayout

object ViewUtils {

    private const val SPACE = " "
    /**
     * A value of 0 lets the next shouldDebounce call through, unless the device has been up for
     * less than a second.
     */
    private var lastClickTime: Long = 0
    @JvmStatic
    var NANO_SECONDS = "NANO_SECONDS"
    @JvmStatic
    var SECONDS = "SECONDS"
    @JvmStatic
    var MINUTES = "MINUTES"
    var DEFAULT = "DEFAULT"
    const val RECTANGLE = "RECTANGLE"
    const val CIRCLE = "CIRCLE"

    @JvmStatic
    fun shouldDebounce(): Boolean {
        // A rejected call does not move the timestamp, so the one-second window is counted from
        // the last accepted click.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    @JvmStatic
    fun resetLastClickTime() {
        lastClickTime = 0
    }

    /**
     * Resolves references, and returns the packed value of the attribute, which is the ARGB int
     * for a colour attribute.
     */
    @JvmStatic
    fun getColorFromAttr(
        @AttrRes attr: Int,
        theme: Resources.Theme
    ) = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

    /**
     * Written by getTextDrawable and read right after by fillImageViewWithAvatar to work out the
     * darker shade.
     */
    private var color = 0
    @JvmStatic
    fun fillImageViewWithAvatar(imageView: ImageView, itemName: String, buildType: String = RECTANGLE): Int {
        imageView.setImageDrawable(getTextDrawable(itemName, buildType))
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Scales brightness to 70%, so the returned colour is a darker shade of the avatar
        // background.
        hsv[2] *= 0.7f // value component
        return Color.HSVToColor(hsv)
    }

    @JvmStatic
    fun getTextDrawable(itemName: String, buildType: String = RECTANGLE): TextDrawable {
        var textDrawable: TextDrawable?

        color = Color.parseColor("#e5e9f1")

        val itemNameArray: Array<String> = itemName.split(SPACE.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var itemNameInitials = ""
        for (item in itemNameArray) {
            if (item.isNotEmpty()) {
                itemNameInitials += item[0]
            }
        }

        // Initials that are not letters are dropped, so "3 Red Apples" gives "3RA" and then "RA".
        itemNameInitials = itemNameInitials.replace("[^A-Za-z]".toRegex(), "")

        // Caps the avatar at two letters: "Big Red Apple" gives "BR", and "Red" gives "R".
        val charCount: Int = if (itemNameInitials.count() < 2) 1 else 2

        // With no letter initials, falls back to the first character of the first non-empty
        // word; a blank itemName gives "".
        val avatarText = if (StringUtils.isNullOrEmpty(itemNameInitials)) itemNameArray.firstOrNull { it.isNotEmpty() }?.substring(0, 1) ?: ""
        else itemNameInitials.substring(0, charCount)

        // RECTANGLE gives a square avatar and any other value gives a round one. The font is
        // smaller in landscape.
        textDrawable = if (buildType == RECTANGLE) {
            if (ProductCollectionController.isPortrait()) {
                TextDrawable.builder().beginConfig().textColor(Color.parseColor("#737882")).fontSize(90).endConfig()
                    .buildRect(avatarText, color)
            } else {
                TextDrawable.builder().beginConfig().textColor(Color.parseColor("#737882")).fontSize(50).endConfig()
                    .buildRect(avatarText, color)
            }
        } else {
            if (ProductCollectionController.isPortrait()) {
                TextDrawable.builder().beginConfig().textColor(Color.parseColor("#737882")).fontSize(50).endConfig()
                    .buildRound(avatarText, color)
            } else {
                TextDrawable.builder().beginConfig().textColor(Color.parseColor("#737882")).fontSize(25).endConfig()
                    .buildRound(avatarText, color)
            }
        }
        return textDrawable
    }

    @JvmStatic
    fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        // The tab strip is taken to be the first child. If that child is not a ViewGroup, nothing
        // changes.
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)

                //set minimum width to 0 for instead for small texts, indicator is not wrapped as expected
                tabView.minimumWidth = 0

                // set horizontal padding to 20 for wrapping indicator as title
                tabView.setPadding(20, tabView.paddingTop, 20, tabView.paddingBottom)

                // setting custom margin between tabs
                if (tabView.layoutParams is MarginLayoutParams) {
                    val layoutParams = tabView.layoutParams as MarginLayoutParams
                    // The first tab gets the outer margin at its start and the last tab gets it at
                    // its end. With a single tab only the first branch runs, so its end margin is
                    // the inner one.
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, externalMargin, internalMargin)
                    } else if (i == childCount - 1) {
                        // right
                        settingMargin(layoutParams, internalMargin, externalMargin)
                    } else {
                        // internal
                        settingMargin(layoutParams, internalMargin, internalMargin)
                    }
                }
            }
            // Asks for a new layout so the changed padding and margins take effect.
            tabLayout.requestLayout()
        }
    }

    private fun settingMargin(layoutParams: MarginLayoutParams, start: Int, end: Int) {
        // Start and end margins arrived in API 17. Older versions fall back to left and right
        // margins.
        if (Build.VERSION.SDK_INT >= 17) {
            layoutParams.marginStart = start
            layoutParams.marginEnd = end
        } else {
            layoutParams.leftMargin = start
            layoutParams.rightMargin = end
        }
    }

    @JvmStatic
    fun executeAfter(milliSeconds: Long, onFinish: () -> Unit): CountDownTimer {
        // Ticks come every second but do nothing. The returned timer lets the caller cancel it
        // before it finishes.
        val timer = object : CountDownTimer(milliSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onFinish()
            }
        }
        timer.start()
        return timer
    }
}
