/*
 * Declares Realm getter and setter pairs for Category's fields: long id and syncTS, int itemCount
 * and displayOrder, and String name and status.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public int realmGet$itemCount();
public void realmSet$itemCount(int value);
public String realmGet$name();
public void realmSet$name(String value);
public int realmGet$displayOrder();
public void realmSet$displayOrder(int value);
public String realmGet$status();
public void realmSet$status(String value);
public long realmGet$syncTS();
public void realmSet$syncTS(long value);
}
