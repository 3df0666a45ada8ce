/*
 * Serves as the process-wide holder of peripheral state, created on first use by getInstance and
 * shared from then on. It stores the base app context, the configured printer and scale names with
 * their enable flags, and the print label map, all filled by updatePeripheralsData. It also
 * creates its collaborators lazily: repositories, IntentFactory, PeripheralBinder, WeightReader
 * and PrinterService. updateBaseAppContext must run before peripheralBinder, getPrinterService or
 * printGenerator, because each of those captures the context it finds. updatePeripheralsData must
 * run before binding, because binding and getPrintType read the stored names.
 */
package com.rennero.sellquick.peripherallibrary;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.rennero.sellquick.peripherallibrary.repositories.PrintersRepository;
import com.rennero.sellquick.peripherallibrary.repositories.WeighingScaleRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeripheralController {

    /**
     * These are keys into the config maps passed to updatePeripheralsData and the values it reads
     * out of them.
     */
    public static final String ENABLE_PRINTER = "enable_printer";
    public static final String ENABLE_CASH_DRAWER = "enable_cash_drawer";
    public static final String ENABLE_WEIGHING_SCALE = "enable_weighing_scale";
    public static final String PRINTERS = "printers";
    public static final String WEIGHING_SCALES = "weighing_scales";
    public static final String SUPPORTED_SCANNERS = "supported_scanners";
    public static final String SUPPORTED_PRINTERS = "supported_printers";
    public static final String SUPPORTED_WEIGHING_SCALES = "supported_weighing_scales";
    public static final String PRINTER_CONFIG_DETAILS = "printer_config_details";
    public static final String WEIGHING_SCALE_CONFIG_DETAILS = "weighing_scale_config_details";
    public static final String PRINTER_NAME = "printer_name";
    public static final String WEIGHING_SCALE_NAME = "weighing_scale_name";
    public static final String SELECTED_PRINT_PROFILE_MODEL = "selected_print_profile_model";
    public static final String PRINT_LABELS = "printLabels";
    public static final String PRINT_CUSTOMIZE = "print_customize";
    private static PeripheralController peripheralController;
    private Context context;
    private boolean isLocalPrinterEnabled;
    private boolean isLocalCashDrawerEnabled;
    private String printerName;
    private String weighingScaleName;
    private boolean isLocalWeighingScaleEnabled;
    private PeripheralBinder peripheralBinder;
    private Map<String, Object> printLabelMap;
    private WeightReader weightReader;
    private PrintersRepository printersRepository;
    private WeighingScaleRepository weighingScaleRepository;
    private PrinterService printerService;
    private WebView shoppingCartWebView;
    private PrintGenerator printGenerator;
    private IntentFactory intentFactory;
    /**
     * Holds the WebView most recently set up by getWebView, which may be the shopping cart's own
     * WebView.
     */
    public WebView webView;

    private PeripheralController() {

    }

    public static PeripheralController getInstance() {
        if (peripheralController == null) {
            peripheralController = new PeripheralController();
        }
        return peripheralController;
    }

    public void updateBaseAppContext(Context context) {
        this.context = context;
    }

    public void updateShoppingCartWebView(WebView webView) {
        this.shoppingCartWebView = webView;
    }

    public Context getBaseAppContext() {
        return context;
    }

    /**
     * Unlike the other accessors this is not cached: each call sets up a WebView again and builds
     * a new PrintGenerator around it.
     */
    public PrintGenerator printGenerator() {
        printGenerator = new PrintGenerator(getWebView(getBaseAppContext()));
        return printGenerator;
    }

    /**
     * The binder keeps the context it was built with; updatePeripheralBinder replaces it with one
     * built from the current context.
     */
    public PeripheralBinder peripheralBinder() {
        if (peripheralBinder == null) {
            peripheralBinder = new PeripheralBinder(context);
        }
        return peripheralBinder;
    }

    public void updatePeripheralBinder() {
        peripheralBinder = new PeripheralBinder(context);
    }

    public WeightReader weightReader() {
        if (weightReader == null) {
            weightReader = new WeightReader();
        }
        return weightReader;
    }

    public Map<String, Object> fetchPrintLabels() {
        return printLabelMap;
    }

    /**
     * enableSlowWholeDocumentDraw is only attempted before the first WebView exists, because
     * Android requires it before any WebView is created. The shopping cart WebView is reused when
     * set; otherwise a new one is created on every call. Each call applies the fixed 520-pixel
     * width and the same settings.
     */
    private WebView getWebView(Context context) {

        if (webView == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebView.enableSlowWholeDocumentDraw();
            }
        }

        if (shoppingCartWebView == null) {
            webView = new WebView(context);
        } else {
            webView = shoppingCartWebView;
        }
        webView.setLayoutParams(new RelativeLayout.LayoutParams(520, RelativeLayout.LayoutParams.WRAP_CONTENT));

        //to set whole webview to 100%
        webView.setInitialScale(100);
        webView.setDrawingCacheEnabled(true);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSaveFormData(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        return webView;
    }


    public PrintersRepository printersRepository() {
        if (printersRepository == null) {
            printersRepository = new PrintersRepository();
        }
        return printersRepository;
    }

    public WeighingScaleRepository weighingScaleRepository() {
        if (weighingScaleRepository == null) {
            weighingScaleRepository = new WeighingScaleRepository();
        }
        return weighingScaleRepository;
    }

    public IntentFactory intentFactory() {
        if (intentFactory == null) {
            intentFactory = new IntentFactory();
        }
        return intentFactory;
    }

    /**
     * Both maps must hold the PRINTERS, WEIGHING_SCALES and config-detail keys; a missing name or
     * flag entry throws when toString is called. A flag is true only if its string form is "true",
     * ignoring case. For example, Boolean.TRUE or "TRUE" enables the printer, while "yes" disables
     * it.
     */
    public void updatePeripheralsData(HashMap<String, Object> printerData, HashMap<String, Object> weighingScaleData) {
        // Calling through the accessors creates the repositories here if they do not exist yet.
        printersRepository().updatePrinterList((List) printerData.get(PRINTERS));
        weighingScaleRepository().updateWeighingScaleList((List) weighingScaleData.get(WEIGHING_SCALES));

        HashMap PrinterConfigDetails = (HashMap) printerData.get(PRINTER_CONFIG_DETAILS);
        setLocalPrinterName(PrinterConfigDetails.get(PRINTER_NAME).toString());
        setLocalPrinterStatus(Boolean.parseBoolean(PrinterConfigDetails.get(ENABLE_PRINTER).toString()));
        setLocalCashDrawerStatus(Boolean.parseBoolean(PrinterConfigDetails.get(ENABLE_CASH_DRAWER).toString()));

        HashMap WeighingScaleConfigDetails = (HashMap) weighingScaleData.get(WEIGHING_SCALE_CONFIG_DETAILS);
        setWeighingScaleName(WeighingScaleConfigDetails.get(WEIGHING_SCALE_NAME).toString());
        setLocalWeighingScaleStatus(Boolean.parseBoolean(WeighingScaleConfigDetails.get(ENABLE_WEIGHING_SCALE).toString()));

        // fetchPrintLabels returns null until this runs, and afterwards returns this same map
        // instance.
        printLabelMap = (Map) printerData.get(PRINT_LABELS);
    }

    private void setLocalPrinterStatus(boolean isLocalPrinterEnabled) {
        this.isLocalPrinterEnabled = isLocalPrinterEnabled;
    }

    private void setLocalCashDrawerStatus(boolean isLocalCashDrawerEnabled) {
        this.isLocalCashDrawerEnabled = isLocalCashDrawerEnabled;
    }

    private void setLocalWeighingScaleStatus(boolean isLocalWeighingScaleEnabled) {
        this.isLocalWeighingScaleEnabled = isLocalWeighingScaleEnabled;
    }

    public boolean isPrinterEnabled() {
        return isLocalPrinterEnabled;
    }

    public boolean isCashDrawerEnabled() {
        return isLocalCashDrawerEnabled;
    }

    public boolean isWeighingScaleEnabled() {
        return isLocalWeighingScaleEnabled;
    }

    public void setLocalPrinterName(String localPrinterName) {
        printerName = localPrinterName;
    }

    public String printerName() {
        return printerName;
    }

    public void setWeighingScaleName(String weighingScaleName) {
        this.weighingScaleName = weighingScaleName;
    }

    public String weighingScaleName() {
        return weighingScaleName;
    }

    /**
     * Returns the same flag as isPrinterEnabled.
     */
    public boolean localPrinterEnabled() {
        return isLocalPrinterEnabled;
    }

    /**
     * The service is built once with the context present at the first call; a later
     * updateBaseAppContext does not affect it.
     */
    public PrinterService getPrinterService() {
        if (printerService == null) {
            printerService = new PrinterService(this.context);
        }
        return printerService;
    }

    /**
     * A switch on a String throws when printerName is null. For example, "A4 Printer" gives "A4",
     * "none" gives "none", and any other name gives "roll".
     */
    public String getPrintType() {
        switch (printerName()) {
            case "A4 Printer":
                return "A4";
            case "none":
                return "none";
            default:
                return "roll";
        }
    }
}
