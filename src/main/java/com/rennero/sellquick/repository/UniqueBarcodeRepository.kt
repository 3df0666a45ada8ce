/*
 * Looks up UniqueBarcode rows in a Realm, either by barcode text or by item id, price and mrp, and
 * checks a scanned barcode's mrp or price against a product's SKU details. The constructor calls
 * appContext.realmConfig() before it fetches the Realm instance, and every query then runs on that
 * single instance. The "details" queries all start from findByItemId and add price and mrp
 * filters. The find* variants detach their rows with copyFromRealm, while the others return live
 * RealmResults. validateUniqueBarcodeFields picks a check by field name and returns the filtered
 * SKU list paired with a pass flag.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults

class UniqueBarcodeRepository constructor(private val appContext: AppContext) {

    private val realm: Realm

    init {
        appContext.realmConfig()
        realm = RealmManager.getRealmInstance()
    }

    /**
     * Matches the whole barcode regardless of case and skips rows already marked used, so "ab12"
     * finds an unused "AB12" but never a used one.
     */
    fun searchForUniqueBarCode(barCode: String): RealmResults<UniqueBarcode> {
        return this.realm.where(UniqueBarcode::class.java)
                .equalTo("uniqueBarcode", barCode, Case.INSENSITIVE)
                .equalTo("isUsed", false)
                .findAll()
    }

    /**
     * Substring match regardless of case that includes used rows and returns at most 50 hits.
     */
    fun uniqueBarcodeListSearch(barCode: String): RealmResults<UniqueBarcode> {
        return this.realm.where(UniqueBarcode::class.java)
                .contains("uniqueBarcode", barCode, Case.INSENSITIVE)
                .limit(50)
                .findAll()
    }

    /**
     * The subList spans every result, so the list holds all unused matches, which are capped at
     * 100 by unusedUniqueBarcodeDetails.
     */
    fun fetchUniqueBarcodeList(itemId: Long, price: Double, mrp: Double): RealmList<UniqueBarcode> {
        val results = unusedUniqueBarcodeDetails(itemId, price, mrp)
        val lst = RealmList<UniqueBarcode>()
        lst.addAll(results.subList(0, results.size))
        return lst
    }

    /**
     * Returns rows with an exact price and mrp whether used or not, with no row limit.
     */
    fun fetchUniqueBarcodeDetails(itemId: Long, price: Double, mrp: Double): RealmResults<UniqueBarcode> =
        findByItemId(itemId).beginGroup()
                .equalTo("price", price).and()
                .equalTo("mrp", mrp)
                .endGroup()
                .findAll()

    /**
     * copyFromRealm returns unmanaged copies, so edits to them are not written back to the
     * database.
     */
    fun findUnusedUniqueBarcodeDetails(itemId: Long, price: Double, mrp: Double): List<UniqueBarcode> =
        realm.copyFromRealm(unusedUniqueBarcodeDetails(itemId, price, mrp))

    /**
     * Only unused rows with matching price and mrp, capped at 100.
     */
    fun unusedUniqueBarcodeDetails(itemId: Long, price: Double, mrp: Double): RealmResults<UniqueBarcode> =
        findByItemId(itemId).beginGroup()
                .equalTo("isUsed", false).and()
                .equalTo("price", price).and()
                .equalTo("mrp", mrp)
                .endGroup().limit(100)
                .findAll()

    /**
     * Detached copy of at most one row, because of limit(1) below.
     */
    fun findAllUniqueBarcodeDetails(itemId: Long, price: Double, mrp: Double): List<UniqueBarcode> =
        realm.copyFromRealm(allUniqueBarcodeDetails(itemId, price, mrp))

    /**
     * Price and mrp are compared with exact double equality, so 99.0 does not match 99.01.
     */
    fun allUniqueBarcodeDetails(itemId: Long, price: Double, mrp: Double): RealmResults<UniqueBarcode> =
        findByItemId(itemId)
                .equalTo("price", price).and()
                .equalTo("mrp", mrp)
                .limit(1)
                .findAll()

    /**
     * Shared base query that the callers above extend with further conditions.
     */
    private fun findByItemId(itemId: Long): RealmQuery<UniqueBarcode> =
        realm.where(UniqueBarcode::class.java)
                .equalTo("itemId", itemId)

    /**
     * Only the exact strings "mrp" and "price" run a check; any other field returns the input list
     * with false.
     */
    fun validateUniqueBarcodeFields(uniqueBarCodeItem: UniqueBarcode, skuDetailData: List<SkuDetail>,
                                    product: Product, field: String): Pair<List<SkuDetail>, Boolean> =
        when (field) {
            "mrp" -> validateMrpForUniqueItem(uniqueBarCodeItem, skuDetailData, product)
            "price" -> validatePriceForUniqueItem(uniqueBarCodeItem, product, skuDetailData)
            else -> Pair(skuDetailData, false)
        }

    private fun validateMrpForUniqueItem(uniqueBarCodeItem: UniqueBarcode, skuDetailData: List<SkuDetail>,
                                         product: Product): Pair<List<SkuDetail>, Boolean> {
        // An mrp of 0.0 skips the check and passes the whole input list. For example, barcode mrp
        // 120 with SKUs at 100 and 120 returns only the 120 SKU and true. With no SKU at 120, the
        // result is true with an empty list if the product mrp is 120, and false otherwise.
        if (uniqueBarCodeItem.mrp != 0.0) {
            // The product's own SKU list only decides whether the check runs, but the filtering is
            // done on skuDetailData. If the product has no SKUs, the input list is returned with
            // false.
            if (product.getSkuDetails() != null && product.getSkuDetails().size > 0) {
                val the_mrp_List: MutableList<SkuDetail> = mutableListOf()
                for (skuDetail in skuDetailData) if (skuDetail.getMrp() == uniqueBarCodeItem.mrp) the_mrp_List.add(skuDetail)
                if (the_mrp_List.isEmpty() && product.getMrp() != uniqueBarCodeItem.mrp) {
                    return Pair(the_mrp_List, false)
                }
                return Pair(the_mrp_List, true)
            }
        } else {
            return Pair(skuDetailData, true)
        }

        return Pair(skuDetailData, false)

    }

    private fun validatePriceForUniqueItem(uniqueBarCodeItem: UniqueBarcode, product: Product, skuDetailData: List<SkuDetail>): Pair<List<SkuDetail>, Boolean> {
        // Same rule as the mrp check, applied to price. For example, barcode price 50 with SKU
        // prices 50 and 60 keeps the 50 SKU and returns true.
        if (uniqueBarCodeItem.price != 0.0) {
            if (product.getSkuDetails() != null && product.getSkuDetails().size > 0) {
                val the_mrp_List: MutableList<SkuDetail> = mutableListOf()
                for (skuDetail in skuDetailData) if (skuDetail.getPrice() == uniqueBarCodeItem.price) the_mrp_List.add(skuDetail)
                if (the_mrp_List.isEmpty() && product.getPrice() != uniqueBarCodeItem.price) {
                    return Pair(the_mrp_List, false)
                }
                return Pair(the_mrp_List, true)
            }
        } else {
            return Pair(skuDetailData, true)
        }

        return Pair(skuDetailData, false)
    }

}
