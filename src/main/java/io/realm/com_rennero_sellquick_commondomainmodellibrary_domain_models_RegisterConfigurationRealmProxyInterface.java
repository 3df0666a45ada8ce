/*
 * Declares the Realm accessor pairs for a stored register configuration row. Each realmGet$ method
 * reads one persisted column, and the realmSet$ method of the same name and type overwrites it.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$syncTS();
    /**
     * The String columns can be passed or returned as null, unlike the long and int columns, which
     * cannot.
     */
    public String realmGet$name();
    public String realmGet$tagId();
    /**
     * registerId is an int here, but the sale record stores registerId as a String, so matching
     * the two needs a conversion.
     */
    public int realmGet$registerId();
    public int realmGet$groupId();
    public String realmGet$groupName();
    public String realmGet$configValue();
    public String realmGet$type();
    public String realmGet$lov();
    public void realmSet$id(long value);
    public void realmSet$syncTS(long value);
    public void realmSet$name(String value);
    public void realmSet$tagId(String value);
    public void realmSet$registerId(int value);
    public void realmSet$groupId(int value);
    public void realmSet$groupName(String value);
    public void realmSet$configValue(String value);
    public void realmSet$type(String value);
    public void realmSet$lov(String value);
}
