/*
 * Validates the amount typed into the receipt fragment's amount field and, once it passes, starts
 * on-account receipt collection, first asking for confirmation through a dialog when the
 * pending-bill count shows bills outstanding.
 */
package com.rennero.sellquick.receiptlibrary.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.receiptlibrary.R

internal class AmountButtonListener(private val fragment: ReceiptFragment) {

    fun onClick(view: View) {
        // Empty input gets an alert toast; the later failed checks get error toasts.
        if (fragment.view!!.findViewById<EditText>(R.id.amount_text).text.toString() == "")
            fragment.toast.alertToast(fragment.fetchString(R.string.enter_amount_to_proceed_on_account))
        else if (fragment.view!!.findViewById<EditText>(R.id.amount_text).text.toString().toDoubleOrNull() == 0.0)
            fragment.toast.errorToast(fragment.fetchString(R.string.enter_valid_amount))
        else if (fragment.view!!.findViewById<EditText>(R.id.amount_text).text.toString() == ".")
            fragment.toast.errorToast(fragment.fetchString(R.string.enter_valid_amount))
        else if (!(fragment.view!!.findViewById<EditText>(R.id.amount_text).text.toString().matches("^\\d{0,12}(\\.\\d{0,2})?$".toRegex())))
            fragment.toast.errorToast(fragment.fetchString(R.string.enter_valid_amount))
        else {
            // ask for confirmation when the customer still has pending bills
            if (fragment.view!!.findViewById<TextView>(R.id.no_of_bills).text.toString().compareTo("0") > 0) {
                MaterialDialog.Builder(fragment.activity!!).title(fragment.fetchString(R.string.pending_bills_available)).content(fragment.fetchString(R.string.customer_has_pending_bills)).positiveText(fragment.fetchString(R.string.yes)).negativeText(fragment.fetchString(R.string.no)).onPositive { _, _ ->
                    fragment.onAccountReceiptCollection()
                }.show()
            } else
                fragment.onAccountReceiptCollection()
        }
    }
}
