/*
 * Holds a customer's details for the screens, built empty for a new customer, from a domain
 * Customer, or from a key-value map, and then read and changed through getters and setters. The
 * Customer constructor copies most fields, while the map constructor fills only identity, contact,
 * tax and credit fields and leaves the rest at Java defaults. Two static checks decide whether a
 * customer has enough details for notifiable or scheduled drugs, and description() builds a
 * display label.
 */
package com.rennero.library.customer.customermaster.viewmodel;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerViewModel implements Serializable {
    /**
     * Java serialization uses this fixed value instead of a computed one, so adding or removing
     * fields does not by itself make earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private long id;
    private String mobile;
    private String email;
    private String addressLine1;
    private String addressLine2;
    private String gstNumber;
    private String panNumber;
    private String aadharNumber;
    private int stateCode;
    private boolean isGstExempted;
    private boolean isCreditAllowed;
    private double creditLimit;
    private double outstanding;
    private int creditDays;
    /**
     * True only for instances from the no-argument constructor; both loading constructors set it
     * false and there is no setter, so it cannot change after construction.
     */
    private boolean isNewCustomer;
    private String custPaymentMode;
    private int priceLevelId;
    private long defaultDoctor;
    private String gender;
    private int age;
    private String fatherHusbandName;
    private boolean isCustomerUpdate;
    private boolean askReminderDays;
    /**
     * No constructor sets this, so it is 0 until setSelectedDoctorId is called.
     */
    private int selectedDoctorId;
    private String gstType;
    private String invoiceType;
    private double discountPercentage;
    private int cat;
    private String dlNo1;
    private String exemptedCustomerRemark;



    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }


    public String getDlNo1() {
        return dlNo1;
    }

    public void setDlNo1(String dlNo1) {
        this.dlNo1 = dlNo1;
    }
    public String getExemptedCustomerRemark() {
        return exemptedCustomerRemark;
    }

    public void setExemptedCustomerRemark(String exemptedCustomerRemark) {
        this.exemptedCustomerRemark = exemptedCustomerRemark;
    }

    /**
     * customerCode is set only through its setter; neither loading constructor fills it.
     */
    private String customerCode;
    private String status;
    private double loyaltyPoints;
    private double loyaltyAmount;
    private boolean isLoyaltyApplicable;
    private String mobile1;
    private String mobile2;
    private String mobile3;
    private String pincode;
    private String custLocationType;
    private String nif;


    /**
     * Copied from Customer but has no getter or setter in this class, so it is only carried along,
     * including through serialization.
     */
    private boolean defaultCustomer;

    /**
     * Marks the instance as new; every other field keeps its Java default (null, 0 or false) until
     * set.
     */
    public CustomerViewModel() {
        this.isNewCustomer = true;
    }

    /**
     * Copies fields one by one from the domain object; customerCode and selectedDoctorId are not
     * copied and stay at their defaults. A null customer throws NullPointerException at the first
     * getter call.
     */
    public CustomerViewModel(Customer customer) {
        this.isNewCustomer = false;
        this.name = customer.getName();
        this.id = customer.getId();
        this.addressLine1 = customer.getAddress1();
        this.addressLine2 = customer.getAddress2();
        this.mobile = customer.getMobile();
        this.email = customer.getEmail();
        this.gstNumber = customer.getGstNumber();
        this.panNumber = customer.getPanNumber();
        this.aadharNumber = customer.getAadharNumber();
        this.stateCode = customer.getStateCode();
        this.isGstExempted = customer.isGstExempted();
        this.custPaymentMode = customer.getCustPaymentMode();
        this.isCreditAllowed = customer.isCreditAllowed();
        this.creditLimit = customer.getCreditLimit();
        this.outstanding = customer.getOutstanding();
        this.creditDays = customer.getCreditDays();
        this.priceLevelId = customer.getPriceLevelId();
        this.defaultDoctor = customer.getDefaultDoctor();
        this.gender = customer.getGender();
        this.age = customer.getAge();
        this.fatherHusbandName = customer.getFatherHusbandName();
        this.askReminderDays = customer.isAskReminderDays();
        this.defaultCustomer = customer.isDefaultCustomer();
        this.gstType = customer.getGstType();
        this.invoiceType = customer.getInvoiceType();
        this.isCustomerUpdate = customer.isCustomerUpdate();
        this.exemptedCustomerRemark = customer.getExemptedCustomerRemark();
        this.discountPercentage = customer.getDiscountPercentage();
        this.dlNo1 = customer.getDlNo1();
        this.cat = customer.getCat();

        this.status = customer.getStatus();
        this.loyaltyAmount = customer.getLoyaltyAmount();
        this.loyaltyPoints = customer.getLoyaltyPoints();
        this.isLoyaltyApplicable = customer.isLoyaltyApplicable();
        this.mobile1 = customer.getMobile1();
        this.mobile2 = customer.getMobile2();
        this.mobile3 = customer.getMobile3();
        this.pincode = customer.getPincode();
        this.custLocationType = customer.getCustLocationType();
        this.nif = customer.getNif();


    }

    /**
     * Reads fields by fixed map keys. customerId and outstanding go through toString() and a
     * parse, so they may be stored as numbers or numeric strings, but a missing key throws
     * NullPointerException. stateCode and creditDays must be non-null Integers and the two flags
     * non-null Booleans, or the cast throws. Fields such as gender, age and priceLevelId stay at
     * their defaults.
     */
    public CustomerViewModel(HashMap<String, Object> customer) {
        this.isNewCustomer = false;
        this.id = Long.parseLong(customer.get("customerId").toString());
        this.name = (String) customer.get("name");
        this.addressLine1 = (String) customer.get("address1");
        this.addressLine2 = (String) customer.get("address2");
        this.mobile = (String) customer.get("mobile");
        this.email = (String) customer.get("email");
        this.gstNumber = (String) customer.get("gstNumber");
        this.panNumber = (String) customer.get("panNumber");
        this.aadharNumber = (String) customer.get("aadharNumber");
        this.stateCode = (int) customer.get("stateCode");
        this.isGstExempted = (boolean) customer.get("isGstExempted");
        // The payment mode is not read from the map; every map-built customer gets "All".
        this.custPaymentMode = "All";
        this.isCreditAllowed = (boolean) customer.get("isCreditAllowed");
        // A missing or null creditLimit becomes 0; any other value is parsed from its text, so
        // 5000, 5000.0 or "5000" all give 5000.0.
        if (customer.get("creditLimit") == null) {
            this.creditLimit = 0;
        } else {
            this.creditLimit = Double.parseDouble(customer.get("creditLimit").toString());
        }
        // Unlike creditLimit, outstanding has no null fallback.
        this.outstanding = Double.parseDouble(customer.get("outstanding").toString());
        this.creditDays = (int) customer.get("creditDays");
        this.invoiceType = (String) customer.get("invoiceType");
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public boolean isGstExempted() {
        return isGstExempted;
    }

    public void setGstExempted(boolean gstExempted) {
        isGstExempted = gstExempted;
    }

    public long getId() {
        return id;
    }

    /**
     * Also the only way to give a new customer an id, since the no-argument constructor leaves it
     * 0.
     */
    public void setId(long customerId) {
        this.id = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String customerName) {
        this.name = customerName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobileNumber) {
        this.mobile = mobileNumber;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public boolean isCreditAllowed() {
        return isCreditAllowed;
    }

    public void setCreditAllowed(boolean creditAllowed) {
        isCreditAllowed = creditAllowed;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public double getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(double outstanding) {
        this.outstanding = outstanding;
    }

    public int getCreditDays() {
        return creditDays;
    }

    public void setCreditDays(int creditDays) {
        this.creditDays = creditDays;
    }

    /**
     * Adds the mobile in brackets only when it is non-null and non-empty: name "A" with mobile
     * "123" gives "A (123)", and with mobile "" gives "A". A null name is printed as "null".
     */
    public String description() {
        return mobile != null && !mobile.equals("") ? String.format("%s (%s)", this.name, this.mobile) : String.format("%s",this.name);
    }

    public boolean isNewCustomer() {
        return isNewCustomer;
    }

    public String getCustPaymentMode() {
        return custPaymentMode;
    }

    public void setCustPaymentMode(String custPaymentMode) {
        this.custPaymentMode = custPaymentMode;
    }

    public int getPriceLevelId() {
        return priceLevelId;
    }

    public void setPriceLevelId(int priceLevelId) {
        this.priceLevelId = priceLevelId;
    }

    public long getDefaultDoctor() {
        return defaultDoctor;
    }

    public void setDefaultDoctor(long defaultDoctor) {
        this.defaultDoctor = defaultDoctor;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    public boolean isCustomerUpdate() {
        return isCustomerUpdate;
    }

    public void setCustomerUpdate(boolean isCustomerUpdate) {
        this.isCustomerUpdate = isCustomerUpdate;
    }

    public Customer toCustomerDomainObject() {
        return null;
    }

    public boolean isAskReminderDays() {
        return askReminderDays;
    }

    public void setAskReminderDays(boolean askReminderDays) {
        this.askReminderDays = askReminderDays;
    }

    public int getSelectedDoctorId() {
        return selectedDoctorId;
    }

    public void setSelectedDoctorId(int selectedDoctorId) {
        this.selectedDoctorId = selectedDoctorId;
    }

    public String getGstType() {
        return gstType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Requires, in order: a non-null customer, a non-blank name, at least one non-blank address
     * line, a non-blank mobile, age above 0, a gender that is non-blank and not exactly "NOT
     * SPECIFIED", and a non-blank father or husband name; the first rule that fails returns false.
     * Blank means null or only whitespace. A map-built customer fails unless setAge is called
     * afterwards, since that constructor leaves age at 0.
     */
    public static boolean isValidForNotifiableDrug(CustomerViewModel customer) {
        if (customer == null) {
            return false;
        } else if (customer.getName() == null || customer.getName().trim().equals("")) {
            return false;
        } else if ((customer.getAddressLine1() == null || customer.getAddressLine1().trim().equals("")) && (customer.getAddressLine2() == null || customer.getAddressLine2().trim().equals(""))) {
            return false;
        } else if (customer.getMobile() == null || customer.getMobile().trim().equals("")) {
            return false;
        } else if (customer.getAge() <= 0) {
            return false;
        } else if (customer.getGender() == null || customer.getGender().trim().equals("") || customer.getGender().equals("NOT SPECIFIED")) {
            return false;
        } else if (customer.getFatherHusbandName() == null || customer.getFatherHusbandName().trim().equals("")) {
            return false;
        } else
            return true;
    }

    public static boolean isValidForScheduledDrug(CustomerViewModel customer, boolean mandatoryAddress) {
        if (customer == null) {
            return false;
        } else if (customer.getName() == null || customer.getName().trim().equals("")) {
            return false;
        } else if (mandatoryAddress && (customer.getAddressLine1() == null || customer.getAddressLine1().trim().equals(""))) {
            return false;
        } else
            return true;
    }


    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Loyalty points, amount and the applicable flag come only from the Customer constructor; the
     * map constructor leaves them at 0 and false.
     */
    public double getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(double loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public void setLoyaltyAmount(double loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public boolean isLoyaltyApplicable() {
        return isLoyaltyApplicable;
    }

    public void setLoyaltyApplicable(boolean loyaltyApplicable) {
        isLoyaltyApplicable = loyaltyApplicable;
    }

    /**
     * mobile1 to mobile3 are filled only by the Customer constructor; description() and the drug
     * checks read mobile alone, never these.
     */
    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getMobile3() {
        return mobile3;
    }

    public void setMobile3(String mobile3) {
        this.mobile3 = mobile3;
    }

    /**
     * pincode and custLocationType are likewise copied only from Customer.
     */
    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCustLocationType() {
        return custLocationType;
    }

    public void setCustLocationType(String custLocationType) {
        this.custLocationType = custLocationType;
    }

    /**
     * nif is copied from Customer and stays null for map-built or new customers until set.
     */
    public String getNif() {
        return nif;
    }


    public void setNif(String nif) {
        this.nif = nif;
    }
}
