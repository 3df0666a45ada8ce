package com.rennero.sellquick.reprintlibrary.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.ReprintBillsListAdapter
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import org.jetbrains.anko.sdk25.coroutines.onClick

class ReprintFragment : BaseFragment(), View.OnClickListener,ReprintFragmentBackPressListener{

    companion object

    private lateinit var applicationContext: Context
    private lateinit var reprintRepository: ReprintRepository

    internal var toast: CustomToast? = null

    private lateinit var searchLayout: LinearLayout

    private lateinit var billsListAdapter: ReprintBillsListAdapter

    internal var reprintComplete: ReprintComplete? = null

    private lateinit var rootView: View

    lateinit var billType: String

    // Sets up the bill views and wires the offline bill, search, email and cancel controls.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // reprintComplete must be set before the view is created; the !! throws otherwise.
        reprintComplete!!.closeReprintProgressBar()
        searchLayout = view.findViewById(R.id.search_layout)
        super.onViewCreated(view, savedInstanceState)
        if (ReprintController.isPortrait()) {
            super.initializePortraitViews(requireView().findViewById(R.id.bills_layout), requireView().findViewById(R.id.bill_outer_layout))
        }

        billsListAdapter = ReprintBillsListAdapter(this, applicationContext, reprintRepository)

        initialiseBillsListViewAndEmptyCartView()

        // A "None" bill type stops here, so no offline count, search, email or cancel handlers get
        // wired.
        if (billType == "None") {
            return
        }
        val reprintModelParentMap = reprintRepository.findAllReprint()
        // The repository map must hold an entry for billType; getValue throws when the key is
        // absent.
        if ((reprintModelParentMap?.getValue(billType) as ArrayList<ReprintModel?>).isNotEmpty()) {
            initializeUiLayout()
        }
        initializeBillTypes()
        reprintComplete!!.setScreenRedirection(false)

        setOfflineBillIconLayout()
        val offlineBillsCountTextView = requireView().findViewById(R.id.offlineBillCount) as TextView
        // The count is read once here and is not refreshed by this method.
        offlineBillsCountTextView.text = "Offline Bills: " + getCountOfOfflineBills()
        updateOfflineBillCountForMenuIcon()

        val reprintModelParentMapFromRepository = reprintRepository.findAllReprint()

        if (billType != "None" && reprintModelParentMapFromRepository != null) {
            if (reprintModelParentMapFromRepository.isNotEmpty() && (reprintModelParentMapFromRepository.getValue(billType) as ArrayList<ReprintModel>).isNotEmpty()) {
                initializeAllViews()
            }
        }

        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.empty_cart_fragment).visibility = View.GONE

        updateReprintButtonLayout()

        rootView.findViewById<LinearLayout>(R.id.offlineBillCountLayout).onClick {
                // Sales Return and Receipts have no offline mode, so they only get the
                // not-supported toast.
                if (billType != "Sales Return" && billType != "Receipts") {

                    // The empty-list check runs before the offline count, so a bill type with no
                    // records gets the more specific message.
                    if ((reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isEmpty()) {
                        toast!!.alertToast("No records available for " + billType)
                        return@onClick
                    }

                    if (getCountOfOfflineBills() == 0) {
                        toast!!.alertToast("There are no offline bills")
                        return@onClick
                    }
                    // The flag is set before the click so the advanced-search handler can tell an
                    // offline-bills request from a plain search.
                    shouldTriggerOfflineBills = true
                    rootView.findViewById<ImageButton>(R.id.advancedSearch).performClick()
                } else {
                    val banner = fetchString(R.string.offline_mode_not_supported) + " " + billType
                    toast!!.alertToast(banner)
                }
            }

        rootView.findViewById<ImageButton>(R.id.advancedSearch).onClick(this::advancedSearchClickHandler)

        rootView.findViewById<Button>(R.id.email_invoice_button).onClick {
                // Emailing is passed on only when the email invoice menu is enabled.
                if (reprintRepository.isEmailInvoiceMenuEnabled()) {
                    reprintComplete!!.reprintEmailComplete(selectedBill, billType)
                } else
                    toast!!.alertToast(fetchString(R.string.mail_is_not_configured))
            }

        // The safe call skips wiring when the layout has no cancel button.
        requireView().findViewById<Button>(R.id.bill_cancel_button)?.onClick(this::cancelClickHandler)

    }

}
