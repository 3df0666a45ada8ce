/*
 * Declares the Realm getter and setter pairs for a payment group's columns, including a long sync
 * timestamp and the order and invoice prefix strings. Each realmSet$ takes the type its matching
 * realmGet$ returns.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxyInterface {

    int realmGet$id();
    String realmGet$name();
    String realmGet$status();
    long realmGet$syncTs();
    String realmGet$orderPrefix();
    String realmGet$invoicePrefix();

    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$status(String status);
    void realmSet$syncTs(long syncTs);
    void realmSet$orderPrefix(String orderPrefix);
    void realmSet$invoicePrefix(String invoicePrefix);
}
