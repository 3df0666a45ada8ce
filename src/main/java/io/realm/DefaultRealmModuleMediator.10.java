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

/**
 * Package-private mediator that maps each model class of this module to its proxy class. To
 * support another model, add an import, a branch in the first-element chain and a branch in the
 * iterator chain. A class left out of the chains is not caught by the compiler; it is rejected at
 * run time by the exceptions at the end of each chain.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes the models to the proxy class matching the class of the first one.
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> it;
        // clazz is set once from the first element and decides both the single-object call and the
        // bulk call. It does not change while the rest of the collection is written.
        Class clazz;
        // One iterator serves both phases. The first element is taken with next() before the bulk
        // call, so that call resumes at the second element. Creating a fresh iterator for the bulk
        // call would store the first element twice. A null collection throws NullPointerException
        // here, before the cache is built.
        it = objects.iterator();
        // The same map goes to the single-object call and to the bulk call, so whatever the first
        // call records stays visible while the rest are written. The size argument is only an
        // initial capacity. With 100 objects and the default load factor of 0.75, the table starts
        // at 128 buckets with a resize threshold of 96, so more than 96 entries still cause one
        // resize. An empty collection allocates the map and then never uses it.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body. Nothing is written, no class is checked and no
        // exception is thrown, whatever type the caller meant to store.
        if (it.hasNext()) {
            //  remember the registered class to fail-fast if there are types not registered in the Realm.
            RealmModel first = it.next();
            // A managed object's runtime class is a proxy subclass of its model, so the model
            // class is one step up. Only that single step is taken, and the comparisons below
            // depend on it landing on a listed model class.
            if (first instanceof RealmObjectProxy) {
                clazz = first.getClass().getSuperclass();
            } else {
                // An unmanaged object is compared by its own runtime class. A null first element
                // fails here with NullPointerException: instanceof on null is false, so control
                // falls through to getClass(). Matching below uses equals, not instanceof, so an
                // instance of a subclass of a model class finds no branch and reaches the
                // exception.
                clazz = first.getClass();
            }
            // Dispatch is a linear equals chain over 126 model classes. Each branch compares
            // against a class, casts the element to that class and calls that class's proxy, and
            // all three names in a branch must agree. The cast cannot fail: clazz is either the
            // object's own class or the superclass of its proxy, and both equal the class named in
            // the cast. For the last entry, WeighingScaleDetail, 126 comparisons run here and 126
            // more in the second chain, 252 in all. That cost is paid once per call, not once per
            // element, because later elements travel through the iterator.
            if (clazz.equals(Audit_Detail.class)) {
                // Writes only the first element. Any remaining elements are written by the
                // matching bulk call below, with the same cache.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insertOrUpdate(realm, (Audit_Detail) first, cache);
            } else if (clazz.equals(BusinessFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insertOrUpdate(realm, (BusinessFormula) first, cache);
            } else if (clazz.equals(Category.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insertOrUpdate(realm, (Category) first, cache);
            } else if (clazz.equals(ClientAudit.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insertOrUpdate(realm, (ClientAudit) first, cache);
            } else if (clazz.equals(CompletedPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insertOrUpdate(realm, (CompletedPayment) first, cache);
            } else if (clazz.equals(Configuration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insertOrUpdate(realm, (Configuration) first, cache);
            } else if (clazz.equals(ConversionMapping.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insertOrUpdate(realm, (ConversionMapping) first, cache);
            } else if (clazz.equals(CouponDenomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insertOrUpdate(realm, (CouponDenomination) first, cache);
            } else if (clazz.equals(CouponMaster.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insertOrUpdate(realm, (CouponMaster) first, cache);
            } else if (clazz.equals(Customer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insertOrUpdate(realm, (Customer) first, cache);
            } else if (clazz.equals(Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insertOrUpdate(realm, (Denomination) first, cache);
            } else if (clazz.equals(EanCodeDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insertOrUpdate(realm, (EanCodeDetail) first, cache);
            } else if (clazz.equals(FuelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insertOrUpdate(realm, (FuelDetail) first, cache);
            } else if (clazz.equals(Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insertOrUpdate(realm, (Ingredient) first, cache);
            } else if (clazz.equals(ItemFavorite.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insertOrUpdate(realm, (ItemFavorite) first, cache);
            } else if (clazz.equals(LayoutField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insertOrUpdate(realm, (LayoutField) first, cache);
            } else if (clazz.equals(Location.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insertOrUpdate(realm, (Location) first, cache);
            } else if (clazz.equals(LoyaltyProgram.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insertOrUpdate(realm, (LoyaltyProgram) first, cache);
            } else if (clazz.equals(LoyaltySlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insertOrUpdate(realm, (LoyaltySlabDetail) first, cache);
            } else if (clazz.equals(Organization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insertOrUpdate(realm, (Organization) first, cache);
            } else if (clazz.equals(Payment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insertOrUpdate(realm, (Payment) first, cache);
            } else if (clazz.equals(Payment_Summary.class)) {
                // Payment, Payment_Summary and CompletedPayment are separate classes. equals
                // matches exactly, so where these branches sit gives none of them priority over
                // another.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insertOrUpdate(realm, (Payment_Summary) first, cache);
            } else if (clazz.equals(PaymentGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insertOrUpdate(realm, (PaymentGroup) first, cache);
            } else if (clazz.equals(PaymentVendor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insertOrUpdate(realm, (PaymentVendor) first, cache);
            } else if (clazz.equals(PriceLevel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insertOrUpdate(realm, (PriceLevel) first, cache);
            } else if (clazz.equals(PriceLevelDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insertOrUpdate(realm, (PriceLevelDetail) first, cache);
            } else if (clazz.equals(Printer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insertOrUpdate(realm, (Printer) first, cache);
            } else if (clazz.equals(Product.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insertOrUpdate(realm, (Product) first, cache);
            } else if (clazz.equals(RegisterConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insertOrUpdate(realm, (RegisterConfiguration) first, cache);
            } else if (clazz.equals(Sale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insertOrUpdate(realm, (Sale) first, cache);
            } else if (clazz.equals(Sale_Customer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insertOrUpdate(realm, (Sale_Customer) first, cache);
            } else if (clazz.equals(Sale_Denomination.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insertOrUpdate(realm, (Sale_Denomination) first, cache);
            } else if (clazz.equals(Sale_Ingredient.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insertOrUpdate(realm, (Sale_Ingredient) first, cache);
            } else if (clazz.equals(Sale_Matrix_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insertOrUpdate(realm, (Sale_Matrix_Detail) first, cache);
            } else if (clazz.equals(Sale_Payment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insertOrUpdate(realm, (Sale_Payment) first, cache);
            } else if (clazz.equals(Sale_Product.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insertOrUpdate(realm, (Sale_Product) first, cache);
            } else if (clazz.equals(Sale_Product_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insertOrUpdate(realm, (Sale_Product_Tax) first, cache);
            } else if (clazz.equals(Sale_Serial_Detail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insertOrUpdate(realm, (Sale_Serial_Detail) first, cache);
            } else if (clazz.equals(Sale_Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insertOrUpdate(realm, (Sale_Tax) first, cache);
            } else if (clazz.equals(SaleReturn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insertOrUpdate(realm, (SaleReturn) first, cache);
            } else if (clazz.equals(SerialNumberDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insertOrUpdate(realm, (SerialNumberDetail) first, cache);
            } else if (clazz.equals(Session.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insertOrUpdate(realm, (Session) first, cache);
            } else if (clazz.equals(SessionCashTransaction.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insertOrUpdate(realm, (SessionCashTransaction) first, cache);
            } else if (clazz.equals(SkuDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insertOrUpdate(realm, (SkuDetail) first, cache);
            } else if (clazz.equals(Tax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insertOrUpdate(realm, (Tax) first, cache);
            } else if (clazz.equals(TaxFormula.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insertOrUpdate(realm, (TaxFormula) first, cache);
            } else if (clazz.equals(TaxGroup.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insertOrUpdate(realm, (TaxGroup) first, cache);
            } else if (clazz.equals(UiLayout.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insertOrUpdate(realm, (UiLayout) first, cache);
            } else if (clazz.equals(Unsynced_Sale.class)) {
                // Unsynced_Sale has its own branch and proxy, separate from Sale. Because matching
                // is by exact class, an Unsynced_Sale object never takes the Sale branch here.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insertOrUpdate(realm, (Unsynced_Sale) first, cache);
            } else if (clazz.equals(UserConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insertOrUpdate(realm, (UserConfiguration) first, cache);
            } else if (clazz.equals(UserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insertOrUpdate(realm, (UserMenu) first, cache);
            } else if (clazz.equals(AccountConfiguration.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insertOrUpdate(realm, (AccountConfiguration) first, cache);
            } else if (clazz.equals(AccountsUserMenu.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insertOrUpdate(realm, (AccountsUserMenu) first, cache);
            } else if (clazz.equals(AdjustedBillDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, (AdjustedBillDetail) first, cache);
            } else if (clazz.equals(AlphaNumerals.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insertOrUpdate(realm, (AlphaNumerals) first, cache);
            } else if (clazz.equals(Bank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insertOrUpdate(realm, (Bank) first, cache);
            } else if (clazz.equals(Condition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insertOrUpdate(realm, (Condition) first, cache);
            } else if (clazz.equals(CustomerAttributesVisibility.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insertOrUpdate(realm, (CustomerAttributesVisibility) first, cache);
            } else if (clazz.equals(CustomerType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insertOrUpdate(realm, (CustomerType) first, cache);
            } else if (clazz.equals(DeliveryAddress.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insertOrUpdate(realm, (DeliveryAddress) first, cache);
            } else if (clazz.equals(DeliveryType.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insertOrUpdate(realm, (DeliveryType) first, cache);
            } else if (clazz.equals(Doctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insertOrUpdate(realm, (Doctor) first, cache);
            } else if (clazz.equals(EasyBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insertOrUpdate(realm, (EasyBarcode) first, cache);
            } else if (clazz.equals(Email.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insertOrUpdate(realm, (Email) first, cache);
            } else if (clazz.equals(ErrorLoggerModel.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insertOrUpdate(realm, (ErrorLoggerModel) first, cache);
            } else if (clazz.equals(FiscalStampCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, (FiscalStampCharge) first, cache);
            } else if (clazz.equals(GenericName.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insertOrUpdate(realm, (GenericName) first, cache);
            } else if (clazz.equals(HappyDay.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insertOrUpdate(realm, (HappyDay) first, cache);
            } else if (clazz.equals(HappyHour.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insertOrUpdate(realm, (HappyHour) first, cache);
            } else if (clazz.equals(IncrementalChange.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insertOrUpdate(realm, (IncrementalChange) first, cache);
            } else if (clazz.equals(Issue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insertOrUpdate(realm, (Issue) first, cache);
            } else if (clazz.equals(ItemTaxPreference.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insertOrUpdate(realm, (ItemTaxPreference) first, cache);
            } else if (clazz.equals(LocationDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insertOrUpdate(realm, (LocationDetail) first, cache);
            } else if (clazz.equals(MainCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insertOrUpdate(realm, (MainCategory) first, cache);
            } else if (clazz.equals(MatrixCategory.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insertOrUpdate(realm, (MatrixCategory) first, cache);
            } else if (clazz.equals(MatrixCategoryId.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insertOrUpdate(realm, (MatrixCategoryId) first, cache);
            } else if (clazz.equals(MatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insertOrUpdate(realm, (MatrixDetail) first, cache);
            } else if (clazz.equals(MatrixEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insertOrUpdate(realm, (MatrixEanCode) first, cache);
            } else if (clazz.equals(MatrixExtension.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insertOrUpdate(realm, (MatrixExtension) first, cache);
            } else if (clazz.equals(Offer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insertOrUpdate(realm, (Offer) first, cache);
            } else if (clazz.equals(Order.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insertOrUpdate(realm, (Order) first, cache);
            } else if (clazz.equals(OrderCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insertOrUpdate(realm, (OrderCustomer) first, cache);
            } else if (clazz.equals(OrderDoctor.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insertOrUpdate(realm, (OrderDoctor) first, cache);
            } else if (clazz.equals(OrderMatrixDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insertOrUpdate(realm, (OrderMatrixDetail) first, cache);
            } else if (clazz.equals(OrderProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insertOrUpdate(realm, (OrderProduct) first, cache);
            } else if (clazz.equals(OrderProductTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insertOrUpdate(realm, (OrderProductTax) first, cache);
            } else if (clazz.equals(OrderTax.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insertOrUpdate(realm, (OrderTax) first, cache);
            } else if (clazz.equals(Period.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insertOrUpdate(realm, (Period) first, cache);
            } else if (clazz.equals(PrinterDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insertOrUpdate(realm, (PrinterDetail) first, cache);
            } else if (clazz.equals(PrintFieldDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insertOrUpdate(realm, (PrintFieldDetail) first, cache);
            } else if (clazz.equals(PrintProfileDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insertOrUpdate(realm, (PrintProfileDetail) first, cache);
            } else if (clazz.equals(ProductEanCode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insertOrUpdate(realm, (ProductEanCode) first, cache);
            } else if (clazz.equals(ProductInformation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insertOrUpdate(realm, (ProductInformation) first, cache);
            } else if (clazz.equals(ProductInformationField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insertOrUpdate(realm, (ProductInformationField) first, cache);
            } else if (clazz.equals(Reason.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insertOrUpdate(realm, (Reason) first, cache);
            } else if (clazz.equals(Receipt.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insertOrUpdate(realm, (Receipt) first, cache);
            } else if (clazz.equals(ReceiptBank.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, (ReceiptBank) first, cache);
            } else if (clazz.equals(ReceiptCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, (ReceiptCustomer) first, cache);
            } else if (clazz.equals(ReceiptPayment.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, (ReceiptPayment) first, cache);
            } else if (clazz.equals(Register.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insertOrUpdate(realm, (Register) first, cache);
            } else if (clazz.equals(Sale_Doctor.class)) {
                // Each proxy name is the model's package and class name joined with underscores,
                // plus RealmProxy, so Sale_Doctor maps to the proxy ending in
                // Sale_DoctorRealmProxy. Renaming or moving a model means changing the compared
                // class, the cast and both proxy names together, in both chains.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insertOrUpdate(realm, (Sale_Doctor) first, cache);
            } else if (clazz.equals(SaleCnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insertOrUpdate(realm, (SaleCnDetail) first, cache);
            } else if (clazz.equals(SaleLoyaltyDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insertOrUpdate(realm, (SaleLoyaltyDetail) first, cache);
            } else if (clazz.equals(SaleRrnDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insertOrUpdate(realm, (SaleRrnDetail) first, cache);
            } else if (clazz.equals(Salesman.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insertOrUpdate(realm, (Salesman) first, cache);
            } else if (clazz.equals(SearchHierarchy.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insertOrUpdate(realm, (SearchHierarchy) first, cache);
            } else if (clazz.equals(ServiceCharge.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insertOrUpdate(realm, (ServiceCharge) first, cache);
            } else if (clazz.equals(SlabDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insertOrUpdate(realm, (SlabDetail) first, cache);
            } else if (clazz.equals(SubCondition.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insertOrUpdate(realm, (SubCondition) first, cache);
            } else if (clazz.equals(SubIssue.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insertOrUpdate(realm, (SubIssue) first, cache);
            } else if (clazz.equals(SupportAddOn.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insertOrUpdate(realm, (SupportAddOn) first, cache);
            } else if (clazz.equals(SupportedAddOn.class)) {
                // SupportAddOn and SupportedAddOn are different classes with different proxies. In
                // each of these branches the compared class, the cast and the proxy name must keep
                // the same spelling, or an object would be cast or routed to the wrong proxy.
                com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insertOrUpdate(realm, (SupportedAddOn) first, cache);
            } else if (clazz.equals(TaxSlab.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insertOrUpdate(realm, (TaxSlab) first, cache);
            } else if (clazz.equals(TransactionPrefix.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insertOrUpdate(realm, (TransactionPrefix) first, cache);
            } else if (clazz.equals(TransactionPrefixFields.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insertOrUpdate(realm, (TransactionPrefixFields) first, cache);
            } else if (clazz.equals(UnicodeCustomer.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insertOrUpdate(realm, (UnicodeCustomer) first, cache);
            } else if (clazz.equals(UnicodeLocation.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insertOrUpdate(realm, (UnicodeLocation) first, cache);
            } else if (clazz.equals(UnicodeOrganization.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insertOrUpdate(realm, (UnicodeOrganization) first, cache);
            } else if (clazz.equals(UnicodeProduct.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insertOrUpdate(realm, (UnicodeProduct) first, cache);
            } else if (clazz.equals(UniqueBarcode.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insertOrUpdate(realm, (UniqueBarcode) first, cache);
            } else if (clazz.equals(UnsyncedOrder.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insertOrUpdate(realm, (UnsyncedOrder) first, cache);
            } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insertOrUpdate(realm, (UnSyncedPrintAnalytics) first, cache);
            } else if (clazz.equals(WeighableBarcodeField.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insertOrUpdate(realm, (WeighableBarcodeField) first, cache);
            } else if (clazz.equals(WeighableBarcodeProfile.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insertOrUpdate(realm, (WeighableBarcodeProfile) first, cache);
            } else if (clazz.equals(WeighingScale.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insertOrUpdate(realm, (WeighingScale) first, cache);
            } else if (clazz.equals(WeighingScaleDetail.class)) {
                com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insertOrUpdate(realm, (WeighingScaleDetail) first, cache);
            } else {
                // Reached when the first element's class has none of the 126 branches. The throw
                // happens before any proxy call, so nothing from the collection is written. The
                // inherited helper returns the exception and this line throws it.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false and the bulk call is skipped, so that
            // element is written only by the single-object branch above. The check also keeps the
            // bulk proxy methods from receiving an iterator that is already exhausted.
            if (it.hasNext()) {
                // This reuses the class taken from the first element. The method never checks the
                // class of any later element before handing over the iterator, so callers must
                // pass a collection whose elements all share one model class. This chain must
                // cover exactly the same classes as the one above. If a class were listed above
                // but missing here, the first element would be written and the final else would
                // then throw, leaving every later element unwritten.
                if (clazz.equals(Audit_Detail.class)) {
                    // The proxy receives the iterator, not the collection, and continues from the
                    // second element. It also receives the cache already used for the first
                    // element. If a proxy fails partway, the elements it wrote earlier stay
                    // written as far as this method is concerned; nothing here rolls them back.
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(BusinessFormula.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Category.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ClientAudit.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CompletedPayment.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Configuration.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ConversionMapping.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CouponDenomination.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CouponMaster.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Customer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Denomination.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(EanCodeDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FuelDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Ingredient.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ItemFavorite.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(LayoutField.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Location.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(LoyaltyProgram.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(LoyaltySlabDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Organization.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Payment.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Payment_Summary.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PaymentGroup.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PaymentVendor.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PriceLevel.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PriceLevelDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Printer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Product.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(RegisterConfiguration.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Customer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Denomination.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Ingredient.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Matrix_Detail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Payment.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Product.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Product_Tax.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Serial_Detail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Tax.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SaleReturn.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SerialNumberDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Session.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SessionCashTransaction.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SkuDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Tax.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TaxFormula.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TaxGroup.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UiLayout.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Unsynced_Sale.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UserConfiguration.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UserMenu.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AccountConfiguration.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AccountsUserMenu.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AdjustedBillDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(AlphaNumerals.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Bank.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Condition.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CustomerAttributesVisibility.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(CustomerType.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeliveryAddress.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(DeliveryType.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Doctor.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(EasyBarcode.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Email.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ErrorLoggerModel.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(FiscalStampCharge.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(GenericName.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(HappyDay.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(HappyHour.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(IncrementalChange.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Issue.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ItemTaxPreference.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(LocationDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MainCategory.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MatrixCategory.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MatrixCategoryId.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MatrixDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MatrixEanCode.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(MatrixExtension.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Offer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Order.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderCustomer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderDoctor.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderMatrixDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderProduct.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderProductTax.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(OrderTax.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Period.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PrinterDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PrintFieldDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(PrintProfileDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ProductEanCode.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ProductInformation.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ProductInformationField.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Reason.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Receipt.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ReceiptBank.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ReceiptCustomer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ReceiptPayment.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Register.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Sale_Doctor.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SaleCnDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SaleLoyaltyDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SaleRrnDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(Salesman.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SearchHierarchy.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(ServiceCharge.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SlabDetail.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SubCondition.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SubIssue.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SupportAddOn.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(SupportedAddOn.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TaxSlab.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TransactionPrefix.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(TransactionPrefixFields.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnicodeCustomer.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnicodeLocation.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnicodeOrganization.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnicodeProduct.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UniqueBarcode.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnsyncedOrder.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(WeighableBarcodeField.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(WeighableBarcodeProfile.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(WeighingScale.class)) {
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(WeighingScaleDetail.class)) {
                    // The two chains need the same set of classes but not the same order, since
                    // every branch is an exact match and each class appears only once per chain.
                    com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else {
                    // Reached only by a class that matched in the first chain but has no entry
                    // here. By then the first element has already been written, and this method
                    // does not undo that write, so the collection would be left partly stored.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
