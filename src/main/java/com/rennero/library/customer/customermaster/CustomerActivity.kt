/*
 * Runs the customer picking flow in one container. onCreate reads options from the intent, copies
 * the current customer, doctor and salesman choices from the shared CustomerController, and shows
 * a BaseSelectionFragment. addCustomer swaps in a BaseMasterFragment on the back stack for quick
 * add. The fragments call back through the two OnFragmentInteractionListener interfaces to select,
 * show Save and Done, and set the title. finishWithResult always returns all three choices and the
 * caller tag, so a choice not changed here goes back as it came from the controller.
 */
package com.rennero.library.customer.customermaster

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel

/**
 * Started by CustomerController.startCustomerDetailsActivity (request CUSTOMER_SELECTION_RESULT).
 * Lists customers (or salesmen) with BaseSelectionFragment, quick-adds with BaseMasterFragment, and
 * returns the choice as customerViewModel, doctorViewModel, salesmanViewModel and callerTag.
 */
class CustomerActivity : BaseActivity(), BaseSelectionFragment.OnFragmentInteractionListener,
        BaseMasterFragment.OnFragmentInteractionListener {

    companion object {
        const val SALES = "Sales"
        const val ORDERS = "Orders"
        const val SALESRETURN = "SalesReturn"
        const val RECEIPTS = "Receipts"
    }

    private lateinit var customerController: CustomerController
    /**
     * Returned unchanged as "callerTag". The value "selectSalesman" together with enableSalesman
     * opens the salesman list instead of customers.
     */
    private var callerTag: String = ""
    private var enableDoctorSupport = false
    private var enableAddCustomer = false
    private var isSelfCheckout = false
    private var isZoho = false

    private var customerViewModel: CustomerViewModel? = null
    private var doctorViewModel: DoctorViewModel? = null
    private var salesmanViewModel: SalesmanViewModel? = null

    /**
     * Set by addCustomer and cleared by back. Whether it is set and visible decides if
     * selectCustomer finishes at once.
     */
    private var masterFragment: BaseMasterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer)

        callerTag = intent.getStringExtra("tag") ?: ""
        enableDoctorSupport = intent.getBooleanExtra("enableDoctorSupport", false)
        enableAddCustomer = intent.getBooleanExtra("enableAddCustomer", false)
        isSelfCheckout = intent.getBooleanExtra("isSelfCheckout", false)
        isZoho = intent.getBooleanExtra("isZoho", false)
        val enableSalesman = intent.getBooleanExtra("enableSalesman", false)

        // The current choices travel through the controller, not the intent.
        customerController = CustomerController.instance(applicationContext)
        customerViewModel = customerController.customerViewModel
        doctorViewModel = customerController.doctorViewModel
        salesmanViewModel = customerController.salesmanViewModel

        // Save is forwarded to the quick-add form; with no form shown it does nothing.
        findViewById<Button>(R.id.customer_save).setOnClickListener { masterFragment?.addDetails() }
        findViewById<Button>(R.id.customer_done).setOnClickListener { finishWithResult() }
        findViewById<Button>(R.id.customer_back).setOnClickListener { onBackPressed() }
        // Both buttons start hidden, and the fragments show them through enableSave and
        // enableDone.
        enableSave(false, false)
        enableDone(false)

        // On recreation the fragment manager restores the shown fragment itself, so a list is
        // added only on first creation.
        if (savedInstanceState == null) {
            // Example: enableSalesman true with tag "selectSalesman" gives "SALESMAN". The same
            // tag without the flag gives "CUSTOMER".
            val fragmentType = if (enableSalesman && callerTag == "selectSalesman") "SALESMAN" else "CUSTOMER"
            supportFragmentManager.beginTransaction()
                    .replace(R.id.customer_fragment_container,
                            BaseSelectionFragment.newInstance(callerTag, fragmentType, false, enableAddCustomer, isZoho))
                    .commit()
        }
    }

    override fun addCustomer(customerSearchModel: CustomerSearchModel, fragmentType: String) {
        // The search model reaches the form through the shared controller, not through the
        // fragment's arguments.
        customerController.customerSearchModel = customerSearchModel
        // A doctor search opens the form in doctor mode. Any other type, salesman included, opens
        // the customer form.
        val type = if (fragmentType == BaseSelectionFragment.Companion.FragmentType.DOCTOR.name) "DOCTOR" else "CUSTOMER"
        val fragment = BaseMasterFragment.newInstance(type, enableDoctorSupport, isSelfCheckout, false, null, isZoho)
        masterFragment = fragment
        // addToBackStack lets onBackPressed pop back to the list.
        supportFragmentManager.beginTransaction()
                .replace(R.id.customer_fragment_container, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun enableSave(enable: Boolean, shouldEditCustomer: Boolean) {
        // While a picker dialog is open, Save keeps its current visibility. shouldEditCustomer is
        // not used here.
        if (isPickerDialogOpen()) return
        findViewById<Button>(R.id.customer_save).visibility = if (enable) View.VISIBLE else View.GONE
    }

    /** A picker shown as a dialog over the quick-add form (its doctor) keeps its title and Save to itself. */
    private fun isPickerDialogOpen() = supportFragmentManager.fragments.any { it is BaseSelectionFragment && it.showsDialog }

    override fun enableDone(enableDone: Boolean) {
        findViewById<Button>(R.id.customer_done).visibility = if (enableDone) View.VISIBLE else View.GONE
    }

    override fun setModalTitle(title: String) {
        if (isPickerDialogOpen()) return
        findViewById<TextView>(R.id.customer_modal_title).text = title
    }

    /**
     * A customer picked from the list returns at once; one saved from the quick-add form waits for
     * Done, which enableDone shows.
     */
    override fun selectCustomer(customerViewModel: CustomerViewModel?, doctorViewModel: DoctorViewModel?) {
        this.customerViewModel = customerViewModel
        this.doctorViewModel = doctorViewModel
        // A null or hidden form means the choice came from the list.
        if (masterFragment == null || !masterFragment!!.isVisible) finishWithResult()
    }

    override fun selectDoctor(doctorViewModel: DoctorViewModel) {
        this.doctorViewModel = doctorViewModel
        // The doctor is also passed to the open quick-add form; the activity stays open.
        masterFragment?.selectDoctor(doctorViewModel)
    }

    override fun selectSalesman(salesmanViewModel: SalesmanViewModel?) {
        this.salesmanViewModel = salesmanViewModel
        finishWithResult()
    }

    override fun onBackPressed() {
        // With the quick-add form on the back stack, back returns to the list and resets the form
        // reference and both buttons. With an empty stack the activity closes without setting a
        // result, so the caller gets RESULT_CANCELED.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            masterFragment = null
            enableSave(false, false)
            enableDone(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun finishWithResult() {
        val result = Intent()
        // Null choices are put as well, so every key is present in the result.
        result.putExtra("customerViewModel", customerViewModel)
        result.putExtra("doctorViewModel", doctorViewModel)
        result.putExtra("salesmanViewModel", salesmanViewModel)
        result.putExtra("callerTag", callerTag)
        // The result is RESULT_OK even when some of the view models are null.
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
