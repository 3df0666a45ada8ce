/*
 * Shows a customer's outstanding bills and takes a payment amount, which is either kept whole as
 * an on-account receipt or spread across selected bills (bill-wise). The host's ReceiptInterface
 * is asked to complete the receipt, and the resulting JSON is posted through ReceiptsPresenter.
 * onCreate wires collaborators from ReceiptContext, and onViewCreated starts three parallel
 * fetches whose results fill the summary, customer and bill list on the UI thread. The running
 * totals live in the companion object, and the bill maps in the adapter are edited in place, so
 * every amount method reads and writes the same state.
 */
package com.rennero.sellquick.receiptlibrary.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseFragment
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.receiptlibrary.R
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.adapter.ReceiptsListAdapter
import com.rennero.sellquick.receiptlibrary.builder.ReceiptBuilder
import com.rennero.sellquick.receiptlibrary.mapper.ReceiptsMapper
import com.rennero.sellquick.receiptlibrary.repository.ReceiptsPresenter
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.receiptlibrary.wrappers.ReceiptPrintHelper

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.sdk25.coroutines.onClick

class ReceiptFragment : BaseFragment() {
  private var supportActionBar: ActionBar? = null
  private lateinit var receiptContext: ReceiptContext
  lateinit var receiptBuilder: ReceiptBuilder
  lateinit var receiptsMapper: ReceiptsMapper
  lateinit var receiptInterface: ReceiptInterface
  lateinit var receiptsPresenter: ReceiptsPresenter
  lateinit var receiptPrintHelper: ReceiptPrintHelper

  /**
   * Replaced in initialize by the map held in ReceiptContext; it is read for the customer panel
   * and sent under "customers" in the receipt map.
   */
  private var customerMap = HashMap<String, Any>()
  lateinit var toast: CustomToast

  /**
   * Read from the "isPortrait" argument in onViewCreated and false when the argument is absent;
   * when true, the bill-wise panel starts hidden behind a button.
   */
  var isPortrait = false
  /**
   * True while the amount field is empty: selecting a bill then grows the total amount by that
   * bill. False once an amount is typed: selecting a bill moves money from balance to adjustment.
   */
  var isCompleteBillAdjustment = true

  lateinit var receiptsListAdapter: ReceiptsListAdapter

  /**
   * Either "onAccount" or "manual"; it is sent under "adjustmentMode" when the receipt map is
   * built.
   */
  private var adjustmentMode = "onAccount"

  /**
   * Created on first access; initialize touches it during onCreate to hand it to ReceiptContext,
   * so the context must already be available then.
   */
  val spinner by lazy { Spinner(context) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // The static reference is overwritten by each new instance, so it points at the most recently
    // created fragment.
    receiptFragmentInstance = this
    initialize()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.receipt_home, container, false)
    supportActionBar = (activity as AppCompatActivity).supportActionBar
    supportActionBar?.title = fetchString(R.string.receipts)

    toast = CustomToast(view.context)

    return view
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // receiptInterface is lateinit; if neither the context nor the application context implements
    // ReceiptInterface, this access throws.
    receiptInterface.hideReceiptMenus(menu)

    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onDetach() {
    receiptInterface.resetReceiptsCartMode()
    super.onDetach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The arguments are read here rather than in onCreate because initializeViews, called next,
    // needs the flag.
    isPortrait = arguments?.getBoolean("isPortrait") ?: false

    // Order matters: initializeBaseInterface may replace the interface taken in initialize, and
    // listeners attach only after the fetch has started.
    initializeViews()
    initializeBaseInterface()
    initializeData()
    initializeListeners()
  }

  private fun initializeListeners() {
    initializeButtonListeners()

    requireView().findViewById<EditText>(R.id.amount_text).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        // Clearing the field returns to complete-bill mode, where bills add to the amount instead
        // of consuming it.
        if (requireView().findViewById<EditText>(R.id.amount_text).text.toString() == "") {
          isCompleteBillAdjustment = true
        }
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (requireView().findViewById<EditText>(R.id.amount_text).text.toString() != "."
            && requireView().findViewById<EditText>(R.id.amount_text).text.toString() == "") {
          // do nothing
        }
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A lone "." cannot be parsed yet, so it is ignored rather than passed to resetAmounts.
        if (requireView().findViewById<EditText>(R.id.amount_text).text.toString() == ".") return

        isCompleteBillAdjustment = false
        resetAmounts()
        // The adapter exists only after the fetch completes; before that, typing only recomputes
        // the totals.
        if (!this@ReceiptFragment::receiptsListAdapter.isInitialized) return
        resetBills()
        // Example: amount 500 with bills whose adjustable amounts are 300 and 400 selects the
        // first for 300 and the second for the remaining 200, leaving the balance at 0.
        autoSelectBills()
      }
    })
  }

  private fun initializeButtonListeners() {
    requireView().findViewById<Button>(R.id.on_account_button).onClick {
      onAccountReceiptCollection()
    }

    requireView().findViewById<Button>(R.id.billwise_button).onClick {
      when {
        // A zero amount and "." are rejected outright. The pattern allows up to 12 integer digits
        // and 2 decimals, and it also matches empty text.
        requireView().findViewById<EditText>(R.id.amount_text).text.toString().toDoubleOrNull() == 0.0 ||
            requireView().findViewById<EditText>(R.id.amount_text).text.toString() == "." ->
          toast.errorToast(fetchString(R.string.enter_valid_amount))
        Regex("^\\d{0,12}(\\.\\d{0,2})?$")
            .matches(requireView().findViewById<EditText>(R.id.amount_text).text.toString()).not() ->
          toast.errorToast(fetchString(R.string.enter_valid_amount))
        // The bill count shown comes from the outstanding summary, where "0" means no pending
        // bills.
        requireView().findViewById<TextView>(R.id.no_of_bills).text.toString() != "0" -> {
          requireView().findViewById<Button>(R.id.proceed_button).text = fetchString(R.string.proceed)
          displayBillWiseScreen()
        }
        else -> toast.errorToast(fetchString(R.string.no_pending_bills))
      }
    }

    requireView().findViewById<Button>(R.id.proceed_button).onClick {
      performBillWiseActions()
    }
  }

  internal fun onAccountReceiptCollection() {
    // An empty or unparsable amount shows an error toast and returns before any bill or total
    // changes.
    adjustmentMode = "onAccount"
    totalAmount = requireView().findViewById<EditText>(R.id.amount_text).text.toString().toDoubleOrNull()
        ?: run { toast.errorToast(fetchString(R.string.enter_valid_amount)); return }
    // On-account receipts carry no adjusted bills, so every selection is cleared before tendering.
    resetBills()

    startTender()
  }

  private fun displayBillWiseScreen() {
    // Bill-wise mode replaces the summary panel with the bill list; nothing here switches it back.
    requireView().findViewById<LinearLayout>(R.id.receipt_summary_view).visibility = View.GONE
    requireView().findViewById<LinearLayout>(R.id.billwise_view).visibility = View.VISIBLE

  }

  private fun performBillWiseActions() {
    // The checks run in order, and only the first failing one shows a toast.
    when {
      Regex("^\\d{0,12}(\\.\\d{0,2})?$")
          .matches(requireView().findViewById<EditText>(R.id.amount_text).text.toString()).not() ->
        toast.errorToast(fetchString(R.string.enter_valid_amount))
      requireView().findViewById<TextView>(R.id.no_of_bills).text.toString() == "0" ->
        toast.alertToast(fetchString(R.string.no_pending_bills))
      totalAmount < 0.0 ->
        toast.errorToast(fetchString(R.string.amount_cannot_be_negative))
      totalBalance < 0.0 ->
        toast.errorToast(fetchString(R.string.balance_cannot_be_negative))
      billsNotSelected() ->
        toast.alertToast(fetchString(R.string.select_bill_for_billwise))
      // Only the positive button has a callback, so answering no leaves the selection and totals
      // unchanged.
      totalBalance > 0.0 ->
        //trigger on account
        MaterialDialog.Builder(this.activity!!)
            .title(fetchString(R.string.amount_not_tallied))
            .content(fetchString(R.string.excess_amount_as_on_account))
            .positiveText(fetchString(R.string.yes))
            .negativeText(fetchString(R.string.no))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
              override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                adjustmentMode = "onAccount"

                startTender()
              }
            })
            .show()
      else -> {
        // Reached only when the balance is exactly zero, meaning the amount is fully allocated to
        // bills.
        adjustmentMode = "manual"

        startTender()
      }
    }
  }

  private fun initializeViews() {
    if (isPortrait) {
      super.initializePortraitViews(requireView().findViewById<LinearLayout>(R.id.receipt_summary_view),
          requireView().findViewById<LinearLayout>(R.id.billwise_view))
      requireView().findViewById<LinearLayout>(R.id.billwise_view).visibility = View.GONE
      requireView().findViewById<Button>(R.id.billwise_button).visibility = View.VISIBLE
    }
  }

  fun initializeData() {
    // The HUD stays up until onDataFetched reports success or failure.
    spinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.fetching_data))
    receiptsPresenter.initializeData()

    // The three fetches run in parallel on CommonPool. Once all of them finish, the results are
    // applied on the main thread.
    val list = listOf(
        async(CommonPool) {
          receiptsPresenter.fetchAccountConfigurationsFromServer()
        },
        async(CommonPool) {
          receiptsPresenter.fetchBanksFromServer()
        },
        async(CommonPool) {
          initializeSummaryDetails()
        }

    )


    // Each deferred is awaited in turn; their results are discarded, because success is read from
    // the presenter's fetchStatusList.
    launch(CommonPool) {
      list.map {
        it.await()
      }
      // Skipped if the activity is gone or the view was destroyed meanwhile, since onDataFetched
      // calls requireView.
      activity?.runOnUiThread { if (view != null) onDataFetched() }
    }
  }

  private fun onDataFetched() {
    // Every step below needs the fetched data, and the totals are zeroed only after the bill list
    // is set up.
    if (isFetchComplete()) {
      initializeDataToApp()

      updateSummaryDetails(receiptsPresenter.outstandingSummary)

      initializeBillsList()

      initializeCustomerDetails()

      reinitializeAmounts()

      updatePaymentDetails()

      dismissLoadingScreen()
    } else {
      requireView().findViewById<TextView>(R.id.failure_message).visibility = View.VISIBLE
      // On failure the loading screen stays visible with a failure message, and no adapter is
      // created.
      spinner.updateResultHud("failure", 1000)
    }
  }

  /**
   * True when no status entry is false; an empty status list also counts as complete.
   */
  private fun isFetchComplete() =
      receiptsPresenter.fetchStatusList.filterNot { value -> value }.isEmpty()

  private fun reinitializeAmounts() {
    // These totals live in the companion object, so they must be zeroed explicitly for each new
    // fetch.
    totalAmount = 0.0
    totalBalance = 0.0
    totalAdjustment = 0.0
  }

  fun initialize() {
    receiptContext = ReceiptContext.getInstance(activity)
    receiptContext.updateReceiptFragment(this)

    receiptContext.spinner = spinner

    receiptBuilder = receiptContext.receiptBuilder()
    receiptsMapper = receiptContext.receiptsMapper()
    receiptPrintHelper = receiptContext.receiptPrintHelper()

    receiptsPresenter = receiptContext.receiptsPresenter()

    customerMap = receiptContext.customerMap

    // This may be overwritten by initializeBaseInterface, which prefers the application context
    // when that implements the interface.
    if (context is ReceiptInterface)
      receiptInterface = context as ReceiptInterface
  }

  private fun initializeDataToApp() {
    // Hands the banks and account configurations cached in ReceiptContext to the host under fixed
    // keys.
    val requiredResponse = HashMap<String, Any>()

    requiredResponse.put("banks", receiptContext.banks)
    requiredResponse.put("accountConfigurations", receiptContext.configurations)

    receiptInterface.initializeData(requiredResponse)
  }

  fun resetBills() {
    // map is used only for its side effects; each bill map is edited in place and the returned
    // list is discarded.
    receiptsListAdapter.bills.map {
      it["isAdjusted"] = false
      it["adjustedAmount"] = 0.0
      it["editedAdjustedAmount"] = 0.0
    }

    receiptsListAdapter.notifyDataSetChanged()
  }

  private fun dismissLoadingScreen() {
    spinner.updateResultHud("success", 1000)
    // Setting the text runs the TextWatcher: totals reset to zero, and afterTextChanged puts the
    // fragment back into complete-bill mode.
    requireView().findViewById<EditText>(R.id.amount_text).setText("")
    requireView().findViewById<RelativeLayout>(R.id.loading_screen).visibility = View.GONE
  }

  fun displayEmptyBills() {
    requireView().findViewById<RelativeLayout>(R.id.empty_bills_view).visibility = View.VISIBLE
    requireView().findViewById<Button>(R.id.proceed_button).visibility = View.GONE
    requireView().findViewById<CardView>(R.id.amount_card_view).visibility = View.GONE
  }

  fun showBills() {
    requireView().findViewById<RelativeLayout>(R.id.empty_bills_view).visibility = View.GONE
    requireView().findViewById<Button>(R.id.proceed_button).visibility = View.VISIBLE
    requireView().findViewById<CardView>(R.id.amount_card_view).visibility = View.VISIBLE
  }

  private fun initializeBillsList() {
    requireView().findViewById<RecyclerView>(R.id.receipt_details_recycler).setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(R.id.receipt_details_recycler).layoutManager = LinearLayoutManager(context)
    // Animator durations are in milliseconds.
    requireView().findViewById<RecyclerView>(R.id.receipt_details_recycler).itemAnimator!!.addDuration = 1000
    requireView().findViewById<RecyclerView>(R.id.receipt_details_recycler).itemAnimator!!.removeDuration = 500

    receiptsListAdapter = ReceiptsListAdapter(this)
    requireView().findViewById<RecyclerView>(R.id.receipt_details_recycler).adapter = receiptsListAdapter
    // The adapter is attached before the outstanding bills are requested, with this fragment
    // passed along.
    receiptsPresenter.fetchOutstandingDetailsFromServer(this)
  }

  private fun updatePaymentDetails() {
    requireView().findViewById<TextView>(R.id.total_amount).text =
        GftCurrencyFormatter.format(totalAmount.toString())

    requireView().findViewById<TextView>(R.id.total_adjustments).text =
        GftCurrencyFormatter.format(totalAdjustment.toString())

    requireView().findViewById<TextView>(R.id.total_balance).text =
        GftCurrencyFormatter.format(totalBalance.toString())
  }

  fun updateSummaryDetails(outstandingSummaryList: List<HashMap<String, Any>>) {
    // Only the first summary entry is used; an empty list shows zero outstanding and "0" bills,
    // which the bill-wise checks treat as no pending bills.
    if (outstandingSummaryList.isNotEmpty()) {
      val summaryMap = outstandingSummaryList[0]

      if (summaryMap["totalBalance"] != null)
        totalOutstanding = summaryMap["totalBalance"].toString().toDouble()

      requireView().findViewById<TextView>(R.id.total_outstanding).text =
          GftCurrencyFormatter.format(summaryMap["totalBalance"].toString())

      requireView().findViewById<TextView>(R.id.no_of_bills).text = summaryMap["totalSalesBills"].toString()
    } else {
      requireView().findViewById<TextView>(R.id.total_outstanding).text =
          GftCurrencyFormatter.format("0.0")

      requireView().findViewById<TextView>(R.id.no_of_bills).text = "0"
    }

  }

  private fun initializeSummaryDetails() {
    receiptsPresenter.fetchOutstandingSummaryFromServer()
  }

  private fun initializeCustomerDetails() {
    requireView().findViewById<TextView>(R.id.customer_name).text = customerMap["name"].toString()
    requireView().findViewById<TextView>(R.id.customer_id).text = customerMap["id"].toString()

    // A dash is shown only when both address lines are empty strings.
    if (customerMap["address1"] == "" && customerMap["address2"] == "") {
      requireView().findViewById<TextView>(R.id.customer_address).text = "-"
    } else {
      requireView().findViewById<TextView>(R.id.customer_address).text =
          "${customerMap["address1"]} ${customerMap["address2"]}"
    }

    requireView().findViewById<TextView>(R.id.customer_mobile).text = customerMap["mobile"].toString()
  }

  fun resetAmounts() {
    // The whole typed amount starts as unallocated balance; for example "250" gives amount 250,
    // balance 250 and adjustment 0.
    totalAmount =
        if (requireView().findViewById<EditText>(R.id.amount_text).text.toString() != "")
          requireView().findViewById<EditText>(R.id.amount_text).text.toString().toDouble()
        else 0.0

    totalBalance = totalAmount
    totalAdjustment = 0.0
  }

  /**
   * Example with 120: in complete-bill mode, adjustment and amount both rise by 120. In amount
   * mode, adjustment rises by 120 and balance falls by 120. Unselecting reverses the change.
   */
  fun updateAmount(amountToBeUpdated: Double, isAdjusted: Boolean) {
    if (isCompleteBillAdjustment) {
      if (isAdjusted) {
        totalAdjustment += amountToBeUpdated
        totalAmount += amountToBeUpdated
      } else {
        totalAdjustment -= amountToBeUpdated
        totalAmount -= amountToBeUpdated
      }
    } else {
      if (isAdjusted) {
        totalAdjustment += amountToBeUpdated
        totalBalance -= amountToBeUpdated
      } else {
        totalAdjustment -= amountToBeUpdated
        totalBalance += amountToBeUpdated
      }
    }

    updatePaymentDetails()
  }

  /**
   * The full amount is balance minus extras; for example balance 1000 with discount 50 gives 950.
   * In amount mode, a selected bill returns its edited amount, and an unselected one is capped at
   * the remaining balance, so 950 becomes 400 when 400 is left.
   */
  fun calculateAdjustableAmount(bill: HashMap<String, Any>): Double {
    var amount = getAdjustableAmountForBill(bill)

    // Each bill must hold a Boolean under "isAdjusted", or this cast throws.
    val isAdjusted = bill["isAdjusted"] as Boolean

    if (!isCompleteBillAdjustment) {
      if (isAdjusted) {
        amount = bill["editedAdjustedAmount"].toString().toDouble()
      } else if (!isAdjusted && amount > totalBalance) {
        amount = totalBalance
      }
    }

    return amount
  }

  fun invokeBillActions(bill: HashMap<String, Any>) {
    val billActionsFragment = BillActionsFragment()
    val billMap = HashMap<String, Any>()

    billMap.put("amount", bill["adjustedAmount"].toString().toDouble())
    billMap.put("invoiceNumber", bill["id"].toString())
    billMap.put("discountPercent", calculateDiscountPercentageForAmount(bill))
    billMap.put("excess", bill["excess"].toString().toDouble())
    billMap.put("shortage", bill["shortage"].toString().toDouble())

    billActionsFragment.arguments = bundleOf("billList" to billMap)
    billActionsFragment.show(activity?.fragmentManager, null)
  }

  private fun calculateDiscountPercentageForAmount(bill: HashMap<String, Any>): Double {
    val discountAmount = bill["discountAmount"].toString().toDouble()
    // Discount as a percentage of the adjusted amount: 50 on 1000 gives 5.0.
    return (discountAmount).times(10).times(10).div(bill["adjustedAmount"].toString().toDouble())
  }

  /**
   * Only bills flagged as adjusted are included, together with the current total, the mode and the
   * customer map.
   */
  private fun buildReceiptMap(): HashMap<String, Any> {
    val map = HashMap<String, Any>()

    map.put("amount", totalAmount)
    map.put("adjustedBills",
        receiptsListAdapter.bills.filter { it["isAdjusted"] == true }
    )
    map.put("adjustmentMode", adjustmentMode)
    map.put("customers", customerMap)

    return map
  }

  private fun buildReceiptJson(): String {
    // The payments map is stored by startTender's success callback just before postReceipts runs,
    // so this must not be called before that.
    val paymentsMap = receiptContext.paymentMap
    val receiptMapObj = receiptBuilder.build(paymentsMap, buildReceiptMap())

    return receiptsMapper.map(receiptMapObj)
  }

  fun updateBillInBillsList(billDetailsMap: HashMap<String, Any>) {
    receiptsListAdapter.bills.map {
      // Bills are matched by their "id" against the dialog's "invoiceNumber"; every match is
      // updated.
      if (it["id"].toString() == billDetailsMap["invoiceNumber"].toString()) {
        resetAmountForBill(it)

        val discount = billDetailsMap["discount"].toString().toDouble()
        val excess = billDetailsMap["excess"].toString().toDouble()
        val shortage = billDetailsMap["shortage"].toString().toDouble()

        it["discountAmount"] = discount
        it["excess"] = excess
        it["shortage"] = shortage
        // The edited amount is recomputed from adjustedAmount, which keeps the gross figure set
        // when the bill was selected.
        it["editedAdjustedAmount"] = getAdjustableAmountForSelectedBill(it)

        // Together with resetAmountForBill, totals change by old extras minus new extras: raising
        // the discount from 20 to 50 lowers amount and adjustment by 30.
        if (!isCompleteBillAdjustment) {
          totalAmount -= getExtrasForBill(it)
          totalAdjustment -= getExtrasForBill(it)
        }
      }
    }

    // In complete-bill mode the totals are rebuilt from all selected bills instead of being
    // adjusted incrementally.
    if (isCompleteBillAdjustment)
      updateAmountForCompleteAdjustment()

    updatePaymentDetails()
    receiptsListAdapter.notifyDataSetChanged()
  }

  private fun resetAmountForBill(bill: HashMap<String, Any>) {
    if (!isCompleteBillAdjustment) {
      totalAmount += getExtrasForBill(bill)
      totalAdjustment += getExtrasForBill(bill)
    }
  }

  private fun updateAmountForCompleteAdjustment() {
    // Starts from the typed amount (0 when empty) and adds each selected bill's full adjustable
    // amount to both amount and adjustment.
    resetAmounts()

    receiptsListAdapter.bills.map {
      if (it["isAdjusted"] as Boolean) {
        val adjustableAmt = getAdjustableAmountForBill(it)

        totalAmount += adjustableAmt
        totalAdjustment += adjustableAmt
      }
    }
  }

  private fun startTender() {
    // The bills are stored in the context before the host is asked to complete the receipt.
    receiptContext.initializeBillList(receiptsListAdapter.bills)

    receiptInterface.receiptComplete(buildReceiptMap(), object : CompletionHandler<HashMap<String, Any>>() {
      override fun onSuccess(successResult: HashMap<String, Any>) {
        // The payments map must be stored before postReceipts, which builds the JSON from it.
        receiptContext.initializePaymentsMap(successResult)

        postReceipts()
      }

      override fun onFailure(failureReason: Throwable) {
        toast.alertToast(failureReason.message)
      }
    })
  }

  fun postReceipts() {
    receiptsPresenter.postReceipts(buildReceiptJson(), object : CompletionHandler<String>() {
      override fun onSuccess(successResult: String) {
        toast.infoToast("Receipt " + successResult + " Successful")

        // After a successful post, the bills are copied to the context for reprinting, and the
        // customer summary is fetched for printing.
        receiptContext.billList = receiptsListAdapter.bills
        receiptInterface.updateReprintData()

        receiptsPresenter.fetchCustomerSummaryandPrint(this@ReceiptFragment)
      }

      override fun onFailure(failureReason: Throwable) {
        toast.alertToast(failureReason.message)
      }
    })
  }

  fun autoSelectBills() {
    receiptsListAdapter.bills.map {
      // Once the balance reaches exactly zero, the remaining bills are left untouched.
      if (totalBalance == 0.0) return@map

      val adjustableAmount = calculateAdjustableAmount(it)

      totalBalance -= adjustableAmount
      totalAdjustment += adjustableAmount
      it["isAdjusted"] = true
      // adjustedAmount keeps the gross figure with extras added back, and the edited amount keeps
      // the net: adjustable 400 with extras 50 gives 450 and 400.
      it["adjustedAmount"] = adjustableAmount + getExtrasForBill(it)
      it["editedAdjustedAmount"] = adjustableAmount
    }

    updatePaymentDetails()
    receiptsListAdapter.notifyDataSetChanged()
  }

  private fun initializeBaseInterface() {
    // Needs an attached activity; an application context implementing ReceiptInterface takes
    // precedence over the one set in initialize.
    val applicationContext = activity!!.applicationContext
    if (applicationContext is ReceiptInterface)
      receiptInterface = applicationContext
  }

  private fun getAdjustableAmountForBill(bill: HashMap<String, Any>) =
      bill["balance"].toString().toDouble() - bill["discountAmount"].toString().toDouble() +
          bill["excess"].toString().toDouble() - bill["shortage"].toString().toDouble()

  private fun getAdjustableAmountForSelectedBill(bill: HashMap<String, Any>) =
      bill["adjustedAmount"].toString().toDouble() - bill["discountAmount"].toString().toDouble() +
          bill["excess"].toString().toDouble() - bill["shortage"].toString().toDouble()

  /**
   * Extras are discount minus excess plus shortage, so adjustable equals balance minus extras:
   * balance 1000, discount 50, excess 10 and shortage 0 give extras 40 and adjustable 960.
   */
  fun getExtrasForBill(bill: HashMap<String, Any>) =
      bill["discountAmount"].toString().toDouble() - bill["excess"].toString().toDouble() +
          bill["shortage"].toString().toDouble()

  fun throwBillNotSelected() {
    toast.alertToast(fetchString(R.string.bill_needs_to_be_selected_first))
  }

  fun throwExtrasNotApplicable() {
    toast.alertToast(fetchString(R.string.extras_not_applicable))
  }

  /**
   * The totals are static, so they outlive a single fragment instance and are shared by any
   * instance that runs.
   */
  companion object {
    var receiptFragmentInstance: ReceiptFragment? = null

    private var totalAmount = 0.0
    private var totalBalance = 0.0
    private var totalAdjustment = 0.0
    private var totalOutstanding = 0.0

    const val CUSTOMERS = "customers"
    const val AMOUNT = "amount"
    const val ADJUSTED_BILLS = "adjustedBills"
    const val ADJUSTMENT_MODE = "adjustmentMode"
  }

  /**
   * Flags are compared as strings, so only a value that prints as "true" counts as selected.
   */
  private fun billsNotSelected() =
      receiptsListAdapter.bills.filter { it["isAdjusted"].toString().toBoolean() }.isEmpty()

  override fun onDestroy() {
    super.onDestroy()
  }
}
