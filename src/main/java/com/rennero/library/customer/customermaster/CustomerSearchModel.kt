/*
 * Search text and field key handed to the add form to prefill it.
 */
package com.rennero.library.customer.customermaster

data class CustomerSearchModel(
        var searchText: String? = null,
        var searchBy: String? = null
)
