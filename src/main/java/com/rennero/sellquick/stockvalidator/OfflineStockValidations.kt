/*
 * Reserves and releases product stock locally while the app works offline, and decides for each
 * cart mode whether a product or SKU may be added. checkOfflineStock sends a scanned or searched
 * product to the sales or order validator for the current cart mode. reserveOfflineStockForProduct
 * and releaseStockForProduct check the requested quantity against stock, then release the SKU's
 * earlier reservation and reserve the new amount. Each SKU's previousQuantity holds the amount it
 * has reserved so far, so reservations must go through reserveOfflineStock to keep it current.
 * Results reach callers only through CompletionHandler callbacks, and the cart-wide methods
 * release the reservations held by cart items.
 */
package com.rennero.sellquick.stockvalidator

import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.builder.SkuBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.isAssembly
import com.rennero.sellquick.models.isChild
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.utils.ProductHolder
import kotlin.math.roundToLong

/**
 * Holds no stock counts itself; every count and update goes through the helpers taken from
 * appContext at construction.
 */
class OfflineStockValidations(val appContext: AppContext) {

    private val productValidation = appContext.productValidations()
    private val salesStockValidation = appContext.salesStockValidation()
    private val orderStockValidation = appContext.orderStockValidation()
    private val appSettings = appContext.appSettings()
    private val configurationFactory = appContext.configurationFactory()
    private val productRepository = appContext.productsRepository()
    /**
     * The getter ignores the backing field and reads the mode from the shopping cart fragment on
     * every access. It returns an empty string until that fragment is initialized, so two reads
     * can differ.
     */
    private var cartMode: String = ""
        get() {
            var cartMode = ""
            if (appContext.activityContext().isShoppingCartFragmentInitialized())
                cartMode = appContext.activityContext().getShoppingCartFragment().cartMode
            return cartMode
        }
    /**
     * Also recomputed on every read from the "SOSTKVAL" configuration entry; the methods below
     * compare it against "Stock Validation Not Required" and "Get confirmation for stock
     * validation".
     */
    private var validateStockForOrder: String = ""
        get() {
            return configurationFactory.configForKey("SOSTKVAL").lovValue()
        }


    /**
     * Passes the product, tagged "OFFLINE" and with the barcode-scan flag, to the validator for
     * the current cart mode, which then reports to the handler.
     */
    fun checkOfflineStock(product: Product, completionHandler: CompletionHandler<Product>, searchDetail: SearchDetail) {
        val barcodeScan = searchDetail.isBarcodeScan()

        // The assembly flag on the shared ProductHolder is cleared before failing, so the next
        // lookup does not inherit it. This rule applies only outside order mode and only when the
        // base product name matches "RPOS 7", ignoring case.
        if (ProductHolder.instance().isAssembly && cartMode != CustomerActivity.ORDERS && appSettings.baseProductName.equals("RPOS 7", true)) {
            ProductHolder.instance().isAssembly = false
            completionHandler.onFailure(Throwable("Assembly item is not allowed in Livestock mode"))
            return
        }

        // Read once so both checks see the same mode. Sales returns need no stock check; with an
        // empty or other mode the lookup fails.
        val currentCartMode = cartMode
        if (currentCartMode == CustomerActivity.SALES) {
            salesStockValidation.validateProductTypesForSales(
                "OFFLINE",
                product,
                completionHandler,
                barcodeScan
            )
        } else if (currentCartMode == CustomerActivity.ORDERS) {
            orderStockValidation.validateProductTypesForOrders(
                "OFFLINE",
                product,
                completionHandler,
                barcodeScan
            )
        } else if (currentCartMode == CustomerActivity.SALESRETURN) {
            completionHandler.onSuccess(product)
        } else {
            completionHandler.onFailure(Throwable("Shopping cart is not ready"))
        }
    }

    /**
     * Swaps the SKU's current reservation for one of the requested quantity. The amount in
     * previousQuantity is released first and the new amount is then reserved, unless a stock rule
     * fails or the SKU needs no reservation.
     */
    fun reserveOfflineStockForProduct(
        productSku: ProductSKU, quantity: Double,
        completionHandler: CompletionHandler<ProductSKU>, searchDetail: SearchDetail,
        activityContext: ItemActionsActivity?, salesActivityCntext: SalesActivity?
    ) {
        println("Stock Validating for offline mode")
        // A child-to-parent SKU takes its stock record from the parent product found by
        // parentCode; the !! makes a product missing from the repository throw here.
        val product: Product = if (productSku.isChildToParentProduct) {
            appContext.productsRepository().findItemById(productSku.parentCode.toLong())!!
        } else {
            productRepository.findItemById(productSku.productId)!!
        }
        var reservableQuantity = productValidation.getReservableQuantity(searchDetail, quantity)
        // The SKU's own earlier reservation is added back because it is released before the new
        // one is made. For example, total stock 3 with 2 already reserved by this SKU gives 5
        // available.
        val availableStock =
            productValidation.calculateTotalStock(productSku) + productSku.previousQuantity
        println("Available Stock while item selection(calculation): $availableStock")
        // For Zoho, a fractional stock below one unit is reserved in full
        if (!productValidation.isAllowNegativeItemOrOpenItem(
                productSku,
                product
            ) && availableStock > 0 && availableStock < 1 && productSku.previousQuantity == 0.0 && appSettings.isZoho
        ) {
            productSku.reservableQuantity = availableStock
            reservableQuantity = availableStock
        }
        // Negative-stock or open items skip every stock check and only swap the reservation.
        if (productValidation.isAllowNegativeItemOrOpenItem(
                    productSku, product
                )
            ) {
                releaseOfflineStock(
                    productSku,
                    product,
                    productSku.previousQuantity
                )
                reserveOfflineStock(productSku, reservableQuantity, product, completionHandler)
            return
        } else if (productSku.isAssembly() && !productValidation.isIngredientStockAvailable(
                product, quantity, productSku
            ) && cartMode != CustomerActivity.ORDERS
        ) {
            // Reached when an assembly's ingredients cannot cover the quantity and the cart is not
            // in order mode.
            completionHandler.onFailure(Throwable("No stock available for ingredients"))
            return
        } else if (!productSku.isAssembly() && cartMode == CustomerActivity.ORDERS && productSku.groupedSkuRelations.isEmpty() && validateStockForOrder == "Stock Validation Not Required"
        ) {
            // A plain, non-grouped order line is accepted without any reservation when the
            // configuration turns stock validation off.
            completionHandler.onSuccess(productSku)
            return
        } else {
            // The returned quantity may be capped to the batch stock, and every later check and
            // the reservation use that value.
            val reservableNewQuantity = autoBatchStockValidations(productSku, reservableQuantity, completionHandler)
            if (!productSku.isAssembly()) {
                // Enough stock leads to no action here; control falls through to the reservation
                // below.
                if (productValidation.isSKUStockAvailable(productSku, reservableNewQuantity)) {
                } else if (cartMode == CustomerActivity.ORDERS && validateStockForOrder.equals("Get confirmation for stock validation", true) && (productSku.preparationStatus != "Kit")
                ) {
                    // In order mode with confirmation configured, a non-kit SKU short of stock
                    // goes to the order validator, and execution still continues to the branch
                    // below.
                    orderStockValidation.validateOrderStockWithConfirmation(
                        productSku,
                        completionHandler,
                        activityContext,
                        salesActivityCntext
                    )
                } else {
                    completionHandler.onFailure(Throwable(appContext.activityContext().getString(R.string.no_stock_available_for_the_selected_batch)))
                    return
                }
            }
            // Order-to-bill SKUs are accepted without touching reservations.
            if (productSku.isOrderToBill) {
                completionHandler.onSuccess(productSku)
            } else {
                // In order mode stock is checked again and nothing is reserved when it falls
                // short, so the outcome rests with the confirmation path above.
                if (cartMode == CustomerActivity.ORDERS) {
                    if (productValidation.isSKUStockAvailable(
                            productSku,
                            reservableNewQuantity
                        )
                    ) {
                        releaseOfflineStock(
                            productSku,
                            product,
                            productSku.previousQuantity
                        )
                        reserveOfflineStock(
                            productSku,
                            reservableNewQuantity,
                            product,
                            completionHandler
                        )
                    }
                } else {
                    releaseOfflineStock(
                        productSku,
                        product,
                        productSku.previousQuantity
                    )
                    reserveOfflineStock(
                        productSku,
                        reservableNewQuantity,
                        product,
                        completionHandler
                    )
                }
            }
        }
    }

    /**
     * Caps the quantity for an auto-batch SKU that disallows negative stock when its batch holds
     * some stock but less than requested. With stock 2 and 5 requested, the handler gets a failure
     * and 2 is returned. A batch with zero or negative stock is left uncapped.
     */
    private fun autoBatchStockValidations(productSku: ProductSKU, reservableQuantity: Double, completionHandler: CompletionHandler<ProductSKU>): Double {
        var reservableNewQuantity = reservableQuantity
        if (productSku.isAutoBatch && !productSku.isAllowNegativeStock && productSku.stock > 0 && productSku.stock < reservableNewQuantity) {
           reservableNewQuantity = productSku.stock
            completionHandler.onFailure(Throwable(appContext.activityContext().getString(R.string.no_stock_available_for_the_selected_batch)))
        }
        return reservableNewQuantity
    }

    /**
     * Assemblies reserve through their ingredients, and other SKUs reserve through the grouped SKU
     * list keyed by their skuDetail id. A non-assembly SKU with no skuDetail reserves nothing and
     * leaves the handler uncalled.
     */
    fun reserveOfflineStock(
        productSKU: ProductSKU, quantity: Double, product: Product,
        completionHandler: CompletionHandler<ProductSKU>?
    ) {
        // Set before the update so that a later release undoes exactly this amount.
        productSKU.previousQuantity = quantity
        if (productSKU.isAssembly()) {
            productValidation.updateReservedStockForAssembly(
                product,
                quantity,
                completionHandler,
                productSKU
            )
        } else if (productSKU.skuDetail != null) {
            // The !! throws when groupedSkuRelations has no entry for this skuDetail id.
            val groupedSkuHolderList: ArrayList<SkuBuilder.GroupedSkuHolder> =
                productSKU.groupedSkuRelations[productSKU.skuDetail!!.id]!!
            productValidation.updateReservedStock(
                groupedSkuHolderList,
                product,
                quantity,
                completionHandler,
                productSKU
            )
        }
    }

    /**
     * Assemblies are always released, even for zero. Other SKUs are released only for a positive
     * quantity, so a SKU whose previousQuantity is 0 releases nothing.
     */
    fun releaseOfflineStock(productSKU: ProductSKU, product: Product, quantity: Double) {
        if (productSKU.isAssembly()) {
            productValidation.updateReleasedStockForAssembly(product, quantity)
        } else if (quantity > 0) {
            productValidation.updateReleasedStock(productSKU, product, quantity)
        }
    }

    /**
     * Validates and reserves when a SKU is chosen for the cart. Unlike
     * reserveOfflineStockForProduct, it accepts order and sales-return carts and negative-stock or
     * open items at once, with no reservation.
     */
    fun releaseStockForProduct(
        productSKU: ProductSKU, addProductToCartHandler: CompletionHandler<ProductSKU>,
        defaultQuantity: Double, searchDetail: SearchDetail, mode: String,
        activityContext: ItemActionsActivity?, salesActivityCntext: SalesActivity?
    ) {
        val product: Product = if (productSKU.isChildToParentProduct) {
            appContext.productsRepository().findItemById(productSKU.parentCode.toLong())!!
        } else {
            productRepository.findItemById(productSKU.productId)!!
        }
        var reservableQuantity =
            productValidation.getReservableQuantity(searchDetail, defaultQuantity)
        val availableStock =
            productValidation.calculateTotalStock(productSKU) + productSKU.previousQuantity
        println("Available Stock while item selection(calculation): $availableStock")
        // Applies the same rule for fractional Zoho stock below one unit, but also when this SKU
        // already holds a reservation.
        if (!productValidation.isAllowNegativeItemOrOpenItem(
                productSKU,
                product
            ) && availableStock > 0 && availableStock < 1 && appSettings.isZoho
        ) {
            productSKU.reservableQuantity = availableStock
            reservableQuantity = availableStock
        }
        if (productValidation.isAllowNegativeItemOrOpenItem(
                productSKU,
                product
            ) || cartMode == CustomerActivity.ORDERS || cartMode == CustomerActivity.SALESRETURN
        ) {
            println("after_sku_execute")
            addProductToCartHandler.onSuccess(productSKU)
        } else {
            val reservableNewQuantity = autoBatchStockValidations(productSKU, reservableQuantity, addProductToCartHandler)
            // Only SKUs that track inventory and disallow negative stock are checked; all others
            // go straight to the reservation.
            if (!productSKU.isAllowNegativeStock && productSKU.isInventoryTracking) {
                // A plain SKU with no grouped relations fails on zero or negative stock before any
                // quantity comparison.
                if (!productSKU.isAssembly() && productSKU.groupedSkuRelations.isEmpty() && productSKU.stock <= 0) {
                    addProductToCartHandler.onFailure(
                        Throwable(
                            appContext.activityContext()
                                .getString(R.string.no_stock_available_for_the_selected_batch)
                        )
                    )
                    return
                } else if (productSKU.isAssembly() && !productValidation.isIngredientStockAvailable(
                        product, reservableNewQuantity, productSKU
                    ) && !(cartMode == CustomerActivity.ORDERS)
                ) {
                    addProductToCartHandler.onFailure(
                        Throwable(
                            "No stock available for the ingredients"
                        )
                    )
                    return
                } else if (!productSKU.isAssembly()) {
                    if (productValidation.isSKUStockAvailable(
                            productSKU,
                            reservableNewQuantity
                        )
                    ) {
                    } else if (cartMode == CustomerActivity.ORDERS && validateStockForOrder.equals("Get confirmation for stock validation", true) && (productSKU.preparationStatus != "Kit")
                    ) {
                        orderStockValidation.validateOrderStockWithConfirmation(
                            productSKU,
                            addProductToCartHandler,
                            activityContext,
                            salesActivityCntext
                        )
                    } else {
                        addProductToCartHandler.onFailure(
                            Throwable(
                                appContext.activityContext()
                                    .getString(R.string.no_stock_available_for_the_selected_batch)
                            )
                        )
                        return
                    }
                }
            }
            if (productSKU.isOrderToBill) {
                addProductToCartHandler.onSuccess(productSKU)
            } else {
                // The mode is stored on the shared productValidation before the release and
                // reserve calls that follow.
                productValidation.mode = mode
                releaseOfflineStock(
                    productSKU,
                    product,
                    productSKU.previousQuantity
                )
                reserveOfflineStock(
                    productSKU,
                    reservableNewQuantity,
                    product,
                    addProductToCartHandler
                )
            }
        }
    }

    /**
     * Releases the reservations held by the cart's items, then reports success with a new instance
     * rather than this one.
     */
    fun releaseStockForCartInOffline(
        cart: ShoppingCart,
        completionHandler: CompletionHandler<OfflineStockValidations>?
    ) {
        // Iterates over a copied list, so the loop does not run over the cart's own collection.
        for (item in cart.values.toList()) {
            val product: Product = if (item.productSku.isChildToParentProduct) {
                appContext.productsRepository()
                    .findItemById(item.productSku.parentCode.toLong())!!
            } else {
                productRepository.findItemById(item.productSku.productId)!!
            }
            // Nothing is released for negative-stock or open items, and nothing at all when stock
            // validation for orders is not required.
            if (!productValidation.isAllowNegativeItemOrOpenItem(
                    item.productSku,
                    product
                ) && !productValidation.isStockValidationNotRequiredForOrders()
            ) {
                if (!item.productSku.isOrderToBill) {
                    releaseOfflineStock(
                        item.productSku,
                        product,
                        item.productSku.previousQuantity
                    )
                } else if (orderStockValidation.isStockValidationRequiredForOrders()) {
                    // Order-to-bill items are released only when the order validator says stock
                    // validation applies to orders.
                    releaseOfflineStock(
                        item.productSku,
                        product,
                        item.productSku.previousQuantity
                    )
                }
            }
        }
        // The handler is optional, so callers can release stock without a callback.
        if (completionHandler != null)
            completionHandler.onSuccess(OfflineStockValidations(appContext))
    }

    /**
     * Releases one SKU's reservation and always reports success. Unlike the cart-wide release, it
     * does not skip negative-stock or open items.
     */
    fun releaseOfflineStockForItem(
        productSKU: ProductSKU,
        completionHandler: CompletionHandler<OfflineStockValidations>
    ) {
        // A child SKU resolves to its parent through parentCode rounded to the nearest whole id.
        val product: Product = if (productSKU.isChild()) {
            productRepository.findItemById(productSKU.parentCode.roundToLong())!!
        } else {
            productRepository.findItemById(productSKU.productId)!!
        }
        if (!productSKU.isOrderToBill) {
            releaseOfflineStock(productSKU, product, productSKU.previousQuantity)
        } else if (orderStockValidation.isStockValidationRequiredForOrders()) {
            releaseOfflineStock(productSKU, product, productSKU.previousQuantity)
        }
        completionHandler.onSuccess(OfflineStockValidations(appContext))
    }
}
