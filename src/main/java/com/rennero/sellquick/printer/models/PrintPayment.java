/*
 * Printable view of one payment, with public fields filled by one of two constructors. The
 * Sale_Payment constructor sets only the name and a formatted amount. The other constructor takes
 * an amount string that is already formatted, plus the transaction fields. Neither constructor
 * sets referenceDate, so it stays null.
 */
package com.rennero.sellquick.printer.models;

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment;
import com.rennero.sellquick.utils.GeneralUtilsKt;

import java.util.Date;

public class PrintPayment {
    public String referenceId;
    public String name;
    public String amount;
    public Date referenceDate;
    public String txnId;
    public double totalAmountGiven;
    public double balanceGiven;

    public PrintPayment(Sale_Payment payment) {
        this.name = payment.getType();
        setAmount(payment.getAmount());
    }

    /**
     * The Double arguments are unboxed into double fields, so a null balanceGiven or
     * totalAmountGiven throws NullPointerException.
     */
    public PrintPayment(String name, String amount, String txnId, String referenceId, Double balanceGiven, Double totalAmountGiven) {
        this.referenceId = referenceId;
        this.txnId = txnId;
        this.totalAmountGiven = totalAmountGiven;
        this.balanceGiven = balanceGiven;
        this.name = name;
        this.amount = amount;
    }

    /**
     * Formats the amount with the currency formatter, then passes that text through
     * fetchLocalNumber and stores the result as a string.
     */
    private void setAmount(double amount) {
        String formattedAmount = GftCurrencyFormatter.getFormattedAmount(amount);
        this.amount = GeneralUtilsKt.fetchLocalNumber(formattedAmount);
    }
}
