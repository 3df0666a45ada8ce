/*
 * Loads print field definitions from Realm, either all of them or only those of the print profile
 * chosen for a bill type. PrintProfileDetailRepository resolves that profile, and its profile code
 * filters the fields by profileId.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm
import io.realm.RealmResults

class PrintFieldDetailRepository(private val appContext: AppContext) {
    private val realm = RealmManager.getRealmInstance()

    private fun getRealm(): Realm {
        return RealmManager.getRealmInstance()
    }

    fun getPrintFieldDetail(): RealmResults<PrintFieldDetail> {
        return getRealm().where(PrintFieldDetail::class.java).findAll()
    }

    fun getPrintFieldDetailForSelectedPrintProfileDetail(billType: String): MutableList<PrintFieldDetail> {
        val selectedPrintProfileDetail = PrintProfileDetailRepository(appContext).getSelectedPrintProfileDetail(billType)
        val profileCode =
            if (!selectedPrintProfileDetail.isNullOrEmpty()) selectedPrintProfileDetail.first().getProfileCode() else -1
        val printFieldDetail = getRealm().where(PrintFieldDetail::class.java)
                .equalTo("profileId", profileCode.toInt())
            .findAll()
        // Copies the results out of Realm, so the caller gets plain objects it can keep after the
        // query.
        return getRealm().copyFromRealm(printFieldDetail)
    }

}
