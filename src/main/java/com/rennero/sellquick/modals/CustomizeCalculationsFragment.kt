/*
 * A dialog fragment lets the user switch calculation labels on or off for gross amount and selling
 * price, keeping each choice in app settings. Its layout holds two buttons, and each one opens a
 * multi-choice list built from one of two fixed label lists. Rows start ticked from the stored
 * flags, falling back to a default for labels never stored. The selection callback writes an on or
 * off flag for every label in the list shown, so unticked rows are stored as off.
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
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R

import org.jetbrains.anko.sdk25.coroutines.onClick

class CustomizeCalculationsFragment : BaseDialogFragment() {

    /**
     * These strings are both the row labels shown to the user and the keys passed to appSettings,
     * so changing one changes which stored flag is read and written.
     */
    companion object {
        const val ITEM_DISCOUNT: String = "Item Discount"
        const val BILL_DISCOUNT: String = "Bill Discount"
        const val INCLUSIVE_TAX: String = "Inclusive Tax"
        const val EXCLUSIVE_TAX: String = "Exclusive Tax"
        const val WITH_ITEM_DISCOUNT: String = "With Item Discount"
    }

    private val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    private val appSettings = appContext.appSettings()

    private val grossAmount = arrayListOf(ITEM_DISCOUNT, BILL_DISCOUNT, INCLUSIVE_TAX, EXCLUSIVE_TAX)
    private val sellingPrice = arrayListOf(WITH_ITEM_DISCOUNT)

    /**
     * Labels treated as on when nothing is stored for them; every other label starts off.
     */
    private val checkedbyDefault = arrayListOf(INCLUSIVE_TAX, WITH_ITEM_DISCOUNT)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the window content is set, which is why it sits in
        // onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater!!.inflate(R.layout.fragment_calculation_customizer, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Button>(R.id.gross_amount_calculation).onClick {
            showCalculationDetails(fetchString(R.string.gross_amount_calculation), grossAmount)
        }
        this.view!!.findViewById<Button>(R.id.selling_price_calculation).onClick {
            showCalculationDetails(fetchString(R.string.selling_price_calculation), sellingPrice)
        }
    }

    private fun showCalculationDetails(title: String, calculationDetails: ArrayList<String>) {
        showDialog(title, calculationDetails, selectedIndices(calculationDetails))
    }

    /**
     * The result is the ticked positions; for grossAmount with only defaults it is [2], the index
     * of Inclusive Tax. indexOf returns the first match, so duplicate labels would share one
     * index.
     */
    private fun selectedIndices(calculationDetails: ArrayList<String>): ArrayList<Int> {
        var selectedIndices = ArrayList<Int>()
        for (calcDetail in calculationDetails) {
            if (appSettings.shouldShowPrintDetail(calcDetail, checkedbyDefault.contains(calcDetail))) {
                selectedIndices.add(calculationDetails.indexOf(calcDetail))
            }
        }
        return selectedIndices
    }

    private fun showDialog(title: String, calculationDetails: ArrayList<String>, selectedIndices: ArrayList<Int>) {
        var materialDialog = MaterialDialog.Builder(activity!!)
                .title(title)
                .items(calculationDetails)
                .itemsCallbackMultiChoice(selectedIndices.toTypedArray(), object : MaterialDialog.ListCallbackMultiChoice {
                    // text holds the labels of ticked rows, and a label missing from it is stored
                    // as off, so clearing every row turns all of them off.
                    override fun onSelection(dialog: MaterialDialog?, which: Array<Int>?, text: Array<out CharSequence>?): Boolean {
                        for (calcDetail in calculationDetails) {
                            appSettings.setDisplayingPrintDetail(calcDetail, text!!.contains(calcDetail))
                        }
                        return true
                    }
                })
                .positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel)).show()
        // Keeps Done and Cancel in their resource casing instead of all caps.
        val btnPositive = materialDialog.getActionButton(DialogAction.POSITIVE);
        btnPositive.isAllCaps = false;
        val btnNegative = materialDialog.getActionButton(DialogAction.NEGATIVE);
        btnNegative.isAllCaps = false;
    }
}
