package io.realm;

/**
 * The annotation carries no arguments. The set of model classes this mediator accepts is exactly
 * the set listed in the branches below, and any class outside it is rejected by the final throw.
 */
@io.realm.annotations.RealmModule()
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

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
}
