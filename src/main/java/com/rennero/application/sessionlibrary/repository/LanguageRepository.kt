/*
 * Builds a map from the name of every string resource declared in the app's R.string class to its
 * text, then overlays the entries from languageJson. The result is cached in a companion map that
 * all instances share.
 */
package com.rennero.application.sessionlibrary.repository

import android.content.Context
import android.widget.Spinner

import com.rennero.application.sessionlibrary.R

import java.lang.reflect.Field

class LanguageRepository(val context: Context) {

    lateinit var languageJson: Map<String, String>

    var spinner: Spinner? = null

    companion object {
        private var langMap: MutableMap<String, String> = HashMap()
    }

    fun constructSessionLanguageData(): Map<String, String> {
        // Once a non-empty map has been built, it is returned as is, so later changes to
        // languageJson are never merged in.
        if (langMap.isNotEmpty()) return langMap

        langMap = buildLanguageMapFromXml()
        if (languageJson.isNotEmpty()) langMap.putAll(languageJson)

        return langMap
    }

    private fun buildLanguageMapFromXml(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        val packageName = context.packageName
        val stringResKeys = getStringResKeys()
        stringResKeys.forEach {
            val packageResId = context.resources.getIdentifier(it, "string", packageName)
            try {
                map[it] = context.getString(packageResId)
            } catch (e: Throwable) {
                println(e)
            }
        }
        return map
    }

    private fun getStringResKeys(): ArrayList<String> {
        // Reflection over the public fields of R.string yields each resource name; for example, a
        // field app_name gives the key "app_name".
        val stringResFields: Array<Field> = R.string::class.java.fields
        return stringResFields.map { it.name }.toCollection(ArrayList())
    }

}
