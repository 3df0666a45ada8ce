/*
 * Adds authorization headers to every request made by the OkHttpClient it is attached to.
 * intercept() registers one OkHttp interceptor that, for each request, reads the appFlavor entry
 * through isZoho() and takes one of two paths: a token fetched from the listener on every request,
 * or the key, value and cookie cached by updateAuthToken. The constructor loads that cache once,
 * and it stays stale until updateAuthToken runs again. Both paths share the authTokenKey and
 * authTokenValue fields, and the token path overwrites them on every call.
 */
package com.rennero.synclibrary.client;

import android.os.Build;
import android.util.Log;

import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.utils.BlowfishEncryptor;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.rennero.synclibrary.utils.StringUtils;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class APIInterceptor {
    private OkHttpClient.Builder clientBuilder;
    private String authTokenKey;
    private String authTokenValue;
    private String cookie;
    private KeyValueStore store;
    private boolean isDebug;
    private SyncLibraryListener syncLibraryListener;
    private String appName;
    private String appVersion;

    public APIInterceptor(OkHttpClient.Builder clientBuilder, KeyValueStore store, SyncLibraryListener syncLibraryListener, boolean isDebug, String appName, String appVersion) {
        this.clientBuilder = clientBuilder;
        this.store = store;
        this.syncLibraryListener = syncLibraryListener;
        this.isDebug = isDebug;
        this.appName = appName;
        this.appVersion = appVersion;
        // Loading here lets the SAM path add headers from the first request without a separate
        // call.
        updateAuthToken();
    }

    /**
     * Must run before the builder's build(); returning this lets APIClient keep the instance for
     * later updateAuthToken calls.
     */
    public APIInterceptor intercept() {
        this.clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (isZoho()) {
                    return responseAuthorizedByOneAuth(chain);
                } else {
                    return responseAuthorizedBySAM(chain);
                }
            }
        });
        return this;
    }

    public void updateAuthToken() {
        try {
            this.authTokenKey = store.getString(APIClient.COOKIE_KEY);
            this.authTokenValue = store.getString(APIClient.COOKIE_VALUE);
            this.cookie = store.getString(APIClient.COOKIE_FROM_RESPONSE);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private Response responseAuthorizedByOneAuth(Interceptor.Chain chain) throws IOException {
        // The listener is asked on every request, so each call sends whatever token it returns at
        // that moment; only the token and error entries are read.
        HashMap<String, String> map = syncLibraryListener.getOneAuthToken();
        String userAgent = appName + "/" + appVersion + "/" + "Android/" + Build.VERSION.SDK_INT;

        // These writes replace the values loaded from the store, so after this path runs the
        // fields no longer hold the stored cookie key until updateAuthToken reloads them.
        this.authTokenKey = "Authorization";
        this.authTokenValue = "Zoho-oauthtoken " + map.get("token");


        Request original = chain.request();
        // addHeader appends while header replaces, so User-Agent overrides OkHttp's default.
        // OkHttp rejects a null header value, so a missing cookie is sent empty and customerId() must be non-null.
        Request request = original.newBuilder()
                .addHeader(this.authTokenKey, this.authTokenValue)
                .addHeader("Cookie", cookie != null ? cookie : "")
                .addHeader("customerId", customerId())
                .header("User-Agent", userAgent)
                .build();

        String errorMsg = "";
        if (map.get("error") != null) {
            errorMsg = map.get("error");
        }

        if (!isZoho()) {
            Log.d(original.method(), "Url : " + original.url().toString() + "\n" + original.headers() + "\n" + errorMsg);
        }

        return chain.proceed(request);
    }

    private Response responseAuthorizedBySAM(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Without a stored key or value, the request goes out with no headers added.
        if (StringUtils.isNullOrEmpty(this.authTokenKey) || StringUtils.isNullOrEmpty(this.authTokenValue)) {
            Log.d(original.method(), "Url : " + original.url().toString() + "\n" + original.headers());
            return chain.proceed(original.newBuilder().build());
        }

        Request request = original.newBuilder()
                .addHeader(this.authTokenKey, this.authTokenValue)
                .addHeader("Cookie", this.cookie != null ? this.cookie : "").build();

        if (!isZoho()) {
            // The token value goes through BlowfishEncryptor.encrypt before logging, so the raw
            // value is not written to the log.
            Log.d(original.method(), "Url : " + original.url().toString() + "\t" + this.authTokenKey + ":" + BlowfishEncryptor.encrypt(this.authTokenValue, "BLOWFISH_KEY_PLACEHOLDER"));
        }

        return chain.proceed(request);
    }

    /**
     * Returns an empty string when the store throws, so a read failure sends an empty customerId
     * header.
     */
    private String customerId() {
        String customerId = "";
        try {
            customerId = store.getString(APIClient.LOCATION_CUSTOMER_ID);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        return customerId;
    }

    /**
     * Read from the store on each request; a store exception counts as false and sends the request
     * down the SAM path.
     */
    private boolean isZoho() {
        boolean isZoho = false;
        try {
            isZoho = store.get("appFlavor").equals("zoho");
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return isZoho;
    }
}
