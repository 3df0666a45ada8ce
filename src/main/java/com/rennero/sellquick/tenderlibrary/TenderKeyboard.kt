/*
 * Drives an on-screen numeric keypad and a row of quick-amount buttons that write into the
 * editable text of a CurrencyEditText. Every key and express button goes through one active check:
 * the keyboard starts inactive, enableTenderKeyboard turns it on, and disableTenderKeyboard turns
 * it off and stores a message that is toasted on each later press. initializeExpressTender works
 * out suggested cash amounts from the sale total and adds one inflated button per amount. Pressing
 * one of these buttons replaces the field's text and reports the amount to the activity through
 * TenderComplete.
 */
package com.rennero.sellquick.tenderlibrary

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CustomToast

import java.util.TreeSet
import kotlin.math.ceil

class TenderKeyboard(private val editText: CurrencyEditText, private val keyboardLayout: LinearLayout) {

    /**
     * Key presses edit this Editable in place, so the text changes through the CurrencyEditText's
     * own editable text.
     */
    private val editable: Editable = editText.editableText
    private val toast = CustomToast(keyboardLayout.context)

    /**
     * Holds the message toasted when a key is pressed while inactive, as set by
     * disableTenderKeyboard; it stays null until that call.
     */
    var errorMessage: String? = null
        private set
    var isKeyboardActive = false
        private set
    private var expressTenderSet: TreeSet<Int>? = null
    private var tenderController: TenderController? = null
    private var tenderInterface: TenderComplete? = null

    /**
     * Listeners are wired here, so keyboardLayout must already contain every key id looked up
     * below, or findViewById returns null and the assignment throws.
     */
    init {
        setClickListenerForKeys()
        initializeBaseInterface()
    }

    private fun initializeBaseInterface() {
        tenderController = TenderController.getInstance()
        val activityContext = tenderController?.activityContext
        // tenderInterface is set only when the controller's activity context implements
        // TenderComplete; otherwise it stays null.
        if (activityContext is TenderComplete) {
            tenderInterface = activityContext
        }
    }
    fun disableTenderKeyboard(errorMessage: String?) {
        isKeyboardActive = false
        this.errorMessage = errorMessage
    }

    private fun setClickListenerForKeys() {
        val value1: View = keyboardLayout.findViewById(R.id.value1)
        value1.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("1")
            }
        }
        val value2: View = keyboardLayout.findViewById(R.id.value2)
        value2.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("2")
            }
        }
        val value3: View = keyboardLayout.findViewById(R.id.value3)
        value3.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("3")
            }
        }
        val value4: View = keyboardLayout.findViewById(R.id.value4)
        value4.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("4")
            }
        }
        val value5: View = keyboardLayout.findViewById(R.id.value5)
        value5.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("5")
            }
        }
        val value6: View = keyboardLayout.findViewById(R.id.value6)
        value6.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("6")
            }
        }
        val value7: View = keyboardLayout.findViewById(R.id.value7)
        value7.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("7")
            }
        }
        val value8: View = keyboardLayout.findViewById(R.id.value8)
        value8.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("8")
            }
        }
        val value9: View = keyboardLayout.findViewById(R.id.value9)
        value9.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("9")
            }
        }
        val value0: View = keyboardLayout.findViewById(R.id.value0)
        value0.setOnClickListener {
            if (checkIfKeyboardActive()) {
                editable.append("0")
            }
        }
        val value00: View = keyboardLayout.findViewById(R.id.value00)
        value00.setOnClickListener {
            // Blocks "00" on an empty field or a lone "0", so a double zero can't become a leading
            // zero.
            if (checkIfKeyboardActive() && editable.toString().isNotEmpty() && editable.toString() != "0") {
                editable.append("00")
            }
        }
        val valueBack: View = keyboardLayout.findViewById(R.id.value_back)
        valueBack.setOnClickListener {
            if (checkIfKeyboardActive()) {
                val currentLength = editable.length
                if (currentLength != 0) {
                    // Removes only the last character and does nothing on an empty field.
                    editable.delete(currentLength - 1, currentLength)
                }
            }
        }
    }

    private fun checkIfKeyboardActive(): Boolean {
        // Each press while inactive shows the toast, and the caller then skips its edit because
        // this returns false.
        if (!isKeyboardActive) {
            toast.alertToast(errorMessage)
        }
        return isKeyboardActive
    }

    fun initializeExpressTender(totalAmount: Double, expressTenderLinearLayout: LinearLayout) {
        expressTenderSet =  getTenderAmounts(totalAmount)
        if (expressTenderSet != null) {
            buildTenderButtons(expressTenderSet!!, expressTenderLinearLayout)
        }
    }

    private fun buildTenderButtons(
        tenderTreeSet: TreeSet<Int>,
        expressTenderLinearLayout: LinearLayout
    ) {

        for (value in tenderTreeSet) {

            val expressTenderButton = getMaterialButton(R.layout.express_tender_button, R.id.express_tender_btn)
            // The cast works because the button's params come from its LinearLayout template, and
            // LinearLayout params are margin params.
            val params = expressTenderButton.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(2, 5, 2, 5)
            expressTenderButton.setBackgroundColor(keyboardLayout.context.resources.getColor(R.color.tender_white))
            expressTenderButton.text = value.toString()
            expressTenderButton.setOnClickListener(getClickListener(expressTenderButton))
            expressTenderLinearLayout.addView(expressTenderButton)
        }
    }

    // Suggests amounts by rounding the total up to each note denomination; keeps at most six
    private fun getTenderAmounts(totalValue: Double): TreeSet<Int> {
        // Example: 12.00 gives ceiling 12 and the candidates 15, 20, 50, 100, 500, 2000 and 12.
        // The exact 12 is dropped, which leaves six amounts. A total of 0.0 ends with an empty
        // set.
        val tenderAmounts = TreeSet<Int>()
        val totalValueInt = ceil(totalValue).toInt()
        val notes = intArrayOf(1, 2, 5, 10, 20, 50, 100, 500, 2000)
        tenderAmounts.add(totalValueInt)
        for (i in notes.indices) {
            val mod = totalValueInt % notes[i]
            if (mod != 0) {
                // Rounds the total up to the next multiple of this note. When the total is already
                // a multiple, nothing is added.
                tenderAmounts.add((totalValueInt + notes[i]) - mod)
            }
            // When a note is not a multiple of the one before it (5 after 2, 50 after 20), the
            // total is also rounded up by the smaller note. For 12, the note 50 gives mod 12, so
            // 12 + 20 − 12 = 20 is added.
            if (i != 0 && (mod % notes[i - 1] != 0) && notes[i] % notes[i - 1] != 0) {
                val addValue = (totalValueInt + notes[i - 1]) - (mod % notes[i - 1])
                if (addValue > totalValueInt) {
                    tenderAmounts.add(addValue)
                }
            }
        }
        // A whole-number total has no need to offer itself, so only larger amounts remain; a
        // fractional total keeps its ceiling as the first suggestion.
        if (totalValue == totalValueInt.toDouble()) {
            tenderAmounts.remove(totalValueInt)
        }
        // TreeSet iterates in ascending order, so trimming from last() drops the largest amounts
        // first.
        while (tenderAmounts.size > 6) {
            tenderAmounts.remove(tenderAmounts!!.last())
        }

        return tenderAmounts
    }

    private fun getMaterialButton(layoutId: Int, componentId: Int): Button {
        val inflater = LayoutInflater.from(keyboardLayout.context)
        val dummy = inflater.inflate(layoutId, null) as LinearLayout
        val button = dummy.findViewById<Button>(componentId)
        // The button is detached from its template parent because a view can have only one parent;
        // addView would otherwise throw.
        dummy.removeView(button)
        return button
    }

    private fun getClickListener(tenderAmount: TextView): View.OnClickListener {
        return View.OnClickListener {
            if (checkIfKeyboardActive()) {
                editable.clear()
                editable.append(GftCurrencyFormatter.format(tenderAmount.text.toString()))
                // tenderInterface must be non-null here, so the activity context has to implement
                // TenderComplete or this press throws.
                tenderInterface!!.logExpressTenderKeyboardEvent(tenderAmount.text.toString())
            }
        }
    }

    fun setAmountText(textToBeSet: String) {
        editable.clear()
        editable.append(textToBeSet)
    }

    fun enableTenderKeyboard() {
        isKeyboardActive = true
    }

    /**
     * initializeExpressTender must run first, because expressTenderSet stays null until then and
     * the !! would throw.
     */
    fun hasExpressTenderValues(): Boolean {
        return expressTenderSet!!.size != 0
    }
}
