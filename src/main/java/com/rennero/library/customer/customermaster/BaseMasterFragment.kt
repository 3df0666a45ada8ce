package com.rennero.library.customer.customermaster

import android.text.InputFilter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

private const val FRAGMENT_TYPE = "fragmentType"
private const val DOCTOR_SUPPORT = "doctorSupport"
private const val CUSTOMER_VIEW_MODEL = "customerViewModel"
private const val SHOULD_EDIT_CUSTOMER = "shouldEditCustomer"
private const val IS_SELF_CHECKOUT = "isSelfCheckout"
private const val IS_ZOHO = "isZoho"
private const val REGISTERED = "Registered"
private const val UNREGISTERED = "UnRegistered"

/**
 * Replaces any existing filters with this single length filter and throws on a null receiver.
 */
fun TextInputEditText?.addLengthFilter(length: Int) {
    this!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

/**
 * Turns error display on before setting the message.
 */
fun TextInputLayout.enableError(error: String) {
    this.isErrorEnabled = true
    this.error = error
}

/**
 * Clears the message as well as the flag.
 */
fun TextInputLayout.disableError() {
    this.isErrorEnabled = false
    this.error = null
}
