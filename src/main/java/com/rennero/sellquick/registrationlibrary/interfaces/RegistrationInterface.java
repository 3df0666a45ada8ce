package com.rennero.sellquick.registrationlibrary.interfaces;

/**
 * Implemented by the screen that starts registration, to log registration events.
 */
public interface RegistrationInterface {
    void logEvent(String event, String samId);
}
