/*
 * Stores and reads Realm model objects by table name. ModelClassLoader maps a table name to its
 * model class, and Gson turns raw maps into JSON for Realm's bulk create-or-update. Each write
 * method opens its own Realm instance and closes it in a finally block through closeRealm.
 */
package com.rennero.synclibrary.manager;

import com.rennero.synclibrary.utils.ModelClassLoader;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncEngineRepository {

    private final RealmConfiguration realmConfiguration;
    private ModelClassLoader classLoader;
    private Gson gson;

    public SyncEngineRepository(RealmConfiguration configuration, ModelClassLoader classLoader, Gson gson) {
        this.classLoader = classLoader;
        this.realmConfiguration = configuration;
        this.gson = gson;
    }

    /**
     * Upserts by primary key in one transaction: rows with existing keys are updated and new keys
     * are inserted.
     */
    public void saveOrUpdate(ArrayList<HashMap<String, Object>> listItems, String tableName) throws ClassNotFoundException {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            Class modelClass = classLoader.defensiveClassLoadForTable(tableName);
            String json = gson.toJson(listItems);
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(modelClass, json);
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Cancels a transaction left open by an exception before closing; after a commit it only
     * closes.
     */
    private static void closeRealm(Realm realm) {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * Deletes all objects of one model class and leaves other classes untouched.
     */
    public void truncateTable(String tableName) throws ClassNotFoundException {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            Class modelClass = classLoader.defensiveClassLoadForTable(tableName);
            realm.beginTransaction();
            realm.delete(modelClass);
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }


    /**
     * The Realm opened here is not closed, and the returned objects are live objects tied to that
     * instance and its thread.
     */
    public List<RealmObject> findAll(String tableName) throws ClassNotFoundException {
        Realm realm = Realm.getInstance(realmConfiguration);
        Class modelClass = classLoader.defensiveClassLoadForTable(tableName);
        RealmResults<RealmObject> realmObjs = realm.where(modelClass).findAll();
        List<RealmObject> listToReturn = new ArrayList<RealmObject>();
        for (RealmObject realmObj : realmObjs) {
            listToReturn.add(realmObj);
        }
        return listToReturn;
    }

    /**
     * Empties every class in the schema in a single transaction; the schema itself remains.
     */
    public void destroyRealmDb() {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            for (Class modelClass : realm.getConfiguration().getRealmObjectClasses()) {
                realm.delete(modelClass);
            }
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }
}
