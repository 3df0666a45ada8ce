/*
 * Turns a Session and its cash payment total into currency-formatted strings for a printed cash
 * summary, computing every value once in the constructor.
 */
package com.rennero.application.sessionlibrary.printer.models;

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session;

public class CashSummary {
    private String openingCash;
    private String cashSales;
    private String cashOut;
    private String expectedCash;
    private String actualCash;
    private String balanceType;
    private String balanceCash;

    public CashSummary(Session session, Double cashPayment) {
        openingCash = GftCurrencyFormatter.format(session.getOpeningCash().doubleValue());
        cashSales = String.valueOf(GftCurrencyFormatter.format(cashPayment.doubleValue()));
        cashOut = GftCurrencyFormatter.format(session.getCashOut().doubleValue());
        expectedCash = GftCurrencyFormatter.format(session.getExpectedCash().doubleValue());
        actualCash = GftCurrencyFormatter.format(session.getActualCash().doubleValue());
        // A shortage of exactly zero is labelled "Excess". balanceCash is formatted from the
        // signed value, so a shortage of -120 goes to the formatter as -120 under the "Shortage"
        // label.
        if(session.getShortage() < 0){
            balanceType = "Shortage";
        } else {
            balanceType = "Excess";
        }
        balanceCash = GftCurrencyFormatter.format(session.getShortage().doubleValue());
    }
}
