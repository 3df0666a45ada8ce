/*
 * Adds one check to AppPreferences: the payment service counts as enabled when either the
 * "enable_wallet" or the "enable_device" flag is true, and a missing flag reads as false.
 */
package com.rennero.sellquick.preferences;

import android.content.Context;

/**
 * @Description Created for holds payment preference settings
 */
public class PaymentPreference extends AppPreferences {
    /**
     * The || short-circuits, so enable_device is read only when enable_wallet is false.
     */
    public static boolean isJioPaymentServiceEnabled(Context context) {
        return isPreferenceEnabled(context, "enable_wallet") || isPreferenceEnabled(context, "enable_device");
    }
}
