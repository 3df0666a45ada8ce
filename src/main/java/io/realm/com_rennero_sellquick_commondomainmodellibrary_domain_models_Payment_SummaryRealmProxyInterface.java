/*
 * Declares the Realm accessor pairs for a payment summary row, which holds an autoId, an id and a
 * sessionPaymentSummaryId as separate ints.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxyInterface {

    int realmGet$autoId();
    int realmGet$id();
    String realmGet$name();
    String realmGet$type();
    /**
     * A boxed Double, so amount can be null, and unboxing it without a check throws
     * NullPointerException.
     */
    Double realmGet$amount();
    String realmGet$transactionType();
    int realmGet$sessionPaymentSummaryId();

    void realmSet$autoId(int autoId);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$type(String type);
    void realmSet$amount(Double amount);
    void realmSet$transactionType(String transactionType);
    void realmSet$sessionPaymentSummaryId(int sessionPaymentSummaryId);
}
