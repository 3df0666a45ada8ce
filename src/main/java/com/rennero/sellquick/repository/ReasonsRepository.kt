/*
 * Lists the reasons whose status is "ACTIVE", querying a Realm that is opened once from the given
 * configuration when the repository is built.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Reason
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class ReasonsRepository(val realmConfiguration: RealmConfiguration) {

    val realm: Realm = Realm.getInstance(realmConfiguration)

    fun findAllReasons(): RealmResults<Reason> {
        return realm.where(Reason::class.java).equalTo("status", "ACTIVE").findAll()
    }
}
