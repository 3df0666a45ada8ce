/*
 * Declares Realm accessor pairs for a row of the sale's doctors list: a long doctorId and three
 * Strings for the name and address lines.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxyInterface {
    public long realmGet$doctorId();
    public String realmGet$name();
    public String realmGet$address1();
    public String realmGet$address2();
    public void realmSet$doctorId(long value);
    public void realmSet$name(String value);
    public void realmSet$address1(String value);
    public void realmSet$address2(String value);
}
