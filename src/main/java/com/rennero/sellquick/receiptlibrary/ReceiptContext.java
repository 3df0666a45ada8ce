/*
 * Process-wide context for receipt screens. Each constructor call stores the new object in a
 * static field, and getInstance returns that field, so the newest ReceiptContext wins. The helpers
 * are created lazily; the builder, presenter, mapper and print helper are cached in static fields
 * and keep the context from their first creation. Callers load receipt data into public maps
 * through the initialize methods. invokePrint then passes JSON and details from the print helper
 * to the hosting ReceiptInterface.
 */
package com.rennero.sellquick.receiptlibrary;

import android.content.Context;
import android.util.Log;

import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.receiptlibrary.builder.ReceiptBuilder;
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment;
import com.rennero.sellquick.receiptlibrary.mapper.ReceiptsMapper;
import com.rennero.sellquick.receiptlibrary.repository.ReceiptsPresenter;
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface;
import com.rennero.sellquick.receiptlibrary.wrappers.ReceiptPrintHelper;
import com.rennero.synclibrary.SyncLibraryContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @Description Created for receipt module context object
 */
public class ReceiptContext {
    private static Logger logger = Logger.getLogger(ReceiptContext.class.getName());
    private static ReceiptContext receiptContext;
    /**
     * Set only when the constructor's Context implements ReceiptInterface. Otherwise it keeps any
     * earlier value or stays null, and invokePrint requires it to be set.
     */
    public static ReceiptInterface receiptInterface;
    private static ReceiptPrintHelper receiptPrintHelper;
    private ReceiptFragment receiptFragment;
    public final Context context;
    private static ReceiptBuilder receiptBuilder;
    private static ReceiptsPresenter receiptsPresenter;


    /**
     * Replaces the static instance even when one already exists, so direct construction changes
     * what getInstance and loadFileFromAsset use.
     */
    public ReceiptContext(Context context) {
        this.context = context;
        receiptContext = this;
        if (context instanceof ReceiptInterface) {
            receiptInterface = (ReceiptInterface) context;
        }

    }

    public void updateReceiptFragment(ReceiptFragment receiptFragment) {
        this.receiptFragment = receiptFragment;
    }

    /**
     * A static cache, so the builder keeps the context of whichever ReceiptContext first asked for
     * it.
     */
    public ReceiptBuilder receiptBuilder() {
        if (receiptBuilder == null) {
            receiptBuilder = new ReceiptBuilder(context);
        }
        return receiptBuilder;
    }

    /**
     * Built once, with the first caller's ReceiptContext and the sync library instance.
     */
    public ReceiptsPresenter receiptsPresenter() {
        if (receiptsPresenter == null) {
            receiptsPresenter = new ReceiptsPresenter(this, SyncLibraryContext.instance());
        }
        return receiptsPresenter;
    }

    public Spinner spinner;

    /**
     * Cached per instance and taken from the fragment. updateReceiptFragment must be called before
     * the first call, or this throws NullPointerException.
     */
    public Spinner spinner() {
        if (spinner == null) {
            spinner = receiptFragment.getSpinner();
        }
        return spinner;
    }

    private static ReceiptsMapper receiptsMapper;

    public ReceiptsMapper receiptsMapper() {
        if (receiptsMapper == null) {
            receiptsMapper = new ReceiptsMapper();
        }
        return receiptsMapper;
    }

    /**
     * A static cache, so the helper stays bound to the ReceiptContext that first created it.
     */
    public ReceiptPrintHelper receiptPrintHelper() {
        if (receiptPrintHelper == null) {
            receiptPrintHelper = new ReceiptPrintHelper(this);
        }
        return receiptPrintHelper;
    }

    /**
     * After the first creation, the context argument is ignored and the existing object is
     * returned.
     */
    public static ReceiptContext getInstance(Context context) {
        if (receiptContext == null) {
            receiptContext = new ReceiptContext(context);
        }
        return receiptContext;
    }

    /**
     * Uses the static instance, so some ReceiptContext must already exist. Reads as many bytes as
     * available() reports, decodes them as UTF-8, and on IOException logs a warning and returns
     * null.
     */
    public static String loadFileFromAsset(String fileToOpen) {
        String json = null;
        try {
            InputStream is = receiptContext.context.getAssets().open(fileToOpen);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.log(Level.WARNING, e.getMessage());
            return null;
        }
        return json;

    }


    private HashMap<String, Object> receiptMap;
    public String receiptNo = "";
    public HashMap<String, Object> receipt;
    public HashMap<String, Object> customerMap;
    public HashMap<String, Object> loginMap;
    public HashMap<String, Object> companyMap;
    public HashMap<String, Object> paymentMap;
    public HashMap<String, Object> printerMap;

    public ArrayList<HashMap<String, Object>> configurations;
    public ArrayList<HashMap<String, Object>> banks;
    public ArrayList<HashMap<String, Object>> billList;

    public HashMap<String, Object> configurationMap;



    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void initializeConfigurations(ArrayList<HashMap<String, Object>> configurationList) {
        this.configurations = configurationList;
    }

    public void initializeBanks(ArrayList<HashMap<String, Object>> banks) {
        this.banks = banks;
    }

    public void initializeReceipt(HashMap<String, Object> selectedReceipt) {
        receipt = selectedReceipt;
    }


    /**
     * Pulls the "company", "customer", "login" and "printerMap" entries, in that order, into their
     * fields. A missing key leaves its field null, and a value that is not a HashMap throws
     * ClassCastException.
     */
    public void initializeReceiptMap(HashMap<String, Object> receipt) {
        receiptMap = receipt;
        initializeCompanyMap();
        initializeCustomerMap((HashMap<String, Object>) receiptMap.get("customer"));
        initializeLoginMap();
        initializePrinterMap();

    }

    public void initializeCustomerMap(HashMap<String, Object> customerMap) {
        this.customerMap = customerMap;
    }
    public void initializeConfigurationsMap(HashMap<String, Object> configurationMap) {
        this.configurationMap = configurationMap;
    }

    private void initializeLoginMap() {
        loginMap = (HashMap<String, Object>) receiptMap.get("login");
    }

    private void initializeCompanyMap() {
        companyMap = (HashMap<String, Object>) receiptMap.get("company");
    }

    /**
     * Public, so it can be run again to refresh printerMap from the current receiptMap.
     * initializeReceiptMap must have run first.
     */
    public void initializePrinterMap() {
        printerMap = (HashMap<String, Object>) receiptMap.get("printerMap");
    }

    public void initializePaymentsMap(HashMap<String, Object> payment) {
        // Logs the whole payment map at debug level under the tag "tender" before storing it.
        Log.d("tender", "initializePaymentsMap: " + payment);
        paymentMap = payment;
    }

    public void initializeBillList(ArrayList<HashMap<String, Object>> billMapList) {
        billList = billMapList;
    }

    /**
     * Builds the print JSON and the details fresh on each call through the cached print helper,
     * and always sends the REPRINT mode.
     */
    public void invokePrint() {
        ReceiptContext.receiptInterface.printReceipts(receiptPrintHelper().buildPrintJson(), receiptPrintHelper().buildPrintDetails(), ReceiptConstants.REPRINT);
    }


}
