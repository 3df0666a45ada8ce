/*
 * Declares the Realm getter and setter pairs for BusinessFormula's fields: an int id; name, type,
 * script and the created and updated times as Strings; and a long syncTS.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxyInterface {
public int realmGet$id();
public void realmSet$id(int value);
public String realmGet$name();
public void realmSet$name(String value);
public String realmGet$type();
public void realmSet$type(String value);
public String realmGet$script();
public void realmSet$script(String value);
public String realmGet$createdAt();
public void realmSet$createdAt(String value);
public String realmGet$updatedAt();
public void realmSet$updatedAt(String value);
public long realmGet$syncTS();
public void realmSet$syncTS(long value);
}
