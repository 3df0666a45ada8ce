/*
 * Realm-stored name whose primary key is a unique Long id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GenericName:RealmObject(){
    @PrimaryKey
    var id:Long=0
    var name:String=""
}
