/*
 * Routes product stock checks, reservations and releases to live, offline or local handling,
 * chosen by mode strings that getLiveStockMode derives from configuration. Available SKU stock is
 * the sum of the stock quantities of the product's grouped SKUs, read from the repository.
 * Reservations fill those grouped SKUs in list order and release puts each holder's
 * deductibleStock back. Both write the running figure into groupedSkuHolder.currentStock. Assembly
 * items are handled per ingredient instead. productSku.previousQuantity records the last reserved
 * quantity, and the availability checks add it back.
 */
package com.rennero.sellquick.stockvalidator

import android.content.Context
import android.text.SpannableStringBuilder

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.builder.SkuBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.mappers.StockMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.isChild
import com.rennero.sellquick.models.ReserveStock
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.services.LiveStockService
import com.rennero.sellquick.services.ReserveDataContainer
import com.rennero.sellquick.utils.roundedDouble

class ProductValidations(private val appContext: AppContext) {
    private var productRepository: ProductsRepository = appContext.productsRepository()
    private var appSettings: AppSettings = appContext.appSettings()
    private var stockMapper: StockMapper = appContext.stockMapper()
    /**
     * The getter asks the shopping cart fragment on every read and returns an empty string while
     * that fragment is not initialized, so the backing field is never read.
     */
    private var cartMode = ""
        get() {
            if (appContext.activityContext().isShoppingCartFragmentInitialized()) {
                return appContext.activityContext().getShoppingCartFragment().getCartMode()
            }
            return ""
        }
    /**
     * These services are fetched from appContext on every access rather than being held by this
     * instance.
     */
    private val liveStockService: LiveStockService get() = appContext.liveStockService()
    private val offlineStockValidations: OfflineStockValidations get() = appContext.offlineStockValidations()
    private val orderStockValidations: OrderStockValidation get() = appContext.orderStockValidation()
    var mode = ""
    private val configurationFactory: ConfigurationFactory = appContext.configurationFactory()
    /**
     * Re-read from the SOSTKVAL configuration on every access.
     */
    private var validateStockForOrder = ""
        get() = configurationFactory.configForKey("SOSTKVAL").lovValue()


    /**
     * Any mode other than ONLINE or OFFLINE, including LOCAL_STOCK_MODE, matches no branch, so the
     * completion handler is never called.
     */
    fun validateProduct(mode: String, product: Product, completionHandler: CompletionHandler<Product>, searchDetail: SearchDetail) {
        when (mode) {
            ONLINE_STOCK_MODE -> {
                liveStockService.checkLiveStock(product, completionHandler, searchDetail)
            }
            OFFLINE_STOCK_MODE -> {
                offlineStockValidations.checkOfflineStock(product, completionHandler, searchDetail)
            }
        }
    }

    fun validateMinSaleQtyInStock(product: Product, completionHandler: CompletionHandler<Product>) {
        // Equality passes: minSaleQty 5 with stock 5 succeeds, while stock 4.5 fails.
        if (product.minSaleQty <= product.stock) {
            completionHandler.onSuccess(product)
        } else {
            completionHandler.onFailure(Exception("Minimum sale quantity(${product.minSaleQty}) not available in stock(${product.stock})"))
        }
    }

    fun validateAssemblyIngredients(newProduct: Product, completionHandler: CompletionHandler<Product>) {
        val builder = SpannableStringBuilder()
        if (newProduct.ingredients.size == 0) {
            completionHandler.onFailure(Throwable("No ingredients are mapped for the Assembly item ${newProduct.name}"))
        } else {
            // Collects each ingredient whose available stock is below its per-unit quantity, and
            // adds one error line per such ingredient to the dialog text.
            val stockNotAvailableItem = newProduct.ingredients.filter { it.availableStock < it.quantity }
            stockNotAvailableItem.forEach {
                builder.append(LiveStockService.liveStockErrorBuilder(it.description.orEmpty(), it.availableStock, it.quantity))
            }
            if (builder.isNotEmpty()) {
                // The failure carries no message; the reason is shown only in the dialog. The cast
                // needs the activity context to be a Context.
                completionHandler.onFailure(Throwable())
                MaterialDialog.Builder(appContext.activityContext() as Context)
                        .title("Ingredient Stock not available")
                        .content(builder)
                        .contentColorRes(R.color.sellquick_black)
                        .positiveText("Ok")
                        .positiveColorRes(R.color.colorAccent)
                        .show()
            } else {
                completionHandler.onSuccess(newProduct)
            }
        }
    }

    fun getReservableQuantity(searchDetail: SearchDetail, reserveQuantity: Double): Double {
        var reservableQuantity = reserveQuantity
        // For a weighable barcode with a weight, the weight replaces the requested quantity. For
        // example, a request of 1.0 with weight 0.75 returns 0.75.
        if (searchDetail.weighableFieldDetails.isWeighableBarcode && searchDetail.weighableFieldDetails.weight != null) {
            searchDetail.weighableFieldDetails.weight?.let { reservableQuantity = it }
        }
        return reservableQuantity
    }

    fun isSKUStockAvailable(productSku: ProductSKU, reservableQuantity: Double): Boolean {
        // Adds the line's previousQuantity to the summed grouped stock and rounds to two decimals.
        // For example, stock 3.004 plus previous 2 gives 5.0. A request of 5.001 rounds to 5.0,
        // which is not greater, so the stock counts as available.
        var roundedTotalQuantity = (calculateTotalStock(productSku) + productSku.previousQuantity).roundedDouble(2)
        println("Available Stock while item selection(validation): $roundedTotalQuantity")
        return !(reservableQuantity.roundedDouble(2) > (roundedTotalQuantity))
    }

    fun isIngredientStockAvailable(product: Product, quantity: Double, productSku: ProductSKU): Boolean {
        product.ingredients.forEach { ingredient ->

            if (ingredient.quantity * (quantity) > (ingredient.availableStock + (productSku.previousQuantity * ingredient.quantity))) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true when ITCNVRT is absent or its switch is on. It returns false only when the
     * config exists and is switched off.
     */
    fun shouldTakeConversionRate(): Boolean {
        if (configurationFactory.containsConfig("ITCNVRT")) {
            if (configurationFactory.containsConfig("ITCNVRT")) {
                if (configurationFactory.configForKey("ITCNVRT").switchValue()) {
                    return true
                }
            }
        } else {
            return true
        }
        return false
    }

    fun calculateTotalStock(productSku: ProductSKU): Double {

        if (productSku.skuDetail != null) {
            var skuStockQuantity = 0.0
            // Throws if groupedSkuRelations has no entry for the SKU's id or if the repository
            // cannot find a grouped SKU. Child-to-parent SKUs are looked up under the parent
            // product.
            val groupedSkuList = productSku.groupedSkuRelations[productSku.skuDetail!!.id]!!

            groupedSkuList.forEach {
                val sku = productRepository.findSkuContainingId(getProductId(productSku), it.skuId)!!

                skuStockQuantity += sku.stockQuantity
            }

            return skuStockQuantity
        }

        // A SKU without skuDetail counts as having no stock.
        return 0.0
    }

    // Child-to-parent SKUs keep their stock under the parent product
    private fun getProductId(productSku: ProductSKU): Long {
        return if (productSku.isChildToParentProduct) productSku.parentCode.toLong() else productSku.productId
    }

    fun updateReservedStockForAssembly(product: Product, quantity: Double, completionHandler: CompletionHandler<ProductSKU>?, productSku: ProductSKU) {
        product.ingredients.forEach { assemblyIngredient ->

            productRepository.updateAssemblyStock("reserve", assemblyIngredient, assemblyIngredient.quantity * quantity)
        }
        // Stored so that the later availability checks count this already-reserved quantity as
        // available.
        productSku.previousQuantity = quantity
        completionHandler?.onSuccess(productSku)
    }

    fun updateReservedStock(groupedSkuList: ArrayList<SkuBuilder.GroupedSkuHolder>, product: Product, quantity: Double, completionHandler: CompletionHandler<ProductSKU>?, productSku: ProductSKU) {
        var remainingQuantity = quantity
        var isStockUpdated = false

        groupedSkuList.forEach { groupedSkuHolder ->

            val skuDetail = productRepository.findSkuContainingId(product.id, groupedSkuHolder.skuId)

            // When negative stock is allowed and this SKU holds less than what remains, the whole
            // remainder lands on it. Otherwise the reservation is capped at its stock. Example: 5
            // remaining and stock 3 reserves 5 with negative stock allowed. Without it, 3 are
            // reserved and the other 2 move to the next SKU.
            val reservableLocalQuantity = if (productSku.isAllowNegativeStock && skuDetail!!.stockQuantity < remainingQuantity) {
                remainingQuantity.coerceAtLeast(skuDetail.stockQuantity)
            } else {
                remainingQuantity.coerceAtMost(skuDetail!!.stockQuantity)
            }

            productRepository.updateStock("reserve", product, skuDetail, reservableLocalQuantity)
            remainingQuantity -= reservableLocalQuantity
            groupedSkuHolder.currentStock = (groupedSkuHolder.currentStock - reservableLocalQuantity)
            // Exact comparison with 0.0. The return leaves the whole method, because forEach is
            // inline.
            if (remainingQuantity == 0.0) {
                isStockUpdated = true
                completionHandler?.onSuccess(productSku)
                return
            }
        }

        // Reached when the list runs out with quantity still left, or when it is empty.
        // Reservations already made on earlier SKUs stay in place.
        if (!isStockUpdated) {
            completionHandler?.onFailure(Throwable("No stock available for the selected item"))
        }
    }

    fun updateReleasedStock(productSku: ProductSKU, product: Product, quantity: Double) {
        var releasableQuantity = quantity

        // Each holder gives back its own deductibleStock rather than a share of quantity. The
        // quantity only stops the loop once the running remainder hits exactly 0.0.
        if (productSku.skuDetail != null && !productSku.groupedSkuRelations.isNullOrEmpty()) {

            productSku.groupedSkuRelations[productSku.skuDetail!!.id]?.forEach { groupedSkuHolder ->
                val sku = productRepository.findSkuContainingId(product.id, groupedSkuHolder.skuId)!!

                productRepository.updateStock("release", product, sku, groupedSkuHolder.deductibleStock)

                releasableQuantity -= groupedSkuHolder.deductibleStock

                groupedSkuHolder.currentStock = (groupedSkuHolder.currentStock + groupedSkuHolder.deductibleStock)

                if (releasableQuantity == 0.0) return
            }
        }
    }

    fun updateReleasedStockForAssembly(product: Product, quantity: Double) {
        product.ingredients.forEach {
            productRepository.updateAssemblyStock("release", it, it.quantity * quantity)
        }
    }

    fun stockReductionForProduct(productSKU: ProductSKU, defaultQuantity: Double, searchDetail: SearchDetail, addProductToCartHandler: CompletionHandler<ProductSKU>, mode: String, itemActivityContext: ItemActionsActivity?, salesActivityCntext: SalesActivity?) {
        println("Stock Validating for $mode mode")

        // Even the local stock mode ends in the offline release path, which receives the caller's
        // mode string.
        offlineStockValidations.releaseStockForProduct(productSKU, addProductToCartHandler, defaultQuantity,
                searchDetail, mode, itemActivityContext, salesActivityCntext)
    }

    /**
     * Only ONLINE goes to the live service; every other mode, including local, releases through
     * the offline validations.
     */
    fun releaseStockFromCart(mode: String, cart: ShoppingCart, onlineCompletionHandler: CompletionHandler<LiveStockService>? = null, offlineCompletionHandler: CompletionHandler<OfflineStockValidations>? = null) {
        when (mode) {
            ONLINE_STOCK_MODE -> {
                liveStockService.releaseStockForCartForOnlineMode(cart, onlineCompletionHandler)
            }

            else -> {
                offlineStockValidations.releaseStockForCartInOffline(cart, offlineCompletionHandler)
            }
        }
    }

    fun shouldReleaseStock(productSku: ProductSKU): Boolean {
        // Release applies only to SKUs that have grouped relations, are not open items and do not
        // allow negative stock.
        return !productSku.groupedSkuRelations.isEmpty() && !productRepository.isOpenItem(productSku) && !productSku.isAllowNegativeStock
    }

    fun releaseStockForKitItem(cartMode: String, cart: ShoppingCart) {
        // Acts only in orders mode and only on Kit lines. Child lines are resolved to their parent
        // product, and their quantity is converted with getFinalQuantity before release.
        if (cartMode == CustomerActivity.ORDERS) {
            val productList = cart.values.filter { it.getProductSku().preparationStatus == "Kit" }
            for (orderLineItem in productList) {
                val productCode = if (orderLineItem.getProductSku().isChild()) {
                    orderLineItem.getProductSku().parentCode.toLong()
                } else {
                    orderLineItem.getProductSku().productId
                }
                // Throws if the product code is not in the repository.
                val product = productRepository.findItemById(productCode)!!
                val soQty = getFinalQuantity(orderLineItem.getProductSku(), orderLineItem.quantity!!)
                offlineStockValidations.releaseOfflineStock(orderLineItem.getProductSku(), product, soQty)
            }
        }
    }

    fun isAllowNegativeItemOrOpenItem(productSKU: ProductSKU, product: Product): Boolean {
        return productSKU.isAllowNegativeStock || productRepository.isOpenItem(product)
    }

    fun isStockValidationNotRequiredForOrders(): Boolean {
        // The configuration text is compared ignoring case.
        return cartMode == CustomerActivity.ORDERS && validateStockForOrder.equals("Stock Validation Not Required", true)
    }

    fun reserveStockBasedOnMode(mode: ShoppingCartFragment.ValidationResult, productSku: ProductSKU, quantity: Double,
                                completionHandler: CompletionHandler<ProductSKU>,
                                fromBarcodeScan: Boolean, activityContext: ItemActionsActivity?) {
        // A blank search detail, so no weighable weight can override the quantity downstream.
        val searchDetail = SearchDetail("", "", false)

        // CHECK reserves live stock and OFFLINE reserves offline stock. Every other result reduces
        // stock locally, and each branch passes the parent-converted quantity.
        when (mode) {
            ShoppingCartFragment.ValidationResult.CHECK -> {
                liveStockService.reserveLiveStockForProduct(productSku, getFinalQuantity(productSku, quantity), completionHandler, fromBarcodeScan, searchDetail)
            }
            ShoppingCartFragment.ValidationResult.OFFLINE -> {
                offlineStockValidations.reserveOfflineStockForProduct(productSku, getFinalQuantity(productSku, quantity), completionHandler, searchDetail, activityContext, null)
            }
            else -> stockReductionForProduct(productSku, getFinalQuantity(productSku, quantity), searchDetail, completionHandler, LOCAL_STOCK_MODE, activityContext, null)
        }
    }

    private fun getFinalQuantity(productSku: ProductSKU, quantity: Double): Double {
        return if (productSku.isChild()) {
            // Child quantities are scaled into parent units. For example, childItemConversion 12
            // and parentItemConversion 6 turn quantity 3 into 6.0.
            quantity * (productSku.childItemConversion / productSku.parentItemConversion)
        } else {
            quantity
        }
    }

    /**
     * Assembly yields one ReserveStock per ingredient, keyed by ingredient code and batch number.
     * Child reserves under the parent code, and anything else under its own product id. Both of
     * these need skuDetail. The list is returned under the single key "reserveStocks".
     */
    fun getReserveModels(productSku: ProductSKU, quantity: Double, rowNo: Int, fromBarcodeScan: Boolean): HashMap<String, ArrayList<ReserveStock>> {
        val reserveStockList = arrayListOf<ReserveStock>()

        when (productSku.preparationStatus) {
            "Assembly" -> {
                productSku.ingredients!!.forEach { productIngredients ->

                    val reserveDataContainer = ReserveDataContainer(
                            productIngredients.ingredientProductCode.toLong(),
                            quantity,
                            rowNo,
                            fromBarcodeScan,
                            productIngredients.batchNo)

                    reserveStockList.add(stockMapper.reserveModelForSku(productSku, reserveDataContainer))
                }
            }
            "Child" -> {
                val reserveDataContainer = ReserveDataContainer(
                        productSku.parentCode.toLong(),
                        quantity,
                        rowNo,
                        fromBarcodeScan,
                        productSku.skuDetail!!.id)

                reserveStockList.add(stockMapper.reserveModelForSku(productSku, reserveDataContainer))
            }
            else -> {
                val reserveDataContainer = ReserveDataContainer(
                        productSku.productId,
                        quantity,
                        rowNo,
                        fromBarcodeScan,
                        productSku.skuDetail!!.id)

                reserveStockList.add(stockMapper.reserveModelForSku(productSku, reserveDataContainer))
            }
        }

        return hashMapOf("reserveStocks" to reserveStockList)
    }

    fun getLiveStockMode(): String {
        return when {
            // The register-level SELL_AND_PICK switch is checked first and selects ONLINE. LIVSTCK
            // selects OFFLINE, and with neither switch on the mode is local.
            appContext.configurationFactory().registerConfigForKey("SELL_AND_PICK").switchValue() -> ONLINE_STOCK_MODE
            appContext.configurationFactory().configForKey("LIVSTCK").switchValue()  -> OFFLINE_STOCK_MODE
            else -> LOCAL_STOCK_MODE
        }
    }

    companion object {
        /**
         * These strings are the values that validateProduct and releaseStockFromCart match
         * against.
         */
        const val ONLINE_STOCK_MODE = "ONLINE"
        const val OFFLINE_STOCK_MODE = "OFFLINE"
        const val LOCAL_STOCK_MODE = "NO"
    }
}
