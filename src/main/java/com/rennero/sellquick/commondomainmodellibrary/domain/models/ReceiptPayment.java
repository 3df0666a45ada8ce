/*
 * Defines a Realm-persisted payment line, keyed by a unique long id, with a txnId string, a
 * txnDate, a type string and an amount. Receipt links it through its payments list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

public class ReceiptPayment extends RealmObject {
    @PrimaryKey
    private long id;
    private String txnId = "";
    /**
     * The only field here without a default, so it is null until set, and Realm keeps it to
     * millisecond precision.
     */
    private Date txnDate;
    private String type = "";
    /**
     * Not checked against the receipt total. Each payment keeps its own amount as set.
     */
    private double amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public Date getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
