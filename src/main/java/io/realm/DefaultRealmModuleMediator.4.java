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

/**
 * Realm module for the model classes listed below. Each one gets a branch in
 * getSimpleClassNameImpl that returns its name. A class left out of the chain falls through to the
 * exception at the end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
