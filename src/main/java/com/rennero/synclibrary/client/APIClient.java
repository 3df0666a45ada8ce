/*
 * Wraps a single OkHttpClient that sends GET, POST and PUT requests and turns each response into
 * an APIResponse. The constructor registers APIInterceptor on the builder before building the
 * client, so every call made here passes through its authorization step. updateAuthToken makes
 * that interceptor reload the values it caches from the KeyValueStore. Each request method builds
 * an OkHttp Request, hands it to executeHttpRequest, and wraps the result together with the
 * listener, which APIResponse uses to report authorization and failure responses. Connection
 * failures surface as ApiException rather than IOException.
 */
package com.rennero.synclibrary.client;

import android.os.AsyncTask;
import android.util.Pair;

import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.mapper.JSONMapper;
import com.rennero.synclibrary.utils.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class APIClient {
    /**
     * These are store keys read by APIInterceptor: the customer id is sent as a header, and the
     * cookie key, cookie value and response cookie fill its cached auth fields.
     */
    public static final String LOCATION_CUSTOMER_ID = "signUpLibrary_locationCustomerId";
    public static final String COOKIE_KEY = "signUpLibrary_cookieKey";
    public static final String COOKIE_VALUE = "signUpLibrary_cookieValue";
    public static final String COOKIE_FROM_RESPONSE = "signUpLibrary_cookieFromResponse";
    /**
     * Content type for every request body built here, including the empty bodies sent for null
     * input.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private KeyValueStore store;
    private OkHttpClient client;
    private APIInterceptor apiInterceptor;
    private SyncLibraryListener syncLibraryListener;

    public APIClient(KeyValueStore store, SyncLibraryListener syncLibraryListener, boolean isDebug, String appName, String appVersion) {
        this.store = store;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors must be on the builder before build() is called, so this step has to come
        // before the client is built on the next line.
        this.apiInterceptor = new APIInterceptor(clientBuilder, this.store,  syncLibraryListener, isDebug, appName, appVersion).intercept();
        // All three timeouts are 180 seconds, so a stalled request can block its calling thread
        // for up to three minutes in each phase.
        this.client = clientBuilder.connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).build();
        this.syncLibraryListener = syncLibraryListener;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * Call this after the store's cookie entries change; the interceptor caches them and does not
     * reread them on each request.
     */
    public void updateAuthToken() {
        apiInterceptor.updateAuthToken();
    }

    public APIResponse get(String url, String dbUrl) throws ApiException {
        Request request = new Request.Builder().url(url).build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    public APIResponse getWithHeader(String url, ArrayList<Pair<String, String>> headerPairs) throws ApiException {
        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        for (Pair<String, String> keyValuePair : headerPairs) {
            // header() replaces rather than appends, so if two pairs share a name only the later
            // value is sent.
            requestBuilder.header(keyValuePair.first, keyValuePair.second);
        }
        Request request = requestBuilder.build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    // Keeps the response body as a stream instead of reading it into a string
    public APIResponse getStream(String url, String dbUrl) throws ApiException {
        Request request = new Request.Builder().url(url).build();

        // The true flag makes APIResponse keep the byte stream unread, so for 200 and 201 body()
        // is null and the caller must consume responseStream().
        return new APIResponse(executeHttpRequest(request), syncLibraryListener, true);
    }

    public APIResponse post(String url, Map<String, Object> params, String dbUrl) throws ApiException {
        JSONMapper jsonMapper = new JSONMapper();
        String jsonParams = jsonMapper.mapToJSONString(params);

        // A null mapping result becomes an empty body, as the String overload also does for null
        // input.
        jsonParams = jsonParams != null ? jsonParams : "";

        return post(url, jsonParams, dbUrl);
    }

    public APIResponse post(String url, String jsonParams, String dbUrl) throws ApiException {
        jsonParams = jsonParams != null ? jsonParams : "";
        RequestBody body = RequestBody.create(JSON, jsonParams);

        Request request = new Request.Builder().url(url).post(body).build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    public APIResponse postWithHeaders(String url, String requestBody, ArrayList<Pair<String, String>> headerPairs) throws ApiException {
        requestBody = requestBody != null ? requestBody : "";
        RequestBody body = RequestBody.create(JSON, requestBody);

        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        for (Pair<String, String> keyValuePair : headerPairs) {
            requestBuilder.header(keyValuePair.first, keyValuePair.second);
        }
        Request request = requestBuilder.build();


        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    public APIResponse put(String url, String jsonParams, String dbUrl) throws ApiException {
        jsonParams = jsonParams != null ? jsonParams : "";
        RequestBody body = RequestBody.create(JSON, jsonParams);

        Request request = new Request.Builder().url(url).put(body).build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    public APIResponse putWithHeader(String url, String jsonParams, ArrayList<Pair<String, String>> headerPairs) throws ApiException {
        jsonParams = jsonParams != null ? jsonParams : "";
        RequestBody body = RequestBody.create(JSON, jsonParams);

        Request.Builder requestBuilder = new Request.Builder().url(url).put(body);
        for (Pair<String, String> keyValuePair : headerPairs) {
            requestBuilder.header(keyValuePair.first, keyValuePair.second);
        }
        Request request = requestBuilder.build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    public APIResponse postWithParameters(String url, HashMap<String, String> queryParams, String jsonParams, String dbUrl) throws IOException, ApiException {
        jsonParams = jsonParams != null ? jsonParams : "";
        RequestBody body = RequestBody.create(JSON, jsonParams);

        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();

        for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
            // addQueryParameter encodes each key and value, so callers pass raw text; the HashMap
            // gives no fixed parameter order.
            httpBuilder.addQueryParameter(queryParam.getKey(), queryParam.getValue());
        }

        HttpUrl requestUrl = httpBuilder.build();
        Request request = new Request.Builder().url(requestUrl).post(body).build();

        return new APIResponse(executeHttpRequest(request), syncLibraryListener);
    }

    /**
     * The POST runs on an AsyncTask background thread, its response is discarded, and any
     * exception is only printed, so callers get no sign of success or failure.
     */
    public void postAsync(final String url, final Map<String, Object> params) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    post(url, params, "");
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    private Response executeHttpRequest(Request request) throws ApiException {
        Response response;

        try {
            // Only an IOException from execute is converted; a response with any status code is
            // returned as is and judged later by APIResponse.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new ApiException("Oops!! Unable to connect to server");
        }

        return response;
    }
}
