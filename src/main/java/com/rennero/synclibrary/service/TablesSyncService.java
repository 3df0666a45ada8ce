/*
 * Downloads paged table data from the server and writes it to local tables through
 * SyncEngineRepository. A full sync always empties the table first; an incremental sync empties it
 * only when the table is configured to fetch always. Both run the same loop: build a page URL,
 * fetch the response map, stop on an empty page, save the records and report progress, and
 * optionally record each row's key in the "IncrementalChange" table. They then build the next URL
 * and repeat while has_more_pages is true. paginatedFetchForResource runs that loop on any URL but
 * collects the records in memory.
 */
package com.rennero.synclibrary.service;

import android.util.Log;

import com.rennero.synclibrary.ResourcePage;
import com.rennero.synclibrary.SyncConfiguration;
import com.rennero.synclibrary.SyncLibraryContext;
import com.rennero.synclibrary.TableSyncConfiguration;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.manager.SyncEngineRepository;
import com.rennero.synclibrary.utils.SyncUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TablesSyncService extends BaseService {

    private SyncEngineRepository syncEngineRepository;
    private final SyncConfiguration syncConfiguration;

    public TablesSyncService(SyncLibraryContext syncLibraryContext,
                             Map<String, String> replacementVariablesMap,
                             SyncLibraryListener syncLibraryListener) {
        super(syncLibraryContext.apiClient(), syncLibraryContext.cookieStore(),
                syncLibraryContext.urlFactory(), replacementVariablesMap, syncLibraryListener);
        this.syncEngineRepository = syncLibraryContext.syncEngineRepository();
        syncConfiguration = syncLibraryContext.syncConfiguration();
    }

    public void fullSyncForResource(TableSyncConfiguration tableSyncConfiguration,
                                    Map<String, String> replacementVariablesMap) throws ApiException, ClassNotFoundException, JSONException {
        String tableName = tableSyncConfiguration.tableName();
        String apiEndPoint = tableSyncConfiguration.apiEndPoint();
        String displayName = tableSyncConfiguration.displayName();
        String syncQuery = tableSyncConfiguration.fullSyncQuery();
        String syncReplacementVariables = tableSyncConfiguration.fullSyncReplacementVariables();
        boolean isTrackIncrementalChanges = tableSyncConfiguration.isTrackIncrementalChanges();
        // Paging starts at page 1, and the page size is the fetch limit from the shared
        // SyncConfiguration.
        int page = 1;
        int fetchLimit = syncConfiguration.getFetchLimit();
        // The table is emptied before the first request, so if the first page is empty or a
        // request throws, the table is left empty.
        syncEngineRepository.truncateTable(tableName);
        String nextUrl = urlFactory.urlForFullSyncTableResource(apiEndPoint, syncQuery, syncReplacementVariables
                , replacementVariablesMap, page, fetchLimit, tableSyncConfiguration);
        ResourcePage resourcePage;
        do {
            HashMap<String, Object> responseMap = getResponseMap(nextUrl);
            if (hasNoRecords(responseMap)) {
                // A null response, a missing total_pages or no non-empty list ends the sync
                // without error, even after earlier pages were saved.
                return;
            }
            resourcePage = saveResourcePage(displayName, responseMap, tableName);
            if (isTrackIncrementalChanges) {
                trackChangedDataSet(responseMap, apiEndPoint, tableSyncConfiguration.primaryKey());
            }
            // Only has_more_pages from the response decides whether another page is requested;
            // total_pages is used for progress text only.
            nextUrl = urlFactory.urlForFullSyncTableResource(apiEndPoint, syncQuery, syncReplacementVariables
                    , replacementVariablesMap, resourcePage.nextPage(), fetchLimit, tableSyncConfiguration);
        } while (resourcePage.hasMorePages());
    }

    public void incrementalSyncForResource(TableSyncConfiguration tableSyncConfiguration,
                                           Map<String, String> replacementVariablesMap)
            throws ClassNotFoundException, ApiException, JSONException {
        String tableName = tableSyncConfiguration.tableName();
        String endPoint = tableSyncConfiguration.apiEndPoint();
        String displayName = tableSyncConfiguration.displayName();
        String syncQuery = tableSyncConfiguration.incrementalSyncQuery();
        String syncReplacementVariables = tableSyncConfiguration.incrementalSyncReplacementVariables();
        boolean isTrackIncrementalChanges = tableSyncConfiguration.isTrackIncrementalChanges();
        int page = 1;
        int fetchLimit = syncConfiguration.getFetchLimit();
        SyncLibraryListener syncLibraryListener = SyncLibraryContext.instance().tablesSyncService().resourceFetchListener;
        // With fetchAlways the incremental sync becomes a full refresh: the table is emptied and
        // refilled from page 1 using the incremental query.
        if (tableSyncConfiguration.isFetchAlways()) {
            syncEngineRepository.truncateTable(tableSyncConfiguration.tableName());
        }
        String nextUrl = urlFactory.urlForIncrementalSyncTableResource(endPoint, syncQuery, syncReplacementVariables
                , replacementVariablesMap, page, fetchLimit, tableSyncConfiguration);
        ResourcePage resourcePage;
        do {
            HashMap<String, Object> responseMap = getResponseMap(nextUrl);
            if (hasNoRecords(responseMap)) {
                return;
            }
            resourcePage = saveResourcePage(displayName, responseMap, tableName);
            if (isTrackIncrementalChanges) {
                trackChangedDataSet(responseMap, endPoint, tableSyncConfiguration.primaryKey());

            }
            nextUrl = urlFactory.urlForIncrementalSyncTableResource(endPoint, syncQuery, syncReplacementVariables
                    , replacementVariablesMap, resourcePage.nextPage(), fetchLimit, tableSyncConfiguration);
        } while (resourcePage.hasMorePages());
    }

    /**
     * Runs the same paging loop on a caller-built URL and returns every record in memory. Records
     * are taken under resourceKey, or under a list-valued key found by getArrayKey when
     * resourceKey is absent. An empty first page gives an empty list.
     */
    public ArrayList<HashMap<String, Object>> paginatedFetchForResource(String requestUrlAlteration, String resourceKey) throws ApiException {
        int fetchLimit = syncConfiguration.getFetchLimit();
        ArrayList<HashMap<String, Object>> paginatedResources = new ArrayList<>();
        // urlForPaginatedSync only appends page and limit; it adds no base URL, so
        // requestUrlAlteration must already be a full URL.
        String nextUrl = urlFactory.urlForPaginatedSync(requestUrlAlteration, 1, fetchLimit);
        ResourcePage resourcePage;
        do {
            HashMap<String, Object> responseMap = getResponseMap(nextUrl);
            if (hasNoRecords(responseMap)) {
                return paginatedResources;
            }
            resourcePage = constructResourcePage(resourceKey, responseMap);
            paginatedResources.addAll(getPaginatedResource(responseMap, resourceKey));
            nextUrl = urlFactory.urlForPaginatedSync(requestUrlAlteration, resourcePage.nextPage(), fetchLimit);
        } while (resourcePage.hasMorePages());
        return paginatedResources;
    }

    private HashMap<String, Object> getResponseMap(String nextUrl) throws ApiException {
        // Delegates the request to SyncUtils with the shared client and cookie store and returns
        // the parsed response map.
        return SyncUtils.logTimeForApiResource(apiClient, nextUrl, cookieStore).getResponseMap();
    }

    @SuppressWarnings("unchecked")
    protected boolean hasNoRecords(Map<String, Object> map) {
        return map == null || hasNoTotalPages(map) || hasNoResources(map);
    }

    private boolean hasNoTotalPages(Map<String, Object> map) {
        return map.get("total_pages") == null;
    }

    private boolean hasNoResources(Map<String, Object> responseMap) {
        return !hasNonEmptyList(responseMap);
    }

    /**
     * Builds the page metadata and reports progress but saves nothing. current_page and
     * total_pages must be present and numeric, or Integer.parseInt throws NumberFormatException.
     */
    private ResourcePage constructResourcePage(String displayName, Map<String, Object> responseMap) {
        int currentPage = Integer.parseInt(String.valueOf(responseMap.get("current_page")));
        int totalPages = Integer.parseInt(String.valueOf(responseMap.get("total_pages")));
        Object object = responseMap.get("has_more_pages");
        // JSON true or "TRUE" gives true; an absent value, false or "yes" gives false.
        boolean hasMorePages = object != null && Boolean.parseBoolean(String.valueOf(object));
        ResourcePage resourcePage = new ResourcePage(displayName, currentPage, totalPages, hasMorePages);
        updateProgress(resourcePage);
        return resourcePage;
    }

    private ResourcePage saveResourcePage(String displayName, HashMap<String, Object> responseMap,
                                          String tableName) throws ClassNotFoundException {
        int currentPage = Integer.parseInt(String.valueOf(responseMap.get("current_page")));
        int totalPages = Integer.parseInt(String.valueOf(responseMap.get("total_pages")));
        Object object = responseMap.get("has_more_pages");
        boolean hasMorePages = object != null && Boolean.parseBoolean(String.valueOf(object));
        ResourcePage resourcePage = new ResourcePage(displayName, currentPage, totalPages, hasMorePages);
        updateProgress(resourcePage);
        // Records are taken under displayName, or under a list-valued key when that key is absent,
        // and are saved or updated in tableName.
        saveResourceToTable(getPaginatedResource(responseMap, displayName), tableName);
        return resourcePage;
    }

    /**
     * Writes one row per record of the page to the IncrementalChange table. Records are looked up
     * by the endpoint rather than by displayName, so unless the response has a key equal to the
     * endpoint, getArrayKey's list is used.
     */
    private void trackChangedDataSet(HashMap<String, Object> responseMap,
                                     String apiEndpoint, String primaryKey) {
        ArrayList<HashMap<String, Object>> paginatedResource = getPaginatedResource(responseMap, apiEndpoint);
        ArrayList<HashMap<String, Object>> values = new ArrayList<>();
        for (HashMap<String, Object> changedObject : paginatedResource) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", changedObject.get(primaryKey));
            // The id joins endpoint and key with no separator, e.g. endpoint "/orders" and key 42
            // give "/orders42", so the same key under different endpoints gets different ids.
            map.put("id", apiEndpoint + map.get("key"));
            map.put("apiEndPoint", apiEndpoint);
            values.add(map);
        }
        try {
            saveResourceToTable(values, "IncrementalChange");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(ResourcePage resourcePage) {
        String message = "Syncing " + resourcePage.info();
        Log.d("TableSyncService", message);
        // resourceFetchListener must be set before any page is fetched, or this call throws
        // NullPointerException.
        resourceFetchListener.progressUpdate(message);
    }

    private void saveResourceToTable(ArrayList<HashMap<String, Object>> resourceArray, String tableName) throws ClassNotFoundException {
        syncEngineRepository.saveOrUpdate(resourceArray, tableName);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<HashMap<String, Object>> getPaginatedResource(HashMap<String, Object> responseMap, String displayName) {
        String key;
        // getArrayKey returns null when no entry is a list; get(null) then yields null, so the
        // result is null.
        if (!responseMap.containsKey(displayName)) {
            key = getArrayKey(responseMap);
        } else {
            key = displayName;
        }
        // Unchecked cast: the list elements are assumed to be maps produced by the JSON parser.
        ArrayList<HashMap<String, Object>> resourcesArray = (ArrayList<HashMap<String, Object>>) responseMap.get(key);
        return resourcesArray;
    }

    private String getArrayKey(Map<String, Object> responseMap) {
        // Returns the first list-valued key in the map's iteration order; with several list-valued
        // entries, that order decides which one is chosen.
        for (String key : responseMap.keySet()) {
            if (responseMap.get(key) instanceof List) {
                return key;
            }
        }
        return null;
    }

    private boolean hasNonEmptyList(Map<String, Object> responseMap) {
        List resources = (List) responseMap.get(getArrayKey(responseMap));
        return resources != null && resources.size() > 0;
    }

}
