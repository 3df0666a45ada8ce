/*
 * Builds a key-to-text map of every string resource declared in the library's R.string class,
 * resolved against the context's package, then lays the entries of languageJson over it. The
 * merged map is cached in a companion field shared by all instances. languageJson must be assigned
 * before the first getLanguageMap call, and once the cache holds any entry, later calls return it
 * without reading languageJson again.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import android.content.Context
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.tenderlibrary.R
import com.rennero.sellquick.tenderlibrary.TenderController

class LanguageRepository(context: Context) {
    val context = context
    val appContext = TenderController.getInstance()

    lateinit var languageJson: Map<String, String>
    var spinner: Spinner? = null

    fun getLanguageMap(): Map<String, String> {
        if(langMap.isNotEmpty()) return langMap
        langMap = buildLanguageMapFromXml()
        // JSON entries replace XML entries with the same key, because putAll overwrites existing
        // keys.
        if(languageJson.isNotEmpty()) {
            langMap.putAll(languageJson)
        }
        return langMap;
    }

    private fun buildLanguageMapFromXml(): MutableMap<String, String> {
        val localLangMap: HashMap<String, String> = HashMap()
        val resourceKeys = getStringResKeys()
        val packageName = context.packageName;
        for(key in resourceKeys){
            // A name not found in the package gives id 0, so getString throws, the error is
            // printed and that key is left out of the map.
            val resId: Int = context.resources.getIdentifier(key, "string", packageName)
            try {
                val value = context.getString(resId);
                localLangMap[key] = value
            } catch (thr: Throwable) {
                println(thr)
            }
        }
        return localLangMap
    }

    private fun getStringResKeys(): ArrayList<String> {
        // Each public field of the generated R.string class is named after a string resource, so
        // the field names serve as the resource keys.
        val keys = R.string::class.java
        val fields = keys.fields
        val resourceKeys: ArrayList<String> = ArrayList()
        for (field in fields) {
            val key = field.name
            resourceKeys.add(key)
        }
        return resourceKeys
    }

    companion object {
        private var langMap: MutableMap<String, String> = HashMap()
    }
}
