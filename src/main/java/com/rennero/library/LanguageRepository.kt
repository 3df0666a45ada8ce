/*
 * Holds the key-to-text table that the base fragments use to label views and answer string
 * lookups. updateLanguageData stores the table and fills the *appName*, *companyName* and
 * *companyFullName* placeholders with the names current at that moment, so updateAppName must be
 * called first for new names to show. applyLanguage then walks a view tree and matches each view's
 * contentDescription against the keys.
 */
package com.rennero.library

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

class LanguageRepository {

    private var languageMap = HashMap<String, String>()
    private var appName = "AppName"
    private var companyName = "RENNERO"
    private var companyFullName = "RENNERO Technologies"

    fun getLanguageString(id: String): String {
        // A missing key returns "", which the fetchString helpers treat as not found.
        return languageMap[id] ?: ""
    }

    fun updateLanguageData(languageMap: Map<String, String>) {
        // A HashMap argument is used and edited in place, not copied. Any other map is copied into
        // a new HashMap.
        this.languageMap = languageMap as? HashMap<String, String> ?: HashMap(languageMap)
        // Assigning to an existing key is not a structural change, so the iteration continues.
        // Each check reads x.value after any earlier replacement, so a value with two placeholders
        // gets both filled. With the defaults, "About *appName*" becomes "About AppName".
        for (x in this.languageMap) {
            if (x.value.contains("*appName*")) {
                this.languageMap[x.key] = x.value.replace("*appName*", appName)
            }
            if (x.value.contains("*companyName*")) {
                this.languageMap[x.key] = x.value.replace("*companyName*", companyName)
            }
            if (x.value.contains("*companyFullName*")) {
                this.languageMap[x.key] = x.value.replace("*companyFullName*", companyFullName)
            }
        }
    }

    fun applyLanguage(root: View) {
        if (languageMap.isEmpty()) {
            return
        }
        applyLanguageByView(root)
    }

    private fun applyLanguageByView(root: View) {
        if (root is ViewGroup) {
            // A TextInputLayout takes the matched text as its hint, and its children are still
            // walked below.
            if (root is TextInputLayout) {
                if (root.contentDescription != null) {
                    val key = root.contentDescription
                    if ((languageMap as Map<CharSequence, String>).containsKey(key)) {
                        root.hint = (languageMap as Map<CharSequence, String>)[key]
                    }
                }
            }
            for (i in 0..root.childCount - 1) {
                applyLanguageByView(root.getChildAt(i))
            }
        } else {
            if (root.contentDescription != null) {
                val key = root.contentDescription
                if ((languageMap as Map<CharSequence, String>).containsKey(key)) {
                    // EditText is tested before TextView because it is a TextView subclass and
                    // needs the hint, not the text.
                    if (root is EditText) {
                        root.hint = (languageMap as Map<CharSequence, String>)[key]
                    } else if (root is TextView) {
                        root.text = (languageMap as Map<CharSequence, String>)[key]
                    }
                }
            }
        }
    }

    fun updateAppName(appName: String, companyName: String, companyFullName: String) {
        this.appName = appName
        this.companyName = companyName
        this.companyFullName = companyFullName
    }

    fun fetchString(id: Int, context: Context): String {
        val resourceList: List<String> = context.resources.getResourceName(id).split("/")
        return if (fetchString(resourceList[resourceList.size - 1]) == "") {
            context.getString(id)
        } else {
            fetchString(resourceList[resourceList.size - 1])
        }
    }

    fun fetchString(id: String): String {
        return getLanguageString(id)
    }
}
