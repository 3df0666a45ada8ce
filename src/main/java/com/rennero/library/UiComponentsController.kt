/*
 * Holds one LanguageRepository per controller, created on first use, and forwards string lookups
 * and app-name or language-map updates to it. Each instance registers itself in the shared
 * objectHolder under its package name. The companion keeps process-wide theme and kiosk settings,
 * which the four theme functions turn into style resource ids.
 */
package com.rennero.library

import android.content.Context
import com.rennero.library.currencyedittext.R

class UiComponentsController(packageName: String) {

    var languageRepository: LanguageRepository? = null

    init{
        // Registering in the constructor means a later controller built with the same package name
        // replaces the earlier one in the map.
        objectHolder.put(packageName, this)
    }

    fun fetchString(id: Int, context: Context): String{
        return languageRepository().fetchString(id, context)
    }

    fun fetchString(id: String): String{
        return languageRepository().fetchString(id)
    }

    fun updateAppName(appName: String, companyName: String, companyFullName: String) {
        languageRepository().updateAppName(appName, companyName, companyFullName)
    }

    fun updateLanguageMap(languageMap: Map<String, String>) {
        languageRepository().updateLanguageData(languageMap)
    }

    /**
     * Creates a repository only while the field is null, so all forwarding methods above share one
     * instance; a repository assigned through the public property is used as is.
     */
    fun languageRepository(): LanguageRepository {
        if (languageRepository == null) {
            this.languageRepository = LanguageRepository()
        }
        return languageRepository as LanguageRepository
    }

    companion object {

        /**
         * Only read when theme is 0, where it picks the kiosk variant of each style.
         */
        var iskiosk = false

        /**
         * Index into the styles below: 0 is default, 1 pink, 2 black, and any other value (for
         * example 5 or -1) falls to orange.
         */
        var theme = 0

        var objectHolder = HashMap<String, UiComponentsController>()

        @JvmStatic
        fun dialogTheme(): Int = when (theme) {
                0 -> if (iskiosk) R.style.AppTheme_DialogNoTitleGoKiosk else R.style.AppTheme_DialogNoTitle
                1 -> R.style.AppTheme_DialogNoTitlePink
                2 -> R.style.AppTheme_DialogNoTitleBlack
                else -> R.style.AppTheme_DialogNoTitleOrange
            }

        @JvmStatic
        fun settingsTheme(): Int = when (theme) {
                0 -> if (iskiosk) R.style.AppThemeGoKiosk_Settings else R.style.AppTheme_Settings
                1 -> R.style.AppThemePink_Settings
                2 -> R.style.AppThemeBlack_Settings
                else -> R.style.AppThemeOrange_Settings
            }

        @JvmStatic
        fun activityTheme(): Int = when (theme) {
                0 -> if (iskiosk) R.style.AppThemeGoKiosk_NoActionBar else R.style.AppTheme_NoActionBar
                1 -> R.style.AppThemePink_NoActionBar
                2 -> R.style.AppThemeBlack_NoActionBar
                else -> R.style.AppThemeOrange_NoActionBar
            }

        @JvmStatic
        fun activityWithActionBarTheme(): Int = when (theme) {
                0 -> if (iskiosk) R.style.AppThemeGoKiosk else R.style.AppTheme
                1 -> R.style.AppThemePink
                2 -> R.style.AppThemeBlack
                else -> R.style.AppThemeOrange
            }

        /**
         * Same order as the theme indexes, so themeSet[theme] names the palette for themes 0 to 3.
         */
        val themeSet = arrayOf("default", "pink", "black", "orange")
    }
}
