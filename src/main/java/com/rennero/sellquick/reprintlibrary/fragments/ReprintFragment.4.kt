package com.rennero.sellquick.reprintlibrary.fragments

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.rennero.library.BaseFragment
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

class ReprintFragment : BaseFragment(), View.OnClickListener, ReprintFragmentBackPressListener {

    private lateinit var reprintController: ReprintController
    lateinit var reprintRepository: ReprintRepository

    private lateinit var applicationContext: Context
    private var reprintComplete: ReprintComplete? = null

    lateinit var rootView: View

    lateinit var billType: String
    lateinit var searchBy: String

    private var reprintInvoiceNumberLabel: String? = null

    private var shouldShowItemListView: Boolean? = null
    private var shouldShowPaymentSplitView: Boolean? = null

    private var shouldShowReprintEmailButton: Boolean? = null
    private var shouldShowReprintTotalItemsLayout: Boolean? = null
    private var shouldShowReprintTotalTaxLayout: Boolean? = null
    private var shouldShowReprintRoundOffLayout: Boolean? = null
    private var shouldShowReprintDiscountLayout: Boolean? = null

    private fun initializeAllViews() {
        // The first model in the list for the current billType supplies the per-bill-type display
        // flags.
        shouldShowItemListView = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintItemListView
        shouldShowPaymentSplitView = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintPaymentSplitView

        // Each flag must be non-null here; the !! throws if the first model or its flag is
        // missing.
        if (shouldShowItemListView!!) {
            initialiseItemsListView()
        }

        if (shouldShowPaymentSplitView!!) {
            initialisePaymentsSplitView()
        }

        initialiseSearchView()
        displayBillsInUI()

    }

    /**
     * This reads billType and reprintRepository, so it must run after initialize() has set them.
     */
    fun initializeUiLayout() {
        shouldShowReprintTotalItemsLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintTotalItemsLayout
        updateEmailInvoiceVisibility()
        reprintInvoiceNumberLabel = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.reprintInvoiceNumberLabel
        shouldShowReprintTotalTaxLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintTotalTaxLayout
        shouldShowReprintRoundOffLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintRoundOffLayout
        shouldShowReprintDiscountLayout = (reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>)[0]?.shouldShowReprintDiscountLayout
    }

    private fun updateEmailInvoiceVisibility() {
        // "None" is the fallback billType that initialize() sets when there are no bill types, so
        // the lookup is skipped.
        if (billType != "None") {
            val reprints = reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel?>
            // On an empty list the email flag keeps its previous value.
            if (reprints.isNotEmpty()) {
                // The email button is only offered for sales bills
                shouldShowReprintEmailButton = reprints[0]?.shouldShowReprintEmailInvoiceButton == true && billType == "Sales"
            }
        }
    }

    /**
     * This reads the flags filled by initializeUiLayout(), so it must be called after it; each !!
     * throws if a flag is still null.
     */
    fun setUiLayoutVisibility() {
        if (shouldShowReprintTotalItemsLayout!!) {
            rootView.findViewById<RelativeLayout>(R.id.total_items_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<RelativeLayout>(R.id.total_items_layout).visibility = View.GONE
        }

        if (shouldShowReprintEmailButton!!) {
            rootView.findViewById<LinearLayout>(R.id.email_invoice_button_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.email_invoice_button_layout).visibility = View.GONE
        }

        if (shouldShowReprintTotalTaxLayout!!) {
            rootView.findViewById<LinearLayout>(R.id.total_tax_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.total_tax_layout).visibility = View.GONE
        }

        if (shouldShowReprintRoundOffLayout!!) {
            rootView.findViewById<LinearLayout>(R.id.round_off_layout).visibility = View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.round_off_layout).visibility = View.GONE
        }
    }

    private fun initializeBaseInterface() {
        val activityContext = reprintController.getActivityContext()
        // reprintComplete stays null unless the controller's activity implements ReprintComplete.
        if (activityContext is ReprintComplete) {
            reprintComplete = activityContext
        }
    }

    private fun initialize() {
        reprintController = ReprintController.getInstance()
        reprintRepository = reprintController.reprintRepository()
        // The repository must already hold an application context; the !! throws otherwise.
        applicationContext = reprintRepository.findApplicationContext()!!
        // The first bill type is the default selection.
        billType = if (getBillTypes().isNotEmpty()) getBillTypes()[0] else "None"
        searchBy = "Order Number"
    }
}
