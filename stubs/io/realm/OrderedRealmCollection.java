// Stands in for Realm's Java API (io.realm.OrderedRealmCollection): the ordered lists the in-memory Realm hands out
// (RealmResults and RealmList).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();

    boolean deleteAllFromRealm();

    RealmQuery<E> where();
}
