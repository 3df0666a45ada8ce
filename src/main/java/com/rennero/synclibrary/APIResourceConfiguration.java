/*
 * Immutable holder for the settings SyncConfiguration reads from the apiResourceSync JSON object:
 * an endpoint, full and incremental query strings, the incremental replacement-variable string and
 * a primary key, each returned by a field-named accessor.
 */
package com.rennero.synclibrary;

public class APIResourceConfiguration {

    private String apiEndPoint;
    private String fullSyncQuery;
    private String incrementalSyncQuery;
    private String incrementalSyncReplacementVariables;
    private String primaryKey;

    public String apiEndPoint() {
        return apiEndPoint;
    }

    public String fullSyncQuery() {
        return fullSyncQuery;
    }

    public String incrementalSyncQuery() {
        return incrementalSyncQuery;
    }

    public String incrementalSyncReplacementVariables() {
        return incrementalSyncReplacementVariables;
    }

    public String primaryKey() {
        return primaryKey;
    }


    /**
     * SyncConfiguration fills every argument through safeGet, so a key missing from the JSON
     * arrives as an empty string rather than null.
     */
    public APIResourceConfiguration(String apiEndPoint, String fullSyncQuery, String incrementalSyncQuery, String incrementalSyncReplacementVariables, String primaryKey) {
        this.apiEndPoint = apiEndPoint;
        this.fullSyncQuery = fullSyncQuery;
        this.incrementalSyncQuery = incrementalSyncQuery;
        this.incrementalSyncReplacementVariables = incrementalSyncReplacementVariables;
        this.primaryKey = primaryKey;
    }


}
