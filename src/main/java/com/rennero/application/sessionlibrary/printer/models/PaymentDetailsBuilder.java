/*
 * Builds the printable payment lines for a session: one Sales entry per payment summary, carrying
 * its name and formatted amount. For payments whose type is COUPON or Sodexo/Accor, in any case,
 * the matching denominations become sub-lines. The entry's own value is then cleared, so the
 * amount shows only per denomination.
 */
package com.rennero.application.sessionlibrary.printer.models;

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Denomination;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsBuilder {

    public List<Sales> build(List<Payment_Summary> paymentSummaries, RealmList<Denomination> denominations) {
        List<Sales> paymentNames = new ArrayList<>();

        for (Payment_Summary payment : paymentSummaries) {
            Sales sales = new Sales();

            sales.setPaymentName(payment.getName());
            sales.setValue(GftCurrencyFormatter.format(payment.getAmount()));
            if (payment.getType().equalsIgnoreCase("COUPON") || payment.getType().equalsIgnoreCase("Sodexo/Accor")) {
                for (Denomination denomination : denominations) {
                    // A denomination belongs to the payment when its paymentId equals the
                    // payment's id; if none match, the entry keeps its formatted total.
                    if (denomination.getPaymentId() == payment.getId()) {
                        sales.setValue("");
                        SessionPrintDenomination printDenomination = new SessionPrintDenomination();
                        printDenomination.setPaymentName(denomination.getCouponName() + " - " + denomination.getValue() + " ( X" + denomination.getCount() + " )");
                        // The sub-line amount is count times face value; for example, 3 coupons of
                        // 50 give 150 before formatting.
                        printDenomination.setValue(GftCurrencyFormatter.format(denomination.getCount() * denomination.getValue()));
                        sales.getDenominations().add(printDenomination);
                    }
                }
            }
            paymentNames.add(sales);
        }
        return paymentNames;
    }
}
