package com.rennero.sellquick.tenderlibrary.utils

import com.rennero.sellquick.tenderlibrary.PaymentConstants
import com.rennero.sellquick.tenderlibrary.models.PaymentType

object PaymentUtils {
    /**
     * Coupon payments are those of type COUPON or Sodexo/Accor, in any letter case.
     */
    @JvmStatic
    fun isTypeCoupon(paymentType: PaymentType): Boolean {
        return paymentType.type.equals(PaymentConstants.COUPON, ignoreCase = true)
                || paymentType.type.equals(PaymentConstants.COUPON_SODEXO, ignoreCase = true)
    }
}
