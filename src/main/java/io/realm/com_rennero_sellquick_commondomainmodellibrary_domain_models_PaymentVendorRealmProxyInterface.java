/*
 * Declares the Realm getter and setter pairs for a payment vendor's columns: an int id and String
 * values for name, status, package name and two action names. Each setter is typed like its
 * getter.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxyInterface {

    int realmGet$id();
    String realmGet$name();
    String realmGet$status();
    String realmGet$packageName();
    String realmGet$configureAction();
    String realmGet$intentFilterAction();

    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$status(String status);
    void realmSet$packageName(String packageName);
    void realmSet$configureAction(String configureAction);
    void realmSet$intentFilterAction(String intentFilterAction);
}
