/*
 * Checks and reserves item stock for the sales cart in two ways: against the server (live stock)
 * and against locally stored SKU quantities (offline). Live lookups build a products query URL,
 * fetch it on a background thread with doAsync and return the result on the UI thread to a
 * CompletionHandler, which receives onSuccess or onFailure. Server reservations, deletes and
 * clears are JSON bodies keyed "reserveStocks" posted to the reserveStocks resource, and a 201
 * status counts as success. Offline reservation walks the SKU's grouped batch holders, moving
 * quantity between repository stock and each holder's currentStock. It also records
 * previousQuantity, so a later change on the same line can give the old amount back first.
 */
package com.rennero.sellquick.services

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.builder.SkuBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.mappers.StockMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ReserveStock
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.isAssembly
import com.rennero.sellquick.models.isChild
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.repository.StreamRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.spannable
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.service.URLFactory
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.utils.RealmManager
import com.rennero.synclibrary.mapper.JSONMapper
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList

/**
 * Reads most of its collaborators from appContext once, at construction. The sales activity is the
 * exception and is fetched through appContext each time it is read.
 */
class LiveStockService(val appContext: AppContext) {
    private val apiClient: APIClient = appContext.libraryContext().apiClient()
    private val appSettings: AppSettings = appContext.appSettings()
    private val productRepository: ProductsRepository = appContext.productsRepository()
    private val urlFactory: URLFactory = appContext.libraryContext().urlFactory()
    private val stockMapper: StockMapper = appContext.stockMapper()
    private val productValidation = appContext.productValidations()
    private val salesStockValidation = appContext.salesStockValidation()
    private val orderStockValidation = appContext.orderStockValidation()
    private var url: String = ""
    private var cartMode = ""

    /**
     * This is the endpoint for every reserve, delete and clear post in this class.
     */
    fun getUrl(): String {
        return urlFactory.urlForRetailResource("reserveStocks")
    }

    /**
     * Read through appContext on each access rather than cached, so it reflects whichever activity
     * appContext holds at that moment.
     */
    private val salesActivity: SalesActivity
        get() = appContext.activityContext()

    private fun getCartMode() = salesActivity.getShoppingCartFragment().getCartMode()

    /**
     * Runs its guards in order. An assembly item outside orders mode, on the base product named
     * here, is rejected, and the holder's assembly flag is cleared before the failure is sent. A
     * missing connection fails next. Only then is the server queried. Each guard reports through
     * completionHandler and returns before any network call.
     */
    fun checkLiveStock(product: Product, completionHandler: CompletionHandler<Product>, searchDetail: SearchDetail) {
        val isScanned = searchDetail.isBarcodeScan()
        if (ProductHolder.instance().isAssembly() && getCartMode() != CustomerActivity.ORDERS && appSettings.getBaseProductName().equals("RPOS 7", ignoreCase = true)) {
            ProductHolder.instance().setAssembly(false)
            completionHandler.onFailure(Throwable("Assembly item is not allowed in Livestock mode"))
            return
        }
        if (checkInternetConnection(completionHandler)) return
        checkStockInServer(product, searchDetail, completionHandler, isScanned)
    }

    /**
     * Any exception from getStream is swallowed and leaves apiResponse null, which the UI callback
     * reports as a connection problem. On HTTP 200 the stream is parsed and only the first model
     * is kept, so an empty list leaves newProduct null. A parse ApiException goes to the handler
     * and skips the rest of the block.
     */
    private fun checkStockInServer(product: Product, searchDetail: SearchDetail, completionHandler: CompletionHandler<Product>, isBarcodeScan: Boolean) {
        val url = getLiveStockUrl(product.id, searchDetail)
        doAsync {
            var apiResponse: APIResponse? = null
            var newProduct: Product? = null
            try {
                apiResponse = apiClient.getStream(url, "")
            } catch (ignored: Exception) {
            }

            if (apiResponse != null && apiResponse.statusCode() == 200 && apiResponse.responseStream() != null) {
                try {
                    val stocks = StreamRepository.instance().getModels(apiResponse.responseStream())
                    if (stocks.size != 0) newProduct = stocks[0]
                } catch (ex: ApiException) {
                    uiThread { completionHandler.onFailure(ex) }
                    return@doAsync
                }

            }

            // Branch order matters: the null check must come first because the later branches read
            // statusCode(). A 200 with a product restores the scan's SKU and serial filtering from
            // the original product before ONLINE sales validation. Any other status passes the
            // server's error description through.
            uiThread { _ ->
                if (apiResponse == null)
                    completionHandler.onFailure(Throwable("Cannot communicate with server to check stock. Please check your internet connection"))
                else if (apiResponse.statusCode() == 200 && newProduct == null)
                    completionHandler.onFailure(Throwable("No stock details found for the selected item"))
                else if (apiResponse.statusCode() == 200) {
                    // newProduct is non-null here because the previous branch already handled the
                    // 200-with-no-product case.
                    newProduct!!.maintainOriginalListData(product, searchDetail)
                    salesStockValidation.validateProductTypesForSales("ONLINE", newProduct, completionHandler, isBarcodeScan)
                } else
                    completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
            }
        }
    }

    /**
     * Returns true when offline, after the failure has already been reported, so callers only need
     * to return.
     */
    private fun checkInternetConnection(completionHandler: CompletionHandler<Product>): Boolean {
        if (!appContext.appSettings().isInternetConnected()) {
            completionHandler.onFailure(Throwable("No internet connection. Internet connection is necessary for Live stock checking"))
            return true
        }

        return false
    }

    /**
     * Builds a products query filtered to one product id and asks for matrix, assembly and dynamic
     * kit data. For example, productId 42 with a plain barcode scan of code 123 ends with
     * q=id==42&skuDetail=barCode==123. An item EAN scan instead adds a skuDetail price filter,
     * using the local price stored for that barcode.
     */
    private fun getLiveStockUrl(productId: Long, searchDetail: SearchDetail): String {
        var url = appSettings.getBaseUrl() + appContext.libraryContext().syncConfiguration().baseURLExtension("retails") + "products?registerId=" + appSettings.getRegisterId().toLong()
        url += "&matrix=true&assembly=true&dynamicKit=true&q=id==" + productId

        // Weighable barcodes carry the weight, so they are not matched against the SKU barcode
        if (searchDetail.isBarcodeScan() && !searchDetail.weighableFieldDetails.isWeighableBarcode)
            url += "&skuDetail=barCode==" + searchDetail.code

        if (searchDetail.isItemEanCodeScan())
            url += "&skuDetail=price==" + productRepository.getPriceByBarcode(searchDetail.code.toString(), productId)

        return url
    }

    /**
     * Fails when an assembly has no ingredients. Otherwise it collects one line for each
     * ingredient whose availableStock is below its required quantity. For example, an ingredient
     * needing 3 with 2 available gets a line, while one needing 2 with 5 available does not. If
     * any line exists, the handler gets a failure with no message and a dialog lists the
     * shortfalls; otherwise the product goes to onSuccess.
     */
    private fun validateAssemblyIngredients(newProduct: Product, completionHandler: CompletionHandler<Product>) {
        val errorStr = SpannableStringBuilder()
        if (newProduct.getIngredients().size == 0) {
            completionHandler.onFailure(Throwable("No ingredients are mapped for the Assembly item ${newProduct.getName()}"))
            return
        } else {
            val error = newProduct.getIngredients().filter { ingredient -> ingredient.availableStock < ingredient.quantity }
            error.map { errorStr.append(liveStockErrorBuilder(it.description.orEmpty(), it.availableStock, it.quantity)) }
        }

        if (errorStr.isNotEmpty()) {
            completionHandler.onFailure(Throwable())
            val errorDialog = MaterialDialog.Builder(appContext.activityContext())
                    .title("Ingredient Stock not available")
                    .content(errorStr)
                    .contentColorRes(R.color.sellquick_black)
                    .positiveText("Ok")
                    .positiveColorRes(R.color.colorAccent)
            errorDialog.show().apply {
                getActionButton(DialogAction.POSITIVE).isAllCaps = false
                getActionButton(DialogAction.NEGATIVE).isAllCaps = false
            }
        } else completionHandler.onSuccess(newProduct)
    }

    /**
     * Reserves stock on the server for one cart line. The SKU is stamped with the cart uuid and
     * its row position is worked out before the connection check, so both are set even when the
     * call fails offline. The posted quantity is the barcode weight for weighable scans, and the
     * JSON body is built off the UI thread.
     */
    fun reserveLiveStockForProduct(productSku: ProductSKU, quantity: Double, completionHandler: CompletionHandler<ProductSKU>, fromBarcodeScan: Boolean, searchDetail: SearchDetail) {
        println("Stock Validating for livestock mode")
        val cart = salesActivity.getShoppingCartFragment().cart
        productSku.cartUuid = cart.cartUuid
        val rowNo = cart.reservedCartHelper.calculatePosition(cart, productSku)

        if (!appContext.appSettings().isInternetConnected()) {
            completionHandler.onFailure(Throwable("No internet connection. Internet connection is necessary for Live stock checking"))
            return
        }

        val quantityModel = productValidation.getReservableQuantity(searchDetail, quantity)
        doAsync {
            val model = gson.toJson(productValidation.getReserveModels(productSku, quantityModel, rowNo, fromBarcodeScan))
            var apiResponse: APIResponse? = null
            try {
                println(model)
                apiResponse = apiClient.post(getUrl(), model, "")
            } catch (ignored: ApiException) {

            }

            // A 201 means the server made the reservation. Otherwise, an auto-batch SKU is still
            // accepted while its local stock is above zero: stock 0.5 passes, stock 0.0 fails. Any
            // other SKU is refused.
            uiThread {
                if (apiResponse == null) completionHandler.onFailure(Throwable("Cannot connect to server"))
                else if (apiResponse.statusCode() == 201) uiThread { completionHandler.onSuccess(productSku) }
                else if (productSku.isAutoBatch) {
                    if (productSku.stock > 0.0) {
                        completionHandler.onSuccess(productSku)
                    } else {
                        completionHandler.onFailure(Throwable("No stock available for the selected item"))
                    }
                } else completionHandler.onFailure(Throwable("No stock available for the selected item"))
            }
        }
    }

    /**
     * Weighable barcodes reserve the weight carried in the barcode instead of the typed quantity.
     * For example, qty 1.0 with a weight of 0.75 returns 0.75. If the weight is null, the typed
     * quantity stands.
     */
    fun getReservableQuantity(searchDetail: SearchDetail, qty: Double): Double {
        var quantity = qty
        if (searchDetail.weighableFieldDetails.isWeighableBarcode
                && searchDetail.weighableFieldDetails.weight != null) {
            quantity = searchDetail.weighableFieldDetails.weight!!
        }
        return quantity
    }

    /**
     * Reserves against local stock. Assemblies are checked per ingredient, and other SKUs against
     * the sum of their batch holders. Either check is skipped when the SKU allows negative stock.
     * The product must exist locally, because the lookup is force-unwrapped.
     */
    fun reserveOfflineStockForProduct(productSku: ProductSKU, quantity: Double, completionHandler: CompletionHandler<ProductSKU>, searchDetail: SearchDetail) {
        val product = productRepository.findItemById(productSku.productId)!!
        val reservableQuantity = getReservableQuantity(searchDetail, quantity)
        if (productSku.isAssembly() && !isIngredientStockAvailable(product, quantity, productSku) && !productSku.isAllowNegativeStock) {
            completionHandler.onFailure(Throwable("No stock available for ingredients"))
            return
        }

        if (!productSku.isAssembly() && !isSKUStockAvailable(productSku, reservableQuantity) && !productSku.isAllowNegativeStock) {
            completionHandler.onFailure(Throwable("No stock available for the selected item"))
            return
        }
        // Give back the previously reserved quantity before reserving the new one
        releaseOfflineStock(productSku, product, productSku.previousQuantity)
        reserveOfflineStock(productSku, reservableQuantity, product, completionHandler)
    }

    /**
     * The previous quantity is added back because this line already holds it and it is released
     * before the new reservation. Example: holders total 3 and previousQuantity is 2, so asking
     * for 5 passes and asking for 5.5 fails.
     */
    private fun isSKUStockAvailable(productSku: ProductSKU, reservableQuantity: Double) =
            !(reservableQuantity > calculateTotalStock(productSku) + productSku.previousQuantity)

    /**
     * For each ingredient, the need is the ingredient quantity times the item quantity, compared
     * with available stock plus what this line already holds. Example: 2 per item, 3 items,
     * previous 1 and available 4 gives a need of 6 against 2 + 4 = 6, which passes. Returns false
     * at the first ingredient that falls short.
     */
    private fun isIngredientStockAvailable(product: Product, quantity: Double, productSku: ProductSKU): Boolean {
        product.getIngredients().forEach { ingredient ->
            if (ingredient.quantity * quantity > (productSku.previousQuantity * ingredient.quantity) + ingredient.availableStock) {
                return false
            }
        }
        return true
    }

    /**
     * Stores the new quantity as previousQuantity before reserving, so the next change on this
     * line releases exactly this amount. Non-assembly SKUs need skuDetail set and a grouped
     * relation list under its id.
     */
    fun reserveOfflineStock(productSKU: ProductSKU, quantity: Double, product: Product, completionHandler: CompletionHandler<ProductSKU>) {
        productSKU.previousQuantity = quantity
        if (productSKU.isAssembly()) updateReservedStockForAssembly(product, quantity, completionHandler, productSKU)
        else updateReservedStock(productSKU.groupedSkuRelations[productSKU.skuDetail!!.getId()]!!, product, quantity, completionHandler, productSKU)

    }

    /**
     * Spreads the quantity across the batch holders in list order, taking as much as each SKU's
     * repository stock allows. Example: stocks of 2 and 5 with quantity 4 take 2, then 2; the
     * remainder reaches 0 and success is reported. With negative stock allowed and a short holder,
     * the larger value is taken, so that holder absorbs the whole remainder. Success is reported
     * only when the remainder becomes exactly 0.0.
     */
    private fun updateReservedStock(groupedSkuList: ArrayList<SkuBuilder.GroupedSkuHolder>, product: Product, quantity: Double, completionHandler: CompletionHandler<ProductSKU>, productSku: ProductSKU) {
        var reserveQuantity = quantity
        groupedSkuList.forEach {
            val sku = productRepository.findSkuContainingId(product.getId(), it.skuId)!!
            val reserveStock: Double = if (productSku.isAllowNegativeStock && sku.getStockQuantity() < reserveQuantity)
                Math.max(sku.getStockQuantity(), reserveQuantity)
            else Math.min(sku.getStockQuantity(), reserveQuantity)
            productRepository.updateStock("reserve", product, sku, reserveStock)
            reserveQuantity -= reserveStock
            // Keeps the holder's currentStock in step with the repository, so calculateTotalStock
            // sees the reduction.
            it.currentStock = it.currentStock - reserveStock
            if (reserveQuantity == 0.0) {
                completionHandler.onSuccess(productSku)
                return
            }
        }
    }

    /**
     * Reserves each ingredient at its quantity times the item quantity; for example, 0.5 per item
     * and 4 items reserves 2. It reports success after every ingredient has been updated.
     */
    private fun updateReservedStockForAssembly(product: Product, quantity: Double, completionHandler: CompletionHandler<ProductSKU>, productSku: ProductSKU) {
        product.getIngredients().forEach {
            productRepository.updateAssemblyStock("reserve", it, it.quantity * quantity)
        }
        productSku.previousQuantity = quantity
        completionHandler.onSuccess(productSku)
    }

    /**
     * Sums currentStock over the batch holders grouped under the SKU's id. It requires skuDetail
     * and its relation list to be present.
     */
    private fun calculateTotalStock(productSku: ProductSKU) =
            productSku.groupedSkuRelations[productSku.skuDetail!!.getId()]!!.sumByDouble { it.currentStock }

    /**
     * Builds the reserve body. A SKU whose preparationStatus is not "Assembly" gets one entry
     * keyed by product id and SKU id. An Assembly gets one entry per ingredient, keyed by
     * ingredient product code and batch number.
     */
    private fun getReserveModels(productSku: ProductSKU, quantity: Double, rowNo: Int, fromBarcodeScan: Boolean): HashMap<String, ArrayList<ReserveStock>> {
        val reserveModels = ArrayList<ReserveStock>()
        if (productSku.preparationStatus != "Assembly") {
            reserveModels.add(stockMapper.reserveModelForSku(productSku, ReserveDataContainer(productSku.productId, quantity, rowNo, fromBarcodeScan, productSku.skuDetail!!.getId())))
        } else
            productSku.ingredients!!.forEach { reserveModels.add(stockMapper.reserveModelForSku(productSku,
                    ReserveDataContainer(it.ingredientProductCode.toLong(), quantity, rowNo, fromBarcodeScan, it.batchNo))) }

        return hashMapOf(Pair("reserveStocks", reserveModels))
    }

    /**
     * Releases one cart line on the server, and lines that were never reserved succeed at once.
     * Serialized items send the first serial's aId as the reservation id, and other items send 0.
     * The row number comes from the cart's reserved index map keyed by the line's cartItemKey,
     * which must be present.
     */
    fun releaseStockForItem(productSKU: ProductSKU, cartUuid: String, position: Int, completionHandler: CompletionHandler<LiveStockService>) {
        if (appContext.reservedCartHelper().isNotReservedItem(productSKU)) {
            completionHandler.onSuccess(this)
            return
        }
        val reservationId = if (productSKU.isSerialized) productSKU.serialNumberDetails!![0].getaId() else 0L
        val parameters = HashMap<String, String>()
        parameters["type"] = "delete"
        val reservedCartItemMap = salesActivity.getShoppingCartFragment().cart.reservedCartIndexMap
        val model = gson.toJson(getDeleteModels(productSKU, cartUuid, reservedCartItemMap[productSKU.cartItemKey!!.toInt()]!!.toInt(), reservationId))
        releaseFromServer(model, parameters, completionHandler)
    }

    /**
     * Mirrors getReserveModels: it makes one delete entry per ingredient for assemblies, otherwise
     * one for the product. All entries share the cart uuid, row and reservation id.
     */
    private fun getDeleteModels(productSku: ProductSKU, cartUuid: String, rowNo: Int, aid: Long): HashMap<String, ArrayList<ReserveStock>> {
        val reserveModels = ArrayList<ReserveStock>()
        if (productSku.isAssembly())
            productSku.ingredients!!.map { ingredient ->
                reserveModels.add(stockMapper.deleteItemModel(ingredient.ingredientProductCode.toLong(), cartUuid, rowNo, aid))
            }
        else reserveModels.add(stockMapper.deleteItemModel(productSku.productId, cartUuid, rowNo, aid))

        return hashMapOf(Pair("reserveStocks", reserveModels))
    }

    /**
     * Any mode other than ONLINE releases locally, line by line; ONLINE sends one clear request
     * for the whole cart uuid. Child items are converted to parent units and released against the
     * parent product. For example, childItemConversion 1, parentItemConversion 12 and quantity 24
     * release 2. Open items are skipped.
     */
    fun releaseStockForCart(mode: String, cart: ShoppingCart, completionHandler: CompletionHandler<LiveStockService>) {
        if (mode != "ONLINE") {
            val itemList = cart.values
            // toList() iterates over a snapshot of the cart values.
            itemList.toList().forEach {
                val quantity: Double = if (it.getProductSku().isChild()) {
                    (it.getProductSku().childItemConversion / it.getProductSku().parentItemConversion) * it.getQuantity()
                } else it.getQuantity()
                val product = if (it.getProductSku().isChild())
                    appContext.productsRepository().getParentProduct(it.getProductSku().parentCode.toLong())
                else productRepository.findItemById(it.getProductSku().productId)!!
                if (shouldReleaseStock(it.getProductSku())) releaseOfflineStock(it.getProductSku(), product, quantity)
            }
            // Success carries a new service instance, not this one.
            completionHandler.onSuccess(LiveStockService(appContext))
        } else {
            val model = hashMapOf(Pair("reserveStocks", listOf(stockMapper.cartClearModel(cart.cartUuid))))
            val parameters = HashMap<String, String>()
            parameters["type"] = "clear"
            releaseFromServer(gson.toJson(model), parameters, completionHandler)
        }
    }

    private fun shouldReleaseStock(productSku: ProductSKU) =
        !productRepository.isOpenItem(productSku)

    /**
     * Assemblies release every ingredient. Other SKUs release only for a positive quantity unless
     * negative stock is allowed, so a line whose previous quantity is 0 releases nothing.
     */
    fun releaseOfflineStock(productSKU: ProductSKU, product: Product, quantity: Double) {
        if (productSKU.isAssembly()) updateReleasedStockForAssembly(product, quantity)
        else if (quantity > 0 || productSKU.isAllowNegativeStock) updateReleasedStock(productSKU, product, quantity)
    }

    private fun updateReleasedStockForAssembly(product: Product, quantity: Double) {
        product.getIngredients().forEach {
            productRepository.updateAssemblyStock("release", it, it.quantity * quantity)
        }
    }

    /**
     * Returns each holder's deductibleStock to the repository and to currentStock, in list order.
     * It stops once the returned amounts add up to exactly the requested quantity. A SKU without
     * skuDetail releases nothing.
     */
    private fun updateReleasedStock(productSku: ProductSKU, product: Product, quantity: Double) {
        var releaseQuantity = quantity
        if (productSku.skuDetail == null) return
        productSku.groupedSkuRelations[productSku.skuDetail!!.getId()]!!.forEach {
            val sku = productRepository.findSkuContainingId(product.getId(), it.skuId)!!
            productRepository.updateStock("release", product, sku, it.deductibleStock)
            releaseQuantity -= it.deductibleStock
            it.currentStock = it.currentStock + it.deductibleStock
            if (releaseQuantity == 0.0) return
        }
    }

    /**
     * Sends the same clear request as the ONLINE branch of releaseStockForCart, but here the
     * handler may be null.
     */
    fun releaseStockForCartForOnlineMode(cart: ShoppingCart, completionHandler: CompletionHandler<LiveStockService>?) {
        val model = hashMapOf(Pair("reserveStocks", listOf(stockMapper.cartClearModel(cart.cartUuid))))
        val parameters = HashMap<String, String>()
        parameters["type"] = "clear"
        releaseFromServer(gson.toJson(model), parameters, completionHandler)
    }

    /**
     * Posts the type parameter (delete or clear) to the reserveStocks URL on a background thread.
     * Only ApiException is caught. A null response is reported as a connection failure, 201 as
     * success with a new service instance, and any other status as a failure carrying the response
     * body.
     */
    private fun releaseFromServer(json: String, params: HashMap<String, String>?, completionHandler: CompletionHandler<LiveStockService>?) {
        doAsync {
            val model = json
            var apiResponse: APIResponse? = null
            try {
                println(model)
                apiResponse = apiClient.postWithParameters(getUrl(), params, model, "")
            } catch (ignored: ApiException) {
            }

            uiThread {
                when {
                    apiResponse == null -> completionHandler?.onFailure(Throwable("Oops! unable to connect to server to release stock. Please check your internet connection"))
                    apiResponse.statusCode() == 201 -> completionHandler?.onSuccess(LiveStockService(appContext))
                    else -> completionHandler?.onFailure(Throwable(apiResponse.body()))
                }
            }

        }
    }

    companion object {
        /**
         * Formats one shortfall line. For example, description Flour with 2.0 available yields "->
         * Flour - Available Stock (2.0)", with Flour in bold.
         */
        @JvmStatic
        val liveStockErrorBuilder = { description: String, availableStock: Double, reqQty: Double ->
            spannable {
                +"->  "

                typeface(Typeface.BOLD) {
                    +description
                }

                +(" - Available Stock (" + availableStock + ")")
            }.toCharSequence()
        }
    }
}

/**
 * Both of these are top-level values shared by every caller, and each is created on first use.
 */
val gson: Gson by lazy { Gson() }
val jsonMapper: JSONMapper by lazy { JSONMapper() }

/**
 * Each call calls getRealmInstance again.
 */
fun getRealm(): Realm = RealmManager.getRealmInstance()

// For barcode scans that did not hit a product id, alias or EAN code, keeps only the
// SKU and serial number entries that match the ones already held by oldProduct.
private fun Product.maintainOriginalListData(oldProduct: Product, searchDetail: SearchDetail) {
    if (!searchDetail.isProductIdOrAliasScan() && !searchDetail.isEanCodeScan() && searchDetail.isFromBarcodeScan) {
        // SKU entries are narrowed only for scans that are neither SKU barcode nor item EAN scans.
        // Serial entries are narrowed for every barcode scan that reaches this block.
        if (!searchDetail.isBarcodeScan() && !searchDetail.isItemEanCodeScan()) {
            val filteredSku = RealmList<SkuDetail>()
            oldProduct.skuDetails.forEach { oldSkuDetail ->
                filteredSku.addAll(skuDetails.filter { skuDetail -> oldSkuDetail.id == skuDetail.id })
            }
            this@maintainOriginalListData.skuDetails = filteredSku
        }
        val filteredSD = RealmList<SerialNumberDetail>()
        // Serials are kept only when the old product held exactly one; otherwise the list ends up
        // empty. For example, an old serial with aId 7 keeps only the server entry with aId 7.
        if (oldProduct.serialNumberDetails.size == 1) {
            filteredSD.addAll(
                serialNumberDetails.filter { sd ->
                    oldProduct.serialNumberDetails[0]!!.getaId() == sd.getaId()
                },
            )
        }
        this@maintainOriginalListData.serialNumberDetails = filteredSD
    }
}
