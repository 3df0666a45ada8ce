package com.rennero.application.sessionlibrary.printer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment line of the session print: the payment's name, its formatted total (blank when it
 * is shown through denomination lines) and those lines.
 */
public class Sales {
    private String paymentName;
    private String value;
    private List<SessionPrintDenomination> denominations = new ArrayList<>();

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SessionPrintDenomination> getDenominations() {
        return denominations;
    }
}
