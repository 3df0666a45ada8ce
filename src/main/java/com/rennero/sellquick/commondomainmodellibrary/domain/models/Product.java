/*
 * Defines the Realm-persisted product record. It has a unique long id, indexed name, eanCode,
 * status and categoryId columns, and scalar columns for pricing, tax, discount, stock, storage
 * place and conversion figures. Five RealmList fields link SkuDetail, EanCodeDetail,
 * SerialNumberDetail, Ingredient and ItemTaxPreference rows, and each starts as an empty unmanaged
 * list on an instance made with new. Every method is a plain getter or setter, so callers must
 * keep any rule that ties two fields together, such as price against minSellingPrice. On a managed
 * instance, setters need an open write transaction.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Product extends RealmObject {
    /**
     * Realm enforces uniqueness here. Inserting a second Product with the same id through
     * copyToRealm throws, while copyToRealmOrUpdate replaces every column of the stored row.
     */
    @PrimaryKey
    private long id;
    /**
     * The index speeds equality and IN queries on name at the cost of extra work on each insert
     * and a larger file.
     */
    @Index
    private String name;
    private String aliasName;
    /**
     * A single indexed code kept alongside the eanCodeDetails list. Setting one does not touch the
     * other, so a lookup by code must check whichever of the two holds the value.
     */
    @Index
    private String eanCode;
    private String productType;
    /**
     * Indexed, so filtering products by an exact status string is fast. As a String, it can also
     * be null on an instance made with new.
     */
    @Index
    private String status;
    /**
     * A long like id and categoryId, so values past 2147483647 fit without overflow.
     */
    private long syncTS;
    /**
     * Indexed for equality queries that fetch all products of one category. A primitive long that
     * reads 0 when never set.
     */
    @Index
    private long categoryId;
    private String brandName;
    private int brandId;
    private int verticalType;
    private String imageUrl;
    private String expiryFormat;
    /**
     * Kept as a String rather than a boolean, so callers test it by text comparison and must allow
     * for null. It starts null because it has no initializer.
     */
    private String isInclusiveTax;
    private String manufacturerName;
    private long taxId;
    /**
     * Money values are binary doubles, so 0.1 + 0.2 yields 0.30000000000000004. Sums of price, mrp
     * or tax amounts need rounding before display or exact comparison.
     */
    private double price;
    private double mrp;
    /**
     * An int with no range check. It is stored as given, including negative values.
     */
    private int decimalDigit;
    private String categoryName;
    /**
     * Starts as an empty list that no Realm manages. After the product is copied into Realm, the
     * managed copy holds its own managed list, and later changes to this original list do not
     * reach it.
     */
    private RealmList<SkuDetail> skuDetails = new RealmList<>();
    private RealmList<EanCodeDetail> eanCodeDetails = new RealmList<>();
    private String taxType;
    /**
     * The field is named isGstExempted, and its accessors are isGstExempted() and
     * setGstExempted().
     */
    private boolean isGstExempted;
    private double salesAbatementPercentage;
    private String gstCalculationBasedOn;
    private String hsnCode;
    private double cost;
    private double minSellingPrice;
    /**
     * Like isInclusiveTax and allowRefund, this is a String flag, not a boolean, so null and
     * unexpected text both pass through unchecked.
     */
    private String allowRateEdit;
    /**
     * An int rather than a boolean, so any value fits, and callers decide what each number means.
     */
    private int validateMinSellingPrice;
    /**
     * This flag and the discount figures that follow are stored independently. Setting
     * discountApplicable to false does not clear itemDiscountPercentage or itemDiscountAmount.
     */
    private boolean discountApplicable;
    private double itemDiscountPercentage;
    private double itemDiscountAmount;
    private double maxItemDiscountPercentage;
    private RealmList<SerialNumberDetail> serialNumberDetails = new RealmList<>();
    private String allowRefund;
    private double specialRate;
    private double costWithoutTax;
    private String preparationStatus;
    /**
     * Links Ingredient rows. Removing an item from this list only unlinks it, and the Ingredient
     * row stays in Realm unless it is deleted separately.
     */
    private RealmList<Ingredient> ingredients = new RealmList<>();
    private boolean conversionApplicable;
    private long defaultConversionId;
    private boolean checkExpiry;
    private String rack;
    private String shelf;
    private String box;
    private String drugName;
    private int itemType;
    private String kindOfMedicine;
    private String priceType;
    private long taxSlabId;
    private String allowUnit;
    /**
     * A double, so fractional stock such as 2.5 is kept exactly as set. allowNegativeStock is
     * stored beside it but is not checked by setStock.
     */
    private double stock;
    private boolean allowNegativeStock;
    private RealmList<ItemTaxPreference> itemTaxPreferences = new RealmList<>();
    /**
     * Read through getIsWeighable() and written through setWeighable(), unlike the is-prefixed
     * getters of the other boolean fields.
     */
    private boolean isWeighable;
    private String sellBy;
    private String focusOnField;
    private String pack;
    private String exemptedItemRemark;
    private long skuId;
    private boolean isInventoryTracking;
    private double purchasePrice;
    /**
     * The three tax amounts and their percentages are separate columns, and none is derived here.
     * Changing sgstPercentage leaves sgstAmount unchanged until a caller sets it.
     */
    private double sgstAmount;
    private double cgstAmount;
    private double igstAmount;
    private double sgstPercentage;
    private double cgstPercentage;
    private double igstPercentage;
    private double cessAmount;
    private double cessPercentage;
    private String description;
    private double minSaleQty;
    private String imageLocalUrl;
    /**
     * Stored as a double, unlike the long id, so a code like 12345 reads back as 12345.0.
     */
    private double parentCode;
    private double parentItemConversion;
    private double childItemConversion;
    private boolean isOfferApplied;

    /**
     * On a managed object, each getter call reads the current stored value through the Realm
     * proxy. Calling it from a thread other than the one that opened the Realm throws.
     */
    public long getId() {
        return id;
    }

    /**
     * On a managed object, Realm refuses to change a primary key after creation, so this setter
     * only works before the product is first copied into Realm.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getEanCode() {
        return eanCode;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getSyncTS() {
        return syncTS;
    }

    public void setSyncTS(long syncTS) {
        this.syncTS = syncTS;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getVerticalType() {
        return verticalType;
    }

    public void setVerticalType(int verticalType) {
        this.verticalType = verticalType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExpiryFormat() {
        return expiryFormat;
    }

    public void setExpiryFormat(String expiryFormat) {
        this.expiryFormat = expiryFormat;
    }

    public String getIsInclusiveTax() {
        return isInclusiveTax;
    }

    public void setIsInclusiveTax(String isInclusiveTax) {
        this.isInclusiveTax = isInclusiveTax;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public long getTaxId() {
        return taxId;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }

    public double getPrice() {
        return price;
    }

    /**
     * No check against mrp or minSellingPrice happens here. A price of 80 with a minSellingPrice
     * of 100 is stored as given.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public int getDecimalDigit() {
        return decimalDigit;
    }

    public void setDecimalDigit(int decimalDigit) {
        this.decimalDigit = decimalDigit;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public RealmList<SkuDetail> getSkuDetails() {
        return skuDetails;
    }

    /**
     * On an unmanaged product this stores the passed reference itself. On a managed one, the Realm
     * proxy instead replaces the stored list contents, copying any unmanaged elements into Realm
     * first.
     */
    public void setSkuDetails(RealmList<SkuDetail> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public RealmList<EanCodeDetail> getEanCodeDetails() {
        return eanCodeDetails;
    }

    public void setEanCodeDetails(RealmList<EanCodeDetail> eanCodeDetails) {
        this.eanCodeDetails = eanCodeDetails;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public boolean isGstExempted() {
        return isGstExempted;
    }

    /**
     * Written outside a transaction on a managed instance, this throws IllegalStateException, as
     * every setter here does.
     */
    public void setGstExempted(boolean isGstExempted) {
        this.isGstExempted = isGstExempted;
    }

    public double getSalesAbatementPercentage() {
        return salesAbatementPercentage;
    }

    public void setSalesAbatementPercentage(double salesAbatementPercentage) {
        this.salesAbatementPercentage = salesAbatementPercentage;
    }

    public String getGstCalculationBasedOn() {
        return gstCalculationBasedOn;
    }

    public void setGstCalculationBasedOn(String gstCalculationBasedOn) {
        this.gstCalculationBasedOn = gstCalculationBasedOn;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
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

    /**
     * Stores the floor as given. validateMinSellingPrice is not consulted here, so enforcing the
     * floor is left to callers.
     */
    public void setMinSellingPrice(double minSellingPrice) {
        this.minSellingPrice = minSellingPrice;
    }

    public String getAllowRateEdit() {
        return allowRateEdit;
    }

    public void setAllowRateEdit(String allowRateEdit) {
        this.allowRateEdit = allowRateEdit;
    }

    public int getValidateMinSellingPrice() {
        return validateMinSellingPrice;
    }

    public void setValidateMinSellingPrice(int validateMinSellingPrice) {
        this.validateMinSellingPrice = validateMinSellingPrice;
    }

    public boolean isDiscountApplicable() {
        return discountApplicable;
    }

    public void setDiscountApplicable(boolean discountApplicable) {
        this.discountApplicable = discountApplicable;
    }

    public double getItemDiscountPercentage() {
        return itemDiscountPercentage;
    }

    /**
     * Not clamped to maxItemDiscountPercentage. Setting 15 while the maximum is 10 stores 15.
     */
    public void setItemDiscountPercentage(double itemDiscountPercentage) {
        this.itemDiscountPercentage = itemDiscountPercentage;
    }

    public double getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(double itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public double getMaxItemDiscountPercentage() {
        return maxItemDiscountPercentage;
    }

    public void setMaxItemDiscountPercentage(double maxItemDiscountPercentage) {
        this.maxItemDiscountPercentage = maxItemDiscountPercentage;
    }

    public RealmList<SerialNumberDetail> getSerialNumberDetails() {
        return serialNumberDetails;
    }

    /**
     * Handed null on an unmanaged object, the field becomes null, so later calls on
     * getSerialNumberDetails() would fail for callers that expect the empty default.
     */
    public void setSerialNumberDetails(RealmList<SerialNumberDetail> serialNumberDetails) {
        this.serialNumberDetails = serialNumberDetails;
    }

    public String getAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(String allowRefund) {
        this.allowRefund = allowRefund;
    }

    public double getSpecialRate() {
        return specialRate;
    }

    public void setSpecialRate(double specialRate) {
        this.specialRate = specialRate;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    public String getPreparationStatus() {
        return preparationStatus;
    }

    public void setPreparationStatus(String preparationStatus) {
        this.preparationStatus = preparationStatus;
    }

    public RealmList<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(RealmList<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public boolean isConversionApplicable() {
        return conversionApplicable;
    }

    public void setConversionApplicable(boolean conversionApplicable) {
        this.conversionApplicable = conversionApplicable;
    }

    public long getDefaultConversionId() {
        return defaultConversionId;
    }

    public void setDefaultConversionId(long defaultConversionId) {
        this.defaultConversionId = defaultConversionId;
    }

    public boolean isCheckExpiry() {
        return checkExpiry;
    }

    public void setCheckExpiry(boolean checkExpiry) {
        this.checkExpiry = checkExpiry;
    }

    public String getRack() {
        return rack;
    }

    public void setRack(String rack) {
        this.rack = rack;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getKindOfMedicine() {
        return kindOfMedicine;
    }

    public void setKindOfMedicine(String kindOfMedicine) {
        this.kindOfMedicine = kindOfMedicine;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public long getTaxSlabId() {
        return taxSlabId;
    }

    public void setTaxSlabId(long taxSlabId) {
        this.taxSlabId = taxSlabId;
    }

    public String getAllowUnit() {
        return allowUnit;
    }

    public void setAllowUnit(String allowUnit) {
        this.allowUnit = allowUnit;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Accepts any double, including negative values, whatever allowNegativeStock holds.
     */
    public void setStock(double stock) {
        this.stock = stock;
    }

    public boolean isAllowNegativeStock() {
        return allowNegativeStock;
    }

    public void setAllowNegativeStock(boolean allowNegativeStock) {
        this.allowNegativeStock = allowNegativeStock;
    }

    public RealmList<ItemTaxPreference> getItemTaxPreferences() {
        return itemTaxPreferences;
    }

    public void setItemTaxPreferences(RealmList<ItemTaxPreference> itemTaxPreferences) {
        this.itemTaxPreferences = itemTaxPreferences;
    }

    /**
     * The accessor pair here is getIsWeighable and setWeighable. Tools that match accessors by
     * bean naming may not pair these two.
     */
    public boolean getIsWeighable() {
        return isWeighable;
    }

    public void setWeighable(boolean isWeighable) {
        this.isWeighable = isWeighable;
    }

    public String getSellBy() {
        return sellBy;
    }

    public void setSellBy(String sellBy) {
        this.sellBy = sellBy;
    }

    public String getFocusOnField() {
        return focusOnField;
    }

    public void setFocusOnField(String focusOnField) {
        this.focusOnField = focusOnField;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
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

    public boolean isInventoryTracking() {
        return isInventoryTracking;
    }

    /**
     * Like the other boolean setters, this drops the is prefix from the field name.
     */
    public void setInventoryTracking(boolean isInventoryTracking) {
        this.isInventoryTracking = isInventoryTracking;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getSgstAmount() {
        return sgstAmount;
    }

    public void setSgstAmount(double sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public double getCgstAmount() {
        return cgstAmount;
    }

    public void setCgstAmount(double cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public double getIgstAmount() {
        return igstAmount;
    }

    public void setIgstAmount(double igstAmount) {
        this.igstAmount = igstAmount;
    }

    public double getSgstPercentage() {
        return sgstPercentage;
    }

    public void setSgstPercentage(double sgstPercentage) {
        this.sgstPercentage = sgstPercentage;
    }

    public double getCgstPercentage() {
        return cgstPercentage;
    }

    public void setCgstPercentage(double cgstPercentage) {
        this.cgstPercentage = cgstPercentage;
    }

    public double getIgstPercentage() {
        return igstPercentage;
    }

    public void setIgstPercentage(double igstPercentage) {
        this.igstPercentage = igstPercentage;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getMinSaleQty() {
        return minSaleQty;
    }

    public void setMinSaleQty(double minSaleQty) {
        this.minSaleQty = minSaleQty;
    }

    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        this.imageLocalUrl = imageLocalUrl;
    }

    public double getParentCode() {
        return parentCode;
    }

    /**
     * The value is stored as a double, so large whole codes above 2^53 lose precision.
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

    /**
     * A primitive boolean, so it reads false on any product where it was never set.
     */
    public boolean isOfferApplied() {
        return isOfferApplied;
    }

    public void setOfferApplied(boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }
}
