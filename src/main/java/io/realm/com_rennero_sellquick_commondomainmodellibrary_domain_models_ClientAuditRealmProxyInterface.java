/*
 * Declares Realm getter and setter pairs for ClientAudit's fields: long id and customerId;
 * userName, clientUID, registerName, tranDate, invoiceDate and type as Strings; and details.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public long realmGet$customerId();
public void realmSet$customerId(long value);
public String realmGet$userName();
public void realmSet$userName(String value);
public String realmGet$clientUID();
public void realmSet$clientUID(String value);
public String realmGet$registerName();
public void realmSet$registerName(String value);
public String realmGet$tranDate();
public void realmSet$tranDate(String value);
public String realmGet$invoiceDate();
public void realmSet$invoiceDate(String value);
public String realmGet$type();
public void realmSet$type(String value);
/**
 * details holds the audit's Audit_Detail rows as a RealmList; their own accessors are declared in
 * the Audit_Detail interface.
 */
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail> realmGet$details();
public void realmSet$details(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail> value);
}
