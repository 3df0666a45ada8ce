/*
 * Holds on/off flags for a set of form fields. By default billNo and customerSelection are off and
 * the rest are on; only billNo and billMode can be changed after construction.
 */
package com.rennero.sellquick.modals

data class FieldVisibility(var billNo: Boolean = false,
                           val customerName: Boolean = true,
                           val customerSelection: Boolean = false,
                           val contactNumber: Boolean = true,
                           val tenderType: Boolean = true,
                           val fromDate: Boolean = true,
                           val toDate: Boolean = true,
                           val status: Boolean = true,
                           var billMode: Boolean = true) {
}
