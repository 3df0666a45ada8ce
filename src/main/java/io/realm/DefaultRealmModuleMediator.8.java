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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Routes insert calls for each model class of this module to that model's generated proxy class.
 * Each model has one branch in each of the two chains in insert. The first chain writes a single
 * object and the second writes whatever the iterator still holds. A model added to the module
 * needs a branch in both chains. If the second branch is missing, a single object of that class
 * inserts fine but a collection of two or more throws.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Inserts a collection of Realm model objects by dispatching each one to the
     * proxy class for its model type. The type of the first element decides the
     * proxy used for the whole collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The first element is taken from it below, and the same
        // iterator, now standing on the second element, goes to the bulk insert. A fresh iterator
        // for the second step would hand the first element to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null for an empty collection. It is only read inside the branch that assigns it.
        RealmModel object = null;
        // The single-object call and the bulk call share this map, so both see the same Long
        // values the proxies record against model objects. The initial capacity is the element
        // count. For 10 objects HashMap rounds the table up to 16 and resizes once it holds more
        // than 12 entries (16 × 0.75). An empty collection gives capacity 0, which HashMap
        // accepts. More entries than objects only costs a resize, not an error.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and returns without error. No class check runs, so an
        // empty collection of any type passes. A null first element makes getClass throw
        // NullPointerException before any write. Only the first element's class is examined, so
        // callers must pass elements of one model class: the rest go to that class's proxy without
        // being checked here.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Comparison is by exact class with equals, so names that share a prefix, such as Sale
            // and Sale_Customer or Tax and TaxGroup, never capture each other, and branch order
            // carries no meaning. A subclass of a listed model does not match and falls through to
            // the exception. A managed object has already been mapped from its proxy class back to
            // the model class above, so it matches here just like an unmanaged one.
            if (clazz.equals(Audit_Detail.class)) {
                // The cast cannot fail, because clazz equals Audit_Detail.class and a proxy
                // instance is a subclass of it. Every proxy name follows one pattern: the model's
                // package with dots turned into underscores, then the simple class name, then
                // RealmProxy. For Audit_Detail that gives
                // com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.
                // Underscores already in a model name stay as they are.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insert(realm, (Audit_Detail) object, cache);
            } else if (clazz.equals(BusinessFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insert(realm, (BusinessFormula) object, cache);
            } else if (clazz.equals(Category.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insert(realm, (Category) object, cache);
            } else if (clazz.equals(ClientAudit.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insert(realm, (ClientAudit) object, cache);
            } else if (clazz.equals(CompletedPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insert(realm, (CompletedPayment) object, cache);
            } else if (clazz.equals(Configuration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insert(realm, (Configuration) object, cache);
            } else if (clazz.equals(ConversionMapping.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insert(realm, (ConversionMapping) object, cache);
            } else if (clazz.equals(CouponDenomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insert(realm, (CouponDenomination) object, cache);
            } else if (clazz.equals(CouponMaster.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insert(realm, (CouponMaster) object, cache);
            } else if (clazz.equals(Customer.class)) {
                // Only Customer itself lands here. CustomerType, CustomerAttributesVisibility,
                // Sale_Customer, OrderCustomer, ReceiptCustomer and UnicodeCustomer each have
                // their own branch and proxy further down.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insert(realm, (Customer) object, cache);
            } else if (clazz.equals(Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insert(realm, (Denomination) object, cache);
            } else if (clazz.equals(EanCodeDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insert(realm, (EanCodeDetail) object, cache);
            } else if (clazz.equals(FuelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insert(realm, (FuelDetail) object, cache);
            } else if (clazz.equals(Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insert(realm, (Ingredient) object, cache);
            } else if (clazz.equals(ItemFavorite.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insert(realm, (ItemFavorite) object, cache);
            } else if (clazz.equals(LayoutField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insert(realm, (LayoutField) object, cache);
            } else if (clazz.equals(Location.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insert(realm, (Location) object, cache);
            } else if (clazz.equals(LoyaltyProgram.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insert(realm, (LoyaltyProgram) object, cache);
            } else if (clazz.equals(LoyaltySlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insert(realm, (LoyaltySlabDetail) object, cache);
            } else if (clazz.equals(Organization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insert(realm, (Organization) object, cache);
            } else if (clazz.equals(Payment.class)) {
                // Payment and Payment_Summary are separate classes with separate proxies. The
                // exact match keeps a Payment_Summary collection out of this branch, and the same
                // holds for Sale_Payment, ReceiptPayment and CompletedPayment.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insert(realm, (Payment) object, cache);
            } else if (clazz.equals(Payment_Summary.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insert(realm, (Payment_Summary) object, cache);
            } else if (clazz.equals(PaymentGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insert(realm, (PaymentGroup) object, cache);
            } else if (clazz.equals(PaymentVendor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insert(realm, (PaymentVendor) object, cache);
            } else if (clazz.equals(PriceLevel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insert(realm, (PriceLevel) object, cache);
            } else if (clazz.equals(PriceLevelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insert(realm, (PriceLevelDetail) object, cache);
            } else if (clazz.equals(Printer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insert(realm, (Printer) object, cache);
            } else if (clazz.equals(Product.class)) {
                // Plain Product only. ProductEanCode, ProductInformation, ProductInformationField,
                // Sale_Product, OrderProduct and UnicodeProduct are matched by their own branches.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insert(realm, (Product) object, cache);
            } else if (clazz.equals(RegisterConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insert(realm, (RegisterConfiguration) object, cache);
            } else if (clazz.equals(Sale.class)) {
                // Plain Sale only. The Sale_ classes that follow, and SaleReturn, SaleCnDetail,
                // SaleLoyaltyDetail and SaleRrnDetail further down, each go to their own proxy.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insert(realm, (Sale) object, cache);
            } else if (clazz.equals(Sale_Customer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insert(realm, (Sale_Customer) object, cache);
            } else if (clazz.equals(Sale_Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insert(realm, (Sale_Denomination) object, cache);
            } else if (clazz.equals(Sale_Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insert(realm, (Sale_Ingredient) object, cache);
            } else if (clazz.equals(Sale_Matrix_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insert(realm, (Sale_Matrix_Detail) object, cache);
            } else if (clazz.equals(Sale_Payment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insert(realm, (Sale_Payment) object, cache);
            } else if (clazz.equals(Sale_Product.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insert(realm, (Sale_Product) object, cache);
            } else if (clazz.equals(Sale_Product_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insert(realm, (Sale_Product_Tax) object, cache);
            } else if (clazz.equals(Sale_Serial_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insert(realm, (Sale_Serial_Detail) object, cache);
            } else if (clazz.equals(Sale_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insert(realm, (Sale_Tax) object, cache);
            } else if (clazz.equals(SaleReturn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insert(realm, (SaleReturn) object, cache);
            } else if (clazz.equals(SerialNumberDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insert(realm, (SerialNumberDetail) object, cache);
            } else if (clazz.equals(Session.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insert(realm, (Session) object, cache);
            } else if (clazz.equals(SessionCashTransaction.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insert(realm, (SessionCashTransaction) object, cache);
            } else if (clazz.equals(SkuDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insert(realm, (SkuDetail) object, cache);
            } else if (clazz.equals(Tax.class)) {
                // Tax, TaxFormula, TaxGroup and TaxSlab are matched separately. TaxSlab's branch
                // sits in the later part of the chain, which is harmless because every test is an
                // exact match.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insert(realm, (Tax) object, cache);
            } else if (clazz.equals(TaxFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insert(realm, (TaxFormula) object, cache);
            } else if (clazz.equals(TaxGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insert(realm, (TaxGroup) object, cache);
            } else if (clazz.equals(UiLayout.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insert(realm, (UiLayout) object, cache);
            } else if (clazz.equals(Unsynced_Sale.class)) {
                // Unsynced_Sale, UnsyncedOrder and UnSyncedPrintAnalytics differ only in
                // underscores and letter case. equals compares the exact class, and each proxy
                // name keeps the model's spelling, for example
                // ..._UnSyncedPrintAnalyticsRealmProxy.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insert(realm, (Unsynced_Sale) object, cache);
            } else if (clazz.equals(UserConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insert(realm, (UserConfiguration) object, cache);
            } else if (clazz.equals(UserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insert(realm, (UserMenu) object, cache);
            } else if (clazz.equals(AccountConfiguration.class)) {
                // A second alphabetical run starts here. Because every test is an exact match the
                // split has no effect on routing. Keeping the second chain in the same order as
                // this one makes a branch missing from either chain easy to spot.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insert(realm, (AccountConfiguration) object, cache);
            } else if (clazz.equals(AccountsUserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insert(realm, (AccountsUserMenu) object, cache);
            } else if (clazz.equals(AdjustedBillDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insert(realm, (AdjustedBillDetail) object, cache);
            } else if (clazz.equals(AlphaNumerals.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insert(realm, (AlphaNumerals) object, cache);
            } else if (clazz.equals(Bank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insert(realm, (Bank) object, cache);
            } else if (clazz.equals(Condition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insert(realm, (Condition) object, cache);
            } else if (clazz.equals(CustomerAttributesVisibility.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insert(realm, (CustomerAttributesVisibility) object, cache);
            } else if (clazz.equals(CustomerType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insert(realm, (CustomerType) object, cache);
            } else if (clazz.equals(DeliveryAddress.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insert(realm, (DeliveryAddress) object, cache);
            } else if (clazz.equals(DeliveryType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insert(realm, (DeliveryType) object, cache);
            } else if (clazz.equals(Doctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insert(realm, (Doctor) object, cache);
            } else if (clazz.equals(EasyBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insert(realm, (EasyBarcode) object, cache);
            } else if (clazz.equals(Email.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insert(realm, (Email) object, cache);
            } else if (clazz.equals(ErrorLoggerModel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insert(realm, (ErrorLoggerModel) object, cache);
            } else if (clazz.equals(FiscalStampCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insert(realm, (FiscalStampCharge) object, cache);
            } else if (clazz.equals(GenericName.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insert(realm, (GenericName) object, cache);
            } else if (clazz.equals(HappyDay.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insert(realm, (HappyDay) object, cache);
            } else if (clazz.equals(HappyHour.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insert(realm, (HappyHour) object, cache);
            } else if (clazz.equals(IncrementalChange.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insert(realm, (IncrementalChange) object, cache);
            } else if (clazz.equals(Issue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insert(realm, (Issue) object, cache);
            } else if (clazz.equals(ItemTaxPreference.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insert(realm, (ItemTaxPreference) object, cache);
            } else if (clazz.equals(LocationDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insert(realm, (LocationDetail) object, cache);
            } else if (clazz.equals(MainCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insert(realm, (MainCategory) object, cache);
            } else if (clazz.equals(MatrixCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insert(realm, (MatrixCategory) object, cache);
            } else if (clazz.equals(MatrixCategoryId.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insert(realm, (MatrixCategoryId) object, cache);
            } else if (clazz.equals(MatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insert(realm, (MatrixDetail) object, cache);
            } else if (clazz.equals(MatrixEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insert(realm, (MatrixEanCode) object, cache);
            } else if (clazz.equals(MatrixExtension.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insert(realm, (MatrixExtension) object, cache);
            } else if (clazz.equals(Offer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insert(realm, (Offer) object, cache);
            } else if (clazz.equals(Order.class)) {
                // Plain Order only. OrderCustomer, OrderDoctor, OrderMatrixDetail, OrderProduct,
                // OrderProductTax, OrderTax and UnsyncedOrder have their own branches.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insert(realm, (Order) object, cache);
            } else if (clazz.equals(OrderCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insert(realm, (OrderCustomer) object, cache);
            } else if (clazz.equals(OrderDoctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insert(realm, (OrderDoctor) object, cache);
            } else if (clazz.equals(OrderMatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insert(realm, (OrderMatrixDetail) object, cache);
            } else if (clazz.equals(OrderProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insert(realm, (OrderProduct) object, cache);
            } else if (clazz.equals(OrderProductTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insert(realm, (OrderProductTax) object, cache);
            } else if (clazz.equals(OrderTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insert(realm, (OrderTax) object, cache);
            } else if (clazz.equals(Period.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insert(realm, (Period) object, cache);
            } else if (clazz.equals(PrinterDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insert(realm, (PrinterDetail) object, cache);
            } else if (clazz.equals(PrintFieldDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insert(realm, (PrintFieldDetail) object, cache);
            } else if (clazz.equals(PrintProfileDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insert(realm, (PrintProfileDetail) object, cache);
            } else if (clazz.equals(ProductEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insert(realm, (ProductEanCode) object, cache);
            } else if (clazz.equals(ProductInformation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insert(realm, (ProductInformation) object, cache);
            } else if (clazz.equals(ProductInformationField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insert(realm, (ProductInformationField) object, cache);
            } else if (clazz.equals(Reason.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insert(realm, (Reason) object, cache);
            } else if (clazz.equals(Receipt.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insert(realm, (Receipt) object, cache);
            } else if (clazz.equals(ReceiptBank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insert(realm, (ReceiptBank) object, cache);
            } else if (clazz.equals(ReceiptCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insert(realm, (ReceiptCustomer) object, cache);
            } else if (clazz.equals(ReceiptPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insert(realm, (ReceiptPayment) object, cache);
            } else if (clazz.equals(Register.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insert(realm, (Register) object, cache);
            } else if (clazz.equals(Sale_Doctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insert(realm, (Sale_Doctor) object, cache);
            } else if (clazz.equals(SaleCnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insert(realm, (SaleCnDetail) object, cache);
            } else if (clazz.equals(SaleLoyaltyDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insert(realm, (SaleLoyaltyDetail) object, cache);
            } else if (clazz.equals(SaleRrnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insert(realm, (SaleRrnDetail) object, cache);
            } else if (clazz.equals(Salesman.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insert(realm, (Salesman) object, cache);
            } else if (clazz.equals(SearchHierarchy.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insert(realm, (SearchHierarchy) object, cache);
            } else if (clazz.equals(ServiceCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insert(realm, (ServiceCharge) object, cache);
            } else if (clazz.equals(SlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insert(realm, (SlabDetail) object, cache);
            } else if (clazz.equals(SubCondition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insert(realm, (SubCondition) object, cache);
            } else if (clazz.equals(SubIssue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insert(realm, (SubIssue) object, cache);
            } else if (clazz.equals(SupportAddOn.class)) {
                // SupportAddOn and SupportedAddOn are two distinct classes with two proxies. A
                // typo between them would send objects to the wrong proxy and still compile.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insert(realm, (SupportAddOn) object, cache);
            } else if (clazz.equals(SupportedAddOn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insert(realm, (SupportedAddOn) object, cache);
            } else if (clazz.equals(TaxSlab.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insert(realm, (TaxSlab) object, cache);
            } else if (clazz.equals(TransactionPrefix.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insert(realm, (TransactionPrefix) object, cache);
            } else if (clazz.equals(TransactionPrefixFields.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insert(realm, (TransactionPrefixFields) object, cache);
            } else if (clazz.equals(UnicodeCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insert(realm, (UnicodeCustomer) object, cache);
            } else if (clazz.equals(UnicodeLocation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insert(realm, (UnicodeLocation) object, cache);
            } else if (clazz.equals(UnicodeOrganization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insert(realm, (UnicodeOrganization) object, cache);
            } else if (clazz.equals(UnicodeProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insert(realm, (UnicodeProduct) object, cache);
            } else if (clazz.equals(UniqueBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insert(realm, (UniqueBarcode) object, cache);
            } else if (clazz.equals(UnsyncedOrder.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insert(realm, (UnsyncedOrder) object, cache);
            } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insert(realm, (UnSyncedPrintAnalytics) object, cache);
            } else if (clazz.equals(WeighableBarcodeField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insert(realm, (WeighableBarcodeField) object, cache);
            } else if (clazz.equals(WeighableBarcodeProfile.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insert(realm, (WeighableBarcodeProfile) object, cache);
            } else if (clazz.equals(WeighingScale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insert(realm, (WeighingScale) object, cache);
            } else if (clazz.equals(WeighingScaleDetail.class)) {
                // This is the last listed model. Any class not matched above reaches the exception
                // below.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insert(realm, (WeighingScaleDetail) object, cache);
            } else {
                // Thrown for a class with no branch, before any insert call has run. An unknown
                // type therefore leaves the realm untouched by this call.
                throw getMissingProxyClassException(clazz);
            }
            // A collection of one is complete after the single-object insert, and returning here
            // skips the second chain. The bulk proxy is only called when at least one element
            // remains.
            if (!iterator.hasNext()) {
                return;
            }

            // Second step: the proxy for the same clazz takes the iterator, which now stands on
            // the second element, and writes everything left. It receives the same cache, so
            // whatever the first call recorded is visible to it. The remaining elements are not
            // checked against clazz here.
            if (clazz.equals(Audit_Detail.class)) {
                // Writes the rest of an Audit_Detail collection. This call must name the same
                // proxy as the matching single-object branch above.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(BusinessFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Category.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ClientAudit.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CompletedPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Configuration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ConversionMapping.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CouponDenomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CouponMaster.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Customer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(EanCodeDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FuelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ItemFavorite.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LayoutField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Location.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LoyaltyProgram.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LoyaltySlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Organization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Payment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Payment_Summary.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PaymentGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PaymentVendor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PriceLevel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PriceLevelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Printer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Product.class)) {
                // Pairs with the Product branch of the first chain. A Product collection of two or
                // more depends on this branch existing.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(RegisterConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Customer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Matrix_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Payment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Product.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Product_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Serial_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SaleReturn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SerialNumberDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Session.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SessionCashTransaction.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SkuDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TaxFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TaxGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UiLayout.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Unsynced_Sale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UserConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AccountConfiguration.class)) {
                // The second alphabetical run begins here, matching the first chain. Any model
                // added to one run needs its counterpart in the other.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AccountsUserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AdjustedBillDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(AlphaNumerals.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Bank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Condition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomerAttributesVisibility.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(CustomerType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DeliveryAddress.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(DeliveryType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Doctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(EasyBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Email.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ErrorLoggerModel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(FiscalStampCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(GenericName.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HappyDay.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(HappyHour.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(IncrementalChange.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Issue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ItemTaxPreference.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(LocationDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MainCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MatrixCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MatrixCategoryId.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MatrixEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(MatrixExtension.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Offer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Order.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderDoctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderMatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderProductTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(OrderTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Period.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PrinterDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PrintFieldDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(PrintProfileDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductInformation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ProductInformationField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Reason.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Receipt.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ReceiptBank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ReceiptCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ReceiptPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Register.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Sale_Doctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SaleCnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SaleLoyaltyDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SaleRrnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(Salesman.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SearchHierarchy.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(ServiceCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SubCondition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SubIssue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SupportAddOn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(SupportedAddOn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TaxSlab.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TransactionPrefix.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(TransactionPrefixFields.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnicodeCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnicodeLocation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnicodeOrganization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnicodeProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UniqueBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnsyncedOrder.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WeighableBarcodeField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WeighableBarcodeProfile.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WeighingScale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(WeighingScaleDetail.class)) {
                // Must stay in step with the WeighingScaleDetail branch of the first chain.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insert(realm, iterator, cache);
            } else {
                // Reachable only when clazz matched a branch in the first chain but has none here,
                // because the first chain has already thrown for every other class. By then the
                // first element has been written, so this exception leaves a partly inserted
                // collection.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
