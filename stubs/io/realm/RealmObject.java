// Stands in for Realm's Java API (io.realm.RealmObject): the base class of the models. Its state fields are
// transient so that Gson and the mappers that skip RealmObject's fields never see them.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The Realm that stores this instance; null while the object is unmanaged. */
    transient Realm realm$stored;
    transient boolean realm$deleted;

    public final boolean isManaged() {
        return realm$stored != null;
    }

    public final boolean isValid() {
        return !realm$deleted;
    }

    public final boolean isLoaded() {
        return true;
    }

    public Realm getRealm() {
        if (realm$stored == null) {
            throw new IllegalStateException("This object is unmanaged: it belongs to no Realm");
        }
        return realm$stored;
    }

    public final void deleteFromRealm() {
        if (realm$stored == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$stored.store.delete(java.util.Collections.singletonList(this));
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static void deleteFromRealm(RealmModel object) {
        ((RealmObject) object).deleteFromRealm();
    }
}
