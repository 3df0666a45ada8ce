/*
 * Declares the Realm accessor contract for a delivery address record: each stored field has a
 * realmGet$ reader and a matching realmSet$ writer of the same type.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$address1();
    /**
     * customerId and id are primitive longs, so unlike the String fields they cannot be null.
     */
    public long realmGet$customerId();
    public String realmGet$doorNo();
    public String realmGet$email();
    public long realmGet$id();
    public String realmGet$landMark();
    public String realmGet$mobile();
    public String realmGet$pinCode();
    public String realmGet$shippingName();
    public String realmGet$street();
    /**
     * Each setter pairs one-to-one with a getter above.
     */
    public void realmSet$address(String value);
    public void realmSet$address1(String value);
    public void realmSet$customerId(long value);
    public void realmSet$doorNo(String value);
    public void realmSet$email(String value);
    public void realmSet$id(long value);
    public void realmSet$landMark(String value);
    public void realmSet$mobile(String value);
    public void realmSet$pinCode(String value);
    public void realmSet$shippingName(String value);
    public void realmSet$street(String value);
}
