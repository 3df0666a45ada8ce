/*
 * Realm-stored line of a sale: one product with its quantity, prices, item, bill and offer
 * discounts, tax, unit conversion, rep commission and SKU data. Every field is private and reached
 * only through a getter and setter pair that reads or writes it unchanged, so no accessor rounds,
 * checks or derives a value. Price, discounts, tax and amount stay consistent only as far as
 * callers keep them so. On an object Realm manages, the setters must run inside a write
 * transaction, or Realm throws.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;

/**
 * The class is not final, since Realm extends model classes with generated proxies that override
 * these accessors.
 */
public class Sale_Product extends RealmObject {
    /**
     * Quantity is held as a double, so fractional quantities are kept as given. Nothing here
     * rejects zero or negative values.
     */
    private double quantity;
    private double saleAbatementPercentage;
    /**
     * This is null until set, like every String field here that has no initializer.
     */
    private String gstCalculationBasedOn;
    private double originalPrice;
    /**
     * Item and bill discounts are each stored both as a percentage and as an amount, with no link
     * between them. Setting itemDiscountPercentage to 10 leaves itemDiscountAmount as it was.
     */
    private double itemDiscountPercentage;
    private double itemDiscountAmount;
    private double billDiscountPercentage;
    private double billDiscountAmount;
    private int billRefRowNo;
    private long rowId;
    private long priceLevelId;
    private int pricePickedFrom;
    private String preparationStatus;
    private long conversionId;
    private String conversionName;
    /**
     * Dividend and divisor are plain doubles, and nothing rejects a divisor of 0. Dividing a
     * double by 0 gives Infinity or NaN, not an exception.
     */
    private double dividend;
    private double divisor;
    /**
     * Conversion volume, quantity and factor are stored apart, and no accessor derives one from
     * the others.
     */
    private double conversionVolume;
    private double conversionQuantity;
    private double conversionFactor;
    private int IU;
    /**
     * The expiry date is kept as text, with no parsing or format check.
     */
    private String expiryDate;
    /**
     * This is the single stored flag read by both isFree() and getFree().
     */
    private boolean isFree;
    /**
     * This is a String, not a boolean, so it may be null as well as any text.
     */
    private String isInclusiveTax;
    private long repCode;
    /**
     * Boxed like meters, so null marks no value and differs from 0.0. Unboxing a null into a
     * double in calling code throws NullPointerException.
     */
    private Double repCommision;
    private String meterDetails;
    private Double meters;
    private String openItemRemark;
    private int ordRowRefNo;
    /**
     * The four offer discount fields are stored apart from the item and bill discount fields, so a
     * line can carry both kinds at once.
     */
    private double offerItemDiscountAmount;
    private double offerItemDiscountPercent;
    private double offerBillDiscountAmount;
    private double offerBillDiscountPercent;
    private int offerCode;
    /**
     * As a double, this field, like parentCode, holds whole numbers exactly only up to 2^53.
     */
    private double offerItemSlno;
    private String itemDiscountMode;
    private String brandName;
    private String eanCode;
    private String exemptedItemRemark;
    private long skuId;
    private double subTotal;
    private double priceWithoutTax;
    private double parentCode;
    private double parentItemConversion;
    private double childItemConversion;
    private long id;
    private long taxId;
    private long locationId;
    private int rowNo;
    /**
     * name, type, skuNo and remark start as empty text, not null, so a new line reads empty
     * strings for them. Their setters still accept null.
     */
    private String name = "";
    private String type = "";
    /**
     * price is stored apart from originalPrice, priceWithoutTax and mrp, and changing it updates
     * none of them.
     */
    private double price;
    private double mrp;
    private double amount;
    private double taxAmount;
    private String skuNo = "";
    private String remark = "";
    private int verticalType;
    private int supplierId;

    public double getQuantity() {
        return quantity;
    }

    /**
     * Stores the value as given. amount, subTotal and taxAmount do not follow it and keep their
     * old values.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getSaleAbatementPercentage() {
        return saleAbatementPercentage;
    }

    public void setSaleAbatementPercentage(double saleAbatementPercentage) {
        this.saleAbatementPercentage = saleAbatementPercentage;
    }

    public String getGstCalculationBasedOn() {
        return gstCalculationBasedOn;
    }

    public void setGstCalculationBasedOn(String gstCalculationBasedOn) {
        this.gstCalculationBasedOn = gstCalculationBasedOn;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getItemDiscountPercentage() {
        return itemDiscountPercentage;
    }

    public void setItemDiscountPercentage(double itemDiscountPercentage) {
        this.itemDiscountPercentage = itemDiscountPercentage;
    }

    public double getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(double itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public double getBillDiscountPercentage() {
        return billDiscountPercentage;
    }

    public void setBillDiscountPercentage(double billDiscountPercentage) {
        this.billDiscountPercentage = billDiscountPercentage;
    }

    public double getBillDiscountAmount() {
        return billDiscountAmount;
    }

    public void setBillDiscountAmount(double billDiscountAmount) {
        this.billDiscountAmount = billDiscountAmount;
    }

    public int getBillRefRowNo() {
        return billRefRowNo;
    }

    public void setBillRefRowNo(int billRefRowNo) {
        this.billRefRowNo = billRefRowNo;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getPriceLevelId() {
        return priceLevelId;
    }

    public void setPriceLevelId(long priceLevelId) {
        this.priceLevelId = priceLevelId;
    }

    public int getPricePickedFrom() {
        return pricePickedFrom;
    }

    public void setPricePickedFrom(int pricePickedFrom) {
        this.pricePickedFrom = pricePickedFrom;
    }

    public String getPreparationStatus() {
        return preparationStatus;
    }

    public void setPreparationStatus(String preparationStatus) {
        this.preparationStatus = preparationStatus;
    }

    public long getConversionId() {
        return conversionId;
    }

    public void setConversionId(long conversionId) {
        this.conversionId = conversionId;
    }

    public String getConversionName() {
        return conversionName;
    }

    public void setConversionName(String conversionName) {
        this.conversionName = conversionName;
    }

    public double getDividend() {
        return dividend;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public double getDivisor() {
        return divisor;
    }

    public void setDivisor(double divisor) {
        this.divisor = divisor;
    }

    public double getConversionVolume() {
        return conversionVolume;
    }

    public void setConversionVolume(double conversionVolume) {
        this.conversionVolume = conversionVolume;
    }

    public double getConversionQuantity() {
        return conversionQuantity;
    }

    public void setConversionQuantity(double conversionQuantity) {
        this.conversionQuantity = conversionQuantity;
    }

    public double getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(double conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public int getIU() {
        return IU;
    }

    public void setIU(int IU) {
        this.IU = IU;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * isFree() and getFree() both return the same field, so callers of either naming see one
     * value.
     */
    public boolean isFree() {
        return isFree;
    }

    public boolean getFree() {
        return isFree;
    }

    public String getIsInclusiveTax() {
        return isInclusiveTax;
    }

    public void setIsInclusiveTax(String isInclusiveTax) {
        this.isInclusiveTax = isInclusiveTax;
    }

    /**
     * This is the only setter for the flag that both getters read.
     */
    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public long getRepCode() {
        return repCode;
    }

    public void setRepCode(long repCode) {
        this.repCode = repCode;
    }

    public Double getRepCommision() {
        return repCommision;
    }

    /**
     * Accepts null, which leaves the commission unset rather than 0.0.
     */
    public void setRepCommision(Double repCommision) {
        this.repCommision = repCommision;
    }

    public String getMeterDetails() {
        return meterDetails;
    }

    public void setMeterDetails(String meterDetails) {
        this.meterDetails = meterDetails;
    }

    public Double getMeters() {
        return meters;
    }

    /**
     * Accepts null the same way as setRepCommision, so getMeters may return null.
     */
    public void setMeters(Double meters) {
        this.meters = meters;
    }

    public String getOpenItemRemark() {
        return openItemRemark;
    }

    public void setOpenItemRemark(String openItemRemark) {
        this.openItemRemark = openItemRemark;
    }

    public int getOrdRowRefNo() {
        return ordRowRefNo;
    }

    public void setOrdRowRefNo(int ordRowRefNo) {
        this.ordRowRefNo = ordRowRefNo;
    }

    public double getOfferItemDiscountAmount() {
        return offerItemDiscountAmount;
    }

    public void setOfferItemDiscountAmount(double offerItemDiscountAmount) {
        this.offerItemDiscountAmount = offerItemDiscountAmount;
    }

    public double getOfferItemDiscountPercent() {
        return offerItemDiscountPercent;
    }

    public void setOfferItemDiscountPercent(double offerItemDiscountPercent) {
        this.offerItemDiscountPercent = offerItemDiscountPercent;
    }

    public double getOfferBillDiscountAmount() {
        return offerBillDiscountAmount;
    }

    public void setOfferBillDiscountAmount(double offerBillDiscountAmount) {
        this.offerBillDiscountAmount = offerBillDiscountAmount;
    }

    public double getOfferBillDiscountPercent() {
        return offerBillDiscountPercent;
    }

    public void setOfferBillDiscountPercent(double offerBillDiscountPercent) {
        this.offerBillDiscountPercent = offerBillDiscountPercent;
    }

    public int getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(int offerCode) {
        this.offerCode = offerCode;
    }

    public double getOfferItemSlno() {
        return offerItemSlno;
    }

    public void setOfferItemSlno(double offerItemSlno) {
        this.offerItemSlno = offerItemSlno;
    }

    public String getItemDiscountMode() {
        return itemDiscountMode;
    }

    public void setItemDiscountMode(String itemDiscountMode) {
        this.itemDiscountMode = itemDiscountMode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public String getExemptedItemRemark() {
        return exemptedItemRemark;
    }

    public void setExemptedItemRemark(String exemptedItemRemark) {
        this.exemptedItemRemark = exemptedItemRemark;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public double getParentCode() {
        return parentCode;
    }

    /**
     * Takes a double, so an integer code passed in is widened to double on the way in.
     */
    public void setParentCode(double parentCode) {
        this.parentCode = parentCode;
    }

    public double getParentItemConversion() {
        return parentItemConversion;
    }

    public void setParentItemConversion(double parentItemConversion) {
        this.parentItemConversion = parentItemConversion;
    }

    public double getChildItemConversion() {
        return childItemConversion;
    }

    public void setChildItemConversion(double childItemConversion) {
        this.childItemConversion = childItemConversion;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaxId() {
        return taxId;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * amount is stored as given, not recomputed: with price 50 and quantity 2 it still reads
     * whatever was last set, not 100.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    /**
     * Stores this single tax total only; no tax rate is applied here.
     */
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getSkuNo() {
        return skuNo;
    }

    /**
     * Accepts null even though the field starts as empty text.
     */
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getVerticalType() {
        return verticalType;
    }

    public void setVerticalType(int verticalType) {
        this.verticalType = verticalType;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }
}
