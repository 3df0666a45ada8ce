/*
 * Static helpers that read and write one private SharedPreferences file, fetched again on every
 * call. Writes use commit, so they finish before the method returns. Two methods bundle the
 * printer and weighing-scale settings into maps with defaults.
 */
package com.rennero.sellquick.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppPreferences {
    /**
     * A missing key reads as false, which makes this the same as getBoolean with a false default.
     */
    public static boolean isPreferenceEnabled(Context context, String preferenceStr) {
        SharedPreferences preference = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        return preference.getBoolean(preferenceStr, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // commit writes to storage synchronously on the calling thread. Its boolean result is
        // discarded.
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The Integer is unboxed for putInt, so a null value throws NullPointerException.
     */
    public static void putInteger(Context context, String key, Integer value) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed, so a null default throws NullPointerException.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * The Integer default is unboxed, so a null default throws NullPointerException.
     */
    public static Integer getInteger(Context context, String key, Integer defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }

    /**
     * Map keys match the preference keys. A missing printer_name gives "none" and missing flags
     * give false. Values are a String and Booleans, so callers must cast them.
     */
    public static HashMap<String, Object> getEnabledPrinterDetails(Context context){
        HashMap<String, Object> printerDetails = new HashMap<>();
        printerDetails.put("printer_name", getString(context, "printer_name", "none"));
        printerDetails.put("enable_printer", getBoolean(context, "enable_printer", false));
        printerDetails.put("enable_cash_drawer", getBoolean(context, "enable_cash_drawer", false));
        return printerDetails;
    }

    /**
     * Same pattern as the printer map. A missing name gives "none" and a missing flag gives false.
     */
    public static HashMap<String, Object> getEnabledWeighingScaleDetails(Context context) {
        HashMap<String, Object> weighingScaleDetails = new HashMap<>();
        weighingScaleDetails.put("weighing_scale_name", getString(context, "weighing_scale_name", "none"));
        weighingScaleDetails.put("enable_weighing_scale", getBoolean(context, "enable_weighing_scale", false));
        return weighingScaleDetails;
    }
}
