/*
 * Holds a point-of-sale cart as an insertion-ordered map from a running integer key to line items,
 * and derives bill totals, tax, discount and round-off figures from those lines on demand. The
 * constructors pull configuration, a round-off calculator and a reserved-cart helper from
 * AppContext, then apply a default price level, default bill discount and calamity-cess flag.
 * addItem and remove keep the reserved-cart helper in step with the map's keys. calculateRoundOff
 * must run after lines or discounts change: it first rebuilds the discount totals and only then
 * computes totalAmount and roundOffAmount, which otherwise keep stale values.
 */
package com.rennero.sellquick.models

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.BillDiscount
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.modals.OrderTypeDialog
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.RoundOffCalculator
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.sellquick.utils.roundedMinus
import com.rennero.sellquick.utils.roundedPlus
import com.rennero.sellquick.wrappers.ReservedCartHelper
import com.polyak.iconswitch.IconSwitch

import java.io.Serializable
import java.util.Date
import java.util.UUID

import org.joda.time.DateTime

class ShoppingCart : LinkedHashMap<Int, ShoppingCartLineItem>, Serializable {

    /**
     * Next key handed out by addItem; it starts at 1 and only grows, so keys are never reused
     * after remove or clear.
     */
    private var itemCount: Int? = 1
    var totalAmount: Double = 0.0
        private set
    var roundOffAmount: Double = 0.0
        private set
    var totalDiscountAmount: Double = 0.0
    var totalBillDiscountAmount: Double = 0.0
    var saleReturnDate = Date()
    var totalItemDiscountAmount: Double = 0.0
        private set

    var billDiscountPercentage: Double = 0.0
    var billDiscountAmount: Double = 0.0
    var manualBillAmount = 0.0
    private var maxBillDiscountPercentage = 99.99
    var offerDiscountMode = ""
    var reminderDate: String = "1900-01-01 00:00:00"
    /**
     * Looked up by cart key in remove to pass a stored position to reservedCartHelper before the
     * entry is dropped.
     */
    var reservedCartIndexMap: LinkedHashMap<Int, Int> = LinkedHashMap()
    private var defBillDiscountPercentage: Double = 0.0
    var orderType = OrderTypeDialog.Companion.OrderType.visit.toString()
    var priceLevelId: Long = 0
    var billDiscountMode = "Nil"
    var saleOrderNo: Long = 0
    var isOrderToBill: Boolean = false
    var deliveryDate: String = ""
    var deliveryTime: String = ""
    var remarks = " "
    var doNumber = ""
    var manualBillNo = ""
    var manualBillDate = "1900-01-01 00:00:00"
    var isFromHeldCart = false
    var isOfferApplied = false
    var returnableSale: HashMap<String, Any> = HashMap()
    var isZoho: Boolean = false
    var offerCode: Long = 0
    var offerAppliedIds: ArrayList<Long> = ArrayList()
    /**
     * The three transient helpers are not written by Java serialization, so a deserialized cart
     * needs them assigned again before any method that reads them runs.
     */
    @Transient
    lateinit var configFactory: ConfigurationFactory
    var isCalamityCessDuration: Boolean = false
    var isDeliveryBill: Boolean = false
    @Transient
    lateinit var roundOffCalculator: RoundOffCalculator
    lateinit var cartUuid: String
    @Transient
    lateinit var reservedCartHelper: ReservedCartHelper
    var deliveryType: Long = 0

    companion object {
        private const val serialVersionUID = 1L
    }

    constructor(appContext: AppContext) : super() {
        this.configFactory = appContext.configurationFactory()
        this.roundOffCalculator = appContext.roundOffCalculator()
        this.cartUuid = UUID.randomUUID().toString()
        this.reservedCartHelper = appContext.reservedCartHelper()
        this.isZoho = appContext.appSettings().isZoho()
        applyDefaultPriceLevel(appContext)
        updateDiscountPercentage()
        setCalamityCess(appContext)
    }

    /**
     * Rebuilds a cart under an existing cartUuid; unlike the other constructor it leaves isZoho at
     * false.
     */
    constructor(appContext: AppContext, cartUuid: String) : super() {
        this.configFactory = appContext.configurationFactory()
        this.roundOffCalculator = appContext.roundOffCalculator()
        this.cartUuid = cartUuid
        this.reservedCartHelper = appContext.reservedCartHelper()
        applyDefaultPriceLevel(appContext)
        updateDiscountPercentage()
        setCalamityCess(appContext)
    }

    // Calamity cess applies once the location's configured start date has passed.
    private fun setCalamityCess(appContext: AppContext) {
        // isCalamityCessDuration ends up true only when a location exists, its start date is
        // non-blank, and the current time is after it; every other case gives false.
        val location: Location? = appContext.locationRepository().location
        var isDuration = false
        if (location != null) {
            val calamityCessStartDate = location.calamityCessStartDate
            if (calamityCessStartDate != null && calamityCessStartDate.trim() != "") {
                val startDateTime: DateTime =
                    GftDateTimeFormatter.getDateTimeForString(calamityCessStartDate, "yyyy-MM-dd HH:mm:ss")
                isDuration = GftDateTimeFormatter.getDateTime().isAfter(startDateTime)
            }
        }
        isCalamityCessDuration = isDuration
    }

    /**
     * When the cart holds one line before removal it will be empty afterwards, so it receives a
     * fresh cartUuid. The reserved-cart position is updated before super.remove, while the key is
     * still present, and the !! throws if the key was not in the map.
     */
    override fun remove(key: Int): ShoppingCartLineItem {
        if(size == 1) {
            cartUuid = UUID.randomUUID().toString()
        }

        if (reservedCartIndexMap.containsKey(key)) {
            reservedCartHelper.removeAndUpdatePosition(this, reservedCartIndexMap[key]!!)
        }
        return super.remove(key)!!
    }

    /**
     * Kotlin property views over the explicit getX functions; JvmName gives each getter a distinct
     * JVM name so it does not clash with the function of the same signature.
     */
    @get:JvmName("taxTypeProperty") val taxType: String get() = getTaxType()
    @get:JvmName("totalTaxAmountProperty") val totalTaxAmount: Double get() = getTotalTaxAmount()
    @get:JvmName("totalInclusiveTaxAmountProperty") val totalInclusiveTaxAmount: Double get() = getTotalInclusiveTaxAmount()
    @get:JvmName("totalProductSubTotalAmountProperty") val totalProductSubTotalAmount: Double get() = getTotalProductSubTotalAmount()
    @get:JvmName("totalProductsProperty") val totalProducts: Int get() = getTotalProducts()
    @get:JvmName("totalQuantityProperty") val totalQuantity: Int get() = getTotalQuantity()
    @get:JvmName("displayQuantityProperty") val displayQuantity: Float get() = getDisplayQuantity()

    /**
     * The Zoho path sums each line's subTotal, the other path sums price × quantity × meters; both
     * then add tax and subtract totalDiscountAmount. Example: 100.0 net, 18.0 tax, 10.0 discount
     * gives 108.0.
     */
    fun getTotalAmountWithoutRoundOff(): Double {
        return if (isZoho) {
            getTotalProductSubTotalAmount() + getTotalTaxAmount() - totalDiscountAmount

        } else {
            getTotalPriceWithoutTax() + getTotalTaxAmount() - totalDiscountAmount

        }
    }

    /**
     * Each line's price is rounded before it is summed; for example, priceWithoutTax 10.0,
     * quantity 3 and meters 1.5 contribute 45.0.
     */
    private fun getTotalPriceWithoutTax(): Double{
        var totalPrice = 0.0

        this.values.forEach { item ->
            val productSku = item.productSku
            val priceWithoutTax = productSku.priceWithoutTax
            val quantity = item.quantity
            val productUom = productSku.meters
            val price = priceWithoutTax * quantity * productUom
            totalPrice += price.roundedDouble()

        }
        return totalPrice
    }

    fun getTotalTaxAmount(): Double {
        // The digit count comes from the TAXROUND config, with "2" passed to dataValue, and is
        // applied on every addition so the running sum is rounded step by step.
        val decimalDigits = configFactory.configForKey("TAXROUND").dataValue("2").toInt()
        var taxAmount = 0.0
        this.values.forEach { item ->
            taxAmount = taxAmount.roundedPlus(item.productSku.tax, decimalDigits)
        }
        return taxAmount
    }

    fun getTotalProductSubTotalAmount(): Double {
        var totalSubTotal = 0.0

        this.values.forEach { cartItem ->
            totalSubTotal += cartItem.productSku.subTotal
        }

        return totalSubTotal
    }

    /**
     * Counts tax only from lines whose SKU is marked inclusive; the tax of the other lines
     * contributes 0.0.
     */
    fun getTotalInclusiveTaxAmount(): Double {
        val decimalDigits = configFactory.configForKey("TAXROUND").dataValue("2").toInt()
        var totalTaxAmount = 0.0
        this.values.forEach { cartItem ->
            totalTaxAmount = totalTaxAmount.roundedPlus(getIndividualInclusiveTax(cartItem), decimalDigits)
        }

        return totalTaxAmount
    }

    @get:JvmName("cartHasGoods") val isCartHasGoods: Boolean get() = isCartHasGoods()
    /**
     * True as soon as one line's productType is not exactly "Service"; an empty cart gives false.
     */
    fun isCartHasGoods(): Boolean {
        for (value in this.values) {
            if (!value.productSku.productType.equals("Service")) {
                return true
            }
        }
        return false;
    }

    /**
     * Each quantity is truncated before adding, so 1.5 and 2.5 give 3, while getDisplayQuantity
     * gives 4.0 for the same lines.
     */
    fun getTotalQuantity(): Int {
        var totalQuantity = 0
        this.values.forEach { cartItem ->
            totalQuantity += cartItem.quantity.toInt()
        }
        return totalQuantity
    }

    fun isAnyItemDiscounted(): Boolean {
        // Reads the total last set by refreshDiscountAmount, so it reflects the lines only as of
        // the most recent calculateRoundOff.
        return totalItemDiscountAmount != 0.0
    }

    @get:JvmName("billDiscountApplied") val isBillDiscountApplied: Boolean get() = isBillDiscountApplied()
    fun isBillDiscountApplied(): Boolean {
        return billDiscountAmount != 0.0 || billDiscountPercentage != 0.0
    }

    /**
     * Clears only the cart-level fields; per-line bill discount amounts stay on the SKUs, whereas
     * removeAllDiscounts clears both.
     */
    fun removeBillDiscount() {
        this.billDiscountPercentage = 0.0
        this.billDiscountAmount = 0.0
        this.totalBillDiscountAmount = 0.0
    }

    fun getDisplayQuantity(): Float {
        var displayQuantity = 0.0
        this.values.forEach { cartItem ->
            val quantity: Double = cartItem.quantity
            displayQuantity += quantity
        }
        return displayQuantity.toFloat()
    }

    /**
     * Counts distinct productIds, so two lines of the same product with different SKUs count as 1.
     */
    fun getTotalProducts(): Int {
        val productSet = HashSet<Long>()
        this.values.forEach { cartItem ->
            productSet.add(cartItem.productSku.productId)
        }
        return productSet.size
    }

    fun shouldReleaseStockForDeliveryBill(lineItem: ShoppingCartLineItem): Boolean {
        // True only for a line whose skuNo is the empty string (not null) and whose SKU is not
        // serialized.
        return (lineItem.productSku.skuNo != null &&
                lineItem.productSku.skuNo.equals("") && !lineItem.productSku.isSerialized)
    }

    fun getTaxType(): String {
        // An empty cart reports "GST"; otherwise the first-inserted line decides, and a null
        // taxType becomes an empty string.
        val firstItem = this.values.firstOrNull() ?: return "GST"
        return firstItem.productSku.taxType.orEmpty()
    }

    private fun applyDefaultPriceLevel(appContext: AppContext) {

        // A price level is taken from DEFPL only when PRCELVL is switched on, the organization is
        // not a pharmacy vertical, and the price-level repository reports that id as active;
        // otherwise priceLevelId stays 0.
        if (appContext.configurationFactory().configForKey("PRCELVL").switchValue()
            && !OrganizationsRepository.isPharmacyVertical(appContext, false)
        ) {
            val defaultPriceLvlId = GeneralUtils.safeInt(configFactory.configForKey("DEFPL").dataValue())
            if(appContext.priceLevelRepository().isActive(defaultPriceLvlId)){
                priceLevelId = GeneralUtils.safeLong(configFactory.configForKey("DEFPL").dataValue())
            }
        }
    }

    /**
     * The default is applied only while no bill discount has been set and MAXBD exceeds DEFBD. For
     * example, DEFBD 5 and MAXBD 10 set the percentage to 5, and an unset MAXBD that parses to 0
     * leaves it unchanged.
     */
    fun updateDiscountPercentage() {
        defBillDiscountPercentage =
            GeneralUtils.safeDouble(configFactory.configForKey("DEFBD").dataValue())
        maxBillDiscountPercentage =
            GeneralUtils.safeDouble(configFactory.configForKey("MAXBD").dataValue())
        if (maxBillDiscountPercentage > defBillDiscountPercentage &&
            billDiscountPercentage == 0.0 && billDiscountAmount == 0.0
        ) {
            this.billDiscountPercentage = defBillDiscountPercentage
        }
    }

    /**
     * Same distinct productIds as getTotalProducts, returned as a list in HashSet iteration order
     * rather than cart order.
     */
    fun getCartProducts(): ArrayList<Long> {
        val productList = ArrayList<Long>()
        val productSet = HashSet<Long>()
        this.values.forEach { cartItem ->
            productSet.add(cartItem.productSku.productId)
        }
        productList.addAll(productSet)
        return productList
    }

    fun getItemCount(): String {
        return itemCount!!.toString()
    }

    /**
     * The !! throws on null, so callers must pass a value.
     */
    fun setTotalAmount(totalAmount: Double?) {
        this.totalAmount = totalAmount!!
    }

    fun setRoundOffAmount(roundOffAmount: Double?) {
        this.roundOffAmount = roundOffAmount!!
    }

    private fun getIndividualInclusiveTax(pair: ShoppingCartLineItem): Double {
        return if (pair.productSku.isInclusiveTaxBoolean) pair.productSku.tax else 0.0
    }

    /**
     * The key arrives as a string and must parse as an Int matching an existing line, or the call
     * throws. The SKU object is mutated in place and rewrapped in a new line item under the same
     * key, with nonOfferProductSku carried over.
     */
    fun updateQuantity(cartItemKey: String, newQuantity: Double?) {
        val item = this[cartItemKey.toInt()]
        item!!.productSku.quantity = newQuantity!!
        val newCartItem = ShoppingCartLineItem(item.productSku, cartItemKey, item.searchDetail)
        newCartItem.nonOfferProductSku = item.nonOfferProductSku
        this[cartItemKey.toInt()] = newCartItem
    }

    /**
     * The line is stored under the current itemCount, its position is saved with the reserved-cart
     * helper, and only then is the counter advanced; the first line gets key 1, the next key 2.
     */
    fun addItem(lineItem: ShoppingCartLineItem) {
        this[getItemCount().toInt()] = lineItem
        reservedCartHelper.savePosition(this, itemCount!!)
        itemCount = itemCount!! + 1
    }

    /**
     * refreshDiscountAmount has to run first so that totalDiscountAmount is current before
     * getTotalAmountWithoutRoundOff subtracts it. The calculator's roundOffAmount and
     * roundedAmount entries then replace the totals, and the !! throws if either entry is missing.
     */
    fun calculateRoundOff() {
        refreshDiscountAmount()
        val decimalDigits = configFactory.configForKey("RNDOF").lovValue()
        val roundOffValue = configFactory.configForKey("RNDVA").dataValue().toInt()

        val totalActualAmount = getTotalAmountWithoutRoundOff()
        val roundOffMap = roundOffCalculator.calculate(totalActualAmount, decimalDigits, roundOffValue)

        setRoundOffAmount(roundOffMap["roundOffAmount"]!!.toDouble())
        setTotalAmount(roundOffMap["roundedAmount"]!!.toDouble())
    }

    /**
     * Both discount totals are rebuilt from zero on each call by summing per-line amounts. With
     * more than one line, billDiscountPercentage is reassigned on every pass and ends at the last
     * line's itemBillDiscountPercentage. The totalAmount set here is overwritten by
     * calculateRoundOff.
     */
    private fun refreshDiscountAmount() {
        this.totalItemDiscountAmount = 0.0
        this.totalBillDiscountAmount = 0.0
        this.values.forEach { cartItem ->
            this.totalItemDiscountAmount = this.totalItemDiscountAmount.roundedPlus(
                cartItem.productSku.itemDiscountAmount
            )
            this.totalBillDiscountAmount = this.totalBillDiscountAmount.roundedPlus(
                cartItem.productSku.itemBillDiscountAmount
            )
            if(values.size > 1) {
                this.billDiscountPercentage = cartItem.productSku.itemBillDiscountPercentage
            }
        }
        this.totalDiscountAmount = this.totalBillDiscountAmount.roundedPlus(this.totalItemDiscountAmount)
        this.totalAmount =
            this.getTotalPriceWithoutTax().roundedPlus(this.getTotalTaxAmount()).roundedMinus(totalDiscountAmount)
    }

    /**
     * Resets both cart-level and per-line discount fields, but totalItemDiscountAmount keeps its
     * value until the next refreshDiscountAmount.
     */
    fun removeAllDiscounts() {
        this.billDiscountPercentage = 0.0
        this.billDiscountAmount = 0.0
        this.totalDiscountAmount = 0.0
        this.totalBillDiscountAmount = 0.0
        this.values.forEach { item ->
            item.productSku.itemDiscountPercentage = 0.0
            item.productSku.itemDiscountAmount = 0.0
            item.productSku.itemBillDiscountPercentage = 0.0
            item.productSku.itemBillDiscountAmount = 0.0
        }
    }

    /**
     * Builds a fresh map on each call, adding every line's non-zero tax components under the same
     * TaxBase key.
     */
    fun taxSplitUp(): HashMap<TaxBase, Double> {
        val cartTaxSplitUp = HashMap<TaxBase, Double>()
        this.values.forEach { item ->
            updateTax(cartTaxSplitUp, item)
        }
        return cartTaxSplitUp
    }

    private fun updateTax(
        cartTaxSplitUp: MutableMap<TaxBase, Double>,
        item: ShoppingCartLineItem
    ) {
        val taxSplitUp = item.productSku.nonZeroTaxSplitUp
        val decimalDigits = configFactory.configForKey("TAXROUND").dataValue("2").toInt()
        for (key in taxSplitUp.keys) {
            // A TaxBase seen for the first time starts from 0.0, and later lines add to it with
            // TAXROUND rounding.
            val preValue = if (cartTaxSplitUp.containsKey(key)) cartTaxSplitUp[key]!! else 0.0
            val currentValue = taxSplitUp[key]!!
            cartTaxSplitUp[key] = preValue.roundedPlus(currentValue, decimalDigits)
        }
    }

    fun isCartGstExempted(sku: ProductSKU, customerViewModel: CustomerViewModel?): Boolean {
        // A GST-exempt customer exempts every SKU; otherwise the SKU's own flag decides.
        return if (customerViewModel != null && customerViewModel.isGstExempted) true else sku.isGstExempted
    }

    fun isCartGstExempted(customer: Customer?): Boolean {
        // Without an exempt customer, the cart counts as exempt only when every line is exempt,
        // which is also true for an empty cart.
        return if (customer != null && customer.isGstExempted) true else areAllItemsExempted()
    }

    fun areAllItemsExempted(): Boolean {
        this.values.forEach { item ->
            if (!item.productSku.isGstExempted) return false
        }
        return true
    }

    /**
     * Like areAllItemsExempted, this gives true for an empty cart, so both can be true at once.
     */
    fun areAllItemsTaxable(): Boolean {
        this.values.forEach { item ->
            if (item.productSku.isGstExempted) return false
        }
        return true
    }

    /**
     * Returns the stored value only when the requested mode matches BillDiscount.lastSelectedMode:
     * "Percentage" pairs with LEFT, and any other mode with RIGHT. A mismatch gives 0.0.
     */
    fun getSelectedDiscountValue(mode: String): Double {
        return if (mode == "Percentage") {
            if (BillDiscount.lastSelectedMode == IconSwitch.Checked.LEFT) {
                billDiscountPercentage
            } else 0.0
        } else {
            if (BillDiscount.lastSelectedMode == IconSwitch.Checked.RIGHT) {
                billDiscountAmount
            } else 0.0
        }
    }

    /**
     * Gives the emptied cart a new cartUuid and zeroes the totals, but leaves discounts, itemCount
     * and reservedCartIndexMap as they were, so new keys continue from the previous count.
     */
    override fun clear() {
        super.clear()
        roundOffAmount = 0.0
        totalAmount = 0.0
        cartUuid = UUID.randomUUID().toString()
    }

    fun setManualBillDetails(manualBillNo: String, manualBillDate: String, manualBillAmount: Double) {
        this.manualBillAmount = manualBillAmount
        this.manualBillDate = manualBillDate
        this.manualBillNo = manualBillNo
    }
    
}
