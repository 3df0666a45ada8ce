/*
 * The header of an audit record in Realm, built by AuditBuilder from a shopping cart. It records
 * the user and register names, the customer, the kind of audit as text, transaction and invoice
 * date strings, a client-generated unique id, and the list of Audit_Detail lines. Public accessors
 * forward to realmGet$/realmSet$ methods, which on a plain instance read and write the fields
 * directly and which a RealmObjectProxy subclass can override. Because details is a RealmList of
 * Realm objects, storing an audit brings its linked Audit_Detail entries with it.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ClientAudit extends RealmObject
        implements com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxyInterface {
    @PrimaryKey
    private long id;
    /**
     * Set to 0 by AuditBuilder when there was no customer or the customer's id was 0 or below.
     */
    private long customerId;
    private String userName;
    /**
     * A random UUID string made on each build, so two audits from the same cart still differ here.
     */
    private String clientUID;
    private String registerName;
    private String tranDate;
    /**
     * Filled from GftDateTimeFormatter.getStartOfDay() rather than from the formatted date used
     * for tranDate.
     */
    private String invoiceDate;
    /**
     * Holds the toString() text of the AuditType passed to AuditBuilder.
     */
    private String type;
    /**
     * Each entry is one cart line. AuditBuilder passes in a new list on each build.
     */
    private RealmList<Audit_Detail> details;

    /**
     * A proxy subclass injects its Realm object context here; a plainly constructed audit keeps
     * its data in the fields above.
     */
    public ClientAudit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getRegisterName() {
        return realmGet$registerName();
    }

    public void setRegisterName(String registerName) {
        realmSet$registerName(registerName);
    }

    public String getTranDate() {
        return realmGet$tranDate();
    }

    public void setTranDate(String tranDate) {
        realmSet$tranDate(tranDate);
    }

    public String getInvoiceDate() {
        return realmGet$invoiceDate();
    }

    public void setInvoiceDate(String invoiceDate) {
        realmSet$invoiceDate(invoiceDate);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public long getCustomerId() {
        return realmGet$customerId();
    }

    public void setCustomerId(long customerId) {
        realmSet$customerId(customerId);
    }

    public String getClientUID() {
        return realmGet$clientUID();
    }

    public void setClientUID(String clientUID) {
        realmSet$clientUID(clientUID);
    }

    public RealmList<Audit_Detail> getDetails() {
        return realmGet$details();
    }

    public void setDetails(RealmList<Audit_Detail> details) {
        realmSet$details(details);
    }

    @Override
    public String realmGet$clientUID() {
        return clientUID;
    }

    @Override
    public long realmGet$customerId() {
        return customerId;
    }

    /**
     * The interface uses the raw RealmList type, and getDetails returns it as
     * RealmList<Audit_Detail> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$details() {
        return details;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$invoiceDate() {
        return invoiceDate;
    }

    @Override
    public String realmGet$registerName() {
        return registerName;
    }

    @Override
    public String realmGet$tranDate() {
        return tranDate;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$clientUID(String clientUID) {
        this.clientUID = clientUID;
    }

    @Override
    public void realmSet$customerId(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public void realmSet$details(RealmList details) {
        this.details = details;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$invoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    @Override
    public void realmSet$registerName(String registerName) {
        this.registerName = registerName;
    }

    @Override
    public void realmSet$tranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
