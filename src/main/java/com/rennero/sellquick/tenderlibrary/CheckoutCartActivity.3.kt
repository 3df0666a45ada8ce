package com.rennero.sellquick.tenderlibrary

import android.app.DatePickerDialog
import android.database.MatrixCursor
import android.provider.BaseColumns
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.adapter.PaymentGroupListAdapter
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.BankListRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Date

/**
 * Tender screen: picks a payment group, then a payment mode, and collects cheque date, bank and
 * amount through the tender keyboard.
 */
class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    var tenderInterface: TenderComplete? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var selectedBank = ""
    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0
    private var bankListRepository: BankListRepository? = null
    private var bankListSpinner: Spinner? = null
    private var tenderController: TenderController? = null
    private var toast: CustomToast? = null
    private var paymentGroupList: ListView? = null
    private var paymentGroupView: LinearLayout? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    private var selectedPaymentView: View? = null
    private var cursorAdapter: SimpleCursorAdapter? = null
    private var currentPaymentButton: CardView? = null
    private var paymentButtonsLayout: LinearLayout? = null
    private var lastPosition: Int? = null
    private var transactionDate = ""
    private var selectedPaymentMode: PaymentType? = null
    private var currentPaymentGroup = "Cash"
    private var paymentSearchResults: List<PaymentType>? = null
    private var remainingAmount = 0.0
    private var tenderKeyboard: TenderKeyboard? = null
    private var chequeDate: Date? = null
    private var spinner: com.rennero.sellquick.atslibrary.Spinner? = null
    private var loyaltyPoints: List<LoyaltyPoint> = mutableListOf()
    private var loyaltyPrograms: List<LoyaltyProgram>? = null
    private fun populateAdapter(name: String) {
        // CursorAdapter needs an _id column; the row id is the index into paymentSearchResults, so
        // a selected row maps back to the same PaymentType.
        val c = MatrixCursor(arrayOf(BaseColumns._ID, "payments"))
        paymentSearchResults = paymentsRepository!!.searchPayments(name)
        for (i in paymentSearchResults!!.indices) c.addRow(
            arrayOf<Any>(
                i,
                paymentSearchResults!![i].name
            )
        )
        // changeCursor closes the previous cursor, so each search replaces the old rows.
        cursorAdapter!!.changeCursor(c)
    }

    private fun initializeDateField() {
        val myCalendar = Calendar.getInstance()
        // The configuration is read once here, so a later change to ALLOW_POST_CHK is not seen by
        // this listener.
        val allowPostDateCheque = tenderController!!
            .configurationsRepository()?.find("ALLOW_POST_CHK")
        currentDay = myCalendar[Calendar.DATE]
        currentMonth = myCalendar[Calendar.MONTH] // IMPORTANT: Month is 0, 1, 2 , 3...
        currentYear = myCalendar[Calendar.YEAR]
        val editText = findViewById<TextInputEditText>(R.id.transaction_date)
        // A rejected date returns before the calendar is updated, so the dialog reopens on the
        // last accepted date and transactionDate and chequeDate stay as they were.
        val date = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            if (allowPostDateCheque != null
                && allowPostDateCheque.configValue == "1"
                && isPostDated(year, month, dayOfMonth)
            ) {
                getToast()!!.alertToast(fetchString(R.string.post_dated_cheque))
                return@OnDateSetListener
            } else if (isSales() && isPreDated(year, month, dayOfMonth)) {
                getToast()!!.alertToast(fetchString(R.string.pre_dated_cheque))
                return@OnDateSetListener
            }
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DATE] = dayOfMonth
            // DatePicker months start at 0, so each month is shifted by one for display and
            // parsing; month 0 is written as 1.
            editText.setText("$dayOfMonth/${month + 1}/$year")
            transactionDate = GftDateTimeFormatter.formatGivenDateForPattern(
                "$year-${month + 1}-$dayOfMonth 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            )
            chequeDate = GftDateTimeFormatter.getDateTimeForString(
                "$year-${month + 1}-$dayOfMonth 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            ).toDate()
        }
        editText.setOnClickListener {
            DatePickerDialog(
                this,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DATE]
            ).show()
        }
    }

    private fun initializeBankList() {
        bankListSpinner = findViewById(R.id.bank_list)
        val bankList = bankListRepository!!.findAllBankNames()
        val adapter = CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item)
        adapter.addAll(bankList)
        bankListSpinner!!.adapter = adapter
        bankListSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                bankListSpinner!!.setSelection(position)
                // The adapter was filled from bankList in the same order, so position indexes
                // bankList directly.
                selectedBank = bankList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Deferred until the spinner is laid out, so the first bank is selected after the adapter
        // is attached.
        bankListSpinner!!.post { bankListSpinner!!.setSelection(0) }
    }

    private fun initializeGroupList() {
        // The removal below mutates the list the repository returned.
        val paymentGroups = paymentGroupsRepository!!.fetchAllGroupNames() as MutableList<String>
        if (TenderController.isPortrait()) {
            if (!tenderController!!.isZoho()) {
                paymentGroupView = findViewById(R.id.payment_groups_list)
            } else {
                findViewById<View>(R.id.payment_groups_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.payment_groups_list_zakya).visibility =
                    View.VISIBLE
                paymentGroupView = findViewById(R.id.payment_groups_list_zakya)
            }
        } else {
            paymentGroupList = findViewById(R.id.payment_groups_list)
        }

        val groupsToBeRemoved = tenderController!!.getPaymentGroupsToBeRemoved()!!
        if (groupsToBeRemoved.isNotEmpty()) {
            groupsToBeRemoved.forEach { key ->
                val foundGroup = paymentGroups.find { it.equals(key, true) }
                if (foundGroup != null) {
                    paymentGroups.remove(foundGroup)
                }
            }
        }

        if (TenderController.isPortrait()) {
            if (tenderController!!.isZoho())
                // weightSum is the count left after removal, so hidden groups take no space.
                paymentGroupView!!.weightSum = paymentGroups.size.toFloat()
            addPaymentGroupCardView(paymentGroupView, paymentGroups)
            selectPaymentGroup(0)
        } else {
            val logos = getIconsForPaymentGroups(paymentGroups)
            val actualName = getDisplayNamesForPaymentGroups(paymentGroups)
            val adapter = PaymentGroupListAdapter(
                this,
                actualName.toTypedArray(),
                logos.toTypedArray()
            )
            paymentGroupList!!.adapter = adapter
            paymentGroupList!!.onItemClickListener =
                AdapterView.OnItemClickListener { _: AdapterView<*>?, view: View, position: Int, _: Long ->
                    if (remainingAmount == 0.0) {
                        getToast()!!.alertToast(fetchString(R.string.no_pending_amount))
                    } else {
                        val selectedGroup = paymentGroupsRepository!!.getGroupForName(
                            getSelectedPaymentGroup(ViewUtils.getTextOf(view.findViewById<View>(R.id.text) as TextView)),
                            true
                        )
                        // Split tender is refused when either the tapped group or the current
                        // group is DUE BILL and at least one non-zero payment already exists.
                        val isDueBill =
                            (selectedGroup != null && selectedGroup.name.equals(
                                "DUE BILL",
                                ignoreCase = true
                            ) ||
                                    currentPaymentGroup.equals(
                                        "DUE BILL",
                                        ignoreCase = true
                                    )) &&
                                nonZeroPayments().size >= 1
                        if (isDueBill) {
                            getToast()!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
                            return@OnItemClickListener
                        }
                        selectedPaymentGroup = selectedGroup
                        currentPaymentGroup = selectedPaymentGroup!!.name
                        selectedPaymentView = view
                        // Tapping the tab that is already open changes nothing else.
                        if (lastPosition != null && lastPosition == position) {
                            return@OnItemClickListener
                        } else if (cannotChangePaymentTabs()) {
                            // Switching is not allowed, so the check mark goes back to the
                            // previous tab.
                            paymentGroupList!!.setItemChecked(position, false)
                            paymentGroupList!!.setItemChecked(lastPosition!!, true)
                        } else {
                            lastPosition = position
                            resetPaymentGroupSelection(view)
                            println("payment_groups: $actualName")
                            println("selected_payment_group_position: $position")
                            // getChildAt takes the index among visible rows, which equals the
                            // adapter position only while the first row is visible.
                            val layout = paymentGroupList?.getChildAt(position) as LinearLayout?
                            val icon = layout?.findViewById<ImageView>(R.id.icon)
                            val title = layout?.findViewById<TextView>(R.id.text)
                            layout?.setBackgroundColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.highlighted_color
                                )
                            )
                            title?.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                            icon?.setColorFilter(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                            val currentLayout = paymentGroupList!!.getChildAt(position)
                            // Each validation that returns true stops here, after the highlight
                            // and before the payment buttons are rebuilt.
                            if (dueBillValidation()) {
                                return@OnItemClickListener
                            }
                            if (rrnCustomerValidation()) {
                                return@OnItemClickListener
                            }
                            if (loyaltyCustomerValidation()) {
                                return@OnItemClickListener
                            }
                            //Remove All Radio Selection and Remove All views
                            togglePaymentRadio(false)
                            // The old buttons and selection are cleared before the new group's
                            // fields and payments are added.
                            paymentButtonsLayout!!.removeAllViews()
                            selectedPaymentMode = null
                            currentPaymentButton = null
                            addAdditionalFields()
                            initializeFavoritesAndAllPayments(selectedGroup)
                            // The amount shown restarts at zero for the new group.
                            tenderKeyboard!!.setAmountText(
                                getAmountInCurrency(
                                    0.0
                                )
                            )
                            // Runs last so it sees the payment list built for the new group.
                            autoSelectIfSinglePayment()
                        }
                    }
                }
            paymentGroupList!!.clearFocus()
            // Posted so the list has child views when the first group is selected.
            paymentGroupList!!.post { selectPaymentGroup(0) }
        }
    }

    private fun initializeLoyaltyTender() {
        // customerId comes from tenderInterface, which must already be set, or the !! throws.
        loyaltyPoints =
            tenderController!!.loyalPointsRepository().findLoyaltyPointsCustomer(tenderInterface!!.customerId())
        loyaltyPrograms = tenderController!!.loyaltyProgramRepository().findAll()
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares one value.
         */
        var CREDIT_SALE: String = ""
    }
}
