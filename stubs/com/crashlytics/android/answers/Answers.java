// Stand-in for com.crashlytics.android.answers.Answers (analytics service, not served by Maven Central): events are
// written to logcat and not sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        Log.d("Answers", event.toString());
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", event.toString());
    }
}
