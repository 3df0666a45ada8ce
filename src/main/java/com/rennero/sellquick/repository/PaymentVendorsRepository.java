/*
 * Reads PaymentVendor objects from Realm and returns them as detached copies, so callers may keep
 * and change them apart from the Realm instance taken once in the constructor.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class PaymentVendorsRepository {
    private Realm realm;

    public PaymentVendorsRepository(RealmConfiguration realmConfig) {
        realm = RealmManager.getRealmInstance();
    }

    public List<PaymentVendor> findAll() {
        RealmResults<PaymentVendor> paymentVendors = realm.where(PaymentVendor.class).findAll();
        return realm.copyFromRealm(paymentVendors);
    }

    public PaymentVendor findVendor(int vendorId) {
        PaymentVendor vendor = realm.where(PaymentVendor.class)
                .equalTo("id", vendorId)
                .findFirst();
        // Returns null when no vendor has that id.
        return vendor != null ? realm.copyFromRealm(vendor) : null;
    }

    public boolean hasVendors() {
        // Copies every vendor only to count them; true when at least one exists.
        return findAll().size() > 0;
    }
}
