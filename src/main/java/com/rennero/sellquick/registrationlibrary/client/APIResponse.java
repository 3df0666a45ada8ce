/*
 * Reads an OkHttp response once into a status code, a body string, a message and a name-to-value
 * header map, so callers can inspect it afterwards. fetchErrorDescription parses the body as JSON
 * and turns its error object into a short message for the user, falling back to a fixed text.
 */
package com.rennero.sellquick.registrationlibrary.client;

import android.text.TextUtils;

import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

public class APIResponse {
    private int statusCode;
    private String body;
    private String message;
    /**
     * Keeps one value per header name; headers.get returns the last value when a name repeats.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public APIResponse(Response response) throws IOException {
        statusCode = response.code();
        // string() reads the whole body and closes it, so the response cannot be read again.
        body = response.body().string();
        message = response.message();
        constructHeaders(response.headers());
    }

    public int statusCode() {
        return statusCode;
    }

    public String message() {
        return this.message;
    }

    public String body() {
        return body;
    }

    public Map<String, String> headers() {
        return headers;
    }

    private void constructHeaders(Headers headers) {
        for (String name : headers.names()) {
            this.headers.put(name, headers.get(name));
        }
    }
    /**
     * Fetches the error description from the JSON response body.
     */
    public String fetchErrorDescription()
    {
        // A body with no error key, or one the mapper cannot parse into a map, ends with the
        // fallback message.
        Map<String,Object> errorMap = new JSONMapper().jsonStringToMap(body());
        String errorDesc = null;
        if(errorMap != null && errorMap.containsKey("error"))
            errorDesc = buildErrorMessageFromServerResponse((Map<String, Object>) errorMap.get("error"));

        if(TextUtils.isEmpty(errorDesc))
            errorDesc = "Unexpected response from server";

        return errorDesc;
    }

    private String buildErrorMessageFromServerResponse(Map<String,Object> errorMap)
    {
        String errorDesc = "";
        // desc takes priority over message; if object is present it is appended after a tab
        // character, so desc Invalid and object email give Invalid, a tab, then email.
        if(errorMap.containsKey("desc"))
            errorDesc = (String)errorMap.get("desc");
        else if(errorMap.containsKey("message"))
            errorDesc = (String)errorMap.get("message");

        if(errorMap.containsKey("object"))
            errorDesc = errorDesc.concat("\t"+ (String)errorMap.get("object"));

        errorDesc = replaceServerErrorWithUserReadableMessagesIfNeeded(errorDesc);

        return errorDesc;
    }

    private String replaceServerErrorWithUserReadableMessagesIfNeeded(String errorMessage)
    {
        // The match ignores case, so the server's phrase in any capitalisation maps to the
        // connection message.
        return errorMessage.toLowerCase().contains("internal server error while processing request")
                ? "Oops!! Unable to connect to server" : errorMessage;
    }
}
