/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model MatrixExtension, which
 * carries an id, ten numbered category ids, an item id, an EAN code, two image locations and a
 * status string.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
/**
 * Unlike MatrixDetail, MatrixEanCode and OrderMatrixDetail, the category ids here are long;
 * assigning one to those int slots needs a cast, and 4294967297 narrows to 1 because only the low
 * 32 bits survive.
 */
public long realmGet$category1();
public void realmSet$category1(long value);
public long realmGet$category2();
public void realmSet$category2(long value);
public long realmGet$category3();
public void realmSet$category3(long value);
public long realmGet$category4();
public void realmSet$category4(long value);
public long realmGet$category5();
public void realmSet$category5(long value);
public long realmGet$category6();
public void realmSet$category6(long value);
public long realmGet$category7();
public void realmSet$category7(long value);
public long realmGet$category8();
public void realmSet$category8(long value);
public long realmGet$category9();
public void realmSet$category9(long value);
public long realmGet$category10();
public void realmSet$category10(long value);
public long realmGet$itemId();
public void realmSet$itemId(long value);
public String realmGet$eanCode();
public void realmSet$eanCode(String value);
public String realmGet$imageLocalUrl();
public void realmSet$imageLocalUrl(String value);
public String realmGet$imageUrl();
public void realmSet$imageUrl(String value);
/**
 * status is a nullable String, so callers compare its text rather than test a flag.
 */
public String realmGet$status();
public void realmSet$status(String value);
}
