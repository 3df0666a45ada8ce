package com.rennero.sellquick.services

import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * Tells the sales screen that an e-mailed invoice has reached the server.
 */
class MailInvoiceListener {

    private var salesActivity: SalesActivity? = null

    fun setSalesActivity(salesActivity: SalesActivity) {
        this.salesActivity = salesActivity
    }

    fun onInvoiceMailed(invoiceNo: Long) {
        salesActivity?.let { CustomToast(it).infoToast("Invoice $invoiceNo mailed") }
    }
}
