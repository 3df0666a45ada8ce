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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import java.util.List;
import io.realm.internal.RealmObjectProxy;
import java.util.Collection;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.JsonReader;
import java.io.IOException;

/**
 * Mediator for the default Realm module. The only state held here is the fixed set of model
 * classes it covers, built once when the class is initialised. A model type that is not added
 * below is not known to this mediator, even if it is imported.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes known to this mediator.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 126 equals the number of add calls below (144 through 269). It only
        // affects sizing, not which classes end up in the set. Keep it in step when models are
        // added or removed so the number stays a true count. The set is filled through this local
        // so that nothing else ever holds a reference to the modifiable set.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(126);
        // Order of the add calls has no effect, because a HashSet keeps no insertion order. This
        // first run is alphabetical and the run from 195 on is alphabetical again. Either run can
        // take a new entry. Adding the same class twice is harmless, since the set keeps one copy.
        // Several names here are close but distinct types, for example Payment and
        // Payment_Summary, or Sale and SaleReturn. Each needs its own entry.
        modelClasses.add(Audit_Detail.class);
        modelClasses.add(BusinessFormula.class);
        modelClasses.add(Category.class);
        modelClasses.add(ClientAudit.class);
        modelClasses.add(CompletedPayment.class);
        modelClasses.add(Configuration.class);
        modelClasses.add(ConversionMapping.class);
        modelClasses.add(CouponDenomination.class);
        modelClasses.add(CouponMaster.class);
        modelClasses.add(Customer.class);
        modelClasses.add(Denomination.class);
        modelClasses.add(EanCodeDetail.class);
        modelClasses.add(FuelDetail.class);
        modelClasses.add(Ingredient.class);
        modelClasses.add(ItemFavorite.class);
        modelClasses.add(LayoutField.class);
        modelClasses.add(Location.class);
        modelClasses.add(LoyaltyProgram.class);
        modelClasses.add(LoyaltySlabDetail.class);
        modelClasses.add(Organization.class);
        modelClasses.add(Payment.class);
        modelClasses.add(Payment_Summary.class);
        modelClasses.add(PaymentGroup.class);
        modelClasses.add(PaymentVendor.class);
        modelClasses.add(PriceLevel.class);
        modelClasses.add(PriceLevelDetail.class);
        modelClasses.add(Printer.class);
        modelClasses.add(Product.class);
        modelClasses.add(RegisterConfiguration.class);
        modelClasses.add(Sale.class);
        modelClasses.add(Sale_Customer.class);
        modelClasses.add(Sale_Denomination.class);
        modelClasses.add(Sale_Ingredient.class);
        modelClasses.add(Sale_Matrix_Detail.class);
        modelClasses.add(Sale_Payment.class);
        modelClasses.add(Sale_Product.class);
        modelClasses.add(Sale_Product_Tax.class);
        modelClasses.add(Sale_Serial_Detail.class);
        modelClasses.add(Sale_Tax.class);
        modelClasses.add(SaleReturn.class);
        modelClasses.add(SerialNumberDetail.class);
        modelClasses.add(Session.class);
        modelClasses.add(SessionCashTransaction.class);
        modelClasses.add(SkuDetail.class);
        modelClasses.add(Tax.class);
        modelClasses.add(TaxFormula.class);
        modelClasses.add(TaxGroup.class);
        modelClasses.add(UiLayout.class);
        modelClasses.add(Unsynced_Sale.class);
        modelClasses.add(UserConfiguration.class);
        modelClasses.add(UserMenu.class);
        // Second alphabetical run. It continues the same set, so entries here carry the same
        // weight as those above. Sale_Doctor sits in this run rather than beside the other Sale_
        // types, which makes no difference to the result.
        modelClasses.add(AccountConfiguration.class);
        modelClasses.add(AccountsUserMenu.class);
        modelClasses.add(AdjustedBillDetail.class);
        modelClasses.add(AlphaNumerals.class);
        modelClasses.add(Bank.class);
        modelClasses.add(Condition.class);
        modelClasses.add(CustomerAttributesVisibility.class);
        modelClasses.add(CustomerType.class);
        modelClasses.add(DeliveryAddress.class);
        modelClasses.add(DeliveryType.class);
        modelClasses.add(Doctor.class);
        modelClasses.add(EasyBarcode.class);
        modelClasses.add(Email.class);
        modelClasses.add(ErrorLoggerModel.class);
        modelClasses.add(FiscalStampCharge.class);
        modelClasses.add(GenericName.class);
        modelClasses.add(HappyDay.class);
        modelClasses.add(HappyHour.class);
        modelClasses.add(IncrementalChange.class);
        modelClasses.add(Issue.class);
        modelClasses.add(ItemTaxPreference.class);
        modelClasses.add(LocationDetail.class);
        modelClasses.add(MainCategory.class);
        modelClasses.add(MatrixCategory.class);
        modelClasses.add(MatrixCategoryId.class);
        modelClasses.add(MatrixDetail.class);
        modelClasses.add(MatrixEanCode.class);
        modelClasses.add(MatrixExtension.class);
        modelClasses.add(Offer.class);
        modelClasses.add(Order.class);
        modelClasses.add(OrderCustomer.class);
        modelClasses.add(OrderDoctor.class);
        modelClasses.add(OrderMatrixDetail.class);
        modelClasses.add(OrderProduct.class);
        modelClasses.add(OrderProductTax.class);
        modelClasses.add(OrderTax.class);
        modelClasses.add(Period.class);
        modelClasses.add(PrinterDetail.class);
        modelClasses.add(PrintFieldDetail.class);
        modelClasses.add(PrintProfileDetail.class);
        modelClasses.add(ProductEanCode.class);
        modelClasses.add(ProductInformation.class);
        modelClasses.add(ProductInformationField.class);
        modelClasses.add(Reason.class);
        modelClasses.add(Receipt.class);
        modelClasses.add(ReceiptBank.class);
        modelClasses.add(ReceiptCustomer.class);
        modelClasses.add(ReceiptPayment.class);
        modelClasses.add(Register.class);
        modelClasses.add(Sale_Doctor.class);
        modelClasses.add(SaleCnDetail.class);
        modelClasses.add(SaleLoyaltyDetail.class);
        modelClasses.add(SaleRrnDetail.class);
        modelClasses.add(Salesman.class);
        modelClasses.add(SearchHierarchy.class);
        modelClasses.add(ServiceCharge.class);
        modelClasses.add(SlabDetail.class);
        modelClasses.add(SubCondition.class);
        modelClasses.add(SubIssue.class);
        // SupportAddOn and SupportedAddOn are two different model classes, both imported above.
        // Removing either as a supposed duplicate would drop a model from the set.
        modelClasses.add(SupportAddOn.class);
        modelClasses.add(SupportedAddOn.class);
        modelClasses.add(TaxSlab.class);
        modelClasses.add(TransactionPrefix.class);
        modelClasses.add(TransactionPrefixFields.class);
        modelClasses.add(UnicodeCustomer.class);
        modelClasses.add(UnicodeLocation.class);
        modelClasses.add(UnicodeOrganization.class);
        modelClasses.add(UnicodeProduct.class);
        // UniqueBarcode, EasyBarcode, MatrixEanCode, ProductEanCode and EanCodeDetail are separate
        // model types. Each is listed once.
        modelClasses.add(UniqueBarcode.class);
        modelClasses.add(UnsyncedOrder.class);
        // UnSyncedPrintAnalytics, UnsyncedOrder and Unsynced_Sale use different capitalisation and
        // separators. The class literals must match the imported names exactly or this file does
        // not compile.
        modelClasses.add(UnSyncedPrintAnalytics.class);
        modelClasses.add(WeighableBarcodeField.class);
        modelClasses.add(WeighableBarcodeProfile.class);
        modelClasses.add(WeighingScale.class);
        modelClasses.add(WeighingScaleDetail.class);
        // Published as an unmodifiable view. The local set goes out of scope when this block ends,
        // so after static initialisation no code can add or remove a model class through
        // MODEL_CLASSES. Any add or remove call on the view throws UnsupportedOperationException.
        // Because the assignment happens inside class initialisation, the JVM makes the filled set
        // visible to every thread that later reads this field, with no extra locking.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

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

    /**
     * Returns the simple name for a model class. The match uses Class.equals, so it only succeeds
     * for the exact class named in a branch. A subclass or proxy of a listed model does not match
     * its parent's branch and goes to the final else. Every literal must be spelled exactly like
     * its class name, including case and underscores. Several names differ only in those details,
     * so a copied branch with a stale literal would still compile but report the wrong name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The inherited check runs before any branch is tried, so it decides what happens to an
        // unacceptable argument. Leaving it out would let a null reach clazz.equals and fail there
        // with a NullPointerException instead.
        checkClass(clazz);

        // Each class appears in exactly one branch, so the order of the branches never changes the
        // result. A new model needs its own branch, and it must not duplicate an existing one,
        // because only the first matching branch is ever reached.
        if (clazz.equals(Audit_Detail.class)) {
            // The underscore is part of the class name and is kept, so this is not "AuditDetail".
            return "Audit_Detail";
        } else if (clazz.equals(BusinessFormula.class)) {
            return "BusinessFormula";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(ClientAudit.class)) {
            return "ClientAudit";
        } else if (clazz.equals(CompletedPayment.class)) {
            return "CompletedPayment";
        } else if (clazz.equals(Configuration.class)) {
            return "Configuration";
        } else if (clazz.equals(ConversionMapping.class)) {
            return "ConversionMapping";
        } else if (clazz.equals(CouponDenomination.class)) {
            return "CouponDenomination";
        } else if (clazz.equals(CouponMaster.class)) {
            return "CouponMaster";
        } else if (clazz.equals(Customer.class)) {
            return "Customer";
        } else if (clazz.equals(Denomination.class)) {
            return "Denomination";
        } else if (clazz.equals(EanCodeDetail.class)) {
            return "EanCodeDetail";
        } else if (clazz.equals(FuelDetail.class)) {
            return "FuelDetail";
        } else if (clazz.equals(Ingredient.class)) {
            return "Ingredient";
        } else if (clazz.equals(ItemFavorite.class)) {
            return "ItemFavorite";
        } else if (clazz.equals(LayoutField.class)) {
            return "LayoutField";
        } else if (clazz.equals(Location.class)) {
            return "Location";
        } else if (clazz.equals(LoyaltyProgram.class)) {
            return "LoyaltyProgram";
        } else if (clazz.equals(LoyaltySlabDetail.class)) {
            return "LoyaltySlabDetail";
        } else if (clazz.equals(Organization.class)) {
            return "Organization";
        } else if (clazz.equals(Payment.class)) {
            return "Payment";
        } else if (clazz.equals(Payment_Summary.class)) {
            // This is a separate class from Payment and from PaymentGroup, and the underscore
            // stays in the name.
            return "Payment_Summary";
        } else if (clazz.equals(PaymentGroup.class)) {
            return "PaymentGroup";
        } else if (clazz.equals(PaymentVendor.class)) {
            return "PaymentVendor";
        } else if (clazz.equals(PriceLevel.class)) {
            return "PriceLevel";
        } else if (clazz.equals(PriceLevelDetail.class)) {
            return "PriceLevelDetail";
        } else if (clazz.equals(Printer.class)) {
            return "Printer";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(RegisterConfiguration.class)) {
            return "RegisterConfiguration";
        } else if (clazz.equals(Sale.class)) {
            // Sale and the Sale_ classes that follow are distinct models, each with its own
            // branch. Matching Sale does not cover them, because the comparison is exact.
            return "Sale";
        } else if (clazz.equals(Sale_Customer.class)) {
            // The Sale_ names keep their underscores. The later SaleCnDetail, SaleLoyaltyDetail
            // and SaleRrnDetail have none, and their literals follow their own class names.
            return "Sale_Customer";
        } else if (clazz.equals(Sale_Denomination.class)) {
            return "Sale_Denomination";
        } else if (clazz.equals(Sale_Ingredient.class)) {
            return "Sale_Ingredient";
        } else if (clazz.equals(Sale_Matrix_Detail.class)) {
            return "Sale_Matrix_Detail";
        } else if (clazz.equals(Sale_Payment.class)) {
            return "Sale_Payment";
        } else if (clazz.equals(Sale_Product.class)) {
            return "Sale_Product";
        } else if (clazz.equals(Sale_Product_Tax.class)) {
            return "Sale_Product_Tax";
        } else if (clazz.equals(Sale_Serial_Detail.class)) {
            return "Sale_Serial_Detail";
        } else if (clazz.equals(Sale_Tax.class)) {
            return "Sale_Tax";
        } else if (clazz.equals(SaleReturn.class)) {
            // SaleReturn has no underscore, unlike the Sale_ branches just above it.
            return "SaleReturn";
        } else if (clazz.equals(SerialNumberDetail.class)) {
            return "SerialNumberDetail";
        } else if (clazz.equals(Session.class)) {
            return "Session";
        } else if (clazz.equals(SessionCashTransaction.class)) {
            return "SessionCashTransaction";
        } else if (clazz.equals(SkuDetail.class)) {
            return "SkuDetail";
        } else if (clazz.equals(Tax.class)) {
            return "Tax";
        } else if (clazz.equals(TaxFormula.class)) {
            return "TaxFormula";
        } else if (clazz.equals(TaxGroup.class)) {
            return "TaxGroup";
        } else if (clazz.equals(UiLayout.class)) {
            return "UiLayout";
        } else if (clazz.equals(Unsynced_Sale.class)) {
            // Unsynced_Sale, UnsyncedOrder and UnSyncedPrintAnalytics each spell "unsynced"
            // differently. Each literal matches its own class exactly and must not be normalised
            // to a common spelling.
            return "Unsynced_Sale";
        } else if (clazz.equals(UserConfiguration.class)) {
            return "UserConfiguration";
        } else if (clazz.equals(UserMenu.class)) {
            return "UserMenu";
        } else if (clazz.equals(AccountConfiguration.class)) {
            // The branches are in two runs, each roughly alphabetical: the first ends at UserMenu
            // and a second starts here. A new branch can go in either run, since order has no
            // effect on the result.
            return "AccountConfiguration";
        } else if (clazz.equals(AccountsUserMenu.class)) {
            return "AccountsUserMenu";
        } else if (clazz.equals(AdjustedBillDetail.class)) {
            return "AdjustedBillDetail";
        } else if (clazz.equals(AlphaNumerals.class)) {
            return "AlphaNumerals";
        } else if (clazz.equals(Bank.class)) {
            return "Bank";
        } else if (clazz.equals(Condition.class)) {
            return "Condition";
        } else if (clazz.equals(CustomerAttributesVisibility.class)) {
            return "CustomerAttributesVisibility";
        } else if (clazz.equals(CustomerType.class)) {
            return "CustomerType";
        } else if (clazz.equals(DeliveryAddress.class)) {
            return "DeliveryAddress";
        } else if (clazz.equals(DeliveryType.class)) {
            return "DeliveryType";
        } else if (clazz.equals(Doctor.class)) {
            return "Doctor";
        } else if (clazz.equals(EasyBarcode.class)) {
            return "EasyBarcode";
        } else if (clazz.equals(Email.class)) {
            return "Email";
        } else if (clazz.equals(ErrorLoggerModel.class)) {
            return "ErrorLoggerModel";
        } else if (clazz.equals(FiscalStampCharge.class)) {
            return "FiscalStampCharge";
        } else if (clazz.equals(GenericName.class)) {
            return "GenericName";
        } else if (clazz.equals(HappyDay.class)) {
            return "HappyDay";
        } else if (clazz.equals(HappyHour.class)) {
            return "HappyHour";
        } else if (clazz.equals(IncrementalChange.class)) {
            return "IncrementalChange";
        } else if (clazz.equals(Issue.class)) {
            return "Issue";
        } else if (clazz.equals(ItemTaxPreference.class)) {
            return "ItemTaxPreference";
        } else if (clazz.equals(LocationDetail.class)) {
            return "LocationDetail";
        } else if (clazz.equals(MainCategory.class)) {
            return "MainCategory";
        } else if (clazz.equals(MatrixCategory.class)) {
            return "MatrixCategory";
        } else if (clazz.equals(MatrixCategoryId.class)) {
            // MatrixCategoryId is its own model class, separate from MatrixCategory, and needs
            // this separate branch.
            return "MatrixCategoryId";
        } else if (clazz.equals(MatrixDetail.class)) {
            return "MatrixDetail";
        } else if (clazz.equals(MatrixEanCode.class)) {
            return "MatrixEanCode";
        } else if (clazz.equals(MatrixExtension.class)) {
            return "MatrixExtension";
        } else if (clazz.equals(Offer.class)) {
            return "Offer";
        } else if (clazz.equals(Order.class)) {
            return "Order";
        } else if (clazz.equals(OrderCustomer.class)) {
            return "OrderCustomer";
        } else if (clazz.equals(OrderDoctor.class)) {
            return "OrderDoctor";
        } else if (clazz.equals(OrderMatrixDetail.class)) {
            return "OrderMatrixDetail";
        } else if (clazz.equals(OrderProduct.class)) {
            return "OrderProduct";
        } else if (clazz.equals(OrderProductTax.class)) {
            return "OrderProductTax";
        } else if (clazz.equals(OrderTax.class)) {
            return "OrderTax";
        } else if (clazz.equals(Period.class)) {
            return "Period";
        } else if (clazz.equals(PrinterDetail.class)) {
            return "PrinterDetail";
        } else if (clazz.equals(PrintFieldDetail.class)) {
            return "PrintFieldDetail";
        } else if (clazz.equals(PrintProfileDetail.class)) {
            return "PrintProfileDetail";
        } else if (clazz.equals(ProductEanCode.class)) {
            return "ProductEanCode";
        } else if (clazz.equals(ProductInformation.class)) {
            return "ProductInformation";
        } else if (clazz.equals(ProductInformationField.class)) {
            return "ProductInformationField";
        } else if (clazz.equals(Reason.class)) {
            return "Reason";
        } else if (clazz.equals(Receipt.class)) {
            return "Receipt";
        } else if (clazz.equals(ReceiptBank.class)) {
            return "ReceiptBank";
        } else if (clazz.equals(ReceiptCustomer.class)) {
            return "ReceiptCustomer";
        } else if (clazz.equals(ReceiptPayment.class)) {
            return "ReceiptPayment";
        } else if (clazz.equals(Register.class)) {
            return "Register";
        } else if (clazz.equals(Sale_Doctor.class)) {
            // Sale_Doctor sits in the second run but keeps its underscore like the other Sale_
            // classes.
            return "Sale_Doctor";
        } else if (clazz.equals(SaleCnDetail.class)) {
            return "SaleCnDetail";
        } else if (clazz.equals(SaleLoyaltyDetail.class)) {
            return "SaleLoyaltyDetail";
        } else if (clazz.equals(SaleRrnDetail.class)) {
            return "SaleRrnDetail";
        } else if (clazz.equals(Salesman.class)) {
            return "Salesman";
        } else if (clazz.equals(SearchHierarchy.class)) {
            return "SearchHierarchy";
        } else if (clazz.equals(ServiceCharge.class)) {
            return "ServiceCharge";
        } else if (clazz.equals(SlabDetail.class)) {
            return "SlabDetail";
        } else if (clazz.equals(SubCondition.class)) {
            return "SubCondition";
        } else if (clazz.equals(SubIssue.class)) {
            return "SubIssue";
        } else if (clazz.equals(SupportAddOn.class)) {
            return "SupportAddOn";
        } else if (clazz.equals(SupportedAddOn.class)) {
            return "SupportedAddOn";
        } else if (clazz.equals(TaxSlab.class)) {
            return "TaxSlab";
        } else if (clazz.equals(TransactionPrefix.class)) {
            return "TransactionPrefix";
        } else if (clazz.equals(TransactionPrefixFields.class)) {
            return "TransactionPrefixFields";
        } else if (clazz.equals(UnicodeCustomer.class)) {
            return "UnicodeCustomer";
        } else if (clazz.equals(UnicodeLocation.class)) {
            return "UnicodeLocation";
        } else if (clazz.equals(UnicodeOrganization.class)) {
            return "UnicodeOrganization";
        } else if (clazz.equals(UnicodeProduct.class)) {
            return "UnicodeProduct";
        } else if (clazz.equals(UniqueBarcode.class)) {
            return "UniqueBarcode";
        } else if (clazz.equals(UnsyncedOrder.class)) {
            return "UnsyncedOrder";
        } else if (clazz.equals(UnSyncedPrintAnalytics.class)) {
            // The capital S in "UnSynced" is part of the class name. It differs from UnsyncedOrder
            // just above and from Unsynced_Sale.
            return "UnSyncedPrintAnalytics";
        } else if (clazz.equals(WeighableBarcodeField.class)) {
            return "WeighableBarcodeField";
        } else if (clazz.equals(WeighableBarcodeProfile.class)) {
            return "WeighableBarcodeProfile";
        } else if (clazz.equals(WeighingScale.class)) {
            return "WeighingScale";
        } else if (clazz.equals(WeighingScaleDetail.class)) {
            return "WeighingScaleDetail";
        } else {
            // This is reached by any class not named above, including a model class that simply
            // has no branch yet. The exception comes from the inherited helper and is thrown here,
            // so the method never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Routes one object to the static insert of the generated proxy for its model class. The realm
     * and the cache map are handed through untouched. This method never reads or writes the map,
     * so a caller inserting many objects can share one map across calls. The method runs a linear
     * chain of 126 exact class comparisons. An Audit_Detail is matched on the first test, and a
     * WeighingScaleDetail only after all 126. Callers that need a particular realm state must
     * arrange it before calling, because nothing here checks the realm.
     */
    @Override
    public void insert(io.realm.Realm realm, io.realm.RealmModel object, java.util.Map<io.realm.RealmModel,java.lang.Long> cache) {
        // A managed object is an instance of a generated subclass that implements
        // RealmObjectProxy, so its own class matches none of the model classes below. Stepping up
        // one level with getSuperclass() recovers the model class. Without this step every managed
        // object would fall through to the exception at the end. An unmanaged object is used as
        // its own class. A null object is not an instance of anything, so it takes the getClass()
        // path and throws NullPointerException before any branch is tried.
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The tests compare Class objects for exact equality rather than using isAssignableFrom.
        // Each model therefore matches only its own branch, even when another listed class shares
        // its name prefix or sits above it in a hierarchy. The branches are mutually exclusive, so
        // their order changes only how many comparisons run before a match, never which branch
        // runs. If a class were ever listed twice, only the first of its branches would run.
        if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail.class)) {
            // Each proxy name is the model's fully qualified name with dots turned into
            // underscores, followed by RealmProxy. For example,
            // com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail pairs
            // with
            // com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.
            // The cast cannot fail here. Either the object's own class equals Audit_Detail, or it
            // is a proxy whose superclass is Audit_Detail. The same holds for every cast that
            // follows.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.BusinessFormula.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.BusinessFormula) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Category.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Category) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ClientAuditRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CompletedPaymentRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConfigurationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConversionMappingRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponDenominationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponDenomination) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CouponMasterRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer.class)) {
            // Customer is matched on its own. CustomerAttributesVisibility, CustomerType,
            // Sale_Customer, OrderCustomer, ReceiptCustomer and UnicodeCustomer each go to their
            // own proxy.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Denomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DenominationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Denomination) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.EanCodeDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EanCodeDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.EanCodeDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_FuelDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IngredientRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemFavoriteRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LayoutFieldRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Location.class)) {
            // Location and the later LocationDetail and UnicodeLocation are three distinct models
            // with three distinct proxies, compared by exact class.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Location) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltyProgramRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltySlabDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LoyaltySlabDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltySlabDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrganizationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary.class)) {
            // Payment_Summary is tested after Payment. The earlier Payment branch does not capture
            // it, because equals rejects any class other than Payment itself. The same reasoning
            // keeps PaymentGroup and PaymentVendor apart from Payment.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Payment_SummaryRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment_Summary) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentGroupRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PaymentVendorRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevelDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PriceLevelDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevelDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Printer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Printer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Product.class)) {
            // Product and the later Product-prefixed classes, such as ProductEanCode,
            // ProductInformation and ProductInformationField, each have their own branch. Product
            // is compared first, but that only affects comparison count, not routing.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Product) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterConfigurationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale.class)) {
            // Sale and the Sale_ classes that follow are separate models, each with its own proxy.
            // An object of type Sale_Product reaches only the Sale_Product branch, however many
            // Sale-prefixed tests come before it.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_CustomerRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Denomination.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DenominationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Denomination) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_IngredientRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Matrix_DetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_PaymentRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_ProductRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Product_TaxRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_Serial_DetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_TaxRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleReturnRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SerialNumberDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Session.class)) {
            // Session and SessionCashTransaction are compared separately, so a cash transaction
            // object is never handed to the Session proxy.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Session) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SessionCashTransactionRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SessionCashTransaction) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SkuDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax.class)) {
            // Tax, TaxFormula, TaxGroup and the later TaxSlab are separate branches. Sale_Tax,
            // Sale_Product_Tax, OrderTax and OrderProductTax are likewise matched only by their
            // own exact classes, not through Tax.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxFormula.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxFormulaRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxFormula) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxGroupRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UiLayoutRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale.class)) {
            // The name is used exactly as written, with the underscore, and paired with the proxy
            // built from that same spelling. The later UnsyncedOrder and UnSyncedPrintAnalytics
            // branches use different spellings. Each model must be matched under its own exact
            // name, because the proxy name is derived character for character from it.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Unsynced_SaleRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UserConfigurationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UserMenu.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UserMenuRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UserMenu) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration.class)) {
            // A second alphabetical run starts here, after the first run ended at UserMenu.
            // Because matching is by exact equality, which run a class sits in has no effect on
            // the result. A new branch can go in either run, as long as its model class appears
            // only once in the whole chain.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountConfigurationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountsUserMenu.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AccountsUserMenuRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountsUserMenu) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AdjustedBillDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.AdjustedBillDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.AlphaNumerals.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_AlphaNumeralsRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.AlphaNumerals) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Bank.class)) {
            // Bank and the later ReceiptBank are independent models. Each one is routed only to
            // the proxy carrying its own name.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_BankRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Bank) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ConditionRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerAttributesVisibilityRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_CustomerTypeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryAddressRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DeliveryTypeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_DoctorRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EasyBarcodeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Email.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_EmailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Email) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ErrorLoggerModel.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ErrorLoggerModelRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ErrorLoggerModel) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_FiscalStampChargeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.FiscalStampCharge) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_GenericNameRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyDayRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_HappyHourRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IncrementalChangeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_IssueRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemTaxPreference.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ItemTaxPreferenceRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemTaxPreference) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_LocationDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MainCategoryRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory.class)) {
            // MatrixCategory and MatrixCategoryId are distinct classes with distinct proxies. The
            // shorter name does not swallow the longer one, since the comparison is on Class
            // objects and not on name prefixes.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategoryId.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixCategoryIdRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategoryId) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixEanCodeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixExtension.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_MatrixExtensionRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixExtension) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OfferRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Order.class)) {
            // Order is a separate model from OrderCustomer, OrderDoctor, OrderMatrixDetail,
            // OrderProduct, OrderProductTax and OrderTax, and from UnsyncedOrder further down.
            // Each of these has its own branch and proxy.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Order) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderCustomerRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderDoctorRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderMatrixDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderProductTaxRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_OrderTaxRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Period.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PeriodRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Period) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PrinterDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrinterDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PrinterDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintFieldDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_PrintProfileDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductEanCode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductEanCodeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductEanCode) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformationField.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ProductInformationFieldRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformationField) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Reason.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReasonRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Reason) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt.class)) {
            // Receipt and the Receipt-prefixed classes after it, ReceiptBank, ReceiptCustomer and
            // ReceiptPayment, are matched one by one. An object of one of them is never passed to
            // the Receipt proxy.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptBankRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptBank) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptCustomerRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptCustomer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ReceiptPaymentRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ReceiptPayment) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Register.class)) {
            // Register appears in this second run, while RegisterConfiguration is matched back in
            // the first run. The split is harmless because the two classes are never equal.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_RegisterRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Register) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_Sale_DoctorRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleCnDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleCnDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleCnDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleLoyaltyDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleLoyaltyDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleLoyaltyDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleRrnDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SaleRrnDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleRrnDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SalesmanRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SearchHierarchy.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SearchHierarchyRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SearchHierarchy) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_ServiceChargeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SlabDetail.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SlabDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SlabDetail) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SubConditionRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SubIssueRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportAddOn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportAddOnRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportAddOn) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportedAddOn.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_SupportedAddOnRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.SupportedAddOn) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxSlab.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TaxSlabRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxSlab) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_TransactionPrefixFieldsRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefixFields) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeCustomerRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeLocationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeOrganizationRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeProduct.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnicodeProductRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeProduct) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UniqueBarcodeRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnsyncedOrder.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnsyncedOrderRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnsyncedOrder) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_UnSyncedPrintAnalyticsRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeField.class)) {
            // WeighableBarcodeField and WeighableBarcodeProfile, and then WeighingScale and
            // WeighingScaleDetail, each pair a shorter name with a longer one. Exact equality
            // keeps every member of each pair on its own proxy.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeFieldRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeField) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeProfile.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighableBarcodeProfileRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeProfile) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScale.class)) {
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScale) object, cache);
        } else if (clazz.equals(com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScaleDetail.class)) {
            // This is the last of the 126 branches, so an object of this class pays for every
            // earlier comparison before it is routed. A new model added after it costs one more
            // comparison for itself and changes nothing for the classes already listed.
            com_rennero_sellquick_commondomainmodellibrary_domain_models_WeighingScaleDetailRealmProxy.insert(realm, (com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScaleDetail) object, cache);
        } else {
            // This is reached for any class without a branch above, and nothing has been passed to
            // any proxy by then. Because every test uses equals, a plain subclass of a listed
            // model also ends here. So does a proxy whose superclass is not itself listed. Adding
            // a model class without adding its branch makes every insert of that class throw here.
            throw getMissingProxyClassException(clazz);
        }
    }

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
