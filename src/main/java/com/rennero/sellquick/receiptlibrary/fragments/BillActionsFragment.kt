package com.rennero.sellquick.receiptlibrary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.R
import org.jetbrains.anko.sdk25.coroutines.onClick

class BillActionsFragment : BaseDialogFragment() {

    private var amount = 0.0
    private var discountPercentage = 0.0
    private var discountAmount = 0.0
    private var excessAmount = 0.0
    private var shortageAmount = 0.0

    private var billNo = ""
    private var billMap = HashMap<String, Any>()

    private lateinit var configMap: HashMap<String, Any>
    private lateinit var toast: CustomToast
    private lateinit var receiptContext: ReceiptContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.bill_actions, container, false)
        toast = CustomToast(v.context)
        return v
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // This runs here rather than in onCreate because it reads fields through view, which is
        // only set once onCreateView has returned.
        initializeData()

        view!!.findViewById<TextView>(R.id.bill_header).text = "Bill No: $billNo"

        view.findViewById<Button>(R.id.apply_button).onClick {
            // The checks short-circuit in this order, so only the first failing check shows its
            // toast. The bill is updated and the dialog closed only when all three pass.
            if (discountValidationsPassed() && excessValidationsPassed() && shortageValidationsPassed()) {
                updateAdjustedAmount()
                // The receipt fragment instance must already be set when Apply is pressed.
                ReceiptFragment.receiptFragmentInstance!!.updateBillInBillsList(billDetailsMap())
                dismiss()
            }
        }

        view.findViewById<ImageButton>(R.id.cancel).onClick {
            dismiss()
        }
    }

    fun initializeData() {
        if (excessAmount > 0) {
            view!!.findViewById<EditText>(R.id.excess_amount).setText(excessAmount.toString())
        }
        if (shortageAmount > 0) {
            view!!.findViewById<EditText>(R.id.shortage_amount).setText(shortageAmount.toString())
        }
        // Only positive values are prefilled, and an empty field is later read back as 0.0.
        if (discountPercentage > 0) {
            view!!.findViewById<EditText>(R.id.discount_amount).setText(discountPercentage.toString())
        }
    }

    fun initialize() {
        receiptContext = ReceiptContext.getInstance(activity)
        configMap = receiptContext.configurationMap

        // Arguments must hold "billList" with amount, invoiceNumber, discountPercent, excess and
        // shortage. A missing numeric key turns into "null" and throws NumberFormatException.
        billMap = arguments!!.get("billList") as HashMap<String, Any>
        amount = billMap["amount"].toString().toDouble()
        billNo = billMap["invoiceNumber"].toString()
        discountPercentage = billMap["discountPercent"].toString().toDouble()
        excessAmount = billMap["excess"].toString().toDouble()
        shortageAmount = billMap["shortage"].toString().toDouble()
    }

    private fun updateAdjustedAmount() {
        // An empty field counts as 0.0. Any other non-numeric text throws NumberFormatException.
        discountAmount = calculateDiscountAmountFromPercentage(if (view!!.findViewById<EditText>(R.id.discount_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.discount_amount).text.toString().toDouble())
        excessAmount = if (view!!.findViewById<EditText>(R.id.excess_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.excess_amount).text.toString().toDouble()
        shortageAmount = if (view!!.findViewById<EditText>(R.id.shortage_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.shortage_amount).text.toString().toDouble()

        // Discount is computed from the amount before excess and shortage are applied. For
        // example, amount 200 with 10% discount, excess 5 and shortage 3 gives 200 - 20 + 5 - 3 =
        // 182.
        amount = amount - discountAmount + excessAmount - shortageAmount
    }

    private fun calculateDiscountAmountFromPercentage(discount: Double): Double {
        return (amount * discount) / 100
    }

    private fun billDetailsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map.put("amount", amount)
        // This is the discount amount, not the percentage that was read in as "discountPercent".
        map.put("discount", discountAmount)
        map.put("shortage", shortageAmount)
        map.put("excess", excessAmount)
        map.put("invoiceNumber", billNo)

        return map
    }

    private fun discountValidationsPassed(): Boolean {
        val configurationAmount = configMap["RCPT_DISC_LIMIT"]!!.toString().toDouble()
        val discountPercent = if (view!!.findViewById<EditText>(R.id.discount_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.discount_amount).text.toString().toDouble()

        // A configured limit of zero or less disables this check.
        if (configurationAmount > 0 && discountPercent > configurationAmount) {
            toast.errorToast("Cannot give discount more than $configurationAmount")
            return false
        }

        // The percentage is turned into an amount on the unadjusted bill amount, so 100% is the
        // highest percentage that passes here.
        if (calculateDiscountAmountFromPercentage(discountPercent) > amount) {
            toast.errorToast("Cannot give discount more than adjusted amount")
            return false
        }

        return true
    }

    private fun shortageValidationsPassed(): Boolean {
        val configurationAmount = configMap["RCPT_SHORT_LIMIT"]!!.toString().toDouble()
        val enteredShortageAmount = if (view!!.findViewById<EditText>(R.id.shortage_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.shortage_amount).text.toString().toDouble()

        if (configurationAmount > 0 && enteredShortageAmount > configurationAmount) {
            toast.errorToast("Cannot have shortage more than ${configMap["RCPT_SHORT_LIMIT"]}")
            return false
        }

        if (enteredShortageAmount > amount) {
            toast.errorToast("Cannot have shortage more than bill amount")
            return false
        }

        return true
    }

    private fun excessValidationsPassed(): Boolean {
        val configurationAmount = configMap["RCPT_EXCESS_LIMIT"]!!.toString().toDouble()
        val enteredExcessAmount = if (view!!.findViewById<EditText>(R.id.excess_amount).text.toString() == "") 0.0 else view!!.findViewById<EditText>(R.id.excess_amount).text.toString().toDouble()

        if (configurationAmount > 0 && enteredExcessAmount > configurationAmount) {
            toast.errorToast("Cannot have excess more than ${configMap["RCPT_EXCESS_LIMIT"]}")
            return false
        }

        if (enteredExcessAmount > amount) {
            toast.errorToast("Cannot have excess more than bill amount")
            return false
        }

        return true
    }
}
