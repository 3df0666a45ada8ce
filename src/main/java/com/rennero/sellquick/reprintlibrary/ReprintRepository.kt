/*
 * Holds in-memory state for the reprint screens: a map from a type key to lists of ReprintModel,
 * plus menu flags, an optional context, an auth token and sequence digit counts copied from
 * ReprintExtraData. updateReprintData must run before addReprintData, which dereferences the
 * stored map with !!. updateReprintExtraData must run before getOneAuthToken, because oneAuthtoken
 * is lateinit and reading it earlier throws. invoiceOrOrderNoWithLeadingZero combines the isZoho
 * flag with the digit counts to format numbers.
 */
package com.rennero.sellquick.reprintlibrary

import android.content.Context
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

class ReprintRepository {
    private var reprintData: HashMap<String, Any>? = null
    var isSalesOrderMenuEnabled = false
    var isReceiptsMenuEnabled = false
    var isSalesReturnMenuEnabled = false
    var isEmailInvoiceMenuEnabled = false
    var isThisZoho = false
    lateinit var oneAuthtoken: String
    private var applicationContext: Context? = null
    var isMobile: Boolean = false
    var isFromServer: Boolean = false
    var isSalesMenuEnabled: Boolean = false
    /**
     * A width of 1 adds no padding, so numbers print unchanged until updateReprintExtraData sets a
     * larger width.
     */
    var invoiceSequenceDigits = 1
    var orderSequenceDigits = 1


    fun updateReprintData(reprintData: HashMap<String, Any>) {
        this.reprintData = reprintData
    }

    // New entries of the given type are placed before the existing ones
    fun addReprintData(newReprintData: HashMap<String, Any>) {
        // Only the first key and value are read, so the caller passes a single type per call.
        val type = newReprintData.keys.first()
        val newList = newReprintData.values.first() as ArrayList<ReprintModel>
        val finalList = ArrayList<ReprintModel>()

        // Throws if no list is stored under this type yet, since the cast does not accept null.
        val oldList = reprintData!![type] as ArrayList<ReprintModel>

        // New list first, then the old one: new [C] and old [A, B] give [C, A, B].
        finalList.addAll(newList)
        finalList.addAll(oldList)

        reprintData!![type] = finalList
    }

    fun findAllReprint(): HashMap<String, Any>? {
        return reprintData
    }

    fun updateReprintExtraData(extraData: ReprintExtraData, applicationContext: Context?) {
        this.isSalesOrderMenuEnabled = extraData.isSalesOrderMenuEnabled
        this.isReceiptsMenuEnabled = extraData.isReceiptsMenuEnabled
        this.isSalesReturnMenuEnabled = extraData.isSalesReturnMenuEnabled
        this.isEmailInvoiceMenuEnabled = extraData.isEmailInvoiceMenuEnabled
        this.isSalesMenuEnabled = extraData.isSalesMenuEnabled
        this.applicationContext = applicationContext
        this.isThisZoho = extraData.isZoho
        this.oneAuthtoken = extraData.oneAuthtoken
        this.isMobile = extraData.isMobile
        this.invoiceSequenceDigits = extraData.invoiceSequenceDigits
        this.orderSequenceDigits = extraData.orderSequenceDigits
    }

    fun findIsSalesOrderMenuEnabled(): Boolean {
        return this.isSalesOrderMenuEnabled
    }

    fun findIsReceiptsMenuEnabled(): Boolean {
        return this.isReceiptsMenuEnabled
    }

    fun findIsEmailInvoiceMenuEnabled(): Boolean {
        return this.isEmailInvoiceMenuEnabled
    }

    fun findApplicationContext(): Context? {
        return this.applicationContext
    }

    val isZoho: Boolean
        get() = this.isThisZoho

    fun getOneAuthToken(): String {
        return this.oneAuthtoken
    }

    fun invoiceOrOrderNoWithLeadingZero(invoiceOrOrderNo: Long, type: String): String {
        if (this.isZoho) {
            // Any type other than INVOICE_NO uses the order digit count.
            return if (type == ReprintController.INVOICE_NO) {
                // With invoiceSequenceDigits 5, the pattern is "%05d" and 42 becomes "00042";
                // numbers longer than the width are not cut.
                String.format("%0" + this.invoiceSequenceDigits + "d", invoiceOrOrderNo)
            } else {
                String.format("%0" + this.orderSequenceDigits + "d", invoiceOrOrderNo)
            }
        }
        // When isZoho is false, the number is returned with no padding.
        return invoiceOrOrderNo.toString()
    }
}
