package com.rennero.library.customer.customermaster.viewmodel

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman

import java.io.Serializable

/**
 * SalesmanViewModel holds the data of a Sales User.
 * 1. Initialize salesman data with all elements available from repository.
 * @param salesman - Salesman Object with all required fields setup from repository.
 **/

class SalesmanViewModel constructor(salesman: Salesman) : Serializable {

    var repName: String = ""

    var userId: Long = 0

    var repCommision: Double = 0.0

    var version: String = ""

    var syncTime: String = ""

    var status: String = ""

    var companyId: Long = 0

    var commissionType: String = ""

    var syncTS: Long = 0

    /**
     * Every property is overwritten here from salesman, so the initial values above never survive
     * construction.
     */
    init {
        userId = salesman.userId
        repName = salesman.repName
        repCommision = salesman.repCommision ?: 0.0
        version = salesman.version
        syncTime = salesman.syncTime
        status = salesman.status
        companyId = salesman.companyId
        commissionType = salesman.commissionType
        syncTS = salesman.syncTS ?: 0
    }
}
