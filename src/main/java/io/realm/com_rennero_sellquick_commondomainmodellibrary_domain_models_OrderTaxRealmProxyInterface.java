/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderTax, held in an Order's
 * taxes list, with a long id, a type string, a value, an amount and an int bill id; unlike
 * OrderProductTax it has no product id or row number.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public String realmGet$type();
public void realmSet$type(String value);
public double realmGet$value();
public void realmSet$value(double value);
public double realmGet$amount();
public void realmSet$amount(double value);
public int realmGet$billId();
public void realmSet$billId(int value);
}
