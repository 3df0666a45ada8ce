/*
 * Keeps an in-memory list of attribute visibility entries: updateCustomerAttributes replaces the
 * stored list reference without copying it, and findAll hands back that same list, which starts
 * empty until the first update.
 */
package com.rennero.library.customer.customermaster.repository

import com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility

class CustomerAttributesRepository {

    private var customerAttributes : List<CustomerAttributesVisibility> = ArrayList()

    fun updateCustomerAttributes(customerAttributes : List<CustomerAttributesVisibility>) {
        this.customerAttributes = customerAttributes
    }

    fun findAll(): List<CustomerAttributesVisibility> {
        return customerAttributes
    }
}
