/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderCustomer, the customer
 * entry an Order holds in its customers list. It covers identity, contact and tax numbers, credit
 * terms, a separate shipping block and a free-form attribute string. Text fields are nullable
 * Strings, while ids, state code, credit terms and balances are primitives that read as zero or
 * false until set.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxyInterface {
/**
 * id is an int and customerId a long; they are distinct fields, and a customerId above 2147483647
 * would not fit in id.
 */
public int realmGet$id();
public void realmSet$id(int value);
public long realmGet$customerId();
public void realmSet$customerId(long value);
public String realmGet$name();
public void realmSet$name(String value);
public String realmGet$address1();
public void realmSet$address1(String value);
public String realmGet$address2();
public void realmSet$address2(String value);
public String realmGet$panNumber();
public void realmSet$panNumber(String value);
public String realmGet$mobile();
public void realmSet$mobile(String value);
public String realmGet$email();
public void realmSet$email(String value);
public String realmGet$gstNumber();
public void realmSet$gstNumber(String value);
public int realmGet$stateCode();
public void realmSet$stateCode(int value);
/**
 * isCreditAllowed is stored apart from creditDays and creditLimit, so "credit disallowed" and
 * "limit of 0" are two different states.
 */
public boolean realmGet$isCreditAllowed();
public void realmSet$isCreditAllowed(boolean value);
public int realmGet$creditDays();
public void realmSet$creditDays(int value);
public double realmGet$creditLimit();
public void realmSet$creditLimit(double value);
public boolean realmGet$isGstExempted();
public void realmSet$isGstExempted(boolean value);
/**
 * outstanding and creditLimit are doubles, so a balance such as 1000.10 is held as the nearest
 * binary value and a check like outstanding > creditLimit can tip on rounding.
 */
public double realmGet$outstanding();
public void realmSet$outstanding(double value);
public String realmGet$tinNo();
public void realmSet$tinNo(String value);
public String realmGet$cst();
public void realmSet$cst(String value);
public String realmGet$mobile1();
public void realmSet$mobile1(String value);
public String realmGet$mobile2();
public void realmSet$mobile2(String value);
public String realmGet$mobile3();
public void realmSet$mobile3(String value);
public String realmGet$aadharNumber();
public void realmSet$aadharNumber(String value);
public String realmGet$dlNo1();
public void realmSet$dlNo1(String value);
/**
 * The shipping fields are separate from name, address1, address2, email and mobile, and each may
 * be null on its own.
 */
public String realmGet$shippingName();
public void realmSet$shippingName(String value);
public String realmGet$shippingAddress();
public void realmSet$shippingAddress(String value);
public String realmGet$shippingAddress1();
public void realmSet$shippingAddress1(String value);
public String realmGet$shippingEmail();
public void realmSet$shippingEmail(String value);
public String realmGet$shippingMobile();
public void realmSet$shippingMobile(String value);
public String realmGet$shippingPinCode();
public void realmSet$shippingPinCode(String value);
/**
 * additionalCustAttribs is a single String, so any structured extra attributes must be written
 * into and parsed from text by callers.
 */
public String realmGet$additionalCustAttribs();
public void realmSet$additionalCustAttribs(String value);
public boolean realmGet$isCustomerUpdate();
public void realmSet$isCustomerUpdate(boolean value);
}
