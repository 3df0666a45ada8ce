/*
 * Asks the PackageManager whether a package, an activity for an intent, or a service is present on
 * the device. When one is missing, it shows an alert whose Install button opens the package's
 * market: page. installAppIfNotPresent runs the intent check first and shows the dialog only on a
 * miss. A null Context makes every check report false and makes the dialog do nothing.
 */
package com.rennero.sellquick.utils

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Checks for the companion apps and services the app hands work to, and sends the user to the
 * store page of a missing one.
 */
object AppInspector {

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String): Boolean {
        if (context == null) return false
        return try {
            // Flag 0 asks for no extra package details, because only whether the lookup throws
            // matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context?, intent: Intent): Boolean {
        if (context == null) return false
        // True when at least one activity resolves the intent, whatever package it belongs to.
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    @JvmStatic
    fun isServiceInstalled(context: Context?, packageName: String?, action: String?, className: String?): Boolean {
        if (context == null) return false
        val intent = Intent(action)
        if (packageName != null) intent.setPackage(packageName)
        // The class name is set only when a package is also given, since setClassName needs both;
        // a package alone just narrows the query.
        if (packageName != null && className != null) intent.setClassName(packageName, className)
        return context.packageManager.queryIntentServices(intent, 0).isNotEmpty()
    }

    /**
     * True when an app answers the intent; otherwise the user is offered the app's store page.
     */
    @JvmStatic
    fun installAppIfNotPresent(context: Context?, intent: Intent, packageName: String, appName: String): Boolean {
        if (isAppInstalled(context, intent)) return true
        installMissingApplication(context, packageName, appName)
        return false
    }

    @JvmStatic
    fun installMissingApplication(context: Context?, packageName: String?, appName: String?) {
        if (context == null || packageName == null) return
        AlertDialog.Builder(context)
            .setTitle("$appName not installed")
            .setMessage("Install $appName to use this feature.")
            .setPositiveButton("Install") { _, _ -> goToGooglePlay(context, packageName) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    @JvmStatic
    fun goToGooglePlay(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NEW_TASK lets the store open from any Context, not only an Activity. If no app handles
        // market: links, the exception is only logged and the user sees nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
