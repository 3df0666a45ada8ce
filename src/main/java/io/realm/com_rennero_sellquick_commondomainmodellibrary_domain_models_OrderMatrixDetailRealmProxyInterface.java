/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderMatrixDetail, the rows
 * an Order keeps in matrixDetails: a row number and ten numbered int category ids, the same int
 * slots that MatrixDetail and MatrixEanCode use.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface {
/**
 * rowNo is a primitive int and cannot be null, so every stored entry carries some row number, 0 if
 * never set.
 */
public int realmGet$rowNo();
public void realmSet$rowNo(int value);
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
}
