/*
 * Defines a Realm-persisted customer entry, keyed by a unique long id, with a name, two address
 * lines, a mobile string and an outstanding amount. Receipt links it through its customers list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReceiptCustomer extends RealmObject {
    @PrimaryKey
    private long id;
    /**
     * The strings start empty rather than null on an instance made with new. A setter given null
     * still stores null.
     */
    private String name = "";
    private String address1 = "";
    private String address2 = "";
    private String mobile = "";
    /**
     * A primitive double, so it reads 0.0 when unset and can never be null. A negative value is
     * stored as given.
     */
    private double outstanding;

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

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(double outstanding) {
        this.outstanding = outstanding;
    }
}
