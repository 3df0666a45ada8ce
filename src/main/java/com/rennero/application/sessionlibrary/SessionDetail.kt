/*
 * Shows one stored session as a dialog. newInstance puts the session id into the arguments, and
 * onCreateView looks the session up through SessionContext. It then fills in the time, one row per
 * payment summary with coupon denominations placed after their row, and the cash figures. The
 * print button builds a map with buildPrintData and hands it to the host activity, if that
 * activity implements PrintSessionListener. cashPayment and buildPrintData need only a Session, so
 * they can build print data without showing the dialog.
 */
package com.rennero.application.sessionlibrary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rennero.application.sessionlibrary.printer.models.CashSummary
import com.rennero.application.sessionlibrary.printer.models.PaymentDetailsBuilder
import com.rennero.application.sessionlibrary.printer.models.SessionHeader
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session

/**
 * The summary of one session: its times, the payments (coupon payments open into their
 * denominations), the cash count and its shortage or excess, and a print button.
 */
class SessionDetail : DialogFragment() {

    /**
     * Implemented by the host activity and picked up in onAttach. Without it the print button does
     * nothing.
     */
    interface PrintSessionListener {
        fun printSession(printData: Map<String, Any>)
    }

    companion object {
        private const val SESSION_ID = "sessionId"

        @JvmStatic
        fun newInstance(sessionId: Int): SessionDetail {
            val detail = SessionDetail()
            // The id is kept in the arguments bundle, which the fragment manager restores when the
            // fragment is recreated. A plain field would be lost.
            detail.arguments = Bundle().apply { putInt(SESSION_ID, sessionId) }
            return detail
        }

        /**
         * Cash taken in payment during the session: the summaries of type "Cash".
         */
        @JvmStatic
        fun cashPayment(session: Session): Double {
            // A summary with a null amount counts as 0, and the type match ignores case. Example:
            // summaries Cash 100.0, Card 50.0 and CASH with a null amount give 100.0.
            return session.paymentSummaries.filter { it.type.equals("Cash", ignoreCase = true) }.sumOf { it.amount ?: 0.0 }
        }

        /**
         * What SessionPrinter's template reads: sessionHeader, sales and cashSummary.
         */
        @JvmStatic
        fun buildPrintData(session: Session): Map<String, Any> {
            val printData = HashMap<String, Any>()
            printData["sessionHeader"] = SessionHeader(session)
            printData["sales"] = PaymentDetailsBuilder().build(session.paymentSummaries, session.denominations)
            // CashSummary gets the cash payment total from cashPayment as well as the session
            // itself.
            printData["cashSummary"] = CashSummary(session, cashPayment(session))
            return printData
        }
    }

    private var listener: PrintSessionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the context, that is the activity, is checked for the interface. A parent fragment
        // that implements it is not used.
        if (context is PrintSessionListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.session_detail, container, false)
        // Reads the id stored by newInstance. requireArguments throws if the dialog was created
        // without newInstance.
        val session = SessionContext.getInstance(requireContext()).sessionRepository().findById(requireArguments().getInt(SESSION_ID))
        // A session that is not found closes the dialog without failing if state was already
        // saved. A view is still returned because onCreateView must return one.
        if (session == null) {
            dismissAllowingStateLoss()
            return view
        }
        // A missing time shows as blank on its side of the dash. A session with neither time shows
        // " - ".
        view.findViewById<TextView>(R.id.session_detail_time).text = "${session.startTime ?: ""} - ${session.endTime ?: ""}"
        val payments = view.findViewById<LinearLayout>(R.id.session_detail_payments)
        val summaryHelper = SummaryHelper()
        // Rows follow the order of paymentSummaries. A coupon's denomination rows land directly
        // under its own row because buildDenominations appends to the same container right after
        // addView.
        session.paymentSummaries.forEach { payment ->
            val row = inflater.inflate(R.layout.session_summary_item, payments, false)
            row.findViewById<TextView>(R.id.payment_name).text = payment.name
            row.findViewById<TextView>(R.id.payment_sales).text = GftCurrencyFormatter.format(payment.amount ?: 0.0)
            payments.addView(row)
            if (payment.type.equals("Coupon", ignoreCase = true)) summaryHelper.buildDenominations(inflater, payments, session, payment.id)
        }
        // A null cash figure shows as a formatted zero.
        view.findViewById<TextView>(R.id.session_detail_expected_cash).text = GftCurrencyFormatter.format(session.expectedCash ?: 0.0)
        view.findViewById<TextView>(R.id.session_detail_actual_cash).text = GftCurrencyFormatter.format(session.actualCash ?: 0.0)
        view.findViewById<TextView>(R.id.session_detail_shortage).text = GftCurrencyFormatter.format(session.shortage ?: 0.0)
        // The print data is rebuilt on each click from the session loaded when the view was
        // created.
        view.findViewById<Button>(R.id.session_detail_print).setOnClickListener { listener?.printSession(buildPrintData(session)) }
        return view
    }
}
