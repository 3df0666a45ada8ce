package com.rennero.androidproductcollection

import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * Every read and write goes to one private preference file named by APP_LEVEL_PREFERENCE.
 */
object ProductCollectionPreference {

    /**
     * Method to check the preference status
     *
     * @return true, if preference is enabled
     */
    fun isPreferenceEnabled(context: Context, key: String?): Boolean {
        // A key that was never written reads as false.
        return context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun putBoolean(context: Context, key: String?, value: Boolean) {
        val sharedPref = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE,
                Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        // commit writes to disk on the calling thread. Its success result is ignored.
        editor.commit()
    }

    fun putString(context: Context, key: String?, value: String?) {
        val sharedPref = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE,
                Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun putInteger(context: Context, key: String?, value: Int?) {
        val sharedPreferences = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // A null value throws here, before anything is written.
        editor.putInt(key, value!!)
        editor.commit()
    }

    @JvmStatic
    fun getString(context: Context, key: String?, defaultValue: String?): String? {
        val preferences = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE,
                Context.MODE_PRIVATE)
        // Returns defaultValue only when the key is absent. A stored null is returned as null.
        return preferences.getString(key, defaultValue)
    }

    /**
     * Method to get boolean preferences
     *
     * @param context
     * @param key             the preference key
     * @param defaultValue    the defaultValue incase of no value found
     * @return the value of boolean preference
     */
    fun getBoolean(context: Context, key: String?, defaultValue: Boolean?): Boolean {
        val preferences = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE,
                Context.MODE_PRIVATE)
        // A null default throws even when the key is present, because it is unwrapped before the
        // lookup.
        return preferences.getBoolean(key, defaultValue!!)
    }

    /**
     * Method to get integer preference
     *
     * @param context
     * @param key             the preference key
     * @param defaultValue    the defaultValue in case of no value found
     * @return the value of int preference
     */
    fun getInteger(context: Context, key: String?, defaultValue: Int?): Int {
        val preferences = context.getSharedPreferences(ProductCollectionConstants.APP_LEVEL_PREFERENCE,
                Context.MODE_PRIVATE)
        // A null default throws even when the key is present.
        return preferences.getInt(key, defaultValue!!)
    }
}
