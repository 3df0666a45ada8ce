/*
 * Fetches the list of API resources page by page, either as a full sync or as an incremental sync
 * whose URL is filled from replacementVariablesMap. Each page is requested with the current
 * cookie, mapped by APIResourcesMapper and merged into one accumulating APIResources. That
 * object's nextPage, perPageCount and isFetchCompleted drive the next URL and the end of the loop.
 * Any page that fails to map aborts the whole fetch with an ApiException.
 */
package com.rennero.synclibrary.service;

import com.rennero.synclibrary.APIResources;
import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.exception.ApiException;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.mapper.APIResourcesMapper;

import java.util.Map;

public class APIResourceService extends BaseService {

    private APIResourcesMapper apiResourcesMapper;

    public APIResourceService(APIClient apiClient, CookieStore cookieStore, URLFactory urlFactory,
                              APIResourcesMapper apiResourcesMapper, Map<String, String> replacementVariablesMap,
                              SyncLibraryListener listener) {
        super(apiClient, cookieStore, urlFactory, replacementVariablesMap, listener);
        this.apiResourcesMapper = apiResourcesMapper;
    }

    public APIResources fullSync() throws ApiException {
        String nextURL = urlFactory.urlForFullSyncAPIResources();
        APIResources resources = new APIResources();
        do {
            // The cookie is read from the shared CookieStore on every page, so an update between
            // pages is used for the next request.
            APIResponse response = apiClient.get(nextURL, cookieStore.cookie());
            APIResources mappedResources = apiResourcesMapper.map(response.body());
            if (mappedResources != null) {
                resources.update(mappedResources);
            } else {
                // Pages merged so far are dropped with the exception; the message is the error
                // description taken from the failed response.
                throw new ApiException(response.fetchErrorDescription());
            }
            // The first URL carries no paging parameters; later ones are built from the
            // accumulated nextPage and perPageCount. A URL is also built after the last page but
            // never requested.
            nextURL = urlFactory.urlForFullSyncAPIResources(resources.nextPage(), resources.perPageCount());
        } while (!resources.isFetchCompleted());
        return resources;
    }

    public APIResources incrementalSync() throws ApiException {
        String nextURL = urlFactory.urlForIncrementalSyncAPIResources(replacementVariablesMap);
        APIResources resources = new APIResources();
        do {
            APIResponse response = apiClient.get(nextURL, cookieStore.cookie());
            APIResources mappedResources = apiResourcesMapper.map(response.body());
            if (mappedResources != null) {
                resources.update(mappedResources);
            } else {
                throw new ApiException(response.fetchErrorDescription());
            }
            nextURL = urlFactory.urlForIncrementalSyncAPIResources(replacementVariablesMap, resources.nextPage(), resources.perPageCount());
        } while (!resources.isFetchCompleted());
        return resources;
    }

}
