package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeProduct
import io.realm.Realm

class UnicodeRepository(appContext: AppContext) {
    /**
     * Results from this repository are live managed objects and are not copied.
     */
    private val realm : Realm = appContext.realmInstance()
    private val appSettings : AppSettings = appContext.appSettings()

    /**
     * Returns null when the item has no entry.
     */
    fun getUnicodeProduct(itemId: Long) : UnicodeProduct? {
        return realm.where(UnicodeProduct::class.java)
                .equalTo("itemId", itemId)
                .findFirst()
    }

    fun findUnicodeCustomer(customerId: Long) : UnicodeCustomer? {
        return realm.where(UnicodeCustomer::class.java)
                .equalTo("customerId", customerId)
                .findFirst()
    }

     /**
      * The location is looked up by the companyId in the app settings, not by an argument.
      */
     fun fetchUnicodeLocation() : UnicodeLocation? {
        return realm.where(UnicodeLocation::class.java)
                .equalTo("locationId", appSettings.companyId)
                .findFirst()
    }

    /**
     * Sorts by id, ascending, so the record with the lowest id is returned.
     */
    fun fetchUnicodeOrganization() : UnicodeOrganization? {
        return realm.where(UnicodeOrganization::class.java)
                .sort("id")
                .findFirst()
    }
}
 // A repository class encapsulates the data access logic so that decisions about data source is hidden from other parts of the app.
// Provides a clean api for accessing the data
