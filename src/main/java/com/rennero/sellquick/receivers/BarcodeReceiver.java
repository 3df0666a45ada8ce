/*
 * Dispatches broadcasts from the socket scanner library to the current activity, choosing the
 * handler by action name. A decode action feeds the scanned text into the product collection
 * fragment's filter. Error and info actions show toasts. Device arrival enables barcode scanning,
 * disconnection shows a toast and disables scanning, and a fatal error shows a toast and dismisses
 * the HUD. Any other action is ignored.
 */
package com.rennero.sellquick.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rennero.androidproductcollection.events.FilterEvent;
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.atslibrary.CustomToast;

public class BarcodeReceiver extends BroadcastReceiver {
    public static final String TAG = "BarcodeReceiver";
    /**
     * The current activity is read from here on every broadcast, so the activity that handles a
     * broadcast can change between broadcasts.
     */
    private AppContext appContext;

    public BarcodeReceiver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: Inside receiver " + intent.getAction());
        CustomToast customToast = new CustomToast(context);
        // When no activity is attached, every action is dropped, including the error and info
        // actions that only show a toast.
        if (appContext.activityContext() == null) {
            return;
        }
        if (intent.getAction().equals("com.rennero.library.socketscanner.decode")) {
            ProductCollectionFragment pcFragment = appContext.activityContext().safeGetProductCollectionFrag();
            // If the product collection fragment can't be obtained, the scanned text is discarded.
            if (pcFragment != null) {
                pcFragment.filter(new FilterEvent(intent.getStringExtra("DecodedMessage"), true));
            }
        } else if (intent.getAction().equals("com.rennero.library.socketscanner.error")) {
            customToast.errorToast(intent.getStringExtra("ErrorMessage"));
        } else if (intent.getAction().equals("com.rennero.library.socketscanner.info")) {
            customToast.infoToast(intent.getStringExtra("InfoMessage"));
        } else if (intent.getAction().equals("com.rennero.library.socketscanner.devicearrived")) {
            appContext.activityContext().postBarcodeScanEnabled(true);
        } else if (intent.getAction().equals("com.rennero.library.socketscanner.devicedisconnected")) {
            customToast.infoToast("Device disconnected from bluetooth.");
            appContext.activityContext().disableBarcodeScan();
        } else if (intent.getAction().equals("com.rennero.library.socketscanner.fatalerror")) {
            customToast.errorToast(intent.getStringExtra("FatalMessage"));
            appContext.activityContext().dismissHud();
        }
    }
}
