/*
 * Maps the OrderProduct model onto a 42-column Realm table, so that managed instances read and
 * write every property straight from a native row instead of from Java fields.
 * OrderProductColumnInfo resolves each property's column index from the schema of the opened file.
 * Each proxy gets those indices plus its Row from a thread-local context that newProxyInstance
 * fills before construction and realm$injectObjectContext reads during it. Static helpers bring
 * data in (JSON objects and streams, copy/copyOrUpdate through an OsObjectBuilder, and
 * insert/insertOrUpdate writing native cells directly), while createDetachedCopy copies a managed
 * object back into a plain OrderProduct. Two proxies count as equal when they share the Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of OrderProduct: every realmGet$/realmSet$ override here goes to the native row
 * held in proxyState, at the column index held in columnInfo, instead of to the superclass fields.
 * Both references are assigned only in realm$injectObjectContext, so any accessor reached before
 * that assignment fails with a NullPointerException. Within this class, new proxies are created by
 * newProxyInstance, which places the row and column info in the thread-local context before
 * calling the constructor.
 */
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy extends OrderProduct
        implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface {

    /**
     * Column index table for OrderProduct: one long per persisted property plus the highest column
     * index of the table. Every value is read from the schema of the file actually opened, so code
     * must take indices from here and not assume a position, for example that rowNo is column 0.
     * Proxies, copy, insert and insertOrUpdate all look up the same instance through the schema or
     * the object context.
     */
    static final class OrderProductColumnInfo extends ColumnInfo {
        /**
         * Each *Index field holds the column index of the property named by its prefix, as
         * returned by addColumnDetails. All 42 are assigned in the schema constructor and
         * duplicated field by field in copy(ColumnInfo, ColumnInfo); a field missing from either
         * list would keep the default 0 and point at whatever column has index 0.
         */
        long rowNoIndex;
        long idIndex;
        long nameIndex;
        long typeIndex;
        long preparationStatusIndex;
        long skuNoIndex;
        long quantityIndex;
        long priceIndex;
        long amountIndex;
        long taxAmountIndex;
        /**
         * The isInclusiveTax column is declared as a nullable STRING in
         * createExpectedObjectSchemaInfo, not as a boolean, so its accessors move text and accept
         * null.
         */
        long isInclusiveTaxIndex;
        long gstCalculationBasedOnIndex;
        long locationIdIndex;
        long mrpIndex;
        long taxIdIndex;
        long itemDiscountPercentageIndex;
        long itemDiscountAmountIndex;
        long billDiscountPercentageIndex;
        long billDiscountAmountIndex;
        long isFreeIndex;
        long conversionIdIndex;
        /**
         * conversionName is one of three string columns declared required in the schema, together
         * with remark and meterDetails; their setters reject null, unlike the other string
         * properties.
         */
        long conversionNameIndex;
        long dividendIndex;
        long divisorIndex;
        long conversionQuantityIndex;
        long conversionVolumeIndex;
        long originalPriceIndex;
        long conversionFactorIndex;
        long remarkIndex;
        long priceLevelIdIndex;
        long pricePickedFromIndex;
        long metersIndex;
        long meterDetailsIndex;
        long brandNameIndex;
        long iuIndex;
        long expiryDateIndex;
        long salesmanIdIndex;
        long salesmanCommissionIndex;
        long priceWithoutTaxIndex;
        long parentCodeIndex;
        long childItemConversionIndex;
        long parentItemConversionIndex;
        /**
         * Highest column index of the OrderProduct table in the opened file. copy passes it to
         * OsObjectBuilder to size the builder, and it is duplicated with the other indices, so a
         * copied ColumnInfo builds objects of the same width.
         */
        long maxColumnIndexValue;

        /**
         * Builds the index table from the live schema: it fetches the 'OrderProduct' object schema
         * once and registers each property under the same Java and stored name. The 42 given to
         * the base class matches the 42 addColumnDetails calls below and the 42 properties
         * declared in createExpectedObjectSchemaInfo; adding or removing a property means changing
         * a field, a call here, a line in copy and these counts together.
         */
        OrderProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(42);
            // The lookup name must equal the class name used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, all of which spell it 'OrderProduct'.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderProduct");
            // addColumnDetails takes the Java field name, the stored column name and the object
            // schema and returns the index found for that column; both names are identical for
            // every property here.
            this.rowNoIndex = addColumnDetails("rowNo", "rowNo", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.preparationStatusIndex = addColumnDetails("preparationStatus", "preparationStatus", objectSchemaInfo);
            this.skuNoIndex = addColumnDetails("skuNo", "skuNo", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.taxAmountIndex = addColumnDetails("taxAmount", "taxAmount", objectSchemaInfo);
            this.isInclusiveTaxIndex = addColumnDetails("isInclusiveTax", "isInclusiveTax", objectSchemaInfo);
            this.gstCalculationBasedOnIndex = addColumnDetails("gstCalculationBasedOn", "gstCalculationBasedOn", objectSchemaInfo);
            this.locationIdIndex = addColumnDetails("locationId", "locationId", objectSchemaInfo);
            this.mrpIndex = addColumnDetails("mrp", "mrp", objectSchemaInfo);
            this.taxIdIndex = addColumnDetails("taxId", "taxId", objectSchemaInfo);
            this.itemDiscountPercentageIndex = addColumnDetails("itemDiscountPercentage", "itemDiscountPercentage", objectSchemaInfo);
            this.itemDiscountAmountIndex = addColumnDetails("itemDiscountAmount", "itemDiscountAmount", objectSchemaInfo);
            this.billDiscountPercentageIndex = addColumnDetails("billDiscountPercentage", "billDiscountPercentage", objectSchemaInfo);
            this.billDiscountAmountIndex = addColumnDetails("billDiscountAmount", "billDiscountAmount", objectSchemaInfo);
            this.isFreeIndex = addColumnDetails("isFree", "isFree", objectSchemaInfo);
            this.conversionIdIndex = addColumnDetails("conversionId", "conversionId", objectSchemaInfo);
            this.conversionNameIndex = addColumnDetails("conversionName", "conversionName", objectSchemaInfo);
            this.dividendIndex = addColumnDetails("dividend", "dividend", objectSchemaInfo);
            this.divisorIndex = addColumnDetails("divisor", "divisor", objectSchemaInfo);
            this.conversionQuantityIndex = addColumnDetails("conversionQuantity", "conversionQuantity", objectSchemaInfo);
            this.conversionVolumeIndex = addColumnDetails("conversionVolume", "conversionVolume", objectSchemaInfo);
            this.originalPriceIndex = addColumnDetails("originalPrice", "originalPrice", objectSchemaInfo);
            this.conversionFactorIndex = addColumnDetails("conversionFactor", "conversionFactor", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.priceLevelIdIndex = addColumnDetails("priceLevelId", "priceLevelId", objectSchemaInfo);
            this.pricePickedFromIndex = addColumnDetails("pricePickedFrom", "pricePickedFrom", objectSchemaInfo);
            this.metersIndex = addColumnDetails("meters", "meters", objectSchemaInfo);
            this.meterDetailsIndex = addColumnDetails("meterDetails", "meterDetails", objectSchemaInfo);
            this.brandNameIndex = addColumnDetails("brandName", "brandName", objectSchemaInfo);
            this.iuIndex = addColumnDetails("iu", "iu", objectSchemaInfo);
            this.expiryDateIndex = addColumnDetails("expiryDate", "expiryDate", objectSchemaInfo);
            this.salesmanIdIndex = addColumnDetails("salesmanId", "salesmanId", objectSchemaInfo);
            this.salesmanCommissionIndex = addColumnDetails("salesmanCommission", "salesmanCommission", objectSchemaInfo);
            this.priceWithoutTaxIndex = addColumnDetails("priceWithoutTax", "priceWithoutTax", objectSchemaInfo);
            this.parentCodeIndex = addColumnDetails("parentCode", "parentCode", objectSchemaInfo);
            this.childItemConversionIndex = addColumnDetails("childItemConversion", "childItemConversion", objectSchemaInfo);
            this.parentItemConversionIndex = addColumnDetails("parentItemConversion", "parentItemConversion", objectSchemaInfo);
            // Read after all properties are registered, so it reflects the whole table as
            // described by the file's schema rather than the count of fields in this class.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class receives src and the mutable flag, then copy(src, this)
         * moves every index across. Since the indices are primitive longs, later changes to src do
         * not reach the new instance.
         */
        OrderProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh OrderProductColumnInfo built by the copy constructor, with the requested
         * mutability and the same indices as this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderProductColumnInfo(this, mutable);
        }

        /**
         * Copies every OrderProduct index from rawSrc into rawDst. Both arguments are cast to
         * OrderProductColumnInfo, so passing column info for another model throws
         * ClassCastException. The assignment list must name each field declared above, including
         * maxColumnIndexValue, or the destination keeps stale values for the omitted ones.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderProductColumnInfo src = (OrderProductColumnInfo) rawSrc;
            final OrderProductColumnInfo dst = (OrderProductColumnInfo) rawDst;
            dst.rowNoIndex = src.rowNoIndex;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.typeIndex = src.typeIndex;
            dst.preparationStatusIndex = src.preparationStatusIndex;
            dst.skuNoIndex = src.skuNoIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.priceIndex = src.priceIndex;
            dst.amountIndex = src.amountIndex;
            dst.taxAmountIndex = src.taxAmountIndex;
            dst.isInclusiveTaxIndex = src.isInclusiveTaxIndex;
            dst.gstCalculationBasedOnIndex = src.gstCalculationBasedOnIndex;
            dst.locationIdIndex = src.locationIdIndex;
            dst.mrpIndex = src.mrpIndex;
            dst.taxIdIndex = src.taxIdIndex;
            dst.itemDiscountPercentageIndex = src.itemDiscountPercentageIndex;
            dst.itemDiscountAmountIndex = src.itemDiscountAmountIndex;
            dst.billDiscountPercentageIndex = src.billDiscountPercentageIndex;
            dst.billDiscountAmountIndex = src.billDiscountAmountIndex;
            dst.isFreeIndex = src.isFreeIndex;
            dst.conversionIdIndex = src.conversionIdIndex;
            dst.conversionNameIndex = src.conversionNameIndex;
            dst.dividendIndex = src.dividendIndex;
            dst.divisorIndex = src.divisorIndex;
            dst.conversionQuantityIndex = src.conversionQuantityIndex;
            dst.conversionVolumeIndex = src.conversionVolumeIndex;
            dst.originalPriceIndex = src.originalPriceIndex;
            dst.conversionFactorIndex = src.conversionFactorIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.priceLevelIdIndex = src.priceLevelIdIndex;
            dst.pricePickedFromIndex = src.pricePickedFromIndex;
            dst.metersIndex = src.metersIndex;
            dst.meterDetailsIndex = src.meterDetailsIndex;
            dst.brandNameIndex = src.brandNameIndex;
            dst.iuIndex = src.iuIndex;
            dst.expiryDateIndex = src.expiryDateIndex;
            dst.salesmanIdIndex = src.salesmanIdIndex;
            dst.salesmanCommissionIndex = src.salesmanCommissionIndex;
            dst.priceWithoutTaxIndex = src.priceWithoutTaxIndex;
            dst.parentCodeIndex = src.parentCodeIndex;
            dst.childItemConversionIndex = src.childItemConversionIndex;
            dst.parentItemConversionIndex = src.parentItemConversionIndex;
            // Copied last so that a destination used by copy sizes its OsObjectBuilder for the
            // same table width as the source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo, and returned
     * unchanged by getExpectedObjectSchemaInfo; it describes the table this proxy expects the file
     * to contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the thread-local object context in realm$injectObjectContext; supplies the column
     * index for every accessor below.
     */
    private OrderProductColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the Row, the default-value flag and the excluded fields for this
     * proxy. It stays null until realm$injectObjectContext runs, and realmGet$proxyState returns
     * it as is.
     */
    private ProxyState<OrderProduct> proxyState;

    /**
     * Marks construction as finished so that later setter calls write through the Row instead of
     * taking the construction branch. It dereferences proxyState, so realm$injectObjectContext
     * must already have run by the time this body executes; otherwise this line throws a
     * NullPointerException.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local context that newProxyInstance
     * prepared. The early return makes repeated calls harmless, keeping the state of the first
     * injection.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already taken; reading the thread-local
        // again could pick up values set for another object.
        if (this.proxyState != null) {
            return;
        }
        // The context is valid only between objectContext.set and objectContext.clear in
        // newProxyInstance, so constructing a proxy outside that window finds no row to attach.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderProduct>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the context's flag that decides whether setter calls made during construction are
        // written (true) or dropped (false); newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Carries over the context's excluded field names; newProxyInstance passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads rowNo from the row after checking that the Realm instance is still open and used from
     * its own thread. The column holds a 64-bit integer and the (int) cast keeps only the low 32
     * bits, so a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$rowNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowNoIndex);
    }

    /**
     * Setter pattern shared by every property. While the proxy is under construction, the value is
     * dropped when defaults are not accepted, or written through the Table with the trailing true
     * flagging it as a default. After construction, the Realm is checked and the value goes
     * through the Row. Proxies made by newProxyInstance refuse defaults, so setter calls made
     * while constructing cannot overwrite the row's stored values.
     */
    public void realmSet$rowNo(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false the call returns before touching the row, and it skips
            // the validity check as well, since construction is still in progress.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Goes through the Table using the row's index instead of Row.setLong, so the trailing
            // true can mark the write as a default value.
            row.getTable().setLong(columnInfo.rowNoIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, a closed Realm or a call from the wrong thread is reported here,
        // before any write.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rowNoIndex, value);
    }

    /**
     * id is an INTEGER column declared required; the long read needs no narrowing, so every stored
     * value comes back unchanged.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Same two-branch pattern as realmSet$rowNo; the value is passed on as a 64-bit integer
     * without any range check.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * name is a nullable STRING column, so this getter can return null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter: null becomes an explicit null cell and anything else is stored as
     * text, in both the construction and normal branches. Compare realmSet$conversionName, whose
     * column is required and which throws on null instead.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is written as a null cell because the schema declares name as not required; a
            // setString call would not accept null.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * type is a nullable STRING column; null is a valid result.
     */
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Nullable string setter; null clears the cell instead of being rejected.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * preparationStatus is a nullable STRING column read as stored text.
     */
    public String realmGet$preparationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preparationStatusIndex);
    }

    /**
     * Nullable string setter following the same construction and normal branches as realmSet$name.
     */
    public void realmSet$preparationStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.preparationStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.preparationStatusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preparationStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.preparationStatusIndex, value);
        }
    }

    /**
     * skuNo is a nullable STRING column; the value is returned as stored, so no trimming or
     * formatting is applied.
     */
    public String realmGet$skuNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skuNoIndex);
    }

    /**
     * Nullable string setter; a null skuNo is stored as a null cell.
     */
    public void realmSet$skuNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.skuNoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.skuNoIndex, value);
        }
    }

    /**
     * quantity is a required DOUBLE column; the value is returned as stored, with no rounding
     * applied here.
     */
    public double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Double setter following the shared construction pattern; the value is written as given,
     * including negative values and NaN.
     */
    public void realmSet$quantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, value);
    }

    /**
     * price is a required DOUBLE column read directly from the row.
     */
    public double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    public void realmSet$price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
    }

    /**
     * amount is stored on its own, independent of price and quantity; no accessor here derives one
     * from the others.
     */
    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    public void realmSet$amount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    /**
     * taxAmount is a required DOUBLE column read directly from the row.
     */
    public double realmGet$taxAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.taxAmountIndex);
    }

    public void realmSet$taxAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.taxAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.taxAmountIndex, value);
    }

    /**
     * Returns the text stored in the nullable isInclusiveTax string column; it is not converted to
     * a boolean here.
     */
    public String realmGet$isInclusiveTax() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isInclusiveTaxIndex);
    }

    /**
     * Nullable string setter; any text, or null, is accepted unchanged.
     */
    public void realmSet$isInclusiveTax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isInclusiveTaxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isInclusiveTaxIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isInclusiveTaxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isInclusiveTaxIndex, value);
        }
    }

    /**
     * gstCalculationBasedOn is a nullable STRING column read as stored.
     */
    public String realmGet$gstCalculationBasedOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gstCalculationBasedOnIndex);
    }

    /**
     * Nullable string setter using the same null-cell handling as realmSet$name.
     */
    public void realmSet$gstCalculationBasedOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gstCalculationBasedOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gstCalculationBasedOnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gstCalculationBasedOnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gstCalculationBasedOnIndex, value);
        }
    }

    /**
     * locationId is a required INTEGER column read as a long, with no narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$locationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.locationIdIndex);
    }

    /**
     * Long setter following the shared construction pattern; the value is written unchanged.
     */
    public void realmSet$locationId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.locationIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.locationIdIndex, value);
    }

    /**
     * mrp is a required DOUBLE column read directly from the row.
     */
    public double realmGet$mrp() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mrpIndex);
    }

    public void realmSet$mrp(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mrpIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mrpIndex, value);
    }

    /**
     * taxId is a required INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$taxId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.taxIdIndex);
    }

    public void realmSet$taxId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.taxIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taxIdIndex, value);
    }

    /**
     * itemDiscountPercentage is stored as a plain double; nothing here limits it to a range such
     * as 0 to 100.
     */
    public double realmGet$itemDiscountPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.itemDiscountPercentageIndex);
    }

    public void realmSet$itemDiscountPercentage(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.itemDiscountPercentageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.itemDiscountPercentageIndex, value);
    }

    /**
     * itemDiscountAmount is a required DOUBLE column stored independently of
     * itemDiscountPercentage.
     */
    public double realmGet$itemDiscountAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.itemDiscountAmountIndex);
    }

    public void realmSet$itemDiscountAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.itemDiscountAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.itemDiscountAmountIndex, value);
    }

    /**
     * billDiscountPercentage is a plain required DOUBLE; no range is enforced by these accessors.
     */
    public double realmGet$billDiscountPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.billDiscountPercentageIndex);
    }

    public void realmSet$billDiscountPercentage(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.billDiscountPercentageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.billDiscountPercentageIndex, value);
    }

    /**
     * billDiscountAmount is a required DOUBLE column read directly from the row.
     */
    public double realmGet$billDiscountAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.billDiscountAmountIndex);
    }

    public void realmSet$billDiscountAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.billDiscountAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.billDiscountAmountIndex, value);
    }

    /**
     * isFree is the only BOOLEAN column of the table; it is required, so it always reads as true
     * or false.
     */
    public boolean realmGet$isFree() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFreeIndex);
    }

    /**
     * Boolean setter using Table.setBoolean during construction and Row.setBoolean afterwards.
     */
    public void realmSet$isFree(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFreeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFreeIndex, value);
    }

    /**
     * conversionId is a required INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$conversionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.conversionIdIndex);
    }

    /**
     * Long setter following the shared construction pattern.
     */
    public void realmSet$conversionId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.conversionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.conversionIdIndex, value);
    }

    /**
     * conversionName is a required STRING column; the setter refuses null, so a non-null value is
     * expected here.
     */
    public String realmGet$conversionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conversionNameIndex);
    }

    /**
     * Required string setter: null throws IllegalArgumentException in both branches instead of
     * clearing the cell. During construction the acceptDefaultValue test comes first, so with
     * defaults refused even a null value is dropped silently rather than rejected. The JSON
     * loaders reach this throw when the input maps conversionName to null.
     */
    public void realmSet$conversionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null test sits after the default-value test and before the Table write, so a
            // rejected value leaves the cell untouched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversionName' to null.");
            }
            row.getTable().setString(columnInfo.conversionNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Checked after the Realm validity check, so a closed Realm is reported before a null
        // value.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'conversionName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.conversionNameIndex, value);
    }

    /**
     * dividend is a required DOUBLE column read as stored.
     */
    public double realmGet$dividend() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.dividendIndex);
    }

    public void realmSet$dividend(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.dividendIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.dividendIndex, value);
    }

    /**
     * divisor is a required DOUBLE column; a stored 0 is returned as is, since nothing here
     * validates it.
     */
    public double realmGet$divisor() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.divisorIndex);
    }

    /**
     * Double setter that accepts any value, zero included.
     */
    public void realmSet$divisor(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.divisorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.divisorIndex, value);
    }

    /**
     * conversionQuantity is a required DOUBLE column read directly from the row.
     */
    public double realmGet$conversionQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.conversionQuantityIndex);
    }

    public void realmSet$conversionQuantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.conversionQuantityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.conversionQuantityIndex, value);
    }

    /**
     * conversionVolume is a required DOUBLE column read directly from the row.
     */
    public double realmGet$conversionVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.conversionVolumeIndex);
    }

    public void realmSet$conversionVolume(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.conversionVolumeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.conversionVolumeIndex, value);
    }

    /**
     * originalPrice is stored separately from price; the accessors keep the two values
     * independent.
     */
    public double realmGet$originalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.originalPriceIndex);
    }

    public void realmSet$originalPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.originalPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.originalPriceIndex, value);
    }

    /**
     * conversionFactor is a required DOUBLE column read directly from the row.
     */
    public double realmGet$conversionFactor() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.conversionFactorIndex);
    }

    public void realmSet$conversionFactor(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.conversionFactorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.conversionFactorIndex, value);
    }

    /**
     * remark is a required STRING column; its setter refuses null.
     */
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * Required string setter with the same rules as realmSet$conversionName: null throws
     * IllegalArgumentException, except during construction with defaults refused, where the call
     * returns first.
     */
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remark' to null.");
            }
            row.getTable().setString(columnInfo.remarkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'remark' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.remarkIndex, value);
    }

    /**
     * priceLevelId is a required INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$priceLevelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.priceLevelIdIndex);
    }

    public void realmSet$priceLevelId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priceLevelIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priceLevelIdIndex, value);
    }

    /**
     * pricePickedFrom is stored as a 64-bit INTEGER and narrowed to int on read; a stored
     * -4294967295 comes back as 1 because only the low 32 bits are kept.
     */
    @SuppressWarnings("cast")
    public int realmGet$pricePickedFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pricePickedFromIndex);
    }

    /**
     * The int argument widens to long when written, so every int value is stored exactly.
     */
    public void realmSet$pricePickedFrom(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pricePickedFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pricePickedFromIndex, value);
    }

    /**
     * meters is a required DOUBLE column read directly from the row.
     */
    public double realmGet$meters() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.metersIndex);
    }

    public void realmSet$meters(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.metersIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.metersIndex, value);
    }

    /**
     * meterDetails is a required STRING column; the setter refuses null.
     */
    public String realmGet$meterDetails() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.meterDetailsIndex);
    }

    /**
     * Required string setter: null throws IllegalArgumentException outside the construction branch
     * that ignores defaults, matching remark and conversionName.
     */
    public void realmSet$meterDetails(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'meterDetails' to null.");
            }
            row.getTable().setString(columnInfo.meterDetailsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'meterDetails' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.meterDetailsIndex, value);
    }

    /**
     * brandName is a nullable STRING column; null is a valid result.
     */
    public String realmGet$brandName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandNameIndex);
    }

    /**
     * Nullable string setter; null is written as a null cell.
     */
    public void realmSet$brandName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandNameIndex, value);
        }
    }

    /**
     * iu is stored as a 64-bit INTEGER and cast to int, so values outside the int range lose their
     * high 32 bits on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$iu() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.iuIndex);
    }

    /**
     * The int argument widens to long on write, so any int round-trips unchanged.
     */
    public void realmSet$iu(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.iuIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.iuIndex, value);
    }

    /**
     * expiryDate is kept as nullable text; no date parsing or format check takes place in these
     * accessors.
     */
    public String realmGet$expiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expiryDateIndex);
    }

    /**
     * Nullable string setter; any text, or null, is accepted unchanged.
     */
    public void realmSet$expiryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiryDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expiryDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiryDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expiryDateIndex, value);
        }
    }

    /**
     * salesmanId is a required INTEGER column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$salesmanId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.salesmanIdIndex);
    }

    public void realmSet$salesmanId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.salesmanIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.salesmanIdIndex, value);
    }

    /**
     * salesmanCommission is a required DOUBLE column read directly from the row.
     */
    public double realmGet$salesmanCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.salesmanCommissionIndex);
    }

    public void realmSet$salesmanCommission(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.salesmanCommissionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.salesmanCommissionIndex, value);
    }

    /**
     * priceWithoutTax is stored on its own and is not derived from price or taxAmount here.
     */
    public double realmGet$priceWithoutTax() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceWithoutTaxIndex);
    }

    public void realmSet$priceWithoutTax(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.priceWithoutTaxIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.priceWithoutTaxIndex, value);
    }

    /**
     * parentCode is declared as a required DOUBLE column, so it is read and written as a
     * floating-point number.
     */
    public double realmGet$parentCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.parentCodeIndex);
    }

    public void realmSet$parentCode(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.parentCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.parentCodeIndex, value);
    }

    /**
     * childItemConversion is a required DOUBLE column read directly from the row.
     */
    public double realmGet$childItemConversion() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.childItemConversionIndex);
    }

    public void realmSet$childItemConversion(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.childItemConversionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.childItemConversionIndex, value);
    }

    /**
     * parentItemConversion is the last of the 42 columns, both here and in
     * createExpectedObjectSchemaInfo.
     */
    public double realmGet$parentItemConversion() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.parentItemConversionIndex);
    }

    /**
     * Double setter following the shared construction pattern.
     */
    public void realmSet$parentItemConversion(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.parentItemConversionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.parentItemConversionIndex, value);
    }

    /**
     * Describes the table this proxy expects: class 'OrderProduct' with 42 persisted and 0
     * computed properties. Every property passes false, false for the primary key and indexed
     * flags, so the table has no primary key, which is why insertOrUpdate creates rows instead of
     * looking up existing ones. The last flag marks a column required: all numbers and the
     * boolean, plus the strings conversionName, remark and meterDetails.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OrderProduct", 42, 0);
        // rowNo is declared INTEGER even though its Java accessors use int; storage is 64-bit and
        // the getter narrows the value.
        builder.addPersistedProperty("rowNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        // Strings with the required flag false (name, type, preparationStatus, skuNo,
        // isInclusiveTax, gstCalculationBasedOn, brandName, expiryDate) accept null through their
        // setters.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("preparationStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("skuNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("taxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("isInclusiveTax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gstCalculationBasedOn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locationId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mrp", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("taxId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemDiscountPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("itemDiscountAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("billDiscountPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("billDiscountAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("isFree", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("conversionId", RealmFieldType.INTEGER, false, false, true);
        // conversionName is a required STRING, which is what makes realmSet$conversionName reject
        // null.
        builder.addPersistedProperty("conversionName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("dividend", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("divisor", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("conversionQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("conversionVolume", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("originalPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("conversionFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("remark", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("priceLevelId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pricePickedFrom", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("meters", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("meterDetails", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("brandName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iu", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("expiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("salesmanId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("salesmanCommission", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("priceWithoutTax", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("parentCode", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("childItemConversion", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("parentItemConversion", RealmFieldType.DOUBLE, false, false, true);
        // The schema is fixed when the class is initialised; changing a property here without
        // matching changes in OrderProductColumnInfo leaves proxies reading the wrong columns.
        return builder.build();
    }

    /**
     * Returns the single schema instance built at class initialisation, with no per-call copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new index table from the given schema; each call resolves all 42 columns again.
     */
    public static OrderProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderProductColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed row first and then applies only the keys present in json, so absent keys
     * keep the values the row got at creation. JSON null on a numeric or boolean key throws
     * IllegalArgumentException, null on a nullable string stores null, and null on conversionName,
     * remark or meterDetails reaches a setter that throws. An exception part way leaves the fields
     * already handled written to the new row. The update flag is not read here.
     */
    public static OrderProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded, so the new object's setters are free to write every property.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists from this point, before any key is read, so the caller's write
        // transaction must be open.
        OrderProduct obj = realm.createObjectInternal(OrderProduct.class, true, excludeFields);
        // The cast reaches the realmSet$ methods through the generated interface; the object
        // returned by createObjectInternal is the managed proxy, so the setters above do the
        // writing.
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) obj;
        // json.has is checked first so that a missing key leaves the column alone, while a key
        // mapped to JSON null is reported as an error for this required column.
        if (json.has("rowNo")) {
            if (json.isNull("rowNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
            } else {
                // getInt coerces numbers and numeric strings, truncating decimals: 3.9 stores 3
                // and "7" stores 7; any other value throws JSONException.
                objProxy.realmSet$rowNo((int) json.getInt("rowNo"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getLong coerces the same way as getInt but keeps 64 bits, so 12.8 stores 12.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        // name is nullable, so JSON null clears the column instead of throwing.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString also turns non-string values into text, so a number 42 is stored as
                // "42".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("preparationStatus")) {
            if (json.isNull("preparationStatus")) {
                objProxy.realmSet$preparationStatus(null);
            } else {
                objProxy.realmSet$preparationStatus((String) json.getString("preparationStatus"));
            }
        }
        if (json.has("skuNo")) {
            if (json.isNull("skuNo")) {
                objProxy.realmSet$skuNo(null);
            } else {
                objProxy.realmSet$skuNo((String) json.getString("skuNo"));
            }
        }
        // For required doubles, JSON null throws; any other value goes through getDouble, which
        // accepts numbers and numeric strings.
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                objProxy.realmSet$quantity((double) json.getDouble("quantity"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("taxAmount")) {
            if (json.isNull("taxAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxAmount' to null.");
            } else {
                objProxy.realmSet$taxAmount((double) json.getDouble("taxAmount"));
            }
        }
        // isInclusiveTax is read with getString, so JSON true is stored as the text "true".
        if (json.has("isInclusiveTax")) {
            if (json.isNull("isInclusiveTax")) {
                objProxy.realmSet$isInclusiveTax(null);
            } else {
                objProxy.realmSet$isInclusiveTax((String) json.getString("isInclusiveTax"));
            }
        }
        if (json.has("gstCalculationBasedOn")) {
            if (json.isNull("gstCalculationBasedOn")) {
                objProxy.realmSet$gstCalculationBasedOn(null);
            } else {
                objProxy.realmSet$gstCalculationBasedOn((String) json.getString("gstCalculationBasedOn"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
            } else {
                objProxy.realmSet$locationId((long) json.getLong("locationId"));
            }
        }
        if (json.has("mrp")) {
            if (json.isNull("mrp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mrp' to null.");
            } else {
                objProxy.realmSet$mrp((double) json.getDouble("mrp"));
            }
        }
        if (json.has("taxId")) {
            if (json.isNull("taxId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxId' to null.");
            } else {
                objProxy.realmSet$taxId((long) json.getLong("taxId"));
            }
        }
        if (json.has("itemDiscountPercentage")) {
            if (json.isNull("itemDiscountPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemDiscountPercentage' to null.");
            } else {
                objProxy.realmSet$itemDiscountPercentage((double) json.getDouble("itemDiscountPercentage"));
            }
        }
        if (json.has("itemDiscountAmount")) {
            if (json.isNull("itemDiscountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemDiscountAmount' to null.");
            } else {
                objProxy.realmSet$itemDiscountAmount((double) json.getDouble("itemDiscountAmount"));
            }
        }
        if (json.has("billDiscountPercentage")) {
            if (json.isNull("billDiscountPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billDiscountPercentage' to null.");
            } else {
                objProxy.realmSet$billDiscountPercentage((double) json.getDouble("billDiscountPercentage"));
            }
        }
        if (json.has("billDiscountAmount")) {
            if (json.isNull("billDiscountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billDiscountAmount' to null.");
            } else {
                objProxy.realmSet$billDiscountAmount((double) json.getDouble("billDiscountAmount"));
            }
        }
        // getBoolean accepts true and false as well as the strings "true" and "false", ignoring
        // case; anything else throws JSONException.
        if (json.has("isFree")) {
            if (json.isNull("isFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
            } else {
                objProxy.realmSet$isFree((boolean) json.getBoolean("isFree"));
            }
        }
        if (json.has("conversionId")) {
            if (json.isNull("conversionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversionId' to null.");
            } else {
                objProxy.realmSet$conversionId((long) json.getLong("conversionId"));
            }
        }
        // Unlike the required numbers, JSON null is passed on to the setter here, which throws
        // IllegalArgumentException because the column is required.
        if (json.has("conversionName")) {
            if (json.isNull("conversionName")) {
                objProxy.realmSet$conversionName(null);
            } else {
                objProxy.realmSet$conversionName((String) json.getString("conversionName"));
            }
        }
        if (json.has("dividend")) {
            if (json.isNull("dividend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dividend' to null.");
            } else {
                objProxy.realmSet$dividend((double) json.getDouble("dividend"));
            }
        }
        if (json.has("divisor")) {
            if (json.isNull("divisor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'divisor' to null.");
            } else {
                objProxy.realmSet$divisor((double) json.getDouble("divisor"));
            }
        }
        if (json.has("conversionQuantity")) {
            if (json.isNull("conversionQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversionQuantity' to null.");
            } else {
                objProxy.realmSet$conversionQuantity((double) json.getDouble("conversionQuantity"));
            }
        }
        if (json.has("conversionVolume")) {
            if (json.isNull("conversionVolume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversionVolume' to null.");
            } else {
                objProxy.realmSet$conversionVolume((double) json.getDouble("conversionVolume"));
            }
        }
        if (json.has("originalPrice")) {
            if (json.isNull("originalPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
            } else {
                objProxy.realmSet$originalPrice((double) json.getDouble("originalPrice"));
            }
        }
        if (json.has("conversionFactor")) {
            if (json.isNull("conversionFactor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversionFactor' to null.");
            } else {
                objProxy.realmSet$conversionFactor((double) json.getDouble("conversionFactor"));
            }
        }
        // Same path as conversionName: JSON null reaches realmSet$remark, which throws because
        // remark is required.
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("priceLevelId")) {
            if (json.isNull("priceLevelId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceLevelId' to null.");
            } else {
                objProxy.realmSet$priceLevelId((long) json.getLong("priceLevelId"));
            }
        }
        if (json.has("pricePickedFrom")) {
            if (json.isNull("pricePickedFrom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pricePickedFrom' to null.");
            } else {
                // pricePickedFrom uses getInt, so a value beyond the int range or with a fraction
                // is narrowed, for example 2.5 becomes 2.
                objProxy.realmSet$pricePickedFrom((int) json.getInt("pricePickedFrom"));
            }
        }
        if (json.has("meters")) {
            if (json.isNull("meters")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'meters' to null.");
            } else {
                objProxy.realmSet$meters((double) json.getDouble("meters"));
            }
        }
        // JSON null for meterDetails reaches the required-string check in its setter and throws
        // there.
        if (json.has("meterDetails")) {
            if (json.isNull("meterDetails")) {
                objProxy.realmSet$meterDetails(null);
            } else {
                objProxy.realmSet$meterDetails((String) json.getString("meterDetails"));
            }
        }
        if (json.has("brandName")) {
            if (json.isNull("brandName")) {
                objProxy.realmSet$brandName(null);
            } else {
                objProxy.realmSet$brandName((String) json.getString("brandName"));
            }
        }
        if (json.has("iu")) {
            if (json.isNull("iu")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iu' to null.");
            } else {
                objProxy.realmSet$iu((int) json.getInt("iu"));
            }
        }
        // expiryDate is stored as text exactly as getString returns it, with no date conversion.
        if (json.has("expiryDate")) {
            if (json.isNull("expiryDate")) {
                objProxy.realmSet$expiryDate(null);
            } else {
                objProxy.realmSet$expiryDate((String) json.getString("expiryDate"));
            }
        }
        if (json.has("salesmanId")) {
            if (json.isNull("salesmanId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanId' to null.");
            } else {
                objProxy.realmSet$salesmanId((long) json.getLong("salesmanId"));
            }
        }
        if (json.has("salesmanCommission")) {
            if (json.isNull("salesmanCommission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanCommission' to null.");
            } else {
                objProxy.realmSet$salesmanCommission((double) json.getDouble("salesmanCommission"));
            }
        }
        if (json.has("priceWithoutTax")) {
            if (json.isNull("priceWithoutTax")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceWithoutTax' to null.");
            } else {
                objProxy.realmSet$priceWithoutTax((double) json.getDouble("priceWithoutTax"));
            }
        }
        if (json.has("parentCode")) {
            if (json.isNull("parentCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentCode' to null.");
            } else {
                objProxy.realmSet$parentCode((double) json.getDouble("parentCode"));
            }
        }
        if (json.has("childItemConversion")) {
            if (json.isNull("childItemConversion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'childItemConversion' to null.");
            } else {
                objProxy.realmSet$childItemConversion((double) json.getDouble("childItemConversion"));
            }
        }
        if (json.has("parentItemConversion")) {
            if (json.isNull("parentItemConversion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentItemConversion' to null.");
            } else {
                objProxy.realmSet$parentItemConversion((double) json.getDouble("parentItemConversion"));
            }
        }
        // Returns the managed proxy created at the start, with every key present in json applied
        // in the order shown above.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged OrderProduct and then copies it into the
     * Realm in one step. Keys not listed are skipped, keys that are absent keep OrderProduct's own
     * defaults, and JSON null on a numeric or boolean key throws IllegalArgumentException. Since
     * the object is unmanaged while being filled, the setters called are those of OrderProduct,
     * not the checks in this proxy.
     */
    @SuppressWarnings("cast")
    public static OrderProduct createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain object, not a proxy: values stay in memory until copyToRealm at the end, so no row
        // exists if parsing fails part way.
        OrderProduct obj = new OrderProduct();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) obj;
        // Requires the next token to begin an object; JsonReader throws IllegalStateException
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order; each one is matched against the property names below.
            String name = reader.nextName();
            if (name.equals("rowNo")) {
                // peek looks ahead without consuming, so the null branch must consume the token
                // itself with skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing so the reader's position has moved
                    // past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
                } else {
                    // nextInt accepts a number or numeric string that fits exactly in an int; 2.5
                    // or a value beyond the int range throws NumberFormatException.
                    objProxy.realmSet$rowNo((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong works like nextInt with a 64-bit range, so 12.0 is accepted while
                    // 12.5 throws NumberFormatException.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable strings the null token is consumed and null is stored on the
                    // plain object.
                    objProxy.realmSet$name(null);
                } else {
                    // nextString also returns numbers as text, so a numeric name such as 101 is
                    // stored as "101".
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("preparationStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preparationStatus(null);
                } else {
                    objProxy.realmSet$preparationStatus((String) reader.nextString());
                }
            } else if (name.equals("skuNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuNo(null);
                } else {
                    objProxy.realmSet$skuNo((String) reader.nextString());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
                } else {
                    // nextDouble accepts numbers and numeric strings; a malformed value throws
                    // NumberFormatException.
                    objProxy.realmSet$quantity((double) reader.nextDouble());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    objProxy.realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("taxAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxAmount' to null.");
                } else {
                    objProxy.realmSet$taxAmount((double) reader.nextDouble());
                }
            } else if (name.equals("isInclusiveTax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isInclusiveTax(null);
                } else {
                    objProxy.realmSet$isInclusiveTax((String) reader.nextString());
                }
            } else if (name.equals("gstCalculationBasedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gstCalculationBasedOn(null);
                } else {
                    objProxy.realmSet$gstCalculationBasedOn((String) reader.nextString());
                }
            } else if (name.equals("locationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
                } else {
                    objProxy.realmSet$locationId((long) reader.nextLong());
                }
            } else if (name.equals("mrp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mrp' to null.");
                } else {
                    objProxy.realmSet$mrp((double) reader.nextDouble());
                }
            } else if (name.equals("taxId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxId' to null.");
                } else {
                    objProxy.realmSet$taxId((long) reader.nextLong());
                }
            } else if (name.equals("itemDiscountPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemDiscountPercentage' to null.");
                } else {
                    objProxy.realmSet$itemDiscountPercentage((double) reader.nextDouble());
                }
            } else if (name.equals("itemDiscountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemDiscountAmount' to null.");
                } else {
                    objProxy.realmSet$itemDiscountAmount((double) reader.nextDouble());
                }
            } else if (name.equals("billDiscountPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'billDiscountPercentage' to null.");
                } else {
                    objProxy.realmSet$billDiscountPercentage((double) reader.nextDouble());
                }
            } else if (name.equals("billDiscountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'billDiscountAmount' to null.");
                } else {
                    objProxy.realmSet$billDiscountAmount((double) reader.nextDouble());
                }
            } else if (name.equals("isFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
                } else {
                    // nextBoolean requires a literal true or false token; a quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$isFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("conversionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conversionId' to null.");
                } else {
                    objProxy.realmSet$conversionId((long) reader.nextLong());
                }
            } else if (name.equals("conversionName")) {
                // A null conversionName is not rejected at this point because the object is still
                // unmanaged; it is handed on to copyToRealm as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conversionName(null);
                } else {
                    objProxy.realmSet$conversionName((String) reader.nextString());
                }
            } else if (name.equals("dividend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dividend' to null.");
                } else {
                    objProxy.realmSet$dividend((double) reader.nextDouble());
                }
            } else if (name.equals("divisor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'divisor' to null.");
                } else {
                    objProxy.realmSet$divisor((double) reader.nextDouble());
                }
            } else if (name.equals("conversionQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conversionQuantity' to null.");
                } else {
                    objProxy.realmSet$conversionQuantity((double) reader.nextDouble());
                }
            } else if (name.equals("conversionVolume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conversionVolume' to null.");
                } else {
                    objProxy.realmSet$conversionVolume((double) reader.nextDouble());
                }
            } else if (name.equals("originalPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
                } else {
                    objProxy.realmSet$originalPrice((double) reader.nextDouble());
                }
            } else if (name.equals("conversionFactor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conversionFactor' to null.");
                } else {
                    objProxy.realmSet$conversionFactor((double) reader.nextDouble());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null remark is likewise passed to the plain object and not checked against
                    // the required flag here.
                    objProxy.realmSet$remark(null);
                } else {
                    objProxy.realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("priceLevelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceLevelId' to null.");
                } else {
                    objProxy.realmSet$priceLevelId((long) reader.nextLong());
                }
            } else if (name.equals("pricePickedFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pricePickedFrom' to null.");
                } else {
                    objProxy.realmSet$pricePickedFrom((int) reader.nextInt());
                }
            } else if (name.equals("meters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'meters' to null.");
                } else {
                    objProxy.realmSet$meters((double) reader.nextDouble());
                }
            } else if (name.equals("meterDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null meterDetails reaches copyToRealm unchecked, as with remark and
                    // conversionName.
                    objProxy.realmSet$meterDetails(null);
                } else {
                    objProxy.realmSet$meterDetails((String) reader.nextString());
                }
            } else if (name.equals("brandName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$brandName(null);
                } else {
                    objProxy.realmSet$brandName((String) reader.nextString());
                }
            } else if (name.equals("iu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'iu' to null.");
                } else {
                    objProxy.realmSet$iu((int) reader.nextInt());
                }
            } else if (name.equals("expiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expiryDate(null);
                } else {
                    objProxy.realmSet$expiryDate((String) reader.nextString());
                }
            } else if (name.equals("salesmanId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanId' to null.");
                } else {
                    objProxy.realmSet$salesmanId((long) reader.nextLong());
                }
            } else if (name.equals("salesmanCommission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanCommission' to null.");
                } else {
                    objProxy.realmSet$salesmanCommission((double) reader.nextDouble());
                }
            } else if (name.equals("priceWithoutTax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceWithoutTax' to null.");
                } else {
                    objProxy.realmSet$priceWithoutTax((double) reader.nextDouble());
                }
            } else if (name.equals("parentCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentCode' to null.");
                } else {
                    objProxy.realmSet$parentCode((double) reader.nextDouble());
                }
            } else if (name.equals("childItemConversion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'childItemConversion' to null.");
                } else {
                    objProxy.realmSet$childItemConversion((double) reader.nextDouble());
                }
            } else if (name.equals("parentItemConversion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentItemConversion' to null.");
                } else {
                    objProxy.realmSet$parentItemConversion((double) reader.nextDouble());
                }
            } else {
                // Unrecognised keys are skipped, nested values included, so extra fields in the
                // input are tolerated.
                reader.skipValue();
            }
        }
        // Closes the object; it throws if the stream does not end the object where expected.
        reader.endObject();
        // copyToRealm turns the plain object into a managed one and returns the managed proxy; a
        // write transaction must be open.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set with this Realm's
     * column info and acceptDefaultValue false, so setter calls made during construction are
     * dropped and the row keeps its values. The context is cleared right after construction so
     * that a later proxy built on this thread cannot pick up the same row.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Hand the row to the proxy constructor through the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(OrderProduct.class), false, Collections.<String>emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already managed by a Realm with the same path; throws when
     * it belongs to a Realm instance on another thread. Otherwise a copy made earlier in this
     * operation is reused through cache, and copy makes a new row. An object managed by a Realm
     * with a different path on this thread is therefore copied, not moved.
     */
    public static OrderProduct copyOrUpdate(Realm realm, OrderProductColumnInfo columnInfo, OrderProduct object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy parent = (RealmObjectProxy) object;
            if (parent.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = parent.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object already lives here, so no row is
                // created and the cache is not updated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in this operation, so a source
        // seen twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderProduct) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Makes a new row holding every property of newObject and returns its proxy, or returns the
     * proxy cached for newObject. Values are read through the generated interface, so the source
     * may be plain or managed by another Realm. All 42 values are gathered in an OsObjectBuilder
     * and written with one createNewObject call, giving a complete row with no separate setter
     * writes.
     */
    public static OrderProduct copy(Realm realm, OrderProductColumnInfo columnInfo, OrderProduct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderProduct) cachedRealmObject;
        } else {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) newObject;
            Table table = realm.getTable(OrderProduct.class);
            // The builder is sized by maxColumnIndexValue so that every column index below fits;
            // flags are handed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // rowNo is an int read from the source and widened to long by addInteger, so the
            // stored value equals the source exactly.
            builder.addInteger(columnInfo.rowNoIndex, realmObjectSource.realmGet$rowNo());
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            // Nullable strings are passed as they are; a null source value goes into the builder
            // as null.
            builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
            builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
            builder.addString(columnInfo.preparationStatusIndex, realmObjectSource.realmGet$preparationStatus());
            builder.addString(columnInfo.skuNoIndex, realmObjectSource.realmGet$skuNo());
            builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
            builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
            builder.addDouble(columnInfo.amountIndex, realmObjectSource.realmGet$amount());
            builder.addDouble(columnInfo.taxAmountIndex, realmObjectSource.realmGet$taxAmount());
            builder.addString(columnInfo.isInclusiveTaxIndex, realmObjectSource.realmGet$isInclusiveTax());
            builder.addString(columnInfo.gstCalculationBasedOnIndex, realmObjectSource.realmGet$gstCalculationBasedOn());
            builder.addInteger(columnInfo.locationIdIndex, realmObjectSource.realmGet$locationId());
            builder.addDouble(columnInfo.mrpIndex, realmObjectSource.realmGet$mrp());
            builder.addInteger(columnInfo.taxIdIndex, realmObjectSource.realmGet$taxId());
            builder.addDouble(columnInfo.itemDiscountPercentageIndex, realmObjectSource.realmGet$itemDiscountPercentage());
            builder.addDouble(columnInfo.itemDiscountAmountIndex, realmObjectSource.realmGet$itemDiscountAmount());
            builder.addDouble(columnInfo.billDiscountPercentageIndex, realmObjectSource.realmGet$billDiscountPercentage());
            builder.addDouble(columnInfo.billDiscountAmountIndex, realmObjectSource.realmGet$billDiscountAmount());
            builder.addBoolean(columnInfo.isFreeIndex, realmObjectSource.realmGet$isFree());
            builder.addInteger(columnInfo.conversionIdIndex, realmObjectSource.realmGet$conversionId());
            // Required strings are passed without a null check here, so a null from an unmanaged
            // source is handed to the builder as is.
            builder.addString(columnInfo.conversionNameIndex, realmObjectSource.realmGet$conversionName());
            builder.addDouble(columnInfo.dividendIndex, realmObjectSource.realmGet$dividend());
            builder.addDouble(columnInfo.divisorIndex, realmObjectSource.realmGet$divisor());
            builder.addDouble(columnInfo.conversionQuantityIndex, realmObjectSource.realmGet$conversionQuantity());
            builder.addDouble(columnInfo.conversionVolumeIndex, realmObjectSource.realmGet$conversionVolume());
            builder.addDouble(columnInfo.originalPriceIndex, realmObjectSource.realmGet$originalPrice());
            builder.addDouble(columnInfo.conversionFactorIndex, realmObjectSource.realmGet$conversionFactor());
            builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
            builder.addInteger(columnInfo.priceLevelIdIndex, realmObjectSource.realmGet$priceLevelId());
            builder.addInteger(columnInfo.pricePickedFromIndex, realmObjectSource.realmGet$pricePickedFrom());
            builder.addDouble(columnInfo.metersIndex, realmObjectSource.realmGet$meters());
            builder.addString(columnInfo.meterDetailsIndex, realmObjectSource.realmGet$meterDetails());
            builder.addString(columnInfo.brandNameIndex, realmObjectSource.realmGet$brandName());
            builder.addInteger(columnInfo.iuIndex, realmObjectSource.realmGet$iu());
            builder.addString(columnInfo.expiryDateIndex, realmObjectSource.realmGet$expiryDate());
            builder.addInteger(columnInfo.salesmanIdIndex, realmObjectSource.realmGet$salesmanId());
            builder.addDouble(columnInfo.salesmanCommissionIndex, realmObjectSource.realmGet$salesmanCommission());
            builder.addDouble(columnInfo.priceWithoutTaxIndex, realmObjectSource.realmGet$priceWithoutTax());
            builder.addDouble(columnInfo.parentCodeIndex, realmObjectSource.realmGet$parentCode());
            builder.addDouble(columnInfo.childItemConversionIndex, realmObjectSource.realmGet$childItemConversion());
            builder.addDouble(columnInfo.parentItemConversionIndex, realmObjectSource.realmGet$parentItemConversion());

            // createNewObject inserts the row; newProxyInstance then wraps it with default values
            // refused, so the values just written stay in place.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching under the source object means a later reference to the same source within
            // this operation returns this proxy instead of creating a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into a new row through direct native cell calls, with no proxy created, and
     * returns the row index. An object already managed by a Realm with the same path is not
     * copied; its existing row index is returned. The index is recorded in cache before the cells
     * are written. Null strings are skipped, leaving those cells as they were when the row was
     * created.
     */
    public static long insert(Realm realm, OrderProduct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderProduct.class);
        // The native table pointer is fetched once and reused by every Table.native* call below.
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the schema of this Realm, the same table that getTable
        // returned.
        OrderProductColumnInfo columnInfo = (OrderProductColumnInfo) realm.getSchema().getColumnInfo(OrderProduct.class);
        // The row is created empty; the native calls below fill it column by column.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes, not default values as in the
        // construction branch of the setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$id(), false);
        // Null strings are skipped, so the cell keeps whatever the new row holds; insertOrUpdate
        // writes an explicit null instead.
        String realmGet$name = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$type = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$preparationStatus = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$preparationStatus();
        if (realmGet$preparationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, realmGet$preparationStatus, false);
        }
        String realmGet$skuNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$skuNo();
        if (realmGet$skuNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuNoIndex, rowIndex, realmGet$skuNo, false);
        }
        // Doubles and longs are written unconditionally, since their Java types cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxAmount(), false);
        String realmGet$isInclusiveTax = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isInclusiveTax();
        if (realmGet$isInclusiveTax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, realmGet$isInclusiveTax, false);
        }
        String realmGet$gstCalculationBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$gstCalculationBasedOn();
        if (realmGet$gstCalculationBasedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, realmGet$gstCalculationBasedOn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$locationId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mrpIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$mrp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conversionIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionId(), false);
        // conversionName is also skipped when null here, even though the column is required; the
        // cell then keeps what the new row holds.
        String realmGet$conversionName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionName();
        if (realmGet$conversionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, realmGet$conversionName, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.dividendIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$dividend(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.divisorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$divisor(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionQuantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionVolumeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionVolume(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$originalPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionFactorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionFactor(), false);
        String realmGet$remark = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priceLevelIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceLevelId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pricePickedFromIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$pricePickedFrom(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meters(), false);
        String realmGet$meterDetails = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meterDetails();
        if (realmGet$meterDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, realmGet$meterDetails, false);
        }
        String realmGet$brandName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.iuIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$iu(), false);
        String realmGet$expiryDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.salesmanCommissionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanCommission(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceWithoutTaxIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceWithoutTax(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.parentCodeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentCode(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.childItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$childItemConversion(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.parentItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentItemConversion(), false);
        // Returns the index of the newly created row, the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for all
     * objects. Objects already present in cache are skipped, so a repeated element is inserted
     * only once. Managed objects of the same file get their existing row index cached and are not
     * copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderProduct.class);
        long tableNativePtr = table.getNativePtr();
        OrderProductColumnInfo columnInfo = (OrderProductColumnInfo) realm.getSchema().getColumnInfo(OrderProduct.class);
        OrderProduct object = null;
        while (objects.hasNext()) {
            object = (OrderProduct) objects.next();
            // Objects already in cache, whether inserted earlier in this batch or earlier by the
            // caller, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached so later references resolve to it; continue
                    // then moves to the next element without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row per unseen unmanaged object; cells follow the same null-skipping rules
                // as the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$name = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$type = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$preparationStatus = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$preparationStatus();
                if (realmGet$preparationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, realmGet$preparationStatus, false);
                }
                String realmGet$skuNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$skuNo();
                if (realmGet$skuNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuNoIndex, rowIndex, realmGet$skuNo, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxAmount(), false);
                String realmGet$isInclusiveTax = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isInclusiveTax();
                if (realmGet$isInclusiveTax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, realmGet$isInclusiveTax, false);
                }
                String realmGet$gstCalculationBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$gstCalculationBasedOn();
                if (realmGet$gstCalculationBasedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, realmGet$gstCalculationBasedOn, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$locationId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mrpIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$mrp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.taxIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conversionIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionId(), false);
                String realmGet$conversionName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionName();
                if (realmGet$conversionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, realmGet$conversionName, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.dividendIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$dividend(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.divisorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$divisor(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionQuantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionVolumeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionVolume(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$originalPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionFactorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionFactor(), false);
                String realmGet$remark = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priceLevelIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceLevelId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pricePickedFromIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$pricePickedFrom(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meters(), false);
                String realmGet$meterDetails = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meterDetails();
                if (realmGet$meterDetails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, realmGet$meterDetails, false);
                }
                String realmGet$brandName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$brandName();
                if (realmGet$brandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.iuIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$iu(), false);
                String realmGet$expiryDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.salesmanCommissionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanCommission(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceWithoutTaxIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceWithoutTax(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.parentCodeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentCode(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.childItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$childItemConversion(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.parentItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentItemConversion(), false);
            }
        }
    }

    /**
     * Same as the single-object insert except that null strings are written as explicit nulls
     * instead of being skipped. Each unmanaged object still gets a newly created row, because the
     * table has no primary key and nothing here looks up an existing row. A managed object of the
     * same file returns its own row index without any writes.
     */
    public static long insertOrUpdate(Realm realm, OrderProduct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderProduct.class);
        long tableNativePtr = table.getNativePtr();
        OrderProductColumnInfo columnInfo = (OrderProductColumnInfo) realm.getSchema().getColumnInfo(OrderProduct.class);
        // A fresh row is created every time, so calling this twice with the same unmanaged object
        // and separate caches yields two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$name = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The explicit null makes the cell's final state follow the source value, unlike
            // insert, which leaves it untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$type = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$preparationStatus = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$preparationStatus();
        if (realmGet$preparationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, realmGet$preparationStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, false);
        }
        String realmGet$skuNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$skuNo();
        if (realmGet$skuNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuNoIndex, rowIndex, realmGet$skuNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuNoIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$quantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxAmount(), false);
        String realmGet$isInclusiveTax = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isInclusiveTax();
        if (realmGet$isInclusiveTax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, realmGet$isInclusiveTax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, false);
        }
        String realmGet$gstCalculationBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$gstCalculationBasedOn();
        if (realmGet$gstCalculationBasedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, realmGet$gstCalculationBasedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$locationId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mrpIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$mrp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conversionIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionId(), false);
        String realmGet$conversionName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionName();
        if (realmGet$conversionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, realmGet$conversionName, false);
        } else {
            // conversionName gets an explicit null here as well, even though the schema declares
            // it required.
            Table.nativeSetNull(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.dividendIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$dividend(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.divisorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$divisor(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionQuantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionVolumeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionVolume(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$originalPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.conversionFactorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionFactor(), false);
        String realmGet$remark = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priceLevelIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceLevelId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pricePickedFromIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$pricePickedFrom(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meters(), false);
        String realmGet$meterDetails = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meterDetails();
        if (realmGet$meterDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, realmGet$meterDetails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, false);
        }
        String realmGet$brandName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$brandName();
        if (realmGet$brandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.iuIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$iu(), false);
        String realmGet$expiryDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.salesmanCommissionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanCommission(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceWithoutTaxIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceWithoutTax(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.parentCodeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentCode(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.childItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$childItemConversion(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.parentItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentItemConversion(), false);
        // Returns the index of the new row; cache already holds the same value for object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects already in cache are skipped, same-file managed
     * objects keep their rows, and every other object gets a new row with nulls written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderProduct.class);
        long tableNativePtr = table.getNativePtr();
        OrderProductColumnInfo columnInfo = (OrderProductColumnInfo) realm.getSchema().getColumnInfo(OrderProduct.class);
        OrderProduct object = null;
        while (objects.hasNext()) {
            object = (OrderProduct) objects.next();
            // Duplicate elements in the iterator are written once, because the first pass through
            // adds them to cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The row of a same-file managed object is cached and left unchanged; none of
                    // its cells are rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row per unseen unmanaged object; no existing row is looked up before it is
                // created.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$name = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$type = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$preparationStatus = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$preparationStatus();
                if (realmGet$preparationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, realmGet$preparationStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preparationStatusIndex, rowIndex, false);
                }
                String realmGet$skuNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$skuNo();
                if (realmGet$skuNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuNoIndex, rowIndex, realmGet$skuNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuNoIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$quantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$amount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.taxAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxAmount(), false);
                String realmGet$isInclusiveTax = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isInclusiveTax();
                if (realmGet$isInclusiveTax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, realmGet$isInclusiveTax, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isInclusiveTaxIndex, rowIndex, false);
                }
                String realmGet$gstCalculationBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$gstCalculationBasedOn();
                if (realmGet$gstCalculationBasedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, realmGet$gstCalculationBasedOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gstCalculationBasedOnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$locationId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mrpIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$mrp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.taxIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$taxId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.itemDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$itemDiscountAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.billDiscountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$billDiscountAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$isFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conversionIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionId(), false);
                String realmGet$conversionName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionName();
                if (realmGet$conversionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, realmGet$conversionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conversionNameIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.dividendIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$dividend(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.divisorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$divisor(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionQuantityIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionVolumeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionVolume(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$originalPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.conversionFactorIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$conversionFactor(), false);
                String realmGet$remark = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priceLevelIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceLevelId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pricePickedFromIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$pricePickedFrom(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meters(), false);
                String realmGet$meterDetails = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$meterDetails();
                if (realmGet$meterDetails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, realmGet$meterDetails, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.meterDetailsIndex, rowIndex, false);
                }
                String realmGet$brandName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$brandName();
                if (realmGet$brandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameIndex, rowIndex, realmGet$brandName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.iuIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$iu(), false);
                String realmGet$expiryDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.salesmanCommissionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$salesmanCommission(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceWithoutTaxIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$priceWithoutTax(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.parentCodeIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentCode(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.childItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$childItemConversion(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.parentItemConversionIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) object).realmGet$parentItemConversion(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain OrderProduct. It returns null when realmObject is null
     * or currentDepth exceeds maxDepth, and it uses cache to map each source to one plain object.
     * Each CacheData remembers the shallowest depth at which its object was filled; a visit at
     * that depth or deeper returns the cached object, while a shallower visit fills it again and
     * lowers the recorded depth.
     */
    public static OrderProduct createDetachedCopy(OrderProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 a top-level call at depth 0 still copies; only depth 1 or more returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A source already handled in this detach operation yields its existing plain object
        // instead of a new one.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OrderProduct unmanagedObject;
        // First visit: the new plain object is cached before its fields are filled, with
        // currentDepth as its minimum depth.
        if (cachedObject == null) {
            unmanagedObject = new OrderProduct();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // Example: cached at minDepth 2 and visited at depth 3, the cached object is returned
            // as is; visited at depth 1, it is filled again below and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderProduct) cachedObject.object;
            }
            // The existing plain object is reused, so references handed out earlier see the
            // refreshed values.
            unmanagedObject = (OrderProduct) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$rowNo(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$rowNo());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$id(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$id());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$name(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$name());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$type(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$type());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$preparationStatus(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$preparationStatus());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$skuNo(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$skuNo());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$quantity(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$quantity());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$price(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$price());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$amount(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$amount());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$taxAmount(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$taxAmount());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$isInclusiveTax(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$isInclusiveTax());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$gstCalculationBasedOn(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$gstCalculationBasedOn());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$locationId(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$locationId());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$mrp(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$mrp());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$taxId(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$taxId());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$itemDiscountPercentage(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$itemDiscountPercentage());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$itemDiscountAmount(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$itemDiscountAmount());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$billDiscountPercentage(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$billDiscountPercentage());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$billDiscountAmount(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$billDiscountAmount());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$isFree(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$isFree());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$conversionId(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$conversionId());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$conversionName(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$conversionName());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$dividend(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$dividend());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$divisor(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$divisor());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$conversionQuantity(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$conversionQuantity());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$conversionVolume(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$conversionVolume());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$originalPrice(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$originalPrice());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$conversionFactor(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$conversionFactor());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$remark(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$remark());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$priceLevelId(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$priceLevelId());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$pricePickedFrom(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$pricePickedFrom());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$meters(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$meters());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$meterDetails(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$meterDetails());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$brandName(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$brandName());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$iu(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$iu());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$expiryDate(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$expiryDate());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$salesmanId(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$salesmanId());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$salesmanCommission(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$salesmanCommission());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$priceWithoutTax(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$priceWithoutTax());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$parentCode(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$parentCode());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$childItemConversion(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$childItemConversion());
        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) unmanagedObject).realmSet$parentItemConversion(((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface) realmObject).realmGet$parentItemConversion());
        // Every property has just been copied through the getters of realmObject, so each read has
        // passed the Realm validity check.
        return unmanagedObject;
    }

    /**
     * Lists every property as {name:value} inside 'OrderProduct = proxy[...]', for example
     * 'OrderProduct = proxy[{rowNo:1},{id:42},...]'. An object whose row or Realm is no longer
     * valid yields 'Invalid object' without reading any column. Nullable strings show the text
     * null when empty, while required strings are appended as they are.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first because the getters below would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderProduct = proxy[");
        stringBuilder.append("{rowNo:");
        stringBuilder.append(realmGet$rowNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each nullable string getter is called twice, once to test for null and once to append.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preparationStatus:");
        stringBuilder.append(realmGet$preparationStatus() != null ? realmGet$preparationStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuNo:");
        stringBuilder.append(realmGet$skuNo() != null ? realmGet$skuNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxAmount:");
        stringBuilder.append(realmGet$taxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInclusiveTax:");
        stringBuilder.append(realmGet$isInclusiveTax() != null ? realmGet$isInclusiveTax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gstCalculationBasedOn:");
        stringBuilder.append(realmGet$gstCalculationBasedOn() != null ? realmGet$gstCalculationBasedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mrp:");
        stringBuilder.append(realmGet$mrp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxId:");
        stringBuilder.append(realmGet$taxId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDiscountPercentage:");
        stringBuilder.append(realmGet$itemDiscountPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDiscountAmount:");
        stringBuilder.append(realmGet$itemDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billDiscountPercentage:");
        stringBuilder.append(realmGet$billDiscountPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billDiscountAmount:");
        stringBuilder.append(realmGet$billDiscountAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFree:");
        stringBuilder.append(realmGet$isFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversionId:");
        stringBuilder.append(realmGet$conversionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversionName:");
        // conversionName is appended without a null test, since its column is required.
        stringBuilder.append(realmGet$conversionName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dividend:");
        stringBuilder.append(realmGet$dividend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{divisor:");
        stringBuilder.append(realmGet$divisor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversionQuantity:");
        stringBuilder.append(realmGet$conversionQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversionVolume:");
        stringBuilder.append(realmGet$conversionVolume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPrice:");
        stringBuilder.append(realmGet$originalPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversionFactor:");
        stringBuilder.append(realmGet$conversionFactor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceLevelId:");
        stringBuilder.append(realmGet$priceLevelId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricePickedFrom:");
        stringBuilder.append(realmGet$pricePickedFrom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meters:");
        stringBuilder.append(realmGet$meters());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meterDetails:");
        stringBuilder.append(realmGet$meterDetails());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandName:");
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iu:");
        stringBuilder.append(realmGet$iu());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryDate:");
        stringBuilder.append(realmGet$expiryDate() != null ? realmGet$expiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesmanId:");
        stringBuilder.append(realmGet$salesmanId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesmanCommission:");
        stringBuilder.append(realmGet$salesmanCommission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceWithoutTax:");
        stringBuilder.append(realmGet$priceWithoutTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentCode:");
        stringBuilder.append(realmGet$parentCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childItemConversion:");
        stringBuilder.append(realmGet$childItemConversion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentItemConversion:");
        stringBuilder.append(realmGet$parentItemConversion());
        stringBuilder.append("}");
        // The closing bracket ends the list; there is no trailing comma after the last property.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxy's state, which stays null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its contents: Realm path, table name, then row index,
     * combined as 17 and 31 * result + part. A null path or table name contributes 0. The row
     * index is folded with rowIndex ^ (rowIndex >>> 32), so index 5 contributes 5 while 4294967297
     * contributes 0, because its high and low words (1 and 1) cancel when cast to int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones lets indices above the int range still affect
        // the hash instead of being cut off.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point to the same row: equal
     * Realm paths, equal table names and the same row index. Different Realm instances opened on
     * the same file therefore compare equal for the same row. Field values are not compared, which
     * keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality excludes plain OrderProduct objects and subclasses, so a proxy never
        // equals an unmanaged instance.
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy aOrderProduct = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderProduct.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last; the row index is compared only after the file and table match.
        if (proxyState.getRow$realm().getIndex() != aOrderProduct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model name 'OrderProduct', the same name used to look up and declare the table
     * schema.
     */
    public static String getSimpleClassName() {
        return "OrderProduct";
    }

    /**
     * Holds the internal class name as a compile-time constant, with the same value as
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderProduct";
    }
}
