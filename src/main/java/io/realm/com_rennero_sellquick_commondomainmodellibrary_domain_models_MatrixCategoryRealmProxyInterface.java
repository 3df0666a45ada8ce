/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model MatrixCategory: a primitive
 * int item id and a RealmList of MatrixCategoryId entries that the setter replaces as a whole
 * list.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxyInterface {
public int realmGet$itemId();
public void realmSet$itemId(int value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategoryId> realmGet$matrixCategoryIds();
public void realmSet$matrixCategoryIds(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategoryId> value);
}
