/*
 * Maps the AdjustedBillDetail model onto a Realm table of ten required columns keyed by the long
 * billNo, so reads and writes on a managed instance go straight to the stored row. A nested
 * ColumnInfo caches each column's index, and ProxyState holds the realm and row.
 * realm$injectObjectContext fills both from the thread's BaseRealm.objectContext, which every
 * construction site here sets just before calling the constructor and clears afterwards. Static
 * helpers bring data in from a JSONObject or a JsonReader, copy or update objects through
 * OsObjectBuilder, bulk-insert through native Table calls, and build unmanaged detached copies. In
 * each path, a lookup on the billNo column decides whether an existing row is reused, updated or
 * rejected as a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy extends AdjustedBillDetail
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface {

    /**
     * Holds the column index of every persisted property of AdjustedBillDetail as resolved against
     * the open schema, so accessors and writers never look columns up by name. Instances are
     * created per schema by createColumnInfo and duplicated through the copy methods.
     */
    static final class AdjustedBillDetailColumnInfo extends ColumnInfo {
        /**
         * Each of the ten index fields below is filled once in the schema constructor and read by
         * every getter, setter, builder call and native write in the enclosing class.
         */
        long billNoIndex;
        long billReferenceNoIndex;
        long billDateIndex;
        long billAmountIndex;
        long adjustedAmountIndex;
        long editedAdjustedAmountIndex;
        long shortageIndex;
        long excessIndex;
        long discountPercentageIndex;
        long discountAmountIndex;
        /**
         * The largest column index in the table. copy and update pass it to OsObjectBuilder so the
         * builder can hold a slot for every column.
         */
        long maxColumnIndexValue;

        AdjustedBillDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for ten columns, which must equal the number of addColumnDetails calls
            // below and of persisted properties in createExpectedObjectSchemaInfo.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdjustedBillDetail");
            this.billNoIndex = addColumnDetails("billNo", "billNo", objectSchemaInfo);
            this.billReferenceNoIndex = addColumnDetails("billReferenceNo", "billReferenceNo", objectSchemaInfo);
            this.billDateIndex = addColumnDetails("billDate", "billDate", objectSchemaInfo);
            this.billAmountIndex = addColumnDetails("billAmount", "billAmount", objectSchemaInfo);
            this.adjustedAmountIndex = addColumnDetails("adjustedAmount", "adjustedAmount", objectSchemaInfo);
            this.editedAdjustedAmountIndex = addColumnDetails("editedAdjustedAmount", "editedAdjustedAmount", objectSchemaInfo);
            this.shortageIndex = addColumnDetails("shortage", "shortage", objectSchemaInfo);
            this.excessIndex = addColumnDetails("excess", "excess", objectSchemaInfo);
            this.discountPercentageIndex = addColumnDetails("discountPercentage", "discountPercentage", objectSchemaInfo);
            this.discountAmountIndex = addColumnDetails("discountAmount", "discountAmount", objectSchemaInfo);
            // Taken after all columns are registered, so it covers every index assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info. The base class receives the mutable flag, and
         * copy(src, this) then takes over all eleven long fields, which would otherwise stay at
         * zero.
         */
        AdjustedBillDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a duplicate with a chosen mutability without knowing this
         * subclass's fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdjustedBillDetailColumnInfo(this, mutable);
        }

        /**
         * Copies the fields one by one. A property added to the schema must also be added here, or
         * copies of this info would point that property at column zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdjustedBillDetailColumnInfo src = (AdjustedBillDetailColumnInfo) rawSrc;
            final AdjustedBillDetailColumnInfo dst = (AdjustedBillDetailColumnInfo) rawDst;
            dst.billNoIndex = src.billNoIndex;
            dst.billReferenceNoIndex = src.billReferenceNoIndex;
            dst.billDateIndex = src.billDateIndex;
            dst.billAmountIndex = src.billAmountIndex;
            dst.adjustedAmountIndex = src.adjustedAmountIndex;
            dst.editedAdjustedAmountIndex = src.editedAdjustedAmountIndex;
            dst.shortageIndex = src.shortageIndex;
            dst.excessIndex = src.excessIndex;
            dst.discountPercentageIndex = src.discountPercentageIndex;
            dst.discountAmountIndex = src.discountAmountIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the expected schema is shared by all callers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only inside realm$injectObjectContext. Every accessor dereferences it, so it must be
     * filled before any field access.
     */
    private AdjustedBillDetailColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. A null value means the context was never injected.
     */
    private ProxyState<AdjustedBillDetail> proxyState;

    /**
     * proxyState must already be non-null when this body runs. It is filled by
     * realm$injectObjectContext from the thread's object context, which is why every caller here
     * sets that context first. Marking construction finished switches the setters from the
     * default-value path to normal writes.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and default-value policy that the caller stored in the
     * thread's objectContext, and copies them into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call keeps the first binding instead of replacing
        // it with whatever the thread context holds now.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AdjustedBillDetailColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AdjustedBillDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, the setter calls made by the model's own constructor during construction are
        // ignored. This keeps field initialisers from overwriting values already stored in the
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still usable, then reads the current value from
     * the row. Values are never cached in the proxy, so a read always reflects the latest stored
     * data.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$billNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.billNoIndex);
    }

    /**
     * The primary key is written once, when the row is created. A default assigned by the model's
     * constructor is dropped. Any later call throws after the realm check, so billNo is fixed for
     * the lifetime of the managed row.
     */
    @Override
    public void realmSet$billNo(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'billNo' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$billReferenceNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.billReferenceNoIndex);
    }

    /**
     * Setters follow one two-phase pattern. While the object is still being constructed, a value
     * is written only if the context accepts defaults, and then through the table with the default
     * flag set. After construction, the row is written directly. Null is rejected in both phases
     * because the column is required.
     */
    @Override
    public void realmSet$billReferenceNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Checked before writing, so a null default fails during construction rather than
            // being stored.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billReferenceNo' to null.");
            }
            row.getTable().setString(columnInfo.billReferenceNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same required-column rule for writes made after construction, so a managed row never
        // holds a null reference number.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'billReferenceNo' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.billReferenceNoIndex, value);
    }

    /**
     * Always returns a Date, because createExpectedObjectSchemaInfo declares the column required
     * and both setter paths refuse null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$billDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.billDateIndex);
    }

    /**
     * Follows the same two-phase pattern and null rule as realmSet$billReferenceNo, storing the
     * value in the date column.
     */
    @Override
    public void realmSet$billDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'billDate' to null.");
            }
            // The final true flags the value as a default, in the same way as the string write
            // during construction.
            row.getTable().setDate(columnInfo.billDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'billDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.billDateIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$billAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.billAmountIndex);
    }

    /**
     * Follows the same two-phase pattern as the string setter. No null check is needed because the
     * parameter is a primitive double.
     */
    @Override
    public void realmSet$billAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.billAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.billAmountIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$adjustedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.adjustedAmountIndex);
    }

    /**
     * Writes adjustedAmount using the same construction-time and normal paths as
     * realmSet$billAmount.
     */
    @Override
    public void realmSet$adjustedAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.adjustedAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.adjustedAmountIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$editedAdjustedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.editedAdjustedAmountIndex);
    }

    /**
     * Writes editedAdjustedAmount, which is independent of adjustedAmount. Neither setter reads or
     * changes the other column.
     */
    @Override
    public void realmSet$editedAdjustedAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.editedAdjustedAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.editedAdjustedAmountIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$shortage() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.shortageIndex);
    }

    /**
     * Writes shortage using the shared two-phase pattern. No range check is made, so negative
     * values are stored as given.
     */
    @Override
    public void realmSet$shortage(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.shortageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.shortageIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$excess() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.excessIndex);
    }

    /**
     * Writes excess using the shared pattern, with no relation enforced to shortage or to any
     * amount column.
     */
    @Override
    public void realmSet$excess(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.excessIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.excessIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$discountPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.discountPercentageIndex);
    }

    /**
     * Stores discountPercentage as given. Nothing here ties it to discountAmount, so the two
     * columns can disagree.
     */
    @Override
    public void realmSet$discountPercentage(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.discountPercentageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.discountPercentageIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$discountAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.discountAmountIndex);
    }

    /**
     * Writes discountAmount, the last of the seven double columns, using the same two-phase
     * pattern.
     */
    @Override
    public void realmSet$discountAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.discountAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.discountAmountIndex, (double) value);
    }

    /**
     * Declares the table layout that the stored schema is expected to match: ten persisted
     * properties and no computed ones. The flags after the field type are primary key, indexed and
     * required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AdjustedBillDetail", 10, 0);
        // billNo is the only property that is the primary key and indexed. The index serves the
        // findFirstLong and nativeFindFirstInt lookups in the import paths.
        builder.addPersistedProperty("billNo", RealmFieldType.INTEGER, true, true, true);
        // Every remaining property is required and not indexed. This is why the string and date
        // setters reject null and the JSON readers throw on null numbers.
        builder.addPersistedProperty("billReferenceNo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("billDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("billAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("adjustedAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("editedAdjustedAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("shortage", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("excess", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("discountPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("discountAmount", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices of this model against a concrete schema. The result is the info
     * that injection and the static helpers cast back to AdjustedBillDetailColumnInfo.
     */
    public static AdjustedBillDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdjustedBillDetailColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object. With update set, a row whose billNo matches is reused; otherwise a
     * new row is created with the JSON billNo as its key. Only the keys present in the JSON are
     * then written, so absent fields keep their stored or default values. For example,
     * {"billNo":5,"excess":2.5} with update set and row 5 present changes only excess.
     */
    public static AdjustedBillDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AdjustedBillDetail.class);
            AdjustedBillDetailColumnInfo columnInfo = (AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class);
            // The primary-key column is the only one searched. No other field takes part in
            // matching.
            long pkColumnIndex = columnInfo.billNoIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing billNo skips the lookup, leaving rowIndex at NO_MATCH so that the
            // creation path below runs.
            if (!json.isNull("billNo")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("billNo"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults not accepted, so the model's constructor
                    // cannot overwrite the existing values. The finally block clears the thread
                    // context, so a later construction cannot pick up this row by mistake.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AdjustedBillDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached both without update and when no row matched. In either case a new row must be
        // created.
        if (obj == null) {
            if (json.has("billNo")) {
                if (json.isNull("billNo")) {
                    // A JSON null key is passed to the creator as a null primary key, and the
                    // creator decides whether that is allowed.
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy) realm.createObjectInternal(AdjustedBillDetail.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy) realm.createObjectInternal(AdjustedBillDetail.class, json.getLong("billNo"), true, excludeFields);
                }
            } else {
                // The key is mandatory even in create mode, because the row cannot be created
                // without it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'billNo'.");
            }
        }

        final com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) obj;
        if (json.has("billReferenceNo")) {
            if (json.isNull("billReferenceNo")) {
                // Passing null on to the setter makes it throw IllegalArgumentException, since the
                // column is required.
                objProxy.realmSet$billReferenceNo(null);
            } else {
                objProxy.realmSet$billReferenceNo((String) json.getString("billReferenceNo"));
            }
        }
        if (json.has("billDate")) {
            if (json.isNull("billDate")) {
                objProxy.realmSet$billDate(null);
            } else {
                // billDate accepts either form. A string is parsed by JsonUtils.stringToDate, and
                // any other value is read as milliseconds since the epoch, so 0 becomes the epoch
                // instant.
                Object timestamp = json.get("billDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$billDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$billDate(new Date(json.getLong("billDate")));
                }
            }
        }
        if (json.has("billAmount")) {
            if (json.isNull("billAmount")) {
                // Numeric columns cannot hold null. An explicit JSON null fails the whole import
                // here, while a missing key is simply skipped. Any fields already written for this
                // object are kept, which makes the rest of the import depend on the caller's
                // transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'billAmount' to null.");
            } else {
                objProxy.realmSet$billAmount((double) json.getDouble("billAmount"));
            }
        }
        if (json.has("adjustedAmount")) {
            if (json.isNull("adjustedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adjustedAmount' to null.");
            } else {
                objProxy.realmSet$adjustedAmount((double) json.getDouble("adjustedAmount"));
            }
        }
        if (json.has("editedAdjustedAmount")) {
            if (json.isNull("editedAdjustedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editedAdjustedAmount' to null.");
            } else {
                objProxy.realmSet$editedAdjustedAmount((double) json.getDouble("editedAdjustedAmount"));
            }
        }
        if (json.has("shortage")) {
            if (json.isNull("shortage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortage' to null.");
            } else {
                objProxy.realmSet$shortage((double) json.getDouble("shortage"));
            }
        }
        if (json.has("excess")) {
            if (json.isNull("excess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'excess' to null.");
            } else {
                objProxy.realmSet$excess((double) json.getDouble("excess"));
            }
        }
        if (json.has("discountPercentage")) {
            if (json.isNull("discountPercentage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountPercentage' to null.");
            } else {
                objProxy.realmSet$discountPercentage((double) json.getDouble("discountPercentage"));
            }
        }
        if (json.has("discountAmount")) {
            if (json.isNull("discountAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discountAmount' to null.");
            } else {
                objProxy.realmSet$discountAmount((double) json.getDouble("discountAmount"));
            }
        }
        // Returns a managed proxy backed by the created or reused row.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged AdjustedBillDetail, then copies it into the
     * realm in one step. Unlike the JSONObject path, this one never updates an existing row; a
     * duplicate billNo is handled by copyToRealm.
     */
    @SuppressWarnings("cast")
    public static AdjustedBillDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance, not a proxy. Its setters store values in ordinary fields until
        // copyToRealm persists them.
        final AdjustedBillDetail obj = new AdjustedBillDetail();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether billNo appeared at all. The check is made only after the whole object is
        // read, because keys can come in any order.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("billNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // pointing at it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'billNo' to null.");
                } else {
                    objProxy.realmSet$billNo((long) reader.nextLong());
                }
                foundPrimaryKey = true;
            } else if (name.equals("billReferenceNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$billReferenceNo(null);
                } else {
                    objProxy.realmSet$billReferenceNo((String) reader.nextString());
                }
            } else if (name.equals("billDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$billDate(null);
                } else {
                    // A numeric billDate is treated as epoch milliseconds. Any other token is read
                    // as a string and parsed.
                    if (reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        // A timestamp of -1 or lower is ignored, leaving billDate at whatever the
                        // model's constructor assigned. For example, -5 writes nothing, while 0
                        // writes the epoch.
                        if (timestamp > -1) {
                            objProxy.realmSet$billDate(new Date(timestamp));
                        }
                    } else {
                        objProxy.realmSet$billDate(JsonUtils.stringToDate(reader.nextString()));
                    }
                }
            } else if (name.equals("billAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'billAmount' to null.");
                } else {
                    objProxy.realmSet$billAmount((double) reader.nextDouble());
                }
            } else if (name.equals("adjustedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adjustedAmount' to null.");
                } else {
                    objProxy.realmSet$adjustedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("editedAdjustedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'editedAdjustedAmount' to null.");
                } else {
                    objProxy.realmSet$editedAdjustedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("shortage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shortage' to null.");
                } else {
                    objProxy.realmSet$shortage((double) reader.nextDouble());
                }
            } else if (name.equals("excess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'excess' to null.");
                } else {
                    objProxy.realmSet$excess((double) reader.nextDouble());
                }
            } else if (name.equals("discountPercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountPercentage' to null.");
                } else {
                    objProxy.realmSet$discountPercentage((double) reader.nextDouble());
                }
            } else if (name.equals("discountAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discountAmount' to null.");
                } else {
                    objProxy.realmSet$discountAmount((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are consumed and ignored, so extra JSON fields do not break the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the stream has already been read past this object when the
        // error is thrown.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'billNo'.");
        }
        // Persists the collected values. The returned object is the managed copy, not the local
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AdjustedBillDetail for the given object. An object already in this realm
     * is returned as is. With update set and a matching billNo row, that row is overwritten;
     * otherwise a new row is created. The cache maps source objects to their managed results, so
     * one source is never copied twice within one operation.
     */
    public static AdjustedBillDetail copyOrUpdate(Realm realm, AdjustedBillDetailColumnInfo columnInfo, AdjustedBillDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((BaseRealm) realmObjectProxy.realmGet$proxyState().getRealm$realm());
            if (otherRealm != null) {
                // A managed object from another thread's realm is refused outright rather than
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm file on the same thread means the object is already managed here,
                // so it is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object seen earlier in this copy operation resolves to its first result. This
        // keeps one row per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdjustedBillDetail) cachedRealmObject;
        }

        AdjustedBillDetail realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's wish and is lowered to false when no row has this
        // billNo. For example, with update set and billNo 42 absent, the object is copied as new.
        if (canUpdate) {
            Table table = realm.getTable(AdjustedBillDetail.class);
            long pkColumnIndex = columnInfo.billNoIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the matching row with defaults not accepted, so the new proxy's
                    // constructor leaves stored values alone. Clearing in finally prevents the
                    // context from leaking to later constructions.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy();
                    // Cached before update runs, so any repeat of the same source during this
                    // operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches return a managed object backed by a row. The update branch writes every
        // column of the existing row, and the copy branch builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all ten values of the source object in one builder call, then wraps
     * it in a proxy and records it in the cache. The source's billNo becomes the new row's key.
     */
    public static AdjustedBillDetail copy(Realm realm, AdjustedBillDetailColumnInfo columnInfo, AdjustedBillDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdjustedBillDetail) cachedRealmObject;
        }

        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(AdjustedBillDetail.class);
        // The builder gathers all column values first and writes the row only in createNewObject,
        // so the row is never seen with some fields missing. flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.billNoIndex, realmObjectSource.realmGet$billNo());
        builder.addString(columnInfo.billReferenceNoIndex, realmObjectSource.realmGet$billReferenceNo());
        builder.addDate(columnInfo.billDateIndex, realmObjectSource.realmGet$billDate());
        builder.addDouble(columnInfo.billAmountIndex, realmObjectSource.realmGet$billAmount());
        builder.addDouble(columnInfo.adjustedAmountIndex, realmObjectSource.realmGet$adjustedAmount());
        builder.addDouble(columnInfo.editedAdjustedAmountIndex, realmObjectSource.realmGet$editedAdjustedAmount());
        builder.addDouble(columnInfo.shortageIndex, realmObjectSource.realmGet$shortage());
        builder.addDouble(columnInfo.excessIndex, realmObjectSource.realmGet$excess());
        builder.addDouble(columnInfo.discountPercentageIndex, realmObjectSource.realmGet$discountPercentage());
        builder.addDouble(columnInfo.discountAmountIndex, realmObjectSource.realmGet$discountAmount());

        // Create the underlying object and cache it
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so repeated references reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls without creating a proxy, and
     * returns its row index. It fails if a row with the same billNo already exists. The cache
     * records source-to-row mappings for the caller.
     */
    public static long insert(Realm realm, AdjustedBillDetail object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm needs no write, and its current row index is
        // returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AdjustedBillDetail.class);
        long tableNativePtr = table.getNativePtr();
        AdjustedBillDetailColumnInfo columnInfo = (AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class);
        long pkColumnIndex = columnInfo.billNoIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo();
        // realmGet$billNo returns a primitive long, so the boxed value here always exists and the
        // lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billNo());
        } else {
            // An existing row with this key makes plain insert fail rather than overwrite.
            // insertOrUpdate takes the other path.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded right after the row exists, before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$billReferenceNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billReferenceNo();
        // A null string or date is skipped here, leaving the value the new row was created with.
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$billReferenceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, realmGet$billReferenceNo, false);
        }
        java.util.Date realmGet$billDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billDate();
        if (realmGet$billDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.billDateIndex, rowIndex, realmGet$billDate.getTime(), false);
        }
        // The final false marks these writes as regular values, not defaults. The double columns
        // are always written because primitives have no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.billAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.adjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$adjustedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.editedAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$editedAdjustedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shortageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$shortage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.excessIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$excess(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountAmount(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in the cache are skipped, so the same instance
     * appearing twice in the iterator is written once. The table, column info and key column are
     * resolved once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AdjustedBillDetail.class);
        long tableNativePtr = table.getNativePtr();
        AdjustedBillDetailColumnInfo columnInfo = (AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class);
        long pkColumnIndex = columnInfo.billNoIndex;
        AdjustedBillDetail object = null;
        while (objects.hasNext()) {
            object = (AdjustedBillDetail) objects.next();
            if(!cache.containsKey(object)) {
                // Objects managed by this realm are only recorded with their existing index, so
                // later skipping by cache still works for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billNo());
                } else {
                    // A key that matches a stored row, or a row written earlier in this batch,
                    // throws and stops the batch. Rows written before that point are not undone
                    // here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$billReferenceNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billReferenceNo();
                if (realmGet$billReferenceNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, realmGet$billReferenceNo, false);
                }
                java.util.Date realmGet$billDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billDate();
                if (realmGet$billDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.billDateIndex, rowIndex, realmGet$billDate.getTime(), false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.billAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.adjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$adjustedAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.editedAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$editedAdjustedAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shortageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$shortage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.excessIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$excess(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountAmount(), false);
            }
        }
    }

    /**
     * Like insert, but a matching billNo row is reused and overwritten instead of rejected. Every
     * column is written, so the row ends up holding exactly the source object's values.
     */
    public static long insertOrUpdate(Realm realm, AdjustedBillDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AdjustedBillDetail.class);
        long tableNativePtr = table.getNativePtr();
        AdjustedBillDetailColumnInfo columnInfo = (AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class);
        long pkColumnIndex = columnInfo.billNoIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo());
        }
        // Creates a row only when no match exists. A matching row keeps its index and has all its
        // fields replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billNo());
        }
        cache.put(object, rowIndex);
        String realmGet$billReferenceNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billReferenceNo();
        if (realmGet$billReferenceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, realmGet$billReferenceNo, false);
        } else {
            // Writes null explicitly so that an old value in a reused row does not survive.
            // Because the column is required, the native call decides what a null does here.
            Table.nativeSetNull(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, false);
        }
        java.util.Date realmGet$billDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billDate();
        if (realmGet$billDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.billDateIndex, rowIndex, realmGet$billDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.billDateIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.billAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.adjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$adjustedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.editedAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$editedAdjustedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shortageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$shortage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.excessIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$excess(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountAmount(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects are skipped on a cache hit, and later objects with the
     * same billNo as earlier ones overwrite that row in turn, so the last one in iteration order
     * wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AdjustedBillDetail.class);
        long tableNativePtr = table.getNativePtr();
        AdjustedBillDetailColumnInfo columnInfo = (AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class);
        long pkColumnIndex = columnInfo.billNoIndex;
        AdjustedBillDetail object = null;
        while (objects.hasNext()) {
            object = (AdjustedBillDetail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) object).realmGet$billNo());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billNo());
                }
                cache.put(object, rowIndex);
                String realmGet$billReferenceNo = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billReferenceNo();
                if (realmGet$billReferenceNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, realmGet$billReferenceNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.billReferenceNoIndex, rowIndex, false);
                }
                java.util.Date realmGet$billDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billDate();
                if (realmGet$billDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.billDateIndex, rowIndex, realmGet$billDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.billDateIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.billAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$billAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.adjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$adjustedAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.editedAdjustedAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$editedAdjustedAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.shortageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$shortage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.excessIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$excess(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.discountAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface)object).realmGet$discountAmount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with depth limits shared across a larger
     * detach operation. For depths beyond maxDepth, or for a null object, it returns null. The
     * cache keeps one copy per source, tagged with the smallest depth at which it was filled.
     */
    public static AdjustedBillDetail createDetachedCopy(AdjustedBillDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdjustedBillDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AdjustedBillDetail();
            // Recorded before fields are copied, so a later hit on the same source during this
            // walk returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier visit at the same or a lower depth already produced a copy at least
                // as complete, so it is reused. For example, a copy made at depth 1 is returned
                // unchanged when reached again at depth 3.
                return (AdjustedBillDetail) cachedObject.object;
            }
            unmanagedObject = (AdjustedBillDetail) cachedObject.object;
            // Reached when the object is now seen at a lower depth, for example 1 after 3. The
            // cached instance is refilled and its minDepth lowered so that later visits compare
            // against the new depth.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) realmObject;
        // On the unmanaged copy these setters store plain field values. The primary-key
        // restriction applies only to managed proxies.
        unmanagedCopy.realmSet$billNo(realmSource.realmGet$billNo());
        unmanagedCopy.realmSet$billReferenceNo(realmSource.realmGet$billReferenceNo());
        unmanagedCopy.realmSet$billDate(realmSource.realmGet$billDate());
        unmanagedCopy.realmSet$billAmount(realmSource.realmGet$billAmount());
        unmanagedCopy.realmSet$adjustedAmount(realmSource.realmGet$adjustedAmount());
        unmanagedCopy.realmSet$editedAdjustedAmount(realmSource.realmGet$editedAdjustedAmount());
        unmanagedCopy.realmSet$shortage(realmSource.realmGet$shortage());
        unmanagedCopy.realmSet$excess(realmSource.realmGet$excess());
        unmanagedCopy.realmSet$discountPercentage(realmSource.realmGet$discountPercentage());
        unmanagedCopy.realmSet$discountAmount(realmSource.realmGet$discountAmount());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread context is set so the constructor's
     * injection picks up this row, and defaults are turned off so field initialisers do not
     * overwrite the row's values. The context is cleared right after the constructor returns.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdjustedBillDetail.class), false, Collections.<String>emptyList());
        io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes every column of newObject into the row behind realmObject and returns realmObject
     * itself. billNo is written too, with the same value used to find the row in copyOrUpdate.
     */
    static AdjustedBillDetail update(Realm realm, AdjustedBillDetailColumnInfo columnInfo, AdjustedBillDetail realmObject, AdjustedBillDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface realmObjectTarget = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) realmObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(AdjustedBillDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.billNoIndex, realmObjectSource.realmGet$billNo());
        builder.addString(columnInfo.billReferenceNoIndex, realmObjectSource.realmGet$billReferenceNo());
        builder.addDate(columnInfo.billDateIndex, realmObjectSource.realmGet$billDate());
        builder.addDouble(columnInfo.billAmountIndex, realmObjectSource.realmGet$billAmount());
        builder.addDouble(columnInfo.adjustedAmountIndex, realmObjectSource.realmGet$adjustedAmount());
        builder.addDouble(columnInfo.editedAdjustedAmountIndex, realmObjectSource.realmGet$editedAdjustedAmount());
        builder.addDouble(columnInfo.shortageIndex, realmObjectSource.realmGet$shortage());
        builder.addDouble(columnInfo.excessIndex, realmObjectSource.realmGet$excess());
        builder.addDouble(columnInfo.discountPercentageIndex, realmObjectSource.realmGet$discountPercentage());
        builder.addDouble(columnInfo.discountAmountIndex, realmObjectSource.realmGet$discountAmount());
        // Applies the collected values to the existing row rather than creating a new one. This is
        // the only difference from copy's createNewObject.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every field as {name:value} pairs inside proxy[...]. For example, billNo 7 gives text
     * starting "AdjustedBillDetail = proxy[{billNo:7},{billReferenceNo:...".
     */
    @Override
    public String toString() {
        // Checked first because every getter below would throw on a deleted row or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdjustedBillDetail = proxy[");
        stringBuilder.append("{billNo:");
        stringBuilder.append(realmGet$billNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billReferenceNo:");
        stringBuilder.append(realmGet$billReferenceNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billDate:");
        stringBuilder.append(realmGet$billDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billAmount:");
        stringBuilder.append(realmGet$billAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustedAmount:");
        stringBuilder.append(realmGet$adjustedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editedAdjustedAmount:");
        stringBuilder.append(realmGet$editedAdjustedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortage:");
        stringBuilder.append(realmGet$shortage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excess:");
        stringBuilder.append(realmGet$excess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountPercentage:");
        stringBuilder.append(realmGet$discountPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountAmount:");
        stringBuilder.append(realmGet$discountAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, made of realm path, table name and row index, rather than field
     * values. Two proxies of one row therefore hash alike, and editing fields does not change the
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17/31 mixing. The last step folds the 64-bit row index into an int by XOR
        // of its high and low halves, so index 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, table name and row
     * index. This matches hashCode, and field contents play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy otherAdjustedBillDetail = (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherAdjustedBillDetail.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-aware check, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAdjustedBillDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherAdjustedBillDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name that the schema uses for this model. It must match the name
     * given to the schema builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "AdjustedBillDetail";
    }

    /**
     * Exposes the same internal class name as a compile-time constant for code that needs it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdjustedBillDetail";
    }

}
