package com.rennero.library.customer.customermaster

/**
 * These constants are private to this file, separate from those in BaseMasterFragment.kt.
 */
private const val FRAGMENT_TYPE = "fragmentType"
private const val IS_DIALOG = "isDialog"
private const val IS_ZOHO = "isZoho"
private const val CALLER_TAG = "callerTag"
private const val ENABLE_ADD_CUSTOMER = "enableAddCustomer"
