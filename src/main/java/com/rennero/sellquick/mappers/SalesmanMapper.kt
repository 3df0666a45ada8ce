/*
 * Turns a nullable salesman view model into a domain Salesman. A null input gives null, and any
 * other input gives a new Salesman with nine fields copied.
 */
package com.rennero.sellquick.mappers

import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman

class SalesmanMapper {
    /**
     * The return inside let leaves the function with the built Salesman, so the run branch is
     * reached only when the argument is null.
     */
    fun map(salesmanViewModel: SalesmanViewModel?): Salesman? {
        salesmanViewModel?.let {
            return Salesman().apply {
                userId = salesmanViewModel.userId
                repName = salesmanViewModel.repName
                repCommision = salesmanViewModel.repCommision
                commissionType = salesmanViewModel.commissionType
                companyId = salesmanViewModel.companyId
                syncTS = salesmanViewModel.syncTS
                syncTime = salesmanViewModel.syncTime
                version = salesmanViewModel.version
                status = salesmanViewModel.status
            }
        } ?: run {
            return null
        }
    }
}
