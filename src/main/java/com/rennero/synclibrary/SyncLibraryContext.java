/*
 * Process-wide holder that wires the sync library's services together. The host calls initialize
 * with storage, the configuration JSON, cookies, replacement variables, model classes and a
 * listener. Each accessor then builds its service on first call from those inputs and from other
 * accessors, and caches it in a field. initialize resets none of the cached services, so any built
 * before a later initialize keep the inputs they were built with.
 */
package com.rennero.synclibrary;

import com.rennero.synclibrary.client.APIClient;
import com.rennero.synclibrary.listener.SyncLibraryListener;
import com.rennero.synclibrary.manager.SyncEngine;
import com.rennero.synclibrary.manager.SyncEngineRepository;
import com.rennero.synclibrary.mapper.APIResourceMapper;
import com.rennero.synclibrary.mapper.APIResourcesMapper;
import com.rennero.synclibrary.service.APIResourceService;
import com.rennero.synclibrary.service.CookieStore;
import com.rennero.synclibrary.service.TablesSyncService;
import com.rennero.synclibrary.service.URLFactory;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.rennero.synclibrary.utils.ModelClassLoader;
import com.google.gson.Gson;
import com.snappydb.DB;

import io.realm.RealmConfiguration;

import java.util.Map;

import org.json.JSONException;

public class SyncLibraryContext {

    private static final Object lock = new Object();
    /**
     * Created eagerly when the class loads; the public KeyValueStore constructor replaces it with
     * the new object.
     */
    private static SyncLibraryContext instance = new SyncLibraryContext();
    private String jsonString;
    private String cookieString;
    private Map<String, String> replacementVariablesMap;
    private String modelsPackageName;
    private APIClient apiClient;
    private SyncConfiguration syncConfiguration;
    private URLFactory urlFactory;
    private CookieStore cookieStore;
    private APIResourceService apiResourceService;
    private APIResourceMapper apiResourceMapper;
    private APIResourcesMapper apiResourcesMapper;
    private SyncEngine syncEngine;
    private KeyValueStore store;
    private TablesSyncService tablesSyncService;
    private RealmConfiguration realmConfig;
    private SyncEngineRepository syncEngineRepository;
    private ModelClassLoader classLoader;
    private Map<String, Class> tablesClassMap;
    private Gson gson;
    private SyncLibraryListener syncLibraryListener;
    private boolean isDebug;
    private boolean isZoho;
    private String appName;
    private String appVersion;

    public static SyncLibraryContext instance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new SyncLibraryContext();
            }
        }
        return instance;
    }

    private SyncLibraryContext() {
    }

    /**
     * Only stores the arguments and wraps snappyDB in a new KeyValueStore; it builds no service,
     * so it must run before the first accessor call that needs these inputs.
     */
    public void initialize(RealmConfiguration realmConfig, String jsonString, String cookieString, Map<String, String> replacementVariablesMap, DB snappyDB, String modelsPackageName, Map<String, Class> tablesClassMap, SyncLibraryListener syncLibraryListener, boolean isDebug, boolean isZoho, String appName, String appVersion) {
        this.realmConfig = realmConfig;
        this.jsonString = jsonString;
        this.cookieString = cookieString;
        this.replacementVariablesMap = replacementVariablesMap;
        this.modelsPackageName = modelsPackageName;
        this.store = new KeyValueStore(snappyDB);
        this.tablesClassMap = tablesClassMap;
        this.syncLibraryListener = syncLibraryListener;
        this.isDebug = isDebug;
        this.isZoho = isZoho;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    /**
     * Makes the new object the shared instance with only the store set; every other input stays
     * null until initialize is called on it.
     */
    public SyncLibraryContext(KeyValueStore store) {
        instance = this;
        this.store = store;
    }

    /**
     * The client takes the store, listener, debug flag and app name and version as they are on
     * this first call.
     */
    public APIClient apiClient() {
	    if (apiClient == null) {
		    apiClient = new APIClient(store(), syncLibraryListener, isDebug, appName, appVersion);
	    }
	    return apiClient;
    }

    /**
     * A malformed configuration surfaces as IllegalArgumentException from SyncConfiguration and
     * leaves the field null, so the next call parses again.
     */
    public SyncConfiguration syncConfiguration() {
        if (syncConfiguration == null) {
            syncConfiguration = new SyncConfiguration(jsonString);
        }
        return syncConfiguration;
    }

    public URLFactory urlFactory() {
        if (urlFactory == null) {
            urlFactory = new URLFactory(syncConfiguration(), store());
        }
        return urlFactory;
    }

    public CookieStore cookieStore() {
        if (cookieStore == null) {
            cookieStore = new CookieStore(cookieString);
        }
        return cookieStore;
    }

    /**
     * Calling the other accessors here builds any of them not yet created, so the first call also
     * parses the configuration through urlFactory.
     */
    public APIResourceService apiResourceService() {
        if (apiResourceService == null) {
            apiResourceService = new APIResourceService(apiClient(), cookieStore(), urlFactory(), apiResourcesMapper(),replacementVariablesMap, syncLibraryListener);
        }
        return apiResourceService;
    }

    public APIResourceMapper apiResourceMapper() {
        if (apiResourceMapper == null) {
            apiResourceMapper = new APIResourceMapper();
        }
        return apiResourceMapper;
    }

    public APIResourcesMapper apiResourcesMapper() {
        if (apiResourcesMapper == null) {
            apiResourcesMapper = new APIResourcesMapper(apiResourceMapper());
        }
        return apiResourcesMapper;
    }

    /**
     * A JSONException from tablesSyncService is printed and swallowed, so this call returns null
     * and the next call tries again.
     */
    public SyncEngine syncEngine() {
        if (syncEngine == null) {
            try {
                syncEngine = new SyncEngine(apiResourceService(), store(), syncConfiguration(), tablesSyncService(),replacementVariablesMap, apiClient(),urlFactory(), isZoho);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return syncEngine;
    }

    /**
     * Not built lazily: it is null until initialize or the KeyValueStore constructor sets it.
     */
    public KeyValueStore store() {
        return store;
    }

    /**
     * Passes the static shared instance, which is this object unless another context has been
     * constructed since.
     */
    public TablesSyncService tablesSyncService() throws JSONException {
        if (tablesSyncService == null) {
            tablesSyncService = new TablesSyncService(instance,replacementVariablesMap, syncLibraryListener);
        }
        return tablesSyncService;
    }

    public RealmConfiguration realmConfiguration() {
        return realmConfig;
    }

    /**
     * Reads realmConfig directly, so initialize must have run before the first call or the
     * repository gets null.
     */
    public SyncEngineRepository syncEngineRepository() {
        if (syncEngineRepository == null) {
            syncEngineRepository = new SyncEngineRepository(realmConfig,classLoader(), gson());
        }
        return syncEngineRepository;
    }

    /**
     * Uses modelsPackageName and tablesClassMap as they are on the first call, so initialize must
     * come first.
     */
    public ModelClassLoader classLoader() {
        if (classLoader == null) {
            classLoader = new ModelClassLoader(modelsPackageName, tablesClassMap);
        }
        return classLoader;
    }

    public Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

	public SyncLibraryListener getSyncLibraryListener(){
		return syncLibraryListener;
	}
}
