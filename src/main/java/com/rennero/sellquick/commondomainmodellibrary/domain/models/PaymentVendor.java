/*
 * Defines a Realm-persisted record of an id, name, status, package name and two action strings. It
 * has no primary key, so Realm does not enforce unique ids and rejects copyToRealmOrUpdate for
 * this class. Each copyToRealm call adds a new row.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;

public class PaymentVendor extends RealmObject {
    private String configureAction;
    private int id;
    /**
     * The empty-string defaults apply to instances built with new, so a fresh unmanaged object
     * returns "" from these getters rather than null. configureAction has no default and starts as
     * null.
     */
    private String name = "";
    private String status = "";
    private String packageName = "";
    private String intentFilterAction = "";

    public String getConfigureAction() {
        return configureAction;
    }

    public void setConfigureAction(String configureAction) {
        this.configureAction = configureAction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIntentFilterAction() {
        return intentFilterAction;
    }

    public void setIntentFilterAction(String intentFilterAction) {
        this.intentFilterAction = intentFilterAction;
    }
}
