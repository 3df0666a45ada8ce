/*
 * Reads every Offer row, sorted ascending by id, from the Realm instance supplied by RealmManager.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm

class OfferRepository(private val appContext: AppContext) {

    private val realm: Realm

    init {
        appContext.realmConfig()
        realm = RealmManager.getRealmInstance()
    }

    fun fetchOffersFromRealm(): MutableList<Offer> {
        val offerList = realm.where(Offer::class.java)
            .sort("id")
            .findAll()
        // The value returned is Realm's live, managed RealmResults rather than a detached copy, so
        // it is only usable while that realm is open and on its thread.
        return offerList
    }
}
