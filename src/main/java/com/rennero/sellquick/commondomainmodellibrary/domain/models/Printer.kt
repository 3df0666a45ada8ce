/*
 * Defines a Realm row keyed by an Int id that links an ordered, initially empty list of
 * PrinterDetail rows and holds two non-null strings that default to empty.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Printer : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var printerDetails = RealmList<PrinterDetail>()
    var serviceAction: String = ""
    var packageName: String = ""
}
