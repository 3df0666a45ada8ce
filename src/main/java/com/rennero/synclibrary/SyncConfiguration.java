/*
 * Parses the sync configuration JSON string into typed settings once, during construction. The
 * constructor turns the string into a map through JSONMapper, copies the top-level values, builds
 * one APIResourceConfiguration from the apiResourceSync object and a TableSyncConfigurations from
 * the tablesSync array, one TableSyncConfiguration per entry. After that the accessors only return
 * stored values, and baseURLExtension picks the URL extension for a resource group.
 */
package com.rennero.synclibrary;

import com.rennero.synclibrary.mapper.JSONMapper;
import com.rennero.synclibrary.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SyncConfiguration {

    private String databaseName;
    private String retailURLExtension;
    private String accountsURLExtension;
    /**
     * Boxed so it stays null when the parsed map is null; otherwise it is parsed from the
     * fetchLimit key.
     */
    private Integer fetchLimit;
    private int maximumAllowedTimeDifferenceInMinutes;
    private String syncTimestampAttribute;
    private String apiEndPointAttribute;
    private TableSyncConfigurations tableSyncConfigurations;
    private APIResourceConfiguration apiResourceConfiguration;

    /**
     * A JSONException is rethrown as an IllegalArgumentException. A null map leaves every field at
     * its default (null or 0).
     */
    public SyncConfiguration(String jsonString) {
        try {
            Map<String, Object> jsonMap = loadJSONFromFile(jsonString);
            if (jsonMap != null) {
                // String.valueOf turns a missing key into the text "null", not a null reference,
                // so these string fields are never null once the map is present.
                databaseName = String.valueOf(jsonMap.get(Constants.MetaConfiguration.DATABASE_NAME_FIELD_NAME));
                retailURLExtension = String.valueOf(jsonMap.get(Constants.MetaConfiguration.RETAIL_URL_EXTENSION_FIELD_NAME));
                accountsURLExtension = String.valueOf(jsonMap.get(Constants.MetaConfiguration.ACCOUNTS_URL_EXTENSION_FIELD_NAME));
                // A missing or non-numeric value throws NumberFormatException; it is not a
                // JSONException, so it leaves the constructor unwrapped, though it is itself an
                // IllegalArgumentException. A value of 25 parses to 25.
                fetchLimit = Integer.parseInt(String.valueOf(jsonMap.get(Constants.MetaConfiguration.FETCH_LIMIT)));
                maximumAllowedTimeDifferenceInMinutes = Integer.parseInt(String.valueOf(jsonMap.get(Constants.MetaConfiguration.TIME_DIFFERENCE_FIELD_NAME)));
                syncTimestampAttribute = String.valueOf(jsonMap.get(Constants.MetaConfiguration.SYNC_TS_ATTRIBUTE_FIELD_NAME));
                apiEndPointAttribute = String.valueOf(jsonMap.get(Constants.MetaConfiguration.API_ENDPOINT_ATTRIBUTE_FIELD_NAME));

                // The casts assume JSONMapper returns nested objects as Map and arrays as List;
                // any other type throws ClassCastException here.
                apiResourceConfiguration = loadAPIResourceConfiguration((Map<String, Object>) jsonMap.get(Constants.MetaConfiguration.API_RESOURCE_SYNC_FIELD_NAME));
                tableSyncConfigurations = loadTableSyncConfigurations((List<Map<String, Object>>) jsonMap.get(Constants.MetaConfiguration.TABLES_SYNC_FIELD_NAME));			}
		} catch (JSONException e) {
			throw new IllegalArgumentException("Malformed sync configuration JSON", e);
		}
	}

    private Map<String, Object> loadJSONFromFile(String jsonString) throws JSONException {
        return new JSONMapper().jsonStringToMap(jsonString);
    }

    /**
     * A null object gives null. The five values passed on come from safeGet, so the result never
     * holds null strings.
     */
    private APIResourceConfiguration loadAPIResourceConfiguration(Map<String, Object> apiResourceConfig) throws JSONException {
        if (apiResourceConfig == null)
            return null;


        APIResourceConfiguration apiResourceConfiguration;

        String tableName = String.valueOf(apiResourceConfig.get(Constants.MetaConfiguration.TABLE_NAME_FIELD_NAME));
        String apiEndPoint = safeGet(apiResourceConfig, Constants.MetaConfiguration.API_ENDPOINT_FIELD_NAME);
        String fullSyncQuery = safeGet(apiResourceConfig, Constants.MetaConfiguration.FULL_SYNC_QUERY_FIELD_NAME);
        String incrementalSyncQuery = safeGet(apiResourceConfig, Constants.MetaConfiguration.INCREMENTAL_SYNC_QUERY_FIELD_NAME);
        String incrementalSyncReplacementVariables = safeGet(apiResourceConfig, Constants.MetaConfiguration.INCREMENTAL_SYNC_REPLACEMENT_VARIABLES_FIELD_NAME);
        String primaryKey = safeGet(apiResourceConfig, Constants.MetaConfiguration.PRIMARY_KEY_FIELD_NAME);
        String apiEndpointAttribute = String.valueOf(apiResourceConfig.get(Constants.MetaConfiguration.API_ENDPOINT_ATTRIBUTE_FIELD_NAME));

        apiResourceConfiguration = new APIResourceConfiguration(apiEndPoint, fullSyncQuery, incrementalSyncQuery, incrementalSyncReplacementVariables, primaryKey);
        return apiResourceConfiguration;
    }

    /**
     * A null or empty array gives null rather than an empty container, so callers of
     * tableSyncConfigurations must handle null. Entries are added in array order, and a null entry
     * adds a null configuration.
     */
    private TableSyncConfigurations loadTableSyncConfigurations(List<Map<String, Object>> tablesSyncConfig) throws JSONException {
        if (tablesSyncConfig == null || tablesSyncConfig.size() < 1)
            return null;

        TableSyncConfiguration tableSyncConfig;
        TableSyncConfigurations tableSyncConfigurations = new TableSyncConfigurations();
        for (Map<String, Object> aConfig : tablesSyncConfig) {
            tableSyncConfig = loadTableSyncConfiguration(aConfig);
            tableSyncConfigurations.add(tableSyncConfig);

        }
        return tableSyncConfigurations;
    }

    private TableSyncConfiguration loadTableSyncConfiguration(Map<String, Object> aConfig) throws JSONException {
        if (aConfig == null)
            return null;

        TableSyncConfiguration tableSyncConfiguration;
        // orderId is required: a missing key parses the text "null" and throws
        // NumberFormatException.
        int orderId = Integer.parseInt(String.valueOf(aConfig.get(Constants.MetaConfiguration.ORDER_ID_FIELD_NAME)));
        String tableName = safeGet(aConfig, Constants.MetaConfiguration.TABLE_NAME_FIELD_NAME);
        String displayName = safeGet(aConfig, Constants.MetaConfiguration.TABLE_DISPLAY_FIELD_NAME);
        String apiEndPoint = safeGet(aConfig, Constants.MetaConfiguration.API_ENDPOINT_FIELD_NAME);
        String fullSyncQuery = safeGet(aConfig, Constants.MetaConfiguration.FULL_SYNC_QUERY_FIELD_NAME);
        String fullSyncReplacementVariables = safeGet(aConfig, Constants.MetaConfiguration.FULL_SYNC_REPLACEMENT_VARIABLES_FIELD_NAME);
        String incrementalSyncQuery = safeGet(aConfig, Constants.MetaConfiguration.INCREMENTAL_SYNC_QUERY_FIELD_NAME);
        String incrementalSyncReplacementVariables = safeGet(aConfig, Constants.MetaConfiguration.INCREMENTAL_SYNC_REPLACEMENT_VARIABLES_FIELD_NAME);
        String trackIncrementalChanges = safeGet(aConfig, Constants.MetaConfiguration.TRACK_INCREMENTAL_CHANGES);
		// Only "true", in any case, turns tracking on; a missing key gives "" and so false.
		boolean shouldTrackIncrementalChanges = trackIncrementalChanges.equalsIgnoreCase("true");
        // A missing or empty value gives 0; otherwise the text is parsed, e.g. "30" gives 30.
        int syncFromDays = StringUtils.isNullOrEmpty(safeGet(aConfig, Constants.MetaConfiguration.SYNC_FROM_DAYS_FIELD_NAME)) ? 0 : Integer.parseInt(safeGet(aConfig, Constants.MetaConfiguration.SYNC_FROM_DAYS_FIELD_NAME));
        String dateFields = safeGet(aConfig, Constants.MetaConfiguration.DATE_FIELDS_FIELD_NAME);
        String shouldFetchData = safeGet(aConfig, Constants.MetaConfiguration.SHOULD_FETCH_DATA_FIELD_NAME);
        // Opposite default: anything but "false", in any case, including a missing key, means the
        // table is fetched.
        boolean shouldFetch = !shouldFetchData.equalsIgnoreCase("false");
        String primaryKey = safeGet(aConfig, Constants.MetaConfiguration.PRIMARY_KEY_FIELD_NAME);
        String fetchAlwaysString = safeGet(aConfig, Constants.MetaConfiguration.FETCH_ALWAYS);
        // Only "true", in any case, sets this; a missing key leaves it false.
        boolean shouldFetchAlways = fetchAlwaysString.equalsIgnoreCase("true");
        String supportedBaseProducts = safeGet(aConfig, Constants.MetaConfiguration.SUPPORTED_BASE_PRODUCTS);
        String resourceType = safeGet(aConfig, Constants.MetaConfiguration.RESOURCE_TYPE);
        String isApiRequiredForZakya = safeGet(aConfig, Constants.MetaConfiguration.IS_API_REQUIRED_ZAKYA);
        // Same rule as above: only "true", in any case, sets the flag.
        boolean isApiRequired = isApiRequiredForZakya.equalsIgnoreCase("true");
        tableSyncConfiguration = new TableSyncConfiguration(orderId, tableName, displayName, apiEndPoint, fullSyncQuery, fullSyncReplacementVariables, incrementalSyncQuery, incrementalSyncReplacementVariables, syncFromDays, primaryKey, dateFields, shouldFetch, shouldTrackIncrementalChanges, shouldFetchAlways, supportedBaseProducts, resourceType, isApiRequired);
        return tableSyncConfiguration;
    }

    /**
     * resourceGroup must be non-null. The comparison is case-sensitive, so "Accounts" or any other
     * value than Constants.ACCOUNTS returns the retail extension.
     */
    public String baseURLExtension(String resourceGroup) {
        return  resourceGroup.equals(Constants.ACCOUNTS) ? accountsURLExtension : retailURLExtension;
    }

    public String getAccountsURLExtension() {
        return accountsURLExtension;
    }

    public String databaseName() {
        return databaseName;
    }

    public int maximumAllowedTimeDifferenceInMinutes() {
        return maximumAllowedTimeDifferenceInMinutes;
    }

    public String syncTimestampAttribute() {
        return syncTimestampAttribute;
    }
    public String apiEndPointAttribute(){return  apiEndPointAttribute;}

    public APIResourceConfiguration apiResourceConfiguration() {
        return apiResourceConfiguration;
    }

    public TableSyncConfigurations tableSyncConfigurations() {
        return tableSyncConfigurations;
    }

    /**
     * An absent key gives ""; a key present with a null value gives the text "null" through
     * String.valueOf. The map itself must be non-null.
     */
    public String safeGet(Map<String, Object> object, String key) {
        return object.containsKey(key) ? String.valueOf(object.get(key)) : "";
    }
    public Integer getFetchLimit() {
        return fetchLimit;
    }
}
