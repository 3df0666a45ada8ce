/*
 * Builds letter avatars from item names, places them in ImageViews, and prepares image URLs, auth
 * headers and saved image files. Each getTextDrawable variant takes up to two initials, picks a
 * round or rectangular shape, and sets a font size from orientation, device type or screen
 * density. Each variant also writes the shared color field. The fill methods read that field right
 * after building the drawable, to return a darker shade of the avatar background. The other
 * helpers build Glide URLs with an Authorization header, map server paths onto the base URL, and
 * decode base64 images into JPEG files in app storage.
 */
package com.rennero.sellquick.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.synclibrary.utils.StringUtils
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object ImageUtils {
    /**
     * Shared mutable background color. Each getTextDrawable variant sets it, and the fill methods
     * read it, so a drawable must be built before the darker shade is computed from it.
     */
    private var color: Int = 0
    private const val SPACE = " "
    const val RECTANGLE = "RECTANGLE"
    const val CIRCLE = "CIRCLE"

    @JvmStatic
    fun fillImageViewWithAvatar(imageView: ImageView, itemName: String, buildType: String = RECTANGLE): Int {
        val imageDrawable = getTextDrawable(itemName, buildType)
        imageView.setImageDrawable(imageDrawable)

        // Runs after getTextDrawable so that color holds the background just used. Only the HSV
        // value is scaled: a value of 0.9 becomes 0.63, while hue and saturation stay the same.
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.7f // darken the avatar background color
        return Color.HSVToColor(hsv)
    }

    @JvmStatic
    fun fillImageViewWithAvatarForPlaceHolder(imageView: ImageView, itemName: String, buildType: String = RECTANGLE, appContext: AppContext, screenType: String): Int {
        val imageDrawable: TextDrawable?
        if(screenType == "product_grid") {
            imageDrawable = getTextDrawableForPlaceHolder(itemName, buildType, appContext)
        } else {
            imageDrawable = getTextDrawableForProductInfo(itemName, buildType, appContext.activityContext())
        }

        imageView.setImageDrawable(imageDrawable)

        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.7f // darken the avatar background color
        return Color.HSVToColor(hsv)
    }


    @JvmStatic
    fun getTextDrawable(itemName: String, buildType: String = RECTANGLE): TextDrawable {
        color = Color.parseColor("#e5e9f1")

        // Splits on single spaces, so a double space yields an empty word, which the loop skips.
        // Trailing empties are dropped by dropLastWhile.
        val words = itemName.split(SPACE.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var v = ""
        for (word in words) {
            if (word.isNotEmpty())
                v += word[0]
        }

        // Initials that are not letters are removed before truncating. Example: "3 blue cars"
        // gives "3bc", then "bc". "big red ball" gives "bri", which the substring cuts to "br".
        v = v.replace("[^A-Za-z]".toRegex(), "")
        val length = if (v.length < 2) 1 else 2
        // With no letter among the initials, this falls back to the first character of the first
        // non-empty word, even a digit. A blank name gives an empty string.
        v = if (StringUtils.isNullOrEmpty(v)) {
            (words.firstOrNull { it.isNotEmpty() } ?: "").take(1)
        } else {
            // length is taken from the filtered string, so a single letter like "A" keeps length 1
            // and the substring cannot overrun. Unlike the other two variants, this one keeps the
            // letters' original case.
            v.substring(0, length)
        }

        // Any buildType other than RECTANGLE, not only CIRCLE, produces a round drawable.
        return if (buildType == RECTANGLE) {
            if (AppSettings.isPortrait()) {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(90)
                        .endConfig()
                        .buildRect(v, color)
            } else {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(50)
                        .endConfig()
                        .buildRect(v, color)
            }
        } else {
            if (AppSettings.isPortrait()) {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(50)
                        .endConfig()
                        .buildRound(v, color)
            } else {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(25)
                        .endConfig()
                        .buildRound(v, color)
            }
        }
    }

    @JvmStatic
    fun getTextDrawableForPlaceHolder(itemName: String, buildType: String = RECTANGLE, appContext: AppContext): TextDrawable {
        color = Color.parseColor("#e5e9f1")
        val words = itemName.split(SPACE.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var v = ""
        for (word in words) {
            if (word.isNotEmpty())
                v += word[0]
        }
        v = v.replace("[^A-Za-z]".toRegex(), "")
        val length = if (v.length < 2) 1 else 2
        // Same initial extraction as getTextDrawable. The result is uppercased with the default
        // locale when the drawable is built.
        v = if (StringUtils.isNullOrEmpty(v)) {
            (words.firstOrNull { it.isNotEmpty() } ?: "").take(1)
        } else {
            v.substring(0, length)
        }

        return if (buildType == RECTANGLE) {
            // Mobile devices use fixed sizes. Otherwise portrait sizes scale with display density.
            if (appContext.appSettings().isMobile) {
                if (AppSettings.isPortrait()) {
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(90)
                            .endConfig()
                            .buildRect(v.uppercase(Locale.getDefault()), color)
                } else {
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(50)
                            .endConfig()
                            .buildRect(v.uppercase(Locale.getDefault()), color)
                }
            } else {
                if(AppSettings.isPortrait())
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize((40 * appContext.activityContext()!!.resources.displayMetrics.density).toInt())
                            .endConfig()
                            .buildRect(v.uppercase(Locale.getDefault()), color)
                else
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(50)
                            .endConfig()
                            .buildRect(v.uppercase(Locale.getDefault()), color)
            }
        } else {
            if (appContext.appSettings().isMobile) {
                if (AppSettings.isPortrait()) {
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(50)
                            .endConfig()
                            .buildRound(v.uppercase(Locale.getDefault()), color)
                } else {
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(25)
                            .endConfig()
                            .buildRound(v.uppercase(Locale.getDefault()), color)
                }
            } else {
                if(AppSettings.isPortrait())
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize((25 * appContext.activityContext()!!.resources.displayMetrics.density).toInt())
                            .endConfig()
                            .buildRound(v.uppercase(Locale.getDefault()), color)
                else
                    TextDrawable.builder().beginConfig()
                            .textColor(Color.parseColor("#737882"))
                            .fontSize(25)
                            .endConfig()
                            .buildRound(v.uppercase(Locale.getDefault()), color)
            }
        }
    }

    @JvmStatic
    fun getTextDrawableForProductInfo(itemName: String, buildType: String = RECTANGLE, context: Context): TextDrawable {
        color = Color.parseColor("#e5e9f1")
        val words = itemName.split(SPACE.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var v = ""
        for (word in words) {
            if (word.isNotEmpty())
                v += word[0]
        }
        v = v.replace("[^A-Za-z]".toRegex(), "")
        val length = if (v.length < 2) 1 else 2
        // Same initial extraction as the other variants. Here the size depends on the Context
        // passed in, not on the device-type setting.
        v = if (StringUtils.isNullOrEmpty(v)) {
            (words.firstOrNull { it.isNotEmpty() } ?: "").take(1)
        } else {
            v.substring(0, length)
        }

        return if (buildType == RECTANGLE) {
            TextDrawable.builder().beginConfig()
                    .textColor(Color.parseColor("#737882"))
                    .fontSize(dpToSp(50 * context.resources.displayMetrics.density, context))
                    .endConfig()
                    .buildRect(v.uppercase(Locale.getDefault()), color)

        } else {
            // Only the round shape here switches between 50 and 25 by orientation.
            if (AppSettings.isPortrait()) {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(50)
                        .endConfig()
                        .buildRound(v.uppercase(Locale.getDefault()), color)
            } else {
                TextDrawable.builder().beginConfig()
                        .textColor(Color.parseColor("#737882"))
                        .fontSize(25)
                        .endConfig()
                        .buildRound(v.uppercase(Locale.getDefault()), color)
            }
        }
    }

    /**
     * Converts to pixels, then divides by scaledDensity, which includes the user's font scale.
     * Each step truncates. Example: 10 dp at density 1.5 gives 15 px. With scaledDensity 1.95 that
     * becomes 15 / 1.95 = 7.69, truncated to 7.
     */
    fun dpToSp(dp: Float, context: Context): Int {
        val px = dpToPx(dp, context)
        return (px / context.resources.displayMetrics.scaledDensity).toInt()
    }

    private fun dpToPx(dp: Float, context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, and toInt
        // drops the fraction.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    @JvmStatic
    fun getGlideUrl(appContext: AppContext, imageUrl: String, token: String?): Any {
        // Always returns a GlideUrl, though the declared type is Any. When isZoho is set, the
        // token goes into the header through a string template, so a null token appears as the
        // text "null".
        return if(appContext.appSettings().isZoho) {
            GlideUrl(imageUrl, LazyHeaders.Builder()
                    .addHeader("Authorization", "Zoho-oauthtoken $token")
                    .build())
        } else {
            // In every other case the Authorization header is still added, but with an empty
            // value.
            GlideUrl(imageUrl, LazyHeaders.Builder()
                    .addHeader("Authorization", "")
                    .build())
        }
    }

    @JvmStatic
    fun getAuthorizationToken(appContext: AppContext): String? {
        // Supplies the token that getGlideUrl expects. It reads the "token" entry of oneAuthToken,
        // which can be null when that key is absent.
        if(appContext.appSettings().isZoho) {
            if(appContext.libraryContext().syncLibraryListener != null) {
                return appContext.libraryContext().syncLibraryListener.oneAuthToken["token"]
            }
        }
        // Reached when the isZoho setting is off or no syncLibraryListener is set, so callers get
        // an empty string rather than null.
        return ""
    }

    @JvmStatic
    fun getLocalImageUrl(appContext: AppContext, url: String): String {
        // removePrefix strips "/WebReporter" only from the start. "/WebReporter/img/a.png" becomes
        // baseUrl + "/img/a.png", and any other url is appended unchanged.
        return appContext.appSettings().baseUrl + url.removePrefix("/WebReporter")
    }

    fun saveImageFromBase64(imageString: String, fileName: String, appContext: AppContext) {
        // Base64.DEFAULT accepts standard base64 with line breaks. Input that is not valid base64
        // makes decode throw IllegalArgumentException, which this method does not catch.
        val decodedString = Base64.decode(imageString, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        Log.d(":::::::::: Image String", imageString)
        // decodeByteArray returns null when the bytes are not a decodable image, in which case no
        // file is written.
        if(decodedByte != null) {
            saveImage(decodedByte, fileName, appContext)
        }
    }

    private fun saveImage(bmp: Bitmap, filename: String, appContext: AppContext) {
        var out: FileOutputStream? = null
        try {
            // Writes into the app's private files directory under fileName, replacing any existing
            // file of that name.
            out = FileOutputStream(appContext.applicationContext().filesDir.toString() + "/" + filename)
            // JPEG at quality 100. Any alpha channel in the bitmap is not kept, since JPEG has
            // none.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: Exception) {
            // Failures to open or compress are printed and swallowed, so the caller gets no signal
            // that nothing was saved.
            e.printStackTrace()
        } finally {
            try {
                // out stays null if the FileOutputStream constructor threw. Otherwise the stream
                // is closed even after a failed compress.
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
