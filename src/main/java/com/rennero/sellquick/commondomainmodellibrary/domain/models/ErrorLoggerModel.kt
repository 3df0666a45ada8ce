/*
 * Realm-stored error log entry, keyed by a unique id, holding its details as strings.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ErrorLoggerModel() : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var errorJson: String = ""
    var errorHeading: String = ""
    var loggingStream: String = ""
}
