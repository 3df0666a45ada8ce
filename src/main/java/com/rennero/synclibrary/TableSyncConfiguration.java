/*
 * Holds one table's sync settings as a plain value object: the constructor takes all seventeen
 * values by position, and each is read back through an accessor, most of them without a get
 * prefix. Six fields can be changed later through setters, and the rest keep their constructed
 * values. TableSyncConfigurations indexes instances by apiEndPoint, so that value is the lookup
 * key for a resource.
 */
package com.rennero.synclibrary;

public class TableSyncConfiguration {
    private int orderId;
    private String tableName;
    private String displayName;
    /**
     * Has no setter, so the key TableSyncConfigurations indexes on cannot change after the object
     * is added.
     */
    private String apiEndPoint;
    /**
     * The query strings and their replacement-variable strings are kept verbatim; nothing in this
     * class parses or substitutes them.
     */
    private String fullSyncQuery;
    private String fullSyncReplacementVariables;
    private String incrementalSyncQuery;
    private String incrementalSyncReplacementVariables;
    /**
     * Stored as given with no range check, so zero or negative values pass through unchanged.
     */
    private int syncFromDays;
    /**
     * primaryKey and dateFields are each one String; nothing here splits them into separate names.
     */
    private String primaryKey;
    private String dateFields;
    private boolean shouldFetchData;
    private boolean trackIncrementalChanges;
    private boolean fetchAlways;
    private String supportedBaseProducts;
    private String resourceType;
    private boolean isApiRequiredForZakya;

    /**
     * Eleven of the parameters are Strings and three of the booleans sit next to each other, so
     * swapping two arguments of the same type still compiles; call sites must keep this exact
     * order.
     */
    public TableSyncConfiguration(int orderId, String tableName, String displayName, String apiEndPoint, String fullSyncQuery, String fullSyncReplacementVariables, String incrementalSyncQuery, String incrementalSyncReplacementVariables, int syncFromDays, String primaryKey, String dateFields, boolean shouldFetchData, boolean trackIncrementalChanges, boolean fetchAlways, String supportedBaseProducts, String resourceType, boolean isApiRequiredForZakya) {
        this.orderId = orderId;
        this.tableName = tableName;
        this.displayName = displayName;
        this.apiEndPoint = apiEndPoint;
        this.fullSyncQuery = fullSyncQuery;
        this.fullSyncReplacementVariables = fullSyncReplacementVariables;
        this.incrementalSyncQuery = incrementalSyncQuery;
        this.incrementalSyncReplacementVariables = incrementalSyncReplacementVariables;
        this.syncFromDays = syncFromDays;
        this.primaryKey = primaryKey;
        this.dateFields = dateFields;
        this.shouldFetchData = shouldFetchData;
        this.trackIncrementalChanges = trackIncrementalChanges;
        this.fetchAlways = fetchAlways;
        this.supportedBaseProducts = supportedBaseProducts;
        this.resourceType = resourceType;
        this.isApiRequiredForZakya = isApiRequiredForZakya;
    }

    public int orderId() {
        return orderId;
    }

    public String tableName() {
        return tableName;
    }

    public String displayName() {
        return displayName;
    }

    /**
     * displayName can be relabelled after construction, while tableName has no setter.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String apiEndPoint() {
        return apiEndPoint;
    }

    public String fullSyncQuery() {
        return fullSyncQuery;
    }

    public String fullSyncReplacementVariables() {
        return fullSyncReplacementVariables;
    }

    public String incrementalSyncQuery() {
        return incrementalSyncQuery;
    }

    public String incrementalSyncReplacementVariables() {
        return incrementalSyncReplacementVariables;
    }

    public int syncFromDays() {
        return syncFromDays;
    }

    public String primaryKey() {
        return primaryKey;
    }

    public String dateFields() {
        return dateFields;
    }

    public boolean shouldFetchData() {
        return shouldFetchData;
    }

    public void setShouldFetchData(boolean shouldFetchData) {
        this.shouldFetchData = shouldFetchData;
    }

    public boolean isTrackIncrementalChanges() {
        return trackIncrementalChanges;
    }

    public void setTrackIncrementalChanges(boolean trackIncrementalChanges) {
        this.trackIncrementalChanges = trackIncrementalChanges;
    }

    public boolean isApiRequiredForZakya() {
        return isApiRequiredForZakya;
    }

    /**
     * The setter name drops the is prefix that the field keeps; both refer to the same flag that
     * isApiRequiredForZakya() returns.
     */
    public void setApiRequiredForZakya(boolean apiRequiredForZakya) {
        isApiRequiredForZakya = apiRequiredForZakya;
    }

    public boolean isFetchAlways() {
        return fetchAlways;
    }

    public void setFetchAlways(boolean fetchAlways) {
        this.fetchAlways = fetchAlways;
    }

    public String supportedBaseProducts() {
        return supportedBaseProducts;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
