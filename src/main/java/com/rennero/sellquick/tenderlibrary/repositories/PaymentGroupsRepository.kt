/*
 * Holds payment groups and lists them without any group whose name is in the controller's
 * paymentGroupsToBeRemoved list. updateGroupData must set a list before findAll or
 * fetchAllGroupNames is called.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.TenderController
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup

class PaymentGroupsRepository(tenderController: TenderController) {
    private var _paymentGroups: List<PaymentGroup?>? = null
    val tenderController: TenderController

    init {
        this.tenderController = tenderController
    }

    fun updateGroupData(paymentGroups: List<PaymentGroup?>?) {
        _paymentGroups = paymentGroups
    }

    fun findAll(): List<PaymentGroup?> {
        return _paymentGroups!!.filterNot{
            tenderController.paymentGroupsToBeRemoved!!.contains(it?.name)
        }
    }

    fun fetchAllGroupNames() = findAll().map { it?.name }

    /**
     * Searches the unfiltered list, so a group hidden by findAll can still be returned here; gives
     * null when no name matches or no list is set.
     */
    fun getGroupForName(groupName: String, ignoreCase: Boolean = false) =
            _paymentGroups?.find { it?.name.equals(groupName, ignoreCase) }
}
