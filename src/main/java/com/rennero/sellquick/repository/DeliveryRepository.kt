/*
 * Reads every stored delivery type from a Realm instance that RealmManager supplies.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm

class DeliveryRepository(private val appContext: AppContext) {
    private val configurationFactory = appContext.configurationFactory()
    private val appSettings: AppSettings = appContext.appSettings()

    /**
     * This runs before the realm property below is initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        appContext.realmConfig()
    }

    private val realm: Realm = RealmManager.getRealmInstance()

    /**
     * Returns all DeliveryType rows with no filter; the cast does not copy the results, so the
     * list stays live and managed.
     */
    fun findDeliveryTypes(): MutableList<DeliveryType> {
        val results = realm.where(DeliveryType::class.java).findAll()
        return results as MutableList<DeliveryType>
    }
}
