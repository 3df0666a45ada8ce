/*
 * Holds one unit-conversion mapping for a product as a Realm object, read and written through
 * plain Java getters and setters over private fields. Each mapping is found through its indexed
 * conversionId and productId, while id is the unique primary key. Numeric fields default to zero,
 * strings to null and both flags to false until set. Implementing Serializable lets an unmanaged
 * instance go through Java serialization.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class ConversionMapping extends RealmObject implements java.io.Serializable {
    /**
     * Unique per mapping: an insert-or-update call with an existing id replaces that row rather
     * than adding a second one.
     */
    @PrimaryKey
    private long id;
    /**
     * Indexed, as is productId below, so equality queries on either field can use the index
     * instead of scanning every mapping.
     */
    @Index
    private long conversionId;
    @Index
    private long productId;
    private String name;
    private double dividend;
    private double divisor;
    private double rate;
    private int baseId;
    private String companyCode;
    private double conversionVolume;
    private String eanCode;
    private long syncTS;
    private String status;
    private double conversionFactor;
    private boolean allowSales;
    /**
     * Realm stores this field under the name isDefaultForSales, so queries must use that name even
     * though the setter is setDefaultForSales.
     */
    private boolean isDefaultForSales;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConversionId() {
        return conversionId;
    }

    public void setConversionId(long conversionId) {
        this.conversionId = conversionId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getBaseId() {
        return baseId;
    }

    public void setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public double getConversionVolume() {
        return conversionVolume;
    }

    public void setConversionVolume(double conversionVolume) {
        this.conversionVolume = conversionVolume;
    }

    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public long getSyncTS() {
        return syncTS;
    }

    public void setSyncTS(long syncTS) {
        this.syncTS = syncTS;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(double conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public boolean isAllowSales() {
        return allowSales;
    }

    public void setAllowSales(boolean allowSales) {
        this.allowSales = allowSales;
    }

    public boolean isDefaultForSales() {
        return isDefaultForSales;
    }

    public void setDefaultForSales(boolean isDefaultForSales) {
        this.isDefaultForSales = isDefaultForSales;
    }
}
