// Stands in for Realm's Java API (io.realm.RealmMigration): the schema upgrade hook a configuration carries. The
// in-memory store starts empty at the configured version, so it never calls it.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
