/*
 * Declares the realmGet$/realmSet$ accessor pairs of the Realm model Order, the root record that
 * owns the order lines and their related entries. Scalar fields carry identity, device and user,
 * the order date, location and company ids, running totals, and session and register details.
 * RealmLists hold the OrderProduct lines, the OrderProductTax and OrderTax entries, the
 * OrderCustomer and OrderDoctor entries and the OrderMatrixDetail rows. The totals are stored
 * beside the lists and nothing here recomputes them, so they keep whatever was last set.
 */
package io.realm;

import java.util.Date;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxyInterface {
public long realmGet$id();
public void realmSet$id(long value);
public String realmGet$deviceId();
public void realmSet$deviceId(String value);
public String realmGet$userId();
public void realmSet$userId(String value);
public long realmGet$userCode();
public void realmSet$userCode(long value);
/**
 * orderRefNo is a long and orderRefNoForSearch a separate String; setting one does not update the
 * other.
 */
public long realmGet$orderRefNo();
public void realmSet$orderRefNo(long value);
public String realmGet$orderRefNoForSearch();
public void realmSet$orderRefNoForSearch(String value);
public String realmGet$orderType();
public void realmSet$orderType(String value);
public String realmGet$doNumber();
public void realmSet$doNumber(String value);
/**
 * orderDate is the only java.util.Date field, and as a reference type it admits null, unlike the
 * primitive totals.
 */
public Date realmGet$orderDate();
public void realmSet$orderDate(Date value);
public long realmGet$divisionId();
public void realmSet$divisionId(long value);
public long realmGet$locationId();
public void realmSet$locationId(long value);
public double realmGet$roundOffAmount();
public void realmSet$roundOffAmount(double value);
public long realmGet$companyId();
public void realmSet$companyId(long value);
/**
 * The totals are doubles, so summing per-line double amounts can leave residues: 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
public double realmGet$totalAmount();
public void realmSet$totalAmount(double value);
public double realmGet$totalInclusiveTaxAmount();
public void realmSet$totalInclusiveTaxAmount(double value);
public double realmGet$totalItemDiscountAmount();
public void realmSet$totalItemDiscountAmount(double value);
public double realmGet$totalTaxAmount();
public void realmSet$totalTaxAmount(double value);
public double realmGet$totalBillDiscountAmount();
public void realmSet$totalBillDiscountAmount(double value);
public double realmGet$totalBillDiscountPercentage();
public void realmSet$totalBillDiscountPercentage(double value);
public String realmGet$remarks();
public void realmSet$remarks(String value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax> realmGet$productTaxes();
public void realmSet$productTaxes(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct> realmGet$products();
public void realmSet$products(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax> realmGet$taxes();
public void realmSet$taxes(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax> value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer> realmGet$customers();
public void realmSet$customers(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer> value);
/**
 * totalDisplayQuantity is a float and totalQuantity an int, while OrderProduct quantity is a
 * double; a sum of 2.5 keeps its fraction in the float, but cast to int it becomes 2.
 */
public float realmGet$totalDisplayQuantity();
public void realmSet$totalDisplayQuantity(float value);
public int realmGet$totalQuantity();
public void realmSet$totalQuantity(int value);
public int realmGet$totalProducts();
public void realmSet$totalProducts(int value);
public long realmGet$sessionId();
public void realmSet$sessionId(long value);
public String realmGet$registerName();
public void realmSet$registerName(String value);
public String realmGet$transactionPrefix();
public void realmSet$transactionPrefix(String value);
/**
 * configDetails is a single String, so any structured configuration has to be serialized into text
 * by callers.
 */
public String realmGet$configDetails();
public void realmSet$configDetails(String value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor> realmGet$doctors();
public void realmSet$doctors(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor> value);
public String realmGet$taxType();
public void realmSet$taxType(String value);
public RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail> realmGet$matrixDetails();
public void realmSet$matrixDetails(RealmList<com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail> value);
public String realmGet$clientUID();
public void realmSet$clientUID(String value);
public boolean realmGet$isCalamityCessDuration();
public void realmSet$isCalamityCessDuration(boolean value);
/**
 * isGstExempted exists here and on OrderCustomer as separate booleans; setting one does not change
 * the other.
 */
public boolean realmGet$isGstExempted();
public void realmSet$isGstExempted(boolean value);
/**
 * priceLevelId and salesmanId also exist on OrderProduct; the order-level and line-level values
 * are stored apart and can differ.
 */
public long realmGet$priceLevelId();
public void realmSet$priceLevelId(long value);
public long realmGet$salesmanId();
public void realmSet$salesmanId(long value);
}
