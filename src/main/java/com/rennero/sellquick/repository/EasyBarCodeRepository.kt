/*
 * Checks a scanned easy barcode against a product's SKU records. A barcode is found by a
 * case-insensitive match. Each validate method then narrows a SKU list by one field (batch,
 * expiry, packed date, price or MRP) and returns the narrowed list with a pass flag. Every method
 * that takes a SKU list treats an unset barcode field as a pass and leaves the list unchanged, so
 * the output of one check can feed the next.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults

class EasyBarCodeRepository(private val appContext: AppContext) {
    init {
        appContext.realmConfig()
    }

    private val realm: Realm = RealmManager.getRealmInstance()

    fun searchForEasyBarCode(barCode: String): RealmResults<EasyBarcode> {
        return realm.where(EasyBarcode::class.java).equalTo("barcode", barCode, Case.INSENSITIVE)
            .findAll()
    }

    /**
     * An empty batchNo passes every SKU. Otherwise only SKUs whose skuNo equals batchNo are kept,
     * and the check fails when none match.
     */
    fun validateBatch(
        easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product
    ): Pair<List<SkuDetail>, Boolean> {
        var skuData = skuDetailData
        if (easyBarCodeItem?.batchNo == "") return Pair(skuData, true)
        skuData = skuData.filter { it.skuNo == easyBarCodeItem?.batchNo }

        return if (skuData.isEmpty()) Pair(skuData, false) else Pair(skuData, true)
    }

    /**
     * This method always reports a pass. A weight of zero yields a default WeighableFieldDetail;
     * any other value, including null from a null item, is carried over as the weight.
     */
    fun validateEasyBarcodeWeighableWeight(
        easyBarCodeItem: EasyBarcode?, product: Product
    ): Pair<WeighableFieldDetail, Boolean> {
        if(easyBarCodeItem?.weighableWeight == 0.0) {
            return Pair(WeighableFieldDetail(), true)
        }
        return Pair(WeighableFieldDetail(weight = easyBarCodeItem?.weighableWeight), true)
    }

    fun validateExpiryDate(
        easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product
    ): Pair<List<SkuDetail>, Boolean> {
        var skuData = skuDetailData
        // An expiry date equal to the sentinel string compared here counts as unset, so the list
        // passes unfiltered.
        if (easyBarCodeItem?.expiryDate == "1900-01-01 00:23:20") return Pair(skuDetailData, true)
        // Whether the product has any SKU rows is read from product.skuDetails, not from the
        // skuDetailData argument that is filtered below.
        if (product.skuDetails == null || product.skuDetails!!.size == 0) return Pair(
            skuData, false
        )

        skuData = skuDetailData.filter { it.expiresAt == easyBarCodeItem?.expiryDate }
        return if (skuData.isEmpty()) Pair(skuData, false) else Pair(skuData, true)
    }

    fun validatePackedDate(
        easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product
    ): Pair<List<SkuDetail>, Boolean> {
        var skuData = skuDetailData
        if (easyBarCodeItem?.packedDate == "1900-01-01 00:23:20") return Pair(skuData, true)

        if (product.skuDetails == null || product.skuDetails!!.size == 0) return Pair(
            skuData,
            false
        )
        skuData = skuData.filter { it.packedDate == easyBarCodeItem?.packedDate }

        return if (skuData.isEmpty()) Pair(skuData, false) else Pair(skuData, true)
    }

    /**
     * A barcode price of zero skips the check. Otherwise SKUs with an equal price are kept, and if
     * none match, the check still passes when the product's own price is equal. Example: a barcode
     * price of 50.0 with SKU prices 45.0 and 50.0 keeps one SKU; SKU prices 45.0 and 48.0 with a
     * product price of 50.0 give an empty list that passes.
     */
    fun validatePrice(
        easyBarCodeItem: EasyBarcode?, product: Product, skuDetailData: List<SkuDetail>
    ): Pair<List<SkuDetail>, Boolean> {
        var skuData = skuDetailData
        if (easyBarCodeItem?.price == 0.0) return Pair(skuData, true)

        if (product.skuDetails == null || product.skuDetails!!.size <= 0) return Pair(
            skuData,
            false
        )
        skuData = skuData.filter{it.price == easyBarCodeItem?.price}

        if (skuData.isEmpty()) {
            if (product.price != easyBarCodeItem?.price) return Pair(skuData, false)
            else return Pair(skuData, true)
        }
        return Pair(skuData, true)
    }

    /**
     * Follows the same steps as validatePrice but uses mrp, and falls back to product.mrp when no
     * SKU matches.
     */
    fun validateMrp(
        easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product
    ): Pair<List<SkuDetail>, Boolean> {
        var skuData = skuDetailData
        if (easyBarCodeItem?.mrp == 0.0) return Pair(skuData, true)

        if (product.skuDetails == null || product.skuDetails!!.size <= 0) return Pair(
            skuData, false
        )
        skuData = skuData.filter { it.mrp == easyBarCodeItem?.mrp }

        if (skuData.isEmpty()) {
            if (product.mrp != easyBarCodeItem?.mrp) return Pair(skuData, false)
            else return Pair(skuData, true)
        }

        return Pair(skuData, true)
    }
}
