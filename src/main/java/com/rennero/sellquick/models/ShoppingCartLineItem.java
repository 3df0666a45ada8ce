/*
 * Holds one shopping cart entry: the SKU being sold, the key that identifies the entry in the
 * cart, an optional non-offer SKU, the quantity to display and the search detail it came from. The
 * constructor takes the display quantity from the SKU, stamps the cart key onto the SKU, and logs
 * the SKU as JSON to Crashlytics. Any failure during logging is swallowed, so building an entry
 * does not depend on logging succeeding.
 */
package com.rennero.sellquick.models;

import com.crashlytics.android.Crashlytics;
import com.rennero.sellquick.services.LiveStockServiceKt;

import java.io.Serializable;

public class ShoppingCartLineItem implements Serializable {

    private static final long serialVersionUID = 1L;


    private ProductSKU productSKU;
    private String cartItemKey;
    private ProductSKU nonOfferProductSku;
    private Double displayQuantity;
    private SearchDetail searchDetail;

    public ShoppingCartLineItem(ProductSKU productSKU, String cartItemKey, SearchDetail searchDetail) {
        this.productSKU = productSKU;
        // The display quantity is copied once here, so later changes to the SKU's quantity do not
        // reach getQuantity, and setQuantity does not change the SKU.
        this.displayQuantity = productSKU.getQuantity();
        this.cartItemKey = cartItemKey;
        this.searchDetail = searchDetail;
        // Only the constructor copies the key onto the SKU; setCartItemKey and setProductSKU later
        // change this object's fields alone.
        this.productSKU.setCartItemKey(cartItemKey);
        try {
            // Serializing the SKU for the crash log can throw, and the empty catch keeps that
            // failure from aborting construction.
            Crashlytics.log(LiveStockServiceKt.getGson().toJson(productSKU));
        } catch (Exception e) {

        }

    }

    public Double getQuantity() {
        return this.displayQuantity;
    }

    public ProductSKU getProductSku() {
        return productSKU;
    }

    public void setNonOfferProductSku(ProductSKU nonOfferProductSku) {
        this.nonOfferProductSku = nonOfferProductSku;
    }

    public void setProductSKU(ProductSKU productSKU) {
        this.productSKU = productSKU;
    }

    public ProductSKU getNonOfferProductSku() {
        return nonOfferProductSku;
    }

    public void setCartItemKey(String cartItemKey) {
        this.cartItemKey = cartItemKey;
    }

    public void setQuantity(Double displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    public String getCartItemKey() {
        return cartItemKey;
    }

    public SearchDetail getSearchDetail() {
        return searchDetail;
    }

    public void setSearchDetail(SearchDetail searchDetail) {
        this.searchDetail = searchDetail;
    }
}
