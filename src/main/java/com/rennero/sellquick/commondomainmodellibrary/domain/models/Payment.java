/*
 * A payment method as a Realm object with Java accessors. It holds ledger and vendor codes,
 * priority, a display image, flags for favorite, excess amounts, cash drawer, coupon list,
 * denominations and service charge, and a list of supported add-ons. It has no primary key, so
 * several rows may share an id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Payment extends RealmObject {
    private int ledgerCode;
    private String imageUrl;
    /**
     * Stored under the field name isFavorite, as isTrac is under its own name. Realm queries must
     * use these names, not favorite or trac.
     */
    private boolean isFavorite;
    private boolean allowExcess;
    private boolean openCashDrawer;
    private boolean showCouponList;
    private boolean allowDenominations;
    private boolean showPosDenominations;
    /**
     * Starts as an empty list, so getSupportedAddOns returns a list on a new object.
     * setSupportedAddOns can still replace it with null.
     */
    private RealmList<SupportedAddOn> supportedAddOns = new RealmList<>();
    private boolean isTrac;
    private boolean serviceChargeApplicable;
    private int id;
    /**
     * These four strings default to empty rather than null on a new object, unlike imageUrl.
     */
    private String name = "";
    private String type = "";
    private String status = "";
    private String vendorName = "";
    private int vendorCode;
    private int priority;

    public int getLedgerCode() {
        return ledgerCode;
    }

    public void setLedgerCode(int ledgerCode) {
        this.ledgerCode = ledgerCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Returns the same field as isFavorite, so both names read one value. The get and is pairs for
     * allowExcess and showCouponList work the same way.
     */
    public boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isAllowExcess() {
        return allowExcess;
    }

    public boolean getAllowExcess() {
        return allowExcess;
    }

    public void setAllowExcess(boolean allowExcess) {
        this.allowExcess = allowExcess;
    }

    public boolean isOpenCashDrawer() {
        return openCashDrawer;
    }

    public void setOpenCashDrawer(boolean openCashDrawer) {
        this.openCashDrawer = openCashDrawer;
    }

    public boolean isShowCouponList() {
        return showCouponList;
    }

    public boolean getShowCouponList() {
        return showCouponList;
    }

    public void setShowCouponList(boolean showCouponList) {
        this.showCouponList = showCouponList;
    }

    public boolean isAllowDenominations() {
        return allowDenominations;
    }

    public void setAllowDenominations(boolean allowDenominations) {
        this.allowDenominations = allowDenominations;
    }

    public boolean isShowPosDenominations() {
        return showPosDenominations;
    }

    public void setShowPosDenominations(boolean showPosDenominations) {
        this.showPosDenominations = showPosDenominations;
    }

    public RealmList<SupportedAddOn> getSupportedAddOns() {
        return supportedAddOns;
    }

    public void setSupportedAddOns(RealmList<SupportedAddOn> supportedAddOns) {
        this.supportedAddOns = supportedAddOns;
    }

    public boolean isTrac() {
        return isTrac;
    }

    public void setTrac(boolean isTrac) {
        this.isTrac = isTrac;
    }

    public boolean isServiceChargeApplicable() {
        return serviceChargeApplicable;
    }

    public void setServiceChargeApplicable(boolean serviceChargeApplicable) {
        this.serviceChargeApplicable = serviceChargeApplicable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public int getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(int vendorCode) {
        this.vendorCode = vendorCode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
