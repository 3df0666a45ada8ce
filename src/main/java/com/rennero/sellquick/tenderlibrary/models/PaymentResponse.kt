/*
 * Reads a payment result out of an Android Bundle under fixed keys when it is constructed, then
 * derives status strings from it. Missing keys leave some string fields empty and others null, and
 * the request type falls back to zero. The init block maps the STATUS flag and the transaction
 * type onto responseStatus and status. success() and isDeviceConnectedResponse() answer from the
 * stored flag and request type, without reading the Bundle again.
 */
package com.rennero.sellquick.tenderlibrary.models

import android.os.Bundle

class PaymentResponse(bundle: Bundle) {

    private val isPaymentSuccess: Boolean = bundle.getBoolean("STATUS")
    val tranType: String = bundle.getString("TRANSACTION_TYPE", DEFAULT_VALUE)

    var responseStatus: String? = null
    var status: String? = null

    val cardHolderName: String = bundle.getString("CARD_HOLDER_NAME", DEFAULT_VALUE)
    val cardNumber: String = bundle.getString("CARD_NUMBER", DEFAULT_VALUE)
    val responseCode: String? = bundle.getString("RESPONSE_CODE")
    val responseMessage: String? = bundle.getString("RESPONSE_MESSAGE")
    val referenceNumber: String = bundle.getString("REFERENCE_NUMBER", DEFAULT_VALUE)
    val transactionId: String = bundle.getString("TRANSACTION_ID", DEFAULT_VALUE)
    val approvalCode: String? = bundle.getString("APPR_CODE")
    val originalPayload: String? = bundle.getString("ORIGINAL_PAYLOAD")
    private val requestType: Int = bundle.getInt("REQUEST_TYPE", 0)

    init {

        if(isPaymentSuccess){
            responseStatus = "Success"
            // A successful transaction whose type is neither SALE nor VOID, compared ignoring
            // case, leaves status null.
            if(tranType.equals("SALE",true))
                status = PENDING
            else if(tranType.equals("VOID",true))
                status = COMPLETED
        } else {
            responseStatus = "Failure"
            status = COMPLETED
        }
    }

    fun success(): Boolean {
        return isPaymentSuccess
    }

    fun isDeviceConnectedResponse(): Boolean {
        return requestType == 1006
    }

    companion object {
        const val PENDING = "Pending"
        const val COMPLETED = "Completed"
        const val DEFAULT_VALUE = ""
    }
}
