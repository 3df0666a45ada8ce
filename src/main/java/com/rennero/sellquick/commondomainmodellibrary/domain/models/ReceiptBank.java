/*
 * Defines a Realm-persisted bank record, keyed by a unique long id, with a name, bsrCode, branch
 * and shortName. Receipt links it through its banks list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReceiptBank extends RealmObject {
    /**
     * Because this key is unique, two receipts that refer to one bank id share a single row once
     * stored through copyToRealmOrUpdate.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String bsrCode;
    /**
     * These strings have no initializer and start as null on an instance made with new.
     */
    private String branch;
    private String shortName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBsrCode() {
        return bsrCode;
    }

    public void setBsrCode(String bsrCode) {
        this.bsrCode = bsrCode;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
