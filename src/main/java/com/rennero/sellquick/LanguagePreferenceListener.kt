/*
 * Handles a language choice by asking for a restart and, on confirmation, calling the language
 * repository's changeLanguageAndRestart with the new language name.
 */
package com.rennero.sellquick

import android.preference.Preference

class LanguagePreferenceListener(val fragment: SettingsActivity.GeneralPreferenceFragment) : Preference.OnPreferenceChangeListener{
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        // Choosing the current language is ignored.
        if(newValue.toString() == SettingsActivity.appSettings!!.currentLanguageName)
            return false


        fragment.showPromptForRestart(fragment.fetchString(R.string.change_language), {
            SettingsActivity.appContext!!.languageRepository().changeLanguageAndRestart(newValue.toString(), fragment.activity)
        })

        // False keeps the framework from saving; only the confirmed repository call applies the
        // language.
        return false
    }


}
