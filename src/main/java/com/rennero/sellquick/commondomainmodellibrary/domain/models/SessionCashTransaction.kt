package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SessionCashTransaction : RealmObject() {
    var sessionId: Long = 0L
    var remarks: String = ""
}
