/*
 * Looks up print profiles stored in Realm. The app settings give the profile name configured for
 * each bill type, and the matching profile is returned as a list copied out of Realm. Each query
 * fetches its Realm instance from RealmManager rather than using the realm field.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.utils.RealmManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults

class PrintProfileDetailRepository(private val appContext: AppContext) {
    private val realm = RealmManager.getRealmInstance()

    private fun getRealm(): Realm {
        return RealmManager.getRealmInstance()
    }

    private fun getBillType(): String {
        return appContext.paymentsRepository().cartMode
    }

    fun getPrintProfileDetail(): RealmResults<PrintProfileDetail> {
        return getRealm().where(PrintProfileDetail::class.java).findAll()
    }

    fun getSelectedPrintProfileDetail(billType: String): MutableList<PrintProfileDetail> {
        // The three checks are chained: "Sales", "Orders" and "SalesReturn" each take their own
        // configured profile name. Any other bill type falls through to an empty name.
        val profileType = if (billType == "Sales")
            appContext.appSettings().getSalePrintProfile() else  ""
        val profileName = if (billType == "Orders")
            appContext.appSettings().getOrderPrintProfile() else profileType
        val profile = if (billType == "SalesReturn")
            appContext.appSettings().getSaleReturnPrintProfile() else profileName

        // Profile names match case-insensitively, so a setting of "sale" finds a stored "Sale".
        val results = getRealm().where(PrintProfileDetail::class.java)
            .equalTo("profileName", profile, Case.INSENSITIVE)
            .findAll()
        return getRealm().copyFromRealm(results)
    }

    fun filterProfileByProfileType(profileType: ArrayList<String>): List<PrintProfileDetail> {
        // Keeps profiles whose type is exactly one of the given strings. An empty list gives an
        // empty result.
        return getPrintProfileDetail().filter { profileType.contains(it.getProfileType()) }
    }
}
