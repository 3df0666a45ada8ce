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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * This mediator is the single place that resolves a model class in this module to its proxy class.
 * The proxies live in the io.realm package, and that is why this class sits in the same package
 * and can stay package-private.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This returns the column information for one model class, built by that class's proxy from
     * the given schemaInfo. schemaInfo is passed through unchanged to exactly one proxy. The
     * result depends only on which branch matches, not on any state held in this mediator.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // This check has to stay ahead of the chain. Every branch calls clazz.equals, so the
        // argument must be validated before the first comparison is made.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact class identity. A subclass, or a type with a
        // similar or prefixed name, never falls into another type's branch. The first branch that
        // matches returns at once. Each listed type appears in only one branch, so reordering the
        // chain does not change any result; it only changes how many comparisons a lookup takes
        // before it hits.
        if (clazz.equals(Audit_Detail.class)) {
            // The proxy name is the model's fully qualified name with dots turned into
            // underscores, followed by RealmProxy. Underscores already in a class name stay as
            // they are. For example,
            // com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail maps to
            // com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.
            // If a model class is renamed or moved, this call and the proxy it names have to
            // change together.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BusinessFormula.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClientAudit.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompletedPayment.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Configuration.class)) {
            // Configuration is matched on its own. RegisterConfiguration, UserConfiguration and
            // AccountConfiguration each have separate branches further down and never reach this
            // one.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConversionMapping.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CouponDenomination.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CouponMaster.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            // Only Customer itself lands here. Sale_Customer, OrderCustomer, ReceiptCustomer,
            // UnicodeCustomer, CustomerType and CustomerAttributesVisibility each need their own
            // branch.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Denomination.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EanCodeDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FuelDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Ingredient.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemFavorite.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LayoutField.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Organization.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Payment.class)) {
            // Payment, Payment_Summary, PaymentGroup, PaymentVendor, CompletedPayment,
            // Sale_Payment and ReceiptPayment are distinct classes with distinct proxies. A shared
            // prefix gives no fallback from one to another.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Payment_Summary.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentGroup.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaymentVendor.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PriceLevel.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Printer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            // Product has its own proxy. UnicodeProduct, OrderProduct and Sale_Product are
            // resolved separately, even though their names start or end the same way.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RegisterConfiguration.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale.class)) {
            // Sale matches only itself. Every Sale_ type, plus SaleReturn, SaleCnDetail,
            // SaleLoyaltyDetail and SaleRrnDetail, has its own branch and its own proxy.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Customer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Denomination.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            // The underscore in Sale_Matrix_Detail carries straight into the proxy name. The proxy
            // for OrderMatrixDetail is a different class, as is the one for MatrixDetail.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Payment.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Product.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Tax.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleReturn.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Session.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SkuDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tax.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaxFormula.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaxGroup.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UiLayout.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Unsynced_Sale.class)) {
            // Unsynced_Sale, UnsyncedOrder and UnSyncedPrintAnalytics differ in case and
            // underscores. Class.equals compares exact classes, so a spelling close to one of
            // these never resolves to another.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserConfiguration.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserMenu.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountConfiguration.class)) {
            // From this branch on, the chain no longer follows the alphabetical order of the
            // earlier run. That is harmless, because a lookup's result does not depend on where
            // its branch sits.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountsUserMenu.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AlphaNumerals.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Bank.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Condition.class)) {
            // Condition and SubCondition are separate classes with separate proxies. The same
            // holds for Issue and SubIssue below.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerType.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryAddress.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryType.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Doctor.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EasyBarcode.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Email.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenericName.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HappyDay.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HappyHour.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IncrementalChange.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Issue.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MainCategory.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatrixCategory.class)) {
            // MatrixCategory and MatrixCategoryId are different classes even though one name is a
            // prefix of the other. Each has its own branch.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatrixCategoryId.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatrixDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatrixEanCode.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatrixExtension.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Offer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Order.class)) {
            // Order matches only itself. OrderCustomer, OrderDoctor, OrderMatrixDetail,
            // OrderProduct, OrderProductTax, OrderTax and UnsyncedOrder are handled in their own
            // branches.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderCustomer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderDoctor.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderProduct.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderProductTax.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderTax.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Period.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrinterDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrintProfileDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductEanCode.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductInformation.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductInformationField.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Reason.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Receipt.class)) {
            // Receipt, ReceiptBank, ReceiptCustomer and ReceiptPayment resolve to four different
            // proxies. Nothing is shared between them through this lookup.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReceiptBank.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReceiptPayment.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Register.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sale_Doctor.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleCnDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Salesman.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SearchHierarchy.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceCharge.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SlabDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubCondition.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubIssue.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupportAddOn.class)) {
            // SupportAddOn and SupportedAddOn differ only by the letters "ed". Each still needs
            // its own branch, and mixing up their proxy names would return the wrong column
            // information.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupportedAddOn.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaxSlab.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionPrefix.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnicodeCustomer.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnicodeLocation.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnicodeProduct.class)) {
            // UnicodeProduct sits beside UnicodeCustomer, UnicodeLocation and UnicodeOrganization.
            // Each one is looked up apart from Product, Customer, Location and Organization.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UniqueBarcode.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnsyncedOrder.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            // WeighableBarcodeField, WeighableBarcodeProfile, WeighingScale and
            // WeighingScaleDetail each have their own proxy. Removing one of these branches makes
            // that class end in the exception below.
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeighingScale.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            return io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class without a branch above ends here, so this method never returns null. That
            // covers a model class that belongs to another module, and one whose import and branch
            // were never added here. A new model class needs both an import and a matching branch,
            // or every schema lookup for it throws.
            throw getMissingProxyClassException(clazz);
        }
    }

}
