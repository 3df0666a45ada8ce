// Stands in for Realm's Java API (io.realm.RealmModel): the type every stored model has.
package io.realm;

public interface RealmModel {
}
