/*
 * Reads a key from the bundled raw properties resource, reloading it on every call; missing keys
 * give an empty string, and read errors propagate as IOException.
 */
package com.rennero.sellquick.utils

import android.content.Context

import com.rennero.sellquick.R

import java.io.IOException
import java.util.Properties

object EnvironmentProperty {
  const val FINGERPRINT_SERVER_IP = "fingerprint.server.ip"

  @Throws(IOException::class)
  fun getProperty(key: String, context: Context): String {
    val properties = Properties()
    context.resources.openRawResource(R.raw.environment).use { inputStream ->
      properties.load(inputStream)
    }
    return properties.getProperty(key) ?: ""
  }
}
