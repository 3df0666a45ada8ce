/*
 * Translates a PreferenceFragment's preference screen right after it is inflated from XML. Each
 * preference carries its translation keys as "title", "summary" and, for list preferences,
 * "dialogTitle" string extras on its intent. changeLanguage swaps in the repository text, then
 * drops that intent so tapping the row does not launch it. applyLanguage walks a group's children
 * and recurses into categories. The controller is picked from objectHolder by the same package
 * match as in the other base fragments.
 */
package com.rennero.library

import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup

open class BasePreferenceFragment : PreferenceFragment() {

    private lateinit var uiComponentsController: UiComponentsController

    override fun addPreferencesFromResource(preferencesResId: Int) {
        super.addPreferencesFromResource(preferencesResId)
        // Translation is tied to inflation. Every addPreferencesFromResource call re-translates
        // the whole screen, including preferences added by earlier calls.
        uiComponentsController = getUiComponentsController()
        applyLanguage(preferenceScreen, uiComponentsController)
    }

    // Picks the controller registered under the longest package name contained in this class's package.
    private fun getUiComponentsController(): UiComponentsController {
        val packageName: String = this.javaClass.getPackage().getName()
        val uiComponentControllers = UiComponentsController.objectHolder
        val requiredMap =
            LinkedHashMap<String, UiComponentsController>()
        for (entry in uiComponentControllers) {
            if (packageName.contains(entry.key)) {
                requiredMap.put(entry.key, entry.value)
            }
        }
        return if (requiredMap.size == 1) {
            requiredMap.entries.iterator().next().value
        } else {
            val list = ArrayList(requiredMap.keys)
            var longestPackage = list[0]
            for (key in list) {
                if (longestPackage.length < key.length) {
                    longestPackage = key
                }
            }
            requiredMap.get(longestPackage)!!
        }
    }

    private fun applyLanguage(
        preferenceGroup: PreferenceGroup,
        uiComponentsController: UiComponentsController
    ) {
        // With zero children the range 0..-1 is empty and nothing runs.
        for (i in 0..preferenceGroup.preferenceCount - 1) {
            changeLanguage(preferenceGroup.getPreference(i), uiComponentsController)
        }
    }

    private fun changeLanguage(
        preference: Preference,
        uiComponentsController: UiComponentsController
    ) {
        val languageRepository: LanguageRepository = uiComponentsController.languageRepository()
        // Keys are read here, before the intent is cleared below; reversing that order would lose
        // them.
        if (preference.intent != null) {
            val summaryKey: String? = preference.intent.getStringExtra("summary")
            val titleKey: String? = preference.intent.getStringExtra("title")
            if (summaryKey != null) {
                // A key missing from the repository gives "", so the summary becomes blank rather
                // than keeping the XML text.
                preference.summary = languageRepository.getLanguageString(summaryKey)
            }
            if (titleKey != null) {
                preference.title = languageRepository.getLanguageString(titleKey)
            }
            // Only ListPreference gets a dialog title key here; other dialog preferences keep
            // their own titles.
            if (preference is ListPreference) {
                val dialogTitleKey: String? = preference.intent.getStringExtra("dialogTitle")
                if (dialogTitleKey != null) {
                    preference.dialogTitle = languageRepository.getLanguageString(dialogTitleKey)
                }
            }
        }
        // Only categories are recursed into. A nested PreferenceScreen is also a group, but its
        // children are left as they are.
        if (preference is PreferenceCategory) {
            applyLanguage(preference, uiComponentsController)
        }
        // The intent is cleared only when it carried translation keys, so other intents still launch.
        val intent = preference.intent
        if (intent != null && (intent.hasExtra("title") || intent.hasExtra("summary") || intent.hasExtra("dialogTitle"))) {
            preference.intent = null
        }
    }

    fun fetchString(id: Int): String {
        val resourceList: List<String> = resources.getResourceName(id).split("/")
        return if (fetchString(resourceList[resourceList.size - 1]) == "") {
            getString(id)
        } else {
            fetchString(resourceList[resourceList.size - 1])
        }
    }

    fun fetchString(id: String): String {
        return getUiComponentsController().languageRepository().getLanguageString(id)
    }

}
