package com.rennero.sellquick.services

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.RealmManager
import com.rennero.synclibrary.mapper.JSONMapper
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList

val gson: Gson by lazy { Gson() }
val jsonMapper: JSONMapper by lazy { JSONMapper() }

/**
 * Each read calls getRealmInstance again.
 */
val realm: Realm
    get() = RealmManager.getRealmInstance()

// For barcode scans that did not hit a product id, alias or EAN code, keeps only the
// SKU and serial number entries that match the ones already held by oldProduct.
private fun Product.maintainOriginalListData(oldProduct: Product, searchDetail: SearchDetail) {
    if (!searchDetail.isProductIdOrAliasScan && !searchDetail.isEanCodeScan && searchDetail.isFromBarcodeScan) {
        // Barcode and item EAN scans keep every SKU detail; only other scans are narrowed.
        if (!searchDetail.isBarcodeScan && !searchDetail.isItemEanCodeScan) {
            val filteredSku = RealmList<SkuDetail>()
            // The result follows oldProduct's SKU order.
            oldProduct.skuDetails.forEach { oldSkuDetail ->
                filteredSku.addAll(skuDetails.filter { skuDetail -> oldSkuDetail.id == skuDetail.id })
            }
            this@maintainOriginalListData.skuDetails = filteredSku
        }
        val filteredSD = RealmList<SerialNumberDetail>()
        // When oldProduct holds zero or several serial numbers, nothing is kept and the list below
        // ends up empty.
        if (oldProduct.serialNumberDetails.size == 1) {
            filteredSD.addAll(
                serialNumberDetails.filter { sd ->
                    oldProduct.serialNumberDetails[0]!!.aId == sd.aId
                },
            )
        }
        // Always replaced here, even when empty, so unmatched serial numbers are dropped.
        this@maintainOriginalListData.serialNumberDetails = filteredSD
    }
}
