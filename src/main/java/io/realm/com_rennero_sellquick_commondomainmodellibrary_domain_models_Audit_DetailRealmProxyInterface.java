/*
 * Declares the Realm getter and setter pair for each Audit_Detail field: long id and productId,
 * and double quantity and price.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public long realmGet$productId();
public void realmSet$productId(long value);
public double realmGet$quantity();
public void realmSet$quantity(double value);
public double realmGet$price();
public void realmSet$price(double value);
}
