/*
 * Keeps the latest list of loyalty programs and looks one up by id.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram

class LoyaltyProgramRepository {
    private var loyaltyPoints : List<LoyaltyProgram> = emptyList()

    fun updateLoyaltyProgramData(loyaltyPoints: List<LoyaltyProgram>) {
        this.loyaltyPoints = loyaltyPoints
    }

    fun findAll(): List<LoyaltyProgram> = loyaltyPoints

    /**
     * first throws NoSuchElementException when no program has this id, including while the list is
     * still empty.
     */
    fun findLoyaltyProgramById(id: Long): LoyaltyProgram {
        return findAll().first { it.id == id }
    }
    companion object {
        const val LOYALTY_PROGRAM: String = "LoyaltyProgram"
    }
}
