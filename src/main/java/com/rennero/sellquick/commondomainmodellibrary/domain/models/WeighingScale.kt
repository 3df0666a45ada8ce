/*
 * A Realm model keyed by an Int id that holds a named scale, a RealmList of WeighingScaleDetail
 * entries, a serviceAction and a packageName.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WeighingScale : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String = ""
    var weighingScaleDetails = RealmList<WeighingScaleDetail>()
    var serviceAction: String = ""
    var packageName: String = ""
}
