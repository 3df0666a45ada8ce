/*
 * Builds a user-facing error text from a JSON response body. build parses the text with
 * JSONMapper, then joins the error object's desc, object and message entries in that order with
 * newlines. It swaps one known server error phrase for a friendlier text, and falls back to a
 * fixed message when nothing usable is found.
 */
package com.rennero.synclibrary.client;

import com.rennero.synclibrary.mapper.JSONMapper;
import com.rennero.synclibrary.utils.StringUtils;

import java.util.Map;

public class MessageBuilder {

    protected static String replaceServerErrorWithUserReadableMessagesIfNeeded(String errorDescription) {
        // The match is case-insensitive and on a substring, so any description containing the
        // phrase is replaced as a whole.
        if (errorDescription != null && errorDescription.toLowerCase().contains("internal server error while processing request")) {
            errorDescription = "Oops!! Unable to connect to server";
        }
        return errorDescription;
    }

    public static String build(String responseText) {
        String message = null;
        Map<String, Object> responseMap = getResponseMap(responseText);
        if (responseMap != null && responseMap.containsKey("error")) {
            Map<String, Object> error = (Map<String, Object>) responseMap.get("error");
            message = buildErrorMessageFromServerResponse(error);

        }
        // This fallback covers a null body, a missing error key, and error entries that produce no
        // text.
        if (StringUtils.isNullOrEmpty(message)) {
            message = "Invalid response from Server";
        }
        return message;
    }

    private static Map<String, Object> getResponseMap(String responseText) {
        Map<String, Object> responseMap = null;
        if (responseText != null) {
            JSONMapper jsonMapper = new JSONMapper();
            responseMap = jsonMapper.jsonStringToMap(responseText);
        }
        return responseMap;
    }

    protected static String buildErrorMessageFromServerResponse(Map<String, Object> error) {
        // Example: desc "Bad request" with message "Id missing" gives "Bad request\nId missing",
        // while object alone becomes the whole message.
        String message = "";
        if (error.containsKey("desc")) {
            message = (String) error.get("desc");
        }
        if (error.containsKey("object")) {
            message = appendToSourceIfPresent(message, (String) error.get("object"));
        }
        if (error.containsKey("message")) {
            message = appendToSourceIfPresent(message, (String) error.get("message"));
        }
        message = replaceServerErrorWithUserReadableMessagesIfNeeded(message);
        return message;
    }

    protected static String appendToSourceIfPresent(String message, String appendString) {
        if (!StringUtils.isNullOrEmpty(message)) {
            message = message + "\n" + appendString;
        } else {
            message = appendString;
        }
        return message;
    }
}
