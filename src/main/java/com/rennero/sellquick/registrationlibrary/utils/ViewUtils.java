package com.rennero.sellquick.registrationlibrary.utils;

public class ViewUtils {

    /**
     * The app's one debounce: true for a tap within a second of the last accepted one.
     */
    public static boolean shouldDebounce() {
        return com.rennero.androidproductcollection.utils.ViewUtils.shouldDebounce();
    }
}
