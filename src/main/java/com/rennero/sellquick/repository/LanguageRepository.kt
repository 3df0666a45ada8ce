/*
 * Builds and caches a key-to-text map of UI strings, and switches the app language. The map lives
 * in a companion object, so every instance and the static getLanguageString lookup share it, and
 * getLanguageMap must run first or lookups return empty strings. The map starts from the app's
 * string resources, and for any language other than English it takes entries from stored JSON on
 * top. A language switch loads that language's JSON, checks that the device can draw its title,
 * then saves the choice and restarts the app.
 */
package com.rennero.sellquick.repository

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper

class LanguageRepository(val context: Context) {

    val appContext: AppContext = AppContext.instance(context)
    val appSettings: AppSettings = appContext.appSettings()
    var spinner: Spinner? = null
    companion object {
        /**
         * Shared by all instances; once it is filled, getLanguageMap never rebuilds it.
         */
        private var languageMap: MutableMap<String, String> = mutableMapOf()
        /**
         * A missing key, which is every key before getLanguageMap has filled the map, yields an
         * empty string rather than null.
         */
        fun getLanguageString(id: String): String {
            return languageMap[id] ?: ""
        }
    }
    fun getLanguageMap(): Map<String, String> {
        // Cached result: once the map is filled, later calls skip resources and JSON, so a changed
        // language setting does not reach this map.
        if (languageMap.isNotEmpty()) {
            return languageMap
        }
        languageMap = buildLanguageMapFromXml()
        // English uses the resource strings unchanged; the match is against the exact label
        // "English (en)".
        if (appSettings.currentLanguageName == "English (en)")
            return languageMap

        val jsonString = appSettings.languageJSON
        // JSON entries overwrite resource entries with the same key, and resource keys missing
        // from the JSON keep their resource text. Entries are read from the object under
        // "sellquick" through an unchecked cast.
        if (jsonString != "") {
            val jsonMapper: JSONMapper = JSONMapper()
            val tempMap: MutableMap<String, Any> = jsonMapper.jsonStringToMap(jsonString)
            languageMap.putAll(tempMap["sellquick"] as MutableMap<String, String>)
        }
        return languageMap
    }

    private fun buildLanguageMapFromXml(): MutableMap<String, String> {
        val regMap: MutableMap<String, String> = mutableMapOf()
        val packageName = context.packageName
        getStringResKeys().forEach {
            // getIdentifier returns 0 when no such string exists, and getString then throws into
            // the catch below.
            val resId = context.resources.getIdentifier(it, "string", packageName)
            try {
                val language = context.getString(resId)
                regMap[it] = language
            } catch (e: Throwable) {
                println(e)
            }
        }
        return regMap
    }

    private fun getStringResKeys(): ArrayList<String> {
        // Reflects over the generated R.string class, so every string resource name in the app
        // becomes a candidate key.
        return R.string::class.java.fields.map {
            it.name
        } as ArrayList<String>
    }

    fun changeLanguageAndRestart(selectedLanguage: String, activity: Activity) {
        val isLanguageEnglish = selectedLanguage == "English (en)"
        if (!isLanguageEnglish) {
            val languageJsonString = appContext.dataFetchService().getLanguageJsonFromFile(selectedLanguage)
            // A null result means no JSON exists for this language, so the user sees a toast and
            // the setting stays as it was.
            if (languageJsonString == null) {
                Toast.makeText(activity.applicationContext,"Language not found",Toast.LENGTH_SHORT).show()
                return
            }
            val jsonMapper: JSONMapper = JSONMapper()
            val jsonString = languageJsonString

            val tempMap = jsonMapper.jsonStringToMap(jsonString)
            // The "language" entry holds the language's own title, which serves as a sample of its
            // script for the rendering check.
            val languageTitle = tempMap["language"] as String
            val langSupported = isLangSupported(languageTitle)
            if (langSupported) {
                // The setting is saved before the restart so that the restarted app reads the new
                // language.
                appSettings.currentLanguageName = selectedLanguage
                appContext.resetFunctionalities().restartApplication(activity)
            } else {
                MaterialDialog.Builder(activity)
                        .title(getLanguageString("language_not_supported"))
                        .content(getLanguageString("selected_language_is_not_supported_by_your_device"))
                        .positiveText(getLanguageString("ok"))
                        .cancelable(false)
                        .positiveColorRes(R.color.colorAccent)
                        .show().let {
                            // Turns off all-caps on the dialog buttons so that their labels show
                            // as written.
                            it.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                            it.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                        }
            }
        } else {
            appSettings.currentLanguageName = "English (en)"
            appContext.resetFunctionalities().restartApplication(activity)
        }
    }

    private fun getNullSafeSpinner(activity: Activity): Spinner {
        // Creates the Spinner on first use, and later calls return that same one for this
        // repository.
        if (spinner == null) {
            spinner = Spinner(activity)
        }
        return spinner!!
    }

    // Draws the text onto a blank bitmap; if nothing changed, the device cannot render it
    fun isLangSupported(text: String): Boolean {
        val resources: Resources= context.resources

        val scale = resources.displayMetrics.density
        // bmpTmp is taken from this blank bitmap before anything is drawn, and sameAs later
        // compares against it.
        var bitmap = Bitmap.createBitmap(200, 80,Bitmap.Config.ARGB_8888)
        //generate a new bitmap with your bitmap's dimen but with ARGB_8888 config
        var bmpTmp = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        var canvas= Canvas(bitmap)
        var paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // small size
        paint.color = Color.rgb(0, 0, 0)
        // Density scales the 14 base size, e.g. a density of 2.0 gives a 28-pixel text size.
        paint.textSize = (14*scale).toInt().toFloat()
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Centres the text, with y as the baseline: bounds of 60 by 20 on the 200 by 80 bitmap
        // give x = 70 and y = 50.
        var x = (bitmap.width - bounds.width())/2
        var y = (bitmap.height + bounds.height())/2
        canvas.drawText(text, x.toFloat(), y.toFloat(), paint)
        // Any changed pixel means at least one glyph was drawn; empty text draws nothing and so
        // gives false.
        val result = !bmpTmp.sameAs(bitmap)
        // Both bitmaps are recycled here because neither leaves the method.
        bmpTmp.recycle()
        bitmap.recycle()
        return result
    }

}
