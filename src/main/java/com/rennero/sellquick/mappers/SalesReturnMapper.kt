/*
 * Converts sales returns in two directions. One direction turns a SaleReturn into a JSON payload
 * under the key "refunds", using a Gson that writes dates as "yyyy-MM-dd HH:mm:ss" and drops many
 * fields, some from every class and some only from one declaring class or only when the isZoho
 * setting is off. The other direction reads an earlier sale held as nested HashMaps, either from
 * ProductHolder or passed in. It loads that sale's customer, salesman and bill discount into the
 * SalesActivity shopping cart and fills each ProductSKU with prices, discounts, ingredients,
 * serial numbers and matrix categories, matched by bill row number. Map values are cast directly,
 * so a missing key or a value of another type throws at runtime.
 */
package com.rennero.sellquick.mappers

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.services.gson
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.toFormat
import com.rennero.synclibrary.mapper.JSONMapper
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class SalesReturnMapper {
    /**
     * Taken from MainApplication.fragmentApplicationContext when the mapper is constructed; the
     * serializer reads isZoho through it, and the customer, salesman and product lookups go
     * through it.
     */
    private var appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    /**
     * Resolved once at construction, so every cart update from this mapper goes to the activity
     * that was current when the mapper was built.
     */
    private val salesActivity: SalesActivity = appContext.activityContext()

    /**
     * Builds a fresh Gson on every call; because shouldSkipField reads appSettings().isZoho while
     * serializing, the setting is checked during each toJson, not once at build time.
     */
    private fun getGsonBuilder(): Gson {
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java,
            JsonSerializer<Date> { date, _, _ ->
                // override serialization for java.util.Date class
                val dateString = date!!.toFormat("yyyy-MM-dd HH:mm:ss")
                JsonPrimitive(dateString)
            }).setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                // Field names are matched case-insensitively; a branch without a declaringClass
                // test drops that name from every class in the payload, while the others drop it
                // only where the named class itself declares the field.
                return if (f.name.equals("serialNumber", true)) {
                    true
                } else if ((f.name.equals("serialNo1", true) || f.name.equals("serialNo2", true) || f.name.equals(
                        "serialNo3",
                        true
                    ) || f.name.equals("serialNo4", true) || f.name.equals("serialNo5", true)) && f.declaringClass == Sale_Serial_Detail::class.java
                ) {
                    // The five serial number fields are dropped only when Sale_Serial_Detail
                    // declares them; same-named fields on other classes are still written.
                    true
                } else if (f.name.equals("autoId", true)) {
                    // autoId is removed from every object in the payload, at any nesting depth.
                    true
                } else if (f.name.equals("conversionId", true) && f.declaringClass == Sale_Product::class.java) {
                    // The Sale_Product-only rules in this chain compare the class that declares
                    // the field, so a same-named field that Sale_Product inherits from a
                    // superclass is declared there and is still serialized.
                    true
                } else if (f.name.equals("conversionName", true) && f.declaringClass == Sale_Product::class.java) {
                    true
                } else if (f.name.equals("dividend", true) && f.declaringClass == Sale_Product::class.java) {
                    true
                } else if (f.name.equals("divisor", true) && f.declaringClass == Sale_Product::class.java) {
                    true
                } else if (f.name.equals(
                        "conversionFactor",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "conversionVolume",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "conversionQuantity",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals("meters", true) && f.declaringClass == Sale_Product::class.java) {
                    true
                } else if (f.name.equals(
                        "meterDetails",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerItemDiscountAmount",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerItemDiscountPercent",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerBillDiscountAmount",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerBillDiscountPercent",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerCode",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "offerItemSlno",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "totalAmountGiven",
                        true
                    ) && f.declaringClass == Sale_Payment::class.java
                ) {
                    // Sale_Payment keeps its other fields; only the cash-handling values named in
                    // these two branches are removed.
                    true
                } else if (f.name.equals(
                        "balanceGiven",
                        true
                    ) && f.declaringClass == Sale_Payment::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "ordRowRefNo",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals("matrixDetails", true)) {
                    // Dropped from every class, so matrix categories never reach the refund JSON
                    // under this name.
                    true
                } else if (f.name.equals("IU", true)) {
                    true
                } else if (f.name.equals("expiryDate", true)) {
                    true
                } else if (f.name.equals("additionalCustAttribs", true)) {
                    true
                } else if (f.name.equals("openItemRemark", true)) {
                    true
                } else if (f.name.equals("serviceCharge", true)) {
                    true
                } else if (f.name.equals("balanceGiven", true)) {
                    true
                } else if (f.name.equals(
                        "brandName",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals("deliveryDate", true)) {
                    true
                } else if (f.name.equals("deliveryTime", true)) {
                    true
                } else if (f.name.equals("billDiscountMode", true)) {
                    true
                } else if (f.name.equals("itemDiscountMode", true)) {
                    true
                } else if (f.name.equals("dlNo1", true)) {
                    true
                } else if (f.name.equals("billDateTime", true)) {
                    true
                } else if (f.name.equals("invoicePrefix", true)) {
                    true
                } else if (f.name.equals(
                        "eanCode",
                        true
                    ) && f.declaringClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "subTotal",
                        true
                    ) && f.declaredClass == Sale_Product::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "totalProductSubTotalAmount",
                        true
                    ) && f.declaringClass == Sale::class.java
                ) {
                    true
                } else if (f.name.equals(
                        "totalDisplayQuantity",
                        true
                    ) && f.declaringClass == Sale::class.java
                ) {
                    true
                } else if (f.name.equals("cst", true) && f.declaringClass == Sale_Customer::class.java
                ) {
                    true
                } else if (f.name.equals("tinNo", true) && f.declaringClass == Sale_Customer::class.java
                ) {
                    true
                } else if (f.name.equals("referenceDate", true)) {
                    true
                } else if (f.name.equals("totalDisplayQuantity", true)) {
                    true
                } else if (f.name.equals(
                        "exemptedItemRemark",
                        true
                    ) && !appContext.appSettings().isZoho
                ) {
                    // The Zoho-related fields in these branches are written only when
                    // appSettings().isZoho is true, and are dropped otherwise.
                    true
                } else if (f.name.equals(
                        "exemptedCustomerRemark",
                        true
                    ) && !appContext.appSettings().isZoho
                ) {
                    true
                } else if (f.name.equals("taxGroupPk", true) && !appContext.appSettings().isZoho) {
                    true
                } else if (f.name.equals(
                        "customerGstType",
                        true
                    ) && f.declaringClass == Sale_Customer::class.java && !appContext.appSettings().isZoho
                ) {
                    true
                } else if (f.name.equals(
                        "isCustomerUpdate",
                        true
                    ) && f.declaringClass == Sale_Customer::class.java && !appContext.appSettings().isZoho
                ) {
                    true
                } else if (f.name.equals("totalDisplayQuantity", true) && f.declaringClass == SaleReturn::class.java) {
                    true
                } else if (f.name.equals("priceWithoutTax", true) && f.declaringClass == Sale_Product::class.java) {
                    true
                } else if (f.name.equals("mobile1", true) && f.declaringClass == Sale_Customer::class.java) {
                    true
                } else if (f.name.equals("mobile2", true) && f.declaringClass == Sale_Customer::class.java) {
                    true
                } else if (f.name.equals("mobile3", true) && f.declaringClass == Sale_Customer::class.java) {
                    true
                } else if (f.name.equals("id", true) && f.declaringClass == SaleReturn::class.java) {
                    // The return's own id and createdAt are omitted, and invoiceNo is omitted from
                    // every class.
                    true
                } else if (f.name.equals("createdAt", true) && f.declaringClass == SaleReturn::class.java) {
                    true
                } else if (f.name.equals("invoiceNo", true)) {
                    true
                } else {
                    // Any field not matched above is serialized, and because serializeNulls is
                    // set, a null value appears as a JSON null rather than being left out.
                    false
                }
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                // No class is excluded as a whole; all filtering happens per field in
                // shouldSkipField.
                return false
            }
        }).serializeNulls().create()
        return gson
    }

    /**
     * Wraps the single return in a list, so the output always has the form {"refunds":[{...}]}
     * with exactly one element.
     */
    fun map(saleReturn: SaleReturn): String {
        val saleReturnList: MutableList<SaleReturn> = ArrayList()
        saleReturnList.add(saleReturn)
        return salesJson(saleReturnList)
    }

    private fun salesJson(sales: List<SaleReturn>): String {
        val map = HashMap<String, Any>()
        // A one-key HashMap gives the JSON object its single top-level "refunds" array.
        map["refunds"] = ArrayList(sales)
        return getGsonBuilder().toJson(map)
    }

    @Throws(ParseException::class)
    fun mapSaleToCart(event: ArrayList<HashMap<String, Any>>, appContext: AppContext) {
        val selectedSaleToReturn: HashMap<String, Any> = ProductHolder.instance().saleToReturn
        // The same empty SearchDetail is passed to itemAdded for every line.
        val searchDetail = SearchDetail("", "", false)
        salesActivity.shoppingCartFragment.updateCartWithCustomerDetails(
            getCustomer(selectedSaleToReturn),
            null,
            getSalesman(selectedSaleToReturn),
            null
        )
        // The cast throws if the key is absent or holds a non-Boolean value.
        salesActivity.shoppingCartFragment.cart.isCalamityCessDuration =
            selectedSaleToReturn["isCalamityCessDuration"] as Boolean

        for (item in event) {
            // The !! throws if a returned product id is no longer found in the repository.
            val storedProduct: Product =
                appContext.productsRepository()
                    .findItemById(item["id"].toString().toLong(), true)!!

            val product: Product =
                appContext.productsRepository().getDeepCopy(storedProduct)

            val skuDetails: MutableList<SkuDetail> =
                product.getSkuDetails()

            // Compares getSkuNo() with the raw map value using ==, so the two must be of the same
            // type to match; when nothing matches, index 0 selects the product's first SKU.
            val skuDetail = skuDetails.firstOrNull { obj: SkuDetail -> obj.getSkuNo() == item["skuNo"] }

            val index = if (skuDetail != null) product.skuDetails.indexOf(skuDetail) else 0
            val productSKU = ProductSKU(product, index, appContext)
            // Copies prices, discounts, row number and the row's ingredients, serials and matrix
            // data from the sold line before the return values are attached.
            mapProductsToProductSku(productSKU, item, selectedSaleToReturn)
            // Here billRefNo comes from the sale's "id", whereas the single-SKU overload below
            // takes it from "invoiceNo"; the default quantity is the line's availableQuantity.
            productSKU.salesReturnValues = hashMapOf(
                "defaultQuantity" to item["availableQuantity"],
                "configDetails" to selectedSaleToReturn["configDetails"],
                "billRefNo" to selectedSaleToReturn["id"] as Int,
                "billRefRowNo" to item["rowNo"],
                "billRegisterName" to selectedSaleToReturn["registerName"],
                "rowId" to item["rowId"]
            ) as HashMap<String, Any>
            // Bill discount and return date are cart-wide, so they are reassigned with the same
            // values on every iteration.
            salesActivity.shoppingCartFragment.cartBillDiscountPercentage =
                selectedSaleToReturn["totalBillDiscountPercentage"] as Double
            // createdAt is reformatted to yyyy-MM-dd HH:mm:ss and then parsed with that same
            // pattern; SimpleDateFormat uses the device's default locale and time zone.
            salesActivity.shoppingCartFragment.saleReturnDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                GftDateTimeFormatter.formatGivenDateForPattern(
                    ProductHolder.instance().saleToReturn["createdAt"].toString(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            ) as Date
            // Grouped SKUs are set on the ProductSKU before itemAdded places it in the cart.
            ProductSKUActivity.setGroupedSkusToProductSKU(product, null, productSKU)
            salesActivity.shoppingCartFragment.itemAdded(productSKU, searchDetail, true)
            // Value watchers are enabled only after the item has been added with its prefilled
            // values.
            productSKU.enableValueWatchers = true
        }
    }

    /**
     * Fills one ProductSKU from a sale. With an empty map it still attaches default return values:
     * quantity 1.0, empty configDetails, billRefNo 0, row 0 and the register name from the app
     * settings.
     */
    fun mapSaleToCart(
        productSKU: ProductSKU,
        selectedSaleToReturn: HashMap<String, Any>
    ) {
        var defaultQuantity = 1.0
        var configDetails = ""
        var billRefNo = 0
        var billRefRowNo = 0
        var billRegisterName = appContext.appSettings().registerName
        if (selectedSaleToReturn.isNotEmpty()) {
            salesActivity.shoppingCartFragment.updateCartWithCustomerDetails(
                getCustomer(selectedSaleToReturn),
                null,
                getSalesman(selectedSaleToReturn),
                null
            )
            salesActivity.shoppingCartFragment.cart.isCalamityCessDuration =
                selectedSaleToReturn["isCalamityCessDuration"] as Boolean
            configDetails = selectedSaleToReturn["configDetails"] as String
            billRefNo = selectedSaleToReturn["invoiceNo"] as Int
            // A null registerName keeps the register name taken from the settings.
            billRegisterName = selectedSaleToReturn["registerName"]?.toString() ?: billRegisterName
            // Every product row whose id equals productId is applied, so when a product appears on
            // several rows, the last matching row's values win.
            for (item in selectedSaleToReturn["products"] as ArrayList<HashMap<String, Any>>) {
                if (item["id"].toString().toLong() == productSKU.productId) {
                    billRefRowNo = item["rowNo"] as Int
                    defaultQuantity =
                        item["quantity"].toString().toDouble() - item["returnQuantity"].toString()
                            .toDouble()
                    mapProductsToProductSku(productSKU, item, selectedSaleToReturn)
                }
            }
            salesActivity.shoppingCartFragment.cartBillDiscountPercentage =
                selectedSaleToReturn["totalBillDiscountPercentage"] as Double
            // Watchers are enabled only when sale data was supplied; the empty-map path leaves
            // them as they were.
            productSKU.enableValueWatchers = true
        }
        // Here rowId is the SKU's own skuId rather than a row id taken from the sale.
        productSKU.salesReturnValues = hashMapOf(
            "defaultQuantity" to defaultQuantity,
            "configDetails" to configDetails,
            "billRefNo" to billRefNo,
            "billRefRowNo" to billRefRowNo,
            "billRegisterName" to billRegisterName,
            "rowId" to productSKU.skuId
        )
        // Set again outside the if, so on the empty-map path billRefRowNo becomes 0.
        productSKU.billRefRowNo = billRefRowNo
    }

    private fun mapProductsToProductSku(
        productSKU: ProductSKU,
        selectedProduct: HashMap<String, Any>,
        selectedSaleToReturn: HashMap<String, Any>
    ) {
        // Both price and originalPrice take the line's "originalPrice", while editedPrice takes
        // its "price".
        productSKU.price = selectedProduct["originalPrice"] as Double
        productSKU.originalPrice = productSKU.price
        productSKU.editedPrice = selectedProduct["price"] as Double
        productSKU.mrp = selectedProduct["mrp"] as Double
        productSKU.itemDiscountPercentage = selectedProduct["itemDiscountPercentage"] as Double
        productSKU.itemDiscountAmount = selectedProduct["itemDiscountAmount"] as Double
        // Must be set before the ingredient, serial and matrix builders below, which all filter by
        // this row number; buildIngredients also applies !! to it.
        productSKU.billRefRowNo = selectedProduct["rowNo"] as Int
        productSKU.priceLevelId = selectedProduct["priceLevelId"].toString().toLong()
        productSKU.preparationStatus = selectedProduct["preparationStatus"] as String
        productSKU.childItemConversion = selectedProduct["childItemConversion"].toString().toDouble()
        // Uses the sale's value unless its string form is exactly "0"; in that case the stored
        // product's value is used, or 0.0 if the product is not found. A Double zero prints as
        // "0.0", so it skips the lookup and stays 0.0.
        productSKU.parentItemConversion = if (selectedProduct["parentItemConversion"].toString() != "0"
        ) selectedProduct["parentItemConversion"].toString()
            .toDouble() else appContext.productsRepository()
            .findItemById(selectedProduct["id"].toString().toLong()).let { it?.parentItemConversion } ?: 0.0


        productSKU.parentCode = selectedProduct["parentCode"].toString().toDouble()
        productSKU.isFreeQty = selectedProduct["isFree"] as Boolean
        // Ingredients come from the sale-level "ingredients" list, keeping only the entries for
        // this line's row number.
        productSKU.ingredients = buildIngredients(selectedSaleToReturn["ingredients"] as ArrayList<HashMap<String,Any>>, productSKU.billRefRowNo!!)
        productSKU.serialNumberDetails = buildSerialNumberDetails(selectedSaleToReturn, productSKU)
        productSKU.meters = selectedProduct["meters"].toString().toDouble()
        productSKU.meterDetails = selectedProduct["meterDetails"] as String
        productSKU.matrixDetail = buildMatrixDetails(selectedSaleToReturn, productSKU)
        // The tax id is overwritten only for a GST tax type (case-insensitive); any other type
        // keeps the product's own tax ids.
        if (productSKU.taxType.equals("GST", true)) {
            productSKU.originalTaxId = selectedProduct["taxId"].toString().toLong()
            productSKU.taxId =  selectedProduct["taxId"].toString().toLong()
        }
    }

    private fun buildConversion() {
    }

    /**
     * A repCode of 0 or less gives no salesman and returns null; a missing key becomes the string
     * "null", and toLong then throws NumberFormatException.
     */
    fun getSalesman(selectedSaleToReturn: HashMap<String, Any>): SalesmanViewModel? {
        var salesman: Salesman? = null
        val repCode = selectedSaleToReturn["repCode"].toString().toLong()
        if (repCode > 0) {
            salesman =
                appContext.customerController().salesmanRepository.findById(repCode)
        }
        return if (salesman != null) SalesmanViewModel(salesman) else null
    }

    /**
     * Uses only the first customer map and writes invoiceType into that same map, defaulting to
     * "Retail Invoice", so the caller's sale data is changed. An empty list returns null.
     */
    fun getCustomer(selectedSaleToReturn: HashMap<String, Any>): CustomerViewModel? {
        val customerBlock =
            selectedSaleToReturn["customers"] as ArrayList<HashMap<String, Any>>
        if (customerBlock.size > 0) {
            val customer: HashMap<String, Any> = customerBlock[0]
            customer["invoiceType"] = if (selectedSaleToReturn["invoiceType"] != null) {
                selectedSaleToReturn["invoiceType"] as String
            } else {
                "Retail Invoice"
            }
            var customerViewModel = CustomerViewModel(customer)
            // The stored customer supplies the fields the sale does not carry; when it is missing,
            // dlNo1 is null, gstType is "UnRegistered" and credit is not allowed.
            val customerDb =
                appContext.customerController().customersRepository.findById(customerViewModel.id)
            customerViewModel.dlNo1 =
                if (customerDb != null) {
                    customerDb.dlNo1
                } else {
                    null
                }
            customerViewModel.gstType = customerDb?.gstType ?: "UnRegistered"

            customerViewModel.isCreditAllowed = customerDb?.isCreditAllowed ?: false
            // The customer's discount is the sale's bill discount percentage, the same value the
            // callers set on the cart.
            customerViewModel.discountPercentage =
                selectedSaleToReturn["totalBillDiscountPercentage"] as Double
            return customerViewModel
        }
        return null
    }

    /**
     * Only a productType of exactly "Serialized" (case-sensitive) collects serials; every serial
     * row whose rowNo equals billRefRowNo is added, and a null billRefRowNo never matches.
     */
    private fun buildSerialNumberDetails(
        selectedSaleToReturn: HashMap<String, Any>,
        productSKU: ProductSKU
    ): ArrayList<SerialNumberDetail> {
        val serialNumberDetails = ArrayList<SerialNumberDetail>()
        if (productSKU.productType == "Serialized") {
            for (check in selectedSaleToReturn["serialDetails"] as ArrayList<HashMap<String, Any>>) {
                if (productSKU.billRefRowNo == check["rowNo"].toString().toInt()) {
                    val serialNumberDetail = SerialNumberDetail()
                    // aId must be stored as an Int in the map; the cast throws for any other
                    // numeric type.
                    serialNumberDetail.setaId((check["aId"] as Int).toLong())
                    serialNumberDetail.serialNo1 = check["serialNo1"] as String
                    serialNumberDetail.serialNo2 = check["serialNo2"] as String
                    serialNumberDetail.serialNo3 = check["serialNo3"] as String
                    serialNumberDetail.serialNo4 = check["serialNo4"] as String
                    serialNumberDetail.serialNo5 = check["serialNo5"] as String
                    serialNumberDetails.add(serialNumberDetail)
                }
            }
        }
        return serialNumberDetails
    }

    /**
     * Returns an empty MatrixDetail unless the product is "Matrix" and the sale has matrix rows;
     * each row goes from map to JSON to Sale_Matrix_Detail.
     */
    private fun buildMatrixDetails(
        selectedSaleToReturn: HashMap<String, Any>,
        productSKU: ProductSKU
    ): MatrixDetail {
        val matrixDetail = MatrixDetail()
        val matrixDetailList =
            selectedSaleToReturn["matrixDetails"] as ArrayList<HashMap<String,Any>>
        if (productSKU.productType == "Matrix" && matrixDetailList.isNotEmpty()) {
            // The sequence is lazy, so rows are converted only until the first one whose rowNo
            // equals billRefRowNo.
            val filterDetailMatrix: Sale_Matrix_Detail? =
                matrixDetailList.asSequence().map {
                    gson.fromJson(
                        JSONMapper().mapToJSONString(it),
                        Sale_Matrix_Detail::class.java
                    )
                }.filter { s ->
                    productSKU.billRefRowNo != null && s.rowNo == productSKU.billRefRowNo
                }.firstOrNull()
            // With no matching row, every category stays at the default value set by
            // MatrixDetail().
            if (filterDetailMatrix != null) {
                matrixDetail.category1 = filterDetailMatrix.category1
                matrixDetail.category2 = filterDetailMatrix.category2
                matrixDetail.category3 = filterDetailMatrix.category3
                matrixDetail.category4 = filterDetailMatrix.category4
                matrixDetail.category5 = filterDetailMatrix.category5
                matrixDetail.category6 = filterDetailMatrix.category6
                matrixDetail.category7 = filterDetailMatrix.category7
                matrixDetail.category8 = filterDetailMatrix.category8
                matrixDetail.category9 = filterDetailMatrix.category9
                matrixDetail.category10 = filterDetailMatrix.category10
            }
        }
        return matrixDetail
    }

    /**
     * Converts every ingredient map to a Sale_Ingredient, keeps those whose rowNumber equals
     * billRefRowNo and copies six fields into new Ingredient objects; no match gives an empty
     * list.
     */
    private fun buildIngredients(
        ingredientsList: ArrayList<HashMap<String,Any>>,
        billRefRowNo: Int

    ): ArrayList<Ingredient> {
        val ingredients = ArrayList<Ingredient>()
        // toList forces the whole sequence, so unlike the matrix lookup, every entry is converted
        // before filtering.
        val test  =  ingredientsList.asSequence().map {
            gson.fromJson(
                JSONMapper().mapToJSONString(it),
                Sale_Ingredient::class.java
            )
        }.filter {
                s ->
            s.rowNumber == billRefRowNo
        }.toList()

        for (check in test) {
            //access the filtered sale ingredient here
                val ingredient = Ingredient()
                ingredient.productCode = check.productCode
                ingredient.ingredientProductCode = check.ingredientProductCode
                ingredient.description = check.description
                ingredient.quantity = check.quantity
                ingredient.batchNo = check.batchNo
                ingredient.locationId = check.locationId
                ingredients.add(ingredient)
            }

        return ingredients
    }

}
