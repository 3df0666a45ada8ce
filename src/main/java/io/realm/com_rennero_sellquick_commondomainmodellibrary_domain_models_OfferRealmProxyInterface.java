/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model Offer: identity and naming
 * fields, boolean switches that select how and to whom the offer applies, and RealmLists of
 * customer types, conditions, issues and time windows. Several features come as a count or list
 * paired with its own active flag. The value and the flag are stored apart and can be set
 * independently, so neither one alone tells whether the feature is on and populated.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public String realmGet$companyCode();
public void realmSet$companyCode(String value);
public int realmGet$familyId();
public void realmSet$familyId(int value);
public String realmGet$offerFamily();
public void realmSet$offerFamily(String value);
public long realmGet$offerId();
public void realmSet$offerId(long value);
public String realmGet$offerName();
public void realmSet$offerName(String value);
public long realmGet$syncTS();
public void realmSet$syncTS(long value);
/**
 * offerStatus is a primitive boolean, so it reads false until set and cannot carry an unknown
 * state.
 */
public boolean realmGet$offerStatus();
public void realmSet$offerStatus(boolean value);
public boolean realmGet$allowMultipleOption();
public void realmSet$allowMultipleOption(boolean value);
/**
 * The isOffer* switches and isBillOffer are independent booleans; nothing in this interface stops
 * several from being true at once.
 */
public boolean realmGet$isOfferOnCustomer();
public void realmSet$isOfferOnCustomer(boolean value);
public boolean realmGet$isOfferOnCustomerDiscount();
public void realmSet$isOfferOnCustomerDiscount(boolean value);
public boolean realmGet$isOfferOnLoyalty();
public void realmSet$isOfferOnLoyalty(boolean value);
public boolean realmGet$isOfferGlobal();
public void realmSet$isOfferGlobal(boolean value);
public boolean realmGet$isOfferBasedOnMRP();
public void realmSet$isOfferBasedOnMRP(boolean value);
/**
 * firstNthCustomer and everyNthCustomer are ints with separate IsActive flags; setting a count
 * does not turn its rule on, and clearing a flag leaves the count in place.
 */
public int realmGet$firstNthCustomer();
public void realmSet$firstNthCustomer(int value);
public boolean realmGet$firstNthCustomerIsActive();
public void realmSet$firstNthCustomerIsActive(boolean value);
public int realmGet$everyNthCustomer();
public void realmSet$everyNthCustomer(int value);
public boolean realmGet$everyNthCustomerIsActive();
public void realmSet$everyNthCustomerIsActive(boolean value);
/**
 * Each RealmList accessor takes or returns the whole list, and the element types are other models
 * of the same domain package.
 */
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType> realmGet$customerTypes();
public void realmSet$customerTypes(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType> value);
public boolean realmGet$isOfferOnEachItem();
public void realmSet$isOfferOnEachItem(boolean value);
/**
 * conditions and subConditions, like issues and subIssues, are separate top-level lists on the
 * offer, so any link from a sub entry to its parent is not expressed by this interface.
 */
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition> realmGet$conditions();
public void realmSet$conditions(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition> realmGet$subConditions();
public void realmSet$subConditions(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue> realmGet$issues();
public void realmSet$issues(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue> realmGet$subIssues();
public void realmSet$subIssues(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue> value);
/**
 * Each time rule pairs a flag with a list: happyDaysIsActive with happyDays, happyHoursIsActive
 * with happyHours and periodIsActive with period. A filled list whose flag is false stays stored.
 */
public boolean realmGet$happyDaysIsActive();
public void realmSet$happyDaysIsActive(boolean value);
public boolean realmGet$happyHoursIsActive();
public void realmSet$happyHoursIsActive(boolean value);
public boolean realmGet$periodIsActive();
public void realmSet$periodIsActive(boolean value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay> realmGet$happyDays();
public void realmSet$happyDays(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour> realmGet$happyHours();
public void realmSet$happyHours(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Period> realmGet$period();
public void realmSet$period(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.Period> value);
public boolean realmGet$isBillOffer();
public void realmSet$isBillOffer(boolean value);
/**
 * The field here is named getNotification, so its accessors read realmGet$getNotification and
 * realmSet$getNotification with the prefix in front of that full name.
 */
public boolean realmGet$getNotification();
public void realmSet$getNotification(boolean value);
}
