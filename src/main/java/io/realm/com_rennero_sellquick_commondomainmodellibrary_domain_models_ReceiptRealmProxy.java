/*
 * Binds the Receipt model to the "Receipt" table of a Realm database. Every accessor reads or
 * writes one column of the row held in proxyState, using column indices that ReceiptColumnInfo
 * resolves once per schema. A proxy gets its Realm, row and column info from the thread-local
 * BaseRealm.objectContext: the static creators set that context just before construction and clear
 * it just after, and the constructor then marks construction finished so setters leave their
 * default-value path. The static side turns unmanaged objects, JSON objects and JSON streams into
 * rows, and turns rows back into plain objects through createDetachedCopy. Four list fields link
 * to AdjustedBillDetail, ReceiptCustomer, ReceiptPayment and ReceiptBank rows, and their elements
 * are handed to those types' proxies. One identity cache per operation is passed through every
 * call, so a shared or cyclic object maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptCustomer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class representing Receipt.
 */
@SuppressWarnings("all")
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy extends Receipt
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface {

    /**
     * Caches the native column index of each of the sixteen persisted Receipt properties, so
     * accessors can index the row directly instead of looking up a column by name on each call.
     * Proxies receive an instance through the object context instead of building their own, and
     * copies made through copy(boolean) carry the same indices.
     */
    static final class ReceiptColumnInfo extends ColumnInfo {
        long idIndex;
        long idForSearchIndex;
        long companyIdIndex;
        long registerIndex;
        long remarksIndex;
        long totalAdjustedAmountIndex;
        long billAdjustmentModeIndex;
        long totalDiscountIndex;
        long otherAdjustmentsIndex;
        long salesmanIdIndex;
        long txnDateIndex;
        long invoicePrefixIndex;
        long adjustedBillDetailsIndex;
        long customersIndex;
        long paymentsIndex;
        long banksIndex;
        /**
         * Highest column index in the table's schema. It is passed to each OsObjectBuilder in copy
         * and update together with the individual column indices.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from the live schema. The 16 passed to super must equal the number
         * of addColumnDetails calls and the property count in createExpectedObjectSchemaInfo, so a
         * field added in one place but not the others leaves the counts out of step. Each property
         * uses the same string for its Java name and its internal column name.
         */
        ReceiptColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // The lookup key must be the same "Receipt" string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and INTERNAL_CLASS_NAME; if one
            // of them differs, the schema entry is not found under that name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Receipt");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.idForSearchIndex = addColumnDetails("idForSearch", "idForSearch", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.registerIndex = addColumnDetails("register", "register", objectSchemaInfo);
            this.remarksIndex = addColumnDetails("remarks", "remarks", objectSchemaInfo);
            this.totalAdjustedAmountIndex = addColumnDetails("totalAdjustedAmount", "totalAdjustedAmount", objectSchemaInfo);
            this.billAdjustmentModeIndex = addColumnDetails("billAdjustmentMode", "billAdjustmentMode", objectSchemaInfo);
            this.totalDiscountIndex = addColumnDetails("totalDiscount", "totalDiscount", objectSchemaInfo);
            this.otherAdjustmentsIndex = addColumnDetails("otherAdjustments", "otherAdjustments", objectSchemaInfo);
            this.salesmanIdIndex = addColumnDetails("salesmanId", "salesmanId", objectSchemaInfo);
            this.txnDateIndex = addColumnDetails("txnDate", "txnDate", objectSchemaInfo);
            this.invoicePrefixIndex = addColumnDetails("invoicePrefix", "invoicePrefix", objectSchemaInfo);
            this.adjustedBillDetailsIndex = addColumnDetails("adjustedBillDetails", "adjustedBillDetails", objectSchemaInfo);
            this.customersIndex = addColumnDetails("customers", "customers", objectSchemaInfo);
            this.paymentsIndex = addColumnDetails("payments", "payments", objectSchemaInfo);
            this.banksIndex = addColumnDetails("banks", "banks", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor used by copy(boolean). The superclass records the mutable flag,
         * then copy(src, this) moves every index across, so the new instance starts out identical
         * to src.
         */
        ReceiptColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReceiptColumnInfo(this, mutable);
        }

        /**
         * Transfers the indices field by field. Both casts assume ReceiptColumnInfo arguments, so
         * any other ColumnInfo subclass fails with ClassCastException. A field left out of this
         * list would keep its default of 0 in the copy and point accessors at the wrong column, so
         * every new index field, maxColumnIndexValue included, needs a line here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptColumnInfo src = (ReceiptColumnInfo) rawSrc;
            final ReceiptColumnInfo dst = (ReceiptColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.idForSearchIndex = src.idForSearchIndex;
            dst.companyIdIndex = src.companyIdIndex;
            dst.registerIndex = src.registerIndex;
            dst.remarksIndex = src.remarksIndex;
            dst.totalAdjustedAmountIndex = src.totalAdjustedAmountIndex;
            dst.billAdjustmentModeIndex = src.billAdjustmentModeIndex;
            dst.totalDiscountIndex = src.totalDiscountIndex;
            dst.otherAdjustmentsIndex = src.otherAdjustmentsIndex;
            dst.salesmanIdIndex = src.salesmanIdIndex;
            dst.txnDateIndex = src.txnDateIndex;
            dst.invoicePrefixIndex = src.invoicePrefixIndex;
            dst.adjustedBillDetailsIndex = src.adjustedBillDetailsIndex;
            dst.customersIndex = src.customersIndex;
            dst.paymentsIndex = src.paymentsIndex;
            dst.banksIndex = src.banksIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo. It describes the table layout this class expects, apart from
     * any open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's schema. realm$injectObjectContext sets them and every
     * accessor reads them; they stay null until injection.
     */
    private ReceiptColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this instance.
     * The constructor body dereferences it, so realm$injectObjectContext must already have filled
     * it by the time that body runs.
     */
    private ProxyState<Receipt> proxyState;
    /**
     * Wrappers around this row's four link lists, one per field, created lazily. Each getter
     * builds its wrapper on first use and returns the same object afterwards, so a caller holding
     * an earlier reference sees later changes.
     */
    private RealmList<AdjustedBillDetail> adjustedBillDetailsRealmList;
    private RealmList<ReceiptCustomer> customersRealmList;
    private RealmList<ReceiptPayment> paymentsRealmList;
    private RealmList<ReceiptBank> banksRealmList;

    /**
     * Package-private: instances are made by the static helpers below, after those helpers have
     * placed a Realm, row and column info in BaseRealm.objectContext. Marking construction
     * finished moves every setter off its under-construction branch, which either skips the value
     * or writes it flagged as a default, and onto the branch that validates the Realm and writes
     * normally.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context into this instance. The early return makes a second call a
     * no-op, so a proxy that is already bound keeps its row. The method relies on a caller having
     * called objectContext.set on this thread just before construction, as newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local, so the proxy has to be constructed on the same thread
        // that set the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReceiptColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Receipt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names copied here decide whether the
        // setters write anything while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Scalar getters all follow one pattern. checkIfValid runs first, so a read on an unusable
     * Realm fails there instead of touching the row. The value then comes straight from the row at
     * the cached column index, and nothing is cached on the Java side.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id is read as a long from its column, which createExpectedObjectSchemaInfo declares
        // as the primary key.
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * During construction the value is dropped, so a default id from the model's initialiser never
     * reaches the row; the id was already fixed when the row was created with its primary key.
     * Once construction is over, any call throws RealmException after the validity check, even one
     * that passes the current value.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$idForSearch() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string. The column is declared required, so rows written through the
        // setters here never hold null.
        return proxyState.getRow$realm().getString(columnInfo.idForSearchIndex);
    }

    /**
     * String setters share two paths. Under construction: if default values are not accepted
     * (newProxyInstance and the JSON update path arrange that), the call does nothing; otherwise
     * null throws and the value goes to the table with a trailing true that marks it as a default.
     * After construction: the Realm is validated, null throws, and the row is written. An empty
     * string passes both checks; only null is refused.
     */
    @Override
    public void realmSet$idForSearch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idForSearch' to null.");
            }
            // This path writes through the table with the row index, not through the row object,
            // and the final true flags the value as a default instead of an explicit assignment.
            row.getTable().setString(columnInfo.idForSearchIndex, row.getIndex(), value, true);
            return;
        }

        // checkIfValid comes before the null check, so a failing Realm check is reported ahead of
        // a null value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'idForSearch' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idForSearchIndex, value);
    }

    @Override
    public String realmGet$companyId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyIdIndex);
    }

    /**
     * Follows the same two-path rule as idForSearch. Null is refused on both paths, so a JSON null
     * for companyId in createOrUpdateUsingJsonObject ends in this IllegalArgumentException and
     * does not produce an empty column.
     */
    @Override
    public void realmSet$companyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().setString(columnInfo.companyIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        }
        // Explicit write on a finished proxy; no default flag is involved on this path.
        proxyState.getRow$realm().setString(columnInfo.companyIdIndex, value);
    }

    @Override
    public String realmGet$register() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.registerIndex);
    }

    /**
     * register follows the same rule, and the null check matches the required flag that
     * createExpectedObjectSchemaInfo gives this column.
     */
    @Override
    public void realmSet$register(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'register' to null.");
            }
            row.getTable().setString(columnInfo.registerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'register' to null.");
        }
        // The write goes to the row only after both the Realm check and the null check have
        // passed, so a refused call leaves the stored register unchanged.
        proxyState.getRow$realm().setString(columnInfo.registerIndex, value);
    }

    @Override
    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remarksIndex);
    }

    /**
     * remarks is declared required like the other strings, so a receipt without remarks has to
     * store a non-null value such as an empty string.
     */
    @Override
    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remarks' to null.");
            }
            row.getTable().setString(columnInfo.remarksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'remarks' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.remarksIndex, value);
    }

    @Override
    public double realmGet$totalAdjustedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalAdjustedAmountIndex);
    }

    /**
     * Double setters have no null check because the parameter is primitive. Under construction
     * they still honour the default-value flag; afterwards only the Realm check guards the write.
     */
    @Override
    public void realmSet$totalAdjustedAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Under construction the value is written with the default flag set, the same way as
            // the string columns.
            row.getTable().setDouble(columnInfo.totalAdjustedAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalAdjustedAmountIndex, value);
    }

    @Override
    public String realmGet$billAdjustmentMode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.billAdjustmentModeIndex);
    }

    /**
     * billAdjustmentMode is a free string column. Nothing in this class limits it to a fixed set
     * of values, and it follows the same non-null rule as the other strings.
     */
    @Override
    public void realmSet$billAdjustmentMode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billAdjustmentMode' to null.");
            }
            row.getTable().setString(columnInfo.billAdjustmentModeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'billAdjustmentMode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.billAdjustmentModeIndex, value);
    }

    @Override
    public double realmGet$totalDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.totalDiscountIndex);
    }

    /**
     * totalDiscount, otherAdjustments and totalAdjustedAmount are stored independently. No
     * relation between them is checked anywhere in this class.
     */
    @Override
    public void realmSet$totalDiscount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalDiscountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalDiscountIndex, value);
    }

    @Override
    public double realmGet$otherAdjustments() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.otherAdjustmentsIndex);
    }

    @Override
    public void realmSet$otherAdjustments(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same default-flagged write as the other doubles; with default values not accepted,
            // the return above skips it.
            row.getTable().setDouble(columnInfo.otherAdjustmentsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.otherAdjustmentsIndex, value);
    }

    @Override
    public long realmGet$salesmanId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.salesmanIdIndex);
    }

    /**
     * salesmanId is a plain long column, not a link, so nothing here checks that a matching row
     * exists elsewhere.
     */
    @Override
    public void realmSet$salesmanId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Primitive long values, including 0 and negatives, are written as given; no range is
            // checked.
            row.getTable().setLong(columnInfo.salesmanIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.salesmanIdIndex, value);
    }

    @Override
    public Date realmGet$txnDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.txnDateIndex);
    }

    /**
     * Dates follow the string pattern: null is refused on both paths, and a non-null Date is
     * stored through setDate at the txnDate column.
     */
    @Override
    public void realmSet$txnDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'txnDate' to null.");
            }
            // A default Date from the model is written only when the context accepts defaults.
            row.getTable().setDate(columnInfo.txnDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'txnDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.txnDateIndex, value);
    }

    /**
     * invoicePrefix is stored as given; no prefix format or length is checked.
     */
    @Override
    public String realmGet$invoicePrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.invoicePrefixIndex);
    }

    @Override
    public void realmSet$invoicePrefix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'invoicePrefix' to null.");
            }
            row.getTable().setString(columnInfo.invoicePrefixIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'invoicePrefix' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.invoicePrefixIndex, value);
    }

    /**
     * Builds the RealmList over this row's adjustedBillDetails column the first time it is
     * requested and keeps it in adjustedBillDetailsRealmList. Later calls skip the OsList lookup
     * and return the same instance. The list is live, so adding to it writes links into this row.
     */
    @Override
    public RealmList<AdjustedBillDetail> realmGet$adjustedBillDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (adjustedBillDetailsRealmList != null) {
            return adjustedBillDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.adjustedBillDetailsIndex);
            // The wrapper is tied to this proxy's Realm and to the AdjustedBillDetail class, so
            // only managed AdjustedBillDetail objects of that Realm can be linked through it.
            adjustedBillDetailsRealmList = new RealmList<AdjustedBillDetail>(AdjustedBillDetail.class, osList, proxyState.getRealm$realm());
            return adjustedBillDetailsRealmList;
        }
    }

    /**
     * Replaces the row's links with the given list. Under construction it returns early when
     * defaults are not accepted, or when the field is in excludeFields.
     * createOrUpdateUsingJsonObject fills excludeFields with the list keys present in the JSON, so
     * the JSON arrays, not model defaults, fill these lists. An unmanaged list is first rebuilt so
     * that every element is managed.
     */
    @Override
    public void realmSet$adjustedBillDetails(RealmList<AdjustedBillDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("adjustedBillDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast to Realm assumes the proxy belongs to a typed Realm; the copyToRealm
                // calls below need that type.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AdjustedBillDetail> original = value;
                value = new RealmList<AdjustedBillDetail>();
                for (AdjustedBillDetail item : original) {
                    // Nulls and already managed items are kept as they are, and each unmanaged
                    // item is replaced by its managed copy. Example: [managed A, unmanaged B,
                    // null] becomes [A, copy of B, null]. The caller's list is not changed; only
                    // the local variable now points at the new list.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.adjustedBillDetailsIndex);
        // Equal sizes overwrite the links in place with setRow; any other size clears the list and
        // appends. Example: with 3 stored links, a 3-element value rewrites slots 0 to 2, a
        // 2-element value removes all 3 and adds 2, and null removes all 3 and stops.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AdjustedBillDetail linkedObject = value.get(i);
                // Each element passes proxyState.checkValidObject before its row index is read,
                // because the cast to RealmObjectProxy and the getIndex call need a managed
                // object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null test, so setting null empties the list instead of
            // leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AdjustedBillDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in the order of value, so the stored order follows the
                // caller's list.
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$adjustedBillDetails, kept in customersRealmList.
     */
    @Override
    public RealmList<ReceiptCustomer> realmGet$customers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customersRealmList != null) {
            return customersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customersIndex);
            customersRealmList = new RealmList<ReceiptCustomer>(ReceiptCustomer.class, osList, proxyState.getRealm$realm());
            return customersRealmList;
        }
    }

    /**
     * Works like realmSet$adjustedBillDetails, with "customers" as the excluded-field key. That
     * string must match the key added in createOrUpdateUsingJsonObject, or the exclusion is missed
     * and a default list is written first.
     */
    @Override
    public void realmSet$customers(RealmList<ReceiptCustomer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("customers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReceiptCustomer> original = value;
                value = new RealmList<ReceiptCustomer>();
                for (ReceiptCustomer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customersIndex);
        // Same choice between rewriting in place and rebuilding; the order of value is kept in the
        // stored list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptCustomer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means a shorter or longer list never leaves stale links behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptCustomer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching for payments, kept in paymentsRealmList.
     */
    @Override
    public RealmList<ReceiptPayment> realmGet$payments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymentsRealmList != null) {
            return paymentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentsIndex);
            paymentsRealmList = new RealmList<ReceiptPayment>(ReceiptPayment.class, osList, proxyState.getRealm$realm());
            return paymentsRealmList;
        }
    }

    /**
     * Same algorithm for payments. A list that holds the same managed payment twice stores two
     * links to one row, because nothing here removes duplicates.
     */
    @Override
    public void realmSet$payments(RealmList<ReceiptPayment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("payments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReceiptPayment> original = value;
                value = new RealmList<ReceiptPayment>();
                for (ReceiptPayment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentsIndex);
        // The size comparison is against the stored link count, not against the cached
        // paymentsRealmList, which wraps the same native list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptPayment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptPayment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching for banks, kept in banksRealmList.
     */
    @Override
    public RealmList<ReceiptBank> realmGet$banks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (banksRealmList != null) {
            return banksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.banksIndex);
            banksRealmList = new RealmList<ReceiptBank>(ReceiptBank.class, osList, proxyState.getRealm$realm());
            return banksRealmList;
        }
    }

    /**
     * Same algorithm for banks. For a list of equal size every slot is overwritten, so a reordered
     * list of the same banks rewrites each slot with its new link.
     */
    @Override
    public void realmSet$banks(RealmList<ReceiptBank> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("banks")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReceiptBank> original = value;
                value = new RealmList<ReceiptBank>();
                for (ReceiptBank item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.banksIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptBank linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends up with an empty banks list, since the clear comes before the
            // return.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptBank linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: "Receipt" with 16 persisted properties and 0
     * computed ones. For each scalar property the three flags are primary key, indexed and
     * required. Only id is primary key and indexed, and every scalar column is required, which is
     * why the setters refuse null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Receipt", 16, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("idForSearch", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("companyId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("register", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("remarks", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("totalAdjustedAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("billAdjustmentMode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("totalDiscount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("otherAdjustments", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("salesmanId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("txnDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("invoicePrefix", RealmFieldType.STRING, false, false, true);
        // List properties name their target by its internal class name; each name must match the
        // one the target type's own schema uses.
        builder.addPersistedLinkProperty("adjustedBillDetails", RealmFieldType.LIST, "AdjustedBillDetail");
        builder.addPersistedLinkProperty("customers", RealmFieldType.LIST, "ReceiptCustomer");
        builder.addPersistedLinkProperty("payments", RealmFieldType.LIST, "ReceiptPayment");
        builder.addPersistedLinkProperty("banks", RealmFieldType.LIST, "ReceiptBank");
        // Built once through the static initialiser and shared afterwards;
        // getExpectedObjectSchemaInfo hands out this instance.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ReceiptColumnInfo from the given schema; proxies receive theirs
     * through the object context instead of calling this.
     */
    public static ReceiptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceiptColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name as INTERNAL_CLASS_NAME and the schema builder; the three must
     * stay equal.
     */
    public static String getSimpleClassName() {
        return "Receipt";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Receipt";
    }

    /**
     * Creates or updates a managed Receipt from a JSONObject inside a write transaction. With
     * update true, an existing row with the same id is reused and only keys present in the JSON
     * change it. Otherwise, or when no row matches, a new row is created with the JSON id. A list
     * key present in the JSON replaces the whole list, and each element goes through the child
     * type's own JSON method with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Receipt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four list fields, which are the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Receipt.class);
            ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup and leaves rowIndex at NO_MATCH, so the call falls
            // through to creation with a null id.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefault false: the proxy wraps an existing row, so model defaults must
                    // not overwrite stored values. clear runs in finally so the context cannot
                    // leak into a later construction on this thread, even if the constructor
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched. List keys present in the JSON
        // are excluded from defaults, so the new row is not first filled with default lists that
        // the JSON would then replace.
        if (obj == null) {
            if (json.has("adjustedBillDetails")) {
                excludeFields.add("adjustedBillDetails");
            }
            if (json.has("customers")) {
                excludeFields.add("customers");
            }
            if (json.has("payments")) {
                excludeFields.add("payments");
            }
            if (json.has("banks")) {
                excludeFields.add("banks");
            }
            // Creating a row needs the key. A missing id throws, a JSON null passes null to
            // createObjectInternal, and a number creates the row with that id. Example: update
            // true with id 7 not yet stored creates a new row 7.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each scalar key is applied only if present, so on update an absent key keeps its stored
        // value and on create it keeps the default. A JSON null reaches the setter, which throws
        // for this non-nullable string. getString turns a non-string JSON value into its string
        // form.
        if (json.has("idForSearch")) {
            if (json.isNull("idForSearch")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$idForSearch(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$idForSearch((String) json.getString("idForSearch"));
            }
        }
        if (json.has("companyId")) {
            if (json.isNull("companyId")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$companyId(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$companyId((String) json.getString("companyId"));
            }
        }
        if (json.has("register")) {
            if (json.isNull("register")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$register(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$register((String) json.getString("register"));
            }
        }
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$remarks(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$remarks((String) json.getString("remarks"));
            }
        }
        // Primitive columns reject null here directly, because their setters take a double.
        // getDouble also accepts a numeric string such as "12.5" and throws JSONException for a
        // value it cannot convert.
        if (json.has("totalAdjustedAmount")) {
            if (json.isNull("totalAdjustedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalAdjustedAmount' to null.");
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$totalAdjustedAmount((double) json.getDouble("totalAdjustedAmount"));
            }
        }
        if (json.has("billAdjustmentMode")) {
            if (json.isNull("billAdjustmentMode")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$billAdjustmentMode(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$billAdjustmentMode((String) json.getString("billAdjustmentMode"));
            }
        }
        if (json.has("totalDiscount")) {
            if (json.isNull("totalDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDiscount' to null.");
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$totalDiscount((double) json.getDouble("totalDiscount"));
            }
        }
        if (json.has("otherAdjustments")) {
            if (json.isNull("otherAdjustments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otherAdjustments' to null.");
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$otherAdjustments((double) json.getDouble("otherAdjustments"));
            }
        }
        // salesmanId is read with getLong, which truncates a fractional number; 3.9 becomes 3.
        if (json.has("salesmanId")) {
            if (json.isNull("salesmanId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanId' to null.");
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$salesmanId((long) json.getLong("salesmanId"));
            }
        }
        // txnDate accepts two forms: a string, converted by JsonUtils.stringToDate, or a number
        // read as milliseconds since the epoch through new Date(long). A JSON null reaches the
        // setter and throws, since txnDate is required.
        if (json.has("txnDate")) {
            if (json.isNull("txnDate")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(null);
            } else {
                // get returns the raw JSON value, so the instanceof test picks the conversion; a
                // string holding digits still goes through stringToDate, not through getLong.
                Object timestamp = json.get("txnDate");
                if (timestamp instanceof String) {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(new Date(json.getLong("txnDate")));
                }
            }
        }
        if (json.has("invoicePrefix")) {
            if (json.isNull("invoicePrefix")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$invoicePrefix(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$invoicePrefix((String) json.getString("invoicePrefix"));
            }
        }
        // A present array replaces the list: the existing links are cleared, then each element is
        // created or updated through AdjustedBillDetail's own JSON method with the same update
        // flag and appended in array order. A JSON null goes through
        // realmSet$adjustedBillDetails(null), which empties the list. getJSONArray throws if the
        // value is not an array.
        if (json.has("adjustedBillDetails")) {
            if (json.isNull("adjustedBillDetails")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$adjustedBillDetails(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$adjustedBillDetails().clear();
                JSONArray array = json.getJSONArray("adjustedBillDetails");
                for (int i = 0; i < array.length(); i++) {
                    // The child call runs before the append, so the child row exists by the time
                    // it is linked; a failure part way leaves the elements already appended in the
                    // list.
                    AdjustedBillDetail item = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$adjustedBillDetails().add(item);
                }
            }
        }
        // Same replace behaviour for customers; an empty array leaves the list empty.
        if (json.has("customers")) {
            if (json.isNull("customers")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$customers(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$customers().clear();
                JSONArray array = json.getJSONArray("customers");
                for (int i = 0; i < array.length(); i++) {
                    ReceiptCustomer item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$customers().add(item);
                }
            }
        }
        // Same replace behaviour for payments, each element resolved by the payment proxy's own
        // JSON method.
        if (json.has("payments")) {
            if (json.isNull("payments")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$payments(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$payments().clear();
                JSONArray array = json.getJSONArray("payments");
                for (int i = 0; i < array.length(); i++) {
                    ReceiptPayment item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$payments().add(item);
                }
            }
        }
        // Same replace behaviour for banks.
        if (json.has("banks")) {
            if (json.isNull("banks")) {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$banks(null);
            } else {
                ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$banks().clear();
                JSONArray array = json.getJSONArray("banks");
                for (int i = 0; i < array.length(); i++) {
                    ReceiptBank item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$banks().add(item);
                }
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Receipt, then copies it into the
     * Realm with copyToRealm. Values are applied in stream order, unknown keys are skipped, and
     * the id key must appear somewhere in the object. List elements come from each child type's
     * createUsingJsonStream and are collected into plain RealmLists on the unmanaged object.
     */
    @SuppressWarnings("cast")
    public static Receipt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Receipt obj = new Receipt();
        boolean jsonHasPrimaryKey = false;
        // beginObject here and the matching endObject below require the reader to start at an
        // object, and they leave it just past that object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before throwing; the exception still ends the
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after the id value has been read; it is checked once the whole object
                // has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idForSearch")) {
                // For strings, a JSON null is passed to the unmanaged object's setter; no null
                // check happens at this point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$idForSearch(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$idForSearch((String) reader.nextString());
                }
            } else if (name.equals("companyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$companyId(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$companyId((String) reader.nextString());
                }
            } else if (name.equals("register")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$register(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$register((String) reader.nextString());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$remarks(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$remarks((String) reader.nextString());
                }
            } else if (name.equals("totalAdjustedAmount")) {
                // Doubles reject null immediately. nextDouble also parses a numeric string token
                // and throws NumberFormatException for one it cannot read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalAdjustedAmount' to null.");
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$totalAdjustedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("billAdjustmentMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$billAdjustmentMode(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$billAdjustmentMode((String) reader.nextString());
                }
            } else if (name.equals("totalDiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDiscount' to null.");
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$totalDiscount((double) reader.nextDouble());
                }
            } else if (name.equals("otherAdjustments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otherAdjustments' to null.");
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$otherAdjustments((double) reader.nextDouble());
                }
            } else if (name.equals("salesmanId")) {
                // nextLong throws NumberFormatException for a value that is not an exact long,
                // such as 3.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'salesmanId' to null.");
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$salesmanId((long) reader.nextLong());
                }
            } else if (name.equals("txnDate")) {
                // Three token kinds are handled: null, a number used as epoch milliseconds, and
                // anything else, read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps greater than -1 are used, so 0 gives the epoch, while -1 or
                    // any smaller value is consumed and ignored, leaving txnDate as it was on the
                    // new object.
                    if (timestamp > -1) {
                        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(new Date(timestamp));
                    }
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$txnDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("invoicePrefix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$invoicePrefix(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$invoicePrefix((String) reader.nextString());
                }
            } else if (name.equals("adjustedBillDetails")) {
                // A present array replaces the field with a fresh RealmList before elements are
                // appended, so if the key repeats in the stream, only the last array is kept.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$adjustedBillDetails(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$adjustedBillDetails(new RealmList<AdjustedBillDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child reads from the same reader, so it has to consume its element
                        // completely for hasNext to see the next one.
                        AdjustedBillDetail item = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$adjustedBillDetails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$customers(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$customers(new RealmList<ReceiptCustomer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReceiptCustomer item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$customers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("payments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$payments(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$payments(new RealmList<ReceiptPayment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReceiptPayment item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$payments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("banks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$banks(null);
                } else {
                    ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmSet$banks(new RealmList<ReceiptBank>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReceiptBank item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) obj).realmGet$banks().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue drops the whole value of an unknown key, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has moved past the object even when the id is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm is the non-update variant, so this path always tries to store a new Receipt
        // with the id it read.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already holds its values. The context carries acceptDefault false and no
     * excluded fields, so constructing the proxy writes nothing into the row. The clear afterwards
     * keeps the thread-local context from feeding a later construction.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String>emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Receipt for object. An object managed by a Realm on another thread is
     * refused, and one managed by a Realm at the same path is returned unchanged. Otherwise the
     * cache is checked, then with update true the id is looked up: a match updates that row
     * through update, while no match, or update false, creates a new row through copy. Example:
     * update true with id 42 absent sets canUpdate false and copies into a new row 42.
     */
    public static Receipt copyOrUpdate(Realm realm, ReceiptColumnInfo columnInfo, Receipt object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from another thread is refused
            // even if it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already belongs to this Realm file, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies for the whole operation, so an
        // object reached twice, for example the same child in two lists, is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        Receipt realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Receipt.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefault false keeps the proxy's construction from writing defaults
                    // over the stored row before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy();
                    // Cached before update runs, so a cycle that leads back to this source object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Receipt. Scalar values, id included, are gathered in an
     * OsObjectBuilder and written in one createNewObject call. The proxy is then cached, and only
     * afterwards are the four lists filled; each element comes from the cache or from the child's
     * copyOrUpdate with the same update flag and flags.
     */
    public static Receipt copy(Realm realm, ReceiptColumnInfo columnInfo, Receipt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this source was already copied earlier in the same operation, so its
        // existing proxy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) newObject;
        Table table = realm.getTable(Receipt.class);
        // flags are passed to the builder unchanged; this method does not read them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.idForSearchIndex, realmObjectSource.realmGet$idForSearch());
        builder.addString(columnInfo.companyIdIndex, realmObjectSource.realmGet$companyId());
        builder.addString(columnInfo.registerIndex, realmObjectSource.realmGet$register());
        builder.addString(columnInfo.remarksIndex, realmObjectSource.realmGet$remarks());
        builder.addDouble(columnInfo.totalAdjustedAmountIndex, realmObjectSource.realmGet$totalAdjustedAmount());
        builder.addString(columnInfo.billAdjustmentModeIndex, realmObjectSource.realmGet$billAdjustmentMode());
        builder.addDouble(columnInfo.totalDiscountIndex, realmObjectSource.realmGet$totalDiscount());
        builder.addDouble(columnInfo.otherAdjustmentsIndex, realmObjectSource.realmGet$otherAdjustments());
        builder.addInteger(columnInfo.salesmanIdIndex, realmObjectSource.realmGet$salesmanId());
        builder.addDate(columnInfo.txnDateIndex, realmObjectSource.realmGet$txnDate());
        builder.addString(columnInfo.invoicePrefixIndex, realmObjectSource.realmGet$invoicePrefix());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built around the row that already holds the scalar values, so no defaults
        // are applied on top of them.
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AdjustedBillDetail> adjustedBillDetailsList = realmObjectSource.realmGet$adjustedBillDetails();
        // A null source list leaves the new row's list as it was after creation; a non-null one is
        // cleared and refilled in source order.
        if (adjustedBillDetailsList != null) {
            RealmList<AdjustedBillDetail> adjustedBillDetailsRealmList = realmObjectCopy.realmGet$adjustedBillDetails();
            adjustedBillDetailsRealmList.clear();
            for (int i = 0; i < adjustedBillDetailsList.size(); i++) {
                AdjustedBillDetail adjustedBillDetailsItem = adjustedBillDetailsList.get(i);
                // Shared children resolve through the cache to the copy already made, so two
                // references to one child keep pointing at one row.
                AdjustedBillDetail cacheadjustedBillDetails = (AdjustedBillDetail) cache.get(adjustedBillDetailsItem);
                if (cacheadjustedBillDetails != null) {
                    adjustedBillDetailsRealmList.add(cacheadjustedBillDetails);
                } else {
                    // The child's column info is fetched from the schema for each uncached item
                    // and handed to the child's copyOrUpdate together with the shared cache.
                    adjustedBillDetailsRealmList.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class), adjustedBillDetailsItem, update, cache, flags));
                }
            }
        }

        RealmList<ReceiptCustomer> customersList = realmObjectSource.realmGet$customers();
        if (customersList != null) {
            RealmList<ReceiptCustomer> customersRealmList = realmObjectCopy.realmGet$customers();
            customersRealmList.clear();
            for (int i = 0; i < customersList.size(); i++) {
                ReceiptCustomer customersItem = customersList.get(i);
                ReceiptCustomer cachecustomers = (ReceiptCustomer) cache.get(customersItem);
                if (cachecustomers != null) {
                    customersRealmList.add(cachecustomers);
                } else {
                    customersRealmList.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.ReceiptCustomerColumnInfo) realm.getSchema().getColumnInfo(ReceiptCustomer.class), customersItem, update, cache, flags));
                }
            }
        }

        RealmList<ReceiptPayment> paymentsList = realmObjectSource.realmGet$payments();
        if (paymentsList != null) {
            RealmList<ReceiptPayment> paymentsRealmList = realmObjectCopy.realmGet$payments();
            paymentsRealmList.clear();
            for (int i = 0; i < paymentsList.size(); i++) {
                ReceiptPayment paymentsItem = paymentsList.get(i);
                ReceiptPayment cachepayments = (ReceiptPayment) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsRealmList.add(cachepayments);
                } else {
                    paymentsRealmList.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.ReceiptPaymentColumnInfo) realm.getSchema().getColumnInfo(ReceiptPayment.class), paymentsItem, update, cache, flags));
                }
            }
        }

        RealmList<ReceiptBank> banksList = realmObjectSource.realmGet$banks();
        if (banksList != null) {
            RealmList<ReceiptBank> banksRealmList = realmObjectCopy.realmGet$banks();
            banksRealmList.clear();
            for (int i = 0; i < banksList.size(); i++) {
                ReceiptBank banksItem = banksList.get(i);
                ReceiptBank cachebanks = (ReceiptBank) cache.get(banksItem);
                if (cachebanks != null) {
                    banksRealmList.add(cachebanks);
                } else {
                    banksRealmList.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.ReceiptBankColumnInfo) realm.getSchema().getColumnInfo(ReceiptBank.class), banksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Receipt as a new row through native table calls, without building a proxy, and
     * returns the row index. An object already managed by a Realm at the same path just returns
     * its row index. An id that already exists aborts with a duplicate-key exception. Null strings
     * and dates are skipped, primitives are always written, and list elements are resolved through
     * the cache or inserted by the child type's insert.
     */
    public static long insert(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Receipt.class);
        // The native pointer is fetched once and reused by every nativeSet call for this row.
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id();
        // primaryKeyValue is boxed from a primitive long, so it is never null here and the id
        // lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites: if a row with the same id exists, this call throws instead
            // of reusing it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before any list is written, so children that refer back to this
        // object find its row.
        cache.put(object, rowIndex);
        String realmGet$idForSearch = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$idForSearch();
        if (realmGet$idForSearch != null) {
            // The trailing false marks the write as an explicit value, not a default, unlike the
            // true used by setters under construction.
            Table.nativeSetString(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, realmGet$idForSearch, false);
        }
        String realmGet$companyId = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$companyId();
        if (realmGet$companyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$companyId, false);
        }
        String realmGet$register = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$register();
        if (realmGet$register != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerIndex, rowIndex, realmGet$register, false);
        }
        String realmGet$remarks = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        }
        // Primitive columns are written unconditionally; whatever the getter returns, 0.0
        // included, is stored.
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalAdjustedAmount(), false);
        String realmGet$billAdjustmentMode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$billAdjustmentMode();
        if (realmGet$billAdjustmentMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, realmGet$billAdjustmentMode, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalDiscount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.otherAdjustmentsIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$otherAdjustments(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$salesmanId(), false);
        java.util.Date realmGet$txnDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$txnDate();
        if (realmGet$txnDate != null) {
            // Dates are stored as getTime milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.txnDateIndex, rowIndex, realmGet$txnDate.getTime(), false);
        }
        String realmGet$invoicePrefix = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$invoicePrefix();
        if (realmGet$invoicePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, realmGet$invoicePrefix, false);
        }

        RealmList<AdjustedBillDetail> adjustedBillDetailsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$adjustedBillDetails();
        if (adjustedBillDetailsList != null) {
            // The row is new, so its list starts empty and items are appended without clearing.
            OsList adjustedBillDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adjustedBillDetailsIndex);
            for (AdjustedBillDetail adjustedBillDetailsItem : adjustedBillDetailsList) {
                // A cached index means the child was already written in this operation; otherwise
                // the child's insert writes it and returns its row index.
                Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                if (cacheItemIndexadjustedBillDetails == null) {
                    cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insert(realm, adjustedBillDetailsItem, cache);
                }
                adjustedBillDetailsOsList.addRow(cacheItemIndexadjustedBillDetails);
            }
        }

        RealmList<ReceiptCustomer> customersList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$customers();
        if (customersList != null) {
            OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
            for (ReceiptCustomer customersItem : customersList) {
                Long cacheItemIndexcustomers = cache.get(customersItem);
                if (cacheItemIndexcustomers == null) {
                    cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insert(realm, customersItem, cache);
                }
                customersOsList.addRow(cacheItemIndexcustomers);
            }
        }

        RealmList<ReceiptPayment> paymentsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$payments();
        if (paymentsList != null) {
            OsList paymentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsIndex);
            for (ReceiptPayment paymentsItem : paymentsList) {
                Long cacheItemIndexpayments = cache.get(paymentsItem);
                if (cacheItemIndexpayments == null) {
                    cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insert(realm, paymentsItem, cache);
                }
                paymentsOsList.addRow(cacheItemIndexpayments);
            }
        }

        RealmList<ReceiptBank> banksList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$banks();
        if (banksList != null) {
            OsList banksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.banksIndex);
            for (ReceiptBank banksItem : banksList) {
                Long cacheItemIndexbanks = cache.get(banksItem);
                if (cacheItemIndexbanks == null) {
                    cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insert(realm, banksItem, cache);
                }
                banksOsList.addRow(cacheItemIndexbanks);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once, then each
     * object goes through the same steps as the single-object insert. An object already in the
     * cache is skipped, so the same instance appearing twice in the iterator is written once. A
     * managed object from this Realm only records its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.idIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            // containsKey is used rather than get, so any cached entry counts as done, whatever
            // its index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
                } else {
                    // A distinct object whose id is already present, whether stored before or
                    // inserted earlier in this loop, makes the loop throw the duplicate-key
                    // exception; rows written for earlier objects are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$idForSearch = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$idForSearch();
                if (realmGet$idForSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, realmGet$idForSearch, false);
                }
                String realmGet$companyId = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$companyId();
                if (realmGet$companyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$companyId, false);
                }
                String realmGet$register = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$register();
                if (realmGet$register != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerIndex, rowIndex, realmGet$register, false);
                }
                String realmGet$remarks = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalAdjustedAmount(), false);
                String realmGet$billAdjustmentMode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$billAdjustmentMode();
                if (realmGet$billAdjustmentMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, realmGet$billAdjustmentMode, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalDiscount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.otherAdjustmentsIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$otherAdjustments(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$salesmanId(), false);
                java.util.Date realmGet$txnDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$txnDate();
                if (realmGet$txnDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.txnDateIndex, rowIndex, realmGet$txnDate.getTime(), false);
                }
                String realmGet$invoicePrefix = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$invoicePrefix();
                if (realmGet$invoicePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, realmGet$invoicePrefix, false);
                }

                RealmList<AdjustedBillDetail> adjustedBillDetailsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$adjustedBillDetails();
                if (adjustedBillDetailsList != null) {
                    OsList adjustedBillDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adjustedBillDetailsIndex);
                    for (AdjustedBillDetail adjustedBillDetailsItem : adjustedBillDetailsList) {
                        Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                        if (cacheItemIndexadjustedBillDetails == null) {
                            // Child lists use the child's single-object insert with the shared
                            // cache, so children already written for earlier Receipts in this loop
                            // are linked instead of duplicated.
                            cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insert(realm, adjustedBillDetailsItem, cache);
                        }
                        adjustedBillDetailsOsList.addRow(cacheItemIndexadjustedBillDetails);
                    }
                }

                RealmList<ReceiptCustomer> customersList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$customers();
                if (customersList != null) {
                    OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
                    for (ReceiptCustomer customersItem : customersList) {
                        Long cacheItemIndexcustomers = cache.get(customersItem);
                        if (cacheItemIndexcustomers == null) {
                            cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insert(realm, customersItem, cache);
                        }
                        customersOsList.addRow(cacheItemIndexcustomers);
                    }
                }

                RealmList<ReceiptPayment> paymentsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$payments();
                if (paymentsList != null) {
                    OsList paymentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsIndex);
                    for (ReceiptPayment paymentsItem : paymentsList) {
                        Long cacheItemIndexpayments = cache.get(paymentsItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insert(realm, paymentsItem, cache);
                        }
                        paymentsOsList.addRow(cacheItemIndexpayments);
                    }
                }

                RealmList<ReceiptBank> banksList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$banks();
                if (banksList != null) {
                    OsList banksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.banksIndex);
                    for (ReceiptBank banksItem : banksList) {
                        Long cacheItemIndexbanks = cache.get(banksItem);
                        if (cacheItemIndexbanks == null) {
                            cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insert(realm, banksItem, cache);
                        }
                        banksOsList.addRow(cacheItemIndexbanks);
                    }
                }

            }
        }
    }

    /**
     * Upsert for one Receipt. It works like insert, but an existing row with the same id is reused
     * instead of refused. Every column is then overwritten, null strings and dates included, and
     * each list is reconciled the way the list setters do it: in place for equal sizes, otherwise
     * cleared and rebuilt. Children go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only for a missing id; a row that is found is written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$idForSearch = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$idForSearch();
        if (realmGet$idForSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, realmGet$idForSearch, false);
        } else {
            // A null is written explicitly instead of being skipped, so a value stored earlier in
            // this row does not survive the upsert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, false);
        }
        String realmGet$companyId = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$companyId();
        if (realmGet$companyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$companyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIdIndex, rowIndex, false);
        }
        String realmGet$register = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$register();
        if (realmGet$register != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerIndex, rowIndex, realmGet$register, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registerIndex, rowIndex, false);
        }
        String realmGet$remarks = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
        }
        // Doubles and the long salesmanId are always overwritten with the source values, as in
        // insert.
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalAdjustedAmount(), false);
        String realmGet$billAdjustmentMode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$billAdjustmentMode();
        if (realmGet$billAdjustmentMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, realmGet$billAdjustmentMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalDiscount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.otherAdjustmentsIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$otherAdjustments(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$salesmanId(), false);
        java.util.Date realmGet$txnDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$txnDate();
        if (realmGet$txnDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.txnDateIndex, rowIndex, realmGet$txnDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.txnDateIndex, rowIndex, false);
        }
        String realmGet$invoicePrefix = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$invoicePrefix();
        if (realmGet$invoicePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, realmGet$invoicePrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read, so its current size can be
        // compared. Example: 2 stored links and a 2-item source list give two setRow calls; a
        // 3-item source list gives removeAll plus three addRow calls; a null source list only
        // removes all links.
        OsList adjustedBillDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adjustedBillDetailsIndex);
        RealmList<AdjustedBillDetail> adjustedBillDetailsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$adjustedBillDetails();
        if (adjustedBillDetailsList != null && adjustedBillDetailsList.size() == adjustedBillDetailsOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objectsCount = adjustedBillDetailsList.size();
            for (int i = 0; i < objectsCount; i++) {
                AdjustedBillDetail adjustedBillDetailsItem = adjustedBillDetailsList.get(i);
                Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                if (cacheItemIndexadjustedBillDetails == null) {
                    // On a cache miss the child is upserted, and its returned row index fills this
                    // slot.
                    cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, adjustedBillDetailsItem, cache);
                }
                adjustedBillDetailsOsList.setRow(i, cacheItemIndexadjustedBillDetails);
            }
        } else {
            adjustedBillDetailsOsList.removeAll();
            if (adjustedBillDetailsList != null) {
                for (AdjustedBillDetail adjustedBillDetailsItem : adjustedBillDetailsList) {
                    Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                    if (cacheItemIndexadjustedBillDetails == null) {
                        cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, adjustedBillDetailsItem, cache);
                    }
                    adjustedBillDetailsOsList.addRow(cacheItemIndexadjustedBillDetails);
                }
            }
        }

        // Customers get the same reconciliation, on their own OsList over the same row.
        OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
        RealmList<ReceiptCustomer> customersList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$customers();
        if (customersList != null && customersList.size() == customersOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objectsCount = customersList.size();
            for (int i = 0; i < objectsCount; i++) {
                ReceiptCustomer customersItem = customersList.get(i);
                Long cacheItemIndexcustomers = cache.get(customersItem);
                if (cacheItemIndexcustomers == null) {
                    cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                }
                customersOsList.setRow(i, cacheItemIndexcustomers);
            }
        } else {
            customersOsList.removeAll();
            if (customersList != null) {
                for (ReceiptCustomer customersItem : customersList) {
                    Long cacheItemIndexcustomers = cache.get(customersItem);
                    if (cacheItemIndexcustomers == null) {
                        cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                    }
                    customersOsList.addRow(cacheItemIndexcustomers);
                }
            }
        }

        // Payments get the same reconciliation; a payment already in the cache from an earlier
        // list or object reuses its row index.
        OsList paymentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsIndex);
        RealmList<ReceiptPayment> paymentsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$payments();
        if (paymentsList != null && paymentsList.size() == paymentsOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objectsCount = paymentsList.size();
            for (int i = 0; i < objectsCount; i++) {
                ReceiptPayment paymentsItem = paymentsList.get(i);
                Long cacheItemIndexpayments = cache.get(paymentsItem);
                if (cacheItemIndexpayments == null) {
                    cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                }
                paymentsOsList.setRow(i, cacheItemIndexpayments);
            }
        } else {
            paymentsOsList.removeAll();
            if (paymentsList != null) {
                for (ReceiptPayment paymentsItem : paymentsList) {
                    Long cacheItemIndexpayments = cache.get(paymentsItem);
                    if (cacheItemIndexpayments == null) {
                        cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                    }
                    paymentsOsList.addRow(cacheItemIndexpayments);
                }
            }
        }

        // Banks get the same reconciliation; an empty source list clears every stored bank link.
        OsList banksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.banksIndex);
        RealmList<ReceiptBank> banksList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$banks();
        if (banksList != null && banksList.size() == banksOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objectsCount = banksList.size();
            for (int i = 0; i < objectsCount; i++) {
                ReceiptBank banksItem = banksList.get(i);
                Long cacheItemIndexbanks = cache.get(banksItem);
                if (cacheItemIndexbanks == null) {
                    cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                }
                banksOsList.setRow(i, cacheItemIndexbanks);
            }
        } else {
            banksOsList.removeAll();
            if (banksList != null) {
                for (ReceiptBank banksItem : banksList) {
                    Long cacheItemIndexbanks = cache.get(banksItem);
                    if (cacheItemIndexbanks == null) {
                        cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                    }
                    banksOsList.addRow(cacheItemIndexbanks);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps. The cache check skips objects
     * already handled. An id that is already stored, or was written earlier in this loop, updates
     * that row instead of throwing, so two distinct objects with one id leave the later object's
     * values in the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.idIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is recorded with its own row index and not
                    // written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$id());
                }
                // The index is cached before the list steps, matching the single-object upsert, so
                // back-references from children resolve to this row.
                cache.put(object, rowIndex);
                String realmGet$idForSearch = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$idForSearch();
                if (realmGet$idForSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, realmGet$idForSearch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idForSearchIndex, rowIndex, false);
                }
                String realmGet$companyId = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$companyId();
                if (realmGet$companyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$companyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyIdIndex, rowIndex, false);
                }
                String realmGet$register = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$register();
                if (realmGet$register != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerIndex, rowIndex, realmGet$register, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registerIndex, rowIndex, false);
                }
                String realmGet$remarks = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalAdjustedAmount(), false);
                String realmGet$billAdjustmentMode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$billAdjustmentMode();
                if (realmGet$billAdjustmentMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, realmGet$billAdjustmentMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.billAdjustmentModeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$totalDiscount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.otherAdjustmentsIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$otherAdjustments(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.salesmanIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$salesmanId(), false);
                java.util.Date realmGet$txnDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$txnDate();
                if (realmGet$txnDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.txnDateIndex, rowIndex, realmGet$txnDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.txnDateIndex, rowIndex, false);
                }
                String realmGet$invoicePrefix = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$invoicePrefix();
                if (realmGet$invoicePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, realmGet$invoicePrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invoicePrefixIndex, rowIndex, false);
                }

                OsList adjustedBillDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.adjustedBillDetailsIndex);
                RealmList<AdjustedBillDetail> adjustedBillDetailsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$adjustedBillDetails();
                if (adjustedBillDetailsList != null && adjustedBillDetailsList.size() == adjustedBillDetailsOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = adjustedBillDetailsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        AdjustedBillDetail adjustedBillDetailsItem = adjustedBillDetailsList.get(i);
                        Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                        if (cacheItemIndexadjustedBillDetails == null) {
                            cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, adjustedBillDetailsItem, cache);
                        }
                        adjustedBillDetailsOsList.setRow(i, cacheItemIndexadjustedBillDetails);
                    }
                } else {
                    adjustedBillDetailsOsList.removeAll();
                    if (adjustedBillDetailsList != null) {
                        for (AdjustedBillDetail adjustedBillDetailsItem : adjustedBillDetailsList) {
                            Long cacheItemIndexadjustedBillDetails = cache.get(adjustedBillDetailsItem);
                            if (cacheItemIndexadjustedBillDetails == null) {
                                cacheItemIndexadjustedBillDetails = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, adjustedBillDetailsItem, cache);
                            }
                            adjustedBillDetailsOsList.addRow(cacheItemIndexadjustedBillDetails);
                        }
                    }
                }

                OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
                RealmList<ReceiptCustomer> customersList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$customers();
                if (customersList != null && customersList.size() == customersOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = customersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReceiptCustomer customersItem = customersList.get(i);
                        Long cacheItemIndexcustomers = cache.get(customersItem);
                        if (cacheItemIndexcustomers == null) {
                            cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                        }
                        customersOsList.setRow(i, cacheItemIndexcustomers);
                    }
                } else {
                    customersOsList.removeAll();
                    if (customersList != null) {
                        for (ReceiptCustomer customersItem : customersList) {
                            Long cacheItemIndexcustomers = cache.get(customersItem);
                            if (cacheItemIndexcustomers == null) {
                                cacheItemIndexcustomers = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                            }
                            customersOsList.addRow(cacheItemIndexcustomers);
                        }
                    }
                }

                OsList paymentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentsIndex);
                RealmList<ReceiptPayment> paymentsList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$payments();
                if (paymentsList != null && paymentsList.size() == paymentsOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = paymentsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReceiptPayment paymentsItem = paymentsList.get(i);
                        Long cacheItemIndexpayments = cache.get(paymentsItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                        }
                        paymentsOsList.setRow(i, cacheItemIndexpayments);
                    }
                } else {
                    paymentsOsList.removeAll();
                    if (paymentsList != null) {
                        for (ReceiptPayment paymentsItem : paymentsList) {
                            Long cacheItemIndexpayments = cache.get(paymentsItem);
                            if (cacheItemIndexpayments == null) {
                                cacheItemIndexpayments = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                            }
                            paymentsOsList.addRow(cacheItemIndexpayments);
                        }
                    }
                }

                OsList banksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.banksIndex);
                RealmList<ReceiptBank> banksList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) object).realmGet$banks();
                if (banksList != null && banksList.size() == banksOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = banksList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReceiptBank banksItem = banksList.get(i);
                        Long cacheItemIndexbanks = cache.get(banksItem);
                        if (cacheItemIndexbanks == null) {
                            cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                        }
                        banksOsList.setRow(i, cacheItemIndexbanks);
                    }
                } else {
                    banksOsList.removeAll();
                    if (banksList != null) {
                        for (ReceiptBank banksItem : banksList) {
                            Long cacheItemIndexbanks = cache.get(banksItem);
                            if (cacheItemIndexbanks == null) {
                                cacheItemIndexbanks = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                            }
                            banksOsList.addRow(cacheItemIndexbanks);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Receipt, following links down to maxDepth levels
     * counted from the first object passed in. Past maxDepth, or for a null input, null is
     * returned. The cache stores each copy with the smallest depth at which it was reached: an
     * object reached again at the same or a greater depth returns the existing copy, while one
     * reached closer to the root is filled again with the larger allowance.
     */
    public static Receipt createDetachedCopy(Receipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Receipt standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Receipt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example with maxDepth 2: a Receipt first reached at depth 2 gets null lists. Reached
            // later at depth 1, 1 < 2, so minDepth becomes 1 and the same object is filled again,
            // this time with its lists.
            if (currentDepth >= cachedObject.minDepth) {
                return (Receipt)cachedObject.object;
            }
            standaloneObject = (Receipt) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface standaloneObjectProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) standaloneObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface realmObjectProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) realmObject;

        // Scalars are copied at every depth, maxDepth included; only the lists depend on the
        // remaining depth.
        standaloneObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        standaloneObjectProxy.realmSet$idForSearch(realmObjectProxy.realmGet$idForSearch());
        standaloneObjectProxy.realmSet$companyId(realmObjectProxy.realmGet$companyId());
        standaloneObjectProxy.realmSet$register(realmObjectProxy.realmGet$register());
        standaloneObjectProxy.realmSet$remarks(realmObjectProxy.realmGet$remarks());
        standaloneObjectProxy.realmSet$totalAdjustedAmount(realmObjectProxy.realmGet$totalAdjustedAmount());
        standaloneObjectProxy.realmSet$billAdjustmentMode(realmObjectProxy.realmGet$billAdjustmentMode());
        standaloneObjectProxy.realmSet$totalDiscount(realmObjectProxy.realmGet$totalDiscount());
        standaloneObjectProxy.realmSet$otherAdjustments(realmObjectProxy.realmGet$otherAdjustments());
        standaloneObjectProxy.realmSet$salesmanId(realmObjectProxy.realmGet$salesmanId());
        standaloneObjectProxy.realmSet$txnDate(realmObjectProxy.realmGet$txnDate());
        standaloneObjectProxy.realmSet$invoicePrefix(realmObjectProxy.realmGet$invoicePrefix());

        // Deep copy of adjustedBillDetails
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$adjustedBillDetails(null);
        } else {
            RealmList<AdjustedBillDetail> managedadjustedBillDetailsList = realmObjectProxy.realmGet$adjustedBillDetails();
            RealmList<AdjustedBillDetail> standaloneadjustedBillDetailsList = new RealmList<AdjustedBillDetail>();
            // The empty list is attached before the children are copied, and children are added in
            // their managed order.
            standaloneObjectProxy.realmSet$adjustedBillDetails(standaloneadjustedBillDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedadjustedBillDetailsList.size();
            for (int i = 0; i < size; i++) {
                // Children get currentDepth + 1 and the same cache, so a child shared by two lists
                // becomes one detached object.
                AdjustedBillDetail item = com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createDetachedCopy(managedadjustedBillDetailsList.get(i), nextDepth, maxDepth, cache);
                standaloneadjustedBillDetailsList.add(item);
            }
        }

        // Deep copy of customers
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$customers(null);
        } else {
            RealmList<ReceiptCustomer> managedcustomersList = realmObjectProxy.realmGet$customers();
            RealmList<ReceiptCustomer> standalonecustomersList = new RealmList<ReceiptCustomer>();
            standaloneObjectProxy.realmSet$customers(standalonecustomersList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomersList.size();
            for (int i = 0; i < size; i++) {
                // Customers are detached the same way, each one with the next depth and the shared
                // cache.
                ReceiptCustomer item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createDetachedCopy(managedcustomersList.get(i), nextDepth, maxDepth, cache);
                standalonecustomersList.add(item);
            }
        }

        // Deep copy of payments
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$payments(null);
        } else {
            RealmList<ReceiptPayment> managedpaymentsList = realmObjectProxy.realmGet$payments();
            RealmList<ReceiptPayment> standalonepaymentsList = new RealmList<ReceiptPayment>();
            standaloneObjectProxy.realmSet$payments(standalonepaymentsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentsList.size();
            for (int i = 0; i < size; i++) {
                ReceiptPayment item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createDetachedCopy(managedpaymentsList.get(i), nextDepth, maxDepth, cache);
                standalonepaymentsList.add(item);
            }
        }

        // Deep copy of banks
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$banks(null);
        } else {
            RealmList<ReceiptBank> managedbanksList = realmObjectProxy.realmGet$banks();
            RealmList<ReceiptBank> standalonebanksList = new RealmList<ReceiptBank>();
            standaloneObjectProxy.realmSet$banks(standalonebanksList);
            int nextDepth = currentDepth + 1;
            int size = managedbanksList.size();
            for (int i = 0; i < size; i++) {
                ReceiptBank item = com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createDetachedCopy(managedbanksList.get(i), nextDepth, maxDepth, cache);
                standalonebanksList.add(item);
            }
        }

        // The returned object is the same instance stored in the cache, whether it was created
        // here or filled again.
        return standaloneObject;
    }

    /**
     * Overwrites an existing row with every value from newObject. Scalars and all four lists go
     * into one OsObjectBuilder and are applied together by updateExistingObject. A null source
     * list is written as an empty list, so it clears the stored links. Each list element comes
     * from the cache or from the child's copyOrUpdate with update forced to true. The proxy that
     * was passed in is returned.
     */
    static Receipt update(Realm realm, ReceiptColumnInfo columnInfo, Receipt realmObject, Receipt newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface realmObjectTarget = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) realmObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxyInterface) newObject;
        Table table = realm.getTable(Receipt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is added too; it equals the target's id, because copyOrUpdate found the row by
        // this same value.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.idForSearchIndex, realmObjectSource.realmGet$idForSearch());
        builder.addString(columnInfo.companyIdIndex, realmObjectSource.realmGet$companyId());
        builder.addString(columnInfo.registerIndex, realmObjectSource.realmGet$register());
        builder.addString(columnInfo.remarksIndex, realmObjectSource.realmGet$remarks());
        builder.addDouble(columnInfo.totalAdjustedAmountIndex, realmObjectSource.realmGet$totalAdjustedAmount());
        builder.addString(columnInfo.billAdjustmentModeIndex, realmObjectSource.realmGet$billAdjustmentMode());
        builder.addDouble(columnInfo.totalDiscountIndex, realmObjectSource.realmGet$totalDiscount());
        builder.addDouble(columnInfo.otherAdjustmentsIndex, realmObjectSource.realmGet$otherAdjustments());
        builder.addInteger(columnInfo.salesmanIdIndex, realmObjectSource.realmGet$salesmanId());
        builder.addDate(columnInfo.txnDateIndex, realmObjectSource.realmGet$txnDate());
        builder.addString(columnInfo.invoicePrefixIndex, realmObjectSource.realmGet$invoicePrefix());

        RealmList<AdjustedBillDetail> adjustedBillDetailsList = realmObjectSource.realmGet$adjustedBillDetails();
        if (adjustedBillDetailsList != null) {
            RealmList<AdjustedBillDetail> adjustedBillDetailsManagedCopy = new RealmList<AdjustedBillDetail>();
            for (int i = 0; i < adjustedBillDetailsList.size(); i++) {
                AdjustedBillDetail adjustedBillDetailsItem = adjustedBillDetailsList.get(i);
                AdjustedBillDetail cacheadjustedBillDetails = (AdjustedBillDetail) cache.get(adjustedBillDetailsItem);
                if (cacheadjustedBillDetails != null) {
                    adjustedBillDetailsManagedCopy.add(cacheadjustedBillDetails);
                } else {
                    // true is passed here whatever flag the outer call had, so children are
                    // handled on their update path.
                    adjustedBillDetailsManagedCopy.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class), adjustedBillDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.adjustedBillDetailsIndex, adjustedBillDetailsManagedCopy);
        } else {
            // A null source list becomes an empty list, so the update removes all existing links.
            builder.addObjectList(columnInfo.adjustedBillDetailsIndex, new RealmList<AdjustedBillDetail>());
        }

        RealmList<ReceiptCustomer> customersList = realmObjectSource.realmGet$customers();
        if (customersList != null) {
            RealmList<ReceiptCustomer> customersManagedCopy = new RealmList<ReceiptCustomer>();
            for (int i = 0; i < customersList.size(); i++) {
                ReceiptCustomer customersItem = customersList.get(i);
                ReceiptCustomer cachecustomers = (ReceiptCustomer) cache.get(customersItem);
                if (cachecustomers != null) {
                    customersManagedCopy.add(cachecustomers);
                } else {
                    customersManagedCopy.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.ReceiptCustomerColumnInfo) realm.getSchema().getColumnInfo(ReceiptCustomer.class), customersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customersIndex, customersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.customersIndex, new RealmList<ReceiptCustomer>());
        }

        RealmList<ReceiptPayment> paymentsList = realmObjectSource.realmGet$payments();
        if (paymentsList != null) {
            RealmList<ReceiptPayment> paymentsManagedCopy = new RealmList<ReceiptPayment>();
            for (int i = 0; i < paymentsList.size(); i++) {
                ReceiptPayment paymentsItem = paymentsList.get(i);
                ReceiptPayment cachepayments = (ReceiptPayment) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsManagedCopy.add(cachepayments);
                } else {
                    paymentsManagedCopy.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.ReceiptPaymentColumnInfo) realm.getSchema().getColumnInfo(ReceiptPayment.class), paymentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymentsIndex, paymentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.paymentsIndex, new RealmList<ReceiptPayment>());
        }

        RealmList<ReceiptBank> banksList = realmObjectSource.realmGet$banks();
        if (banksList != null) {
            RealmList<ReceiptBank> banksManagedCopy = new RealmList<ReceiptBank>();
            for (int i = 0; i < banksList.size(); i++) {
                ReceiptBank banksItem = banksList.get(i);
                ReceiptBank cachebanks = (ReceiptBank) cache.get(banksItem);
                if (cachebanks != null) {
                    banksManagedCopy.add(cachebanks);
                } else {
                    banksManagedCopy.add(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.ReceiptBankColumnInfo) realm.getSchema().getColumnInfo(ReceiptBank.class), banksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.banksIndex, banksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.banksIndex, new RealmList<ReceiptBank>());
        }

        // Nothing is written before this call; the builder applies the scalar values and the four
        // lists to the row together.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Renders the row's current values; list fields show only their size. Example: "Receipt =
     * proxy[{id:5},{idForSearch:R5},...,{banks:RealmList<ReceiptBank>[0]}]". An invalid object,
     * such as a deleted one, returns "Invalid object" without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Receipt = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idForSearch:");
        stringBuilder.append(realmGet$idForSearch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(realmGet$companyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{register:");
        stringBuilder.append(realmGet$register());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(realmGet$remarks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAdjustedAmount:");
        stringBuilder.append(realmGet$totalAdjustedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billAdjustmentMode:");
        stringBuilder.append(realmGet$billAdjustmentMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDiscount:");
        stringBuilder.append(realmGet$totalDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherAdjustments:");
        stringBuilder.append(realmGet$otherAdjustments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesmanId:");
        stringBuilder.append(realmGet$salesmanId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{txnDate:");
        stringBuilder.append(realmGet$txnDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoicePrefix:");
        stringBuilder.append(realmGet$invoicePrefix());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustedBillDetails:");
        // Only the size is printed, so printing a receipt never loads or formats the linked
        // objects.
        stringBuilder.append("RealmList<AdjustedBillDetail>[").append(realmGet$adjustedBillDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customers:");
        stringBuilder.append("RealmList<ReceiptCustomer>[").append(realmGet$customers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payments:");
        stringBuilder.append("RealmList<ReceiptPayment>[").append(realmGet$payments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banks:");
        stringBuilder.append("RealmList<ReceiptBank>[").append(realmGet$banks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the underlying row: Realm file path, table name and row index,
     * combined with the usual 17/31 scheme. The row index is folded into an int by XORing its high
     * and low halves; for an index of 5 that term is 5. Two proxies for the same row therefore
     * hash equally, which matches equals, and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: equal Realm
     * path, equal table name and equal row index. Field values are not compared, so two different
     * rows with identical data are unequal, and an unmanaged Receipt never equals a proxy because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy aReceipt = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReceipt.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null path against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReceipt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table already match, so equal indices in
        // different tables or files never make two proxies equal.
        if (proxyState.getRow$realm().getIndex() != aReceipt.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
