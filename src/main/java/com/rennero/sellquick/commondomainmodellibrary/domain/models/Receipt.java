/*
 * Defines a Realm-persisted receipt keyed by a unique long id. It holds adjustment totals,
 * salesman and user ids, a nullable txnDate, and four RealmList links to AdjustedBillDetail,
 * ReceiptCustomer, ReceiptBank and ReceiptPayment rows. The String fields start as empty strings
 * and the lists as empty unmanaged lists, so a receipt made with new reads no nulls except
 * txnDate. Methods only get and set, with no totals computed here. The caller must keep
 * totalAdjustedAmount and totalDiscount consistent with the payments and bill details.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class Receipt extends RealmObject {
    /**
     * Unique per receipt. ReceiptCustomer, ReceiptBank and ReceiptPayment also carry primary keys,
     * so copyToRealm of a receipt whose linked rows already exist throws, while
     * copyToRealmOrUpdate updates those rows in place.
     */
    @PrimaryKey
    private long id;
    /**
     * These empty-string defaults hold only until a setter is passed null. The setters accept null
     * without replacing it.
     */
    private String companyId = "";
    private String register = "";
    private String remarks = "";
    /**
     * Stored as given. Nothing here adds up the payments, so a receipt with payments of 300 and
     * 200 keeps whatever total was last set, not 500.
     */
    private double totalAdjustedAmount;
    private String billAdjustmentMode = "";
    private double totalDiscount;
    private double otherAdjustments;
    private long salesmanId;
    /**
     * Has no default and starts as null. Realm stores Date values at millisecond precision.
     */
    private Date txnDate;
    /**
     * The four lists start empty and unmanaged, and copying the receipt into Realm copies their
     * elements with it.
     */
    private RealmList<AdjustedBillDetail> adjustedBillDetails = new RealmList<>();
    private RealmList<ReceiptCustomer> customers = new RealmList<>();
    private RealmList<ReceiptBank> banks = new RealmList<>();
    private RealmList<ReceiptPayment> payments = new RealmList<>();
    private String invoicePrefix = "";
    /**
     * A String kept apart from the numeric id. setId does not update it, so the two must be set
     * together for searches to match.
     */
    private String idForSearch = "";
    private long userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getTotalAdjustedAmount() {
        return totalAdjustedAmount;
    }

    public void setTotalAdjustedAmount(double totalAdjustedAmount) {
        this.totalAdjustedAmount = totalAdjustedAmount;
    }

    public String getBillAdjustmentMode() {
        return billAdjustmentMode;
    }

    public void setBillAdjustmentMode(String billAdjustmentMode) {
        this.billAdjustmentMode = billAdjustmentMode;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getOtherAdjustments() {
        return otherAdjustments;
    }

    public void setOtherAdjustments(double otherAdjustments) {
        this.otherAdjustments = otherAdjustments;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Date getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }

    public RealmList<AdjustedBillDetail> getAdjustedBillDetails() {
        return adjustedBillDetails;
    }

    /**
     * On a managed receipt the proxy replaces the stored links with the passed list's elements. On
     * an unmanaged one it keeps the passed reference.
     */
    public void setAdjustedBillDetails(RealmList<AdjustedBillDetail> adjustedBillDetails) {
        this.adjustedBillDetails = adjustedBillDetails;
    }

    public RealmList<ReceiptCustomer> getCustomers() {
        return customers;
    }

    public void setCustomers(RealmList<ReceiptCustomer> customers) {
        this.customers = customers;
    }

    public RealmList<ReceiptBank> getBanks() {
        return banks;
    }

    public void setBanks(RealmList<ReceiptBank> banks) {
        this.banks = banks;
    }

    public RealmList<ReceiptPayment> getPayments() {
        return payments;
    }

    public void setPayments(RealmList<ReceiptPayment> payments) {
        this.payments = payments;
    }

    public String getInvoicePrefix() {
        return invoicePrefix;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.invoicePrefix = invoicePrefix;
    }

    public String getIdForSearch() {
        return idForSearch;
    }

    public void setIdForSearch(String idForSearch) {
        this.idForSearch = idForSearch;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * A long like id and salesmanId, and it reads 0 when never set.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }
}
