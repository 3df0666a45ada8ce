/*
 * Declares the typed accessor pairs through which Realm reads and writes each column of an
 * organization record, so a managed object works against the stored row rather than plain Java
 * fields. Every column has one realmGet$ getter and one realmSet$ setter of the same type. The
 * getters come first, then the setters in the same order.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxyInterface {

    /**
     * Integer rather than int, so this column may hold null. Callers that unbox it must check for
     * null first.
     */
    Integer realmGet$verticalId();
    String realmGet$verticalName();
    /**
     * The id is the only long column here; the other numeric columns use Integer or int.
     */
    long realmGet$id();
    String realmGet$taxId();
    String realmGet$name();
    String realmGet$drugNo();
    String realmGet$gstNo();
    String realmGet$cinNo();
    String realmGet$cstNo();
    String realmGet$address();
    String realmGet$addDrugNo();
    String realmGet$addNarration();
    String realmGet$city();
    String realmGet$countryName();
    String realmGet$billPrefix();
    String realmGet$fax();
    String realmGet$email();
    /**
     * The financial year bounds are plain Strings, so any date format and parsing is left to the
     * code that reads them.
     */
    String realmGet$financialYearStart();
    String realmGet$financialYearEnd();
    String realmGet$companyId();
    String realmGet$mobile();
    String realmGet$taxType();
    String realmGet$state();
    /**
     * A primitive int, so unlike verticalId this column cannot hold null.
     */
    int realmGet$stateCode();
    String realmGet$billPrintMsg();
    String realmGet$addBillPrintMsg();
    String realmGet$web();
    String realmGet$narration();
    String realmGet$logoData();
    String realmGet$logoUrl();
    String realmGet$secondaryGstNo();
    String realmGet$currencySymbol();
    String realmGet$pin();
    String realmGet$calamityCessStartDate();

    /**
     * The setters mirror the getters one for one, so changing a column's type means changing both
     * methods together.
     */
    void realmSet$verticalId(Integer verticalId);
    void realmSet$verticalName(String verticalName);
    void realmSet$id(long id);
    void realmSet$taxId(String taxId);
    void realmSet$name(String name);
    void realmSet$drugNo(String drugNo);
    void realmSet$gstNo(String gstNo);
    void realmSet$cinNo(String cinNo);
    void realmSet$cstNo(String cstNo);
    void realmSet$address(String address);
    void realmSet$addDrugNo(String addDrugNo);
    void realmSet$addNarration(String addNarration);
    void realmSet$city(String city);
    void realmSet$countryName(String countryName);
    void realmSet$billPrefix(String billPrefix);
    void realmSet$fax(String fax);
    void realmSet$email(String email);
    void realmSet$financialYearStart(String financialYearStart);
    void realmSet$financialYearEnd(String financialYearEnd);
    void realmSet$companyId(String companyId);
    void realmSet$mobile(String mobile);
    void realmSet$taxType(String taxType);
    void realmSet$state(String state);
    void realmSet$stateCode(int stateCode);
    void realmSet$billPrintMsg(String billPrintMsg);
    void realmSet$addBillPrintMsg(String addBillPrintMsg);
    void realmSet$web(String web);
    void realmSet$narration(String narration);
    void realmSet$logoData(String logoData);
    void realmSet$logoUrl(String logoUrl);
    void realmSet$secondaryGstNo(String secondaryGstNo);
    void realmSet$currencySymbol(String currencySymbol);
    void realmSet$pin(String pin);
    void realmSet$calamityCessStartDate(String calamityCessStartDate);
}
