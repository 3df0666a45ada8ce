package com.rennero.sellquick.printer.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax

/**
 * Flat print copy of one bill-level tax total (type such as CGST, its rate and amount), filled the
 * same way from a sale or sale return tax or an order tax.
 */
class PrintTotalSaleTax {
    var id: Long = 0
    var type: String = ""
    var value: Double = 0.0
    var amount: Double = 0.0

    constructor(saleTax: Sale_Tax) {
        this.id = saleTax.id
        this.type = saleTax.type
        this.value = saleTax.value
        this.amount = saleTax.amount
    }

    constructor(orderTax: OrderTax) {
        this.id = orderTax.id
        this.type = orderTax.type
        this.value = orderTax.value
        this.amount = orderTax.amount
    }
}
