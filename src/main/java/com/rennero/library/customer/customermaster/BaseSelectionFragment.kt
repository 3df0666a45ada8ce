/*
 * Dialog or embedded list for picking a customer, doctor or salesman, chosen by the fragmentType
 * argument. onCreateView takes the three repositories from CustomerController and shows an
 * empty-state panel when the chosen repository has no rows. Otherwise it builds an ItemListAdapter
 * seeded with findFew results, and a search view whose filter spinner sets the field key passed to
 * repository search. A tapped row goes to the host listener, except that a doctor picked in dialog
 * mode is published through RxDoctor and the dialog closes. In kiosk mode the list stays hidden
 * until a submitted search returns results.
 */
package com.rennero.library.customer.customermaster

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment

import com.rennero.library.customer.customermaster.models.RxDoctor
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.library.customer.customermaster.repository.DoctorsRepository
import com.rennero.library.customer.customermaster.repository.SalesmanRepository
import com.rennero.library.customer.customermaster.utils.CustomerPreferece
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.jetbrains.anko.sdk25.coroutines.onClick

private const val FRAGMENT_TYPE = "fragmentType"
private const val IS_DIALOG = "isDialog"
private const val IS_ZOHO = "isZoho"
private const val CALLER_TAG = "callerTag"
private const val ENABLE_ADD_CUSTOMER = "enableAddCustomer"


class BaseSelectionFragment : DialogFragment(), AdapterView.OnItemClickListener {

    private var listener: OnFragmentInteractionListener? = null
    private var customerViewModel: CustomerViewModel? = null

    /**
     * Labels shown in the search filter spinner; searchByMap turns each one into the field key
     * given to the repositories.
     */
    private val NAME = "Name"
    private val MOBILE = "Mobile"
    private val EMAIL = "Email"
    private val ID = "ID"
    private val CUSTOMER_CODE = "Customer Code"

    private val CUSTOMER_CODE_FIELD = "customerCode"

    /**
     * Field key currently passed to repository search; it starts as name.
     */
    private var searchBy = NAME.lowercase()
    private var searchByMap: MutableMap<String, String> = mutableMapOf()

    private var fragmentType = FragmentType.CUSTOMER
    private var selectedMenu: String = ""

    /**
     * True when the chosen repository is empty; initializeView then stops before creating the
     * adapter.
     */
    private var isEmpty = false
    private var isDialog = false

    private var enableAddCustomer = false

    private var adapter: ItemListAdapter? = null
    private var customersRepository: CustomersRepository? = null
    private var doctorsRepository: DoctorsRepository? = null
    private var salesmanRepository: SalesmanRepository? = null
    private lateinit var customerController: CustomerController
    private var isZoho = false

    companion object {
        val SEARCH_TO_DISPLAY_CUSTOMER = "Search to display customer"
        val DO_YOU_WANT_TO_ADD_CUSTOMER = "Oops! No customer found for the search."

        @JvmStatic
        val SALES = "Sales"
        @JvmStatic
        val SALESRETURN = "SalesReturn"
        val CUSTOMER = "Customer"

        @JvmStatic
        fun newInstance(callerTag: String, fragmentType: String, isDialog: Boolean
                        = false, enableAddCustomer: Boolean =
                                false, isZoho: Boolean = false): BaseSelectionFragment {
            val baseSelectionFragment = BaseSelectionFragment()
            val args = Bundle()
            args.putString("fragmentType", fragmentType)
            args.putString("callerTag", callerTag)
            args.putBoolean("isDialog", isDialog)
            args.putBoolean("enableAddCustomer", enableAddCustomer)
            args.putBoolean("isZoho", isZoho)
            baseSelectionFragment.arguments = args
            return baseSelectionFragment
        }

        enum class FragmentType {
            CUSTOMER, DOCTOR, SALESMAN
        }

        val DOCTOR = "Doctor"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.run {
            // A missing type defaults to CUSTOMER, and any type other than CUSTOMER or SALESMAN,
            // such as DOCTOR, gives the doctor list.
            val type = getString("fragmentType", "CUSTOMER")
            selectedMenu = getString("callerTag", "")
            enableAddCustomer = getBoolean("enableAddCustomer", false)
            isDialog = getBoolean("isDialog", false)
            isZoho = getBoolean("isZoho", false)
            fragmentType = when (type) {
                "CUSTOMER" -> FragmentType.CUSTOMER
                "SALESMAN" -> FragmentType.SALESMAN
                else -> FragmentType.DOCTOR
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_customer_list, container, false)
        // initialize must come first, because the empty check and the adapter read the
        // repositories it sets.
        initialize()
        initializeView(view)
        initializeKiosk(view)
        return view
    }

    private fun initializeKiosk(view: View) {
        // In kiosk mode the list starts hidden behind the search prompt, even when customers
        // exist.
        if (customerController.isKiosk)showCustomerListUI(view, SEARCH_TO_DISPLAY_CUSTOMER,true,true)
    }

    private fun initialize() {
        // Needs an attached context; the application context fetches the shared controller.
        val context = context!!.applicationContext
        customerController = CustomerController.instance(context)
        customersRepository = customerController.customersRepository
        doctorsRepository = customerController.doctorsRepository
        salesmanRepository = customerController.salesmanRepository
    }


    private fun initializeView(view: View) {
        when (fragmentType) {
            FragmentType.CUSTOMER -> {
                // Each type records whether its repository is empty, sets the host title, keeps
                // Save disabled and, in dialog mode, titles the dialog.
                isEmpty = emptyListCheck(view, FragmentType.CUSTOMER)
                listener?.setModalTitle(getString(R.string.cust_lib_select_customer))
                listener?.enableSave(false, false)
                if (isDialog)
                    dialog?.setTitle(getString(R.string.cust_lib_select_customer))
            }
            FragmentType.DOCTOR -> {
                isEmpty = emptyListCheck(view, FragmentType.DOCTOR)
                listener?.setModalTitle(getString(R.string.select_doctor))
                listener?.enableSave(false, false)
                if (isDialog)
                    dialog?.setTitle(getString(R.string.select_doctor))
            }
            FragmentType.SALESMAN -> {
                isEmpty = emptyListCheck(view, FragmentType.SALESMAN)
                listener?.setModalTitle(getString(R.string.select_salesman))
                listener?.enableSave(false, false)
                if (isDialog)
                    dialog?.setTitle(getString(R.string.select_salesman))
            }
        }

        initializeAddCustomer(view)
        // The empty-state button passes the current search text and filter key to the host, so the
        // add form can prefill from them.
        view.findViewById<Button>(R.id.empty_add_customer).onClick {
            listener!!.addCustomer(
                    getCustomerSearchModel(), fragmentType.name)
        }

        // With no rows, no adapter or search listener is set up.
        if (isEmpty) return

        adapter = ItemListAdapter()

        view.findViewById<ListView>(R.id.list_view).apply {
            adapter = this@BaseSelectionFragment.adapter
        }

        initializeSearchView(view)

        view.findViewById<ListView>(R.id.list_view).setOnItemClickListener(this)
    }

    private fun getCustomerSearchModel(): CustomerSearchModel {
        val customerSearchModel = CustomerSearchModel()
        // Needs the fragment's view to exist and reads the live query text.
        customerSearchModel.searchText = view!!.findViewById<SearchView>(R.id.search_view).query.toString()
        customerSearchModel.searchBy = searchBy
        return customerSearchModel
    }

    private fun emptyListCheck(view: View, fragmentType: FragmentType): Boolean {
        // A count below 1 counts as empty; only customers use the shared panel logic in
        // showCustomerListUI.
        if (fragmentType === FragmentType.CUSTOMER && customersRepository!!.count() < 1) {
            showCustomerListUI(view, DO_YOU_WANT_TO_ADD_CUSTOMER,isEmpty = true)
            return true
        }
        if (fragmentType === FragmentType.DOCTOR && doctorsRepository!!.count() < 1) {
            view.findViewById<LinearLayout>(R.id.search_view_layout).visibility = View.GONE
            view.findViewById<ListView>(R.id.list_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_doctor)
            view.findViewById<TextView>(R.id.empty_list_info).text = getString(R.string.no_doctors_found)
            return true
        }
        if (fragmentType === FragmentType.SALESMAN && salesmanRepository!!.count() < 1) {
            view.findViewById<LinearLayout>(R.id.search_view_layout).visibility = View.GONE
            view.findViewById<ListView>(R.id.list_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.empty_list_layout).apply { visibility = View.VISIBLE }
            view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_salesman_icon)
            view.findViewById<TextView>(R.id.empty_list_info).text = getString(R.string.no_salesman_found)
            // Salesmen cannot be added from here, so the empty panel has no add button.
            view.findViewById<Button>(R.id.empty_add_customer).visibility = View.GONE
            return true
        }
        return false
    }
    /**
     * When isEmpty is true, the list and floating add button are hidden and the panel shown, and a
     * receipts caller sees the alert text instead of the add button. Otherwise the list is shown,
     * and the floating button appears only for non-salesman lists with adding enabled.
     */
    private fun showCustomerListUI(view: View, text: String, showSearchView: Boolean = false,isEmpty :Boolean){
        view.findViewById<LinearLayout>(R.id.search_view_layout).visibility = if (showSearchView) View.VISIBLE else View.GONE
        if (isEmpty) {
            // Kiosk mode rewords the empty panel as an invitation to search or fill in details.
            if (customerController.isKiosk) {
                view.findViewById<TextView>(R.id.adding_contacts).text = getString(R.string.search_or_fill_your_details)
                view.findViewById<TextView>(R.id.empty_list_info).text = getString(R.string.search_or_fill_your_details_description)
                view.findViewById<Button>(R.id.empty_add_customer).text = getString(R.string.add_kiosk)
            }
            view.findViewById<ListView>(R.id.list_view).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.VISIBLE
            view.findViewById<FloatingActionButton>(R.id.add_new_customer).visibility = View.GONE
            if (selectedMenu == CustomerActivity.RECEIPTS) {
                view.findViewById<TextView>(R.id.empty_add_customer_alert).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.empty_list_info).visibility = View.GONE
                view.findViewById<Button>(R.id.empty_add_customer).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.empty_add_customer_alert).visibility = View.GONE
                view.findViewById<TextView>(R.id.empty_list_info).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.empty_add_customer).visibility = View.VISIBLE
            }
        } else {
            view.findViewById<ListView>(R.id.list_view).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.GONE
            view.findViewById<FloatingActionButton>(R.id.add_new_customer).visibility =
                    if (fragmentType !== FragmentType.SALESMAN && enableAddCustomer) View.VISIBLE else View.GONE
            view.findViewById<Button>(R.id.empty_add_customer).visibility = View.GONE
        }

        if (text == DO_YOU_WANT_TO_ADD_CUSTOMER && "fragmentType".equals(CUSTOMER, ignoreCase = true) && showSearchView) {
            view.findViewById<Button>(R.id.empty_add_customer).visibility = View.GONE
            view.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
        } else {
            if (selectedMenu == CustomerActivity.RECEIPTS) {
                view.findViewById<TextView>(R.id.empty_add_customer_alert).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.empty_list_info).visibility = View.GONE
                view.findViewById<Button>(R.id.empty_add_customer).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.empty_add_customer_alert).visibility = View.GONE
                view.findViewById<TextView>(R.id.empty_list_info).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.empty_add_customer).visibility =
                        View.VISIBLE
            }
            view.findViewById<ImageView>(R.id.image).visibility = View.GONE
        }
        // The no-customer image and, outside kiosk mode, the no-customers text are applied on
        // every call.
        view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_no_customer)
        if (!customerController.isKiosk)
            view.findViewById<TextView>(R.id.empty_list_info).text = getString(R.string.no_customers_found)
    }
    private fun initializeSearchView(view: View) {
        initializeSearchByMap()
        initializeSearchFilter(view)
        setSearchByHint(view)
        view.findViewById<SearchView>(R.id.search_view).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Kiosk mode searches only on submit, showing the list first; returning false
                // keeps the SearchView's default handling.
                override fun onQueryTextSubmit(searchText: String?): Boolean {
                    if (customerController.isKiosk){
                        showCustomerList(view)
                        adapter?.search(searchText!!)
                    }
                    return false
                }

                override fun onQueryTextChange(searchText: String?): Boolean {
                    // In kiosk mode, clearing the text resets the list, which brings the search
                    // prompt back; outside kiosk mode every keystroke searches.
                    if (customerController.isKiosk && searchText!!.isEmpty()) {
                        adapter?.search(searchText) // only for blank handle
                        return false
                    }
                    if (!customerController.isKiosk) {
                        adapter?.search(searchText!!)
                    }
                    return false
                }
            })
        }
    }
    private fun initializeAddCustomer(view: View){
        // Hidden for salesmen or when adding is disabled; the click handler is still attached.
        if (fragmentType === FragmentType.SALESMAN || !enableAddCustomer)
            view.findViewById<FloatingActionButton>(R.id.add_new_customer).visibility = View.GONE
        view.findViewById<FloatingActionButton>(R.id.add_new_customer).onClick {
            listener!!.addCustomer(getCustomerSearchModel(), fragmentType.name)
        }
    }

    private fun showCustomerList(view: View){
        view.findViewById<ListView>(R.id.list_view).apply {
            // Only acts when the list is hidden, and then also hides the empty panel.
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.GONE
            }
        }
    }

    private fun setSearchByHint(view: View) {
        when (fragmentType) {
            // Example: a customer list with Mobile selected shows Search Customer by Mobile.
            FragmentType.CUSTOMER -> view.findViewById<SearchView>(R.id.search_view)
                .queryHint = "Search Customer by " + view.findViewById<Spinner>(R.id.search_filter).selectedItem
            FragmentType.DOCTOR -> view.findViewById<SearchView>(R.id.search_view)
                .queryHint = "Search Doctor by " + view.findViewById<Spinner>(R.id.search_filter).selectedItem
            else -> view.findViewById<SearchView>(R.id.search_view)
                .queryHint = "Search Salesman by " + view.findViewById<Spinner>(R.id.search_filter).selectedItem
        }
    }

    private fun initializeSearchByMap() {
        when (fragmentType) {
            // Insertion order, which mutableMapOf keeps, becomes the spinner order. Customers get
            // ID and Customer Code only outside Zoho.
            FragmentType.CUSTOMER -> {
                searchByMap[NAME] = NAME.lowercase()
                searchByMap[MOBILE] = MOBILE.lowercase()
                searchByMap[EMAIL] = EMAIL.lowercase()
                if (!isZoho) {
                    searchByMap[ID] = ID.lowercase()
                    searchByMap[CUSTOMER_CODE] = CUSTOMER_CODE_FIELD
                }
            }
            FragmentType.SALESMAN -> {
                // Salesman search uses the repository's own field names.
                searchByMap[NAME] = "repName"
                searchByMap[ID] = "userId"
            }
            else -> {
                searchByMap[NAME] = NAME.lowercase()
                searchByMap[MOBILE] = MOBILE.lowercase()
                searchByMap[EMAIL] = EMAIL.lowercase()
            }
        }
    }

    private fun initializeSearchFilter(view: View) {
        val searchByList = searchByMap.keys.toList()
        // Last label chosen for this list type, stored under a key such as
        // searchByPreferenceCUSTOMER; Name by default.
        var searchBy = CustomerPreferece.getString(context!!, "searchByPreference$fragmentType", NAME)
        view.findViewById<Spinner>(R.id.search_filter).apply {
            adapter = ArrayAdapter(activity,
                    android.R.layout.simple_dropdown_item_1line, searchByList)
        }

        view.findViewById<Spinner>(R.id.search_filter).setSelection(searchByList.indexOf(
                searchBy))

        view.findViewById<Spinner>(R.id.search_filter).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to the name key.
                this@BaseSelectionFragment.searchBy = searchByMap[NAME]!!
            }

            override fun onItemSelected(parent: AdapterView<*>?, searchFilter: View?, position: Int, id: Long) {
                // The local searchBy holds the label and is saved as the preference, while the
                // fragment field gets the mapped key. The selected view's text is cleared, and the
                // hint names the field instead.
                searchBy = parent?.selectedItem.toString()
                CustomerPreferece.putString(context!!, "searchByPreference$fragmentType", searchBy)
                this@BaseSelectionFragment.searchBy = searchByMap[searchBy]!!
                changeKeyboardType(view, searchBy)
                (searchFilter as TextView).text = null
                setSearchByHint(view)
            }
        })
    }

    /**
     * Mobile and ID get a numeric keyboard, Email an email text keyboard, and Name and Customer
     * Code plain text.
     */
    private fun changeKeyboardType(view: View, selectedItem: String) {
        val searchView = view.findViewById<SearchView>(R.id.search_view)
        if (selectedItem == NAME) {
            searchView.setInputType(InputType.TYPE_CLASS_TEXT)
        } else if (selectedItem == MOBILE) {
            searchView.setInputType(InputType.TYPE_CLASS_NUMBER)
        } else if (selectedItem == EMAIL) {
            searchView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        } else if (selectedItem == ID) {
            searchView.setInputType(InputType.TYPE_CLASS_NUMBER)
        } else if (selectedItem == CUSTOMER_CODE) {
            searchView.setInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener, or attaching throws.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragmentType === FragmentType.CUSTOMER) {
            customerViewModel = CustomerViewModel(adapter!!.getItem(position) as Customer)
            var doctorViewModel: DoctorViewModel? = null
            // A positive defaultDoctor id is looked up in the doctor repository and passed along;
            // that doctor must exist.
            if (customerViewModel!!.defaultDoctor > 0) {
                val doctor = doctorsRepository!!.findById(customerViewModel!!.defaultDoctor)
                doctorViewModel = DoctorViewModel(doctor!!)
            }
            listener?.selectCustomer(customerViewModel, doctorViewModel)
        } else if (fragmentType === FragmentType.DOCTOR) {
            val doctor = adapter!!.getItem(position) as Doctor
            // In dialog mode the doctor goes out through RxDoctor, where the consumer subscribed
            // by DoctorSpinnerClickListener picks it up, and the dialog closes.
            if (isDialog) {
                run {
                    RxDoctor.instanceOf().setDoctorViewModel(DoctorViewModel(doctor))
                    dismiss()
                }
            } else {
                listener?.selectDoctor(DoctorViewModel(doctor))
            }
        } else if (fragmentType === FragmentType.SALESMAN) {
            val salesman = adapter!!.getItem(position) as Salesman
            listener?.selectSalesman(SalesmanViewModel(salesman))
        }
    }

    interface OnFragmentInteractionListener {
        fun addCustomer(customerSearchModel: CustomerSearchModel, fragmentType: String)
        fun enableSave(enable: Boolean, shouldSetDetailForEdit: Boolean)
        fun setModalTitle(title: String)
        fun selectCustomer(customerViewModel: CustomerViewModel?, doctorViewModel: DoctorViewModel?)
        fun selectDoctor(doctorViewModel: DoctorViewModel)
        fun selectSalesman(salesmanViewModel: SalesmanViewModel?)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Keeps separate lists for all three types, each filled from its repository's findFew when the
     * adapter is created; fragmentType decides which list supplies the count, items and rows.
     */
    inner class ItemListAdapter : BaseAdapter() {

        private val customers: MutableList<Customer> = ArrayList<Customer>(customersRepository!!.findFew())
        private val doctors: MutableList<Doctor> = ArrayList<Doctor>(doctorsRepository!!.findFew())
        private val salesmen: MutableList<Salesman> = ArrayList<Salesman>(salesmanRepository!!.findFew())

        override fun getCount(): Int {
            return when (fragmentType) {
                FragmentType.CUSTOMER -> customers.size
                FragmentType.SALESMAN -> salesmen.size
                else -> doctors.size
            }

        }

        override fun getItem(position: Int): Any? {
            return when (fragmentType) {
                FragmentType.CUSTOMER -> customers.get(position)
                FragmentType.SALESMAN -> salesmen.get(position)
                else -> doctors.get(position)
            }
        }

        /**
         * Ids are not used; every row reports 0.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            when (fragmentType) {
                FragmentType.CUSTOMER -> {
                    val customer = customers.get(position)
                    var rowView = convertView
                    // Reuses convertView when one is given; all three types share the
                    // customer_line_item layout.
                    rowView = rowView ?: activity!!.layoutInflater.inflate(R.layout.customer_line_item, parent, false)
                    val name = rowView?.findViewById<View>(R.id.customer_cell_name_label) as TextView
                    val mobile = rowView.findViewById<View>(R.id.customer_cell_mobile_label) as TextView
                    val email = rowView.findViewById<View>(R.id.customer_cell_email_label) as TextView
                    name.text = customer.name
                    mobile.text = getMobileNumber(customer)
                    // The second line shows the email, or the first address line when the email is
                    // empty, and is hidden when both are empty.
                    if (customer.email == "" && customer.address1 == "") {
                        email.visibility = View.GONE
                    } else {
                        email.visibility = View.VISIBLE
                    }
                    email.text = if (customer.email != "") customer.email else customer.address1
                    return rowView
                }
                FragmentType.DOCTOR -> {
                    val doctor = doctors.get(position)
                    var rowView = convertView
                    rowView = rowView ?: activity!!.layoutInflater.inflate(R.layout.customer_line_item, parent, false)
                    val name = rowView?.findViewById<View>(R.id.customer_cell_name_label) as TextView
                    val mobile = rowView.findViewById<View>(R.id.customer_cell_mobile_label) as TextView
                    val email = rowView.findViewById<View>(R.id.customer_cell_email_label) as TextView
                    name.text = doctor.name
                    mobile.text = doctor.mobile
                    email.text = if (doctor.email != "") doctor.email else doctor.address1
                    return rowView
                }
                else -> {
                    val salesman = salesmen.get(position)
                    var rowView = convertView
                    rowView = rowView ?: activity!!.layoutInflater.inflate(R.layout.customer_line_item, parent, false)
                    val name = rowView?.findViewById<View>(R.id.customer_cell_name_label) as TextView
                    val mobile = rowView.findViewById<View>(R.id.customer_cell_mobile_label) as TextView
                    val email = rowView.findViewById<View>(R.id.customer_cell_email_label) as TextView
                    name.text = salesman.repName
                    // Salesman rows show only the name.
                    mobile.visibility = View.GONE
                    email.text = ""
                    return rowView
                }
            }
        }

        private fun getMobileNumber(customer: Customer): String {
            // Maps the MOBILE_TO_DISPLAY setting to a customer field, for example Phone2 to
            // mobile1; unknown settings use mobile, and a null number shows as empty text.
            return when (BaseMasterFragment.MOBILE_TO_DISPLAY) {
                "Phone2" -> customer.mobile1
                "Telephone" -> customer.mobile
                "Mobile2" -> customer.mobile3
                "Mobile number (SMS alerts)" -> customer.mobile2
                else -> customer.mobile
            } ?: ""
        }

        /**
         * Empty text restores the initial rows; any other text queries the repository.
         */
        fun search(searchText: String) {
            if (searchText.isEmpty()) {
                refresh()
            } else {
                filter(searchText)
            }
        }

        /**
         * Replaces the contents with repository results for the current searchBy key, then redraws
         * the list.
         */
        fun filter(searchQuery: String) {
            when (fragmentType) {
                FragmentType.CUSTOMER -> {
                    customers.clear()
                    customersForQuery(searchQuery)
                    notifyDataSetChanged()
                }
                FragmentType.SALESMAN -> {
                    salesmen.clear()
                    salesmen.addAll(salesmanRepository!!.search(searchQuery, searchBy))
                    notifyDataSetChanged()
                }
                else -> {
                    doctors.clear()
                    doctors.addAll(doctorsRepository!!.search(searchQuery, searchBy))
                    notifyDataSetChanged()
                }
            }
        }

        fun refresh() {
            when (fragmentType) {
                FragmentType.CUSTOMER -> {
                    customers.clear()
                    customersForEmptyQuery()
                    notifyDataSetChanged()
                }
                FragmentType.SALESMAN -> {
                    salesmen.clear()
                    salesmen.addAll(salesmanRepository!!.findFew())
                    notifyDataSetChanged()
                }
                else -> {
                    doctors.clear()
                    doctors.addAll(doctorsRepository!!.findFew())
                    notifyDataSetChanged()
                }
            }
        }

        private fun customersForEmptyQuery() {
            // Kiosk mode lists nothing for an empty query and shows the search prompt instead.
            if (customerController.isKiosk) {
                showCustomerListUI(view!!, SEARCH_TO_DISPLAY_CUSTOMER,true,true)
            } else
                customers.addAll(customersRepository!!.findFew())
        }

        private fun customersForQuery(query: String) {
            val searchResults = customersRepository!!.search(query, searchBy)
            // In kiosk mode, results show the list and no results show the not-found panel with
            // the search bar. Outside kiosk mode, results are added even when empty, leaving a
            // blank list.
            if (customerController.isKiosk && searchResults.isNotEmpty()) {
                showCustomerListUI(view!!, SEARCH_TO_DISPLAY_CUSTOMER,true,false)
                customers.addAll(searchResults)
            } else if (customerController.isKiosk && searchResults.isEmpty()) {
                showCustomerListUI(view!!, DO_YOU_WANT_TO_ADD_CUSTOMER, showSearchView = true,isEmpty = true)
            }
            else customers.addAll(searchResults)
        }
    }
}
