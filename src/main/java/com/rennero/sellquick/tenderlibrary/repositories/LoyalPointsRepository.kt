/*
 * Keeps the last list of loyalty points handed in and filters it by customer code. The list starts
 * empty, so lookups made before the first update return nothing.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.LoyaltyDetail
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint

class LoyalPointsRepository {
    private var loyaltyPoints : List<LoyaltyPoint> = emptyList()

    fun updateLoyaltyDetailsData(loyaltyPoints: List<LoyaltyPoint>) {
        this.loyaltyPoints = loyaltyPoints
    }

    fun findAll() : List<LoyaltyPoint> = loyaltyPoints

    fun findLoyaltyPointsCustomer(customerCode: Long) =
        findAll().filter { it.customerCode == customerCode }

    /**
     * Wraps the given id and point totals in a single LoyaltyDetail with bill number 0 and both
     * amounts 0.0, returned as a one-item list; for example (7, 120.0, 20.0) gives one detail with
     * loyaltyCode 7, totalPoints 120.0 and redeemedPoints 20.0.
     */
    fun getSelectedLoyaltyPoint(
        loyaltyId: Long,
        totalPoints: Double,
        redeemedPoints: Double
    ): List<LoyaltyDetail> {
        val data: MutableList<LoyaltyDetail> = ArrayList<LoyaltyDetail>()
        val detail = LoyaltyDetail()
        detail.billNo = 0
        detail.loyaltyCode = loyaltyId
        detail.redeemedPoints = redeemedPoints
        detail.totalPoints = totalPoints
        detail.redeemedAmount = 0.0
        detail.totalAmount = 0.0
        data.add(detail)
        return data
    }

    /**
     * The getters only return the private key strings.
     */
    companion object {
        const val LOYALTY_POINTS: String = "LoyaltyPoints"
        private var IS_ACTIVE: String = "isActive"
        private var CUSTOMER_CODE: String = "customerCode"

        fun getIS_ACTIVE(): String {
            return IS_ACTIVE
        }

        fun getCUSTOMER_CODE(): String {
            return CUSTOMER_CODE
        }
    }
}
