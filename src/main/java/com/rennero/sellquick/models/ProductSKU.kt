/*
 * Builds one serializable cart line item from a Product and one of its SKU entries, copying price,
 * tax, stock and display data into mutable fields that the cart and tax code later update.
 * Construction reads a child product and a matrix detail from ProductHolder, consuming the latter.
 * It also queries repositories for the SKU copy, serial numbers, unique barcodes, tax preferences
 * and fuel category. The setters on itemDiscountAmount, editedPrice and lineItemAmount raise
 * applyTaxSlabForSR only after enableValueWatchers is turned on, so the constructor's own
 * assignments leave it false. updateTaxSplitUp resolves the applicable tax, fills taxSplitUp and
 * goodsSplitUp per tax base from the calculator's string map, and derives the per-unit tax and
 * price.
 */
package com.rennero.sellquick.models

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.SkuBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemTaxPreference
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import com.rennero.sellquick.repository.TaxesRepository
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.roundedDiv
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.sellquick.utils.TaxCalculator
import com.rennero.sellquick.utils.TaxUtils
import com.polyak.iconswitch.IconSwitch
import io.realm.RealmConfiguration
import io.realm.RealmList
import java.io.Serializable

/**
 * The comparison ignores case, and a null preparationStatus gives false. isChild follows the same
 * rule.
 */
fun ProductSKU.isAssembly() = this.preparationStatus.equals("Assembly", true)

fun ProductSKU.isChild() = this.preparationStatus.equals("Child", true)

class ProductSKU(item: Product, skuPosition: Int, appContext: AppContext) : Serializable {
    /** The product this SKU was built from (not kept in a held cart). */
    @Transient
    val product: Product = item
    var skuId: Long = 0L
    var skuPosition: Int = 0
    var supplierId: Int = 0
    var locationId: Long = 0L
    var skuNo: String? = null
    var supplierName: String? = null
    var price: Double = 0.0
    var mrp: Double = 0.0
    var cost: Double = 0.0
    var stock: Double = 0.0
    var minSellingPrice: Double = 0.0
    var barcode: String? = null
    var skuDetail: SkuDetail? = null
    var costWithoutTax: Double = 0.0
    var isFreeQty: Boolean = false
    var iu: Int = 0
    var expiresAt: String? = null
    var isCheckExpiry: Boolean = false

    var parentCode: Double = 0.0
    var parentItemConversion: Double = 0.0
    var childItemConversion: Double = 0.0
    var specialRate: Double = 0.0
    var allowRateEdit: String? = null
    var validateMinSellingPrice: Int = 0
    var decimalDigit: Int = 0

    var productId: Long = 0L
    var name: String? = null
    var aliasName: String? = null
    var eanCode: String? = null
    var verticalType: Int = 0
    var productType: String? = null
    var status: String? = null
    var syncTS: Long = 0L
    var categoryId: Long = 0L
    var brandName: String? = null
    var imageUrl: String? = null
    var expiryFormat: String? = null
    var isInclusiveTax: String? = null
    var taxType: String? = null
    var isGstExempted: Boolean = false
    // Assigned only in the constructor. A positive value makes baseRateForTaxCalculation use MRP
    // or originalPrice instead of the current price.
    val salesAbatementPercentage: Double
    var gstCalculationBasedOn: String? = null

    var hsnCode: String? = null
    var originalTaxId: Long = 0L
    var taxId: Long = 0L

    // This initializer runs before productId is set, so it produces "0_<position>". The
    // constructor recomputes it once productId is known.
    var id: String = "${productId}_$skuPosition"
    var isOfferApplied: Boolean = false
    var isOfferGlobal: Boolean = false
    var isDiscountApplicable: Boolean = false
    var itemBillDiscountPercentage = 0.0
    var itemBillDiscountAmount = 0.0
    var itemDiscountPercentage = 0.0
    var itemDiscountAmount = 0.0
        set(value) {
            // Compares against the old value, so writing the same amount leaves the flag
            // untouched.
            if (enableValueWatchers && value != field) {
                applyTaxSlabForSR = true
            }
            field = value
        }

    var maxItemDiscountPercentage: Double = 0.0

    // originalPrice keeps the price chosen at construction. editedPrice starts equal to it and is
    // later changed by conversions and rate edits.
    var originalPrice: Double = 0.0
    var itemGross: Double = 0.0
    var editedPrice: Double = 0.0
        set(value) {
            if (enableValueWatchers && value != editedPrice) {
                applyTaxSlabForSR = true
            }
            field = value
        }

    // Holds the tax amount per tax base. updateTaxSplitUp fills it, and it is cleared only when
    // getTax switches to a different tax.
    var taxSplitUp: HashMap<TaxBase, Double> = hashMapOf()
    // Holds the goods amount per tax base. Nothing in this class clears it, so entries from
    // earlier calls stay until the same key is written again.
    val goodsSplitUp: HashMap<TaxBase, Double> = hashMapOf()

    // Read once from app settings when the item is built, so later changes to the setting do not
    // reach this item.
    var isZoho: Boolean = appContext.appSettings().isZoho

    var tax = 0.0
    var taxForSingleQuantity: Double = 0.0
    var lineItemAmount = 0.0
        set(value) {
            if (enableValueWatchers && value != field) {
                applyTaxSlabForSR = true
            }
            field = value
        }
    var subTotal = 0.0

    var isPriceEditApplied = false
    var billRefRowNo: Int? = null
    var offerCode: Long = 0L
    var discountMode: String = ""
    var itemDiscountMode: String = "Nil"
    var offerAppliedQuantity: Int = 0
    var offerAppliedType: String = ""
    var offerAppliedPrice: Double = 0.0
    var offerAppliedDiscountPercentage: Double = 0.0
    var offerAppliedDiscountAmount: Double = 0.0
    var previousQuantity: Double = 0.0
    var minSaleQuantity: Double = 1.0
    var priceLevelId: Long = 0L
    var lastSelectedMode: IconSwitch.Checked? = null
    var description: String = ""
    var pricePickedFrom: Int = 0
    var quantity = 0.0
    var childProductId: Long = 0
    var parentStock = 0.0
    var isChildToParentProduct = false

    var cartUuid: String? = null

    var cartItemKey: String? = null
    var oldItemDiscountAmount: Double = 0.0
    var oldItemDiscountPercentage = 0.0

    var isAutoBatch: Boolean = false
    var isFromBarcodeScan: Boolean = false
    var taxSlabId: Long = 0L
    // Stays false through construction. Once a caller sets it, any change to itemDiscountAmount,
    // editedPrice or lineItemAmount sets applyTaxSlabForSR, which nothing in this class resets.
    var enableValueWatchers: Boolean = false
    var applyTaxSlabForSR: Boolean = false
    var ordRowRefNo: Int = 0
    var salesManViewModel: SalesmanViewModel? = null

    var itemCgstAmount: Double = 0.0
    var itemSgstAmount: Double = 0.0
    var itemCgstPercentage: Double = 0.0
    var itemSgstPercentage: Double = 0.0
    var allowUnit: String = ""
    var meterDetails: String = ""
    var meterCalculation: HashSet<DynamicLineItemModel> = hashSetOf()
    var exemptedItemRemark: String? = ""
    var openItemRemarks: String = ""
    var itemRemarks: String = ""

    var groupedSkuRelations: HashMap<Long, ArrayList<SkuBuilder.GroupedSkuHolder>> = hashMapOf()
    var reservableQuantity = 1.0
    var orderValues: HashMap<String, Any>? = null
    var salesReturnValues: HashMap<String, Any>? = null
    // Assigned in the constructor. It is true only when the unused list is non-null and the full
    // list for this price and MRP is non-empty.
    val isUniqueBarcodeItem: Boolean

    // Serial numbers of the item that are not used yet
    var serialNumberDetails: ArrayList<SerialNumberDetail>? = null
    var unUsedUniqueBarcodeDetails: ArrayList<UniqueBarcode>? = null
    var uniqueBarCodeDetails: ArrayList<UniqueBarcode>? = null
    var allowRefund: String? = null
    //Used for Assembly
    var preparationStatus: String? = null
    var ingredients: ArrayList<Ingredient>? = null
    var defaultConversionId: Long = 0L
    var isConversionApplicable = false

    var conversionMapping: ConversionMapping? = null

    val isFuelType: Boolean
    var fuelDetail: FuelDetail? = null

    var matrixDetail: MatrixDetail? = null
    var rackShelfBox: String? = null
    var medicalItemType: Int = 0
    var kindOfMedicine: String? = null
    var searchDetail: SearchDetail? = null
    var priceType: String? = null
    var meters: Double = 0.0
    var isWeighable: Boolean = false

    var itemTaxPreferences: ArrayList<ItemTaxPreference>? = null
    var isAllowNegativeStock: Boolean = false
    var focusOnField: String? = ""
    var isInventoryTracking: Boolean = false

    val isSerialized: Boolean
        get() = productType == "Serialized"

    // Only the exact uppercase "Y" counts, unlike the case-insensitive checks used elsewhere in
    // this class.
    val isInclusiveTaxBoolean: Boolean
        get() =
            isInclusiveTax != null && isInclusiveTax.equals("Y")

    val isOrderToBill: Boolean
        get() = orderValues != null

    fun getMatrixInfoDisplay(
        realmConfiguration: RealmConfiguration,
        separator: String
    ): String {
        var details = ""
        // Returns an empty string when no matrix detail was taken from the holder.
        if (matrixDetail != null) {
            details =
                MatrixDetailsMapper.categoryDisplayInfo(
                    matrixDetail,
                    null,
                    realmConfiguration,
                    separator,
                    null
                )
        }
        return details
    }

    init {
        // A child product left in ProductHolder takes over the pricing and product fields, while
        // parentStock still comes from the passed item. The holder's child is read here but not
        // cleared.
        val product = childProductFromHolder() ?: item
        childProductId = childProductFromHolder()?.id ?: 0L
        parentStock = item.stock
        isChildToParentProduct = childProductId != 0L
        // When SKU entries exist, skuPosition must be a valid index. Supplier, location, stock and
        // barcode come from that SKU, and the price fields come from the child product when there
        // is one.
        if (item.skuDetails.size > 0) {
            val sku = item.skuDetails[skuPosition]!!
            this.skuPosition = skuPosition
            skuId = sku.id
            supplierId = sku.supplierId
            locationId = sku.locationId
            skuNo = sku.skuNo
            supplierName = sku.supplierName
            price = if (isChildToParentProduct) product.price else sku.price
            mrp = if (isChildToParentProduct) product.mrp else sku.mrp
            cost = if (isChildToParentProduct) product.cost else sku.cost
            stock = sku.stockQuantity
            minSellingPrice = if (isChildToParentProduct) {
                product.minSellingPrice
            } else sku.minSellingPrice
            barcode = sku.barCode
            skuDetail = appContext.productsRepository().getDeepCopy(sku)
            costWithoutTax =
                if (isChildToParentProduct) product.costWithoutTax else sku.costWithoutTax
            iu = if (isChildToParentProduct) 1 else sku.iu
            expiresAt = sku.expiresAt
            this.isCheckExpiry = product.isCheckExpiry
        } else {
            price = product.price
            mrp = product.mrp
            cost = product.cost
            minSellingPrice = product.minSellingPrice
            locationId = appContext.appSettings().locationId
            costWithoutTax = product.costWithoutTax
            iu = 1
            isCheckExpiry = false
        }
        parentCode = product.parentCode
        parentItemConversion = product.parentItemConversion
        childItemConversion = product.childItemConversion
        specialRate = product.specialRate
        allowRateEdit = product.allowRateEdit
        validateMinSellingPrice = product.validateMinSellingPrice
        decimalDigit = product.decimalDigit
        productId = product.id
        name = product.name
        aliasName = product.aliasName
        eanCode = product.eanCode
        verticalType = product.verticalType
        productType = product.productType
        status = product.status
        syncTS = product.syncTS
        categoryId = product.categoryId
        brandName = product.brandName
        imageUrl = product.imageUrl
        expiryFormat = product.expiryFormat
        isInclusiveTax = product.isInclusiveTax
        taxType = product.taxType
        isGstExempted = product.isGstExempted
        salesAbatementPercentage = product.salesAbatementPercentage
        gstCalculationBasedOn = product.gstCalculationBasedOn
        hsnCode = product.hsnCode
        originalTaxId = product.taxId
        taxId = product.taxId
        // Recomputed now that productId holds the real id; for example, product 42 at position 0
        // gives "42_0".
        id = "${productId}_$skuPosition"
        this.isDiscountApplicable = product.isDiscountApplicable
        itemDiscountPercentage = product.itemDiscountPercentage
        itemDiscountAmount = product.itemDiscountAmount
        maxItemDiscountPercentage = product.maxItemDiscountPercentage
        originalPrice = price
        // Watchers are still off at this point, so setting editedPrice does not raise
        // applyTaxSlabForSR.
        editedPrice = originalPrice
        // Serial numbers, unique barcodes and tax preferences are looked up by the chosen product,
        // so a child product's own records are used.
        serialNumberDetails = unusedSerialNumbers(product, appContext)
        unUsedUniqueBarcodeDetails = unusedUniqueBarcode(product, appContext) as ArrayList<UniqueBarcode>?
        uniqueBarCodeDetails = totalUniqueBarcode(product, appContext) as ArrayList<UniqueBarcode>?
        isUniqueBarcodeItem =
            unUsedUniqueBarcodeDetails != null && uniqueBarCodeDetails!!.size > 0
        allowRefund = product.allowRefund
        preparationStatus = product.preparationStatus
        ingredients = appContext.productsRepository().getDeepCopy(product.ingredients)
        defaultConversionId = product.defaultConversionId
        isConversionApplicable = product.isConversionApplicable
        // Looks the product up with withReturn set to true, unlike getItemTaxPreference, which
        // passes false.
        isFuelType = computeIsFuelType(appContext, productId, true)
        // Because the holder is cleared after reading, only the first item built after the detail
        // is set receives it.
        matrixDetail = matrixDetailFromHolder(appContext)
        rackShelfBox = product.rack + "/" + product.shelf + "/" + product.box
        medicalItemType = product.itemType
        kindOfMedicine = product.kindOfMedicine
        priceType = product.priceType
        this.taxSlabId = product.taxSlabId
        this.allowUnit = product.allowUnit ?: ""
        meterDetails = getInitialMeterValue(appContext, product.allowUnit)
        meters = 1.0
        itemTaxPreferences = getDeepCopy(appContext, getItemTaxPreference(appContext, productId))
        isAllowNegativeStock = product.isAllowNegativeStock

        // To auto focus on some particular field
        focusOnField = product.focusOnField

        productId = product.id
        isWeighable = product.isWeighable
        description = product.description ?: ""

        minSaleQuantity = product.minSaleQty

        this.itemCgstAmount = product.cgstAmount
        this.itemSgstAmount = product.sgstAmount
        this.itemCgstPercentage = product.cgstPercentage
        this.itemSgstPercentage = product.sgstPercentage
        this.exemptedItemRemark = product.exemptedItemRemark

        this.isInventoryTracking = product.isInventoryTracking
    }

    fun getIsInclusiveTax(): String? = isInclusiveTax

    // Used in Assembly
    fun getIngredientsForDisplay(): String {
        val prefix = StringBuilder("Assembly ingredients: [")
        if (ingredients!!.isEmpty()) return "Assembly ingredients: [ ]"
        ingredients!!.forEach { ingredient ->
            prefix.append(ingredient.description).append(", ")
        }
        return prefix.toString().replace(", $".toRegex(), "]")
    }

    // Renamed for the JVM to avoid a clash with getConversionFactor(). Without a mapping, the
    // factor is 1.0.
    @get:JvmName("conversionFactorProperty") val conversionFactor: Double get() = getConversionFactor()
    fun getConversionFactor(): Double {
        return if (conversionMapping != null) conversionMapping!!.conversionFactor else 1.0
    }

    private fun totalUniqueBarcode(item: Product, appContext: AppContext): List<UniqueBarcode> {
        return appContext.uniqueBarcodeRepository().findAllUniqueBarcodeDetails(
            item.id,
            item.price,
            item.mrp
        )
    }

    private fun getDeepCopy(
        appContext: AppContext,
        itemTaxPreferences: RealmList<ItemTaxPreference>?
    ): ArrayList<ItemTaxPreference>? {
        return itemTaxPreferences?.let { appContext.productsRepository().getDeepCopy(it) };
    }

    // Takes the matrix detail left in the holder and clears it there
    private fun matrixDetailFromHolder(appContext: AppContext): MatrixDetail? {
        val holderDetail = ProductHolder.instance().matrixDetail ?: return null
        val matrixDetail = appContext.productsRepository().getDeepCopy(holderDetail)
        val detail = MatrixDetailsMapper.copyMatrixDetail(matrixDetail)
        ProductHolder.instance().matrixDetail = null
        return detail
    }

    private fun childProductFromHolder(): Product? {
        return ProductHolder.instance().childProduct
    }

    // Returns false when a configured default packing cannot be found or the conversion rate fails
    // validation. It returns true otherwise, including when conversion is disabled or no default
    // applies.
    fun setDefaultConversion(productSKU: ProductSKU, appContext: AppContext): Boolean {
        if (isConversionEnabled(appContext)) {
            // The DEFCONV option is compared by the label from lovValue, not by the stored value.
            // Other options fall back to the product's own default id.
            val defaultConversion: ConversionMapping? =
                if (appContext.configurationFactory().configForKey("DEFCONV").lovValue() == "Load UOM Based on transaction") {
                    appContext.conversionsRepository().getDefaultConversion(productId)
                } else if (defaultConversionId > 0L) {
                    appContext.conversionsRepository().getConversionById(defaultConversionId, productId)
                } else null
            // Only a product that names a default id but gets no mapping back reports an error. A
            // product with no default id simply keeps its price.
            if (defaultConversion == null && defaultConversionId > 0L) {
                CustomToast(appContext.activityContext()).errorToast("Default packing is disabled in POS")
                return false
            }
            if (defaultConversion != null) {
                // The deep copy is kept even if the rate check below fails and false is returned.
                conversionMapping = appContext.realmRepository().getDeepCopy(defaultConversion)
                // When the mapping has a positive rate and product validations allow it, that rate
                // must pass rateValidations before it becomes editedPrice. A failed check returns
                // false and leaves editedPrice unchanged.
                if (conversionMapping!!.rate > 0.0 && appContext.productValidations().shouldTakeConversionRate()) {
                    if (!ItemActionsActivity.rateValidations(
                            productSKU,
                            appContext,
                            conversionMapping!!,
                            conversionMapping!!.rate
                        )
                    ) {
                        return false
                    }
                    editedPrice = conversionMapping!!.rate
                } else {
                    // The price is scaled by the factor; for example, originalPrice 10.0 with
                    // factor 12 gives editedPrice 120.0.
                    editedPrice = (originalPrice * conversionMapping!!.conversionFactor).roundedDouble()
                }
            }
        }
        return true
    }

    fun isConversionEnabled(appContext: AppContext): Boolean {
        val factory: ConfigurationFactory = appContext.configurationFactory()
        // Needs the current activity's cart fragment, because the enabling switch is looked up per
        // cart mode.
        val cartMode = appContext.activityContext().shoppingCartFragment.cartMode
        return isConversionApplicable &&
                factory.configForKey(AppConstants.Configuration.enableConversion(cartMode)).switchValue()
    }

    // During an item-wise sales return without a bill, the candidates are the product's sold
    // serial numbers from the repository; otherwise they are the product's own list. A list is
    // always returned, empty when none are unused.
    private fun unusedSerialNumbers(item: Product, appContext: AppContext): ArrayList<SerialNumberDetail> {
        val unusedSerialNumbers = ArrayList<SerialNumberDetail>()
        val serialNumbers: List<SerialNumberDetail>? =
            if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturnWithoutBill) {
                appContext.serialNumberDetailsRepository().findSoldSerialNumbersList(item.id)
            } else {
                item.serialNumberDetails
            }
        serialNumbers?.forEach { detail ->
            if (!detail.isUsed) {
                unusedSerialNumbers.add(detail)
            }
        }
        return unusedSerialNumbers
    }

    // Both barcode lookups match on id, price and MRP, so barcodes recorded at another price or
    // MRP are not counted.
    private fun unusedUniqueBarcode(item: Product, appContext: AppContext): List<UniqueBarcode> {
        return appContext.uniqueBarcodeRepository().findUnusedUniqueBarcodeDetails(
            item.id,
            item.price,
            item.mrp
        )
    }

    fun updateSubTotal(subTotalAmount: Double) {
        subTotal = subTotalAmount
    }

    // Goes through the watched setter, so a changed amount can raise applyTaxSlabForSR.
    fun updateLineItemAmount(lineItemAmount: Double) {
        this.lineItemAmount = lineItemAmount
    }

    companion object {
        private const val serialVersionUID = 1L
        val MRP = "MRP"
        val BILL_DISCOUNT_PERCENTAGE = "billDiscountPercentage"
        val BILL_DISCOUNT_AMOUNT = "billDiscountAmount"
        val ITEM_DISCOUNT_PERCENTAGE = "itemDiscountPercentage"
        val ITEM_DISCOUNT_AMOUNT = "itemDiscountAmount"
        val CART_SCREEN = "CartScreen"
        /**
         * Prefers the copied SKU detail's MRP and falls back to the item's own mrp only when there
         * is no SKU detail.
         */
        fun nullSafeMrp(sku: ProductSKU): Double = if (sku.skuDetail != null) sku.skuDetail!!.mrp else sku.mrp
        fun computeIsFuelType(
            appContext: AppContext,
            productId: Long,
            withReturn: Boolean = false
        ): Boolean {
            // The product must exist because of the !! below. The result is true only for a
            // Standard product whose category is named Petrol Stations, ignoring case.
            val product: Product? = appContext.productsRepository().findItemById(productId, withReturn)
            val category: Category? = appContext.categoryRepository().getCategory(product!!.categoryId);
            return product.productType == "Standard" && category?.name.equals("Petrol Stations", true)
        }

        fun getItemTaxPreference(
            appContext: AppContext,
            productId: Long
        ): RealmList<ItemTaxPreference>? {
            // Returns null when the product is not found or has no preferences.
            var product = appContext.productsRepository().findItemById(productId, false)
            return product?.itemTaxPreferences
        }
    }

    fun updateTaxSplitUp(
        sku: ProductSKU, productTax: Tax, taxSplitUp: Map<String, String>,
        quantity: Double?, taxesRepository: TaxesRepository, customerViewModel: CustomerViewModel?,
        appContext: AppContext
    ) {
        // getTax may change sku.taxId and clear this item's taxSplitUp before the bases are read.
        val targetedTax =
            getTax(taxSplitUp, sku, productTax, taxesRepository, customerViewModel, appContext)
        val bases = TaxUtils.getTaxBases(targetedTax)
        // newTax holds the map's amount entry, not a tax, and it becomes the per-unit price below.
        val newTax = taxSplitUp.nullSafeDouble("amount")
        bases.forEach { taxBase ->
            val taxKey = TaxModel(taxBase, "TAX_BY_TYPE")
            addTaxSplit(taxKey, taxSplitUp)
            addGoodsSplit(taxKey, taxSplitUp)
        }
        // For example, tax "18", amount "236" and quantity 2 give taxForSingleQuantity 9.0 and a
        // price of 236 divided by 2 through roundedDiv. quantity must not be null.
        tax = taxSplitUp.nullSafeDouble("tax")
        taxForSingleQuantity = (tax / quantity!!).roundedDouble(4)
        price = newTax.roundedDiv(quantity)
    }

    private fun getTax(
        taxSplitUp: Map<String, String>, sku: ProductSKU, tax: Tax,
        taxesRepository: TaxesRepository, customerViewModel: CustomerViewModel?, appContext: AppContext
    ): Tax {
        // A non-zero slab tax id from the map wins first. Next, for Zoho, comes the customer's
        // intra-state or inter-state preference. Otherwise the original tax id is used.
        val taxIdFromSplitUp = taxSplitUp[TaxCalculator.TAX_ID_FROM_SLAB]
        // A stored location is required. A customer state code of 0 falls back to the store's
        // code, which makes the sale intra-state.
        val stateCode = appContext.locationRepository().getLocation()!!.stateCode
        val customerStateCode = if (customerViewModel != null && customerViewModel.stateCode != 0)
            customerViewModel.stateCode else stateCode
        val taxPreferences = sku.itemTaxPreferences
        // The id arrives as decimal text, so it is parsed as a double first; for example, "12.0"
        // becomes 12.
        if (taxIdFromSplitUp != null && taxIdFromSplitUp.toDouble().toInt() != 0) {
            sku.taxId = taxIdFromSplitUp.toDouble().toLong()
        } else {
            if (appContext.appSettings().isZoho) {
                if (customerViewModel == null) {
                    sku.taxId = sku.originalTaxId
                } else {
                    if (stateCode == customerStateCode) {
                        // A non-null preference list must hold an entry with the wanted
                        // specification, since first throws otherwise. A null list falls back to
                        // the original tax id.
                        sku.taxId = taxPreferences?.first { itemTaxPreference -> itemTaxPreference.specification == "intra" }?.id
                            ?: sku.originalTaxId
                    } else {
                        sku.taxId = taxPreferences?.first { itemTaxPreference -> itemTaxPreference.specification == "inter" }?.id
                            ?: sku.originalTaxId
                    }
                }
            } else {
                sku.taxId = sku.originalTaxId
            }
        }
        // Only a different tax id triggers a repository lookup. In that case the old split is
        // cleared so amounts from the previous tax do not linger.
        return if (tax.id != sku.taxId) {
            this.taxSplitUp.clear()
            taxesRepository.getTaxBasedOnOrgType(appContext, sku.taxId, customerViewModel)
        } else tax
    }

    private fun <K> Map<K, String?>.nullSafeDouble(key: K): Double {
        val value = get(key)
        // "NaN" and missing keys read as 0.0, while other non-numeric text throws.
        return if (value == null || value == "NaN") 0.0 else value.toDouble()
    }

    // Add tax split by Tax type
    private fun addTaxSplit(taxKey: TaxBase, taxMap: Map<String, String>) {
        // Keys are the lowercased tax type, so type GST reads the "gst" entry. A missing entry
        // leaves any existing split for that key unchanged.
        val value = taxMap[taxKey.type!!.lowercase()]
        if (value != null) {
            this.taxSplitUp[taxKey] = value.toDouble()
        }

    }

    // Goods amount split by Tax type
    private fun addGoodsSplit(taxBase: TaxBase, taxSplitUp: Map<String, String>) {
        // The goods amount key is derived by TaxUtils from the same lowercased type.
        val sumOfKey = TaxUtils.getGoodsAmountKey(taxBase.type!!.lowercase())
        val value = taxSplitUp[sumOfKey]
        if (value != null) {
            goodsSplitUp[taxBase] = value.toDouble()
        }

    }

    // With abatement, tax is based on MRP when gstCalculationBasedOn is MRP in any case, and
    // otherwise on originalPrice, which ignores later edits. Without abatement, tax is based on
    // the current price.
    fun baseRateForTaxCalculation(): Double {
        return if (salesAbatementPercentage > 0) {
            if (gstCalculationBasedOn.equals(MRP, true)) mrp else originalPrice
        } else
            this.price
    }

    fun updateDiscount(taxSplitUp: Map<String, String>) {
        // All four discount keys must be present. Each value is rounded to the currency
        // formatter's digits, and the item discount amount goes through its watched setter.
        itemBillDiscountPercentage = (taxSplitUp[BILL_DISCOUNT_PERCENTAGE]!!.toDouble())
            .roundedDouble(GftCurrencyFormatter.getRoundOffDigits())
        itemBillDiscountAmount = (taxSplitUp[BILL_DISCOUNT_AMOUNT]!!.toDouble())
            .roundedDouble(GftCurrencyFormatter.getRoundOffDigits())
        itemDiscountAmount = (taxSplitUp[ITEM_DISCOUNT_AMOUNT]!!.toDouble())
            .roundedDouble(GftCurrencyFormatter.getRoundOffDigits())
        itemDiscountPercentage = (taxSplitUp[ITEM_DISCOUNT_PERCENTAGE]!!.toDouble())
            .roundedDouble(GftCurrencyFormatter.getRoundOffDigits())
    }

    fun firstSerialNumberForDisplay(appContext: AppContext): String {
        // Requires at least one serial number, and the first non-empty of the three fields is
        // shown. For example, serialNo1 A1 gives "Serial Number1 : A1", or "Serial Number: A1" for
        // Zoho. If all three are empty, the result is "Serial Number".
        val detail: SerialNumberDetail = serialNumberDetails!![0]
        var serialNo = ""
        if (detail.serialNo1.isNotEmpty()) {
            serialNo = if (appContext.appSettings().isZoho) ": ${detail.serialNo1}" else
                "1 : ${detail.serialNo1}"
        } else if (detail.serialNo2.isNotEmpty()) {
            serialNo = "2 : ${detail.serialNo2}"
        } else if (detail.serialNo3.isNotEmpty()) {
            serialNo = "3 : ${detail.serialNo3}"
        }
        return "Serial Number$serialNo"
    }


    private fun getInitialMeterValue(appContext: AppContext, allowUnit: String?): String {
        // Returns an empty string unless the SMETER switch is on and allowUnit is Y in any case.
        if (!(appContext.configurationFactory().configForKey("SMETER").switchValue())) return ""
        when {
            allowUnit != null -> {
                return if (allowUnit.equals("Y", true)) "1.0*1 Tot.pieces = 1" else ""
            }
            else -> {
                return ""
            }
        }
    }

    // Renamed for the JVM to avoid a clash with getPriceWithoutTax(). For inclusive items the
    // per-unit tax is subtracted; for example, price 118 and taxForSingleQuantity 18 give 100.
    @get:JvmName("priceWithoutTaxProperty") val priceWithoutTax: Double get() = getPriceWithoutTax()
    fun getPriceWithoutTax(): Double {
        return if (isInclusiveTaxBoolean) {
            price - taxForSingleQuantity
        } else
            price
    }

    // Renamed for the JVM to avoid a clash with the getter function. It builds a new map holding
    // only positive amounts, so callers can change it without altering taxSplitUp.
    @get:JvmName("nonZeroTaxSplitUpProperty") val nonZeroTaxSplitUp: HashMap<TaxBase, Double> get() = getNonZeroTaxSplitUp()
    fun getNonZeroTaxSplitUp(): HashMap<TaxBase, Double> {
        var zeroNotRequiredTaxSplitUp: HashMap<TaxBase, Double> = hashMapOf()
        taxSplitUp.keys.forEach { taxBase ->
            val value = taxSplitUp[taxBase]!!.toDouble()
            // GST exempted items in Zoho report no tax split
            if (!(isGstExempted && isZoho)) {
                if (value > 0)
                    zeroNotRequiredTaxSplitUp[taxBase] = value
            }
        }
        return zeroNotRequiredTaxSplitUp
    }

}
