// Stand-in for com.crashlytics.android.Crashlytics (crash reporting service, not served by Maven Central): reporting
// is off (the app builds it disabled); log lines go to logcat, user details are kept and not sent.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, String.valueOf(tag), String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserName(String name) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setString(String key, String value) {
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
