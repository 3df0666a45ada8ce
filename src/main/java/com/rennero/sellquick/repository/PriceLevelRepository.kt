/*
 * Reads price levels stored in Realm: the active ones, the type of a single level, and the detail
 * row that prices a given SKU under a level. Queries use the Realm instance taken when the
 * repository is built. When threadSafe is true, an instance is fetched again from RealmManager for
 * that call instead. Lookups by id return null, an empty string or false when no level matches.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevelDetail
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.utils.RealmManager
import io.realm.RealmConfiguration

class PriceLevelRepository(
    realmConfiguration: RealmConfiguration,
    val appContext: AppContext
) {

    private val realm = RealmManager.getRealmInstance()

    fun findAll(): List<PriceLevel> {
        return realm.where(PriceLevel::class.java).equalTo("status", "A").findAll()
    }

    fun getPriceLevelType(id: Long, threadSafe: Boolean = false): String {
        val realmInstance = if (threadSafe) RealmManager.getRealmInstance() else realm

        // Yields an empty string when no price level has this id.
        return realmInstance.where(PriceLevel::class.java).equalTo("id", id).findFirst()?.type ?: ""
    }

    fun getPriceLevel(
        id: Long,
        sku: ProductSKU,
        threadSafe: Boolean = false
    ): PriceLevelDetail? {
        val realmInstance = if (threadSafe) RealmManager.getRealmInstance() else realm
        val priceLevel =
            realmInstance.where(PriceLevel::class.java).equalTo("id", id).findFirst()

        // Keeps only the level's details whose id equals the SKU's productId. This is null when no
        // level matched, so both branches below then return null.
        val priceLevelDetail =
            priceLevel?.priceLevelDetail?.where()?.equalTo("id", sku.productId)

        // Matrix products are matched by the sub-category id contained in the matrix id
        if (sku.productType.equals("Matrix", true)) {
            // For a Matrix SKU, this returns the first matching detail whose subCategoryId, as
            // text, occurs anywhere in the matrix id. For example, subCategoryId 12 matches the id
            // "M-12-3". matrixDetail must be non-null for Matrix SKUs, or this throws.
            return priceLevelDetail?.findAll()
                ?.find { sku.matrixDetail!!.id.contains(it.subCategoryId.toString()) }
        }
        return priceLevelDetail?.findFirst()
    }

    fun isEmpty(): Boolean {
        return realm.where(PriceLevel::class.java).count() == 0L
    }

    fun isActive(id: Int): Boolean {
        val priceLevel =
            realm.where(PriceLevel::class.java).equalTo("id", id).findFirst()
        // Status is upper-cased before comparing, so "a" counts as active here, while findAll
        // matches only an exact "A".
        return priceLevel?.status?.uppercase() == "A"
    }

}
