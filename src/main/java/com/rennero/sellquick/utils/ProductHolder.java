/*
 * Keeps one process-wide object that carries shared sale state between callers: the product being
 * viewed, the selected cart line, SKU and matrix data, sale maps to return or load, print data,
 * counters and flags. Callers get it through instance(), which creates it on first use; one caller
 * stores values with setters and another reads them back with getters. Setters keep the passed
 * reference itself, so later changes to a stored list or map are seen by every reader. Nothing is
 * cleared automatically: each value stays until it is overwritten, and until first set, reference
 * fields read null, numbers zero and flags false.
 */
package com.rennero.sellquick.utils;

import android.util.Pair;

import com.example.printtoollibrary.models.PrintModel;
import com.rennero.sellquick.atslibrary.CompletionHandler;
import com.rennero.sellquick.builder.SkuBuilder;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;
import com.rennero.sellquick.models.ProductSKU;
import com.rennero.sellquick.models.SearchDetail;
import com.rennero.sellquick.models.SerialSelectionListener;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment;
import com.rennero.sellquick.reprintlibrary.models.ReprintModel;
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ProductHolder {

    /**
     * Assigned only by instance() when it is still null and never replaced afterwards, so every
     * caller shares the same fields.
     */
    private static ProductHolder instance;
    private Product product;
    /**
     * Stored and returned as the caller's own list, not a copy.
     */
    private List<Product> products;
    private Product childProduct;
    private ReprintFragment reprintFragment;
    private ShoppingCartLineItem shoppingCartLineItem;
    /**
     * Primitive, so it reads 0 before setLineItemPosition is called and cannot be told apart from
     * a stored 0.
     */
    private int lineItemPosition;
    private ProductSKU productSku;
    private MatrixDetail matrixDetail;
    private List<ConversionMapping> conversionMappings;
    private List<SkuBuilder.GroupedSkuHolder> groupedSkuRelations;
    private SerialSelectionListener serialSelectionListener;
    /**
     * Its "products" entry is what getSaleReturnProducts casts to a list of maps.
     */
    private HashMap<String, Object> saleToReturn;
    private HashMap<String, Object> saleToLoad;
    private ShippingAddressViewModel shippingAddressViewModel;
    private PrintModel printModel;
    /**
     * Explicitly false, which matches the boolean default; it changes only through
     * setScreenRedirectedToSettings.
     */
    private boolean screenRedirectedToSettings = false;
    private double ingrediantQuantity;
    private double loadedBillItemQuantity;
    /**
     * A pair of doubles whose meaning and order are fixed by whoever calls
     * setLoadedBillItemDiscount; it is null until then.
     */
    private Pair<Double, Double> loadedBillItemDiscount;
    private int ingrediantCount;
    private int matrixCount;
    private int loadedBillItemCount;
    private boolean isAssembly;
    private boolean isItemLoadedFromBill;
    private ArrayList<HashMap<String, Object>> salesBill;
    private ArrayList<HashMap<String, Object>> salesData;
    /**
     * Product and search detail are kept as one pair, so setSessionCacheProduct always replaces or
     * clears both together.
     */
    private Pair<Product, SearchDetail> sessionCacheProduct;
    /**
     * Stored so that one caller can register a handler and another can later fetch it and deliver
     * a list of ReprintModel results.
     */
    private CompletionHandler<ArrayList<ReprintModel>> reprintModelCompletionHandler;
    private Map<String, Object> printToolData;
    private String printPreviewImageUrl;
    /**
     * Typed as Object, so any value can be stored and callers must cast what getGlideUrl returns.
     */
    private Object glideUrl;


    /**
     * Private, so the only way to get a holder is instance().
     */
    private ProductHolder() {
    }

    public String getPrintPreviewImageUrl() {
        return printPreviewImageUrl;
    }

    public void setPrintPreviewImageUrl(String url) {
        printPreviewImageUrl = url;
    }

    public Map<String, Object> getPrintToolData() {
        return printToolData;
    }

    public void setPrintToolData(Map<String, Object> data) {
        printToolData = data;
    }

    public CompletionHandler<ArrayList<ReprintModel>> getReprintModelCompletionHandler() {
        return reprintModelCompletionHandler;
    }

    public void setReprintModelCompletionHandler(CompletionHandler<ArrayList<ReprintModel>> reprintModelCompletionHandler) {
        this.reprintModelCompletionHandler = reprintModelCompletionHandler;
    }

    public void setGlideUrl(final Object glideUrl) {
        this.glideUrl = glideUrl;
    }

    public Object getGlideUrl() {
        return glideUrl;
    }

    public boolean isScreenRedirectedToSettings() {
        return screenRedirectedToSettings;
    }

    public void setScreenRedirectedToSettings(boolean screenRedirectedToSettings) {
        this.screenRedirectedToSettings = screenRedirectedToSettings;
    }

    /**
     * Creates the holder on the first call and returns that same object on every later call.
     */
    public static ProductHolder instance() {
        if (instance == null) {
            instance = new ProductHolder();
        }
        return instance;
    }

    public ReprintFragment getReprintFragment() {
        return reprintFragment;
    }

    public void setReprintFragment(ReprintFragment reprintFragment) {
        this.reprintFragment = reprintFragment;
    }

    public Product getProduct() {
        // Reads through the static field, which refers to this same object because instance() is
        // the only place a holder is created.
        return instance.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<Product> getProducts() {
        return instance.products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * @param product : Product to be cached; null clears the cache.
     * @param detail  : search detail cached together with the product
     */
    public void setSessionCacheProduct(Product product, SearchDetail detail) {
        // A null product clears the pair even when detail is non-null; a non-null product is
        // stored with detail, which may itself be null.
        if (product == null) {
            sessionCacheProduct = null;
        } else {
            sessionCacheProduct = new Pair<>(product, detail);
        }
    }

    public Pair<Product, SearchDetail> getSessionCacheProducts() {
        // Null until a non-null product has been cached, and again after any call with a null
        // product.
        return sessionCacheProduct;
    }

    public ShoppingCartLineItem getCartLineItem() {
        return shoppingCartLineItem;
    }

    public void setCartLineItem(ShoppingCartLineItem shoppingCartLineItem) {
        this.shoppingCartLineItem = shoppingCartLineItem;
    }

    public int getLineItemPosition() {
        return lineItemPosition;
    }

    public void setLineItemPosition(int index) {
        this.lineItemPosition = index;
    }

    public ArrayList<HashMap<String, Object>> getSaleReturnProducts() {
        // Throws NullPointerException if no sale map has been set and ClassCastException if the
        // "products" entry is not an ArrayList; returns null if the key is absent.
        return (ArrayList<HashMap<String, Object>>) saleToReturn.get("products");
    }

    public HashMap<String, Object> getSaleToReturn() {
        return saleToReturn;
    }

    public void setSaleToReturn(HashMap<String, Object> saleToReturn) {
        // The map is kept as given, so entries the caller adds later are visible through
        // getSaleToReturn and getSaleReturnProducts.
        this.saleToReturn = saleToReturn;
    }

    public ArrayList<HashMap<String, Object>> getSaleToLoadProducts() {
        return (ArrayList<HashMap<String, Object>>) saleToReturn.get("products");
    }

    public HashMap<String, Object> getSaleToLoad() {
        return saleToLoad;
    }

    public void setSaleToLoad(HashMap<String, Object> saleToLoad) {
        this.saleToLoad = saleToLoad;
    }

    public void setProductSku(ProductSKU productSku) {
        // Replaces any earlier SKU without checking it; null is accepted.
        this.productSku =  productSku;
    }

    public ProductSKU getProductSku() {
        return productSku;
    }

    public MatrixDetail getMatrixDetail() {
        return matrixDetail;
    }

    public void setMatrixDetail(MatrixDetail matrixDetail) {
        this.matrixDetail = matrixDetail;
    }

    public List<ConversionMapping> getConversionMappings() {
        return conversionMappings;
    }

    public void setConversionMappings(List<ConversionMapping> conversionMappings) {
        this.conversionMappings = conversionMappings;
    }

    public List<SkuBuilder.GroupedSkuHolder> getGroupedSkuRelations() {
        return groupedSkuRelations;
    }

    public void setGroupedSkuRelations(List<SkuBuilder.GroupedSkuHolder> groupedSkuRelations) {
        this.groupedSkuRelations = groupedSkuRelations;
    }

    /**
     * May return null, which it does until a listener has been stored.
     */
    @Nullable
    public SerialSelectionListener getSerialSelectionListener() {
        return serialSelectionListener;
    }

    public void setSerialSelectionListener(SerialSelectionListener serialSelectionListener) {
        this.serialSelectionListener = serialSelectionListener;
    }

    public ShippingAddressViewModel getShippingAddressViewModel() {
        return shippingAddressViewModel;
    }

    public void setShippingAddressViewModel(ShippingAddressViewModel shippingAddressViewModel) {
        this.shippingAddressViewModel = shippingAddressViewModel;
    }

    public PrintModel getPrintModel() {
        return printModel;
    }

    public void setPrintModel(PrintModel printModel) {
        this.printModel = printModel;
    }

    public double getIngrediantQuantity() {
        return ingrediantQuantity;
    }

    /**
     * Stored as given; no range or sign check is made, so negative or zero quantities are kept as
     * they are.
     */
    public void setIngrediantQuantity(double quantity) {
        this.ingrediantQuantity = quantity;
    }

    public double getLoadedBillItemQuantity() {
        return loadedBillItemQuantity;
    }

    public void setLoadedBillItemQuantity(double quantity) {
        this.loadedBillItemQuantity = quantity;
    }

    public int getIngrediantCount() {
        return ingrediantCount;
    }

    public boolean isAssembly() {
        return isAssembly;
    }

    public void setAssembly(boolean assembly) {
        isAssembly = assembly;
    }

    public boolean isItemLoadedFromBill() {
        return isItemLoadedFromBill;
    }

    public void setItemLoadedFromBill(boolean itemLoadedFromBill) {
        isItemLoadedFromBill = itemLoadedFromBill;
    }

    public ArrayList<HashMap<String, Object>> getSalesBill() {
        return salesBill;
    }

    public Pair<Double, Double> getLoadedBillItemDiscount() {
        // May return null; unboxing either double of the pair without a null check would throw.
        return loadedBillItemDiscount;
    }

    public void setLoadedBillItemDiscount(Pair<Double, Double> loadedBillItemDiscount) {
        this.loadedBillItemDiscount = loadedBillItemDiscount;
    }

    /**
     * Stores the list reference itself, so later changes to it are seen by getSalesBill.
     */
    public void setSalesBill(ArrayList<HashMap<String, Object>> salesBill) {
        this.salesBill = salesBill;
    }

    public void setIngrediantCount(int ingrediantCount) {
        this.ingrediantCount = ingrediantCount;
    }

    public int getMatrixCount() {
        return matrixCount;
    }

    /**
     * A plain int with no bounds, kept independently of matrixDetail; it reads 0 until set.
     */
    public void setMatrixCount(int matrixCount) {
        this.matrixCount = matrixCount;
    }

    public int getLoadedBillItemCount() {
        return loadedBillItemCount;
    }

    public void setLoadedBillItemCount(int loadedBillItemCount) {
        this.loadedBillItemCount = loadedBillItemCount;
    }

    public ArrayList<HashMap<String, Object>> getSalesData() {
        return salesData;
    }

    public void setSalesData(ArrayList<HashMap<String, Object>> salesData) {
        this.salesData = salesData;
    }

    public Product getChildProduct() {
        return childProduct;
    }

    /**
     * Kept separately from product, so setting one never changes the other.
     */
    public void setChildProduct(Product childProduct) {
        this.childProduct = childProduct;
    }
}
