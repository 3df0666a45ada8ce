package com.rennero.sellquick.commondomainmodellibrary.domain.models

/**
 * A customer type an offer is limited to (copied from the offer's CustomerType rows).
 */
class OfferCustomerType {
    var customerTypeCode: Int = 0
    var companyId: Int = 0
}
