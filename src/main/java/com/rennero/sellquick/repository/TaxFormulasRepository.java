/*
 * Finds a TaxFormula by id in the Realm from RealmManager.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxFormula;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class TaxFormulasRepository {

    public Realm realm;

    public static final String ID_FIELD_NAME = "id";

    public TaxFormulasRepository(RealmConfiguration realmConfiguration) {
        this.realm = RealmManager.getRealmInstance();
    }

    public TaxFormula findById(int taxFormulaId) {
        // The realm field is refreshed from RealmManager on every lookup, replacing the instance
        // set in the constructor; the result is the managed object or null.
        realm = RealmManager.getRealmInstance();
        return realm.where(TaxFormula.class).equalTo(ID_FIELD_NAME, taxFormulaId).findFirst();
    }
}
