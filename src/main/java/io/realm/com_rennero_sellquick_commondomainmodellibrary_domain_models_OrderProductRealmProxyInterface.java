/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model OrderProduct, one line in an
 * Order's products list. It holds identity and naming, quantity and price, unit conversion data,
 * discount and tax amounts, and ids for location, tax, conversion, price level and salesman.
 * Amounts are doubles and ids are longs, while some choices are held as Strings or int codes
 * rather than booleans or enums.
 */
package io.realm;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public String realmGet$type();
public void realmSet$type(String value);
public String realmGet$skuNo();
public void realmSet$skuNo(String value);
public String realmGet$name();
public void realmSet$name(String value);
/**
 * quantity is a double, so 1.5 is stored exactly, while a value such as 0.1 is only approximated.
 */
public double realmGet$quantity();
public void realmSet$quantity(double value);
public double realmGet$price();
public void realmSet$price(double value);
public String realmGet$brandName();
public void realmSet$brandName(String value);
/**
 * parentCode is a double; whole numbers up to 9007199254740992 (2^53) round-trip exactly, larger
 * ones do not.
 */
public double realmGet$parentCode();
public void realmSet$parentCode(double value);
public double realmGet$parentItemConversion();
public void realmSet$parentItemConversion(double value);
public double realmGet$childItemConversion();
public void realmSet$childItemConversion(double value);
public String realmGet$conversionName();
public void realmSet$conversionName(String value);
public double realmGet$conversionQuantity();
public void realmSet$conversionQuantity(double value);
/**
 * isInclusiveTax is a String rather than a boolean, so callers test its text and must allow for
 * null.
 */
public String realmGet$isInclusiveTax();
public void realmSet$isInclusiveTax(String value);
/**
 * expiryDate is kept as a String, not a Date, so ordering or comparing dates needs parsing first,
 * or else it is textual.
 */
public String realmGet$expiryDate();
public void realmSet$expiryDate(String value);
public double realmGet$mrp();
public void realmSet$mrp(double value);
public double realmGet$salesmanCommission();
public void realmSet$salesmanCommission(double value);
public double realmGet$amount();
public void realmSet$amount(double value);
public double realmGet$itemDiscountPercentage();
public void realmSet$itemDiscountPercentage(double value);
public double realmGet$itemDiscountAmount();
public void realmSet$itemDiscountAmount(double value);
public double realmGet$billDiscountPercentage();
public void realmSet$billDiscountPercentage(double value);
public double realmGet$billDiscountAmount();
public void realmSet$billDiscountAmount(double value);
public double realmGet$taxAmount();
public void realmSet$taxAmount(double value);
public double realmGet$priceWithoutTax();
public void realmSet$priceWithoutTax(double value);
public double realmGet$originalPrice();
public void realmSet$originalPrice(double value);
public boolean realmGet$isFree();
public void realmSet$isFree(boolean value);
/**
 * dividend and divisor are stored as separate doubles; a ratio taken from them gives Infinity or
 * NaN when divisor is 0 instead of throwing.
 */
public double realmGet$dividend();
public void realmSet$dividend(double value);
public double realmGet$divisor();
public void realmSet$divisor(double value);
public long realmGet$locationId();
public void realmSet$locationId(long value);
public double realmGet$conversionFactor();
public void realmSet$conversionFactor(double value);
public String realmGet$gstCalculationBasedOn();
public void realmSet$gstCalculationBasedOn(String value);
public String realmGet$remark();
public void realmSet$remark(String value);
public long realmGet$taxId();
public void realmSet$taxId(long value);
public long realmGet$conversionId();
public void realmSet$conversionId(long value);
public int realmGet$iu();
public void realmSet$iu(int value);
public String realmGet$preparationStatus();
public void realmSet$preparationStatus(String value);
public double realmGet$meters();
public void realmSet$meters(double value);
public String realmGet$meterDetails();
public void realmSet$meterDetails(String value);
/**
 * pricePickedFrom is an int code, so the meaning of each number is not defined by this interface.
 */
public int realmGet$pricePickedFrom();
public void realmSet$pricePickedFrom(int value);
public long realmGet$priceLevelId();
public void realmSet$priceLevelId(long value);
public double realmGet$conversionVolume();
public void realmSet$conversionVolume(double value);
public int realmGet$rowNo();
public void realmSet$rowNo(int value);
public long realmGet$salesmanId();
public void realmSet$salesmanId(long value);
}
