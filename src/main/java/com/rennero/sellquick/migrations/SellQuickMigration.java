/*
 * Upgrades the app's Realm schema one version at a time and, at startup, decides whether stored
 * carts must be cleared. Realm calls migrate with the stored schema version. Each if block matches
 * one version, edits classes and fields, may reset sync timestamps or raise cart flags, and,
 * except the last, increments oldVersion so the next block runs. Migration hands cart work to
 * startup through the static deleteCartsFromDB flag and the shouldClearCarts setting in
 * appSettings. At startup, peformStartUpOperation compares the stored what's-new version with the
 * installed version, then opens the explore activity or runs the cart check, passing the caller's
 * Runnable along.
 */
package com.rennero.sellquick.migrations;

import android.content.Intent;
import android.util.Log;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.GoBillExploreActivity;
import com.rennero.sellquick.SettingsActivity;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.exceptions.CannotHoldCartException;
import com.rennero.sellquick.models.RealmField;
import com.rennero.sellquick.models.RealmTable;
import com.rennero.sellquick.models.ShoppingCart;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.client.APIResponse;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.rennero.sellquick.repository.HeldCartViewModel;
import com.rennero.sellquick.utils.AnalyticsUtils;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.rennero.sellquick.utils.MigrationUtils;
import com.rennero.sellquick.utils.Serializer;
import com.snappydb.SnappydbException;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RealmMigration, so Realm supplies a DynamicRealm whose classes and fields are
 * addressed by name strings rather than by model classes; a misspelled name in schema.get or
 * addField is therefore not caught by the compiler. The same instance also carries the startup
 * methods that act on what migration leaves behind.
 */
public class SellQuickMigration implements RealmMigration {

    /**
     * Shared entry to the app's services: settings, the sync engine behind every timestamp reset,
     * the registration library used in the version 21 step, the current activity context for
     * toasts and intents, and the cart repository cleared at startup.
     */
    private final AppContext appContext;
    /**
     * Static flag raised by the version 13 step after Sale gains companyId and divisionId; being
     * static, it keeps its value for the rest of the process after migrate returns.
     */
    private static Boolean setDefaultValueForCompanyId = false;
    /**
     * Raised by the version 52 step, then consumed and lowered by callDeleteCartFromDb. Being
     * static, it lasts only within the process that ran the migration, whereas shouldClearCarts
     * lives in appSettings.
     */
    private static Boolean deleteCartsFromDB = false;
    /**
     * Replaced by the stored what's-new version in callChangeDialogFragment before any check, so
     * the single-space start value is never what isEmpty sees.
     */
    private String whatsNewAppVersion = " ";
    /**
     * Keeps its single-space start value when getVersionName throws; the version comparison and
     * insertWhatsNewAppVersion then work with " " instead of a real version name.
     */
    private String appVersion = " ";
    public ChangeLogDialogFragment changeLogDialogFragment = null;

    /**
     * Keeps only the context; nothing is read or changed until Realm calls migrate or startup
     * calls peformStartUpOperation.
     */
    public SellQuickMigration(AppContext context) {
        appContext = context;
    }

    /**
     * Realm invokes this inside its write transaction while opening a database whose stored schema
     * version is older than the configured one; that transaction is why later steps can call
     * realm.delete directly. Before any step, incremental sync is flagged as needed on every run.
     * How far the chain goes depends only on oldVersion: a device at version 20 runs block 20,
     * then 21, 22 and onward, since each block raises oldVersion before the next if is tested.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        appContext.appSettings().isIncrementalSyncNeeded(true);
        // One schema handle serves the whole run, so a class created by an earlier step can be
        // fetched by name in a later step of the same run, as SaleReturn's serialDetails list
        // fetches Sale_Serial_Detail, created one step before.
        RealmSchema schema = realm.getSchema();

        // Version 1 step: adds ledger and transaction columns to three payment classes. Existing
        // rows get the type default for each new column, 0 for the int ledgerCode and null for the
        // String ids, because no transform fills them.
        if (oldVersion == 1) {
            RealmObjectSchema paymentSchema = schema.get("Payment");
            paymentSchema.addField("ledgerCode", int.class);

            RealmObjectSchema salePaymentSchema = schema.get("Sale_Payment");
            salePaymentSchema.addField("ledgerCode", int.class);
            salePaymentSchema.addField("txnId", String.class);

            RealmObjectSchema completedPaymentSchema = schema.get("CompletedPayment");
            completedPaymentSchema.addField("transactionId", String.class);

            // Incrementing instead of returning is what chains the steps: after this block
            // oldVersion is 2, so the next if matches and a device at version 1 walks all later
            // steps in order.
            oldVersion++;
        }

        // Version 2 step: creates Organization from scratch with an int primary key; the class
        // starts with no rows.
        if (oldVersion == 2) {
            RealmObjectSchema organizationSchema = schema.create("Organization");
            organizationSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("mobile", String.class)
                .addField("email", String.class)
                .addField("currencySymbol", String.class)
                .addField("address", String.class)
                .addField("countryName", String.class)
                .addField("state", String.class)
                .addField("city", String.class)
                .addField("pin", String.class)
                .addField("fax", String.class)
                .addField("companyId", String.class)
                .addField("taxId", String.class)
                .addField("web", String.class)
                .addField("cstNo", String.class)
                .addField("drugNo", String.class)
                .addField("addDrugNo", String.class)
                .addField("billPrintMsg", String.class)
                .addField("addBillPrintMsg", String.class)
                .addField("narration", String.class)
                .addField("addNarration", String.class);
            oldVersion++;
        }

        // Version 3 step: extends Product, widens stored quantities from int to double, and resets
        // the products sync timestamp.
        if (oldVersion == 3) {
            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("decimalDigit", int.class);
            productSchema.addField("categoryName", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");

            // Changes Audit_Detail.quantity from int to double with the temp-field pattern used
            // throughout: add quantityTemp, copy each row's int into it, drop quantity, rename the
            // temp to quantity. The copy must run before removeField or the values are gone; a
            // stored 3 comes out as 3.0.
            schema.get("Audit_Detail")
                .addField("quantityTemp", double.class)
                .transform(obj -> obj.setDouble("quantityTemp", obj.getInt("quantity")))
                .removeField("quantity")
                .renameField("quantityTemp", "quantity");

            // Same conversion for Sale_Product, so line items saved before this step keep their
            // counts (2 becomes 2.0) and later ones can store fractions such as 0.5.
            schema.get("Sale_Product")
                .addField("quantityTemp", double.class)
                .transform(obj -> obj.setDouble("quantityTemp", obj.getInt("quantity")))
                .removeField("quantity")
                .renameField("quantityTemp", "quantity");

            oldVersion++;
        }

        // Version 4 step: replaces UiLayout, LayoutField, Product, SkuDetail and EanCodeDetail
        // outright. Removing a class drops its rows, so every layout and product stored before
        // this step is gone; the products and uiLayouts sync timestamps are reset at the end of
        // the block.
        if (oldVersion == 4) {
            // The primary key is taken off UiLayout before the class is removed and recreated with
            // a new set of fields.
            schema.get("UiLayout").removePrimaryKey();
            schema.remove("UiLayout");
            schema.remove("LayoutField");
            // LayoutField is built first because UiLayout's layoutFields list needs its
            // RealmObjectSchema as the element type.
            RealmObjectSchema layoutFieldSchema = schema.create("LayoutField")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("field", String.class)
                .addField("fieldType", String.class)
                .addField("position", int.class)
                .addField("groupId", int.class)
                .addField("status", String.class)
                .addField("widthRatio", float.class);
            schema.create("UiLayout")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("widthRatio", float.class)
                .addField("heightRatio", float.class)
                .addField("syncTS", long.class)
                .addRealmListField("layoutFields", layoutFieldSchema);

            //new changes added for SKU
            schema.get("Product").removePrimaryKey();
            // Product loses its key first, as UiLayout did above; SkuDetail and EanCodeDetail are
            // removed too so they can be recreated with the field sets below.
            schema.remove("Product");
            schema.remove("SkuDetail");
            schema.remove("EanCodeDetail");
            // The two child classes are created before Product because Product's skuDetails and
            // eanCodeDetails lists are typed by these schema objects.
            RealmObjectSchema skuSchema = schema.create("SkuDetail")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("itemId", int.class)
                .addField("stockQuantity", int.class)
                .addField("price", double.class)
                .addField("mrp", double.class)
                .addField("skuNo", String.class)
                .addField("barCode", String.class)
                .addField("supplierName", String.class)
                .addField("supplierId", int.class)
                .addField("expiresAt", Date.class);
            RealmObjectSchema eanCodeSchema = schema.create("EanCodeDetail")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("barCode", String.class)
                .addField("price", double.class);
            // The recreated Product repeats decimalDigit and categoryName, which the version 3
            // step added to the old class, so those two columns survive the rebuild.
            schema.create("Product")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("aliasName", String.class)
                .addField("eanCode", String.class)
                .addField("productType", String.class)
                .addField("status", String.class)
                .addField("syncTS", long.class)
                .addField("categoryId", int.class)
                .addField("brandName", String.class)
                .addField("brandId", int.class)
                .addField("verticalType", int.class)
                .addField("imageUrl", String.class)
                .addField("expiryFormat", String.class)
                .addField("isInclusiveTax", String.class)
                .addField("manufacturerName", String.class)
                .addField("taxId", int.class)
                .addField("price", double.class)
                .addField("mrp", double.class)
                .addField("stock", long.class)
                .addField("decimalDigit", int.class)
                .addField("categoryName", String.class)
                .addRealmListField("skuDetails", skuSchema)
                .addRealmListField("eanCodeDetails", eanCodeSchema);

            // Reset after the rebuild, since the Product and UiLayout classes now hold no rows.
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("uiLayouts");

            oldVersion++;
        }

        // Version 5 step: adds the financial-year bounds as strings to Organization, which step 2
        // created, and resets the organizations sync timestamp.
        if (oldVersion == 5) {
            RealmObjectSchema orgSchema = schema.get("Organization");
            orgSchema.addField("financialYearStart", String.class);
            orgSchema.addField("financialYearEnd", String.class);
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("organizations");
            oldVersion++;
        }

        // Version 6 step: CompletedPayment gains originatedTransactionId; old rows hold null
        // there.
        if (oldVersion == 6) {
            RealmObjectSchema completedPaymentSchema = schema.get("CompletedPayment");
            completedPaymentSchema.addField("originatedTransactionId", String.class);

            oldVersion++;
        }

        // Version 7 step: rebuilds Session and Payment_Summary, dropping their stored rows.
        // Payment_Summary is created first because Session's paymentSummaries list refers to it.
        if (oldVersion == 7) {
            schema.get("Session").removePrimaryKey();
            schema.get("Payment_Summary").removePrimaryKey();
            schema.remove("Session");
            schema.remove("Payment_Summary");
            // The primary key moves from id to a new autoId, leaving id an ordinary int that
            // several summaries may share. amount is a boxed Double, so it can be null, unlike the
            // primitive double columns elsewhere.
            RealmObjectSchema pomSchmea = schema.create("Payment_Summary")
                .addField("autoId", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("id", int.class)
                .addField("transactionType", String.class)
                .addField("sessionPaymentSummaryId", int.class)
                .addField("type", String.class)
                .addField("name", String.class)
                .addField("amount", Double.class);

            schema.create("Session")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("userName", String.class)
                .addField("invoiceSequence", int.class)
                .addField("status", String.class)
                .addField("registerName", String.class)
                .addField("startTime", String.class)
                .addField("endTime", String.class)
                .addField("openingCash", Double.class)
                .addField("salesAmount", Double.class)
                .addField("cashIn", Double.class)
                .addField("cashOut", Double.class)
                .addField("actualCash", Double.class)
                .addField("expectedCash", Double.class)
                .addField("shortage", Double.class)
                .addField("syncTS", long.class)
                .addRealmListField("paymentSummaries", pomSchmea);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("sessions");

            oldVersion++;
        }

        // Version 8 step: ItemFavorite is keyed by deviceId, so the class can hold only one row
        // per distinct deviceId value.
        if (oldVersion == 8) {

            schema.create("ItemFavorite")
                .addField("deviceId", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("locationId", int.class)
                .addField("itemId", int.class)
                .addField("userId", int.class)
                .addField("position", int.class)
                .addField("registerId", int.class);

            oldVersion++;
        }


        // Version 9 step: adds display and behaviour flags to Payment (false on old rows), creates
        // PaymentGroup, then resets the payments and paymentVendors timestamps.
        if (oldVersion == 9) {
            RealmObjectSchema paymentSchema = schema.get("Payment");
            paymentSchema.addField("imageUrl", String.class);
            paymentSchema.addField("isFavorite", boolean.class);
            paymentSchema.addField("allowExcess", boolean.class);

            // PaymentGroup's timestamp column is named syncTs with a lower-case s, unlike the
            // syncTS columns of other classes; code reading it must use this exact spelling.
            schema.create("PaymentGroup")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("status", String.class)
                .addField("syncTs", long.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("payments");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("paymentVendors");

            oldVersion++;
        }

        // Version 10 step: adds GST-related columns to the master classes (Customer, Product,
        // Organization) and to the stored-sale classes (Sale, Sale_Product, Sale_Customer), then
        // resets five sync resources.
        if (oldVersion == 10) {
            RealmObjectSchema customerSchema = schema.get("Customer");
            customerSchema.addField("gstNumber", String.class);
            customerSchema.addField("panNumber", String.class);
            customerSchema.addField("aadharNumber", String.class);
            customerSchema.addField("stateCode", int.class);
            customerSchema.addField("isGstExempted", boolean.class);

            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("taxType", String.class);
            productSchema.addField("isGstExempted", boolean.class);
            productSchema.addField("salesAbatementPercentage", double.class);
            productSchema.addField("gstCalculationBasedOn", String.class);
            productSchema.addField("hsnCode", String.class);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("isGstExempted", boolean.class);
            saleSchema.addField("taxType", String.class);

            // Sale_Product's column is saleAbatementPercentage while Product's is
            // salesAbatementPercentage; each name must be used as written on its own class.
            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("saleAbatementPercentage", double.class);
            saleProductSchema.addField("gstCalculationBasedOn", String.class);

            RealmObjectSchema saleCustomerSchema = schema.get("Sale_Customer");
            saleCustomerSchema.addField("gstNumber", String.class);
            saleCustomerSchema.addField("panNumber", String.class);
            saleCustomerSchema.addField("aadharNumber", String.class);
            saleCustomerSchema.addField("stateCode", int.class);
            saleCustomerSchema.addField("isGstExempted", boolean.class);

            RealmObjectSchema organizationSchema = schema.get("Organization");
            organizationSchema.addField("stateCode", int.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("customers");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("organizations");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("taxFormulas");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("taxes");

            oldVersion++;
        }

        // Version 11 step: adds cost and minimum-price columns to Product and SkuDetail,
        // originalPrice to Sale_Product, and creates UserConfiguration with a boxed Integer value
        // that can hold null.
        if (oldVersion == 11) {
            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("cost", double.class);
            productSchema.addField("minSellingPrice", double.class);
            productSchema.addField("allowRateEdit", String.class);
            productSchema.addField("validateMinSellingPrice", int.class);

            RealmObjectSchema skuDetailSchema = schema.get("SkuDetail");
            skuDetailSchema.addField("cost", double.class);
            skuDetailSchema.addField("minSellingPrice", double.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("originalPrice", double.class);

            schema.create("UserConfiguration")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("tagId", String.class)
                .addField("groupId", int.class)
                .addField("groupName", String.class)
                .addField("syncTS", long.class)
                .addField("type", String.class)
                .addField("value", Integer.class)
                .addField("lov", String.class)
                .addField("userId", int.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");

            oldVersion++;
        }

        // Version 12 step: creates Location and RegisterConfiguration, the latter laid out like
        // UserConfiguration but with registerId in place of userId, and adds columnName to
        // LayoutField before resetting uiLayouts.
        if (oldVersion == 12) {
            schema.create("Location")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("mobile", String.class)
                .addField("currencySymbol", String.class)
                .addField("address", String.class)
                .addField("countryName", String.class)
                .addField("state", String.class)
                .addField("stateCode", int.class)
                .addField("city", String.class)
                .addField("pin", String.class)
                .addField("taxId", String.class)
                .addField("cstNo", String.class)
                .addField("gstNo", String.class)
                .addField("localLang", String.class);

            schema.create("RegisterConfiguration")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("tagId", String.class)
                .addField("groupId", int.class)
                .addField("groupName", String.class)
                .addField("syncTS", long.class)
                .addField("type", String.class)
                .addField("value", Integer.class)
                .addField("lov", String.class)
                .addField("registerId", int.class);

            RealmObjectSchema layoutFieldSchema = schema.get("LayoutField");
            layoutFieldSchema.addField("columnName", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("uiLayouts");

            oldVersion++;
        }

        // Version 13 step: adds location columns to SkuDetail and company and division columns to
        // Sale; existing sales read 0 for both until something writes them.
        if (oldVersion == 13) {
            RealmObjectSchema skuDetailSchema = schema.get("SkuDetail");
            skuDetailSchema.addField("locationId", int.class);
            skuDetailSchema.addField("locationName", String.class);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("companyId", int.class);
            saleSchema.addField("divisionId", int.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            setDefaultValueForCompanyId = true;

            oldVersion++;
        }

        // Version 14 step: creates Printer with an int key and three String settings; step 15 adds
        // cashDrawerSupport, and step 69 later moves those settings into PrinterDetail rows.
        if (oldVersion == 14) {
            RealmObjectSchema printerSchema = schema.create("Printer");
            printerSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
            printerSchema.addField("name", String.class);
            printerSchema.addField("configureAction", String.class);
            printerSchema.addField("serviceAction", String.class);
            printerSchema.addField("packageName", String.class);

            oldVersion++;
        }

        // Version 15 step: a cash-drawer support flag for Printer and an open-drawer flag for
        // Payment; both start false on existing rows.
        if (oldVersion == 15) {
            RealmObjectSchema printerSchema = schema.get("Printer");
            printerSchema.addField("cashDrawerSupport", boolean.class);

            RealmObjectSchema paymentSchema = schema.get("Payment");
            paymentSchema.addField("openCashDrawer", boolean.class);

            oldVersion++;
        }

        // Version 16 step: adds item and bill discount columns to Product, Sale and Sale_Product,
        // and swaps the Integer value column of the three configuration classes for a String
        // configValue.
        if (oldVersion == 16) {
            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("discountApplicable", boolean.class);
            productSchema.addField("itemDiscountPercentage", double.class);
            productSchema.addField("itemDiscountAmount", double.class);
            productSchema.addField("maxItemDiscountPercentage", double.class);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("totalBillDiscountAmount", double.class);
            saleSchema.addField("totalBillDiscountPercentage", double.class);
            saleSchema.addField("totalItemDiscountAmount", double.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("itemDiscountPercentage", double.class);
            saleProductSchema.addField("itemDiscountAmount", double.class);
            saleProductSchema.addField("billDiscountPercentage", double.class);
            saleProductSchema.addField("billDiscountAmount", double.class);

            // value is removed without being copied into configValue, so existing configuration
            // rows lose their settings; the configuration resources are reset further down in this
            // same block.
            RealmObjectSchema configurationSchema = schema.get("Configuration");
            configurationSchema.addField("configValue", String.class);
            configurationSchema.removeField("value");

            RealmObjectSchema userConfigurationSchema = schema.get("UserConfiguration");
            userConfigurationSchema.addField("configValue", String.class);
            userConfigurationSchema.removeField("value");

            RealmObjectSchema registerConfigurationSchema = schema.get("RegisterConfiguration");
            registerConfigurationSchema.addField("configValue", String.class);
            registerConfigurationSchema.removeField("value");

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("configurations");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("userConfigurations");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("registerConfigurations");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("taxFormulas");

            oldVersion++;
        }

        // Version 17 step: Organization gains cinNo only; no resource is reset.
        if (oldVersion == 17) {
            RealmObjectSchema organizationSchema = schema.get("Organization");
            organizationSchema.addField("cinNo", String.class);

            oldVersion++;
        }

        // Version 18 step: puts the same four credit columns on Customer and on Sale_Customer, so
        // rows of both classes carry matching credit fields.
        if (oldVersion == 18) {
            RealmObjectSchema customer = schema.get("Customer");
            customer.addField("isCreditAllowed", boolean.class);
            customer.addField("creditLimit", double.class);
            customer.addField("outstanding", double.class);
            customer.addField("creditDays", int.class);

            RealmObjectSchema saleCustomer = schema.get("Sale_Customer");
            saleCustomer.addField("isCreditAllowed", boolean.class);
            saleCustomer.addField("creditLimit", double.class);
            saleCustomer.addField("outstanding", double.class);
            saleCustomer.addField("creditDays", int.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("customers");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("payments");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("paymentGroups");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("configurations");

            oldVersion++;
        }

        // Version 19 step: Sale gains configDetails as a free-form String; the taxFormulas
        // timestamp is reset.
        if (oldVersion == 19) {
            RealmObjectSchema sale = schema.get("Sale");
            sale.addField("configDetails", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("taxFormulas");

            oldVersion++;
        }

        // Version 20 step: Session gains isAutoMode and Customer gains custPaymentMode.
        if (oldVersion == 20) {
            RealmObjectSchema sessionSchema = schema.get("Session");
            sessionSchema.addField("isAutoMode", boolean.class);
            RealmObjectSchema customerSchema = schema.get("Customer");
            customerSchema.addField("custPaymentMode", String.class);

            oldVersion++;
        }

        // Version 21 step changes no schema. When a base URL is stored and goToLive is set, it
        // posts user details through the registration service and then waits; otherwise it only
        // advances the version.
        if (oldVersion == 21) {
            // The store is captured here and reused inside the callback, which reads and rewrites
            // the base URL after the post reports back.
            StoreOperations storeOperations = appContext.registerLibraryContext().registrationKeyStoreOperations();
            String url = storeOperations.getBaseUrl();
            if (!url.equals("") && storeOperations.getGoToLive()) {
                System.out.println("Current Base Url fetched and stored in db : " + url);
                RegistrationService registrationService = appContext.registerLibraryContext().registrationService();

                // The anonymous handler captures storeOperations, url and appContext, and runs
                // when the service reports a result.
                CompletionHandler<APIResponse> completionHandler = new CompletionHandler<APIResponse>() {
                    @Override
                    public void onSuccess(APIResponse result) {

                        // checkIfUrlChanged returns a map whose singleProduct and singleLocation
                        // entries are cast to raw Maps and saved with the live-mode flag; a
                        // missing key would pass null, since HashMap.get returns null for absent
                        // keys.
                        RegisterResponseValidator validator = appContext.registerLibraryContext().registerResponseValidator();
                        HashMap<String, Object> skuAndLocationMaps = validator.checkIfUrlChanged();

                        validator.saveDetailsToStore(
                            (Map) skuAndLocationMaps.get("singleProduct"),
                            (Map) skuAndLocationMaps.get("singleLocation"),
                            appContext.appSettings().isInLiveMode()
                        );

                        // The base URL is overwritten with the intranet or internet URL depending
                        // on the intranet-mode preference. The local url still holds the value
                        // read before the post, so the analytics call below gets the old and the
                        // new base URL side by side.
                        if (SettingsActivity.GeneralPreferenceFragment.isInIntranetMode(appContext)) {
                            storeOperations.saveBaseUrl(storeOperations.getIntranetUrl());
                            System.out.println("Intranet Url fetched and stored in db : " + storeOperations.getIntranetUrl());
                        } else {
                            storeOperations.saveBaseUrl(storeOperations.getInternetUrl());
                            System.out.println("Internet Url fetched and stored in db : " + storeOperations.getInternetUrl());
                        }
                        // Sends the old URL and the newly saved one, with the location customer id
                        // appended directly to the message text.
                        AnalyticsUtils.logException("Resycing Sam Data" + appContext.registerLibraryContext().registrationKeyStoreOperations().getLocationCustomerId(),
                            url, storeOperations.getBaseUrl());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failure only shows a toast with the error message; the step still
                        // counts as done, so a later migration will not retry the post.
                        new CustomToast(appContext.activityContext()).errorToast("Migration unsuccessful. \n Reason : " + error.getMessage());
                    }
                };
                // The outcome arrives through completionHandler rather than as a return value.
                registrationService.postUserDetailsToSam(completionHandler, false, true);

                try {
                    // Holds the migrating thread, and with it the opening of the Realm that
                    // triggered the migration, for 45 seconds (45000 ms) whenever the post is
                    // sent.
                    Thread.sleep(45000);
                } catch (InterruptedException ex) {
                    // If the sleep is interrupted, the exception is reported and the thread's
                    // interrupt flag is set again, so code higher up can still see the
                    // interruption; migration then carries on with the next step.
                    AnalyticsUtilsKt.postAndPrintStackTrace(ex);
                    Thread.currentThread().interrupt();
                }
            }
            // Advances even when the post was skipped, so devices without a stored base URL or
            // without goToLive pass straight through.
            oldVersion++;
        }

        // Version 22 step: adds denomination and coupon support. Sale_Denomination, Denomination
        // and CouponDenomination are created inline as list element types without primary keys, so
        // rows with identical values are allowed.
        if (oldVersion == 22) {
            RealmObjectSchema paymentSchema = schema.get("Payment");
            paymentSchema.addField("showCouponList", boolean.class);
            paymentSchema.addField("allowDenominations", boolean.class);
            paymentSchema.addField("showPosDenominations", boolean.class);
            RealmObjectSchema saleDenominationSchema = schema.get("Sale");
            saleDenominationSchema.addRealmListField("denominations",
                schema.create("Sale_Denomination")
                    .addField("paymentId", int.class)
                    .addField("couponId", int.class)
                    .addField("value", double.class)
                    .addField("count", int.class));

            // Session's list uses a separate Denomination class whose couponName is a String,
            // whereas Sale_Denomination stores couponId as an int.
            RealmObjectSchema sessionSchema = schema.get("Session");
            sessionSchema.addRealmListField("denominations",
                schema.create("Denomination")
                    .addField("paymentId", int.class)
                    .addField("couponName", String.class)
                    .addField("value", double.class)
                    .addField("count", int.class));

            schema.create("CouponMaster")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("description", String.class)
                .addField("status", String.class)
                .addRealmListField("denominations",
                    schema.create("CouponDenomination")
                        .addField("id", int.class)
                        .addField("value", double.class)
                        .addField("description", String.class));

            oldVersion++;
        }

        // Version 23 step: adds serial-number tracking and several indexes. The variable named
        // skuDetailSchema holds the Product schema, so the serial list and the four indexes land
        // on Product.
        if (oldVersion == 23) {
            RealmObjectSchema skuDetailSchema = schema.get("Product");
            // SerialNumberDetail is keyed by aId and indexes all five serial columns, so a lookup
            // by any one serial value can use an index; step 40 later drops this key and step 64
            // puts it back.
            skuDetailSchema
                .addRealmListField("serialNumberDetails",
                    schema.create("SerialNumberDetail")
                        .addField("aId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("serialNo1", String.class, FieldAttribute.INDEXED)
                        .addField("serialNo2", String.class, FieldAttribute.INDEXED)
                        .addField("serialNo3", String.class, FieldAttribute.INDEXED)
                        .addField("serialNo4", String.class, FieldAttribute.INDEXED)
                        .addField("serialNo5", String.class, FieldAttribute.INDEXED)
                        .addField("locationId", int.class)
                        .addField("locationName", String.class)
                        .addField("price", double.class)
                        .addField("used", boolean.class))
                .addIndex("name")
                .addIndex("eanCode")
                .addIndex("status")
                .addIndex("categoryId");

            // SkuDetail.barCode gets an index; EanCodeDetail.barCode follows in step 30.
            RealmObjectSchema skuSchema = schema.get("SkuDetail");
            skuSchema.addIndex("barCode");

            //Serial Detail Info
            RealmObjectSchema serialSchema = schema.get("Sale");
            // Sale_Serial_Detail is created here and reused by SaleReturn in step 24, so both
            // transaction types share one serial-line class.
            serialSchema.addRealmListField("serialDetails",
                schema.create("Sale_Serial_Detail")
                    .addField("rowNo", int.class)
                    .addField("aId", int.class)
                    .addField("locationId", int.class)
                    .addField("serialNumber", String.class)
            );

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("categories");
            oldVersion++;
        }

        // Version 24 step: adds returns. SaleReturn, created below, reuses the stored-sale child
        // classes Sale_Product, Sale_Tax, Sale_Product_Tax, Sale_Payment, Sale_Customer and
        // Sale_Serial_Detail as its list types, so any field later added to one of them applies to
        // sale and return lines alike.
        if (oldVersion == 24) {

            // The variable named salePaymentSchema holds Sale, so customerId is added to Sale.
            RealmObjectSchema salePaymentSchema = schema.get("Sale");
            salePaymentSchema.addField("customerId", int.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("billRefRowNo", int.class);
            saleProductSchema.addField("rowId", int.class);

            //Sale_Return
            schema.create("SaleReturn")
                .addField("clientUID", String.class, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("billNo", int.class)
                .addField("invoiceNo", String.class)
                .addField("sessionId", int.class)
                .addField("registerName", String.class)
                .addField("billRegisterName", String.class)
                .addField("returnDate", String.class)
                .addField("companyId", int.class)
                .addField("divisionId", int.class)
                .addField("locationId", int.class)
                .addField("customerId", int.class)
                .addField("totalAmount", double.class)
                .addField("isGstExempted", boolean.class)
                .addField("taxType", String.class)
                .addField("totalTaxAmount", double.class)
                .addField("totalInclusiveTaxAmount", double.class)
                .addField("roundOffAmount", double.class)
                .addField("status", String.class)
                .addField("userId", String.class)
                .addField("remarks", String.class)
                .addField("paymentAmount", double.class)
                .addField("totalProducts", int.class)
                .addField("totalQuantity", int.class)
                .addField("totalBillDiscountAmount", double.class)
                .addField("totalBillDiscountPercentage", double.class)
                .addField("totalItemDiscountAmount", double.class)
                .addField("billType", String.class)
                .addField("configDetails", String.class)
                .addField("deviceId", String.class)
                .addRealmListField("products", schema.get("Sale_Product"))
                .addRealmListField("taxes", schema.get("Sale_Tax"))
                .addRealmListField("productTaxes", schema.get("Sale_Product_Tax"))
                .addRealmListField("payments", schema.get("Sale_Payment"))
                .addRealmListField("customers", schema.get("Sale_Customer"))
                .addRealmListField("serialDetails", schema.get("Sale_Serial_Detail"));

            // Product gains allowRefund as a String column rather than a boolean.
            RealmObjectSchema product = schema.get("Product");
            product.addField("allowRefund", String.class);

            // UserMenu is created keyed by id; step 44 adds url to it and step 50 widens id to
            // long.
            schema.create("UserMenu")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("tag", String.class)
                .addField("value", int.class)
                .addField("userId", int.class);
            oldVersion++;
        }

        // Version 25 step: drops and recreates UserConfiguration with the same fields it has after
        // step 16 (configValue as String, no value column), which discards its rows;
        // userConfigurations is reset at the end.
        if (oldVersion == 25) {
            RealmObjectSchema userConfigurationSchema = schema.get("UserConfiguration");
            userConfigurationSchema.removePrimaryKey();
            schema.remove("UserConfiguration");

            schema.create("UserConfiguration")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("tagId", String.class)
                .addField("groupId", int.class)
                .addField("groupName", String.class)
                .addField("syncTS", long.class)
                .addField("type", String.class)
                .addField("configValue", String.class)
                .addField("lov", String.class)
                .addField("userId", int.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("userConfigurations");
            oldVersion++;
        }

        // Version 26 step: adds price levels. Customer, Sale and Sale_Product gain priceLevelId,
        // Product gains special-rate and cost-without-tax columns, and PriceLevel with its
        // PriceLevelDetail list is created; four resources are reset and clearCarts is raised.
        if (oldVersion == 26) {
            RealmObjectSchema customerSchema = schema.get("Customer");
            customerSchema.addField("priceLevelId", int.class);

            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("specialRate", double.class);
            productSchema.addField("costWithoutTax", double.class);

            RealmObjectSchema skuDetailSchema = schema.get("SkuDetail");
            skuDetailSchema.addField("costWithoutTax", double.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("priceLevelId", int.class);
            saleProductSchema.addField("pricePickedFrom", int.class);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("priceLevelId", int.class);


            RealmObjectSchema priceLevelSchema = schema.create("PriceLevel")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("type", String.class)
                .addField("status", String.class)
                .addField("syncTS", long.class);

            // PriceLevelDetail.id is only indexed, not a primary key, so two detail rows may share
            // an id.
            priceLevelSchema.addRealmListField("priceLevelDetail",
                schema.create("PriceLevelDetail")
                    .addField("id", int.class, FieldAttribute.INDEXED)
                    .addField("priceLevelId", int.class)
                    .addField("type", String.class)
                    .addField("basedOn", String.class)
                    .addField("calculationBasedOn", String.class)
                    .addField("calculationValue", double.class)
                    .addField("roundOff", String.class)
                    .addField("roundOffValue", double.class));

            // Tax gains percentage; step 85 later adds isExempted to the same class.
            RealmObjectSchema taxSchema = schema.get("Tax");
            taxSchema.addField("percentage", double.class);

            RealmObjectSchema paymentGroup = schema.get("PaymentGroup");
            paymentGroup.addField("invoicePrefix", String.class);

            // A second handle to the Sale schema, used only to add invoicePrefix alongside
            // PaymentGroup.invoicePrefix.
            RealmObjectSchema saleChemaforPrefix = schema.get("Sale");
            saleChemaforPrefix.addField("invoicePrefix", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("customers");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("taxes");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("paymentGroups");

            // Raises the deprecated static clearCarts flag; steps from 52 onward set
            // shouldClearCarts in appSettings instead.
            clearCarts = true;

            oldVersion++;
        }

        // Version 27 step: Organization gains taxType.
        if (oldVersion == 27) {
            schema.get("Organization").addField("taxType", String.class);
            oldVersion++;
        }

        // Version 28 step: adds ingredients. Product gets an Ingredient list, Sale gets a
        // Sale_Ingredient list that SaleReturn shares, and Sale_Product records a
        // preparationStatus per line.
        if (oldVersion == 28) {
            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("preparationStatus", String.class);
            productSchema.addRealmListField("ingredients", schema.create("Ingredient")
                .addField("id", int.class)
                .addField("productCode", int.class)
                .addField("ingredientProductCode", int.class)
                .addField("description", String.class)
                .addField("quantity", double.class)
                .addField("batchNo", int.class)
                .addField("availableStock", double.class)
                .addField("locationId", int.class));

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addRealmListField("ingredients", schema.create("Sale_Ingredient")
                .addField("productCode", int.class)
                .addField("ingredientProductCode", int.class)
                .addField("description", String.class)
                .addField("quantity", double.class)
                .addField("locationId", int.class)
                .addField("rowNumber", int.class)
                .addField("batchNo", int.class));

            // Reuses Sale_Ingredient, created a few lines up, rather than a return-specific class,
            // matching how step 24 shared the other sale child classes.
            RealmObjectSchema saleReturnSchema = schema.get("SaleReturn");
            saleReturnSchema.addRealmListField("ingredients", schema.get("Sale_Ingredient"));

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("preparationStatus", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");

            clearCarts = true;

            oldVersion++;
        }
        // Version 29 step: adds unit conversion. ConversionMapping indexes conversionId and
        // productId, and Sale_Product stores the conversion's dividend, divisor, volume, quantity
        // and factor on each line.
        if (oldVersion == 29) {
            schema.create("ConversionMapping")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("conversionId", int.class, FieldAttribute.INDEXED)
                .addField("productId", int.class, FieldAttribute.INDEXED)
                .addField("name", String.class)
                .addField("dividend", double.class)
                .addField("divisor", double.class)
                .addField("rate", double.class)
                .addField("baseId", int.class)
                .addField("companyCode", String.class)
                .addField("conversionVolume", double.class)
                .addField("eanCode", String.class)
                .addField("syncTS", long.class)
                .addField("status", String.class)
                .addField("conversionFactor", double.class);

            RealmObjectSchema productSchema = schema.get("Product");
            productSchema.addField("conversionApplicable", boolean.class);
            productSchema.addField("defaultConversionId", int.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("conversionId", int.class);
            saleProductSchema.addField("conversionName", String.class);
            saleProductSchema.addField("dividend", double.class);
            saleProductSchema.addField("divisor", double.class);
            saleProductSchema.addField("conversionVolume", double.class);
            saleProductSchema.addField("conversionQuantity", double.class);
            saleProductSchema.addField("conversionFactor", double.class);

            // Same as calling the sync engine directly; resetTimeStampFor is a shorter form used
            // from here on.
            resetTimeStampFor("products");

            clearCarts = true;

            oldVersion++;
        }

        // Version 30 step: reworks CompletedPayment, gives Sale fuel and matrix detail lists, and
        // creates MatrixDetail with ten category slots.
        if (oldVersion == 30) {

            RealmObjectSchema completedPaymentSchema = schema.get("CompletedPayment");
            // CompletedPayment loses its primary key, so several rows may now share what was the
            // key value.
            completedPaymentSchema.removePrimaryKey();
            // referenceNumber may now hold null, while transactionId may no longer.
            completedPaymentSchema.setRequired("referenceNumber", false);
            completedPaymentSchema.setRequired("transactionId", true);
            completedPaymentSchema.addField("transactionDateTime", String.class);
            completedPaymentSchema.addField("vendorCode", int.class);
            completedPaymentSchema.addField("registerName", String.class);
            completedPaymentSchema.addField("paymentType", String.class);
            completedPaymentSchema.addField("status", String.class);
            completedPaymentSchema.addField("response", String.class);
            completedPaymentSchema.addField("responseStatus", String.class);
            completedPaymentSchema.addField("tranType", String.class);
            completedPaymentSchema.addField("locationId", int.class);
            completedPaymentSchema.addField("synced", boolean.class);

            // Payment.type gets an index; PaymentVendor gains configureAction.
            schema.get("Payment").addIndex("type");
            schema.get("PaymentVendor").addField("configureAction", String.class);


            RealmObjectSchema saleSchema = schema.get("Sale");
            // FuelDetail uses boxed Doubles for volume, price, amount and discount, so each can be
            // null.
            RealmObjectSchema fuelDetail = schema.create("FuelDetail")
                .addField("id", int.class)
                .addField("productId", int.class)
                .addField("rowNo", int.class)
                .addField("vehicleNumber", String.class)
                .addField("status", String.class)
                .addField("volume", Double.class)
                .addField("price", Double.class)
                .addField("amount", Double.class)
                .addField("grade", String.class)
                .addField("nozzle", String.class)
                .addField("transactionDate", String.class)
                .addField("stationId", int.class)
                .addField("discount", Double.class)
                .addField("isSale", boolean.class);

            saleSchema.addRealmListField("fuelDetails", fuelDetail);

            RealmObjectSchema saleProduct = schema.get("Sale_Payment");
            saleProduct.addField("approvalCode", String.class);

            resetTimeStampFor("payments");
            resetTimeStampFor("paymentVendors");


            // createWithPrimaryKeyField makes MatrixDetail with an int id key; step 32 later
            // replaces that id with a String key. Integer.TYPE here is the same as int.class.
            RealmObjectSchema matrixDetail = schema.createWithPrimaryKeyField("MatrixDetail", "id", Integer.TYPE)
                .addField("itemId", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("stockQuantity", Double.TYPE)
                .addField("locationId", Integer.TYPE)
                .addField("locationName", String.class, FieldAttribute.REQUIRED)
                .addField("eanCode", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category1", Integer.TYPE)
                .addField("category1Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category1Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category2", Integer.TYPE)
                .addField("category2Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category2Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category3", Integer.TYPE)
                .addField("category3Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category3Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category4", Integer.TYPE)
                .addField("category4Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category4Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category5", Integer.TYPE)
                .addField("category5Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category5Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category6", Integer.TYPE)
                .addField("category6Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category6Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category7", Integer.TYPE)
                .addField("category7Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category7Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category8", Integer.TYPE)
                .addField("category8Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category8Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category9", Integer.TYPE)
                .addField("category9Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category9Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category10", Integer.TYPE)
                .addField("category10Heading", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category10Name", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED);
            // BatchReferenceId and MatrixEanCodeDetail exist only for these two lists; step 32
            // removes both lists and both classes.
            matrixDetail.addRealmListField("batchReferenceIds", schema.create("BatchReferenceId")
                .addField("batchId", Integer.TYPE));
            matrixDetail.addRealmListField("eanCodeDetails", schema.create("MatrixEanCodeDetail")
                .addField("id", Integer.TYPE)
                .addField("barCode", String.class, FieldAttribute.INDEXED)
                .addField("price", Double.class, FieldAttribute.REQUIRED));

            // Sale_Matrix_Detail is shared with SaleReturn just below; step 32 swaps its rowId for
            // rowNo.
            saleSchema.addRealmListField("matrixDetails", schema.create("Sale_Matrix_Detail")
                .addField("rowId", int.class)
                .addField("category1", Integer.TYPE)
                .addField("category2", Integer.TYPE)
                .addField("category3", Integer.TYPE)
                .addField("category4", Integer.TYPE)
                .addField("category5", Integer.TYPE)
                .addField("category6", Integer.TYPE)
                .addField("category7", Integer.TYPE)
                .addField("category8", Integer.TYPE)
                .addField("category9", Integer.TYPE)
                .addField("category10", Integer.TYPE));

            schema.get("SaleReturn").addRealmListField("matrixDetails", schema.get("Sale_Matrix_Detail"));
            // EanCodeDetail.barCode gets the index that SkuDetail.barCode received in step 23.
            schema.get("EanCodeDetail").addIndex("barCode");

            resetTimeStampFor("products");

            clearCarts = true;
            oldVersion++;
        }

        // Version 31 step changes nothing and only advances the version.
        if (oldVersion == 31) {
            oldVersion++;
        }

        // Version 32 step: adds ten indexed category columns to SkuDetail, creates the matrix
        // lookup classes and IncrementalChange, strips MatrixDetail down, and widens
        // SkuDetail.stockQuantity to double.
        if (oldVersion == 32) {

            RealmObjectSchema skuDetail = schema.get("SkuDetail");
            skuDetail.addField("category1", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category2", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category3", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category4", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category5", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category6", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category7", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category8", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category9", Integer.TYPE, FieldAttribute.INDEXED)
                .addField("category10", Integer.TYPE, FieldAttribute.INDEXED);

            // MatrixCategory is keyed by a required boxed Integer itemId and holds a list of
            // MatrixCategoryId rows; mainCategoryId there is a String, like MainCategory's id key
            // below.
            RealmObjectSchema matrixCategory = schema.createWithPrimaryKeyField("MatrixCategory", "itemId", Integer.class, FieldAttribute.REQUIRED);
            matrixCategory.addRealmListField("matrixCategoryIds", schema.create("MatrixCategoryId")
                .addField("mainCategoryId", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("subCategoryId", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED));

            schema.createWithPrimaryKeyField("MatrixEanCode", "id", Integer.class, FieldAttribute.REQUIRED)
                .addField("itemId", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category1", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category2", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category3", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category4", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category5", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category6", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category7", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category8", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category9", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("category10", Integer.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                .addField("eanCode", String.class, FieldAttribute.REQUIRED)
                .addField("price", Double.class, FieldAttribute.REQUIRED);

            schema.createWithPrimaryKeyField("MainCategory", "id", String.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED);

            // MatrixDetail's int key is replaced by a String one: the key is removed, the old id
            // column dropped, a required String id added and made the key. The chain then removes
            // location, heading, stock, list and barcode columns, leaving id, itemId, the ten
            // category ids and their names.
            RealmObjectSchema matrixDetail = schema.get("MatrixDetail");
            matrixDetail.removePrimaryKey()
                .removeField("id")
                .addField("id", String.class, FieldAttribute.REQUIRED)
                .addPrimaryKey("id")
                .addField("price", Double.class, FieldAttribute.REQUIRED)
                .removeField("locationId")
                .removeField("locationName")
                .removeField("category1Heading")
                .removeField("category2Heading")
                .removeField("category3Heading")
                .removeField("category4Heading")
                .removeField("category5Heading")
                .removeField("category6Heading")
                .removeField("category7Heading")
                .removeField("category8Heading")
                .removeField("category9Heading")
                .removeField("category10Heading")
                .removeField("stockQuantity")
                .removeField("batchReferenceIds")
                .removeField("eanCodeDetails")
                .removeField("eanCode")
                .removeField("price");

            // Dropped after the lists that referred to them were removed in the chain above.
            schema.remove("BatchReferenceId");
            schema.remove("MatrixEanCodeDetail");

            // rowId is dropped and rowNo added without copying, so existing rows read rowNo as 0.
            schema.get("Sale_Matrix_Detail")
                .removeField("rowId")
                .addField("rowNo", int.class);

            // Same temp-field conversion as step 3, int to double; a stock of 7 becomes 7.0.
            schema.get("SkuDetail")
                .addField("stockQuantityTemp", double.class)
                .transform(obj -> obj.setDouble("stockQuantityTemp", obj.getInt("stockQuantity")))
                .removeField("stockQuantity")
                .renameField("stockQuantityTemp", "stockQuantity");

            // IncrementalChange is keyed by a String id and indexes apiEndPoint; step 50 later
            // widens its key column to long.
            schema.createWithPrimaryKeyField("IncrementalChange", "id", String.class, FieldAttribute.REQUIRED)
                .addField("key", Integer.class, FieldAttribute.REQUIRED)
                .addField("apiEndPoint", String.class, FieldAttribute.INDEXED, FieldAttribute.REQUIRED);

            resetTimeStampFor("products");

            clearCarts = true;
            oldVersion++;
        }

        // Version 33 step: only resets the categories timestamp.
        if (oldVersion == 33) {

            resetTimeStampFor("categories");

            oldVersion++;
        }

        // Version 34 step: creates UnicodeCustomer and UnicodeProduct, both keyed by required int
        // ids; step 50 widens those keys to long.
        if (oldVersion == 34) {

            schema.create("UnicodeCustomer")
                .addField("customerId", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("customerName", String.class, FieldAttribute.REQUIRED)
                .addField("customerAddress1", String.class, FieldAttribute.REQUIRED)
                .addField("customerAddress2", String.class, FieldAttribute.REQUIRED)
                .addField("customerArea", String.class, FieldAttribute.REQUIRED);

            schema.create("UnicodeProduct")
                .addField("itemId", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("itemName", String.class, FieldAttribute.REQUIRED)
                .addField("unicodeItemName", String.class, FieldAttribute.REQUIRED)
                .addField("hexacodeItemCode", String.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }

        // Version 35 step: creates ProductInformation with its ProductInformationField list;
        // sourceObject starts required and step 67 makes it nullable.
        if (oldVersion == 35) {
            schema.create("ProductInformation")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("position", int.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addRealmListField("productInformationFields", schema.create("ProductInformationField")
                    .addField("id", int.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("field", String.class, FieldAttribute.REQUIRED)
                    .addField("fieldType", String.class, FieldAttribute.REQUIRED)
                    .addField("sourceObject", String.class, FieldAttribute.REQUIRED)
                    .addField("position", int.class, FieldAttribute.REQUIRED)
                    .addField("status", String.class, FieldAttribute.REQUIRED));
            oldVersion++;
        }

        // Version 36 step: UserConfiguration gains passwordRequired, false on existing rows.
        if (oldVersion == 36) {
            schema.get("UserConfiguration")
                .addField("passwordRequired", boolean.class);
            oldVersion++;
        }

        // Version 37 step: SkuDetail.expiresAt changes from Date to String by removing and
        // re-adding the column, so stored expiry dates are discarded rather than converted;
        // configurations and products are reset at the top of the step.
        if (oldVersion == 37) {
            resetTimeStampFor("configurations");
            resetTimeStampFor("products");
            RealmObjectSchema schemaSkuDetail = schema.get("SkuDetail");
            schemaSkuDetail.removeField("expiresAt");
            schemaSkuDetail.addField("expiresAt", String.class);
            oldVersion++;
        }

        // Version 38 step: adds storage-location and drug columns to Product, creates Doctor and
        // GenericName, records doctors and a reminder date on Sale, and adds IU and an expiry date
        // to Sale_Product.
        if (oldVersion == 38) {

            RealmObjectSchema productTable = schema.get("Product");
            productTable
                .addField("checkExpiry", boolean.class)
                .addField("rack", String.class)
                .addField("shelf", String.class)
                .addField("box", String.class)
                .addField("drugName", String.class)
                .addField("itemType", int.class)
                .addField("kindOfMedicine", String.class)
                .addField("priceType", String.class);


            RealmObjectSchema skuDetailTable = schema.get("SkuDetail");
            skuDetailTable
                .addField("purchaseDate", String.class)
                .addField("IU", int.class);

            RealmObjectSchema doctorTable = schema.createWithPrimaryKeyField("Doctor", "id", Integer.class, FieldAttribute.REQUIRED);
            doctorTable
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("address1", String.class, FieldAttribute.REQUIRED)
                .addField("address2", String.class, FieldAttribute.REQUIRED)
                .addField("mobile", String.class, FieldAttribute.REQUIRED)
                .addField("email", String.class, FieldAttribute.REQUIRED)
                .addField("defaultDoctor", Boolean.class, FieldAttribute.REQUIRED)
                .addField("gender", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("registrationNo", String.class, FieldAttribute.REQUIRED);

            RealmObjectSchema customerTable = schema.get("Customer");
            // Customer gains required boxed fields; existing customers get the type defaults, 0
            // for Integer and false for Boolean, since a required field cannot be null.
            customerTable.addField("defaultDoctor", Integer.class, FieldAttribute.REQUIRED)
                .addField("gender", String.class)
                .addField("age", Integer.class, FieldAttribute.REQUIRED)
                .addField("fatherHusbandName", String.class)
                .addField("askReminderDays", Boolean.class, FieldAttribute.REQUIRED)
                .addField("defaultCustomer", Boolean.class, FieldAttribute.REQUIRED);

            RealmObjectSchema genericNamesTable = schema.createWithPrimaryKeyField("GenericName", "id", Integer.class, FieldAttribute.REQUIRED);
            genericNamesTable
                .addField("name", String.class, FieldAttribute.REQUIRED);

            RealmObjectSchema orgnaizationTable = schema.get("Organization");
            orgnaizationTable
                .addField("verticalName", String.class)
                .addField("verticalId", Integer.class);

            RealmObjectSchema saleDoctorTable = schema.get("Sale");
            // Sale_Doctor stores a doctor's id, name and address lines on each sale as plain
            // values rather than as a link to Doctor.
            saleDoctorTable.addRealmListField("doctors", schema.create("Sale_Doctor")
                .addField("doctorId", int.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("address1", String.class, FieldAttribute.REQUIRED)
                .addField("address2", String.class, FieldAttribute.REQUIRED));

            saleDoctorTable
                .addField("reminderDate", String.class);

            RealmObjectSchema saleProductTable = schema.get("Sale_Product");
            saleProductTable.addField("IU", int.class);
            saleProductTable.addField("expiryDate", String.class);

            RealmObjectSchema saleCustomerTable = schema.get("Sale_Customer");
            saleCustomerTable.addField("additionalCustAttribs", String.class);

            appContext.libraryContext().syncEngine().resetTimeStampOfResource("products");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("customers");
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("organizations");

            clearCarts = true;
            oldVersion++;
        }

        // Version 39 step: Sale.saleDate changes from String to Date. Each stored string is parsed
        // with the pattern yyyy-MM-dd HH:mm:ss through GftDateTimeFormatter, then the temp column
        // replaces the old one.
        if (oldVersion == 39) {

            final RealmObjectSchema saleTable = schema.get("Sale");
            // The transform parses every existing Sale row, so every stored saleDate must follow
            // that pattern for the conversion to produce a date.
            saleTable.addField("saleDateTemp", Date.class)
                .transform(obj -> obj.setDate("saleDateTemp", GftDateTimeFormatter.getDateTimeForString(obj.getString("saleDate"), "yyyy-MM-dd HH:mm:ss")
                    .toDate()))
                .removeField("saleDate")
                .renameField("saleDateTemp", "saleDate");

            oldVersion++;
        }

        // Version 40 step: SerialNumberDetail loses its aId primary key; step 64 adds it back.
        if (oldVersion == 40) {

            schema.get("SerialNumberDetail")
                .removePrimaryKey();

            oldVersion++;
        }

        // Version 41 step: Payment gains a SupportedAddOn list of product and vendor codes,
        // Sale_Product gains isFree, and payments is reset.
        if (oldVersion == 41) {

            RealmObjectSchema paymentTable = schema.get("Payment");
            RealmObjectSchema supportedAddOnSchema = schema.create("SupportedAddOn")
                .addField("productCode", Integer.class, FieldAttribute.REQUIRED)
                .addField("vendorCode", Integer.class, FieldAttribute.REQUIRED);

            paymentTable.addRealmListField("supportedAddOns", supportedAddOnSchema);

            schema.get("Sale_Product")
                .addField("isFree", boolean.class);
            resetTimeStampFor("payments");


            oldVersion++;
        }


        // Version 42 step: creates TaxSlab, keyed by taxSlabId, with a SlabDetail list of amount
        // bands (fromAmount to toAmount) each naming a taxId, and adds taxSlabId to Product.
        if (oldVersion == 42) {

            RealmObjectSchema productTable = schema.get("Product");
            productTable.addField("taxSlabId", int.class);

            RealmObjectSchema taxSlabTable = schema.create("TaxSlab")
                .addField("taxSlabId", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED);

            RealmObjectSchema slabDetailTable = schema.create("SlabDetail")
                .addField("taxSlabId", int.class, FieldAttribute.REQUIRED)
                .addField("fromAmount", Double.class, FieldAttribute.REQUIRED)
                .addField("toAmount", Double.class, FieldAttribute.REQUIRED)
                .addField("taxId", int.class, FieldAttribute.REQUIRED);

            taxSlabTable.addRealmListField("slabDetails", slabDetailTable);

            resetTimeStampFor("products");
            clearCarts = true;

            oldVersion++;
        }


        // Version 43 step: adds calamityCessStartDate to Organization and Location, gstType to
        // Customer and isCalamityCessDuration to Sale, then resets organizations, locations and
        // customers.
        if (oldVersion == 43) {

            RealmObjectSchema orgSchema = schema.get("Organization");
            orgSchema.addField("calamityCessStartDate", String.class);

            RealmObjectSchema locSchema = schema.get("Location");
            locSchema.addField("calamityCessStartDate", String.class);

            RealmObjectSchema customerSchema = schema.get("Customer");
            customerSchema.addField("gstType", String.class);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("isCalamityCessDuration", boolean.class);

            resetTimeStampFor("organizations");
            resetTimeStampFor("locations");
            resetTimeStampFor("customers");

            clearCarts = true;
            oldVersion++;

        }

        // Version 44 step: creates Salesman and LocationDetail, adds repCode to Sale, Sale_Product
        // and SaleReturn, and extends UserMenu and Product.
        if (oldVersion == 44) {

            // Salesman is keyed by userId; step 50 widens that key to long. Code reading the
            // commission must use the column name repCommision, the same on Salesman and
            // Sale_Product.
            schema.create("Salesman")
                .addField("userId", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("repName", String.class, FieldAttribute.REQUIRED)
                .addField("repCommision", Double.class, FieldAttribute.REQUIRED)
                .addField("version", String.class, FieldAttribute.REQUIRED)
                .addField("syncTime", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("companyId", int.class, FieldAttribute.REQUIRED)
                .addField("commissionType", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", Long.class, FieldAttribute.REQUIRED);

            RealmObjectSchema saleSchema = schema.get("Sale");
            saleSchema.addField("repCode", int.class);

            RealmObjectSchema saleProductSchema = schema.get("Sale_Product");
            saleProductSchema.addField("repCode", int.class);
            saleProductSchema.addField("repCommision", Double.class);
            saleProductSchema.addField("meterDetails", String.class);
            saleProductSchema.addField("meters", Double.class);

            RealmObjectSchema saleReturnSchema = schema.get("SaleReturn");
            saleReturnSchema.addField("repCode", int.class);

            RealmObjectSchema menuSchema = schema.get("UserMenu");
            menuSchema.addField("url", String.class);

            RealmObjectSchema realmProduct = schema.get("Product");
            realmProduct.addField("allowUnit", String.class);

            schema.createWithPrimaryKeyField("LocationDetail", "id", Integer.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("mobile", String.class, FieldAttribute.REQUIRED)
                .addField("address", String.class, FieldAttribute.REQUIRED)
                .addField("city", String.class, FieldAttribute.REQUIRED)
                .addField("email", String.class, FieldAttribute.REQUIRED)
                .addField("state", String.class, FieldAttribute.REQUIRED)
                .addField("countryName", String.class, FieldAttribute.REQUIRED)
                .addField("pin", String.class, FieldAttribute.REQUIRED);

            resetTimeStampFor("userMenus");
            resetTimeStampFor("products");

            clearCarts = true;
            oldVersion++;
        }

        // Version 45 step: adds logoUrl to Organization, Location and LocationDetail (required on
        // the last), and creates UnicodeLocation and UnicodeOrganization with long keys.
        if (oldVersion == 45) {

            RealmObjectSchema realmOrgnization = schema.get("Organization");
            realmOrgnization.addField("logoUrl", String.class);

            RealmObjectSchema realmLocation = schema.get("Location");
            realmLocation.addField("logoUrl", String.class);

            RealmObjectSchema realmLocationDetail = schema.get("LocationDetail");
            realmLocationDetail.addField("logoUrl", String.class, FieldAttribute.REQUIRED);

            schema.create("UnicodeLocation")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("locationId", long.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("address", String.class, FieldAttribute.REQUIRED)
                .addField("city", String.class, FieldAttribute.REQUIRED)
                .addField("countryName", String.class, FieldAttribute.REQUIRED)
                .addField("state", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);

            schema.create("UnicodeOrganization")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("organizationId", long.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("address", String.class, FieldAttribute.REQUIRED)
                .addField("city", String.class, FieldAttribute.REQUIRED)
                .addField("countryName", String.class, FieldAttribute.REQUIRED)
                .addField("state", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);

            resetTimeStampFor("organizations");
            resetTimeStampFor("locations");
            resetTimeStampFor("locationDetails");

            clearCarts = true;
            oldVersion++;
        }
        // Version 46 step: Product.stock changes from long to double. Each value goes through
        // String.valueOf and Double.parseDouble, so 250 becomes "250" and then 250.0.
        if (oldVersion == 46) {

            RealmObjectSchema realmProduct = schema.get("Product");
            realmProduct.addField("stockTemp", double.class)
                .transform(obj -> obj.setDouble("stockTemp", Double.parseDouble(String.valueOf(obj.getLong("stock")))))
                .removeField("stock")
                .renameField("stockTemp", "stock");

            oldVersion++;
        }

        // Version 47 step: creates Register with required columns, adds cashierId to Sale and
        // invoiceType to Customer.
        if (oldVersion == 47) {

            RealmObjectSchema realmCustomer = schema.get("Customer");
            realmCustomer.addField("invoiceType", String.class);

            schema.create("Register")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("invoiceSequence", int.class, FieldAttribute.REQUIRED)
                .addField("isProductMapped", int.class, FieldAttribute.REQUIRED)
                .addField("registerKey", String.class, FieldAttribute.REQUIRED)
                .addField("addonType", int.class, FieldAttribute.REQUIRED)
                .addField("locationId", int.class, FieldAttribute.REQUIRED)
                .addField("locationCodes", String.class, FieldAttribute.REQUIRED)
                .addField("companyId", int.class, FieldAttribute.REQUIRED)
                .addField("divisionId", int.class, FieldAttribute.REQUIRED)
                .addField("cashierId", int.class, FieldAttribute.REQUIRED)
                .addField("isShiftOpen", boolean.class, FieldAttribute.REQUIRED)
                .addField("syncTS", Long.class, FieldAttribute.REQUIRED);

            RealmObjectSchema realmSale = schema.get("Sale");
            realmSale.addField("cashierId", int.class);

            resetTimeStampFor("customers");
            clearCarts = true;

            oldVersion++;
        }

        // Version 48 step: Product gains allowNegativeStock, false on existing rows.
        if (oldVersion == 48) {

            RealmObjectSchema realmProduct = schema.get("Product");
            realmProduct.addField("allowNegativeStock", boolean.class);

            resetTimeStampFor("products");
            clearCarts = true;

            oldVersion++;
        }

        // Version 49 step: creates ProductEanCode keyed by a long id, holding a barcode with its
        // conversion name and prices.
        if (oldVersion == 49) {
            schema.create("ProductEanCode")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("itemId", long.class, FieldAttribute.REQUIRED)
                .addField("conversionName", String.class, FieldAttribute.REQUIRED)
                .addField("conversionPrice", double.class, FieldAttribute.REQUIRED)
                .addField("barCode", String.class, FieldAttribute.REQUIRED)
                .addField("price", double.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);

            clearCarts = true;
            oldVersion++;
        }

        // Version 50 step: widens a long list of int id and reference columns to long, then gives
        // Product an ItemTaxPreference list.
        if (oldVersion == 50) {

            // Each RealmTable pairs a class name with its field specs, and transformIntToLong
            // rebuilds the listed fields one at a time; each class named in getTablesWithIntId
            // must exist in the schema by this point.
            for (RealmTable realmTableWithIntId : getTablesWithIntId()) {
                transformIntToLong(schema, realmTableWithIntId.getName(), realmTableWithIntId.getField());
            }

            // ItemTaxPreference is created after the conversion loop, already with long ids, so it
            // is not in the list.
            schema.get("Product")
                .addRealmListField("itemTaxPreferences", schema.create("ItemTaxPreference")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("value", long.class, FieldAttribute.REQUIRED)
                    .addField("specification", String.class, FieldAttribute.REQUIRED));

            clearCarts = true;
            oldVersion++;
        }


        // Version 51 step: creates WeighableBarcodeProfile with its field definitions and
        // SearchHierarchy, and adds isWeighable (required, false on old rows) and sellBy to
        // Product.
        if (oldVersion == 51) {

            schema.create("WeighableBarcodeProfile")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("weighableWidth", int.class, FieldAttribute.REQUIRED)
                .addField("countableWidth", int.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED)
                .addField("locationId", int.class, FieldAttribute.REQUIRED)
                .addRealmListField("weighableBarcodeFields", schema.create("WeighableBarcodeField")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("barcodeProfileId", long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("type", String.class, FieldAttribute.REQUIRED)
                    .addField("position", int.class, FieldAttribute.REQUIRED)
                    .addField("length", int.class, FieldAttribute.REQUIRED)
                    .addField("precisionValue", int.class, FieldAttribute.REQUIRED)
                    .addField("prefixValue", String.class, FieldAttribute.REQUIRED)
                    .addField("status", String.class, FieldAttribute.REQUIRED));

            schema.get("Product")
                .addField("isWeighable", boolean.class, FieldAttribute.REQUIRED)
                .addField("sellBy", String.class);

            schema.create("SearchHierarchy")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("hierarchyOrder", int.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);

            resetTimeStampFor("products");
            clearCarts = true;
            oldVersion++;
        }


        // Version 52 step: requests cart clearing in two ways: the static flag makes startup clear
        // held and pending carts through the repository, and shouldClearCarts makes startup pass
        // through MigrationUtils.clearCarts.
        if (oldVersion == 52) {
            deleteCartsFromDB = true;
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 53 step: Sale_Product gains openItemRemark and Product gains focusOnField; like
        // most later steps, it sets shouldClearCarts so startup passes through
        // MigrationUtils.clearCarts.
        if (oldVersion == 53) {
            schema.get("Sale_Product").addField("openItemRemark", String.class);
            schema.get("Product").addField("focusOnField", String.class);
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 54 step: SkuDetail gains syncTS.
        if (oldVersion == 54) {
            schema.get("SkuDetail").addField("syncTS", long.class);
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 55 step: Register.id goes from int to long, keeping its primary key through the
        // @primary spec.
        if (oldVersion == 55) {
            for (RealmTable realmTableWithIntId : getRegisterTableWithIntId()) {
                transformIntToLong(schema, realmTableWithIntId.getName(), realmTableWithIntId.getField());
            }
            oldVersion++;
        }

        // Version 56 step: adds receipts, banks, account configuration and service charges.
        // Receipt holds lists of adjusted bills, customers, banks and payments, each element class
        // with its own long key.
        if (oldVersion == 56) {
            RealmObjectSchema paymentSchema = schema.get("Payment");
            paymentSchema.addField("isTrac", boolean.class);

            schema.create("Bank")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("bsrCode", String.class, FieldAttribute.REQUIRED)
                .addField("branch", String.class, FieldAttribute.REQUIRED)
                .addField("shortName", String.class, FieldAttribute.REQUIRED);

            schema.create("AccountConfiguration")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("tagId", String.class, FieldAttribute.REQUIRED)
                .addField("groupId", int.class, FieldAttribute.REQUIRED)
                .addField("groupName", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED)
                .addField("type", String.class, FieldAttribute.REQUIRED)
                .addField("value", Integer.class, FieldAttribute.REQUIRED)
                .addField("configValue", String.class, FieldAttribute.REQUIRED)
                .addField("lov", String.class);

            // Receipt.companyId is a String here, while Sale and Order store companyId as a
            // number.
            schema.create("Receipt")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("companyId", String.class, FieldAttribute.REQUIRED)
                .addField("register", String.class, FieldAttribute.REQUIRED)
                .addField("remarks", String.class, FieldAttribute.REQUIRED)
                .addField("totalAdjustedAmount", double.class, FieldAttribute.REQUIRED)
                .addField("billAdjustmentMode", String.class, FieldAttribute.REQUIRED)
                .addField("totalDiscount", double.class, FieldAttribute.REQUIRED)
                .addField("otherAdjustments", double.class, FieldAttribute.REQUIRED)
                .addField("salesmanId", long.class, FieldAttribute.REQUIRED)
                .addField("txnDate", Date.class, FieldAttribute.REQUIRED)
                .addRealmListField("adjustedBillDetails", schema.create("AdjustedBillDetail")
                    .addField("billNo", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("billReferenceNo", String.class, FieldAttribute.REQUIRED)
                    .addField("billDate", Date.class, FieldAttribute.REQUIRED)
                    .addField("billAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("adjustedAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("editedAdjustedAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("shortage", double.class, FieldAttribute.REQUIRED)
                    .addField("excess", double.class, FieldAttribute.REQUIRED)
                    .addField("discountPercentage", double.class, FieldAttribute.REQUIRED)
                    .addField("discountAmount", double.class, FieldAttribute.REQUIRED))
                .addRealmListField("customers", schema.create("ReceiptCustomer")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("address1", String.class, FieldAttribute.REQUIRED)
                    .addField("address2", String.class, FieldAttribute.REQUIRED)
                    .addField("mobile", String.class, FieldAttribute.REQUIRED))
                .addRealmListField("banks", schema.create("ReceiptBank")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String.class)
                    .addField("bsrCode", String.class)
                    .addField("branch", String.class)
                    .addField("shortName", String.class))
                .addRealmListField("payments", schema.create("ReceiptPayment")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("txnId", String.class, FieldAttribute.REQUIRED)
                    .addField("txnDate", Date.class, FieldAttribute.REQUIRED)
                    .addField("type", String.class, FieldAttribute.REQUIRED)
                    .addField("amount", double.class, FieldAttribute.REQUIRED));

            // Payment.serviceChargeApplicable and Sale.serviceCharge are required primitives, so
            // existing rows read false and 0.0.
            schema.get("Payment")
                .addField("serviceChargeApplicable", boolean.class, FieldAttribute.REQUIRED);

            schema.get("Sale")
                .addField("serviceCharge", double.class, FieldAttribute.REQUIRED);

            schema.get("Sale_Payment")
                .addField("serviceCharge", double.class);

            // ServiceCharge is keyed by paymentGroupId, allowing one row per payment group, each
            // holding fiscal-stamp charge bands from fromAmount to toAmount.
            schema.create("ServiceCharge")
                .addField("paymentGroupId", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("paymentGroup", String.class, FieldAttribute.REQUIRED)
                .addRealmListField("fiscalStampCharges", schema.create("FiscalStampCharge")
                    .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("fromAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("toAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("charges", double.class, FieldAttribute.REQUIRED));


            resetTimeStampFor("payments");
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }


        // Version 57 step: adds orders. Sale gains salesOrderNo, UnsyncedOrder records order
        // reference numbers, and Order is created with product, customer, matrix, tax and
        // product-tax lists whose element classes are new Order-specific classes rather than the
        // Sale_ ones.
        if (oldVersion == 57) {

            schema.get("Sale")
                .addField("salesOrderNo", long.class);

            schema.create("UnsyncedOrder")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("orderRefNo", long.class, FieldAttribute.REQUIRED);

            // Order is keyed by a String clientUID, as SaleReturn is; most of its columns are
            // marked required.
            schema.create("Order")
                .addField("clientUID", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("sessionId", long.class, FieldAttribute.REQUIRED)
                .addField("orderRefNo", long.class, FieldAttribute.REQUIRED)
                .addField("totalAmount", double.class, FieldAttribute.REQUIRED)
                .addField("companyId", long.class, FieldAttribute.REQUIRED)
                .addField("remarks", String.class, FieldAttribute.REQUIRED)
                .addField("totalBillDiscountPercentage", double.class, FieldAttribute.REQUIRED)
                .addField("totalBillDiscountAmount", double.class, FieldAttribute.REQUIRED)
                .addField("deviceId", String.class, FieldAttribute.REQUIRED)
                .addField("orderDate", Date.class, FieldAttribute.REQUIRED)
                .addField("totalInclusiveTaxAmount", double.class, FieldAttribute.REQUIRED)
                .addField("totalTaxAmount", double.class, FieldAttribute.REQUIRED)
                .addField("totalProducts", int.class, FieldAttribute.REQUIRED)
                .addField("totalQuantity", int.class, FieldAttribute.REQUIRED)
                .addField("taxType", String.class)
                .addField("priceLevelId", long.class, FieldAttribute.REQUIRED)
                .addField("locationId", long.class, FieldAttribute.REQUIRED)
                .addField("orderType", String.class, FieldAttribute.REQUIRED)
                .addField("divisionId", long.class, FieldAttribute.REQUIRED)
                .addField("registerName", String.class, FieldAttribute.REQUIRED)
                .addField("userCode", long.class, FieldAttribute.REQUIRED)
                .addField("userId", String.class, FieldAttribute.REQUIRED)
                .addField("isGstExempted", boolean.class, FieldAttribute.REQUIRED)
                .addField("isCalamityCessDuration", boolean.class, FieldAttribute.REQUIRED)
                .addField("totalItemDiscountAmount", double.class, FieldAttribute.REQUIRED)
                .addField("configDetails", String.class, FieldAttribute.REQUIRED)
                .addRealmListField("products", schema.create("OrderProduct")
                    .addField("rowNo", int.class, FieldAttribute.REQUIRED)
                    .addField("id", long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class)
                    .addField("type", String.class)
                    .addField("preparationStatus", String.class)
                    .addField("skuNo", String.class)
                    .addField("quantity", double.class, FieldAttribute.REQUIRED)
                    .addField("price", double.class, FieldAttribute.REQUIRED)
                    .addField("amount", double.class, FieldAttribute.REQUIRED)
                    .addField("taxAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("isInclusiveTax", String.class)
                    .addField("gstCalculationBasedOn", String.class)
                    .addField("locationId", long.class, FieldAttribute.REQUIRED)
                    .addField("mrp", double.class, FieldAttribute.REQUIRED)
                    .addField("taxId", long.class, FieldAttribute.REQUIRED)
                    .addField("itemDiscountPercentage", double.class, FieldAttribute.REQUIRED)
                    .addField("itemDiscountAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("billDiscountPercentage", double.class, FieldAttribute.REQUIRED)
                    .addField("billDiscountAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("isFree", boolean.class, FieldAttribute.REQUIRED)
                    .addField("conversionId", long.class, FieldAttribute.REQUIRED)
                    .addField("conversionName", String.class, FieldAttribute.REQUIRED)
                    .addField("dividend", double.class, FieldAttribute.REQUIRED)
                    .addField("divisor", double.class, FieldAttribute.REQUIRED)
                    .addField("conversionQuantity", double.class, FieldAttribute.REQUIRED)
                    .addField("conversionVolume", double.class, FieldAttribute.REQUIRED)
                    .addField("originalPrice", double.class, FieldAttribute.REQUIRED)
                    .addField("conversionFactor", double.class, FieldAttribute.REQUIRED)
                    .addField("remark", String.class, FieldAttribute.REQUIRED)
                    .addField("priceLevelId", long.class, FieldAttribute.REQUIRED)
                    .addField("pricePickedFrom", int.class, FieldAttribute.REQUIRED)
                    .addField("meters", double.class, FieldAttribute.REQUIRED)
                    .addField("meterDetails", String.class, FieldAttribute.REQUIRED))
                .addRealmListField("customers", schema.create("OrderCustomer")
                    .addField("id", int.class, FieldAttribute.REQUIRED)
                    .addField("customerId", long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("mobile", String.class, FieldAttribute.REQUIRED)
                    .addField("email", String.class)
                    .addField("address1", String.class)
                    .addField("address2", String.class)
                    .addField("gstNumber", String.class)
                    .addField("panNumber", String.class)
                    .addField("aadharNumber", String.class)
                    .addField("stateCode", int.class, FieldAttribute.REQUIRED)
                    .addField("isGstExempted", boolean.class, FieldAttribute.REQUIRED)
                    .addField("isCreditAllowed", boolean.class, FieldAttribute.REQUIRED)
                    .addField("creditLimit", double.class, FieldAttribute.REQUIRED)
                    .addField("outstanding", double.class, FieldAttribute.REQUIRED)
                    .addField("creditDays", int.class, FieldAttribute.REQUIRED)
                    .addField("additionalCustAttribs", String.class))
                .addRealmListField("matrixDetails", schema.create("OrderMatrixDetail")
                    .addField("rowNo", int.class, FieldAttribute.REQUIRED)
                    .addField("category1", int.class, FieldAttribute.REQUIRED)
                    .addField("category2", int.class, FieldAttribute.REQUIRED)
                    .addField("category3", int.class, FieldAttribute.REQUIRED)
                    .addField("category4", int.class, FieldAttribute.REQUIRED)
                    .addField("category5", int.class, FieldAttribute.REQUIRED)
                    .addField("category6", int.class, FieldAttribute.REQUIRED)
                    .addField("category7", int.class, FieldAttribute.REQUIRED)
                    .addField("category8", int.class, FieldAttribute.REQUIRED)
                    .addField("category9", int.class, FieldAttribute.REQUIRED)
                    .addField("category10", int.class, FieldAttribute.REQUIRED))
                .addRealmListField("taxes", schema.create("OrderTax")
                    .addField("billId", int.class, FieldAttribute.REQUIRED)
                    .addField("id", int.class, FieldAttribute.REQUIRED)
                    .addField("amount", double.class, FieldAttribute.REQUIRED)
                    .addField("type", String.class, FieldAttribute.REQUIRED)
                    .addField("value", double.class, FieldAttribute.REQUIRED))
                .addRealmListField("productTaxes", schema.create("OrderProductTax")
                    .addField("billId", int.class, FieldAttribute.REQUIRED)
                    .addField("rowNo", int.class, FieldAttribute.REQUIRED)
                    .addField("productId", long.class, FieldAttribute.REQUIRED)
                    .addField("id", long.class, FieldAttribute.REQUIRED)
                    .addField("type", String.class, FieldAttribute.REQUIRED)
                    .addField("value", double.class, FieldAttribute.REQUIRED)
                    .addField("amount", double.class, FieldAttribute.REQUIRED)
                    .addField("goodsAmount", double.class, FieldAttribute.REQUIRED));

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 58 step: rebuilds five AccountConfiguration String columns. Each is copied into
        // temp, removed and restored by renaming; the new column is declared without REQUIRED, so
        // the five fields, required since step 56, become nullable while keeping their values.
        if (oldVersion == 58) {
            ArrayList<String> list = new ArrayList<>();
            list.add("name");
            list.add("tagId");
            list.add("groupName");
            list.add("type");
            list.add("configValue");

            // The lambda captures fieldName from the enhanced for loop, so each transform copies
            // its own column; the name temp is free again on each pass because the previous pass
            // renamed it away.
            for (String fieldName : list) {
                schema.get("AccountConfiguration")
                    .addField("temp", String.class)
                    .transform(obj -> obj.setString("temp", obj.getString(fieldName)))
                    .removeField(fieldName)
                    .renameField("temp", fieldName);
            }

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 59 step: creates Email keyed by invoiceNo, so at most one stored email per
        // invoice number.
        if (oldVersion == 59) {

            schema.create("Email")
                .addField("invoiceNo", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("toMailIds", String.class, FieldAttribute.REQUIRED)
                .addField("ccMailIds", String.class)
                .addField("bccMailIds", String.class)
                .addField("subject", String.class, FieldAttribute.REQUIRED)
                .addField("body", String.class, FieldAttribute.REQUIRED)
                .addField("attachmentType", String.class)
                .addField("attachmentExtension", String.class)
                .addField("attachmentContent", String.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 60 step: creates MatrixExtension with long category ids and an image URL, adds a
        // required imageUrl to MatrixDetail, and resets products.
        if (oldVersion == 60) {
            schema.create("MatrixExtension")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("itemId", long.class, FieldAttribute.REQUIRED)
                .addField("category1", long.class, FieldAttribute.REQUIRED)
                .addField("category2", long.class, FieldAttribute.REQUIRED)
                .addField("category3", long.class, FieldAttribute.REQUIRED)
                .addField("category4", long.class, FieldAttribute.REQUIRED)
                .addField("category5", long.class, FieldAttribute.REQUIRED)
                .addField("category6", long.class, FieldAttribute.REQUIRED)
                .addField("category7", long.class, FieldAttribute.REQUIRED)
                .addField("category8", long.class, FieldAttribute.REQUIRED)
                .addField("category9", long.class, FieldAttribute.REQUIRED)
                .addField("category10", long.class, FieldAttribute.REQUIRED)
                .addField("eanCode", String.class, FieldAttribute.REQUIRED)
                .addField("imageUrl", String.class)
                .addField("status", String.class, FieldAttribute.REQUIRED);

            schema.get("MatrixDetail")
                .addField("imageUrl", String.class, FieldAttribute.REQUIRED);

            resetTimeStampFor("products");

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 61 step: creates TransactionPrefix with its positional field list, adds
        // billPrefix or transactionPrefix to Organization, Location, Sale, SaleReturn and Order,
        // and shortInvoiceType to Customer.
        if (oldVersion == 61) {
            schema.create("TransactionPrefix")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("type", String.class, FieldAttribute.REQUIRED)
                .addField("totalWidth", int.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addRealmListField("transactionPrefixFields", schema.create("TransactionPrefixFields")
                    .addField("id", long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("value", String.class, FieldAttribute.REQUIRED)
                    .addField("format", String.class, FieldAttribute.REQUIRED)
                    .addField("position", int.class, FieldAttribute.REQUIRED)
                    .addField("length", int.class, FieldAttribute.REQUIRED)
                    .addField("delimiter", String.class, FieldAttribute.REQUIRED));
            schema.get("Organization").addField("billPrefix", String.class);
            schema.get("Location").addField("billPrefix", String.class);
            schema.get("Sale").addField("transactionPrefix", String.class);
            schema.get("SaleReturn").addField("transactionPrefix", String.class);
            // On Order the prefix column is required, while on Sale and SaleReturn it is nullable.
            schema.get("Order").addField("transactionPrefix", String.class, FieldAttribute.REQUIRED);
            schema.get("Customer").addField("shortInvoiceType", String.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 62 step: Sale_Product gains ordRowRefNo, and userConfigurations is reset through
        // the sync engine directly.
        if (oldVersion == 62) {
            RealmObjectSchema saleProduct = schema.get("Sale_Product");
            saleProduct.addField("ordRowRefNo", int.class);

            appContext.appSettings().setShouldClearCarts(true);
            appContext.libraryContext().syncEngine().resetTimeStampOfResource("userConfigurations");

            oldVersion++;
        }

        // Version 63 step: adds a required balanceGiven to Sale and required totalAmountGiven and
        // balanceGiven to Sale_Payment; existing rows read 0.0.
        if (oldVersion == 63) {
            schema.get("Sale").addField("balanceGiven", double.class, FieldAttribute.REQUIRED);
            schema.get("Sale_Payment").addField("totalAmountGiven", double.class, FieldAttribute.REQUIRED)
                .addField("balanceGiven", double.class, FieldAttribute.REQUIRED);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 64 step: adds manual bill fields to SaleReturn, restores SerialNumberDetail's
        // aId key, widens Sale_Product.rowId to long and adds category columns to price levels.
        if (oldVersion == 64) {

            schema.get("SaleReturn").addField("manualBillNo", String.class)
                .addField("manualBillDate", String.class)
                .addField("manualBillAmount", double.class);

            // aId regains the primary key removed in step 40; step 85 then widens it to long while
            // keeping the key.
            schema.get("SerialNumberDetail").addField("itemId", long.class)
                .addField("isAvailable", boolean.class)
                .addPrimaryKey("aId");

            // A single RealmTable built inline, reusing transformIntToLong for one column; rowId
            // has no @ suffix, so it is converted without key or index.
            RealmTable realmTable = new RealmTable("Sale_Product", "rowId");
            transformIntToLong(schema, realmTable.getName(), realmTable.getField());

            schema.get("PriceLevel").addField("categoryId", long.class);
            schema.get("PriceLevelDetail").addField("subCategoryId", long.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }
        // Version 65 step: creates the Offer model, keyed by a long id, with lists of periods,
        // happy days, happy hours, conditions, sub-conditions, issues and sub-issues, each child
        // row carrying offerId.
        if (oldVersion == 65) {

            schema.create("Offer")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("offerId", long.class, FieldAttribute.REQUIRED)
                .addField("offerName", String.class, FieldAttribute.REQUIRED)
                .addField("familyId", int.class, FieldAttribute.REQUIRED)
                .addField("offerFamily", String.class, FieldAttribute.REQUIRED)
                .addField("offerStatus", boolean.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class)
                .addField("allowMultipleOption", boolean.class, FieldAttribute.REQUIRED)
                .addField("getNotification", boolean.class, FieldAttribute.REQUIRED)
                .addField("periodIsActive", boolean.class, FieldAttribute.REQUIRED)
                .addField("happyDaysIsActive", boolean.class, FieldAttribute.REQUIRED)
                .addField("happyHoursIsActive", boolean.class, FieldAttribute.REQUIRED)
                .addField("firstNthCustomerIsActive", boolean.class, FieldAttribute.REQUIRED)
                .addField("firstNthCustomer", int.class, FieldAttribute.REQUIRED)
                .addField("everyNthCustomerIsActive", boolean.class, FieldAttribute.REQUIRED)
                .addField("everyNthCustomer", int.class, FieldAttribute.REQUIRED)
                .addField("isBillOffer", boolean.class, FieldAttribute.REQUIRED)
                .addField("isOfferOnEachItem", boolean.class, FieldAttribute.REQUIRED)
                .addField("isOfferBasedOnMRP", boolean.class, FieldAttribute.REQUIRED)
                .addField("isOfferOnLoyalty", boolean.class, FieldAttribute.REQUIRED)
                .addField("isOfferOnCustomerDiscount", boolean.class, FieldAttribute.REQUIRED)
                .addField("companyCode", String.class, FieldAttribute.REQUIRED)
                .addField("isOfferGlobal", boolean.class, FieldAttribute.REQUIRED)
                .addField("isOfferOnCustomer", boolean.class, FieldAttribute.REQUIRED)

                .addRealmListField("period", schema.create("Period")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("fromDate", String.class, FieldAttribute.REQUIRED)
                    .addField("toDate", String.class, FieldAttribute.REQUIRED))

                .addRealmListField("happyDays", schema.create("HappyDay")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("day", String.class, FieldAttribute.REQUIRED))

                .addRealmListField("happyHours", schema.create("HappyHour")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("fromTime", String.class, FieldAttribute.REQUIRED)
                    .addField("toTime", String.class, FieldAttribute.REQUIRED))

                .addRealmListField("conditions", schema.create("Condition")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("slNo", int.class, FieldAttribute.REQUIRED)
                    .addField("offerOn", String.class, FieldAttribute.REQUIRED)
                    .addField("offerBasedOn", String.class, FieldAttribute.REQUIRED)
                    .addField("offerCondition", String.class, FieldAttribute.REQUIRED)
                    .addField("offerStartValue", double.class, FieldAttribute.REQUIRED)
                    .addField("offerEndValue", double.class, FieldAttribute.REQUIRED)
                    .addField("notifyAmount", double.class, FieldAttribute.REQUIRED)
                    .addField("offerStatisfied", String.class, FieldAttribute.REQUIRED)
                    .addField("companyCode", String.class, FieldAttribute.REQUIRED))

                .addRealmListField("subConditions", schema.create("SubCondition")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("slNo", int.class, FieldAttribute.REQUIRED)
                    .addField("itemId", long.class, FieldAttribute.REQUIRED))

                .addRealmListField("issues", schema.create("Issue")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("slNo", int.class, FieldAttribute.REQUIRED)
                    .addField("issueOn", String.class, FieldAttribute.REQUIRED)
                    .addField("offerType", String.class, FieldAttribute.REQUIRED)
                    .addField("offerValue", double.class, FieldAttribute.REQUIRED)
                    .addField("extraCondition", int.class, FieldAttribute.REQUIRED)
                    .addField("extraConditionValue", double.class, FieldAttribute.REQUIRED)
                    .addField("companyCode", String.class, FieldAttribute.REQUIRED))

                .addRealmListField("subIssues", schema.create("SubIssue")
                    .addField("offerId", long.class, FieldAttribute.REQUIRED)
                    .addField("slNo", int.class, FieldAttribute.REQUIRED)
                    .addField("itemId", long.class, FieldAttribute.REQUIRED));

            // Sale gains bill-level offer totals and an offerCode.
            schema.get("Sale").addField("billOfferTotalAmount", double.class)
                .addField("billOfferPercentage", double.class)
                .addField("offerAmount", double.class)
                .addField("billOfferAmount", double.class)
                .addField("offerCode", int.class);


            // Sale_Product gains per-line offer discounts; offerItemSlno is a double column.
            schema.get("Sale_Product").addField("offerItemDiscountAmount", double.class)
                .addField("offerItemDiscountPercent", double.class)
                .addField("offerBillDiscountAmount", double.class)
                .addField("offerBillDiscountPercent", double.class)
                .addField("offerCode", int.class)
                .addField("offerItemSlno", double.class);
            appContext.appSettings().setShouldClearCarts(true);
            resetTimeStampFor("products");
            oldVersion++;
        }

        // Version 66 step: adds doctors and an iu column to orders, creates DeliveryAddress keyed
        // by id, and adds shipping fields to OrderCustomer.
        if (oldVersion == 66) {

            // The variable named saleDoctorSchema holds Order, so the doctors list is added to
            // Order.
            RealmObjectSchema saleDoctorSchema = schema.get("Order");
            saleDoctorSchema.addRealmListField("doctors", schema.create("OrderDoctor")
                .addField("id", long.class, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("address1", String.class, FieldAttribute.REQUIRED)
                .addField("address2", String.class, FieldAttribute.REQUIRED));

            RealmObjectSchema orderProduct = schema.get("OrderProduct");
            orderProduct.addField("iu", int.class, FieldAttribute.REQUIRED);

            schema.create("DeliveryAddress").addField("id", long.class, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("customerId", long.class, FieldAttribute.REQUIRED)
                .addField("shippingName", String.class, FieldAttribute.REQUIRED)
                .addField("address", String.class, FieldAttribute.REQUIRED)
                .addField("address1", String.class, FieldAttribute.REQUIRED)
                .addField("doorNo", String.class, FieldAttribute.REQUIRED)
                .addField("street", String.class, FieldAttribute.REQUIRED)
                .addField("pinCode", String.class, FieldAttribute.REQUIRED)
                .addField("landMark", String.class, FieldAttribute.REQUIRED)
                .addField("mobile", String.class, FieldAttribute.REQUIRED)
                .addField("email", String.class, FieldAttribute.REQUIRED);

            RealmObjectSchema orderCustomer = schema.get("OrderCustomer");
            orderCustomer.addField("shippingName", String.class, FieldAttribute.REQUIRED)
                .addField("shippingAddress", String.class, FieldAttribute.REQUIRED)
                .addField("shippingAddress1", String.class, FieldAttribute.REQUIRED)
                .addField("shippingPinCode", String.class, FieldAttribute.REQUIRED)
                .addField("shippingMobile", String.class, FieldAttribute.REQUIRED)
                .addField("shippingEmail", String.class, FieldAttribute.REQUIRED);


            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;

        }

        // Version 67 step: ProductInformationField.sourceObject, required since step 35, may now
        // be null.
        if (oldVersion == 67) {

            RealmObjectSchema productInfoFieldSchema = schema.get("ProductInformationField");
            productInfoFieldSchema.setNullable("sourceObject", true);

            oldVersion++;
        }

        // Version 68 step: adds dlNo1 to Customer, Sale_Customer and OrderCustomer (required only
        // on the last) and discountPercentage to Customer.
        if (oldVersion == 68) {

            RealmObjectSchema saleCustomer = schema.get("Sale_Customer");
            saleCustomer.addField("dlNo1", String.class);

            RealmObjectSchema orderCustomer = schema.get("OrderCustomer");
            orderCustomer.addField("dlNo1", String.class, FieldAttribute.REQUIRED);

            schema.get("Customer").addField("dlNo1", String.class);
            schema.get("Customer").addField("discountPercentage", double.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 69 step: adds delivery details and discount modes to sales and orders, moves
        // printer settings into a PrinterDetail list, and creates CustomerAttributesVisibility and
        // DeliveryType.
        if (oldVersion == 69) {

            schema.create("CustomerAttributesVisibility")
                .addField("id", Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("attributeName", String.class, FieldAttribute.REQUIRED)
                .addField("enableState", Boolean.class, FieldAttribute.REQUIRED)
                .addField("syncTS", Long.class, FieldAttribute.REQUIRED);

            schema.get("Sale")
                .addField("billDiscountMode", String.class)
                .addField("isDeliveryBill", boolean.class)
                .addField("deliveryDate", String.class)
                .addField("deliveryTime", String.class)
                .addField("deliveryType", int.class);

            schema.get("Sale_Product")
                .addField("itemDiscountMode", String.class)
                .addField("brandName", String.class);

            schema.get("SaleReturn")
                .addField("billDiscountMode", String.class);

            schema.get("Order")
                .addField("roundOffAmount", double.class, FieldAttribute.REQUIRED);

            schema.get("OrderProduct")
                .addField("brandName", String.class)
                .addField("expiryDate", String.class);


            // The four Printer setting columns are removed before the list is added and their
            // values are not copied, so existing printers start with an empty printerDetails list.
            schema.get("Printer")
                .removeField("configureAction")
                .removeField("serviceAction")
                .removeField("cashDrawerSupport")
                .removeField("packageName");

            schema.get("Printer")
                .addRealmListField("printerDetails", schema.create("PrinterDetail")
                    .addField("flavor", String.class, FieldAttribute.REQUIRED)
                    .addField("configureAction", String.class, FieldAttribute.REQUIRED)
                    .addField("serviceAction", String.class, FieldAttribute.REQUIRED)
                    .addField("packageName", String.class, FieldAttribute.REQUIRED)
                    .addField("cashDrawerSupport", boolean.class, FieldAttribute.REQUIRED));

            schema.create("DeliveryType")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("deliveryType", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("regionalLangDelivType", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);

            // ReceiptPayment's primary key id is made nullable, so one row may have a null key.
            RealmObjectSchema realmReceiptPayment = schema.get("ReceiptPayment");
            realmReceiptPayment.setNullable("id", true);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 70 step: Sale gains billDateTime, filled for every existing row with that row's
        // saleDate, so old sales carry the same timestamp in both columns.
        if (oldVersion == 70) {

            schema.get("Sale").addField("billDateTime", Date.class)
                .transform(obj -> obj.setDate("billDateTime", obj.getDate("saleDate")));

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 71 step: creates WeighingScale with WeighingScaleDetail rows laid out like
        // PrinterDetail, minus cashDrawerSupport.
        if (oldVersion == 71) {

            schema.create("WeighingScale")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addRealmListField("weighingScaleDetails", schema.create("WeighingScaleDetail")
                    .addField("flavor", String.class, FieldAttribute.REQUIRED)
                    .addField("configureAction", String.class, FieldAttribute.REQUIRED)
                    .addField("serviceAction", String.class, FieldAttribute.REQUIRED)
                    .addField("packageName", String.class, FieldAttribute.REQUIRED));

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 72 step: adds invoicePrefix to Receipt and SaleReturn, turns
        // SaleReturn.returnDate into a Date, and adds an indexed customerCode plus indexes on
        // Customer name and mobile.
        if (oldVersion == 72) {

            schema.get("Receipt").addField("invoicePrefix", String.class, FieldAttribute.REQUIRED);

            // clear existing SaleReturn rows before converting returnDate to a date field
            realm.delete("SaleReturn");
            // Because the delete above ran first, transformStringToDate finds no SaleReturn rows,
            // so no stored string is parsed; stored returns are lost rather than converted.
            schema.get("SaleReturn").addField("invoicePrefix", String.class);
            transformStringToDate(schema, "returnDate", "SaleReturn");

            schema.get("Customer").addField("customerCode", String.class, FieldAttribute.INDEXED);
            // Goes through a temp column and rename rather than calling addIndex on name and
            // mobile directly; the values are copied across.
            transformStringFieldToIndexed(schema, "name", "Customer");
            transformStringFieldToIndexed(schema, "mobile", "Customer");

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 73 step: adds email to Location and eanCode to Sale_Product.
        if (oldVersion == 73) {

            schema.get("Location").addField("email", String.class);
            schema.get("Sale_Product").addField("eanCode", String.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 74 step: no schema change, only a customers reset and a cart-clear request.
        if (oldVersion == 74) {
            resetTimeStampFor("customers");
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 75 step: adds a secondary GST number and logo data to Organization and logo data
        // to Location and LocationDetail; no cart clearing is requested.
        if (oldVersion == 75) {

            schema.get("Organization")
                .addField("secondaryGstNo", String.class)
                .addField("logoData", String.class);

            schema.get("Location")
                .addField("logoData", String.class);

            schema.get("LocationDetail")
                .addField("logoData", String.class, FieldAttribute.REQUIRED);



            oldVersion++;

        }

        // Version 76 step: adds cst and tinNo to Customer, Sale_Customer and OrderCustomer,
        // required only on OrderCustomer.
        if (oldVersion == 76) {

            RealmObjectSchema customerSchema = schema.get("Customer");
            customerSchema.addField("cst", String.class);
            customerSchema.addField("tinNo", String.class);

            RealmObjectSchema saleCustomerSchema = schema.get("Sale_Customer");
            saleCustomerSchema.addField("cst", String.class);
            saleCustomerSchema.addField("tinNo", String.class);

            RealmObjectSchema orderCustomerSchema = schema.get("OrderCustomer");
            orderCustomerSchema.addField("cst", String.class, FieldAttribute.REQUIRED);
            orderCustomerSchema.addField("tinNo", String.class, FieldAttribute.REQUIRED);

            oldVersion++;

        }

        // Version 77 step: Sale.remark is renamed to remarks by copy then removal, and
        // ConversionMapping gains two sales flags.
        if (oldVersion == 77) {

            // The new name is added directly and the old column removed, so no rename is needed;
            // the transform must run before removeField or the values are gone.
            schema.get("Sale")
                .addField("remarks", String.class)
                .transform(obj -> obj.setString("remarks", obj.getString("remark")))
                .removeField("remark");

            schema.get("ConversionMapping")
                .addField("allowSales", boolean.class)
                .addField("isDefaultForSales", boolean.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }
        // Version 78 step changes nothing.
        if (oldVersion == 78) {
            oldVersion++;
        }

        // Version 79 step: creates AccountsUserMenu keyed by id, each with a SupportAddOn list of
        // product codes and tags.
        if (oldVersion == 79) {

            RealmObjectSchema accountsUserMenuSchema = schema.create("AccountsUserMenu")
                .addField("id", long.class, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class, FieldAttribute.REQUIRED)
                .addField("tag", String.class, FieldAttribute.REQUIRED)
                .addField("value", int.class, FieldAttribute.REQUIRED)
                .addField("userId", int.class, FieldAttribute.REQUIRED);

            accountsUserMenuSchema.addRealmListField("supportAddOns", schema.create("SupportAddOn")
                .addField("productCode", int.class, FieldAttribute.REQUIRED)
                .addField("tag", String.class, FieldAttribute.REQUIRED));

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;

        }

        // Version 80 step: gives Sale two new lists, cnDetails and rrnDetails; neither element
        // class has a primary key.
        if (oldVersion == 80) {

            RealmObjectSchema saleSchema = schema.get("Sale");
            RealmObjectSchema cnDetailSchema = schema.create("SaleCnDetail")
                .addField("id", Long.class, FieldAttribute.REQUIRED)
                .addField("cnPk", Long.class, FieldAttribute.REQUIRED)
                .addField("billNo", Long.class, FieldAttribute.REQUIRED)
                .addField("parentBillNo", Long.class, FieldAttribute.REQUIRED)
                .addField("refNo", String.class, FieldAttribute.REQUIRED)
                .addField("amount", double.class, FieldAttribute.REQUIRED)
                .addField("adjustedAmount", double.class, FieldAttribute.REQUIRED)
                .addField("refAmount", double.class, FieldAttribute.REQUIRED)
                .addField("type", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED)
                .addField("customerCode", Long.class, FieldAttribute.REQUIRED)
                .addField("inventoryType", int.class, FieldAttribute.REQUIRED);

            saleSchema.addRealmListField("cnDetails", cnDetailSchema);

            RealmObjectSchema rrnDetailSchema = schema.create("SaleRrnDetail")
                .addField("billNo", Long.class, FieldAttribute.REQUIRED)
                .addField("salesReturnPk", Long.class, FieldAttribute.REQUIRED)
                .addField("adjustedAmount", double.class, FieldAttribute.REQUIRED)
                .addField("type", String.class, FieldAttribute.REQUIRED);

            saleSchema.addRealmListField("rrnDetails", rrnDetailSchema);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 81 step: ReceiptCustomer gains a required outstanding amount, Customer a
        // required cat, and Offer a list of CustomerType rows.
        if (oldVersion == 81) {
            schema.get("ReceiptCustomer").addField("outstanding", double.class, FieldAttribute.REQUIRED);
            schema.get("Customer").addField("cat", int.class, FieldAttribute.REQUIRED);
            RealmObjectSchema customerTypeSchema = schema.get("Offer");
            customerTypeSchema.addRealmListField("customerTypes", schema.create("CustomerType")
                .addField("customerTypeCode", int.class, FieldAttribute.REQUIRED)
                .addField("companyId", int.class, FieldAttribute.REQUIRED));
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 82 step: Sale_Payment gains a nullable referenceDate.
        if (oldVersion == 82) {
            schema.get("Sale_Payment").addField("referenceDate", Date.class);

            oldVersion++;
        }

        // Version 83 step: adds salesman ids to Order and OrderProduct and a status column to
        // Customer.
        if (oldVersion == 83) {

            schema.get("Order")
                .addField("salesmanId", long.class, FieldAttribute.REQUIRED);

            schema.get("OrderProduct")
                .addField("salesmanId", long.class, FieldAttribute.REQUIRED)
                .addField("salesmanCommission", double.class, FieldAttribute.REQUIRED);

            // The transform gives every existing customer status "A", since a newly added String
            // column would otherwise hold null; the customers reset follows.
            schema.get("Customer")
                .addField("status", String.class)
                .transform(obj -> obj.setString("status", "A"));

            resetTimeStampFor("customers");

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 84 step: Location gains website.
        if (oldVersion == 84) {

            schema.get("Location")
                .addField("website", String.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 85 step: adds GST registration and exemption fields across locations, customers,
        // products and sales, widens the serial aId columns to long, and Tax gains isExempted.
        if (oldVersion == 85) {

            schema.get("Location")
                .addField("isUTGST", Boolean.class)
                .addField("gstRegType", String.class);

            schema.get("Sale_Customer")
                .addField("isCustomerUpdate", boolean.class)
                .addField("exemptedCustomerRemark", String.class)
                .addField("customerGstType", String.class);

            schema.get("OrderCustomer")
                .addField("isCustomerUpdate", boolean.class);

            schema.get("Sale_Tax")
                .addField("taxGroupPk", long.class);

            schema.get("Product")
                .addField("pack", String.class)
                .addField("exemptedItemRemark", String.class)
                .addField("skuId", long.class)
                .addField("isInventoryTracking", boolean.class);

            schema.get("Sale_Product")
                .addField("exemptedItemRemark", String.class)
                .addField("skuId", long.class)
                .addField("subTotal", double.class);

            schema.get("Customer")
                .addField("exemptedCustomerRemark", String.class)
                .addField("isCustomerUpdate", boolean.class);

            schema.get("Sale_Serial_Detail")
                .addField("serialNo1", String.class);


            schema.get("ItemTaxPreference")
                .addField("itemId", long.class, FieldAttribute.REQUIRED);

            // Both serial classes are listed with aId@primary, so transformIntToLong makes aId the
            // primary key of each after the widening.
            for (RealmTable realmTableWithIntId : getSerialNumberTableWithId()) {
                transformIntToLong(schema, realmTableWithIntId.getName(), realmTableWithIntId.getField());
            }
            // Sale_Serial_Detail's new key and its index are removed again, leaving aId there as a
            // plain long that several sale serial rows may share; SerialNumberDetail keeps its
            // key.
            schema.get("Sale_Serial_Detail").removeIndex("aId").removePrimaryKey();

            schema.get("Tax")
                .addField("isExempted", boolean.class);

            schema.get("Sale")
                .addField("totalProductSubTotalAmount", double.class)
                .addField("totalDisplayQuantity", float.class);

            resetTimeStampFor("Tax");
            resetTimeStampFor("organizations");
            resetTimeStampFor("locations");
            resetTimeStampFor("locationDetails");

            schema.get("SkuDetail")
                .addField("manufacturerBatch", String.class);

            schema.get("SaleReturn").addField("totalDisplayQuantity", double.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 86 step: adds loyalty fields to Customer, a SaleLoyaltyDetail list to Sale, and
        // LoyaltyProgram with its slab list, then resets customers.
        if (oldVersion == 86) {
            schema.get("Customer").addField("loyaltyAmount", double.class)
                .addField("loyaltyPoints", double.class)
                .addField("isLoyaltyApplicable", boolean.class);
            RealmObjectSchema loyaltyDetailSchema = schema.get("Sale");
            loyaltyDetailSchema.addRealmListField("loyaltyDetails", schema.create("SaleLoyaltyDetail")
                .addField("billNo", Long.class, FieldAttribute.REQUIRED)
                .addField("loyaltyCode", Long.class, FieldAttribute.REQUIRED)
                .addField("totalPoints", double.class, FieldAttribute.REQUIRED)
                .addField("redeemedPoints", double.class, FieldAttribute.REQUIRED)
                .addField("totalAmount", double.class, FieldAttribute.REQUIRED)
                .addField("redeemedAmount", double.class, FieldAttribute.REQUIRED));
            schema.create("LoyaltyProgram")
                .addField("id", Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("loyaltyName", String.class)
                .addField("startDate", String.class)
                .addField("toDate", String.class)
                .addField("type", String.class)
                .addField("isActive", boolean.class)
                .addField("isAmountBased", boolean.class)
                .addField("minimumRedeemPoint", double.class)
                .addRealmListField("slabDetails", schema.create("LoyaltySlabDetail")
                    .addField("id", Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
                    .addField("loyaltyId", Long.class, FieldAttribute.REQUIRED)
                    .addField("slabNo", Long.class, FieldAttribute.REQUIRED)
                    .addField("startValue", double.class)
                    .addField("endValue", double.class)
                    .addField("points", double.class)
                    .addField("pointsAmount", double.class)
                    .addField("value", double.class)
                    .addField("valueAmount", double.class));

            appContext.appSettings().setShouldClearCarts(true);
            resetTimeStampFor("customers");
            oldVersion++;
        }

        // Version 87 step: Order gains a required float totalDisplayQuantity; Sale received a
        // float and SaleReturn a double of the same name in step 85.
        if (oldVersion == 87) {
            schema.get("Order").addField("totalDisplayQuantity", float.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }

        // Version 88 step: adds three indexed extra mobile columns to Customer and purchasePrice
        // to Product.
        if (oldVersion == 88) {
            schema.get("Customer")
                .addField("mobile1", String.class, FieldAttribute.INDEXED)
                .addField("mobile2", String.class, FieldAttribute.INDEXED)
                .addField("mobile3", String.class, FieldAttribute.INDEXED);

            schema.get("Product").addField("purchasePrice", double.class);

            oldVersion++;
        }

        // Version 89 step: MatrixDetail gains a required isSelected, false for existing rows.
        if (oldVersion == 89) {
            schema.get("MatrixDetail").addField("isSelected", boolean.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }

        // Version 90 step: adds orderPrefix to PaymentGroup and Sale and an int orderNo to Sale;
        // step 97 widens orderNo to long.
        if (oldVersion == 90) {
            schema.get("PaymentGroup").addField("orderPrefix", String.class);
            resetTimeStampFor("paymentGroups");
            schema.get("Sale").addField("orderPrefix", String.class)
                .addField("orderNo", int.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 91 step: creates EasyBarcode keyed by id, where Long.TYPE is the same as
        // long.class, and SkuDetail gains packedDate.
        if (oldVersion == 91) {
            schema.create("EasyBarcode")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("barcode", String.class, FieldAttribute.REQUIRED)
                .addField("itemId", long.class, FieldAttribute.REQUIRED)
                .addField("price", double.class, FieldAttribute.REQUIRED)
                .addField("batchNo", String.class, FieldAttribute.REQUIRED)
                .addField("packedDate", String.class, FieldAttribute.REQUIRED)
                .addField("expiryDate", String.class, FieldAttribute.REQUIRED)
                .addField("bagInventoryWeight", double.class, FieldAttribute.REQUIRED)
                .addField("weighableWeight", double.class, FieldAttribute.REQUIRED)
                .addField("matrix", String.class, FieldAttribute.REQUIRED)
                .addField("customerOffer", String.class, FieldAttribute.REQUIRED)
                .addField("mrp", double.class, FieldAttribute.REQUIRED)
                .addField("inventoryType", Long.TYPE, FieldAttribute.REQUIRED)
                .addField("syncTS", Long.TYPE, FieldAttribute.REQUIRED);

            schema.get("SkuDetail").addField("packedDate", String.class);

            oldVersion++;
        }

        // Version 92 step: creates UniqueBarcode and ErrorLoggerModel, both keyed by long ids; no
        // cart clearing is requested.
        if (oldVersion == 92) {
            schema.create("UniqueBarcode")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("uniqueBarcode", String.class, FieldAttribute.REQUIRED)
                .addField("itemId", long.class, FieldAttribute.REQUIRED)
                .addField("status", long.class, FieldAttribute.REQUIRED)
                .addField("remarks", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED)
                .addField("prefix", String.class, FieldAttribute.REQUIRED)
                .addField("batchId", long.class, FieldAttribute.REQUIRED)
                .addField("price", double.class, FieldAttribute.REQUIRED)
                .addField("mrp", double.class, FieldAttribute.REQUIRED)
                .addField("isUsed", boolean.class);

            schema.create("ErrorLoggerModel")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("errorJson", String.class, FieldAttribute.REQUIRED)
                .addField("loggingStream", String.class, FieldAttribute.REQUIRED)
                .addField("errorHeading", String.class, FieldAttribute.REQUIRED);


            oldVersion++;
        }

        // Version 93 step: creates the print layout classes PrintProfileDetail and
        // PrintFieldDetail, adds tax breakdown amounts to Product, GST numbers to Organization and
        // LocationDetail, extra mobiles to customers, and priceWithoutTax to sale and order lines.
        if (oldVersion == 93) {
            schema.create("PrintProfileDetail")
                .addField("profileCode", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("profileName", String.class, FieldAttribute.REQUIRED)
                .addField("formName", String.class, FieldAttribute.REQUIRED)
                .addField("printPageHeader", String.class, FieldAttribute.REQUIRED)
                .addField("profileType", String.class, FieldAttribute.REQUIRED)
                .addField("paperWidth", float.class, FieldAttribute.REQUIRED)
                .addField("paperHeight", float.class, FieldAttribute.REQUIRED)
                .addField("headerWidth", float.class, FieldAttribute.REQUIRED)
                .addField("pageHeaderHeightTop", float.class, FieldAttribute.REQUIRED)
                .addField("pageHeaderHeight", float.class, FieldAttribute.REQUIRED)
                .addField("headerHeightTop", float.class, FieldAttribute.REQUIRED)
                .addField("headerHeight", float.class, FieldAttribute.REQUIRED)
                .addField("detailHeightTop", float.class, FieldAttribute.REQUIRED)
                .addField("detailHeight", float.class, FieldAttribute.REQUIRED)
                .addField("footerHeightTop", float.class, FieldAttribute.REQUIRED)
                .addField("footerHeight", float.class, FieldAttribute.REQUIRED)
                .addField("taxSummaryTop", float.class, FieldAttribute.REQUIRED)
                .addField("taxSummaryHeight", float.class, FieldAttribute.REQUIRED)
                .addField("taxSummaryLeft", float.class, FieldAttribute.REQUIRED)
                .addField("taxSummaryWidth", float.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class)
                .addField("pageFooterHeightTop", float.class, FieldAttribute.REQUIRED)
                .addField("showPageHeader", boolean.class, FieldAttribute.REQUIRED)
                .addField("showHeader", boolean.class, FieldAttribute.REQUIRED)
                .addField("showPageFooter", boolean.class, FieldAttribute.REQUIRED)
                .addField("showFooter", boolean.class, FieldAttribute.REQUIRED)
                .addField("eachRowDetailHeight", float.class, FieldAttribute.REQUIRED)
                .addField("isLocalLanguageEnabled", boolean.class, FieldAttribute.REQUIRED)
                .addField("numberOfCopies", int.class, FieldAttribute.REQUIRED)
                .addField("isMultiProfilePrint", boolean.class, FieldAttribute.REQUIRED)
                .addField("profileCodes", String.class, FieldAttribute.REQUIRED)
                .addField("isValueBasedPrint", boolean.class, FieldAttribute.REQUIRED)
                .addField("isGoBillSupported", boolean.class, FieldAttribute.REQUIRED)
                .addField("importedDate", String.class, FieldAttribute.REQUIRED)
                .addField("pageFooterHeight", float.class, FieldAttribute.REQUIRED);

            // Several int and float columns here are added and then passed to setNullable, which
            // makes each of them nullable; the remaining ones are primitives or required.
            schema.create("PrintFieldDetail")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("colName", String.class, FieldAttribute.REQUIRED)
                .addField("colType", String.class, FieldAttribute.REQUIRED)
                .addField("controlWidth", float.class, FieldAttribute.REQUIRED)
                .addField("fontSize", int.class, FieldAttribute.REQUIRED)
                .addField("fontName", String.class, FieldAttribute.REQUIRED)
                .addField("xPosition", float.class, FieldAttribute.REQUIRED)
                .addField("yPosition", float.class, FieldAttribute.REQUIRED)
                .addField("fieldPosition", String.class, FieldAttribute.REQUIRED)
                .addField("profileId", int.class, FieldAttribute.REQUIRED)
                .addField("lineFormat", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class)
                .addField("boxHeight", int.class).setNullable("boxHeight", true)
                .addField("boxWidth", int.class).setNullable("boxWidth", true)
                .addField("hideBasedOnFieldId", int.class, FieldAttribute.REQUIRED)
                .addField("fieldWidth", int.class, FieldAttribute.REQUIRED)
                .addField("textAlignment", String.class, FieldAttribute.REQUIRED)
                .addField("textBold", boolean.class, FieldAttribute.REQUIRED)
                .addField("textItalic", boolean.class, FieldAttribute.REQUIRED)
                .addField("textUnderLine", boolean.class, FieldAttribute.REQUIRED)
                .addField("fontColor", String.class, FieldAttribute.REQUIRED)
                .addField("controlHeight", float.class, FieldAttribute.REQUIRED)
                .addField("pageAlignment", String.class, FieldAttribute.REQUIRED)
                .addField("shouldPrint", boolean.class, FieldAttribute.REQUIRED)
                .addField("isBarcodePrint", boolean.class, FieldAttribute.REQUIRED)
                .addField("isBarcodeTextVisible", boolean.class, FieldAttribute.REQUIRED)
                .addField("barcodeTextAlignment", String.class)
                .addField("barcodeTextFontName", String.class)
                .addField("barcodeTextFontSize", int.class).setNullable("barcodeTextFontSize", true)
                .addField("barcodeType", String.class)
                .addField("barcodeBackGroundColor", String.class)
                .addField("barcodeForeGroundColor", String.class)
                .addField("barcodeBackGroundStyle", String.class)
                .addField("barcodeHeight", float.class).setNullable("barcodeHeight", true)
                .addField("barcodeWidth", float.class).setNullable("barcodeWidth", true)
                .addField("wideNarrowRatio", String.class)
                .addField("barcodeOrientation", String.class)
                .addField("barcodeBorder", String.class)
                .addField("barcodeQuietZone", String.class)
                .addField("imageObject", String.class, FieldAttribute.REQUIRED)
                .addField("unicodeColName", String.class, FieldAttribute.REQUIRED)
                .addField("borderWidth", float.class, FieldAttribute.REQUIRED)
                .addField("borderStyle", String.class, FieldAttribute.REQUIRED)
                .addField("fillStyle", int.class, FieldAttribute.REQUIRED)
                .addField("fillColor", String.class)
                .addField("borderColor", String.class)
                .addField("textWordWrap", boolean.class, FieldAttribute.REQUIRED)
                .addField("isGoBillSupported", boolean.class, FieldAttribute.REQUIRED)
                .addField("barcodeStretch", String.class);


            schema.get("Product")
                .addField("sgstAmount", double.class)
                .addField("cgstAmount", double.class)
                .addField("igstAmount", double.class)
                .addField("sgstPercentage", double.class)
                .addField("cgstPercentage", double.class)
                .addField("igstPercentage", double.class)
                .addField("cessAmount", double.class)
                .addField("cessPercentage", double.class);

            schema.get("Organization")
                .addField("gstNo", String.class);

            // UnSyncedPrintAnalytics has no primary key, so id values may repeat.
            schema.create("UnSyncedPrintAnalytics")
                .addField("id", int.class, FieldAttribute.REQUIRED)
                .addField("billType", String.class, FieldAttribute.REQUIRED)
                .addField("printAnalytics", String.class, FieldAttribute.REQUIRED);

            schema.get("Sale_Customer")
                .addField("mobile1", String.class)
                .addField("mobile2", String.class)
                .addField("mobile3", String.class);

            schema.get("OrderCustomer")
                .addField("mobile1", String.class, FieldAttribute.REQUIRED)
                .addField("mobile2", String.class, FieldAttribute.REQUIRED)
                .addField("mobile3", String.class, FieldAttribute.REQUIRED);

            schema.get("Sale_Product")
                .addField("priceWithoutTax", double.class);

            schema.get("OrderProduct").addField("priceWithoutTax", double.class, FieldAttribute.REQUIRED);

            schema.get("LocationDetail").addField("gstNo", String.class, FieldAttribute.REQUIRED);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 94 step: Product gains description and minSaleQty.
        if (oldVersion == 94) {
            schema.get("Product")
                .addField("description", String.class)
                .addField("minSaleQty", double.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 95 step: Sale, Order and SaleReturn gain a long id column, required only on
        // Order; existing rows read 0.
        if (oldVersion == 95) {
            schema.get("Sale").addField("id", long.class);
            schema.get("Order").addField("id", long.class, FieldAttribute.REQUIRED);
            schema.get("SaleReturn").addField("id", long.class);
            oldVersion++;
        }

        // Version 96 step: adds print formatting fields, local image paths for Product and the
        // matrix classes, and creates AlphaNumerals.
        if (oldVersion == 96) {
            schema.get("PrintFieldDetail").addField("numberFormat", String.class, FieldAttribute.REQUIRED);
            schema.get("PrintProfileDetail").addField("isItemGroupingEnabled", boolean.class, FieldAttribute.REQUIRED);

            schema.get("Product").addField("imageLocalUrl", String.class);
            schema.get("MatrixExtension").addField("imageLocalUrl", String.class);
            schema.get("MatrixDetail").addField("imageLocalUrl", String.class, FieldAttribute.REQUIRED);


            schema.create("AlphaNumerals")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("numberCode", long.class, FieldAttribute.REQUIRED)
                .addField("charCode", String.class, FieldAttribute.REQUIRED)
                .addField("syncTS", long.class, FieldAttribute.REQUIRED);
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 97 step: widens Sale.invoiceNo, Sale.orderNo and Unsynced_Sale.invoiceNo to
        // long, adds String copies named with a ForSearch suffix to Sale, Order and Receipt,
        // extends Register with order sequence columns, and widens Sale.sessionId.
        if (oldVersion == 97) {
            for (RealmTable realmTableWithIntId : getSaleTableWithId()) {
                transformIntToLong(schema, realmTableWithIntId.getName(), realmTableWithIntId.getField());
            }
            // invoiceNoForSearch is filled from invoiceNo after the loop above made it long, so
            // each existing sale's number becomes its decimal text, for example 1042 becomes
            // "1042"; the other new Sale columns keep their defaults.
            schema.get("Sale").addField("registerId", String.class)
                .addField("invoiceNoForSearch", String.class)
                .transform(obj -> obj.setString("invoiceNoForSearch", String.valueOf(obj.getLong("invoiceNo"))))
                .addField("orderNoForSearch", String.class)
                .addField("orderSequenceDigits", int.class)
                .addField("invoiceSequenceDigits", int.class);

            // Order.orderRefNo has been long since step 57, so the same getLong read fills
            // orderRefNoForSearch.
            schema.get("Order")
                .addField("orderRefNoForSearch", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setString("orderRefNoForSearch", String.valueOf(obj.getLong("orderRefNo"))));

            // Receipt's long id is copied into idForSearch as text.
            schema.get("Receipt")
                .addField("idForSearch", String.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setString("idForSearch", String.valueOf(obj.getLong("id"))));

            schema.get("Register")
                .addField("orderSequence", int.class, FieldAttribute.REQUIRED)
                .addField("invoiceSequenceDigits", int.class, FieldAttribute.REQUIRED)
                .addField("orderSequenceDigits", int.class, FieldAttribute.REQUIRED)
                .addField("sessionId", Long.class, FieldAttribute.REQUIRED);

            // Another inline RealmTable; sessionId carries no @ suffix, so it is widened without
            // key or index.
            RealmTable realmTableWithIntId = new RealmTable("Sale", "sessionId");
            transformIntToLong(schema, realmTableWithIntId.getName(), realmTableWithIntId.getField());

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 98 step: creates Reason keyed by id.
        if (oldVersion == 98) {
            schema.create("Reason")
                .addField("id", long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("reasonCode", String.class, FieldAttribute.REQUIRED)
                .addField("description", String.class, FieldAttribute.REQUIRED)
                .addField("status", String.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }

        // Version 99 step: Customer gains pincode.
        if (oldVersion == 99) {
            schema.get("Customer").addField("pincode", String.class);
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 100 step: Sale gains isOrderConvertedBill, false for existing sales.
        if (oldVersion == 100) {
            schema.get("Sale").addField("isOrderConvertedBill", boolean.class);
            oldVersion++;
        }

        // Version 101 step: only resets products and skuDetails and requests cart clearing.
        if (oldVersion == 101) {

            resetTimeStampFor("products");
            resetTimeStampFor("skuDetails");

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 102 step: SubCondition gets a new required primary key tsid. Its rows are
        // deleted first, because existing rows would all take the same default value in the new
        // column and collide on the key.
        if (oldVersion == 102) {
            realm.delete("SubCondition");
            schema.get("SubCondition").addField("tsid", Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);


            // offerList is reset after the delete.
            resetTimeStampFor("offerList");

            schema.get("Customer").addField("custLocationType", String.class);
            schema.get("Sale").addField("doNumber", String.class);
            schema.get("Order").addField("doNumber", String.class, FieldAttribute.REQUIRED);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 103 step: adds parent code and conversion ratio columns as doubles to Product,
        // Sale_Product and OrderProduct, and parentCode to Sale.
        if (oldVersion == 103) {
            schema.get("Product").addField("parentCode", double.class)
                .addField("parentItemConversion", double.class)
                .addField("childItemConversion", double.class);

            schema.get("Sale").addField("parentCode", double.class);
            resetTimeStampFor("products");
            schema.get("Sale_Product")
                .addField("parentCode", double.class)
                .addField("parentItemConversion", double.class)
                .addField("childItemConversion", double.class);
            schema.get("OrderProduct")
                .addField("parentCode", double.class)
                .addField("parentItemConversion", double.class)
                .addField("childItemConversion", double.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 104 step: Customer gains nif, and customers is reset.
        if (oldVersion == 104) {
            schema.get("Customer").addField("nif", String.class);
            resetTimeStampFor("customers");
            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;
        }

        // Version 105 step: Sale_Serial_Detail gains serialNo2 through serialNo5 next to the
        // serialNo1 added in step 85, and SaleReturn gains createdAt.
        if (oldVersion == 105) {
            schema.get("Sale_Serial_Detail").addField("serialNo2", String.class)
                .addField("serialNo3", String.class)
                .addField("serialNo4", String.class)
                .addField("serialNo5", String.class);

            schema.get("SaleReturn").addField("createdAt", Date.class);

            appContext.appSettings().setShouldClearCarts(true);
            oldVersion++;

        }

        // Version 106 step changes nothing.
        if (oldVersion == 106) {
            oldVersion++;
        }

        // Version 107 step: Location gains unicodeCompanyName and locations is reset; no cart
        // clearing is requested.
        if (oldVersion == 107) {

            schema.get("Location").addField("unicodeCompanyName", String.class);

            resetTimeStampFor("locations");

            oldVersion++;

        }

        // Last step: makes no schema change and only asks startup to clear carts; there is no
        // block after it.
        if (oldVersion == 108) {
            appContext.appSettings().setShouldClearCarts(true);
        }

    }

    /**
     * Field specs for the version 50 widening. Each RealmTable names a class, then its int columns
     * to widen; a spec such as id@primary or categoryId@index tags a column whose key or index
     * transformIntToLong puts back after the swap, and a bare name such as taxId is converted
     * plainly.
     */
    private RealmTable[] getTablesWithIntId() {
        return new RealmTable[]{
            new RealmTable("Sale", "companyId", "priceLevelId", "locationId", "customerId", "repCode"),
            new RealmTable("SaleReturn", "companyId", "locationId", "customerId", "repCode"),
            new RealmTable("Product", "id@primary", "taxId", "taxSlabId", "categoryId@index", "defaultConversionId"),
            new RealmTable("MatrixDetail", "itemId@index"),
            new RealmTable("IncrementalChange", "key"),
            new RealmTable("Audit_Detail", "id@primary", "productId"),
            new RealmTable("ClientAudit", "id@primary", "customerId"),
            new RealmTable("ConversionMapping", "id@primary", "conversionId@index", "productId@index"),
            new RealmTable("Sale_Product", "id", "taxId", "conversionId", "priceLevelId", "locationId", "repCode"),
            new RealmTable("Category", "id@primary"),
            new RealmTable("UnicodeProduct", "itemId@primary"),
            new RealmTable("UnicodeCustomer", "customerId@primary"),
            new RealmTable("Sale_Product_Tax", "productId", "id"),
            new RealmTable("PriceLevel", "id@primary"),
            new RealmTable("SkuDetail", "id@primary", "itemId", "locationId"),
            new RealmTable("CompletedPayment", "locationId"),
            new RealmTable("UserConfiguration", "id@primary", "userId"),
            new RealmTable("Configuration", "id@primary"),
            new RealmTable("RegisterConfiguration", "id@primary"),
            new RealmTable("UserMenu", "id@primary", "userId"),
            new RealmTable("Customer", "id@primary", "defaultDoctor"),
            new RealmTable("Location", "id@primary"),
            new RealmTable("Organization", "id@primary"),
            new RealmTable("Tax", "id@primary"),
            new RealmTable("TaxGroup", "id"),
            new RealmTable("Sale_Tax", "id"),
            new RealmTable("Doctor", "id@primary"),
            new RealmTable("Sale_Doctor", "doctorId"),
            new RealmTable("ProductInformation", "id@primary"),
            new RealmTable("ProductInformationField", "id"),
            new RealmTable("GenericName", "id@primary"),
            new RealmTable("TaxSlab", "taxSlabId@primary"),
            new RealmTable("SlabDetail", "taxSlabId", "taxId"),
            new RealmTable("LocationDetail", "id@primary"),
            new RealmTable("Salesman", "userId@primary", "companyId"),
            new RealmTable("Sale_Customer", "customerId"),
            new RealmTable("Ingredient", "batchNo"),
            new RealmTable("Sale_Ingredient", "batchNo"),
            new RealmTable("SerialNumberDetail", "locationId"),
            new RealmTable("Sale_Serial_Detail", "locationId")
        };
    }

    /**
     * Single-class list used by the version 55 step, so Register.id is widened and stays the
     * primary key.
     */
    private RealmTable[] getRegisterTableWithIntId() {
        return new RealmTable[]{new RealmTable("Register", "id@primary")};
    }

    private RealmTable[] getSerialNumberTableWithId() {
        return new RealmTable[]{
            new RealmTable("SerialNumberDetail", "aId@primary"),
            new RealmTable("Sale_Serial_Detail", "aId@primary")
        };
    }

    /**
     * Used by the version 97 step; these columns carry no suffix, so no key or index is restored.
     */
    private RealmTable[] getSaleTableWithId() {
        return new RealmTable[]{
            new RealmTable("Sale", "invoiceNo", "orderNo"),
            new RealmTable("Unsynced_Sale", "invoiceNo")
        };
    }

    /**
     * Widens each listed column of one class from int to long, one column per pass, using the
     * temp-field swap. Removing the old column takes its key or index with it, so the RealmField
     * flags decide whether to put them back on the renamed column. Example: for Product
     * id@primary, a row's int id 42 is written as 42L into temp, id is dropped, temp is renamed to
     * id and made the primary key again.
     */
    private void transformIntToLong(RealmSchema schema, String tableName, RealmField[] fields) {

        RealmObjectSchema realmTable = schema.get(tableName);

        for (RealmField columnNames : fields) {

            // The column named temp is reused on every pass; the rename at the end of each pass
            // frees the name before the next addField. The lambda reads the current columnNames,
            // so each pass copies its own column.
            RealmObjectSchema objectSchema = realmTable.addField("temp", long.class)
                .transform(obj -> obj.setLong("temp", obj.getInt(columnNames.getName())))
                .removeField(columnNames.getName())
                .renameField("temp", columnNames.getName());

            // Applied after the rename, so the key and index land on the column under its final
            // name.
            if (columnNames.isPrimaryKey())
                objectSchema.addPrimaryKey(columnNames.getName());

            if (columnNames.isIndexed())
                objectSchema.addIndex(columnNames.getName());
        }
    }

    /**
     * Replaces a String column with a Date column of the same name, parsing each row's text with
     * the pattern yyyy-MM-dd HH:mm:ss; used by the version 72 step on SaleReturn.returnDate.
     */
    private void transformStringToDate(RealmSchema schema, String fieldName, String schemaName) {

        schema.get(schemaName).addField("tempDate", Date.class)
            .transform(obj -> obj.setDate("tempDate", GftDateTimeFormatter.getDateTimeForString(obj.getString(fieldName), "yyyy-MM-dd HH:mm:ss")
                .toDate()))
            .removeField(fieldName)
            .renameField("tempDate", fieldName);
    }

    /**
     * Recreates a String column with an index while keeping its values. The index is put on
     * tempString before the copy, so after the rename the column under the old name is the indexed
     * one. Used by the version 72 step for Customer name and mobile.
     */
    private void transformStringFieldToIndexed(RealmSchema schema, String fieldName, String schemaName) {
        schema.get(schemaName).addField("tempString", String.class)
            .addIndex("tempString")
            .transform(obj -> obj.setString("tempString", obj.getString(fieldName)))
            .removeField(fieldName)
            .renameField("tempString", fieldName);
    }

    /**
     * Shorthand for the sync engine call; the resource name is passed unchanged, so its case and
     * spelling must match the resource names the sync engine uses.
     */
    private void resetTimeStampFor(String tableName) {
        appContext.libraryContext().syncEngine().resetTimeStampOfResource(tableName);
    }

    /**
     * Startup entry point; all work goes through callChangeDialogFragment, which either runs the
     * runnable or hands it on.
     */
    public void peformStartUpOperation(Runnable runnable) {
        callChangeDialogFragment(runnable);
    }

    /**
     * Applies the cart clearing migration requested. The static flag from step 52 clears held and
     * pending carts at once; then, if appSettings asks for clearing, MigrationUtils.clearCarts
     * receives the runnable, otherwise it runs here.
     */
    public void callDeleteCartFromDb(Runnable runnable) {

        // The flag is lowered right after clearing, so a second call in the same process skips
        // this part.
        if (deleteCartsFromDB) {
            appContext.shoppingCartRepository().clearHeldCarts();
            appContext.shoppingCartRepository().clearPendingCarts();
            deleteCartsFromDB = false;
        }

        // The runnable is handed to MigrationUtils.clearCarts instead of being run here, leaving
        // it to that method when to continue.
        if (appContext.appSettings().getShouldClearCarts()) {
            MigrationUtils.clearCarts(appContext, runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Deprecated static flag raised by several steps from version 26 through 51; being static, it
     * holds its value only for the life of the process.
     */
    @Deprecated
    public static Boolean clearCarts = false;

    /**
     * Chooses between the explore activity and the normal cart check by comparing the recorded
     * what's-new version with the installed version name. Nothing recorded: store the version and
     * run the cart check. A different recorded version: store the new one and open the explore
     * activity. An equal one, ignoring case: run the cart check.
     */
    private void callChangeDialogFragment(Runnable runnable) {
        whatsNewAppVersion = appContext.getWhatsNewAppVersion();
        try {
            appVersion = appContext.getVersionName();
        } catch (Exception e) {
            // If getVersionName throws, appVersion keeps its earlier value and the log message is
            // the exception's message.
            Log.d("Migration error", e.getMessage());
        }
        // An empty record means no version was stored before, so the current version is written
        // and no explore activity is shown.
        if (whatsNewAppVersion.isEmpty()) {
            appContext.insertWhatsNewAppVersion(appVersion);
            callDeleteCartFromDb(runnable);
        } else {
            // When the versions differ, the new version is saved before launching, so the explore
            // activity opens once per version change; this path runs the runnable through
            // goBillRebrand without the cart check.
            if (!whatsNewAppVersion.equalsIgnoreCase(appVersion)) {
                appContext.insertWhatsNewAppVersion(appVersion);
                goBillRebrand(runnable);
            } else {
                callDeleteCartFromDb(runnable);
            }
        }
    }

    /**
     * Opens the explore activity from the current activity context and then runs the runnable at
     * once, without waiting for that activity to finish.
     */
    private void goBillRebrand(Runnable runnable) {
        // Start the intent to launch GoBillExploreActivity
        Intent intent = new Intent(appContext.activityContext(), GoBillExploreActivity.class);
        appContext.activityContext().startActivity(intent);
        runnable.run(); // Run the runnable after launching the activity
    }

    /**
     * Shows a change-log dialog built from the given text and defers the cart check, and with it
     * the runnable, until the dialog is dismissed; it uses the appContext parameter, not the
     * field.
     */
    public void changeLog(AppContext appContext, Runnable runnable, String changeLog) {
        ChangeLogDialogFragment fragment = new ChangeLogDialogFragment(appContext.activityContext(), changeLog);
        fragment.show();
        fragment.setOnDismissListener(dialog -> callDeleteCartFromDb(runnable));
    }

    /**
     * Builds a held cart from the given line items, customer, doctor and cart, serializes it and
     * stores the bytes in the key-value db under cartKey, so a later put with the same key
     * replaces it. Exceptions from serialization or the store propagate to the caller.
     */
    private void saveCart(List<ShoppingCartLineItem> lineItems,
        CustomerViewModel customer, DoctorViewModel doctor, String cartKey,
        String cartUuid, ShoppingCart shoppingCart) throws SnappydbException, CannotHoldCartException, IOException {

        // The description embeds this millisecond timestamp as a raw number rather than formatted
        // text.
        long saveTime = GftDateTimeFormatter.getTimeInMillis();
        HeldCartViewModel heldCart = new HeldCartViewModel(cartKey);
        heldCart.setSaleDate(GftDateTimeFormatter.getFormattedDate());
        heldCart.addAll(lineItems);
        heldCart.setDescription("Cart saved at " + saveTime);
        heldCart.setCustomer(customer);
        heldCart.setDoctor(doctor);
        heldCart.setCartUuid(cartUuid);
        heldCart.setShopppingCart(shoppingCart);

        byte[] serialized = Serializer.serialize(heldCart);
        appContext.db().put(cartKey, serialized);
    }
}
