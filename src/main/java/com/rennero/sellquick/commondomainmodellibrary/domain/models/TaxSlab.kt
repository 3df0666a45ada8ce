/*
 * A Realm model keyed by taxSlabId that holds a name and a RealmList linking its SlabDetail
 * objects.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TaxSlab : RealmObject() {
    @PrimaryKey var taxSlabId: Long = 0L
    var name: String = ""
    var slabDetails = RealmList<SlabDetail>()
}
