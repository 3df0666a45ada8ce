/*
 * Holds the column headings for a printed product table; qty is the only heading that cannot be
 * null.
 */
package com.rennero.sellquick.printer.models

class PrintProductHeader(
    var sNo: String? = null,
    var categoryColumn: String? = null,
    var particulars: String?,
    var hsn: String? = null,
    var qty: String,
    var conversion: String? = null,
    exp: String?,
    iu: String?,
    var priceWithoutTax: String? = null,
    var tax: String? = null,
    var price: String? = null,
    var discount: String? = null,
    var discountPercentage: String? = null,
    var amount: String?

) {
    var pharmacyFields: PharmacyFields? = null

    /**
     * exp and iu are not stored; pharmacyFields is built only when both are non-null and stays
     * null otherwise.
     */
    init {
        if (exp != null && iu != null)
            pharmacyFields = PharmacyFields(exp, iu)
    }
}
