/*
 * Binds the PrintProfileDetail model to a row of a Realm table. A proxy subclass reads and writes
 * that row's 36 columns through realmGet$/realmSet$ accessors, and static helpers create, copy,
 * insert, update and detach objects of this type. createExpectedObjectSchemaInfo declares the
 * columns. PrintProfileDetailColumnInfo turns each column name into an index once per schema, and
 * the accessors and bulk writers then address cells by those indices. A proxy takes its Realm, row
 * and column info from the thread-local BaseRealm.objectContext, so each place here that
 * constructs one fills that context first and clears it afterwards. The integer profileCode is the
 * primary key: the JSON import, copyOrUpdate, insert and insertOrUpdate paths all look rows up by
 * it, and its setter refuses changes once the object exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail;

import io.realm.exceptions.RealmException;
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
 * Managed form of PrintProfileDetail: it overrides each accessor so that reads and writes go to
 * the Realm row held in proxyState instead of to Java fields. It implements RealmObjectProxy so
 * that the copy and insert helpers can recognise instances that are already managed and find their
 * Realm and row. Its instances are created only with a prepared object context, never directly by
 * application code.
 */
public class com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy extends com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
    implements RealmObjectProxy, com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface {

    /**
     * Caches the column index of each PrintProfileDetail property for one schema, so that
     * accessors avoid name lookups on every read or write. One instance is built from the schema,
     * and copies are made through the copy methods. Every index field has to be filled both in the
     * schema constructor and in copy(ColumnInfo, ColumnInfo), or copied instances would carry
     * stale zeros.
     */
    static final class PrintProfileDetailColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. copyOrUpdate, the JSON import and the insert helpers
         * search this column with findFirstLong or nativeFindFirstInt to decide between reusing a
         * row and creating one.
         */
        long profileCodeIndex;
        long profileNameIndex;
        long formNameIndex;
        long printPageHeaderIndex;
        long profileTypeIndex;
        long paperWidthIndex;
        long paperHeightIndex;
        long headerWidthIndex;
        long pageHeaderHeightTopIndex;
        long pageHeaderHeightIndex;
        long headerHeightTopIndex;
        long headerHeightIndex;
        long detailHeightTopIndex;
        long detailHeightIndex;
        long footerHeightTopIndex;
        long footerHeightIndex;
        long taxSummaryTopIndex;
        long taxSummaryHeightIndex;
        long taxSummaryWidthIndex;
        long taxSummaryLeftIndex;
        /**
         * Index of the syncTS column. It is stored as an INTEGER and read and written as a Java
         * long, so no narrowing happens on this column.
         */
        long syncTSIndex;
        long pageFooterHeightTopIndex;
        long pageFooterHeightIndex;
        long showPageHeaderIndex;
        long showHeaderIndex;
        long showPageFooterIndex;
        long showFooterIndex;
        long eachRowDetailHeightIndex;
        long isLocalLanguageEnabledIndex;
        /**
         * Index of numberOfCopies. The schema stores it as an INTEGER column, the setters widen
         * the Java int to long, and the getter narrows it back with an int cast.
         */
        long numberOfCopiesIndex;
        long isMultiProfilePrintIndex;
        long profileCodesIndex;
        long isValueBasedPrintIndex;
        long isGoBillSupportedIndex;
        long importedDateIndex;
        long isItemGroupingEnabledIndex;
        /**
         * Highest column index reported by the object schema, not a property index.
         * OsObjectBuilder receives it in copy and update, which presumably need it to size its
         * value buffer.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every property name against the "PrintProfileDetail" object schema and stores
         * the returned index. The name is passed twice because the Java field name and the stored
         * column name are the same for every property here. A missing schema entry would surface
         * from getObjectSchemaInfo or addColumnDetails, before any accessor runs.
         */
        PrintProfileDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 36 matches the 36 addColumnDetails calls below and the 36 properties
            // in createExpectedObjectSchemaInfo; adding a property means raising all three
            // together.
            super(36);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrintProfileDetail");
            this.profileCodeIndex = addColumnDetails("profileCode", "profileCode", objectSchemaInfo);
            this.profileNameIndex = addColumnDetails("profileName", "profileName", objectSchemaInfo);
            this.formNameIndex = addColumnDetails("formName", "formName", objectSchemaInfo);
            this.printPageHeaderIndex = addColumnDetails("printPageHeader", "printPageHeader", objectSchemaInfo);
            this.profileTypeIndex = addColumnDetails("profileType", "profileType", objectSchemaInfo);
            this.paperWidthIndex = addColumnDetails("paperWidth", "paperWidth", objectSchemaInfo);
            this.paperHeightIndex = addColumnDetails("paperHeight", "paperHeight", objectSchemaInfo);
            this.headerWidthIndex = addColumnDetails("headerWidth", "headerWidth", objectSchemaInfo);
            this.pageHeaderHeightTopIndex = addColumnDetails("pageHeaderHeightTop", "pageHeaderHeightTop", objectSchemaInfo);
            this.pageHeaderHeightIndex = addColumnDetails("pageHeaderHeight", "pageHeaderHeight", objectSchemaInfo);
            this.headerHeightTopIndex = addColumnDetails("headerHeightTop", "headerHeightTop", objectSchemaInfo);
            this.headerHeightIndex = addColumnDetails("headerHeight", "headerHeight", objectSchemaInfo);
            this.detailHeightTopIndex = addColumnDetails("detailHeightTop", "detailHeightTop", objectSchemaInfo);
            this.detailHeightIndex = addColumnDetails("detailHeight", "detailHeight", objectSchemaInfo);
            this.footerHeightTopIndex = addColumnDetails("footerHeightTop", "footerHeightTop", objectSchemaInfo);
            this.footerHeightIndex = addColumnDetails("footerHeight", "footerHeight", objectSchemaInfo);
            this.taxSummaryTopIndex = addColumnDetails("taxSummaryTop", "taxSummaryTop", objectSchemaInfo);
            this.taxSummaryHeightIndex = addColumnDetails("taxSummaryHeight", "taxSummaryHeight", objectSchemaInfo);
            this.taxSummaryWidthIndex = addColumnDetails("taxSummaryWidth", "taxSummaryWidth", objectSchemaInfo);
            this.taxSummaryLeftIndex = addColumnDetails("taxSummaryLeft", "taxSummaryLeft", objectSchemaInfo);
            this.syncTSIndex = addColumnDetails("syncTS", "syncTS", objectSchemaInfo);
            this.pageFooterHeightTopIndex = addColumnDetails("pageFooterHeightTop", "pageFooterHeightTop", objectSchemaInfo);
            this.pageFooterHeightIndex = addColumnDetails("pageFooterHeight", "pageFooterHeight", objectSchemaInfo);
            this.showPageHeaderIndex = addColumnDetails("showPageHeader", "showPageHeader", objectSchemaInfo);
            this.showHeaderIndex = addColumnDetails("showHeader", "showHeader", objectSchemaInfo);
            this.showPageFooterIndex = addColumnDetails("showPageFooter", "showPageFooter", objectSchemaInfo);
            this.showFooterIndex = addColumnDetails("showFooter", "showFooter", objectSchemaInfo);
            this.eachRowDetailHeightIndex = addColumnDetails("eachRowDetailHeight", "eachRowDetailHeight", objectSchemaInfo);
            this.isLocalLanguageEnabledIndex = addColumnDetails("isLocalLanguageEnabled", "isLocalLanguageEnabled", objectSchemaInfo);
            this.numberOfCopiesIndex = addColumnDetails("numberOfCopies", "numberOfCopies", objectSchemaInfo);
            this.isMultiProfilePrintIndex = addColumnDetails("isMultiProfilePrint", "isMultiProfilePrint", objectSchemaInfo);
            this.profileCodesIndex = addColumnDetails("profileCodes", "profileCodes", objectSchemaInfo);
            this.isValueBasedPrintIndex = addColumnDetails("isValueBasedPrint", "isValueBasedPrint", objectSchemaInfo);
            this.isGoBillSupportedIndex = addColumnDetails("isGoBillSupported", "isGoBillSupported", objectSchemaInfo);
            this.importedDateIndex = addColumnDetails("importedDate", "importedDate", objectSchemaInfo);
            this.isItemGroupingEnabledIndex = addColumnDetails("isItemGroupingEnabled", "isItemGroupingEnabled", objectSchemaInfo);
            // Read after all the columns are registered, so it reflects the full schema, including
            // any columns this class does not map.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of an existing column map, mutable or frozen as requested. The base
         * constructor handles the shared state, and copy then transfers the per-property indices
         * that the base class does not know about.
         */
        PrintProfileDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Must follow super so that the index fields are overwritten with the source's values
            // rather than left at zero.
            copy(src, this);
        }

        /**
         * Factory used by the ColumnInfo base class to duplicate this map. It routes through the
         * copy constructor so that the subclass fields come along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PrintProfileDetailColumnInfo(this, mutable);
        }

        /**
         * Copies each index field from one map to another. Both arguments are cast without checks,
         * so callers must pass PrintProfileDetailColumnInfo instances or a ClassCastException
         * follows. Any field missing from this list would keep its old value in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PrintProfileDetailColumnInfo src = (PrintProfileDetailColumnInfo) rawSrc;
            final PrintProfileDetailColumnInfo dst = (PrintProfileDetailColumnInfo) rawDst;
            dst.profileCodeIndex = src.profileCodeIndex;
            dst.profileNameIndex = src.profileNameIndex;
            dst.formNameIndex = src.formNameIndex;
            dst.printPageHeaderIndex = src.printPageHeaderIndex;
            dst.profileTypeIndex = src.profileTypeIndex;
            dst.paperWidthIndex = src.paperWidthIndex;
            dst.paperHeightIndex = src.paperHeightIndex;
            dst.headerWidthIndex = src.headerWidthIndex;
            dst.pageHeaderHeightTopIndex = src.pageHeaderHeightTopIndex;
            dst.pageHeaderHeightIndex = src.pageHeaderHeightIndex;
            dst.headerHeightTopIndex = src.headerHeightTopIndex;
            dst.headerHeightIndex = src.headerHeightIndex;
            dst.detailHeightTopIndex = src.detailHeightTopIndex;
            dst.detailHeightIndex = src.detailHeightIndex;
            dst.footerHeightTopIndex = src.footerHeightTopIndex;
            dst.footerHeightIndex = src.footerHeightIndex;
            dst.taxSummaryTopIndex = src.taxSummaryTopIndex;
            dst.taxSummaryHeightIndex = src.taxSummaryHeightIndex;
            dst.taxSummaryWidthIndex = src.taxSummaryWidthIndex;
            dst.taxSummaryLeftIndex = src.taxSummaryLeftIndex;
            dst.syncTSIndex = src.syncTSIndex;
            dst.pageFooterHeightTopIndex = src.pageFooterHeightTopIndex;
            dst.pageFooterHeightIndex = src.pageFooterHeightIndex;
            dst.showPageHeaderIndex = src.showPageHeaderIndex;
            dst.showHeaderIndex = src.showHeaderIndex;
            dst.showPageFooterIndex = src.showPageFooterIndex;
            dst.showFooterIndex = src.showFooterIndex;
            dst.eachRowDetailHeightIndex = src.eachRowDetailHeightIndex;
            dst.isLocalLanguageEnabledIndex = src.isLocalLanguageEnabledIndex;
            dst.numberOfCopiesIndex = src.numberOfCopiesIndex;
            dst.isMultiProfilePrintIndex = src.isMultiProfilePrintIndex;
            dst.profileCodesIndex = src.profileCodesIndex;
            dst.isValueBasedPrintIndex = src.isValueBasedPrintIndex;
            dst.isGoBillSupportedIndex = src.isGoBillSupportedIndex;
            dst.importedDateIndex = src.importedDateIndex;
            dst.isItemGroupingEnabledIndex = src.isItemGroupingEnabledIndex;
            // Copied along with the property indices because copy and update size their
            // OsObjectBuilder from it. A destination left at zero would give the builder the wrong
            // bound.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers through
     * getExpectedObjectSchemaInfo, so the schema description is assembled a single time per
     * process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set from the thread-local context in realm$injectObjectContext. Each accessor reads its
     * column index from here, so it must match the schema of the Realm that owns the row.
     */
    private PrintProfileDetailColumnInfo columnInfo;
    /**
     * Holds the Realm, row, acceptDefaultValue flag and excluded fields for this proxy. It stays
     * null until realm$injectObjectContext runs, and every accessor dereferences it without a null
     * check.
     */
    private ProxyState<PrintProfileDetail> proxyState;

    /**
     * The field has no initializer, so proxyState is non-null here only if
     * realm$injectObjectContext already ran during superclass construction. Each construction site
     * in this class fills BaseRealm.objectContext first, and that method reads it. Marking
     * construction finished switches the setters from the under-construction branch to the normal
     * write path.
     */
    com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags from the thread-local object context into this
     * proxy. The early return makes repeat calls harmless, so the first caller's context wins and
     * later calls cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees values that were set on the same thread
        // just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Unchecked cast: the context must have been filled with this class's column info, as the
        // set calls in this file do, or the cast throws.
        this.columnInfo = (PrintProfileDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PrintProfileDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether writes made while the proxy is under construction are stored or dropped.
        // Every context set in this file passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row after validating the owning Realm. The value comes
     * straight from the integer column at profileCodeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$profileCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.profileCodeIndex);
    }

    /**
     * The primary key setter never writes. While under construction it returns silently, so
     * default values assigned during construction cannot overwrite the key of the existing row.
     * Afterwards it always throws.
     */
    @Override
    public void realmSet$profileCode(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validates the Realm before throwing, so a call on a closed or otherwise unusable Realm
        // reports that problem instead of the key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'profileCode' cannot be changed after object was created.");
    }

    /**
     * Reads the required profileName string from its column after the validity check. The cast
     * does not change the value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$profileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileNameIndex);
    }

    /**
     * Under construction, the value is dropped unless acceptDefaultValue is set. If it is set,
     * null is still rejected and the string goes straight to the table cell at this row's index.
     * After construction, the Realm is checked, null is rejected, and the row's cell is
     * overwritten.
     */
    @Override
    public void realmSet$profileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in every context set in this file, default values
            // assigned during construction are discarded, so the stored data survives proxy
            // creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The non-null rule for the required column is enforced on both branches. Otherwise a
            // null default would reach the table before construction finished.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'profileName' to null.");
            }
            // Writes through the Table with the row index and a final true argument, unlike the
            // Row call used after construction.
            row$realm.getTable().setString(columnInfo.profileNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        // The normal path starts once setConstructionFinished has run. From there every write is
        // preceded by a validity check of the owning Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileName' to null.");
        }
        // The cell write happens only after the null check passes, so a rejected call leaves the
        // stored value unchanged.
        proxyState.getRow$realm().setString(columnInfo.profileNameIndex, value);
    }

    /**
     * Returns the formName cell for this row after checking that the Realm is still usable. The
     * column is declared required, so the value read from it is a stored string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$formName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formNameIndex);
    }

    /**
     * Same rules as the other required strings. An under-construction write is ignored unless
     * defaults are accepted, null throws IllegalArgumentException on both branches, and a normal
     * write first validates the Realm and then replaces the cell.
     */
    @Override
    public void realmSet$formName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formName' to null.");
            }
            row$realm.getTable().setString(columnInfo.formNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'formName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.formNameIndex, value);
    }

    /**
     * Reads printPageHeader from its string column. Like every getter here, it validates the Realm
     * first, so a call on an unusable instance fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$printPageHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.printPageHeaderIndex);
    }

    /**
     * Stores printPageHeader. A default written during construction is kept only when
     * acceptDefaultValue is true. In both branches a null argument throws before anything is
     * written, so the required column never receives null from this method.
     */
    @Override
    public void realmSet$printPageHeader(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'printPageHeader' to null.");
            }
            row$realm.getTable().setString(columnInfo.printPageHeaderIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'printPageHeader' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.printPageHeaderIndex, value);
    }

    /**
     * Returns the profileType string stored at profileTypeIndex after the Realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$profileType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileTypeIndex);
    }

    /**
     * Writes profileType with the same two branches as the other string setters. A null value
     * raises IllegalArgumentException in either branch, and the table cell is replaced only after
     * that check.
     */
    @Override
    public void realmSet$profileType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'profileType' to null.");
            }
            row$realm.getTable().setString(columnInfo.profileTypeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.profileTypeIndex, value);
    }

    /**
     * Reads paperWidth as a float from its FLOAT column. There is no null handling because the
     * column is required and the Java type is primitive.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$paperWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.paperWidthIndex);
    }

    /**
     * Float setter for paperWidth. It needs no null check, so the under-construction branch only
     * asks whether defaults are accepted before writing to the table. The normal branch validates
     * the Realm and overwrites the row's cell.
     */
    @Override
    public void realmSet$paperWidth(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.paperWidthIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.paperWidthIndex, value);
    }

    /**
     * Returns the stored paperHeight float after validating the Realm that owns this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$paperHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.paperHeightIndex);
    }

    /**
     * Writes paperHeight. During construction the value is stored only if acceptDefaultValue is
     * true; otherwise it is ignored and the row keeps its existing float.
     */
    @Override
    public void realmSet$paperHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.paperHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.paperHeightIndex, value);
    }

    /**
     * Reads the headerWidth float from the row, by the index cached in columnInfo for this schema.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$headerWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.headerWidthIndex);
    }

    /**
     * Stores headerWidth. The primitive float cannot be null, so the only guards are the
     * construction-phase default check and the Realm validity check.
     */
    @Override
    public void realmSet$headerWidth(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.headerWidthIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.headerWidthIndex, value);
    }

    /**
     * Returns pageHeaderHeightTop from its float column after the usual validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$pageHeaderHeightTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.pageHeaderHeightTopIndex);
    }

    /**
     * Setter for pageHeaderHeightTop. An under-construction write goes through the Table with the
     * row's index. A later write goes through the Row after checkIfValid.
     */
    @Override
    public void realmSet$pageHeaderHeightTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.pageHeaderHeightTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.pageHeaderHeightTopIndex, value);
    }

    /**
     * Reads pageHeaderHeight as stored. Any float, including zero or negative values, comes back
     * unchanged, because nothing here checks ranges.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$pageHeaderHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.pageHeaderHeightIndex);
    }

    /**
     * Writes pageHeaderHeight without validating the range. A negative or NaN float is stored as
     * given in both branches.
     */
    @Override
    public void realmSet$pageHeaderHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.pageHeaderHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.pageHeaderHeightIndex, value);
    }

    /**
     * Returns the headerHeightTop float from this proxy's row.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$headerHeightTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.headerHeightTopIndex);
    }

    /**
     * Stores headerHeightTop. During construction the value is dropped when acceptDefaultValue is
     * false, which is the setting passed by every object context in this file.
     */
    @Override
    public void realmSet$headerHeightTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.headerHeightTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.headerHeightTopIndex, value);
    }

    /**
     * Reads headerHeight from its float column after checking the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$headerHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.headerHeightIndex);
    }

    /**
     * Writes headerHeight. It follows the float setter pattern: a construction-phase default goes
     * to the table only if accepted, and a normal write validates the Realm and then overwrites
     * the row cell.
     */
    @Override
    public void realmSet$headerHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.headerHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.headerHeightIndex, value);
    }

    /**
     * Returns the detailHeightTop float stored for this row.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$detailHeightTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.detailHeightTopIndex);
    }

    /**
     * Setter for detailHeightTop. There is no null case; the branch is decided by
     * isUnderConstruction and then by the acceptDefaultValue flag.
     */
    @Override
    public void realmSet$detailHeightTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.detailHeightTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.detailHeightTopIndex, value);
    }

    /**
     * Reads the detailHeight float after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$detailHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.detailHeightIndex);
    }

    /**
     * Stores detailHeight in the row. While the proxy is being constructed, the write is skipped
     * unless defaults are accepted, so an existing stored value is not replaced by a default.
     */
    @Override
    public void realmSet$detailHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.detailHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.detailHeightIndex, value);
    }

    /**
     * Returns footerHeightTop from its float column.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$footerHeightTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.footerHeightTopIndex);
    }

    /**
     * Writes footerHeightTop with the construction-phase guard and the normal validated row write.
     */
    @Override
    public void realmSet$footerHeightTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.footerHeightTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.footerHeightTopIndex, value);
    }

    /**
     * Reads the footerHeight float from this proxy's row.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$footerHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.footerHeightIndex);
    }

    /**
     * Stores footerHeight. As with every float column, the value passes through unchanged and the
     * only failure path is the validity check on the Realm.
     */
    @Override
    public void realmSet$footerHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.footerHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.footerHeightIndex, value);
    }

    /**
     * Returns the taxSummaryTop float after checking that the Realm can be used.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$taxSummaryTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.taxSummaryTopIndex);
    }

    /**
     * Writes taxSummaryTop. During construction the write is ignored unless acceptDefaultValue is
     * set; afterwards it goes to the row at taxSummaryTopIndex.
     */
    @Override
    public void realmSet$taxSummaryTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.taxSummaryTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.taxSummaryTopIndex, value);
    }

    /**
     * Reads taxSummaryHeight from its float column.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$taxSummaryHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.taxSummaryHeightIndex);
    }

    /**
     * Setter for taxSummaryHeight, following the shared float pattern: a default-acceptance check
     * while under construction, then a validated write through the Row.
     */
    @Override
    public void realmSet$taxSummaryHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.taxSummaryHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.taxSummaryHeightIndex, value);
    }

    /**
     * Returns the stored taxSummaryWidth float.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$taxSummaryWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.taxSummaryWidthIndex);
    }

    /**
     * Writes taxSummaryWidth. A value set during construction reaches the table only when the
     * context accepts defaults.
     */
    @Override
    public void realmSet$taxSummaryWidth(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.taxSummaryWidthIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.taxSummaryWidthIndex, value);
    }

    /**
     * Reads the taxSummaryLeft float after the Realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$taxSummaryLeft() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.taxSummaryLeftIndex);
    }

    /**
     * Stores taxSummaryLeft. Nothing bounds or converts the float; it is written as passed.
     */
    @Override
    public void realmSet$taxSummaryLeft(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.taxSummaryLeftIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.taxSummaryLeftIndex, value);
    }

    /**
     * Reads syncTS as a long from its INTEGER column. The full 64-bit range is preserved because
     * no narrowing cast is applied, unlike numberOfCopies.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$syncTS() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.syncTSIndex);
    }

    /**
     * Writes syncTS with setLong. During construction the value is kept only when defaults are
     * accepted; after construction the Realm is validated first.
     */
    @Override
    public void realmSet$syncTS(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.syncTSIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncTSIndex, value);
    }

    /**
     * Returns pageFooterHeightTop from its float column.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$pageFooterHeightTop() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.pageFooterHeightTopIndex);
    }

    /**
     * Setter for pageFooterHeightTop. The construction-phase branch writes through the Table, the
     * normal branch through the Row.
     */
    @Override
    public void realmSet$pageFooterHeightTop(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.pageFooterHeightTopIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.pageFooterHeightTopIndex, value);
    }

    /**
     * Reads the pageFooterHeight float after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$pageFooterHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.pageFooterHeightIndex);
    }

    /**
     * Stores pageFooterHeight following the float setter pattern; there is no null or range check.
     */
    @Override
    public void realmSet$pageFooterHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.pageFooterHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.pageFooterHeightIndex, value);
    }

    /**
     * Reads the showPageHeader flag from its BOOLEAN column after checking the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$showPageHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showPageHeaderIndex);
    }

    /**
     * Writes the showPageHeader flag. A construction-time default such as false is stored only
     * when the context accepts defaults, so a proxy over an existing row keeps its stored flag.
     */
    @Override
    public void realmSet$showPageHeader(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showPageHeaderIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showPageHeaderIndex, value);
    }

    /**
     * Returns the showHeader flag stored for this row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$showHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showHeaderIndex);
    }

    /**
     * Stores showHeader with setBoolean, guarded by the construction check and then the Realm
     * validity check.
     */
    @Override
    public void realmSet$showHeader(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showHeaderIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showHeaderIndex, value);
    }

    /**
     * Reads the showPageFooter flag after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$showPageFooter() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showPageFooterIndex);
    }

    /**
     * Writes showPageFooter. The branch taken depends on whether setConstructionFinished has run
     * for this proxy.
     */
    @Override
    public void realmSet$showPageFooter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showPageFooterIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showPageFooterIndex, value);
    }

    /**
     * Returns the showFooter flag from its column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$showFooter() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showFooterIndex);
    }

    /**
     * Stores the showFooter flag. During construction the write is ignored when acceptDefaultValue
     * is false.
     */
    @Override
    public void realmSet$showFooter(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showFooterIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showFooterIndex, value);
    }

    /**
     * Reads eachRowDetailHeight as a float from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$eachRowDetailHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.eachRowDetailHeightIndex);
    }

    /**
     * Writes eachRowDetailHeight following the float setter pattern: the construction-phase
     * default check, then a validated row write.
     */
    @Override
    public void realmSet$eachRowDetailHeight(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.eachRowDetailHeightIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.eachRowDetailHeightIndex, value);
    }

    /**
     * Returns the isLocalLanguageEnabled flag after checking the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isLocalLanguageEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLocalLanguageEnabledIndex);
    }

    /**
     * Stores isLocalLanguageEnabled. Like the other boolean setters, it has no null case and
     * writes through the Table during construction and through the Row afterwards.
     */
    @Override
    public void realmSet$isLocalLanguageEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isLocalLanguageEnabledIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocalLanguageEnabledIndex, value);
    }

    /**
     * Narrows the stored 64-bit integer to int. Values written by this class's setter fit, but a
     * stored value outside the int range would wrap: 4294967298 comes back as 2.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$numberOfCopies() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfCopiesIndex);
    }

    /**
     * Writes numberOfCopies. The int widens to long for setLong, so every int, including negative
     * values and zero, is stored exactly. No range check limits the count.
     */
    @Override
    public void realmSet$numberOfCopies(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.numberOfCopiesIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberOfCopiesIndex, value);
    }

    /**
     * Reads the isMultiProfilePrint flag from its BOOLEAN column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMultiProfilePrint() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMultiProfilePrintIndex);
    }

    /**
     * Stores isMultiProfilePrint, with the construction-phase default check and then the validated
     * row write.
     */
    @Override
    public void realmSet$isMultiProfilePrint(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isMultiProfilePrintIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMultiProfilePrintIndex, value);
    }

    /**
     * Returns the profileCodes string after the validity check. It is kept as a plain required
     * string; nothing here splits or parses it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$profileCodes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileCodesIndex);
    }

    /**
     * Writes profileCodes as an opaque string. Null is rejected in both branches, so an empty
     * string is the smallest value this setter can store.
     */
    @Override
    public void realmSet$profileCodes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'profileCodes' to null.");
            }
            row$realm.getTable().setString(columnInfo.profileCodesIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileCodes' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.profileCodesIndex, value);
    }

    /**
     * Reads the isValueBasedPrint flag from this row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isValueBasedPrint() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValueBasedPrintIndex);
    }

    /**
     * Stores isValueBasedPrint. The value is dropped during construction unless the context
     * accepts defaults.
     */
    @Override
    public void realmSet$isValueBasedPrint(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isValueBasedPrintIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isValueBasedPrintIndex, value);
    }

    /**
     * Returns the isGoBillSupported flag after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isGoBillSupported() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isGoBillSupportedIndex);
    }

    /**
     * Writes isGoBillSupported through the same two-branch boolean pattern.
     */
    @Override
    public void realmSet$isGoBillSupported(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isGoBillSupportedIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isGoBillSupportedIndex, value);
    }

    /**
     * Reads importedDate as a raw string. It is held in a STRING column, not a date type, so no
     * parsing or format check happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$importedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.importedDateIndex);
    }

    /**
     * Stores importedDate as given. Null throws IllegalArgumentException in both branches, but any
     * non-null text, whatever its format, is accepted and written unchanged.
     */
    @Override
    public void realmSet$importedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'importedDate' to null.");
            }
            row$realm.getTable().setString(columnInfo.importedDateIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'importedDate' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.importedDateIndex, value);
    }

    /**
     * Returns the isItemGroupingEnabled flag, the last property in the column order.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isItemGroupingEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isItemGroupingEnabledIndex);
    }

    /**
     * Writes isItemGroupingEnabled. It follows the boolean setter pattern: drop or store a
     * construction-time default, otherwise validate the Realm and overwrite the cell.
     */
    @Override
    public void realmSet$isItemGroupingEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isItemGroupingEnabledIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isItemGroupingEnabledIndex, value);
    }

    /**
     * Describes the table this proxy expects: its name, each property's stored type, and primary
     * key, index and required flags. The result is cached in expectedObjectSchemaInfo when the
     * class loads.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 36 is the number of persisted properties added below and must stay equal to the
        // count of addPersistedProperty calls; the 0 is a second count, and no other properties
        // are added here.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PrintProfileDetail", 36, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("profileCode", RealmFieldType.INTEGER, true, true, true);
        // Every string property is declared required, which is why the setters and the JSON import
        // reject null for them instead of storing it.
        builder.addPersistedProperty("profileName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("formName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("printPageHeader", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("profileType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("paperWidth", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("paperHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("headerWidth", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("pageHeaderHeightTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("pageHeaderHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("headerHeightTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("headerHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("detailHeightTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("detailHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("footerHeightTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("footerHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("taxSummaryTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("taxSummaryHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("taxSummaryWidth", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("taxSummaryLeft", RealmFieldType.FLOAT, false, false, true);
        // syncTS and numberOfCopies share the INTEGER type with the key; the accessors alone
        // decide whether each is read as a long or narrowed to an int.
        builder.addPersistedProperty("syncTS", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pageFooterHeightTop", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("pageFooterHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("showPageHeader", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("showHeader", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("showPageFooter", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("showFooter", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("eachRowDetailHeight", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("isLocalLanguageEnabled", RealmFieldType.BOOLEAN, false, false, true);
        // Declared INTEGER even though the Java field is an int, which is why the getter narrows
        // with an int cast.
        builder.addPersistedProperty("numberOfCopies", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMultiProfilePrint", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("profileCodes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isValueBasedPrint", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isGoBillSupported", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("importedDate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isItemGroupingEnabled", RealmFieldType.BOOLEAN, false, false, true);
        // Produces the immutable description returned by getExpectedObjectSchemaInfo. The property
        // order here matches the order of the index fields in PrintProfileDetailColumnInfo.
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column map from a live schema. The caller supplies the schema, so the indices
     * reflect that Realm's actual table layout.
     */
    public static PrintProfileDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrintProfileDetailColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name that the schema, ColumnInfo and ClassNameHelper all use.
     */
    public static String getSimpleClassName() {
        return "PrintProfileDetail";
    }

    /**
     * Exposes the internal table name as a compile-time constant, equal to getSimpleClassName's
     * result.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PrintProfileDetail";
    }

    /**
     * Imports one JSONObject as a managed PrintProfileDetail. With update true and a non-null key
     * that matches an existing row, that row is wrapped and its fields are overwritten. Otherwise
     * a new object is created with the key. After that, each property present in the JSON is
     * assigned through the proxy's setters. Keys absent from the JSON leave the column untouched.
     */
    @SuppressWarnings("cast")
    public static PrintProfileDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No field is excluded when a new object is created, so createObjectInternal gets an empty
        // list.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy obj$realm = null;
        // Existing-row lookup happens only when update is true. With update false, a key already
        // in the table is left to createObjectInternal to handle.
        if (update) {
            Table table$realm = realm.getTable(PrintProfileDetail.class);
            PrintProfileDetailColumnInfo columnInfo$realm = (PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class);
            long pkColumnIndex$realm = columnInfo$realm.profileCodeIndex;
            long rowIndex$realm = Table.NO_MATCH;
            // A null or missing key skips the search, leaving the row index at NO_MATCH so that
            // the code falls through to the creation branch.
            if (!json.isNull("profileCode")) {
                rowIndex$realm = table$realm.findFirstLong(pkColumnIndex$realm, json.getLong("profileCode"));
            }
            // A match means the JSON updates the existing row instead of creating a new one. For
            // example, with profileCode 7 already stored, the proxy wraps that row.
            if (rowIndex$realm != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext$realm = BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if construction throws, so
                // a stale row binding cannot leak into the next proxy built on this thread.
                try {
                    // Passes acceptDefaultValue false, so default values assigned while the proxy
                    // is constructed are dropped and the existing row's data is kept until the
                    // JSON fields are applied.
                    objectContext$realm.set(realm, table$realm.getUncheckedRow(rowIndex$realm), realm.getSchema().getColumnInfo(PrintProfileDetail.class), false, Collections.<String> emptyList());
                    obj$realm = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy();
                } finally {
                    objectContext$realm.clear();
                }
            }
        }
        // Reached when update is false or no matching row exists. The JSON must contain the key
        // field, even if its value is null.
        if (obj$realm == null) {
            if (json.has("profileCode")) {
                // A JSON null key is passed on as a null primary key; what createObjectInternal
                // does with it is up to that method.
                if (json.isNull("profileCode")) {
                    obj$realm = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy) realm.createObjectInternal(PrintProfileDetail.class, null, true, excludeFields);
                } else {
                    obj$realm = (io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy) realm.createObjectInternal(PrintProfileDetail.class, json.getLong("profileCode"), true, excludeFields);
                }
            } else {
                // A JSON object without a profileCode key is rejected before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'profileCode'.");
            }
        }

        // From here on every write goes through the managed proxy, so the setters' checks apply:
        // validity, required-null rejection, and the primary key lock.
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) obj$realm;
        // A JSON null for a string property is passed to the setter, which throws
        // IllegalArgumentException because the column is required. An absent key simply leaves the
        // stored value unchanged.
        if (json.has("profileName")) {
            if (json.isNull("profileName")) {
                objProxy.realmSet$profileName(null);
            } else {
                objProxy.realmSet$profileName((String) json.getString("profileName"));
            }
        }
        if (json.has("formName")) {
            if (json.isNull("formName")) {
                objProxy.realmSet$formName(null);
            } else {
                objProxy.realmSet$formName((String) json.getString("formName"));
            }
        }
        if (json.has("printPageHeader")) {
            if (json.isNull("printPageHeader")) {
                objProxy.realmSet$printPageHeader(null);
            } else {
                objProxy.realmSet$printPageHeader((String) json.getString("printPageHeader"));
            }
        }
        if (json.has("profileType")) {
            if (json.isNull("profileType")) {
                objProxy.realmSet$profileType(null);
            } else {
                objProxy.realmSet$profileType((String) json.getString("profileType"));
            }
        }
        // For float, integer and boolean properties a JSON null is rejected here directly, because
        // the primitive setters cannot receive null.
        if (json.has("paperWidth")) {
            if (json.isNull("paperWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paperWidth' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float. 210.5 survives exactly,
                // while 0.1 becomes the nearest float, which differs from the double 0.1 beyond
                // about seven significant digits.
                objProxy.realmSet$paperWidth((float) json.getDouble("paperWidth"));
            }
        }
        if (json.has("paperHeight")) {
            if (json.isNull("paperHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paperHeight' to null.");
            } else {
                objProxy.realmSet$paperHeight((float) json.getDouble("paperHeight"));
            }
        }
        if (json.has("headerWidth")) {
            if (json.isNull("headerWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerWidth' to null.");
            } else {
                objProxy.realmSet$headerWidth((float) json.getDouble("headerWidth"));
            }
        }
        if (json.has("pageHeaderHeightTop")) {
            if (json.isNull("pageHeaderHeightTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageHeaderHeightTop' to null.");
            } else {
                objProxy.realmSet$pageHeaderHeightTop((float) json.getDouble("pageHeaderHeightTop"));
            }
        }
        if (json.has("pageHeaderHeight")) {
            if (json.isNull("pageHeaderHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageHeaderHeight' to null.");
            } else {
                objProxy.realmSet$pageHeaderHeight((float) json.getDouble("pageHeaderHeight"));
            }
        }
        if (json.has("headerHeightTop")) {
            if (json.isNull("headerHeightTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerHeightTop' to null.");
            } else {
                objProxy.realmSet$headerHeightTop((float) json.getDouble("headerHeightTop"));
            }
        }
        if (json.has("headerHeight")) {
            if (json.isNull("headerHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerHeight' to null.");
            } else {
                objProxy.realmSet$headerHeight((float) json.getDouble("headerHeight"));
            }
        }
        if (json.has("detailHeightTop")) {
            if (json.isNull("detailHeightTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailHeightTop' to null.");
            } else {
                objProxy.realmSet$detailHeightTop((float) json.getDouble("detailHeightTop"));
            }
        }
        if (json.has("detailHeight")) {
            if (json.isNull("detailHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailHeight' to null.");
            } else {
                objProxy.realmSet$detailHeight((float) json.getDouble("detailHeight"));
            }
        }
        if (json.has("footerHeightTop")) {
            if (json.isNull("footerHeightTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'footerHeightTop' to null.");
            } else {
                objProxy.realmSet$footerHeightTop((float) json.getDouble("footerHeightTop"));
            }
        }
        if (json.has("footerHeight")) {
            if (json.isNull("footerHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'footerHeight' to null.");
            } else {
                objProxy.realmSet$footerHeight((float) json.getDouble("footerHeight"));
            }
        }
        if (json.has("taxSummaryTop")) {
            if (json.isNull("taxSummaryTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryTop' to null.");
            } else {
                objProxy.realmSet$taxSummaryTop((float) json.getDouble("taxSummaryTop"));
            }
        }
        if (json.has("taxSummaryHeight")) {
            if (json.isNull("taxSummaryHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryHeight' to null.");
            } else {
                objProxy.realmSet$taxSummaryHeight((float) json.getDouble("taxSummaryHeight"));
            }
        }
        if (json.has("taxSummaryWidth")) {
            if (json.isNull("taxSummaryWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryWidth' to null.");
            } else {
                objProxy.realmSet$taxSummaryWidth((float) json.getDouble("taxSummaryWidth"));
            }
        }
        if (json.has("taxSummaryLeft")) {
            if (json.isNull("taxSummaryLeft")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryLeft' to null.");
            } else {
                objProxy.realmSet$taxSummaryLeft((float) json.getDouble("taxSummaryLeft"));
            }
        }
        // syncTS is read with getLong, so integral JSON values keep their full 64-bit precision.
        if (json.has("syncTS")) {
            if (json.isNull("syncTS")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncTS' to null.");
            } else {
                objProxy.realmSet$syncTS((long) json.getLong("syncTS"));
            }
        }
        if (json.has("pageFooterHeightTop")) {
            if (json.isNull("pageFooterHeightTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageFooterHeightTop' to null.");
            } else {
                objProxy.realmSet$pageFooterHeightTop((float) json.getDouble("pageFooterHeightTop"));
            }
        }
        if (json.has("pageFooterHeight")) {
            if (json.isNull("pageFooterHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageFooterHeight' to null.");
            } else {
                objProxy.realmSet$pageFooterHeight((float) json.getDouble("pageFooterHeight"));
            }
        }
        if (json.has("showPageHeader")) {
            if (json.isNull("showPageHeader")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showPageHeader' to null.");
            } else {
                objProxy.realmSet$showPageHeader((boolean) json.getBoolean("showPageHeader"));
            }
        }
        if (json.has("showHeader")) {
            if (json.isNull("showHeader")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showHeader' to null.");
            } else {
                objProxy.realmSet$showHeader((boolean) json.getBoolean("showHeader"));
            }
        }
        if (json.has("showPageFooter")) {
            if (json.isNull("showPageFooter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showPageFooter' to null.");
            } else {
                objProxy.realmSet$showPageFooter((boolean) json.getBoolean("showPageFooter"));
            }
        }
        if (json.has("showFooter")) {
            if (json.isNull("showFooter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showFooter' to null.");
            } else {
                objProxy.realmSet$showFooter((boolean) json.getBoolean("showFooter"));
            }
        }
        if (json.has("eachRowDetailHeight")) {
            if (json.isNull("eachRowDetailHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eachRowDetailHeight' to null.");
            } else {
                objProxy.realmSet$eachRowDetailHeight((float) json.getDouble("eachRowDetailHeight"));
            }
        }
        if (json.has("isLocalLanguageEnabled")) {
            if (json.isNull("isLocalLanguageEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalLanguageEnabled' to null.");
            } else {
                objProxy.realmSet$isLocalLanguageEnabled((boolean) json.getBoolean("isLocalLanguageEnabled"));
            }
        }
        // numberOfCopies is read with getInt. The count is an int on the whole path from JSON to
        // the setter, which then widens it for storage.
        if (json.has("numberOfCopies")) {
            if (json.isNull("numberOfCopies")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfCopies' to null.");
            } else {
                objProxy.realmSet$numberOfCopies((int) json.getInt("numberOfCopies"));
            }
        }
        if (json.has("isMultiProfilePrint")) {
            if (json.isNull("isMultiProfilePrint")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMultiProfilePrint' to null.");
            } else {
                objProxy.realmSet$isMultiProfilePrint((boolean) json.getBoolean("isMultiProfilePrint"));
            }
        }
        // profileCodes follows the string rule: a null in JSON reaches the setter and throws, and
        // a present value is stored as an opaque string.
        if (json.has("profileCodes")) {
            if (json.isNull("profileCodes")) {
                objProxy.realmSet$profileCodes(null);
            } else {
                objProxy.realmSet$profileCodes((String) json.getString("profileCodes"));
            }
        }
        if (json.has("isValueBasedPrint")) {
            if (json.isNull("isValueBasedPrint")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isValueBasedPrint' to null.");
            } else {
                objProxy.realmSet$isValueBasedPrint((boolean) json.getBoolean("isValueBasedPrint"));
            }
        }
        if (json.has("isGoBillSupported")) {
            if (json.isNull("isGoBillSupported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGoBillSupported' to null.");
            } else {
                objProxy.realmSet$isGoBillSupported((boolean) json.getBoolean("isGoBillSupported"));
            }
        }
        // importedDate is taken as the raw JSON string; any text is accepted and stored unchanged.
        if (json.has("importedDate")) {
            if (json.isNull("importedDate")) {
                objProxy.realmSet$importedDate(null);
            } else {
                objProxy.realmSet$importedDate((String) json.getString("importedDate"));
            }
        }
        if (json.has("isItemGroupingEnabled")) {
            if (json.isNull("isItemGroupingEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isItemGroupingEnabled' to null.");
            } else {
                objProxy.realmSet$isItemGroupingEnabled((boolean) json.getBoolean("isItemGroupingEnabled"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created object,
        // with the JSON fields applied.
        return obj$realm;
    }

    /**
     * Streams one JSON object into an unmanaged PrintProfileDetail and then copies it into the
     * Realm with copyToRealm. Unlike the JSONObject path, this never looks up an existing row.
     * Keys it does not recognise are skipped, and the key field must appear somewhere in the
     * object.
     */
    @SuppressWarnings("cast")
    public static PrintProfileDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance collects the values first, so nothing touches the Realm until
        // the whole object has been read.
        final PrintProfileDetail obj = new PrintProfileDetail();
        final com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface objProxy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared, because field order in a JSON stream is arbitrary and
        // the check can only run after the closing brace.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null key is rejected; any other value must be readable by nextLong, or the
            // reader's own exception propagates.
            if (name.equals("profileCode")) {
                // skipValue consumes the null token before the exception, so the reader does not
                // stay positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'profileCode' to null.");
                } else {
                    objProxy.realmSet$profileCode((long) reader.nextLong());
                }
                // Set only after a successful read, so a key present with a null value still
                // counts as missing only in the sense that the exception above has already fired.
                foundPrimaryKey = true;
            } else if (name.equals("profileName")) {
                // String nulls are consumed and then passed to the unmanaged object's setter; what
                // it does with null is decided by the model class, not here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileName(null);
                } else {
                    objProxy.realmSet$profileName((String) reader.nextString());
                }
            } else if (name.equals("formName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$formName(null);
                } else {
                    objProxy.realmSet$formName((String) reader.nextString());
                }
            } else if (name.equals("printPageHeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$printPageHeader(null);
                } else {
                    objProxy.realmSet$printPageHeader((String) reader.nextString());
                }
            } else if (name.equals("profileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileType(null);
                } else {
                    objProxy.realmSet$profileType((String) reader.nextString());
                }
            } else if (name.equals("paperWidth")) {
                // A null for a primitive property throws after the token is consumed, since a
                // float cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paperWidth' to null.");
                } else {
                    // nextDouble then narrowing to float; for example 297.0 becomes 297.0f
                    // exactly, while values with more than about seven significant digits are
                    // rounded.
                    objProxy.realmSet$paperWidth((float) reader.nextDouble());
                }
            } else if (name.equals("paperHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paperHeight' to null.");
                } else {
                    objProxy.realmSet$paperHeight((float) reader.nextDouble());
                }
            } else if (name.equals("headerWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headerWidth' to null.");
                } else {
                    objProxy.realmSet$headerWidth((float) reader.nextDouble());
                }
            } else if (name.equals("pageHeaderHeightTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageHeaderHeightTop' to null.");
                } else {
                    objProxy.realmSet$pageHeaderHeightTop((float) reader.nextDouble());
                }
            } else if (name.equals("pageHeaderHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageHeaderHeight' to null.");
                } else {
                    objProxy.realmSet$pageHeaderHeight((float) reader.nextDouble());
                }
            } else if (name.equals("headerHeightTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headerHeightTop' to null.");
                } else {
                    objProxy.realmSet$headerHeightTop((float) reader.nextDouble());
                }
            } else if (name.equals("headerHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headerHeight' to null.");
                } else {
                    objProxy.realmSet$headerHeight((float) reader.nextDouble());
                }
            } else if (name.equals("detailHeightTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detailHeightTop' to null.");
                } else {
                    objProxy.realmSet$detailHeightTop((float) reader.nextDouble());
                }
            } else if (name.equals("detailHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detailHeight' to null.");
                } else {
                    objProxy.realmSet$detailHeight((float) reader.nextDouble());
                }
            } else if (name.equals("footerHeightTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'footerHeightTop' to null.");
                } else {
                    objProxy.realmSet$footerHeightTop((float) reader.nextDouble());
                }
            } else if (name.equals("footerHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'footerHeight' to null.");
                } else {
                    objProxy.realmSet$footerHeight((float) reader.nextDouble());
                }
            } else if (name.equals("taxSummaryTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryTop' to null.");
                } else {
                    objProxy.realmSet$taxSummaryTop((float) reader.nextDouble());
                }
            } else if (name.equals("taxSummaryHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryHeight' to null.");
                } else {
                    objProxy.realmSet$taxSummaryHeight((float) reader.nextDouble());
                }
            } else if (name.equals("taxSummaryWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryWidth' to null.");
                } else {
                    objProxy.realmSet$taxSummaryWidth((float) reader.nextDouble());
                }
            } else if (name.equals("taxSummaryLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxSummaryLeft' to null.");
                } else {
                    objProxy.realmSet$taxSummaryLeft((float) reader.nextDouble());
                }
            } else if (name.equals("syncTS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncTS' to null.");
                } else {
                    // syncTS is read with nextLong, keeping the full 64-bit range.
                    objProxy.realmSet$syncTS((long) reader.nextLong());
                }
            } else if (name.equals("pageFooterHeightTop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageFooterHeightTop' to null.");
                } else {
                    objProxy.realmSet$pageFooterHeightTop((float) reader.nextDouble());
                }
            } else if (name.equals("pageFooterHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageFooterHeight' to null.");
                } else {
                    objProxy.realmSet$pageFooterHeight((float) reader.nextDouble());
                }
            } else if (name.equals("showPageHeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showPageHeader' to null.");
                } else {
                    objProxy.realmSet$showPageHeader((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showHeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showHeader' to null.");
                } else {
                    objProxy.realmSet$showHeader((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showPageFooter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showPageFooter' to null.");
                } else {
                    objProxy.realmSet$showPageFooter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showFooter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showFooter' to null.");
                } else {
                    objProxy.realmSet$showFooter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("eachRowDetailHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eachRowDetailHeight' to null.");
                } else {
                    objProxy.realmSet$eachRowDetailHeight((float) reader.nextDouble());
                }
            } else if (name.equals("isLocalLanguageEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalLanguageEnabled' to null.");
                } else {
                    objProxy.realmSet$isLocalLanguageEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("numberOfCopies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfCopies' to null.");
                } else {
                    // numberOfCopies is read with nextInt, so the reader rejects a value that
                    // cannot be represented as an int.
                    objProxy.realmSet$numberOfCopies((int) reader.nextInt());
                }
            } else if (name.equals("isMultiProfilePrint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMultiProfilePrint' to null.");
                } else {
                    objProxy.realmSet$isMultiProfilePrint((boolean) reader.nextBoolean());
                }
            } else if (name.equals("profileCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileCodes(null);
                } else {
                    objProxy.realmSet$profileCodes((String) reader.nextString());
                }
            } else if (name.equals("isValueBasedPrint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isValueBasedPrint' to null.");
                } else {
                    objProxy.realmSet$isValueBasedPrint((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isGoBillSupported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGoBillSupported' to null.");
                } else {
                    objProxy.realmSet$isGoBillSupported((boolean) reader.nextBoolean());
                }
            } else if (name.equals("importedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$importedDate(null);
                } else {
                    objProxy.realmSet$importedDate((String) reader.nextString());
                }
            } else if (name.equals("isItemGroupingEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isItemGroupingEnabled' to null.");
                } else {
                    objProxy.realmSet$isItemGroupingEnabled((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys are skipped, value and all, so extra JSON fields are ignored
                // rather than failing the import.
                reader.skipValue();
            }
        }
        // Closing the object here means the reader is left positioned after it, ready for a caller
        // that reads an array of these.
        reader.endObject();
        // The key check runs after the whole object is consumed, so a missing profileCode fails
        // only after every other field has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'profileCode'.");
        }
        // Only at this point does the object reach the Realm; copyToRealm decides how the key is
        // handled.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already created row in a new proxy. It fills the thread-local context, constructs
     * the proxy so that realm$injectObjectContext picks up that context, then clears it.
     * acceptDefaultValue is false, so construction-time defaults do not overwrite the row.
     */
    private static com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PrintProfileDetail.class), false, Collections.<String>emptyList());
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy obj = new com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy();
        // Clearing right after construction keeps this row's binding from being picked up by a
        // later proxy on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PrintProfileDetail for the given object. Objects already managed by this
     * Realm are returned as they are. Objects already handled in this operation come from the
     * cache. With update true and a matching key, the existing row is overwritten through update;
     * otherwise copy makes a new row.
     */
    public static PrintProfileDetail copyOrUpdate(Realm realm, PrintProfileDetailColumnInfo columnInfo, PrintProfileDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies carry a proxyState; a proxy whose Realm is null skips both checks and is
        // treated like an unmanaged object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects owned by a Realm instance on another thread are refused outright, before
                // any copying starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path on the same thread means the object already lives in this Realm,
                // so it is returned unchanged instead of being copied or updated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so an object met twice in one
        // operation maps to a single row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (PrintProfileDetail) cachedProxy;
        }
        PrintProfileDetail realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has the key,
        // which turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PrintProfileDetail.class);
            long pkColumnIndex = columnInfo.profileCodeIndex;
            // Searches the key column for the source's profileCode; for example, key 12 returns
            // that row's index or NO_MATCH if it is absent.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with acceptDefaultValue false, then caches the proxy
                    // before update runs, so repeated references resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy();
                    // The proxy is cached before its fields are overwritten; update itself does
                    // not touch the cache.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // With a match, update copies the source's values onto the found row; without one, copy
        // builds a new row. The update flag is passed on to copy unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. All 36 values are collected in an
     * OsObjectBuilder, the row is created in one call, the result is wrapped in a proxy, and the
     * source is cached against it. It returns the cached result if this source was already copied.
     */
    public static PrintProfileDetail copy(Realm realm, PrintProfileDetailColumnInfo columnInfo, PrintProfileDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check comes first so that a source object is never turned into two rows within
        // one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PrintProfileDetail) cachedRealmObject;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(PrintProfileDetail.class);
        // The builder is sized from the schema's highest column index and carries the caller's
        // import flags to the row creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.profileCodeIndex, realmObjectSource.realmGet$profileCode());
        builder.addString(columnInfo.profileNameIndex, realmObjectSource.realmGet$profileName());
        builder.addString(columnInfo.formNameIndex, realmObjectSource.realmGet$formName());
        builder.addString(columnInfo.printPageHeaderIndex, realmObjectSource.realmGet$printPageHeader());
        builder.addString(columnInfo.profileTypeIndex, realmObjectSource.realmGet$profileType());
        builder.addFloat(columnInfo.paperWidthIndex, realmObjectSource.realmGet$paperWidth());
        builder.addFloat(columnInfo.paperHeightIndex, realmObjectSource.realmGet$paperHeight());
        builder.addFloat(columnInfo.headerWidthIndex, realmObjectSource.realmGet$headerWidth());
        builder.addFloat(columnInfo.pageHeaderHeightTopIndex, realmObjectSource.realmGet$pageHeaderHeightTop());
        builder.addFloat(columnInfo.pageHeaderHeightIndex, realmObjectSource.realmGet$pageHeaderHeight());
        builder.addFloat(columnInfo.headerHeightTopIndex, realmObjectSource.realmGet$headerHeightTop());
        builder.addFloat(columnInfo.headerHeightIndex, realmObjectSource.realmGet$headerHeight());
        builder.addFloat(columnInfo.detailHeightTopIndex, realmObjectSource.realmGet$detailHeightTop());
        builder.addFloat(columnInfo.detailHeightIndex, realmObjectSource.realmGet$detailHeight());
        builder.addFloat(columnInfo.footerHeightTopIndex, realmObjectSource.realmGet$footerHeightTop());
        builder.addFloat(columnInfo.footerHeightIndex, realmObjectSource.realmGet$footerHeight());
        builder.addFloat(columnInfo.taxSummaryTopIndex, realmObjectSource.realmGet$taxSummaryTop());
        builder.addFloat(columnInfo.taxSummaryHeightIndex, realmObjectSource.realmGet$taxSummaryHeight());
        builder.addFloat(columnInfo.taxSummaryWidthIndex, realmObjectSource.realmGet$taxSummaryWidth());
        builder.addFloat(columnInfo.taxSummaryLeftIndex, realmObjectSource.realmGet$taxSummaryLeft());
        builder.addInteger(columnInfo.syncTSIndex, realmObjectSource.realmGet$syncTS());
        builder.addFloat(columnInfo.pageFooterHeightTopIndex, realmObjectSource.realmGet$pageFooterHeightTop());
        builder.addFloat(columnInfo.pageFooterHeightIndex, realmObjectSource.realmGet$pageFooterHeight());
        builder.addBoolean(columnInfo.showPageHeaderIndex, realmObjectSource.realmGet$showPageHeader());
        builder.addBoolean(columnInfo.showHeaderIndex, realmObjectSource.realmGet$showHeader());
        builder.addBoolean(columnInfo.showPageFooterIndex, realmObjectSource.realmGet$showPageFooter());
        builder.addBoolean(columnInfo.showFooterIndex, realmObjectSource.realmGet$showFooter());
        builder.addFloat(columnInfo.eachRowDetailHeightIndex, realmObjectSource.realmGet$eachRowDetailHeight());
        builder.addBoolean(columnInfo.isLocalLanguageEnabledIndex, realmObjectSource.realmGet$isLocalLanguageEnabled());
        builder.addInteger(columnInfo.numberOfCopiesIndex, realmObjectSource.realmGet$numberOfCopies());
        builder.addBoolean(columnInfo.isMultiProfilePrintIndex, realmObjectSource.realmGet$isMultiProfilePrint());
        builder.addString(columnInfo.profileCodesIndex, realmObjectSource.realmGet$profileCodes());
        builder.addBoolean(columnInfo.isValueBasedPrintIndex, realmObjectSource.realmGet$isValueBasedPrint());
        builder.addBoolean(columnInfo.isGoBillSupportedIndex, realmObjectSource.realmGet$isGoBillSupported());
        builder.addString(columnInfo.importedDateIndex, realmObjectSource.realmGet$importedDate());
        builder.addBoolean(columnInfo.isItemGroupingEnabledIndex, realmObjectSource.realmGet$isItemGroupingEnabled());

        // The row is created here, with the key and all the collected values, rather than being
        // filled in afterwards.
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, so the proxy is bound to this row and Realm.
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation so that later references to the same source in this operation
        // return this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without creating a proxy and returns its row index.
     * A proxy already in this Realm returns its own row index. Otherwise a row is created for the
     * key, and an existing row with that key throws a duplicate primary key exception.
     */
    public static long insert(Realm realm, PrintProfileDetail object, Map<RealmModel,Long> cache) {
        // A managed object from the same Realm path is not written again; its current row index is
        // returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PrintProfileDetail.class);
        long tableNativePtr = table.getNativePtr();
        PrintProfileDetailColumnInfo columnInfo = (PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class);
        long pkColumnIndex = columnInfo.profileCodeIndex;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface object_PrintProfileDetailRealmProxyInterface = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Boxing a primitive long yields a non-null Long, so the key search on the next line runs
        // for every object.
        Object primaryKeyValue = object_PrintProfileDetailRealmProxyInterface.realmGet$profileCode();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
        }
        // No match creates a row carrying the key; a match for the key, say 12 already stored,
        // throws through throwDuplicatePrimaryKeyException, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written, so callers can find it for this
        // source object.
        cache.put(object, rowIndex);
        String realmGet$profileName = object_PrintProfileDetailRealmProxyInterface.realmGet$profileName();
        // A null string is skipped, leaving the new row's cell at whatever value it was created
        // with.
        if (realmGet$profileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileNameIndex, rowIndex, realmGet$profileName, false);
        }
        String realmGet$formName = object_PrintProfileDetailRealmProxyInterface.realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        }
        String realmGet$printPageHeader = object_PrintProfileDetailRealmProxyInterface.realmGet$printPageHeader();
        if (realmGet$printPageHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, realmGet$printPageHeader, false);
        }
        String realmGet$profileType = object_PrintProfileDetailRealmProxyInterface.realmGet$profileType();
        if (realmGet$profileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, realmGet$profileType, false);
        }
        // Primitive properties are written without null checks, since their getters cannot return
        // null.
        Table.nativeSetFloat(tableNativePtr, columnInfo.paperWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$paperWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.paperHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$paperHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageHeaderHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageHeaderHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$detailHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$detailHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$footerHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$footerHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryLeftIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncTSIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$syncTS(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageFooterHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageFooterHeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageHeaderIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showPageHeader(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showHeaderIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showHeader(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageFooterIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showPageFooter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showFooterIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showFooter(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.eachRowDetailHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$eachRowDetailHeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalLanguageEnabledIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isLocalLanguageEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfCopiesIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$numberOfCopies(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultiProfilePrintIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isMultiProfilePrint(), false);
        String realmGet$profileCodes = object_PrintProfileDetailRealmProxyInterface.realmGet$profileCodes();
        if (realmGet$profileCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, realmGet$profileCodes, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isValueBasedPrintIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isValueBasedPrint(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGoBillSupportedIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isGoBillSupported(), false);
        String realmGet$importedDate = object_PrintProfileDetailRealmProxyInterface.realmGet$importedDate();
        if (realmGet$importedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.importedDateIndex, rowIndex, realmGet$importedDate, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isItemGroupingEnabledIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isItemGroupingEnabled(), false);
        // Returns the row index of the new row, the same value that was just put in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column map once for the
     * whole iterator. Objects already in the cache are skipped. Managed objects from this Realm
     * are cached with their own row. Every other object gets a new keyed row, and a duplicate key
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PrintProfileDetail.class);
        long tableNativePtr = table.getNativePtr();
        PrintProfileDetailColumnInfo columnInfo = (PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class);
        long pkColumnIndex = columnInfo.profileCodeIndex;
        PrintProfileDetail object = null;
        while (objects.hasNext()) {
            object = (PrintProfileDetail) objects.next();
            // The containsKey check lets the same object appear twice in the iterator without a
            // second insert or a spurious duplicate-key error.
            if(!cache.containsKey(object)) {
                // A managed object from this Realm is recorded with its existing row index and
                // skipped, so none of its fields are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
                }
                // As in the single-object insert, a key already present raises the duplicate
                // exception, which stops the batch partway; rows created for earlier objects are
                // not removed here.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached as soon as the row exists, so a repeat of this object later in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$profileName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileName();
                if (realmGet$profileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileNameIndex, rowIndex, realmGet$profileName, false);
                }
                String realmGet$formName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$formName();
                if (realmGet$formName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
                }
                String realmGet$printPageHeader = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$printPageHeader();
                if (realmGet$printPageHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, realmGet$printPageHeader, false);
                }
                String realmGet$profileType = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileType();
                if (realmGet$profileType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, realmGet$profileType, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.paperWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$paperWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.paperHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$paperHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageHeaderHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageHeaderHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$detailHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$detailHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$footerHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$footerHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryLeftIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryLeft(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncTSIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$syncTS(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageFooterHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageFooterHeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageHeaderIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showPageHeader(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showHeaderIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showHeader(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageFooterIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showPageFooter(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showFooterIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showFooter(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.eachRowDetailHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$eachRowDetailHeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalLanguageEnabledIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isLocalLanguageEnabled(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfCopiesIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$numberOfCopies(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultiProfilePrintIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isMultiProfilePrint(), false);
                String realmGet$profileCodes = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCodes();
                if (realmGet$profileCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, realmGet$profileCodes, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isValueBasedPrintIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isValueBasedPrint(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGoBillSupportedIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isGoBillSupported(), false);
                String realmGet$importedDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$importedDate();
                if (realmGet$importedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.importedDateIndex, rowIndex, realmGet$importedDate, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isItemGroupingEnabledIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isItemGroupingEnabled(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of raising an error. Every column is rewritten, and null strings are sent to nativeSetNull
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, PrintProfileDetail object, Map<RealmModel,Long> cache) {
        // A managed object from this Realm is returned with its own row index and left untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PrintProfileDetail.class);
        long tableNativePtr = table.getNativePtr();
        PrintProfileDetailColumnInfo columnInfo = (PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class);
        long pkColumnIndex = columnInfo.profileCodeIndex;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface object_PrintProfileDetailRealmProxyInterface = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
        }
        // No else branch: when the key already exists, its row index is kept and all the setters
        // below overwrite that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
        }
        cache.put(object, rowIndex);
        String realmGet$profileName = object_PrintProfileDetailRealmProxyInterface.realmGet$profileName();
        // On this path a null string is written as null rather than skipped, so the target cell
        // never keeps a value from a previous row version.
        if (realmGet$profileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileNameIndex, rowIndex, realmGet$profileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileNameIndex, rowIndex, false);
        }
        String realmGet$formName = object_PrintProfileDetailRealmProxyInterface.realmGet$formName();
        if (realmGet$formName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
        }
        String realmGet$printPageHeader = object_PrintProfileDetailRealmProxyInterface.realmGet$printPageHeader();
        if (realmGet$printPageHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, realmGet$printPageHeader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, false);
        }
        String realmGet$profileType = object_PrintProfileDetailRealmProxyInterface.realmGet$profileType();
        if (realmGet$profileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, realmGet$profileType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.paperWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$paperWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.paperHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$paperHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageHeaderHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageHeaderHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$headerHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$detailHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$detailHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$footerHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$footerHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryHeight(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryWidthIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryWidth(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryLeftIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$taxSummaryLeft(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncTSIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$syncTS(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightTopIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageFooterHeightTop(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$pageFooterHeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageHeaderIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showPageHeader(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showHeaderIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showHeader(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageFooterIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showPageFooter(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showFooterIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$showFooter(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.eachRowDetailHeightIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$eachRowDetailHeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalLanguageEnabledIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isLocalLanguageEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfCopiesIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$numberOfCopies(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultiProfilePrintIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isMultiProfilePrint(), false);
        String realmGet$profileCodes = object_PrintProfileDetailRealmProxyInterface.realmGet$profileCodes();
        if (realmGet$profileCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, realmGet$profileCodes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isValueBasedPrintIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isValueBasedPrint(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGoBillSupportedIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isGoBillSupported(), false);
        String realmGet$importedDate = object_PrintProfileDetailRealmProxyInterface.realmGet$importedDate();
        if (realmGet$importedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.importedDateIndex, rowIndex, realmGet$importedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.importedDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isItemGroupingEnabledIndex, rowIndex, object_PrintProfileDetailRealmProxyInterface.realmGet$isItemGroupingEnabled(), false);
        // Returns the row that was written, whether it already existed or was created just above.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It works like the batch insert, but a matching key reuses the
     * existing row and null strings are written through nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PrintProfileDetail.class);
        long tableNativePtr = table.getNativePtr();
        PrintProfileDetailColumnInfo columnInfo = (PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class);
        long pkColumnIndex = columnInfo.profileCodeIndex;
        PrintProfileDetail object = null;
        while (objects.hasNext()) {
            object = (PrintProfileDetail) objects.next();
            // Objects already processed in this batch, or cached by the caller, are skipped, so
            // each source is written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
                }
                // A found key keeps its row and only a missing one creates a row, so duplicates
                // within the data overwrite each other in iterator order; for example, two objects
                // with key 5 leave the second one's values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCode());
                }
                cache.put(object, rowIndex);
                String realmGet$profileName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileName();
                if (realmGet$profileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileNameIndex, rowIndex, realmGet$profileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileNameIndex, rowIndex, false);
                }
                String realmGet$formName = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$formName();
                if (realmGet$formName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formNameIndex, rowIndex, realmGet$formName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formNameIndex, rowIndex, false);
                }
                String realmGet$printPageHeader = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$printPageHeader();
                if (realmGet$printPageHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, realmGet$printPageHeader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printPageHeaderIndex, rowIndex, false);
                }
                String realmGet$profileType = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileType();
                if (realmGet$profileType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, realmGet$profileType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileTypeIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.paperWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$paperWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.paperHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$paperHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageHeaderHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageHeaderHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageHeaderHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.headerHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$headerHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$detailHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.detailHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$detailHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$footerHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.footerHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$footerHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryHeight(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryWidthIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryWidth(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.taxSummaryLeftIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$taxSummaryLeft(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncTSIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$syncTS(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightTopIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageFooterHeightTop(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pageFooterHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$pageFooterHeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageHeaderIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showPageHeader(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showHeaderIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showHeader(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showPageFooterIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showPageFooter(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showFooterIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$showFooter(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.eachRowDetailHeightIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$eachRowDetailHeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalLanguageEnabledIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isLocalLanguageEnabled(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfCopiesIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$numberOfCopies(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultiProfilePrintIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isMultiProfilePrint(), false);
                String realmGet$profileCodes = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$profileCodes();
                if (realmGet$profileCodes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, realmGet$profileCodes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileCodesIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isValueBasedPrintIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isValueBasedPrint(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGoBillSupportedIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isGoBillSupported(), false);
                String realmGet$importedDate = ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$importedDate();
                if (realmGet$importedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.importedDateIndex, rowIndex, realmGet$importedDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.importedDateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isItemGroupingEnabledIndex, rowIndex, ((com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) object).realmGet$isItemGroupingEnabled(), false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged PrintProfileDetail, honouring a depth limit and a
     * cache keyed by the source. It returns null beyond maxDepth or for a null source. The cache
     * reuses the copy made at the shallowest depth seen so far, and refills it when the object is
     * met at a shallower depth.
     */
    public static PrintProfileDetail createDetachedCopy(PrintProfileDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With currentDepth 3 and maxDepth 2 this returns null, which is how the depth limit stops
        // a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PrintProfileDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PrintProfileDetail();
            // The cache entry records the depth at which this copy was first made, so that later
            // encounters can compare against it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PrintProfileDetail) cachedObject.object;
            }
            unmanagedObject = (PrintProfileDetail) cachedObject.object;
            // The existing unmanaged instance is reused and refilled, so references to it taken
            // earlier stay valid.
            cachedObject.minDepth = currentDepth;
        }
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface unmanagedCopy = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) unmanagedObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface realmSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) realmObject;
        // Each value is read through the managed getters and written through the unmanaged copy's
        // setters; how those setters behave is up to the model class, since the copy is not a
        // proxy.
        unmanagedCopy.realmSet$profileCode(realmSource.realmGet$profileCode());
        unmanagedCopy.realmSet$profileName(realmSource.realmGet$profileName());
        unmanagedCopy.realmSet$formName(realmSource.realmGet$formName());
        unmanagedCopy.realmSet$printPageHeader(realmSource.realmGet$printPageHeader());
        unmanagedCopy.realmSet$profileType(realmSource.realmGet$profileType());
        unmanagedCopy.realmSet$paperWidth(realmSource.realmGet$paperWidth());
        unmanagedCopy.realmSet$paperHeight(realmSource.realmGet$paperHeight());
        unmanagedCopy.realmSet$headerWidth(realmSource.realmGet$headerWidth());
        unmanagedCopy.realmSet$pageHeaderHeightTop(realmSource.realmGet$pageHeaderHeightTop());
        unmanagedCopy.realmSet$pageHeaderHeight(realmSource.realmGet$pageHeaderHeight());
        unmanagedCopy.realmSet$headerHeightTop(realmSource.realmGet$headerHeightTop());
        unmanagedCopy.realmSet$headerHeight(realmSource.realmGet$headerHeight());
        unmanagedCopy.realmSet$detailHeightTop(realmSource.realmGet$detailHeightTop());
        unmanagedCopy.realmSet$detailHeight(realmSource.realmGet$detailHeight());
        unmanagedCopy.realmSet$footerHeightTop(realmSource.realmGet$footerHeightTop());
        unmanagedCopy.realmSet$footerHeight(realmSource.realmGet$footerHeight());
        unmanagedCopy.realmSet$taxSummaryTop(realmSource.realmGet$taxSummaryTop());
        unmanagedCopy.realmSet$taxSummaryHeight(realmSource.realmGet$taxSummaryHeight());
        unmanagedCopy.realmSet$taxSummaryWidth(realmSource.realmGet$taxSummaryWidth());
        unmanagedCopy.realmSet$taxSummaryLeft(realmSource.realmGet$taxSummaryLeft());
        unmanagedCopy.realmSet$syncTS(realmSource.realmGet$syncTS());
        unmanagedCopy.realmSet$pageFooterHeightTop(realmSource.realmGet$pageFooterHeightTop());
        unmanagedCopy.realmSet$pageFooterHeight(realmSource.realmGet$pageFooterHeight());
        unmanagedCopy.realmSet$showPageHeader(realmSource.realmGet$showPageHeader());
        unmanagedCopy.realmSet$showHeader(realmSource.realmGet$showHeader());
        unmanagedCopy.realmSet$showPageFooter(realmSource.realmGet$showPageFooter());
        unmanagedCopy.realmSet$showFooter(realmSource.realmGet$showFooter());
        unmanagedCopy.realmSet$eachRowDetailHeight(realmSource.realmGet$eachRowDetailHeight());
        unmanagedCopy.realmSet$isLocalLanguageEnabled(realmSource.realmGet$isLocalLanguageEnabled());
        unmanagedCopy.realmSet$numberOfCopies(realmSource.realmGet$numberOfCopies());
        unmanagedCopy.realmSet$isMultiProfilePrint(realmSource.realmGet$isMultiProfilePrint());
        unmanagedCopy.realmSet$profileCodes(realmSource.realmGet$profileCodes());
        unmanagedCopy.realmSet$isValueBasedPrint(realmSource.realmGet$isValueBasedPrint());
        unmanagedCopy.realmSet$isGoBillSupported(realmSource.realmGet$isGoBillSupported());
        unmanagedCopy.realmSet$importedDate(realmSource.realmGet$importedDate());
        unmanagedCopy.realmSet$isItemGroupingEnabled(realmSource.realmGet$isItemGroupingEnabled());

        // Returns the filled unmanaged object, which stays independent of the Realm after the
        // copy.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source object's values. It fills an
     * OsObjectBuilder with all 36 values, including the key, and applies them to the row in one
     * call. It returns the target it was given; copyOrUpdate has already cached that target.
     */
    static PrintProfileDetail update(Realm realm, PrintProfileDetailColumnInfo columnInfo, PrintProfileDetail realmObject, PrintProfileDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface realmObjectTarget = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) realmObject;
        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface realmObjectSource = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(PrintProfileDetail.class);
        // Built from the same table and column bound as in copy, so the same column positions
        // receive the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The key is written back with the same value that copyOrUpdate used to find this row, so
        // the key does not change.
        builder.addInteger(columnInfo.profileCodeIndex, realmObjectSource.realmGet$profileCode());
        builder.addString(columnInfo.profileNameIndex, realmObjectSource.realmGet$profileName());
        builder.addString(columnInfo.formNameIndex, realmObjectSource.realmGet$formName());
        builder.addString(columnInfo.printPageHeaderIndex, realmObjectSource.realmGet$printPageHeader());
        builder.addString(columnInfo.profileTypeIndex, realmObjectSource.realmGet$profileType());
        builder.addFloat(columnInfo.paperWidthIndex, realmObjectSource.realmGet$paperWidth());
        builder.addFloat(columnInfo.paperHeightIndex, realmObjectSource.realmGet$paperHeight());
        builder.addFloat(columnInfo.headerWidthIndex, realmObjectSource.realmGet$headerWidth());
        builder.addFloat(columnInfo.pageHeaderHeightTopIndex, realmObjectSource.realmGet$pageHeaderHeightTop());
        builder.addFloat(columnInfo.pageHeaderHeightIndex, realmObjectSource.realmGet$pageHeaderHeight());
        builder.addFloat(columnInfo.headerHeightTopIndex, realmObjectSource.realmGet$headerHeightTop());
        builder.addFloat(columnInfo.headerHeightIndex, realmObjectSource.realmGet$headerHeight());
        builder.addFloat(columnInfo.detailHeightTopIndex, realmObjectSource.realmGet$detailHeightTop());
        builder.addFloat(columnInfo.detailHeightIndex, realmObjectSource.realmGet$detailHeight());
        builder.addFloat(columnInfo.footerHeightTopIndex, realmObjectSource.realmGet$footerHeightTop());
        builder.addFloat(columnInfo.footerHeightIndex, realmObjectSource.realmGet$footerHeight());
        builder.addFloat(columnInfo.taxSummaryTopIndex, realmObjectSource.realmGet$taxSummaryTop());
        builder.addFloat(columnInfo.taxSummaryHeightIndex, realmObjectSource.realmGet$taxSummaryHeight());
        builder.addFloat(columnInfo.taxSummaryWidthIndex, realmObjectSource.realmGet$taxSummaryWidth());
        builder.addFloat(columnInfo.taxSummaryLeftIndex, realmObjectSource.realmGet$taxSummaryLeft());
        builder.addInteger(columnInfo.syncTSIndex, realmObjectSource.realmGet$syncTS());
        builder.addFloat(columnInfo.pageFooterHeightTopIndex, realmObjectSource.realmGet$pageFooterHeightTop());
        builder.addFloat(columnInfo.pageFooterHeightIndex, realmObjectSource.realmGet$pageFooterHeight());
        builder.addBoolean(columnInfo.showPageHeaderIndex, realmObjectSource.realmGet$showPageHeader());
        builder.addBoolean(columnInfo.showHeaderIndex, realmObjectSource.realmGet$showHeader());
        builder.addBoolean(columnInfo.showPageFooterIndex, realmObjectSource.realmGet$showPageFooter());
        builder.addBoolean(columnInfo.showFooterIndex, realmObjectSource.realmGet$showFooter());
        builder.addFloat(columnInfo.eachRowDetailHeightIndex, realmObjectSource.realmGet$eachRowDetailHeight());
        builder.addBoolean(columnInfo.isLocalLanguageEnabledIndex, realmObjectSource.realmGet$isLocalLanguageEnabled());
        builder.addInteger(columnInfo.numberOfCopiesIndex, realmObjectSource.realmGet$numberOfCopies());
        builder.addBoolean(columnInfo.isMultiProfilePrintIndex, realmObjectSource.realmGet$isMultiProfilePrint());
        builder.addString(columnInfo.profileCodesIndex, realmObjectSource.realmGet$profileCodes());
        builder.addBoolean(columnInfo.isValueBasedPrintIndex, realmObjectSource.realmGet$isValueBasedPrint());
        builder.addBoolean(columnInfo.isGoBillSupportedIndex, realmObjectSource.realmGet$isGoBillSupported());
        builder.addString(columnInfo.importedDateIndex, realmObjectSource.realmGet$importedDate());
        builder.addBoolean(columnInfo.isItemGroupingEnabledIndex, realmObjectSource.realmGet$isItemGroupingEnabled());

        // Applies the collected values to the row whose key the builder carries, rather than
        // creating a new object.
        builder.updateExistingObject();
        // Returns the target proxy, now holding the source's values; the source object itself is
        // not changed.
        return realmObject;
    }

    /**
     * Formats every property as {name:value}, joined by commas and wrapped in "PrintProfileDetail
     * = proxy[...]", for example "PrintProfileDetail =
     * proxy[{profileCode:7},{profileName:A4},...]".
     */
    @Override
    public String toString() {
        // Checks validity first, so a deleted object or one in a closed Realm prints a fixed text
        // instead of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter below still performs its own validity check, though that has just passed.
        StringBuilder stringBuilder = new StringBuilder("PrintProfileDetail = proxy[");
        stringBuilder.append("{profileCode:");
        stringBuilder.append(realmGet$profileCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileName:");
        stringBuilder.append(realmGet$profileName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formName:");
        stringBuilder.append(realmGet$formName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printPageHeader:");
        stringBuilder.append(realmGet$printPageHeader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileType:");
        stringBuilder.append(realmGet$profileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paperWidth:");
        stringBuilder.append(realmGet$paperWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paperHeight:");
        stringBuilder.append(realmGet$paperHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerWidth:");
        stringBuilder.append(realmGet$headerWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageHeaderHeightTop:");
        stringBuilder.append(realmGet$pageHeaderHeightTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageHeaderHeight:");
        stringBuilder.append(realmGet$pageHeaderHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerHeightTop:");
        stringBuilder.append(realmGet$headerHeightTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerHeight:");
        stringBuilder.append(realmGet$headerHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailHeightTop:");
        stringBuilder.append(realmGet$detailHeightTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailHeight:");
        stringBuilder.append(realmGet$detailHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerHeightTop:");
        stringBuilder.append(realmGet$footerHeightTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerHeight:");
        stringBuilder.append(realmGet$footerHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxSummaryTop:");
        stringBuilder.append(realmGet$taxSummaryTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxSummaryHeight:");
        stringBuilder.append(realmGet$taxSummaryHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxSummaryWidth:");
        stringBuilder.append(realmGet$taxSummaryWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxSummaryLeft:");
        stringBuilder.append(realmGet$taxSummaryLeft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTS:");
        stringBuilder.append(realmGet$syncTS());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageFooterHeightTop:");
        stringBuilder.append(realmGet$pageFooterHeightTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageFooterHeight:");
        stringBuilder.append(realmGet$pageFooterHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showPageHeader:");
        stringBuilder.append(realmGet$showPageHeader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showHeader:");
        stringBuilder.append(realmGet$showHeader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showPageFooter:");
        stringBuilder.append(realmGet$showPageFooter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showFooter:");
        stringBuilder.append(realmGet$showFooter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eachRowDetailHeight:");
        stringBuilder.append(realmGet$eachRowDetailHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalLanguageEnabled:");
        stringBuilder.append(realmGet$isLocalLanguageEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfCopies:");
        stringBuilder.append(realmGet$numberOfCopies());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMultiProfilePrint:");
        stringBuilder.append(realmGet$isMultiProfilePrint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileCodes:");
        stringBuilder.append(realmGet$profileCodes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isValueBasedPrint:");
        stringBuilder.append(realmGet$isValueBasedPrint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGoBillSupported:");
        stringBuilder.append(realmGet$isGoBillSupported());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{importedDate:");
        stringBuilder.append(realmGet$importedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isItemGroupingEnabled:");
        stringBuilder.append(realmGet$isItemGroupingEnabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the copy and insert helpers access to this proxy's Realm and row, which is how they
     * recognise objects already managed by a Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, so that two proxies over the same
     * row get the same hash, matching equals. The field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Worked example, with a null path and table name and row 5: 17 becomes 31*17+0 = 527,
        // then 31*527+0 = 16337, and 5^(5>>>32) is 5, giving 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits into the low ones keeps large row indices from all hashing
        // alike after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same Realm file. Field values are not compared, so two rows holding
     * identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an unmanaged PrintProfileDetail never equals a proxy, even
        // if the two hold the same data.
        if (o == null || getClass() != o.getClass()) return false;

        com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy aPrintProfileDetail = (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPrintProfileDetail.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, and a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrintProfileDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison runs last, after the path and table checks, so indices are
        // compared only within the same table of the same file.
        if (proxyState.getRow$realm().getIndex() != aPrintProfileDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
