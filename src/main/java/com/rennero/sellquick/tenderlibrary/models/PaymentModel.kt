/*
 * Data class with nullable amountPayable and amountPaid, both null unless passed to the
 * constructor.
 */
package com.rennero.sellquick.tenderlibrary.models

data class PaymentModel(var amountPayable: Double? = null, var amountPaid: Double? = null)
