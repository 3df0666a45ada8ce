/*
 * Converts orders to and from the app's order format, in both directions. Outgoing orders are
 * serialized to JSON by a Gson instance that drops excluded fields and writes dates as "yyyy-MM-dd
 * HH:mm:ss". An incoming order arrives as a map and is loaded into the shopping cart. Each line
 * with an unbilled quantity becomes a ProductSKU: the product and its SKUs are copied, a SKU is
 * matched by price, mrp and stock, and order prices, conversions and matrix categories are
 * applied. Serialized and unique-barcode items are then shown one at a time in a selection
 * fragment, chained through a listener kept in the ProductHolder singleton. The remaining items
 * are added last, followed by the bill discount and a tax refresh.
 */
package com.rennero.sellquick.mappers

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication.Companion.fragmentApplicationContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.SerialSelectionListener
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.modals.SerialListFragment
import com.rennero.sellquick.modals.UniqueBarCodeListFragment
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.toFormat
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel
import com.rennero.synclibrary.mapper.JSONMapper
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmList
import io.realm.RealmObject
import java.lang.reflect.Type
import java.util.Date

object OrdersMapper {

    /**
     * Runs when the object is first used, so fragmentApplicationContext must already be set by
     * then; every repository and fragment lookup below goes through this instance.
     */
    private val appContext = AppContext.instance(fragmentApplicationContext)

    private val productsRepository: ProductsRepository = appContext.productsRepository()

    /**
     * Classes whose own declared fields are all skipped. The check compares against
     * FieldAttributes.declaringClass, so it matches only fields declared directly in RealmObject,
     * not fields of its subclasses.
     */
    private val excludeAllFields = arrayListOf<Class<*>>(RealmObject::class.java)

    /**
     * Each pair names a field and the class that declares it; a field is skipped only when both
     * match, so "id" is dropped from OrderCustomer and Order but not from OrderProduct.
     */
    private val excludeFields = arrayListOf(
        Pair("id", OrderCustomer::class.java),
        Pair("conversionFactor", OrderProduct::class.java),
        Pair("brandName", OrderProduct::class.java),
        Pair("roundOffAmount", Order::class.java),
        Pair("dlNo1", OrderCustomer::class.java),
        Pair("cst", OrderCustomer::class.java),
        Pair("tinNo", OrderCustomer::class.java),
        Pair("expiryDate", OrderProduct::class.java),
        Pair("totalDisplayQuantity", Order::class.java),
        Pair("priceWithoutTax", OrderProduct::class.java),
        Pair("mobile1", OrderCustomer::class.java),
        Pair("mobile2", OrderCustomer::class.java),
        Pair("mobile3", OrderCustomer::class.java),
        Pair("id", Order::class.java),
        Pair("orderRefNoForSearch", Order::class.java)
    )

    /**
     * Builds the strategy used by every Gson instance from the gson getter; Gson applies it to
     * both toJson and fromJson, so excluded fields are also ignored when parsing matrix details.
     */
    private fun getGetPostExclusionStrategy(): ExclusionStrategy {
        return object : ExclusionStrategy {

            override fun shouldSkipField(f: FieldAttributes?): Boolean {

                val c = f?.declaringClass

                for (c1 in excludeAllFields) {
                    if (c1 == c)
                        return true
                }

                for ((s, c1) in excludeFields) {

                    if (s == f?.name && c1 == f?.declaringClass)
                        return true

                    // This check sits inside the loop, so it runs only when excludeFields is
                    // non-empty, which it always is. With isZoho it drops any field named
                    // "doNumber" in any case and in any class; without it, it drops
                    // "isCustomerUpdate" instead.
                    if (appContext.appSettings().isZoho) {
                        if (f?.name.equals("doNumber", ignoreCase = true)) {
                            return true
                        }
                    } else {
                        if (f?.name.equals("isCustomerUpdate", ignoreCase = true)) {
                            return true
                        }
                    }
                }

                return false
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }
    }

    /**
     * A new Gson is built on every access, so each toJSON or fromJson call gets a fresh strategy
     * and serializer.
     */
    private val gson: Gson
        get() = GsonBuilder().setExclusionStrategies(getGetPostExclusionStrategy())
            .registerTypeAdapter(Date::class.java,
                object : JsonSerializer<Date> {
                    override fun serialize(src: Date?, typoOfSrc: Type?, context: JsonSerializationContext?): JsonPrimitive {
                        // Dates become text in this fixed pattern rather than Gson's default date
                        // form; serializeNulls below keeps null fields in the output as explicit
                        // nulls.
                        return JsonPrimitive(src!!.toFormat("yyyy-MM-dd HH:mm:ss"))
                    }
                }).serializeNulls().create()

    /**
     * A single order is wrapped in a one-element list, so both overloads produce the same
     * {"orders": [...]} shape.
     */
    fun mapToJSON(order: Order) = toJSON(listOf(order))

    fun mapToJSON(orders: List<Order>) = toJSON(orders)

    fun mapToCart(order: HashMap<String, Any?>) {

        val shoppingCartFragment = appContext.activityContext().shoppingCartFragment

        val totalBillDiscountPercentage = order["totalBillDiscountPercentage"].toString().toDouble()
        val items = order["products"] as List<HashMap<String, Any>>
        val orderMatrixMap = order["matrixDetails"] as List<HashMap<String, Any>>

        // Customer, doctor, salesman and shipping address are resolved before the cart is touched.
        // getCustomer writes invoiceType, outstanding and creditLimit into the first customer map,
        // and getShippingAddress later reads that same map.
        val customer = getCustomer(order)
        val doctor = getDoctor(order)
        val salesman = getSalesman(order)
        val shippingAddress = getShippingAddress(order)

        shoppingCartFragment.cart.isOrderToBill = true
        // The order's id is stored as the sale order number, and isOrderToBill marks the cart as
        // built from an order.
        shoppingCartFragment.cart.saleOrderNo = order["id"].toString().toLong()
        shoppingCartFragment.shippingAddressViewModel = shippingAddress
        shoppingCartFragment.updateCartWithCustomerDetails(customer, doctor, salesman, null)
        shoppingCartFragment.cart.isCalamityCessDuration = order["isCalamityCessDuration"] as Boolean

        val serialItems = mutableListOf<ProductSKU>()

        val orderedItems = mutableListOf<ProductSKU>()

        // The sequence is lazy, so each line is filtered, copied and mapped before the next line
        // starts. A line whose batch dialog is open has therefore already been mapped by the time
        // the next line is processed.
        items.asSequence().filter {
            isNotBilled(it)
        }.map {

            deepCopyOf(it)

        }.map {

            productSKUOf(it, orderMatrixMap, order)

        }.forEach {

            if (it != null) {

                // Items that need serial or unique-barcode picking are held back and shown one by
                // one; every other item is added directly once that chain finishes.
                if (it.isSerialized || it.isUniqueBarcodeItem) {

                    serialItems.add(it)

                } else {
                    orderedItems.add(it)
                }
            }
        }

        sendToCartRecursively(serialItems, orderedItems, totalBillDiscountPercentage)
    }

    /**
     * A missing salesmanId becomes 0, and 0 or a negative id skips the lookup. Only a salesman
     * found in salesmanRepository yields a view model; otherwise the result is null.
     */
    fun getSalesman(selectedOrder: Map<String, Any?>): SalesmanViewModel? {

        val salesmanId = when {

            selectedOrder["salesmanId"] != null -> selectedOrder["salesmanId"].toString().toLong()

            else -> 0L

        }

        val salesman = when (salesmanId > 0) {

            true -> appContext.customerController().salesmanRepository.findById(salesmanId)

            false -> null
        }

        return when (salesman) {

            null -> null

            else -> SalesmanViewModel(salesman)

        }
    }

    // Keeps only the not yet billed quantity on the order line
    private fun isNotBilled(it: HashMap<String, Any>): Boolean {

        // Worked example: quantity 10 with billedQuantity 4 rewrites quantity to 6.0 and keeps the
        // line, while quantity 5 with billedQuantity 5 drops it. The rewrite changes the order's
        // own map, which mapSkuDetails reads later.
        val quantity = it["quantity"].toString().toDouble()

        val billedQuantity = it["billedQuantity"].toString().toDouble()

        return when {

            quantity > billedQuantity -> {
                it["quantity"] = (quantity - billedQuantity)
                true
            }

            else -> false

        }

    }

    /**
     * Pairs a detached copy of the product with its order line. The copy is made without SKU
     * details, and the SKUs are then attached from a separate repository fetch as a RealmList.
     * findItemById!! throws if the product id is not in the repository.
     */
    private fun deepCopyOf(it: HashMap<String, Any>): Pair<Product, HashMap<String, Any>> {

        val productId = it["id"].toString().toLong()

        val orderProductFrom = productsRepository.findItemById(productId)!!

        val productWithoutSKU = productsRepository.getDeepCopy(orderProductFrom) {
            excludeSkuDetails = true
        }.apply {
            skuDetails = productsRepository.fetchSkuForProductIdAsRealmList(productId)
        }

        return productWithoutSKU to it

    }

    private fun productSKUOf(orderProductPair: Pair<Product, HashMap<String, Any>>, orderMatrixDetails: List<HashMap<String, Any>>, order: HashMap<String, Any?>): ProductSKU? {

        val orderProductMap = orderProductPair.second

        // A "Child" product is swapped for its parent here, so orderProduct may have a different
        // id from the order line's product.
        val orderProduct = getProductFromProductSku(orderProductPair.first)

        val product = appContext.productsRepository().findItemById(orderProduct.id)!!

        val skus = product.skuDetails

        // Starts from -1, so a result of -1 means no SKU had the same price and mrp as the stored
        // product together with positive stock.
        val skuIndex = getMatchingSkuPosition(skus, orderProduct, -1)

        return when (skuIndex) {

            -1 -> {

                // Worked example: no SKU matches, the dialog call returns -1, and the line is
                // mapped with position 0, the first SKU.
                val batchPosition = batchSelectionDialog(orderProduct, skuIndex)

                when (batchPosition) {

                    -1 -> mapProductSKU(orderProduct, 0, orderProductMap, orderMatrixDetails, order)

                    else -> mapProductSKU(orderProduct, batchPosition, orderProductMap, orderMatrixDetails, order)

                }
            }

            else -> mapProductSKU(orderProduct, skuIndex, orderProductMap, orderMatrixDetails, order)

        }
    }

    // Asks the user to pick a batch; returns the position chosen so far, or the given one
    private fun batchSelectionDialog(product: Product, position: Int): Int {

        // Captured by the completion handler, but the function returns as soon as show() is
        // called, before the user has answered the dialog.
        var selectedBatchPosition = position

        MaterialDialog.Builder(appContext.activityContext())
            .title("Select batch manually")
            .content("No suitable batches matched for ${product.name}, Do you want to select batch manually?")
            .positiveText("Yes")
            .onPositive({ dialog, _ ->
                appContext.activityContext().shoppingCartFragment.invokeBatchSelectionForOrders(product)
                // Assigned right after invokeBatchSelectionForOrders(product) is called, on the
                // shopping cart fragment shared with other callers.
                appContext.activityContext().shoppingCartFragment.orderToSaleBatchSelectionHandler = object : CompletionHandler<Int>() {
                    override fun onSuccess(position: Int) {
                        selectedBatchPosition = position
                        dialog.dismiss()
                    }

                    override fun onFailure(throwable: Throwable) {
                        dialog.dismiss()
                    }
                }
            })
            .negativeText("No")
            .onNegative({ dialog, _ -> dialog.dismiss() })
            .show()

        return selectedBatchPosition

    }

    /**
     * Scans every SKU and keeps the last match, not the first. Example: SKUs at positions 0, 1 and
     * 2 all priced 100 with mrp 120, and stock 0, 5 and 2, give 2. Prices are compared with exact
     * Double equality.
     */
    private fun getMatchingSkuPosition(skuDetails: RealmList<SkuDetail>, product: Product, position: Int): Int {

        var skuIndex = position

        for ((index, sku) in skuDetails.withIndex()) {

            if (sku.price == product.price && sku.mrp == product.mrp && sku.stockQuantity > 0) {

                skuIndex = index

            }
        }

        return skuIndex

    }

    /**
     * Has a side effect: sets or clears ProductHolder.instance().childProduct before the
     * ProductSKU for this line is built. Matching "Child" is case-sensitive, and the parent is
     * looked up by parentCode converted to Long.
     */
    private fun getProductFromProductSku(product: Product): Product {

        return when {

            product.preparationStatus.equals("Child") -> {

                ProductHolder.instance().childProduct = appContext.productsRepository().findItemById(product.id)

                appContext.productsRepository().getParentProduct(product.parentCode.toLong())

            }

            else -> {

                ProductHolder.instance().childProduct = null

                product
            }
        }
    }

    /**
     * Steps run in a fixed order. mapSkuDetails sets ordRowRefNo, which mapMatrixDetails needs to
     * find its row. mapSkuDetails also always assigns orderValues, so the !! on the configDetails
     * merge holds.
     */
    private fun mapProductSKU(product: Product, position: Int, orderProduct: HashMap<String, Any>, orderMatrixDetails: List<HashMap<String, Any>>, order: HashMap<String, Any?>): ProductSKU {

        val sku = ProductSKU(product, position, appContext)

        val skuDetails = mapSkuDetails(sku, orderProduct)

        val skuDetailsWithMatrix = mapMatrixDetails(skuDetails, orderMatrixDetails)

        val configDetails = getConfigDetails(order)

        skuDetailsWithMatrix.orderValues!!.putAll(configDetails as Map<String, Any>)

        return skuDetailsWithMatrix
    }

    /**
     * Handles the serial list from its last element backwards. Each pass stores a listener and
     * opens the picker for the last item; once the list is empty, the listener is cleared and the
     * plain items are sent to the cart.
     */
    internal fun sendToCartRecursively(serialItems: MutableList<ProductSKU>, remainingItems: MutableList<ProductSKU>, totalBillDiscountPercentage: Double) {

        when {

            serialItems.isNotEmpty() -> {

                ProductHolder.instance().serialSelectionListener = getSerialSelectionListener(serialItems, remainingItems, totalBillDiscountPercentage)

                sendSelectionRequiredItemsToCart(serialItems)

            }

            else -> {

                ProductHolder.instance().serialSelectionListener = null

                sendRemainingItemsToCart(remainingItems, totalBillDiscountPercentage)

            }

        }

    }

    private fun getSerialSelectionListener(serialItems: MutableList<ProductSKU>, orderedItems: MutableList<ProductSKU>, totalBillDiscountPercentage: Double): SerialSelectionListener {

        return object : SerialSelectionListener {

            override fun onComplete() {

                // Removes the item that sendSelectionRequiredItemsToCart just showed, because that
                // call always takes the last element.
                serialItems.removeAt(serialItems.size - 1)

                sendToCartRecursively(serialItems, orderedItems, totalBillDiscountPercentage)
            }

        }

    }

    private fun sendSelectionRequiredItemsToCart(items: MutableList<ProductSKU>) {

        // The picked item is published through ProductHolder, and the item is read back from there
        // to choose between the serial and the unique-barcode picker.
        ProductHolder.instance().productSku = items[items.size - 1]

        when {

            ProductHolder.instance().productSku.isSerialized -> showSerialList()

            else -> showUniqueBarcodeList()

        }
    }

    private fun showUniqueBarcodeList() {

        ProductHolder.instance().serialSelectionListener = null

        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, at the cost of losing the transaction if that state is later restored.
        appContext.activityContext().supportFragmentManager.beginTransaction()
            .add(UniqueBarCodeListFragment(), "uniqueBarCodeListFragment")
            .commitAllowingStateLoss()

    }

    private fun sendRemainingItemsToCart(remainingItems: MutableList<ProductSKU>, totalBillDiscountPercentage: Double) {

        val shoppingCartFragment = appContext.activityContext().shoppingCartFragment

        remainingItems.forEach {

            // The cart receives the parent product's grouped SKUs when the stored product has a
            // positive parentCode, otherwise the product's own; findItemById!! throws if either
            // lookup misses.
            var serviceProduct = appContext.productsRepository().findItemById(it.productId)!!

            if (serviceProduct.parentCode > 0) {
                serviceProduct = appContext.productsRepository().findItemById(serviceProduct.parentCode.toLong())!!
            }

            ProductSKUActivity.setGroupedSkusToProductSKU(serviceProduct, null, it)

            shoppingCartFragment.itemAdded(it, SearchDetail(), true)

        }

        // Runs after every item is added, so the bill discount covers all lines; taxes are then
        // recomputed for the whole cart.
        shoppingCartFragment.setCartBillDiscountPercentage(totalBillDiscountPercentage)

        shoppingCartFragment.refreshTaxValuesForCart(false)
    }

    private fun showSerialList() {

        appContext.activityContext().supportFragmentManager.beginTransaction()
            .add(SerialListFragment(), "SerialListFragment")
            .commitAllowingStateLoss()

    }

    /**
     * Only the first customer in the list is used. Missing invoiceType falls back to "Retail
     * Invoice", and a null outstanding or creditLimit becomes 0.0. gstType comes from the stored
     * customer with the same id, or "UnRegistered" if there is none.
     */
    private fun getCustomer(order: HashMap<String, Any?>): CustomerViewModel? {

        val customerMaps = order["customers"] as ArrayList<HashMap<String, Any?>>

        return when {

            customerMaps.size > 0 -> {

                val customerMap = customerMaps[0]

                when {

                    order["invoiceType"] != null -> customerMap["invoiceType"] = order["invoiceType"] as String

                    else -> customerMap["invoiceType"] = "Retail Invoice"

                }

                if (customerMap["outstanding"] == null)
                    customerMap["outstanding"] = 0.0

                if (customerMap["creditLimit"] == null)
                    customerMap["creditLimit"] = 0.0

                val customer = CustomerViewModel(customerMap)
                val existingCustomer = appContext.customerController().customersRepository.findById(customer.id)
                customer.gstType = existingCustomer?.gstType ?: "UnRegistered"
                customer

            }

            else -> null
        }

    }

    /**
     * Only the first doctor map is used; an empty list gives null. A missing "doctors" key makes
     * the cast throw.
     */
    private fun getDoctor(order: HashMap<String, Any?>): DoctorViewModel? {

        val doctors = order["doctors"] as ArrayList<HashMap<String, Any>>

        return when {

            doctors.size > 0 -> DoctorViewModel(doctors[0])

            else -> null

        }

    }

    private fun getShippingAddress(order: HashMap<String, Any?>): ShippingAddressViewModel? {

        val customers = order["customers"] as ArrayList<HashMap<String, Any?>>

        return when {

            customers.size > 0 -> {

                when {

                    // Builds an address unless shippingName is exactly the empty string, so a
                    // missing or null shippingName still produces a ShippingAddressViewModel.
                    customers[0]["shippingName"] != "" -> ShippingAddressViewModel(customers[0])

                    else -> null

                }

            }

            else -> null
        }
    }

    /**
     * Wraps the order's configDetails as text under one key, which mapProductSKU merges into each
     * item's orderValues; an absent value is stored as null.
     */
    private fun getConfigDetails(order: HashMap<String, Any?>): HashMap<String, Any?> {

        val configDetails = order["configDetails"]?.toString()

        return hashMapOf("configDetails" to configDetails)

    }

    private fun mapSkuDetails(sku: ProductSKU, orderProduct: HashMap<String, Any>): ProductSKU {

        return sku.apply {

            // The order's price overwrites the SKU price and also becomes originalPrice and
            // editedPrice; editedPrice is replaced again below when a conversion applies.
            price = orderProduct["price"].toString().toDouble()

            skuNo = orderProduct["skuNo"].toString()

            originalPrice = price

            editedPrice = price

            mrp = orderProduct["mrp"].toString().toDouble()

            itemDiscountPercentage = orderProduct["itemDiscountPercentage"].toString().toDouble()

            itemDiscountAmount = orderProduct["itemDiscountAmount"].toString().toDouble()

            ordRowRefNo = orderProduct["rowNo"].toString().toInt()

            priceLevelId = orderProduct["priceLevelId"].toString().toLong()

            pricePickedFrom = orderProduct["pricePickedFrom"].toString().toInt()

            isFreeQty = orderProduct["isFree"].toString().toBoolean()

            meters = when {

                // A stored meters value of 0 is treated as 1.0, so 0 never reaches the item; any
                // other value, such as 2.5, is kept as is.
                orderProduct["meters"].toString().toDouble() == 0.0 -> 1.0

                else -> orderProduct["meters"].toString().toDouble()

            }

            meterDetails = orderProduct["meterDetails"].toString()

            val conversionId = orderProduct["conversionId"].toString().toLong()

            val conversionName = orderProduct["conversionName"].toString()

            // With a conversion, quantity is taken from conversionQuantity, and the price is
            // either the conversion's own rate (when it is non-zero and shouldTakeConversionRate
            // allows it) or conversionFactor times originalPrice. Example: factor 12 at price 5
            // gives 60.0. Without a conversion, quantity is the unbilled amount written by
            // isNotBilled.
            if (conversionId > 0) {

                conversionMapping = appContext.conversionsRepository().getConversionCopyByName(conversionName, productId)

                orderValues = hashMapOf("quantity" to orderProduct["conversionQuantity"].toString().toDouble())

                val editedPrice = when {

                    conversionMapping!!.rate != 0.0 && appContext.productValidations().shouldTakeConversionRate() -> conversionMapping!!.rate

                    else -> conversionMapping!!.conversionFactor * originalPrice

                }

                // The local editedPrice shadows the property, so this explicit this. is needed to
                // store the result on the SKU.
                this.editedPrice = editedPrice

            } else {

                orderValues = hashMapOf("quantity" to orderProduct["quantity"].toString().toDouble())

            }

        }
    }

    /**
     * Does nothing unless the SKU's productType is "Matrix" and matrix rows exist. If no row has a
     * rowNo equal to ordRowRefNo, the SKU keeps a fresh, empty MatrixDetail.
     */
    private fun mapMatrixDetails(sku: ProductSKU, orderMatrixDetails: List<HashMap<String, Any>>): ProductSKU {

        return sku.apply {

            when {

                sku.productType == "Matrix" && orderMatrixDetails.isNotEmpty() -> {

                    matrixDetail = MatrixDetail().apply {

                        val orderMatrixDetail = orderMatrixDetails.asSequence().map {

                            // Each raw map is turned into JSON text and parsed into
                            // OrderMatrixDetail, so the types are converted by Gson under the same
                            // exclusion rules.
                            val json = JSONMapper().mapToJSONString(it)
                            gson.fromJson(json, OrderMatrixDetail::class.java)

                        }.filter {

                            it.rowNo == sku.ordRowRefNo

                        }.firstOrNull()

                        if (orderMatrixDetail != null) {

                            category1 = orderMatrixDetail.category1
                            category2 = orderMatrixDetail.category2
                            category3 = orderMatrixDetail.category3
                            category4 = orderMatrixDetail.category4
                            category5 = orderMatrixDetail.category5
                            category6 = orderMatrixDetail.category6
                            category7 = orderMatrixDetail.category7
                            category8 = orderMatrixDetail.category8
                            category9 = orderMatrixDetail.category9
                            category10 = orderMatrixDetail.category10

                        }
                    }
                }
            }
        }
    }

    /**
     * Output is a single object whose "orders" key holds the list.
     */
    private fun toJSON(orders: List<Order>): String {

        return gson.toJson(hashMapOf("orders" to orders))
    }
}
