/*
 * Adds an OkHttp interceptor that puts an auth header and a customerId header on every request.
 * When storeOperations reports Zoho, it waits on the library context for a OneAuth token and sends
 * it as Authorization: Zoho-oauthtoken followed by the token. Otherwise it sends an empty
 * X-Auth-Token header. The customer id is chosen once, when intercept is called, from either the
 * root id or the location id.
 */
package com.rennero.sellquick.registrationlibrary.client;

import android.content.Context;
import android.util.Log;

import java.io.InterruptedIOException;

import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.models.OneAuthToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class APIInterceptor {
    private RegistrationLibraryContext libraryContext;
    private Context applicationContext;
    private StoreOperations storeOperations;
    private String authToken, customerId;
    private OkHttpClient.Builder clientBuilder;

    public APIInterceptor(Context context, StoreOperations storeOperations, OkHttpClient.Builder builder) {
        libraryContext = RegistrationLibraryContext.getInstance(context);
        this.applicationContext = context;
        this.storeOperations = storeOperations;
        this.clientBuilder = builder;
    }

    public void intercept() {
        // Captured once at intercept() time, while isZoho is read again for every request.
        this.customerId = this.storeOperations.isZoho() ? this.storeOperations.getRootCustomerId() : this.storeOperations.getLocationCustomerId();
        clientBuilder.addInterceptor(chain -> {
            boolean isURLZoho = storeOperations.isZoho();
            OneAuthToken token = null;
            String headerType = "X-Auth-Token";
            if (isURLZoho) {
                try {
                    // If the wait for the token is interrupted, the request is not sent.
                    token = libraryContext.getOneAuthToken();
                    headerType = "Authorization";
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag; InterruptedIOException is an IOException, so
                    // OkHttp reports it as a failed call.
                    Thread.currentThread().interrupt();
                    InterruptedIOException interrupted = new InterruptedIOException("Interrupted while waiting for auth token");
                    interrupted.initCause(e);
                    throw interrupted;
                }
            }
            // When no token is available the header is still added, with an empty value.
            Request requestBuilder = chain.request().newBuilder().addHeader(headerType, validateAndGetToken(token))
                    .addHeader("customerId", customerId).build();
            return chain.proceed(requestBuilder);
        });
    }

    /**
     * A null token gives an empty value; a token without a token string logs its error and also
     * gives an empty value.
     */
    private String validateAndGetToken(OneAuthToken token) {
        if (token == null) {
            return "";
        } else {
            String authToken = null;
            if (token.getToken() != null) {
                authToken = "Zoho-oauthtoken " + token.getToken();
            } else {
                Log.e("Token Error", "One Auth Token error at interceptor" + token.getError());
                authToken = "";
            }
            return authToken;
        }
    }
}
