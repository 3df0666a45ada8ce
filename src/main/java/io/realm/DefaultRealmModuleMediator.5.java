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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * This mediator maps each model class in the domain models package to its proxy class. newInstance
 * and getModelClasses are its only two entry points. The imports, the branch chain and the class
 * set all have to list the same models, or lookups for the missing ones fail.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is a single static set shared by every instance of the mediator. getModelClasses hands
     * out this same reference on each call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds a new, empty proxy object for a model class and binds it, through the per-thread
     * object context, to the given realm, row and column info. acceptDefaultValue and
     * excludeFields are passed through unchanged and are not read in this method. The proxies
     * built here start with nothing but what the context supplies.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context holder is per-thread and is reused by every call on this thread, so it must
        // be filled and emptied within one call. Never keep a reference to it beyond this method.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy is constructed. Anything the new proxy picks
            // up from the per-thread context while it is being built then sees this realm, row,
            // column info, default-value flag and excluded fields. Moving this line below the
            // `new` expressions would leave a freshly built proxy reading an empty context or one
            // left over from an earlier call. baseRealm is declared as Object and is cast here, so
            // passing something other than a BaseRealm throws a ClassCastException inside the try.
            // The finally block still runs in that case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This runs after the context has been set, so if it throws, the finally block still
            // clears the context. Validation is left entirely to this inherited check. The
            // branches below do not check for a null class themselves.
            checkClass(clazz);

            // Each branch matches by exact class equality, not by assignability. A subclass of a
            // model class therefore matches no branch and ends in the exception below, even though
            // it is a RealmModel. Each class appears in exactly one branch, so the order of the
            // chain never changes which proxy is built. It only sets how many comparisons run
            // before a match. The chain holds 126 branches, so the last one, WeighingScaleDetail,
            // is reached after 125 failed comparisons.
            if (clazz.equals(Audit_Detail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy());

            } else if (clazz.equals(BusinessFormula.class)) {
                // Same pattern as every branch: one exact class check, then one new proxy built
                // while the context set above is in place.
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy());

            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy());

            } else if (clazz.equals(ClientAudit.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy());

            } else if (clazz.equals(CompletedPayment.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy());

            } else if (clazz.equals(Configuration.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy());

            } else if (clazz.equals(ConversionMapping.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy());

            } else if (clazz.equals(CouponDenomination.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy());

            } else if (clazz.equals(CouponMaster.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy());

            } else if (clazz.equals(Customer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy());

            } else if (clazz.equals(Denomination.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy());

            } else if (clazz.equals(EanCodeDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy());

            } else if (clazz.equals(FuelDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy());

            } else if (clazz.equals(Ingredient.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy());

            } else if (clazz.equals(ItemFavorite.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy());

            } else if (clazz.equals(LayoutField.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy());

            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy());

            } else if (clazz.equals(LoyaltyProgram.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy());

            } else if (clazz.equals(LoyaltySlabDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy());

            } else if (clazz.equals(Organization.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy());

            } else if (clazz.equals(Payment.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy());

            } else if (clazz.equals(Payment_Summary.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy());

            } else if (clazz.equals(PaymentGroup.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy());

            } else if (clazz.equals(PaymentVendor.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy());

            } else if (clazz.equals(PriceLevel.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy());

            } else if (clazz.equals(PriceLevelDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy());

            } else if (clazz.equals(Printer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy());

            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy());

            } else if (clazz.equals(RegisterConfiguration.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy());

            } else if (clazz.equals(Sale.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy());

            } else if (clazz.equals(Sale_Customer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy());

            } else if (clazz.equals(Sale_Denomination.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy());

            } else if (clazz.equals(Sale_Ingredient.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy());

            } else if (clazz.equals(Sale_Matrix_Detail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy());

            } else if (clazz.equals(Sale_Payment.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy());

            } else if (clazz.equals(Sale_Product.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy());

            } else if (clazz.equals(Sale_Product_Tax.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy());

            } else if (clazz.equals(Sale_Serial_Detail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy());

            } else if (clazz.equals(Sale_Tax.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy());

            } else if (clazz.equals(SaleReturn.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy());

            } else if (clazz.equals(SerialNumberDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy());

            } else if (clazz.equals(Session.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy());

            } else if (clazz.equals(SessionCashTransaction.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy());

            } else if (clazz.equals(SkuDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy());

            } else if (clazz.equals(Tax.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy());

            } else if (clazz.equals(TaxFormula.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy());

            } else if (clazz.equals(TaxGroup.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy());

            } else if (clazz.equals(UiLayout.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy());

            } else if (clazz.equals(Unsynced_Sale.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy());

            } else if (clazz.equals(UserConfiguration.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy());

            } else if (clazz.equals(UserMenu.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy());

            } else if (clazz.equals(AccountConfiguration.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy());

            } else if (clazz.equals(AccountsUserMenu.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy());

            } else if (clazz.equals(AdjustedBillDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy());

            } else if (clazz.equals(AlphaNumerals.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy());

            } else if (clazz.equals(Bank.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy());

            } else if (clazz.equals(Condition.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy());

            } else if (clazz.equals(CustomerAttributesVisibility.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy());

            } else if (clazz.equals(CustomerType.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy());

            } else if (clazz.equals(DeliveryAddress.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy());

            } else if (clazz.equals(DeliveryType.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy());

            } else if (clazz.equals(Doctor.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy());

            } else if (clazz.equals(EasyBarcode.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy());

            } else if (clazz.equals(Email.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy());

            } else if (clazz.equals(ErrorLoggerModel.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy());

            } else if (clazz.equals(FiscalStampCharge.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy());

            } else if (clazz.equals(GenericName.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy());

            } else if (clazz.equals(HappyDay.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy());

            } else if (clazz.equals(HappyHour.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy());

            } else if (clazz.equals(IncrementalChange.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy());

            } else if (clazz.equals(Issue.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy());

            } else if (clazz.equals(ItemTaxPreference.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy());

            } else if (clazz.equals(LocationDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy());

            } else if (clazz.equals(MainCategory.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy());

            } else if (clazz.equals(MatrixCategory.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy());

            } else if (clazz.equals(MatrixCategoryId.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy());

            } else if (clazz.equals(MatrixDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy());

            } else if (clazz.equals(MatrixEanCode.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy());

            } else if (clazz.equals(MatrixExtension.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy());

            } else if (clazz.equals(Offer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy());

            } else if (clazz.equals(Order.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy());

            } else if (clazz.equals(OrderCustomer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy());

            } else if (clazz.equals(OrderDoctor.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy());

            } else if (clazz.equals(OrderMatrixDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy());

            } else if (clazz.equals(OrderProduct.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy());

            } else if (clazz.equals(OrderProductTax.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy());

            } else if (clazz.equals(OrderTax.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy());

            } else if (clazz.equals(Period.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy());

            } else if (clazz.equals(PrinterDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy());

            } else if (clazz.equals(PrintFieldDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy());

            } else if (clazz.equals(PrintProfileDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy());

            } else if (clazz.equals(ProductEanCode.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy());

            } else if (clazz.equals(ProductInformation.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy());

            } else if (clazz.equals(ProductInformationField.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy());

            } else if (clazz.equals(Reason.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy());

            } else if (clazz.equals(Receipt.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy());

            } else if (clazz.equals(ReceiptBank.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy());

            } else if (clazz.equals(ReceiptCustomer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy());

            } else if (clazz.equals(ReceiptPayment.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy());

            } else if (clazz.equals(Register.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy());

            } else if (clazz.equals(Sale_Doctor.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy());

            } else if (clazz.equals(SaleCnDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy());

            } else if (clazz.equals(SaleLoyaltyDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy());

            } else if (clazz.equals(SaleRrnDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy());

            } else if (clazz.equals(Salesman.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy());

            } else if (clazz.equals(SearchHierarchy.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy());

            } else if (clazz.equals(ServiceCharge.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy());

            } else if (clazz.equals(SlabDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy());

            } else if (clazz.equals(SubCondition.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy());

            } else if (clazz.equals(SubIssue.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy());

            } else if (clazz.equals(SupportAddOn.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy());

            } else if (clazz.equals(SupportedAddOn.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy());

            } else if (clazz.equals(TaxSlab.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy());

            } else if (clazz.equals(TransactionPrefix.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy());

            } else if (clazz.equals(TransactionPrefixFields.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy());

            } else if (clazz.equals(UnicodeCustomer.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy());

            } else if (clazz.equals(UnicodeLocation.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy());

            } else if (clazz.equals(UnicodeOrganization.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy());

            } else if (clazz.equals(UnicodeProduct.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy());

            } else if (clazz.equals(UniqueBarcode.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy());

            } else if (clazz.equals(UnsyncedOrder.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy());

            } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy());

            } else if (clazz.equals(WeighableBarcodeField.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy());

            } else if (clazz.equals(WeighableBarcodeProfile.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy());

            } else if (clazz.equals(WeighingScale.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy());

            } else if (clazz.equals(WeighingScaleDetail.class)) {
                return clazz.cast(new com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy());

            } else {
                // This is reached only when clazz equals none of the listed model classes. That
                // includes subclasses of listed classes and any model that has an import but no
                // branch. Adding a model needs a matching branch here. Otherwise every attempt to
                // build an instance of it ends in this exception, even after the context was set
                // and then cleared. The method never returns null: every path either returns a new
                // proxy or throws.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The context is cleared on every exit path: a normal return, the exception thrown for
            // an unknown class, or any exception raised by the cast, checkClass or a proxy
            // constructor. Without this, the next newInstance call on the same thread, or any
            // other reader of the thread's context, could pick up a row and realm that belong to
            // an object already handed out.
            objectContext.clear();
        }
    }

    /**
     * Returns the stored set itself on every call, not a fresh set. Whatever one caller does to
     * the returned set is seen by every other caller and by this class.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
