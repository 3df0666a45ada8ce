// Stand-in for io.fabric.sdk.android.services.common.CommonUtils (Fabric SDK, not served by Maven Central): the
// emulator check, from the build fingerprint and model as the device reports them.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.os.Build;

public class CommonUtils {
    public static boolean isEmulator(Context context) {
        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT)
                || (Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic"));
    }
}
