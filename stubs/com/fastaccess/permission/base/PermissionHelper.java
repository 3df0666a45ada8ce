// Stand-in for com.fastaccess.permission.base.PermissionHelper (permission intro library, not served by Maven
// Central): asks for runtime permissions for an activity and tells whether an explanation is due or the user has
// denied for good.
package com.fastaccess.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public static final int REQUEST_PERMISSIONS = 1;

    private final Activity context;

    public PermissionHelper(Activity context) {
        this.context = context;
    }

    public void request(String permissionName) {
        ActivityCompat.requestPermissions(context, new String[]{permissionName}, REQUEST_PERMISSIONS);
    }

    public boolean isPermissionGranted(String permissionName) {
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /** The user declined before and may be shown why the permission is needed. */
    public boolean isExplanationNeeded(String permissionName) {
        return ActivityCompat.shouldShowRequestPermissionRationale(context, permissionName);
    }

    public void requestAfterExplanation(String permissionName) {
        if (!isPermissionGranted(permissionName)) {
            request(permissionName);
        }
    }

    /** Declined with "don't ask again": no dialog can be shown any more. */
    public boolean isPermissionPermanentlyDenied(String permissionName) {
        return !isPermissionGranted(permissionName) && !isExplanationNeeded(permissionName);
    }

    public static void openSettingsScreen(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
