// Stands in for Realm's Java API (io.realm.RealmList): a list field of a model. Once its owner is stored, objects
// added to it are stored too, as in a managed list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> list = new ArrayList<>();
    transient Realm realm;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(list, objects);
    }

    @SuppressWarnings("unchecked")
    private E stored(E element) {
        if (realm != null && element instanceof RealmObject && !((RealmObject) element).isManaged()) {
            boolean hasKey = ModelInfo.of(element.getClass()).primaryKey != null;
            return (E) realm.store.copyIn(realm, element, hasKey, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, stored(element));
    }

    @Override
    public void add(int index, E element) {
        list.add(index, stored(element));
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public boolean isValid() {
        // Always true here; in Realm a managed list turns invalid once its Realm closes.
        return true;
    }

    @Override
    public RealmQuery<E> where() {
        // For an unmanaged list this stub queries a copy of the elements, where Realm throws
        // UnsupportedOperationException; the sort, sum, min and max methods built on it inherit
        // this.
        return new RealmQuery<>(realm, null, new ArrayList<>(list));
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

    /** Deletes the list's objects from the Realm; the list is left empty. */
    @Override
    public boolean deleteAllFromRealm() {
        if (list.isEmpty()) return false;
        if (realm != null) realm.store.delete(new ArrayList<>(list));
        list.clear();
        return true;
    }

    public E first() {
        return list.get(0);
    }

    public E last() {
        return list.get(list.size() - 1);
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
