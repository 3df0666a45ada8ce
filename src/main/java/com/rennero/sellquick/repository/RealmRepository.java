/*
 * Detaches Realm objects from the Realm instance fetched in the constructor, returning standalone
 * copies.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

public class RealmRepository {

    private Realm realm;

    public RealmRepository() {
        this.realm = RealmManager.getRealmInstance();
    }

    public <E extends RealmObject> List<E> getDeepCopy(Iterable<E> products) {
        return realm.copyFromRealm(products);
    }

    public <T extends RealmObject> T getDeepCopy(T product) {
        // copyFromRealm accepts only managed, valid objects, so unmanaged or deleted ones are
        // returned unchanged.
        return (product.isManaged() && product.isValid()) ? realm.copyFromRealm(product) : product;
    }

}
