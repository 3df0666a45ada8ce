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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * This mediator is the single lookup from model class to expected schema. A model class that has
 * no put in getExpectedObjectSchemaInfoMap gets no expected schema entry from here, so every model
 * class this module handles must be listed once below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the map from each model class to its expected Realm schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 126 equals the number of put calls below. HashMap rounds it up to 128
        // buckets, and at the default 0.75 load factor its resize threshold is 96, so filling all
        // 126 entries triggers one resize to 256. When a model is added or removed, update this
        // count with the list so it keeps matching the entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(126);
        // Each key must be paired with the proxy built for that same model class. The proxy's name
        // is the model's fully qualified class name with dots replaced by underscores, plus
        // "RealmProxy". For example, Audit_Detail in
        // com.rennero.sellquick.commondomainmodellibrary.domain.models maps to
        // com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.
        // Pairing a key with another model's proxy would register that model under the wrong
        // expected schema.
        map.put(Audit_Detail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BusinessFormula.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Category.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ClientAudit.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompletedPayment.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Configuration.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversionMapping.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponDenomination.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponMaster.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Customer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Denomination.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EanCodeDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FuelDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Ingredient.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ItemFavorite.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LayoutField.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Location.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoyaltyProgram.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoyaltySlabDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Organization.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Payment.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Payment_Summary.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentGroup.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PaymentVendor.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PriceLevel.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PriceLevelDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Printer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Product.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RegisterConfiguration.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        // Sale, SaleReturn and the Sale_ classes are separate keys. A class key matches only that
        // exact class, so listing one of them does not cover any related model.
        map.put(Sale.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.getExpectedObjectSchemaInfo());
        // Underscores that are part of a model class name are kept unchanged in the proxy name.
        // Sale_Customer therefore becomes ..._Sale_CustomerRealmProxy, and the underscore between
        // the package and the class name is the only one added by the naming rule.
        map.put(Sale_Customer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Denomination.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Ingredient.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Matrix_Detail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Payment.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Product.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Product_Tax.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Serial_Detail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Tax.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SaleReturn.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SerialNumberDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Session.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionCashTransaction.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SkuDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Tax.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaxFormula.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaxGroup.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UiLayout.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.getExpectedObjectSchemaInfo());
        // Unsynced_Sale and UnsyncedOrder are different classes with different spellings. Each
        // needs its own put and its own proxy.
        map.put(Unsynced_Sale.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserConfiguration.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserMenu.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.getExpectedObjectSchemaInfo());
        // The list restarts alphabetically here. This has no effect on the result: a HashMap keeps
        // no insertion order, so iterating the returned map follows neither run of the listing. A
        // new entry may go anywhere in the method.
        map.put(AccountConfiguration.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountsUserMenu.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AdjustedBillDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AlphaNumerals.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Bank.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Condition.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomerAttributesVisibility.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomerType.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryAddress.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryType.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Doctor.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EasyBarcode.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Email.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ErrorLoggerModel.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FiscalStampCharge.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GenericName.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HappyDay.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HappyHour.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IncrementalChange.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Issue.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ItemTaxPreference.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MainCategory.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MatrixCategory.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.getExpectedObjectSchemaInfo());
        // MatrixCategory and MatrixCategoryId are distinct model classes. Each is registered with
        // the proxy named after it.
        map.put(MatrixCategoryId.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MatrixDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MatrixEanCode.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MatrixExtension.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Offer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Order.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderCustomer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderDoctor.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderMatrixDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderProduct.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderProductTax.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OrderTax.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Period.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrinterDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrintFieldDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PrintProfileDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductEanCode.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductInformation.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductInformationField.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Reason.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Receipt.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReceiptBank.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReceiptCustomer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReceiptPayment.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Register.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sale_Doctor.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SaleCnDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SaleLoyaltyDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SaleRrnDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Salesman.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SearchHierarchy.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceCharge.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SlabDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SubCondition.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SubIssue.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.getExpectedObjectSchemaInfo());
        // SupportAddOn and SupportedAddOn are distinct model classes with near-identical names.
        // Swapping their proxies would still compile, because each proxy reference resolves on its
        // own, but each class would then get the other's expected schema.
        map.put(SupportAddOn.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SupportedAddOn.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaxSlab.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TransactionPrefix.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TransactionPrefixFields.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnicodeCustomer.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnicodeLocation.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnicodeOrganization.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnicodeProduct.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UniqueBarcode.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnsyncedOrder.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy names keep the model name's exact letter case. UnSyncedPrintAnalytics has a
        // capital S, while UnsyncedOrder and Unsynced_Sale do not. The proxy class reference must
        // match that spelling, or it will not resolve.
        map.put(UnSyncedPrintAnalytics.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeighableBarcodeField.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeighableBarcodeProfile.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeighingScale.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeighingScaleDetail.class, io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.getExpectedObjectSchemaInfo());
        // Each call builds a new HashMap and calls getExpectedObjectSchemaInfo on all 126 proxies
        // again. Callers that change the returned map do not affect later calls, and calling this
        // repeatedly repeats the full build each time.
        return map;
    }
}
