// Stands in for Realm's Java API (io.realm.FieldAttribute): attributes of a field added in a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
