/*
 * Declares the Realm accessor pairs for a payment method's columns, from primitive int and boolean
 * flags to Strings and one list of SupportedAddOn objects. Each setter takes the same type its
 * getter returns.
 */
package io.realm;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportedAddOn;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxyInterface {

    int realmGet$id();
    String realmGet$name();
    String realmGet$imageUrl();
    int realmGet$ledgerCode();
    String realmGet$type();
    boolean realmGet$isFavorite();
    String realmGet$status();
    String realmGet$vendorName();
    int realmGet$vendorCode();
    int realmGet$priority();
    boolean realmGet$allowExcess();
    boolean realmGet$serviceChargeApplicable();
    boolean realmGet$openCashDrawer();
    boolean realmGet$allowDenominations();
    boolean realmGet$showCouponList();
    boolean realmGet$isTrac();
    /**
     * Returns a RealmList rather than a plain list, so on a managed object it reflects the stored
     * add-ons and can only be changed inside a Realm write transaction.
     */
    RealmList<SupportedAddOn> realmGet$supportedAddOns();
    boolean realmGet$showPosDenominations();

    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$ledgerCode(int ledgerCode);
    void realmSet$type(String type);
    void realmSet$isFavorite(boolean isFavorite);
    void realmSet$status(String status);
    void realmSet$vendorName(String vendorName);
    void realmSet$vendorCode(int vendorCode);
    void realmSet$priority(int priority);
    void realmSet$allowExcess(boolean allowExcess);
    void realmSet$serviceChargeApplicable(boolean serviceChargeApplicable);
    void realmSet$openCashDrawer(boolean openCashDrawer);
    void realmSet$allowDenominations(boolean allowDenominations);
    void realmSet$showCouponList(boolean showCouponList);
    void realmSet$isTrac(boolean isTrac);
    /**
     * Replaces the whole add-on list in one call. The boolean flags around it are primitives and
     * are never null.
     */
    void realmSet$supportedAddOns(RealmList<SupportedAddOn> supportedAddOns);
    void realmSet$showPosDenominations(boolean showPosDenominations);
}
