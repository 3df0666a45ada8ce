/*
 * Groups two mutable holders of tax totals: SaleTaxSummary carries goods amounts without tax,
 * per-component percentages and a single-quantity goods amount beside the IGST, SGST and CGST
 * totals that TotalTaxSummary also holds; numbers start at 0.0.
 */
package com.rennero.sellquick.printer.models

class TaxSummary {
    class SaleTaxSummary {
        var TaxType: String? = null
        var GoodsAmountWithoutTax = 0.0
        var TotalPriceWithoutTax = 0.0
        var IGSTPercentage = 0.0
        var SGSTPercentage = 0.0
        var CGSTPercentage = 0.0
        var TotalIGSTAmount = 0.0
        var TotalSGSTAmount = 0.0
        var TotalCGSTAmount = 0.0
        var TotalTaxAmount = 0.0
        var TotalTaxPercentage = 0.0
        var GoodsAmountForSingleQty = 0.0
    }

    class TotalTaxSummary {
        var TaxType: String? = null
        var TotalIGSTAmount = 0.0
        var TotalSGSTAmount = 0.0
        var TotalCGSTAmount = 0.0
        var TotalTaxAmount = 0.0
        var TotalTaxPercentage = 0.0
    }
}
