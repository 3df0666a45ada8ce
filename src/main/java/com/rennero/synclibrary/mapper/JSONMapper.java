/*
 * Thin wrapper over a Jackson ObjectMapper that converts between maps and JSON text, returning
 * null instead of throwing when writing or parsing fails.
 */
package com.rennero.synclibrary.mapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JSONMapper {
    private ObjectMapper mapper;

    public JSONMapper() {
        mapper = new ObjectMapper();
    }

    public String mapToJSONString(Map<String, Object> aMap) {
        try {
            return mapper.writeValueAsString(aMap);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    public HashMap<String, Object> jsonStringToMap(String json) {
        try {
            // The anonymous TypeReference keeps the generic type, so nested JSON objects come back
            // as maps, arrays as lists, and numbers and booleans keep their types.
            TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {};

            return mapper.readValue(json, typeRef);
        } catch (IOException e) {
            return null;
        }

    }
}
