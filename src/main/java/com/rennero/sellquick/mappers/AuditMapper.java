/*
 * Turns a list of client audits into a JSON string with a single "clientAudits" array. map wraps a
 * copy of the list in a one-key map and writes it with a Gson instance built on each call.
 * Registered serializers write each audit and each detail as a flat object of chosen properties. A
 * ClassNotFoundException caught in map is reported through the analytics helper, and map then
 * returns the same empty string as for an empty list.
 */
package com.rennero.sellquick.mappers;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditMapper {

    /**
     * Returns "" when the list is null or empty. Otherwise two audits give {"clientAudits":[{...},{...}]}.
     */
    public String map(List<ClientAudit> clientAudits) {
        try {
            if (clientAudits != null && clientAudits.size() > 0) {
                Map<String, ArrayList<ClientAudit>> clientAuditMap = new HashMap<>();
                // The map gets a new ArrayList holding the same audits, not the caller's list
                // object itself.
                clientAuditMap.put("clientAudits", new ArrayList<>(clientAudits));

                // A fresh Gson is built on every call; nothing is cached between calls.
                Gson gsonBuilder = getAuditGsonBuilder();
                return gsonBuilder.toJson(clientAuditMap);
            }
        } catch (ClassNotFoundException e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        return "";
    }

    /**
     * Gson matches registered adapters by exact type. The in-memory Realm stores the model classes
     * themselves (no generated proxies), so the serializers are bound to the model classes.
     */
    private Gson getAuditGsonBuilder() throws ClassNotFoundException {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips fields declared on RealmObject and any field named autoId or id in
                        // any letter case, e.g. "ID" or "AutoId". These rules only matter where
                        // Gson serializes by reflection, because the two registered serializers
                        // build their JSON by hand.
                        return (f.getDeclaringClass().equals(RealmObject.class)) || (f.getName().equalsIgnoreCase("autoId")) || (f.getName().equalsIgnoreCase("id"));
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole class is excluded; exclusion is decided per field only.
                        return false;
                    }
                })
                .registerTypeAdapter(Audit_Detail.class, new AuditDetailSerializer())
                .registerTypeAdapter(ClientAudit.class, new ClientAuditSerializer())
                .create();
    }

    /**
     * Writes only price, productId and quantity, so no other Audit_Detail field reaches the JSON.
     */
    private class AuditDetailSerializer implements JsonSerializer<Audit_Detail> {
        @Override
        public JsonElement serialize(Audit_Detail audit_detail, Type type, JsonSerializationContext jsonSerializationContext) {
            JsonObject audit_detail_json = new JsonObject();
            audit_detail_json.addProperty("price", audit_detail.getPrice());
            audit_detail_json.addProperty("productId", audit_detail.getProductId());
            audit_detail_json.addProperty("quantity", audit_detail.getQuantity());
            return audit_detail_json;
        }
    }

    /**
     * Only these seven getters are read, so nothing else on ClientAudit appears in the output. A
     * getter that returns null leaves its key out, because Gson does not write null members by
     * default.
     */
    private class ClientAuditSerializer implements JsonSerializer<ClientAudit> {
        @Override
        public JsonElement serialize(ClientAudit clientAudit, Type type, JsonSerializationContext jsonSerializationContext) {
            JsonObject clientAudit_json = new JsonObject();
            clientAudit_json.addProperty("userName", clientAudit.getUserName());
            clientAudit_json.addProperty("registerName", clientAudit.getRegisterName());
            clientAudit_json.addProperty("tranDate", clientAudit.getTranDate());
            clientAudit_json.addProperty("invoiceDate", clientAudit.getInvoiceDate());
            clientAudit_json.addProperty("type", clientAudit.getType());
            clientAudit_json.addProperty("customerId", clientAudit.getCustomerId());
            clientAudit_json.addProperty("clientUID", clientAudit.getClientUID());
            return clientAudit_json;
        }
    }
}
