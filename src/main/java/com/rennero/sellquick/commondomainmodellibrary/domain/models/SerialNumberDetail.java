/*
 * Realm-stored serial number record for an item at a location, keyed by aId, with up to five
 * indexed serial texts, a location name, a price, and used and available flags. Being
 * Serializable, an unmanaged instance can go through Java serialization. Every accessor reads or
 * writes its field unchanged.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class SerialNumberDetail extends RealmObject implements java.io.Serializable {
    /**
     * As the primary key, aId must be unique among stored SerialNumberDetail objects.
     */
    @PrimaryKey
    private long aId;
    /**
     * Each of the five serial texts is indexed, which helps equality lookups by any of them. Each
     * write to one of them also updates its index.
     */
    @Index
    private String serialNo1;
    @Index
    private String serialNo2;
    @Index
    private String serialNo3;
    @Index
    private String serialNo4;
    @Index
    private String serialNo5;
    private long locationId;
    private String locationName;
    private double price;
    /**
     * used and isAvailable are separate flags, and setting one leaves the other as it was.
     */
    private boolean used;
    private long itemId;
    private boolean isAvailable;

    /**
     * getaId/setaId and getAId/setAId read and write the same aId field, so code using either
     * naming sees one value.
     */
    public long getaId() {
        return aId;
    }

    public void setaId(long aId) {
        this.aId = aId;
    }

    public long getAId() {
        return aId;
    }

    public void setAId(long aId) {
        this.aId = aId;
    }

    public String getSerialNo1() {
        return serialNo1;
    }

    public void setSerialNo1(String serialNo1) {
        this.serialNo1 = serialNo1;
    }

    public String getSerialNo2() {
        return serialNo2;
    }

    public void setSerialNo2(String serialNo2) {
        this.serialNo2 = serialNo2;
    }

    public String getSerialNo3() {
        return serialNo3;
    }

    public void setSerialNo3(String serialNo3) {
        this.serialNo3 = serialNo3;
    }

    public String getSerialNo4() {
        return serialNo4;
    }

    public void setSerialNo4(String serialNo4) {
        this.serialNo4 = serialNo4;
    }

    public String getSerialNo5() {
        return serialNo5;
    }

    public void setSerialNo5(String serialNo5) {
        this.serialNo5 = serialNo5;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * isUsed() and getUsed() both return the same used field.
     */
    public boolean isUsed() {
        return used;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Reads the isAvailable field, and setAvailable is its only setter.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }
}
