/*
 * Builds the session screen from SessionContext's repositories. onAttach gets the shared
 * SessionContext and the host's SessionActionListener, and onCreateView wires the buttons. reload
 * redraws from the stored open session when the view is created and after each cash entry. Opening
 * and closing are handed to the host, while cash in and out are stored here as
 * SessionCashTransaction records tied to the open session's id. Their totals come from cashTotal,
 * which SessionDialog also uses to build the close request.
 */
package com.rennero.application.sessionlibrary

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rennero.library.BaseFragment
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction
import com.rennero.sellquick.fragments.FragmentBackPressListener
import java.math.BigDecimal

/**
 * The session screen: the open session's opening cash and cash in/out, entries of cash in and
 * out, and the actions to open, close and show the summary of the last session. In portrait it covers the
 * sales screen with the back arrow; back shows the sales screen again and leaves it.
 */
class SessionFragment : BaseFragment(), FragmentBackPressListener {

    /**
     * Implemented by the host activity. Every call goes through the nullable listener, so without
     * it open, close, the home-up arrow and menu hiding do nothing.
     */
    interface SessionActionListener {
        fun openSession()
        fun closeSession()
        fun onCashOut()
        fun setSessionHomeUpAsEnabled()
        fun hideMenu(menu: Menu)
    }

    companion object {
        const val CASH_IN = "CashIn"
        const val CASH_OUT = "CashOut"

        /**
         * Sum of the amounts of the given type ("CashIn" or "CashOut"), added in BigDecimal.
         */
        @JvmStatic
        fun cashTotal(transactions: List<SessionCashTransaction>, type: String): Double {
            var total = BigDecimal.ZERO
            transactions.filter { it.type.equals(type, ignoreCase = true) }.forEach {
                total = total.add(BigDecimal.valueOf(it.amount))
            }
            return total.toDouble()
        }
    }

    /**
     * Cleared in onDetach so a detached fragment keeps no reference to the activity.
     */
    private var listener: SessionActionListener? = null
    /**
     * Set in onAttach. reload and the cash buttons rely on attach having run first.
     */
    private lateinit var sessionContext: SessionContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActionListener) listener = context
        sessionContext = SessionContext.getInstance(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_session, container, false)
        view.findViewById<Button>(R.id.session_open).setOnClickListener { listener?.openSession() }
        view.findViewById<Button>(R.id.session_close).setOnClickListener { listener?.closeSession() }
        view.findViewById<Button>(R.id.session_cash_in).setOnClickListener { addCashTransaction(CASH_IN) }
        view.findViewById<Button>(R.id.session_cash_out).setOnClickListener { addCashTransaction(CASH_OUT) }
        view.findViewById<Button>(R.id.session_summary).setOnClickListener { showLastSessionSummary() }
        // A missing arguments bundle or a missing "isPortrait" key counts as not portrait.
        if (arguments?.getBoolean("isPortrait", false) == true) {
            initializePortraitViews(requireActivity().findViewById(R.id.main_activity_container_layout), view)
            listener?.setSessionHomeUpAsEnabled()
        }
        // Without this onPrepareOptionsMenu is not called, and the host never gets to hide its
        // menus.
        setHasOptionsMenu(true)
        return view
    }

    /** After popView has shown the sales screen, back goes on to leave the session screen. */
    override fun onBackPress() {
        requireActivity().onBackPressed()
    }

    /** The host hides the menus that don't belong on the session screen. */
    override fun onPrepareOptionsMenu(menu: Menu) {
        listener?.hideMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reload runs here because it returns early while the fragment has no view.
        reload()
    }

    /**
     * Redraws the screen from the stored session and its cash transactions.
     */
    fun reload() {
        // The host may call reload at any time. Before the view exists, or after it is destroyed,
        // reload does nothing.
        val view = view ?: return
        val session = sessionContext.sessionRepository().getOpenSession()
        // A stored session with id 0 or less counts as closed. Its cash layout is hidden and no
        // transactions are loaded for it.
        val isOpen = session != null && session.id > 0
        view.findViewById<TextView>(R.id.session_status).text = getString(if (isOpen) R.string.session_status_open else R.string.session_status_closed)
        view.findViewById<View>(R.id.session_open).visibility = if (isOpen) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.session_close).visibility = if (isOpen) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.session_cash_layout).visibility = if (isOpen) View.VISIBLE else View.GONE
        // isOpen already rules out a null session, so the !! cannot fail here.
        val transactions = if (isOpen) sessionContext.cashTransactionRepository().findAllForSession(session!!.id) else emptyList()
        // With no open session both totals are 0.0 because the list is empty. The opening cash
        // still comes from a stored session if getOpenSession returned one.
        view.findViewById<TextView>(R.id.session_opening_cash).text = GftCurrencyFormatter.format(session?.openingCash ?: 0.0)
        view.findViewById<TextView>(R.id.session_cash_in_total).text = GftCurrencyFormatter.format(cashTotal(transactions, CASH_IN))
        view.findViewById<TextView>(R.id.session_cash_out_total).text = GftCurrencyFormatter.format(cashTotal(transactions, CASH_OUT))
    }

    private fun addCashTransaction(type: String) {
        val view = view ?: return
        val session = sessionContext.sessionRepository().getOpenSession() ?: return
        val amountField = view.findViewById<EditText>(R.id.session_cash_amount)
        // Empty or non-numeric text is ignored, and so is zero or a negative amount. In those
        // cases the fields keep their text and nothing is saved.
        val amount = amountField.text.toString().toDoubleOrNull() ?: return
        if (amount <= 0) return
        val repository = sessionContext.cashTransactionRepository()
        val transaction = SessionCashTransaction()
        transaction.id = repository.getNextMinimumId()
        // The entry is tied to the local session id.
        // SessionDialog.replaceSessionIdForCashTransactions later moves entries from
        // getLocalSessionId to another id.
        transaction.sessionId = session.id
        transaction.type = type
        transaction.amount = amount
        transaction.remarks = view.findViewById<EditText>(R.id.session_cash_remarks).text.toString()
        transaction.transactionTime = GftDateTimeFormatter.getFormattedDate()
        repository.save(transaction)
        // The fields are cleared only after the save succeeds in returning.
        amountField.setText("")
        view.findViewById<EditText>(R.id.session_cash_remarks).setText("")
        // Only cash out notifies the host; cash in just redraws.
        if (type == CASH_OUT) listener?.onCashOut()
        reload()
    }

    private fun showLastSessionSummary() {
        // The first entry of findAllSorted is shown, so which session appears depends on the
        // repository's order. With no stored sessions the button does nothing.
        val session = sessionContext.sessionRepository().findAllSorted().firstOrNull() ?: return
        // Shown through childFragmentManager, so the dialog belongs to this fragment. Its context
        // is still the activity, which SessionDetail checks for PrintSessionListener.
        SessionDetail.newInstance(session.id).show(childFragmentManager, "sessionDetail")
    }
}
