/*
 * After a sync, rebuilds the to-many links on changed products and offers from separate detail
 * tables stored in Realm. Each method opens the default realm and returns early when an
 * incremental sync changed nothing. Otherwise, inside one write transaction, it clears each link
 * list and refills it from a query on the child table. Products get their SKU details and their
 * available serial numbers, and offers get their sub-conditions.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition
import com.rennero.sellquick.utils.safeIn
import io.realm.Realm

class DynamicMappingRepository(appContext: AppContext) {
    fun mapSegmentsToProducts(changedProductIds: List<Long>, syncType: String) {
        val realm = Realm.getDefaultInstance()
        // An incremental sync with no changed ids stops here; any other sync type goes on to the
        // query with the list as given.
        if(syncType == "IncrementalSync" && changedProductIds.isEmpty()) {
            return
        }
        realm.executeTransaction {
            val products = realm.where(Product::class.java)
                .safeIn("id", changedProductIds.toTypedArray())
                .findAll()

            products.forEach { prod ->
                val skuDetails = realm.where(SkuDetail::class.java).equalTo("itemId", prod.id).findAll()
                // Clearing before adding makes the list match the current SKU rows exactly, so
                // running the mapping again does not add duplicate entries.
                prod.skuDetails.clear()
                prod.skuDetails.addAll(skuDetails)

                // Only serial numbers flagged as available are linked, so unavailable ones drop
                // off the product each time it is remapped.
                val serialNumberDetail = realm.where(SerialNumberDetail::class.java).equalTo("itemId", prod.id)
                    .and().equalTo("isAvailable", true).findAll()
                prod.serialNumberDetails.clear()
                prod.serialNumberDetails.addAll(serialNumberDetail)
            }
        }
    }

    fun mapOfferDetailsToOffer(changedOfferIds: List<Long>,syncType: String) {
        val realm = Realm.getDefaultInstance()
        if(syncType == "IncrementalSync" && changedOfferIds.isEmpty())
        { return }
        realm.executeTransaction {
            // Offers are selected by their offerId field, while the sub-conditions below are
            // matched on offer.id.
            val offers = realm.where(Offer::class.java)
                .safeIn("offerId", changedOfferIds.toTypedArray())
                .findAll()

            offers.forEach { offer ->
                val subConditions = realm.where(SubCondition::class.java).equalTo("offerId", offer.id).findAll()
                offer.subConditions.clear()
                offer.subConditions.addAll(subConditions)
            }
        }
    }
}
