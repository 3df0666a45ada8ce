/*
 * Coordinates pulling server resource metadata and per-table data into local storage. Full and
 * incremental sync each run on an AsyncTask: the background step asks APIResourceService for a
 * resource list, walks the configured tables and syncs them through TablesSyncService, then the
 * result reaches the CompletionHandler on the main thread. Per-table progress is kept in the
 * KeyValueStore as a long under "<endpoint>_last_resource_sync_ts", which decides whether a table
 * is synced again. Before table syncs, register and user values from the store, plus a syncTS
 * value during incremental sync, are written into the shared replacementVariablesMap that the
 * table service receives.
 */
package com.rennero.synclibrary.manager;

import android.os.AsyncTask;
import android.text.format.DateFormat;

import com.rennero.synclibrary.APIResource;
import com.rennero.synclibrary.APIResources;
import com.rennero.synclibrary.SyncConfiguration;
import com.rennero.synclibrary.TableSyncConfiguration;
import com.rennero.synclibrary.TableSyncConfigurations;
import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.service.APIResourceService;
import com.rennero.synclibrary.service.CompletionHandler;
import com.rennero.synclibrary.service.TablesSyncService;
import com.rennero.synclibrary.service.URLFactory;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.rennero.synclibrary.utils.SyncUtils;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SyncEngine {
    private SyncConfiguration syncConfiguration;
    private APIResourceService apiResourceService;
    private TablesSyncService tablesSyncService;
    private TableSyncConfigurations tableSyncConfigurations;
    private KeyValueStore store;
    /**
     * Shared placeholder map passed to the table service; entries are overwritten in place, so
     * values such as syncTS from one table's run remain for the next reader.
     */
    private Map<String, String> replacementVariablesMap;
    private APIClient apiClient;
    private URLFactory urlFactory;
    /**
     * When true, only configurations whose isApiRequiredForZakya is true take part in full and
     * incremental sync.
     */
    private boolean isZoho;
    /**
     * Only stored and returned through its accessors here; table selection uses each
     * configuration's supportedBaseProducts instead.
     */
    private String baseProductName = "";

    private SyncEngine(APIResourceService apiResourceService, KeyValueStore store, SyncConfiguration syncConfiguration,
                       TablesSyncService tablesSyncService, Map<String, String> replacementVariablesMap, APIClient apiClient, URLFactory urlFactory) {
    }

    /**
     * isZoho is unboxed on assignment, so a null Boolean throws NullPointerException; the table
     * configurations are read from syncConfiguration once, here.
     */
    public SyncEngine(APIResourceService apiResourceService, KeyValueStore store, SyncConfiguration syncConfiguration,
                      TablesSyncService tablesSyncService, Map<String, String> replacementVariablesMap, APIClient apiClient, URLFactory urlFactory, Boolean isZoho) {
        this.syncConfiguration = syncConfiguration;
        this.apiResourceService = apiResourceService;
        this.store = store;
        this.tableSyncConfigurations = syncConfiguration.tableSyncConfigurations();
        this.tablesSyncService = tablesSyncService;
        this.replacementVariablesMap = replacementVariablesMap;
        this.apiClient = apiClient;
        this.urlFactory = urlFactory;
        this.isZoho = isZoho;
    }

    /**
     * Returns at once; the background step fetches the complete resource list and full-syncs
     * tables, and the outcome is delivered on the main thread.
     */
    public void fullSyncAPIResources(CompletionHandler<APIResources> completionHandler, SyncLibraryListener syncLibraryListener) throws Exception {
        tablesSyncService.updateListener(syncLibraryListener);
        // A one-element array because the anonymous task can only capture effectively final
        // locals; it carries the fetched list to onPostExecute.
        final APIResources[] apiResourcesForPostExecute = {new APIResources()};

        new AsyncTask<Void, Void, SyncStatus>() {
            @Override
            protected SyncStatus doInBackground(Void... params) {
                SyncStatus syncStatus = new SyncStatus(true, null);
                try {
                    APIResources apiResources = apiResourceService.fullSync();
                    apiResourcesForPostExecute[0] = apiResources;
                    // Any exception here becomes a failed SyncStatus, and the table loop stops at
                    // the failing table, so later tables are not attempted.
                    fullSyncTableResourcesFromMeta(apiResources);
                } catch (Exception e) {
                    syncStatus = new SyncStatus(false, e);
                }
                return syncStatus;
            }

            @Override
            protected void onPostExecute(SyncStatus syncStatus) {
                if (syncStatus.isSuccess())
                    completionHandler.onSuccess(apiResourcesForPostExecute[0]);
                else
                    completionHandler.onFailure(syncStatus.getException());
            }
        }.execute();
    }

    /**
     * A table is full-synced only when its stored timestamp equals 0; a positive value, or the -1
     * written by resetTimeStampOfResource, skips it.
     */
    protected void fullSyncTableResourcesFromMeta(APIResources apiResources) throws ApiException, SnappydbException, ClassNotFoundException, JSONException {
        // Placeholders are refreshed from the store before any table sync reads them.
        replaceRegisterDetails();
        for (TableSyncConfiguration tableSyncConfiguration : tableSyncConfigurations) {
            if (this.isZoho) {
                if (tableSyncConfiguration.isApiRequiredForZakya()) {
                    if (store.getLong(tableSyncConfiguration.apiEndPoint() + "_last_resource_sync_ts") == 0) {
                        SyncUtils.logTimeandSyncForFullSync(apiResources, tableSyncConfiguration, this);
                    }
                }
            } else {
                if (store.getLong(tableSyncConfiguration.apiEndPoint() + "_last_resource_sync_ts") == 0) {
                    SyncUtils.logTimeandSyncForFullSync(apiResources, tableSyncConfiguration, this);
                }
            }
        }
        // The completion time is stored as formatted text, unlike the per-resource long
        // timestamps.
        saveSyncCompleteTimeStamp();
    }

    /**
     * Only tables that fetch data and have an empty supportedBaseProducts are synced; that value
     * must not be null, or equals throws.
     */
    public void fullSyncForSingleTable(APIResources apiResources, TableSyncConfiguration tableSyncConfiguration) throws ApiException, ClassNotFoundException, SnappydbException, JSONException {
        String baseProductSupported = tableSyncConfiguration.supportedBaseProducts();

        if (!tableSyncConfiguration.shouldFetchData()) {
            return;
        } else if (!(baseProductSupported.equals(""))) {
            return;
        } else {
            tablesSyncService.fullSyncForResource(tableSyncConfiguration, replacementVariablesMap);
            // If findByName yields null, saveTimeStampOfResource writes nothing, so the stored
            // value stays as it was; a 0 makes the next full sync pick this table again.
            saveTimeStampOfResource(apiResources.findByName(tableSyncConfiguration.apiEndPoint()));
        }
    }

    /**
     * Runs on the caller's thread, unlike the sync methods; only ApiException is turned into a
     * handler failure with a generic message naming the table, and other exceptions propagate.
     */
    public void fetchDataWithPaginationSupport(String endPoint, String tableName, CompletionHandler<ArrayList<HashMap<String, Object>>> completionHandler) {
        ArrayList<HashMap<String, Object>> listItems;
        try {
            listItems = tablesSyncService.paginatedFetchForResource(endPoint, tableName);
        } catch (ApiException e) {
            e.printStackTrace();
            completionHandler.onFailure(new Throwable("Oops! Unable to fetch " + tableName));
            return;
        }
        completionHandler.onSuccess(listItems);
    }

    private void saveSyncCompleteTimeStamp() throws SnappydbException {
        long date = new Date().getTime();
        // The 12-hour hh pattern with the aaa marker means a 14:05 sync is stored with hour 02 and
        // the PM marker.
        CharSequence charSequence = DateFormat.format("yyyy-MM-dd hh:mm aaa", date);
        store.putString("last_sync_ts", (String) charSequence);
    }

    /**
     * Readers build this key from apiEndPoint, so it is found only when resourceName equals that
     * endpoint string.
     */
    private void saveTimeStampOfResource(APIResource apiResource) throws SnappydbException {
        if (apiResource != null) {
            String resourceName = apiResource.resourceName();
            long timeStamp = apiResource.syncTimeStamp();
            store.putLong(resourceName + "_last_resource_sync_ts", timeStamp);
        }
    }

    /**
     * Writing -1 rather than 0 makes full sync skip the table, while incremental sync sees -1 as
     * older than any non-negative server timestamp and refetches it; store errors are only
     * printed.
     */
    public void resetTimeStampOfResource(String resourceName) {
        try {
            store.putLong(resourceName + "_last_resource_sync_ts", -1);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }


    public void incrementalSyncAPIResources(CompletionHandler<APIResources> completionHandler, SyncLibraryListener syncLibraryListener) throws Exception {
        tablesSyncService.updateListener(syncLibraryListener);
        final APIResources[] apiResourcesForPostExecute = {new APIResources()};
        // Carries the worker's exception to onPostExecute, since the task's result is only a
        // Boolean.
        final Exception[] incSyncException = new Exception[1];
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    APIResources apiResources = apiResourceService.incrementalSync();
                    apiResourcesForPostExecute[0] = apiResources;
                    // Every configured table is visited; when findByName yields null,
                    // syncResourceForConfiguration syncs the table only if it is fetch-always.
                    for (TableSyncConfiguration tableSyncConfiguration : tableSyncConfigurations) {
                        if (isZoho) {
                            if (tableSyncConfiguration.isApiRequiredForZakya()) {
                                APIResource apiResource = apiResources.findByName(tableSyncConfiguration.apiEndPoint());
                                syncResourceForConfiguration(apiResource, tableSyncConfiguration);
                            }
                        } else {
                            APIResource apiResource = apiResources.findByName(tableSyncConfiguration.apiEndPoint());
                            syncResourceForConfiguration(apiResource, tableSyncConfiguration);
                        }
                    }
                    // Reached only when every table succeeded; any exception leaves the previous
                    // completion time in place.
                    saveSyncCompleteTimeStamp();
                } catch (Exception e) {
                    incSyncException[0] = e;
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                if (isSuccess)
                    completionHandler.onSuccess(apiResourcesForPostExecute[0]);
                else
                    completionHandler.onFailure(incSyncException[0]);
            }
        }.execute();
    }

    /**
     * With no resource, a fetch-always table still syncs using server timestamp 0. Afterwards the
     * server timestamp is stored, even if the table was skipped for shouldFetchData or base
     * product, so the next pass skips it until the server reports a newer one.
     */
    protected void syncResourceForConfiguration(APIResource apiResource, TableSyncConfiguration tableSyncConfiguration) throws ApiException, ClassNotFoundException, SnappydbException, JSONException {
        if (apiResource != null || tableSyncConfiguration.isFetchAlways()) {
            long timeStamp = apiResource != null ? apiResource.syncTimeStamp() : 0l;
            incrementalSyncTableResourcesFromMeta(tableSyncConfiguration, timeStamp);
            if (apiResource != null) {
                store.putLong(apiResource.resourceName() + "_last_resource_sync_ts", apiResource.syncTimeStamp());
            }
        }
    }

    /**
     * Syncs only the named tables without updating the listener or the overall completion time,
     * and reports success with null instead of the resource list.
     */
    public void incrementalSyncResources(final CompletionHandler<APIResources> completionHandler, final boolean trackIncrementalChanges, final String... tableNames) {
        new AsyncTask<Void, Void, Boolean>() {
            // Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
            // background step finishes.
            Exception exception;

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    APIResources apiResources = apiResourceService.incrementalSync();
                    for (String tableName : tableNames) {
                        APIResource apiResource = apiResources.findByName(tableName);
                        TableSyncConfiguration tableSyncConfiguration = tableSyncConfigurations.configurationForResource(tableName);
                        if (trackIncrementalChanges)
                            tableSyncConfiguration.setTrackIncrementalChanges(true);
                        syncResourceForConfiguration(apiResource, tableSyncConfiguration);
                    }
                } catch (Exception e) {
                    exception = e;
                    return false;
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                if (isSuccess)
                    completionHandler.onSuccess(null);
                else
                    completionHandler.onFailure(exception);
            }
        }.execute();
    }

    /**
     * Syncs when the stored timestamp is older than the server's, or whenever the table is
     * fetch-always. Example: stored 100, server 250 sets syncTS to 100; a fetch-always table gets
     * syncTS 0; stored 250, server 250 does nothing.
     */
    private void incrementalSyncTableResourcesFromMeta(TableSyncConfiguration tableSyncConfiguration, long lastSyncTimeStampAsPerResource) throws ApiException, SnappydbException, ClassNotFoundException, JSONException {
        String baseProductSupported = tableSyncConfiguration.supportedBaseProducts();

        if (!tableSyncConfiguration.shouldFetchData()) {
            return;
        }
        // Read before the base-product check, but it only matters when that check passes.
        long timeStamp = store.getLong(tableSyncConfiguration.apiEndPoint() + "_last_resource_sync_ts");
        replaceRegisterDetails();
        if (!(baseProductSupported.equals(""))) {
            return;
        } else if ((timeStamp < lastSyncTimeStampAsPerResource) || tableSyncConfiguration.isFetchAlways()) {
            long newSyncTS = tableSyncConfiguration.isFetchAlways() ? 0 : timeStamp;
            replacementVariablesMap.put("syncTS", String.valueOf(newSyncTS));
            SyncUtils.logTimeForIncSync(tableSyncConfiguration, replacementVariablesMap, this.tablesSyncService);
        }
    }

    /**
     * Each number is written as its decimal string via String.valueOf; demo is the negation of
     * signUpLibrary_goToLive, so it reads "true" until that flag is set, and registerId is
     * published under both registerId and id.
     */
    private void replaceRegisterDetails() throws SnappydbException {
        String registerId = store.getString("registerId");
        String registerName = store.getString("registerName");
        String locationId = String.valueOf(store.getLong("locationId"));
        String demo = String.valueOf(!store.getBoolean("signUpLibrary_goToLive"));
        String userId = String.valueOf(store.getLong("userId"));
        String companyId = String.valueOf(store.getLong("companyId"));

        replacementVariablesMap.put("registerId", registerId);
        replacementVariablesMap.put("registerName", registerName);
        replacementVariablesMap.put("locationId", locationId);
        replacementVariablesMap.put("userId", userId);
        replacementVariablesMap.put("demo", demo);
        replacementVariablesMap.put("companyId", companyId);
        replacementVariablesMap.put("id", registerId);
    }


    /**
     * The result arrives only through completionHandler; the method itself always returns null.
     */
    public Map<String, Object> fetchVersionInfo(final CompletionHandler<Map<String, Object>> completionHandler, String endPoint) {
        final String url = urlFactory.getBaseUrlWith(endPoint);
        new AsyncTask<Void, Void, APIResponse>() {
            Exception exception;

            @Override
            protected APIResponse doInBackground(Void... params) {
                try {
                    return apiClient.get(url, "");
                } catch (Exception e) {
                    exception = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(APIResponse apiResponse) {
                // The exception is checked first because apiResponse is null whenever the request
                // threw.
                if (exception != null) {
                    completionHandler.onFailure(exception);
                    return;
                }
                // Any status other than 200 becomes a Throwable carrying the response's error
                // description.
                if (apiResponse.statusCode() != 200) {
                    Throwable throwable = new Throwable(apiResponse.fetchErrorDescription());
                    completionHandler.onFailure(throwable);
                } else {
                    Map<String, Object> responseMap = apiResponse.getResponseMap();
                    completionHandler.onSuccess(responseMap);
                }
            }
        }.execute();
        return null;
    }

    public void setBaseProductName(String productName) {
        this.baseProductName = productName;
    }

    public String baseProductName() {
        return this.baseProductName;
    }
}
