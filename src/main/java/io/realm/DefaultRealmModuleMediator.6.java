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
import java.util.Set;

/**
 * Package-private, so only code in the io.realm package can reach this class. Every model class it
 * can copy is named exactly once in the if/else chain in copyOrUpdate; a class left out of that
 * chain cannot be copied through this class and ends in the exception at the bottom.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies obj into realm, or updates the stored copy when update is true, and returns the
     * object the proxy gives back, typed as E. obj must not be null: null fails the instanceof
     * test, so obj.getClass() throws NullPointerException before any branch runs. The realm,
     * update, cache and flags are all handed to the proxy call as they came in; this method reads
     * none of them except realm, which it uses to fetch the column info. Sharing one cache across
     * nested calls lets an object that is reached twice during one copy map to a single result.
     * Dispatch is by exact class equality, not instanceof, so a subclass of a listed model does
     * not match its parent's branch. There are 126 branches. Their order never changes which proxy
     * is chosen, because each test matches one distinct class; it only changes how many
     * comparisons run first. For example, Audit_Detail matches on the first comparison and
     * WeighingScaleDetail on the 126th.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Audit_Detail.class)) {
            // Every branch has the same shape, and all four class names in it must agree: the
            // equals test, the ColumnInfo cast, the model cast on obj, and the proxy whose
            // copyOrUpdate is called. If they disagree, the code still compiles, because obj is
            // only known as RealmModel and getColumnInfo returns the base type. It then fails at
            // run time with ClassCastException. The column info is looked up in this realm's
            // schema only after the class has matched, so a branch that does not match costs one
            // equals call.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.Audit_DetailColumnInfo) realm.getSchema().getColumnInfo(Audit_Detail.class), (Audit_Detail) obj, update, cache, flags));
        } else if (clazz.equals(BusinessFormula.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.BusinessFormulaColumnInfo) realm.getSchema().getColumnInfo(BusinessFormula.class), (BusinessFormula) obj, update, cache, flags));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), (Category) obj, update, cache, flags));
        } else if (clazz.equals(ClientAudit.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.ClientAuditColumnInfo) realm.getSchema().getColumnInfo(ClientAudit.class), (ClientAudit) obj, update, cache, flags));
        } else if (clazz.equals(CompletedPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.CompletedPaymentColumnInfo) realm.getSchema().getColumnInfo(CompletedPayment.class), (CompletedPayment) obj, update, cache, flags));
        } else if (clazz.equals(Configuration.class)) {
            // Matches Configuration only. RegisterConfiguration, UserConfiguration and
            // AccountConfiguration each have their own branch further down and never reach this
            // one.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class), (Configuration) obj, update, cache, flags));
        } else if (clazz.equals(ConversionMapping.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.ConversionMappingColumnInfo) realm.getSchema().getColumnInfo(ConversionMapping.class), (ConversionMapping) obj, update, cache, flags));
        } else if (clazz.equals(CouponDenomination.class)) {
            // CouponDenomination, Denomination and Sale_Denomination are three separate classes
            // with three separate branches. The exact-class test keeps each one out of the others'
            // proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.CouponDenominationColumnInfo) realm.getSchema().getColumnInfo(CouponDenomination.class), (CouponDenomination) obj, update, cache, flags));
        } else if (clazz.equals(CouponMaster.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.CouponMasterColumnInfo) realm.getSchema().getColumnInfo(CouponMaster.class), (CouponMaster) obj, update, cache, flags));
        } else if (clazz.equals(Customer.class)) {
            // Customer is only one of five customer-named models. OrderCustomer, ReceiptCustomer,
            // Sale_Customer and UnicodeCustomer are tested later, and none of them can land here.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), (Customer) obj, update, cache, flags));
        } else if (clazz.equals(Denomination.class)) {
            // Denomination is tested after CouponDenomination, but that order has no effect. A
            // CouponDenomination matches its own branch before this one, and a Denomination never
            // matches the CouponDenomination test.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.DenominationColumnInfo) realm.getSchema().getColumnInfo(Denomination.class), (Denomination) obj, update, cache, flags));
        } else if (clazz.equals(EanCodeDetail.class)) {
            // EanCodeDetail is separate from MatrixEanCode and ProductEanCode. Swapping this call
            // for either of their proxies would throw ClassCastException on the model cast.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.EanCodeDetailColumnInfo) realm.getSchema().getColumnInfo(EanCodeDetail.class), (EanCodeDetail) obj, update, cache, flags));
        } else if (clazz.equals(FuelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.FuelDetailColumnInfo) realm.getSchema().getColumnInfo(FuelDetail.class), (FuelDetail) obj, update, cache, flags));
        } else if (clazz.equals(Ingredient.class)) {
            // Ingredient and Sale_Ingredient are different classes. Only an object whose runtime
            // class is exactly Ingredient, or its proxy, is copied here.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.IngredientColumnInfo) realm.getSchema().getColumnInfo(Ingredient.class), (Ingredient) obj, update, cache, flags));
        } else if (clazz.equals(ItemFavorite.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.ItemFavoriteColumnInfo) realm.getSchema().getColumnInfo(ItemFavorite.class), (ItemFavorite) obj, update, cache, flags));
        } else if (clazz.equals(LayoutField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.LayoutFieldColumnInfo) realm.getSchema().getColumnInfo(LayoutField.class), (LayoutField) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            // Location, LocationDetail and UnicodeLocation each route to their own proxy. A
            // LocationDetail is tested much later in the chain but can never be caught here.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            // LoyaltyProgram, LoyaltySlabDetail, SlabDetail and SaleLoyaltyDetail are four
            // distinct models. Each must keep its own proxy and ColumnInfo type.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.LoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(LoyaltyProgram.class), (LoyaltyProgram) obj, update, cache, flags));
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.LoyaltySlabDetailColumnInfo) realm.getSchema().getColumnInfo(LoyaltySlabDetail.class), (LoyaltySlabDetail) obj, update, cache, flags));
        } else if (clazz.equals(Organization.class)) {
            // Organization and UnicodeOrganization are matched separately. The names share a
            // suffix, but the class literals compared here differ.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.OrganizationColumnInfo) realm.getSchema().getColumnInfo(Organization.class), (Organization) obj, update, cache, flags));
        } else if (clazz.equals(Payment.class)) {
            // Matches Payment exactly. Payment_Summary, PaymentGroup, PaymentVendor,
            // CompletedPayment, Sale_Payment and ReceiptPayment each have their own branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.PaymentColumnInfo) realm.getSchema().getColumnInfo(Payment.class), (Payment) obj, update, cache, flags));
        } else if (clazz.equals(Payment_Summary.class)) {
            // The underscore is part of the class name. Payment_Summary and PaymentGroup are
            // separate classes with separate proxies, even though they sit next to each other
            // here.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.Payment_SummaryColumnInfo) realm.getSchema().getColumnInfo(Payment_Summary.class), (Payment_Summary) obj, update, cache, flags));
        } else if (clazz.equals(PaymentGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.PaymentGroupColumnInfo) realm.getSchema().getColumnInfo(PaymentGroup.class), (PaymentGroup) obj, update, cache, flags));
        } else if (clazz.equals(PaymentVendor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.PaymentVendorColumnInfo) realm.getSchema().getColumnInfo(PaymentVendor.class), (PaymentVendor) obj, update, cache, flags));
        } else if (clazz.equals(PriceLevel.class)) {
            // PriceLevel and PriceLevelDetail have separate branches, and each uses its own
            // ColumnInfo subtype from the schema.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.PriceLevelColumnInfo) realm.getSchema().getColumnInfo(PriceLevel.class), (PriceLevel) obj, update, cache, flags));
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.PriceLevelDetailColumnInfo) realm.getSchema().getColumnInfo(PriceLevelDetail.class), (PriceLevelDetail) obj, update, cache, flags));
        } else if (clazz.equals(Printer.class)) {
            // Printer and PrinterDetail are different models. PrintFieldDetail and
            // PrintProfileDetail, also tested later, are different again.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.PrinterColumnInfo) realm.getSchema().getColumnInfo(Printer.class), (Printer) obj, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            // Product matches here only when the runtime class, or the superclass of a proxy, is
            // exactly Product. UnicodeProduct, OrderProduct, Sale_Product and ProductEanCode each
            // go to their own proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), (Product) obj, update, cache, flags));
        } else if (clazz.equals(RegisterConfiguration.class)) {
            // RegisterConfiguration is tested long before Register. Because matching is by
            // equality, that order does not let one capture the other.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.RegisterConfigurationColumnInfo) realm.getSchema().getColumnInfo(RegisterConfiguration.class), (RegisterConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(Sale.class)) {
            // Sale has many look-alike models: Sale_Customer, Sale_Product, SaleReturn,
            // SaleCnDetail and others. Only an exact Sale is copied here.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.SaleColumnInfo) realm.getSchema().getColumnInfo(Sale.class), (Sale) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Customer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.Sale_CustomerColumnInfo) realm.getSchema().getColumnInfo(Sale_Customer.class), (Sale_Customer) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Denomination.class)) {
            // Sale_Denomination routes here and nowhere else. Denomination and CouponDenomination
            // are not related to it by this test.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.Sale_DenominationColumnInfo) realm.getSchema().getColumnInfo(Sale_Denomination.class), (Sale_Denomination) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.Sale_IngredientColumnInfo) realm.getSchema().getColumnInfo(Sale_Ingredient.class), (Sale_Ingredient) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            // Sale_Matrix_Detail, MatrixDetail and OrderMatrixDetail are three separate classes
            // with three separate proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.Sale_Matrix_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Matrix_Detail.class), (Sale_Matrix_Detail) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Payment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.Sale_PaymentColumnInfo) realm.getSchema().getColumnInfo(Sale_Payment.class), (Sale_Payment) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Product.class)) {
            // Sale_Product and Sale_Product_Tax differ only by a suffix. Each needs its own branch
            // and its own ColumnInfo cast.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.Sale_ProductColumnInfo) realm.getSchema().getColumnInfo(Sale_Product.class), (Sale_Product) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.Sale_Product_TaxColumnInfo) realm.getSchema().getColumnInfo(Sale_Product_Tax.class), (Sale_Product_Tax) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            // Sale_Serial_Detail and SerialNumberDetail are different classes. Routing one through
            // the other's proxy would fail at the model cast.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.Sale_Serial_DetailColumnInfo) realm.getSchema().getColumnInfo(Sale_Serial_Detail.class), (Sale_Serial_Detail) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Tax.class)) {
            // Sale_Tax is separate from Tax, OrderTax and Sale_Product_Tax.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.Sale_TaxColumnInfo) realm.getSchema().getColumnInfo(Sale_Tax.class), (Sale_Tax) obj, update, cache, flags));
        } else if (clazz.equals(SaleReturn.class)) {
            // SaleReturn has no underscore, unlike the Sale_ models just above it. The class
            // literal must match the class name exactly as written.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.SaleReturnColumnInfo) realm.getSchema().getColumnInfo(SaleReturn.class), (SaleReturn) obj, update, cache, flags));
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.SerialNumberDetailColumnInfo) realm.getSchema().getColumnInfo(SerialNumberDetail.class), (SerialNumberDetail) obj, update, cache, flags));
        } else if (clazz.equals(Session.class)) {
            // Session and SessionCashTransaction are matched separately. A SessionCashTransaction
            // never reaches this branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class), (Session) obj, update, cache, flags));
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.SessionCashTransactionColumnInfo) realm.getSchema().getColumnInfo(SessionCashTransaction.class), (SessionCashTransaction) obj, update, cache, flags));
        } else if (clazz.equals(SkuDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.SkuDetailColumnInfo) realm.getSchema().getColumnInfo(SkuDetail.class), (SkuDetail) obj, update, cache, flags));
        } else if (clazz.equals(Tax.class)) {
            // Tax is separate from TaxFormula, TaxGroup, TaxSlab and ItemTaxPreference, each of
            // which has its own branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.TaxColumnInfo) realm.getSchema().getColumnInfo(Tax.class), (Tax) obj, update, cache, flags));
        } else if (clazz.equals(TaxFormula.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.TaxFormulaColumnInfo) realm.getSchema().getColumnInfo(TaxFormula.class), (TaxFormula) obj, update, cache, flags));
        } else if (clazz.equals(TaxGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.TaxGroupColumnInfo) realm.getSchema().getColumnInfo(TaxGroup.class), (TaxGroup) obj, update, cache, flags));
        } else if (clazz.equals(UiLayout.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.UiLayoutColumnInfo) realm.getSchema().getColumnInfo(UiLayout.class), (UiLayout) obj, update, cache, flags));
        } else if (clazz.equals(Unsynced_Sale.class)) {
            // Unsynced_Sale, UnsyncedOrder and UnSyncedPrintAnalytics differ in underscores and
            // letter case. These are three distinct classes, and each class literal must match its
            // model's exact name.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.Unsynced_SaleColumnInfo) realm.getSchema().getColumnInfo(Unsynced_Sale.class), (Unsynced_Sale) obj, update, cache, flags));
        } else if (clazz.equals(UserConfiguration.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.UserConfigurationColumnInfo) realm.getSchema().getColumnInfo(UserConfiguration.class), (UserConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(UserMenu.class)) {
            // This is the last branch of the first run of names. UserMenu and AccountsUserMenu are
            // separate classes, and AccountsUserMenu is tested two branches later.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.UserMenuColumnInfo) realm.getSchema().getColumnInfo(UserMenu.class), (UserMenu) obj, update, cache, flags));
        } else if (clazz.equals(AccountConfiguration.class)) {
            // A second run of names starts again from A here, so AccountConfiguration is tested
            // 52nd even though its name sorts near the top. Position affects only how many
            // comparisons run before a match.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.AccountConfigurationColumnInfo) realm.getSchema().getColumnInfo(AccountConfiguration.class), (AccountConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(AccountsUserMenu.class)) {
            // AccountsUserMenu goes to its own proxy. UserMenu, tested just before, never captures
            // it.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.AccountsUserMenuColumnInfo) realm.getSchema().getColumnInfo(AccountsUserMenu.class), (AccountsUserMenu) obj, update, cache, flags));
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.AdjustedBillDetailColumnInfo) realm.getSchema().getColumnInfo(AdjustedBillDetail.class), (AdjustedBillDetail) obj, update, cache, flags));
        } else if (clazz.equals(AlphaNumerals.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.AlphaNumeralsColumnInfo) realm.getSchema().getColumnInfo(AlphaNumerals.class), (AlphaNumerals) obj, update, cache, flags));
        } else if (clazz.equals(Bank.class)) {
            // Bank and ReceiptBank are different models with different proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.BankColumnInfo) realm.getSchema().getColumnInfo(Bank.class), (Bank) obj, update, cache, flags));
        } else if (clazz.equals(Condition.class)) {
            // Condition and SubCondition are matched separately. Nothing here treats one as a kind
            // of the other.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.ConditionColumnInfo) realm.getSchema().getColumnInfo(Condition.class), (Condition) obj, update, cache, flags));
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.CustomerAttributesVisibilityColumnInfo) realm.getSchema().getColumnInfo(CustomerAttributesVisibility.class), (CustomerAttributesVisibility) obj, update, cache, flags));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.CustomerTypeColumnInfo) realm.getSchema().getColumnInfo(CustomerType.class), (CustomerType) obj, update, cache, flags));
        } else if (clazz.equals(DeliveryAddress.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.DeliveryAddressColumnInfo) realm.getSchema().getColumnInfo(DeliveryAddress.class), (DeliveryAddress) obj, update, cache, flags));
        } else if (clazz.equals(DeliveryType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.DeliveryTypeColumnInfo) realm.getSchema().getColumnInfo(DeliveryType.class), (DeliveryType) obj, update, cache, flags));
        } else if (clazz.equals(Doctor.class)) {
            // Doctor, OrderDoctor and Sale_Doctor each have their own branch and ColumnInfo type.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.DoctorColumnInfo) realm.getSchema().getColumnInfo(Doctor.class), (Doctor) obj, update, cache, flags));
        } else if (clazz.equals(EasyBarcode.class)) {
            // EasyBarcode is unrelated in this chain to UniqueBarcode and the WeighableBarcode
            // models, which are tested later.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.EasyBarcodeColumnInfo) realm.getSchema().getColumnInfo(EasyBarcode.class), (EasyBarcode) obj, update, cache, flags));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.EmailColumnInfo) realm.getSchema().getColumnInfo(Email.class), (Email) obj, update, cache, flags));
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.ErrorLoggerModelColumnInfo) realm.getSchema().getColumnInfo(ErrorLoggerModel.class), (ErrorLoggerModel) obj, update, cache, flags));
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.FiscalStampChargeColumnInfo) realm.getSchema().getColumnInfo(FiscalStampCharge.class), (FiscalStampCharge) obj, update, cache, flags));
        } else if (clazz.equals(GenericName.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.GenericNameColumnInfo) realm.getSchema().getColumnInfo(GenericName.class), (GenericName) obj, update, cache, flags));
        } else if (clazz.equals(HappyDay.class)) {
            // HappyDay and HappyHour are separate classes. They are tested one after the other but
            // match independently.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.HappyDayColumnInfo) realm.getSchema().getColumnInfo(HappyDay.class), (HappyDay) obj, update, cache, flags));
        } else if (clazz.equals(HappyHour.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.HappyHourColumnInfo) realm.getSchema().getColumnInfo(HappyHour.class), (HappyHour) obj, update, cache, flags));
        } else if (clazz.equals(IncrementalChange.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.IncrementalChangeColumnInfo) realm.getSchema().getColumnInfo(IncrementalChange.class), (IncrementalChange) obj, update, cache, flags));
        } else if (clazz.equals(Issue.class)) {
            // Issue and SubIssue route to different proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.IssueColumnInfo) realm.getSchema().getColumnInfo(Issue.class), (Issue) obj, update, cache, flags));
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.ItemTaxPreferenceColumnInfo) realm.getSchema().getColumnInfo(ItemTaxPreference.class), (ItemTaxPreference) obj, update, cache, flags));
        } else if (clazz.equals(LocationDetail.class)) {
            // LocationDetail is tested far below Location. That is safe because an exact
            // LocationDetail fails the Location test.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.LocationDetailColumnInfo) realm.getSchema().getColumnInfo(LocationDetail.class), (LocationDetail) obj, update, cache, flags));
        } else if (clazz.equals(MainCategory.class)) {
            // MainCategory, Category and MatrixCategory are three distinct classes, each copied by
            // its own proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.MainCategoryColumnInfo) realm.getSchema().getColumnInfo(MainCategory.class), (MainCategory) obj, update, cache, flags));
        } else if (clazz.equals(MatrixCategory.class)) {
            // MatrixCategory and MatrixCategoryId differ only by a suffix. Each keeps its own
            // branch, and mixing up their proxies fails at run time.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.MatrixCategoryColumnInfo) realm.getSchema().getColumnInfo(MatrixCategory.class), (MatrixCategory) obj, update, cache, flags));
        } else if (clazz.equals(MatrixCategoryId.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.MatrixCategoryIdColumnInfo) realm.getSchema().getColumnInfo(MatrixCategoryId.class), (MatrixCategoryId) obj, update, cache, flags));
        } else if (clazz.equals(MatrixDetail.class)) {
            // MatrixDetail is separate from OrderMatrixDetail and Sale_Matrix_Detail.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.MatrixDetailColumnInfo) realm.getSchema().getColumnInfo(MatrixDetail.class), (MatrixDetail) obj, update, cache, flags));
        } else if (clazz.equals(MatrixEanCode.class)) {
            // MatrixEanCode is separate from ProductEanCode and EanCodeDetail.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.MatrixEanCodeColumnInfo) realm.getSchema().getColumnInfo(MatrixEanCode.class), (MatrixEanCode) obj, update, cache, flags));
        } else if (clazz.equals(MatrixExtension.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.MatrixExtensionColumnInfo) realm.getSchema().getColumnInfo(MatrixExtension.class), (MatrixExtension) obj, update, cache, flags));
        } else if (clazz.equals(Offer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.OfferColumnInfo) realm.getSchema().getColumnInfo(Offer.class), (Offer) obj, update, cache, flags));
        } else if (clazz.equals(Order.class)) {
            // Order matches only itself. OrderCustomer, OrderDoctor, OrderMatrixDetail,
            // OrderProduct, OrderProductTax, OrderTax and UnsyncedOrder each have their own
            // branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class), (Order) obj, update, cache, flags));
        } else if (clazz.equals(OrderCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.OrderCustomerColumnInfo) realm.getSchema().getColumnInfo(OrderCustomer.class), (OrderCustomer) obj, update, cache, flags));
        } else if (clazz.equals(OrderDoctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.OrderDoctorColumnInfo) realm.getSchema().getColumnInfo(OrderDoctor.class), (OrderDoctor) obj, update, cache, flags));
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.OrderMatrixDetailColumnInfo) realm.getSchema().getColumnInfo(OrderMatrixDetail.class), (OrderMatrixDetail) obj, update, cache, flags));
        } else if (clazz.equals(OrderProduct.class)) {
            // OrderProduct and OrderProductTax differ only by a suffix, and both keep separate
            // proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.OrderProductColumnInfo) realm.getSchema().getColumnInfo(OrderProduct.class), (OrderProduct) obj, update, cache, flags));
        } else if (clazz.equals(OrderProductTax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.OrderProductTaxColumnInfo) realm.getSchema().getColumnInfo(OrderProductTax.class), (OrderProductTax) obj, update, cache, flags));
        } else if (clazz.equals(OrderTax.class)) {
            // OrderTax is distinct from Tax, Sale_Tax and OrderProductTax.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.OrderTaxColumnInfo) realm.getSchema().getColumnInfo(OrderTax.class), (OrderTax) obj, update, cache, flags));
        } else if (clazz.equals(Period.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.PeriodColumnInfo) realm.getSchema().getColumnInfo(Period.class), (Period) obj, update, cache, flags));
        } else if (clazz.equals(PrinterDetail.class)) {
            // PrinterDetail is tested well after Printer, and exact matching keeps them apart.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.PrinterDetailColumnInfo) realm.getSchema().getColumnInfo(PrinterDetail.class), (PrinterDetail) obj, update, cache, flags));
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.PrintFieldDetailColumnInfo) realm.getSchema().getColumnInfo(PrintFieldDetail.class), (PrintFieldDetail) obj, update, cache, flags));
        } else if (clazz.equals(PrintProfileDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.PrintProfileDetailColumnInfo) realm.getSchema().getColumnInfo(PrintProfileDetail.class), (PrintProfileDetail) obj, update, cache, flags));
        } else if (clazz.equals(ProductEanCode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.ProductEanCodeColumnInfo) realm.getSchema().getColumnInfo(ProductEanCode.class), (ProductEanCode) obj, update, cache, flags));
        } else if (clazz.equals(ProductInformation.class)) {
            // ProductInformation and ProductInformationField are separate models with separate
            // ColumnInfo subtypes.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.ProductInformationColumnInfo) realm.getSchema().getColumnInfo(ProductInformation.class), (ProductInformation) obj, update, cache, flags));
        } else if (clazz.equals(ProductInformationField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.ProductInformationFieldColumnInfo) realm.getSchema().getColumnInfo(ProductInformationField.class), (ProductInformationField) obj, update, cache, flags));
        } else if (clazz.equals(Reason.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.ReasonColumnInfo) realm.getSchema().getColumnInfo(Reason.class), (Reason) obj, update, cache, flags));
        } else if (clazz.equals(Receipt.class)) {
            // Receipt is distinct from ReceiptBank, ReceiptCustomer and ReceiptPayment, which
            // follow it.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class), (Receipt) obj, update, cache, flags));
        } else if (clazz.equals(ReceiptBank.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.ReceiptBankColumnInfo) realm.getSchema().getColumnInfo(ReceiptBank.class), (ReceiptBank) obj, update, cache, flags));
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.ReceiptCustomerColumnInfo) realm.getSchema().getColumnInfo(ReceiptCustomer.class), (ReceiptCustomer) obj, update, cache, flags));
        } else if (clazz.equals(ReceiptPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.ReceiptPaymentColumnInfo) realm.getSchema().getColumnInfo(ReceiptPayment.class), (ReceiptPayment) obj, update, cache, flags));
        } else if (clazz.equals(Register.class)) {
            // Register is tested after RegisterConfiguration. That order is harmless, since
            // neither equals the other.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.RegisterColumnInfo) realm.getSchema().getColumnInfo(Register.class), (Register) obj, update, cache, flags));
        } else if (clazz.equals(Sale_Doctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.Sale_DoctorColumnInfo) realm.getSchema().getColumnInfo(Sale_Doctor.class), (Sale_Doctor) obj, update, cache, flags));
        } else if (clazz.equals(SaleCnDetail.class)) {
            // SaleCnDetail, SaleLoyaltyDetail and SaleRrnDetail have no underscore after Sale,
            // unlike the Sale_ models. Each class literal must match its name exactly.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.SaleCnDetailColumnInfo) realm.getSchema().getColumnInfo(SaleCnDetail.class), (SaleCnDetail) obj, update, cache, flags));
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.SaleLoyaltyDetailColumnInfo) realm.getSchema().getColumnInfo(SaleLoyaltyDetail.class), (SaleLoyaltyDetail) obj, update, cache, flags));
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.SaleRrnDetailColumnInfo) realm.getSchema().getColumnInfo(SaleRrnDetail.class), (SaleRrnDetail) obj, update, cache, flags));
        } else if (clazz.equals(Salesman.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.SalesmanColumnInfo) realm.getSchema().getColumnInfo(Salesman.class), (Salesman) obj, update, cache, flags));
        } else if (clazz.equals(SearchHierarchy.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.SearchHierarchyColumnInfo) realm.getSchema().getColumnInfo(SearchHierarchy.class), (SearchHierarchy) obj, update, cache, flags));
        } else if (clazz.equals(ServiceCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.ServiceChargeColumnInfo) realm.getSchema().getColumnInfo(ServiceCharge.class), (ServiceCharge) obj, update, cache, flags));
        } else if (clazz.equals(SlabDetail.class)) {
            // SlabDetail is separate from LoyaltySlabDetail and TaxSlab.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.SlabDetailColumnInfo) realm.getSchema().getColumnInfo(SlabDetail.class), (SlabDetail) obj, update, cache, flags));
        } else if (clazz.equals(SubCondition.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.SubConditionColumnInfo) realm.getSchema().getColumnInfo(SubCondition.class), (SubCondition) obj, update, cache, flags));
        } else if (clazz.equals(SubIssue.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.SubIssueColumnInfo) realm.getSchema().getColumnInfo(SubIssue.class), (SubIssue) obj, update, cache, flags));
        } else if (clazz.equals(SupportAddOn.class)) {
            // SupportAddOn and SupportedAddOn differ by only a few letters but are distinct
            // classes. Pointing either branch at the other's proxy would compile and then throw
            // ClassCastException.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.SupportAddOnColumnInfo) realm.getSchema().getColumnInfo(SupportAddOn.class), (SupportAddOn) obj, update, cache, flags));
        } else if (clazz.equals(SupportedAddOn.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.SupportedAddOnColumnInfo) realm.getSchema().getColumnInfo(SupportedAddOn.class), (SupportedAddOn) obj, update, cache, flags));
        } else if (clazz.equals(TaxSlab.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.TaxSlabColumnInfo) realm.getSchema().getColumnInfo(TaxSlab.class), (TaxSlab) obj, update, cache, flags));
        } else if (clazz.equals(TransactionPrefix.class)) {
            // TransactionPrefix and TransactionPrefixFields differ only by a suffix, and each
            // needs its own branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.TransactionPrefixColumnInfo) realm.getSchema().getColumnInfo(TransactionPrefix.class), (TransactionPrefix) obj, update, cache, flags));
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.TransactionPrefixFieldsColumnInfo) realm.getSchema().getColumnInfo(TransactionPrefixFields.class), (TransactionPrefixFields) obj, update, cache, flags));
        } else if (clazz.equals(UnicodeCustomer.class)) {
            // UnicodeCustomer is never treated as Customer here. The same holds for
            // UnicodeLocation, UnicodeOrganization and UnicodeProduct.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.UnicodeCustomerColumnInfo) realm.getSchema().getColumnInfo(UnicodeCustomer.class), (UnicodeCustomer) obj, update, cache, flags));
        } else if (clazz.equals(UnicodeLocation.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.UnicodeLocationColumnInfo) realm.getSchema().getColumnInfo(UnicodeLocation.class), (UnicodeLocation) obj, update, cache, flags));
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.UnicodeOrganizationColumnInfo) realm.getSchema().getColumnInfo(UnicodeOrganization.class), (UnicodeOrganization) obj, update, cache, flags));
        } else if (clazz.equals(UnicodeProduct.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.UnicodeProductColumnInfo) realm.getSchema().getColumnInfo(UnicodeProduct.class), (UnicodeProduct) obj, update, cache, flags));
        } else if (clazz.equals(UniqueBarcode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.UniqueBarcodeColumnInfo) realm.getSchema().getColumnInfo(UniqueBarcode.class), (UniqueBarcode) obj, update, cache, flags));
        } else if (clazz.equals(UnsyncedOrder.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.UnsyncedOrderColumnInfo) realm.getSchema().getColumnInfo(UnsyncedOrder.class), (UnsyncedOrder) obj, update, cache, flags));
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            // The capital S in UnSyncedPrintAnalytics is part of the class name. This class is
            // separate from UnsyncedOrder and Unsynced_Sale.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.UnSyncedPrintAnalyticsColumnInfo) realm.getSchema().getColumnInfo(UnSyncedPrintAnalytics.class), (UnSyncedPrintAnalytics) obj, update, cache, flags));
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            // WeighableBarcodeField and WeighableBarcodeProfile are separate classes with separate
            // proxies.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.WeighableBarcodeFieldColumnInfo) realm.getSchema().getColumnInfo(WeighableBarcodeField.class), (WeighableBarcodeField) obj, update, cache, flags));
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.WeighableBarcodeProfileColumnInfo) realm.getSchema().getColumnInfo(WeighableBarcodeProfile.class), (WeighableBarcodeProfile) obj, update, cache, flags));
        } else if (clazz.equals(WeighingScale.class)) {
            // WeighingScale and WeighingScaleDetail each route to their own proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.WeighingScaleColumnInfo) realm.getSchema().getColumnInfo(WeighingScale.class), (WeighingScale) obj, update, cache, flags));
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            // This is the 126th and last branch. An object of any other class fails all 126
            // comparisons before reaching the throw below.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.copyOrUpdate(realm, (com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.WeighingScaleDetailColumnInfo) realm.getSchema().getColumnInfo(WeighingScaleDetail.class), (WeighingScaleDetail) obj, update, cache, flags));
        } else {
            // Reached for any class not named above, including a subclass of a listed model. No
            // call is made on realm on this path, so this method copies nothing before it throws.
            throw getMissingProxyClassException(clazz);
        }
    }
}
