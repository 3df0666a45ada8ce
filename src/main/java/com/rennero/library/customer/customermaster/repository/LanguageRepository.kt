/*
 * Builds a map from every string resource name to its text in the current context, then lets
 * entries from languageJson overwrite matching keys. The result is cached in the companion object,
 * so it is shared by all instances. It is built only on the first call that finds the cache empty.
 */
package com.rennero.library.customer.customermaster.repository

import android.content.Context
import android.widget.Spinner

import com.rennero.library.customer.customermaster.R

class LanguageRepository(val context: Context) {

    var spinner: Spinner? = null
    /**
     * Must be assigned before the first getLanguageMap call that builds the map; otherwise the
     * read throws.
     */
    lateinit var languageJson: Map<String, String>

    fun getLanguageMap(): Map<String, String> {
        if (langMap.isNotEmpty()) {
            return langMap
        }
        langMap = buildLanguageMapFromXml()
        if (languageJson.isNotEmpty()) {
            langMap.putAll(languageJson)
        }
        return langMap
    }

    private fun buildLanguageMapFromXml(): MutableMap<String, String> {
        val langMap = HashMap<String, String>()
        val pckName = context.getPackageName()
        val stringResKeys = stringResKeys

        for (keyName in stringResKeys) {
            // getIdentifier returns 0 for an unknown name, and getString then throws; the catch
            // skips that key and carries on.
            val keyId = context.getResources().getIdentifier(keyName, "string", pckName)
            try {
                val enKeyValue = context.getString(keyId)
                langMap.put(keyName, enKeyValue)
            } catch (e: Throwable) {
                println(e)
            }
        }
        return langMap
    }

    private val stringResKeys: ArrayList<String>
        get() {
            val stringResKeys = java.util.ArrayList<String>()
            // Uses reflection over the generated R.string fields to list every string resource
            // name.
            val R_String_Class = R.string::class.java
            for (stringRes in R_String_Class.fields) {
                stringResKeys.add(stringRes.name)
            }
            return stringResKeys
        }

    companion object {
        private var langMap: MutableMap<String, String> = HashMap()
    }

}
