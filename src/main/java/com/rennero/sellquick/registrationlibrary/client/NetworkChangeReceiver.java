/*
 * Checks whether the device has an active connection and stores the result under
 * signUpLibrary_deviceNetworkStatus. The constructor sets the shared static store and records the
 * status once, and the nested receiver repeats the check on each broadcast it receives.
 */
package com.rennero.sellquick.registrationlibrary.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.snappydb.SnappydbException;

public class NetworkChangeReceiver {
    /**
     * Static so that the static receiver can reach it; until a NetworkChangeReceiver is
     * constructed, updateConnectionStatus only returns the result without storing it.
     */
    private static KeyValueStore store;

    public NetworkChangeReceiver(KeyValueStore keyValueStore, Context context) {
        store = keyValueStore;
        updateConnectionStatus(context);
    }

    public static class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionStatus(context);
        }
    }

    public static Boolean updateConnectionStatus(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network counts as disconnected.
        Boolean isNetworkConnected = networkInfo != null && networkInfo.isConnected();
        try {
            if(store !=null)
                store.putBoolean("signUpLibrary_deviceNetworkStatus", isNetworkConnected);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return isNetworkConnected;
    }

}
