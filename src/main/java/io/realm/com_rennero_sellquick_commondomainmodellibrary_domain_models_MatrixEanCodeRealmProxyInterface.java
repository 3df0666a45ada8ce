/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model MatrixEanCode, tying an EAN
 * code string to an item id, ten numbered int category ids and a double price.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxyInterface {
public int realmGet$id();
public void realmSet$id(int value);
public int realmGet$itemId();
public void realmSet$itemId(int value);
public String realmGet$eanCode();
public void realmSet$eanCode(String value);
public int realmGet$category1();
public void realmSet$category1(int value);
public int realmGet$category2();
public void realmSet$category2(int value);
public int realmGet$category3();
public void realmSet$category3(int value);
public int realmGet$category4();
public void realmSet$category4(int value);
public int realmGet$category5();
public void realmSet$category5(int value);
public int realmGet$category6();
public void realmSet$category6(int value);
public int realmGet$category7();
public void realmSet$category7(int value);
public int realmGet$category8();
public void realmSet$category8(int value);
public int realmGet$category9();
public void realmSet$category9(int value);
public int realmGet$category10();
public void realmSet$category10(int value);
/**
 * price is a binary double, so 0.1 + 0.2 reads back as 0.30000000000000004; comparisons or totals
 * built on it need rounding.
 */
public double realmGet$price();
public void realmSet$price(double value);
}
