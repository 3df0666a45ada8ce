/*
 * Callbacks the host app's base context must implement; PeripheralBinder casts that context to
 * this type to report printer status, and throws if it doesn't.
 */
package com.rennero.sellquick.peripherallibrary;

import java.util.Map;

public interface PeripheralLibInterface {
    void printStatus(boolean status, String response, int printerCode);

    void updateCartFooter();

    void showSpinner(String title, String message, String printingText, String printFailureAlert);

    void triggerMail(Map<String, Object> map);
}
