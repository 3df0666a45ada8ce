/*
 * Serializes a session's cash transactions to a JSON object of the form
 * {"sessionCashTransactions": [...]}. Before serializing, map shortens each remark to at most 50
 * characters, changing the caller's objects in place. The Gson instance from getTransactionBuilder
 * then leaves out fields declared on RealmObject and any field named id or autoId, ignoring case.
 */
package com.rennero.application.sessionlibrary.mapper;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.List;

public class TransactionMapper {
    public String map(List<SessionCashTransaction> sessionCashTransactions) {

        HashMap<String, List<SessionCashTransaction>> transactionsHash = new HashMap<>();

        for (SessionCashTransaction transaction : sessionCashTransactions) {
            String remarks = transaction.getRemarks();
            // A 60-character remark keeps characters 0 to 49; a remark of 50 characters or fewer
            // is left as it is.
            if (remarks.length() > 50) {
                transaction.setRemarks(remarks.substring(0, 50));
            }
        }
        transactionsHash.put("sessionCashTransactions", sessionCashTransactions);

        Gson transactionJSONBuilder = getTransactionBuilder();
        return transactionJSONBuilder.toJson(transactionsHash);
    }

    private Gson getTransactionBuilder() {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                // Fields inherited from RealmObject are dropped, so only the transaction's own
                // fields reach the JSON.
                if (field.getDeclaringClass().equals(io.realm.RealmObject.class)) {
                    return true;
                }

                if (field.getName().equalsIgnoreCase("autoId")) {
                    return true;
                }

                if (field.getName().equalsIgnoreCase("id")) {
                    return true;
                }

                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> cl) {
                return false;
            }
        }).create();
    }
}
