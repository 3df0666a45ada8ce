/*
 * Reads and writes boolean, string and integer values in one private app-level SharedPreferences
 * file. Each call reopens the file by the same name, so all methods share its entries. A setter
 * and a getter used with the same key round-trip a value, and a key absent from the file yields
 * the caller's default, or false for isPreferenceEnabled.
 */
package com.rennero.library.customer.customermaster.utils

import android.content.Context
import android.content.SharedPreferences

object CustomerPreferece {
    fun isPreferenceEnabled(context: Context, key: String): Boolean =
        context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE).getBoolean(key, false)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE)
        // commit() writes to disk synchronously before returning, so a read right after sees the
        // value. The other setters use apply(), which updates memory at once and writes to disk in
        // the background.
        sharedPreferences.edit().putBoolean(key, value).commit()
    }

    fun putString(context: Context, key: String, value: String) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putInteger(context: Context, key: String, value: Int?) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE)
        // The !! makes a null value throw NullPointerException before anything is stored.
        sharedPreferences.edit().putInt(key, value!!).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE).getString(key, defaultValue)!!

    fun getBoolean(context: Context, key: String, defaultValue: Boolean?): Boolean {
        val sharedPreferences = context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE)
        // A null default also throws, even when the key exists, because !! runs before the lookup.
        return sharedPreferences.getBoolean(key, defaultValue!!)
    }

    fun getInteger(context: Context, key: String, defaultValue: Int?): Int {
        val sharedPreferences = context.getSharedPreferences("com.rennero.library.customer.customermaster.app_level_preference", Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, defaultValue!!)
    }
}
