/*
 * Records whether the device has a connected active network under the deviceNetworkStatus key,
 * then announces each check with a local connectionStatusChangedBroadcast intent. The constructor
 * puts the key-value store in a static field and runs one check straight away. The nested receiver
 * repeats the same check and broadcast whenever a broadcast reaches it, and it writes to that
 * static store.
 */
package com.rennero.sellquick.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.snappydb.SnappydbException;

public class NetworkChangeReceiver {
    /**
     * This is static so the nested receiver, which holds no instance, can write to it. Before the
     * constructor runs it is null, and a check then returns the status without saving it.
     */
    private static KeyValueStore store;

    public NetworkChangeReceiver(KeyValueStore store, Context context) {
        this.store = store;
        updateConnectionStatus(context);
        triggerBroadcast(context);
    }

    public static Boolean updateConnectionStatus(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        // No active network counts as disconnected, as does an active network that is not yet
        // connected.
        Boolean isConnected = mWifi != null && mWifi.isConnected();
        try {
            if (store != null) {
                store.putBoolean("deviceNetworkStatus", isConnected);
            }
        } catch (SnappydbException e) {
            // A failed write is reported, but the computed status is still returned and still
            // broadcast.
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        return isConnected;
    }

    private static void triggerBroadcast(Context context) {
        Intent intent = new Intent("connectionStatusChangedBroadcast");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static class NetworkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionStatus(context);
            triggerBroadcast(context);
        }
    }
}
