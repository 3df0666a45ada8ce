package io.realm;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountsUserMenu;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AlphaNumerals;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Bank;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.BusinessFormula;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Denomination;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EanCodeDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Email;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ErrorLoggerModel;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemTaxPreference;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltySlabDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategoryId;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixExtension;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Period;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Printer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrinterDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductEanCode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformationField;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Reason;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptCustomer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Register;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleCnDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleLoyaltyDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn;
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
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SearchHierarchy;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SlabDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportAddOn;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportedAddOn;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxFormula;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxSlab;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeProduct;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnsyncedOrder;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserMenu;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeField;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeProfile;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScale;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScaleDetail;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes the JSON create-or-update call to the generated proxy of the given model class,
    // or throws when no proxy exists for it.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any branch, so its validation covers every call, including calls
        // that would otherwise fall through to the missing-proxy exception. No proxy is invoked
        // until it returns.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class selects a branch. A subclass
        // matches none of the tests and reaches the exception at the end, and so does a proxy
        // class passed in as clazz. Each model class is tested in exactly one branch. The order of
        // the tests therefore changes only how many comparisons run, not which proxy is chosen. A
        // class near the end of the chain is compared against more than a hundred others before it
        // matches.
        if (clazz.equals(Audit_Detail.class)) {
            // Class.cast checks the proxy's result against E at run time and throws
            // ClassCastException if the object is of another type. A null result passes through as
            // null. The realm, the JSON object and the update flag go to the proxy unchanged. A
            // JSONException raised while the proxy reads the JSON propagates to the caller, as the
            // throws clause declares.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BusinessFormula.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientAudit.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompletedPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Configuration.class)) {
            // Configuration is tested separately from AccountConfiguration, RegisterConfiguration
            // and UserConfiguration. Sharing a name suffix does not make them share a proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversionMapping.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponDenomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponMaster.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customer.class)) {
            // Customer matches only its own class. OrderCustomer, ReceiptCustomer, Sale_Customer
            // and UnicodeCustomer each have a separate branch and a separate proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Denomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EanCodeDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FuelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemFavorite.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LayoutField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Location.class)) {
            // Location is separate from LocationDetail and UnicodeLocation, which both have
            // branches later in the chain.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Organization.class)) {
            // Organization is matched exactly. UnicodeOrganization has a separate branch near the
            // end.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Payment.class)) {
            // Payment, Payment_Summary and PaymentGroup are three distinct classes with three
            // branches. An exact match keeps them apart, so editing one of these branches never
            // affects the others.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Payment_Summary.class)) {
            // Payment_Summary differs from PaymentGroup only past the shared prefix. The
            // underscore is part of the class name and must stay when the branch is edited.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaymentVendor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceLevel.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Printer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            // Product matches only itself. ProductEanCode, ProductInformation, OrderProduct,
            // Sale_Product and UnicodeProduct are tested in their own branches.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegisterConfiguration.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale.class)) {
            // Sale is distinct from SaleReturn, Unsynced_Sale and every Sale_ class. Each of those
            // has its own branch, so a Sale JSON object is never routed to them.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Customer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Denomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Payment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Product.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Tax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaleReturn.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Session.class)) {
            // Session and SessionCashTransaction are separate classes. The shorter name matching
            // first does not capture the longer one, because the match is exact, not by prefix.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SkuDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tax.class)) {
            // Tax matches only itself. TaxFormula, TaxGroup, TaxSlab, ItemTaxPreference, Sale_Tax,
            // OrderTax and the product-level tax classes have their own branches.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaxFormula.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaxGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UiLayout.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Unsynced_Sale.class)) {
            // Unsynced_Sale, UnsyncedOrder and UnSyncedPrintAnalytics differ in underscores and
            // capitalisation. Class.equals compares the exact classes, so each spelling must stay
            // as the model class declares it.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserConfiguration.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserMenu.class)) {
            // UserMenu is distinct from AccountsUserMenu, which is tested further down. A JSON
            // object for one never creates an object of the other.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration.class)) {
            // The test above spells the class with its full package name. It names the same class
            // as the import, so a short or a qualified name selects this proxy equally.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccountsUserMenu.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AlphaNumerals.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Condition.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility.class)) {
            // As with AccountConfiguration, the fully qualified name in the test refers to the
            // imported class, so the match is the same as with the short name.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryAddress.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Doctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EasyBarcode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenericName.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HappyDay.class)) {
            // HappyDay and HappyHour are separate models, each with its own proxy call.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HappyHour.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IncrementalChange.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Issue.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MainCategory.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatrixCategory.class)) {
            // MatrixCategory and MatrixCategoryId are two classes. The Id suffix belongs to a
            // distinct model with its own proxy, not to a key of MatrixCategory.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatrixCategoryId.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatrixDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatrixEanCode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatrixExtension.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Offer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Order.class)) {
            // Order is matched exactly. OrderCustomer, OrderDoctor, OrderMatrixDetail,
            // OrderProduct, OrderProductTax, OrderTax and UnsyncedOrder each reach their own
            // proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderDoctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderProduct.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderProductTax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderTax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Period.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrinterDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail.class)) {
            // The qualified name in the test is the imported PrintProfileDetail. The short and
            // long spellings select this branch alike.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductEanCode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductInformation.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductInformationField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Reason.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Receipt.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReceiptBank.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReceiptPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Register.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sale_Doctor.class)) {
            // Sale_Doctor sits in the second run of tests, apart from the other Sale_ classes. Its
            // position changes only the number of comparisons, not the result.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaleCnDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Salesman.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchHierarchy.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SlabDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubCondition.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubIssue.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SupportAddOn.class)) {
            // SupportAddOn and SupportedAddOn are two classes whose names differ by two letters.
            // Each must keep its own branch and its own proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SupportedAddOn.class)) {
            // SupportedAddOn is tested after SupportAddOn, but an exact match means the order
            // between them does not matter.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaxSlab.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransactionPrefix.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnicodeCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnicodeLocation.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnicodeProduct.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UniqueBarcode.class)) {
            // UniqueBarcode and EasyBarcode are separate models. Each branch calls its own proxy,
            // so a change to one leaves the other's import path intact.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnsyncedOrder.class)) {
            // UnsyncedOrder uses a lower-case s, unlike UnSyncedPrintAnalytics below. The two are
            // separate classes with separate branches.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            // UnSyncedPrintAnalytics has a capital S, so it cannot be merged by name with
            // UnsyncedOrder or Unsynced_Sale.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            // WeighableBarcodeField, WeighableBarcodeProfile, WeighingScale and
            // WeighingScaleDetail are four classes with four branches. The similar names share no
            // proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeighingScale.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The helper returns the exception and this line throws it. A class with no branch
            // never gets a null result and never reaches any proxy's
            // createOrUpdateUsingJsonObject. Adding a model to the schema without adding a branch
            // here makes every JSON import of that model end at this line.
            throw getMissingProxyClassException(clazz);
        }
    }

}
