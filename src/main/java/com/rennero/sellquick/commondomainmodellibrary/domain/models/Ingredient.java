/*
 * One ingredient row linking productCode to ingredientProductCode, with quantity, batch number,
 * available stock and location, read and written through Java getters and setters. It has no
 * primary key, so the store keeps duplicate rows as written. productCode is an int while
 * ingredientProductCode is a long, so a long code above the int range cannot be held in
 * productCode. Implementing Serializable lets an unmanaged instance go through Java serialization.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;

public class Ingredient extends RealmObject implements java.io.Serializable {
    private int id;
    private int productCode;
    private long ingredientProductCode;
    private String description;
    private double quantity;
    private long batchNo;
    private double availableStock;
    private int locationId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public long getIngredientProductCode() {
        return ingredientProductCode;
    }

    public void setIngredientProductCode(long ingredientProductCode) {
        this.ingredientProductCode = ingredientProductCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public double getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(double availableStock) {
        this.availableStock = availableStock;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
