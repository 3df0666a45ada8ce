/*
 * Shows a dialog-style screen where the user enters a bill discount as a percentage or an amount,
 * and returns it to the caller. The allowed ceiling comes from intent extras, picked by the
 * "VALMAXDISC" config mode, and the percentage/amount switch decides which ceiling applies. Each
 * flip of the switch refreshes the displayed maximum and the input filters. onCreate must run
 * initializeFields before initializeUi, because the ceiling getters read the mode and the config
 * factory. Done puts the value and mode into a RESULT_OK intent, while cancel finishes without
 * setting a result.
 */
package com.rennero.sellquick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.rennero.library.BaseActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.utils.DecimalDigitsInputFilter
import com.rennero.sellquick.utils.InputFilterMinMax
import com.rennero.sellquick.utils.ViewUtils
import com.hanks.htextview.scale.ScaleTextView
import com.polyak.iconswitch.IconSwitch

class BillDiscount : BaseActivity() {

    private lateinit var maxDiscountValidationMode: String
    private lateinit var appContext: AppContext
    private lateinit var configurationFactory: ConfigurationFactory
    private lateinit var toast: CustomToast

    /**
     * Recomputed on every read from the switch's current side, so it follows toggles with no
     * cached state.
     */
    private val maximumDiscount: Double
        get() = if (findViewById<IconSwitch>(R.id.icon_switch).selectedMode == "Percentage")
            maximumDiscountPercentage
        else
            maximumDiscountAmount

    /**
     * Amount ceiling per validation mode. With billAmount 500 and MAXBD 10 in the global mode, it
     * is 500 * 10 / 100 = 50. Unknown modes fall back to the whole bill amount, and any missing
     * extra reads as 0.0.
     */
    private val maximumDiscountAmount: Double
        get() =
            when {
                maxDiscountValidationMode == "Item/Bill Disc%(Global Config)" ->
                    intent.getDoubleExtra("billAmount", 0.0) * intent.getDoubleExtra("MAXBD", 0.0) / 100
                maxDiscountValidationMode == "Bill DiscAmount" ->
                    intent.getDoubleExtra("MX_BDISA", 0.0)
                maxDiscountValidationMode == "Bill Disc% (User/Role Config)" ->
                    intent.getDoubleExtra("billAmount", 0.0) * intent.getDoubleExtra("MBDPUSR", 0.0) / 100
                maxDiscountValidationMode == "Not Required" ->
                    intent.getDoubleExtra("MaxBillDiscountAmount", 0.0)
                else -> intent.getDoubleExtra("billAmount", 0.0)
            }

    /**
     * Percentage ceiling per mode. In "Bill DiscAmount" mode it turns MX_BDISA into a percent of
     * the bill, capped at 100: 75 of 300 gives 25.0, and 400 of 300 gives 100.0. Unknown modes
     * allow 100.
     */
    private val maximumDiscountPercentage: Double
        get() = when {
            maxDiscountValidationMode == "Item/Bill Disc%(Global Config)" -> intent.getDoubleExtra("MAXBD", 0.0)
            maxDiscountValidationMode == "Bill Disc% (User/Role Config)" -> intent.getDoubleExtra("MBDPUSR", 0.0)
            maxDiscountValidationMode == "Not Required" -> intent.getDoubleExtra("MAXBD", 0.0)
            maxDiscountValidationMode == "Bill DiscAmount"
            -> Math.min(intent.getDoubleExtra("MX_BDISA", 0.0) / intent.getDoubleExtra("billAmount", 0.0) * 100, 100.0)
            else -> 100.0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with the dialog theme.
        setTheme(AppSettings.dialogNoTitleTheme)
        // Together with WATCH_OUTSIDE_TOUCH, touches outside the window pass to what lies behind,
        // and this window is told about them.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Pan instead of resize, so the keyboard does not shrink the fixed-size window set in
        // setScreenSize.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setContentView(R.layout.activity_bill_discount)

        // The order matters: initializeUi reads maxDiscountValidationMode and configurationFactory
        // through the ceiling getters, so they must be set first.
        initializeFields()
        initializeUi()
        setScreenSize()
    }

    private fun initializeFields() {
        appContext = AppContext.instance(this)
        configurationFactory = appContext.configurationFactory()
        toast = CustomToast(this)
        maxDiscountValidationMode = configurationFactory.configForKey("VALMAXDISC").lovValue()
    }

    private fun initializeUi() {
        refreshMaxDiscountValue()
        // The listener stores the side in the static lastSelectedMode and empties the field, so a
        // number typed in one unit is not kept in the other. It then rebuilds the ceiling, the
        // filters and the hint.
        findViewById<IconSwitch>(R.id.icon_switch)
                .setCheckedChangeListener { checked ->
                    lastSelectedMode = checked!!
                    findViewById<EditText>(R.id.billDiscountField).setText("")
                    if (findViewById<IconSwitch>(R.id.icon_switch).selectedMode == "Percentage") {
                        refreshMaxDiscountValue()
                        findViewById<EditText>(R.id.billDiscountField).hint = "Percentage"
                    } else {
                        refreshMaxDiscountValue()
                        findViewById<EditText>(R.id.billDiscountField).hint = "Amount"
                    }
                }
        // A discount already applied in the cart is used to prefill the field when it is non-zero.
        val discountPercentageFromCart = intent.getDoubleExtra("discountValue", 0.0)
        initializeDiscountMode(discountPercentageFromCart)
        val layout = findViewById<LinearLayout>(R.id.bill_discount_layout)
        layout.setVisibility(View.VISIBLE)
        clearBillDiscountField()
        // Focus is requested 100 ms later rather than at once, after the dialog has been laid out.
        findViewById<EditText>(R.id.billDiscountField).postDelayed({
                findViewById<EditText>(R.id.billDiscountField).requestFocus()
        }, 100)
        // Each time the field gains focus, the soft keyboard is shown through ViewUtils.
        findViewById<EditText>(R.id.billDiscountField).setOnFocusChangeListener(object : android.view.View.OnFocusChangeListener {
            override fun onFocusChange(v: android.view.View, hasFocus: Boolean) {
                if (hasFocus) {
                    findViewById<EditText>(R.id.billDiscountField).requestFocus()
                    ViewUtils.showSoftKeyboardinDialogFragment(this@BillDiscount)
                }
            }
        })
    }

    private fun clearBillDiscountField() {
        // Only the exact text "0.0" is cleared, so that case shows the hint; "0" or "0.00" stay as
        // they are.
        if(findViewById<EditText>(R.id.billDiscountField).text.toString() == "0.0") {
            findViewById<EditText>(R.id.billDiscountField).setText("")
        }
    }

    private fun initializeDiscountMode(discountPercentageFromCart: Double) {
        // A BDMODE of "Amount" or "Percentage" fixes the mode and hides the switch. Any other
        // value shows the switch and lets the user choose.
        val billDiscMode = configurationFactory.configForKey("BDMODE").lovValue()
        when (billDiscMode) {
            "Amount", "Percentage" -> {
                findViewById<IconSwitch>(R.id.icon_switch).selectedMode = billDiscMode
                findViewById<IconSwitch>(R.id.icon_switch).visibility = View.GONE
                if (discountPercentageFromCart!= 0.0) {
                    setDiscountValue(findViewById(R.id.billDiscountField), discountPercentageFromCart.toString())
                }
            }
            else -> {
                findViewById<IconSwitch>(R.id.icon_switch).visibility = View.VISIBLE
                // lastSelectedMode outlives this activity, so if the last dialog ended on the
                // Amount side, the switch flips back there after 300 ms. The prefill is set after
                // the toggle, inside the same posted task, because the switch listener empties the
                // field.
                if (lastSelectedMode != IconSwitch.Checked.LEFT && canToggleDiscount()) {
                    findViewById<ScaleTextView>(R.id.maxBillDiscountDisplay)
                            .postOnAnimationDelayed({
                                findViewById<IconSwitch>(R.id.icon_switch).toggle()
                                if (discountPercentageFromCart!= 0.0) {
                                    setDiscountValue(findViewById(R.id.billDiscountField), discountPercentageFromCart.toString())
                                }
                            }, 300)
                } else if (discountPercentageFromCart!= 0.0) {
                    setDiscountValue(findViewById(R.id.billDiscountField), discountPercentageFromCart.toString())
                }
            }
        }
    }

    private fun canToggleDiscount(): Boolean {
        val billDiscMode = configurationFactory.configForKey("BDMODE").lovValue()
        return when (billDiscMode) {
            "Amount", "Percentage" -> false
            else -> true
        }
    }

    private fun setScreenSize() {
        // Portrait on a 1080x1920 screen gives a 1026 x 1728 window, and landscape takes 45% of
        // each side.
        val widthMultiplier = if (AppSettings.isPortrait) 0.95 else 0.45
        val heightMultiplier = if (AppSettings.isPortrait) 0.9 else 0.45
        window.setLayout((widthMultiplier * resources.displayMetrics.widthPixels).toInt(),
                (heightMultiplier * resources.displayMetrics.heightPixels).toInt())
    }

    private fun refreshMaxDiscountValue() {
        // The displayed maximum is updated on the next animation frame, while the filters are
        // replaced right away. Both filters are tied to the current ceiling, so they must be
        // rebuilt after each mode change.
        findViewById<ScaleTextView>(R.id.maxBillDiscountDisplay).postOnAnimation {
            findViewById<ScaleTextView>(R.id.maxBillDiscountDisplay).animateText(" ${findViewById<IconSwitch>(R.id.icon_switch).selectedMode} : ${maximumDiscount.displayValue(findViewById(R.id.icon_switch))}")
        }
        findViewById<EditText>(R.id.billDiscountField).filters = arrayOf<InputFilter>(
                InputFilterMinMax(0.0, maximumDiscount).withAlert(this),
                DecimalDigitsInputFilter(maximumDiscount))
    }

    fun cancel(view: View) {
        hideKeyPad()
        finish()
    }

    fun done(view: View) {
        // If validation fails, the dialog stays open with an error toast and no result is set.
        if (validateMaximumDiscountPercentage()) {
            hideKeyPad()
            finish()
        }
    }

    private fun hideKeyPad() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.billDiscountField).windowToken, 0)
    }

    private fun validateMaximumDiscountPercentage(): Boolean {
        val enteredDiscount = if (findViewById<EditText>(R.id.billDiscountField).text.toString() == "") 0.0 else findViewById<EditText>(R.id.billDiscountField).text.toString().toDouble()
        // The explicit ceiling check runs only in percentage mode. Amount entries are bounded only
        // by the field's input filters.
        if (findViewById<IconSwitch>(R.id.icon_switch).selectedMode == "Percentage") {
            if (maximumDiscount < enteredDiscount) {
                toast.errorToast(fetchString(R.string.entered_discount_value_is_greater_than_maximum_bill_discount))
                return false
            }
        }
        val bdIntent = Intent()
        bdIntent.putExtra("discountValue", enteredDiscount)
        bdIntent.putExtra("discountMode", findViewById<IconSwitch>(R.id.icon_switch).selectedMode)
        // The caller reads the keys "discountValue" and "discountMode" from this result.
        setResult(RESULT_OK, bdIntent)
        return true
    }

    /**
     * It starts on LEFT (Percentage) and is shared by every instance of the activity for the life
     * of the process.
     */
    companion object {
        @JvmStatic
        var lastSelectedMode: IconSwitch.Checked = IconSwitch.Checked.LEFT
    }
}
