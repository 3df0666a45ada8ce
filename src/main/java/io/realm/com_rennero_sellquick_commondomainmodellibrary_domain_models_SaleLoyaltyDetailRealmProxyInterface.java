/*
 * Declares the Realm accessor pairs for one row of bill, code, amount and points totals, kept in
 * the sale record's loyaltyDetails list. The points are doubles, so fractional values are kept.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxyInterface {
    public long realmGet$billNo();
    public long realmGet$loyaltyCode();
    public double realmGet$totalAmount();
    public double realmGet$totalPoints();
    public double realmGet$redeemedPoints();
    public double realmGet$redeemedAmount();
    public void realmSet$billNo(long value);
    public void realmSet$loyaltyCode(long value);
    public void realmSet$totalAmount(double value);
    public void realmSet$totalPoints(double value);
    public void realmSet$redeemedPoints(double value);
    public void realmSet$redeemedAmount(double value);
}
