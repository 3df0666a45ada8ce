/*
 * Stores the vendor list; findVendor and hasVendors need updateVendorData to have set a non-null
 * list first.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.Vendor

class PaymentVendorsRepository {
    private var vendors: List<Vendor>? = null

    fun updateVendorData(vendorsList: List<Vendor>?) {
        vendors = vendorsList
    }

    fun findAll(): List<Vendor>? = vendors

    /**
     * Gives null when no vendor has this id.
     */
    fun findVendor(vendorId: Int) =
        findAll()!!.find { vendor -> vendor != null && vendor.id == vendorId }

    fun hasVendors(): Boolean = findAll()!!.isNotEmpty()
}
