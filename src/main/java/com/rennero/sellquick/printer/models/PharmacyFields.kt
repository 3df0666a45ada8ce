/*
 * Holds two mutable, non-null text fields, exp and iu, as a data class.
 */
package com.rennero.sellquick.printer.models

data class PharmacyFields(
        var exp: String,
        var iu: String
)
