/*
 * Lists loyalty programs from Realm and filters them by their active flag unless the base product
 * name matches one value.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm

class LoyaltyProgramRepository(val appContext: AppContext) {
    val realm: Realm = RealmManager.getRealmInstance()

    companion object {
        // The field name used in the Realm query; only this class can reassign it.
        var  IS_ACTIVE = "isActive"
            private set
    }
    val allLoyaltyPrograms: List<LoyaltyProgram>
        get() {
            // For the base product name "RPOS 6.5", compared ignoring case, every program is
            // returned; otherwise only those with isActive true are returned.
            return if(appContext.appSettings().baseProductName.equals("RPOS 6.5", ignoreCase = true)) {
                realm.where(LoyaltyProgram::class.java).findAll()
            } else {
                realm.where(LoyaltyProgram::class.java)
                        .equalTo(IS_ACTIVE, true)
                        .findAll()
            }
        }
}
