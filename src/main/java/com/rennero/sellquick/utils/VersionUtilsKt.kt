/*
 * Provides Activity extensions that drive the storage-permission flow. checkAndRequestPermissions
 * asks for any missing read or write permission and returns false. When nothing is missing, it
 * calls SalesActivity.initialize and returns true. The system's answer is expected in
 * validatePermissionResult, matched by the shared request code. If both permissions are granted,
 * it initializes; otherwise it shows one of two dialogs. The re-ask dialog loops back into
 * checkAndRequestPermissions, and the settings dialog opens the app details screen. Choosing
 * Cancel in either dialog ends the process.
 */
package com.rennero.sellquick.utils

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rennero.sellquick.mvvm.sales.SalesActivity
import kotlin.system.exitProcess

/**
 * Sent with the request and checked again in validatePermissionResult; results carrying any other
 * code are ignored.
 */
private const val STORAGE_PERMISSION_REQUEST = 9001

fun Activity.checkAndRequestPermissions(): Boolean {
    val hasReadPermissions =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    val hasWritePermissions =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    val permissions = mutableListOf<String>()

    if (hasWritePermissions != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (hasReadPermissions != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    if (permissions.isNotEmpty()) {
        ActivityCompat.requestPermissions(
            this,
            permissions.toTypedArray(),
            STORAGE_PERMISSION_REQUEST,
        )
        return false
    }
    // If the Activity is not a SalesActivity, the cast throws inside this try and is logged like
    // any initialize failure. The method still returns true in that case.
    try {
        (this as SalesActivity).initialize()
    } catch (e: Exception) {
        AnalyticsUtils.logException(
            "Fatal exception",
            "Initialize failed for MainActivity",
            e.localizedMessage,
        )
        e.postAndPrintStackTrace()
    }
    return true
}
fun Activity.hasNecessaryPermissions(): Boolean {
    val hasReadPermissions =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    val hasWritePermissions =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    val permissions = mutableListOf<String>()

    if (hasWritePermissions != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (hasReadPermissions != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // True only when both read and write are already granted; nothing is requested.
    return !permissions.isNotEmpty()
}
fun Activity.validatePermissionResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
) {
    if (requestCode == STORAGE_PERMISSION_REQUEST) {
        val permissionResults: MutableMap<String, Int> = HashMap()
        // Both permissions start as granted, so a permission that is absent from the result arrays
        // does not block initialization.
        permissionResults[Manifest.permission.READ_EXTERNAL_STORAGE] =
            PackageManager.PERMISSION_GRANTED
        permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
            PackageManager.PERMISSION_GRANTED
        // An empty result, such as from an interrupted request, does nothing and shows no dialog.
        if (grantResults.isNotEmpty()) {
            for (i in permissions.indices) permissionResults[permissions[i]] =
                grantResults[i]
            val hasRead =
                permissionResults[Manifest.permission.READ_EXTERNAL_STORAGE]
            val hasWrite =
                permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE]

            // 0 is the value of PERMISSION_GRANTED, so both permissions must be granted to
            // initialize.
            if (hasRead == 0 && hasWrite == 0) {
                try {
                    (this as SalesActivity).initialize()
                } catch (e: Exception) {
                    e.postAndPrintStackTrace()
                }
            } else {

                // After a denial, a false rationale for both permissions means the system prompt
                // would not appear again. The user is therefore sent to app settings instead of
                // being asked again here.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                ) {
                    explainAndOpenSettings(this)
                } else {
                    reAskPermissions(this)
                }
            }
        }
    }
}

private fun reAskPermissions(activity: Activity) {

    // Yes restarts the request cycle; Cancel terminates the whole process.
    val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                activity.checkAndRequestPermissions()
            DialogInterface.BUTTON_NEGATIVE ->
                exitProcess(0)
        }
    }
    val builder =
        AlertDialog.Builder(activity).setTitle("Provide Storage Permission to GoBill")
            .setMessage("Press Yes to provide permission for GoBill to work normally")
            .setPositiveButton("Yes", dialogClickListener)
            .setNegativeButton("Cancel", dialogClickListener).create()
    // Tapping outside the dialog cannot dismiss it, so the user has to choose one of the buttons.
    builder.setCanceledOnTouchOutside(false)
    builder.show()
}

fun explainAndOpenSettings(activity: Activity) {
    val builder = AlertDialog.Builder(activity).setMessage(
        "You need to give mandatory " +
            "Storage Permissions to continue. Do you want to go to app settings?",
    ).setPositiveButton("Yes") { _, _ ->
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse(
                    "package:com.rennero.sellquick.gokiosk",
                ),
            ),
        )
        // The process ends right after the settings screen is launched.
        exitProcess(0)
    }.setNegativeButton("Cancel") { _, _ ->
        exitProcess(0)
    }
        .create()
    builder.setCanceledOnTouchOutside(false)
    builder.show()
}
