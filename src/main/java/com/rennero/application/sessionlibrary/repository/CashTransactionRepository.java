/*
 * Stores session cash transactions in Realm, using the configuration from SessionContext. Each
 * write opens and commits its own transaction, and reads return detached copies. getNextMinimumId
 * hands out negative ids.
 */
package com.rennero.application.sessionlibrary.repository;

import android.content.Context;

import com.rennero.application.sessionlibrary.SessionContext;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CashTransactionRepository {

    private final Realm realm;
    private static final String ID_FIELD_NAME = "id";


    public CashTransactionRepository(Context context){
        realm = Realm.getInstance(SessionContext.getInstance(context).getRealmConfig());
    }

    public SessionCashTransaction save(SessionCashTransaction transaction){
        realm.beginTransaction();
        // Inserts the transaction or overwrites the stored one with the same primary key; the
        // returned object is the managed Realm object, not the argument.
        SessionCashTransaction sessionCashTransaction = realm.copyToRealmOrUpdate(transaction);
        realm.commitTransaction();
        return sessionCashTransaction;
    }

    public List<SessionCashTransaction> findAllForSession(int sessionId){
        RealmResults<SessionCashTransaction> betweenFilteredResults = realm.where(SessionCashTransaction.class)
                .equalTo("sessionId", sessionId).findAll();
        if (betweenFilteredResults.size() > 0) {
            return realm.copyFromRealm(betweenFilteredResults);
        }
        return new ArrayList<>();
    }

    public void replaceSessionIdOfCashTransactions(int sessionId, int newSessionId) {
        RealmResults<SessionCashTransaction> realmResults = realm.where(SessionCashTransaction.class).equalTo("sessionId", sessionId).findAll();
        realm.beginTransaction();
        // The loop ends only when the query results become empty, so it relies on each object
        // leaving the live results once its sessionId changes; newSessionId must therefore differ
        // from sessionId.
        while(realmResults.size() != 0) {
            realmResults.get(0).setSessionId(newSessionId);
        }
        realm.commitTransaction();
    }

    public int getNextMinimumId() {
        Number currentIdNum = realm.where(SessionCashTransaction.class).min(ID_FIELD_NAME);
        // Negative ids count down from -1. With no rows, or with a minimum of 0 or more, the
        // result is -1; with a minimum of -3 it is -4.
        if (currentIdNum == null || currentIdNum.intValue() >= 0) {
            return -1;
        }
        return currentIdNum.intValue() - 1;
    }
}
