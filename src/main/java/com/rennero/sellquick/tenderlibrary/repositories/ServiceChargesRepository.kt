package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.ServiceCharge

class ServiceChargesRepository {
    private var serviceCharges: List<ServiceCharge?>? = null

    fun updateServiceChargeData(serviceCharges: List<ServiceCharge?>?) {
        this.serviceCharges = serviceCharges
    }

    /**
     * The charge of the fiscal stamp slab of the payment group (matched ignoring case) whose
     * from and to amounts hold the amount, both ends included; null when no slab holds it.
     */
    fun getFiscalStampForAmount(paymentGroup: String, amount: Double): Double? {
        val serviceCharge = serviceCharges?.firstOrNull { it != null && it.paymentGroup.equals(paymentGroup, ignoreCase = true) }
            ?: return null
        return serviceCharge.fiscalStampCharges.firstOrNull { amount >= it.fromAmount && amount <= it.toAmount }?.charges
    }
}
