/*
 * Declares Realm accessor pairs for a row in the ingredients list of a sale or sale return.
 * quantity is a double, so fractional amounts such as 0.25 are kept, while batchNo is a long and
 * the codes are ints.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxyInterface {
    public int realmGet$rowNumber();
    public int realmGet$productCode();
    public int realmGet$locationId();
    public String realmGet$description();
    public int realmGet$ingredientProductCode();
    public long realmGet$batchNo();
    public double realmGet$quantity();
    public void realmSet$rowNumber(int value);
    public void realmSet$productCode(int value);
    public void realmSet$locationId(int value);
    public void realmSet$description(String value);
    public void realmSet$ingredientProductCode(int value);
    public void realmSet$batchNo(long value);
    public void realmSet$quantity(double value);
}
