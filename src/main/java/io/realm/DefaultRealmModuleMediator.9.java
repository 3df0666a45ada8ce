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
 * The set of model types this module serves must match the branches below, one for each class. Any
 * type that has no branch is rejected at run time by the exception at the end, not when the code
 * is built.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object through the proxy of its own exact class, passing realm, obj and
     * cache along unchanged. This method checks neither realm nor cache, and it never reads cache
     * itself. A null obj throws NullPointerException before any branch, because the instanceof
     * test is false for null and obj.getClass() is then called on it. Because cache is handed to
     * every branch as given, a caller can reuse one map across several calls so that objects
     * already recorded there are resolved from it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Managed objects are generated proxy subclasses; dispatch on the model class itself.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Each test is Class.equals on the resolved class, which is an identity match, so the
        // order of the branches never changes which proxy is called. It only changes how many
        // comparisons run: a WeighingScaleDetail object, for example, is compared against every
        // class above it first. A model class must have its own branch here, or it falls through
        // to the exception at the end.
        if (clazz.equals(Audit_Detail.class)) {
            // The cast cannot fail. For an unmanaged object, clazz is exactly obj's class. For a
            // managed one, clazz is the direct superclass of obj's class, so obj is an instance of
            // it. For example, a managed Sale proxy resolves to Sale.class, takes the Sale branch,
            // and the (Sale) cast succeeds.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insertOrUpdate(realm, (Audit_Detail) obj, cache);
        } else if (clazz.equals(BusinessFormula.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insertOrUpdate(realm, (BusinessFormula) obj, cache);
        } else if (clazz.equals(Category.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else if (clazz.equals(ClientAudit.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insertOrUpdate(realm, (ClientAudit) obj, cache);
        } else if (clazz.equals(CompletedPayment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insertOrUpdate(realm, (CompletedPayment) obj, cache);
        } else if (clazz.equals(Configuration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insertOrUpdate(realm, (Configuration) obj, cache);
        } else if (clazz.equals(ConversionMapping.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insertOrUpdate(realm, (ConversionMapping) obj, cache);
        } else if (clazz.equals(CouponDenomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insertOrUpdate(realm, (CouponDenomination) obj, cache);
        } else if (clazz.equals(CouponMaster.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insertOrUpdate(realm, (CouponMaster) obj, cache);
        } else if (clazz.equals(Customer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insertOrUpdate(realm, (Customer) obj, cache);
        } else if (clazz.equals(Denomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insertOrUpdate(realm, (Denomination) obj, cache);
        } else if (clazz.equals(EanCodeDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insertOrUpdate(realm, (EanCodeDetail) obj, cache);
        } else if (clazz.equals(FuelDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insertOrUpdate(realm, (FuelDetail) obj, cache);
        } else if (clazz.equals(Ingredient.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insertOrUpdate(realm, (Ingredient) obj, cache);
        } else if (clazz.equals(ItemFavorite.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insertOrUpdate(realm, (ItemFavorite) obj, cache);
        } else if (clazz.equals(LayoutField.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insertOrUpdate(realm, (LayoutField) obj, cache);
        } else if (clazz.equals(Location.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insertOrUpdate(realm, (Location) obj, cache);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insertOrUpdate(realm, (LoyaltyProgram) obj, cache);
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insertOrUpdate(realm, (LoyaltySlabDetail) obj, cache);
        } else if (clazz.equals(Organization.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insertOrUpdate(realm, (Organization) obj, cache);
        } else if (clazz.equals(Payment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insertOrUpdate(realm, (Payment) obj, cache);
        } else if (clazz.equals(Payment_Summary.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insertOrUpdate(realm, (Payment_Summary) obj, cache);
        } else if (clazz.equals(PaymentGroup.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insertOrUpdate(realm, (PaymentGroup) obj, cache);
        } else if (clazz.equals(PaymentVendor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insertOrUpdate(realm, (PaymentVendor) obj, cache);
        } else if (clazz.equals(PriceLevel.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insertOrUpdate(realm, (PriceLevel) obj, cache);
        } else if (clazz.equals(PriceLevelDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insertOrUpdate(realm, (PriceLevelDetail) obj, cache);
        } else if (clazz.equals(Printer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insertOrUpdate(realm, (Printer) obj, cache);
        } else if (clazz.equals(Product.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insertOrUpdate(realm, (Product) obj, cache);
        } else if (clazz.equals(RegisterConfiguration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insertOrUpdate(realm, (RegisterConfiguration) obj, cache);
        } else if (clazz.equals(Sale.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insertOrUpdate(realm, (Sale) obj, cache);
        } else if (clazz.equals(Sale_Customer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insertOrUpdate(realm, (Sale_Customer) obj, cache);
        } else if (clazz.equals(Sale_Denomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insertOrUpdate(realm, (Sale_Denomination) obj, cache);
        } else if (clazz.equals(Sale_Ingredient.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insertOrUpdate(realm, (Sale_Ingredient) obj, cache);
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insertOrUpdate(realm, (Sale_Matrix_Detail) obj, cache);
        } else if (clazz.equals(Sale_Payment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insertOrUpdate(realm, (Sale_Payment) obj, cache);
        } else if (clazz.equals(Sale_Product.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insertOrUpdate(realm, (Sale_Product) obj, cache);
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insertOrUpdate(realm, (Sale_Product_Tax) obj, cache);
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insertOrUpdate(realm, (Sale_Serial_Detail) obj, cache);
        } else if (clazz.equals(Sale_Tax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insertOrUpdate(realm, (Sale_Tax) obj, cache);
        } else if (clazz.equals(SaleReturn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insertOrUpdate(realm, (SaleReturn) obj, cache);
        } else if (clazz.equals(SerialNumberDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insertOrUpdate(realm, (SerialNumberDetail) obj, cache);
        } else if (clazz.equals(Session.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insertOrUpdate(realm, (Session) obj, cache);
        } else if (clazz.equals(SessionCashTransaction.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insertOrUpdate(realm, (SessionCashTransaction) obj, cache);
        } else if (clazz.equals(SkuDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insertOrUpdate(realm, (SkuDetail) obj, cache);
        } else if (clazz.equals(Tax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insertOrUpdate(realm, (Tax) obj, cache);
        } else if (clazz.equals(TaxFormula.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insertOrUpdate(realm, (TaxFormula) obj, cache);
        } else if (clazz.equals(TaxGroup.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insertOrUpdate(realm, (TaxGroup) obj, cache);
        } else if (clazz.equals(UiLayout.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insertOrUpdate(realm, (UiLayout) obj, cache);
        } else if (clazz.equals(Unsynced_Sale.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insertOrUpdate(realm, (Unsynced_Sale) obj, cache);
        } else if (clazz.equals(UserConfiguration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insertOrUpdate(realm, (UserConfiguration) obj, cache);
        } else if (clazz.equals(UserMenu.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insertOrUpdate(realm, (UserMenu) obj, cache);
        } else if (clazz.equals(AccountConfiguration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insertOrUpdate(realm, (AccountConfiguration) obj, cache);
        } else if (clazz.equals(AccountsUserMenu.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insertOrUpdate(realm, (AccountsUserMenu) obj, cache);
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insertOrUpdate(realm, (AdjustedBillDetail) obj, cache);
        } else if (clazz.equals(AlphaNumerals.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insertOrUpdate(realm, (AlphaNumerals) obj, cache);
        } else if (clazz.equals(Bank.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insertOrUpdate(realm, (Bank) obj, cache);
        } else if (clazz.equals(Condition.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insertOrUpdate(realm, (Condition) obj, cache);
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insertOrUpdate(realm, (CustomerAttributesVisibility) obj, cache);
        } else if (clazz.equals(CustomerType.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insertOrUpdate(realm, (CustomerType) obj, cache);
        } else if (clazz.equals(DeliveryAddress.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insertOrUpdate(realm, (DeliveryAddress) obj, cache);
        } else if (clazz.equals(DeliveryType.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insertOrUpdate(realm, (DeliveryType) obj, cache);
        } else if (clazz.equals(Doctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insertOrUpdate(realm, (Doctor) obj, cache);
        } else if (clazz.equals(EasyBarcode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insertOrUpdate(realm, (EasyBarcode) obj, cache);
        } else if (clazz.equals(Email.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insertOrUpdate(realm, (Email) obj, cache);
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insertOrUpdate(realm, (ErrorLoggerModel) obj, cache);
        } else if (clazz.equals(FiscalStampCharge.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insertOrUpdate(realm, (FiscalStampCharge) obj, cache);
        } else if (clazz.equals(GenericName.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insertOrUpdate(realm, (GenericName) obj, cache);
        } else if (clazz.equals(HappyDay.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insertOrUpdate(realm, (HappyDay) obj, cache);
        } else if (clazz.equals(HappyHour.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insertOrUpdate(realm, (HappyHour) obj, cache);
        } else if (clazz.equals(IncrementalChange.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insertOrUpdate(realm, (IncrementalChange) obj, cache);
        } else if (clazz.equals(Issue.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insertOrUpdate(realm, (Issue) obj, cache);
        } else if (clazz.equals(ItemTaxPreference.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insertOrUpdate(realm, (ItemTaxPreference) obj, cache);
        } else if (clazz.equals(LocationDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insertOrUpdate(realm, (LocationDetail) obj, cache);
        } else if (clazz.equals(MainCategory.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insertOrUpdate(realm, (MainCategory) obj, cache);
        } else if (clazz.equals(MatrixCategory.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insertOrUpdate(realm, (MatrixCategory) obj, cache);
        } else if (clazz.equals(MatrixCategoryId.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insertOrUpdate(realm, (MatrixCategoryId) obj, cache);
        } else if (clazz.equals(MatrixDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insertOrUpdate(realm, (MatrixDetail) obj, cache);
        } else if (clazz.equals(MatrixEanCode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insertOrUpdate(realm, (MatrixEanCode) obj, cache);
        } else if (clazz.equals(MatrixExtension.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insertOrUpdate(realm, (MatrixExtension) obj, cache);
        } else if (clazz.equals(Offer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insertOrUpdate(realm, (Offer) obj, cache);
        } else if (clazz.equals(Order.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insertOrUpdate(realm, (Order) obj, cache);
        } else if (clazz.equals(OrderCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insertOrUpdate(realm, (OrderCustomer) obj, cache);
        } else if (clazz.equals(OrderDoctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insertOrUpdate(realm, (OrderDoctor) obj, cache);
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insertOrUpdate(realm, (OrderMatrixDetail) obj, cache);
        } else if (clazz.equals(OrderProduct.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insertOrUpdate(realm, (OrderProduct) obj, cache);
        } else if (clazz.equals(OrderProductTax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insertOrUpdate(realm, (OrderProductTax) obj, cache);
        } else if (clazz.equals(OrderTax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insertOrUpdate(realm, (OrderTax) obj, cache);
        } else if (clazz.equals(Period.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insertOrUpdate(realm, (Period) obj, cache);
        } else if (clazz.equals(PrinterDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insertOrUpdate(realm, (PrinterDetail) obj, cache);
        } else if (clazz.equals(PrintFieldDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insertOrUpdate(realm, (PrintFieldDetail) obj, cache);
        } else if (clazz.equals(PrintProfileDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insertOrUpdate(realm, (PrintProfileDetail) obj, cache);
        } else if (clazz.equals(ProductEanCode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insertOrUpdate(realm, (ProductEanCode) obj, cache);
        } else if (clazz.equals(ProductInformation.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insertOrUpdate(realm, (ProductInformation) obj, cache);
        } else if (clazz.equals(ProductInformationField.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insertOrUpdate(realm, (ProductInformationField) obj, cache);
        } else if (clazz.equals(Reason.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insertOrUpdate(realm, (Reason) obj, cache);
        } else if (clazz.equals(Receipt.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insertOrUpdate(realm, (Receipt) obj, cache);
        } else if (clazz.equals(ReceiptBank.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insertOrUpdate(realm, (ReceiptBank) obj, cache);
        } else if (clazz.equals(ReceiptCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insertOrUpdate(realm, (ReceiptCustomer) obj, cache);
        } else if (clazz.equals(ReceiptPayment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insertOrUpdate(realm, (ReceiptPayment) obj, cache);
        } else if (clazz.equals(Register.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insertOrUpdate(realm, (Register) obj, cache);
        } else if (clazz.equals(Sale_Doctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insertOrUpdate(realm, (Sale_Doctor) obj, cache);
        } else if (clazz.equals(SaleCnDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insertOrUpdate(realm, (SaleCnDetail) obj, cache);
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insertOrUpdate(realm, (SaleLoyaltyDetail) obj, cache);
        } else if (clazz.equals(SaleRrnDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insertOrUpdate(realm, (SaleRrnDetail) obj, cache);
        } else if (clazz.equals(Salesman.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insertOrUpdate(realm, (Salesman) obj, cache);
        } else if (clazz.equals(SearchHierarchy.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insertOrUpdate(realm, (SearchHierarchy) obj, cache);
        } else if (clazz.equals(ServiceCharge.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insertOrUpdate(realm, (ServiceCharge) obj, cache);
        } else if (clazz.equals(SlabDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insertOrUpdate(realm, (SlabDetail) obj, cache);
        } else if (clazz.equals(SubCondition.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insertOrUpdate(realm, (SubCondition) obj, cache);
        } else if (clazz.equals(SubIssue.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insertOrUpdate(realm, (SubIssue) obj, cache);
        } else if (clazz.equals(SupportAddOn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insertOrUpdate(realm, (SupportAddOn) obj, cache);
        } else if (clazz.equals(SupportedAddOn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insertOrUpdate(realm, (SupportedAddOn) obj, cache);
        } else if (clazz.equals(TaxSlab.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insertOrUpdate(realm, (TaxSlab) obj, cache);
        } else if (clazz.equals(TransactionPrefix.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insertOrUpdate(realm, (TransactionPrefix) obj, cache);
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insertOrUpdate(realm, (TransactionPrefixFields) obj, cache);
        } else if (clazz.equals(UnicodeCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insertOrUpdate(realm, (UnicodeCustomer) obj, cache);
        } else if (clazz.equals(UnicodeLocation.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insertOrUpdate(realm, (UnicodeLocation) obj, cache);
        } else if (clazz.equals(UnicodeOrganization.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insertOrUpdate(realm, (UnicodeOrganization) obj, cache);
        } else if (clazz.equals(UnicodeProduct.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insertOrUpdate(realm, (UnicodeProduct) obj, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insertOrUpdate(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode) obj, cache);
        } else if (clazz.equals(UnsyncedOrder.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insertOrUpdate(realm, (UnsyncedOrder) obj, cache);
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insertOrUpdate(realm, (UnSyncedPrintAnalytics) obj, cache);
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insertOrUpdate(realm, (WeighableBarcodeField) obj, cache);
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insertOrUpdate(realm, (WeighableBarcodeProfile) obj, cache);
        } else if (clazz.equals(WeighingScale.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insertOrUpdate(realm, (WeighingScale) obj, cache);
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insertOrUpdate(realm, (WeighingScaleDetail) obj, cache);
        } else {
            // Reached for any class that no branch above matches exactly. That includes a plain
            // subclass of a model class, since such a subclass is not a RealmObjectProxy and so is
            // not mapped to its parent. Nothing is written for that object. The exception is built
            // from the resolved clazz, so for a managed object it names the model class, not the
            // proxy class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
