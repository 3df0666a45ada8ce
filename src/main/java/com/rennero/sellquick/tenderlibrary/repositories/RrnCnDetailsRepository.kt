/*
 * Stores rrnCn detail records and exposes only those whose redeemedAmount is above 0. findRrn
 * looks up one of them by number within a customer scope.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail

class RrnCnDetailsRepository {
    private var _rrnCnDetails : List<RrnCnDetail> = emptyList()

    fun updateRrnCnDetailsData(rrnCnDetails: List<RrnCnDetail>) {
        _rrnCnDetails = rrnCnDetails
    }

    fun findAll() : List<RrnCnDetail> = _rrnCnDetails.filter { it.redeemedAmount > 0 }

    fun findRrnCnForCustomer(customerCode: Long): List<RrnCnDetail> =
        findAll().filter { it.customerCode == customerCode }

    //Return RrnnCn list with no customer
    fun findRrnWithoutCustomer() = findAll().filter { it.customerCode == 0L }

    /**
     * A customerCode other than -9999 limits the search to that customer. With -9999, the flag
     * chooses between records whose customer code is 0 and all records. The number match ignores
     * case and returns the first hit, or null.
     */
    fun findRrn(rrnNo: String, customerCode: Long, isCustomerRrnOnlyForCustomer: Boolean): RrnCnDetail? {
        val transactions = if (customerCode != -9999L) {
            findRrnCnForCustomer(customerCode)
        } else if (isCustomerRrnOnlyForCustomer) {
            findRrnWithoutCustomer()
        } else {
            findAll()
        }
        return transactions.find { it.rrnCnNo.equals(rrnNo, ignoreCase = true) }
    }
}
