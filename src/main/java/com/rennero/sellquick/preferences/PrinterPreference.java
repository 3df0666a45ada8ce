/*
 * Reads local-printer flags from the shared preference file, taking the key text from string
 * resources rather than literals. A missing flag reads as false.
 */
package com.rennero.sellquick.preferences;

import android.content.Context;

import com.rennero.sellquick.R;

/**
 * @Description Created for holds printer preference settings
 */
public class PrinterPreference extends AppPreferences {
    public static boolean shouldPrintFromEpson(Context context) {
        return isPreferenceEnabled(context,
                context.getString(R.string.enable_local_epson));
    }

    public static boolean shouldPrintFromTvs(Context context) {
        return isPreferenceEnabled(context,
                context.getString(R.string.enable_local_tvs));
    }

    public static boolean shouldPrintFromNgx(Context context) {
        return isPreferenceEnabled(context,
                context.getString(R.string.enable_local_ngx));
    }

    /**
     * True when any of the three flags is set. Because || short-circuits, the later flags are read
     * only while the earlier ones are false.
     */
    public static boolean shouldPrintFromLocal(Context context) {
        return shouldPrintFromEpson(context) || shouldPrintFromTvs(context) || shouldPrintFromNgx(context);
    }
}
