package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * Mediator that maps each model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Checks the requested class and forwards the call to the matching proxy's
     * createUsingJsonStream method.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // The check runs before the chain, so the base mediator sees clazz before the first branch
        // calls equals on it. If the check were moved below the chain, clazz would already have
        // been compared up to 126 times before it was validated.
        checkClass(clazz);

        // Class.equals compares classes by identity, so only the exact model class matches a
        // branch. A subclass of a listed model matches none of them and ends at the exception at
        // the bottom, not at its parent's proxy. Each model is tested exactly once, so the order
        // of the branches does not change the outcome. It changes only how many comparisons a
        // lookup costs, which is up to 126 for the last entry.
        if (clazz.equals(Audit_Detail.class)) {
            // Every branch pairs a model with a proxy by one naming rule. The proxy name is the
            // model's fully qualified name with each dot replaced by an underscore, followed by
            // RealmProxy. For example,
            // com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail pairs
            // with
            // com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.
            // An underscore that is already in the model's name is kept as it stands. The compiler
            // does not enforce this pairing, because clazz.cast accepts any object. A branch whose
            // test names one model and whose proxy belongs to another still builds without error.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BusinessFormula.class)) {
            // Class.cast checks at run time that the proxy's result is an instance of clazz. The
            // type parameter E is erased, so a plain (E) cast would check nothing, and a
            // mismatched object would only fail later at some caller that uses it. With cast, a
            // branch that tests for Sale but calls the Session proxy throws ClassCastException
            // here, at the wrong pairing. A null result passes through cast unchanged.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Category.class)) {
            // This method reads nothing from the stream. The realm and reader go to the proxy
            // unchanged, so the reader's position when this call starts is the position the proxy
            // starts reading from.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ClientAudit.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompletedPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Configuration.class)) {
            // Configuration is distinct from AccountConfiguration, RegisterConfiguration and
            // UserConfiguration, which each have their own branch and proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConversionMapping.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CouponDenomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CouponMaster.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            // Customer is one of several customer-named models, alongside Sale_Customer,
            // OrderCustomer, ReceiptCustomer and UnicodeCustomer. Only the exact Customer class
            // reaches this branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Denomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EanCodeDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FuelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemFavorite.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LayoutField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Organization.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Payment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Payment_Summary.class)) {
            // Payment, Payment_Summary and PaymentGroup differ only in their endings, and each
            // branch's test and proxy must carry the same one. This model has an underscore, so
            // its proxy is Payment_SummaryRealmProxy, while PaymentGroup's proxy has none.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaymentVendor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceLevel.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Printer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegisterConfiguration.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale.class)) {
            // No branch catches IOException. A read failure inside the proxy reaches the caller
            // unchanged, and the reader is left wherever the proxy stopped.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Customer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Denomination.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Payment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Product.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            // Sale_Product_Tax and Sale_Product differ only by the trailing _Tax. Pairing this
            // test with the Sale_Product proxy would still compile, and it would fail only at the
            // cast.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Tax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaleReturn.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SkuDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaxFormula.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaxGroup.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UiLayout.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Unsynced_Sale.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserConfiguration.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserMenu.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccountConfiguration.class)) {
            // The branches form two runs, each in alphabetical order: Audit_Detail through
            // UserMenu, then AccountConfiguration through WeighingScaleDetail. A model is
            // therefore not always where a single alphabetical scan would put it. Before adding a
            // branch, search both runs, because a duplicate test would never be reached.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccountsUserMenu.class)) {
            // AccountsUserMenu and UserMenu are distinct models. This branch maps to the Accounts
            // proxy, not to the UserMenu proxy in the first run.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AlphaNumerals.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Condition.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryAddress.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryType.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Doctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EasyBarcode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Email.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenericName.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HappyDay.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HappyHour.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IncrementalChange.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Issue.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MainCategory.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatrixCategory.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatrixCategoryId.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatrixDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatrixEanCode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatrixExtension.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Offer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Order.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderDoctor.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderProduct.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderProductTax.class)) {
            // OrderProductTax has no underscores, unlike Sale_Product_Tax. Its proxy name follows
            // the model's own spelling, not the spelling of its sale counterpart.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderTax.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Period.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrinterDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrintProfileDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductEanCode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductInformation.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductInformationField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Reason.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Receipt.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReceiptBank.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReceiptPayment.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Register.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sale_Doctor.class)) {
            // Sale_Doctor is in the second run, apart from the other Sale_ models in the first. It
            // pairs with the Sale_DoctorRealmProxy class, not with the DoctorRealmProxy class at
            // the Doctor branch.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaleCnDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Salesman.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchHierarchy.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ServiceCharge.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SlabDetail.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubCondition.class)) {
            // SubCondition has its own branch and proxy, separate from Condition. The same holds
            // for SubIssue and Issue.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubIssue.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SupportAddOn.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SupportedAddOn.class)) {
            // SupportAddOn and SupportedAddOn are separate models with separate proxies. This
            // branch must keep the Supported spelling in both its test and its proxy.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaxSlab.class)) {
            // TaxSlab sits in the second run, far from Tax, TaxFormula and TaxGroup in the first.
            // A search of only the first run would miss it. Its proxy still follows the same name
            // rule.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TransactionPrefix.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnicodeCustomer.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnicodeLocation.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnicodeProduct.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UniqueBarcode.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnsyncedOrder.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            // UnSyncedPrintAnalytics has a capital S, UnsyncedOrder does not, and Unsynced_Sale
            // has an underscore. Class names are case sensitive, so each proxy must copy its
            // model's exact spelling.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeighingScale.class)) {
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            // This is the last of 126 branches, so a lookup for this class runs all 125 equals
            // tests above it before it matches.
            return clazz.cast(com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This branch is reached by any class without a branch of its own. That includes a
            // model added to the package but not to this chain, a subclass of a listed model, and
            // any class outside the listed models. The exception comes from the base mediator and
            // is thrown here, so the method never completes without either returning a proxy's
            // result or throwing. Adding a model means adding a branch with the matching proxy
            // above this else.
            throw getMissingProxyClassException(clazz);
        }
    }
}
