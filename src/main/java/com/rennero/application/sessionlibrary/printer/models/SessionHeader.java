/*
 * Collects the heading fields of a printed session report from a Session: register, user, open and
 * close times, the time of printing and total sales.
 */
package com.rennero.application.sessionlibrary.printer.models;

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session;

public class SessionHeader {
    private String registerName;
    private String userEmail;
    private String openTime;
    private String closeTime;
    private String printTime;
    private String totalSales;

    public SessionHeader(Session session) {
        this.registerName = session.getRegisterName();
        this.userEmail = session.getUserName();
        this.openTime = session.getStartTime();
        this.closeTime = session.getEndTime();
        // Print time is taken when the header is built, not when the session closed.
        this.printTime = GftDateTimeFormatter.getFormattedDate();
        double salesSum = 0;
        // Total sales is the sum of every payment summary's amount; with no summaries it is 0
        // before formatting.
        for (Payment_Summary paymentSummary : session.getPaymentSummaries()) {
            salesSum += paymentSummary.getAmount();
        }
        this.totalSales = String.valueOf(GftCurrencyFormatter.format(salesSum));
    }
}
