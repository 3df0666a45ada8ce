/*
 * Looks up Tax rows and item tax preferences in Realm and chooses which tax applies to a sale.
 * Each tax lookup takes a Realm from RealmManager per call. getTaxBasedOnOrgType combines the
 * organisation's GST registration type and state code from LocationRepository with the customer's
 * state code to pick a zero-rate GST or IGST tax, or else the tax with the given id.
 */
package com.rennero.sellquick.repository;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemTaxPreference;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Objects;

public class TaxesRepository {

    public static final String SPECIFICATION = "specification";
    public static final String COMPOSITE = "Composite";
    public static final String UNRIGISTERED = "UnRegistered";
    public static final String REGULAR = "Regular";
    public static final String CONSUMER = "Consumer";
    public static final String NAME_FIELD = "name";
    public static final String ID_FIELD = "id";
    public static final String VALUE_FIELD = "value";
    public static final String IS_EXEMPTED_FIELD = "isExempted";

    public Realm realm;

    public TaxesRepository(RealmConfiguration realmConfiguration) {
        this.realm = RealmManager.getRealmInstance();
    }

    public Tax getTaxById(long id) {
        Realm realm = RealmManager.getRealmInstance();
        RealmQuery<Tax> query = realm.where(Tax.class);
        query.equalTo("id", id);
        return query.findFirst();
    }

    public ItemTaxPreference getItemTaxPreference(Product product, String specification) {
        // Searches only the product's own preference list; null when no entry has that
        // specification.
        return product.getItemTaxPreferences().where().equalTo(SPECIFICATION, specification).findFirst();
    }

    public List<Tax> getTaxesByIds(Long[] ids) {
        Realm realm = RealmManager.getRealmInstance();
        // Returns detached copies of all taxes whose id is in the array; ids with no tax are
        // skipped.
        return realm.copyFromRealm(realm.where(Tax.class).in(ID_FIELD, ids).findAll());
    }

    public Tax getGSTZeroTaxId() {
        Realm realm = RealmManager.getRealmInstance();
        // "GST" + 0 builds the name GST0; the match also needs value 0.0 and isExempted false, and
        // requireNonNull throws NullPointerException when no such tax is stored.
        Tax gstZeroTax = realm.where(Tax.class).equalTo(VALUE_FIELD, 0.0)
                .equalTo(NAME_FIELD, "GST" + 0)
                .equalTo(IS_EXEMPTED_FIELD, false)
                .findFirst();
        return Objects.requireNonNull(gstZeroTax);
    }

    public Tax getIGSTZeroTaxId() {
        Realm realm = RealmManager.getRealmInstance();
        // Same rules as getGSTZeroTaxId but for the name IGST0.
        Tax igstZeroTax = realm.where(Tax.class).equalTo(VALUE_FIELD, 0.0)
                .equalTo(NAME_FIELD, "IGST" + 0)
                .equalTo(IS_EXEMPTED_FIELD, false)
                .findFirst();
        return Objects.requireNonNull(igstZeroTax);
    }

    /**
     * With the Zoho setting on and a Composite or UnRegistered organisation, a zero tax is
     * returned instead of taxId: GST0 when there is no customer or the location state code == the
     * customer's, else IGST0. Otherwise getTaxById(taxId) is used, which unboxes taxId, so a null
     * taxId throws NullPointerException.
     */
    public Tax getTaxBasedOnOrgType(AppContext appContext, Long taxId, CustomerViewModel customerViewModel) {
        return (appContext.appSettings().isZoho() &&
                ((LocationRepository.getOrgGstRegType(appContext, true).equals(COMPOSITE)) || (LocationRepository.getOrgGstRegType(appContext, true).equals(UNRIGISTERED)))) ?
                (customerViewModel == null || (LocationRepository.getLocationStateCode(appContext, true) == customerViewModel.getStateCode())) ?
                        getGSTZeroTaxId() :
                        getIGSTZeroTaxId() :
                getTaxById(taxId);
    }
}
