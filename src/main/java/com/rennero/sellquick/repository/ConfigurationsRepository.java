/*
 * Reads configuration objects from Realm and stores account configurations received as maps. The
 * Realm instance is taken from RealmManager once in the constructor and reused by every query. The
 * find methods return the query results directly as lists, not detached copies.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigurationsRepository {

    private final String TAG_ID = "tagId";
    private final Realm realm;

    public ConfigurationsRepository(RealmConfiguration realmConfiguration) {
        realm = RealmManager.getRealmInstance();
    }

    public Configuration getConfigurationByTagId(String tagId) {
        return realm.where(Configuration.class).equalTo(TAG_ID, tagId).findFirst();
    }

    public List<Configuration> findAllConfigs() {
        return realm.where(Configuration.class).findAll();
    }

    public List<UserConfiguration> findAllUserConfigs() {
        return realm.where(UserConfiguration.class).findAll();
    }

    public List<RegisterConfiguration> findAllRegisterConfigs() {
        return realm.where(RegisterConfiguration.class).findAll();
    }

    public List<AccountConfiguration> findAllAccountConfigs() {
        return realm.where(AccountConfiguration.class).findAll();
    }

    /**
     * Writes all maps in one transaction, so the objects are committed together. Each map must
     * hold id and syncTS as non-null Integer values: id is unboxed to int and widened to long,
     * syncTS is unboxed, and any other type throws ClassCastException. groupId and value may be
     * null Integers.
     */
    public void saveAccountConfigurations(ArrayList<HashMap<String, Object>> configurations) {
        realm.beginTransaction();
        for (HashMap<String, Object> configMap : configurations) {
            AccountConfiguration accountConfiguration = new AccountConfiguration();
            accountConfiguration.setId((long)(int)configMap.get("id"));
            accountConfiguration.setConfigValue((String)configMap.get("configValue"));
            accountConfiguration.setGroupId((Integer)configMap.get("groupId"));
            accountConfiguration.setGroupName((String)configMap.get("groupName"));
            accountConfiguration.setLov((String)configMap.get("lov"));
            accountConfiguration.setName((String)configMap.get("name"));
            accountConfiguration.setTagId((String)configMap.get("tagId"));
            accountConfiguration.setType((String)configMap.get("type"));
            accountConfiguration.setValue((Integer)configMap.get("value"));
            accountConfiguration.setSyncTS((int)configMap.get("syncTS"));
            // Where the model has a primary key, insertOrUpdate replaces a stored row with the
            // same key rather than adding another.
            realm.insertOrUpdate(accountConfiguration);
        }
        realm.commitTransaction();
    }
}
