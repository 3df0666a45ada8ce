/*
 * Holds the sales screen only through a WeakReference, so this listener does not keep a closed
 * activity alive. setSalesActivity replaces any earlier activity.
 */
package com.rennero.sellquick.services

import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.mvvm.sales.SalesActivity
import java.lang.ref.WeakReference

/**
 * Tells the sales screen that an e-mailed invoice has reached the server.
 */
class MailInvoiceListener {

    private var salesActivity: WeakReference<SalesActivity>? = null

    fun setSalesActivity(salesActivity: SalesActivity) {
        this.salesActivity = WeakReference(salesActivity)
    }

    fun onInvoiceMailed(invoiceNo: Long) {
        // Nothing is shown when no activity was set, it has been collected, or it is finishing or
        // destroyed.
        salesActivity?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { CustomToast(it).infoToast("Invoice $invoiceNo mailed") }
    }
}
