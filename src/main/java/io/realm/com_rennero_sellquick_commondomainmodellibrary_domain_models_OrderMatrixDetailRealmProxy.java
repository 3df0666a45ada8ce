/*
 * Binds the OrderMatrixDetail model to Realm storage: a managed instance reads and writes its
 * eleven required integer columns directly through a Row, using column indexes resolved once per
 * schema into OrderMatrixDetailColumnInfo. Static methods bring data in: two JSON readers,
 * copyOrUpdate and copy, which build a managed row from an unmanaged object through
 * OsObjectBuilder, and the insert and insertOrUpdate variants, which write rows without building
 * proxies. createDetachedCopy goes the other way and fills a plain OrderMatrixDetail from a
 * managed one. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, which newProxyInstance fills just before construction and clears right
 * after. equals and hashCode compare storage location, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail;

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
 * Subclass of the model whose realmGet$ and realmSet$ accessors replace plain field storage with
 * column reads and writes on one Row; all state lives in proxyState and columnInfo, both set by
 * realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy extends OrderMatrixDetail
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface {

    /**
     * Caches the column index of each persisted field for one schema, so accessors can address a
     * column by a long instead of looking up its name on every call.
     */
    static final class OrderMatrixDetailColumnInfo extends ColumnInfo {
        /**
         * Column index of rowNo in the OrderMatrixDetail table, read by realmGet$rowNo,
         * realmSet$rowNo, copy and both insert paths.
         */
        long rowNoIndex;
        /**
         * Column index of category1; category2Index to category10Index below follow the same
         * pattern, one per numbered category field, all filled in the constructor in schema order.
         */
        long category1Index;
        long category2Index;
        long category3Index;
        long category4Index;
        long category5Index;
        long category6Index;
        long category7Index;
        long category8Index;
        long category9Index;
        long category10Index;
        /**
         * Largest column index in the object schema, passed to OsObjectBuilder in copy so the
         * builder can size its value buffer to cover every column.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index from the live schema; this runs per opened schema, so
         * indexes are never hard-coded and follow whatever layout the file actually has.
         */
        OrderMatrixDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the eleven columns registered below; adding a field means raising this
            // count together with the addColumnDetails calls.
            super(11);
            // The lookup key must match the internal class name declared in ClassNameHelper and in
            // createExpectedObjectSchemaInfo, or no schema info is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderMatrixDetail");
            this.rowNoIndex = addColumnDetails("rowNo", "rowNo", objectSchemaInfo);
            this.category1Index = addColumnDetails("category1", "category1", objectSchemaInfo);
            this.category2Index = addColumnDetails("category2", "category2", objectSchemaInfo);
            this.category3Index = addColumnDetails("category3", "category3", objectSchemaInfo);
            this.category4Index = addColumnDetails("category4", "category4", objectSchemaInfo);
            this.category5Index = addColumnDetails("category5", "category5", objectSchemaInfo);
            this.category6Index = addColumnDetails("category6", "category6", objectSchemaInfo);
            this.category7Index = addColumnDetails("category7", "category7", objectSchemaInfo);
            this.category8Index = addColumnDetails("category8", "category8", objectSchemaInfo);
            this.category9Index = addColumnDetails("category9", "category9", objectSchemaInfo);
            this.category10Index = addColumnDetails("category10", "category10", objectSchemaInfo);
            // Read after all columns are registered so it reflects the full table layout.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class records whether the new instance
         * may be changed, then copy(src, this) moves the field indexes over.
         */
        OrderMatrixDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column map, with mutability chosen by the caller, so a
         * holder can keep indexes that later schema changes do not alter.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderMatrixDetailColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst; both arguments are cast without checks, so a
         * ColumnInfo of another model class passed here throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderMatrixDetailColumnInfo src = (OrderMatrixDetailColumnInfo) rawSrc;
            final OrderMatrixDetailColumnInfo dst = (OrderMatrixDetailColumnInfo) rawDst;
            dst.rowNoIndex = src.rowNoIndex;
            dst.category1Index = src.category1Index;
            dst.category2Index = src.category2Index;
            dst.category3Index = src.category3Index;
            dst.category4Index = src.category4Index;
            dst.category5Index = src.category5Index;
            dst.category6Index = src.category6Index;
            dst.category7Index = src.category7Index;
            dst.category8Index = src.category8Index;
            dst.category9Index = src.category9Index;
            dst.category10Index = src.category10Index;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column map for the Realm that owns this proxy, taken from the object context; null until
     * realm$injectObjectContext runs.
     */
    private OrderMatrixDetailColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, the default-value flag and the construction flag;
     * every accessor goes through it.
     */
    private ProxyState<OrderMatrixDetail> proxyState;

    /**
     * Only newProxyInstance constructs proxies in this class, and it fills the object context
     * first. The only assignment of proxyState is in realm$injectObjectContext, so that method
     * must already have run by the time this body executes, or this line throws
     * NullPointerException.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy() {
        // Ends the construction phase: from here on setters write through to the row with validity
        // checks, instead of taking the default-value branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls Realm, row, column info, default-value flag and exclude list from the thread-local
     * context into this proxy; because the context is per thread, it must be filled on the same
     * thread just before the proxy is built.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen once; a second call keeps the first context instead of
        // rebinding the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it only holds values that newProxyInstance set on this
        // thread; in that method the context is cleared right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderMatrixDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderMatrixDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setter calls made during construction, such as defaults set by the
        // model's own constructor, reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads rowNo from the backing row; checkIfValid throws when the Realm is closed or used from
     * another thread, so a stale proxy fails loudly instead of reading freed storage.
     */
    @SuppressWarnings("cast")
    public int realmGet$rowNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Columns store 64-bit integers; the cast keeps the low 32 bits, so a stored value of
        // 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowNoIndex);
    }

    /**
     * Writes rowNo to the row. Two paths: while the proxy is under construction, the write is
     * either ignored or stored as a default; after construction it is a normal checked write.
     */
    public void realmSet$rowNo(int value) {
        // True only until setConstructionFinished runs in this class's constructor, which is where
        // setter calls from the superclass constructor land, since that runs first.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // newProxyInstance sets acceptDefaultValue to false, so values assigned by the
                // model's constructor are dropped and the row keeps what is already stored.
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the default flag set to true, marking the value as a
            // default rather than an ordinary user write.
            row.getTable().setLong(columnInfo.rowNoIndex, row.getIndex(), value, true);
            return;
        }

        // Past construction, the Realm must be open and on its own thread before the row is
        // changed; Realm also requires an open write transaction, which is not checked here.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rowNoIndex, value);
    }

    /**
     * Same read path as rowNo, using category1Index; throws if the owning Realm is no longer
     * valid.
     */
    @SuppressWarnings("cast")
    public int realmGet$category1() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category1Index);
    }

    /**
     * Same two-phase write as realmSet$rowNo, against category1Index.
     */
    public void realmSet$category1(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category1Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category1Index, value);
    }

    /**
     * Reads category2 through its cached column index, truncated to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$category2() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category2Index);
    }

    /**
     * Writes category2; ignored during construction unless defaults are accepted.
     */
    public void realmSet$category2(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category2Index, value);
    }

    /**
     * Reads category3 from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public int realmGet$category3() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category3Index);
    }

    /**
     * Writes category3, following the same construction rule as the other setters.
     */
    public void realmSet$category3(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category3Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category3Index, value);
    }

    /**
     * Reads category4 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category4() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category4Index);
    }

    /**
     * Writes category4; after construction this is a checked row write.
     */
    public void realmSet$category4(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category4Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category4Index, value);
    }

    /**
     * Reads category5 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category5() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category5Index);
    }

    /**
     * Writes category5 using category5Index.
     */
    public void realmSet$category5(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category5Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category5Index, value);
    }

    /**
     * Reads category6 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category6() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category6Index);
    }

    /**
     * Writes category6 using category6Index.
     */
    public void realmSet$category6(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category6Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category6Index, value);
    }

    /**
     * Reads category7 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category7() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category7Index);
    }

    /**
     * Writes category7 using category7Index.
     */
    public void realmSet$category7(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category7Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category7Index, value);
    }

    /**
     * Reads category8 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category8() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category8Index);
    }

    /**
     * Writes category8 using category8Index.
     */
    public void realmSet$category8(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category8Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category8Index, value);
    }

    /**
     * Reads category9 from its column.
     */
    @SuppressWarnings("cast")
    public int realmGet$category9() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category9Index);
    }

    /**
     * Writes category9 using category9Index.
     */
    public void realmSet$category9(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category9Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category9Index, value);
    }

    /**
     * Reads category10, the last of the eleven columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$category10() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category10Index);
    }

    /**
     * Writes category10 using category10Index.
     */
    public void realmSet$category10(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category10Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category10Index, value);
    }

    /**
     * Declares the table layout this proxy expects: eleven integer properties and no computed
     * ones. The order here is the order columns are declared, and the names must equal those used
     * in OrderMatrixDetailColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two numbers are the capacities for persisted and computed properties: eleven fields,
        // zero computed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OrderMatrixDetail", 11, 0);
        // The three flags mark the property as not a primary key, not indexed and required, so the
        // column cannot hold null; the JSON readers reject null for the same reason.
        builder.addPersistedProperty("rowNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category1", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category3", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category4", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category5", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category6", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category7", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category8", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category9", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category10", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared layout built at class load; callers get the same instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map for the given schema; call it again whenever a different schema is
     * opened.
     */
    public static OrderMatrixDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderMatrixDetailColumnInfo(schemaInfo);
    }

    /**
     * Model name without package, matching the table name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "OrderMatrixDetail";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * loading this proxy.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderMatrixDetail";
    }

    /**
     * Creates a managed object in the Realm and copies each known key from the JSON object into
     * it. Keys that are missing leave the field at the value set when the object was created; a
     * key present with JSON null throws IllegalArgumentException. The update flag is not read
     * here.
     */
    @SuppressWarnings("cast")
    public static OrderMatrixDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Empty list: no field is excluded from default values when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Created with default values accepted, so fields absent from the JSON keep the model's
        // defaults rather than zero.
        OrderMatrixDetail obj = realm.createObjectInternal(OrderMatrixDetail.class, true, excludeFields);
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) obj;
        // has() is true even for a null value, so the isNull check below is what separates an
        // explicit null from a real number.
        if (json.has("rowNo")) {
            // rowNo is a required int column; a null cannot be stored and is rejected before any
            // write for this key.
            if (json.isNull("rowNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
            } else {
                // getInt throws JSONException when the value cannot be turned into an int, such as
                // a non-numeric string, leaving the fields set so far already written.
                objProxy.realmSet$rowNo((int) json.getInt("rowNo"));
            }
        }
        if (json.has("category1")) {
            if (json.isNull("category1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category1' to null.");
            } else {
                objProxy.realmSet$category1((int) json.getInt("category1"));
            }
        }
        if (json.has("category2")) {
            if (json.isNull("category2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category2' to null.");
            } else {
                objProxy.realmSet$category2((int) json.getInt("category2"));
            }
        }
        if (json.has("category3")) {
            if (json.isNull("category3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category3' to null.");
            } else {
                objProxy.realmSet$category3((int) json.getInt("category3"));
            }
        }
        if (json.has("category4")) {
            if (json.isNull("category4")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category4' to null.");
            } else {
                objProxy.realmSet$category4((int) json.getInt("category4"));
            }
        }
        if (json.has("category5")) {
            if (json.isNull("category5")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category5' to null.");
            } else {
                objProxy.realmSet$category5((int) json.getInt("category5"));
            }
        }
        if (json.has("category6")) {
            if (json.isNull("category6")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category6' to null.");
            } else {
                objProxy.realmSet$category6((int) json.getInt("category6"));
            }
        }
        if (json.has("category7")) {
            if (json.isNull("category7")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category7' to null.");
            } else {
                objProxy.realmSet$category7((int) json.getInt("category7"));
            }
        }
        if (json.has("category8")) {
            if (json.isNull("category8")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category8' to null.");
            } else {
                objProxy.realmSet$category8((int) json.getInt("category8"));
            }
        }
        if (json.has("category9")) {
            if (json.isNull("category9")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category9' to null.");
            } else {
                objProxy.realmSet$category9((int) json.getInt("category9"));
            }
        }
        if (json.has("category10")) {
            if (json.isNull("category10")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category10' to null.");
            } else {
                objProxy.realmSet$category10((int) json.getInt("category10"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged OrderMatrixDetail, then copies it
     * into the Realm. Unlike the JSONObject variant, nothing touches the Realm until the whole
     * object has been read, so a parse error leaves no partial row.
     */
    public static OrderMatrixDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not yet managed; its setters just set fields, so order of keys in
        // the stream does not matter.
        OrderMatrixDetail obj = new OrderMatrixDetail();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject throw
        // IOException or IllegalStateException on other tokens.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rowNo")) {
                // Peek first so a null can be told apart from a number before calling nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is past this value
                    // when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowNo' to null.");
                } else {
                    objProxy.realmSet$rowNo((int) reader.nextInt());
                }
            } else if (name.equals("category1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category1' to null.");
                } else {
                    objProxy.realmSet$category1((int) reader.nextInt());
                }
            } else if (name.equals("category2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category2' to null.");
                } else {
                    objProxy.realmSet$category2((int) reader.nextInt());
                }
            } else if (name.equals("category3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category3' to null.");
                } else {
                    objProxy.realmSet$category3((int) reader.nextInt());
                }
            } else if (name.equals("category4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category4' to null.");
                } else {
                    objProxy.realmSet$category4((int) reader.nextInt());
                }
            } else if (name.equals("category5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category5' to null.");
                } else {
                    objProxy.realmSet$category5((int) reader.nextInt());
                }
            } else if (name.equals("category6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category6' to null.");
                } else {
                    objProxy.realmSet$category6((int) reader.nextInt());
                }
            } else if (name.equals("category7")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category7' to null.");
                } else {
                    objProxy.realmSet$category7((int) reader.nextInt());
                }
            } else if (name.equals("category8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category8' to null.");
                } else {
                    objProxy.realmSet$category8((int) reader.nextInt());
                }
            } else if (name.equals("category9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category9' to null.");
                } else {
                    objProxy.realmSet$category9((int) reader.nextInt());
                }
            } else if (name.equals("category10")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category10' to null.");
                } else {
                    objProxy.realmSet$category10((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object is copied into the Realm and the returned managed copy is what
        // callers should keep; the local obj stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by filling the thread-local context, constructing
     * the proxy, and clearing the context in that order.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for the default-value flag makes the setter calls made by the model's
        // constructor drop their values, so the existing row keeps its stored data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderMatrixDetail.class), false, Collections.<String> emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy();
        // Cleared at once so a later proxy constructed on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by a Realm with the
     * same path is returned as it is; one from a Realm on another thread is rejected; anything
     * else is copied through the cache.
     */
    public static OrderMatrixDetail copyOrUpdate(Realm realm, OrderMatrixDetailColumnInfo columnInfo, OrderMatrixDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only objects attached to a Realm take this branch; an unmanaged proxy with a null
            // Realm falls through and is copied.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Realm instances are bound to their thread, so an object owned by another
                // thread's Realm throws instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already stored and no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this call, so an object reached
        // twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderMatrixDetail) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies all eleven values into a new row and returns a proxy for it. Each call with an
     * uncached object adds a row, since the table has no primary key to match an existing one.
     */
    public static OrderMatrixDetail copy(Realm realm, OrderMatrixDetailColumnInfo columnInfo, OrderMatrixDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderMatrixDetail) cachedRealmObject;
        } else {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) newObject;

            Table table = realm.getTable(OrderMatrixDetail.class);
            // The builder is sized from maxColumnIndexValue and honours the import flags passed in
            // by the caller.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Values are read through the source's accessors, which works for both an unmanaged
            // model and a proxy from another Realm.
            builder.addInteger(columnInfo.rowNoIndex, realmObjectSource.realmGet$rowNo());
            builder.addInteger(columnInfo.category1Index, realmObjectSource.realmGet$category1());
            builder.addInteger(columnInfo.category2Index, realmObjectSource.realmGet$category2());
            builder.addInteger(columnInfo.category3Index, realmObjectSource.realmGet$category3());
            builder.addInteger(columnInfo.category4Index, realmObjectSource.realmGet$category4());
            builder.addInteger(columnInfo.category5Index, realmObjectSource.realmGet$category5());
            builder.addInteger(columnInfo.category6Index, realmObjectSource.realmGet$category6());
            builder.addInteger(columnInfo.category7Index, realmObjectSource.realmGet$category7());
            builder.addInteger(columnInfo.category8Index, realmObjectSource.realmGet$category8());
            builder.addInteger(columnInfo.category9Index, realmObjectSource.realmGet$category9());
            builder.addInteger(columnInfo.category10Index, realmObjectSource.realmGet$category10());

            // createNewObject writes the row in one step; the proxy is then bound to that row with
            // constructor defaults ignored.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Recorded after creation so later references to the same source object in this
            // operation reuse this copy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object as a new row and returns its row index without creating a proxy. An object
     * already managed by a Realm at the same path is not copied; its current row index is returned
     * instead.
     */
    public static long insert(Realm realm, OrderMatrixDetail object, Map<RealmModel,Long> cache) {
        // Unlike copyOrUpdate, there is no thread check here; only the Realm path decides whether
        // the object is already stored.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No cache entry is added on this path; the caller gets the existing row index
            // directly.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderMatrixDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrderMatrixDetailColumnInfo columnInfo = (OrderMatrixDetailColumnInfo) realm.getSchema().getColumnInfo(OrderMatrixDetail.class);
        // Creates an empty row first; the eleven columns are then filled one at a time through the
        // native table pointer.
        long rowIndex = OsObject.createRow(table);
        // Cached before the values are written, so the mapping exists even if a later write
        // throws.
        cache.put(object, rowIndex);
        // The final false marks each value as an ordinary write rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category1Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category2Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category3Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category4Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category5Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category6Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category7Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category8Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category9Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category10Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category10(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: walks the iterator, skips objects already in the cache, and writes a
     * new row for each remaining unmanaged object. Table, native pointer and column info are
     * looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderMatrixDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrderMatrixDetailColumnInfo columnInfo = (OrderMatrixDetailColumnInfo) realm.getSchema().getColumnInfo(OrderMatrixDetail.class);
        OrderMatrixDetail object = null;
        while (objects.hasNext()) {
            object = (OrderMatrixDetail) objects.next();
            // Objects seen earlier in this batch, or in an earlier call sharing this cache, are
            // skipped, so duplicates in the iterator produce one row.
            if(!cache.containsKey(object)) {
                // Already managed by this Realm: only its row index is recorded, and no row is
                // written.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets its own row; its index is cached before the column writes
                // that follow.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category1Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category1(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category2Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category3Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category4Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category4(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category5Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category6Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category6(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category7Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category7(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category8Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category8(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category9Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category9(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category10Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category10(), false);
            }
        }
    }

    /**
     * Runs the same steps as insert: a managed object from the same Realm path returns its row
     * index, and any other object gets a new row. No stored row is looked up by value, because the
     * schema declares no primary key.
     */
    public static long insertOrUpdate(Realm realm, OrderMatrixDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderMatrixDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrderMatrixDetailColumnInfo columnInfo = (OrderMatrixDetailColumnInfo) realm.getSchema().getColumnInfo(OrderMatrixDetail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$rowNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category1Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category2Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category3Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category4Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category5Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category5(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category6Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category6(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category7Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category7(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category8Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category8(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category9Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category9(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.category10Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category10(), false);
        return rowIndex;
    }

    /**
     * Batch form following the same steps as the batch insert, with the cache again removing
     * duplicates within the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderMatrixDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrderMatrixDetailColumnInfo columnInfo = (OrderMatrixDetailColumnInfo) realm.getSchema().getColumnInfo(OrderMatrixDetail.class);
        OrderMatrixDetail object = null;
        while (objects.hasNext()) {
            object = (OrderMatrixDetail) objects.next();
            // Each distinct object is handled once per cache, whatever its position in the
            // iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.rowNoIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$rowNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category1Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category1(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category2Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category3Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category4Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category4(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category5Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category5(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category6Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category6(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category7Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category7(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category8Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category8(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category9Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category9(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.category10Index, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) object).realmGet$category10(), false);
            }
        }
    }

    /**
     * Builds an unmanaged OrderMatrixDetail holding the same eleven values as realmObject. Returns
     * null for a null source or when currentDepth exceeds maxDepth; for example, with maxDepth 0,
     * a call at depth 1 returns null and one at depth 0 copies.
     */
    public static OrderMatrixDetail createDetachedCopy(OrderMatrixDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit matters for models with links; this one only has integer fields, so at
        // depth 0 the full object is always copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so several references to it within one detach
        // produce one unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderMatrixDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderMatrixDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderMatrixDetail)cachedObject.object;
            }
            unmanagedObject = (OrderMatrixDetail)cachedObject.object;
            // Met at a shallower depth than before, such as depth 0 after depth 2: the existing
            // object is refilled below and the minimum depth lowered, so later visits reuse it.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxyInterface) realmObject;
        // Each value is read from the managed source, so the source's Realm must still be open and
        // on this thread.
        unmanagedCopy.realmSet$rowNo(realmSource.realmGet$rowNo());
        unmanagedCopy.realmSet$category1(realmSource.realmGet$category1());
        unmanagedCopy.realmSet$category2(realmSource.realmGet$category2());
        unmanagedCopy.realmSet$category3(realmSource.realmGet$category3());
        unmanagedCopy.realmSet$category4(realmSource.realmGet$category4());
        unmanagedCopy.realmSet$category5(realmSource.realmGet$category5());
        unmanagedCopy.realmSet$category6(realmSource.realmGet$category6());
        unmanagedCopy.realmSet$category7(realmSource.realmGet$category7());
        unmanagedCopy.realmSet$category8(realmSource.realmGet$category8());
        unmanagedCopy.realmSet$category9(realmSource.realmGet$category9());
        unmanagedCopy.realmSet$category10(realmSource.realmGet$category10());

        return unmanagedObject;
    }

    /**
     * Lists every field in the format OrderMatrixDetail =
     * proxy[{rowNo:3},{category1:0},...,{category10:7}], or returns Invalid object when the row or
     * its Realm is no longer valid, so it does not throw on a deleted or closed object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is wrapped in braces and separated by commas; no comma follows the last
        // field.
        StringBuilder stringBuilder = new StringBuilder("OrderMatrixDetail = proxy[");
        stringBuilder.append("{rowNo:");
        stringBuilder.append(realmGet$rowNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category1:");
        stringBuilder.append(realmGet$category1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category2:");
        stringBuilder.append(realmGet$category2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category3:");
        stringBuilder.append(realmGet$category3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category4:");
        stringBuilder.append(realmGet$category4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category5:");
        stringBuilder.append(realmGet$category5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category6:");
        stringBuilder.append(realmGet$category6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category7:");
        stringBuilder.append(realmGet$category7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category8:");
        stringBuilder.append(realmGet$category8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category9:");
        stringBuilder.append(realmGet$category9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category10:");
        stringBuilder.append(realmGet$category10());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to Realm code that needs its Realm and row, such as the
     * managed-object checks in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the storage location: Realm path, table name and row index, combined with the usual
     * 17 and 31 scheme, so two proxies on the same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Null path or table name adds 0, matching how equals treats two nulls as equal.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for row 5 the
        // high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the exact same class and point at the same row of
     * the same table in the same Realm file; an unmanaged OrderMatrixDetail never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to this
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy aOrderMatrixDetail = (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderMatrixDetail.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; otherwise the strings must match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderMatrixDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name have ruled out rows in other
        // files or tables.
        if (proxyState.getRow$realm().getIndex() != aOrderMatrixDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
