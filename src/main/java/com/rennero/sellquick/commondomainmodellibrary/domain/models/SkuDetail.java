/*
 * Realm-stored stock keeping unit of an item, keyed by id, with price, mrp, costs, barcode,
 * supplier, location, ten category values, stock quantity, batch and dates. Every accessor reads
 * or writes its field unchanged, with no checks and no derived values. Being Serializable, an
 * unmanaged instance can go through Java serialization. The barcode and category fields carry
 * indexes for equality queries.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * The class is not final, since Realm extends model classes with generated proxies that override
 * these accessors.
 */
public class SkuDetail extends RealmObject implements java.io.Serializable {
    /**
     * As the primary key, ids must be unique among stored SkuDetail objects. Creating a second
     * object with an existing id fails unless it is written as an update.
     */
    @PrimaryKey
    private long id;
    private long itemId;
    private double price;
    private double mrp;
    private String skuNo;
    /**
     * The barcode is indexed to speed lookups by code, and the index is updated on every insert or
     * change of this field.
     */
    @Index
    private String barCode;
    private String supplierName;
    private int supplierId;
    /**
     * cost and costWithoutTax are stored apart, and neither is derived from the other.
     */
    private double cost;
    /**
     * This value is stored only, and nothing here compares price against it.
     */
    private double minSellingPrice;
    private long locationId;
    private String locationName;
    private double costWithoutTax;
    /**
     * Each of the ten category fields is indexed, which helps filtering by any one of them. The
     * cost is up to ten index updates on every write of a SKU.
     */
    @Index
    private int category1;
    @Index
    private int category2;
    @Index
    private int category3;
    @Index
    private int category4;
    @Index
    private int category5;
    @Index
    private int category6;
    @Index
    private int category7;
    @Index
    private int category8;
    @Index
    private int category9;
    @Index
    private int category10;
    /**
     * As a double, fractional stock is kept, and nothing here stops it going below 0.
     */
    private double stockQuantity;
    /**
     * expiresAt, purchaseDate and packedDate are kept as text with no parsing, so their format is
     * whatever the writer used.
     */
    private String expiresAt;
    private String purchaseDate;
    private int IU;
    /**
     * This is a primitive long, so a sync time never set reads as 0.
     */
    private long syncTS;
    private String manufacturerBatch;
    private String packedDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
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

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getMinSellingPrice() {
        return minSellingPrice;
    }

    public void setMinSellingPrice(double minSellingPrice) {
        this.minSellingPrice = minSellingPrice;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    public int getCategory1() {
        return category1;
    }

    public void setCategory1(int category1) {
        this.category1 = category1;
    }

    public int getCategory2() {
        return category2;
    }

    public void setCategory2(int category2) {
        this.category2 = category2;
    }

    public int getCategory3() {
        return category3;
    }

    public void setCategory3(int category3) {
        this.category3 = category3;
    }

    public int getCategory4() {
        return category4;
    }

    public void setCategory4(int category4) {
        this.category4 = category4;
    }

    public int getCategory5() {
        return category5;
    }

    public void setCategory5(int category5) {
        this.category5 = category5;
    }

    public int getCategory6() {
        return category6;
    }

    public void setCategory6(int category6) {
        this.category6 = category6;
    }

    public int getCategory7() {
        return category7;
    }

    public void setCategory7(int category7) {
        this.category7 = category7;
    }

    public int getCategory8() {
        return category8;
    }

    public void setCategory8(int category8) {
        this.category8 = category8;
    }

    public int getCategory9() {
        return category9;
    }

    public void setCategory9(int category9) {
        this.category9 = category9;
    }

    public int getCategory10() {
        return category10;
    }

    public void setCategory10(int category10) {
        this.category10 = category10;
    }

    public double getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public int getIU() {
        return IU;
    }

    public void setIU(int IU) {
        this.IU = IU;
    }

    public long getSyncTS() {
        return syncTS;
    }

    public void setSyncTS(long syncTS) {
        this.syncTS = syncTS;
    }

    public String getManufacturerBatch() {
        return manufacturerBatch;
    }

    public void setManufacturerBatch(String manufacturerBatch) {
        this.manufacturerBatch = manufacturerBatch;
    }

    public String getPackedDate() {
        return packedDate;
    }

    public void setPackedDate(String packedDate) {
        this.packedDate = packedDate;
    }
}
