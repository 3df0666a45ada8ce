/*
 * Holds one denomination sub-line, a label and a formatted amount, that PaymentDetailsBuilder
 * attaches to a payment entry.
 */
package com.rennero.application.sessionlibrary.printer.models;

class SessionPrintDenomination {
    private String paymentName;
    private String value;

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
