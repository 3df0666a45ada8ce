/*
 * Declares the contract through which print code reads one sale's bill data: products and their
 * headers, tax breakdowns, payments, customers and doctors, totals, dates, invoice numbers, and
 * flags that choose what a layout shows. It holds no state and sets no call order, so every value
 * and any caching are up to the implementer. Amounts appear both as String values and as double
 * values, so a caller must pick the form its layout needs.
 */
package com.rennero.sellquick.models;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor;
import com.rennero.sellquick.printer.models.PrintCustomer;
import com.rennero.sellquick.printer.models.PrintHeaders;
import com.rennero.sellquick.printer.models.PrintLineItem;
import com.rennero.sellquick.printer.models.PrintMatrixDetail;
import com.rennero.sellquick.printer.models.PrintPayment;
import com.rennero.sellquick.printer.models.PrintProduct;
import com.rennero.sellquick.printer.models.PrintProductHeader;
import com.rennero.sellquick.printer.models.PrintProductTax;
import com.rennero.sellquick.printer.models.PrintSerialDetail;
import com.rennero.sellquick.printer.models.PrintTotalSaleTax;
import com.rennero.sellquick.printer.models.TaxDetail;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public interface PrintDataFetcher {

    boolean isPrintPreview();

    List<PrintProduct> getProducts();

    String getTransactionPrefix();

    /**
     * The caller passes a default item code along with the product, and the implementer decides
     * how the name is derived from the two.
     */
    String getItemName(PrintProduct srcProduct, String defaultItemCode);

    boolean shouldShowDrugLicense(String itemCode);

    List<PrintPayment> getPrintPayments();

    PrintProductHeader getPrintProductHeader();

    String getBalancePaidHeader();

    ArrayList<PrintHeaders> getCustomerOutstanding();

    String getCustomerOutstandingAmount();

    String getTotalItemDiscountAmount();

    String getBillScanCode();

    /**
     * Groups tax details under String keys, with each key mapping to a list of TaxDetail entries.
     */
    HashMap<String, ArrayList<TaxDetail>> getSaleTaxSummary();

    boolean isDeliveryBill();

    /**
     * Returns a boxed Double where the other totals return primitive double, so a caller that
     * unboxes it depends on the implementer never returning null.
     */
    Double getServiceCharge();

    double getRoundOffAmount();

    double getTotalProductsSubTotalAmount();

    double getTotalInclusiveTaxAmount();

    double getTotalTaxAmount();

    String getRemarks();

    String getTotalDisplayQuantity();

    String getOrderNoForZakya();

    String getLocationName();

    String getBrnNumber();

    double getTotalAmount();

    HashMap<String, Object> getBillData();

    String getInvoiceNoWithoutPrefix();

    String getInvoiceNo();

    Date getSaleDateWithTime();

    Date getSaleDate();

    String getCompanyRemarks();

    String getTaxBeforeDiscountConfigValue();

    List<PrintProductTax> getProductTaxes();

    List<PrintTotalSaleTax> getTotalSaleTaxes();

    List<PrintCustomer> getCustomers();

    String getCustomerName();

    String getCustomerAddress1();

    String getCustomerAddress2();

    String getDoctorName();

    /**
     * Exposes a Realm list directly, so callers of this and getFuelDetails depend on the Realm
     * library's list type.
     */
    RealmList<Sale_Doctor> getDoctors();

    String getTaxType();

    String companyName();

    String getTotalBillDiscountPercentage();

    String getTotalBillDiscountAmount();

    String getTotalQuantity();

    boolean shouldShowSellingPriceWithItemDiscount(String itemCode);

    boolean isPharmacyPrint();

    RealmList<FuelDetail> getFuelDetails();

    String getInvoicePrefix();

    List<PrintLineItem> buildPrintLineItems();

    PrintProductHeader buildPrintProductHeader();

    List<PrintMatrixDetail> getMatrixDetails();

    List<PrintSerialDetail> getSerialDetails();

    String printType();

    String getSaleBillInfo();

    boolean isGvat();

    /**
     * Annotated nullable, so a caller must check for null before unboxing the amount.
     */
    @Nullable
    Double getPaymentAmount();

    String getTotalProducts();

}
