/*
 * Builds one APIResource from a string-keyed map, reading each field by a fixed key and using 0,
 * false or null when a key is absent; a present but non-numeric id, order or timestamp makes the
 * parse throw NumberFormatException.
 */
package com.rennero.synclibrary.mapper;

import com.rennero.synclibrary.APIResource;

import java.util.Map;

public class APIResourceMapper {

    public APIResourceMapper() {
    }

    public APIResource map(Map<String, String> aMap ) {
        int id = aMap.get("id") != null ? Integer.parseInt(String.valueOf(aMap.get("id"))) : 0;
        String resourceName = aMap.get("resourceName");
        // Only a case-insensitive "true" gives true; any other present value, such as "1" or
        // "yes", gives false.
        boolean isSync = aMap.get("isSync") != null ? "true".equalsIgnoreCase(String.valueOf(aMap.get("isSync"))) : false;
        int iPadSyncOrder = aMap.get("iPadSyncOrder") != null ? Integer.parseInt(String.valueOf(aMap.get("iPadSyncOrder"))) : 0;
        long syncTS = aMap.get("syncTS") != null ? Long.parseLong(String.valueOf(aMap.get("syncTS"))) : 0;
        return new APIResource(id, resourceName, isSync, iPadSyncOrder, syncTS);
    }
}
