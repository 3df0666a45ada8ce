// Stand-in for com.crashlytics.android.answers.CustomEvent (analytics service, not served by Maven Central).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "{eventName:\"" + eventName + "\", customAttributes:" + attributes + "}";
    }
}
