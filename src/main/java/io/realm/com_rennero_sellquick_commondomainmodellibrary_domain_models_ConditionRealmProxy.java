/*
 * Maps the Condition model onto a Realm table of ten required columns: two integers, three doubles
 * and five strings. ConditionColumnInfo resolves each column's index once from the opened schema,
 * and each proxy uses it with its ProxyState to read and write one row, checking the Realm's
 * validity on every access. Static helpers bring data in from a JSONObject, a JsonReader, an
 * unmanaged Condition through an OsObjectBuilder, or through direct native column writes in insert
 * and insertOrUpdate. createDetachedCopy copies a row back out to a plain Condition, and equals
 * and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A proxy stands for one row of the Condition table. Its columnInfo and proxyState fields stay
 * null until realm$injectObjectContext runs, and every accessor, toString, equals and hashCode
 * dereference proxyState, so an instance can only be used once it has been bound.
 */
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy extends Condition
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface {

    /**
     * Caches each Condition property's column index so that accessors address a column by a stored
     * long rather than by name. The indices are read from the schema passed in, so they follow the
     * opened file's table and need not match the order in createExpectedObjectSchemaInfo.
     */
    static final class ConditionColumnInfo extends ColumnInfo {
        long offerIdIndex;
        long slNoIndex;
        long offerOnIndex;
        long offerBasedOnIndex;
        long offerConditionIndex;
        long offerStartValueIndex;
        long offerEndValueIndex;
        long notifyAmountIndex;
        long offerStatisfiedIndex;
        long companyCodeIndex;
        /**
         * Highest column index in the table; copy uses it to size the OsObjectBuilder, so it must
         * cover every column index recorded above.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the "Condition" object schema and records each column's index; super is sized
         * for the ten columns registered below. Adding a persisted field needs a new index field,
         * an addColumnDetails call here, a line in copy(ColumnInfo, ColumnInfo) and a property in
         * createExpectedObjectSchemaInfo, or the new column is never addressed.
         */
        ConditionColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Condition");
            this.offerIdIndex = addColumnDetails("offerId", "offerId", objectSchemaInfo);
            this.slNoIndex = addColumnDetails("slNo", "slNo", objectSchemaInfo);
            this.offerOnIndex = addColumnDetails("offerOn", "offerOn", objectSchemaInfo);
            this.offerBasedOnIndex = addColumnDetails("offerBasedOn", "offerBasedOn", objectSchemaInfo);
            this.offerConditionIndex = addColumnDetails("offerCondition", "offerCondition", objectSchemaInfo);
            this.offerStartValueIndex = addColumnDetails("offerStartValue", "offerStartValue", objectSchemaInfo);
            this.offerEndValueIndex = addColumnDetails("offerEndValue", "offerEndValue", objectSchemaInfo);
            this.notifyAmountIndex = addColumnDetails("notifyAmount", "notifyAmount", objectSchemaInfo);
            this.offerStatisfiedIndex = addColumnDetails("offerStatisfied", "offerStatisfied", objectSchemaInfo);
            this.companyCodeIndex = addColumnDetails("companyCode", "companyCode", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the given mutability; copy(src, this) fills the index fields
         * and maxColumnIndexValue, which only this subclass declares.
         */
        ConditionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a snapshot of these indices, which copy(ColumnInfo, ColumnInfo) fills by
         * casting, so the result is always a ConditionColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConditionColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ConditionColumnInfo or the casts throw ClassCastException. Every
         * index field has to be listed here; one left out keeps its default 0 in the copy, and
         * accessors using that copy would then read and write column 0 instead.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConditionColumnInfo src = (ConditionColumnInfo) rawSrc;
            final ConditionColumnInfo dst = (ConditionColumnInfo) rawDst;
            dst.offerIdIndex = src.offerIdIndex;
            dst.slNoIndex = src.slNoIndex;
            dst.offerOnIndex = src.offerOnIndex;
            dst.offerBasedOnIndex = src.offerBasedOnIndex;
            dst.offerConditionIndex = src.offerConditionIndex;
            dst.offerStartValueIndex = src.offerStartValueIndex;
            dst.offerEndValueIndex = src.offerEndValueIndex;
            dst.notifyAmountIndex = src.notifyAmountIndex;
            dst.offerStatisfiedIndex = src.offerStatisfiedIndex;
            dst.companyCodeIndex = src.companyCodeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and then shared; it describes the ten columns this proxy
     * expects the Realm file to contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy is bound to, taken from the object context; null
     * until realm$injectObjectContext runs.
     */
    private ConditionColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm, Row, default-value flag and excluded fields; accessors write
     * through it, and equals and hashCode read the path, table and row index from it.
     */
    private ProxyState<Condition> proxyState;

    /**
     * The body needs proxyState to be set already, otherwise setConstructionFinished throws
     * NullPointerException; newProxyInstance prepares the thread-local context that
     * realm$injectObjectContext reads to set it. Marking construction finished moves every setter
     * from its construction branch to the normal, validity-checked write.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields held
     * in the current thread's object context. The early return makes later calls do nothing, so a
     * proxy keeps the first row it was bound to and is never rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and only holds useful data while newProxyInstance has set it,
        // so this must run on that thread before the context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConditionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Condition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm, which throws if it is closed or used from another thread, and reads the
     * 64-bit INTEGER column directly; the cast to long changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$offerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.offerIdIndex);
    }

    /**
     * During construction a write happens only when the context accepts default values, and then
     * goes through the Table with the default flag set to true; otherwise the value is dropped so
     * construction-time assignments cannot overwrite the row. After construction the Realm is
     * validated and the row is written directly.
     */
    public void realmSet$offerId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table setter addresses the row by its index, which lets the call pass true as
            // the final argument to mark the value as a default.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.offerIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.offerIdIndex, value);
    }

    /**
     * The column is a 64-bit INTEGER and the int cast keeps only the low 32 bits, so a stored
     * 4294967297 (2^32 + 1) would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$slNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.slNoIndex);
    }

    /**
     * Follows the same construction rule as realmSet$offerId; the int widens to long for the
     * INTEGER column, so any int value reads back unchanged through realmGet$slNo.
     */
    public void realmSet$slNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.slNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.slNoIndex, value);
    }

    /**
     * Validates the Realm, then returns the offerOn column as a String; the cast to String only
     * restates the return type.
     */
    public String realmGet$offerOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerOnIndex);
    }

    /**
     * Null is rejected in both branches, but in the construction branch only after the
     * acceptDefaultValue check, so a null passed while defaults are refused is dropped silently
     * instead of throwing. The check comes before the write, so a rejected null never reaches the
     * row.
     */
    public void realmSet$offerOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerOn' to null.");
            }
            row.getTable().setString(columnInfo.offerOnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'offerOn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.offerOnIndex, value);
    }

    /**
     * Reads offerBasedOn after the same validity check as the other getters; the value comes
     * straight from the row at each call rather than from a cached field.
     */
    public String realmGet$offerBasedOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerBasedOnIndex);
    }

    /**
     * Same flow as realmSet$offerOn: drop or default-write during construction, otherwise validate
     * and write, and reject null before any write takes place.
     */
    public void realmSet$offerBasedOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerBasedOn' to null.");
            }
            row.getTable().setString(columnInfo.offerBasedOnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'offerBasedOn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.offerBasedOnIndex, value);
    }

    /**
     * Reads offerCondition from the row each time, so a change written through another proxy of
     * the same row in this Realm instance is seen here.
     */
    public String realmGet$offerCondition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerConditionIndex);
    }

    /**
     * Same rules as the other string setters; a null value throws IllegalArgumentException
     * whenever the call gets past the acceptDefaultValue check.
     */
    public void realmSet$offerCondition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerCondition' to null.");
            }
            row.getTable().setString(columnInfo.offerConditionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'offerCondition' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.offerConditionIndex, value);
    }

    /**
     * Reads the DOUBLE column as stored; the cast is a no-op kept for uniformity with the integer
     * getters.
     */
    @SuppressWarnings("cast")
    public double realmGet$offerStartValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.offerStartValueIndex);
    }

    /**
     * A double goes into the column without conversion; during construction it is written only
     * when default values are accepted, and then it is flagged as a default.
     */
    public void realmSet$offerStartValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.offerStartValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.offerStartValueIndex, value);
    }

    /**
     * Reads offerEndValue; nothing here orders it against offerStartValue, so the two values may
     * be in either order.
     */
    @SuppressWarnings("cast")
    public double realmGet$offerEndValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.offerEndValueIndex);
    }

    /**
     * Writes offerEndValue under the same construction rule as realmSet$offerStartValue; no range
     * or ordering check is made against the start value.
     */
    public void realmSet$offerEndValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.offerEndValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.offerEndValueIndex, value);
    }

    /**
     * Reads notifyAmount as a double straight from the row after validating the Realm.
     */
    @SuppressWarnings("cast")
    public double realmGet$notifyAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.notifyAmountIndex);
    }

    /**
     * Same two-branch write as the other double setters; NaN and infinities are passed to the
     * column unchanged since no check is made.
     */
    public void realmSet$notifyAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.notifyAmountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.notifyAmountIndex, value);
    }

    /**
     * Reads offerStatisfied as a String from the row after the validity check; the name is used
     * exactly as it appears in the schema.
     */
    public String realmGet$offerStatisfied() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerStatisfiedIndex);
    }

    /**
     * Rejects null with IllegalArgumentException once past the acceptDefaultValue check, as every
     * string setter here does.
     */
    public void realmSet$offerStatisfied(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerStatisfied' to null.");
            }
            row.getTable().setString(columnInfo.offerStatisfiedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'offerStatisfied' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.offerStatisfiedIndex, value);
    }

    /**
     * Reads companyCode from the row; like every getter here it throws if the Realm is closed or
     * accessed from another thread.
     */
    public String realmGet$companyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyCodeIndex);
    }

    /**
     * The last of the five string setters, with the same null rejection and construction-time
     * default handling as the others.
     */
    public void realmSet$companyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyCode' to null.");
            }
            row.getTable().setString(columnInfo.companyCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.companyCodeIndex, value);
    }

    /**
     * Describes ten persisted properties and no computed ones, the 10 and 0 passed to the Builder.
     * Per the Builder's argument order (primary key, indexed, required), each property here is
     * required and neither a primary key nor indexed, matching the setters' refusal of null
     * strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Condition", 10, 0);
        builder.addPersistedProperty("offerId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("slNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("offerOn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("offerBasedOn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("offerCondition", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("offerStartValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("offerEndValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("notifyAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("offerStatisfied", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("companyCode", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller shares one description instead of
     * building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the schema passed in; the indices depend on that opened schema, so
     * each schema gets its own instance.
     */
    public static ConditionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConditionColumnInfo(schemaInfo);
    }

    /**
     * Table name for Condition; it must match the name used in the schema builder and in
     * ConditionColumnInfo or lookups would miss the table.
     */
    public static String getSimpleClassName() {
        return "Condition";
    }

    /**
     * Holds the same table name as a compile-time constant for code that needs it without calling
     * a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Condition";
    }

    /**
     * Creates a managed Condition first, then copies each key present in the JSON through the
     * proxy setters. A missing key leaves its column as it was at creation; an explicit JSON null
     * throws IllegalArgumentException, directly for numbers and inside the setter for strings.
     * Because the row exists before the values are read, it must run in a write transaction, and a
     * throw part-way leaves a row holding only the fields set so far.
     */
    @SuppressWarnings("cast")
    public static Condition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument accepts values assigned while the object is being constructed as
        // defaults; by the time this returns, construction is finished, so the setters below take
        // their normal branch.
        final com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition obj = realm.createObjectInternal(com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition.class, true, Collections.<String>emptyList());
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) obj;
        // Example: {"offerId": 12} sets only offerId to 12 and leaves the other nine columns
        // untouched; {"offerId": null} throws before any later key is looked at.
        if (json.has("offerId")) {
            if (json.isNull("offerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerId' to null.");
            } else {
                objProxy.realmSet$offerId((long) json.getLong("offerId"));
            }
        }
        if (json.has("slNo")) {
            if (json.isNull("slNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'slNo' to null.");
            } else {
                // getInt narrows to int before the setter widens it back to long for the INTEGER
                // column.
                objProxy.realmSet$slNo((int) json.getInt("slNo"));
            }
        }
        if (json.has("offerOn")) {
            if (json.isNull("offerOn")) {
                // Null is passed on so that realmSet$offerOn throws the same non-nullable error
                // the numeric branches throw here.
                objProxy.realmSet$offerOn(null);
            } else {
                objProxy.realmSet$offerOn((String) json.getString("offerOn"));
            }
        }
        if (json.has("offerBasedOn")) {
            if (json.isNull("offerBasedOn")) {
                objProxy.realmSet$offerBasedOn(null);
            } else {
                objProxy.realmSet$offerBasedOn((String) json.getString("offerBasedOn"));
            }
        }
        if (json.has("offerCondition")) {
            if (json.isNull("offerCondition")) {
                objProxy.realmSet$offerCondition(null);
            } else {
                objProxy.realmSet$offerCondition((String) json.getString("offerCondition"));
            }
        }
        // The three double fields follow the same pattern: present and non-null is written,
        // present and null throws, absent is left alone.
        if (json.has("offerStartValue")) {
            if (json.isNull("offerStartValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerStartValue' to null.");
            } else {
                objProxy.realmSet$offerStartValue((double) json.getDouble("offerStartValue"));
            }
        }
        if (json.has("offerEndValue")) {
            if (json.isNull("offerEndValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerEndValue' to null.");
            } else {
                objProxy.realmSet$offerEndValue((double) json.getDouble("offerEndValue"));
            }
        }
        if (json.has("notifyAmount")) {
            if (json.isNull("notifyAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifyAmount' to null.");
            } else {
                objProxy.realmSet$notifyAmount((double) json.getDouble("notifyAmount"));
            }
        }
        if (json.has("offerStatisfied")) {
            if (json.isNull("offerStatisfied")) {
                objProxy.realmSet$offerStatisfied(null);
            } else {
                objProxy.realmSet$offerStatisfied((String) json.getString("offerStatisfied"));
            }
        }
        if (json.has("companyCode")) {
            if (json.isNull("companyCode")) {
                objProxy.realmSet$companyCode(null);
            } else {
                objProxy.realmSet$companyCode((String) json.getString("companyCode"));
            }
        }
        // Returns the managed object itself, so later changes to it go to the Realm.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Condition and only then copies it into the Realm
     * with copyToRealm. Unlike the JSONObject path, no row exists until the whole object has been
     * read, so a null number or malformed value throws before anything is written to the Realm.
     */
    @SuppressWarnings("cast")
    public static Condition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition obj = new com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; keys may arrive in any order,
        // and a repeated key overwrites the value read earlier.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("offerId")) {
                // skipValue consumes the null token before the throw, so the reader has moved past
                // that value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offerId' to null.");
                } else {
                    objProxy.realmSet$offerId((long) reader.nextLong());
                }
            } else if (name.equals("slNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'slNo' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value is not
                    // exactly an int, for example 3.5 or 3000000000.
                    objProxy.realmSet$slNo((int) reader.nextInt());
                }
            } else if (name.equals("offerOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Null is handed to the unmanaged object's setter rather than rejected here.
                    objProxy.realmSet$offerOn(null);
                } else {
                    objProxy.realmSet$offerOn((String) reader.nextString());
                }
            } else if (name.equals("offerBasedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerBasedOn(null);
                } else {
                    objProxy.realmSet$offerBasedOn((String) reader.nextString());
                }
            } else if (name.equals("offerCondition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerCondition(null);
                } else {
                    objProxy.realmSet$offerCondition((String) reader.nextString());
                }
            } else if (name.equals("offerStartValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offerStartValue' to null.");
                } else {
                    objProxy.realmSet$offerStartValue((double) reader.nextDouble());
                }
            } else if (name.equals("offerEndValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offerEndValue' to null.");
                } else {
                    objProxy.realmSet$offerEndValue((double) reader.nextDouble());
                }
            } else if (name.equals("notifyAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notifyAmount' to null.");
                } else {
                    objProxy.realmSet$notifyAmount((double) reader.nextDouble());
                }
            } else if (name.equals("offerStatisfied")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerStatisfied(null);
                } else {
                    objProxy.realmSet$offerStatisfied((String) reader.nextString());
                }
            } else if (name.equals("companyCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$companyCode(null);
                } else {
                    objProxy.realmSet$companyCode((String) reader.nextString());
                }
            } else {
                // A key that is not one of the ten fields has its whole value skipped, including
                // any nested object or array under it.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction; the managed copy it returns, not obj, is
        // what the caller gets back.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to row by loading the thread-local context first, since
     * realm$injectObjectContext reads the context and the constructor needs proxyState set. The
     * false argument refuses default values, so any setter called while the proxy is being built
     * is dropped and the row keeps the values already written.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Condition.class), false, Collections.<String> emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from picking
        // up this Realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a Realm with the same path; otherwise
     * it returns the cached copy from this operation or makes a new one with copy. A managed
     * object from a Realm with a different path on the same thread is not returned but copied.
     */
    public static Condition copyOrUpdate(Realm realm, ConditionColumnInfo columnInfo, Condition object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread cannot be read here, so this throws
                // before any of its fields are touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object already lives in this Realm, so no
                // row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made during one operation, so an object met
        // twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Condition) cachedRealmObject;
        }

        Condition realmObject = copy(realm, columnInfo, object, update, cache, flags);

        return realmObject;
    }

    /**
     * Copies an unmanaged Condition into a new row: each getter value is collected in an
     * OsObjectBuilder, the row is created in one call, and the row is wrapped in a new proxy. The
     * cache check at the top returns an existing copy when this object was already copied during
     * the same operation.
     */
    public static Condition copy(Realm realm, ConditionColumnInfo columnInfo, Condition newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Condition) cachedRealmObject;
        }

        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) newObject;

        Table table = realm.getTable(Condition.class);
        // Sized with maxColumnIndexValue so that every column index above fits; flags carry the
        // caller's import options into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.offerIdIndex, realmObjectSource.realmGet$offerId());
        builder.addInteger(columnInfo.slNoIndex, realmObjectSource.realmGet$slNo());
        builder.addString(columnInfo.offerOnIndex, realmObjectSource.realmGet$offerOn());
        builder.addString(columnInfo.offerBasedOnIndex, realmObjectSource.realmGet$offerBasedOn());
        builder.addString(columnInfo.offerConditionIndex, realmObjectSource.realmGet$offerCondition());
        builder.addDouble(columnInfo.offerStartValueIndex, realmObjectSource.realmGet$offerStartValue());
        builder.addDouble(columnInfo.offerEndValueIndex, realmObjectSource.realmGet$offerEndValue());
        builder.addDouble(columnInfo.notifyAmountIndex, realmObjectSource.realmGet$notifyAmount());
        builder.addString(columnInfo.offerStatisfiedIndex, realmObjectSource.realmGet$offerStatisfied());
        builder.addString(columnInfo.companyCodeIndex, realmObjectSource.realmGet$companyCode());

        // The row is created with all ten collected values at once.
        Row row = builder.createNewObject();
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy before returning lets later references to newObject in the same
        // operation reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Condition straight into table columns and returns its row index. An object
     * already managed by a Realm with this path is not written again; its existing row index is
     * returned instead, and in that case the cache is left unchanged.
     */
    public static long insert(Realm realm, Condition object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Condition.class);
        long tableNativePtr = table.getNativePtr();
        ConditionColumnInfo columnInfo = (ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        // The new row is created first, so every write below addresses a row that already exists.
        long rowIndex = OsObject.createRow(table);
        // The cache gets the row before the fields are written, so callers can map object to
        // rowIndex even while the row is being filled.
        cache.put(object, rowIndex);
        // The final false marks each written value as an explicit value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$slNo(), false);
        String realmGet$offerOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerOn();
        // A null string is skipped, leaving that column as the newly created row holds it.
        if (realmGet$offerOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerOnIndex, rowIndex, realmGet$offerOn, false);
        }
        String realmGet$offerBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerBasedOn();
        if (realmGet$offerBasedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, realmGet$offerBasedOn, false);
        }
        String realmGet$offerCondition = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerCondition();
        if (realmGet$offerCondition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, realmGet$offerCondition, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerStartValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStartValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerEndValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerEndValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.notifyAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$notifyAmount(), false);
        String realmGet$offerStatisfied = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStatisfied();
        if (realmGet$offerStatisfied != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, realmGet$offerStatisfied, false);
        }
        String realmGet$companyCode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each Condition the iterator yields, reading the table pointer and column info once
     * for all of them. Every object ends up in the cache, mapped to either a new row index or the
     * row it already owns in this Realm.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Condition.class);
        long tableNativePtr = table.getNativePtr();
        ConditionColumnInfo columnInfo = (ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        Condition object = null;
        while (objects.hasNext()) {
            // Every element must be a Condition or the cast throws ClassCastException part-way
            // through, after earlier objects have been inserted.
            object = (Condition) objects.next();
            // An object already in the cache was handled earlier, so a duplicate in the iterator
            // gets no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object managed by a Realm with this path is only recorded with its own row index
            // and not written.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$slNo(), false);
            String realmGet$offerOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerOn();
            if (realmGet$offerOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerOnIndex, rowIndex, realmGet$offerOn, false);
            }
            String realmGet$offerBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerBasedOn();
            if (realmGet$offerBasedOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, realmGet$offerBasedOn, false);
            }
            String realmGet$offerCondition = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerCondition();
            if (realmGet$offerCondition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, realmGet$offerCondition, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerStartValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStartValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerEndValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerEndValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.notifyAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$notifyAmount(), false);
            String realmGet$offerStatisfied = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStatisfied();
            if (realmGet$offerStatisfied != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, realmGet$offerStatisfied, false);
            }
            String realmGet$companyCode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$companyCode();
            if (realmGet$companyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
            }
        }
    }

    /**
     * Same flow as the single insert, except a null string is written explicitly with
     * nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Condition object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Condition.class);
        long tableNativePtr = table.getNativePtr();
        ConditionColumnInfo columnInfo = (ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$slNo(), false);
        String realmGet$offerOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerOn();
        if (realmGet$offerOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerOnIndex, rowIndex, realmGet$offerOn, false);
        } else {
            // Unlike insert, the null is written to the column instead of the column being left as
            // the new row holds it.
            Table.nativeSetNull(tableNativePtr, columnInfo.offerOnIndex, rowIndex, false);
        }
        String realmGet$offerBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerBasedOn();
        if (realmGet$offerBasedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, realmGet$offerBasedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, false);
        }
        String realmGet$offerCondition = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerCondition();
        if (realmGet$offerCondition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, realmGet$offerCondition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerStartValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStartValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerEndValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerEndValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.notifyAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$notifyAmount(), false);
        String realmGet$offerStatisfied = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStatisfied();
        if (realmGet$offerStatisfied != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, realmGet$offerStatisfied, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, false);
        }
        String realmGet$companyCode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: reads table and column info once, skips objects already in the
     * cache, records objects already in this Realm with their own row index, and writes the rest
     * into new rows, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Condition.class);
        long tableNativePtr = table.getNativePtr();
        ConditionColumnInfo columnInfo = (ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class);
        Condition object = null;
        while (objects.hasNext()) {
            object = (Condition) objects.next();
            // Duplicate objects in the iterator are handled once, because the first pass puts them
            // in the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$slNo(), false);
            String realmGet$offerOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerOn();
            if (realmGet$offerOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerOnIndex, rowIndex, realmGet$offerOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerOnIndex, rowIndex, false);
            }
            String realmGet$offerBasedOn = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerBasedOn();
            if (realmGet$offerBasedOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, realmGet$offerBasedOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerBasedOnIndex, rowIndex, false);
            }
            String realmGet$offerCondition = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerCondition();
            if (realmGet$offerCondition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, realmGet$offerCondition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerConditionIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerStartValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStartValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerEndValueIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerEndValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.notifyAmountIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$notifyAmount(), false);
            String realmGet$offerStatisfied = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$offerStatisfied();
            if (realmGet$offerStatisfied != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, realmGet$offerStatisfied, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerStatisfiedIndex, rowIndex, false);
            }
            String realmGet$companyCode = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) object).realmGet$companyCode();
            if (realmGet$companyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged Condition carrying the row's current values, or null when currentDepth
     * exceeds maxDepth or realmObject is null. For example, with maxDepth 0 a call at depth 0
     * copies the values and a call at depth 1 returns null.
     */
    public static Condition createDetachedCopy(Condition realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, for each source object, the unmanaged copy and the smallest depth it
        // was met at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Condition unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Condition();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first made at depth 2 is returned unchanged when met again at
                // depth 3, since 3 >= 2.
                return (Condition)cachedObject.object;
            }
            unmanagedObject = (Condition)cachedObject.object;
            // Met at a shallower depth, say 1 after 2, the same copy has its fields rewritten
            // below and its minDepth lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxyInterface) realmObject;
        // Each getter on realmSource validates its Realm, so this throws if that Realm has been
        // closed or belongs to another thread.
        unmanagedCopy.realmSet$offerId(realmSource.realmGet$offerId());
        unmanagedCopy.realmSet$slNo(realmSource.realmGet$slNo());
        unmanagedCopy.realmSet$offerOn(realmSource.realmGet$offerOn());
        unmanagedCopy.realmSet$offerBasedOn(realmSource.realmGet$offerBasedOn());
        unmanagedCopy.realmSet$offerCondition(realmSource.realmGet$offerCondition());
        unmanagedCopy.realmSet$offerStartValue(realmSource.realmGet$offerStartValue());
        unmanagedCopy.realmSet$offerEndValue(realmSource.realmGet$offerEndValue());
        unmanagedCopy.realmSet$notifyAmount(realmSource.realmGet$notifyAmount());
        unmanagedCopy.realmSet$offerStatisfied(realmSource.realmGet$offerStatisfied());
        unmanagedCopy.realmSet$companyCode(realmSource.realmGet$companyCode());

        return unmanagedObject;
    }

    /**
     * Builds a one-line dump of every field, or returns "Invalid object" when the proxy no longer
     * refers to a valid row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The check comes first because the getters below would throw on an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: Condition =
        // proxy[{offerId:7},{slNo:1},{offerOn:...},...,{companyCode:...}] with fields in
        // declaration order, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Condition = proxy[");
        stringBuilder.append("{offerId:");
        stringBuilder.append(realmGet$offerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slNo:");
        stringBuilder.append(realmGet$slNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerOn:");
        stringBuilder.append(realmGet$offerOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerBasedOn:");
        stringBuilder.append(realmGet$offerBasedOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerCondition:");
        stringBuilder.append(realmGet$offerCondition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerStartValue:");
        stringBuilder.append(realmGet$offerStartValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerEndValue:");
        stringBuilder.append(realmGet$offerEndValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyAmount:");
        stringBuilder.append(realmGet$notifyAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerStatisfied:");
        stringBuilder.append(realmGet$offerStatisfied());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyCode:");
        stringBuilder.append(realmGet$companyCode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so the static helpers can compare Realm paths and read row indices
     * of other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values equals compares, so
     * equal proxies always produce equal hash codes. It needs a bound proxy; proxyState must be
     * set or this throws NullPointerException.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half. Example:
        // rowIndex 5 adds 5, and rowIndex 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296,
        // whose low 32 bits are 0, so it adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in Realms with the
     * same path, regardless of the field values they hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged Condition never equals a proxy, even
        // one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy aCondition = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCondition.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one set path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCondition.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aCondition.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
