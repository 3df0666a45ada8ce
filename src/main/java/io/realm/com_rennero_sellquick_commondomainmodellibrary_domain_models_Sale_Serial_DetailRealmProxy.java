/*
 * Backs Sale_Serial_Detail objects with rows of a Realm table of the same name. The proxy subclass
 * sends each field getter and setter to a column of the row it is bound to, while the static
 * methods create, copy, insert and detach such objects. Column positions are resolved once per
 * schema in the nested ColumnInfo and shared by the accessors and the copy and insert paths. A
 * proxy works only after realm$injectObjectContext has taken its Realm, row and column info from
 * the thread-local object context, which newProxyInstance fills just before construction and
 * clears just after. The three integer columns are required and the six string columns accept
 * null, and every import path keeps that split.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so an instance can stand in wherever a Sale_Serial_Detail is expected, but its
 * field reads and writes go to the bound database row instead of to the inherited fields.
 */
@SuppressWarnings({"unchecked", "cast", "rawtypes"})
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy extends Sale_Serial_Detail
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface {

    // Holds the column index of each of the nine persisted fields for one schema, so the accessors
    // never resolve a column by name at run time; a copy is built, rather than shared, when a
    // variant with a different mutable flag is requested.
    static final class Sale_Serial_DetailColumnInfo extends ColumnInfo {
        long rowNoIndex;
        long aIdIndex;
        long locationIdIndex;
        long serialNumberIndex;
        long serialNo1Index;
        long serialNo2Index;
        long serialNo3Index;
        long serialNo4Index;
        long serialNo5Index;
        /**
         * Highest column index in the table schema, read after all columns are registered; copy
         * passes it to OsObjectBuilder together with the individual indexes.
         */
        long maxColumnIndexValue;

        Sale_Serial_DetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 is the number of columns registered by the addColumnDetails calls below, and
            // the same count is declared in createExpectedObjectSchemaInfo.
            super(9);
            // The class name must equal the one used in createExpectedObjectSchemaInfo and
            // getSimpleClassName, or the indexes would be looked up for a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Sale_Serial_Detail");
            // Each call maps a Java field name to the column of the same name and returns that
            // column's index in the schema being opened, which may differ from one Realm file to
            // another.
            this.rowNoIndex = addColumnDetails("rowNo", "rowNo", objectSchemaInfo);
            this.aIdIndex = addColumnDetails("aId", "aId", objectSchemaInfo);
            this.locationIdIndex = addColumnDetails("locationId", "locationId", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            this.serialNo1Index = addColumnDetails("serialNo1", "serialNo1", objectSchemaInfo);
            this.serialNo2Index = addColumnDetails("serialNo2", "serialNo2", objectSchemaInfo);
            this.serialNo3Index = addColumnDetails("serialNo3", "serialNo3", objectSchemaInfo);
            this.serialNo4Index = addColumnDetails("serialNo4", "serialNo4", objectSchemaInfo);
            this.serialNo5Index = addColumnDetails("serialNo5", "serialNo5", objectSchemaInfo);
            // Read only after every column has been added, so it covers all nine of them.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds an independent copy of src: the base constructor copies its own state, then
         * copy(src, this) fills the nine indexes and the maximum.
         */
        Sale_Serial_DetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new Sale_Serial_DetailColumnInfo(this, mutable);
        }

        /**
         * Every index field declared in this class must be listed here; a field left out would
         * keep its default of 0 in the copy, and its accessors would then read and write column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Sale_Serial_DetailColumnInfo src = (Sale_Serial_DetailColumnInfo) rawSrc;
            final Sale_Serial_DetailColumnInfo dst = (Sale_Serial_DetailColumnInfo) rawDst;
            dst.rowNoIndex = src.rowNoIndex;
            dst.aIdIndex = src.aIdIndex;
            dst.locationIdIndex = src.locationIdIndex;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.serialNo1Index = src.serialNo1Index;
            dst.serialNo2Index = src.serialNo2Index;
            dst.serialNo3Index = src.serialNo3Index;
            dst.serialNo4Index = src.serialNo4Index;
            dst.serialNo5Index = src.serialNo5Index;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    // Built once when the class loads and handed back unchanged by getExpectedObjectSchemaInfo on
    // every call.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Both fields stay null until realm$injectObjectContext runs, and every accessor, toString,
    // hashCode and equals dereferences them without a null check.
    private Sale_Serial_DetailColumnInfo columnInfo;
    private ProxyState<Sale_Serial_Detail> proxyState;

    // proxyState is not assigned in this constructor, so it must already be set when the body
    // runs; realm$injectObjectContext is the method shown that assigns it. Marking construction
    // finished switches every setter from the default-value branch to direct row writes.
    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once per proxy: a second call keeps the Realm, row and column
        // info already stored.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and holds whatever newProxyInstance, or another caller, staged
        // just before this proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (Sale_Serial_DetailColumnInfo) context.getColumnInfo();
        // Each proxy owns its ProxyState, while the Realm and the row inside it are taken over
        // from the staged context.
        this.proxyState = new ProxyState<Sale_Serial_Detail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while construction is still under way reach
        // the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$rowNo() {
        // Checks the owning Realm instance before the row is read, so a read on a Realm the check
        // rejects fails here instead of inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowNoIndex);
    }

    public void realmSet$rowNo(int value) {
        // While under construction, writes come from the model's own initialisation; they reach
        // the row only when the context accepts default values, and the final true argument marks
        // them as defaults rather than user writes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row index, since it is
            // tagged as a default.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rowNoIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is checked first and the value then goes straight to the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rowNoIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$aId() {
        proxyState.getRealm$realm().checkIfValid();
        // No narrowing here: aId is read and returned as the full 64-bit value.
        return (long) proxyState.getRow$realm().getLong(columnInfo.aIdIndex);
    }

    // Same two-branch pattern as realmSet$rowNo, storing the whole long without narrowing.
    public void realmSet$aId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.aIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.aIdIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$locationId() {
        proxyState.getRealm$realm().checkIfValid();
        // Like aId, locationId is read as a full long with no truncation.
        return (long) proxyState.getRow$realm().getLong(columnInfo.locationIdIndex);
    }

    // Same construction-time rule as the other integer setters: ignored unless defaults are
    // accepted, then written as a default.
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

    @SuppressWarnings("cast")
    public String realmGet$serialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because the serialNumber column is declared nullable in the expected
        // schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNumberIndex);
    }

    // Same construction and direct-write branches as the integer setters, with the extra rule that
    // null becomes a database null; serialNo1 to serialNo5 below follow the identical pattern.
    public void realmSet$serialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null arriving during construction is still written, as a null default, rather than
            // being skipped.
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is routed to setNull so that setString is only ever given non-null values.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNumberIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNo1() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds a null, as every string getter in this class can.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNo1Index);
    }

    // Identical to realmSet$serialNumber, but writing the serialNo1 column.
    public void realmSet$serialNo1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNo1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNo1Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNo1Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNo1Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNo2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNo2Index);
    }

    // Identical to realmSet$serialNumber, but writing the serialNo2 column.
    public void realmSet$serialNo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNo2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNo2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNo2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNo2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNo3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNo3Index);
    }

    // Identical to realmSet$serialNumber, but writing the serialNo3 column.
    public void realmSet$serialNo3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNo3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNo3Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNo3Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNo3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNo4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNo4Index);
    }

    // Identical to realmSet$serialNumber, but writing the serialNo4 column.
    public void realmSet$serialNo4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNo4Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNo4Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNo4Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNo4Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNo5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNo5Index);
    }

    // Identical to realmSet$serialNumber, but writing the serialNo5 column.
    public void realmSet$serialNo5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNo5Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNo5Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNo5Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serialNo5Index, value);
        }
    }

    // Describes the table this class expects: nine persisted properties and no computed ones. For
    // each property the flags are primary key, indexed and required, in that order; no column is a
    // primary key or indexed, the three integers are required and the six strings are optional,
    // which is why only the string setters and importers accept null.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sale_Serial_Detail", 9, 0);
        builder.addPersistedProperty("rowNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("aId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("locationId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNo1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNo2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNo3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNo4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNo5", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // Returns the one instance built at class load.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Resolves column indexes against the given schema, so the result reflects that schema's
    // actual column layout rather than expectedObjectSchemaInfo.
    public static Sale_Serial_DetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Sale_Serial_DetailColumnInfo(schemaInfo);
    }

    // Creates a managed row first and then fills it from the JSON keys that are present; a key
    // that is absent leaves that column as it was created. For rowNo, aId and locationId a JSON
    // null throws IllegalArgumentException, while for the string fields it stores null. Example:
    // {"rowNo":3,"serialNo1":null} sets rowNo to 3 and serialNo1 to null and touches no other
    // column.
    public static Sale_Serial_Detail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Sale_Serial_Detail obj = realm.createObjectInternal(Sale_Serial_Detail.class, true, excludeFields);
        // The object returned is a proxy, so it implements the accessor interface and each
        // realmSet$ call below writes into the new row.
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) obj;
        // has tests that the key exists and isNull tests for an explicit JSON null; both are
        // needed to tell a missing key from a null one.
        if (json.has("rowNo")) {
            if (json.isNull("rowNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
            } else {
                // A value that org.json cannot read as a number makes getInt throw JSONException,
                // which this method passes on to its caller.
                objProxy.realmSet$rowNo((int) json.getInt("rowNo"));
            }
        }
        if (json.has("aId")) {
            if (json.isNull("aId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aId' to null.");
            } else {
                // getLong keeps the full 64-bit range, unlike the int read used for rowNo.
                objProxy.realmSet$aId((long) json.getLong("aId"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
            } else {
                objProxy.realmSet$locationId((long) json.getLong("locationId"));
            }
        }
        // String fields are nullable, so a JSON null clears the column instead of throwing.
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                objProxy.realmSet$serialNumber(null);
            } else {
                objProxy.realmSet$serialNumber((java.lang.String) json.getString("serialNumber"));
            }
        }
        if (json.has("serialNo1")) {
            if (json.isNull("serialNo1")) {
                objProxy.realmSet$serialNo1(null);
            } else {
                objProxy.realmSet$serialNo1((java.lang.String) json.getString("serialNo1"));
            }
        }
        if (json.has("serialNo2")) {
            if (json.isNull("serialNo2")) {
                objProxy.realmSet$serialNo2(null);
            } else {
                objProxy.realmSet$serialNo2((java.lang.String) json.getString("serialNo2"));
            }
        }
        if (json.has("serialNo3")) {
            if (json.isNull("serialNo3")) {
                objProxy.realmSet$serialNo3(null);
            } else {
                objProxy.realmSet$serialNo3((java.lang.String) json.getString("serialNo3"));
            }
        }
        if (json.has("serialNo4")) {
            if (json.isNull("serialNo4")) {
                objProxy.realmSet$serialNo4(null);
            } else {
                objProxy.realmSet$serialNo4((java.lang.String) json.getString("serialNo4"));
            }
        }
        if (json.has("serialNo5")) {
            if (json.isNull("serialNo5")) {
                objProxy.realmSet$serialNo5(null);
            } else {
                objProxy.realmSet$serialNo5((java.lang.String) json.getString("serialNo5"));
            }
        }
        return obj;
    }

    // Reads one JSON object into a plain Sale_Serial_Detail and copies it into the Realm only at
    // the end, so an exception while reading leaves no row behind. Keys may come in any order,
    // unknown keys are skipped, and a key that appears twice keeps its last value.
    @SuppressWarnings("cast")
    public static Sale_Serial_Detail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model is filled first and becomes managed only through copyToRealm at the end.
        final Sale_Serial_Detail obj = new Sale_Serial_Detail();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rowNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, leaving the
                    // reader positioned after that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
                } else {
                    // Android's JsonReader.nextInt throws NumberFormatException when the token
                    // does not fit an int, for example 3000000000.
                    objProxy.realmSet$rowNo((int) reader.nextInt());
                }
            } else if (name.equals("aId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'aId' to null.");
                } else {
                    // nextLong accepts the full 64-bit range, so the value is stored without
                    // narrowing.
                    objProxy.realmSet$aId((long) reader.nextLong());
                }
            } else if (name.equals("locationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
                } else {
                    objProxy.realmSet$locationId((long) reader.nextLong());
                }
            } else if (name.equals("serialNumber")) {
                // For the nullable string fields the null token is skipped and null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNumber(null);
                } else {
                    objProxy.realmSet$serialNumber((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serialNo1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNo1(null);
                } else {
                    objProxy.realmSet$serialNo1((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serialNo2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNo2(null);
                } else {
                    objProxy.realmSet$serialNo2((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serialNo3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNo3(null);
                } else {
                    objProxy.realmSet$serialNo3((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serialNo4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNo4(null);
                } else {
                    objProxy.realmSet$serialNo4((java.lang.String) reader.nextString());
                }
            } else if (name.equals("serialNo5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNo5(null);
                } else {
                    objProxy.realmSet$serialNo5((java.lang.String) reader.nextString());
                }
            } else {
                // An unrecognised key has its whole value skipped, nested objects or arrays
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject once every name has been read.
        reader.endObject();
        // copyToRealm turns the filled model into a managed row and returns the managed object,
        // not the plain one built above.
        return realm.copyToRealm(obj);
    }

    // Wraps an existing row in a proxy by staging the Realm, row and column info in the
    // thread-local context, constructing the proxy, and clearing the context straight afterwards.
    // The false flag turns the model's construction-time setter calls into no-ops, so the row
    // keeps its stored values.
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Sale_Serial_Detail.class), false, Collections.<String>emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy();
        // Cleared at once so the staged row is not picked up by a later construction on this
        // thread.
        objectContext.clear();
        return obj;
    }

    // Returns a managed object for the given one. A proxy already managed by a Realm at the same
    // path comes back as it is, one managed on a different thread throws, and anything else is
    // looked up in the cache and, if not copied yet during this operation, passed to copy.
    // Example: copying the same unmanaged object twice with one cache map yields the same managed
    // proxy both times.
    public static Sale_Serial_Detail copyOrUpdate(Realm realm, Sale_Serial_DetailColumnInfo columnInfo, Sale_Serial_Detail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object of the same file
                // owned by another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object managed in another Realm file falls through to be copied as a new row
                // in this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (Sale_Serial_Detail) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Gathers all nine field values from the source into an OsObjectBuilder, creates the row in
    // one step, and wraps it with newProxyInstance. The table has no primary key, so a call that
    // misses the cache always adds a new row. The source is recorded in the cache before
    // returning, so a repeated reference within the same operation maps to this one copy.
    public static Sale_Serial_Detail copy(Realm realm, Sale_Serial_DetailColumnInfo columnInfo, Sale_Serial_Detail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Sale_Serial_Detail) cachedRealmObject;
        } else {
            final com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface source = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) newObject;
            Table table = realm.getTable(Sale_Serial_Detail.class);
            // The indexes used below come from the columnInfo argument, so it must describe this
            // Realm's schema.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.rowNoIndex, source.realmGet$rowNo());
            builder.addInteger(columnInfo.aIdIndex, source.realmGet$aId());
            builder.addInteger(columnInfo.locationIdIndex, source.realmGet$locationId());
            // Null strings go to the builder unchanged, which the nullable string columns allow.
            builder.addString(columnInfo.serialNumberIndex, source.realmGet$serialNumber());
            builder.addString(columnInfo.serialNo1Index, source.realmGet$serialNo1());
            builder.addString(columnInfo.serialNo2Index, source.realmGet$serialNo2());
            builder.addString(columnInfo.serialNo3Index, source.realmGet$serialNo3());
            builder.addString(columnInfo.serialNo4Index, source.realmGet$serialNo4());
            builder.addString(columnInfo.serialNo5Index, source.realmGet$serialNo5());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Keyed by the source object, so a caller that shares one map across many calls gets
            // one copy per source.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    // Writes one object as a new row through direct native table calls and returns its row index.
    // An object already managed by a Realm at the same path is not written again; its existing row
    // index is returned. The cache entry is made before any field is set. Null strings are left
    // unwritten, so those columns keep whatever value the new row started with.
    public static long insert(Realm realm, Sale_Serial_Detail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Sale_Serial_Detail.class);
        // The native pointer is read once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column info is taken from this Realm's own schema rather than passed in by the caller.
        Sale_Serial_DetailColumnInfo columnInfo = (Sale_Serial_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Serial_Detail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false marks these as ordinary values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.aIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$aId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$locationId(), false);
        String realmGet$serialNumber = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        }
        String realmGet$serialNo1 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo1();
        if (realmGet$serialNo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo1Index, rowIndex, realmGet$serialNo1, false);
        }
        String realmGet$serialNo2 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo2();
        if (realmGet$serialNo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo2Index, rowIndex, realmGet$serialNo2, false);
        }
        String realmGet$serialNo3 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo3();
        if (realmGet$serialNo3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo3Index, rowIndex, realmGet$serialNo3, false);
        }
        String realmGet$serialNo4 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo4();
        if (realmGet$serialNo4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo4Index, rowIndex, realmGet$serialNo4, false);
        }
        String realmGet$serialNo5 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo5();
        if (realmGet$serialNo5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo5Index, rowIndex, realmGet$serialNo5, false);
        }
        return rowIndex;
    }

    // Bulk form of insert: the table, pointer and column info are resolved once for the whole
    // iterator. Objects already in the cache are skipped, so an object yielded twice produces one
    // row, and a managed object from the same path is recorded with its existing row index and not
    // rewritten.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Sale_Serial_Detail.class);
        long tableNativePtr = table.getNativePtr();
        Sale_Serial_DetailColumnInfo columnInfo = (Sale_Serial_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Serial_Detail.class);
        Sale_Serial_Detail object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (Sale_Serial_Detail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Caching the existing index lets later entries referring to this object
                        // find it without creating a row.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each object that reaches this point gets its own new row, cached before its
                // fields are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.aIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$aId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$locationId(), false);
                String realmGet$serialNumber = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
                }
                String realmGet$serialNo1 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo1();
                if (realmGet$serialNo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo1Index, rowIndex, realmGet$serialNo1, false);
                }
                String realmGet$serialNo2 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo2();
                if (realmGet$serialNo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo2Index, rowIndex, realmGet$serialNo2, false);
                }
                String realmGet$serialNo3 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo3();
                if (realmGet$serialNo3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo3Index, rowIndex, realmGet$serialNo3, false);
                }
                String realmGet$serialNo4 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo4();
                if (realmGet$serialNo4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo4Index, rowIndex, realmGet$serialNo4, false);
                }
                String realmGet$serialNo5 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo5();
                if (realmGet$serialNo5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo5Index, rowIndex, realmGet$serialNo5, false);
                }
            }
        }
    }

    // Same flow as the single insert, except that a null string is written as an explicit null
    // instead of being left out. With no primary key in the schema, any object not already managed
    // at this path is written to a new row rather than matched to an existing one.
    public static long insertOrUpdate(Realm realm, Sale_Serial_Detail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Sale_Serial_Detail.class);
        long tableNativePtr = table.getNativePtr();
        Sale_Serial_DetailColumnInfo columnInfo = (Sale_Serial_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Serial_Detail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.aIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$aId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$locationId(), false);
        String realmGet$serialNumber = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        } else {
            // Explicit null, where insert skips the write altogether.
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        String realmGet$serialNo1 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo1();
        if (realmGet$serialNo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo1Index, rowIndex, realmGet$serialNo1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNo1Index, rowIndex, false);
        }
        String realmGet$serialNo2 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo2();
        if (realmGet$serialNo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo2Index, rowIndex, realmGet$serialNo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNo2Index, rowIndex, false);
        }
        String realmGet$serialNo3 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo3();
        if (realmGet$serialNo3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo3Index, rowIndex, realmGet$serialNo3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNo3Index, rowIndex, false);
        }
        String realmGet$serialNo4 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo4();
        if (realmGet$serialNo4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo4Index, rowIndex, realmGet$serialNo4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNo4Index, rowIndex, false);
        }
        String realmGet$serialNo5 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo5();
        if (realmGet$serialNo5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNo5Index, rowIndex, realmGet$serialNo5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNo5Index, rowIndex, false);
        }
        return rowIndex;
    }

    // Bulk form of insertOrUpdate, with the same cache and same-path rules as the bulk insert and
    // explicit nulls for empty string fields.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Sale_Serial_Detail.class);
        long tableNativePtr = table.getNativePtr();
        Sale_Serial_DetailColumnInfo columnInfo = (Sale_Serial_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Serial_Detail.class);
        Sale_Serial_Detail object = null;
        while (objects.hasNext()) {
            object = (Sale_Serial_Detail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // As in the bulk insert, the row index is cached before the field writes so a
                // repeat of this object later in the iterator is skipped.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.aIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$aId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationIdIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$locationId(), false);
                String realmGet$serialNumber = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
                }
                String realmGet$serialNo1 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo1();
                if (realmGet$serialNo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo1Index, rowIndex, realmGet$serialNo1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNo1Index, rowIndex, false);
                }
                String realmGet$serialNo2 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo2();
                if (realmGet$serialNo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo2Index, rowIndex, realmGet$serialNo2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNo2Index, rowIndex, false);
                }
                String realmGet$serialNo3 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo3();
                if (realmGet$serialNo3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo3Index, rowIndex, realmGet$serialNo3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNo3Index, rowIndex, false);
                }
                String realmGet$serialNo4 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo4();
                if (realmGet$serialNo4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo4Index, rowIndex, realmGet$serialNo4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNo4Index, rowIndex, false);
                }
                String realmGet$serialNo5 = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) object).realmGet$serialNo5();
                if (realmGet$serialNo5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNo5Index, rowIndex, realmGet$serialNo5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNo5Index, rowIndex, false);
                }
            }
        }
    }

    // Copies a managed object's nine fields into a plain Sale_Serial_Detail. Returns null for a
    // null input or when currentDepth exceeds maxDepth. The cache maps each source to its copy
    // together with the shallowest depth at which it was copied.
    public static Sale_Serial_Detail createDetachedCopy(Sale_Serial_Detail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Sale_Serial_Detail unmanagedObject;
        // First visit: the copy is registered before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new Sale_Serial_Detail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 3, the earlier copy is
                // returned untouched; reached at depth 0, it is refilled below and minDepth
                // becomes 0.
                return (Sale_Serial_Detail)cachedObject.object;
            }
            unmanagedObject = (Sale_Serial_Detail) cachedObject.object;
            // Recording the shallower depth stops later, deeper visits from refilling the same
            // copy again.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxyInterface) realmObject;
        // All fields are plain values, so maxDepth only decides whether this object is copied at
        // all, not how much of it.
        unmanagedCopy.realmSet$rowNo(realmSource.realmGet$rowNo());
        unmanagedCopy.realmSet$aId(realmSource.realmGet$aId());
        unmanagedCopy.realmSet$locationId(realmSource.realmGet$locationId());
        unmanagedCopy.realmSet$serialNumber(realmSource.realmGet$serialNumber());
        unmanagedCopy.realmSet$serialNo1(realmSource.realmGet$serialNo1());
        unmanagedCopy.realmSet$serialNo2(realmSource.realmGet$serialNo2());
        unmanagedCopy.realmSet$serialNo3(realmSource.realmGet$serialNo3());
        unmanagedCopy.realmSet$serialNo4(realmSource.realmGet$serialNo4());
        unmanagedCopy.realmSet$serialNo5(realmSource.realmGet$serialNo5());

        return unmanagedObject;
    }

    // Returns "Invalid object" once the proxy is no longer valid, before any getter could check
    // the Realm or read the row. Otherwise the text looks like Sale_Serial_Detail =
    // proxy[{rowNo:1},{aId:2},{locationId:3},{serialNumber:null},...], with null strings printed
    // as the word null.
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Sale_Serial_Detail = proxy[");
        stringBuilder.append("{rowNo:");
        stringBuilder.append(realmGet$rowNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aId:");
        stringBuilder.append(realmGet$aId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNumber:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call reads the row again.
        stringBuilder.append(realmGet$serialNumber() != null ? realmGet$serialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo1:");
        stringBuilder.append(realmGet$serialNo1() != null ? realmGet$serialNo1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo2:");
        stringBuilder.append(realmGet$serialNo2() != null ? realmGet$serialNo2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo3:");
        stringBuilder.append(realmGet$serialNo3() != null ? realmGet$serialNo3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo4:");
        stringBuilder.append(realmGet$serialNo4() != null ? realmGet$serialNo4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo5:");
        stringBuilder.append(realmGet$serialNo5() != null ? realmGet$serialNo5() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Exposes the state set by realm$injectObjectContext; the static copy and insert methods read
    // the Realm and row of other proxies through it.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Combines the Realm path, table name and row index, the same three values that equals
    // compares, so equal proxies hash alike. The 64-bit index is folded by xor of its halves:
    // index 5 gives 5, while index 4294967297 gives 4294967296 before the int cast, which leaves
    // 0.
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0, matching the null-tolerant comparison in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they point at the same row index of the same table in the same
    // Realm file; field values are not compared. A plain model or another proxy class never equals
    // this one because of the exact class check.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy aSale_Serial_Detail = (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSale_Serial_Detail.proxyState.getRealm$realm().getPath();
        // Null-tolerant: two null paths count as equal, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSale_Serial_Detail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // The row index is compared last, after path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aSale_Serial_Detail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // Must match the class name used in the schema builder and the ColumnInfo lookup above.
    public static String getSimpleClassName() {
        return "Sale_Serial_Detail";
    }

    // Exposes the same class name as a compile-time constant.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Sale_Serial_Detail";
    }
}
