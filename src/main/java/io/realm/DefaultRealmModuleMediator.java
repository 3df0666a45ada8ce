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
}
