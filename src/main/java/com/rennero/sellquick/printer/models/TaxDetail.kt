/*
 * Holds one printed tax line with its name, percentage and amount as strings plus a numeric goods
 * amount, which the three-argument constructor sets to 0.0.
 */
package com.rennero.sellquick.printer.models

class TaxDetail {
    var taxName: String
    var taxPercentage: String
    var taxAmount: String
    var goodsAmount: Double

    constructor(taxName: String, taxPercentage: String, taxAmount: String) {
        this.taxName = taxName
        this.taxPercentage = taxPercentage
        this.taxAmount = taxAmount
        this.goodsAmount = 0.0
    }

    constructor(taxName: String, taxPercentage: String, taxAmount: String, goodsAmount: Double) {
        this.taxName = taxName
        this.taxPercentage = taxPercentage
        this.taxAmount = taxAmount
        this.goodsAmount = goodsAmount
    }
}
