/*
 * Builds Android intents and an intent filter for a barcode scanner SDK. buildSDKBarcodeIntent
 * reads the SDK type from the default shared preferences. It maps that type to a broadcast action
 * through a map built once in the constructor. The filter lists the six scanner actions a receiver
 * listens to. The nested classes hold the string keys and actions that the map and callers share.
 */
package com.rennero.sellquick.factories;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class BarcodeFactory {
    SharedPreferences sharedPreferences;

    private Map<String, String> sdkBarcodeTypeMap;

    public BarcodeFactory(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The map holds only the Socket Mobile entry, so any other type string maps to null.
        sdkBarcodeTypeMap = buildBarcodeMap();
    }

    public Intent buildSDKBarcodeIntent() {
        Intent intent = new Intent();
        // With the preference unset, the type defaults to socketmobile and the action is
        // SOCKET_MOBILE_ACTION; a stored type not in the map leaves the action null.
        intent.setAction(sdkBarcodeTypeMap.get(getSDKBarcodeType()));
        return intent;
    }

    public IntentFilter buildSDKBarcodeIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rennero.library.socketscanner.decode");
        intentFilter.addAction("com.rennero.library.socketscanner.error");
        intentFilter.addAction("com.rennero.library.socketscanner.info");
        intentFilter.addAction("com.rennero.library.socketscanner.devicearrived");
        intentFilter.addAction("com.rennero.library.socketscanner.devicedisconnected");
        intentFilter.addAction("com.rennero.library.socketscanner.fatalerror");
        return intentFilter;
    }

    private Map<String, String> buildBarcodeMap() {
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put(SDKBarcodeTypes.SOCKET_MOBILE, SDKBarcodeTypes.SOCKET_MOBILE_ACTION);
        return tempMap;
    }

    private String getSDKBarcodeType() {
        return sharedPreferences.getString("sdk_list", SDKBarcodeTypes.SOCKET_MOBILE);
    }

    /**
     * Returns null for any type not in the map.
     */
    public String getBarcodeAction(String barcodeType) {
        return sdkBarcodeTypeMap.get(barcodeType);
    }

    public static class SocketMobileConstants {
        public static final String SOCKET_APP_NAME = "RenneRo Socket Mobile Barcode";
        public static final String SOCKET_CONFIGURE_ACTION = "com.rennero.library.barcodescanner.scannerdisplay";
        public static final String SOCKET_PACKAGE = "com.rennero.library.barcodescanner";
    }

    public static class SDKBarcodeTypes {
        public static final String SOCKET_MOBILE = "socketmobile";
        public static final String SOCKET_MOBILE_ACTION = "com.rennero.library.barcodescanner.socketmobile";
    }

}
