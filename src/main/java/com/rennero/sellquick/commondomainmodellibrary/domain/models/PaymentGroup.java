/*
 * Defines a Realm-persisted record keyed by a unique int id, holding a name, a status, a long sync
 * value and two prefix strings. Other code reads and writes it only through the paired getters and
 * setters. On a managed instance, every setter call must run inside a Realm write transaction.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentGroup extends RealmObject {
    /**
     * Realm keeps this id unique. copyToRealm with an id that already exists throws, while
     * copyToRealmOrUpdate overwrites that row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String status;
    /**
     * Stored as a long, so values above the int limit of 2147483647 still fit.
     */
    private long syncTs;
    private String invoicePrefix;
    private String orderPrefix;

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

    public long getSyncTs() {
        return syncTs;
    }

    public void setSyncTs(long syncTs) {
        this.syncTs = syncTs;
    }

    public String getInvoicePrefix() {
        return invoicePrefix;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.invoicePrefix = invoicePrefix;
    }

    public String getOrderPrefix() {
        return orderPrefix;
    }

    public void setOrderPrefix(String orderPrefix) {
        this.orderPrefix = orderPrefix;
    }
}
