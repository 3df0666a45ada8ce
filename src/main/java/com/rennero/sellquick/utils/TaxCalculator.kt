/*
 * Works out the price, discount and tax of each cart line by building input maps from the cart,
 * SKU, customer, location and configuration, then running JSEvaluator formulas on them.
 * `calculate` first settles the unit price (free item, item price level or formula price level)
 * and writes it into the SKU. It then evaluates the tax formula and stores the tax split-up,
 * discount, subtotal and line amount on the same SKU. `getBillAmountWithDiscount` runs the
 * bill-level net amount formula over all items; TaxUtils calls it first and passes its billAmount
 * into `calculate`. The companion holds the map keys exchanged with the formulas, plus the item
 * and bill discount permission checks.
 */
package com.rennero.sellquick.utils

import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PriceLevelDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SlabDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.models.BusinessFormulaItem
import com.rennero.sellquick.models.BusinessFormulaModel
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.repository.TaxSlabRepository
import com.rennero.sellquick.repository.TaxesRepository
import com.rennero.sellquick.services.gson
import com.polyak.iconswitch.IconSwitch

/**
 * Shared Jackson mapper that `billWiseFormulaInput` uses to turn a BusinessFormulaModel into a
 * plain map for the formula.
 */
val objectMapper = ObjectMapper()

private fun Map<String, String>.nullSafeDouble(key: String): Double {
    return this[key]?.toDouble() ?: 0.0
}

class TaxCalculator(
        private val jsEvaluator: JSEvaluator,
        val appContext: AppContext) {

    /**
     * The repositories are taken from appContext once, when the calculator is built.
     */
    private val taxesRepository: TaxesRepository = appContext.taxesRepository()
    private val configurationFactory: ConfigurationFactory = appContext.configurationFactory()
    private val taxSlabRepository: TaxSlabRepository = appContext.taxSlabRepository()

    /**
     * Order matters here. The formula input map is built while `editedPrice` still holds its old
     * value. The price is then settled and written to the SKU, and amount and rate are overwritten
     * with it before the tax formula runs. The four update calls afterwards store the formula's
     * outputs on the same SKU.
     */
    fun calculate(shoppingCartFragment: ShoppingCartFragment, shoppingCartLineItem: ShoppingCartLineItem, billAmount: Double) {
        val productSku = shoppingCartLineItem.productSku
        // Quantity is scaled by `meters`; for example quantity 3 with meters 2.5 gives 7.5.
        val totalQuantity = shoppingCartLineItem.quantity * productSku.meters
        val tax = taxesRepository.getTaxBasedOnOrgType(appContext, productSku.taxId, shoppingCartFragment.customerViewModel)
        val inputForTaxFormula = constructMapForTaxFormula(shoppingCartFragment, shoppingCartLineItem, billAmount)

        // Written back to the SKU, so any later call on the same item starts from this price
        // rather than the one before.
        productSku.editedPrice = validateEditedPrice(shoppingCartFragment, productSku, tax)
        // Settled unit price times total quantity; for example 40.0 × 7.5 gives 300.0 before
        // `roundedTimes` applies its rounding.
        inputForTaxFormula[AMOUNT_KEY] = productSku.editedPrice.roundedTimes(totalQuantity)
        inputForTaxFormula[RATE] = productSku.editedPrice

        val jsResult = jsEvaluator.evaluate(JSEvaluator.TAX_FORMULA, inputForTaxFormula)

        productSku.updateTaxSplitUp(productSku, tax, jsResult, totalQuantity, taxesRepository, shoppingCartFragment.customerViewModel, appContext)
        productSku.updateDiscount(jsResult)
        // A missing subTotal counts as 0.0; any value present goes through its string form to
        // become a Double.
        productSku.updateSubTotal((jsResult["subTotal"] ?: 0.0).toString().toDouble())
        // The formula must return amount, or the `!!` throws.
        productSku.updateLineItemAmount(jsResult[AMOUNT_KEY]!!.toDouble())
    }

    /**
     * The price is 0.0 only when the user configuration for this cart mode allows free items and
     * the SKU is flagged `isFreeQty`; otherwise the price-level rules decide.
     */
    private fun validateEditedPrice(shoppingCartFragment: ShoppingCartFragment, sku: ProductSKU, tax: Tax): Double {
        val config = configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowItemFreeForUser(shoppingCartFragment.cartMode))
        return if (config.switchValue() && sku.isFreeQty) 0.0 else applyPriceLevel(shoppingCartFragment, sku, tax)
    }

    /**
     * Sales returns keep `editedPrice` and leave the SKU's price-level fields untouched. In other
     * modes the when branches are tried in order, so the pharmacy rule wins even when a price
     * level exists.
     */
    private fun applyPriceLevel(shoppingCartFragment: ShoppingCartFragment, sku: ProductSKU, tax: Tax): Double {
        val cart = shoppingCartFragment.cart
        if (shoppingCartFragment.cartMode == CustomerActivity.SALESRETURN) return sku.editedPrice

        var priceLevel: PriceLevelDetail? = null
        var priceLevelTypeValue = ""

        // A `priceLevelId` of 0 means the cart has no price level. `priceLevel` then stays null,
        // and the SKU's price-level fields are reset to 0.
        if (cart.priceLevelId != 0L) {
            priceLevelTypeValue = appContext.priceLevelRepository().getPriceLevelType(cart.priceLevelId, true)
            priceLevel = appContext.priceLevelRepository().getPriceLevel(cart.priceLevelId, sku, true)
        }
        return when {
            // In the pharmacy vertical an untouched price is divided by `iu`; for example 100.0
            // with iu 10 gives 10.0. Once `editedPrice` differs from `originalPrice` this branch
            // no longer applies.
            OrganizationsRepository.isPharmacyVertical(appContext, true) && sku.editedPrice == sku.originalPrice -> sku.editedPrice.roundedDiv(sku.iu.toDouble())
            priceLevel == null -> {
                setSkuValuesForPriceLevel(sku, 0, 0)
                sku.editedPrice
            }
            // The type is compared ignoring case, so "Item" and "ITEM" also take the fixed-value
            // path.
            priceLevelTypeValue.equals("item", true) -> applyItemPriceLevel(priceLevel, sku, cart)
            else -> applyPriceLevelByFormula(priceLevel, sku, tax, cart)
        }
    }

    /**
     * A positive `calculationValue` becomes the price, and the SKU records the cart's
     * `priceLevelId` with `pricePickedFrom` 3. Zero or a negative value keeps `editedPrice` and
     * resets both fields to 0.
     */
    private fun applyItemPriceLevel(priceLevel: PriceLevelDetail, sku: ProductSKU, cart: ShoppingCart): Double {
        if (priceLevel.calculationValue > 0) {
            setSkuValuesForPriceLevel(sku, cart.priceLevelId, 3)
            return priceLevel.calculationValue
        } else {
            setSkuValuesForPriceLevel(sku, 0, 0)
            return sku.editedPrice
        }
    }

    /**
     * Runs the price-level formula and reads rate back as a string; a missing rate throws at `!!`.
     * A positive rate is used as the price. Otherwise the price falls back to `originalPrice`, not
     * `editedPrice` as in the item path, and the price-level fields are reset.
     */
    private fun applyPriceLevelByFormula(priceLevel: PriceLevelDetail, sku: ProductSKU, tax: Tax, cart: ShoppingCart): Double {
        val input = constructMapForPriceLevel(priceLevel, sku, tax)
        val jsResult = jsEvaluator.evaluate(JSEvaluator.PRICE_LEVEL_FORMULA, input) as HashMap<String, String>
        val rate = jsResult[RATE]!!.toDouble()

        return if (rate > 0) {
            setSkuValuesForPriceLevel(sku, cart.priceLevelId, 3)
            rate
        } else {
            setSkuValuesForPriceLevel(sku, 0, 0)
            sku.originalPrice
        }
    }

    private fun setSkuValuesForPriceLevel(sku: ProductSKU, priceLevelId: Long, pricePickedFrom: Int) {
        sku.priceLevelId = priceLevelId
        sku.pricePickedFrom = pricePickedFrom
    }

    /**
     * Builds the input for the price-level formula from the SKU's cost, MRP, special rate,
     * tax-free purchase price, the inclusive flag ("Y" or "N") and the tax percentage. The markup
     * fields come from the price level, and each `!!` throws if that field is null.
     */
    private fun constructMapForPriceLevel(priceLevel: PriceLevelDetail?, sku: ProductSKU, tax: Tax): HashMap<String, Any> {
        val input = HashMap<String, Any>()
        input[ITEM_COST] = sku.cost
        input[ITEM_MRP] = sku.mrp
        input[ITEM_SPECIAL_RATE] = sku.specialRate
        input[PURCHASE_PRICE_WITHOUT_TAX] = sku.costWithoutTax
        input[TAX_INCLUSIVE_EXCLUSIVE] = if (sku.isInclusiveTaxBoolean) "Y" else "N"
        input[S_TAX] = tax.percentage
        input["roundOffDigit"] = SellQuickFormatter.numberOfDigits

        if (priceLevel != null) {
            // The selling price is scaled to the conversion unit; for example originalPrice 50.0
            // with conversionFactor 12 gives 600.0 before `roundedDouble`.
            input[ITEM_SELLING_PRICE] = (sku.originalPrice * sku.conversionFactor).roundedDouble()
            input[ROUND_OFF] = priceLevel.roundOffValue
            input[ROUND_OFF_TYPE] = priceLevel.roundOff!!
            input[MARK_UP_BY] = priceLevel.calculationBasedOn!!
            input[MARK_UP_PARAMETER] = priceLevel.basedOn!!
            // The markup value is scaled by the same conversion factor as the selling price, so
            // both are in the same unit.
            input[MARK_UP_VALUE] = priceLevel.calculationValue * sku.conversionFactor
            input[MARK_UP_DOWN] = priceLevel.type!!
        } else {
            input[ITEM_SELLING_PRICE] = sku.editedPrice
        }

        return input
    }

    /**
     * The map is whatever the net amount formula returns; TaxUtils reads its "billAmount" entry as
     * a String.
     */
    fun getBillAmountWithDiscount(items: Collection<ShoppingCartLineItem>): Map<String, String> = jsEvaluator.evaluate(JSEvaluator.NET_AMOUNT_FORMULA,
            billWiseFormulaInput(items)) as HashMap<String, String>

    /**
     * Each item's amount is `editedPrice × quantity × meters`; for example 20.0 × 3 × 1 gives
     * 60.0. Items whose SKU is not discount-applicable contribute 0.0 discount amount and
     * percentage. The item list goes to the model as a gson JSON string, along with the MAXBD
     * configuration parsed by `safeDouble` and the rounding digits. Jackson then flattens the
     * model into the map.
     */
    private fun billWiseFormulaInput(cartItems: Collection<ShoppingCartLineItem>): HashMap<String, Any> {
        val itemList = ArrayList<BusinessFormulaItem>()
        val configValue = GeneralUtils.safeDouble(configurationFactory.configForKey("MAXBD").dataValue())
        cartItems.forEach {
            val product = it.productSku
            val itemAmount = (product.editedPrice * it.quantity) * product.meters
            val amount = if (product.isDiscountApplicable) product.itemDiscountAmount else 0.0
            val percentage = if (product.isDiscountApplicable) product.itemDiscountPercentage else 0.0

            itemList.add(BusinessFormulaItem(itemAmount, amount, percentage))
        }

        return objectMapper.convertValue(BusinessFormulaModel(gson.toJson(itemList), configValue, SellQuickFormatter.numberOfDigits), HashMap::class.java) as HashMap<String, Any>
    }

    /**
     * Starts from the tax components (lowercased type mapped to value) and adds the line,
     * customer, location, discount and configuration inputs for the tax formula. The tax id comes
     * from `getOriginalTaxId`, is adjusted for organization type, then reloaded by id so its tax
     * groups are present. Throws if the location or any `!!` SKU field is null.
     */
    private fun constructMapForTaxFormula(shoppingCartFragment: ShoppingCartFragment, shoppingCartLineItem: ShoppingCartLineItem, billAmount: Double): HashMap<String, Any> {

        val cart = shoppingCartFragment.cart
        val customer = shoppingCartFragment.customerViewModel
        val sku = shoppingCartLineItem.productSku
        val totalQuantity = shoppingCartLineItem.quantity * sku.meters
        val location = appContext.locationRepository().location
        val locationStateCode = location!!.stateCode
        val isSlabApplicable = isTaxSlabApplicable(shoppingCartFragment, sku)
        val taxId = getOriginalTaxId(shoppingCartLineItem, appContext, shoppingCartFragment)
        val tax = taxesRepository.getTaxBasedOnOrgType(appContext, taxId, customer)
        val taxFromDB = taxesRepository.getTaxById(tax.id)
        val inputForTaxFormula = taxGroupMap(taxFromDB)

        inputForTaxFormula[MRP_FOR_SINGLE_QUANTITY] = sku.mrp
        // Uses the price as it is before adjustment; `calculate` overwrites this entry afterwards.
        inputForTaxFormula[AMOUNT_KEY] = sku.editedPrice * totalQuantity
        inputForTaxFormula[SELLING_PRICE] = sku.originalPrice * totalQuantity
        inputForTaxFormula[MRP] = sku.mrp * totalQuantity
        inputForTaxFormula[IS_INCLUSIVE_TAX_KEY] = sku.isInclusiveTax!!
        inputForTaxFormula[TAX_TYPE] = sku.taxType!!
        inputForTaxFormula[INTERSTATE] = isInterstateBill(customer)
        inputForTaxFormula[IS_GST_EXEMPTED] = cart.isCartGstExempted(sku, customer)
        inputForTaxFormula[GST_CALCULATION_BASED_ON] = sku.gstCalculationBasedOn!!
        inputForTaxFormula[SALES_ABATEMENT_PERCENTAGE] = sku.salesAbatementPercentage
        inputForTaxFormula[LOCATION_STATE_CODE] = locationStateCode
        // With no customer, or a customer state code of 0, the location's state is used, so both
        // state codes match.
        inputForTaxFormula[CUSTOMER_STATE_CODE] = if (customer != null && customer.stateCode != 0) {
            customer.stateCode
        } else locationStateCode
        inputForTaxFormula[ProductSKU.BILL_DISCOUNT_PERCENTAGE] = billDiscountForTax("Percentage", cart, sku)
        inputForTaxFormula[ProductSKU.BILL_DISCOUNT_AMOUNT] = billDiscountForTax("Amount", cart, sku)
        inputForTaxFormula[ProductSKU.ITEM_DISCOUNT_PERCENTAGE] = itemDiscountForTax("Percentage", sku)
        inputForTaxFormula[ProductSKU.ITEM_DISCOUNT_AMOUNT] = itemDiscountForTax("Amount", sku)
        inputForTaxFormula[CONFIG_DETAILS] = configValue(shoppingCartFragment, sku)
        inputForTaxFormula["billAmount"] = billAmount
        inputForTaxFormula["roundOffDigit"] =GftCurrencyFormatter.getRoundOffDigits()
        // Defaults to "2" when TAXROUND has no value; a value that is not an integer throws on
        // `toInt`.
        inputForTaxFormula["taxRoundOffDigits"] =configurationFactory.configForKey("TAXROUND").dataValue("2").toInt()
        inputForTaxFormula[CALCULATE_CALAMITY_CESS] = cart.isCalamityCessDuration

        // A regular organisation billing an unregistered customer is treated as regular
        inputForTaxFormula[CUSTOMER_GST_TYPE] = when {
            // With no customer, the null-safe equals is false and the else branch yields
            // "UnRegistered". For example, an organization registered as "Regular" billing a
            // customer with gstType "UnRegistered" sends "Regular".
            LocationRepository.getOrgGstRegType(appContext, true) == "Regular" && customer?.gstType.equals("UnRegistered") -> "Regular"
            else -> customer?.gstType ?: "UnRegistered"
        }

        addTaxSlabDetails(isSlabApplicable, sku, inputForTaxFormula)

        return inputForTaxFormula
    }

    /**
     * A GVAT organization always counts as interstate. Otherwise the organization's tax type must
     * be "GST" and the customer's location type must equal "INTERSTATE", ignoring case.
     */
    private fun isInterstateBill(customer: CustomerViewModel?): Boolean {
        return appContext.organizationsRepository().isGvat(true) || (customer != null
                && customer.custLocationType != null
                && appContext.organizationsRepository().getTaxType(true) == "GST"
                && customer.custLocationType.equals("INTERSTATE", true))
    }

    /**
     * For Zoho with a customer selected, the tax is taken from `itemTaxPreferences`: "intra" when
     * the user and customer states match, "inter" otherwise. A customer state of 0 counts as the
     * user's own state. Null preferences keep `originalTaxId`. If no entry has the wanted
     * specification, `first` throws NoSuchElementException.
     */
    private fun getOriginalTaxId(shoppingCartLineItem: ShoppingCartLineItem, appContext: AppContext, shoppingCartFragment: ShoppingCartFragment): Long {
        var taxId = shoppingCartLineItem.productSku.originalTaxId
        val userStateCode = appContext.locationRepository().location!!.stateCode
        var customerStateCode = shoppingCartFragment.customerViewModel?.stateCode ?: 0
        customerStateCode = if (customerStateCode != 0) customerStateCode else userStateCode
        val itemTaxPreferences = shoppingCartLineItem.productSku.itemTaxPreferences

        // Zoho items carry separate taxes for intra-state and inter-state sales
        if (appContext.appSettings().isZoho && shoppingCartFragment.customerViewModel != null) {
            if (userStateCode == customerStateCode) {
                itemTaxPreferences?.let {
                    taxId = it.first { it.specification == "intra" }.id
                }
            } else {
                itemTaxPreferences?.let {
                    taxId = it.first { it.specification == "inter" }.id
                }
            }
        }

        return taxId
    }

    /**
     * Sales apply slabs whenever the SKU has a nonzero `taxSlabId`. Sales returns also need
     * `applyTaxSlabForSR`. Other cart modes never apply slabs.
     */
    private fun isTaxSlabApplicable(shoppingCartFragment: ShoppingCartFragment, sku: ProductSKU): Boolean {
        return ((shoppingCartFragment.cartMode == CustomerActivity.SALESRETURN && sku.taxSlabId != 0L && sku.applyTaxSlabForSR)
                || (shoppingCartFragment.cartMode == CustomerActivity.SALES && sku.taxSlabId != 0L))
    }

    /**
     * When slabs do not apply, no slab keys are added at all; `IS_SLAB_APPLICABLE` is absent
     * rather than false.
     */
    private fun addTaxSlabDetails(applyTaxSlab: Boolean, sku: ProductSKU, inputForTaxFormula: HashMap<String, Any>) {
        if (applyTaxSlab) {
            val slabs = taxSlabRepository.getSlabDetails(sku.taxSlabId)
            inputForTaxFormula[IS_SLAB_APPLICABLE] = true
            inputForTaxFormula[SLAB_CONFIGURATIONS] = configurationFactory.configForKey("TSCALC").lovValue()
            inputForTaxFormula[SLAB_DETAILS] = gson.toJson(slabs)
            inputForTaxFormula[TAXES_FOR_SLAB] = gson.toJson(getTaxesForSlab(slabs))
        }
    }

    /**
     * Tax ids are collected in a set, so slabs sharing a tax are looked up once; for example slab
     * tax ids 5, 5 and 7 fetch taxes {5, 7}.
     */
    private fun getTaxesForSlab(slabDetails: List<SlabDetail>): List<Tax> {
        val taxIds = HashSet<Long>()
        slabDetails.forEach {
            taxIds.add(it.taxId)
        }
        return taxesRepository.getTaxesByIds(taxIds.toTypedArray())
    }

    /**
     * Sales returns require `salesReturnValues` to be non-null with a String under
     * `CONFIG_DETAILS`, or the cast throws. Sales tolerate a missing or non-string entry. In both
     * modes an empty value falls back to the POSCONFIG data value.
     */
    private fun configValue(cartFragment: ShoppingCartFragment, sku: ProductSKU): String {
        return when (cartFragment.cartMode) {
            CustomerActivity.SALESRETURN -> {
                val configDetails = sku.salesReturnValues!![CONFIG_DETAILS] as String
                if (configDetails == "") configurationFactory.configForKey("POSCONFIG").dataValue() else configDetails
            }
            CustomerActivity.SALES -> {
                val configDetails = sku.orderValues?.get(CONFIG_DETAILS) as? String
                if (configDetails == null || configDetails == "") configurationFactory.configForKey("POSCONFIG").dataValue() else configDetails
            }
            else -> configurationFactory.configForKey("POSCONFIG").dataValue()
        }
    }

    /**
     * Returns 0.0 for SKUs that do not allow discounts. A null `lastSelectedMode` passes both the
     * percentage and the amount through; LEFT passes only the percentage and RIGHT only the
     * amount.
     */
    private fun itemDiscount(mode: String, sku: ProductSKU): Double {
        if (!sku.isDiscountApplicable) return 0.0
        return when (mode) {
            "Percentage" -> if (sku.lastSelectedMode == null || sku.lastSelectedMode == IconSwitch.Checked.LEFT) sku.itemDiscountPercentage else 0.0
            else -> if (sku.lastSelectedMode == null || sku.lastSelectedMode == IconSwitch.Checked.RIGHT) sku.itemDiscountAmount else 0.0
        }
    }

    /**
     * When the SKU has a non-empty `discountMode`, its stored percentage and amount are passed as
     * they are, with no `isDiscountApplicable` or selected-mode check.
     */
    private fun itemDiscountForTax(mode: String, sku: ProductSKU) = if (sku.discountMode != "") {
        when (mode) {
            "Percentage" -> sku.itemDiscountPercentage
            else -> sku.itemDiscountAmount
        }
    } else itemDiscount(mode, sku)

    /**
     * Same pattern for the bill discount: a non-empty cart `offerDiscountMode` passes the cart's
     * stored values. Otherwise the cart's selected value is used, and only for discount-applicable
     * SKUs.
     */
    private fun billDiscountForTax(mode: String, cart: ShoppingCart, sku: ProductSKU) = if (cart.offerDiscountMode != "") {
        when (mode) {
            "Percentage" -> cart.billDiscountPercentage
            else -> cart.billDiscountAmount
        }
    } else billDiscount(mode, cart, sku)

    private fun billDiscount(mode: String, cart: ShoppingCart, sku: ProductSKU): Double {
        return if (sku.isDiscountApplicable) {
            cart.getSelectedDiscountValue(mode)
        } else 0.0
    }

    /**
     * A grouped tax gives one entry per group. A plain tax gives a single entry keyed by its own
     * lowercased type, for example `{"vat": value}`.
     */
    private fun taxGroupMap(tax: Tax): HashMap<String, Any> {
        return if (tax.taxGroups.size > 0) {
            mapFromTaxGroup(tax.taxGroups)
        } else {
            val result = HashMap<String, Any>()
            result[tax.type.lowercase()] = tax.value
            result
        }
    }

    /**
     * Keys are lowercased group types, so two groups with the same type keep only the later value;
     * for example CGST and SGST groups give `{"cgst": …, "sgst": …}`.
     */
    private fun mapFromTaxGroup(taxGroups: List<TaxGroup>): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        for (taxGroup in taxGroups) {
            result[taxGroup.type.lowercase()] = taxGroup.value
        }
        return result
    }

    /**
     * A missing "tax" entry counts as 0.0.
     */
    fun getTotalTaxValue(taxSplitUp: Map<String, String>): Double = taxSplitUp["tax"]?.toDouble() ?: 0.0

    /**
     * Keys used in the maps passed to the JS formulas and in the results read back from them.
     */
    companion object {
        internal val RATE = "rate"
        internal val AMOUNT_KEY = "amount"
        internal val SELLING_PRICE = "sellingPrice"
        internal val MRP = "mrp"
        internal val MRP_FOR_SINGLE_QUANTITY = "mrpForSingleQty"
        internal val TAX_ID = "TAX_ID"
        internal val IS_INCLUSIVE_TAX_KEY = "inclusiveTax"
        val TAX_TYPE = "taxType"
        val INTERSTATE = "interState"
        val IS_GST_EXEMPTED = "isGstExempted"
        val GST_CALCULATION_BASED_ON = "gstCalculationBasedOn"
        val SALES_ABATEMENT_PERCENTAGE = "salesAbatementPercentage"
        val LOCATION_STATE_CODE = "locationStateCode"
        val CONFIG_DETAILS = "configDetails"
        val CUSTOMER_STATE_CODE = "customerStateCode"
        val ITEM_AMOUNT = "itemAmount"
        val MAX_DISCOUNT_PERCENTAGE = "maxDiscountPercentage"
        val ITEMS = "items"
        val IS_SLAB_APPLICABLE = "isSlabApplicable"
        val SLAB_CONFIGURATIONS = "slabConfigurations"
        val SLAB_DETAILS = "slabDetails"
        val TAXES_FOR_SLAB = "taxesForSlab"
        val TAX_ID_FROM_SLAB = "taxIdFromSlab"
        val CALCULATE_CALAMITY_CESS = "calculateCalamityCess"
        val CUSTOMER_GST_TYPE = "customerGSTType"
        val ITEM_SELLING_PRICE = "CalSelling"
        val ITEM_COST = "CalCost"
        val ITEM_MRP = "CalMRP"
        val ITEM_SPECIAL_RATE = "calItmMstSplRate"
        val PURCHASE_PRICE_WITHOUT_TAX = "CalPurPriceWOT"
        val TAX_INCLUSIVE_EXCLUSIVE = "TaxIE"
        val S_TAX = "stax"
        val ROUND_OFF = "Price_Fix_RoundOff"
        val ROUND_OFF_TYPE = "Price_Fix_RoundOff_Type"
        val PRICE_LEVEL_TYPE = "pltype"
        val MARK_UP_BY = "Markup_By"
        val MARK_UP_PARAMETER = "Markup_Parameter"
        val MARK_UP_VALUE = "Markup_Value"
        val MARK_UP_DOWN = "Markup_Down"

        /**
         * `&&` binds tighter than `||`. Either the user configuration for this cart mode allows
         * item discounts and the SKU is discount-applicable, or the cart is a sales return and the
         * AREDIWSR switch is on; the second case ignores the SKU flag.
         */
        val itemDiscountPermission: (ProductSKU, ConfigurationFactory, String) -> Boolean = { sku: ProductSKU, configurationFactory: ConfigurationFactory, cartMode: String ->
            val config = configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowItemDiscountForUser(cartMode))
            val isItemDiscountForSRAllowed = cartMode == CustomerActivity.SALESRETURN && configurationFactory.configForKey("AREDIWSR").switchValue()
            config.switchValue() && sku.isDiscountApplicable || isItemDiscountForSRAllowed
        }

        @JvmStatic
        val billDiscountPermission: (ConfigurationFactory, String) -> Boolean = { configurationFactory: ConfigurationFactory, cartMode: String ->
            val config = configurationFactory.userConfigForKey(AppConstants.UserConfiguration.allowBillDiscountForUser(cartMode))
            config.switchValue()
        }
    }
}
