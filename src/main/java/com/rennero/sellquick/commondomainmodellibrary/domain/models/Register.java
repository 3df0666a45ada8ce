/*
 * Persists one register as a Realm row: the class extends RealmObject, so each field is a stored
 * column, and the getter and setter pairs below only read or write their own field. The long id is
 * the primary key, so Realm keeps at most one row per id, and copyToRealmOrUpdate replaces a row
 * with the same id instead of adding one. Field names are also the column names used in Realm
 * queries and in the stored schema. Renaming or retyping a field therefore changes the schema and
 * needs a migration.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Register extends RealmObject {
    /**
     * Starts at 0, so two new registers saved without an id share one key: copyToRealm fails on
     * the second, and copyToRealmOrUpdate overwrites the first. Realm does not allow this key to
     * change once the object is managed.
     */
    @PrimaryKey
    private long id;
    /**
     * The String fields with an initializer never read as null on a new instance, but a setter can
     * still store null.
     */
    private String name = "";
    private String status = "";
    private int invoiceSequence;
    private int isProductMapped;
    private String registerKey = "";
    private int addonType;
    /**
     * This is an int here, while Sale keeps locationId as a long. Copying from a register into a
     * sale widens the value without loss, but copying back needs a cast that wraps any value above
     * 2147483647.
     */
    private int locationId;
    private String locationCodes = "";
    private int companyId;
    private int divisionId;
    private int cashierId;
    /**
     * Realm stores this column under the field name isShiftOpen. Queries must use that name, not
     * the property name shiftOpen implied by isShiftOpen() and setShiftOpen().
     */
    private boolean isShiftOpen;
    private long syncTS;
    private int orderSequence;
    private int invoiceSequenceDigits;
    private int orderSequenceDigits;
    private long sessionId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getInvoiceSequence() {
        return invoiceSequence;
    }

    public void setInvoiceSequence(int invoiceSequence) {
        this.invoiceSequence = invoiceSequence;
    }

    public int getIsProductMapped() {
        return isProductMapped;
    }

    public void setIsProductMapped(int isProductMapped) {
        this.isProductMapped = isProductMapped;
    }

    public String getRegisterKey() {
        return registerKey;
    }

    public void setRegisterKey(String registerKey) {
        this.registerKey = registerKey;
    }

    public int getAddonType() {
        return addonType;
    }

    public void setAddonType(int addonType) {
        this.addonType = addonType;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationCodes() {
        return locationCodes;
    }

    public void setLocationCodes(String locationCodes) {
        this.locationCodes = locationCodes;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public int getCashierId() {
        return cashierId;
    }

    public void setCashierId(int cashierId) {
        this.cashierId = cashierId;
    }

    public boolean isShiftOpen() {
        return isShiftOpen;
    }

    public void setShiftOpen(boolean isShiftOpen) {
        this.isShiftOpen = isShiftOpen;
    }

    public long getSyncTS() {
        return syncTS;
    }

    public void setSyncTS(long syncTS) {
        this.syncTS = syncTS;
    }

    public int getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(int orderSequence) {
        this.orderSequence = orderSequence;
    }

    public int getInvoiceSequenceDigits() {
        return invoiceSequenceDigits;
    }

    public void setInvoiceSequenceDigits(int invoiceSequenceDigits) {
        this.invoiceSequenceDigits = invoiceSequenceDigits;
    }

    public int getOrderSequenceDigits() {
        return orderSequenceDigits;
    }

    public void setOrderSequenceDigits(int orderSequenceDigits) {
        this.orderSequenceDigits = orderSequenceDigits;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
