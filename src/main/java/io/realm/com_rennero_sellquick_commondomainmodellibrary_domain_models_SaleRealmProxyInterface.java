/*
 * Declares the Realm accessors for the stored sale record, which ties a bill's header values to
 * its child rows. The scalar columns hold numbering, dates, register and owner IDs, and the
 * totals. The RealmList columns link product, tax, payment, customer and other detail rows whose
 * types are declared by the neighbouring interfaces. Realm routes the model's field reads and
 * writes through these pairs: each realmGet$ returns one persisted value, and the realmSet$ with
 * the same name and type replaces it.
 */
package io.realm;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleCnDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleLoyaltyDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleRrnDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Denomination;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax;

import java.util.Date;

public interface com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxyInterface {
    public long realmGet$id();
    /**
     * invoiceNoForSearch is a separate String column beside the long invoiceNo, so setting one
     * does not update the other. orderNoForSearch and orderNo work the same way.
     */
    public String realmGet$invoiceNoForSearch();
    /**
     * These digit counts are stored on each sale, separate from the same-named columns on the
     * register record, so a later change to the register does not alter them.
     */
    public int realmGet$invoiceSequenceDigits();
    public int realmGet$orderSequenceDigits();
    public String realmGet$orderPrefix();
    public long realmGet$customerId();
    public String realmGet$invoicePrefix();
    /**
     * parentCode is a double, unlike the long customerId and companyId, so comparing it with long
     * codes goes through floating point. Longs above 9007199254740992 (2^53) lose precision there.
     */
    public double realmGet$parentCode();
    /**
     * invoiceNo and orderNo are longs here, while the return record's invoiceNo is a String, so
     * copying between them needs an explicit conversion such as String.valueOf.
     */
    public long realmGet$invoiceNo();
    public long realmGet$orderNo();
    public boolean realmGet$isDeliveryBill();
    /**
     * reminderDate, deliveryDate and deliveryTime are Strings, not Dates, so storage enforces no
     * date format. String order matches date order only for a fixed-width year-first format.
     */
    public String realmGet$reminderDate();
    public boolean realmGet$isGstExempted();
    /**
     * registerId is a String here, but the register record's id is a long. Matching them with
     * Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    public String realmGet$registerId();
    public String realmGet$registerName();
    /**
     * billDateTime and saleDate are separate java.util.Date columns, each holding a full
     * timestamp, and setting one leaves the other unchanged.
     */
    public Date realmGet$billDateTime();
    public Date realmGet$saleDate();
    /**
     * The amount, tax and discount columns are doubles, so totals summed from them can differ from
     * decimal arithmetic in the last digits.
     */
    public double realmGet$totalAmount();
    public String realmGet$doNumber();
    public String realmGet$clientUID();
    public String realmGet$userId();
    public double realmGet$offerAmount();
    public double realmGet$totalTaxAmount();
    public double realmGet$totalInclusiveTaxAmount();
    public double realmGet$roundOffAmount();
    public double realmGet$serviceCharge();
    public String realmGet$taxType();
    public String realmGet$transactionPrefix();
    public String realmGet$configDetails();
    public String realmGet$status();
    public int realmGet$offerCode();
    public String realmGet$billDiscountMode();
    public boolean realmGet$isOrderConvertedBill();
    public String realmGet$orderNoForSearch();
    public String realmGet$deviceId();
    public double realmGet$totalProductSubTotalAmount();
    public boolean realmGet$isCalamityCessDuration();
    /**
     * totalProducts and totalQuantity are ints, so fractional quantities appear only in
     * totalDisplayQuantity.
     */
    public int realmGet$totalProducts();
    public int realmGet$totalQuantity();
    /**
     * totalDisplayQuantity is a float here but a double on the return record, so copying it from a
     * return narrows it. A float has a 24-bit significand, so 16777217 cannot be held exactly.
     */
    public float realmGet$totalDisplayQuantity();
    public int realmGet$divisionId();
    /**
     * companyId is a long here but an int on the register record, so register values widen into it
     * without loss. locationId works the same way.
     */
    public long realmGet$companyId();
    public long realmGet$repCode();
    /**
     * Each RealmList column from here on is independent, so changing one list, such as products,
     * leaves taxes and productTaxes as they were.
     */
    public RealmList<Sale_Product> realmGet$products();
    public RealmList<Sale_Tax> realmGet$taxes();
    public RealmList<Sale_Product_Tax> realmGet$productTaxes();
    public RealmList<Sale_Payment> realmGet$payments();
    public RealmList<Sale_Customer> realmGet$customers();
    public RealmList<Sale_Doctor> realmGet$doctors();
    public RealmList<Sale_Ingredient> realmGet$ingredients();
    public RealmList<Sale_Denomination> realmGet$denominations();
    /**
     * Rows in cnDetails, loyaltyDetails and rrnDetails each carry their own billNo column,
     * separate from this record's invoiceNo and orderNo. Nothing in these accessors keeps the two
     * in step.
     */
    public RealmList<SaleCnDetail> realmGet$cnDetails();
    public String realmGet$remarks();
    public String realmGet$deliveryDate();
    public String realmGet$deliveryTime();
    public long realmGet$locationId();
    public long realmGet$sessionId();
    public long realmGet$priceLevelId();
    /**
     * The bill discount percentage and amount are separate doubles. For example, 10 percent of a
     * 250.00 subtotal is 25.00, but storing one does not compute the other.
     */
    public double realmGet$totalBillDiscountPercentage();
    public double realmGet$totalBillDiscountAmount();
    public double realmGet$totalItemDiscountAmount();
    /**
     * deliveryType is a long column independent of the boolean isDeliveryBill.
     */
    public long realmGet$deliveryType();
    public RealmList<FuelDetail> realmGet$fuelDetails();
    public long realmGet$salesOrderNo();
    public String realmGet$billType();
    /**
     * paymentAmount and balanceGiven are stored separately. For a totalAmount of 180.00 paid with
     * 200.00, balanceGiven holds 20.00 only if the caller sets it, since no accessor derives one
     * from the other.
     */
    public double realmGet$paymentAmount();
    public double realmGet$balanceGiven();
    public RealmList<Sale_Matrix_Detail> realmGet$matrixDetails();
    public RealmList<SaleLoyaltyDetail> realmGet$loyaltyDetails();
    public RealmList<SaleRrnDetail> realmGet$rrnDetails();
    public RealmList<Sale_Serial_Detail> realmGet$serialDetails();
    /**
     * The three billOffer columns are separate from offerAmount and offerCode above, so each set
     * is written on its own.
     */
    public double realmGet$billOfferAmount();
    public double realmGet$billOfferPercentage();
    public double realmGet$billOfferTotalAmount();
    /**
     * cashierId is an int, matching the type of the register record's cashierId.
     */
    public int realmGet$cashierId();
    /**
     * Primitive setters cannot receive null, while the String, Date and RealmList setters can be
     * passed null at the Java level.
     */
    public void realmSet$id(long value);
    public void realmSet$invoiceNoForSearch(String value);
    public void realmSet$invoiceSequenceDigits(int value);
    public void realmSet$orderSequenceDigits(int value);
    public void realmSet$orderPrefix(String value);
    public void realmSet$customerId(long value);
    public void realmSet$invoicePrefix(String value);
    public void realmSet$parentCode(double value);
    public void realmSet$invoiceNo(long value);
    public void realmSet$orderNo(long value);
    public void realmSet$isDeliveryBill(boolean value);
    public void realmSet$reminderDate(String value);
    public void realmSet$isGstExempted(boolean value);
    public void realmSet$registerId(String value);
    public void realmSet$registerName(String value);
    public void realmSet$billDateTime(Date value);
    public void realmSet$saleDate(Date value);
    public void realmSet$totalAmount(double value);
    public void realmSet$doNumber(String value);
    public void realmSet$clientUID(String value);
    public void realmSet$userId(String value);
    public void realmSet$offerAmount(double value);
    public void realmSet$totalTaxAmount(double value);
    public void realmSet$totalInclusiveTaxAmount(double value);
    public void realmSet$roundOffAmount(double value);
    public void realmSet$serviceCharge(double value);
    public void realmSet$taxType(String value);
    public void realmSet$transactionPrefix(String value);
    public void realmSet$configDetails(String value);
    public void realmSet$status(String value);
    public void realmSet$offerCode(int value);
    public void realmSet$billDiscountMode(String value);
    public void realmSet$isOrderConvertedBill(boolean value);
    public void realmSet$orderNoForSearch(String value);
    public void realmSet$deviceId(String value);
    public void realmSet$totalProductSubTotalAmount(double value);
    public void realmSet$isCalamityCessDuration(boolean value);
    public void realmSet$totalProducts(int value);
    public void realmSet$totalQuantity(int value);
    public void realmSet$totalDisplayQuantity(float value);
    public void realmSet$divisionId(int value);
    public void realmSet$companyId(long value);
    public void realmSet$repCode(long value);
    /**
     * Passing a list replaces the whole column. Adding to the list returned by realmGet$products
     * changes the column in place instead.
     */
    public void realmSet$products(RealmList<Sale_Product> value);
    public void realmSet$taxes(RealmList<Sale_Tax> value);
    public void realmSet$productTaxes(RealmList<Sale_Product_Tax> value);
    public void realmSet$payments(RealmList<Sale_Payment> value);
    public void realmSet$customers(RealmList<Sale_Customer> value);
    public void realmSet$doctors(RealmList<Sale_Doctor> value);
    public void realmSet$ingredients(RealmList<Sale_Ingredient> value);
    public void realmSet$denominations(RealmList<Sale_Denomination> value);
    public void realmSet$cnDetails(RealmList<SaleCnDetail> value);
    public void realmSet$remarks(String value);
    public void realmSet$deliveryDate(String value);
    public void realmSet$deliveryTime(String value);
    public void realmSet$locationId(long value);
    public void realmSet$sessionId(long value);
    public void realmSet$priceLevelId(long value);
    public void realmSet$totalBillDiscountPercentage(double value);
    public void realmSet$totalBillDiscountAmount(double value);
    public void realmSet$totalItemDiscountAmount(double value);
    public void realmSet$deliveryType(long value);
    public void realmSet$fuelDetails(RealmList<FuelDetail> value);
    public void realmSet$salesOrderNo(long value);
    public void realmSet$billType(String value);
    public void realmSet$paymentAmount(double value);
    public void realmSet$balanceGiven(double value);
    public void realmSet$matrixDetails(RealmList<Sale_Matrix_Detail> value);
    public void realmSet$loyaltyDetails(RealmList<SaleLoyaltyDetail> value);
    public void realmSet$rrnDetails(RealmList<SaleRrnDetail> value);
    public void realmSet$serialDetails(RealmList<Sale_Serial_Detail> value);
    public void realmSet$billOfferAmount(double value);
    public void realmSet$billOfferPercentage(double value);
    public void realmSet$billOfferTotalAmount(double value);
    public void realmSet$cashierId(int value);
}
