/*
 * Declares the Realm accessor pairs for a stored register row: order and invoice sequence values
 * with their digit counts, company, division and location IDs, status, key, cashier and shift
 * state. There are eighteen getters and eighteen setters. Each realmSet$ matches a realmGet$ in
 * name and value type.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$syncTS();
    /**
     * The sequence and digit-count columns are ints, so incrementing a sequence past 2147483647
     * wraps it to -2147483648. The sale record's orderNo and invoiceNo are longs.
     */
    public int realmGet$orderSequence();
    public int realmGet$orderSequenceDigits();
    public int realmGet$invoiceSequence();
    public int realmGet$invoiceSequenceDigits();
    public int realmGet$companyId();
    public int realmGet$divisionId();
    public int realmGet$locationId();
    public String realmGet$locationCodes();
    public String realmGet$name();
    public String realmGet$status();
    public String realmGet$registerKey();
    /**
     * isProductMapped is an int, not a boolean like isShiftOpen, so callers compare it with a
     * number rather than testing it directly.
     */
    public int realmGet$isProductMapped();
    public int realmGet$cashierId();
    public boolean realmGet$isShiftOpen();
    /**
     * sessionId is a long here and in the sale record, but an int in the sale return record, so
     * copying it into a return narrows the value.
     */
    public long realmGet$sessionId();
    public int realmGet$addonType();
    public void realmSet$id(long value);
    public void realmSet$syncTS(long value);
    public void realmSet$orderSequence(int value);
    public void realmSet$orderSequenceDigits(int value);
    public void realmSet$invoiceSequence(int value);
    public void realmSet$invoiceSequenceDigits(int value);
    public void realmSet$companyId(int value);
    public void realmSet$divisionId(int value);
    public void realmSet$locationId(int value);
    public void realmSet$locationCodes(String value);
    public void realmSet$name(String value);
    public void realmSet$status(String value);
    public void realmSet$registerKey(String value);
    public void realmSet$isProductMapped(int value);
    public void realmSet$cashierId(int value);
    public void realmSet$isShiftOpen(boolean value);
    public void realmSet$sessionId(long value);
    public void realmSet$addonType(int value);
}
