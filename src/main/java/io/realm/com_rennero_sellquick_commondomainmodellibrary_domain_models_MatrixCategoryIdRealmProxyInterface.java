/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model MatrixCategoryId;
 * mainCategoryId is text and may be null, while subCategoryId is a primitive int.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxyInterface {
public String realmGet$status();
public void realmSet$status(String value);
public String realmGet$mainCategoryId();
public void realmSet$mainCategoryId(String value);
public int realmGet$subCategoryId();
public void realmSet$subCategoryId(int value);
}
