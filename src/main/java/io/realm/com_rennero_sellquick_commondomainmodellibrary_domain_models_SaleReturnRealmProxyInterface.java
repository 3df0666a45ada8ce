/*
 * Declares the Realm accessor pairs for a stored sale return record. It holds header values such
 * as numbers, dates, IDs, totals and manual bill fields, plus RealmList links to customer,
 * ingredient, product, tax, matrix, payment and serial rows of the same types the sale record
 * uses. Each realmGet$ reads one persisted value, and the realmSet$ of the same name and type
 * writes it. Unlike the sale record, it has no doctors, denominations, cnDetails, fuelDetails,
 * loyaltyDetails or rrnDetails lists.
 */
package io.realm;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax;

import java.util.Date;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxyInterface {
    public long realmGet$id();
    /**
     * invoiceNo is a String here but a long in the sale record. Reading it back with
     * Long.parseLong throws NumberFormatException for text that is not a plain number.
     */
    public String realmGet$invoiceNo();
    /**
     * billNo is an int, while the billNo columns on detail rows are longs. Casting 2147483648L to
     * int gives -2147483648, so larger values cannot be stored here unchanged.
     */
    public int realmGet$billNo();
    public String realmGet$transactionPrefix();
    public String realmGet$invoicePrefix();
    public String realmGet$billRegisterName();
    /**
     * createdAt and returnDate are separate Date columns, and setting one leaves the other
     * unchanged.
     */
    public Date realmGet$createdAt();
    public String realmGet$clientUID();
    public String realmGet$userId();
    public long realmGet$companyId();
    public int realmGet$divisionId();
    public long realmGet$customerId();
    public long realmGet$locationId();
    public long realmGet$repCode();
    public String realmGet$configDetails();
    public String realmGet$status();
    public double realmGet$totalAmount();
    /**
     * sessionId is an int here but a long in the sale and register records, so casting a larger
     * session value to int changes it.
     */
    public int realmGet$sessionId();
    public String realmGet$remarks();
    public String realmGet$billType();
    public double realmGet$roundOffAmount();
    public boolean realmGet$isGstExempted();
    public String realmGet$deviceId();
    public String realmGet$billDiscountMode();
    public double realmGet$paymentAmount();
    public double realmGet$totalItemDiscountAmount();
    public double realmGet$totalBillDiscountAmount();
    public double realmGet$totalBillDiscountPercentage();
    public double realmGet$totalInclusiveTaxAmount();
    public double realmGet$totalTaxAmount();
    /**
     * The manual bill amount is a double, while its date and number are Strings. These accessors
     * do not check them against invoiceNo or returnDate.
     */
    public double realmGet$manualBillAmount();
    public String realmGet$manualBillDate();
    public String realmGet$manualBillNo();
    public int realmGet$totalProducts();
    public int realmGet$totalQuantity();
    /**
     * totalDisplayQuantity is a double here but a float in the sale record, so copying it from a
     * sale widens it without loss.
     */
    public double realmGet$totalDisplayQuantity();
    public Date realmGet$returnDate();
    /**
     * registerName and billRegisterName are two independent String columns. The sale record has
     * only registerName.
     */
    public String realmGet$registerName();
    public String realmGet$taxType();
    /**
     * The lists reuse the sale record's row types, so one row type serves both records. Passing a
     * list to a setter replaces that column's links.
     */
    public RealmList<Sale_Customer> realmGet$customers();
    public RealmList<Sale_Ingredient> realmGet$ingredients();
    public RealmList<Sale_Product> realmGet$products();
    public RealmList<Sale_Product_Tax> realmGet$productTaxes();
    public RealmList<Sale_Tax> realmGet$taxes();
    public RealmList<Sale_Matrix_Detail> realmGet$matrixDetails();
    public RealmList<Sale_Payment> realmGet$payments();
    public RealmList<Sale_Serial_Detail> realmGet$serialDetails();
    /**
     * Setter parameter types match their getters one for one, including the int billNo and
     * sessionId and the double totalDisplayQuantity.
     */
    public void realmSet$id(long value);
    public void realmSet$invoiceNo(String value);
    public void realmSet$billNo(int value);
    public void realmSet$transactionPrefix(String value);
    public void realmSet$invoicePrefix(String value);
    public void realmSet$billRegisterName(String value);
    public void realmSet$createdAt(Date value);
    public void realmSet$clientUID(String value);
    public void realmSet$userId(String value);
    public void realmSet$companyId(long value);
    public void realmSet$divisionId(int value);
    public void realmSet$customerId(long value);
    public void realmSet$locationId(long value);
    public void realmSet$repCode(long value);
    public void realmSet$configDetails(String value);
    public void realmSet$status(String value);
    public void realmSet$totalAmount(double value);
    public void realmSet$sessionId(int value);
    public void realmSet$remarks(String value);
    public void realmSet$billType(String value);
    public void realmSet$roundOffAmount(double value);
    public void realmSet$isGstExempted(boolean value);
    public void realmSet$deviceId(String value);
    public void realmSet$billDiscountMode(String value);
    public void realmSet$paymentAmount(double value);
    public void realmSet$totalItemDiscountAmount(double value);
    public void realmSet$totalBillDiscountAmount(double value);
    public void realmSet$totalBillDiscountPercentage(double value);
    public void realmSet$totalInclusiveTaxAmount(double value);
    public void realmSet$totalTaxAmount(double value);
    public void realmSet$manualBillAmount(double value);
    public void realmSet$manualBillDate(String value);
    public void realmSet$manualBillNo(String value);
    public void realmSet$totalProducts(int value);
    public void realmSet$totalQuantity(int value);
    public void realmSet$totalDisplayQuantity(double value);
    public void realmSet$returnDate(Date value);
    public void realmSet$registerName(String value);
    public void realmSet$taxType(String value);
    public void realmSet$customers(RealmList<Sale_Customer> value);
    public void realmSet$ingredients(RealmList<Sale_Ingredient> value);
    public void realmSet$products(RealmList<Sale_Product> value);
    public void realmSet$productTaxes(RealmList<Sale_Product_Tax> value);
    public void realmSet$taxes(RealmList<Sale_Tax> value);
    public void realmSet$matrixDetails(RealmList<Sale_Matrix_Detail> value);
    public void realmSet$payments(RealmList<Sale_Payment> value);
    public void realmSet$serialDetails(RealmList<Sale_Serial_Detail> value);
}
