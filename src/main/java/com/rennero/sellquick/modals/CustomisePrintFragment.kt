/*
 * Lets the user pick which items appear on printed output, in four groups (columns, sections, tax
 * and fields) whose string lists come from AppConstants. Each button opens a multi-choice list
 * whose ticked entries are read from app settings, passing along whether the item is in the
 * checked-by-default list. On confirmation, every item of that group is written back to settings
 * as shown or hidden, depending on whether its text was among the selected entries. A fifth button
 * opens a separate calculations customizer instead of a list.
 */
package com.rennero.sellquick.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import org.jetbrains.anko.sdk25.coroutines.onClick

class CustomisePrintFragment : BaseDialogFragment() {
    /**
     * Runs when the fragment is constructed, so MainApplication.fragmentApplicationContext must
     * already be usable before the fragment is created.
     */
    private val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    private val appSettings = appContext.appSettings()
    /**
     * Each group list is fetched once per fragment instance and reused for every dialog opened
     * from it.
     */
    private val printColumns: ArrayList<String> = AppConstants.printColumns()
    private val printSections: ArrayList<String> = AppConstants.printSections()
    private val printTax: ArrayList<String> = AppConstants.printTax()
    private val printFields: ArrayList<String> = AppConstants.printFields()
    private val checkedByDefault: ArrayList<String> = AppConstants.checkedByDefault()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requesting no title has to happen before the dialog's content is set, which is why it is
        // done here rather than after inflation.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.fragment_print_customizer, container, false)

        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses getView() rather than the nullable view parameter, so the clicks bind to the
        // fragment's inflated layout.
        getView().findViewById<Button>(R.id.configureColumns).onClick {
            val title = fetchString(R.string.select_print_columns)
            showPrintDetails(title, printColumns)
        }

        getView().findViewById<Button>(R.id.configure_sections).onClick {
            val title = fetchString(R.string.select_print_sections)
            showPrintDetails(title, printSections)
        }

        getView().findViewById<Button>(R.id.configure_tax).onClick {
            val title = fetchString(R.string.configure_print_tax)
            showPrintDetails(title, printTax)
        }

        getView().findViewById<Button>(R.id.configure_fields).onClick {
            val title = fetchString(R.string.select_print_fields)
            showPrintDetails(title, printFields)
        }

        getView().findViewById<Button>(R.id.customize_calculations).onClick {
            // Shown with an empty tag on the same fragment manager, on top of this dialog.
            CustomizeCalculationsFragment().show(fragmentManager, "")
        }
    }

    /**
     * Settings are read afresh on every click, so reopening a group shows the last saved choices.
     */
    private fun showPrintDetails(title: String, printDetails: ArrayList<String>) {
        val selectedIndices = selectedIndices(printDetails)
        showDialog(title, printDetails, selectedIndices)
    }

    /**
     * Builds the positions to pre-tick. For example, with items [A, B, C] where settings report A
     * and C as shown, the result is [0, 2]. indexOf returns the first match, so a repeated item
     * would add that first position again.
     */
    private fun selectedIndices(printDetails: ArrayList<String>): ArrayList<Int> {
        val selectedIndices = ArrayList<Int>()
        printDetails.forEach {
            if(appSettings.shouldShowPrintDetail(it, checkedByDefault.contains(it)))
                selectedIndices.add(printDetails.indexOf(it))
        }
        return selectedIndices
    }

    private fun showDialog(title: String, printDetails: ArrayList<String>, selectedIndices: ArrayList<Int>) {
        val builder = MaterialDialog.Builder(getActivity())
                .title(title)
                .items(printDetails)
                .itemsCallbackMultiChoice(selectedIndices.toTypedArray(), object : MaterialDialog.ListCallbackMultiChoice {
                    // The which array is ignored; selection is matched by item text. For example,
                    // with items [A, B, C] and only B ticked, A is saved false, B true and C
                    // false. Every item in the group is rewritten, not just the changed ones.
                    override fun onSelection(dialog: MaterialDialog?, which: Array<Int>, text: Array<CharSequence>): Boolean {
                        printDetails.forEach { appSettings.setDisplayingPrintDetail(it, text.contains(it)) }
                        // Returning true accepts the selection change.
                        return true
                    }

                })
                .positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
        val customiseColumnsDialog = builder.show()
        // Both buttons are reached through the shown dialog, and all-caps is turned off so the
        // Done and Cancel labels keep their own casing.
        customiseColumnsDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        customiseColumnsDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * String labels for printable items, grouped by blank lines. Most are display phrases, but
     * THANK_YOU_AND_VISIT_AGAIN holds a camel-case word and ORGANIZATION_INFO starts lowercase, so
     * text comparisons against these values must match them exactly.
     */
    companion object {
        const val PRINT_LOGO = "Company Logo"
        const val PRINT_HEADING = "Print Heading"
        const val BRANCH_NAME = "Branch Name"
        const val COMPANY_NAME = "Company Name"
        const val SHOW_COMPANY_MOBILE_NUMBER = "Show Company Mobile Number"
        const val TRANSACTION_PREFIX = "Transaction Prefix"
        const val CUSTOMER_DETAILS = "Customer Details"
        const val EANCODE = "Eancode"

        const val YOU_HAVE_SAVED_AMOUNT = "You have saved"
        const val GROSS_AMOUNT = "Gross Amount"
        const val DISCOUNT_AMOUNT = "Discount Amount"
        const val TAX_AMOUNT = "Tax Amount"
        const val CATEGORY_FIELD = "Category Field"

        const val BALANCE_GIVEN = "Balance Given"
        const val AMOUNT_PAID = "Amount Paid"
        const val SHOW_NET_TOTAL = "Show Net Total"

        const val ROUNDOFF_QUANTIITY = "Rounding Quantity"
        const val SERVICE_CHARGE = "Service Charge"
        const val CUSTOMER_OUTSTANDING = "Customer Outstanding"

        const val COL_PRICE = "Price"
        const val COL_PRICE_WITHOUT_TAX = "Price Without Tax"
        const val COL_CONVERSION = "Conversion"
        const val COL_DISCOUNT = "Discount"
        const val COL_TAX = "Tax"
        const val COL_S_NO = "Serial Number"
        const val COL_HSN = "HSN Code"
        const val COL_DISCOUNT_PERCENTAGE = "Discount Percentage"
        const val SINGLE_LINE_PRODUCT_NAME = "Single Line Product Name"

        const val ORGANIZATION_INFO = "organization Info"
        const val DUPLICATE_COPY = "Duplicate Copy"
        const val CATEGORY_COLUMN = "Category Name"

        const val COMPANY_TAX_DETAILS = "Company Tax Details"
        const val SECONDARY_TAX_NUMBER = "Secondary Tax Number"
        const val VAT_NO = "Vat No(Customer Based)"
        const val DRUG_LICENSE = "Drug License"

        const val TAX_NAME = "Show VAT Name instead of VAT Split-up"

        const val BILL_SCAN_CODE_CUSTOMIZATION = "Bill Scan Code"
        const val COMPANY_INFO = "Company Information"
        const val SIGNATURE = "Signature"
        const val COUNTER_NAME = "Counter Name"
        const val THANK_YOU_AND_VISIT_AGAIN = "thankYouAndVisitAgain"
    }
}
