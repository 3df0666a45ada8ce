/*
 * Decides whether a product may be added to a sales cart and reports the outcome through a
 * CompletionHandler. Rules are tried in a fixed order; matrix products in ONLINE mode and assembly
 * products are handed to other validators, which then own the callback.
 */
package com.rennero.sellquick.stockvalidator

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.repository.ProductsRepository

class SalesStockValidation(val appContext: AppContext) {

    private val productValidation: ProductValidations = appContext.productValidations()
    private val productRepository: ProductsRepository = appContext.productsRepository()

    private var cartMode: String = ""
        get() = appContext.activityContext().shoppingCartFragment.cartMode

    /**
     * The first matching branch wins. For example, a Matrix product outside ONLINE mode skips
     * matrix validation and is judged by the later rules.
     */
    fun validateProductTypesForSales(mode: String, newProduct: Product, completionHandler: CompletionHandler<Product>, fromBarCodeScan: Boolean) {
        when {
            newProduct.isAllowNegativeStock || productRepository.isOpenItem(newProduct) -> {
                completionHandler.onSuccess(newProduct)
            }
            newProduct.productType == "Matrix" && mode == "ONLINE" -> {
                appContext.matrixRepository().validateMatrixCombinations(newProduct, completionHandler, fromBarCodeScan)
            }
            newProduct.preparationStatus == "Assembly" -> {
                productValidation.validateAssemblyIngredients(newProduct, completionHandler)
            }
            // && binds tighter than ||. With no SKU details, stock 5 passes only in mode "ONLINE",
            // where the stock is the server's live stock.
            newProduct.skuDetails.size > 0 || newProduct.stock > 0 && mode == "ONLINE" -> {
                completionHandler.onSuccess(newProduct)
            }
            else -> {
                // Reached when there are no SKU details and either the stock is not positive or
                // the mode is not ONLINE.
                completionHandler.onFailure(Throwable("No stock available for the selected item"))
            }
        }
    }
}
