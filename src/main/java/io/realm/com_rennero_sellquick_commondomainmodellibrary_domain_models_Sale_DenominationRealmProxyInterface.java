/*
 * Declares Realm accessor pairs for a row of the sale's denominations list, holding a double
 * value, an int count, and int paymentId and couponId.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxyInterface {
    public int realmGet$paymentId();
    public double realmGet$value();
    public int realmGet$couponId();
    public int realmGet$count();
    public void realmSet$paymentId(int value);
    public void realmSet$value(double value);
    public void realmSet$couponId(int value);
    public void realmSet$count(int value);
}
