/*
 * Splits a list into numbered batches of at most batchLimit entries, has the subclass turn each
 * into JSON, and posts them one after another on a background task. After a batch gets status 201
 * its entries are passed back to the subclass to drop. The first other status or an ApiException
 * stops the run. The batchData map links batch keys to entries between getBatchJson and the
 * upload, so getBatchJson must run for the same list first; another call replaces the map.
 */
package com.rennero.sellquick.services;

import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.Log;

import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.modals.RegistersSelectionModal;
import com.rennero.sellquick.utils.GeneralUtils;
import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.service.CompletionHandler;
import com.rennero.synclibrary.service.URLFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BatchService<T> {

    protected APIClient apiClient;
    protected URLFactory urlFactory;

    protected ArrayMap<Integer, List<T>> batchData;

    public BatchService(APIClient apiClient, URLFactory urlFactory) {
        this.apiClient = apiClient;
        this.urlFactory = urlFactory;
    }

    /**
     * Example with 120 entries and limit 50: keys 0 and 1 hold entries 0-49 and 50-99, and key 2
     * holds 100-119. A list of at most batchLimit entries, empty included, becomes the single
     * batch 0.
     */
    public Map<Integer, String> getBatchJson(List<T> dataList, int batchLimit) {
        Map<Integer, String> batchJson = new LinkedHashMap<>();
        batchData = new ArrayMap<>();
        if (dataList.size() > batchLimit) {
            Map<Integer, String> fullSizedBatch = getBatchesFilledUptoBatchLimit(dataList, batchLimit);
            Map<Integer, String> lessThanLimitBatch = getRemainingAuditsLessThanBatchLimit(dataList, batchLimit);
            batchJson.putAll(fullSizedBatch);
            batchJson.putAll(lessThanLimitBatch);
        } else {
            batchJson.put(0, convertListToJson(dataList));
            batchData.put(0, dataList);
        }
        return batchJson;
    }

    private Map<Integer, String> getBatchesFilledUptoBatchLimit(List<T> dataList, int batchLimit) {
        Map<Integer, String> batches = new HashMap<>();
        Integer batchesCount = dataList.size() / batchLimit;
        for (int i = 0; i < batchesCount; i++) {
            // subList returns views backed by dataList, and these views are what cleanup later
            // hands to the subclass.
            List<T> ts = dataList.subList(i * batchLimit, (i + 1) * batchLimit);
            String json = convertListToJson(ts);
            batches.put(i, json);
            batchData.put(i, ts);
        }
        return batches;
    }

    private Map<Integer, String> getRemainingAuditsLessThanBatchLimit(List<T> dataList, int batchLimit) {
        int totalLogs = dataList.size();
        // The remainder batch takes the next key after the full ones: 120/50 gives key 2 starting
        // at index 100. When the size divides evenly, as with 100, no remainder batch is added.
        int subListStartIndex = totalLogs / batchLimit;
        int remainingLogs = totalLogs % batchLimit;
        Map<Integer, String> remainingBatchJson = new HashMap<>();
        if (remainingLogs > 0) {
            List<T> remainingClientAudits = dataList.subList(subListStartIndex * batchLimit, totalLogs);
            String json = convertListToJson(remainingClientAudits);
            remainingBatchJson.put(subListStartIndex, json);
            batchData.put(subListStartIndex, remainingClientAudits);
        }
        return remainingBatchJson;
    }

    protected void syncDataInBatch(String resource, Map<Integer, String> batchJsonMap, final CompletionHandler<APIResponse> completionHandler, String syncMode, AppContext appContext) {

        // Nothing to send counts as success with a null response and no network call, so handlers
        // must accept null.
        if (batchJsonMap == null || batchJsonMap.isEmpty()) {
            completionHandler.onSuccess(null);
            return;
        }

        String endPoint = urlFactory.urlForRetailResource(resource);
        // Only the exact string "resync" adds the repost flag.
        final String finalUrl = syncMode.equals("resync") ? endPoint + "?isRepost=true" : endPoint;

        new AsyncTask<String, Integer, APIResponse>() {

            Exception exception;

            @Override
            protected APIResponse doInBackground(String... arg0) {
                try {
                    APIResponse response = null;
                    for (Integer batch : batchJsonMap.keySet()) {
                        String json = batchJsonMap.get(batch);

                        GeneralUtils.printInLog(json,"OFFLINE DATA::::::::");

                        response = apiClient.post(finalUrl, json, "");

                        // Only 201 counts as accepted; the first other status ends the loop, that
                        // response goes to onPostExecute, and later batches stay unsent.
                        if (response.statusCode() == 201) {
                            publishProgress(batch);
                        } else {
                            return response;
                        }
                    }
                    return response;
                } catch (ApiException e) {
                    // The exception is kept and null is returned, so onPostExecute checks the
                    // exception before reading the response.
                    exception = e;
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                cleanUpBatch(values[0]);
            }

            @Override
            protected void onPostExecute(APIResponse response) {
                batchData.clear();

                RegistersSelectionModal registersModal = new RegistersSelectionModal(appContext.activityContext());
                if (exception != null) {
                    completionHandler.onFailure(exception);
                } else if (response.statusCode() == 405) {
                    registersModal.registerDeletedAlertDialog();
                } else if (response.statusCode() == 406) {
                    registersModal.registerClosedAlertDialog();
                } else if (response.statusCode() != 201) {
                    String errorDescription = response.fetchErrorDescription().toLowerCase();
                    // An error mentioning an already closed session ends the run with no callback
                    // either.
                    if (errorDescription.contains("session is already closed")) {
                        return;
                    }
                    completionHandler.onFailure(new Exception(errorDescription));
                } else {
                    completionHandler.onSuccess(response);
                }
            }
        }.execute();
    }

    protected void cleanUpBatch(Integer key) {
        Log.d("BatchService", "cleaning up Batch: " + key);
        List<T> batch = batchData.get(key);
        notifyOwnerForSyncedEntries(batch);
    }

    /**
     * Called once per batch the server accepted, with that batch's entries.
     */
    protected abstract void notifyOwnerForSyncedEntries(List<T> batchList);

    public abstract String convertListToJson(List<T> dataList);
}
