package com.rennero.sellquick.tenderlibrary

import com.rennero.sellquick.tenderlibrary.adapter.PaymentGroupsAdapter

/**
 * Told which payment group row was tapped.
 */
interface PaymentGroupsClickListener {
    fun onClick(holder: PaymentGroupsAdapter.PaymentGroupsViewHolder, position: Int)
}
