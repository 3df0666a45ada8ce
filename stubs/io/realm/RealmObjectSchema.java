// Stands in for Realm's Java API (io.realm.RealmObjectSchema): one class of a migration schema: its fields with their
// types and attributes. transform runs over the class's rows, of which a schema-only view has none.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Set<String> indexed = new HashSet<>();
    private final Set<String> nullable = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    private void mustHave(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field '" + fieldName + "' does not exist in " + className);
        }
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fields.put(fieldName, fieldType);
        boolean required = fieldType.isPrimitive();
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.PRIMARY_KEY) primaryKey = fieldName;
            if (a == FieldAttribute.INDEXED) indexed.add(fieldName);
            if (a == FieldAttribute.REQUIRED) required = true;
        }
        if (!required) nullable.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        // Unlike Realm, which rejects a name already in use with IllegalArgumentException, this
        // stub and addRealmObjectField overwrite the existing field.
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        mustHave(fieldName);
        fields.remove(fieldName);
        indexed.remove(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        mustHave(currentFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (indexed.remove(currentFieldName)) indexed.add(newFieldName);
        if (nullable.remove(currentFieldName)) nullable.add(newFieldName);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        return this;
    }

    /**
     * No IllegalStateException here for a field already indexed, nor in removeIndex for one
     * without an index, as Realm gives.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        mustHave(fieldName);
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        mustHave(fieldName);
        indexed.remove(fieldName);
        return this;
    }

    public boolean isIndexed(String fieldName) {
        return indexed.contains(fieldName);
    }

    /**
     * Replaces any key already set, where Realm throws IllegalStateException if the class has one;
     * removePrimaryKey likewise skips Realm's check that a key exists.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        mustHave(fieldName);
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        primaryKey = null;
        return this;
    }

    public boolean isPrimaryKey(String fieldName) {
        return fieldName.equals(primaryKey);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        mustHave(fieldName);
        if (required) nullable.remove(fieldName); else nullable.add(fieldName);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        return setRequired(fieldName, !isNullable);
    }

    public boolean isRequired(String fieldName) {
        return !nullable.contains(fieldName);
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }

    @Override
    public String toString() {
        return className + Arrays.toString(fields.keySet().toArray());
    }
}
