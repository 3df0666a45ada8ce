/*
 * Keeps numbered favorite slots per location in Realm, owned by a register or by a user depending
 * on the ITM_FAVRIT switch and whether a register id is set. generateFavoritesForConfiguration
 * rebuilds empty slots, updateItemIdOfFavorite fills one position, and findAllFavoriteProducts
 * resolves slots to products, emptying slots whose product is gone. Every read and write goes
 * through the one Realm instance opened at construction, so its results belong to the thread that
 * built the repository. Posting exports all stored rows, whatever their location or owner.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.mappers.FavoriteMapper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.UUID

class FavoritesRepository(val realmConfiguration: RealmConfiguration, private val context: AppContext) {
    private val productsRepository: ProductsRepository = context.productsRepository()
    private val configFactory: ConfigurationFactory = context.configurationFactory()
    private val appSettings: AppSettings = context.appSettings()

    private val realm: Realm = Realm.getInstance(realmConfiguration)

    /**
     * Filters to the current location, then to the register when the switch is on and a register
     * id is set, otherwise to the current user; for example registerId "7" with the switch on
     * matches registerId 7 for any user.
     */
    private fun defaultItemFavoriteQuery(): RealmQuery<ItemFavorite> {

        return realm.where(ItemFavorite::class.java).
                equalTo(LOCATION_ID, appSettings.locationId).
                let {
                    if(configFactory.configForKey("ITM_FAVRIT").switchValue() && appSettings.registerId!=""){
                        it.equalTo(REGISTER_ID, appSettings.registerId.toLong())
                    }else{
                        it.equalTo(USER_ID, appSettings.userId)
                    }
                }
    }

    fun allFavoritesAsJsonForPosting(): String {
        return FavoriteMapper.map(findAllForPosting())
    }

    /**
     * Uses the same owner filter as the default query but spans several locations; each location
     * id string must parse as a Long, or toLong throws NumberFormatException.
     */
    private fun getItemFavoriteQueryForLocations(locationIds: List<String>): RealmQuery<ItemFavorite> {
        return realm.where(ItemFavorite::class.java).
                `in`(LOCATION_ID, locationIds.map { it.toLong() }.toTypedArray()).
                let {
                    if(configFactory.configForKey("ITM_FAVRIT").switchValue() && appSettings.registerId!=""){
                        it.equalTo(REGISTER_ID, appSettings.registerId.toLong())
                    }else{
                        it.equalTo(USER_ID, appSettings.userId)
                    }
                }
    }

    fun findAll(): RealmResults<ItemFavorite> {
        return defaultItemFavoriteQuery()
                .sort(POSITION)
                .findAll()
    }

    /**
     * The second query runs over the sorted results and keeps only slots with a non-zero itemId,
     * that is, filled slots.
     */
    fun findAllWithoutNullItemFavourite(): RealmResults<ItemFavorite> {
        return defaultItemFavoriteQuery()
                .sort(POSITION)
                .findAll()
                .where()
                .notEqualTo("itemId",0.toLong())
                .findAll()
    }

    /**
     * Applies no location or owner filter, so every stored favorite is mapped.
     */
    private fun findAllForPosting():RealmResults<ItemFavorite>{
        return realm.where(ItemFavorite::class.java).findAll()
    }

    fun findAllFavoriteProducts(): List<Product> {
        val products = ArrayList<Product>()

        for (itemFavorite in findAll()) {
            // The lookup also runs for empty slots with itemId 0.
            val item = productsRepository.findItemById(itemFavorite.itemId)

            // Empty slots (itemId 0) are skipped; favorites whose product no longer exists are emptied
            itemFavorite.itemId.apply {
                when {
                    this != 0L && item != null -> products.add(item)
                    this != 0L && item == null -> makeFavoriteNull(itemFavorite)
                }
            }
        }

        return products
    }

    /**
     * Opens its own transaction, so it must be called outside one; Realm throws
     * IllegalStateException on a nested beginTransaction.
     */
    private fun makeFavoriteNull(itemFavorite: ItemFavorite) {
        realm.beginTransaction()
        itemFavorite.itemId = 0
        realm.commitTransaction()
    }

    /**
     * Matches this position in every configured location for the current owner, so one call fills
     * the same slot across all locations.
     */
    fun updateItemIdOfFavorite(favoritePosition: Int, itemId: Long) {
        val itemFavorites = getItemFavoriteQueryForLocations(appSettings.locationIds)
                .equalTo(POSITION, favoritePosition)
                .findAll()

        realm.beginTransaction()
        for (itemFavorite in itemFavorites) {
            itemFavorite.itemId = itemId
        }
        realm.commitTransaction()
    }

    fun generateFavoritesForConfiguration() {
        val locationIds = appSettings.locationIds
        val userId = appSettings.userId
        // Parsed before the branch, so a set registerId must be numeric even when favorites are kept
        // per user; an unset one counts as 0.
        val registerId = if (appSettings.registerId == "") 0L else appSettings.registerId.toLong()

        var userId1 = userId
        var registerId1 = registerId
        // With ITM_FAVRIT on and a register id set, rows carry the register and userId 0; otherwise
        // the user and registerId 0.
        if (configFactory.configForKey("ITM_FAVRIT").switchValue() && appSettings.registerId != "") {
            userId1 = 0L
        } else {
            registerId1 = 0
        }
        val user = userId1
        val register = registerId1

        // Deletion and recreation share one transaction, so the old slots are replaced by the new
        // ones in a single commit.
        realm.beginTransaction()
        val itemFavorites = getItemFavoriteQueryForLocations(locationIds)
                .findAll()
        itemFavorites.deleteAllFromRealm()

        for (index in locationIds.indices) {
            val locationId = locationIds[index].toLong()

            // Each location gets positions 1 to 40, each with a random deviceId, so three
            // locations yield 120 empty slots.
            for (position in 1..phCount) {
                val itemFavorite = ItemFavorite()
                itemFavorite.deviceId = UUID.randomUUID().toString()
                itemFavorite.locationId = locationId.toInt()
                itemFavorite.itemId =0
                itemFavorite.userId = user.toInt()
                itemFavorite.registerId = register.toInt()
                itemFavorite.position = position
                realm.copyToRealmOrUpdate(itemFavorite)
            }
        }
        realm.commitTransaction()
    }

    companion object {
        /**
         * Number of slots created per location.
         */
        private val phCount = 40
        const val POSITION = "position"
        const val LOCATION_ID = "locationId"
        const val USER_ID = "userId"
        const val REGISTER_ID = "registerId"
    }
}
