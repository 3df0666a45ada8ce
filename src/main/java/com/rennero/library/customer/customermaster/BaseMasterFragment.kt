/*
 * Form fragment that creates or edits a customer, or adds a doctor, depending on the fragmentType
 * argument. onCreate reads the arguments and takes the repositories and the GST bundle from the
 * shared CustomerController. onActivityCreated then applies attribute visibility, picks the layout
 * set, builds the spinners and, for a new customer, seeds one field from the search text. The host
 * calls addDetails on save: it reads every field into the lateinit properties, validates through
 * QuickAddValidator and hands a CustomerViewModel or DoctorViewModel to the host listener. Spinner
 * positions, the picked doctor and the state code are fields shared between these steps.
 */
package com.rennero.library.customer.customermaster

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.rennero.library.customer.customermaster.databinding.FragmentAddCustomerBinding
import com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility
import com.rennero.library.customer.customermaster.repository.CustomerAttributesRepository
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.library.customer.customermaster.utils.QuickAddValidator
import com.rennero.library.customer.customermaster.utils.StringUtils
import com.rennero.library.customer.customermaster.utils.ViewUtils
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.atslibrary.CustomToast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Bundle keys that match the literals written by newInstance and read back in onCreate.
 */
private const val FRAGMENT_TYPE = "fragmentType"
private const val DOCTOR_SUPPORT = "doctorSupport"
private const val CUSTOMER_VIEW_MODEL = "customerViewModel"
private const val SHOULD_EDIT_CUSTOMER = "shouldEditCustomer"
private const val IS_SELF_CHECKOUT = "isSelfCheckout"
private const val IS_ZOHO = "isZoho"
/**
 * Literal GST type values; UNREGISTERED has the same text as the UNRIGISTERED property that
 * initialiseCustomerTypeSpinner compares against.
 */
private const val REGISTERED = "Registered"
private const val UNREGISTERED = "UnRegistered"

/**
 * Turns error display on before setting the message; disableError at the bottom undoes both.
 */
fun TextInputLayout.enableError(error: String) {
    this.isErrorEnabled = true
    this.error = error
}

/**
 * Also implements the selection fragment's listener, so a picked doctor can arrive through
 * selectDoctor; the other callbacks do nothing.
 */
class BaseMasterFragment() : Fragment(), BaseSelectionFragment.OnFragmentInteractionListener {

    private var isSelfCheckout: Boolean = false
    private var shouldEditCustomer = false

    private lateinit var customerController: CustomerController
    private var listener: OnFragmentInteractionListener? = null

    private var customerViewModel: CustomerViewModel? = null
    /**
     * Internal so DoctorViewModelConsumer can set it; saveCustomer stores its id as defaultDoctor,
     * or 0 when it is null.
     */
    internal var doctorViewModel: DoctorViewModel? = null

    private lateinit var gstNumber: String
    /**
     * Short GST type chosen in getCustomerValuesFromEditablesFields, such as Regular or Composite,
     * and copied onto the saved model.
     */
    private var customerGstType: String? = null
    /**
     * Any value other than CUSTOMER turns the form into a doctor form in initializeViews and
     * addDetails.
     */
    private var fragmentType = "CUSTOMER"
    private lateinit var customersRepository: CustomersRepository
    /**
     * Replaced in onCreate by the controller's model; its searchText prefills a new customer form.
     */
    private var customerSearchModel: CustomerSearchModel? = CustomerSearchModel()
    private lateinit var customerAttributesRepository: CustomerAttributesRepository
    /**
     * GST settings map from the controller; onCreate reads taxType and defaultStateCode from it,
     * and getStateDetail reads stateList.
     */
    private lateinit var customerBundle: Map<String, Any>
    /**
     * Never changed in this class, so the gender spinner always starts on NOT SPECIFIED at index
     * 0.
     */
    private var genderSelectionPosition: Int = 0
    /**
     * Stays empty when the GST bundle is empty, which sends initialiseLayoutBasedOnTax to its last
     * branch and hides the state layout.
     */
    private var taxType = ""

    private var toast: CustomToast? = null

    // for doctor spinner
    private var doctorSupport: Boolean = false

    companion object {

        val ONLY_NUMBER = "[0-9]+"
        val ALPHANUMERIC = "^[a-zA-Z0-9]*$"
        val UNICODEALPHA = "^[\\p{L}0-9]*$"

        /**
         * Example: count 5 gives \w{1,5}\b, which means one to five word characters ending at a
         * word boundary.
         */
        fun characterCountRegex(count: Int): String {
            return "\\w{1,$count}\\b"
        }

        /**
         * Text shown in the doctor field while no doctor is picked.
         */
        val NONE = "None"

        /**
         * Process-wide settings: the state code preselected in the state spinner, and the
         * organization GST type, which hides the customer type and GST layouts when it is
         * UnRegistered.
         */
        var ORGANIZATION_STATE_CODE = 34
        var ORGANIZATION_GST_TYPE = "Registered"

        /**
         * Chooses which customer phone field the selection list shows; read by getMobileNumber in
         * BaseSelectionFragment.
         */
        var MOBILE_TO_DISPLAY = ""

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(
            fragmentType: String,
            enableDoctorSupport: Boolean,
            isSelfCheckout: Boolean = false,
            shouldEditCustomer: Boolean,
            customerViewModel: CustomerViewModel?,
            isZoho: Boolean
        ): BaseMasterFragment {
            val addCustomerFragment = BaseMasterFragment()
            val args = Bundle()
            args.putString("fragmentType", fragmentType)
            args.putBoolean("doctorSupport", enableDoctorSupport)
            args.putBoolean("isSelfCheckout", isSelfCheckout)
            args.putBoolean("shouldEditCustomer", shouldEditCustomer)
            // The model is only stored when present; onCreate reads it with a safe cast, so a
            // missing entry gives null.
            if (customerViewModel != null) {
                args.putSerializable("customerViewModel", customerViewModel)
            }
            args.putBoolean("isZoho", isZoho)
            addCustomerFragment.arguments = args
            return addCustomerFragment
        }
    }

    /**
     * These values are captured by the get...FromEditablesFields methods and are lateinit, so the
     * form must be read before saveCustomer or the doctor model uses them.
     */
    private lateinit var name: String
    private lateinit var mobile: String
    private lateinit var email: String
    private lateinit var address1: String
    private lateinit var address2: String
    private lateinit var panNumber: String
    private lateinit var stateCode: String
    private lateinit var doctorCode: String
    private lateinit var aadharNumber: String
    private var age = 0
    private var fatherHusbandName: String? = null
    private var gender: String? = null
    /**
     * Second parts of stateDetails, in sorted order; these are the strings the state spinner
     * shows.
     */
    private lateinit var stateList: List<String>
    private lateinit var stateNames: List<String>
    private var askReminderDays: Boolean = false

    /**
     * Pairs built by getStateDetail: the lookups parse first as a number, and second is the label
     * the spinner shows. initialiseStateSpinner sets it and must run before any state lookup.
     */
    private lateinit var stateDetails: List<Pair<String, String>>

    /**
     * Assigned in onActivityCreated; selectDoctor and DoctorViewModelConsumer write into it, so
     * they must not run before then.
     */
    internal lateinit var fragmentView: View

    /**
     * Index into customerTypeList, where 3 is Consumer. Edit mode overwrites it from the
     * customer's gstType, and the spinner listener updates it on every selection.
     */
    private var customerTypeSelectionPosition = 3
    /**
     * Index into askReminderDayList, where 1 is NO, unless edit mode finds that the customer asks
     * for reminder days.
     */
    private var askRemainderDaysPosition = 1

    val UNRIGISTERED = "UnRegistered"

    private var genderList = arrayListOf("NOT SPECIFIED", "MALE", "FEMALE", "TWINS")
    /**
     * Labels for the customer type spinner, matching spinnerCustomerTypeLIst index for index; that
     * list holds the stored gstType values.
     */
    private var customerTypeList = arrayListOf(
        "Registered Business - Regular",
        "Registered Business - Composition",
        "UnRegistered Business",
        "Consumer",
        "Tax Deductor",
        "SEZ Developer",
        "Special Economic Zone",
        "Deemed Export",
        "Overseas"
    )

    /**
     * The last five types; they are removed from customerTypeList after the first spinner
     * selection, leaving four labels.
     */
    private var customerListShouldNotShow = arrayListOf(
        "Tax Deductor",
        "SEZ Developer",
        "Special Economic Zone",
        "Deemed Export",
        "Overseas"
    )

    /**
     * Edit mode looks up the customer's gstType here; for example, Composite gives index 1, the
     * Registered Business - Composition label.
     */
    private var spinnerCustomerTypeLIst = arrayListOf(
        "Regular",
        "Composite",
        "UnRegistered",
        "Consumer",
        "TaxDeductor",
        "SEZDeveloper",
        "SpecialEconomicZone",
        "DeemedExport",
        "Overseas"
    )
    private var askReminderDayList = arrayListOf("YES", "NO")
    /**
     * Bound into the layout in onCreateView; initialiseLayoutBasedOnTax changes the text to TRN
     * Number for GVAT.
     */
    private var gstNumberLabel = TwoWayBoundString("GST Number")

    /**
     * Container child ids that displayLayouts keeps visible for each form variant; every other
     * direct child layout is hidden.
     */
    private var customerLayoutsForPharmacy = listOf(R.id.name_layout, R.id.mobile_layout, R.id.email_layout, R.id.address_layout, R.id.age_layout, R.id.father_husband_name_layout, R.id.state_code_layout, R.id.gender_layout, R.id.ask_remind_day_layout, R.id.select_doctor_layout, R.id.aadhar_number_layout, R.id.pan_number_layout, R.id.gstNumberLayout)
    private var customerLayouts = listOf(R.id.name_layout, R.id.mobile_layout, R.id.email_layout, R.id.address_layout, R.id.age_layout, R.id.state_code_layout, R.id.customer_type_layout, R.id.aadhar_number_layout, R.id.pan_number_layout, R.id.gstNumberLayout)
    private var doctorLayout = listOf(R.id.name_layout, R.id.address_layout)

    private var isZoho: Boolean = false

    /**
     * Text of the bundle's defaultStateCode, or in edit mode the customer's state code; when it is
     * numeric it wins over ORGANIZATION_STATE_CODE.
     */
    private var defaultStateCode = ""
    /* FRAGMENT LISTENER */

    interface OnFragmentInteractionListener {
        fun selectDoctor(doctorViewModel: DoctorViewModel)

        fun setModalTitle(title: String)

        fun enableSave(enable: Boolean, shouldEditCustomer: Boolean)

        fun enableDone(enableDone: Boolean)

        fun selectCustomer(customerViewModel: CustomerViewModel?, doctorViewModel: DoctorViewModel?)
    }

    /**
     * Callback from the selection fragment: shows the picked doctor's name and keeps the model for
     * saveCustomer's defaultDoctor id.
     */
    override fun selectDoctor(doctorViewModel: DoctorViewModel) {
        val defaultDoctorSpinner = fragmentView.findViewById<TextView>(R.id.default_doctor_spinner)
        defaultDoctorSpinner.text = doctorViewModel!!.name
        this.doctorViewModel = doctorViewModel
    }

    override fun selectSalesman(salesmanViewModel: SalesmanViewModel?) {
        // Not implemented
    }

    override fun selectCustomer(customerViewModel: CustomerViewModel?, doctorViewModel: DoctorViewModel?) {
        // Not implemented
    }

    override fun setModalTitle(title: String) {
        // Not implemented
    }

    override fun addCustomer(customerSearchModel: CustomerSearchModel, fragmentType: String) {
        // Not implemented
    }

    override fun enableSave(enable: Boolean, shouldEditCustomer: Boolean) {
        // Not implemented
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When arguments are present they must carry fragmentType, since it is read with !!.
        if (arguments != null) {
            fragmentType = requireArguments().getString("fragmentType")!!
            doctorSupport = requireArguments().getBoolean("doctorSupport", false)
            isSelfCheckout = requireArguments().getBoolean("isSelfCheckout", false)
            shouldEditCustomer = requireArguments().getBoolean("shouldEditCustomer", false)
            // The safe cast gives null when the entry is absent or of another type.
            customerViewModel = requireArguments().getSerializable("customerViewModel") as? CustomerViewModel
            isZoho = requireArguments().getBoolean("isZoho", false)
        }

        // Uses the application context, so the same controller instance serves this fragment and
        // the selection fragment.
        customerController = CustomerController.instance(requireContext().applicationContext)
        customersRepository = customerController.customersRepository
        customerAttributesRepository = customerController.customerAttributesRepository()

        customerBundle = customerController.customerGstBundle
        customerSearchModel = customerController.customerSearchModel
        // The bundle must hold taxType as a String and defaultStateCode as an Int, or these casts
        // throw.
        if (customerBundle.isNotEmpty()) {
            taxType = customerBundle["taxType"] as String
            defaultStateCode = (customerBundle["defaultStateCode"] as Int).toString()
        }

        toast = CustomToast(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates through data binding so that gstNumberLabel can change the GST label text while
        // the form is shown.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_add_customer, container, false) as FragmentAddCustomerBinding
        val view: View = binding.root
        binding.gstNumberLabel = gstNumberLabel
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Every step below needs the views, so nothing is set up when onCreateView produced no
        // view.
        if (view == null) {
            return
        }

        fragmentView = requireView()
        initializeViews()
        // Edit mode keeps the customer's own data; only a new customer form is seeded from the
        // search text, which is empty when there is no search model.
        if (!shouldEditCustomer) {
            val searchedCustomerData = customerSearchModel?.searchText ?: ""
            preFillWithSearchedCustomerData(searchedCustomerData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching a spinner hides the keyboard and takes focus from the text fields; returning
        // false lets the spinner still handle the touch and open.
        requireView().findViewById<Spinner>(R.id.state_code_spinner).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                hideKeyPad()
                clearAllFieldsFocus()
                return false
            }
        })

        requireView().findViewById<Spinner>(R.id.customer_type_spinner).setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    hideKeyPad()
                    clearAllFieldsFocus()
                    requireView().findViewById<TextInputEditText>(R.id.customer_address1).clearFocus()
                    return false
                }
            }
        )
    }

    /**
     * Fields that are not found are skipped.
     */
    private fun clearAllFieldsFocus() {
        requireView().findViewById<TextInputEditText>(R.id.customer_address1)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_address2)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_name)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_email)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_gst_number)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number)?.clearFocus()
        requireView().findViewById<TextInputEditText>(R.id.customer_mobile)?.clearFocus()
    }

    /**
     * Asks the input method manager to hide the keyboard, using each text field's window token;
     * the manager is null when no context is attached.
     */
    private fun hideKeyPad() {
        var view: View
        val manager: InputMethodManager? = (context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        view = requireView().findViewById<TextInputEditText>(R.id.customer_address1)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_address2)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_name)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_email)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_gst_number)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_pan_number)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view = requireView().findViewById<TextInputEditText>(R.id.customer_mobile)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Attribute visibility is applied first, so the layout selection that follows can override it
     * for the container's direct children. Only the exact text CUSTOMER gives the customer form.
     */
    private fun initializeViews() {
        initializeViewsVisibility()
        if (fragmentType == "CUSTOMER") {
            initializeViewsForCustomers()
        } else {
            initializeViewsForDoctors()
        }
    }

    private fun initializeViewsForDoctors() {

        listener?.enableSave(enable = true, shouldEditCustomer = shouldEditCustomer)
        listener?.setModalTitle(getString(R.string.add_new_doctor))

        // A doctor form shows only the name and address layouts, and hides the doctor picker.
        displayLayouts(requireView().findViewById<LinearLayout>(R.id.mainFieldsContainer), doctorLayout)
        val defaultDoctorSpinner = requireView().findViewById<TextView>(R.id.default_doctor_spinner)
        defaultDoctorSpinner.visibility = View.GONE
    }

    /**
     * The state spinner comes first because preFillDetailsForEditCustomer selects a state through
     * stateDetails. The prefill must also set the customer type and reminder positions before
     * their spinners are built below.
     */
    private fun initializeViewsForCustomers() {
        initialiseStateSpinner()
        listener?.enableSave(enable = true, shouldEditCustomer = shouldEditCustomer)

        if (shouldEditCustomer) {
            preFillDetailsForEditCustomer()
        } else {
            listener?.setModalTitle(getString(R.string.add_new_customer))
        }

        setLengthFilters()

        // Precedence is doctor support, then self checkout, then the plain customer set; self
        // checkout hides extra views instead of choosing a set.
        if (doctorSupport) {
            displayLayouts(requireView().findViewById<LinearLayout>(R.id.mainFieldsContainer), customerLayoutsForPharmacy)
        } else if (isSelfCheckout) {
            displayViewsForSelfCheckout()
        } else {
            displayLayouts(requireView().findViewById<LinearLayout>(R.id.mainFieldsContainer), customerLayouts)
        }

        // These run after the layout choice, so the customer type spinner and the tax setup can
        // still show or hide layouts chosen above.
        initialiseDoctorSpinner()
        initialiseGenderSpinner()
        initialiseCustomerTypeSpinner()
        initialiseReminderDaySpinner()
        initialiseLayoutBasedOnTax()
        initializeListeners()
    }

    private fun initializeListeners() {

        // The first two GST characters select the state. For example, 29ABCDE1234F1Z5 gives 29,
        // which selects the state whose code parses to 29; a single character 2 selects code 2.
        requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var gstnumber = requireView().findViewById<TextInputEditText>(R.id.customer_gst_number)?.text.toString()
                if (gstnumber != "") {
                    gstnumber = if (gstnumber.length > 2) gstnumber.substring(0, 2) else gstnumber
                    selectStateBasedOnStateCode(gstnumber)
                }
            }
        })

        // After each edit, the field's error message is cleared.
        requireView().findViewById<TextInputEditText>(R.id.customer_mobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.customer_mobile_layout)?.let { disableError(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().findViewById<TextInputEditText>(R.id.customer_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.customer_name_layout)?.let { disableError(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.customer_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.customer_email_layout)?.let { disableError(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout)?.let { disableError(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Second watcher on the GST field, next to the state watcher above; it only clears the
        // error.
        requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout)?.let { disableError(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Falls back to the first spinner entry when no state matches.
     */
    private fun selectStateBasedOnStateCode(stateCode: String) {
        val stateList = stateDetails
        val statePosition = getPositionForStringFromCode(stateCode, stateList)
        requireView().findViewById<Spinner>(R.id.state_code_spinner)?.setSelection(statePosition)
    }

    private fun initialiseCustomerTypeSpinner() {
        // No adapter is set when the fragment has no activity.
        val dataAdapter = activity?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_line_item, customerTypeList
            )
        }
        dataAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.customer_type_spinner).adapter = dataAdapter

        // The value -1 comes from an edited customer whose gstType is not in
        // spinnerCustomerTypeLIst; the spinner then keeps its default.
        if (customerTypeSelectionPosition != -1) {
            requireView().findViewById<Spinner>(R.id.customer_type_spinner).setSelection(customerTypeSelectionPosition)
        }

        // An unregistered organization or customer hides both the customer type and GST number
        // layouts.
        if (ORGANIZATION_GST_TYPE == "UnRegistered" || customerViewModel?.gstType == UNRIGISTERED) {
            requireView().findViewById<LinearLayout>(R.id.customer_type_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.customer_type_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.VISIBLE
        }

        // Outside Zoho, the type and PAN layouts are hidden and the type resets to index 0,
        // Registered Business - Regular.
        if (!isZoho) {
            requireView().findViewById<LinearLayout>(R.id.customer_type_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.pan_number_layout).visibility = View.GONE
            requireView().findViewById<Spinner>(R.id.customer_type_spinner).setSelection(0)
        }
        // Tapping the label hides it and opens the spinner; the edit check below uses this label's
        // visibility to tell whether the user has touched the type yet.
        requireView().findViewById<TextView>(R.id.customer_type_lable).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val customerTypeLabel = requireView().findViewById<TextView>(R.id.customer_type_lable)
                    customerTypeLabel.visibility = View.GONE
                    requireView().findViewById<Spinner>(R.id.customer_type_spinner).performClick()
                }
            }
        )

        requireView().findViewById<Spinner>(R.id.customer_type_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // Positions 0 and 1 are the registered business types: GST is shown, and PAN
                    // is cleared and hidden. An Overseas customer being edited whose label is
                    // still visible keeps GST hidden.
                    if (position == 0 || position == 1) {
                        requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.VISIBLE
                        requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.VISIBLE
                        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).setText("")
                        requireView().findViewById<LinearLayout>(R.id.pan_number_layout).visibility = View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout).visibility = View.GONE
                        if (shouldEditCustomer && requireView().findViewById<TextView>(R.id.customer_type_lable).visibility == View.VISIBLE) {
                            if (customerViewModel?.gstType == "Overseas") {
                                requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.GONE
                                requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.GONE
                            }
                        }
                    } else if (position > 3) {
                        // Positions above 3 are the special types. GST is shown only when the
                        // edited customer already has one of these four types, and an Overseas
                        // customer hides both GST and PAN.
                        if (listOf(
                            "TaxDeductor",
                            "SpecialEconomicZone",
                            "DeemedExport",
                            "SEZDeveloper"
                        ).contains(customerViewModel?.gstType)
                        ) {
                            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.VISIBLE
                            requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.VISIBLE
                            requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).setText("")
                            requireView().findViewById<LinearLayout>(R.id.pan_number_layout).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout).visibility = View.GONE
                        }

                        if (customerViewModel?.gstType == "Overseas") {
                            requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).setText("")
                            requireView().findViewById<LinearLayout>(R.id.pan_number_layout).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.GONE
                        }
                    } else {
                        // Positions 2 and 3, unregistered and consumer: GST is hidden and its text
                        // cleared, and PAN is shown.
                        requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.GONE
                        requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).setText("")
                        requireView().findViewById<LinearLayout>(R.id.pan_number_layout).visibility = View.VISIBLE
                        requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout).visibility = View.VISIBLE
                    }
                    // Removes the special types after the first selection; later calls find no
                    // overlap and skip this.
                    if (customerTypeList.intersect(customerListShouldNotShow).isNotEmpty()) {
                        customerTypeList.removeAll(customerListShouldNotShow)
                    }
                    // Stored so that getCustomerValuesFromEditablesFields reads the label at this
                    // index.
                    customerTypeSelectionPosition = position
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
    }

    /**
     * Support for self check out mode. It will hide customer fragment extra fields.
     */
    private fun displayViewsForSelfCheckout() {
        // Hides the address, registration, age, relative name, state, gender, reminder and doctor
        // views, leaving the rest as initializeViewsVisibility set them.
        if (isSelfCheckout) {
            val listOfHideViewsForSelfCheckout = listOf(requireView().findViewById<LinearLayout>(R.id.address_layout),
                requireView().findViewById<TextInputEditText>(R.id.register_number),
                requireView().findViewById<LinearLayout>(R.id.age_layout),
                requireView().findViewById<LinearLayout>(R.id.father_husband_name_layout),
                requireView().findViewById<LinearLayout>(R.id.state_code_layout),
                requireView().findViewById<LinearLayout>(R.id.gender_layout),
                requireView().findViewById<LinearLayout>(R.id.ask_remind_day_layout),
                requireView().findViewById<LinearLayout>(R.id.select_doctor_layout))
            for (views in listOfHideViewsForSelfCheckout) {
                views.visibility = View.GONE
            }
        }
    }

    private fun initializeViewsVisibility() {
        // Each stored attribute gives a view tag and an enable state; every view under the details
        // container with that tag gets the matching visibility.
        val activeCustomerAttributes: List<CustomerAttributesVisibility> = customerAttributesRepository.findAll()
        for (customerAttribute in activeCustomerAttributes) {
            val customerTextInputLayout = ViewUtils.getViewsByTag(requireView().findViewById<RelativeLayout>(R.id.add_customer_details_container), customerAttribute.attributeName)
            for (customerTextLayout in customerTextInputLayout) {
                customerTextLayout.visibility = ViewUtils.getVisibility(customerAttribute.enableState)
            }
        }
    }

    /**
     * Only direct children that are ViewGroups are changed, and their visibility depends only on
     * whether their id is in the list.
     */
    private fun displayLayouts(viewGroup: ViewGroup, viewTags: List<Int>) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                if (viewTags.contains(child.id)) {
                    child.visibility = View.VISIBLE
                } else {
                    child.visibility = View.GONE
                }
            }
        }
    }
    /**
     * For GST the label stays GST Number; for GVAT the number layout is shown and labelled TRN
     * while the state layout is hidden; any other value, including empty, hides the state layout.
     */
    private fun initialiseLayoutBasedOnTax() {
        if (taxType == "GST") {
            gstNumberLabel.set("GST Number")
        } else if (taxType == "GVAT") {
            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.state_code_layout).visibility = View.GONE
            gstNumberLabel.set("TRN Number")
        } else {
            requireView().findViewById<LinearLayout>(R.id.state_code_layout).visibility = View.GONE
        }
    }

    /**
     * Edit mode restores the customer's saved values instead of blanking the fields. Both paths
     * disable Done and rebuild the state, doctor, gender and reminder spinners, which also drops
     * any picked doctor.
     */
    fun clearCustomerDetails() {
        if (shouldEditCustomer) {
            preFillDetailsForEditCustomer()
        } else {
            requireView().findViewById<TextInputEditText>(R.id.customer_name).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_mobile).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_email).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_address1).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_address2).setText("")
            requireView().findViewById<TextInputEditText>(R.id.register_number).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).setText("")
            requireView().findViewById<TextInputEditText>(R.id.customer_aadhar_number).setText("")
            requireView().findViewById<TextInputEditText>(R.id.age_edit_text).setText("")
            requireView().findViewById<TextInputEditText>(R.id.father_husband_name).setText("")
        }
        listener?.enableDone(false)
        initialiseStateSpinner()
        initialiseDoctorSpinner()
        initialiseGenderSpinner()
        initialiseReminderDaySpinner()
    }

    /**
     * Resets the default doctor text view and sets its click listener.
     */
    private fun initialiseDoctorSpinner() {
        // Clearing doctorViewModel makes saveCustomer store defaultDoctor as 0 until a doctor is
        // picked again.
        requireView().findViewById<TextView>(R.id.default_doctor_spinner).setText(NONE)
        doctorViewModel = null
        requireView().findViewById<TextView>(R.id.default_doctor_spinner).setOnClickListener(DoctorSpinnerClickListener(this))
    }

    private fun initialiseStateSpinner() {
        // Sorted by the displayed label, so spinner position i matches stateDetails[i] in the
        // lookups.
        stateDetails = getStateDetail().sortedWith(compareBy { it.second })
        stateList = stateDetails.map { it.second }
        val dataAdapter: ArrayAdapter<String>? =
            activity?.let {
                ArrayAdapter(
                    it,
                    R.layout.spinner_line_item, stateList
                )
            }
        dataAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.state_code_spinner).adapter = dataAdapter
        val stateDetails = mutableListOf<String>()
        for (state in stateList) {
            stateDetails.add(
                state.substringAfterLast("- ")
            )
        }

        // Pads a one-digit code, for example 7 to 07; the lookup parses both sides as integers.
        var stateCode = ORGANIZATION_STATE_CODE.toString()

        if (stateCode.length == 1) {
            stateCode = "0$stateCode"
        }

        selectStateBasedOnStateCode(stateCode)

        // A numeric default state code, from the bundle or from the edited customer, replaces the
        // organization's state selection.
        if (defaultStateCode.toIntOrNull() != null) selectStateBasedOnStateCode(defaultStateCode)
    }

    /* State code and state name pairs from the GST bundle's state list */
    private fun getStateDetail(): ArrayList<Pair<String, String>> {
        val stateData = arrayListOf<Pair<String, String>>()
        val stateCodeList = customerController.customerGstBundle["stateList"]
        // The bundle must hold stateList as an ArrayList<String>, or this cast throws.
        val stateCodeSplitList = stateCodeList as ArrayList<String>
        for (state in stateCodeSplitList) {
            // Splits each entry at its last "- ": the text after it becomes the pair's first part,
            // which the lookups parse as an integer, and the text before it becomes the displayed
            // second part.
            val code = state.substringBeforeLast("- ")
            val name = state.substringAfterLast("- ")
            stateData.add(Pair<String, String>(name, code))
        }
        return stateData
    }

    private fun initialiseGenderSpinner() {
        // Requires an attached activity.
        val dataAdapter = ArrayAdapter(activity!!, R.layout.spinner_line_item, genderList)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.gender_spinner).adapter = dataAdapter
        requireView().findViewById<Spinner>(R.id.gender_spinner).setSelection(genderSelectionPosition)
    }

    private fun initialiseReminderDaySpinner() {
        val dataAdapter = ArrayAdapter(activity!!, R.layout.spinner_line_item, askReminderDayList)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.ask_remind_day).adapter = dataAdapter
        requireView().findViewById<Spinner>(R.id.ask_remind_day).setSelection(askRemainderDaysPosition)
    }

    /* Get remind day selected option for that customer */

    private fun getAskRemainderDaysBooleanForSelectedCustomer(): String {
        // Returns empty text outside edit mode; in edit mode it returns YES only when the
        // customer's isAskReminderDays is true, otherwise NO.
        var askReminderDayForEditCustomer = ""
        if (shouldEditCustomer) {
            askReminderDayForEditCustomer = "NO"
            if (customerViewModel != null && customerViewModel?.isAskReminderDays!!) {
                askReminderDayForEditCustomer = "YES"
            }
        }
        return askReminderDayForEditCustomer
    }

    /**
     * Position of the given name in the list, or 0 when it is not found.
     */
    fun getPositionForStringFromName(name: String, stateCodeList: ArrayList<String>): Int {
        // Returns the first matching index, so later duplicates are never reached.
        stateCodeList.withIndex().forEach {
            if (it.value == name) {
                return it.index
            }
        }
        return 0
    }

    private fun getPositionForStringFromCode(input: String, stateList: List<Pair<String, String>>): Int {
        stateList.withIndex().forEach {
            // Input 0 and non-numeric text fall through to index 0. Otherwise the integers are
            // compared, so 07 and 7 match the same state. Each pair's first part must parse as an
            // integer, or parseInt throws.
            if (input != "0" && input.toIntOrNull() != null && Integer.parseInt(it.value.first) == Integer.parseInt(input)) {
                return it.index
            }
        }
        return 0
    }

    /**
     * Entry point the host calls to save; it uses the same CUSTOMER test as initializeViews, so
     * the form and the save path always agree.
     */
    fun addDetails() {
        if (fragmentType == "CUSTOMER") {
            addCustomerDetails()
        } else {
            addDoctorDetails()
        }
    }

    private fun addDoctorDetails() {
        getDoctorValuesFromEditablesFields()

        // A true validationResult means the name check failed, and the method stops; otherwise the
        // host receives the new doctor and Done is enabled.
        if (QuickAddValidator.startValidation(customerViewModel)
                .validateName(name, requireView().findViewById<TextInputLayout>(R.id.customer_name_layout)!!, activity!!.getString(R.string.empty_doctor_name)).validationResult) {
            return
        }

        val newDoctorViewModel = DoctorViewModel()
        newDoctorViewModel.name = name
        newDoctorViewModel.address1 = address1
        newDoctorViewModel.address2 = address2
        listener?.selectDoctor(newDoctorViewModel)
        listener?.enableDone(true)
    }

    private fun getDoctorValuesFromEditablesFields() {
        // StringUtils replaces quotes in the name and turns quotes into spaces in the address
        // lines.
        name = StringUtils.replaceQuotes(getString(requireView().findViewById(R.id.customer_name)))
        address1 = StringUtils.replaceQuotesWithSpace(getString(requireView().findViewById(R.id.customer_address1)))
        address2 = StringUtils.replaceQuotesWithSpace(getString(requireView().findViewById(R.id.customer_address2)))
    }

    private fun addCustomerDetails() {
        getCustomerValuesFromEditablesFields()
        // A true result from the validator chain stops the save.
        if (validateCustomerCreationFields()) {
            return
        }
        saveCustomer()
    }

    private fun saveCustomer() {
        val newCustomerViewModel = CustomerViewModel()
        // Edit mode writes onto the existing model and keeps the fields not set here; a new
        // customer gets a fresh model. Both set the invoice type to Retail Invoice and parse
        // stateCode, which must be numeric.
        if (shouldEditCustomer && customerViewModel != null) {
            customerViewModel!!.name = name
            customerViewModel!!.mobile = mobile
            customerViewModel!!.email = email
            customerViewModel!!.addressLine1 = address1
            customerViewModel!!.addressLine2 = address2
            customerViewModel!!.gstNumber = gstNumber
            customerViewModel!!.panNumber = panNumber
            customerViewModel!!.aadharNumber = aadharNumber
            customerViewModel!!.age = age
            customerViewModel!!.fatherHusbandName = fatherHusbandName
            customerViewModel!!.isAskReminderDays = askReminderDays
            customerViewModel!!.gender = gender
            customerViewModel!!.defaultDoctor = if (doctorViewModel == null) 0 else doctorViewModel!!.id
            customerViewModel!!.invoiceType = "Retail Invoice"

            customerViewModel!!.stateCode = Integer.parseInt(stateCode)

            customerViewModel!!.gstType = customerGstType
        } else {
            newCustomerViewModel.name = name
            newCustomerViewModel.mobile = mobile
            newCustomerViewModel.email = email
            newCustomerViewModel.addressLine1 = address1
            newCustomerViewModel.addressLine2 = address2
            newCustomerViewModel.gstNumber = gstNumber
            newCustomerViewModel.panNumber = panNumber
            newCustomerViewModel.aadharNumber = aadharNumber
            newCustomerViewModel.age = age
            newCustomerViewModel.fatherHusbandName = fatherHusbandName
            newCustomerViewModel.isAskReminderDays = askReminderDays
            newCustomerViewModel.gender = gender
            newCustomerViewModel.defaultDoctor = if (doctorViewModel == null) 0 else doctorViewModel!!.id
            newCustomerViewModel.invoiceType = "Retail Invoice"
            newCustomerViewModel.gstType = customerGstType
            newCustomerViewModel.stateCode = Integer.parseInt(stateCode)
        }
        // New customers enable Done; edits are marked with isCustomerUpdate instead.
        if (!shouldEditCustomer) {
            listener?.enableDone(true)
        } else {
            customerViewModel!!.isCustomerUpdate = true
        }
        if (shouldEditCustomer) {
            listener?.selectCustomer(customerViewModel, doctorViewModel)
        } else {
            listener?.selectCustomer(newCustomerViewModel, doctorViewModel)
        }
    }

    private fun validateCustomerCreationFields(): Boolean {
        // The checks chain in this order: name, mobile, email, GST, PAN; the mobile and email
        // checks also get the repository and the edit flag.
        return QuickAddValidator.startValidation(customerViewModel)
            .validateName(name, requireView().findViewById<TextInputLayout>(R.id.customer_name_layout)!!, activity!!.getString(R.string.empty_customer_name))
            .validateMobile(
                mobile,
                requireView().findViewById<TextInputLayout>(R.id.customer_mobile_layout)!!,
                customersRepository,
                shouldEditCustomer
            )
            .validateEmail(
                email,
                requireView().findViewById<TextInputLayout>(R.id.customer_email_layout)!!,
                customersRepository,
                shouldEditCustomer
            )
            .validateGstNumber(gstNumber, requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout)!!, isZoho)
            .validatePanNumber(panNumber, requireView().findViewById<TextInputLayout>(R.id.customer_pan_number_layout)!!, isZoho)
            .validationResult
    }

    private fun getCustomerValuesFromEditablesFields() {
        name = StringUtils.replaceQuotes(getString(requireView().findViewById(R.id.customer_name)))
        mobile = getString(requireView().findViewById(R.id.customer_mobile))
        email = getString(requireView().findViewById(R.id.customer_email))
        address1 = StringUtils.replaceQuotesWithSpace(getString(requireView().findViewById(R.id.customer_address1)))
        address2 = StringUtils.replaceQuotesWithSpace(getString(requireView().findViewById(R.id.customer_address2)))
        gstNumber = getString(requireView().findViewById(R.id.customer_gst_number))
        panNumber = getString(requireView().findViewById(R.id.customer_pan_number))
        aadharNumber = getString(requireView().findViewById(R.id.customer_aadhar_number))
        // Empty or non-numeric age text becomes 0 through getInt.
        age = getInt(requireView().findViewById(R.id.age_edit_text))
        fatherHusbandName = getString(requireView().findViewById(R.id.father_husband_name))
        if (requireView().findViewById<Spinner>(R.id.gender_spinner).selectedItem != null) {
            gender = requireView().findViewById<Spinner>(R.id.gender_spinner).selectedItem.toString()
        }
        var gstType: String?
        if (customerTypeList.size - 1 >= customerTypeSelectionPosition) {
            // The three registered and unregistered labels map to their short stored names; other
            // labels, such as Consumer, are stored as shown.
            if (requireView().findViewById<Spinner>(R.id.customer_type_spinner).getItemAtPosition(customerTypeSelectionPosition).toString() ==
                "Registered Business - Regular"
            ) {
                gstType = "Regular"
            } else if (requireView().findViewById<Spinner>(R.id.customer_type_spinner).getItemAtPosition(customerTypeSelectionPosition).toString() ==
                "Registered Business - Composition"
            ) {
                gstType = "Composite"
            } else if (requireView().findViewById<Spinner>(R.id.customer_type_spinner).getItemAtPosition(customerTypeSelectionPosition).toString() ==
                "UnRegistered Business"
            ) {
                gstType = "UnRegistered"
            } else {
                gstType = requireView().findViewById<Spinner>(R.id.customer_type_spinner).getItemAtPosition(customerTypeSelectionPosition).toString()
            }
        } else gstType = customerViewModel?.gstType
        customerGstType = gstType
        // Also written onto the edited model at once, before validation runs.
        customerViewModel?.gstType = gstType
        // The reminder flag is true only when the spinner shows YES.
        askReminderDays = requireView().findViewById<Spinner>(R.id.ask_remind_day).selectedItem.toString() == "YES"

        // Maps the displayed state label back to the pair's first part, the code saveCustomer
        // parses; with no selection the code is 0.
        val key = if (requireView().findViewById<Spinner>(R.id.state_code_spinner).selectedItem != null) {
            stateDetails.first { it.second == requireView().findViewById<Spinner>(R.id.state_code_spinner).selectedItem.toString() }.first
        } else {
            "0"
        }
        stateCode = key
    }

    /**
     * Fills every field from the customer model and derives the spinner positions from its gstType
     * and reminder flag.
     */
    private fun preFillDetailsForEditCustomer() {
        listener?.enableSave(true, shouldEditCustomer)
        listener?.setModalTitle(getString(R.string.edit_selected_customer))

        requireView().findViewById<TextInputEditText>(R.id.customer_name).setText(customerViewModel?.name)
        requireView().findViewById<TextInputEditText>(R.id.customer_mobile).setText(customerViewModel?.mobile)

        requireView().findViewById<TextInputEditText>(R.id.customer_email).setText(customerViewModel?.email)
        requireView().findViewById<TextInputEditText>(R.id.customer_address1).setText(customerViewModel?.addressLine1)
        requireView().findViewById<TextInputEditText>(R.id.customer_address2).setText(customerViewModel?.addressLine2)
        requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).setText(customerViewModel?.gstNumber)
        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).setText(customerViewModel?.panNumber)
        requireView().findViewById<TextInputEditText>(R.id.customer_aadhar_number).setText(customerViewModel?.aadharNumber)
        requireView().findViewById<TextInputEditText>(R.id.age_edit_text).setText(customerViewModel?.age.toString())
        requireView().findViewById<TextInputEditText>(R.id.father_husband_name).setText(customerViewModel?.fatherHusbandName)

        customerTypeSelectionPosition = spinnerCustomerTypeLIst.indexOf(customerViewModel?.gstType)
        askRemainderDaysPosition = askReminderDayList.indexOf(getAskRemainderDaysBooleanForSelectedCustomer())

        // Kept so that initialiseStateSpinner applies it again when it runs.
        defaultStateCode = customerViewModel?.stateCode.toString()

        selectStateBasedOnStateCode(defaultStateCode)

        requireView().findViewById<Spinner>(R.id.customer_type_spinner).setSelection(customerTypeSelectionPosition)
        // Overseas customers have no GST number, so its layout is hidden and its text cleared.
        if (customerViewModel?.gstType == "Overseas") {
            requireView().findViewById<LinearLayout>(R.id.gstNumberLayout).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.customer_gst_number_layout).visibility = View.GONE
            requireView().findViewById<TextInputEditText>(R.id.customer_gst_number).setText("")
        }
    }

    /**
     * Empty text gives an empty string, never null.
     */
    fun getString(editText: EditText): String {
        return if (TextUtils.isEmpty(editText.text)) "" else editText.text.toString()
    }

    /**
     * Any parse failure, such as empty text or 12a, leaves 0.
     */
    fun getInt(editText: EditText): Int {
        var value = 0
        try {
            value = Integer.parseInt(editText.text.toString())
        } catch (e: Exception) {
        }
        return value
    }

    /**
     * Digits only, such as 9876543210, go to mobile; a valid email goes to email; anything else,
     * such as +91 98765, goes to name.
     */
    private fun preFillWithSearchedCustomerData(searchedCustomerData: String?) {
        if (!TextUtils.isEmpty(searchedCustomerData)) {
            if (searchedCustomerData!!.matches(Regex(ONLY_NUMBER))) {
                requireView().findViewById<TextInputEditText>(R.id.customer_mobile).setText(searchedCustomerData)
            } else if (QuickAddValidator.isValidEmail(searchedCustomerData)) {
                requireView().findViewById<TextInputEditText>(R.id.customer_email).setText(searchedCustomerData)
            } else {
                requireView().findViewById<TextInputEditText>(R.id.customer_name).setText(searchedCustomerData)
            }
        }
    }

    /**
     * Each limit is added to the field's existing filters; PAN also gets an all-caps filter.
     */
    private fun setLengthFilters() {
        addLengthFilter(requireView().findViewById(R.id.customer_name), 50)
        addLengthFilter(requireView().findViewById(R.id.customer_mobile), 15)
        addLengthFilter(requireView().findViewById(R.id.customer_email), 50)
        addLengthFilter(requireView().findViewById(R.id.customer_address1), 100)
        addLengthFilter(requireView().findViewById(R.id.customer_address2), 100)
        addLengthFilter(requireView().findViewById(R.id.customer_gst_number), 15)
        addLengthFilter(requireView().findViewById(R.id.customer_pan_number), 10)
        addLengthFilter(requireView().findViewById(R.id.customer_aadhar_number), 12)
        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).let { it.filters = it.filters + InputFilter.AllCaps() }
        requireView().findViewById<TextInputEditText>(R.id.customer_pan_number).isAllCaps = true
    }

    /**
     * Appends a red " *"; the span covers only those two characters, so the label keeps its own
     * color.
     */
    private fun addMandatoryIndicator(textView: TextView) {
        val label: String = textView.text.toString()
        val spannable = SpannableStringBuilder()
        spannable.append(label)
        val beginRed: Int = spannable.length
        spannable.append(" *")
        val endRed: Int = spannable.length
        spannable.setSpan(ForegroundColorSpan(Color.RED), beginRed, endRed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * The host context must implement this fragment's listener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Every call on listener in this class uses ?., so callbacks after detach do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}

/* Clears the error shown on the given input layout */
fun disableError(textInputLayout: TextInputLayout) {
    textInputLayout.error = null
    textInputLayout.isErrorEnabled = false
}

/* Adds a maximum length filter to the given field, keeping its other filters */
fun addLengthFilter(editText: EditText?, maxLength: Int) {
    // A null field is skipped.
    editText?.let { it.filters = it.filters + InputFilter.LengthFilter(maxLength) }
}
