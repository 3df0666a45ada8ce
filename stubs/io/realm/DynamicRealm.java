// Stands in for Realm's Java API (io.realm.DynamicRealm): the schema-level view a migration works on. The in-memory
// store never migrates, so this view holds a schema and no rows.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every row of the class; this view holds none. */
    public void delete(String className) {
        if (schema.get(className) == null) throw new IllegalArgumentException("Class not found: " + className);
    }
}
