/*
 * Declares the Realm accessor pairs for the customer row held in the customers list of a sale or
 * sale return. It covers name, address and contact fields, several numbers stored as Strings,
 * credit settings and GST flags. Each realmGet$ reads one column, and the realmSet$ of the same
 * name and type writes it.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxyInterface {
    /**
     * autoId is an int and customerId a long, and they are two separate columns.
     */
    public int realmGet$autoId();
    public long realmGet$customerId();
    public String realmGet$name();
    public String realmGet$address1();
    public String realmGet$address2();
    /**
     * mobile, mobile1, mobile2 and mobile3 are four independent String columns, so these accessors
     * keep no order or uniqueness among them.
     */
    public String realmGet$mobile();
    public String realmGet$mobile1();
    public String realmGet$mobile2();
    public String realmGet$mobile3();
    public String realmGet$email();
    public String realmGet$tinNo();
    public String realmGet$cst();
    public String realmGet$dlNo1();
    /**
     * The number fields such as tinNo, gstNumber and panNumber are Strings, so leading zeros
     * survive. A numeric column would store "0123" as 123.
     */
    public String realmGet$gstNumber();
    public boolean realmGet$isCreditAllowed();
    /**
     * outstanding, creditLimit and creditDays are unrelated columns here. For example, an
     * outstanding of 1200.0 with a creditLimit of 1000.0 is stored as is.
     */
    public double realmGet$outstanding();
    public String realmGet$panNumber();
    public String realmGet$aadharNumber();
    public double realmGet$creditLimit();
    public int realmGet$creditDays();
    /**
     * additionalCustAttribs is a single String, so any structure inside it is left to the code
     * that reads and writes it.
     */
    public String realmGet$additionalCustAttribs();
    public String realmGet$customerGstType();
    public int realmGet$stateCode();
    public boolean realmGet$isCustomerUpdate();
    /**
     * isGstExempted here is a separate boolean from the ones on the sale and return records, so
     * setting one does not change the others.
     */
    public boolean realmGet$isGstExempted();
    public String realmGet$exemptedCustomerRemark();
    public void realmSet$autoId(int value);
    public void realmSet$customerId(long value);
    public void realmSet$name(String value);
    public void realmSet$address1(String value);
    public void realmSet$address2(String value);
    public void realmSet$mobile(String value);
    public void realmSet$mobile1(String value);
    public void realmSet$mobile2(String value);
    public void realmSet$mobile3(String value);
    public void realmSet$email(String value);
    public void realmSet$tinNo(String value);
    public void realmSet$cst(String value);
    public void realmSet$dlNo1(String value);
    public void realmSet$gstNumber(String value);
    public void realmSet$isCreditAllowed(boolean value);
    public void realmSet$outstanding(double value);
    public void realmSet$panNumber(String value);
    public void realmSet$aadharNumber(String value);
    public void realmSet$creditLimit(double value);
    public void realmSet$creditDays(int value);
    public void realmSet$additionalCustAttribs(String value);
    public void realmSet$customerGstType(String value);
    public void realmSet$stateCode(int value);
    public void realmSet$isCustomerUpdate(boolean value);
    public void realmSet$isGstExempted(boolean value);
    public void realmSet$exemptedCustomerRemark(String value);
}
