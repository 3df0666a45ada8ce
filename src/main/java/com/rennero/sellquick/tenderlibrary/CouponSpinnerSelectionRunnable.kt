/*
 * Sets the coupon spinner's first selection once it has been laid out.
 */
package com.rennero.sellquick.tenderlibrary

import android.widget.Spinner

import java.util.ArrayList

class CouponSpinnerSelectionRunnable internal constructor(private val couponMastersNameList: ArrayList<*>,
                                                          private val subCouponSpinner: Spinner,
                                                          private val customSpinnerAdapter: CustomSpinnerAdapter) : Runnable {

    /**
     * With exactly one coupon name, that coupon is selected at once. Otherwise the selection goes
     * to position count, which the item listener ignores until the user picks a coupon.
     */
    override fun run() {
        if (couponMastersNameList.size == 1) {
            subCouponSpinner.setSelection(0, true)
        } else {
            subCouponSpinner.setSelection(customSpinnerAdapter.count, true)
        }
    }
}
