/*
 * Builds letter avatars for items and Glide URLs that carry an Authorization header.
 * getTextDrawable picks a color from the item name, stores it in the shared color field and draws
 * up to two initials. fillImageViewWithAvatar sets that drawable and then reads the stored color,
 * so it depends on getTextDrawable running first.
 */
package com.rennero.sellquick.reprintlibrary.utils

import com.rennero.androidproductcollection.utils.StringUtils
import android.graphics.Color
import android.widget.ImageView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

object ImageUtils {

    const val RECTANGLE = "RECTANGLE"
    const val CIRCLE = "CIRCLE"

    private const val SPACE = " "
    private var color = 0

    @JvmStatic
    fun fillImageViewWithAvatar(imageView: ImageView, itemName: String, buildType: String = RECTANGLE): Int {
        imageView.setImageDrawable(getTextDrawable(itemName, buildType))

        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Returns the avatar color darkened to 70% brightness, e.g. a value component of 1.0
        // becomes 0.7.
        hsv[2] = hsv[2] * 0.7f // value component
        return Color.HSVToColor(hsv)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun getTextDrawable(itemName: String, buildType: String = RECTANGLE): TextDrawable {
        color = ColorGenerator.MATERIAL.getColor(itemName)
        val splitStrings = itemName.split(SPACE.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var validString = ""
        for (string in splitStrings) {
            if (string.isNotEmpty()) {
                validString += string[0]
            }
        }
        // Initials that are not ASCII letters are dropped, e.g. "12 Apple Box" gives "1AB" and
        // then "AB".
        validString = validString.replace("[^A-Za-z]".toRegex(), "")
        val length = if (validString.length < 2) 1 else 2
        // With no letter initials, this falls back to the first character of the first word, e.g.
        // "123" gives "1"; an empty name gives "".
        validString = if (StringUtils.isNullOrEmpty(validString)) {
            splitStrings.firstOrNull { it.isNotEmpty() }?.substring(0, length) ?: ""
        } else {
            validString.substring(0, length)
        }

        return when (buildType) {
            RECTANGLE -> TextDrawable.builder().buildRect(validString, color)
            else -> TextDrawable.builder().buildRound(validString, color)
        }
    }

    @JvmStatic
    fun getGlideUrl(isThisZoho: Boolean, imageUrl: String, token: String?): GlideUrl {
        // When isThisZoho is false the header is still added, with an empty value.
        val value = if (isThisZoho) "Zoho-oauthtoken $token" else ""
        return GlideUrl(
            imageUrl, LazyHeaders.Builder()
                .addHeader("Authorization", value)
                .build()
        )
    }

    @JvmStatic
    fun getAuthorizationToken(isThisZoho: Boolean, oneAuthtoken: String) = if (isThisZoho) oneAuthtoken else ""
}
