/*
 * Feeds a list of selected rows, either assembly ingredients or items from an earlier bill, into
 * the shopping cart one product at a time. The ProductHolder singleton holds the shared progress:
 * a remaining-item count, the current quantity and, for bills, the current row and discount. Each
 * product goes into the cart through selectSingleProduct. A CompletionHandler set on the shopping
 * cart fragment then either loads the next row on success or resets the shared state on failure.
 * The row index is always size minus the remaining count, so this class depends on the count being
 * lowered between callbacks, since it never decrements it.
 */
package com.rennero.sellquick.mappers

import android.util.Pair
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.ProductHolder

class CartMapper {

    /**
     * Preconditions: the list is non-empty, each row's ingredientProductCode parses as a Long that
     * findItemById resolves, and quantity is a Double. Otherwise the indexing, the toLong call,
     * the !! or the cast throws.
     */
    fun mapAssemblyItemsToCart(appContext: AppContext, selectedAssemblyItems: java.util.ArrayList<HashMap<String, Any?>>) {
        val searchDetail = SearchDetail("", "", false)
        ProductHolder.instance().ingrediantCount = selectedAssemblyItems.size
        ProductHolder.instance().isAssembly = true
        // The count was just set to size, so the index is size minus size, which is 0, the first
        // row. For 3 rows, counts 3, 2 and 1 give indices 0, 1 and 2.
        val ingredientItem =     appContext.productsRepository().getDeepCopy(appContext.productsRepository().findItemById(selectedAssemblyItems[selectedAssemblyItems.size - ProductHolder.instance().ingrediantCount]["ingredientProductCode"].toString().toLong(), false)!!)
        ProductHolder.instance().ingrediantQuantity = selectedAssemblyItems[selectedAssemblyItems.size - ProductHolder.instance().ingrediantCount]["quantity"] as Double
        // Every completed ingredient triggers loading of the next pending one
        appContext.activityContext().shoppingCartFragment.assemblyKitHandler = object : CompletionHandler<Boolean>() {
            override fun onSuccess(`object`: Boolean) {
                // The index is recomputed from the current count, so this picks the next row only
                // if the count has dropped since the last selection.
                val ingredientItem =     appContext.productsRepository().getDeepCopy(appContext.productsRepository().findItemById(selectedAssemblyItems[selectedAssemblyItems.size - ProductHolder.instance().ingrediantCount]["ingredientProductCode"].toString().toLong(), false)!!)
                ProductHolder.instance().ingrediantQuantity = selectedAssemblyItems[selectedAssemblyItems.size - ProductHolder.instance().ingrediantCount]["quantity"] as Double
                appContext.productCollectionHelper().selectSingleProduct(ingredientItem, searchDetail)
            }

            // Failure clears the assembly flag, count and quantity, so no further ingredient is
            // loaded and later selections are not treated as assembly parts.
            override fun onFailure(throwable: Throwable) {
                ProductHolder.instance().isAssembly = false
                ProductHolder.instance().ingrediantCount = 0
                ProductHolder.instance().ingrediantQuantity = 0.0
            }

        }
        appContext.productCollectionHelper().selectSingleProduct(ingredientItem, searchDetail)
    }

    /**
     * Each row must hold an id and Double values for quantity, itemDiscountPercentage,
     * itemDiscountAmount and billDiscountPercentage. A missing or non-Double value makes the
     * matching cast throw.
     */
    fun mapLoadBillProductsToCart(appContext: AppContext, selectedBillItems: java.util.ArrayList<HashMap<String, Any?>>, customer: Long) {
        val searchDetail = SearchDetail("", "", false)
        ProductHolder.instance().loadedBillItemCount = selectedBillItems.size
        ProductHolder.instance().isItemLoadedFromBill = true
        // With the count equal to size, this reads row 0.
        val productId = selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]["id"].toString().toLong()
        val product = appContext.productsRepository().findItemById(productId, false)!!
        ProductHolder.instance().saleToLoad = selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]
        // The first component is the percentage and the second is the amount. Both are taken from
        // the row stored just above.
        ProductHolder.instance().loadedBillItemDiscount = Pair(ProductHolder.instance().saleToLoad["itemDiscountPercentage"] as Double, ProductHolder.instance().saleToLoad["itemDiscountAmount"] as Double)
        ProductHolder.instance().loadedBillItemQuantity = selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]["quantity"] as Double
        // The bill-level discount comes from the first row only. addNextProduct never sets it
        // again.
        val billDiscount = ProductHolder.instance().saleToLoad["billDiscountPercentage"] as Double
        appContext.activityContext().shoppingCartFragment.setCartBillDiscountPercentage(billDiscount)
        // Every completed bill item triggers loading of the next pending one
        appContext.activityContext().shoppingCartFragment.billItemHandler = object : CompletionHandler<Boolean>() {
            override fun onSuccess(`object`: Boolean) {
                addNextProduct(appContext, selectedBillItems, searchDetail)
            }

            override fun onFailure(throwable: Throwable) {
                // Ending the chain restores the bill's customer on the cart before the loaded-bill
                // state is cleared.
                resetProductLoadedFromBill(appContext, customer)
            }
        }
        appContext.productCollectionHelper().selectSingleProduct(product, searchDetail)
    }

    /**
     * Applies the customer to the cart with the other three detail arguments passed as null, then
     * refreshes the sale totals. After that it zeroes the count and quantity and drops the bill
     * flag and stored row. loadedBillItemDiscount is left as it was.
     */
    private fun resetProductLoadedFromBill(appContext: AppContext, customerId: Long) {
        val customer = appContext.customerController().getCustomerViewModelById(customerId)
        appContext.activityContext().shoppingCartFragment.updateCartWithCustomerDetails(customer, null, null, null)
        appContext.activityContext().shoppingCartFragment.refreshSalesDetails()
        ProductHolder.instance().loadedBillItemCount = 0
        ProductHolder.instance().loadedBillItemQuantity = 0.0
        ProductHolder.instance().isItemLoadedFromBill = false
        ProductHolder.instance().saleToLoad = null

    }

    /**
     * Mirrors the first-row setup in mapLoadBillProductsToCart for the row at size minus the
     * current count. It stores that row before deriving its discount pair, because the pair is
     * read from saleToLoad.
     */
    private fun addNextProduct(appContext: AppContext, selectedBillItems: java.util.ArrayList<HashMap<String, Any?>>, searchDetail: SearchDetail) {
        val product = appContext.productsRepository().findItemById(selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]["id"].toString().toLong(), false)!!
        ProductHolder.instance().saleToLoad = selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]
        ProductHolder.instance().loadedBillItemQuantity = selectedBillItems[selectedBillItems.size - ProductHolder.instance().loadedBillItemCount]["quantity"] as Double
        ProductHolder.instance().loadedBillItemDiscount = Pair(ProductHolder.instance().saleToLoad["itemDiscountPercentage"] as Double, ProductHolder.instance().saleToLoad["itemDiscountAmount"] as Double)
        appContext.productCollectionHelper().selectSingleProduct(product, searchDetail)
    }
}
