/*
 * Looks up a TaxSlab by taxSlabId and returns a detached copy of its slab details. It returns an
 * empty list when no slab matches.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SlabDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxSlab
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm

class TaxSlabRepository(val appContext: AppContext) {
    val realm: Realm = RealmManager.getRealmInstance()

    fun getSlabDetails(id: Long) : List<SlabDetail> {
        // This local instance shadows the realm property. copyFromRealm detaches the slab before
        // its slabDetails are returned.
        var realm = RealmManager.getRealmInstance()
        realm.where(TaxSlab::class.java)
                .equalTo("taxSlabId", id)
                .findFirst()?.let {
                    return realm.copyFromRealm(it).slabDetails
                }
        return listOf()
    }
}
