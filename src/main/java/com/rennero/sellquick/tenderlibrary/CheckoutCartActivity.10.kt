package com.rennero.sellquick.tenderlibrary

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.Configuration
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    private var payButton: Button? = null
    internal var tenderKeyboard: TenderKeyboard? = null

    internal var tenderInterface: TenderComplete? = null
    private var tenderController: TenderController? = null
    private var due_bill_alert_message: TextView? = null
    private var due_bill_alert: LinearLayout? = null

    internal var selectedPaymentMode: PaymentType? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    private var loyaltyPoints: MutableList<LoyaltyPoint>? = mutableListOf()

    private var amountPerPoint: Double = 0.0
    private var pointsPerAmount: Double = 0.0
    private var eligibleAmount: Double = 0.0
    private var eligiblePoints: Double = 0.0
    private var currentPointsButton: Button? = null
    private var eligibleAmountButton: Button? = null
    private var slabDetailButton: Button? = null
    private var selectedLoyaltyProgram: LoyaltyProgram? = null

    internal var couponMasterRepository: CouponMasterRepository? = null
    private var additionalFieldsContainerAbove: RelativeLayout? = null
    private var expressTenderScrollView: ScrollView? = null
    private var spinner: com.rennero.sellquick.atslibrary.Spinner? = null
    private var totalAmount: Double = 0.0

    private fun slabDetails() {
        // Derived values are reset first, so the amount-based early return leaves all of them at
        // zero rather than carrying over values from a previously selected program.
        eligibleAmount = 0.0
        eligiblePoints = 0.0
        pointsPerAmount = 0.0
        amountPerPoint = 0.0
        val loyaltyProgram = selectedLoyaltyProgram!!

        if (loyaltyProgram.isAmountBased) {
            due_bill_alert!!.visibility = View.VISIBLE
            payButton!!.isEnabled = false
            payButton!!.alpha = 0.5f
            due_bill_alert_message!!.text = "Amount based Loyalty can be redeemed from POS"
            due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))

            findViewById<ImageView>(R.id.due_bill_alert_icon_grey).visibility = View.GONE
            findViewById<ImageView>(R.id.due_bill_alert_icon_red).visibility = View.VISIBLE
            return
        } else {
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }

        val eligiblePointsList = when {
            // On RPOS 6.5 only points whose loyaltyCode matches the selected program count.
            // Otherwise every entry is summed regardless of program.
            loyaltyPoints!!.isNotEmpty() -> if (isBaseProductRPOS6()) loyaltyPoints!!.filter { it.loyaltyCode == loyaltyProgram.id }.map { it.loyaltyPoints } else loyaltyPoints?.map { it.loyaltyPoints }!!
            else -> emptyList<Double>()
        }

        // reduce throws on an empty list, so an empty list falls back to 0.0 instead.
        eligiblePoints = eligiblePointsList.takeIf { it.isNotEmpty() }?.reduce { acc, d -> acc + d } ?: 0.0

        eligibleAmount = calculateEligibleAmount(eligiblePoints)

        // Both values must be non-zero or the divisions yield Infinity or NaN. For example, 200
        // points worth 50.0 give pointsPerAmount 4.0 and amountPerPoint 0.25.
        if (eligiblePoints != 0.0 && eligibleAmount != 0.0) {
            pointsPerAmount = eligiblePoints.div(eligibleAmount)
            amountPerPoint = eligibleAmount.div(eligiblePoints)
        }

        currentPointsButton?.text = eligiblePoints.toString()
        eligibleAmountButton?.text = eligibleAmount.toString()

        slabDetailButton?.visibility = View.VISIBLE
        slabDetailButton?.setOnClickListener {
            val intent = Intent(this, SlabDetailActivity::class.java).apply {
                putExtra("selectedLoyaltyProgramId", selectedLoyaltyProgram!!.id)
            }
            startActivity(intent)
        }
    }

    private fun isBaseProductRPOS6(): Boolean {
        // Requires "posName" to be present as a String. A missing entry fails the cast and throws.
        return (tenderController!!.additionalParameters?.get("posName") as String).equals("RPOS 6.5", true)
    }

    private fun shouldHideAdditionalFields(): Boolean {
        // Requires "hideOptionalCreditCardFields" to be present as a Boolean. A missing entry
        // fails the cast and throws.
        return (tenderController!!.additionalParameters?.get("hideOptionalCreditCardFields") as Boolean)
    }

    private var viewsByTag: ArrayList<View>? = null

    private fun initializeCouponFlow(viewsByTag: ArrayList<View>) {
        if (selectedPaymentMode!!.showCouponList) {
            // The keyboard stays disabled until a real coupon master is picked in the spinner
            // below.
            tenderKeyboard!!.disableTenderKeyboard(errorMessage = "Please select coupon master entry from dropdown")

            viewsByTag.addAll(ViewUtils.getViewsByTag(additionalFieldsContainerAbove!!, getString(R.string.coupon_payment_group)))

            val subCouponSpinner = findViewById<Spinner>(R.id.sub_coupon_master_spinner)

            val couponMasterList = couponMasterRepository!!.couponMastersNameList
            val customSpinnerAdapter = CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item)

            customSpinnerAdapter.addAll(couponMasterList)
            // The hint must be added after the masters so its index equals couponMasterList.size,
            // which is the position selected below.
            customSpinnerAdapter.add("Select Sub-Coupon master")

            subCouponSpinner.adapter = customSpinnerAdapter
            // Start on the hint entry, which follows the coupon masters
            subCouponSpinner.post {
                subCouponSpinner.setSelection(couponMasterList.size)
            }
            subCouponSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The hint entry is not a coupon master, so the keyboard stays disabled for it
                    if (customSpinnerAdapter.getItem(position) != "Select Sub-Coupon master") {
                        tenderKeyboard!!.enableTenderKeyboard()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    private fun toggleExpressTenderVisibility(visible: Int) {
        expressTenderScrollView!!.visibility = visible
        if (!TenderController.isPortrait()) {
            val tenderFieldScrollView = findViewById<View>(R.id.tender_fields_container) as ScrollView
            val tenderKeyboard = findViewById<View>(R.id.tender_keyboard_container) as RelativeLayout
            // In landscape, hiding express tender gives the fields and the keyboard weights 1.7
            // and 0.8. Showing it gives 1.5 and 1.
            tenderFieldScrollView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, if (visible == View.GONE) 1.7f else 1.5f)
            tenderKeyboard.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, if (visible == View.GONE) 0.8f else 1f)
        }
    }

    private var currentPaymentButton: CardView? = null

    private fun togglePaymentRadio(isSelected: Boolean) {
        if (currentPaymentButton != null) {
            val radioButton = currentPaymentButton!!.findViewById<RadioButton>(R.id.payment_radio_button)
            radioButton.isChecked = isSelected
        }
    }

    private fun say(text: String) {
        // Without the voice config entry, nothing is spoken.
        val config: Configuration = tenderController!!.configurationsRepository()?.find("enable_google_voice_support") ?: return
        if (config.configValue == "1") {
            // QUEUE_FLUSH drops any speech still queued, so only the latest prompt is heard.
            tenderController!!.textToSpeechEngine().speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    override fun onClick(v: View) {
        // Repeated taps within the debounce window are ignored before any validation or collection
        // runs.
        if (ViewUtils.shouldDebounce()) {
            return
        }

        if (nifValidation()) return

        if (panValidation()) return

        if (selectedPaymentGroup!!.name.equals("COUPON", true)) {
            if (selectedPaymentMode != null && selectedPaymentMode!!.allowDenominations) {
                // This check must run before clearDenominations below, which empties the list it
                // reads.
                if (DataHolder.getInstance()?.denominations!!.isEmpty()) {
                    toast!!.alertToast("Please enter denominations for the selected coupon")
                    return
                }
            }
        }

        DataHolder.getInstance()?.clearDenominations()
        // When excess tender is blocked, anything other than an exact tender stops here with the
        // configured message.
        if (tenderController!!.isBlockExcessTender!!.first && !isExactTender()) {
            toast!!.errorToast(tenderController!!.isBlockExcessTender?.second)
            return
        }

        // Tendering needs either a selected payment mode or at least one non-zero payment entry.
        if (selectedPaymentMode == null && nonZeroPayments().size == 0) {
            toast!!.alertToast(fetchString(R.string.please_select_a_payment_type_to_tender))
            return
        }

        if (validateSplitTender()) {
            return
        }

        if (validateRrn()) {
            return
        }

        if (validateLoyalty()) {
            return
        }

        // Cheque tenders are validated in Receipts mode and in sales.
        if (tenderController!!.cartMode == "Receipts" && validateChequeTender()) {
            return
        }

        if (isSales() && validateChequeTender()) {
            return
        }

        if (validateServiceCharge()) {
            return
        }

        // Runs only after every validation has passed, so a rejected tap leaves the payment amount
        // unchanged.
        updatePaymentAmountIfExactTender()

        // Collections are made only once the base product validations report a pay code.
        performBaseProductValidations(object : CompletionHandler<String> {
            override fun onSuccess(payCode: String?) {
                makeCollections(false, payCode!!)
            }

            override fun onError(message: String?) {
                toast!!.errorToast(message)
            }
        })
    }

    private fun offlineBillingValidation(): Boolean {
        // Billing is blocked only when offline billing is not enabled ("1") and there is no
        // internet connection.
        if ((tenderController!!.configurationsRepository().find("ALOFLB")?.configValue != "1") && !tenderController?.isInternetConnected()!!) {
            showMaterialErrorDialog(fetchString(R.string.offline_billing_is_disabled_message))
            return true
        }
        return false
    }

    private fun panValidation(): Boolean {
        val panValidationConfig = tenderController!!.configurationsRepository().find("MANDPANAD")?.configValue
        if (isAmountGreater(panValidationConfig, totalAmount)) {
            // Above the configured threshold, a selected customer with a PAN lets the tender
            // proceed. Otherwise an error dialog blocks it.
            if (tenderInterface!!.isCustomerSelected() && tenderInterface!!.customerHasPAN()) {
                return false
            }
            showMaterialErrorDialog("${getString(R.string.customer_with_pan_number_must_be_selected_for_tenders_having_amount_more_than)} ${getAmountInCurrency(panValidationConfig?.toDouble())} ")
            return true
        }
        return false
    }

    private var toast: CustomToast? = null
}
