/*
 * Looks up a BusinessFormula by its name field in the Realm from RealmManager; the constructor
 * ignores its configuration argument.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.BusinessFormula;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BusinessFormulasRepository {

    public static final String NAME_FIELD = "name";

    public BusinessFormulasRepository(RealmConfiguration realmConfiguration) {

    }

    /**
     * Returns the first matching managed object, or null when no formula has that name.
     */
    public BusinessFormula findByName(String name) {
        Realm realm = RealmManager.getRealmInstance();
        return realm.where(BusinessFormula.class).equalTo(NAME_FIELD, name).findFirst();
    }
}
