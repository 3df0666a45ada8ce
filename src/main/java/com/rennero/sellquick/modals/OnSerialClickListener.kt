/*
 * Callback for a tapped serial number entry, possibly null.
 */
package com.rennero.sellquick.modals

import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail

interface OnSerialClickListener {
    fun onItemClick(serialNumberDetail: SerialNumberDetail?)
}
