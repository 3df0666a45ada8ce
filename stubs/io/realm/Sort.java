// Stands in for Realm's Java API (io.realm.Sort): sort direction of a query or collection.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
