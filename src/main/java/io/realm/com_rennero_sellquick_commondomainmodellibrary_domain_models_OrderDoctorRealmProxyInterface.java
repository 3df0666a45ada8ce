/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderDoctor, the entry an
 * Order keeps in its doctors list, with a long id, a name and two address lines.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public String realmGet$name();
public void realmSet$name(String value);
public String realmGet$address1();
public void realmSet$address1(String value);
public String realmGet$address2();
public void realmSet$address2(String value);
}
