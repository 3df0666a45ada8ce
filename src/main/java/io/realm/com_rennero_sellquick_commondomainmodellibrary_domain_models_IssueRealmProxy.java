/*
 * Maps the eight fields of an `Issue` (offer id, serial number, issue date string, offer type,
 * offer value, extra condition, its value and company code) onto the columns of the Realm table
 * "Issue". The proxy's getters and setters read and write the row through `proxyState` and the
 * column indexes in `IssueColumnInfo`, which is resolved once per schema and shared by every proxy
 * of that schema. Static helpers move data in three ways: from JSON into the table, from plain
 * objects via `copy`/`insert`, and from managed rows back into plain `Issue` objects via
 * `createDetachedCopy`. Every proxy is built through `newProxyInstance`, which fills the
 * thread-local object context that `realm$injectObjectContext` then reads.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * A managed `Issue` whose accessors go to a database row instead of Java fields; `columnInfo` and
 * `proxyState` stay null until `realm$injectObjectContext` runs, so no accessor works before then.
 */
@SuppressWarnings("all")
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy extends Issue
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface {

    /**
     * Holds the column index of each persisted field for one open schema, so accessors can address
     * a column by number rather than look it up by name on every call.
     */
    static final class IssueColumnInfo extends ColumnInfo {
        /**
         * Each of these indexes is whatever `addColumnDetails` returns for the schema it is built
         * from; they are not fixed positions and may differ between schemas.
         */
        long offerIdIndex;
        long slNoIndex;
        long issueOnIndex;
        long offerTypeIndex;
        long offerValueIndex;
        long extraConditionIndex;
        long extraConditionValueIndex;
        long companyCodeIndex;
        /**
         * Highest column index in the table, used by `copy` to size the `OsObjectBuilder` so every
         * index below it has a slot.
         */
        long maxColumnIndexValue;

        IssueColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 8 matches the eight `addColumnDetails` calls below; a field added to the
            // model needs both a new call and a larger count.
            super(8);
            // Looked up by the internal table name "Issue", the same name `ClassNameHelper` and
            // the expected schema use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Issue");
            this.offerIdIndex = addColumnDetails("offerId", "offerId", objectSchemaInfo);
            this.slNoIndex = addColumnDetails("slNo", "slNo", objectSchemaInfo);
            this.issueOnIndex = addColumnDetails("issueOn", "issueOn", objectSchemaInfo);
            this.offerTypeIndex = addColumnDetails("offerType", "offerType", objectSchemaInfo);
            this.offerValueIndex = addColumnDetails("offerValue", "offerValue", objectSchemaInfo);
            this.extraConditionIndex = addColumnDetails("extraCondition", "extraCondition", objectSchemaInfo);
            this.extraConditionValueIndex = addColumnDetails("extraConditionValue", "extraConditionValue", objectSchemaInfo);
            this.companyCodeIndex = addColumnDetails("companyCode", "companyCode", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind `copy(boolean)`; the superclass handles the name map and
         * mutability, and `copy(src, this)` then fills in the indexes it does not know about.
         */
        IssueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IssueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IssueColumnInfo src = (IssueColumnInfo) rawSrc;
            final IssueColumnInfo dst = (IssueColumnInfo) rawDst;
            dst.offerIdIndex = src.offerIdIndex;
            dst.slNoIndex = src.slNoIndex;
            dst.issueOnIndex = src.issueOnIndex;
            dst.offerTypeIndex = src.offerTypeIndex;
            dst.offerValueIndex = src.offerValueIndex;
            dst.extraConditionIndex = src.extraConditionIndex;
            dst.extraConditionValueIndex = src.extraConditionValueIndex;
            dst.companyCodeIndex = src.companyCodeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by `getExpectedObjectSchemaInfo`, so every
     * caller sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private IssueColumnInfo columnInfo;
    private ProxyState<Issue> proxyState;

    /**
     * The body assumes `proxyState` is already set by `realm$injectObjectContext` before it runs;
     * building this class any other way than `newProxyInstance` leaves it null and this line
     * throws `NullPointerException`.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes the injection run only once, so a later call cannot replace the
        // row or realm the proxy is bound to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that `newProxyInstance` filled just before the
        // constructor ran; the realm, row, column info and default-value flag all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IssueColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Issue>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$offerId() {
        // `checkIfValid` runs before the row read, so a closed realm or wrong thread fails here
        // instead of inside native code.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.offerIdIndex);
    }

    @Override
    public void realmSet$offerId(long value) {
        // While the constructor chain is still running, field initializers of `Issue` may call
        // setters; those writes go to the row only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            // `newProxyInstance` passes false, so wrapping an existing row never lets initializer
            // defaults overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing `true` marks the write as a default value, which separates it from a
            // normal user write on the same row.
            row.getTable().setLong(columnInfo.offerIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.offerIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$slNo() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast to int is lossless here because the only setter takes
        // an int, so any value written through it fits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.slNoIndex);
    }

    @Override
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$issueOn() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required (see `createExpectedObjectSchemaInfo`), so rows written through
        // the setter never hold null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.issueOnIndex);
    }

    @Override
    public void realmSet$issueOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check sits inside the construction branch too, so a null default value also
            // fails rather than reaching a required column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'issueOn' to null.");
            }
            row.getTable().setString(columnInfo.issueOnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked first, so on a closed realm the caller sees the realm error even
        // when the value is null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'issueOn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.issueOnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$offerType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerTypeIndex);
    }

    @Override
    public void realmSet$offerType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerType' to null.");
            }
            row.getTable().setString(columnInfo.offerTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'offerType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.offerTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$offerValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Doubles are stored and returned unchanged; there is no rounding between the setter and
        // this getter.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.offerValueIndex);
    }

    @Override
    public void realmSet$offerValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.offerValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.offerValueIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$extraCondition() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int narrowing as `slNo`; values only enter through the int setter, so they
        // round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.extraConditionIndex);
    }

    @Override
    public void realmSet$extraCondition(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.extraConditionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.extraConditionIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$extraConditionValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.extraConditionValueIndex);
    }

    @Override
    public void realmSet$extraConditionValue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.extraConditionValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.extraConditionValueIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$companyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyCodeIndex);
    }

    @Override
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eight persisted and zero computed property slots, one persisted slot for each
        // `addPersistedProperty` call below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Issue", 8, 0);
        // Every property is marked required and none is primary key or indexed, which is why the
        // string setters reject null and no lookup by key exists in the copy paths.
        builder.addPersistedProperty("offerId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("slNo", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("issueOn", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("offerType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("offerValue", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("extraCondition", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("extraConditionValue", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("companyCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new `IssueColumnInfo` per call; its indexes come from the given schema, not from the
     * expected schema above.
     */
    public static IssueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IssueColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Issue";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Issue";
    }

    /**
     * Creates a new managed row first and then applies only the keys present in `json`; a missing
     * key leaves that column at whatever `createObjectInternal` set.
     */
    @SuppressWarnings("cast")
    public static Issue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The `true` argument asks for default values to be accepted, so setters on the new object
        // write through during its construction.
        Issue obj = realm.createObjectInternal(Issue.class, true, excludeFields);

        final com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) obj;
        if (json.has("offerId")) {
            // JSON null for a numeric field throws at once, before the row gets this value;
            // earlier keys already written stay written.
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
                // `JSONObject.getInt` coerces numeric strings and doubles too, so "7" or 7.9 both
                // arrive here as 7.
                objProxy.realmSet$slNo((int) json.getInt("slNo"));
            }
        }
        if (json.has("issueOn")) {
            if (json.isNull("issueOn")) {
                // A JSON null for a string field is forwarded as Java null; this proxy's setter
                // rejects that with `IllegalArgumentException` because the column is required.
                objProxy.realmSet$issueOn(null);
            } else {
                objProxy.realmSet$issueOn((String) json.getString("issueOn"));
            }
        }
        if (json.has("offerType")) {
            if (json.isNull("offerType")) {
                objProxy.realmSet$offerType(null);
            } else {
                objProxy.realmSet$offerType((String) json.getString("offerType"));
            }
        }
        if (json.has("offerValue")) {
            if (json.isNull("offerValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offerValue' to null.");
            } else {
                objProxy.realmSet$offerValue((double) json.getDouble("offerValue"));
            }
        }
        if (json.has("extraCondition")) {
            if (json.isNull("extraCondition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraCondition' to null.");
            } else {
                objProxy.realmSet$extraCondition((int) json.getInt("extraCondition"));
            }
        }
        if (json.has("extraConditionValue")) {
            if (json.isNull("extraConditionValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraConditionValue' to null.");
            } else {
                objProxy.realmSet$extraConditionValue((double) json.getDouble("extraConditionValue"));
            }
        }
        if (json.has("companyCode")) {
            if (json.isNull("companyCode")) {
                objProxy.realmSet$companyCode(null);
            } else {
                objProxy.realmSet$companyCode((String) json.getString("companyCode"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Issue createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields are collected on a plain `Issue` first and copied into the realm only after the
        // whole JSON object has been read, so a failure mid-stream leaves no partial row.
        final Issue obj = new Issue();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("offerId")) {
                // `skipValue` consumes the null token before throwing, leaving the reader
                // positioned after the value.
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
                    objProxy.realmSet$slNo((int) reader.nextInt());
                }
            } else if (name.equals("issueOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$issueOn(null);
                } else {
                    objProxy.realmSet$issueOn((String) reader.nextString());
                }
            } else if (name.equals("offerType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerType(null);
                } else {
                    objProxy.realmSet$offerType((String) reader.nextString());
                }
            } else if (name.equals("offerValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offerValue' to null.");
                } else {
                    objProxy.realmSet$offerValue((double) reader.nextDouble());
                }
            } else if (name.equals("extraCondition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extraCondition' to null.");
                } else {
                    objProxy.realmSet$extraCondition((int) reader.nextInt());
                }
            } else if (name.equals("extraConditionValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extraConditionValue' to null.");
                } else {
                    objProxy.realmSet$extraConditionValue((double) reader.nextDouble());
                }
            } else if (name.equals("companyCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$companyCode(null);
                } else {
                    objProxy.realmSet$companyCode((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // `copyToRealm` is where the managed row is created; until this line nothing has been
        // written to the database.
        return realm.copyToRealm(obj);
    }

    /**
     * Picks among three outcomes: an object already managed by a realm at the same path is
     * returned as-is, an object already copied in this pass comes from `cache`, and anything else
     * goes to `copy`.
     */
    public static Issue copyOrUpdate(Realm realm, IssueColumnInfo columnInfo, Issue object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects bound to a realm on another thread are rejected before the path
                // comparison, even when both realms point at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this database, so copying it would
                // duplicate the row; returning it keeps one row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so an `Issue` reached twice in
        // one copy call yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Issue) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds the row in one step with `OsObjectBuilder` rather than through setters, then wraps it
     * in a proxy; the cache check is repeated so `copy` is correct when called directly.
     */
    public static Issue copy(Realm realm, IssueColumnInfo columnInfo, Issue newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Issue) cachedRealmObject;
        }

        Table table = realm.getTable(Issue.class);
        // The builder is sized by `maxColumnIndexValue` so that any column index of this schema
        // can be given a value.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);


        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) newObject;
        builder.addInteger(columnInfo.offerIdIndex, realmObjectSource.realmGet$offerId());
        builder.addInteger(columnInfo.slNoIndex, realmObjectSource.realmGet$slNo());
        // Each getter is called on the source object, so for a managed source this reads its row
        // and for a plain object its fields.
        builder.addString(columnInfo.issueOnIndex, realmObjectSource.realmGet$issueOn());
        builder.addString(columnInfo.offerTypeIndex, realmObjectSource.realmGet$offerType());
        builder.addDouble(columnInfo.offerValueIndex, realmObjectSource.realmGet$offerValue());
        builder.addInteger(columnInfo.extraConditionIndex, realmObjectSource.realmGet$extraCondition());
        builder.addDouble(columnInfo.extraConditionValueIndex, realmObjectSource.realmGet$extraConditionValue());
        builder.addString(columnInfo.companyCodeIndex, realmObjectSource.realmGet$companyCode());

        // `createNewObject` writes all collected values and returns the new row; nothing exists in
        // the table before this call.
        UncheckedRow row = builder.createNewObject();
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation so later references to `newObject` in the same pass reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row without building a proxy and returns the row index; an
     * object already managed by a realm at the same path just returns its current index.
     */
    public static long insert(Realm realm, Issue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Issue.class);
        long tableNativePtr = table.getNativePtr();
        IssueColumnInfo columnInfo = (IssueColumnInfo) realm.getSchema().getColumnInfo(Issue.class);
        // The row is created and cached before any column is written, so the cache already maps
        // the object to its index while the values are set.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) object;
        // The final `false` marks each write as not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, objectSource.realmGet$offerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, objectSource.realmGet$slNo(), false);
        String realmGet$issueOn = objectSource.realmGet$issueOn();
        // A null string is not written at all, leaving the column at whatever the new row already
        // holds.
        if (realmGet$issueOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueOnIndex, rowIndex, realmGet$issueOn, false);
        }
        String realmGet$offerType = objectSource.realmGet$offerType();
        if (realmGet$offerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, realmGet$offerType, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerValueIndex, rowIndex, objectSource.realmGet$offerValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extraConditionIndex, rowIndex, objectSource.realmGet$extraCondition(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extraConditionValueIndex, rowIndex, objectSource.realmGet$extraConditionValue(), false);
        String realmGet$companyCode = objectSource.realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of `insert`: table, pointer and column info are fetched once, then each object is
     * handled as in the single version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Issue.class);
        long tableNativePtr = table.getNativePtr();
        IssueColumnInfo columnInfo = (IssueColumnInfo) realm.getSchema().getColumnInfo(Issue.class);
        Issue object = null;
        while (objects.hasNext()) {
            object = (Issue) objects.next();
            // Objects already in `cache` are skipped, so a list with the same instance twice gives
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same database is recorded with its existing
                        // row index and no new row is made.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, objectSource.realmGet$offerId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, objectSource.realmGet$slNo(), false);
                String realmGet$issueOn = objectSource.realmGet$issueOn();
                if (realmGet$issueOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueOnIndex, rowIndex, realmGet$issueOn, false);
                }
                String realmGet$offerType = objectSource.realmGet$offerType();
                if (realmGet$offerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, realmGet$offerType, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerValueIndex, rowIndex, objectSource.realmGet$offerValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.extraConditionIndex, rowIndex, objectSource.realmGet$extraCondition(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extraConditionValueIndex, rowIndex, objectSource.realmGet$extraConditionValue(), false);
                String realmGet$companyCode = objectSource.realmGet$companyCode();
                if (realmGet$companyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
                }
            }
        }
    }

    /**
     * Unlike `insert`, a null string here is written as an explicit null in the new row instead of
     * being left unwritten.
     */
    public static long insertOrUpdate(Realm realm, Issue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Issue.class);
        long tableNativePtr = table.getNativePtr();
        IssueColumnInfo columnInfo = (IssueColumnInfo) realm.getSchema().getColumnInfo(Issue.class);
        // A new row is created for each object that is not already managed by a realm at the same
        // path; this method does no lookup of an existing row by any field.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, objectSource.realmGet$offerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, objectSource.realmGet$slNo(), false);
        String realmGet$issueOn = objectSource.realmGet$issueOn();
        if (realmGet$issueOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueOnIndex, rowIndex, realmGet$issueOn, false);
        } else {
            // `nativeSetNull` stores null into the column, which is why this branch differs from
            // `insert`, where nothing is written.
            Table.nativeSetNull(tableNativePtr, columnInfo.issueOnIndex, rowIndex, false);
        }
        String realmGet$offerType = objectSource.realmGet$offerType();
        if (realmGet$offerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, realmGet$offerType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.offerValueIndex, rowIndex, objectSource.realmGet$offerValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extraConditionIndex, rowIndex, objectSource.realmGet$extraCondition(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extraConditionValueIndex, rowIndex, objectSource.realmGet$extraConditionValue(), false);
        String realmGet$companyCode = objectSource.realmGet$companyCode();
        if (realmGet$companyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of `insertOrUpdate`; duplicates and same-database managed objects are handled as
     * in the bulk `insert`.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Issue.class);
        long tableNativePtr = table.getNativePtr();
        IssueColumnInfo columnInfo = (IssueColumnInfo) realm.getSchema().getColumnInfo(Issue.class);
        Issue object = null;
        while (objects.hasNext()) {
            object = (Issue) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface objectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.offerIdIndex, rowIndex, objectSource.realmGet$offerId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.slNoIndex, rowIndex, objectSource.realmGet$slNo(), false);
                String realmGet$issueOn = objectSource.realmGet$issueOn();
                if (realmGet$issueOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueOnIndex, rowIndex, realmGet$issueOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.issueOnIndex, rowIndex, false);
                }
                String realmGet$offerType = objectSource.realmGet$offerType();
                if (realmGet$offerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, realmGet$offerType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerValueIndex, rowIndex, objectSource.realmGet$offerValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.extraConditionIndex, rowIndex, objectSource.realmGet$extraCondition(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.extraConditionValueIndex, rowIndex, objectSource.realmGet$extraConditionValue(), false);
                String realmGet$companyCode = objectSource.realmGet$companyCode();
                if (realmGet$companyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, realmGet$companyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyCodeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed `Issue` into a new plain `Issue`; returns null for a null source or when
     * `currentDepth` is past `maxDepth`, e.g. depth 3 with max 2.
     */
    public static Issue createDetachedCopy(Issue realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Issue unmanagedObject;
        // First visit: a fresh object is created and cached with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new Issue();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and seen again at depth 2, the cached copy is
                // returned unchanged; seen at depth 0, it is refilled and its depth lowered to 0.
                return (Issue) cachedObject.object;
            }
            unmanagedObject = (Issue) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxyInterface) realmObject;
        // All eight fields are scalars or strings, so the depth and cache affect only which object
        // is returned, not how deep the copy goes.
        unmanagedCopy.realmSet$offerId(realmSource.realmGet$offerId());
        unmanagedCopy.realmSet$slNo(realmSource.realmGet$slNo());
        unmanagedCopy.realmSet$issueOn(realmSource.realmGet$issueOn());
        unmanagedCopy.realmSet$offerType(realmSource.realmGet$offerType());
        unmanagedCopy.realmSet$offerValue(realmSource.realmGet$offerValue());
        unmanagedCopy.realmSet$extraCondition(realmSource.realmGet$extraCondition());
        unmanagedCopy.realmSet$extraConditionValue(realmSource.realmGet$extraConditionValue());
        unmanagedCopy.realmSet$companyCode(realmSource.realmGet$companyCode());

        return unmanagedObject;
    }

    /**
     * The only place a proxy is constructed; it parks realm, row and column info in the
     * thread-local context so that injection can find them during construction.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The `false` argument is the accept-default-value flag, which makes setter calls during
        // construction do nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Issue.class), false, Collections.<String> emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this row by mistake.
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid proxy cannot read its row, so a fixed string is returned instead of calling
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like `Issue =
        // proxy[{offerId:1},{slNo:2},{issueOn:...},...,{companyCode:...}]`, with each field in its
        // own braces.
        StringBuilder stringBuilder = new StringBuilder("Issue = proxy[");
        stringBuilder.append("{offerId:");
        stringBuilder.append(realmGet$offerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slNo:");
        stringBuilder.append(realmGet$slNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueOn:");
        stringBuilder.append(realmGet$issueOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerType:");
        stringBuilder.append(realmGet$offerType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerValue:");
        stringBuilder.append(realmGet$offerValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraCondition:");
        stringBuilder.append(realmGet$extraCondition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraConditionValue:");
        stringBuilder.append(realmGet$extraConditionValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyCode:");
        stringBuilder.append(realmGet$companyCode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses the realm path, table name and row index, not the field values, so two proxies
     * on the same row hash alike even after a field changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; with null path and table name and row index 5
        // the result is 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // `getClass` comparison means a plain `Issue` never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy otherIssue = (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherIssue.proxyState.getRealm$realm().getPath();
        // Two proxies are equal only if they share realm path, table name and row index, which
        // matches the three inputs of `hashCode`.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherIssue.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != otherIssue.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
