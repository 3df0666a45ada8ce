/*
 * Persists one sale as a Realm object. Scalar columns hold amounts, ids, dates and text, and each
 * RealmList field links the sale to child rows kept in their own tables. clientUID, not id, is the
 * primary key, so that string decides whether a save adds a row or, with copyToRealmOrUpdate,
 * replaces one. Every accessor only reads or writes its own field and no total is computed here.
 * Callers must therefore keep totals such as totalAmount consistent with the product, tax and
 * payment lists themselves. Field names are also the Realm query and schema column names.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class Sale extends RealmObject {
    /**
     * The column is named isGstExempted, while the accessors drop the prefix. Query strings must
     * use the field name.
     */
    private boolean isGstExempted;
    /**
     * Unlike the String fields given an initial value below, this field and the other
     * uninitialised String fields start as null on a new sale, so readers must handle null.
     */
    private String taxType;
    private long companyId;
    private int divisionId;
    private double totalBillDiscountAmount;
    private double totalBillDiscountPercentage;
    private double totalItemDiscountAmount;
    private String configDetails;
    /**
     * The initializer gives each new sale an empty list, so lines can be added before any setter
     * call without a null check. For a managed sale the getter returns the live Realm list, which
     * may only be changed inside a write transaction.
     */
    private RealmList<Sale_Denomination> denominations = new RealmList<>();
    private RealmList<Sale_Serial_Detail> serialDetails = new RealmList<>();
    private long customerId;
    private long priceLevelId;
    private String invoicePrefix;
    private RealmList<Sale_Ingredient> ingredients = new RealmList<>();
    private RealmList<FuelDetail> fuelDetails = new RealmList<>();
    private RealmList<Sale_Matrix_Detail> matrixDetails = new RealmList<>();
    private RealmList<Sale_Doctor> doctors = new RealmList<>();
    /**
     * This is kept as text rather than a Date, so no format is enforced. Ordering by it is
     * character by character, so "9/1" sorts after "10/1".
     */
    private String reminderDate;
    /**
     * For an unmanaged sale, getSaleDate returns this same mutable Date, so changing it through
     * the returned reference changes the sale. billDateTime behaves the same way.
     */
    private Date saleDate;
    private boolean isCalamityCessDuration;
    private long repCode;
    private int cashierId;
    private double serviceCharge;
    private long salesOrderNo;
    private String transactionPrefix;
    private double balanceGiven;
    private double billOfferTotalAmount;
    private double billOfferPercentage;
    private double offerAmount;
    private double billOfferAmount;
    private int offerCode;
    private String billDiscountMode;
    private boolean isDeliveryBill;
    /**
     * Like reminderDate, deliveryDate and deliveryTime are unchecked text, not Date values.
     */
    private String deliveryDate;
    private String deliveryTime;
    private long deliveryType;
    private Date billDateTime;
    private String remarks;
    private RealmList<SaleCnDetail> cnDetails = new RealmList<>();
    private RealmList<SaleRrnDetail> rrnDetails = new RealmList<>();
    private double totalProductSubTotalAmount;
    /**
     * A float keeps about seven significant digits, so 1234567.8 is stored as 1234567.75.
     * SaleReturn holds this field as a double, so copying into a return widens the value exactly.
     */
    private float totalDisplayQuantity;
    private RealmList<SaleLoyaltyDetail> loyaltyDetails = new RealmList<>();
    private String orderPrefix;
    private long orderNo;
    /**
     * This is a plain long, not the key. Realm does not stop two sales from sharing an id, so a
     * query on id may match several rows.
     */
    private long id;
    /**
     * Stored as text, unlike Register's long id, so comparing the two needs a conversion such as
     * String.valueOf(12L), which gives "12". String equality also treats "12" and "012" as
     * different.
     */
    private String registerId;
    /**
     * These are separate text columns. setInvoiceNo and setOrderNo do not touch invoiceNoForSearch
     * or orderNoForSearch, so each pair must be set together by the caller.
     */
    private String invoiceNoForSearch;
    private String orderNoForSearch;
    /**
     * Stored per sale as plain ints, so a later change to a register's value of the same name
     * leaves sales already saved unchanged.
     */
    private int orderSequenceDigits;
    private int invoiceSequenceDigits;
    private boolean isOrderConvertedBill;
    private String doNumber;
    private double parentCode;
    /**
     * This is a long here but an int in SaleReturn. A value above 2147483647 cast to int wraps, so
     * 2147483648L becomes -2147483648.
     */
    private long sessionId;
    /**
     * This is a long here but an int in Register, so copying from a register widens the value
     * without loss.
     */
    private long locationId;
    /**
     * This is a long here but text in SaleReturn, so moving a value between them needs an explicit
     * conversion, for example String.valueOf(1001L) gives "1001".
     */
    private long invoiceNo;
    /**
     * This is a copy of the text, not a link to a Register row, so later changes to a register's
     * name leave existing sales with the old value.
     */
    private String registerName = "";
    /**
     * Amounts are binary doubles, so decimal sums are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before comparing or printing.
     */
    private double totalAmount;
    /**
     * Two sales left at the initial value share one key: copyToRealm fails on the second, and
     * copyToRealmOrUpdate overwrites the first. Once the sale is managed, Realm does not allow
     * setClientUID to change the key.
     */
    @PrimaryKey
    private String clientUID = "";
    private String userId = "";
    private double totalTaxAmount;
    private double totalInclusiveTaxAmount;
    private double roundOffAmount;
    private String status = "";
    private String deviceId = "";
    /**
     * This is a stored count, not products.size(). Adding lines through getProducts() leaves it
     * unchanged.
     */
    private int totalProducts;
    /**
     * This is an int count beside the float totalDisplayQuantity. A fractional total such as 2.5
     * cast into it becomes 2.
     */
    private int totalQuantity;
    /**
     * Realm lists hold links to child rows, so deleting a sale does not by itself delete the
     * product, tax, payment or customer rows it points to.
     */
    private RealmList<Sale_Product> products = new RealmList<>();
    private RealmList<Sale_Tax> taxes = new RealmList<>();
    private RealmList<Sale_Product_Tax> productTaxes = new RealmList<>();
    private RealmList<Sale_Payment> payments = new RealmList<>();
    private RealmList<Sale_Customer> customers = new RealmList<>();
    private String billType = "";
    /**
     * Kept apart from the payments list. Nothing here sums that list, so this value and the list
     * can disagree unless the caller updates both.
     */
    private double paymentAmount;

    public boolean isGstExempted() {
        return isGstExempted;
    }

    public void setGstExempted(boolean isGstExempted) {
        this.isGstExempted = isGstExempted;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public double getTotalBillDiscountAmount() {
        return totalBillDiscountAmount;
    }

    public void setTotalBillDiscountAmount(double totalBillDiscountAmount) {
        this.totalBillDiscountAmount = totalBillDiscountAmount;
    }

    public double getTotalBillDiscountPercentage() {
        return totalBillDiscountPercentage;
    }

    public void setTotalBillDiscountPercentage(double totalBillDiscountPercentage) {
        this.totalBillDiscountPercentage = totalBillDiscountPercentage;
    }

    public double getTotalItemDiscountAmount() {
        return totalItemDiscountAmount;
    }

    public void setTotalItemDiscountAmount(double totalItemDiscountAmount) {
        this.totalItemDiscountAmount = totalItemDiscountAmount;
    }

    public String getConfigDetails() {
        return configDetails;
    }

    public void setConfigDetails(String configDetails) {
        this.configDetails = configDetails;
    }

    public RealmList<Sale_Denomination> getDenominations() {
        return denominations;
    }

    /**
     * On an unmanaged sale, this stores the given list itself, so later edits to that list show up
     * here. Passing null leaves the field null, and getDenominations then returns null. Every list
     * setter below works the same way.
     */
    public void setDenominations(RealmList<Sale_Denomination> denominations) {
        this.denominations = denominations;
    }

    public RealmList<Sale_Serial_Detail> getSerialDetails() {
        return serialDetails;
    }

    public void setSerialDetails(RealmList<Sale_Serial_Detail> serialDetails) {
        this.serialDetails = serialDetails;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getPriceLevelId() {
        return priceLevelId;
    }

    public void setPriceLevelId(long priceLevelId) {
        this.priceLevelId = priceLevelId;
    }

    public String getInvoicePrefix() {
        return invoicePrefix;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.invoicePrefix = invoicePrefix;
    }

    public RealmList<Sale_Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(RealmList<Sale_Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public RealmList<FuelDetail> getFuelDetails() {
        return fuelDetails;
    }

    public void setFuelDetails(RealmList<FuelDetail> fuelDetails) {
        this.fuelDetails = fuelDetails;
    }

    public RealmList<Sale_Matrix_Detail> getMatrixDetails() {
        return matrixDetails;
    }

    public void setMatrixDetails(RealmList<Sale_Matrix_Detail> matrixDetails) {
        this.matrixDetails = matrixDetails;
    }

    public RealmList<Sale_Doctor> getDoctors() {
        return doctors;
    }

    public void setDoctors(RealmList<Sale_Doctor> doctors) {
        this.doctors = doctors;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public boolean isCalamityCessDuration() {
        return isCalamityCessDuration;
    }

    public void setCalamityCessDuration(boolean isCalamityCessDuration) {
        this.isCalamityCessDuration = isCalamityCessDuration;
    }

    public long getRepCode() {
        return repCode;
    }

    public void setRepCode(long repCode) {
        this.repCode = repCode;
    }

    public int getCashierId() {
        return cashierId;
    }

    public void setCashierId(int cashierId) {
        this.cashierId = cashierId;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public long getSalesOrderNo() {
        return salesOrderNo;
    }

    public void setSalesOrderNo(long salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    public String getTransactionPrefix() {
        return transactionPrefix;
    }

    public void setTransactionPrefix(String transactionPrefix) {
        this.transactionPrefix = transactionPrefix;
    }

    public double getBalanceGiven() {
        return balanceGiven;
    }

    public void setBalanceGiven(double balanceGiven) {
        this.balanceGiven = balanceGiven;
    }

    public double getBillOfferTotalAmount() {
        return billOfferTotalAmount;
    }

    public void setBillOfferTotalAmount(double billOfferTotalAmount) {
        this.billOfferTotalAmount = billOfferTotalAmount;
    }

    public double getBillOfferPercentage() {
        return billOfferPercentage;
    }

    public void setBillOfferPercentage(double billOfferPercentage) {
        this.billOfferPercentage = billOfferPercentage;
    }

    public double getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public double getBillOfferAmount() {
        return billOfferAmount;
    }

    public void setBillOfferAmount(double billOfferAmount) {
        this.billOfferAmount = billOfferAmount;
    }

    public int getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(int offerCode) {
        this.offerCode = offerCode;
    }

    public String getBillDiscountMode() {
        return billDiscountMode;
    }

    public void setBillDiscountMode(String billDiscountMode) {
        this.billDiscountMode = billDiscountMode;
    }

    public boolean isDeliveryBill() {
        return isDeliveryBill;
    }

    /**
     * isDeliveryBill() and getDeliveryBill() read the same field, so either name returns the value
     * last passed to setDeliveryBill.
     */
    public boolean getDeliveryBill() {
        return isDeliveryBill;
    }

    public void setDeliveryBill(boolean isDeliveryBill) {
        this.isDeliveryBill = isDeliveryBill;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(long deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Date getBillDateTime() {
        return billDateTime;
    }

    public void setBillDateTime(Date billDateTime) {
        this.billDateTime = billDateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public RealmList<SaleCnDetail> getCnDetails() {
        return cnDetails;
    }

    public void setCnDetails(RealmList<SaleCnDetail> cnDetails) {
        this.cnDetails = cnDetails;
    }

    public RealmList<SaleRrnDetail> getRrnDetails() {
        return rrnDetails;
    }

    public void setRrnDetails(RealmList<SaleRrnDetail> rrnDetails) {
        this.rrnDetails = rrnDetails;
    }

    public double getTotalProductSubTotalAmount() {
        return totalProductSubTotalAmount;
    }

    public void setTotalProductSubTotalAmount(double totalProductSubTotalAmount) {
        this.totalProductSubTotalAmount = totalProductSubTotalAmount;
    }

    public float getTotalDisplayQuantity() {
        return totalDisplayQuantity;
    }

    public void setTotalDisplayQuantity(float totalDisplayQuantity) {
        this.totalDisplayQuantity = totalDisplayQuantity;
    }

    public RealmList<SaleLoyaltyDetail> getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setLoyaltyDetails(RealmList<SaleLoyaltyDetail> loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public String getOrderPrefix() {
        return orderPrefix;
    }

    public void setOrderPrefix(String orderPrefix) {
        this.orderPrefix = orderPrefix;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getInvoiceNoForSearch() {
        return invoiceNoForSearch;
    }

    public void setInvoiceNoForSearch(String invoiceNoForSearch) {
        this.invoiceNoForSearch = invoiceNoForSearch;
    }

    public String getOrderNoForSearch() {
        return orderNoForSearch;
    }

    public void setOrderNoForSearch(String orderNoForSearch) {
        this.orderNoForSearch = orderNoForSearch;
    }

    public int getOrderSequenceDigits() {
        return orderSequenceDigits;
    }

    public void setOrderSequenceDigits(int orderSequenceDigits) {
        this.orderSequenceDigits = orderSequenceDigits;
    }

    public int getInvoiceSequenceDigits() {
        return invoiceSequenceDigits;
    }

    public void setInvoiceSequenceDigits(int invoiceSequenceDigits) {
        this.invoiceSequenceDigits = invoiceSequenceDigits;
    }

    public boolean isOrderConvertedBill() {
        return isOrderConvertedBill;
    }

    /**
     * Like the delivery flag, isOrderConvertedBill() and getOrderConvertedBill() both read the
     * same field.
     */
    public boolean getOrderConvertedBill() {
        return isOrderConvertedBill;
    }

    public void setOrderConvertedBill(boolean isOrderConvertedBill) {
        this.isOrderConvertedBill = isOrderConvertedBill;
    }

    public String getDoNumber() {
        return doNumber;
    }

    public void setDoNumber(String doNumber) {
        this.doNumber = doNumber;
    }

    public double getParentCode() {
        return parentCode;
    }

    public void setParentCode(double parentCode) {
        this.parentCode = parentCode;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(long invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getClientUID() {
        return clientUID;
    }

    public void setClientUID(String clientUID) {
        this.clientUID = clientUID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public double getTotalInclusiveTaxAmount() {
        return totalInclusiveTaxAmount;
    }

    public void setTotalInclusiveTaxAmount(double totalInclusiveTaxAmount) {
        this.totalInclusiveTaxAmount = totalInclusiveTaxAmount;
    }

    public double getRoundOffAmount() {
        return roundOffAmount;
    }

    public void setRoundOffAmount(double roundOffAmount) {
        this.roundOffAmount = roundOffAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(int totalProducts) {
        this.totalProducts = totalProducts;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public RealmList<Sale_Product> getProducts() {
        return products;
    }

    public void setProducts(RealmList<Sale_Product> products) {
        this.products = products;
    }

    public RealmList<Sale_Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(RealmList<Sale_Tax> taxes) {
        this.taxes = taxes;
    }

    public RealmList<Sale_Product_Tax> getProductTaxes() {
        return productTaxes;
    }

    public void setProductTaxes(RealmList<Sale_Product_Tax> productTaxes) {
        this.productTaxes = productTaxes;
    }

    public RealmList<Sale_Payment> getPayments() {
        return payments;
    }

    public void setPayments(RealmList<Sale_Payment> payments) {
        this.payments = payments;
    }

    public RealmList<Sale_Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(RealmList<Sale_Customer> customers) {
        this.customers = customers;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
