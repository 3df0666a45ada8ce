// Stands in for Realm's Java API (io.realm.internal.RealmObjectProxy): the in-memory Realm makes no proxies, so
// model constructors that test for one never find it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
