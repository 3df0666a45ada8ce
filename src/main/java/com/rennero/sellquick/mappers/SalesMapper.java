/*
 * Converts one or more sale records into a single JSON document of the form {"sales":[...]}. Both
 * map overloads funnel into salesJson, which wraps the list in a map and hands it to a freshly
 * built Gson. That Gson routes each Sale to the inner SaleSerializer, which writes the header
 * fields by hand and then one array per child collection. The app setting isZoho(), read through
 * the shared appContext during every call, switches several keys in and out in both the serializer
 * and the exclusion strategy. Null values stay in the output as JSON null because the builder
 * enables serializeNulls.
 */
package com.rennero.sellquick.mappers;

import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale;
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
import com.rennero.sellquick.utils.GeneralUtilsKt;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state besides the AppContext, so one instance can serialize any number of sales; each
 * call builds its own Gson.
 */
public class SalesMapper {

    /**
     * Read on every serialization and never cached, so the inner serializer and the exclusion
     * strategy see the isZoho() value current at call time. It must be set to a non-null context
     * before any map call.
     */
    public AppContext appContext;
    /**
     * Placeholder customer id written into the customers array for any customer whose stored id is
     * not positive; see getIdByCustomerType.
     */
    public static final Long NEW_CUSTOMER_ID = 0L;
    /**
     * Holds the same boxed value as NEW_CUSTOMER_ID, 0.
     */
    public static final Long NEW_DOCTOR_ID = NEW_CUSTOMER_ID;

    public SalesMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Wraps a single sale in a one-element list so the output has the same shape as the list
     * overload: {"sales":[{...}]} with exactly one entry.
     */
    public String map(Sale sale){

        List<Sale> sales = new ArrayList<>();
        sales.add(sale);

        return salesJson(sales);
    }

    /**
     * Delegates straight to salesJson; an empty list gives {"sales":[]}.
     */
    public String map(List<Sale> sales){
        return salesJson(sales);
    }


    /**
     * Builds the top-level object, in which "sales" is the only property of the output.
     */
    public String salesJson(List<Sale> sales) {

        // A single-entry map, so the serialized object has exactly one key.
        HashMap<String, List<Sale>> hashMap = new HashMap<>();
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // affect the map, though the Sale objects themselves are shared. A null list would throw
        // in this constructor.
        hashMap.put("sales", new ArrayList<Sale>(sales));

        // A new Gson is built on each call, so the isZoho() checks inside it reflect the settings
        // at this moment. Gson treats the map values as plain objects and picks the adapter for
        // each element from its runtime class.
        return getSalesGsonBuilder().toJson(hashMap);
    }

    /**
     * Registers SaleSerializer for exactly Sale.class, plus an exclusion strategy that only
     * affects fields Gson writes by reflection. The JsonObject that SaleSerializer builds by hand
     * is not filtered by it. serializeNulls makes any property added with a null value appear as
     * "key": null instead of being dropped.
     */
    private Gson getSalesGsonBuilder() {
        /*
         * Skips RealmObject internals and the fields that are not sent for sales.
         * */
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    // The checks run in order and the first match returns true. Names are compared
                    // case-insensitively, so "ID" and "id" on Sale are both skipped. Some rules
                    // apply to one declaring class only; others apply to a field of that name on
                    // any class.
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        // Drops fields declared on the RealmObject base class, so only fields
                        // declared on the model classes themselves are considered.
                        if (field.getDeclaringClass().equals(RealmObject.class)) {
                            return true;
                        }
                        // Has no class check, so a field named autoId is skipped on every model,
                        // not just on Sale.
                        if(field.getName().equalsIgnoreCase("autoId")){
                            return true;
                        }
                        // Only Sale's own id is dropped; id fields declared on products, payments
                        // or taxes still pass.
                        if(field.getName().equalsIgnoreCase("id") && field.getDeclaringClass().equals(Sale.class)){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("billRefRowNo") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("rowId") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("conversionFactor") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }
                        // Applies to any class, so a fuelDetails field is never written by
                        // reflection wherever it is declared.
                        if (field.getName().equalsIgnoreCase("fuelDetails")){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("brandName") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }

                        // Kept only when isZoho() is true, which matches getTaxes, where
                        // taxGroupPk is written under the same condition.
                        if(!appContext.appSettings().isZoho() && field.getName().equalsIgnoreCase("taxGroupPk") && field.getDeclaringClass().equals(Sale_Tax.class)){
                            return true;
                        }
                        // This rule and the next two have no class check, so deliveryDate,
                        // deliveryTime and dlNo1 are skipped on any model.
                        if(field.getName().equalsIgnoreCase("deliveryDate")){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("deliveryTime")){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("dlNo1")){
                            return true;
                        }
                        if(field.getName().equalsIgnoreCase("eanCode") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("subTotal") && field.getDeclaringClass().equals(Sale_Product.class)){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("totalProductSubTotalAmount") && field.getDeclaringClass().equals(Sale.class)){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("totalDisplayQuantity") && field.getDeclaringClass().equals(Sale.class)){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("cst") && field.getDeclaringClass().equals(Sale_Customer.class)){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("tinNo") && field.getDeclaringClass().equals(Sale_Customer.class)){
                            return true;
                        }

                        // This and the following Sale and Sale_Customer rules skip their field
                        // only when isZoho() is false. With Zoho enabled the fields pass through,
                        // mirroring the Zoho-only keys that SaleSerializer adds by hand.
                        if(field.getName().equalsIgnoreCase("exemptedItemRemark") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("exemptedCustomerRemark") && field.getDeclaringClass().equals(Sale_Customer.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("orderPrefix") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("orderNo") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("registerId") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }

                        if(field.getName().equalsIgnoreCase("invoiceSequenceDigits") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }


                        if(field.getName().equalsIgnoreCase("orderSequenceDigits") && field.getDeclaringClass().equals(Sale.class) && !appContext.appSettings().isZoho()){
                            return true;
                        }
                        // The only rule aimed at FuelDetail, so its other fields would still be
                        // written by reflection.
                        if(field.getName().equalsIgnoreCase("isSale") && field.getDeclaringClass().equals(FuelDetail.class)){
                            return true;
                        }
                        return false;
                    }

                    // No whole class is excluded; all filtering is done per field.
                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(Sale.class, new SaleSerializer())
                .serializeNulls()
                .create();
    }

    /*
     * Method serializes the sales object to JsonObject.
     * */
    class SaleSerializer implements JsonSerializer<Sale> {
        /**
         * Writes the sale header fields first and then one array per child collection. JsonObject
         * keeps insertion order, so the output keys follow the order of these calls. As an inner
         * class, each isZoho() check reads the enclosing mapper's appContext. The context argument
         * is not used, so nothing nested is handed back to Gson.
         */
        @Override
        public JsonElement serialize(Sale sale, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();

            // addProperty accepts a String, Number, Boolean or Character and stores a null
            // argument as JSON null, which serializeNulls then keeps in the output.
            jsonObject.addProperty("sessionId", sale.getSessionId());
            jsonObject.addProperty("deviceId", sale.getDeviceId());
            jsonObject.addProperty("registerName", sale.getRegisterName());
            jsonObject.addProperty("invoiceNo", sale.getInvoiceNo());
            // Dates go through GeneralUtilsKt.toFormat with a year-month-day hour:minute:second
            // pattern, so they are sent as text; billDateTime below uses the same pattern.
            jsonObject.addProperty("saleDate", GeneralUtilsKt.toFormat(sale.getSaleDate(), "yyyy-MM-dd HH:mm:ss"));
            jsonObject.addProperty("companyId", sale.getCompanyId());
            jsonObject.addProperty("divisionId", sale.getDivisionId());
            jsonObject.addProperty("locationId", sale.getLocationId());
            jsonObject.addProperty("totalAmount", sale.getTotalAmount());
            jsonObject.addProperty("totalTaxAmount", sale.getTotalTaxAmount());
            jsonObject.addProperty("totalInclusiveTaxAmount", sale.getTotalInclusiveTaxAmount());
            jsonObject.addProperty("roundOffAmount", sale.getRoundOffAmount());
            jsonObject.addProperty("status", sale.getStatus());
            jsonObject.addProperty("userId", sale.getUserId());
            jsonObject.addProperty("paymentAmount", sale.getPaymentAmount());
            jsonObject.addProperty("totalProducts", sale.getTotalProducts());
            jsonObject.addProperty("totalQuantity", sale.getTotalQuantity());
            jsonObject.addProperty("billType", sale.getBillType());
            jsonObject.addProperty("clientUID", sale.getClientUID());
            jsonObject.addProperty("configDetails", sale.getConfigDetails());
            jsonObject.addProperty("customerId", sale.getCustomerId());
            jsonObject.addProperty("isGstExempted", sale.isGstExempted());
            jsonObject.addProperty("priceLevelId", sale.getPriceLevelId());
            jsonObject.addProperty("reminderDate", sale.getReminderDate());
            jsonObject.addProperty("taxType", sale.getTaxType());
            jsonObject.addProperty("totalBillDiscountAmount", sale.getTotalBillDiscountAmount());
            jsonObject.addProperty("totalBillDiscountPercentage", sale.getTotalBillDiscountPercentage());
            jsonObject.addProperty("totalItemDiscountAmount", sale.getTotalItemDiscountAmount());
            jsonObject.addProperty("repCode", sale.getRepCode());
            jsonObject.addProperty("isCalamityCessDuration", sale.isCalamityCessDuration());
            // cashierId, and salesOrderNo below, are sent as strings through String.valueOf. If
            // the getter returns a null object, the text "null" is written rather than a JSON
            // null.
            jsonObject.addProperty("cashierId", String.valueOf(sale.getCashierId()));
            jsonObject.addProperty("billOfferTotalAmount", sale.getBillOfferTotalAmount());
            jsonObject.addProperty("billOfferPercentage", sale.getBillOfferPercentage());
            jsonObject.addProperty("offerAmount", sale.getOfferAmount());
            jsonObject.addProperty("billOfferAmount", sale.getBillOfferAmount());
            jsonObject.addProperty("offerCode", sale.getOfferCode());
            jsonObject.addProperty("salesOrderNo", String.valueOf(sale.getSalesOrderNo()));
            jsonObject.addProperty("serviceCharge", sale.getServiceCharge());
            jsonObject.addProperty("billDiscountMode", sale.getBillDiscountMode());
            jsonObject.addProperty("invoicePrefix", sale.getInvoicePrefix());
            // With isZoho() true, the five order and register numbering keys are written and
            // doNumber is omitted; otherwise only doNumber is written. So only one branch's keys
            // ever appear in a given sale.
            if(appContext.appSettings().isZoho()){
                jsonObject.addProperty("orderPrefix", sale.getOrderPrefix());
                jsonObject.addProperty("orderNo", sale.getOrderNo());
                jsonObject.addProperty("registerId", sale.getRegisterId());
                jsonObject.addProperty("invoiceSequenceDigits", sale.getInvoiceSequenceDigits());
                jsonObject.addProperty("orderSequenceDigits", sale.getOrderSequenceDigits());
            } else {
                jsonObject.addProperty("doNumber", sale.getDoNumber());
            }
            // The remaining header fields are written for every sale, whatever isZoho() returns.
            jsonObject.addProperty("isDeliveryBill", sale.isDeliveryBill());
            jsonObject.addProperty("deliveryType", sale.getDeliveryType());
            jsonObject.addProperty("balanceGiven", sale.getBalanceGiven());
            jsonObject.addProperty("transactionPrefix", sale.getTransactionPrefix());
            jsonObject.addProperty("billDateTime", GeneralUtilsKt.toFormat(sale.getBillDateTime(), "yyyy-MM-dd HH:mm:ss"));
            jsonObject.addProperty("remarks", sale.getRemarks());
            jsonObject.addProperty("isOrderConvertedBill", sale.isOrderConvertedBill());

            // Each helper iterates the matching collection on the sale. An empty collection gives
            // an empty array, and a null one would throw while iterating. All thirteen array keys
            // are always present.
            jsonObject.add("products", getProducts(sale));
            jsonObject.add("payments", getPayments(sale));
            jsonObject.add("denominations", getDenominations(sale));
            jsonObject.add("productTaxes", getProductTaxes(sale));
            jsonObject.add("taxes", getTaxes(sale));
            jsonObject.add("customers", getCustomers(sale));
            jsonObject.add("serialDetails", getSerialDetails(sale));
            jsonObject.add("doctors", getDoctors(sale));
            jsonObject.add("ingredients", getIngredients(sale));
            jsonObject.add("matrixDetails", getMatrixDetails(sale));
            jsonObject.add("rrnDetails", getRrnDetails(sale));
            jsonObject.add("cnDetails", getCnDetails(sale));
            jsonObject.add("loyaltyDetails", getLoyaltyDetails(sale));

            return jsonObject;
        }

        /**
         * Emits one object per product, in collection order. Fields such as rowId, subTotal,
         * eanCode, brandName and conversionFactor are not written here at all.
         */
        private JsonArray getProducts(Sale sale) {
            JsonArray productsJsonArray = new JsonArray();

            // Each iteration builds a fresh JsonObject, so no keys carry over from one product to
            // the next.
            for (Sale_Product product : sale.getProducts()) {
                JsonObject productObject = new JsonObject();
                productObject.addProperty("rowNo", product.getRowNo());
                productObject.addProperty("id", product.getId());
                productObject.addProperty("name", product.getName());
                productObject.addProperty("type", product.getType());
                productObject.addProperty("verticalType", product.getVerticalType());
                productObject.addProperty("supplierId", product.getSupplierId());
                productObject.addProperty("locationId", product.getLocationId());
                productObject.addProperty("skuNo", product.getSkuNo());
                productObject.addProperty("price", product.getPrice());
                productObject.addProperty("mrp", product.getMrp());
                productObject.addProperty("quantity", product.getQuantity());
                productObject.addProperty("taxAmount", product.getTaxAmount());
                productObject.addProperty("taxId", product.getTaxId());
                productObject.addProperty("isInclusiveTax", product.getIsInclusiveTax());
                productObject.addProperty("remark", product.getRemark());
                productObject.addProperty("amount", product.getAmount());
                productObject.addProperty("billDiscountAmount", product.getBillDiscountAmount());
                productObject.addProperty("billDiscountPercentage", product.getBillDiscountPercentage());
                productObject.addProperty("conversionId", product.getConversionId());
                productObject.addProperty("conversionName", product.getConversionName());
                productObject.addProperty("conversionQuantity", product.getConversionQuantity());
                productObject.addProperty("conversionVolume", product.getConversionVolume());
                productObject.addProperty("dividend", product.getDividend());
                productObject.addProperty("divisor", product.getDivisor());
                productObject.addProperty("expiryDate", product.getExpiryDate());
                productObject.addProperty("gstCalculationBasedOn", product.getGstCalculationBasedOn());
                productObject.addProperty("itemDiscountAmount", product.getItemDiscountAmount());
                productObject.addProperty("itemDiscountPercentage", product.getItemDiscountPercentage());
                productObject.addProperty("IU", product.getIU());
                productObject.addProperty("originalPrice", product.getOriginalPrice());
                productObject.addProperty("preparationStatus", product.getPreparationStatus());
                productObject.addProperty("priceLevelId", product.getPriceLevelId());
                productObject.addProperty("pricePickedFrom", product.getPricePickedFrom());
                productObject.addProperty("saleAbatementPercentage", product.getSaleAbatementPercentage());
                productObject.addProperty("isFree", product.isFree());
                productObject.addProperty("repCode", product.getRepCode());
                productObject.addProperty("repCommision", product.getRepCommision());
                productObject.addProperty("meters", product.getMeters());
                productObject.addProperty("meterDetails", product.getMeterDetails());
                productObject.addProperty("openItemRemark", product.getOpenItemRemark());
                productObject.addProperty("itemDiscountMode", product.getItemDiscountMode());
                productObject.addProperty("offerItemDiscountAmount", product.getOfferItemDiscountAmount());
                productObject.addProperty("offerItemDiscountPercent", product.getOfferItemDiscountPercent());
                productObject.addProperty("offerBillDiscountAmount", product.getOfferBillDiscountAmount());
                productObject.addProperty("offerBillDiscountPercent", product.getOfferBillDiscountPercent());
                productObject.addProperty("offerCode", product.getOfferCode());
                productObject.addProperty("offerItemSlno", product.getOfferItemSlno());
                productObject.addProperty("ordRowRefNo", product.getOrdRowRefNo());
                productObject.addProperty("parentCode", product.getParentCode());
                productObject.addProperty("childItemConversion", product.getChildItemConversion());
                productObject.addProperty("parentItemConversion", product.getParentItemConversion());
                // exemptedItemRemark is taken from each product and added only when isZoho() is
                // true; the setting is read again on every product iteration.
                if(appContext.appSettings().isZoho()){
                    productObject.addProperty("exemptedItemRemark", product.getExemptedItemRemark());
                }
                // skuId is appended after the Zoho-only key, so with Zoho off it directly follows
                // parentItemConversion.
                productObject.addProperty("skuId", product.getSkuId());

                productsJsonArray.add(productObject);
            }
            return productsJsonArray;
        }

        /**
         * Writes one object per payment with ten fixed fields; referenceDate is the only
         * conditional key.
         */
        private JsonArray getPayments(Sale sale) {
            JsonArray paymentsArray = new JsonArray();

            for (Sale_Payment payment : sale.getPayments()) {
                JsonObject paymentObject = new JsonObject();

                paymentObject.addProperty("id", payment.getId());
                paymentObject.addProperty("type", payment.getType());
                paymentObject.addProperty("amount", payment.getAmount());
                paymentObject.addProperty("referenceId", payment.getReferenceId());
                paymentObject.addProperty("ledgerCode", payment.getLedgerCode());
                paymentObject.addProperty("txnId", payment.getTxnId());
                paymentObject.addProperty("approvalCode", payment.getApprovalCode());
                paymentObject.addProperty("serviceCharge", payment.getServiceCharge());
                paymentObject.addProperty("balanceGiven", payment.getBalanceGiven());
                paymentObject.addProperty("totalAmountGiven", payment.getTotalAmountGiven());

                // Only payments whose type equals "Cheque", ignoring case, get a referenceDate:
                // "CHEQUE" qualifies and "Card" does not. It uses toFormatNullableDate rather than
                // toFormat. getType() must not be null here, or the call throws.
                if(payment.getType().equalsIgnoreCase("Cheque"))
                    paymentObject.addProperty("referenceDate", GeneralUtilsKt.toFormatNullableDate(payment.getReferenceDate(), "yyyy-MM-dd HH:mm:ss"));

                paymentsArray.add(paymentObject);
            }
            return paymentsArray;
        }

        /**
         * Copies the denomination rows flat; paymentId is written as stored, with no lookup into
         * the payments array.
         */
        private JsonArray getDenominations(Sale sale) {
            JsonArray denominationsArray = new JsonArray();

            for (Sale_Denomination denomination : sale.getDenominations()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("paymentId", denomination.getPaymentId());
                jsonObject.addProperty("couponId", denomination.getCouponId());
                jsonObject.addProperty("value", denomination.getValue());
                jsonObject.addProperty("count", denomination.getCount());
                denominationsArray.add(jsonObject);
            }
            return denominationsArray;
        }

        /**
         * Writes the per-product tax lines, each carrying rowNo and productId alongside the tax
         * id, type, amount, value and goodsAmount.
         */
        private JsonArray getProductTaxes(Sale sale) {
            JsonArray productTaxesArray = new JsonArray();

            for (Sale_Product_Tax tax : sale.getProductTaxes()) {
                JsonObject taxObject = new JsonObject();
                taxObject.addProperty("rowNo", tax.getRowNo());
                taxObject.addProperty("productId", tax.getProductId());
                taxObject.addProperty("id", tax.getId());
                taxObject.addProperty("type", tax.getType());
                taxObject.addProperty("amount", tax.getAmount());
                taxObject.addProperty("value", tax.getValue());
                taxObject.addProperty("goodsAmount", tax.getGoodsAmount());

                productTaxesArray.add(taxObject);
            }
            return productTaxesArray;
        }

        /**
         * Writes the sale-level tax lines, which, unlike productTaxes, carry no row or product
         * reference.
         */
        private JsonArray getTaxes(Sale sale) {
            JsonArray taxesArray = new JsonArray();

            for (Sale_Tax tax : sale.getTaxes()) {
                JsonObject taxObject = new JsonObject();
                taxObject.addProperty("id", tax.getId());
                taxObject.addProperty("type", tax.getType());
                taxObject.addProperty("amount", tax.getAmount());
                taxObject.addProperty("value", tax.getValue());
                // taxGroupPk appears only for Zoho, matching the rule in the exclusion strategy.
                if(appContext.appSettings().isZoho()){
                    taxObject.addProperty("taxGroupPk", tax.getTaxGroupPk());
                }
                taxesArray.add(taxObject);
            }
            return taxesArray;
        }

        /**
         * Writes every customer attached to the sale; customerId goes through getIdByCustomerType
         * rather than being copied directly.
         */
        private JsonArray getCustomers(Sale sale) {
            JsonArray customersArray = new JsonArray();

            for (Sale_Customer customer : sale.getCustomers()) {
                JsonObject customerObject = new JsonObject();
                // For example, a stored id of 42 is written as 42, while 0 and -3 are both written
                // as 0.
                customerObject.addProperty("customerId", getIdByCustomerType(customer));
                customerObject.addProperty("name", customer.getName());
                customerObject.addProperty("address1", customer.getAddress1());
                customerObject.addProperty("address2", customer.getAddress2());
                customerObject.addProperty("mobile", customer.getMobile());
                customerObject.addProperty("email", customer.getEmail());
                customerObject.addProperty("gstNumber", customer.getGstNumber());
                customerObject.addProperty("panNumber", customer.getPanNumber());
                customerObject.addProperty("aadharNumber", customer.getAadharNumber());
                customerObject.addProperty("stateCode", customer.getStateCode());
                customerObject.addProperty("isGstExempted", customer.isGstExempted());
                customerObject.addProperty("isCreditAllowed", customer.isCreditAllowed());
                customerObject.addProperty("creditLimit", customer.getCreditLimit());
                customerObject.addProperty("outstanding", customer.getOutstanding());
                customerObject.addProperty("creditDays", customer.getCreditDays());
                customerObject.addProperty("additionalCustAttribs", customer.getAdditionalCustAttribs());
                customerObject.addProperty("isCustomerUpdate", customer.isCustomerUpdate());

                // exemptedCustomerRemark is Zoho-only, while customerGstType after it is always
                // written.
                if(appContext.appSettings().isZoho()){
                    customerObject.addProperty("exemptedCustomerRemark", customer.getExemptedCustomerRemark());
                }

                customerObject.addProperty("customerGstType", customer.getCustomerGstType());

                customersArray.add(customerObject);
            }
            return customersArray;
        }

        /**
         * The serial value from getSerialNo1 is always written; only its key changes with
         * isZoho().
         */
        private JsonArray getSerialDetails(Sale sale) {
            JsonArray serialDetailsArray = new JsonArray();

            for (Sale_Serial_Detail serialDetail : sale.getSerialDetails()) {
                JsonObject serialObject = new JsonObject();

                serialObject.addProperty("rowNo", serialDetail.getRowNo());
                serialObject.addProperty("aId", serialDetail.getaId());
                serialObject.addProperty("locationId", serialDetail.getLocationId());
                // With isZoho() true the value goes under "serialNumber"; otherwise it goes under
                // "serialNo1".
                serialObject.addProperty(appContext.appSettings().isZoho() ? "serialNumber" : "serialNo1", serialDetail.getSerialNo1());

                serialDetailsArray.add(serialObject);
            }
            return serialDetailsArray;
        }

        /**
         * Writes four fields per doctor; doctorId is copied as stored, with no mapping to
         * NEW_DOCTOR_ID.
         */
        private JsonArray getDoctors(Sale sale) {
            JsonArray doctorsArray = new JsonArray();

            for (Sale_Doctor doctor : sale.getDoctors()) {
                JsonObject doctorObject = new JsonObject();
                doctorObject.addProperty("address1", doctor.getAddress1());
                doctorObject.addProperty("address2", doctor.getAddress2());
                doctorObject.addProperty("doctorId", doctor.getDoctorId());
                doctorObject.addProperty("name", doctor.getName());

                doctorsArray.add(doctorObject);
            }
            return doctorsArray;
        }

        /**
         * Writes one object per ingredient; this collection uses the key rowNumber, not rowNo as
         * in products.
         */
        private JsonArray getIngredients(Sale sale) {
            JsonArray ingredientsArray = new JsonArray();

            for (Sale_Ingredient ingredient : sale.getIngredients()) {
                JsonObject ingredientObject = new JsonObject();

                ingredientObject.addProperty("productCode", ingredient.getProductCode());
                ingredientObject.addProperty("ingredientProductCode", ingredient.getIngredientProductCode());
                ingredientObject.addProperty("description", ingredient.getDescription());
                ingredientObject.addProperty("quantity", ingredient.getQuantity());
                ingredientObject.addProperty("batchNo", ingredient.getBatchNo());
                ingredientObject.addProperty("locationId", ingredient.getLocationId());
                ingredientObject.addProperty("rowNumber", ingredient.getRowNumber());

                ingredientsArray.add(ingredientObject);
            }
            return ingredientsArray;
        }

        /**
         * Writes all ten category slots for each row; a null category is written as null because
         * of serializeNulls.
         */
        private JsonArray getMatrixDetails(Sale sale) {
            JsonArray matrixDetailsArray = new JsonArray();

            for (Sale_Matrix_Detail matrixDetail : sale.getMatrixDetails()) {
                JsonObject matrixObject = new JsonObject();

                matrixObject.addProperty("rowNo", matrixDetail.getRowNo());
                matrixObject.addProperty("category1", matrixDetail.getCategory1());
                matrixObject.addProperty("category2", matrixDetail.getCategory2());
                matrixObject.addProperty("category3", matrixDetail.getCategory3());
                matrixObject.addProperty("category4", matrixDetail.getCategory4());
                matrixObject.addProperty("category5", matrixDetail.getCategory5());
                matrixObject.addProperty("category6", matrixDetail.getCategory6());
                matrixObject.addProperty("category7", matrixDetail.getCategory7());
                matrixObject.addProperty("category8", matrixDetail.getCategory8());
                matrixObject.addProperty("category9", matrixDetail.getCategory9());
                matrixObject.addProperty("category10", matrixDetail.getCategory10());

                matrixDetailsArray.add(matrixObject);
            }
            return matrixDetailsArray;
        }

        /**
         * Writes one object per entry of getRrnDetails, with billNo, salesReturnPk, adjustedAmount
         * and type.
         */
        private JsonArray getRrnDetails(Sale sale) {
            JsonArray retailRepricingArray = new JsonArray();

            for (SaleRrnDetail retailRepricingDetail : sale.getRrnDetails()) {
                JsonObject retailRepricingObject = new JsonObject();

                retailRepricingObject.addProperty("billNo", retailRepricingDetail.getBillNo());
                retailRepricingObject.addProperty("salesReturnPk", retailRepricingDetail.getSalesReturnPk());
                retailRepricingObject.addProperty("adjustedAmount", retailRepricingDetail.getAdjustedAmount());
                retailRepricingObject.addProperty("type", retailRepricingDetail.getType());

                retailRepricingArray.add(retailRepricingObject);
            }
            return retailRepricingArray;
        }

        /**
         * Writes twelve fields per entry, all copied without conversion.
         */
        private JsonArray getCnDetails(Sale sale) {
            JsonArray cnArray = new JsonArray();

            for (SaleCnDetail cnDetail : sale.getCnDetails()) {
                JsonObject cnObject = new JsonObject();

                cnObject.addProperty("id", cnDetail.getId());
                cnObject.addProperty("cnPk", cnDetail.getCnPk());
                cnObject.addProperty("billNo", cnDetail.getBillNo());
                cnObject.addProperty("parentBillNo", cnDetail.getParentBillNo());
                cnObject.addProperty("refNo", cnDetail.getRefNo());
                cnObject.addProperty("amount", cnDetail.getAmount());
                cnObject.addProperty("adjustedAmount", cnDetail.getAdjustedAmount());
                cnObject.addProperty("refAmount", cnDetail.getRefAmount());
                cnObject.addProperty("type", cnDetail.getType());
                cnObject.addProperty("status", cnDetail.getStatus());
                cnObject.addProperty("customerCode", cnDetail.getCustomerCode());
                cnObject.addProperty("inventoryType", cnDetail.getInventoryType());
                cnArray.add(cnObject);
            }
            return cnArray;
        }

        /**
         * Writes points and amounts side by side, each total next to its redeemed part.
         */
        private JsonArray getLoyaltyDetails(Sale sale) {
            JsonArray loyaltyArray = new JsonArray();

            for (SaleLoyaltyDetail loyaltyDetail : sale.getLoyaltyDetails()) {
                JsonObject cnObject = new JsonObject();
                cnObject.addProperty("billNo", loyaltyDetail.getBillNo());
                cnObject.addProperty("loyaltyCode", loyaltyDetail.getLoyaltyCode());
                // The key is the singular totalPoint, even though the value comes from
                // getTotalPoints.
                cnObject.addProperty("totalPoint", loyaltyDetail.getTotalPoints());
                cnObject.addProperty("redeemedPoints", loyaltyDetail.getRedeemedPoints());
                cnObject.addProperty("totalAmount", loyaltyDetail.getTotalAmount());
                cnObject.addProperty("redeemedAmount", loyaltyDetail.getRedeemedAmount());
                loyaltyArray.add(cnObject);
            }
            return loyaltyArray;
        }

        /**
         * Returns the stored id when it is positive and NEW_CUSTOMER_ID otherwise.
         */
        private Long getIdByCustomerType(Sale_Customer customer){
            return syncedCustomer(customer)?customer.getCustomerId():NEW_CUSTOMER_ID;
        }

        /**
         * Only strictly positive ids count; zero and negative ids both map to NEW_CUSTOMER_ID.
         */
        private boolean syncedCustomer(Sale_Customer customer) {
            return customer.getCustomerId() > 0;
        }
    }
}
