// Stand-in for com.crashlytics.android.answers.LoginEvent (analytics service, not served by Maven Central).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    private String method;
    private boolean success;

    public LoginEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "{type:\"login\", method:\"" + method + "\", success:" + success + ", customAttributes:" + attributes + "}";
    }
}
