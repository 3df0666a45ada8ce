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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The module covers the model classes that have a branch in the dispatch below. An object of any
 * other class reaches the exception at the end of the chain rather than being copied.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps the model's superclass to the matching proxy and creates the detached copy through it.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects handed out by Realm are instances of the generated proxy subclass, so
        // the superclass is the model class itself and is what the branches below compare against.
        // An instance created with plain new is not a proxy; its superclass is not one of the
        // listed models, so it falls through every branch to the exception at the end. A null
        // realmObject throws NullPointerException here, before any branch is tested.
        Class<?> clazz = realmObject.getClass().getSuperclass();
        // Matching uses equals on Class objects, not instanceof, so only the exact model class
        // selects a branch. Because of that, branch order never changes which proxy is chosen; it
        // only changes how many comparisons run before a match, and the last entries pay one
        // comparison per listed model. The downcast of realmObject in each branch cannot fail,
        // because the branch is taken only when the object's superclass is that very class.
        if (clazz.equals(Audit_Detail.class)) {
            // The 0 is the starting depth of the object being copied. The proxy follows linked
            // objects and lists while the depth stays within maxDepth. With maxDepth 0 only this
            // object's own fields are copied; with maxDepth 1 its direct links are copied too. The
            // cache is keyed by the managed source object, so an object reached twice, or through
            // a cycle, gives one shared detached copy instead of a second one. clazz.cast returns
            // the copy unchanged if it is an instance of the model class and throws
            // ClassCastException otherwise. The outer (E) cast is unchecked and only satisfies the
            // compiler.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.createDetachedCopy((Audit_Detail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BusinessFormula.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.createDetachedCopy((BusinessFormula) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClientAudit.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.createDetachedCopy((ClientAudit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompletedPayment.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.createDetachedCopy((CompletedPayment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Configuration.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.createDetachedCopy((Configuration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversionMapping.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.createDetachedCopy((ConversionMapping) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CouponDenomination.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.createDetachedCopy((CouponDenomination) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CouponMaster.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.createDetachedCopy((CouponMaster) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Denomination.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.createDetachedCopy((Denomination) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EanCodeDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.createDetachedCopy((EanCodeDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FuelDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.createDetachedCopy((FuelDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Ingredient.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.createDetachedCopy((Ingredient) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemFavorite.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.createDetachedCopy((ItemFavorite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LayoutField.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.createDetachedCopy((LayoutField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.createDetachedCopy((LoyaltyProgram) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.createDetachedCopy((LoyaltySlabDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Organization.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.createDetachedCopy((Organization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Payment.class)) {
            // Payment, Payment_Summary, PaymentGroup and PaymentVendor are separate classes with
            // separate proxies. Exact matching keeps a Payment_Summary out of this branch even
            // though it is tested later.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.createDetachedCopy((Payment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Payment_Summary.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.createDetachedCopy((Payment_Summary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentGroup.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.createDetachedCopy((PaymentGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaymentVendor.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.createDetachedCopy((PaymentVendor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceLevel.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.createDetachedCopy((PriceLevel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.createDetachedCopy((PriceLevelDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Printer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.createDetachedCopy((Printer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            // ProductEanCode, ProductInformation, ProductInformationField and UnicodeProduct each
            // take their own branches. A Product branch match says nothing about them.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RegisterConfiguration.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.createDetachedCopy((RegisterConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale.class)) {
            // Sale has many similarly named relatives checked in other branches: the Sale_
            // classes, SaleReturn, SaleCnDetail, SaleLoyaltyDetail, SaleRrnDetail and
            // Unsynced_Sale. Each is matched only by its own branch, never by this one.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.createDetachedCopy((Sale) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Customer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.createDetachedCopy((Sale_Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Denomination.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.createDetachedCopy((Sale_Denomination) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.createDetachedCopy((Sale_Ingredient) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.createDetachedCopy((Sale_Matrix_Detail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Payment.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.createDetachedCopy((Sale_Payment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Product.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.createDetachedCopy((Sale_Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.createDetachedCopy((Sale_Product_Tax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.createDetachedCopy((Sale_Serial_Detail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Tax.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.createDetachedCopy((Sale_Tax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaleReturn.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.createDetachedCopy((SaleReturn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.createDetachedCopy((SerialNumberDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Session.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.createDetachedCopy((Session) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.createDetachedCopy((SessionCashTransaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SkuDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.createDetachedCopy((SkuDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tax.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.createDetachedCopy((Tax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaxFormula.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.createDetachedCopy((TaxFormula) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaxGroup.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.createDetachedCopy((TaxGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UiLayout.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.createDetachedCopy((UiLayout) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Unsynced_Sale.class)) {
            // Matched only when the superclass is exactly Unsynced_Sale. A Sale never reaches this
            // branch, because the Sale branch above returns first only for Sale itself, and
            // equality is exact in both directions.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.createDetachedCopy((Unsynced_Sale) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserConfiguration.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.createDetachedCopy((UserConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserMenu.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.createDetachedCopy((UserMenu) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccountConfiguration.class)) {
            // The chain is two alphabetical runs rather than one sorted list, and this branch
            // starts the second run. A new model can go in either run as long as it appears only
            // once. A second condition on the same class would never be reached, because the first
            // match always returns.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.createDetachedCopy((AccountConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccountsUserMenu.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.createDetachedCopy((AccountsUserMenu) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createDetachedCopy((AdjustedBillDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AlphaNumerals.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.createDetachedCopy((AlphaNumerals) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Bank.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.createDetachedCopy((Bank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Condition.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.createDetachedCopy((Condition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.createDetachedCopy((CustomerAttributesVisibility) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerType.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.createDetachedCopy((CustomerType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryAddress.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.createDetachedCopy((DeliveryAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryType.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.createDetachedCopy((DeliveryType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Doctor.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.createDetachedCopy((Doctor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EasyBarcode.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.createDetachedCopy((EasyBarcode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Email.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.createDetachedCopy((Email) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.createDetachedCopy((ErrorLoggerModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createDetachedCopy((FiscalStampCharge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenericName.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.createDetachedCopy((GenericName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HappyDay.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.createDetachedCopy((HappyDay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HappyHour.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.createDetachedCopy((HappyHour) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IncrementalChange.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.createDetachedCopy((IncrementalChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Issue.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.createDetachedCopy((Issue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.createDetachedCopy((ItemTaxPreference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.createDetachedCopy((LocationDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MainCategory.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.createDetachedCopy((MainCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatrixCategory.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.createDetachedCopy((MatrixCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatrixCategoryId.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.createDetachedCopy((MatrixCategoryId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatrixDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.createDetachedCopy((MatrixDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatrixEanCode.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.createDetachedCopy((MatrixEanCode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatrixExtension.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.createDetachedCopy((MatrixExtension) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Offer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.createDetachedCopy((Offer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Order.class)) {
            // OrderCustomer, OrderDoctor, OrderMatrixDetail, OrderProduct, OrderProductTax,
            // OrderTax and UnsyncedOrder are distinct classes matched in their own branches.
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.createDetachedCopy((Order) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderCustomer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.createDetachedCopy((OrderCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderDoctor.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.createDetachedCopy((OrderDoctor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.createDetachedCopy((OrderMatrixDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderProduct.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.createDetachedCopy((OrderProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderProductTax.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.createDetachedCopy((OrderProductTax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderTax.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.createDetachedCopy((OrderTax) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Period.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.createDetachedCopy((Period) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrinterDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.createDetachedCopy((PrinterDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.createDetachedCopy((PrintFieldDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrintProfileDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.createDetachedCopy((PrintProfileDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductEanCode.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.createDetachedCopy((ProductEanCode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductInformation.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.createDetachedCopy((ProductInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductInformationField.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.createDetachedCopy((ProductInformationField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Reason.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.createDetachedCopy((Reason) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Receipt.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.createDetachedCopy((Receipt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReceiptBank.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createDetachedCopy((ReceiptBank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createDetachedCopy((ReceiptCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReceiptPayment.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createDetachedCopy((ReceiptPayment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Register.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.createDetachedCopy((Register) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sale_Doctor.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.createDetachedCopy((Sale_Doctor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaleCnDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.createDetachedCopy((SaleCnDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.createDetachedCopy((SaleLoyaltyDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.createDetachedCopy((SaleRrnDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Salesman.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.createDetachedCopy((Salesman) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchHierarchy.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.createDetachedCopy((SearchHierarchy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ServiceCharge.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.createDetachedCopy((ServiceCharge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SlabDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.createDetachedCopy((SlabDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubCondition.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.createDetachedCopy((SubCondition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubIssue.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.createDetachedCopy((SubIssue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupportAddOn.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.createDetachedCopy((SupportAddOn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupportedAddOn.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.createDetachedCopy((SupportedAddOn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaxSlab.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.createDetachedCopy((TaxSlab) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransactionPrefix.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.createDetachedCopy((TransactionPrefix) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.createDetachedCopy((TransactionPrefixFields) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnicodeCustomer.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.createDetachedCopy((UnicodeCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnicodeLocation.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.createDetachedCopy((UnicodeLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.createDetachedCopy((UnicodeOrganization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnicodeProduct.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.createDetachedCopy((UnicodeProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UniqueBarcode.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.createDetachedCopy((UniqueBarcode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnsyncedOrder.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.createDetachedCopy((UnsyncedOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.createDetachedCopy((UnSyncedPrintAnalytics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.createDetachedCopy((WeighableBarcodeField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.createDetachedCopy((WeighableBarcodeProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeighingScale.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.createDetachedCopy((WeighingScale) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            return (E) clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.createDetachedCopy((WeighingScaleDetail) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass has no branch in this chain. That happens for a
            // non-proxy instance and for a model class that is part of the schema but has no
            // branch here. Each model needs exactly one branch for detached copies of it to work.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Always true, whatever model is involved. The value is reported to Realm for the whole
        // module, not per class.
        return true;
    }
}
