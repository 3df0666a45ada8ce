// Stands in for Realm's Java API (io.realm.Realm): an in-memory Realm. Each configuration name has one store that
// lives for the process; stored objects are plain instances of the model classes (no proxies, no native core).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final Object DEFAULT_MODULE = new Object();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static final ThreadLocal<Map<String, Integer>> LOCAL_COUNTS = ThreadLocal.withInitial(HashMap::new);
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        LOCAL_COUNTS.get().merge(configuration.getRealmFileName(), 1, Integer::sum);
        // Each call returns a new object, and all of them share the store of the name; Realm hands
        // back its cached instance on the same thread.
        return new Realm(configuration);
    }

    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        return LOCAL_COUNTS.get().getOrDefault(configuration.getRealmFileName(), 0);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        inTransaction = false;
        LOCAL_COUNTS.get().computeIfPresent(configuration.getRealmFileName(), (k, n) -> n > 1 ? n - 1 : null);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    // ---- transactions ----

    public void beginTransaction() {
        // Only sets a flag, and no write lock is taken: writes work here with no transaction open,
        // unlike Realm, which throws for them.
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void cancelTransaction() {
        // Undoes nothing: what the transaction wrote stays in the store, unlike Realm, which rolls
        // the changes back.
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a background thread with its own Realm; the callbacks then run on this thread's looper
     * (directly on the background thread when this thread has none).
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        // Realm throws when callbacks are given on a thread without a looper; here they run on the
        // background thread instead.
        Looper looper = Looper.myLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        java.util.concurrent.Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            Realm bgRealm = Realm.getInstance(configuration);
            try {
                bgRealm.executeTransaction(transaction);
            } catch (Throwable t) {
                failure = t;
            } finally {
                bgRealm.close();
            }
            Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                }
            };
            if (handler != null) handler.post(callback); else callback.run();
        });
        return new RealmAsyncTask(future);
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- writing ----

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.copyIn(this, object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyIn(this, object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E e : objects) {
            stored.add((E) store.copyIn(this, e, true, cache));
        }
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyIn(this, object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel e : objects) {
            store.copyIn(this, e, true, cache);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.clear(clazz);
    }

    public void deleteAll() {
        for (Class<?> type : store.classes()) {
            store.clear(type);
        }
    }

    // ---- JSON import: keys are field names ----

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, JSONArray json) {
        importArray(clazz, json, false);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, String json) {
        try {
            importArray(clazz, new JSONArray(json), false);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        importArray(clazz, json, true);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        try {
            importArray(clazz, new JSONArray(json), true);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        try {
            return (E) store.fromJson(this, clazz, json, true);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON object from string", e);
        }
    }

    private void importArray(Class<?> clazz, JSONArray json, boolean update) {
        try {
            for (int i = 0; i < json.length(); i++) {
                store.fromJson(this, clazz, json.getJSONObject(i), update);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map JSON", e);
        }
    }

    // ---- detached copies ----

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /** A copy that is not stored, down to maxDepth links (0: the object itself); deeper links and lists are null. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        // Takes any model object, stored or not, and any maxDepth; Realm throws for an unmanaged
        // object or a negative depth.
        return (E) detach(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E e : realmObjects) {
            copies.add((E) detach(e, 0, maxDepth, cache));
        }
        return copies;
    }

    private static Object detach(Object obj, int depth, int maxDepth, Map<Object, Object> cache) {
        if (obj == null) return null;
        Object done = cache.get(obj);
        if (done != null) return done;
        ModelInfo info = ModelInfo.of(obj.getClass());
        Object copy = info.newInstance();
        cache.put(obj, copy);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, obj);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? detach(value, depth + 1, maxDepth, cache) : null;
            } else if (value instanceof List) {
                if (depth < maxDepth) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object e : (List<?>) value) {
                        list.list.add(e instanceof RealmModel ? detach(e, depth + 1, maxDepth, cache) : e);
                    }
                    value = list;
                } else {
                    value = null;
                }
            }
            ModelInfo.set(f, copy, value);
        }
        return copy;
    }
}
