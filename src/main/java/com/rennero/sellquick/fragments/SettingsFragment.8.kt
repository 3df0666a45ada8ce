package com.rennero.sellquick.fragments

import android.app.DatePickerDialog
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.PrintProfileModal
import com.rennero.sellquick.R
import com.rennero.sellquick.adapters.PrintDesignAdapter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.utils.RealmManager
import org.joda.time.DateTime
import java.util.Calendar

class SettingsFragment : BaseFragment() {

    private lateinit var appContext: AppContext

    private lateinit var appSettings: AppSettings

    private lateinit var salesRepository: SalesRepository


    private lateinit var printProfileRecylerView: RecyclerView
    private var printDesignAdapter: PrintDesignAdapter? = null

    private var toast: CustomToast? = null

    private fun showInvoiceActionDialog() {
        val invoiceActionTypes = AppConstants.invoiceActionType()
        val selectedInvoiceActionInitially: MutableList<Int> = arrayListOf()
        invoiceActionTypes.forEach {
            val checkedByDefault = AppConstants.checkedByDefault().contains(it)
            if (appSettings.shouldShowInvoiceAction(it, checkedByDefault)) {
                // Positions are looked up in invoiceActionTypes but the dialog lists
                // AppConstants.invoiceActionType() again, so both calls must return the same order
                // for the right boxes to be pre-checked.
                selectedInvoiceActionInitially.add(invoiceActionTypes.indexOf(it))
            }
        }
        val invoiceActionDialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.select_invoice_actions))
                .items(AppConstants.invoiceActionType())
                .itemsCallbackMultiChoice(selectedInvoiceActionInitially.toTypedArray(),
                        object : MaterialDialog.ListCallbackMultiChoice {
                            // Items are matched by their displayed label, so each label must be
                            // unique and spelled exactly as in invoiceActionTypes.
                            override fun onSelection(materialDialog: MaterialDialog?, which: Array<out Int>?,
                                                     text: Array<out CharSequence>?): Boolean {
                                var isDialogDismissalAllowed = true
                                invoiceActionTypes.forEach { invoiceAction ->
                                    if (invoiceAction == "Email Invoice") {
                                        // Checking Email Invoice while SQ_EINV is off shows an
                                        // alert and leaves that setting unsaved. Unchecking it is
                                        // always saved, whatever the config says.
                                        if (text!!.contains("Email Invoice") && !appContext.configurationFactory().configForKey("SQ_EINV").switchValue()) {
                                            val alertMessage = fetchString(R.string.email_invoice_disabled_message)
                                            val alertMessageTitle = fetchString(R.string.email_invoice_disabled)
                                            MaterialDialog.Builder(activity!!)
                                                    .title(alertMessageTitle)
                                                    .content(alertMessage)
                                                    .negativeText(fetchString(R.string.ok))
                                                    .cancelable(true)
                                                    .show().getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                                            // After this the callback returns false, while every
                                            // other action is still saved from the current checks.
                                            isDialogDismissalAllowed = false
                                        } else {
                                            appSettings.setInvoiceAction(invoiceAction, text!!.contains(invoiceAction))
                                        }
                                    } else {
                                        appSettings.setInvoiceAction(invoiceAction, text!!.contains(invoiceAction))
                                    }
                                }
                                return isDialogDismissalAllowed
                            }
                        }
                ).positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
        // Button caps are changed after show(), on the dialog's own buttons.
        invoiceActionDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        invoiceActionDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    private fun showPdfFilesCountLimitTextDialog() {
        // An empty stored value falls back to the default of 1000, the same default used on save.
        val existingLimit = appSettings.getStringPreference("pdf_files_count_limit").let {
            if (it == "") {
                "1000"
            } else it
        }
        var inputValue = ""
        var previousInput = ""
        val builder = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.pdf_files_count_limit))
                .content(fetchString(R.string.setting_this_to_0_will_remove_the_limit))
                .positiveText(fetchString(R.string.ok))
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL)
                .input("", existingLimit, true) { _, input ->
                    inputValue = input.toString()
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // The EditText is read again here instead of trusting inputValue. A
                        // cleared field saves "1000", and "0" is saved as typed.
                        inputValue = dialog.inputEditText?.text.toString().let {
                            if (it == "") {
                                "1000"
                            } else {
                                it
                            }
                        }
                        saveToPreference("pdf_files_count_limit", inputValue)
                        dialog.dismiss()
                    }
                })
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
        // The watcher is attached to the dialog that is already shown, so getActionButton returns
        // its live buttons.
        val pdfFilesCountLimitDialog = builder.show().apply {
            inputEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val currentInput = editable.toString()
                    // Repeated callbacks with unchanged text are skipped. previousInput starts
                    // empty, so the first non-empty edit is always checked.
                    if (currentInput == previousInput) {
                        return
                    }
                    previousInput = currentInput
                    val positiveButton = getActionButton(DialogAction.POSITIVE)
                    // An empty input falls back to the default limit, anything else has to be a number
                    if (currentInput.isNotEmpty() && currentInput.toIntOrNull() == null) {
                        positiveButton.isEnabled = false
                        positiveButton.setTextColor(ContextCompat.getColor(activity!!, R.color.md_grey_400))
                    } else {
                        positiveButton.isEnabled = true
                        positiveButton.setTextColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }
        pdfFilesCountLimitDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        pdfFilesCountLimitDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    private fun createPrintDesignAdaper() {
        printProfileRecylerView.setHasFixedSize(true)
        printProfileRecylerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        printDesignAdapter = PrintDesignAdapter(activity, getPrintProfilesList())
        printProfileRecylerView.adapter = printDesignAdapter
        printDesignAdapter!!.notifyDataSetChanged()
    }

    /**
     * Non-Zoho gets ids 1 and 2, plus id 3 only when the base product name matches
     * case-insensitively. Zoho gets only ids 4 and 5. Image paths are asset-relative.
     */
    private fun getPrintProfilesList(): List<PrintProfileModal> {
        val printProfileList: MutableList<PrintProfileModal> = ArrayList()
        when (appSettings.isZoho) {
            false -> {
                val defaultPrintName = getString(R.string.default_print_design)
                val dPrintId = 1
                val dPrintImage = "printResources/sampleScreenshots/default_print.webp"
                printProfileList.add(PrintProfileModal(dPrintId, dPrintImage, defaultPrintName))
                val uaePrintDesignName = getString(R.string.uae_print_design)
                val uaePrintId = 2
                val uaePrintImage = "printResources/sampleScreenshots/uae.webp"
                printProfileList.add(PrintProfileModal(uaePrintId, uaePrintImage, uaePrintDesignName))
                if (appSettings.baseProductName.equals("TruePOS SaaS 6", ignoreCase = true)) {
                    val truePrintDesignName = getString(R.string.truepos_print_design)
                    val truePrintId = 3
                    val truePrintImage = "printResources/sampleScreenshots/truepos.webp"
                    printProfileList.add(PrintProfileModal(truePrintId, truePrintImage, truePrintDesignName))
                }
            }
            true -> {
                val printDesignName = getString(R.string.sample_print_design_with_customer_info)
                val printId = 4
                val printImage = "printResources/sampleScreenshots/receipt-with-customer.png"
                printProfileList.add(PrintProfileModal(printId, printImage, printDesignName))
                val printDesignName2 = getString(R.string.sample_print_design_without_customer_info)
                val printId2 = 5
                val printImage2 = "printResources/sampleScreenshots/receipt-without-customer.png"
                printProfileList.add(PrintProfileModal(printId2, printImage2, printDesignName2))
            }
        }
        return printProfileList
    }

    private fun repostSalesDialog() {
        val myCalendar: Calendar = Calendar.getInstance()
        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        // Returning here means invoiceRange is read only when hasSales is true.
        val allSales = salesRepository.hasSales()
        if (!allSales) {
            val alertMessage = fetchString(R.string.no_sales_available_to_push_to_server)
            toast!!.alertToast(alertMessage)
            return
        }
        val salesInvoiceRange = salesRepository.invoiceRange
        val datePickerListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                // DatePicker months are zero-based. Picking the third month gives selectedMonth 2
                // and finalMonth 3. Parts are not zero-padded, so day 5 of month 3 gives
                // "yyyy-3-5".
                val finalMonth = selectedMonth + 1
                val selectedDate = "$selectedYear-$finalMonth-$selectedDay"
                view.init(selectedYear, finalMonth, selectedDay, null)
                // The query gets midnight of the picked day, as "yyyy-M-d 00:00:00".
                val pendingSales = salesRepository.getSalesUnderDate("$selectedDate 00:00:00")
                // copyFromRealm returns unmanaged copies, which reSyncSales receives instead of
                // the live Realm results.
                val copySales = RealmManager.getRealmInstance().copyFromRealm(pendingSales)
                if (pendingSales.size > 0) {
                    spinner.setAndShowHud("Please Wait", "Syncing ${pendingSales.size} sales to server")
                    settingsBuilder.reSyncSales(copySales)
                } else {
                    toast!!.alertToast(fetchString(R.string.no_sales_has_been_made_on_the_selected_date))
                }
            }
        }
        val datePicker = DatePickerDialog(activity!!, datePickerListener, year, month, day)
        // The picker only offers days from the first to the second bound of invoiceRange.
        datePicker.datePicker.minDate = DateTime(salesInvoiceRange.first).toGregorianCalendar().timeInMillis
        datePicker.datePicker.maxDate = DateTime(salesInvoiceRange.second).toGregorianCalendar().timeInMillis
        datePicker.setTitle(null)
        datePicker.show()
    }

    private fun showReportIssueModal() {
        val isNetworkConnected = appSettings.isInternetConnected
        if (isNetworkConnected) {
            val reportIssue = ReportIssue()
            reportIssue.show(activity!!.fragmentManager, " ")
        } else {
            val alertMessage = fetchString(R.string.enable_internet_for_report_issue)
            toast!!.alertToast(alertMessage)
        }
    }

    private fun showResetAppModal() {
        // Zoho resets only with an empty cart. The other path resets only with no open session and
        // otherwise shows a toast.
        if (appSettings.isZoho) {
            if (!hasItemsInCart()) {
                showResetConfirmationDialog(true)
            }
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            if (sessionRepository.openSession == null) {
                showResetConfirmationDialog(false)
            } else {
                toast!!.alertToast(fetchString(R.string.close_session_to_reset))
            }
        }
    }

    private fun forceFullSyncDialog() {
        // Same gate as reset: Zoho needs an empty cart, the other path needs no open session.
        if (appSettings.isZoho) {
            if (!hasItemsInCart()) {
                showForceFullSyncConfirmationDialog()
            }
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            if (sessionRepository.openSession == null) {
                showForceFullSyncConfirmationDialog()
            } else {
                toast!!.alertToast(fetchString(R.string.close_session_to_force_full_sync))
            }
        }
    }

    private fun showForceFullSyncConfirmationDialog() {
        val forceFullSyncDialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.force_full_sync_app))
                .content(fetchString(R.string.this_will_reset_entire_database_are_you_sure))
                .positiveText(fetchString(R.string.close_app))
                .negativeText(fetchString(R.string.cancel))
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // The positive button, labelled close_app, starts the force full sync.
                        // Cancel does nothing.
                        getResetFunctionalities().forceFullSync()
                    }
                })
                .show()
        forceFullSyncDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        forceFullSyncDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }
}
