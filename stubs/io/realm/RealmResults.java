// Stands in for Realm's Java API (io.realm.RealmResults): the objects a query found, in query order. Here it is a
// snapshot taken when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Class<E> type;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> type, List<E> items) {
        this.realm = realm;
        this.type = type;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Always true here, where results from findAllAsync report false until the background query
     * finishes.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, type, new ArrayList<>(items));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    /** Deletes every object found from the Realm; the results are left empty. */
    @Override
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        if (realm != null) realm.store.delete(new ArrayList<>(items));
        items.clear();
        return true;
    }

    public E first() {
        return items.get(0);
    }

    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public E last() {
        return items.get(items.size() - 1);
    }

    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    public Number max(String fieldName) {
        return where().max(fieldName);
    }
}
