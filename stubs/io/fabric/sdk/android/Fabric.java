// Stand-in for io.fabric.sdk.android.Fabric (the Fabric SDK host of Crashlytics, not served by Maven Central): kits
// are taken and nothing is started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;

    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
