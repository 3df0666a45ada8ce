package com.rennero.sellquick.commondomainmodellibrary.domain.models

/**
 * What a tax and a member of a tax group share: the split-ups key on it and the sale taxes copy it.
 */
interface TaxBase {
    var id: Long
    var type: String
    var value: Double
}
