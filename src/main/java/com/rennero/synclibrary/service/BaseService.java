/*
 * Holds the collaborators that the sync services share: the HTTP client, the cookie store, the URL
 * builder, the values for URL replacement variables and a progress listener. Subclasses use them
 * directly through protected fields.
 */
package com.rennero.synclibrary.service;

import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.listener.SyncLibraryListener;

import java.util.Map;

public class BaseService {
    protected APIClient apiClient;
    protected CookieStore cookieStore;
    protected URLFactory urlFactory;
    /**
     * Public so other code can read it directly; TablesSyncService reads it on every progress
     * update.
     */
    public SyncLibraryListener resourceFetchListener;
    protected Map<String, String> replacementVariablesMap;

    public BaseService(APIClient apiClient, CookieStore cookieStore, URLFactory urlFactory,
                       Map<String, String> replacementVariablesMap, SyncLibraryListener syncListener) {
        this.apiClient = apiClient;
        this.cookieStore = cookieStore;
        this.urlFactory = urlFactory;
        this.replacementVariablesMap = replacementVariablesMap;
        this.resourceFetchListener = syncListener;
    }

    /**
     * Progress updates sent after this call go to the new listener.
     */
    public void updateListener(SyncLibraryListener syncListener) {
        this.resourceFetchListener = syncListener;
    }

}
