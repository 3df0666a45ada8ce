// Stands in for Realm's Java API (io.realm.RealmConfiguration): names the in-memory store and keeps the settings
// AppContext gives (schema version, migration, modules, compact callback), which an in-memory store has no use for.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final CompactOnLaunchCallback compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        compactOnLaunch = builder.compactOnLaunch;
    }

    public String getRealmFileName() {
        return name;
    }

    /**
     * Gives the bare name; Realm gives the absolute path of the file under the app's files dir.
     */
    public String getPath() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public CompactOnLaunchCallback getCompactOnLaunchCallback() {
        return compactOnLaunch;
    }

    /** The model classes that the store of this configuration holds tables for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return (Set) new LinkedHashSet<>(RealmStore.of(this).classes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private CompactOnLaunchCallback compactOnLaunch;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Ignores the modules, so any model class can be stored, unlike Realm, which limits the
         * schema to the modules' classes.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            this.compactOnLaunch = compactOnLaunch;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
