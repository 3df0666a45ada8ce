/*
 * Converts offers and cart lines into the offer engine's model, then writes the engine's result
 * back onto the cart. offerMapper copies domain Offer records and their child lists into
 * BasicOffer objects. offerProductMapper turns each cart line into an OfferProduct whose rowNo is
 * the line's cart item key and whose quantity is scaled by meters. updateOfferDetailsForSku takes
 * the OfferResult and matches products to cart lines by that rowNo. It copies the offer fields
 * back, corrects quantities, sets the bill discount, and adds applied-offer products that have no
 * matching cart line. currentOfferProducts keeps the reversed product list from the latest update.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Offer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OfferCustomerType
import com.rennero.sellquick.formulas.offer.model.BasicOffer
import com.rennero.sellquick.formulas.offer.model.OfferCondition
import com.rennero.sellquick.formulas.offer.model.OfferHappyDay
import com.rennero.sellquick.formulas.offer.model.OfferHappyHour
import com.rennero.sellquick.formulas.offer.model.OfferIssue
import com.rennero.sellquick.formulas.offer.model.OfferPeriod
import com.rennero.sellquick.formulas.offer.model.OfferProduct
import com.rennero.sellquick.formulas.offer.model.OfferResult
import com.rennero.sellquick.formulas.offer.model.OfferSubCondition
import com.rennero.sellquick.formulas.offer.model.OfferSubIssue
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.utils.ProductHolder

class OfferMapper {

    /**
     * Replaced on every updateOfferDetailsForSku call with the result's product list in reverse
     * order, and read there both for matching existing cart lines and for finding rows to add.
     */
    var currentOfferProducts: List<OfferProduct> = ArrayList()

    /**
     * Builds one BasicOffer per input Offer in the same order; an empty input gives an empty list.
     */
    fun offerMapper(offers: List<Offer>): List<BasicOffer> {
        // Each Offer gets its own fresh child lists, so no list is shared between two BasicOffers
        // and an empty source list simply stays empty.
        val offerList = ArrayList<BasicOffer>()
        for (offerModel in offers) {
            val offerPeriodList = ArrayList<OfferPeriod>()
            val offerHappyDayList = ArrayList<OfferHappyDay>()
            val offerHappyHourList = ArrayList<OfferHappyHour>()
            val offerConditionList = ArrayList<OfferCondition>()
            val offerSubConditionList = ArrayList<OfferSubCondition>()
            val offerIssueList = ArrayList<OfferIssue>()
            val offerSubIssueList = ArrayList<OfferSubIssue>()
            val offerCustomerTypeList = ArrayList<OfferCustomerType>()
            // Periods are copied by the helper into offerPeriodList, which this method owns and
            // later assigns to period.
            mapOfferPeriod(offerModel, offerPeriodList)
            // The isNotEmpty checks here and below only skip the loop; an empty source still
            // yields an empty, non-null list on the BasicOffer.
            if (offerModel.happyDays.isNotEmpty()) {
                for (happyDayModel in offerModel.happyDays) {
                    val offerHappyDay = OfferHappyDay()
                    offerHappyDay.day = happyDayModel.day
                    offerHappyDay.offerId = happyDayModel.offerId
                    offerHappyDayList.add(offerHappyDay)
                }
            }
            if (offerModel.happyHours.isNotEmpty()) {
                for (happyHourModel in offerModel.happyHours) {
                    val offerHappyHour = OfferHappyHour()
                    offerHappyHour.fromTime = happyHourModel.fromTime
                    offerHappyHour.toTime = happyHourModel.toTime
                    offerHappyHour.offerId = happyHourModel.offerId
                    offerHappyHourList.add(offerHappyHour)
                }
            }
            // Conditions keep their slNo, the field shared with the sub-conditions and issues that
            // are copied separately below.
            if (offerModel.conditions.isNotEmpty()) {
                for (conditionModel in offerModel.conditions) {
                    val offerCondition = OfferCondition()
                    offerCondition.offerId = conditionModel.offerId
                    offerCondition.slNo = conditionModel.slNo
                    offerCondition.offerOn = conditionModel.offerOn
                    offerCondition.offerBasedOn = conditionModel.offerBasedOn
                    offerCondition.offerCondition = conditionModel.offerCondition
                    offerCondition.offerStartValue = conditionModel.offerStartValue
                    offerCondition.offerEndValue = conditionModel.offerEndValue
                    offerCondition.notifyAmount = conditionModel.notifyAmount
                    offerCondition.offerStatisfied = conditionModel.offerStatisfied
                    offerConditionList.add(offerCondition)
                }
            }
            if (offerModel.subConditions.isNotEmpty()) {
                for (subConditionModel in offerModel.subConditions) {
                    val offerSubCondition = OfferSubCondition()
                    offerSubCondition.offerId = subConditionModel.offerId
                    offerSubCondition.slNo = subConditionModel.slNo
                    offerSubCondition.itemId = subConditionModel.itemId
                    offerSubConditionList.add(offerSubCondition)
                }
            }
            if (offerModel.customerTypes.isNotEmpty()) {
                for (customerTypeModel in offerModel.customerTypes) {
                    val offerCustomerType = OfferCustomerType()
                    offerCustomerType.customerTypeCode = customerTypeModel.customerTypeCode
                    offerCustomerType.companyId = customerTypeModel.companyId
                    offerCustomerTypeList.add(offerCustomerType)
                }
            }
            if (offerModel.issues.isNotEmpty()) {
                for (issueModel in offerModel.issues) {
                    val offerIssue = OfferIssue()
                    offerIssue.offerId = issueModel.offerId
                    offerIssue.slNo = issueModel.slNo
                    offerIssue.issueOn = issueModel.issueOn
                    offerIssue.offerType = issueModel.offerType
                    offerIssue.offerValue = issueModel.offerValue
                    offerIssue.extraCondition = issueModel.extraCondition
                    offerIssue.extraConditionValue = issueModel.extraConditionValue
                    offerIssueList.add(offerIssue)
                }
            }
            if (offerModel.subIssues.isNotEmpty()) {
                for (subIssueModel in offerModel.subIssues) {
                    val offerSubIssue = OfferSubIssue()
                    offerSubIssue.offerId = subIssueModel.offerId
                    offerSubIssue.itemId = subIssueModel.itemId
                    offerSubIssue.slNo = subIssueModel.slNo
                    offerSubIssueList.add(offerSubIssue)
                }
            }
            // Scalar flags and counts are copied straight across. The lists built above are
            // attached as they are, not copied again.
            val basicOffer = BasicOffer().apply {
                offerId = offerModel.offerId
                offerName = offerModel.offerName
                familyId = offerModel.familyId
                offerStatus = offerModel.offerStatus
                allowMultipleOption = offerModel.allowMultipleOption
                getNotification = offerModel.getNotification
                periodIsActive = offerModel.periodIsActive
                happyDaysIsActive = offerModel.happyDaysIsActive
                happyHoursIsActive = offerModel.happyHoursIsActive
                firstNthCustomerIsActive = offerModel.firstNthCustomerIsActive
                firstNthCustomer = offerModel.firstNthCustomer
                everyNthCustomerIsActive = offerModel.everyNthCustomerIsActive
                everyNthCustomer = offerModel.everyNthCustomer
                isBillOffer = offerModel.isBillOffer
                isOfferOnEachItem = offerModel.isOfferOnEachItem
                syncTS = offerModel.syncTS
                period = offerPeriodList
                happyDays = offerHappyDayList
                happyHours = offerHappyHourList
                conditions = offerConditionList
                subConditions = offerSubConditionList
                issues = offerIssueList
                subIssues = offerSubIssueList
                isOfferOnCustomer = offerModel.isOfferOnCustomer
                customerTypes = offerCustomerTypeList
            }
            offerList.add(basicOffer)
        }
        return offerList
    }


    /**
     * Appends one OfferPeriod per source period to the caller's list, copying offer id and the
     * from and to dates; nothing is added when the source has no periods.
     */
    private fun mapOfferPeriod(offerModel: Offer, offerPeriodList: MutableList<OfferPeriod>) {
        if (offerModel.period.isNotEmpty()) {
            for (periodModel in offerModel.period) {
                val offerPeriod = OfferPeriod()
                offerPeriod.offerId = periodModel.offerId
                offerPeriod.fromDate = periodModel.fromDate
                offerPeriod.toDate = periodModel.toDate
                offerPeriodList.add(offerPeriod)
            }
        }
    }

    /**
     * Produces the engine input for the cart, one OfferProduct per line in the collection's
     * iteration order.
     */
    fun offerProductMapper(cartItems: Collection<ShoppingCartLineItem>): List<OfferProduct> {
        val productList = ArrayList<OfferProduct>()
        for (sku in cartItems) {
            val skuModel = sku.productSku
            // Quantity sent to the engine is line quantity times the SKU's meters, e.g. 3 units at
            // 2 meters gives 6.0; updateOfferDetailsForSku divides by meters again when it writes
            // a changed quantity back.
            val meters = sku.quantity.times(skuModel.meters)
            val offerProduct = OfferProduct().apply {
                id = skuModel.productId
                // The non-null assertion throws if the SKU has no name, so a nameless product
                // stops the whole mapping.
                name = skuModel.name!!
                price = skuModel.price
                mrp = skuModel.mrp
                cost = skuModel.cost
                editedPrice = skuModel.editedPrice
                quantity = meters.toDouble()
                discountMode = skuModel.discountMode
                itemDiscountAmount = skuModel.itemDiscountAmount
                itemDiscountPercentage = skuModel.itemDiscountPercentage
                itemBillDiscountAmount = skuModel.itemBillDiscountAmount
                itemBillDiscountPercentage = skuModel.itemBillDiscountPercentage
                isOfferApplied = skuModel.isOfferApplied
                isPriceEditApplied = skuModel.isPriceEditApplied
                isOfferApplied = skuModel.isOfferApplied
                offerAppliedQuantity = skuModel.offerAppliedQuantity
                offerAppliedPrice = skuModel.offerAppliedPrice
                offerAppliedDiscountPercentage = skuModel.offerAppliedDiscountPercentage
                offerAppliedDiscountAmount = skuModel.offerAppliedDiscountAmount
                oldItemDiscountAmount = skuModel.oldItemDiscountAmount
                oldItemDiscountPercentage = skuModel.oldItemDiscountPercentage
                offerAppliedType = skuModel.offerAppliedType
                offerCode = skuModel.offerCode
                // rowNo carries the cart item key so the engine's returned products can be matched
                // back to their cart line.
                rowNo = sku.cartItemKey.toInt()
            }
            productList.add(offerProduct)
        }
        return productList
    }

    

    /**
     * Applies an OfferResult to the cart. It matches each returned product to a cart line by
     * rowNo, copies the offer fields onto that line's SKU and then decides the bill discount.
     * Finally it adds applied-offer products whose row has no cart line.
     */
    fun updateOfferDetailsForSku(
        cart: ShoppingCart, offerResult: OfferResult, appContext: AppContext,
            allowBillDiscIfItemDisc: Boolean
    ) {
        // Reversing means that when two products share a rowNo, the one that comes first in
        // offerResult.productList is written last and its values are the ones that stay.
        currentOfferProducts = offerResult.productList.reversed()
        val cartList = cart.values
        for (cartItem in cartList) {
            for (responseProduct in currentOfferProducts) {
                val skuModel = cartItem.productSku
                // Only a product whose rowNo equals this line's key updates it; products with no
                // such line are handled after the loop.
                if (cartItem.cartItemKey.toInt() == responseProduct.rowNo) {
                    // Must run before the fields below are overwritten, so nonOfferProductSku
                    // captures the SKU as it was before this offer, including its editedPrice.
                    updateNonOfferSku(cartItem, skuModel, appContext)
                    skuModel.editedPrice = responseProduct.editedPrice
                    skuModel.offerAppliedType = responseProduct.offerAppliedType
                    skuModel.offerAppliedPrice = responseProduct.offerAppliedPrice
                    skuModel.itemDiscountAmount = responseProduct.itemDiscountAmount
                    skuModel.offerAppliedDiscountAmount =
                        responseProduct.offerAppliedDiscountAmount

                    skuModel.itemDiscountPercentage =
                        responseProduct.itemDiscountPercentage
                    skuModel.offerAppliedDiscountPercentage =
                        responseProduct.offerAppliedDiscountPercentage
                    skuModel.offerAppliedQuantity =
                        responseProduct.offerAppliedQuantity
                    skuModel.isOfferApplied = responseProduct.isOfferApplied
                    skuModel.discountMode = responseProduct.discountMode
                    skuModel.isOfferGlobal = responseProduct.isOfferGlobal
                    skuModel.isPriceEditApplied = responseProduct.isPriceEditApplied
                    skuModel.offerCode = responseProduct.offerCode
                    skuModel.oldItemDiscountAmount = responseProduct.oldItemDiscountAmount
                    skuModel.oldItemDiscountPercentage =
                        responseProduct.oldItemDiscountPercentage
                    skuModel.itemBillDiscountAmount = responseProduct.itemBillDiscountAmount
                    skuModel.itemBillDiscountPercentage =
                        responseProduct.itemBillDiscountPercentage
                    // The result quantity is scaled by meters, as in offerProductMapper.
                    val skuMeters = skuModel.meters.toDouble()
                    // Compares in the same meters-scaled units sent by offerProductMapper; a
                    // difference means the engine changed the quantity for this line.
                    if (cartItem.quantity.times(skuModel.meters).toDouble() != responseProduct.quantity) {
                        var productHolder = ProductHolder.instance()
                        productHolder.cartLineItem = cartItem
                        val cartSize = cart.values.size
                        // Position counts from the end of the cart, e.g. 5 lines and key 2 give
                        // position 3; the check skips keys larger than the cart size, which would
                        // give a negative position.
                        val position = cartSize - cartItem.cartItemKey.toInt()
                        if (position > -1) {
                            productHolder = ProductHolder.instance()
                            productHolder.lineItemPosition = position
                            // The shared ProductHolder already holds this line and its position
                            // before the call, and the new quantity is converted back from meters,
                            // e.g. 8.0 at 2 meters becomes 4.0.
                            appContext.activityContext().shoppingCartFragment
                                .updateCartItemQuantity(responseProduct.quantity / skuMeters)
                        }
                    }
                }
            }
            // The cart takes the result's discount mode, which also decides below whether the bill
            // discount value is stored as a percentage or an amount.
            cart.offerDiscountMode = offerResult.discountMode
            val setNoOfferAppliedToTrueAgain =
                currentOfferProducts.any { offerProduct ->
                    offerProduct.isOfferApplied
                }
            // When any product carries an applied offer and the result has a bill discount, both
            // cart bill discount fields are cleared first, so only the one set below keeps a
            // value.
            if (setNoOfferAppliedToTrueAgain && offerResult.billDiscountAmount != 0.0) {
                cart.billDiscountPercentage = 0.0
                cart.billDiscountAmount = 0.0
            }
            val isBillDiscountValueReceived = offerResult.billDiscountAmount != 0.0
            val isAnyItemDiscounted = cart.isAnyItemDiscounted()
            // The bill discount is applied if the caller allows it alongside item discounts or if
            // no cart item is discounted.
            val shouldUpdateBillDiscount =
                allowBillDiscIfItemDisc || !isAnyItemDiscounted
            // Nothing is written when the result's billDiscountAmount is exactly 0.0, so an
            // earlier bill discount then stays unless it was cleared above.
            if (shouldUpdateBillDiscount && isBillDiscountValueReceived) {
                cart.isOfferApplied = true
                // With mode Percentage a result value of 10.0 becomes billDiscountPercentage 10.0;
                // any other mode stores it as billDiscountAmount 10.0.
                if (offerResult.discountMode.equals("Percentage")) {
                    cart.billDiscountPercentage = offerResult.billDiscountAmount
                } else {
                    cart.billDiscountAmount = offerResult.billDiscountAmount
                }
                cart.offerCode = offerResult.offerCode
            }
        }

        // Offer products whose row is not in the cart yet
        val productsToBeAdded = currentOfferProducts.filterNot { offerProduct ->
            cart.values.any { cartItem ->
                cartItem.cartItemKey.toInt() == offerProduct.rowNo
            }
        }.toList()

        // Rows are added in the order of currentOfferProducts, which is the reverse of the
        // result's product list.
        if (productsToBeAdded.isNotEmpty()) {
            for (offerProduct in productsToBeAdded) {
                // Only products marked as offer-applied are added; an unapplied product whose row
                // has no cart line is dropped.
                if (offerProduct.isOfferApplied) {
                    // Throws if the product id is not in the repository, which stops every product
                    // still waiting to be added.
                    var productModel = appContext.productsRepository().findItemById(offerProduct.id)!!
                    // A fresh SKU at sku position 0 is built and filled with the engine's offer
                    // fields, as matched lines are above.
                    var skuProduct = ProductSKU(productModel, 0, appContext)
                    skuProduct.editedPrice = offerProduct.editedPrice
                    skuProduct.offerAppliedType = offerProduct.offerAppliedType
                    skuProduct.offerAppliedPrice = offerProduct.offerAppliedPrice
                    skuProduct.offerAppliedDiscountAmount = offerProduct.offerAppliedDiscountAmount
                    skuProduct.itemDiscountPercentage = offerProduct.itemDiscountPercentage
                    skuProduct.itemDiscountAmount = offerProduct.itemDiscountAmount
                    skuProduct.offerAppliedDiscountPercentage =
                        offerProduct.offerAppliedDiscountPercentage
                    skuProduct.offerAppliedQuantity = offerProduct.offerAppliedQuantity
                    skuProduct.isOfferApplied = offerProduct.isOfferApplied
                    skuProduct.discountMode = offerProduct.discountMode
                    skuProduct.isOfferGlobal = offerProduct.isOfferGlobal
                    skuProduct.isPriceEditApplied = offerProduct.isPriceEditApplied
                    skuProduct.offerCode = offerProduct.offerCode
                    skuProduct.itemBillDiscountAmount = offerProduct.itemBillDiscountAmount
                    skuProduct.itemBillDiscountPercentage =
                        offerProduct.itemBillDiscountPercentage
                    skuProduct.oldItemDiscountAmount = offerProduct.oldItemDiscountAmount
                    skuProduct.oldItemDiscountPercentage = offerProduct.oldItemDiscountPercentage
                    // Quantity is taken from the result as it is, without the meters division used
                    // for existing lines.
                    skuProduct.quantity = offerProduct.quantity
                    // Grouped SKU data is set on the new SKU before itemAdded receives it.
                    ProductSKUActivity.setGroupedSkusToProductSKU(productModel, null, skuProduct)
                    // Added through the cart fragment with an empty SearchDetail and false flags,
                    // like any other new cart item.
                    appContext.activityContext().shoppingCartFragment
                        .itemAdded(
                            skuProduct,
                            SearchDetail("", "", false),
                            false
                        )
                }
            }
        }
    }

    /**
     * Stores a snapshot of the line's SKU as it is now in nonOfferProductSku, built from the
     * repository product and then overlaid with the line's quantities, tax data, SKU identity,
     * edited price and cart key.
     */
    private fun updateNonOfferSku(
        shoppingCartLineItem: ShoppingCartLineItem,
        skuModel: ProductSKU, appContext: AppContext
    ) {
        // Throws if the product id is not found, before the snapshot is replaced.
        val productModel = appContext.productsRepository()
            .findItemById(skuModel.productId)!!
        val skuPosition = skuModel.skuPosition
        // A new ProductSKU replaces any earlier snapshot, so each offer update holds only the
        // state from just before that update.
        shoppingCartLineItem.nonOfferProductSku = ProductSKU(productModel, skuPosition, appContext)
        shoppingCartLineItem.nonOfferProductSku.previousQuantity = skuModel.previousQuantity
        shoppingCartLineItem.nonOfferProductSku.quantity = skuModel.quantity
        shoppingCartLineItem.nonOfferProductSku.reservableQuantity = skuModel.reservableQuantity
        shoppingCartLineItem.nonOfferProductSku.taxForSingleQuantity = skuModel.taxForSingleQuantity
        shoppingCartLineItem.nonOfferProductSku.taxSplitUp = skuModel.taxSplitUp
        shoppingCartLineItem.nonOfferProductSku.skuId = skuModel.skuId
        shoppingCartLineItem.nonOfferProductSku.skuDetail = skuModel.skuDetail
        shoppingCartLineItem.nonOfferProductSku.groupedSkuRelations = skuModel.groupedSkuRelations
        shoppingCartLineItem.nonOfferProductSku.editedPrice = skuModel.editedPrice
        shoppingCartLineItem.nonOfferProductSku.cartItemKey = skuModel.cartItemKey
    }

}
