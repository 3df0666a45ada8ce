/*
 * Copies customer details from a Sale_Customer or an OrderCustomer into one printable shape, field
 * by field. Both filled constructors also fetch the customer by id from the customers repository
 * to fill cst and tinNo. The no-arg constructor keeps the declared defaults, such as id 0 and
 * outstanding 0.0.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer

class PrintCustomer {
    var customerId: Long = 0
    var name: String? = null
    var address1: String? = null
    var address2: String? = null
    /**
     * Only mobile is non-null; mobile1 to mobile3 are nullable but start as empty strings.
     */
    var mobile: String = ""
    var mobile1: String? = ""
    var mobile2: String? = ""
    var mobile3: String? = ""
    var email: String? = null
    var gstNumber: String? = null
    var stateCode: Int? = null
    var panNumber: String? = null
    var aadharNumber: String? = null
    /**
     * Like cst and tinNo, this defaults to an empty string rather than null.
     */
    var drugLicenseNo: String = ""
    var cst: String = ""
    var tinNo = ""
    var outstanding: Double = 0.0

    constructor()
    constructor(saleCustomer: Sale_Customer, appContext: AppContext) {
        customerId = saleCustomer.customerId
        name = saleCustomer.name
        address1 = saleCustomer.address1
        address2 = saleCustomer.address2
        mobile = saleCustomer.mobile
        mobile1 = saleCustomer.mobile1
        mobile2 = saleCustomer.mobile2
        mobile3 = saleCustomer.mobile3
        email = saleCustomer.email
        gstNumber = saleCustomer.gstNumber
        panNumber = saleCustomer.panNumber
        stateCode = saleCustomer.stateCode
        aadharNumber = saleCustomer.aadharNumber
        // A null dlNo1 becomes an empty string, keeping drugLicenseNo non-null.
        drugLicenseNo = saleCustomer.dlNo1.orEmpty()
        outstanding = saleCustomer.outstanding
        // A missing repository record, or a null cst or tinNo on it, leaves the field as an empty
        // string.
        val customer = appContext.customersRepository().findById(saleCustomer.customerId)
        cst = customer?.cst ?: ""
        tinNo = customer?.tinNo ?: ""
    }

    constructor(orderCustomer: OrderCustomer, appContext: AppContext) {
        customerId = orderCustomer.customerId
        name = orderCustomer.name
        address1 = orderCustomer.address1
        address2 = orderCustomer.address2
        mobile = orderCustomer.mobile
        mobile1 = orderCustomer.mobile1
        mobile2 = orderCustomer.mobile2
        mobile3 = orderCustomer.mobile3
        email = orderCustomer.email
        gstNumber = orderCustomer.gstNumber
        stateCode = orderCustomer.stateCode
        panNumber = orderCustomer.panNumber
        aadharNumber = orderCustomer.aadharNumber
        drugLicenseNo = orderCustomer.dlNo1
        outstanding = orderCustomer.outstanding
        // Same lookup as the Sale_Customer constructor: an unknown id or null values give empty
        // strings.
        val customer = appContext.customersRepository().findById(orderCustomer.customerId)
        cst = customer?.cst ?: ""
        tinNo = customer?.tinNo ?: ""
    }
}
