/*
 * Declares the Realm accessor pairs for a row pairing a salesReturnPk with a billNo, a type and a
 * double adjustedAmount. The sale record keeps these rows in rrnDetails.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxyInterface {
    public long realmGet$salesReturnPk();
    public long realmGet$billNo();
    public String realmGet$type();
    public double realmGet$adjustedAmount();
    public void realmSet$salesReturnPk(long value);
    public void realmSet$billNo(long value);
    public void realmSet$type(String value);
    public void realmSet$adjustedAmount(double value);
}
