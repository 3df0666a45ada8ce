/*
 * Wraps one OkHttp client for JSON POST and GET calls and returns each reply as an APIResponse.
 * The constructor lets APIInterceptor add its header interceptor to the builder, then sets the
 * cookie jar and 15-second connect, read and write timeouts and builds the client. The cookie jar
 * keeps received cookies in memory per URL and saves the first cookie's name=value through
 * storeOperations, but attaches none to outgoing requests. getWithParameters takes a cookie string
 * explicitly instead. Each call runs synchronously on the calling thread.
 */
package com.rennero.sellquick.registrationlibrary.client;

import android.content.Context;

import com.rennero.sellquick.registrationlibrary.db.StoreOperations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class APIClient {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client;
    private StoreOperations storeOperations;

    public APIClient(StoreOperations storeOperations, Context context) {
        this.storeOperations = storeOperations;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        APIInterceptor interceptor = new APIInterceptor(context, storeOperations, httpClientBuilder);
        // Must run before build(), so that the interceptor is part of the client that gets built.
        interceptor.intercept();
        this.client = httpClientBuilder
                .cookieJar(new CookieJar() {
                    // Kept per URL for the life of this client only; a new response for the same
                    // URL replaces the earlier list.
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url, cookies);
                        // Only the first cookie of each response is stored, as a name=value
                        // string.
                        storeOperations.saveTemporaryCookie(cookies.get(0).name() + "=" + cookies.get(0).value());
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Cookies are never sent automatically
                        return new ArrayList<>();
                    }
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
    }

    public APIResponse post(String url, String json) throws IOException {
        // A null body is sent as an empty JSON-typed body rather than failing.
        json = json == null ? "" : json;
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        return new APIResponse(executeHttpRequest(request));
    }


    /**
     * Replaces the request's headers with the given set; the interceptor still adds its auth and
     * customerId headers afterwards.
     */
    public APIResponse post(String url, Headers headers, String json) throws IOException {
        json = json == null ? "" : json;
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .post(body)
                .build();
        return new APIResponse(executeHttpRequest(request));
    }

    public APIResponse get(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        return new APIResponse(executeHttpRequest(request));
    }

    public APIResponse getWithParameters(String url, HashMap<String, String> parameters, String cookie) throws IOException {
        // HttpUrl.parse returns null for an unparseable URL, so url must be valid; each map entry
        // becomes an encoded query parameter.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // The cookie goes in as a raw Cookie header, because the cookie jar sends none.
        Request request = new Request.Builder()
                .addHeader("Cookie", cookie)
                .url(httpBuilder.build())
                .build();
        return new APIResponse(executeHttpRequest(request));
    }

    private Response executeHttpRequest(Request request) throws IOException {
        try {
            // execute() blocks until a response arrives or a timeout fires.
            return client.newCall(request).execute();
        } catch (IOException e) {
            // Every connection failure, timeouts included, becomes one user-facing message, and
            // the original exception is not attached as its cause.
            throw new IOException("Oops!! Unable to connect to server");
        }
    }
}
