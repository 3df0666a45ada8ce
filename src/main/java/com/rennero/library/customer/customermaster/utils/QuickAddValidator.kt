package com.rennero.library.customer.customermaster.utils

import com.google.android.material.textfield.TextInputLayout
import com.rennero.library.customer.customermaster.R
import com.rennero.library.customer.customermaster.enableError
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel

/**
 * Chained checks of the quick-add customer form. Each failed check shows its message on the field's
 * layout; validationResult is true when at least one check failed.
 */
class QuickAddValidator private constructor(private val customerViewModel: CustomerViewModel?) {

    var validationResult = false
        private set

    companion object {
        private val MOBILE_NUMBER = Regex("^\\+?[0-9]{7,15}$")
        private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        private val GST_NUMBER = Regex("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]$")
        private val PAN_NUMBER = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$")

        /**
         * The customer being edited, or null when a new one is added.
         */
        @JvmStatic
        fun startValidation(customerViewModel: CustomerViewModel?): QuickAddValidator {
            return QuickAddValidator(customerViewModel)
        }

        @JvmStatic
        fun isValidEmail(email: String?): Boolean {
            return email != null && EMAIL.matches(email)
        }
    }

    private fun fail(layout: TextInputLayout, message: String): QuickAddValidator {
        layout.enableError(message)
        validationResult = true
        return this
    }

    /**
     * True when the found customer is another one than the customer being edited.
     */
    private fun isOtherCustomer(foundId: Long?, shouldEditCustomer: Boolean): Boolean {
        if (foundId == null) return false
        return !(shouldEditCustomer && customerViewModel != null && customerViewModel.id == foundId)
    }

    fun validateName(name: String, layout: TextInputLayout, message: String): QuickAddValidator {
        if (name.isBlank()) return fail(layout, message)
        return this
    }

    fun validateMobile(mobile: String, layout: TextInputLayout, customersRepository: CustomersRepository, shouldEditCustomer: Boolean): QuickAddValidator {
        if (mobile.isEmpty()) return this
        if (!MOBILE_NUMBER.matches(mobile)) return fail(layout, layout.context.getString(R.string.invalid_mobile_number))
        val found = customersRepository.findByMobile(mobile)
        if (found != null && found.mobile == mobile && isOtherCustomer(found.id, shouldEditCustomer)) {
            return fail(layout, layout.context.getString(R.string.mobile_number_already_exists))
        }
        return this
    }

    fun validateEmail(email: String, layout: TextInputLayout, customersRepository: CustomersRepository, shouldEditCustomer: Boolean): QuickAddValidator {
        if (email.isEmpty()) return this
        if (!isValidEmail(email)) return fail(layout, layout.context.getString(R.string.invalid_email))
        val found = customersRepository.findByEmail(email)
        if (found != null && found.email.equals(email, ignoreCase = true) && isOtherCustomer(found.id, shouldEditCustomer)) {
            return fail(layout, layout.context.getString(R.string.email_already_exists))
        }
        return this
    }

    /**
     * An entered GST number must be a 15 character GSTIN. The field may stay empty.
     */
    fun validateGstNumber(gstNumber: String, layout: TextInputLayout, isZoho: Boolean): QuickAddValidator {
        if (gstNumber.isEmpty()) return this
        if (!GST_NUMBER.matches(gstNumber.uppercase())) return fail(layout, layout.context.getString(R.string.invalid_gst_number))
        return this
    }

    /**
     * The PAN field is shown only in Zoho mode, so only there is an entered PAN checked.
     */
    fun validatePanNumber(panNumber: String, layout: TextInputLayout, isZoho: Boolean): QuickAddValidator {
        if (!isZoho || panNumber.isEmpty()) return this
        if (!PAN_NUMBER.matches(panNumber.uppercase())) return fail(layout, layout.context.getString(R.string.invalid_pan_number))
        return this
    }
}
