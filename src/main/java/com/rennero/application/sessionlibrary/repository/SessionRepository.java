/*
 * Reads and writes Session records in the Realm opened from SessionContext's configuration, and
 * reads on/off switches from stored Configuration rows. getOpenSession and findAllSorted return
 * detached copies. saveFromJson and findById return managed Realm objects, which stay tied to this
 * repository's Realm.
 */
package com.rennero.application.sessionlibrary.repository;

import android.content.Context;

import com.rennero.application.sessionlibrary.SessionContext;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SessionRepository {

    private final Realm realm;

    public SessionRepository(Context context) {
        realm = Realm.getInstance(SessionContext.getInstance(context).getRealmConfig());
    }

    public Session getOpenSession() {
        // Matches status "Open" in any case and takes the first hit; the copy lets callers change
        // it without a write transaction.
        Session openSession = realm.where(Session.class).equalTo("status", "Open", Case.INSENSITIVE).findFirst();
        if (openSession == null) {
            return null;
        }
        return realm.copyFromRealm(openSession);
    }

    public boolean isSessionOpen(){
        Session openSession = getOpenSession();
        // A session whose id is 0 or negative is treated as not open.
        return openSession != null && openSession.getId() > 0;
    }

    public List<Session> findAllSorted() {
        RealmResults<Session> sessions = realm.where(Session.class).sort("startTime", Sort.DESCENDING).findAll();
        return realm.copyFromRealm(sessions);
    }

    public Session saveFromJson(String json) {
        realm.beginTransaction();
        // Values in the JSON overwrite the stored session with the same primary key, or a new row
        // is created.
        Session session = realm.createOrUpdateObjectFromJson(Session.class, json);
        realm.commitTransaction();
        return session;
    }

    public Session findById(int id) {
        return realm.where(Session.class).equalTo("id", id).findFirst();
    }

    public boolean configurationSwitchValue(String tagId) {
        Configuration configuration = realm.where(Configuration.class).equalTo("tagId", tagId).findFirst();
        // Only the exact value "1" turns a switch on; a missing configuration counts as off.
        return configuration != null && configuration.getConfigValue().equals("1");
    }
}
