/*
 * Holds one process-wide instance that lazily builds and caches the registration services, which
 * share a SnappyDB-backed key-value store. db() opens the database whenever it is missing or
 * closed. store() wraps it again when the database is closed. The services built from the store
 * are created once and then reused. A static flag lets only one login activity be started at a
 * time. getOneAuthToken turns the token service's callback into a blocking call with a ten-try
 * limit.
 */
package com.rennero.sellquick.registrationlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.rennero.sellquick.registrationlibrary.activities.EnterOtpActivity;
import com.rennero.sellquick.registrationlibrary.activities.LoginActivity;
import com.rennero.sellquick.registrationlibrary.activities.RegisterActivity;
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity;
import com.rennero.sellquick.registrationlibrary.activities.StoreSelectionActivity;
import com.rennero.sellquick.registrationlibrary.client.APIClient;
import com.rennero.sellquick.registrationlibrary.client.NetworkChangeReceiver;
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.models.OneAuthToken;
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.OneAuthService;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RegistrationLibraryContext {
    public static final String DB_NAME = "registerLibraryDb";
    /**
     * The value is static, so it is shared by every screen that reads it, and it is set only
     * through setOrientation.
     */
    public static int ACTIVITY_ORIENTATION;
    private static RegistrationLibraryContext libraryContext;
    private static boolean loginActivityActive;
    private NetworkChangeReceiver networkchangeReceiver;
    private APIClient apiClient;
    private RegistrationService registrationService;
    private KeyValueStore store;
    private StoreOperations storeOperations;
    private Context applicationContext;
    private Context activityContext;
    private DB db;
    private RegisterResponseValidator registerResponseValidator;
    private OneAuthService oneAuthService;

    /**
     * The application context is taken only on the first call. Later calls ignore their argument
     * and return the existing instance.
     */
    public static RegistrationLibraryContext getInstance(Context applicationContext) {
        if (libraryContext == null) {
            libraryContext = new RegistrationLibraryContext();
            libraryContext.updateApplicationContext(applicationContext);
        }
        return libraryContext;
    }

    /**
     * Lets the host app supply an already-open database. db() opens its own only when this one is
     * null or closed.
     */
    public void provideSharedDbInstance(DB db) {
        this.db = db;
    }

    public void updateActivityContext(Context activityContext) {
        this.activityContext = activityContext;
    }

    public void setOrientation(int orientation) {
        ACTIVITY_ORIENTATION = orientation;
    }

    /**
     * Passes the setting through StoreOperations, so calling it can open the database and create
     * the store.
     */
    public void setIsProduction(Boolean isProduction) {
        this.registrationKeyStoreOperations().setIsProduction(isProduction);
    }

    //To maintain only single instance of Login Activity
    public void safeStartLoginActivity(Context context, Bundle extras) {
        // Only finishLoginActivity clears this flag. Until then, every further request to start
        // the login screen is skipped.
        if (!loginActivityActive) {
            loginActivityActive = true;
            Intent intentToLoginActivity = new Intent(context, LoginActivity.class);
            intentToLoginActivity.putExtras(extras);
            context.startActivity(intentToLoginActivity);
        }
    }

    public void finishLoginActivity(LoginActivity loginActivity) {
        loginActivityActive = false;
        loginActivity.finish();
    }

    private void updateApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public KeyValueStore store() {
        try {
            // The store is wrapped again when none exists or the database has closed. If opening
            // fails, the stack trace is printed and the previous store, possibly null, is
            // returned.
            if (this.store == null || !this.db.isOpen()) {
                this.store = new KeyValueStore(db());
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return this.store;
    }

    public StoreOperations registrationKeyStoreOperations() {
        if (storeOperations == null) {
            // It is built once from what store() returned at that moment. A later store() that
            // wraps the database again does not rebuild it.
            storeOperations = new StoreOperations(store(), applicationContext);
        }
        return storeOperations;
    }

    public APIClient apiClient() {

        if (apiClient == null) {
            apiClient = new APIClient(registrationKeyStoreOperations(), applicationContext);
        }
        return apiClient;
    }

    public OneAuthService oneAuthService() {
        if (oneAuthService == null) {
            oneAuthService = new OneAuthService();
        }
        return oneAuthService;
    }

    public OneAuthToken getOneAuthToken() throws InterruptedException {
        final OneAuthToken oneAuthToken = new OneAuthToken(null, null);
        final AtomicBoolean tokenDone = new AtomicBoolean(false);
        // The callbacks fill the shared token object and then set the flag, which the loop below
        // polls.
        oneAuthService().getToken(applicationContext, new CompletionHandler<String>() {
            @Override
            public void onSuccess(String token) {
                oneAuthToken.setToken(token);
                tokenDone.set(true);
            }

            @Override
            public void onFailure(Throwable t) {
                oneAuthToken.setError(t.getLocalizedMessage());
                tokenDone.set(true);
            }
        });

        // Blocks the calling thread for up to ten one-second sleeps, checking only after each
        // sleep. Even an immediate result therefore waits about one second, and a missing one
        // makes the call return after about ten.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(1000);
            if (tokenDone.get()) {
                return oneAuthToken;
            }
        }
        Log.e("Token Error", "token " + oneAuthToken.getToken() + "\nerror " + oneAuthToken.getError());
        // The timeout error overwrites any earlier error. A callback that arrives later can still
        // change this returned object.
        oneAuthToken.setError("Timeout while fetching token");
        return oneAuthToken;
    }

    public void logout(final CompletionHandler<String> statusHandler) {
        oneAuthService().logout(applicationContext, statusHandler);
    }

    public void checkAndLogout(Activity activity, final CompletionHandler<String> statusHandler) {
        oneAuthService().checkAndLogout(activity, statusHandler);
    }

    public Map<String, Class> getClassMap() {
        HashMap<String, Class> mapOfActivities = new HashMap<>();
        mapOfActivities.put("RegisterLandingActivity", RegisterLandingActivity.class);
        mapOfActivities.put("RegisterActivity", RegisterActivity.class);
        mapOfActivities.put("EnterOtpActivity", EnterOtpActivity.class);
        mapOfActivities.put("StoreSelectionActivity", StoreSelectionActivity.class);
        return mapOfActivities;
    }

    public DB db() throws SnappydbException {
        if (this.db == null || !this.db.isOpen()) {
            db = DBFactory.open(applicationContext, DB_NAME);
        }
        return this.db;
    }

    public RegistrationService registrationService() {
        if (registrationService == null) {
            // The SDK is initialised with its scope list only when the stored settings say so, and
            // only on the first creation of the service.
            if (registrationKeyStoreOperations().isZoho()) {
                IAMOAuth2SDK iamSDK = IAMOAuth2SDK.getInstance(applicationContext);
                iamSDK.init("ZohoPOS.fullaccess.ALL,ZohoPOS.settings.all,ZohoPOSAPI.fullaccess.all,ZohoPOSAPI.settings.all");
            }
            // The activity context is captured at this moment. Calling updateActivityContext later
            // does not rebuild the service.
            registrationService = new RegistrationService(store(), apiClient(), registrationKeyStoreOperations(), applicationContext, activityContext);
        }
        return registrationService;
    }

    public RegisterResponseValidator registerResponseValidator() {
        if (registerResponseValidator == null) {
            registerResponseValidator = new RegisterResponseValidator(store(), registrationKeyStoreOperations());
        }
        return registerResponseValidator;
    }

    public void networkchangeReceiver() {
        if (this.networkchangeReceiver == null) {
            // Created at most once, with the shared store and the application context.
            this.networkchangeReceiver = new NetworkChangeReceiver(store(), applicationContext);
        }
    }

    public String getDeviceId() {
        // Reads the platform's ANDROID_ID secure setting.
        return Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
