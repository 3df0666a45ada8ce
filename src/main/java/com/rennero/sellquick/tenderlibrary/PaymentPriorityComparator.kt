/*
 * Orders payment wrappers by descending priority.
 */
package com.rennero.sellquick.tenderlibrary

import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper

object PaymentPriorityComparator : Comparator<PaymentWrapper> {
  override fun compare(object1: PaymentWrapper?, object2: PaymentWrapper?): Int {
    // For example, priorities 5 and 2 give 2 - 5 = -3, so 5 sorts first.
    return object2!!.priority - object1!!.priority
  }
}
