package com.rennero.sellquick.tenderlibrary.utils

import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail

import java.util.ArrayList
import java.util.HashSet

/**
 * Hands entered denominations (coupons, meters) and the selected RRN/CN details between the
 * tender screens, which pass only ids and totals in their intents. Saving and clearing replace
 * the held set, so a set a caller has already taken is left as it was.
 */
class DataHolder private constructor() {
    var denominations: HashSet<DynamicLineItemModel> = HashSet()
        private set
    var selectedRrnCnDetails: ArrayList<RrnCnDetail>? = null
        private set

    fun saveDenominations(denominations: HashSet<DynamicLineItemModel>) {
        this.denominations = HashSet(denominations)
    }

    fun clearDenominations() {
        denominations = HashSet()
    }

    fun saveSelectedRrnCnDetails(rrnCnDetails: ArrayList<RrnCnDetail>) {
        selectedRrnCnDetails = rrnCnDetails
    }

    fun clearSelectedRrnDetails() {
        selectedRrnCnDetails = null
    }

    companion object {
        @JvmStatic
        val instance: DataHolder = DataHolder()
    }
}
