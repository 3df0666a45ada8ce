/*
 * Declares Realm accessor pairs for one row in the matrixDetails list of a sale or sale return: an
 * int rowNo and ten int category columns, category1 through category10.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxyInterface {
    public int realmGet$rowNo();
    /**
     * The categories are ten fixed columns, so a row holds at most ten values, and an eleventh
     * would need a new getter and setter pair here.
     */
    public int realmGet$category1();
    public int realmGet$category2();
    public int realmGet$category3();
    public int realmGet$category4();
    public int realmGet$category5();
    public int realmGet$category6();
    public int realmGet$category7();
    public int realmGet$category8();
    public int realmGet$category9();
    public int realmGet$category10();
    public void realmSet$rowNo(int value);
    public void realmSet$category1(int value);
    public void realmSet$category2(int value);
    public void realmSet$category3(int value);
    public void realmSet$category4(int value);
    public void realmSet$category5(int value);
    public void realmSet$category6(int value);
    public void realmSet$category7(int value);
    public void realmSet$category8(int value);
    public void realmSet$category9(int value);
    public void realmSet$category10(int value);
}
