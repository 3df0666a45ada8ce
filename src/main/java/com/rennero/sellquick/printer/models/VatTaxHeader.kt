/*
 * Holds two mutable strings, tax and ampunt, compared by value.
 */
package com.rennero.sellquick.printer.models

data class VatTaxHeader(var tax : String, var ampunt: String)
