/*
 * Checks which runtime permissions are still missing and, if there are any, opens a
 * permission-intro screen with one page per missing permission; if none are missing, it runs the
 * caller's callback at once. The static request functions write the missing list, the callback and
 * the back-button flag into companion state. The activity reads that state when it builds its
 * pages and when the intro finishes. The callback runs, and the screen closes, only once every
 * permission in the list is granted.
 */
package com.rennero.sellquick.validators

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fastaccess.permission.base.PermissionHelper
import com.fastaccess.permission.base.activity.BasePermissionActivity
import com.fastaccess.permission.base.model.PermissionModel
import com.fastaccess.permission.base.model.PermissionModelBuilder
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R

class PermissionsActivity : BasePermissionActivity() {

    internal var appContext = AppContext.instance(this)

    companion object {

        // The default set used by the one-argument overload, and also the filter that
        // onUserDeclinePermission applies.
        private val requiredPermissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Empty in a fresh process (the screen restored after the process was killed), so the
        // screen finishes at once and the restored caller asks again.
        var noPermissions  : List<String> = emptyList()
        // Shared by both overloads, so a later request replaces the callback of an earlier one
        // that is still pending.
        var onComplete: () -> Unit = {}

        // The one-argument request sets this to false and the list-taking request sets it to true,
        // so whichever request ran last decides.
        private var enableBackButton = true;

        @JvmStatic
        fun requestRuntimePermissions(activity: Activity, onComplete: () -> Unit) {
            this.onComplete = onComplete
            enableBackButton = false
            // Keeps only permissions not yet granted; for example, if storage is already granted,
            // the list is empty and onComplete runs without starting the screen.
            noPermissions = requiredPermissions.filter { permission ->
                !customCheckPermission(permission, activity)
            }

            if (noPermissions.isNotEmpty()) {
                activity.startActivity(
                    Intent(
                        activity,
                        PermissionsActivity::class.java
                    )
                )
            } else {
                onComplete.invoke()
            }
        }

        @JvmStatic
        fun requestRuntimePermissions(
            activity: Activity,
            requiredPermissions: ArrayList<String>,
            onComplete: () -> Unit
        ) {
            this.onComplete = onComplete
            enableBackButton = true
            noPermissions = requiredPermissions.filter { permission ->
                !customCheckPermission(permission, activity)
            }

            if (noPermissions.isNotEmpty()) {
                activity.startActivity(
                    Intent(
                        activity,
                        PermissionsActivity::class.java
                    )
                )
            } else {
                onComplete.invoke()
            }
        }
    }

    /**
     * Only storage and camera produce a page, and any other name in noPermissions yields no page.
     * Storage cannot be skipped, but camera can.
     */
    override fun permissions(): List<PermissionModel> {

        val list = ArrayList<PermissionModel>()
        noPermissions.forEach {
            val appName = if (appContext.appSettings().isZoho()) "Northwind Register" else "Maplecart"
            if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                list.add(PermissionModelBuilder.withContext(this).withCanSkip(false).withTitle("External storage permission")
                    .withPermissionName(it)
                    .withMessage("$appName requires external storage permission for enabling receipt printing and logging.")
                    .withExplanationMessage("We need this permission to save and print the Sales invoices")
                    .withLayoutColorRes(R.color.material_blue).withImageResourceId(R.drawable.ic_sd_storage_icon).build())
            }
            if (it == Manifest.permission.CAMERA) {
                list.add(PermissionModelBuilder.withContext(this).withCanSkip(true).withTitle("Camera Access Permission")
                    .withPermissionName(it)
                    .withMessage("$appName requires camera access to scan barcodes.")
                    .withExplanationMessage("We need this permission for scanning barcode by using camera")
                    .withLayoutColorRes(R.color.material_blue).withImageResourceId(R.drawable.ic_camera).build())
            }
        }
        return list
    }

    override fun onIntroFinished() {
        // Checks the whole list again; if anything is still denied, the screen stays open and
        // shows a toast instead of calling back.
        if(noPermissions.all { permission -> customCheckPermission(permission, this) }) {
            onComplete()
            finish()
        } else
            Toast.makeText(this,"Please enable the permission", Toast.LENGTH_LONG).show()
    }

    override fun pagerTransformer(): ViewPager.PageTransformer? {
        return null
    }

    override fun permissionIsPermanentlyDenied(permissionName: String) {
        PermissionHelper.openSettingsScreen(this)
    }

    override fun onUserDeclinePermission(permissionName: String) {
        // Compares against the companion's default set, so a declined permission outside it, such
        // as camera from the list overload, gets no follow-up.
        if (!requiredPermissions.contains(permissionName)) {
            return
        }
        // The two checks are independent, so a single decline can both ask again after the
        // explanation and open settings.
        if (permissionHelper.isExplanationNeeded(permissionName)) {
            permissionHelper.requestAfterExplanation(permissionName)
        }
        if (permissionHelper.isPermissionPermanentlyDenied(permissionName)) {
            permissionIsPermanentlyDenied(permissionName)
        }
    }

    override fun backPressIsEnabled(): Boolean {
        return enableBackButton
    }

    override fun theme(): Int {
        return R.style.noActionBar
    }
}

/**
 * Gives the same result as the two-argument form below, which the companion uses because it has no
 * receiver.
 */
fun Activity.customCheckPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun customCheckPermission(permission: String, activity: Activity): Boolean {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
