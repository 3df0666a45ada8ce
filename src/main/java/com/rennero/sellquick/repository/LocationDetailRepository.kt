/*
 * Looks up LocationDetail records in the shared Realm from RealmManager. The current record is
 * picked by the location id held in app settings, and a record with no contact data is reported as
 * absent.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.RealmConfiguration

class LocationDetailRepository(realmConfiguration: RealmConfiguration, appContext: AppContext) {
    private val appSettings: AppSettings = appContext.appSettings()!!
    private val realm: Realm = RealmManager.getRealmInstance()

    /**
     * The location id is read from settings at call time, so the lookup follows later changes to
     * that setting.
     */
    private fun findFirst(): LocationDetail? {
        return realm.where(LocationDetail::class.java)
            .equalTo("id", appSettings.getLocationId())
            .findFirst()
    }

    fun findAll(): List<LocationDetail> {
        return realm.where(LocationDetail::class.java).findAll()
    }

    // A detail whose contact fields are all blank is treated as missing
    @get:JvmName("locationDetailProperty") val locationDetail: LocationDetail? get() = getLocationDetail()
    fun getLocationDetail(): LocationDetail? {
        var locDetail = findFirst()

        // Fields are trimmed, so a record whose mobile, address, city, email and pin hold only
        // spaces also counts as empty; filling any one of them keeps the record.
        if (locDetail != null
            && locDetail.mobile.trim() == ""
            && locDetail.address.trim() == ""
            && locDetail.city.trim() == ""
            && locDetail.email.trim() == ""
            && locDetail.pin.trim() == ""
        ) {
            locDetail = null
        }
        return locDetail
    }

}
