// Stands in for Realm's Java API (io.realm.RealmSchema): the classes of a DynamicRealm's schema, by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        // Realm rejects a null or empty class name with IllegalArgumentException; this stub
        // accepts either as a map key.
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema createWithPrimaryKeyField(String className, String primaryKeyFieldName,
                                                       Class<?> fieldType, FieldAttribute... attributes) {
        return create(className).addField(primaryKeyFieldName, fieldType, attributes).addPrimaryKey(primaryKeyFieldName);
    }

    public void remove(String className) {
        if (classes.remove(className) == null) throw new IllegalArgumentException("Class not found: " + className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }
}
