/*
 * Persists one return as a Realm object, with clientUID as its primary key. Its RealmList fields
 * link it to product, tax, payment, customer, serial, ingredient and matrix rows of the same
 * element types that Sale uses. Every accessor only reads or writes its own field, so callers, not
 * this class, keep the totals and the lists consistent. Several fields share a name with Sale but
 * differ in type: sessionId is an int, invoiceNo is text and totalDisplayQuantity is a double, so
 * copying between the two needs the conversions noted below. Field names are also Realm column
 * names.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class SaleReturn extends RealmObject {
    @PrimaryKey
    private String clientUID = "";
    /**
     * As an int this holds at most 2147483647. A long value above that, cast into it, wraps to a
     * negative number.
     */
    private int billNo;
    /**
     * This is text here but a long in Sale. String.valueOf(1001L) gives "1001", and Long.parseLong
     * throws NumberFormatException on text that is not a plain number.
     */
    private String invoiceNo;
    /**
     * This is an int, while Sale stores sessionId as a long. Casting 2147483648L into it gives
     * -2147483648.
     */
    private int sessionId;
    /**
     * Only clientUID has an initializer, so registerName and every other String field here read as
     * null on a new return until set. This differs from Sale.
     */
    private String registerName;
    private String billRegisterName;
    /**
     * Both returnDate and createdAt start as null. For an unmanaged return, the getters hand back
     * the stored Date itself, so mutating it changes the return.
     */
    private Date returnDate;
    private long companyId;
    private int divisionId;
    private long locationId;
    private long customerId;
    private double totalAmount;
    private boolean isGstExempted;
    private String taxType;
    private double totalTaxAmount;
    private double totalInclusiveTaxAmount;
    private double roundOffAmount;
    private String status;
    private String userId;
    private String remarks;
    private double paymentAmount;
    /**
     * These are stored counts, not products.size(), so adding lines through getProducts() leaves
     * them unchanged. A fractional quantity such as 2.5 cast into totalQuantity becomes 2.
     */
    private int totalProducts;
    private int totalQuantity;
    /**
     * The discount amount, percentage and mode are stored independently, and nothing here derives
     * one from another.
     */
    private double totalBillDiscountAmount;
    private double totalBillDiscountPercentage;
    private double totalItemDiscountAmount;
    private String billType;
    private String configDetails;
    private String deviceId;
    /**
     * Each list starts empty on a new return, so lines can be added without a null check. On a
     * managed return the list is live and may only change inside a write transaction, and deleting
     * the return does not delete the rows it links to.
     */
    private RealmList<Sale_Product> products = new RealmList<>();
    private RealmList<Sale_Tax> taxes = new RealmList<>();
    private RealmList<Sale_Product_Tax> productTaxes = new RealmList<>();
    private RealmList<Sale_Payment> payments = new RealmList<>();
    private RealmList<Sale_Customer> customers = new RealmList<>();
    private RealmList<Sale_Serial_Detail> serialDetails = new RealmList<>();
    private RealmList<Sale_Ingredient> ingredients = new RealmList<>();
    private RealmList<Sale_Matrix_Detail> matrixDetails = new RealmList<>();
    private long repCode;
    private String transactionPrefix;
    private String manualBillNo;
    /**
     * manualBillDate is plain text with no format check, unlike returnDate. manualBillAmount is a
     * separate double that nothing here compares with totalAmount.
     */
    private String manualBillDate;
    private double manualBillAmount;
    private String billDiscountMode;
    private String invoicePrefix;
    /**
     * This is a double here but a float in Sale. A Sale value widens exactly on copy, while
     * copying back narrows it, so 1234567.8 becomes 1234567.75.
     */
    private double totalDisplayQuantity;
    /**
     * This is a plain long, not the key, so several returns may share one id.
     */
    private long id;
    private Date createdAt;

    public String getClientUID() {
        return clientUID;
    }

    public void setClientUID(String clientUID) {
        this.clientUID = clientUID;
    }

    public int getBillNo() {
        return billNo;
    }

    public void setBillNo(int billNo) {
        this.billNo = billNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getBillRegisterName() {
        return billRegisterName;
    }

    public void setBillRegisterName(String billRegisterName) {
        this.billRegisterName = billRegisterName;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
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

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isGstExempted() {
        return isGstExempted;
    }

    /**
     * Both isGstExempted() and getGstExempted() return the same field. Realm queries still use the
     * column name isGstExempted.
     */
    public boolean getGstExempted() {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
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

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getConfigDetails() {
        return configDetails;
    }

    public void setConfigDetails(String configDetails) {
        this.configDetails = configDetails;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public RealmList<Sale_Product> getProducts() {
        return products;
    }

    /**
     * On an unmanaged return, this stores the given list itself, so later edits to it show up
     * here. Passing null makes getProducts return null. The other list setters below behave the
     * same way.
     */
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

    public RealmList<Sale_Serial_Detail> getSerialDetails() {
        return serialDetails;
    }

    public void setSerialDetails(RealmList<Sale_Serial_Detail> serialDetails) {
        this.serialDetails = serialDetails;
    }

    public RealmList<Sale_Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(RealmList<Sale_Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public RealmList<Sale_Matrix_Detail> getMatrixDetails() {
        return matrixDetails;
    }

    public void setMatrixDetails(RealmList<Sale_Matrix_Detail> matrixDetails) {
        this.matrixDetails = matrixDetails;
    }

    public long getRepCode() {
        return repCode;
    }

    public void setRepCode(long repCode) {
        this.repCode = repCode;
    }

    public String getTransactionPrefix() {
        return transactionPrefix;
    }

    public void setTransactionPrefix(String transactionPrefix) {
        this.transactionPrefix = transactionPrefix;
    }

    public String getManualBillNo() {
        return manualBillNo;
    }

    public void setManualBillNo(String manualBillNo) {
        this.manualBillNo = manualBillNo;
    }

    public String getManualBillDate() {
        return manualBillDate;
    }

    public void setManualBillDate(String manualBillDate) {
        this.manualBillDate = manualBillDate;
    }

    public double getManualBillAmount() {
        return manualBillAmount;
    }

    public void setManualBillAmount(double manualBillAmount) {
        this.manualBillAmount = manualBillAmount;
    }

    public String getBillDiscountMode() {
        return billDiscountMode;
    }

    public void setBillDiscountMode(String billDiscountMode) {
        this.billDiscountMode = billDiscountMode;
    }

    public String getInvoicePrefix() {
        return invoicePrefix;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.invoicePrefix = invoicePrefix;
    }

    public double getTotalDisplayQuantity() {
        return totalDisplayQuantity;
    }

    public void setTotalDisplayQuantity(double totalDisplayQuantity) {
        this.totalDisplayQuantity = totalDisplayQuantity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
