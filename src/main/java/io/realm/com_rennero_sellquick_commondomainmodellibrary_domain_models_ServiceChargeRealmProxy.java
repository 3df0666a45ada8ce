/*
 * Binds the ServiceCharge model to a Realm table of three persisted fields: an integer primary key
 * paymentGroupId, a required string paymentGroup, and a list of links to FiscalStampCharge rows. A
 * nested column-info class resolves those fields to column indices. The proxy subclass reads and
 * writes the columns through a ProxyState that holds the Realm and the row. Static helpers build
 * the expected schema, create objects from a JSONObject or a streaming JsonReader, copy unmanaged
 * objects in (copyOrUpdate, copy, update), bulk-write rows (insert, insertOrUpdate) and make
 * detached copies. Every copy and insert path threads a cache map keyed by source object, so an
 * object reached twice, or through a cycle, resolves to one row; list items go to
 * FiscalStampCharge's proxy with the same cache. A proxy may only be constructed while
 * BaseRealm.objectContext holds its Realm, row and column info, because its state is injected from
 * there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one ServiceCharge row: the realmGet$/realmSet$ accessors go to the underlying
 * row instead of inherited fields, and equality and hashing are by row identity, not by field
 * values.
 */
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy extends ServiceCharge
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface {

    /**
     * Caches the column index of each ServiceCharge field, looked up by name once from the schema,
     * so accessors index the row directly without name lookups.
     */
    static final class ServiceChargeColumnInfo extends ColumnInfo {
        long paymentGroupIdIndex;
        long paymentGroupIndex;
        long fiscalStampChargesIndex;
        /**
         * Highest column index in the table, passed to OsObjectBuilder in copy and update so the
         * builder knows the column range it may fill.
         */
        long maxColumnIndexValue;

        ServiceChargeColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves slots for the three column entries added below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ServiceCharge");
            this.paymentGroupIdIndex = addColumnDetails("paymentGroupId", "paymentGroupId", objectSchemaInfo);
            this.paymentGroupIndex = addColumnDetails("paymentGroup", "paymentGroup", objectSchemaInfo);
            this.fiscalStampChargesIndex = addColumnDetails("fiscalStampCharges", "fiscalStampCharges", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info; the mutable flag is handed to ColumnInfo, and the
         * indices are then copied by copy(src, this).
         */
        ServiceChargeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ServiceChargeColumnInfo(this, mutable);
        }

        /**
         * Must list every index field of this class; a field left out here would stay at 0 in
         * copies and point accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ServiceChargeColumnInfo src = (ServiceChargeColumnInfo) rawSrc;
            final ServiceChargeColumnInfo dst = (ServiceChargeColumnInfo) rawDst;
            dst.paymentGroupIdIndex = src.paymentGroupIdIndex;
            dst.paymentGroupIndex = src.paymentGroupIndex;
            dst.fiscalStampChargesIndex = src.fiscalStampChargesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo,
     * describing the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs, so none of the accessors work on a proxy that was
     * built without an object context.
     */
    private ServiceChargeColumnInfo columnInfo;
    private ProxyState<ServiceCharge> proxyState;
    /**
     * Lazily created wrapper for the list column, reused so repeated realmGet$fiscalStampCharges
     * calls return the same RealmList instance.
     */
    private RealmList<FiscalStampCharge> fiscalStampChargesRealmList;

    /**
     * proxyState must already be set when this body runs, so realm$injectObjectContext has to have
     * been called first; marking construction finished ends the phase in which setters treat
     * writes as field defaults rather than real updates.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes repeated calls no-ops. The values come from the thread-local context
     * that callers such as newProxyInstance set right before constructing the proxy and clear
     * right after.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ServiceChargeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ServiceCharge>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$paymentGroupId() {
        // The validity check runs before the row is read, so a closed Realm, or one used from the
        // wrong thread, fails here instead of at the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.paymentGroupIdIndex);
    }

    /**
     * After construction this setter can only throw, so the key is fixed from the moment the row
     * exists. During construction any value, for example a field initializer of 5, is dropped
     * because the row already carries its key.
     */
    public void realmSet$paymentGroupId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'paymentGroupId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$paymentGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentGroupIndex);
    }

    /**
     * During construction the value is written only if acceptDefaultValue is on; otherwise the
     * call is ignored. Null is rejected in both phases because the column is required.
     */
    public void realmSet$paymentGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentGroup' to null.");
            }
            // The final true marks this write as a default value rather than a user change.
            row.getTable().setString(columnInfo.paymentGroupIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paymentGroup' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.paymentGroupIndex, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList bound to this Realm; later calls
     * reuse it, so the list shares state across callers of this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<FiscalStampCharge> realmGet$fiscalStampCharges() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fiscalStampChargesRealmList != null) {
            return fiscalStampChargesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fiscalStampChargesIndex);
            fiscalStampChargesRealmList = new RealmList<FiscalStampCharge>(FiscalStampCharge.class, osList, proxyState.getRealm$realm());
            return fiscalStampChargesRealmList;
        }
    }

    /**
     * During construction the call is skipped when defaults are off or when the field is excluded,
     * for example because JSON import will fill it. An unmanaged list is then rebuilt, with each
     * unmanaged item copied in by copyToRealm, while null and already managed items are kept. Both
     * phases then write the links to the row.
     */
    public void realmSet$fiscalStampCharges(RealmList<FiscalStampCharge> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fiscalStampCharges")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FiscalStampCharge> original = value;
                value = new RealmList<FiscalStampCharge>();
                for (FiscalStampCharge item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes update links by position and keep the list's length. Any other case clears
        // the list and appends. For example, three stored links and three new ones give three
        // setRow calls, while two new ones give removeAll and two addRow calls. A null value just
        // leaves the list empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.fiscalStampChargesIndex);
        if (value != null && value.size() == modelList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FiscalStampCharge linkedObject = value.get(i);
                // Only a managed object of this Realm has a row index that can be linked, and
                // checkValidObject is the gate for that before its index is stored.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FiscalStampCharge linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema built once at class load, not a fresh copy per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by reading indices from the live schema of an opened Realm.
     */
    public static ServiceChargeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServiceChargeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ServiceCharge";
    }

    /**
     * Holds the table's internal class name as a constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ServiceCharge";
    }

    /**
     * The builder is sized for 3 persisted and 0 computed properties. For each field the flags are
     * primary key, indexed and required: paymentGroupId is all three, and paymentGroup is required
     * only. The list is declared as links to the FiscalStampCharge table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ServiceCharge", 3, 0);
        builder.addPersistedProperty("paymentGroupId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("paymentGroup", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("fiscalStampCharges", RealmFieldType.LIST, "FiscalStampCharge");
        return builder.build();
    }

    /**
     * With update on, a row whose key matches the JSON paymentGroupId is reused; otherwise a new
     * row is created with that key. Fields missing from the JSON keep their current or default
     * values. A JSON null for paymentGroup throws through the setter. A list given in the JSON
     * replaces the stored one, and each item is created or updated by FiscalStampCharge's JSON
     * import using the same update flag.
     */
    public static ServiceCharge createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ServiceCharge obj = null;
        if (update) {
            Table table = realm.getTable(ServiceCharge.class);
            ServiceChargeColumnInfo columnInfo = (ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class);
            long pkColumnIndex = columnInfo.paymentGroupIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing JSON key leaves rowIndex at NO_MATCH, so the lookup is skipped and
            // the create path below is taken.
            if (!json.isNull("paymentGroupId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("paymentGroupId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in finally so a failing constructor cannot leave this
                    // row attached to the thread-local context for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ServiceCharge.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("fiscalStampCharges")) {
                // Excluding the list keeps the construction-time default from being applied to a
                // field that the JSON is about to set anyway.
                excludeFields.add("fiscalStampCharges");
            }
            if (json.has("paymentGroupId")) {
                if (json.isNull("paymentGroupId")) {
                    // A JSON null key is forwarded as a null primary key to createObjectInternal
                    // rather than being rejected here.
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy) realm.createObjectInternal(ServiceCharge.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy) realm.createObjectInternal(ServiceCharge.class, json.getLong("paymentGroupId"), true, excludeFields);
                }
            } else {
                // Without the key field no row can be created, so the import stops here before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'paymentGroupId'.");
            }
        }
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) obj;
        if (json.has("paymentGroup")) {
            if (json.isNull("paymentGroup")) {
                objProxy.realmSet$paymentGroup(null);
            } else {
                objProxy.realmSet$paymentGroup((String) json.getString("paymentGroup"));
            }
        }
        if (json.has("fiscalStampCharges")) {
            if (json.isNull("fiscalStampCharges")) {
                objProxy.realmSet$fiscalStampCharges(null);
            } else {
                // Clearing first makes the JSON array replace the stored links instead of
                // appending to them; the old FiscalStampCharge rows stay in their table.
                objProxy.realmGet$fiscalStampCharges().clear();
                JSONArray array = json.getJSONArray("fiscalStampCharges");
                for (int i = 0; i < array.length(); i++) {
                    FiscalStampCharge item = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$fiscalStampCharges().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fields are read in any order into an unmanaged ServiceCharge and unknown names are skipped.
     * The object is written to the Realm by copyToRealm only after the whole JSON object has been
     * consumed and a non-null key was seen.
     */
    @SuppressWarnings("cast")
    public static ServiceCharge createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        ServiceCharge obj = new ServiceCharge();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("paymentGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consuming the null token before throwing leaves the reader positioned after
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paymentGroupId' to null.");
                } else {
                    objProxy.realmSet$paymentGroupId((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("paymentGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentGroup(null);
                } else {
                    objProxy.realmSet$paymentGroup((String) reader.nextString());
                }
            } else if (name.equals("fiscalStampCharges")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fiscalStampCharges(null);
                } else {
                    // Each item reads one nested object from the array through FiscalStampCharge's
                    // streaming import and is added to the fresh list.
                    objProxy.realmSet$fiscalStampCharges(new RealmList<FiscalStampCharge>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FiscalStampCharge item = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$fiscalStampCharges().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A JSON object without paymentGroupId is rejected only after it has been fully read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'paymentGroupId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread-local context just for the
     * constructor and clearing it afterwards.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ServiceCharge.class), false, Collections.<String>emptyList());
        io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy obj = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged, and one from
     * a Realm on another thread is rejected. One managed in a different file is copied like an
     * unmanaged object. A cache hit returns the copy made earlier in the same operation. With
     * update on, a row found by the object's key is updated; otherwise, or on a miss, a new row is
     * created by copy.
     */
    public static ServiceCharge copyOrUpdate(Realm realm, ServiceChargeColumnInfo columnInfo, ServiceCharge object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so a graph that refers to this
        // object twice still yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServiceCharge) cachedRealmObject;
        }
        ServiceCharge realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ServiceCharge.class);
            long pkColumnIndex = columnInfo.paymentGroupIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$paymentGroupId());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this key exists, so the call falls back to creating one even though
                // update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy();
                    // The managed proxy is cached before update runs, so nested references back to
                    // this object resolve to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalars go through OsObjectBuilder and the row is created before any links are set. List
     * items are then taken from the cache or sent to FiscalStampCharge's copyOrUpdate with the
     * same update flag and cache. If the list is null it is not touched.
     */
    public static ServiceCharge copy(Realm realm, ServiceChargeColumnInfo columnInfo, ServiceCharge newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServiceCharge) cachedRealmObject;
        }

        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) newObject;

        Table table = realm.getTable(ServiceCharge.class);
        // The builder collects the scalar values and writes them in one step when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.paymentGroupIdIndex, realmObjectSource.realmGet$paymentGroupId());
        builder.addString(columnInfo.paymentGroupIndex, realmObjectSource.realmGet$paymentGroup());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FiscalStampCharge> fiscalStampChargesList = realmObjectSource.realmGet$fiscalStampCharges();
        if (fiscalStampChargesList != null) {
            RealmList<FiscalStampCharge> fiscalStampChargesRealmList = realmObjectCopy.realmGet$fiscalStampCharges();
            // The new row's list is cleared so it ends up holding exactly the source items, in
            // order.
            fiscalStampChargesRealmList.clear();
            for (int i = 0; i < fiscalStampChargesList.size(); i++) {
                FiscalStampCharge fiscalStampChargesItem = fiscalStampChargesList.get(i);
                // A cached item means that object was already copied in this operation, so its
                // managed copy is linked instead of being copied again.
                FiscalStampCharge cachefiscalStampCharges = (FiscalStampCharge) cache.get(fiscalStampChargesItem);
                if (cachefiscalStampCharges != null) {
                    fiscalStampChargesRealmList.add(cachefiscalStampCharges);
                } else {
                    fiscalStampChargesRealmList.add(io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.copyOrUpdate(realm, (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.FiscalStampChargeColumnInfo) realm.getSchema().getColumnInfo(FiscalStampCharge.class), fiscalStampChargesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes a row straight to the table without creating proxies and returns its row index. An
     * object already managed by a Realm at the same path just returns its row index. The cache
     * gets the new row before the list items are written, so items that refer back find it.
     * paymentGroup is written only when non-null.
     */
    public static long insert(Realm realm, ServiceCharge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ServiceCharge.class);
        long tableNativePtr = table.getNativePtr();
        ServiceChargeColumnInfo columnInfo = (ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class);
        long pkColumnIndex = columnInfo.paymentGroupIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$paymentGroupId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
        } else {
            // Plain insert never overwrites: finding an existing key, for example inserting key 7
            // when a row with 7 exists, raises the duplicate-key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$paymentGroup = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroup();
        if (realmGet$paymentGroup != null) {
            // The final false marks this as a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, realmGet$paymentGroup, false);
        }

        RealmList<FiscalStampCharge> fiscalStampChargesList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$fiscalStampCharges();
        if (fiscalStampChargesList != null) {
            // The list view is taken on the new row's list column; items are appended, each either
            // by its cached row index or by inserting it recursively.
            OsList fiscalStampChargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fiscalStampChargesIndex);
            for (FiscalStampCharge fiscalStampChargesItem : fiscalStampChargesList) {
                Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                if (cacheItemIndexfiscalStampCharges == null) {
                    cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insert(realm, fiscalStampChargesItem, cache);
                }
                fiscalStampChargesOsList.addRow(cacheItemIndexfiscalStampCharges);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert; the table, its native pointer and the column info are looked up once
     * for all objects. An object already in the cache is skipped, and a managed object of this
     * Realm is only recorded in the cache with its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServiceCharge.class);
        long tableNativePtr = table.getNativePtr();
        ServiceChargeColumnInfo columnInfo = (ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class);
        long pkColumnIndex = columnInfo.paymentGroupIdIndex;
        ServiceCharge object = null;
        while (objects.hasNext()) {
            object = (ServiceCharge) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$paymentGroupId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$paymentGroup = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroup();
                if (realmGet$paymentGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, realmGet$paymentGroup, false);
                }

                RealmList<FiscalStampCharge> fiscalStampChargesList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$fiscalStampCharges();
                if (fiscalStampChargesList != null) {
                    OsList fiscalStampChargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fiscalStampChargesIndex);
                    for (FiscalStampCharge fiscalStampChargesItem : fiscalStampChargesList) {
                        Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                        if (cacheItemIndexfiscalStampCharges == null) {
                            cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insert(realm, fiscalStampChargesItem, cache);
                        }
                        fiscalStampChargesOsList.addRow(cacheItemIndexfiscalStampCharges);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * failing. A null paymentGroup goes to the null branch, and the stored list is made to match
     * the object's list, with items written through FiscalStampCharge's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ServiceCharge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ServiceCharge.class);
        long tableNativePtr = table.getNativePtr();
        ServiceChargeColumnInfo columnInfo = (ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class);
        long pkColumnIndex = columnInfo.paymentGroupIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$paymentGroupId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
        }
        cache.put(object, rowIndex);
        String realmGet$paymentGroup = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroup();
        if (realmGet$paymentGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, realmGet$paymentGroup, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, false);
        }

        // The list view is read before the comparison so its current size can choose between
        // updating in place and rebuilding.
        OsList fiscalStampChargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fiscalStampChargesIndex);
        RealmList<FiscalStampCharge> fiscalStampChargesList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$fiscalStampCharges();
        // With the same size, each position is overwritten: two stored links and two new items
        // give two setRow calls. Otherwise the list is cleared and refilled, and a null list
        // leaves it empty.
        if (fiscalStampChargesList != null && fiscalStampChargesList.size() == fiscalStampChargesOsList.size()) {
            int objects = fiscalStampChargesList.size();
            for (int i = 0; i < objects; i++) {
                FiscalStampCharge fiscalStampChargesItem = fiscalStampChargesList.get(i);
                Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                if (cacheItemIndexfiscalStampCharges == null) {
                    cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, fiscalStampChargesItem, cache);
                }
                fiscalStampChargesOsList.setRow(i, cacheItemIndexfiscalStampCharges);
            }
        } else {
            fiscalStampChargesOsList.removeAll();
            if (fiscalStampChargesList != null) {
                for (FiscalStampCharge fiscalStampChargesItem : fiscalStampChargesList) {
                    Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                    if (cacheItemIndexfiscalStampCharges == null) {
                        cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, fiscalStampChargesItem, cache);
                    }
                    fiscalStampChargesOsList.addRow(cacheItemIndexfiscalStampCharges);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with table and column lookups hoisted out of the loop and
     * objects already in the cache skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServiceCharge.class);
        long tableNativePtr = table.getNativePtr();
        ServiceChargeColumnInfo columnInfo = (ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class);
        long pkColumnIndex = columnInfo.paymentGroupIdIndex;
        ServiceCharge object = null;
        while (objects.hasNext()) {
            object = (ServiceCharge) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$paymentGroupId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroupId());
                }
                cache.put(object, rowIndex);
                String realmGet$paymentGroup = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface)object).realmGet$paymentGroup();
                if (realmGet$paymentGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, realmGet$paymentGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentGroupIndex, rowIndex, false);
                }

                OsList fiscalStampChargesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fiscalStampChargesIndex);
                RealmList<FiscalStampCharge> fiscalStampChargesList = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) object).realmGet$fiscalStampCharges();
                // Same rule as the single-object form: equal sizes overwrite in place, any other
                // case clears and rebuilds.
                if (fiscalStampChargesList != null && fiscalStampChargesList.size() == fiscalStampChargesOsList.size()) {
                    int objectsCount = fiscalStampChargesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FiscalStampCharge fiscalStampChargesItem = fiscalStampChargesList.get(i);
                        Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                        if (cacheItemIndexfiscalStampCharges == null) {
                            cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, fiscalStampChargesItem, cache);
                        }
                        fiscalStampChargesOsList.setRow(i, cacheItemIndexfiscalStampCharges);
                    }
                } else {
                    fiscalStampChargesOsList.removeAll();
                    if (fiscalStampChargesList != null) {
                        for (FiscalStampCharge fiscalStampChargesItem : fiscalStampChargesList) {
                            Long cacheItemIndexfiscalStampCharges = cache.get(fiscalStampChargesItem);
                            if (cacheItemIndexfiscalStampCharges == null) {
                                cacheItemIndexfiscalStampCharges = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, fiscalStampChargesItem, cache);
                            }
                            fiscalStampChargesOsList.addRow(cacheItemIndexfiscalStampCharges);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links from the root. Null input, or a depth past
     * maxDepth, gives null. The cache records each source with the shallowest depth at which it
     * was copied. A later visit at the same or greater depth reuses that copy, while a shallower
     * visit refills the same instance so its links reach further.
     */
    public static ServiceCharge createDetachedCopy(ServiceCharge realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServiceCharge unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServiceCharge();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ServiceCharge)cachedObject.object;
            }
            unmanagedObject = (ServiceCharge) cachedObject.object;
            // Recording the shallower depth makes later visits at this depth or deeper reuse the
            // refilled object.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) realmObject;
        // Deep copy of paymentGroupId
        unmanagedCopy.realmSet$paymentGroupId(realmSource.realmGet$paymentGroupId());
        // Deep copy of paymentGroup
        unmanagedCopy.realmSet$paymentGroup(realmSource.realmGet$paymentGroup());

        // Deep copy of fiscalStampCharges
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null rather than empty, so maxDepth 0
            // copies only the two scalar fields.
            unmanagedCopy.realmSet$fiscalStampCharges(null);
        } else {
            RealmList<FiscalStampCharge> managedfiscalStampChargesList = realmSource.realmGet$fiscalStampCharges();
            RealmList<FiscalStampCharge> unmanagedfiscalStampChargesList = new RealmList<FiscalStampCharge>();
            // The list is attached before it is filled, so the copy already holds it while nested
            // items, which may point back here, are being copied.
            unmanagedCopy.realmSet$fiscalStampCharges(unmanagedfiscalStampChargesList);
            // Items are copied one level deeper; with maxDepth 1, each item keeps its scalars
            // while its own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedfiscalStampChargesList.size();
            for (int i = 0; i < size; i++) {
                FiscalStampCharge item = io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createDetachedCopy(managedfiscalStampChargesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfiscalStampChargesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder write and
     * returns realmObject itself. The key is written with the value that located the row. List
     * items are resolved to managed objects from the cache or by FiscalStampCharge's copyOrUpdate
     * with update forced on.
     */
    static ServiceCharge update(Realm realm, ServiceChargeColumnInfo columnInfo, ServiceCharge realmObject, ServiceCharge newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface realmObjectTarget = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) realmObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxyInterface) newObject;
        Table table = realm.getTable(ServiceCharge.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.paymentGroupIdIndex, realmObjectSource.realmGet$paymentGroupId());
        builder.addString(columnInfo.paymentGroupIndex, realmObjectSource.realmGet$paymentGroup());

        RealmList<FiscalStampCharge> fiscalStampChargesList = realmObjectSource.realmGet$fiscalStampCharges();
        if (fiscalStampChargesList != null) {
            RealmList<FiscalStampCharge> fiscalStampChargesRealmList = new RealmList<FiscalStampCharge>();
            for (int i = 0; i < fiscalStampChargesList.size(); i++) {
                FiscalStampCharge fiscalStampChargesItem = fiscalStampChargesList.get(i);
                FiscalStampCharge cachefiscalStampCharges = (FiscalStampCharge) cache.get(fiscalStampChargesItem);
                if (cachefiscalStampCharges != null) {
                    fiscalStampChargesRealmList.add(cachefiscalStampCharges);
                } else {
                    fiscalStampChargesRealmList.add(io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.copyOrUpdate(realm, (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.FiscalStampChargeColumnInfo) realm.getSchema().getColumnInfo(FiscalStampCharge.class), fiscalStampChargesItem, true, cache, flags));
                }
            }
            // The resolved managed items replace the stored list as a whole.
            builder.addObjectList(columnInfo.fiscalStampChargesIndex, fiscalStampChargesRealmList);
        } else {
            // A null source list is written as an empty list, so the stored links are dropped.
            builder.addObjectList(columnInfo.fiscalStampChargesIndex, new RealmList<FiscalStampCharge>());
        }

        // All collected values are written to the existing row together, so the builder must be
        // fully filled before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object". Otherwise the list appears only by its size:
     * key 5, group "A" and two charges print as ServiceCharge =
     * proxy[{paymentGroupId:5},{paymentGroup:A},{fiscalStampCharges:RealmList<FiscalStampCharge>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServiceCharge = proxy[");
        stringBuilder.append("{paymentGroupId:");
        stringBuilder.append(realmGet$paymentGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentGroup:");
        stringBuilder.append(realmGet$paymentGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fiscalStampCharges:");
        stringBuilder.append("RealmList<FiscalStampCharge>[").append(realmGet$fiscalStampCharges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three parts that equals compares (Realm path, table name and row index),
     * so equal proxies hash alike. Null names contribute 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row of the
     * same table in a Realm with the same path, even if they are different instances; field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy aServiceCharge = (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aServiceCharge.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aServiceCharge.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aServiceCharge.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
