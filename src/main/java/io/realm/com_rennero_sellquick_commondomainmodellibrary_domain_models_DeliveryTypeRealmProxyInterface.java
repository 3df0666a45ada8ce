/*
 * Declares paired realmGet$/realmSet$ accessors for a delivery type record's stored fields,
 * mirroring one another in name and type.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxyInterface {
    public String realmGet$deliveryType();
    public long realmGet$id();
    public String realmGet$regionalLangDelivType();
    public String realmGet$status();
    /**
     * syncTS and id are primitive longs, so they cannot hold null, unlike the String fields.
     */
    public long realmGet$syncTS();
    public void realmSet$deliveryType(String value);
    public void realmSet$id(long value);
    public void realmSet$regionalLangDelivType(String value);
    public void realmSet$status(String value);
    public void realmSet$syncTS(long value);
}
