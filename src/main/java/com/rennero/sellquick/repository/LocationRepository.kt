/*
 * Answers questions about the company's Location records in Realm. The current location is the
 * record whose id equals the company id in app settings, while findFirst and the static helpers
 * take whatever record Realm returns first. Some methods get a Realm from RealmManager on each
 * call, and the others use the instance captured at construction.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.RealmConfiguration

class LocationRepository(realmConfiguration: RealmConfiguration, val appContext: AppContext) {
    val appSettings: AppSettings = appContext.appSettings()
    val realm: Realm = RealmManager.getRealmInstance()
    /**
     * The JvmName avoids a JVM clash with getLocation; each access queries again.
     */
    @get:JvmName("locationProperty") val location: Location? get() = getLocation()
    fun getLocation(): Location? {
        return RealmManager.getRealmInstance()
                .where(Location::class.java)
                .equalTo("id", appSettings.getCompanyId())
                .findFirst()
    }

    fun findAll(): List<Location> {
        return RealmManager.getRealmInstance().where(Location::class.java).findAll()
    }

    fun findFirst():Location? {
        return RealmManager.getRealmInstance().where(Location::class.java).findFirst()
    }

    fun findCompanyName(companyId: Long): String? {
        // Returns null when no Location has the given id.
        return realm.where(Location::class.java).equalTo("id", companyId).findFirst()?.name
    }

    fun findCompanyPrefix(companyId: Long): String? {
        return realm.where(Location::class.java).equalTo("id", companyId).findFirst()?.billPrefix
    }
    fun getBillPrefix(): String? {
        return getLocation()?.billPrefix
    }

    fun getLocalLanguage(): String {
        val location = getLocation()
        val localLanguage = location?.localLanguage
        // No location, no language set, and English all give an empty string, e.g. "English (en)"
        // gives "" while any other label comes back unchanged.
        return when(localLanguage)  {
            null,"English (en)" -> ""
            else -> localLanguage
        }
    }

    @get:JvmName("utgst") val isUTGST: Boolean get() = isUTGST()
    fun isUTGST(): Boolean {
        val location = getLocation()
        // Having no current location counts as not UTGST.
        return location?.isUTGST ?: false
    }
    companion object {
        @JvmStatic
        fun getOrgGstRegType(appContext: AppContext, threadSafe: Boolean = false): String {
            // Goes through the repository held by appContext and uses the first Location, not the
            // company id; an empty string means no Location or no value.
            return appContext.locationRepository().findFirst()?.gstRegType ?: ""
        }

        @JvmStatic
        fun getLocationStateCode(appContext: AppContext, threadSafe: Boolean = false): Int {
            // -1 is returned when no Location exists.
            return appContext.locationRepository().findFirst()?.stateCode ?: -1
        }
    }
}
