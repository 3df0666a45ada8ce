/*
 * Assembles a bundle of customer settings: attribute visibility mapped through CustomerMapper, the
 * organization GST type and state code from LocationRepository, and the CUST_MOB configuration
 * value. The controller and visibility repository are taken from AppContext once, at construction,
 * and reused on each call.
 */
package com.rennero.sellquick.wrappers

import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.mappers.CustomerMapper
import com.rennero.sellquick.repository.CustomerAttributesVisibilityRepository
import com.rennero.sellquick.repository.LocationRepository

class CustomerHelper(val appContext: AppContext) {

    /**
     * Keys under which callers read entries back from the bundle; the other two keys are written
     * as literals.
     */
    companion object {
        const val CUSTOMER_ATTRIBUTES_VISIBILITY = "customerAttributesVisibility"
        const val ORGANIZATION_GST_TYPE = "organizationGstType"
    }

    val customerController: CustomerController = appContext.customerController()
    val customerAttributesRepository: CustomerAttributesVisibilityRepository = appContext.customerAttributesVisibilityRepository()

    /**
     * Each call re-reads every visibility record, both location values and the configuration
     * value.
     */
    fun getCustomerBundle() : HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            val customerAttributesVisibility = customerAttributesRepository.findAll()
            this[CUSTOMER_ATTRIBUTES_VISIBILITY] = CustomerMapper(customerController).mapCustomerAttributes(customerAttributesVisibility)
            this[ORGANIZATION_GST_TYPE] = LocationRepository.getOrgGstRegType(appContext, true)
            this["organizationStateCode"] = LocationRepository.getLocationStateCode(appContext, true)
            this["mobileToDisplay"] = appContext.configurationFactory().configForKey("CUST_MOB").lovValue()
        }
    }
}
