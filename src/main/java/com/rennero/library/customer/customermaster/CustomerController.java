/*
 * Holds the customer module's shared state in one process-wide instance: the Realm configuration,
 * repositories for customers, doctors and salesmen, the language and attribute repositories, the
 * UI components controller and the view models used by CustomerActivity. instance creates the
 * object with the first context it is given. initialize must run before any method that uses the
 * customer, doctor or salesman repositories, which stay null until then.
 * startCustomerDetailsActivity stores the view models here and puts only the tag and flags in the
 * intent.
 */
package com.rennero.library.customer.customermaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rennero.library.UiComponentsController;
import com.rennero.library.customer.customermaster.repository.CustomerAttributesRepository;
import com.rennero.library.customer.customermaster.repository.CustomersRepository;
import com.rennero.library.customer.customermaster.repository.DoctorsRepository;
import com.rennero.library.customer.customermaster.repository.LanguageRepository;
import com.rennero.library.customer.customermaster.repository.SalesmanRepository;
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerController {
    private Context context;
    private RealmConfiguration realmConfiguration;
    private static CustomerController controller;
    private LanguageRepository languageRepository;
    private CustomerAttributesRepository customerAttributesRepository;
    private UiComponentsController uiComponentsController ;
    private CustomerViewModel customerViewModel;
    private SalesmanViewModel salesmanViewModel;
    private DoctorViewModel doctorViewModel;
    private CustomersRepository customersRepository;
    /**
     * GST settings map set by initialize or setCustomerGstBundle and returned as is by
     * getCustomerGstBundle.
     */
    private Map<String, Object> customerGstBundle;
    private DoctorsRepository doctorsRepository;
    private SalesmanRepository salesmanRepository;
    private boolean isKiosk;
    private CustomerSearchModel customerSearchModel;

    /**
     * Later calls return the existing object and ignore their context argument, so the context
     * from the first call is the one kept.
     */
    public static CustomerController instance(Context context) {
        if(controller == null) {
            controller = new CustomerController(context);
        }
        return controller;
    }

    private CustomerController(Context context) {
        this.context = context;
    }

    /**
     * Replaces all three entity repositories on every call, so a second call switches them to the
     * new configuration.
     */
    public void initialize(RealmConfiguration realmConfiguration, Map<String, Object> customerGstBundle, Map<String, String> languageJson){
        this.realmConfiguration = realmConfiguration;
        this.customersRepository = new CustomersRepository(realmConfiguration);
        this.doctorsRepository = new DoctorsRepository(realmConfiguration);
        this.salesmanRepository = new SalesmanRepository(realmConfiguration);
        this.customerGstBundle = customerGstBundle;
        // The language map is set before uiComponentsController() runs, because that controller
        // copies the map only when it is first created.
        languageRepository().setLanguageJson(languageJson);
        // Called for its side effect of creating the controller with the current language map; if
        // the controller already exists, the new map is not passed to it.
        uiComponentsController();
    }

    /**
     * Created on first use with the context kept by the singleton.
     */
    private LanguageRepository languageRepository(){
        if(languageRepository == null){
            languageRepository = new LanguageRepository(context);
        }
        return languageRepository;
    }

    public CustomerAttributesRepository customerAttributesRepository(){
        if(customerAttributesRepository == null){
            customerAttributesRepository = new CustomerAttributesRepository();
        }
        return customerAttributesRepository;
    }

    public void updateCustomersBundle(HashMap<String, Object> customersBundle) {
        // Each value is cast to the type its setter takes; a value of a different type throws
        // ClassCastException, and a missing key passes null through.
        customerAttributesRepository().updateCustomerAttributes((List) customersBundle.get(Constants.CUSTOMER_ATTRIBUTES_VISIBILITY));
        // Organization settings go to static fields on BaseMasterFragment's companion, so they are
        // shared by every instance of that fragment.
        BaseMasterFragment.Companion.setORGANIZATION_GST_TYPE((String) customersBundle.get(Constants.ORGANIZATION_GST_TYPE));
        BaseMasterFragment.Companion.setORGANIZATION_STATE_CODE((Integer) customersBundle.get(Constants.ORGANIZATION_STATE_CODE));
        BaseMasterFragment.Companion.setORGANIZATION_STATE_CODE((Integer) customersBundle.get(Constants.ORGANIZATION_STATE_CODE));
        BaseMasterFragment.Companion.setMOBILE_TO_DISPLAY((String) customersBundle.get(Constants.MOBILE_TO_DISPLAY_TAG));
    }

    public UiComponentsController uiComponentsController() {
        if(uiComponentsController == null){
            // Constructed with this class's package name,
            // com.rennero.library.customer.customermaster.
            uiComponentsController = new UiComponentsController(getClass().getPackage().getName());
            uiComponentsController.updateLanguageMap(languageRepository().getLanguageMap());
        }
        return uiComponentsController;
    }

    public CustomerViewModel getCustomerViewModel() {
        return customerViewModel;
    }

    public void setCustomerViewModel(CustomerViewModel customerViewModel) {
        this.customerViewModel = customerViewModel;
    }

    public SalesmanViewModel getSalesmanViewModel() {
        return salesmanViewModel;
    }

    public void setSalesmanViewModel(SalesmanViewModel salesmanViewModel) {
        this.salesmanViewModel = salesmanViewModel;
    }

    public DoctorViewModel getDoctorViewModel() {
        return doctorViewModel;
    }

    public void setDoctorViewModel(DoctorViewModel doctorViewModel) {
        this.doctorViewModel = doctorViewModel;
    }

    public DoctorViewModel getDefaultDoctorViewModel(){
        Doctor defaultDoctor = doctorsRepository.getDefaultDoctor();
        // Null when the doctors repository has no default doctor; otherwise a new view model wraps
        // it.
        return defaultDoctor == null ? null : new DoctorViewModel(defaultDoctor);
    }

    public CustomerViewModel getDefaultCustomerViewModel() {
        Customer defaultCustomer = customersRepository.getDefaultCustomer();
        return defaultCustomer != null ? new CustomerViewModel(defaultCustomer) : null;
    }

    public CustomerViewModel getCustomerViewModelById(Long customerId) {
        Customer customerModelById = customersRepository.findById(customerId);
        // Null when no customer has this id.
        return customerModelById != null ? new CustomerViewModel(customerModelById) : null;
    }

    /**
     * Boolean options travel as intent extras, with isGuestEnable sent as enableGuest and
     * isZohoEnter as isZoho. The three view models are stored on this controller instead, and they
     * are set before the activity starts.
     */
    public void startCustomerDetailsActivity(Activity activity, String tag, boolean enableDoctorSupport, boolean enableAddCustomer, boolean enableSalesman, boolean isGuestEnable, CustomerViewModel customerViewModel, DoctorViewModel doctorViewModel, SalesmanViewModel salesmanViewModel, boolean isPortrait, boolean isSelfCheckout, boolean isZohoEnter) {
        Intent customerDetailsIntent = new Intent(activity, CustomerActivity.class);
        customerDetailsIntent.putExtra("tag", tag);
        customerDetailsIntent.putExtra("enableDoctorSupport", enableDoctorSupport);
        customerDetailsIntent.putExtra("enableAddCustomer", enableAddCustomer);
        customerDetailsIntent.putExtra("enableSalesman", enableSalesman);
        customerDetailsIntent.putExtra("enableGuest", isGuestEnable);
        customerDetailsIntent.putExtra("isPortrait", isPortrait);
        customerDetailsIntent.putExtra("isSelfCheckout", isSelfCheckout);
        customerDetailsIntent.putExtra("isZoho", isZohoEnter);
        setCustomerViewModel(customerViewModel);
        setDoctorViewModel(doctorViewModel);
        setSalesmanViewModel(salesmanViewModel);
        // The result returns to the given activity with request code CUSTOMER_SELECTION_RESULT
        // (5002).
        activity.startActivityForResult(customerDetailsIntent, Constants.CUSTOMER_SELECTION_RESULT);
    }

    public RealmConfiguration getRealmConfiguration() {
        return this.realmConfiguration;
    }

    public CustomersRepository getCustomersRepository() {
        return customersRepository;
    }

    public void deleteTemporaryLocalCustomers() {
        getCustomersRepository().deleteTemporaryLocalCustomers();
    }

    /**
     * Like the other repository delegates, this throws NullPointerException if initialize has not
     * run.
     */
    public long getNextIdLessThanZero() {
        return getCustomersRepository().getNextIdLessThanZero();
    }

    public long getNextDocotrIdLessThanZero() {
        return getDoctorsRepository().getNextIdLessThanZero();
    }

    public void deleteTemporaryLocalDoctors() {
        getDoctorsRepository().deleteTemporaryLocalDoctorss();
    }

    public void save(Customer customer) {
        getCustomersRepository().save(customer);
    }

    public void saveTemporaryLocalDoctor(Doctor doctor) {
        getDoctorsRepository().save(doctor);
    }

    public Map<String, Object> getCustomerGstBundle(){
        return customerGstBundle;
    }

    /**
     * Accepts only a HashMap, though the getter and initialize work with any Map.
     */
    public void setCustomerGstBundle(HashMap<String, Object> customerGstBundle){
        this.customerGstBundle = customerGstBundle;
    }

    public DoctorsRepository getDoctorsRepository() {
        return doctorsRepository;
    }

    public SalesmanRepository getSalesmanRepository() {
        return salesmanRepository;
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public boolean isKiosk() {
        return isKiosk;
    }

    public void setKiosk(boolean kiosk) {
        isKiosk = kiosk;
    }

    public CustomerSearchModel getCustomerSearchModel() {
        return customerSearchModel;
    }

    public void setCustomerSearchModel(CustomerSearchModel customerSearchModel) {
        this.customerSearchModel = customerSearchModel;
    }
}
