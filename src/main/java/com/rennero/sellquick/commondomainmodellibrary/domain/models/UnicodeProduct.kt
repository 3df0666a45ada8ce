/*
 * A Realm model keyed by itemId that stores an item name alongside the unicodeItemName and
 * hexacodeItemCode strings.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UnicodeProduct : RealmObject() {
    @PrimaryKey var itemId: Long = 0L
    var itemName: String = ""
    var unicodeItemName: String = ""
    var hexacodeItemCode: String = ""
}
