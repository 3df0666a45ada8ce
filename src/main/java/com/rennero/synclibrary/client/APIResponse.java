/*
 * Turns an OkHttp Response into plain fields: status code, message, body text or a raw stream, and
 * a header map. The constructors first validate the status, which may call the listener or throw,
 * and only then copy the fields, so a failed authorization produces no APIResponse. Successful
 * responses also write the server's Date header to the shared SyncLibraryContext store.
 * MessageBuilder and JSONMapper turn the body into an error message or a map when asked.
 */
package com.rennero.synclibrary.client;

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.synclibrary.SyncLibraryContext;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.exception.UnAuthorizedException;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.mapper.JSONMapper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import okhttp3.Headers;
import okhttp3.Response;

public class APIResponse {
    private String message;
    private String body;
    private Map<String, String> headers = new HashMap<>();
    private int statusCode;
    private InputStream responseStream;
    private SyncLibraryListener syncLibraryListener;

    public int statusCode() {
        return statusCode;
    }

    public String message() {
        return message;
    }

    public String body() {
        return body;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public InputStream responseStream() {
        return responseStream;
    }


    public APIResponse(Response response, SyncLibraryListener syncLibraryListener) throws ApiException {
        String responseBody = validatedResponseBody(response, syncLibraryListener, false);
        initializeFields(response, responseBody);
        this.syncLibraryListener = syncLibraryListener;
    }

    public APIResponse(Response response, SyncLibraryListener syncLibraryListener, boolean isStream) throws ApiException {
        String responseBody = validatedResponseBody(response, syncLibraryListener, isStream);
        initializeFields(response, responseBody);
        this.syncLibraryListener = syncLibraryListener;

    }

    private String validatedResponseBody(Response response, SyncLibraryListener syncLibraryListener, boolean isStream) throws ApiException {
        String body;

        try {
            if (isStream) {
                // Stream mode keeps the body stream and leaves body null, so nothing is read from
                // the network at this point.
                body = saveResponseStream(response.body().byteStream());
            } else {
                body = convertStreamToString(response.body().byteStream());
            }

            // 401, 403 and 503 are all treated as lost authorization: the listener is told first,
            // and then the request fails.
            if (response.code() == 401 || response.code() == 403 || response.code() == 503) {
                syncLibraryListener.authorizationFailed();
                throw new UnAuthorizedException("Authorization Failed or License Expired, Please Login");
            } else if (!(response.code() == 200 || response.code() == 201)) {
                if (body == null) {
                    // Only stream mode reaches this with a null body; reading the stream here
                    // drains it, so responseStream() then returns an exhausted stream.
                    body = convertStreamToString(responseStream);
                }

                syncLibraryListener.failureMessageCallback(MessageBuilder.build(body));
            }
        } catch (UnAuthorizedException e) {
            // Rewraps the unauthorized case, keeping its message, so callers only have to catch
            // ApiException.
            throw new ApiException(e.getMessage());
        }

        return body;
    }

    private String saveResponseStream(InputStream response) {
        responseStream = response;

        return null;
    }

    private static String convertStreamToString(java.io.InputStream iS) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream gives an empty string.
        Scanner s = new java.util.Scanner(iS, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private void initializeFields(Response response, String body) {
        statusCode = response.code();
        this.body = body;
        message = response.message();

        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203 || statusCode == 204
                || statusCode == 205 || statusCode == 206 || statusCode == 207 || statusCode == 208 || statusCode == 226) {
            try {
                // A missing Date header makes replace throw, and the catch below absorbs it, so no
                // date is stored.
                String dateTime = response.headers().get("Date");
                dateTime = dateTime.replace(",", "");
                GftDateTimeFormatter.formatGivenDateForPattern(dateTime,
                        "EEE dd MMM yyyy HH:mm:ss ZZZ", "dd-MMM-yyyy");
                SyncLibraryContext.instance().store().putString("last_sale_server_date", dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        constructHeaders(response.headers());
    }

    private void constructHeaders(Headers headersFromResponse) {
        for (String headerName : headersFromResponse.names()) {
            // Headers.get returns the last value for a repeated name, so duplicate headers
            // collapse to one entry.
            headers.put(headerName, headersFromResponse.get(headerName));
        }
    }


    public String fetchErrorDescription() {
        return MessageBuilder.build(body());
    }





    public HashMap<String,Object> getResponseMap() {
        return new JSONMapper().jsonStringToMap(body());
    }
}
