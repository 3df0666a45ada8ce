package com.rennero.application.sessionlibrary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.rennero.application.sessionlibrary.mapper.TransactionMapper
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session

/**
 * Asks for the opening cash ("openingCash") or the counted cash at close ("actualCash"), hands the
 * request to the listener, and stores the session the server sends back through updateSession.
 */
class SessionDialog : DialogFragment() {

    interface SessionListener {
        fun onOpen(sessionMap: Map<String, Any>)
        fun onClose(sessionMap: Map<String, String>)
        fun notifyTransactionComplete(session: Session?)
        fun onDialogDismiss()
    }

    companion object {
        const val OPENING_CASH = "openingCash"
        const val ACTUAL_CASH = "actualCash"
        /**
         * Passed to buildSessionCloseMapFor to close the session open on this device.
         */
        const val CURRENT_OPEN_SESSION = -1

        @JvmStatic
        fun newInstance(transactionType: String, sessionInfo: HashMap<String, Any>?, context: Context): SessionDialog {
            val dialog = SessionDialog()
            dialog.transactionType = transactionType
            dialog.sessionInfo = sessionInfo ?: HashMap()
            dialog.sessionContext = SessionContext.getInstance(context)
            if (context is SessionListener) dialog.listener = context
            return dialog
        }
    }

    private var transactionType = OPENING_CASH
    private var sessionInfo: HashMap<String, Any> = HashMap()
    private lateinit var sessionContext: SessionContext
    private var listener: SessionListener? = null
    private var amount = 0.0

    fun setTransactiontype(transactionType: String) {
        this.transactionType = transactionType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.session_dialog, container, false)
        val title = if (transactionType == ACTUAL_CASH) R.string.session_close_title else R.string.session_open_title
        view.findViewById<TextView>(R.id.session_dialog_title).text = getString(title)
        view.findViewById<Button>(R.id.session_dialog_cancel).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.session_dialog_ok).setOnClickListener {
            amount = view.findViewById<EditText>(R.id.session_dialog_amount).text.toString().toDoubleOrNull() ?: 0.0
            if (transactionType == ACTUAL_CASH) {
                listener?.onClose(buildSessionCloseMapFor(CURRENT_OPEN_SESSION))
            } else {
                listener?.onOpen(buildSessionOpenMap())
            }
        }
        return view
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss()
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    /**
     * "session" holds the JSON the server takes ({"session":{...}}); isDemo and isAutoMode come
     * from the session info the dialog was made with.
     */
    fun buildSessionOpenMap(): MutableMap<String, Any> {
        val session = HashMap<String, Any?>()
        session["userName"] = sessionInfo["userName"]
        session["registerName"] = sessionInfo["registerName"]
        session["openingCash"] = amount
        session["startTime"] = GftDateTimeFormatter.getFormattedDate()
        session["status"] = "Open"
        session["isAutoMode"] = sessionInfo["isAutoMode"] ?: false
        val map = HashMap<String, Any>()
        map["session"] = Gson().toJson(mapOf("session" to session))
        map["isDemo"] = sessionInfo["isDemo"] ?: false
        return map
    }

    /**
     * The close request: "id" of the session, "session" with the counted cash, and the session's
     * cash transactions as "sessionCashTransactions".
     */
    fun buildSessionCloseMapFor(sessionId: Int): HashMap<String, String> {
        val id = if (sessionId == CURRENT_OPEN_SESSION) getLocalSessionId() else sessionId
        val transactions = sessionContext.cashTransactionRepository().findAllForSession(id)
        val session = HashMap<String, Any?>()
        session["id"] = id
        session["actualCash"] = amount
        session["cashIn"] = SessionFragment.cashTotal(transactions, SessionFragment.CASH_IN)
        session["cashOut"] = SessionFragment.cashTotal(transactions, SessionFragment.CASH_OUT)
        session["endTime"] = GftDateTimeFormatter.getFormattedDate()
        session["status"] = "Closed"
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        map["session"] = Gson().toJson(mapOf("session" to session))
        map["sessionCashTransactions"] = TransactionMapper().map(transactions)
        return map
    }

    fun replaceSessionIdForCashTransactions(sessionId: Int) {
        sessionContext.cashTransactionRepository().replaceSessionIdOfCashTransactions(getLocalSessionId(), sessionId)
    }

    /**
     * The id of the session open on this device, or 0 when none is open.
     */
    fun getLocalSessionId(): Int {
        return sessionContext.sessionRepository().getOpenSession()?.id ?: 0
    }

    /**
     * Stores the "session" of the server's answer and tells the listener. A null session (a failed
     * close) only closes the dialog.
     */
    fun updateSession(sessionJson: Map<String, Any?>?) {
        val sessionMap = sessionJson?.get("session") as? Map<*, *>
        var session: Session? = null
        if (sessionMap != null && sessionMap.isNotEmpty()) {
            session = sessionContext.sessionRepository().saveFromJson(Gson().toJson(sessionMap))
        }
        listener?.notifyTransactionComplete(session)
        if (isAdded) dismissAllowingStateLoss()
    }
}
