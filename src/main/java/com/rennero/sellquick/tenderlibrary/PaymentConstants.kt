/*
 * Holds the fixed strings and numbers the tender code shares: payment mode names, bundle and extra
 * keys, and input patterns at the top level, grouped under Configuration codes, integer request
 * codes and response field names and values. Each set sits in an interface companion as const
 * vals, so callers read them as PaymentConstants.CASH or PaymentConstants.RequestKeys.BARCODE
 * without an instance. Values are used as exact literals, so mixed casing such as "amount" beside
 * "CASH" must stay as written.
 */
package com.rennero.sellquick.tenderlibrary

interface PaymentConstants {
    companion object {
        const val AMOUNT = "amount"
        const val CASH = "CASH"

        const val WALLET = "WALLET"
        const val DIGITAL_PAYMENT = "DIGITAL PAYMENT"
        const val COUPON = "COUPON"
        const val LOYALTY = "REDEEM LOYALTY"
        const val CREDIT_CARD = "CREDIT CARD"
        const val COUPON_SODEXO = "Sodexo/Accor"
        const val DUE_BILL = "DUE BILL"
        const val CHEQUE = "CHEQUE"
        const val EMPTY_STRING = ""
        /**
         * Anchored on both ends: up to 10 integer digits, then optionally a dot and up to 4
         * decimals; "1234.5678" and "12." match, an 11-digit number does not, and an empty input
         * also matches.
         */
        const val SERVICE_CHARGE_PATTERN = "^\\d{0,10}(\\.\\d{0,4})?$"
        const val ADDITIONAL_PARAMETERS = "additionalParameters"
        const val RETURN_REDEEMPTION_NOTE = "RETURN REDEEMPTION NOTE"
        const val THIRD_PARTY_FINANCE = "THIRD PARTY FINANCE"
        const val HIDE_OPTIONAL_CREDIT_CARD_FIELDS = "hideOptionalCreditCardFields"
        const val HIDE_PAYMENT_MODES = "hidePaymentModes"
        const val BOTH_CASH_AND_WALLET = "Both"

        const val CONNECTION_TYPE = "CONNECTION_TYPE"
        const val DEVICE = "DEVICE"
        const val BASE_PRODUCT_POS = "posName"

        const val ENABLE_JIO_WALLET = "enable_wallet"
        const val ENABLE_JIO_DEVICE = "enable_device"
        const val NOTIFICATION_DESTINATION = "destination"
        /**
         * Allows 0 to 20 characters drawn only from letters, digits, whitespace and , & = ( ) : ;
         * . so "CHQ 123/4" fails on the slash while an empty input matches.
         */
        const val CHEQUE_NUMBER_PATTERN = "^[a-zA-Z\\d\\s,&=():;.]{0,20}$"
        const val SCAN_DATA = "scanData"
    }

    /**
     * Codes are short keys, several unrelated in length to their constant names, and CALSCH is
     * named by its own value.
     */
    interface Configuration {
        companion object {
            const val ENABLE_GOOGLE_VOICE_SUPPORT = "enable_google_voice_support"
            const val ALLOW_CREDIT_NOTE_FOR_RRN = "ALW_CN"
            const val ALLOW_OFFLINE_BILLING = "ALOFLB"
            const val ALLOW_POST_DATED_CHEQUE = "ALLOW_POST_CHK"
            const val SHOW_ONLY_NON_CUSTOMER_RRN_BILLS_WHEN_NO_CUSTOMER = "RRN_ADDCON"
            const val RRN_ONLY_WHEN_CUSTOMER_IS_SELECTED = "RRN_CUSMA"
            const val NIF_MUST_FOR_CREDIT_OR_CARD_TENDERS_HAVING_AMOUNT_MORE_THAN = "NIFCRCC"
            const val MANDATORY_PAN_AND_AADHAR_WHEN_BILL_AMOUNT_GREATER_THAN = "MANDPANAD"
            const val SHOW_CUSTOMER_BALANCE_OF_RRN_AMOUNT = "RRN_SHBAL"
            const val CALSCH = "CALSCH"
            const val NONE = "NONE"
        }
    }

    /**
     * Each value is distinct, running 1001 to 1007, so the codes can be told apart when they are
     * compared.
     */
    interface RequestKeys {
        companion object {
            const val MERCHANT_PROFILE = 1001
            const val CREDIT_CARD = 1002
            const val SEND_NOTIFICATION = 1003
            const val BARCODE = 1004
            const val MAP_DEVICE = 1005
            const val ATTACH_DEVICE = 1006
            const val REFUND_AMOUNT = 1007
        }
    }

    /**
     * Mixes field names with the values stored under them, such as SALE, VOID, Success and
     * Failure, and keeps both upper-case and camel-case spellings.
     */
    interface ResponseKeys {
        companion object {
            const val REQUEST_TYPE = "REQUEST_TYPE"
            const val ORIGINATED_TRANSACTION_ID = "originatedTransactionId"
            const val SALE = "SALE"
            const val VOID = "VOID"
            const val TRANSACTION_TYPE = "TRANSACTION_TYPE"
            const val PAYMENT_TYPE = "paymentType"
            const val AUTH_TOKEN = "authToken"
            const val BILL_NUMBER = "billNumber"
            const val BILL_AMOUNT = "billAmount"
            const val OUTLET_ID = "outletId"
            const val TILL_ID = "tillId"
            const val USER_ID = "userId"
            const val CUSTOMER_NAME = "customerName"
            const val CUSTOMER_MOBILE_NUMBER = "customerMobileNumber"
            const val CARD_HOLDER_NAME = "CARD_HOLDER_NAME"
            const val CARD_NUMBER = "CARD_NUMBER"
            const val EXPIRY_IN = "expiryIn"
            const val SKEW_CODE = "skewCode"
            const val OPERATOR_NAME = "operatorName"
            const val REQUEST_FROM = "requestedFrom"
            const val STATUS = "STATUS"
            const val SUCCESS = "Success"
            const val APPR_CODE = "APPR_CODE"
            const val FAILURE = "Failure"
            const val RESPONSE_MESSAGE = "RESPONSE_MESSAGE"
            const val RESPONSE_CODE = "RESPONSE_CODE"
            const val REFERENCE_NUMBER = "REFERENCE_NUMBER"
            const val TRANSACTION_ID = "TRANSACTION_ID"
            const val ORIGINAL_PAYLOAD = "ORIGINAL_PAYLOAD"
        }
    }
}
