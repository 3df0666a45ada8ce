/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model MatrixDetail: a text id, ten
 * numbered category ids each with a matching name, an item id, a selection flag and two image
 * locations. There is no indexed accessor, so code that walks the categories must call each
 * numbered pair from 1 to 10 in turn, and the id at categoryN goes with the text at categoryNName.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxyInterface {
public String realmGet$id();
public void realmSet$id(String value);
/**
 * Category ids are primitive ints and can never be null, so an empty slot has to be encoded as a
 * value such as 0 rather than left absent.
 */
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
public String realmGet$category1Name();
public void realmSet$category1Name(String value);
public String realmGet$category2Name();
public void realmSet$category2Name(String value);
public String realmGet$category3Name();
public void realmSet$category3Name(String value);
public String realmGet$category4Name();
public void realmSet$category4Name(String value);
public String realmGet$category5Name();
public void realmSet$category5Name(String value);
public String realmGet$category6Name();
public void realmSet$category6Name(String value);
public String realmGet$category7Name();
public void realmSet$category7Name(String value);
public String realmGet$category8Name();
public void realmSet$category8Name(String value);
public String realmGet$category9Name();
public void realmSet$category9Name(String value);
public String realmGet$category10Name();
public void realmSet$category10Name(String value);
/**
 * itemId is a long here, unlike the int item ids of MatrixCategory and MatrixEanCode, so copying
 * it into those types needs a narrowing cast that keeps only the low 32 bits.
 */
public long realmGet$itemId();
public void realmSet$itemId(long value);
/**
 * isSelected is a primitive boolean, so it reads false until set and cannot hold an unknown state.
 */
public boolean realmGet$isSelected();
public void realmSet$isSelected(boolean value);
public String realmGet$imageLocalUrl();
public void realmSet$imageLocalUrl(String value);
public String realmGet$imageUrl();
public void realmSet$imageUrl(String value);
}
