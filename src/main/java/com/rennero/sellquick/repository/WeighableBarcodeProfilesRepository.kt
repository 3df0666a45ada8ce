/*
 * Picks the single weighable barcode profile to use at the current location. The init block calls
 * appContext.realmConfig() before the realm field is set up. Kotlin runs property initialisers and
 * init blocks in declaration order, so that call always happens before RealmManager hands out the
 * instance.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeProfile
import com.rennero.sellquick.utils.RealmManager

import io.realm.Realm
import io.realm.Sort

class WeighableBarcodeProfilesRepository constructor(appContext: AppContext) {
    companion object {
        const val SYNC_TS = "syncTS"
        const val STATUS_FIELD_NAME = "status"
        const val ACTIVE = "Active"
        const val LOCATION_ID = "locationId"
    }

    private val appSettings: AppSettings = appContext.appSettings()

    init {
        appContext.realmConfig()
    }

    private val realm: Realm = RealmManager.getRealmInstance()

    /**
     * Keeps only Active profiles whose locationId is 0 or the configured location. It returns the
     * one with the latest syncTS, or null when none match.
     */
    fun queryForWeighableProfilesWithActiveStatus(): WeighableBarcodeProfile? {
        return realm.where(WeighableBarcodeProfile::class.java)
            .equalTo(STATUS_FIELD_NAME, ACTIVE)
            .and()
            .beginGroup()
            .equalTo(LOCATION_ID, 0).or()
            .equalTo(LOCATION_ID, appSettings.getLocationId())
            .endGroup()
            .sort(SYNC_TS, Sort.DESCENDING)
            .findFirst()
    }
}
