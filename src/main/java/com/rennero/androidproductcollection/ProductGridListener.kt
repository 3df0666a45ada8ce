/*
 * Callbacks through which the product collection UI hands data loading, clicks, overflow menus,
 * barcode handling, cart results and image loading back to its host. The pager adapter uses a few
 * of them directly. It uses isGroupNeeded to pick each page's layout and getGridSize to pick the
 * column count. When a page becomes current, it passes that page's views to
 * fetchCategoryDataAndShowGroupItems so the host can fill them.
 */
package com.rennero.androidproductcollection

import android.content.Intent
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout

import com.rennero.androidproductcollection.events.FilterEvent
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product

import java.util.ArrayList
import java.util.HashMap

interface ProductGridListener {
    /**
     * The adapter checks this when inflating a page and again when the page becomes primary, so it
     * must give the same answer for a page's lifetime or the tag lookup finds no view and the cast
     * throws.
     */
    fun isGroupNeeded(): Boolean
    /**
     * The returned string is used as a key into ProductGridAdapter.gridSize and the result is cast
     * to Int, so it must name an existing entry.
     */
    fun getGridSize(): String
    /**
     * In group mode productGroup is the page's LinearLayout. Otherwise productGroup is null and
     * gridView is the page's GridView or ListView.
     */
    fun fetchCategoryDataAndShowGroupItems(productGroup: LinearLayout?, gridView: AbsListView?, container: ViewGroup)
    fun emptyGridItemClicked(position: Int)
    fun populateItemData(productIds: ArrayList<HashMap<String, Any>>, canAddFavouriteItem: Boolean)
    fun selectedProduct(product: Product?)
    fun replaceMenuAction(position: Int)
    fun removeMenuAction(position: Int)
    fun getOverFlowTitle(id: String): String?
    fun initializeOverFlow(position: Int, overFlow: ImageView)
    fun proceedCartBasedManipulation(resultCode: Int, requestCode: Int, data: Intent)
    fun hideKeyPad()
    fun getProductIds(): ArrayList<HashMap<String, Any>>
    fun filterUsingBarcode(event: FilterEvent)
    fun shouldSetCustomContent(): Boolean
    fun shouldRemoveThisCategory(category: Category): Boolean
    fun itemClicked(shouldDisplayProductInfo: Boolean, product: Product?, position: Int, productImage: ImageView)
    fun handleBarcodeScanOnly()
    fun resetCameraBarcodeOffColor()
    fun getCameraSourceFacingValue(): Int
    fun shouldHideOverFlowIcon(): Boolean
    fun shouldResetOverFlowIcon(): Boolean
    fun shouldHideProductPrice(product: Product): Boolean
    fun getProductCountForDisplay(product: Product, stockCount: String): String
    fun getAuthTokenForImageUrl(): String?
    fun updateGlideUrl(finalGlideUrl: Any)
    fun getGlideUrlForProductImage(imageUrl: String, imageLocalUrl: String): Any?
}
