/*
 * Gathers the customer, doctor, salesman and shipping address for a cart. Each build method stores
 * the given view model; all but the address also store a domain model mapped from it. Each returns
 * this so calls chain, in any order, and calling one again replaces both values for that party.
 */
package com.rennero.sellquick.models

import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.mappers.CustomerMapper
import com.rennero.sellquick.mappers.DoctorMapper
import com.rennero.sellquick.mappers.SalesmanMapper
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel

class ShoppingCartHeader(private val customerController: CustomerController) {

    var customerViewModel: CustomerViewModel? = null
    var domainCustomer: Customer? = null

    var doctorViewModel: DoctorViewModel? = null
    var domainDoctor: Doctor? = null

    var shippingAddressViewModel: ShippingAddressViewModel? = null

    var salesmanViewModel: SalesmanViewModel? = null
    var domainSalesman: Salesman? = null

    /**
     * A new CustomerMapper is built around the shared controller on each call, and a null view
     * model is handed to it unchanged.
     */
    fun buildCustomer(customerViewModel: CustomerViewModel?): ShoppingCartHeader{
        this.customerViewModel = customerViewModel
        this.domainCustomer = CustomerMapper(customerController).map(customerViewModel)
        return this;
    }
    fun buildDoctor(doctorViewModel: DoctorViewModel?): ShoppingCartHeader{
        this.doctorViewModel = doctorViewModel
        this.domainDoctor = DoctorMapper(customerController).map(doctorViewModel)
        return this;
    }
    /**
     * Unlike the customer and doctor mappers, SalesmanMapper takes no controller.
     */
    fun buildSalesman(salesmanViewModel: SalesmanViewModel?): ShoppingCartHeader{
        this.salesmanViewModel = salesmanViewModel
        this.domainSalesman = SalesmanMapper().map(salesmanViewModel)
        return this;
    }
    /**
     * No domain form is kept for the address, so only this view model changes.
     */
    fun buildShippingAddress(shippingAddressViewModel: ShippingAddressViewModel?): ShoppingCartHeader{
        this.shippingAddressViewModel = shippingAddressViewModel
        return this
    }

}
