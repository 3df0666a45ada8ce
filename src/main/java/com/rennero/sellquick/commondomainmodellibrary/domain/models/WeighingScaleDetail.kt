/*
 * A Realm model without a primary key that holds a flavor together with its configure action,
 * service action and package name.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class WeighingScaleDetail : RealmObject() {
    var flavor: String = ""
    var configureAction: String = ""
    var serviceAction: String = ""
    var packageName: String = ""
}
