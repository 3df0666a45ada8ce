/*
 * A process-wide service locator for the point-of-sale app. One AppContext, made by instance(),
 * creates each repository, service, controller, helper, Realm configuration, SnappyDB handle and
 * WebView on its first request and keeps it in a field for later calls. Much of it hangs off
 * libraryContext(): keystore(), appSettings() and the network services all reach it, and it reads
 * the activity context, so updateActivityContext() must run before their first use. Several update
 * and locale methods read fields directly instead of calling the lazy accessor, so the matching
 * accessor must have run first. It also builds the WebViews and sets which toolbar menu items are
 * visible for the product, cart and kiosk screens.
 */
package com.rennero.sellquick;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.printtoollibrary.PrintToolController;
import com.rennero.androidproductcollection.ProductCollectionController;
import com.rennero.application.sessionlibrary.SessionContext;
import com.rennero.library.UiComponentsController;
import com.rennero.library.customer.customermaster.CustomerController;
import com.rennero.library.customer.customermaster.repository.CustomersRepository;
import com.rennero.library.ui.CurrencyEditText;
import com.rennero.library.utils.androidgftutils.Formatter;
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.builder.LayoutBuilder;
import com.rennero.sellquick.builder.OrderBuilder;
import com.rennero.sellquick.builder.SaleBuilder;
import com.rennero.sellquick.builder.SalesReturnBuilder;
import com.rennero.sellquick.builder.SettingsBuilder;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountsUserMenu;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AlphaNumerals;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.BusinessFormula;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Condition;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CouponMaster;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerType;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryType;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyDay;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.HappyHour;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Issue;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixExtension;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Period;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevel;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintFieldDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductEanCode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Reason;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Register;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SearchHierarchy;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SubCondition;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SubIssue;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxFormula;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxSlab;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TransactionPrefix;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeProduct;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserMenu;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighableBarcodeProfile;
import com.rennero.sellquick.exceptions.FirebaseLogs;
import com.rennero.sellquick.factories.ConfigurationFactory;
import com.rennero.sellquick.helpers.ImagesCacheHelper;
import com.rennero.sellquick.helpers.ProductCollectionHelper;
import com.rennero.sellquick.mappers.StockMapper;
import com.rennero.sellquick.migrations.SellQuickMigration;
import com.rennero.sellquick.migrations.SnappyDbMigration;
import com.rennero.sellquick.models.Kiosk;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.peripherallibrary.PeripheralController;
import com.rennero.sellquick.preferences.AppPreferences;
import com.rennero.sellquick.receiptlibrary.ReceiptContext;
import com.rennero.sellquick.receivers.NetworkChangeReceiver;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.repository.AccountsUserMenuRepository;
import com.rennero.sellquick.repository.AlphaNumeralsRepository;
import com.rennero.sellquick.repository.AuditsRepository;
import com.rennero.sellquick.repository.BanksRepository;
import com.rennero.sellquick.repository.BusinessFormulasRepository;
import com.rennero.sellquick.repository.CategoryRepository;
import com.rennero.sellquick.repository.CompletedPaymentsRepository;
import com.rennero.sellquick.repository.ConfigurationsRepository;
import com.rennero.sellquick.repository.ConversionsRepository;
import com.rennero.sellquick.repository.CustomerAttributesVisibilityRepository;
import com.rennero.sellquick.repository.DeliveryAddressRepository;
import com.rennero.sellquick.repository.DeliveryRepository;
import com.rennero.sellquick.repository.DynamicMappingRepository;
import com.rennero.sellquick.repository.EasyBarCodeRepository;
import com.rennero.sellquick.repository.EmailInvoiceRepository;
import com.rennero.sellquick.repository.ErrorLoggerModelRepository;
import com.rennero.sellquick.repository.FavoritesRepository;
import com.rennero.sellquick.repository.IncrementalChangeRepository;
import com.rennero.sellquick.repository.LanguageRepository;
import com.rennero.sellquick.repository.LocationDetailRepository;
import com.rennero.sellquick.repository.LocationRepository;
import com.rennero.sellquick.repository.LoyaltyProgramRepository;
import com.rennero.sellquick.repository.MatrixExtensionsRepository;
import com.rennero.sellquick.repository.MatrixRepository;
import com.rennero.sellquick.repository.OfferRepository;
import com.rennero.sellquick.repository.OrderRepository;
import com.rennero.sellquick.repository.OrganizationsRepository;
import com.rennero.sellquick.repository.PaymentGroupRepository;
import com.rennero.sellquick.repository.PaymentVendorsRepository;
import com.rennero.sellquick.repository.PaymentsRepository;
import com.rennero.sellquick.repository.PriceLevelRepository;
import com.rennero.sellquick.repository.PrintFieldDetailRepository;
import com.rennero.sellquick.repository.PrintProfileDetailRepository;
import com.rennero.sellquick.repository.PrinterRepository;
import com.rennero.sellquick.repository.ProductInformationsRepository;
import com.rennero.sellquick.repository.ProductsFilter;
import com.rennero.sellquick.repository.ProductsRepository;
import com.rennero.sellquick.repository.RealmRepository;
import com.rennero.sellquick.repository.ReasonsRepository;
import com.rennero.sellquick.repository.ReceiptsRepository;
import com.rennero.sellquick.repository.RegistersRepository;
import com.rennero.sellquick.repository.ResetFunctionalities;
import com.rennero.sellquick.repository.SalesRepository;
import com.rennero.sellquick.repository.SalesReturnPresenter;
import com.rennero.sellquick.repository.SalesReturnRepository;
import com.rennero.sellquick.repository.SearchFilterRepository;
import com.rennero.sellquick.repository.SearchHierarchyRepository;
import com.rennero.sellquick.repository.SerialNumberDetailsRepository;
import com.rennero.sellquick.repository.ServiceChargesRepository;
import com.rennero.sellquick.repository.SessionRepository;
import com.rennero.sellquick.repository.ShoppingCartRepository;
import com.rennero.sellquick.repository.TaxFormulasRepository;
import com.rennero.sellquick.repository.TaxSlabRepository;
import com.rennero.sellquick.repository.TaxesRepository;
import com.rennero.sellquick.repository.TransactionPrefixRepository;
import com.rennero.sellquick.repository.UILayoutsRepository;
import com.rennero.sellquick.repository.UnicodeRepository;
import com.rennero.sellquick.repository.UniqueBarcodeRepository;
import com.rennero.sellquick.repository.UnsyncedOrdersRepository;
import com.rennero.sellquick.repository.UnsyncedPrintDataRepository;
import com.rennero.sellquick.repository.UnsyncedSalesRepository;
import com.rennero.sellquick.repository.UserMenuRepository;
import com.rennero.sellquick.repository.WeighableBarcodeRepository;
import com.rennero.sellquick.repository.WeighingScaleRepository;
import com.rennero.sellquick.reprintlibrary.ReprintController;
import com.rennero.sellquick.services.AuditService;
import com.rennero.sellquick.services.BflService;
import com.rennero.sellquick.services.DataFetchService;
import com.rennero.sellquick.services.DataSyncService;
import com.rennero.sellquick.services.EmailInvoiceService;
import com.rennero.sellquick.services.MailInvoiceListener;
import com.rennero.sellquick.services.FavoritesService;
import com.rennero.sellquick.services.LicenseValidationService;
import com.rennero.sellquick.services.LiveStockService;
import com.rennero.sellquick.services.OrderService;
import com.rennero.sellquick.services.RecommendationService;
import com.rennero.sellquick.services.RegisterService;
import com.rennero.sellquick.services.RrnCnService;
import com.rennero.sellquick.services.SalesService;
import com.rennero.sellquick.services.SessionPostService;
import com.rennero.sellquick.services.ShoppingCartService;
import com.rennero.sellquick.stockvalidator.OfflineStockValidations;
import com.rennero.sellquick.stockvalidator.OrderStockValidation;
import com.rennero.sellquick.stockvalidator.ProductValidations;
import com.rennero.sellquick.stockvalidator.SalesStockValidation;
import com.rennero.sellquick.tenderlibrary.TenderController;
import com.rennero.sellquick.utils.AnalyticsUtils;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.rennero.sellquick.utils.ImageUtils;
import com.rennero.sellquick.utils.FileEncryption;
import com.rennero.sellquick.utils.FileUtils;
import com.rennero.sellquick.utils.JSEvaluator;
import com.rennero.sellquick.utils.RealmManager;
import com.rennero.sellquick.utils.RoundOffCalculator;
import com.rennero.sellquick.utils.SellQuickFormatter;
import com.rennero.sellquick.utils.TaxCalculator;
import com.rennero.sellquick.utils.TransactionPrefixCalculator;
import com.rennero.sellquick.validators.LoginInfoValidations;
import com.rennero.sellquick.validators.VersionValidations;
import com.rennero.sellquick.wrappers.CustomerHelper;
import com.rennero.sellquick.wrappers.ReceiptsHelper;
import com.rennero.sellquick.wrappers.ReservedCartHelper;
import com.rennero.synclibrary.SyncLibraryContext;
import com.rennero.synclibrary.mapper.JSONMapper;
import com.rennero.synclibrary.utils.KeyValueStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

import org.mozilla.javascript.ScriptableObject;

public class AppContext {
    /**
     * The one instance, assigned on the first instance() call and never reset by this class. The
     * static asset loaders also read the application context through it, so they can only be used
     * after instance() has run.
     */
    private static AppContext context;
    private SessionContext sessionContext;
    private DB db;
    private ReceiptContext receiptContext;
    private TenderController tenderController;
    private ErrorLoggerModelRepository errorLoggerModelRepository;
    private RegisterService registerService;
    private ResetFunctionalities resetFunctionalities;
    private ReprintController reprintController;
    private ReprintHelper reprintHelper;
    private SyncLibraryContext libraryContext;
    private RegistrationLibraryContext registerLibraryContext;
    private PeripheralController peripheralController;
    private CustomerController customerController;
    private PrintToolController printToolController;
    private PrintToolHelper printToolHelper;
    private ProductCollectionController productCollectionController;
    private ProductCollectionHelper productCollectionHelper;
    private AlphaNumeralsRepository alphaNumeralsRepository;
    private SalesActivity activityContext;
    private ReasonsRepository reasonsRepository;
    private CustomToast customToast;
    private TaxSlabRepository taxSlabRepository;
    private LocationDetailRepository locationDetailRepository;
    private PrintProfileDetailRepository printProfileDetailRepository;
    private PrintFieldDetailRepository printFieldDetailRepository;
    /**
     * Holds a single space until getWhatsNewAppVersion() reads the store. If the store is null or
     * the read throws, the last value held here is returned unchanged.
     */
    private String whatsNewAppVersion = " ";
    private ProductValidations productValidations;
    private OfflineStockValidations offlineStockValidations;
    private OrderStockValidation orderStockValidation;
    private SalesStockValidation salesStockValidation;

    /**
     * Built once with the shared Realm configuration, the customer GST bundle from settings and
     * the "customerLanguage" section of the language JSON. The kiosk flag and customer bundle are
     * pushed at creation; the bundle can be refreshed later through updateCustomersBundle().
     * appSettings() leads to keystore() and then libraryContext(), so the activity context must
     * already be set.
     */
    public CustomerController customerController() {
        if (customerController == null) {
            customerController = CustomerController.instance(applicationContext());
            customerController.initialize(realmConfig(), appSettings().getCustomerGstBundle(), languageMap("customerLanguage"));
            customerController.setKiosk(Kiosk.init().isKioskMode());
            customerController.updateCustomersBundle(customerHelper().getCustomerBundle());
        }
        return customerController;
    }

    public ErrorLoggerModelRepository errorLogModelRepository() {
        if (errorLoggerModelRepository == null) {
            errorLoggerModelRepository = new ErrorLoggerModelRepository();
        }
        return errorLoggerModelRepository;
    }

    /**
     * Returns the translation map for one module. English skips parsing and gets an empty map.
     * Otherwise the language JSON is parsed, up to three times, and the module entry is returned.
     * An empty map comes back when the JSON does not parse to a map or the module key is absent.
     * For example, with a non-English language and the key "sessionLanguage" present, its value is
     * cast and returned.
     */
    private HashMap<String, String> languageMap(String module) {
        String selSedLng = appSettings().getCurrentLanguageName();
        if (selSedLng.equals("English (en)")) {
            return new HashMap();
        } else {
            // The appSettings field is read directly here; it is non-null because appSettings() on
            // the line above has already created it.
            if (new JSONMapper().jsonStringToMap(appSettings.getLanguageJSON()) == null) {
                return new HashMap<>();
            } else if (new JSONMapper().jsonStringToMap(appSettings.getLanguageJSON()).get(module) == null) {
                return new HashMap<>();
            } else {
                return (HashMap<String, String>) new JSONMapper().jsonStringToMap(appSettings.getLanguageJSON()).get(module);
            }

        }
    }

    /**
     * Both libraryContext() and keystore() go through the sync library context. The first call
     * therefore needs the activity context in place.
     */
    public RegisterService registerService() {
        if (registerService == null) {
            registerService = new RegisterService(applicationContext(), libraryContext(), keystore());
        }
        return registerService;
    }

    private AppSettings appSettings;
    private TenderHelper tenderHelper;
    private CustomerHelper customerHelper;
    private SalesPrintHelper salesPrintHelper;

    private static Logger logger = Logger.getLogger(AppContext.class.getName());
    /**
     * Static, so a single Realm configuration serves the whole process. Every Realm-backed
     * repository below receives this same object from realmConfig().
     */
    private static RealmConfiguration realmConfig;
    private Context applicationContext;
    private FirebaseAnalytics firebaseAnalytics;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Taken from the sync library by keystore(). networkChangeReceiver(),
     * insertWhatsNewAppVersion() and getWhatsNewAppVersion() read this field directly, so it is
     * null for them until keystore() has been called once.
     */
    private KeyValueStore store;
    private TaxCalculator taxCalculator;
    private RoundOffCalculator roundOffCalculator;
    private TransactionPrefixCalculator transactionPrefixCalculator;
    private TextToSpeech textToSpeechEngine;

    //************************ Repositories*******************************//
    private ProductsRepository productsRepository;
    private CategoryRepository categoryRepository;
    private UILayoutsRepository uiLayoutsRepository;
    private AuditsRepository auditsRepository;
    private RegistersRepository registersRepository;
    private TaxesRepository taxesRepository;
    private TaxFormulasRepository taxFormulasRepository;
    private BusinessFormulasRepository businessFormulasRepository;
    private ProductsFilter productsFilter;
    private OfferRepository offersRepository;
    private ImagesCacheHelper imagesCacheHelper;
    private WeighableBarcodeRepository weighableBarcodeRepository;
    private EasyBarCodeRepository easyBarCodeRepository;
    private UniqueBarcodeRepository uniqueBarcodeRepository;
    private FavoritesRepository favoritesRepository;
    private ConfigurationsRepository configurationsRepository;
    private SalesRepository salesRepository;
    private ShoppingCartRepository shoppingCartRepository;
    private ReceiptsRepository receiptsRepository;
    private SalesReturnRepository salesReturnRepository;
    private LoyaltyProgramRepository loyaltyProgramRepository;
    private BanksRepository banksRepository;
    private ServiceChargesRepository serviceChargesRepository;
    private DynamicMappingRepository dynamicMappingRepository;
    private SalesReturnPresenter salesReturnPresenter;
    private UserMenuRepository userMenuRepository;
    private AccountsUserMenuRepository accountsUserMenuRepository;
    private DeliveryRepository deliveryRepository;
    private UnsyncedSalesRepository unsyncedSalesRepository;
    private UnsyncedPrintDataRepository printDataRepository;
    private UnsyncedOrdersRepository unsyncedOrdersRepository;
    private CompletedPaymentsRepository completedPaymentsRepository;
    private OrganizationsRepository organizationsRepository;
    private PrinterRepository printerRepository;
    private WeighingScaleRepository weighingScaleRepository;
    private LocationRepository locationRepository;
    private IncrementalChangeRepository incrementalChangeRepository;
    private SessionRepository sessionRepository;
    private SerialNumberDetailsRepository serialNumberDetailsRepository;
    private EmailInvoiceRepository emailInvoiceRepository;
    private TransactionPrefixRepository transactionPrefixRepository;
    private MatrixRepository matrixRepository;
    private MatrixExtensionsRepository matrixExtensionsRepository;
    private UnicodeRepository unicodeRepository;
    private ProductInformationsRepository productInformationsRepository;
    private PaymentGroupRepository paymentGroupRepository;
    private PaymentVendorsRepository paymentVendorsRepository;
    private PaymentsRepository paymentsRepository;
    private PriceLevelRepository priceLevelRepository;
    private ConversionsRepository conversionsRepository;
    private SearchFilterRepository searchFilterRepository;
    private SearchHierarchyRepository searchHierarchyRepository;
    private CustomerAttributesVisibilityRepository customerAttributesVisibilityRepository;
    private DeliveryAddressRepository deliveryAddressRepository;
    private CustomersRepository customersRepository;
    /**
     * Cached by getChatBotWebView() and dropped by resetWebView(), so the next request builds a
     * fresh view.
     */
    @Nullable
    private WebView chatBotWebView;
    @Nullable
    private WebView reportsWebView;
    private StockMapper stockMapper;
    private SyncActions syncActions;
    private LiveStockService liveStockService;
    private FavoritesService favoritesService;
    private ReservedCartHelper reservedCartHelper;
    /**
     * Rhino scope created by scriptableObject() and discarded by resetScriptable().
     */
    private ScriptableObject scriptableObject;
    private JSEvaluator jsEvaluator;
    private LayoutBuilder layoutBuilder;
    private SettingsBuilder settingsBuilder;
    private EmailInvoiceService emailInvoiceService;
    private MailInvoiceListener mailInvoiceListener;
    private FirebaseLogs firebaseLogs;
    private ReceiptsHelper receiptsHelper;
    private SalesService salesService;
    private LicenseValidationService licenseValidationService;
    private BflService bflService;
    private OrderRepository orderRepository;
    private OrderService orderService;
    private AuditService auditService;
    private DataSyncService dataSyncService;
    private SessionPostService sessionPostService;
    private ShoppingCartService shoppingCartService;
    private SaleBuilder salesBuilder;

    private OrderBuilder orderBuilder;

    private SalesReturnBuilder salesReturnBuilder;
    private LoginInfoValidations loginInfoValidations;
    private VersionValidations versionValidations;
    private DataFetchService dataFetchService;
    private RecommendationService recommendationService;
    private RrnCnService rrnCnService;
    /**
     * A single Realm instance cached for the process by realmInstance(). Realm instances are bound
     * to the thread that opened them, so this one belongs to the thread of the first
     * realmInstance() call.
     */
    private static Realm realm;
    private FileUtils fileUtils;
    private FileEncryption fileEncryption;
    private UiComponentsController uiComponentsController;
    private LanguageRepository languageRepository;
    private @Nullable
    PaymentResponseLogger paymentResponseLogger;
    private RealmRepository realmRepository;
    private SnappyDbMigration snappyDbMigration;

    /**
     * Private so that instances only come from instance().
     */
    private AppContext() {
    }

    /**
     * calls every time for getting the instance of singleton
     *
     * @param context : contains the application context which we use in whole application
     * @return : return a singleton object
     */
    public static AppContext instance(Context context) {
        // Only the first call creates the object and records its context. Later calls return the
        // same object and ignore the argument they pass.
        if (AppContext.context == null) {
            // The static field is assigned before updateApplicationContext() runs, so initUtils()
            // there already sees a non-null instance to hand to AnalyticsUtils.
            AppContext.context = new AppContext();
            AppContext.context.updateApplicationContext(context);
        }
        return AppContext.context;
    }

    /**
     * used to get the application context
     *
     * @return : object of application context
     */
    public Context applicationContext() {
        return applicationContext;
    }

    /**
     * update the application context
     *
     * @param context : contains the context of application
     */
    private void updateApplicationContext(Context context) {
        // Kept as given and used for system services, resources, preferences and Realm.init. No
        // context conversion is applied.
        applicationContext = context;
        initUtils();
    }

    /**
     * update the activity context and pass it on to the tender, reprint, peripheral, print tool and
     * product collection controllers
     */
    public void updateActivityContext(SalesActivity context) {
        // The field is stored first because the lazy controller accessors read activityContext()
        // while initializing. A controller created here is initialized with this activity and then
        // receives updateContext with it again. Controllers that already exist are moved to the
        // new activity. receiptContext() is not updated here and keeps the activity it was built
        // with.
        activityContext = context;
        tenderController().updateContext(activityContext);
        reprintController().updateContext(activityContext);
        peripheralController().updateBaseAppContext(activityContext);
        // The base context is updated first, so the binder refresh that follows runs against the
        // new activity.
        peripheralController().updatePeripheralBinder();
        printToolController().updateContext(activityContext, MainApplication.getFragmentApplicationContext());
        productCollectionController().updateContext(activityContext, MainApplication.getFragmentApplicationContext());
        initUtils();
    }

    private void initUtils() {
        // Points the static AnalyticsUtils hook at this singleton. It is called again after each
        // activity change.
        AnalyticsUtils.appContext = context;
    }

    /**
     * @return : the current activity context
     */
    public SalesActivity activityContext() {
        return activityContext;
    }

    /**
     * Initialized once with the shared Realm configuration, the contents of the syncmeta.json
     * asset, the default variables, the SnappyDB handle and the table-to-class map. The current
     * activity and its display name are also passed. Because it calls
     * activityContext().getString(), a first call before updateActivityContext() throws a
     * NullPointerException. Later activity changes do not re-initialize it.
     */
    public SyncLibraryContext libraryContext() {
        if (libraryContext == null) {
            libraryContext = SyncLibraryContext.instance();
            libraryContext.initialize(realmConfig(), loadFileFromAsset("syncmeta.json"), "", mapVariables(), db(), "com.rennero.sellquick.domain.models", tablesClassMap(), activityContext, false, false, activityContext().getString(R.string.app_display_name), "1.3.0");
        }
        return libraryContext;
    }

    /**
     * The registration library shares the same SnappyDB handle as the rest of the app. It receives
     * the activity context current at first call.
     */
    public RegistrationLibraryContext registerLibraryContext() {
        if (registerLibraryContext == null) {
            registerLibraryContext = RegistrationLibraryContext.getInstance(applicationContext);
            registerLibraryContext.provideSharedDbInstance(db());
            registerLibraryContext.updateActivityContext(activityContext());
            // setIsProduction() reads the registerLibraryContext field, so it has to run after the
            // assignment above.
            setIsProduction();
            registerLibraryContext.setOrientation(AppConstants.SELLQUICK_ORIENTATION);
        }
        return registerLibraryContext;
    }

    /**
     * Depends on registerLibraryContext() having been called at least once; before that the field
     * is null.
     */
    public void setIsProduction() {
        registerLibraryContext.registrationKeyStoreOperations().setIsProduction(true);
    }

    /**
     * @return default variables passed to the sync library along with syncmeta.json
     */
    private Map<String, String> mapVariables() {
        // Fixed values passed to the sync library with syncmeta.json. Only startTime is computed,
        // from the start of the current day, and only once, because libraryContext() initializes a
        // single time. The "exclude" entry is one comma-separated string of four names.
        Map<String, String> variables = new HashMap<>();
        variables.put("locationId", "1");
        variables.put("registerId", "1");
        variables.put("userId", "1");
        variables.put("syncTS", "0");
        variables.put("startTime", GftDateTimeFormatter.getStartOfDay());
        variables.put("discount", "true");
        variables.put("creditSale", "true");
        variables.put("assembly", "true");
        variables.put("matrix", "true");
        variables.put("dynamicAssembly", "true");
        variables.put("dynamicKit", "true");
        variables.put("demo", "true");
        variables.put("isRrn", "true");
        variables.put("companyId", "1");
        variables.put("tax_return_type", "in_gst_return");
        variables.put("id", "1");
        variables.put("exclude", "skuDetails,eanCodeDetails,serialNumberDetails,subConditions");
        variables.put("isGoBillSupported", "true");
        variables.put("counterWise", "true");
        return variables;
    }


    /**
     * @param file_name : make sure json file in avaialable in assets folder; the name is given
     *                  without the .json extension
     * @return String for the InputStream
     */
    @Nullable
    public static String loadJSONFromAsset(String file_name) {
        // Appends ".json" to the name before opening, so "syncmeta" opens "syncmeta.json". The
        // buffer is sized from available() and filled by one read call, then decoded as UTF-8. Any
        // IOException is logged as a warning and null is returned.
        String json;
        try {
            InputStream is = AppContext.context.applicationContext().getAssets().open(file_name + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            logger.log(Level.WARNING, ex.getMessage());
            return null;
        }
        return json;
    }

    /**
     * @param file_path : Read external file using this fucntion.
     * @return String for the InputStream
     */
    public static String loadJSONFromInternalMemory(String file_path) {
        // The path is resolved against the external storage root, so "a/b.json" reads
        // "<root>/a/b.json". The file is memory-mapped read-only and decoded with the platform
        // default charset. When opening or closing fails, the outer catch returns "". When mapping
        // or decoding fails, the inner catch leaves result as null, which is returned.
        String result = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file_path);
            FileInputStream stream = new FileInputStream(file);
            try {
                FileChannel fc = stream.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                result = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
            return "";
        }
        return result;
    }

    /**
     * @param file_name : make sure file is available in assets folder
     * @return String for the InputStream
     */
    public static String loadFileFromAsset(String file_name) {
        // Same reading steps as loadJSONFromAsset(), but the name is used exactly as given,
        // extension included. libraryContext() reads "syncmeta.json" this way. Failure yields
        // null.
        String json;
        try {
            InputStream is = AppContext.context.applicationContext().getAssets().open(file_name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            logger.log(Level.WARNING, ex.getMessage());
            return null;
        }
        return json;
    }

    /**
     * In this method we initialize the db instance for SnappyDB.
     *
     * @return DB instance from SnappyDB
     */
    public DB db() {
        // Reopens the "appdb" SnappyDB store whenever the field is null or the handle has been
        // closed, so callers should fetch it again rather than keep an old reference. If opening
        // throws, the exception is reported and the field is returned unchanged: null on first
        // failure, or the closed handle after a later one.
        try {
            if (db == null || !db.isOpen())
                db = DBFactory.open(applicationContext(), "appdb");
        } catch (SnappydbException e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        return db;
    }

    /**
     * The store comes from the sync library on first use, and Fabric user details are set at that
     * moment. On every call, defaults are rewritten when the store is empty or its "appVersion"
     * differs from the installed version name. Example: stored "2.0" and installed "2.1" rewrites
     * defaults once, and later calls see "2.1" and skip. Any exception, including one from
     * getVersionName() with no activity set, is only logged, and the store is still returned.
     */
    public KeyValueStore keystore() {
        if (store == null) {
            store = libraryContext().store();
            AnalyticsUtils.setFabricUserDetails(applicationContext());
        }
        try {
            if (store.isEmpty() || !store.getString("appVersion").equals(getVersionName())) {
                insertKeyStoreDefaults(store);
            }
        } catch (Exception e) {
            Log.d("::::Keystore error ", e.getMessage());
        }
        return store;
    }

    /**
     * Runs the SnappyDB migration on the store before writing. The write under "whatsNewAppFlavor"
     * is skipped when keystore() has not yet filled the field, and failures are only reported.
     */
    public void insertWhatsNewAppVersion(String appFlavorVersion) {
        snappyDbMigration().startSnappyMigration(store);
        String Temp = appFlavorVersion;
        try {
            if (store != null) {
                store.putString("whatsNewAppFlavor", Temp);
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
    }

    /**
     * Reads the value written by insertWhatsNewAppVersion(), after the same migration step. On
     * failure or a null store, the previously held value is returned.
     */
    public String getWhatsNewAppVersion() {
        snappyDbMigration().startSnappyMigration(store);
        try {
            if (store != null) {
                whatsNewAppVersion = store.getString("whatsNewAppFlavor");
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        return whatsNewAppVersion;
    }

    /**
     * The migration receives the parameter while the two writes go to the field. keystore(), the
     * caller here, passes the field itself, so both refer to the same store in that path. Writing
     * "appVersion" is what makes keystore() stop calling this method until the installed version
     * changes.
     */
    public void insertKeyStoreDefaults(KeyValueStore store) {
        snappyDbMigration().startSnappyMigration(store);
        try {
            String versionName = getVersionName();
            this.store.putString("appVersion", versionName);
            this.store.putString("appFlavor", "gokioskProduction");
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
    }

    /**
     * Read from the package manager through the activity context. It throws when no activity has
     * been set or the package lookup fails, and callers catch this.
     */
    public String getVersionName() throws Exception {
        return activityContext.getPackageManager().getPackageInfo(activityContext.getPackageName(), 0).versionName;
    }


    /**
     * In this method we initialize the AppSettings.
     *
     * @return AppSettings object
     */
    public AppSettings appSettings() {
        // Creating settings pulls in keystore() and so libraryContext(). The first call therefore
        // needs the activity context.
        if (appSettings == null)
            appSettings = new AppSettings(keystore(), context);
        return appSettings;
    }

    /**
     * Like the accessors that follow, the object is created on the first call and the same one is
     * returned afterwards. Accessors that pass realmConfig() also trigger Realm initialization the
     * first time any of them runs.
     */
    public ProductsRepository productsRepository() {
        if (productsRepository == null)
            productsRepository = new ProductsRepository(context);
        return productsRepository;
    }


    /**
     * Returns the shared ImageUtils object directly; nothing is cached in this class.
     */
    public ImageUtils imageUtils() {
        return ImageUtils.INSTANCE;
    }

    public ImagesCacheHelper imagesCacheHelper() {
        if (imagesCacheHelper == null) imagesCacheHelper = new ImagesCacheHelper();
        return imagesCacheHelper;
    }

    public OfferRepository offersRepository() {
        if (offersRepository == null) offersRepository = new OfferRepository(context);
        return offersRepository;
    }

    public SearchHierarchyRepository searchHierarchyRepository() {
        if (searchHierarchyRepository == null)
            searchHierarchyRepository = new SearchHierarchyRepository(context);
        return searchHierarchyRepository;
    }

    public ProductsFilter productsFilter() {
        if (productsFilter == null)
            productsFilter = new ProductsFilter(context);
        return productsFilter;
    }

    public WeighableBarcodeRepository weighableBarcodeRepository() {
        if (weighableBarcodeRepository == null)
            weighableBarcodeRepository = new WeighableBarcodeRepository(context);
        return weighableBarcodeRepository;
    }

    public EasyBarCodeRepository easyBarcodeRepository() {
        if (easyBarCodeRepository == null) {
            easyBarCodeRepository = new EasyBarCodeRepository(context);
        }
        return easyBarCodeRepository;
    }

    public UniqueBarcodeRepository uniqueBarcodeRepository() {
        if (uniqueBarcodeRepository == null) {
            uniqueBarcodeRepository = new UniqueBarcodeRepository(context);
        }
        return uniqueBarcodeRepository;
    }

    /**
     * Receives both the shared Realm configuration and this singleton.
     */
    public FavoritesRepository favoritesRepository() {
        if (favoritesRepository == null)
            favoritesRepository = new FavoritesRepository(realmConfig(), context);
        return favoritesRepository;
    }

    public FavoritesService favoritesService() {
        if (favoritesService == null)
            favoritesService = new FavoritesService(applicationContext());
        return favoritesService;
    }

    public UILayoutsRepository uiLayoutRepository() {
        if (uiLayoutsRepository == null) uiLayoutsRepository = new UILayoutsRepository(realmConfig());
        return uiLayoutsRepository;
    }

    public AuditsRepository auditsRepository() {
        if (auditsRepository == null)
            auditsRepository = new AuditsRepository();
        return auditsRepository;
    }

    public RegistersRepository registersRepository() {
        if (registersRepository == null)
            registersRepository = new RegistersRepository();
        return registersRepository;
    }

    public TaxesRepository taxesRepository() {
        if (taxesRepository == null) taxesRepository = new TaxesRepository(realmConfig());
        return taxesRepository;
    }

    public TaxFormulasRepository taxFormulasRepository() {
        if (taxFormulasRepository == null)
            taxFormulasRepository = new TaxFormulasRepository(realmConfig());
        return taxFormulasRepository;
    }

    public BusinessFormulasRepository businessFormulasRepository() {
        if (businessFormulasRepository == null)
            businessFormulasRepository = new BusinessFormulasRepository(realmConfig());
        return businessFormulasRepository;
    }

    public CategoryRepository categoryRepository() {
        if (categoryRepository == null)
            categoryRepository = new CategoryRepository(realmConfig(), context);
        return categoryRepository;
    }

    public ConfigurationsRepository configurationsRepository() {
        if (configurationsRepository == null)
            configurationsRepository = new ConfigurationsRepository(realmConfig());
        return configurationsRepository;
    }

    public SalesRepository salesRepository() {
        if (salesRepository == null)
            salesRepository = new SalesRepository(realmConfig());
        return salesRepository;
    }

    /**
     * Gets this singleton as well as the Realm configuration, so it can reach other accessors.
     */
    public OrderRepository orderRepository() {
        if (orderRepository == null)
            orderRepository = new OrderRepository(this, realmConfig());
        return orderRepository;
    }

    public ReceiptsRepository receiptsRepository() {
        // Receives the Realm configuration and this singleton; the receipts helper and print
        // helper below also take the singleton.
        if (receiptsRepository == null) receiptsRepository = new ReceiptsRepository(realmConfig(), this);
        return receiptsRepository;
    }

    public SalesReturnRepository salesReturnRepository() {
        if (salesReturnRepository == null) salesReturnRepository = new SalesReturnRepository(this);
        return salesReturnRepository;
    }

    public LoyaltyProgramRepository loyaltyProgramRepository() {
        if (loyaltyProgramRepository == null)
            loyaltyProgramRepository = new LoyaltyProgramRepository(this);
        return loyaltyProgramRepository;
    }

    /**
     * The RRN/CN and recommendation services are built from this singleton alone and fetch their
     * dependencies through it.
     */
    public RrnCnService rrnCnService() {
        if (rrnCnService == null)
            rrnCnService = new RrnCnService(this);
        return rrnCnService;
    }

    public RecommendationService recommendationService() {
        if (recommendationService == null)
            recommendationService = new RecommendationService(this);
        return recommendationService;
    }

    public ReceiptsHelper receiptsHelper() {
        if (receiptsHelper == null)
            receiptsHelper = new ReceiptsHelper(this);
        return receiptsHelper;
    }

    public BanksRepository banksRepository() {
        if (banksRepository == null) banksRepository = new BanksRepository();
        return banksRepository;
    }

    public SalesPrintHelper salesPrintHelper() {
        if (salesPrintHelper == null)
            salesPrintHelper = new SalesPrintHelper(this);
        return salesPrintHelper;
    }

    public ServiceChargesRepository serviceChargesRepository() {
        if (serviceChargesRepository == null)
            serviceChargesRepository = new ServiceChargesRepository(context);
        return serviceChargesRepository;
    }

    /**
     * Returns the DynamicMappingRepository held in the dynamicMappingRepository field.
     */
    public DynamicMappingRepository skuDetailsRepository() {
        if (dynamicMappingRepository == null)
            dynamicMappingRepository = new DynamicMappingRepository(context);
        return dynamicMappingRepository;
    }

    public SalesReturnPresenter salesReturnPresenter() {
        if (salesReturnPresenter == null)
            salesReturnPresenter = new SalesReturnPresenter(realmConfig(), context);
        return salesReturnPresenter;
    }

    public UserMenuRepository userMenuRepository() {
        if (userMenuRepository == null)
            userMenuRepository = new UserMenuRepository(realmConfig());
        return userMenuRepository;
    }

    public AccountsUserMenuRepository accountsUserMenuRepository() {
        if (accountsUserMenuRepository == null)
            accountsUserMenuRepository = new AccountsUserMenuRepository(realmConfig());
        return accountsUserMenuRepository;
    }

    public SalesReturnBuilder salesReturnBuilder() {
        if (salesReturnBuilder == null)
            salesReturnBuilder = new SalesReturnBuilder(context);
        return salesReturnBuilder;
    }

    public DeliveryRepository deliveryRepository() {
        if (deliveryRepository == null) deliveryRepository = new DeliveryRepository(context);
        return deliveryRepository;
    }

    /**
     * Uses the applicationContext field directly, so instance() must have run.
     */
    public FirebaseAnalytics firebaseAnalytics() {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        return firebaseAnalytics;
    }

    public UnsyncedSalesRepository unsyncedSalesRepository() {
        if (unsyncedSalesRepository == null)
            unsyncedSalesRepository = new UnsyncedSalesRepository();
        return unsyncedSalesRepository;
    }

    /**
     * Cached in the printDataRepository field.
     */
    public UnsyncedPrintDataRepository unsyncedPrintDataRepository() {
        if (printDataRepository == null)
            printDataRepository = new UnsyncedPrintDataRepository();
        return printDataRepository;
    }

    public UnsyncedOrdersRepository unsyncedOrdersRepository() {
        if (unsyncedOrdersRepository == null)
            unsyncedOrdersRepository = new UnsyncedOrdersRepository(realmConfig());
        return unsyncedOrdersRepository;
    }

    public CompletedPaymentsRepository completedPaymentsRepository() {
        if (completedPaymentsRepository == null)
            completedPaymentsRepository = new CompletedPaymentsRepository(realmConfig());
        return completedPaymentsRepository;
    }

    public OrganizationsRepository organizationsRepository() {
        if (organizationsRepository == null)
            organizationsRepository = new OrganizationsRepository();
        return organizationsRepository;
    }

    public PrinterRepository printerRepository() {
        if (printerRepository == null)
            printerRepository = new PrinterRepository(realmConfig(), applicationContext());
        return printerRepository;
    }

    public WeighingScaleRepository weighingScaleRepository() {
        if (weighingScaleRepository == null)
            weighingScaleRepository = new WeighingScaleRepository(applicationContext());
        return weighingScaleRepository;
    }

    public LocationRepository locationRepository() {
        if (locationRepository == null) locationRepository = new LocationRepository(realmConfig(), context);
        return locationRepository;
    }

    public IncrementalChangeRepository incrementalChangeRepository() {
        if (incrementalChangeRepository == null)
            incrementalChangeRepository = new IncrementalChangeRepository(context);
        return incrementalChangeRepository;
    }

    public SessionRepository sessionRepository() {
        if (sessionRepository == null) sessionRepository = new SessionRepository(context);
        return sessionRepository;
    }

    public SerialNumberDetailsRepository serialNumberDetailsRepository() {
        if (serialNumberDetailsRepository == null)
            serialNumberDetailsRepository = new SerialNumberDetailsRepository(context);
        return serialNumberDetailsRepository;
    }

    /**
     * In this method we initialize the Text-To-Speech.
     *
     * @return TextToSpeech object
     */
    public TextToSpeech textToSpeechEngine() {
        // The engine is created once. Its init listener sets English and a speech rate of 0.80,
        // where 1.0 is the platform's normal rate, only when initialization did not report ERROR.
        // On ERROR the engine keeps its defaults.
        if (textToSpeechEngine == null) {
            textToSpeechEngine = new TextToSpeech(applicationContext(), status -> {
                if (status != TextToSpeech.ERROR) {
                    textToSpeechEngine.setLanguage(Locale.ENGLISH);
                    float rate = 0.80F;
                    textToSpeechEngine.setSpeechRate(rate);
                }
            });
        }
        return textToSpeechEngine;
    }

    /**
     * Speaks only when the "enable_google_voice_support" preference is true, which is also the
     * value when it was never set. QUEUE_FLUSH drops whatever is queued or being spoken and starts
     * this text instead.
     */
    public void speak(String spelling) {
        if (AppPreferences.getBoolean(applicationContext, "enable_google_voice_support", true))
            textToSpeechEngine().speak(spelling, TextToSpeech.QUEUE_FLUSH, null);
    }

    public LayoutBuilder layoutBuilder() {
        if (layoutBuilder == null)
            layoutBuilder = new LayoutBuilder(this);
        return layoutBuilder;
    }

    /**
     * Receives the store field as it is at first call. If keystore() has not run yet, the receiver
     * is built with null, and later calls do not rebuild it.
     */
    public NetworkChangeReceiver networkChangeReceiver() {
        if (networkChangeReceiver == null)
            networkChangeReceiver = new NetworkChangeReceiver(store, applicationContext);
        return networkChangeReceiver;
    }

    public ShoppingCartRepository shoppingCartRepository() {
        // Built on the SnappyDB handle from db() rather than on Realm, plus this singleton.
        if (shoppingCartRepository == null)
            shoppingCartRepository = new ShoppingCartRepository(db(), this);
        return shoppingCartRepository;
    }

    public CustomersRepository customersRepository() {
        if (customersRepository == null) customersRepository = new CustomersRepository(realmConfig());
        return customersRepository;
    }

    /**
     * The tax, round-off and transaction prefix calculators share one JSEvaluator created by
     * jsEvaluator().
     */
    public TaxCalculator taxCalculator() {
        if (taxCalculator == null)
            taxCalculator = new TaxCalculator(jsEvaluator(), this);
        return taxCalculator;
    }

    public RoundOffCalculator roundOffCalculator() {
        if (roundOffCalculator == null)
            roundOffCalculator = new RoundOffCalculator(jsEvaluator(), businessFormulasRepository());
        return roundOffCalculator;
    }

    public ReservedCartHelper reservedCartHelper() {
        if (reservedCartHelper == null)
            reservedCartHelper = new ReservedCartHelper(this);
        return reservedCartHelper;
    }

    public EmailInvoiceService emailInvoiceService() {
        if (emailInvoiceService == null)
            emailInvoiceService = new EmailInvoiceService(this, libraryContext());
        return emailInvoiceService;
    }

    public MailInvoiceListener mailInvoiceListener() {
        if (mailInvoiceListener == null)
            mailInvoiceListener = new MailInvoiceListener();
        return mailInvoiceListener;
    }

    public EmailInvoiceRepository emailInvoiceRepository() {
        if (emailInvoiceRepository == null)
            emailInvoiceRepository = new EmailInvoiceRepository(this);
        return emailInvoiceRepository;
    }

    public TransactionPrefixRepository transactionPrefixRepository() {
        if (transactionPrefixRepository == null)
            transactionPrefixRepository = new TransactionPrefixRepository(this);
        return transactionPrefixRepository;
    }

    public TransactionPrefixCalculator transactionPrefixCalculator() {
        if (transactionPrefixCalculator == null)
            transactionPrefixCalculator = new TransactionPrefixCalculator(jsEvaluator(), this);
        return transactionPrefixCalculator;
    }

    /**
     * Private and cached, so every calculator above evaluates through the same evaluator instance.
     */
    private JSEvaluator jsEvaluator(){
        if (jsEvaluator==null)
            jsEvaluator = new JSEvaluator(context);
        return jsEvaluator;
    }

    /**
     * Enters a Rhino context on the calling thread only when creating the scope. Optimization
     * level -1 makes Rhino interpret scripts instead of generating bytecode.
     * initStandardObjects(null, true) builds a new scope whose standard objects are sealed. The
     * same scope is returned until resetScriptable() is called.
     */
    public ScriptableObject scriptableObject() {
        if (scriptableObject==null){
            org.mozilla.javascript.Context context= org.mozilla.javascript.Context.enter();
            context.setOptimizationLevel(-1);
            scriptableObject= context.initStandardObjects(null, true);
        }
        return scriptableObject;
    }

    /**
     * Context.exit() leaves the Rhino context entered on the calling thread. Clearing the field
     * makes the next scriptableObject() call enter again and build a new scope.
     */
    public void resetScriptable(){
        org.mozilla.javascript.Context.exit();
        scriptableObject=null;
    }

    /**
     * Used to get the device current screen width.
     *
     * @return DisplayMetrics width
     */
    public int getScreenWidth() {
        // Taken from system resources, so it is the full display width in pixels for the current
        // orientation, independent of any activity window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /*
    * Maps the table names used by the sync library to their model classes.*/
    private Map<String, Class> tablesClassMap() {
        // Table names that the sync library maps to model classes, passed once during
        // libraryContext() initialization. Both "SubConditions" and "OfferSubConditions" map to
        // SubCondition.class.
        Map<String, Class> map = new HashMap<>();
        map.put("UiLayouts", UiLayout.class);
        map.put("Products", Product.class);
        map.put("TaxFormulas", TaxFormula.class);
        map.put("Taxes", Tax.class);
        map.put("Customers", Customer.class);
        map.put("Categories", Category.class);
        map.put("Sales", Sale.class);
        map.put("Configurations", Configuration.class);
        map.put("UserConfigurations", UserConfiguration.class);
        map.put("RegisterConfigurations", RegisterConfiguration.class);
        map.put("BusinessFormulas", BusinessFormula.class);
        map.put("Sessions", Session.class);
        map.put("Payments", Payment.class);
        map.put("CouponMasters", CouponMaster.class);
        map.put("PaymentVendors", PaymentVendor.class);
        map.put("PaymentGroups", PaymentGroup.class);
        map.put("Organizations", Organization.class);
        map.put("ItemFavorites", ItemFavorite.class);
        map.put("Locations", Location.class);
        map.put("PriceLevels", PriceLevel.class);
        map.put("UserMenus", UserMenu.class);
        map.put("ConversionMappings", ConversionMapping.class);
        map.put("FuelDetails", FuelDetail.class);
        map.put("MatrixCategories", MatrixCategory.class);
        map.put("MatrixEanCodes", MatrixEanCode.class);
        map.put("MainCategories", MainCategory.class);
        map.put("IncrementalChange", IncrementalChange.class);
        map.put("UnicodeProducts", UnicodeProduct.class);
        map.put("UnicodeCustomers", UnicodeCustomer.class);
        map.put("ProductInformations", ProductInformation.class);
        map.put("Doctors", Doctor.class);
        map.put("GenericNames", GenericName.class);
        map.put("TaxSlabs", TaxSlab.class);
        map.put("Salesman", Salesman.class);
        map.put("LocationDetails", LocationDetail.class);
        map.put("UnicodeOrganizations", UnicodeOrganization.class);
        map.put("UnicodeLocations", UnicodeLocation.class);
        map.put("Registers", Register.class);
        map.put("ProductEanCodes", ProductEanCode.class);
        map.put("WeighableBarcodeProfiles", WeighableBarcodeProfile.class);
        map.put("SearchHierarchies", SearchHierarchy.class);
        map.put("SkuDetails", SkuDetail.class);
        map.put("Offers", Offer.class);
        map.put("Periods", Period.class);
        map.put("HappyDays", HappyDay.class);
        map.put("HappyHours", HappyHour.class);
        map.put("Conditions", Condition.class);
        map.put("SubConditions", SubCondition.class);
        map.put("Issues", Issue.class);
        map.put("SubIssues", SubIssue.class);
        map.put("ServiceCharges", ServiceCharge.class);
        map.put("MatrixExtensions", MatrixExtension.class);
        map.put("TransactionPrefixes", TransactionPrefix.class);
        map.put("SerialNumberDetails", SerialNumberDetail.class);
        map.put("DeliveryAddress", DeliveryAddress.class);
        map.put("CustomerAttributesVisibility", CustomerAttributesVisibility.class);
        map.put("DeliveryTypes", DeliveryType.class);
        map.put("PrintProfileDetail", PrintProfileDetail.class);
        map.put("PrintFieldDetail", PrintFieldDetail.class);
        map.put("AccountsUserMenus", AccountsUserMenu.class);
        map.put("CustomerTypes", CustomerType.class);
        map.put("LoyaltyPrograms", LoyaltyProgram.class);
        map.put("EasyBarcode", EasyBarcode.class);
        map.put("UniqueBarcode", UniqueBarcode.class);
        map.put("AlphaNumerals", AlphaNumerals.class);
        map.put("Reason", Reason.class);
        map.put("OfferSubConditions", SubCondition.class);
        return map;
    }

    private ConfigurationFactory configurationFactory;

    /**
     * initializeLocale() reads the configurationFactory field directly, so this accessor must have
     * been called before it.
     */
    public ConfigurationFactory configurationFactory() {
        if (configurationFactory == null)
            configurationFactory = new ConfigurationFactory(configurationsRepository(), appSettings());
        return configurationFactory;
    }

    public SalesService salesService() {
        // On SnappydbException the field stays null and null is returned; the next call tries
        // again. orderService and loginInfoValidations follow the same pattern.
        if (salesService == null)
            try {
                // salesBuilder() can throw SnappydbException, which is the case caught below.
                // Creating the service also pulls in customerController() and the sync library's
                // URL factory and API client.
                salesService = new SalesService(applicationContext(), salesRepository(),
                        customerController(), unsyncedSalesRepository(), salesBuilder(),
                        libraryContext().urlFactory(), libraryContext().apiClient(), unsyncedPrintDataRepository());
            } catch (SnappydbException e) {
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            }
        return salesService;
    }

    /**
     * The license, BFL, order, data sync and session post services all take their URL factory, API
     * client or whole context from libraryContext().
     */
    public LicenseValidationService licenseValidationService() {
        if (licenseValidationService == null)
            licenseValidationService = new LicenseValidationService(applicationContext(), libraryContext().urlFactory(), libraryContext().apiClient());
        return licenseValidationService;
    }

    public BflService bflService() {
        if (bflService == null)
            bflService = new BflService(applicationContext(), libraryContext().urlFactory(), libraryContext().apiClient());
        return bflService;
    }

    public OrderService orderService() {
        if (orderService == null)
            try {
                // orderBuilder() can throw SnappydbException, which lands in the catch below and
                // leaves the service null.
                orderService = new OrderService(applicationContext(), orderRepository(), orderBuilder(),
                        libraryContext().urlFactory(), libraryContext().apiClient());
            } catch (SnappydbException e) {
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            }
        return orderService;
    }

    public AuditService auditService() {
        if (auditService == null)
            auditService = new AuditService(context);
        return auditService;
    }

    public DataSyncService dataSyncService() {
        if (dataSyncService == null)
            dataSyncService = new DataSyncService(context, libraryContext());
        return dataSyncService;
    }

    /**
     * Built once per process. The Realm file name follows the build's product constant, compared
     * by reference. Schema version 109 and SellQuickMigration go together: an on-disk file with an
     * older schema version is upgraded by the migration when opened. It is also registered as the
     * default configuration, so Realm.getDefaultInstance() opens the same file.
     */
    public RealmConfiguration realmConfig() {
        if (realmConfig == null) {
            Realm.init(context.applicationContext);
            String fileName;
            if (BuildConfig.PRODUCT_NAME_2 == AppConstants.PRODUCT_NAME.SELLQUICK) {
                fileName = "sellquick.realm";
            } else if (BuildConfig.PRODUCT_NAME_2 == AppConstants.PRODUCT_NAME.GOKIOSK) {
                fileName = "gokiosk.realm";
            } else {
                fileName = "sq_rebranded.realm";
            }
            SellQuickMigration migration = new SellQuickMigration(context);
            realmConfig = new RealmConfiguration.Builder().name(fileName).schemaVersion(109L).migration(migration)
                    .modules(Realm.getDefaultModule()).compactOnLaunch((totalBytes, usedBytes) -> {
                        // compact when at least 20% of the file is unused
                        float percent = (float) (totalBytes - usedBytes) / totalBytes * 100;
                        // Example: totalBytes 10,000,000 and usedBytes 7,500,000 gives 25 and
                        // compacts; usedBytes 8,500,000 gives 15 and leaves the file as is.
                        if (percent >= 20) {
                            // The size is reported as totalBytes / 1000 with integer division, so
                            // 10,000,000 bytes is logged as 10000.
                            AnalyticsUtils.realmCompact(totalBytes / 1000, percent, context);
                            return true;
                        }
                        return false;
                    })
                    .build();

            Realm.setDefaultConfiguration(realmConfig);
        }
        return realmConfig;
    }

    /**
     * Opens the instance from realmConfig() on first call and returns the same one afterwards. The
     * field is static.
     */
    public Realm realmInstance() {
        if (realm == null)
            realm = Realm.getInstance(realmConfig());
        return realm;
    }

    /**
     * Runs the start-up operations of the migration.
     * @param runnable : The runnable will be the code that needs to be  inside or run after this method. This is a callback.
     */
    public void performObjectMigration(Runnable runnable) {
        // The configuration is built first so that Realm is initialized and the default
        // configuration set before the migration's start-up work. The runnable is handed to the
        // migration as its callback.
        realmConfig();
        SellQuickMigration migration = new SellQuickMigration(context);
        migration.peformStartUpOperation(runnable);
    }

    /**
     * Checks the dialog reference on a SellQuickMigration created here and dismisses the dialog
     * only when the reference is non-null and it is showing.
     */
    public void dismissGoBillRebrandDialog(){
        SellQuickMigration migration = new SellQuickMigration(context);
        if (migration.changeLogDialogFragment != null && migration.changeLogDialogFragment.isShowing()) {
            migration.changeLogDialogFragment.dismiss();
        }
    }

    private SnappyDbMigration snappyDbMigration() {
        if (snappyDbMigration == null)
            snappyDbMigration = new SnappyDbMigration(this);
        return snappyDbMigration;
    }

    private boolean isRealmEmpty(RealmConfiguration config) {
        return RealmManager.getRealmInstance().isEmpty();
    }


    /**
     * Declared to throw SnappydbException; the exception reaches salesService(), which catches it.
     * orderBuilder() below works the same way for orderService().
     */
    private SaleBuilder salesBuilder() throws SnappydbException {
        if (salesBuilder == null)
            salesBuilder = new SaleBuilder(this);
        return salesBuilder;
    }

    private OrderBuilder orderBuilder() throws SnappydbException {
        if (orderBuilder == null)
            orderBuilder = new OrderBuilder(this);
        return orderBuilder;
    }

    /**
     * The validations are built with this singleton and the sync library context. A
     * SnappydbException leaves the field null for a later retry.
     */
    public LoginInfoValidations loginInfoValidations() {
        if (loginInfoValidations == null)
            try {
                loginInfoValidations = new LoginInfoValidations(this, libraryContext());
            } catch (SnappydbException e) {
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            }
        return loginInfoValidations;
    }

    public VersionValidations versionValidations() {
        if (versionValidations == null)
            versionValidations = new VersionValidations(this, libraryContext());
        return versionValidations;
    }

    /**
     * Dropping the cached object makes the next loginInfoValidations() call build a new one.
     */
    public void clearLoginInfoInstanceFields() {
        this.loginInfoValidations = null;
    }

    /**
     * The static SessionContext is initialized with the Realm configuration, the country name, an
     * empty time zone and the "sessionLanguage" map before the instance is fetched.
     * initializeLocale() initializes it again later with the same arguments.
     */
    public SessionContext sessionContext() {
        if (sessionContext == null) {
            SessionContext.initialize(realmConfig(), getCountryName(), "", languageMap("sessionLanguage"));
            sessionContext = SessionContext.getInstance(applicationContext());
        }
        return sessionContext;
    }

    public ReceiptContext receiptContext() {
        if (receiptContext == null) {
            // Built with the activity at first call. updateActivityContext() does not pass newer
            // activities to it.
            receiptContext = new ReceiptContext(activityContext());
        }
        return receiptContext;
    }

    public ResetFunctionalities resetFunctionalities() {
        if (resetFunctionalities == null) {
            resetFunctionalities = new ResetFunctionalities(context);
        }
        return resetFunctionalities;
    }

    /**
     * Pushes locale settings to the formatters, tender controller and session library. The time
     * zone passed to each is an empty string. configurationFactory must already exist, because the
     * digits and the "APP_RNDOFF" value are read from its field; an "APP_RNDOFF" value of 2 passes
     * 2 as the round-off digit count. getCountryName() runs a repository query on each of its
     * calls here.
     */
    public void initializeLocale() {
        Formatter.initializeLocale(getCountryName());
        String tz = "";
        Formatter.updateTimeZone(tz);
        SellQuickFormatter.refreshNumberOfDigits(configurationFactory);
        GftCurrencyFormatter.refreshRoundOffDigits(configurationFactory.configForKey("APP_RNDOFF").intValue());
        CurrencyEditText.Companion.setCOUNTRY(getCountryName());
        tenderController().initializeLocale(getCountryName());
        SessionContext.initialize(realmConfig(), getCountryName(), tz, languageMap("sessionLanguage"));
    }

    private String getCountryName() {
        Organization organization = organizationsRepository().findFirst();
        if (organization != null) {
            // The country comes from the first organization with every word "AND" replaced by "&". For
            // example, "BOSNIA AND HERZEGOVINA" becomes "BOSNIA & HERZEGOVINA". With no
            // organization, "IN" is returned.
            return organization.getCountryName().replace(" AND ", " & ");
        } else {
            return "IN";
        }
    }

    /**
     * Case-sensitive match: "INDIA" and "IN" return true, "India" returns false. With no
     * organization, getCountryName() yields "IN", so that case also counts as Indian.
     */
    public boolean isIndianCustomer() {
        return getCountryName().equals("INDIA") || getCountryName().equals("IN");
    }

    /**
     * Reads the appSettings field directly, so appSettings() must have been called first.
     */
    public boolean isNewInstaller() {
        return !appSettings.isFullSyncComplete();
    }

    /**
     * The tender library's own singleton, initialized once with the activity current at first
     * call; later activities reach it through updateActivityContext().
     */
    public TenderController tenderController() {
        if (tenderController == null) {
            tenderController = TenderController.Companion.getInstance();
            tenderController.initialize(activityContext(), AppConstants.SELLQUICK_ORIENTATION);
        }
        return tenderController;
    }

    public ReprintController reprintController() {
        if (reprintController == null) {
            // The reprint, print tool and product collection controllers follow the same pattern:
            // a library singleton initialized once with the current activity and the app
            // orientation.
            reprintController = ReprintController.getInstance();
            reprintController.initialize(activityContext(), AppConstants.SELLQUICK_ORIENTATION);
        }
        return reprintController;
    }

    public ReprintHelper reprintHelper() {
        if (reprintHelper == null)
            reprintHelper = new ReprintHelper(applicationContext());
        return reprintHelper;
    }

    public PeripheralController peripheralController() {
        if (peripheralController == null) {
            // The field is assigned before updatePeripheralsBundle(), which reads the field rather
            // than calling this accessor.
            peripheralController = PeripheralController.getInstance();
            peripheralController.updateBaseAppContext(activityContext());
            updatePeripheralsBundle();
        }
        return peripheralController;
    }

    public PrintToolController printToolController() {
        if (printToolController == null) {
            printToolController = PrintToolController.getInstance();
            printToolController.initialize(activityContext(), AppConstants.SELLQUICK_ORIENTATION, MainApplication.getFragmentApplicationContext());
        }
        return printToolController;
    }

    public PrintToolHelper printToolHelper() {
        if (printToolHelper == null) {
            printToolHelper = new PrintToolHelper(applicationContext());
        }
        return printToolHelper;
    }

    /**
     * Uses the printToolController field directly, so printToolController() must have run earlier.
     * The data for the given printer type is set before the extra bundle for that type. The same
     * controller is returned.
     */
    public PrintToolController updatePrintToolData(SalesPrintHelper printHelper, String printerType) {
        printToolController.updatePrintToolData(printToolHelper().getPrintToolData(printHelper, printerType));
        printToolController.updateExtraBundle(printerType);
        return printToolController;
    }

    public ProductCollectionController productCollectionController() {
        if (productCollectionController == null) {
            productCollectionController = ProductCollectionController.getInstance();
            productCollectionController.initialize(activityContext(), AppConstants.SELLQUICK_ORIENTATION, MainApplication.getFragmentApplicationContext(), true, false, realmConfig());
        }
        return productCollectionController;
    }

    public ProductCollectionHelper productCollectionHelper() {
        if (productCollectionHelper == null) {
            productCollectionHelper = new ProductCollectionHelper(applicationContext());
        }
        return productCollectionHelper;
    }

    /**
     * Sends the current printer and weighing scale bundles to the peripheral controller. It needs
     * peripheralController() to have created the field.
     */
    public void updatePeripheralsBundle() {
        peripheralController.updatePeripheralsData(printerRepository().getPrintersBundle(), weighingScaleRepository().getWeighingScaleBundle());
    }

    /**
     * The stored payments and extra data are converted by the tender helper before reaching the
     * tender controller, which must already exist.
     */
    public void updatePaymentsBundleInTender(ArrayList<HashMap<String, Object>> storedPayments, ArrayList<HashMap<String, Object>> extraData) {
        tenderController.updatePaymentsData(tenderHelper().getPaymentsData(storedPayments, extraData));
    }

    /**
     * Re-sends the customer bundle; customerController() must have created the field before this
     * is called.
     */
    public void updateCustomersBundle() {
        customerController.updateCustomersBundle(customerHelper().getCustomerBundle());
    }

    /**
     * Gathers per-payment data: the helper's extra data, the cart mode of the activity's shopping
     * cart fragment, the Zoho flag and the invoice sequence digit count. The helper's extra bundle
     * is reset only after it has been read, so these extras apply to this payment alone.
     * tenderController and appSettings are read as fields and must already exist.
     */
    public void updateExtrasForThisPayment() {
        tenderController.extraDataForThisPayment(tenderHelper().getExtraData());
        tenderController.setCartMode(activityContext().shoppingCartFragment.getCartMode());
        tenderController.setIszoho(appSettings.isZoho());
        tenderController.setInvoiceSeqDigits(appSettings.getInvoiceSequenceDigits());
        tenderHelper().resetExtraPaymentBundle();
    }

    /**
     * Passes the helper's configuration set to the tender controller; the tenderController field
     * must already be set.
     */
    public void updateConfigurationsBundleForTender() {
        tenderController.updateConfigurations(tenderHelper().getConfigurations());
    }

    /**
     * Built with the shared Realm configuration and the application context, not the activity.
     */
    public TenderHelper tenderHelper() {
        if (tenderHelper == null) {
            tenderHelper = new TenderHelper(realmConfig(), applicationContext());
        }
        return tenderHelper;
    }

    public CustomerHelper customerHelper() {
        if (customerHelper == null) {
            customerHelper = new CustomerHelper(this);
        }
        return customerHelper;
    }

    public CustomerAttributesVisibilityRepository customerAttributesVisibilityRepository() {
        if (customerAttributesVisibilityRepository == null) {
            customerAttributesVisibilityRepository = new CustomerAttributesVisibilityRepository(this);
        }
        return customerAttributesVisibilityRepository;
    }

    public SessionPostService sessionPostService() {
        if (sessionPostService == null)
            sessionPostService = new SessionPostService(applicationContext(), libraryContext());
        return sessionPostService;
    }

    public PaymentsRepository paymentsRepository() {
        if (paymentsRepository == null) paymentsRepository = new PaymentsRepository(this);
        return paymentsRepository;
    }

    public PaymentVendorsRepository paymentVendorRepository() {
        if (paymentVendorsRepository == null)
            paymentVendorsRepository = new PaymentVendorsRepository(realmConfig());
        return paymentVendorsRepository;
    }

    public PaymentGroupRepository paymentGroupRepository() {
        if (paymentGroupRepository == null)
            paymentGroupRepository = new PaymentGroupRepository();
        return paymentGroupRepository;
    }

    public PriceLevelRepository priceLevelRepository() {
        if (priceLevelRepository == null)
            priceLevelRepository = new PriceLevelRepository(realmConfig(), context);
        return priceLevelRepository;
    }

    public ConversionsRepository conversionsRepository() {
        if (conversionsRepository == null)
            conversionsRepository = new ConversionsRepository(context, realmConfig());
        return conversionsRepository;
    }

    public SearchFilterRepository searchFilterRepository() {
        if (searchFilterRepository == null)
            searchFilterRepository = new SearchFilterRepository(context, realmConfig());
        return searchFilterRepository;
    }

    public DeliveryAddressRepository deliveryAddressRepository() {
        if (deliveryAddressRepository == null)
            deliveryAddressRepository = new DeliveryAddressRepository(this);
        return deliveryAddressRepository;
    }

    public SettingsBuilder settingsItemBuilder() {
        if (settingsBuilder == null)
            settingsBuilder = new SettingsBuilder(this);
        return settingsBuilder;
    }

    /**
     * The view is built and loaded once with the first call's url; later calls return the cached
     * view whatever url they pass, until resetWebView() clears it. JavaScript is turned off when
     * settings report Zoho. Universal and file-URL cross access stay disabled while file and
     * content access are allowed.
     */
    public WebView getChatBotWebView(String url) {
        boolean enableJs = !appSettings.isZoho();
        if (chatBotWebView == null) {
            chatBotWebView = new WebView(applicationContext());
            chatBotWebView.loadUrl(url);
            chatBotWebView.getSettings().setJavaScriptEnabled(enableJs);
            chatBotWebView.getSettings().setLoadsImagesAutomatically(true);
            chatBotWebView.getSettings().setAllowFileAccess(true);
            chatBotWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            chatBotWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            chatBotWebView.getSettings().setSupportZoom(true);
            chatBotWebView.getSettings().setAllowContentAccess(true);
            chatBotWebView.getSettings().setAllowFileAccess(true);
        }
        return chatBotWebView;
    }

    public WebView getReportWebView() {
        // Built once and kept; resetWebView() clears only the chat bot view. Content access follows
        // the same flag as JavaScript; file URLs may not read other files or other origins.
        boolean enable = !appSettings.isZoho();
        if (reportsWebView == null) {
            reportsWebView = new WebView(applicationContext());
            reportsWebView.getSettings().setJavaScriptEnabled(enable);
            reportsWebView.getSettings().setLoadsImagesAutomatically(true);
            reportsWebView.getSettings().setAllowFileAccess(true);
            reportsWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            reportsWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            reportsWebView.getSettings().setSupportZoom(true);
            reportsWebView.getSettings().setAllowContentAccess(enable);

            // DOM storage and the app cache are on, and LOAD_CACHE_ELSE_NETWORK serves cached
            // resources even when expired, using the network only when nothing is cached.
            reportsWebView.getSettings().setDomStorageEnabled(true);
            reportsWebView.getSettings().setAppCacheEnabled(true);
            reportsWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // clear any cached content when the view is created
            reportsWebView.clearCache(true);
        }
        return reportsWebView;
    }

    /**
     * Unlike the two cached views, a new WebView is created and loaded on every call, and the
     * caller keeps the only reference. JavaScript again follows the Zoho flag.
     */
    public WebView getWebView(String url) {
        boolean enableJs = !appSettings.isZoho();
        WebView webView = new WebView(applicationContext());
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(enableJs);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        return webView;
    }

    public void resetWebView() {
        chatBotWebView = null;
    }

    public DataFetchService dataFetchService() {
        if (dataFetchService == null)
            dataFetchService = new DataFetchService(this);
        return dataFetchService;
    }

    public SyncActions syncActions() {
        if (syncActions == null)
            syncActions = new SyncActions(context);
        return syncActions;
    }

    public LiveStockService liveStockService() {
        if (liveStockService == null)
            liveStockService = new LiveStockService(context);
        return liveStockService;
    }


    /**
     * Removes every item in menu_group_one, plus the held carts item.
     */
    public void removeMenuGroups(Menu menu) {
        menu.removeGroup(R.id.menu_group_one);
        menu.removeItem(R.id.menu_held_carts);
    }

    /**
     * Each item is null-checked, so a menu lacking any of them is handled. Search, barcode scan,
     * camera scan and mic are shown. Generic search is shown only for the pharmacy vertical. Sync
     * is shown outside kiosk mode and hidden in it.
     */
    public void removeMenusForProductView(Menu menu) {
        if (menu.findItem(R.id.menu_search) != null)
            menu.findItem(R.id.menu_search).setVisible(true);
        if (menu.findItem(R.id.menu_bar_code_scan) != null)
            menu.findItem(R.id.menu_bar_code_scan).setVisible(true);

        if (menu.findItem(R.id.menu_generic_search) != null && OrganizationsRepository.isPharmacyVertical(this, true))
            menu.findItem(R.id.menu_generic_search).setVisible(true);

        if (menu.findItem(R.id.menu_camera_barcode_scan) != null)
            menu.findItem(R.id.menu_camera_barcode_scan).setVisible(true);

        if (menu.findItem(R.id.menu_mic) != null)
            menu.findItem(R.id.menu_mic).setVisible(true);
        if (menu.findItem(R.id.menu_sync) != null) {
            if (!Kiosk.init().isKioskMode()) {
                menu.findItem(R.id.menu_sync).setVisible(true);
            } else {
                menu.findItem(R.id.menu_sync).setVisible(false);
            }
        }

        // Both branches hide the item, so held carts end up hidden in portrait and landscape
        // alike.
        if (menu.findItem(R.id.menu_held_carts) != null)
            if (AppSettings.Companion.isPortrait()) {
                menu.findItem(R.id.menu_held_carts).setVisible(false);
            } else {
                menu.findItem(R.id.menu_held_carts).setVisible(false);
            }
    }

    /**
     * Held carts is visible only when at least one cart is held and kiosk mode is off. For
     * example, two held carts outside kiosk mode shows it, while zero held carts hides it. Every
     * other listed item is hidden in the cart view.
     */
    public void removeMenusForCartView(Menu menu) {
        if (menu.findItem(R.id.menu_held_carts) != null)
            menu.findItem(R.id.menu_held_carts).setVisible(!(shoppingCartRepository().numberOfHeldCarts() == 0 || Kiosk.init().isKioskMode()));
        if (menu.findItem(R.id.menu_search) != null)
            menu.findItem(R.id.menu_search).setVisible(false);
        if (menu.findItem(R.id.menu_bar_code_scan) != null)
            menu.findItem(R.id.menu_bar_code_scan).setVisible(false);
        if (menu.findItem(R.id.menu_generic_search) != null)
            menu.findItem(R.id.menu_generic_search).setVisible(false);
        if (menu.findItem(R.id.menu_camera_barcode_scan) != null)
            menu.findItem(R.id.menu_camera_barcode_scan).setVisible(false);
        if (menu.findItem(R.id.menu_mic) != null)
            menu.findItem(R.id.menu_mic).setVisible(false);
        if (menu.findItem(R.id.menu_sync) != null)
            menu.findItem(R.id.menu_sync).setVisible(false);
    }

    /*
     * Hides the held carts menu in kiosk mode.*/
    public void removeMenusForKiosk(Menu menu) {
        if (menu.findItem(R.id.menu_held_carts) != null)
            menu.findItem(R.id.menu_held_carts).setVisible(false);
    }

    public ShoppingCartService shoppingCartService() {
        if (shoppingCartService == null)
            shoppingCartService = new ShoppingCartService(context);
        return shoppingCartService;
    }

    public StockMapper stockMapper() {
        if (stockMapper == null)
            stockMapper = new StockMapper(context);
        return stockMapper;
    }

    /**
     * updateExtrasForThisPayment() reads the tenderController field before tenderController() is
     * called here, so the controller must already exist when this runs.
     */
    public void invokeTenderScreen(double amount, boolean isCredit) {
        updateExtrasForThisPayment();
        tenderController().invokeTenderScreen(amount, isCredit);
    }

    public Spinner spinner() {
        // Delegates to the current activity; activityContext must be set.
        return activityContext.getNullSafeSpinner();
    }

    public FileUtils fileUtils() {
        if (fileUtils == null) fileUtils = new FileUtils(this);
        return fileUtils;
    }

    public FileEncryption fileEncryption() {
        if (fileEncryption == null) fileEncryption = new FileEncryption(context);
        return fileEncryption;
    }

    /**
     * The controller is keyed by this class's package name. Strings and the language map are set
     * before the theme. The kiosk flag is set to true on creation whatever Kiosk reports.
     * setStringsBasedOnProductFlavor() reads the field, so it runs only after the assignment
     * above.
     */
    public UiComponentsController uiComponentsController() {
        if (uiComponentsController == null) {
            uiComponentsController = new UiComponentsController(getClass().getPackage().getName());

            setStringsBasedOnProductFlavor();
            uiComponentsController.updateLanguageMap(languageRepository().getLanguageMap());
            UiComponentsController.Companion.setIskiosk(true);

            setColorTheme();
        }
        return uiComponentsController;
    }

    /**
     * Selects the theme whose name equals the current setting. With themes {"A", "B"} and current
     * "B", index 1 is set. When no name matches, the theme is left as it was; when names repeat,
     * the last match is the one set.
     */
    private void setColorTheme() {
        String[] themesString = UiComponentsController.Companion.getThemeSet();
        for (int i = 0; i < themesString.length; i++) {
            if (appSettings().getCurrentThemeName().equals(themesString[i]))
                UiComponentsController.Companion.setTheme(i);
        }
    }

    private void setStringsBasedOnProductFlavor() {
        // The display name and company names come from string resources, so each product flavor
        // supplies its own values.
        String appDisplayName = applicationContext.getString(R.string.app_display_name);
        String companyName = applicationContext.getString(R.string.companyName);
        String companyFullName = applicationContext.getString(R.string.companyFullName);
        uiComponentsController.updateAppName(appDisplayName, companyName, companyFullName);
    }

    public LanguageRepository languageRepository() {
        if (languageRepository == null)
            languageRepository = new LanguageRepository(applicationContext());
        return languageRepository;
    }

    public RealmRepository realmRepository() {
        if (realmRepository == null)
            realmRepository = new RealmRepository();
        return realmRepository;
    }

    /**
     * The field is declared nullable, but after this accessor runs it always holds the logger it
     * returns.
     */
    public PaymentResponseLogger paymentResponseLogger() {
        if (paymentResponseLogger == null)
            paymentResponseLogger = new PaymentResponseLogger(context, libraryContext());
        return paymentResponseLogger;
    }

    public FirebaseLogs firebaseLogs() {
        if (firebaseLogs == null)
            firebaseLogs = new FirebaseLogs(context);
        return firebaseLogs;
    }

    public MatrixRepository matrixRepository() {
        if (matrixRepository == null) {
            matrixRepository = new MatrixRepository(context);
        }
        return matrixRepository;
    }

    public MatrixExtensionsRepository matrixExtensionsRepository() {
        if (matrixExtensionsRepository == null) {
            matrixExtensionsRepository = new MatrixExtensionsRepository(context);
        }
        return matrixExtensionsRepository;
    }

    public UnicodeRepository unicodeRepository() {
        if (unicodeRepository == null) {
            unicodeRepository = new UnicodeRepository(context);
        }
        return unicodeRepository;
    }

    public ProductInformationsRepository productInformationsRepository() {
        if (productInformationsRepository == null) {
            productInformationsRepository = new ProductInformationsRepository(context, realmConfig());
        }
        return productInformationsRepository;
    }

    public AlphaNumeralsRepository alphaNumeralsRepository() {
        if (alphaNumeralsRepository == null) {
            alphaNumeralsRepository = new AlphaNumeralsRepository(realmConfig());
        }
        return alphaNumeralsRepository;
    }

    public ReasonsRepository reasonsRepository() {
        if (reasonsRepository == null) {
            reasonsRepository = new ReasonsRepository(realmConfig());
        }
        return reasonsRepository;
    }

    public CustomToast customToast() {
        if (customToast == null) {
            // Uses the application context rather than the activity.
            customToast = new CustomToast(context.applicationContext());
        }
        return customToast;
    }

    public TaxSlabRepository taxSlabRepository() {
        if (taxSlabRepository == null) {
            taxSlabRepository = new TaxSlabRepository(context);
        }
        return taxSlabRepository;
    }

    public LocationDetailRepository locationDetailRepository() {
        if (locationDetailRepository == null) {
            locationDetailRepository = new LocationDetailRepository(realmConfig(), this);
        }
        return locationDetailRepository;
    }

    public PrintProfileDetailRepository printProfileDetailRepository() {
        if (printProfileDetailRepository == null) {
            printProfileDetailRepository = new PrintProfileDetailRepository(this);
        }
        return printProfileDetailRepository;
    }

    public PrintFieldDetailRepository printFieldDetailRepository() {
        if (printFieldDetailRepository == null) {
            printFieldDetailRepository = new PrintFieldDetailRepository(this);
        }
        return printFieldDetailRepository;
    }

    /**
     * The product, offline stock, order stock and sales stock validators each receive this
     * singleton and are cached like the repositories.
     */
    public ProductValidations productValidations(){
        if(productValidations==null){
            productValidations=new ProductValidations(this);
        }
        return productValidations;
    }

    public OfflineStockValidations offlineStockValidations(){
        if(offlineStockValidations==null){
            offlineStockValidations=new OfflineStockValidations(this);
        }
        return offlineStockValidations;
    }

    public OrderStockValidation orderStockValidation(){
        if(orderStockValidation==null){
            orderStockValidation=new OrderStockValidation(this);
        }
        return orderStockValidation;
    }

    public SalesStockValidation salesStockValidation(){
        if(salesStockValidation ==null){
            salesStockValidation =new SalesStockValidation(this);
        }
        return salesStockValidation;
    }

}
