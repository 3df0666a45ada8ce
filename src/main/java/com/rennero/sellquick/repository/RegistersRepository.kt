/*
 * Looks up a single Register by id in RealmManager's Realm instance, returning null when none
 * matches.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Register
import com.rennero.sellquick.utils.RealmManager

class RegistersRepository {

    fun getRegisterById(id: Long) = RealmManager.getRealmInstance().where(Register::class.java).equalTo("id", id).findFirst()

}
