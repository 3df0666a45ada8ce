/*
 * Holds one product tax line for printing. The no-argument constructor leaves every field at zero
 * or an empty string. The other two constructors copy the same seven fields, either from a sale's
 * product tax or from an order's product tax.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax

class PrintProductTax {
    var productId: Long = 0
    var id: Long = 0
    var type: String = ""
    var value: Double = 0.0
    var amount: Double = 0.0
    var goodsAmount: Double = 0.0
    var rowNo: Int = 0

    constructor() {}

    constructor(saleProductTax: Sale_Product_Tax) {
        this.productId = saleProductTax.productId
        this.id = saleProductTax.id
        this.type = saleProductTax.type
        this.value = saleProductTax.value
        this.amount = saleProductTax.amount
        this.goodsAmount = saleProductTax.goodsAmount
        this.rowNo = saleProductTax.rowNo
    }

    /**
     * Copies exactly the fields the sale constructor copies, so printing code can read sale and
     * order taxes through one shape.
     */
    constructor(orderProductTax: OrderProductTax) {
        this.productId = orderProductTax.productId
        this.id = orderProductTax.id
        this.type = orderProductTax.type
        this.value = orderProductTax.value
        this.amount = orderProductTax.amount
        this.goodsAmount = orderProductTax.goodsAmount
        this.rowNo = orderProductTax.rowNo
    }
}
