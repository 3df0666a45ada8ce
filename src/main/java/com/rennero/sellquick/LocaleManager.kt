package com.rennero.sellquick

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources use the language chosen in the settings, e.g. "Tamil (ta)".
 */
object LocaleManager {

    fun wrap(context: Context): Context {
        val languageName = AppContext.instance(context).appSettings().getCurrentLanguageName()
        val locale = Locale(languageName.substringAfter("(").substringBefore(")"))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
