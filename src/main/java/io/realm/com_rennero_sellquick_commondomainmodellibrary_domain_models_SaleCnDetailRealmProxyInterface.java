/*
 * Declares the Realm accessor pairs for one detail row holding bill numbers, a customer code, a
 * reference number, type, status and three amounts. The sale record keeps these rows in its
 * cnDetails list.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxyInterface {
    public long realmGet$id();
    public long realmGet$billNo();
    public long realmGet$parentBillNo();
    public long realmGet$customerCode();
    public long realmGet$cnPk();
    public int realmGet$inventoryType();
    public String realmGet$refNo();
    public String realmGet$type();
    public String realmGet$status();
    /**
     * The three amounts are doubles, so sums built from them carry binary rounding. For example,
     * 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    public double realmGet$refAmount();
    public double realmGet$adjustedAmount();
    public double realmGet$amount();
    public void realmSet$id(long value);
    public void realmSet$billNo(long value);
    public void realmSet$parentBillNo(long value);
    public void realmSet$customerCode(long value);
    public void realmSet$cnPk(long value);
    public void realmSet$inventoryType(int value);
    public void realmSet$refNo(String value);
    public void realmSet$type(String value);
    public void realmSet$status(String value);
    public void realmSet$refAmount(double value);
    public void realmSet$adjustedAmount(double value);
    public void realmSet$amount(double value);
}
