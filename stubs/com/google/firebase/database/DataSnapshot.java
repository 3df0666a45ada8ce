// Stand-in for com.google.firebase.database.DataSnapshot (realtime database, not served by Maven Central): holds the
// value read and maps it to a class as the SDK does (no-argument constructor, setters under their PropertyName).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) return null;
        Gson gson = new Gson();
        if (!value.isJsonObject()) return gson.fromJson(value, valueType);
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            JsonObject fields = value.getAsJsonObject();
            for (Method setter : valueType.getMethods()) {
                if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) continue;
                PropertyName name = setter.getAnnotation(PropertyName.class);
                String key = name != null ? name.value()
                        : Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
                if (fields.has(key)) setter.invoke(bean, (Object) gson.fromJson(fields.get(key), setter.getGenericParameterTypes()[0]));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map the value to " + valueType.getName(), e);
        }
    }
}
