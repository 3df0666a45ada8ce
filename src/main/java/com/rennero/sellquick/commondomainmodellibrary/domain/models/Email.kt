/*
 * Realm-stored email keyed by invoiceNo, so there is at most one email per invoice number.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Email : RealmObject() {
    @PrimaryKey
    var invoiceNo: Int = 0
    var toMailIds: String = ""
    var body: String = ""
    var subject: String = ""
    /**
     * Only the attachment, cc and bcc fields may be null.
     */
    var attachmentType: String? = null
    var attachmentExtension: String? = null
    var attachmentContent: String? = null
    var bccMailIds: String? = null
    var ccMailIds: String? = null
}
