/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderProductTax, the tax
 * entries an Order keeps in productTaxes: a long product id, a type string, a value, a tax amount,
 * a goods amount, a row number and an int bill id.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public long realmGet$productId();
public void realmSet$productId(long value);
public String realmGet$type();
public void realmSet$type(String value);
public double realmGet$value();
public void realmSet$value(double value);
public double realmGet$amount();
public void realmSet$amount(double value);
public double realmGet$goodsAmount();
public void realmSet$goodsAmount(double value);
public int realmGet$rowNo();
public void realmSet$rowNo(int value);
public int realmGet$billId();
public void realmSet$billId(int value);
}
