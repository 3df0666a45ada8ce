/*
 * Evaluates promotional offers against a cart of products and a bill total, rewrites product rows
 * with discounts, free quantities or special rates, and returns an OfferResult. Construction keeps
 * only offers whose status flag is set and whose happy day, happy hour and period windows contain
 * the current device time. calculate then re-filters by happy hour and customer type, resets offer
 * fields left on the products by an earlier run, checks each offer's conditions, and passes the
 * satisfied offers to offerIssueManagement. That method either stops early with competing offers
 * for the caller to choose between, or applies item issues through applyItemOffer and a single
 * bill discount through applyBillOffers. The caller's choices come back on the next call through
 * multipleOfferResult, nextProductListResults and offerAppliedIds, and the shared allowSpanCount
 * field carries each condition's multiplier from offerConditionMeets to the code that copies it.
 */
package com.rennero.sellquick.formulas.offer

import android.util.Log

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OfferCustomerType
import com.rennero.sellquick.formulas.offer.model.BasicOffer
import com.rennero.sellquick.formulas.offer.model.BillOfferResult
import com.rennero.sellquick.formulas.offer.model.MultipleOffer
import com.rennero.sellquick.formulas.offer.model.MultipleOffersResult
import com.rennero.sellquick.formulas.offer.model.NextProduct
import com.rennero.sellquick.formulas.offer.model.NextProductResult
import com.rennero.sellquick.formulas.offer.model.NotificationOffer
import com.rennero.sellquick.formulas.offer.model.OfferCondition
import com.rennero.sellquick.formulas.offer.model.OfferHappyDay
import com.rennero.sellquick.formulas.offer.model.OfferIssue
import com.rennero.sellquick.formulas.offer.model.OfferProduct
import com.rennero.sellquick.formulas.offer.model.OfferProductConditionGroup
import com.rennero.sellquick.formulas.offer.model.OfferProductIssueGroup
import com.rennero.sellquick.formulas.offer.model.OfferResult
import com.rennero.sellquick.formulas.offer.model.OfferSatisfy
import com.rennero.sellquick.formulas.offer.model.OfferSubIssue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor

/**
 * The constructor list is filtered once, here; later calls to calculate narrow currentOffer
 * further and never add to it.
 */
class OfferCalculator(offers: MutableList<BasicOffer>) {
    /**
     * Offers still in play. calculate replaces it with a subset of itself on each call, so an
     * offer dropped once, for example because its happy hour ended, stays dropped on this
     * instance.
     */
    var currentOffer: MutableList<BasicOffer> = mutableListOf()
    /**
     * How many times the condition threshold fits into the cart, written by offerConditionMeets
     * before its comparisons and read back by offerConditionSatisfy and applyItemOffer. For
     * example, quantity 7 against a start value of 3 with multiples allowed gives floor(7 / 3) =
     * 2; without multiples it is 1.0.
     */
    var allowSpanCount: Double = 1.0

    /**
     * The filter result is cast to MutableList, which relies on filter returning a mutable list at
     * run time.
     */
    init {
        currentOffer = offers.filter {
            isActiveOffer(it)
        }.filter { it.offerStatus } as MutableList<BasicOffer>
    }

    /**
     * Each of the three windows is checked only when its active flag is set, and happy hours and
     * period also need a non-empty list; only the first entry of each list is used. A parse
     * failure in any check is logged and marks the offer inactive instead of failing construction.
     */
    private fun isActiveOffer(it: BasicOffer): Boolean {
        return try {
            val checkHappyDay =
                if (it.happyDaysIsActive) checkHappyDays(it.happyDays) else true
            val checkValidTime = if (it.happyHoursIsActive && it.happyHours.isNotEmpty()
            ) {
                checkValidTime(it.happyHours.first().fromTime, it.happyHours.first().toTime)
            } else {
                true
            }
            val checkValidPeriod = if (it.periodIsActive && it.period.isNotEmpty()
            ) {
                checkValidPeriod(it.period.first().fromDate, it.period.first().toDate)
            } else {
                true
            }
            checkHappyDay && checkValidTime && checkValidPeriod
        } catch (ex: Exception) {
            Log.d("", ex.message ?: "")
            false
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes this
     * array; on a Tuesday the value is 3 and the index 2 gives "Tuesday". Matching is an exact
     * string comparison, so the stored day names must use this English spelling and case.
     */
    private fun checkHappyDays(happyDays: List<OfferHappyDay>): Boolean {
        val daysofWeek =
            arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val dayString: String = daysofWeek[day - 1]
        val happyDaysObj = happyDays.filter { it.day == dayString }
        return happyDaysObj.isNotEmpty()
    }

    /**
     * Both bounds and the current time are parsed from HH:mm only, so all three fall on the same
     * default day and only hour and minute are compared. Both bounds are exclusive: at exactly
     * fromTime the offer is not yet active, and a window whose toTime is earlier than its fromTime
     * never passes.
     */
    private fun checkValidTime(fromTime: String, toTime: String): Boolean {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startDate = sdf.parse(fromTime)
        val endDate = sdf.parse(toTime)
        val cal = Calendar.getInstance()
        // Formatting the current time and parsing it back drops the date and seconds, so it
        // compares on the same footing as the parsed bounds.
        val time = sdf.format(cal.time)
        val mCurDate = sdf.parse(time)
        return mCurDate > startDate && mCurDate < endDate
    }

    /**
     * Works like checkValidTime but with a full date and time, so formatting and re-parsing only
     * drops milliseconds. The bounds are exclusive, and a parse failure throws to isActiveOffer,
     * which treats the offer as inactive.
     */
    private fun checkValidPeriod(fromDate: String, toDate: String): Boolean {

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startDate = sdf.parse(fromDate)
        val endDate = sdf.parse(toDate)

        val date = Date()

        val todayDateNtime = sdf.format(date)
        val mCurDate = sdf.parse(todayDateNtime)

        return mCurDate > startDate && mCurDate < endDate
    }


    /**
     * Runs one evaluation of the cart. products are mutated in place, offerAppliedIds gains the
     * ids of offers the caller marked dontApply, and the two result lists hold the caller's
     * answers to earlier multiple-offer and next-product prompts.
     */
    fun calculate(
        products: MutableList<OfferProduct>,
        isBillWiseOffer: Boolean,
        totalAmount: Double,
        multipleOfferResult: MutableList<MultipleOffersResult>,
        nextProductListResults: MutableList<NextProductResult>,
        offerAppliedIds: ArrayList<Long>,
        customerViewModel: CustomerViewModel?
    ): OfferResult {
        val itemOfferResult = mutableListOf<OfferIssue>()
        var notificationOffers = mutableListOf<NotificationOffer>()
        if (currentOffer.isNotEmpty()) {
            // Rechecked on every call because the happy hour can end and the customer can change
            // between calls on the same instance.
            currentOffer = getOnTimeOfferList(currentOffer, customerViewModel)
        }

        // Without bill-wise evaluation, offers flagged as bill offers are left out of the
        // condition check; the notification pass below still reads the full currentOffer.
        var currentOfferBillWiseonay = if (isBillWiseOffer) {
            currentOffer
        } else {
            (currentOffer.filter { !it.isBillOffer }) as MutableList<BasicOffer>
        }

        //refresh all values of offer
        offerRefresh(products)

        // The products have already been reset by offerRefresh at this point, so an empty offer
        // list still clears offers applied earlier.
        if (currentOffer.isEmpty()) {
            return OfferResult().apply { this.notificationOffers = notificationOffers }
        }
        // An offer is announced when one of its conditions has a non-zero notifyAmount that the
        // total has reached but the start value has not. With notify 800 and start 1000, a total
        // of 850 is announced, while a total of 1000 is not, because the offer itself now applies.
        if (isBillWiseOffer) {
            // Getting Near by Offer! WHen Bill reaches Offer value
            notificationOffers = currentOffer.filter { offer ->
                offer.conditions.any { cond ->
                    cond.notifyAmount <= totalAmount && cond.notifyAmount != 0.0 && cond.offerStartValue > totalAmount
                }
            }.map { NotificationOffer(it, "NotifyWhenAmountReach") }
                .toMutableList()
        }
        // Checking Offer Conditions
        val offerCondCheckedList =
            offerConditionSatisfy(currentOfferBillWiseonay, products, totalAmount).toMutableList()
        // Get the Multiple Offer Result Ids which asks dont apply
        for (multipleObj in multipleOfferResult) {
            // Offers the caller declined are added to offerAppliedIds, once each, so the removal
            // below also drops them.
            if (multipleObj.dontApply) {
                if (!offerAppliedIds.contains(multipleObj.offer.offerId)) {
                    offerAppliedIds.add(multipleObj.offer.offerId)
                }
            }

        }
        // Applying Multiple Offer Result Id Dont Apply to Conditions Checked List
        val applyConditionCheckedList: MutableList<OfferSatisfy> = ArrayList()
        // Removal works on a copy while iterating the original, so the loop does not modify the
        // list it walks.
        applyConditionCheckedList.addAll(offerCondCheckedList)

        for (j in offerCondCheckedList) {
            for (i in offerAppliedIds) {
                if (i == j.offer.offerId) {
                    applyConditionCheckedList.remove(j)
                }
            }
        }

        // toMutableList passes a new list, so rows that applyItemOffer appends go into the result
        // and not into the caller's list; the product objects themselves are shared and changed in
        // place.
        return offerIssueManagement(
            applyConditionCheckedList,
            products.toMutableList(),
            multipleOfferResult,
            nextProductListResults,
            notificationOffers
        )
    }

    /**
     * Only the happy hour window is rechecked here; happy days and the period were checked once at
     * construction.
     */
    private fun getOnTimeOfferList(offerList: MutableList<BasicOffer>, customerModel: CustomerViewModel?): MutableList<BasicOffer>{
        // Check Time List
        var tempCurrentOffer = mutableListOf<BasicOffer>()
        for(offer in offerList.filter { it.offerStatus }){
            if(getShortTimeOfferList(offer)){
                // check Offer type based Customer Id
                if(getCustomerOfferList(offer, customerModel)){
                    tempCurrentOffer.add(offer)
                }
            }
        }
        return  tempCurrentOffer
    }

    /**
     * No customer gives code 0, a customer whose cat is 0 gives code 1, and any other cat is used
     * as is. Only offers with isOfferOnCustomer set and a non-empty type list are restricted; all
     * others pass.
     */
    private fun getCustomerOfferList(offer: BasicOffer, customerModel: CustomerViewModel?): Boolean {
        val customerTypeCode = if(customerModel != null){
            if(customerModel.cat == 0 ) 1 else customerModel.cat
        } else 0
        return if (offer.isOfferOnCustomer
            && offer.customerTypes.isNotEmpty()
        ) {
            checkCustomerTypeOffer(offer.customerTypes, customerTypeCode)
        } else true
    }

    private fun checkCustomerTypeOffer(customerTypes: List<OfferCustomerType>, customerTypeCode: Int) = customerTypes.any { it.customerTypeCode == customerTypeCode }


    /**
     * Repeats the happy hour part of isActiveOffer; an unparsable time is logged and the offer is
     * dropped.
     */
    private fun getShortTimeOfferList(offer: BasicOffer): Boolean {
        return try {
            val checkValidTime = if (offer.happyHoursIsActive && offer.happyHours.isNotEmpty()) {
                checkValidTime(offer.happyHours.first().fromTime, offer.happyHours.first().toTime)
            } else {
                true
            }
            checkValidTime
        } catch (ex: Exception) {
            Log.d("", ex.message ?: "")
            false
        }
    }


    /**
     * Measures the matched product groups by offerBasedOn: QUANTITY sums quantities, COUNT counts
     * distinct product ids and AMOUNT sums amounts. allowSpanCount is written before any
     * comparison, even when the condition then fails, and an unknown basis returns false without
     * touching it. Range is inclusive at both ends.
     */
    private fun offerConditionMeets(
        offerConditionList: OfferCondition,
        productGroup: MutableList<OfferProductConditionGroup>,
        allowMultipleOption: Boolean
    ): Boolean {
        val offerCondition = offerConditionList.offerCondition
        //check bile wise or quantity wise
        when (offerConditionList.offerBasedOn) {
            "QUANTITY" -> {
                val totalItemQty =
                    productGroup.sumOf { ogPro -> ogPro.quantity }
                allowSpanCount = if (allowMultipleOption) {
                    floor(totalItemQty / offerConditionList.offerStartValue)
                } else {
                    1.0
                }
                if (totalItemQty == offerConditionList.offerStartValue
                    && offerCondition == "EqualTo"
                ) return true
                if (totalItemQty >= offerConditionList.offerStartValue
                    && offerCondition == "GreaterThanOrEqualTo"
                ) return true
                if (totalItemQty >= offerConditionList.offerStartValue && totalItemQty <= offerConditionList.offerEndValue
                    && offerCondition == "Range"
                ) return true
                // This second EqualTo test accepts exact multiples when multiples are allowed.
                // With a start value of 2 and 6 units, the span is floor(6 / 2) = 3 and 6 == 2 * 3
                // passes; with 7 units the span is still 3 and 7 != 6 fails.
                if (totalItemQty == offerConditionList.offerStartValue * allowSpanCount
                    && offerCondition == "EqualTo"
                ) {
                    return true
                }
                return false
            }
            "COUNT" -> {
                // Products are counted by distinct id, so rows A, A and B count as 2 items.
                val itemIds = productGroup.map { pg -> pg.product.id }
                val unitCount = itemIds.distinct().size.toDouble()
                allowSpanCount = if (allowMultipleOption) {
                    floor(unitCount / offerConditionList.offerStartValue)
                } else {
                    1.0
                }
                if (unitCount == offerConditionList.offerStartValue
                    && offerCondition == "EqualTo"
                ) return true
                if (unitCount >= offerConditionList.offerStartValue
                    && offerCondition == "GreaterThanOrEqualTo"
                ) return true
                if (unitCount >= offerConditionList.offerStartValue && unitCount <= offerConditionList.offerEndValue
                    && offerCondition == "Range"
                ) return true
                if (unitCount == offerConditionList.offerStartValue * allowSpanCount
                    && offerCondition == "EqualTo"
                ) {
                    return true
                }
                return false
            }
            "AMOUNT" -> {
                // Each group's amount is quantity times editedPrice, set in offerConditionSatisfy
                // after offerRefresh has restored the prices.
                val totalItemAmount =
                    productGroup.sumOf { ogPro -> ogPro.amount }
                allowSpanCount = if (allowMultipleOption) {
                    floor(totalItemAmount / offerConditionList.offerStartValue)
                } else {
                    1.0
                }
                if (totalItemAmount == offerConditionList.offerStartValue
                    && offerCondition == "EqualTo"
                ) return true
                if (totalItemAmount >= offerConditionList.offerStartValue
                    && offerCondition == "GreaterThanOrEqualTo"
                ) return true
                if (totalItemAmount >= offerConditionList.offerStartValue && totalItemAmount <= offerConditionList.offerEndValue
                    && offerCondition == "Range"
                ) return true
                if (totalItemAmount == offerConditionList.offerStartValue * allowSpanCount
                    && offerCondition == "EqualTo"
                ) {
                    return true
                }
                return false
            }
        }
        return false
    }


    /**
     * Compares the bill total with the same three rules as item conditions but does not touch
     * allowSpanCount; an unknown condition name returns false.
     */
    private fun billConditionMeets(
        offerConditionList: OfferCondition,
        totalBillAmount: Double
    ): Boolean {
        val offerCondition = offerConditionList.offerCondition

        if (totalBillAmount == offerConditionList.offerStartValue && offerCondition == "EqualTo"
        ) return true
        if (totalBillAmount >= offerConditionList.offerStartValue && offerCondition == "GreaterThanOrEqualTo") return true
        if (totalBillAmount >= offerConditionList.offerStartValue && totalBillAmount <= offerConditionList.offerEndValue && offerCondition == "Range") return true
        return false
    }


    /**
     * The product passed in is changed in place and returned, except for an unknown offer type,
     * which yields a new empty OfferProduct. offerCode is stamped on whichever object is returned.
     */
    private fun applyOffer(
        product: OfferProduct,
        offerValue: Double,
        offerType: String,
        offer: BasicOffer
    ): OfferProduct {
        val offerProduct = when (offerType) {
            "Free" -> applyOfferFree(product, offer.isOfferBasedOnMRP)
            "SpecialRate" -> applyOfferSpecialRate(product, offerValue, offer.isOfferBasedOnMRP)
            "DiscountAmount" -> applyOfferDiscountAmount(
                product,
                offerValue,
                offer.isOfferBasedOnMRP
            )
            "DiscountPercentage" -> applyOfferDiscountPercentage(
                product,
                offerValue,
                offer.isOfferBasedOnMRP
            )
            else -> OfferProduct()
        }
        offerProduct.offerCode = offer.offerId
        return offerProduct
    }

    /**
     * offerAppliedPrice keeps the price before the offer so that offerRefresh can restore it, and
     * with the MRP flag the price is first switched to MRP. The previous bill discount percentage
     * is kept in oldItemDiscountPercentage, which offerRefresh later writes back into
     * itemDiscountPercentage.
     */
    private fun applyOfferDiscountPercentage(
        product: OfferProduct,
        offerValue: Double,
        flag: Boolean
    ): OfferProduct {
        product.offerAppliedPrice = product.editedPrice
        if (flag) {
            product.editedPrice = product.mrp
            product.isPriceEditApplied = true
        }
        product.oldItemDiscountPercentage = product.itemBillDiscountPercentage
        product.offerAppliedDiscountPercentage = offerValue
        product.itemDiscountPercentage = offerValue
        product.isOfferApplied = true
        product.offerAppliedType = "DiscountPercentage"
        return product
    }

    /**
     * offerValue is per unit, so the row discount scales with quantity: 5 off per unit on 3 units
     * sets itemDiscountAmount to 15, while offerAppliedDiscountAmount keeps the 5.
     */
    private fun applyOfferDiscountAmount(
        product: OfferProduct,
        offerValue: Double,
        flag: Boolean
    ): OfferProduct {
        product.offerAppliedPrice = product.editedPrice
        if (flag) {
            product.editedPrice = product.mrp
            product.isPriceEditApplied = true
        }
        product.oldItemDiscountAmount = product.itemBillDiscountAmount
        product.offerAppliedDiscountAmount = offerValue
        product.itemDiscountAmount = offerValue * product.quantity
        product.discountMode = "Amount"
        product.isOfferApplied = true
        product.offerAppliedType = "DiscountAmount"
        return product
    }

    /**
     * The MRP branch only affects the flags, because the price is then set to 0 in every case;
     * offerAppliedPrice still holds the price before the offer, for offerRefresh.
     */
    private fun applyOfferFree(product: OfferProduct, flag: Boolean): OfferProduct {
        product.offerAppliedPrice = product.editedPrice
        if (flag) {
            product.editedPrice = product.mrp
            product.isPriceEditApplied = true
        }
        product.editedPrice = 0.0
        product.isPriceEditApplied = true
        product.isOfferApplied = true
        product.offerAppliedType = "Free"
        return product
    }

    /**
     * As with Free, the final price is offerValue whether or not the MRP flag switched it to MRP
     * first.
     */
    private fun applyOfferSpecialRate(
        product: OfferProduct,
        offerValue: Double,
        flag: Boolean
    ): OfferProduct {
        product.offerAppliedPrice = product.editedPrice
        if (flag) {
            product.editedPrice = product.mrp
            product.isPriceEditApplied = true
        }
        product.editedPrice = offerValue
        product.isPriceEditApplied = true
        product.isOfferApplied = true
        product.offerAppliedType = "SpecialRate"
        return product
    }

    /**
     * Every satisfied offer with a bill issue overwrites the three values, so the last such offer
     * in the list decides the discount, and only its first bill issue is read. An empty list gives
     * 0.0, "Amount" and offer code 0.
     */
    private fun applyBillOffers(applyConditionOfferSatisfyList: MutableList<OfferSatisfy>): BillOfferResult {
        var billDiscount = 0.0
        var discountMode = "Amount"
        var offerCode: Long = 0
        //Taking offerCode
        if (applyConditionOfferSatisfyList.isNotEmpty()) {
            for (appObj in applyConditionOfferSatisfyList) {
                val applyOffer = appObj.offer
                // Only the first bill issue of each offer is taken
                applyOffer.issues.filter { it.offerType == "BillDiscountAmount" || it.offerType == "BillDiscountPercentage" }
                    .firstOrNull()?.let {
                        // The return@let leaves only the lambda, so an amount issue skips the
                        // percentage assignments but the loop moves on to the next offer.
                        if (it.offerType == "BillDiscountAmount") {
                            billDiscount = it.offerValue
                            offerCode = applyOffer.offerId
                            discountMode = "Amount"
                            return@let
                        }
                        billDiscount = it.offerValue
                        offerCode = applyOffer.offerId
                        discountMode = "Percentage"
                    }
            }
        }
        return BillOfferResult().apply {
            billDiscountAmount = billDiscount
            this.discountMode = discountMode
            this.offerCode = offerCode
        }
    }

    /**
     * Bill offers the caller already chose between, recorded as "Bill" results, are left out. If
     * more than one distinct bill offer remains, a single "Bill" MultipleOffer is returned so the
     * caller can pick one.
     */
    private fun checkMultipleBillOffer(
        conditionOfferSatisfyLists: MutableList<OfferSatisfy>,
        multipleOfferResult: MutableList<MultipleOffersResult>
    ): MutableList<MultipleOffer> {
        val multipleOfferList = mutableListOf<MultipleOffer>()
        val productsList = mutableListOf<BasicOffer>()

        val billOffers = conditionOfferSatisfyLists.filter { it.offer.issues.any {issue ->  issue.offerType == "BillDiscountAmount" || issue.offerType == "BillDiscountPercentage"} }
            .map { it.offer }.filter { !multipleOfferResult.any { ms -> ms.offer.offerId == it.offerId && ms.multipleOfferType == "Bill" } }.toMutableList()

        if(billOffers.distinct().size > 1){
            val multipleOffer = MultipleOffer().apply {
                multipleOfferType = "Bill"
                offerList = billOffers
            }
            multipleOfferList.add(multipleOffer)
        }
        return multipleOfferList
    }

    /**
     * Pairs of product and offer that the caller has already answered are removed; then any
     * product with more than one remaining issue group produces a MultipleOffer listing its
     * distinct offers. One offer with two issue groups on the same product also forms an entry,
     * with a single offer in its list.
     */
    private fun checkMultipleItemOffers(
        allOfferIusseGroup: MutableList<OfferProductIssueGroup>,
        multipleOfferResult: MutableList<MultipleOffersResult>
    ): List<MultipleOffer> {
        val multipleOfferList = mutableListOf<MultipleOffer>()
        val productsList = mutableListOf<BasicOffer>()
        val allOfferIusseGroupFiltered = allOfferIusseGroup.filter { ofr -> !multipleOfferResult.any { it.product.id == ofr.product.id && it.offer.offerId == ofr.offer.offerId }  }
        val productGroups = allOfferIusseGroupFiltered.groupBy { it.product }
        for (productGroup in productGroups) {
            val offerList = mutableListOf<BasicOffer>()
            val multipleOffer = MultipleOffer()
            if (productGroup.value.count() > 1) {
                Log.d("Offer Management Group", "${productGroup.key}")
                multipleOffer.product = productGroup.key
                val mainOffer = productGroup.value.distinct()
                val offers = mutableListOf<BasicOffer>()
                for (main in mainOffer) {
                    offers.add(main.offer)
                }
                offerList.addAll(offers.distinct())
                multipleOffer.offerList = offerList
                multipleOfferList.add(multipleOffer)
            }
        }
        val billOffers = productsList.filter { ofr -> !multipleOfferResult.any { it.offer.offerId == ofr.offerId && it.multipleOfferType == "Bill" }}.toMutableList().distinct()
        if(billOffers.size > 1){
            val multipleOffer = MultipleOffer().apply {
                multipleOfferType = "Bill"
                offerList = billOffers as MutableList<BasicOffer>
            }
            multipleOfferList.add(multipleOffer)
        }

        // distinct relies on how MultipleOffer defines equality to merge repeated entries.
        return multipleOfferList.distinct()
    }

    /**
     * Walks every condition of every offer and records an OfferSatisfy for each condition that
     * passes, so one offer can appear more than once. For offers not set as each-item, the first
     * failing condition stops checking that offer, but entries added for its earlier conditions
     * remain. isConditionMet is reset first so that flags from an earlier call do not carry over.
     */
    private fun offerConditionSatisfy(offerObj: MutableList<BasicOffer>, products: MutableList<OfferProduct>, totalAmount: Double): MutableList<OfferSatisfy> {
        var valid = false
        val conditionOfferSatisfies = mutableListOf<OfferSatisfy>()
        var booleanList = mutableListOf<Boolean>()
        for (offer in offerObj) {
            val allowMultipleOption = offer.allowMultipleOption
            val offerConditionProductGroup = mutableListOf<OfferProductConditionGroup>()

            for (condition in offer.conditions) {
                condition.isConditionMet = false
                val offerConditionProductGroupList =
                    mutableListOf<OfferProductConditionGroup>()
                // A bill condition that fails stops the rest of this offer's conditions, whatever
                // its each-item setting.
                if (condition.offerOn == "BILL") {
                    valid = billConditionMeets(condition, totalAmount)
                    if (!valid) break
                    val offerProductCtGroup = OfferProductConditionGroup()
                    offerProductCtGroup.offer = offer
                    offerProductCtGroup.offerOn = "BILL"
                    offerConditionProductGroupList.add(offerProductCtGroup)
                } else {
                    // Sub-conditions are linked to their condition by slNo, and each cart row
                    // whose id matches one of them forms a group; a row that matches two
                    // sub-conditions forms two groups.
                    val subConditions = offer.subConditions.filter { cond -> cond.slNo == condition.slNo }

                    for (pro in products) {
                        for (subConObj in subConditions) {
                            if (pro.id == subConObj.itemId) {
                                val offerProductCtGroup = OfferProductConditionGroup()
                                offerProductCtGroup.offer = offer
                                offerProductCtGroup.product = pro
                                offerProductCtGroup.offerOn = "ITEM"
                                offerProductCtGroup.slNo = subConObj.slNo
                                offerProductCtGroup.quantity = pro.quantity
                                offerProductCtGroup.amount = pro.quantity * pro.editedPrice
                                offerConditionProductGroupList.add(offerProductCtGroup)
                            }
                        }
                    }
                    if (offerConditionProductGroupList.isNotEmpty()) {
                        valid = offerConditionMeets(condition, offerConditionProductGroupList, allowMultipleOption)
                        booleanList.add(valid)
                        // For each-item offers, a failed condition is skipped so the remaining
                        // conditions are still tested on their own; otherwise the offer stops
                        // here.
                        if (!valid) {
                            if (offer.isOfferOnEachItem) continue
                            break
                        }
                        // Each group gets the span count just computed, and the condition with
                        // this slNo is marked as met, which applyItemOffer checks before applying
                        // an issue of an each-item offer.
                        offerConditionProductGroupList.forEach { productGroup ->
                            productGroup.allowSpanCount = allowSpanCount
                            productGroup.offer.conditions.find { cond -> cond.slNo == condition.slNo }?.isConditionMet = true
                        }
                        offerConditionProductGroup.addAll(offerConditionProductGroupList)
                    } else {
                        // No cart row matches this condition's items, so it counts as failed and
                        // follows the same skip or stop rule as above.
                        valid = false
                        booleanList.add(valid)
                        if (!valid) {
                            if (offer.isOfferOnEachItem) continue
                            booleanList.add(valid)
                            break
                        }
                    }
                    if (valid && !offer.isOfferOnEachItem) {
                        offerConditionProductGroup.addAll(offerConditionProductGroupList)
                    } else if (offer.isOfferOnEachItem) {
                        if (booleanList.any { it })
                            offerConditionProductGroup.addAll(offerConditionProductGroupList)
                    }
                }
                if (valid) {
                    val conditionOfferSatisfy = OfferSatisfy()
                    conditionOfferSatisfy.offer = offer
                    // Stores the span count last written to allowSpanCount, which bill conditions
                    // do not update.
                    conditionOfferSatisfy.allowSpanCount = allowSpanCount
                    conditionOfferSatisfies.add(conditionOfferSatisfy)
                }
            }
        }
        return conditionOfferSatisfies
    }


    /**
     * Filters the satisfied offers by the caller's earlier answers, returns early when offers
     * compete, and otherwise applies item issues and the bill discount. conditionOfferSatisfyLists
     * holds the product list and becomes the result's productList.
     */
    private fun offerIssueManagement(
        conditionOfferSatisfyListsParam: MutableList<OfferSatisfy>,
        products: MutableList<OfferProduct>,
        multipleOfferResult: MutableList<MultipleOffersResult>,
        nextProductListResults: MutableList<NextProductResult>,
        notificationOffers: MutableList<NotificationOffer>
    ): OfferResult {
        // Starts as the products so that, if no item offer is applied, the result still carries
        // the reset products.
        var conditionOfferSatisfyLists = products
        val nextProducts = mutableListOf<NextProduct>()
        val finalNextProducts = mutableListOf<NextProduct>()
        var billOfferResult = BillOfferResult()
        val itemSatisfy = mutableListOf<OfferSatisfy>()

        // An offer with a multiple-offer result is kept only if the first result for its id is not
        // dontApply; offers with no result pass.
        for (satisfy in conditionOfferSatisfyListsParam){
            if(multipleOfferResult.any { it.offer.offerId == satisfy.offer.offerId}){
                val multiObj = multipleOfferResult.first { it.offer.offerId == satisfy.offer.offerId}
                if (!multiObj.dontApply){
                    itemSatisfy.add(satisfy)
                }
            } else {
                itemSatisfy.add(satisfy)
            }
        }
        //Check Multiple Offer Again for Bill Level
        val multipleOfferListResultBill = checkMultipleBillOffer(itemSatisfy, multipleOfferResult)
        // A bill conflict is returned before any item issue is applied, so the products carry no
        // offers and the suggestion list is still empty.
        if (multipleOfferListResultBill.isNotEmpty()) {
            return OfferResult().apply {
                this.notificationOffers = notificationOffers
                productList = products
                autoProductCodeList = finalNextProducts
                multipleOfferList = multipleOfferListResultBill.distinct()
            }
        }

        if (itemSatisfy.isNotEmpty()) {
            val allOfferIusseGroup = mutableListOf<OfferProductIssueGroup>()
            val satisfyObj = mutableListOf<OfferSatisfy>()
            for(i in itemSatisfy) {
                val offer = i.offer

                val offerIssueProductGroup = mutableListOf<OfferProductIssueGroup>()
                // Bill issues are skipped here and handled only by applyBillOffers.
                val offerIssuesList = offer.issues.filter { it.offerType != "BillDiscountAmount" && it.offerType != "BillDiscountPercentage" }

                for(issue in offerIssuesList){
                    // Sub-issues are linked to their issue by slNo; each cart row whose id matches
                    // one becomes an issue group for this offer.
                    val offerIssueModal = offer.subIssues.filter { it.slNo == issue.slNo }

                    //common loop
                    val offerIssueCtGroup = mutableListOf<OfferProductIssueGroup>()
                    for(pro in products){
                        for(issueObj in offerIssueModal){
                            if(pro.id == issueObj.itemId){
                                val offerObj = OfferProductIssueGroup()
                                offerObj.product = pro
                                offerObj.quantity = pro.quantity
                                offerObj.slNo = issueObj.slNo
                                offerObj.offer = offer
                                offerIssueCtGroup.add(offerObj)
                            }
                        }
                    }

                    if(offerIssueCtGroup.isNotEmpty()){
                        offerIssueProductGroup.addAll(offerIssueCtGroup)
                        // An offer enters satisfyObj once, when its first issue finds a cart row,
                        // taking its span count from the OfferSatisfy in use at that point.
                        if(!satisfyObj.any { it.offer.offerId == offer.offerId }){
                            val satisfyOffer = OfferSatisfy()
                            satisfyOffer.offer = offer
                            satisfyOffer.allowSpanCount = i.allowSpanCount
                            satisfyObj.add(satisfyOffer)
                        }
                    }

                    // When extraCondition is 3 on an item issue, issue items missing from the cart
                    // become NextProduct suggestions carrying extraConditionValue. Items whose
                    // product id appears in any dontApply multiple result are left out first.
                    if(issue.extraCondition == 3 && issue.issueOn == "ITEM"){
                        val offerIssueDetails: MutableList<OfferSubIssue>
                        val nextProductsList = mutableListOf<NextProduct>()
                        val multiResSkipList = multipleOfferResult.filter { it.dontApply }
                        if(multiResSkipList.isNotEmpty()){
                            val toSkipOfferdProductsList = multiResSkipList.map { it.product.id }
                            offerIssueDetails = offerIssueModal.filter { !toSkipOfferdProductsList.contains(it.itemId) }.toMutableList()
                        } else offerIssueDetails = offerIssueModal.toMutableList()
                        val getMissedProductId = offerIssueDetails.filter { det ->  !products.map { it.id }.contains(det.itemId)  }
                        nextProducts.addAll(getMissedProductId.map { NextProduct(it.itemId, issue.extraConditionValue, offer) })
                    }
                }
                if(offerIssueProductGroup.isNotEmpty()){
                    allOfferIusseGroup.addAll(offerIssueProductGroup)
                }

            }

            // A suggestion is dropped only if the first caller result for the same item and offer
            // is dontApply; suggestions with no result are kept.
            if(nextProductListResults.isNotEmpty()){
                for(i in nextProducts){
                    if (nextProductListResults.any { nes -> nes.itemId == i.itemId && nes.offer.offerId == i.offer.offerId }) {
                        val nextProductList = nextProductListResults.first { nes -> nes.itemId == i.itemId && nes.offer.offerId == i.offer.offerId }
                        if(!nextProductList.dontApply){
                            finalNextProducts.add(i)
                        }
                    } else finalNextProducts.add(i)
                }
            } else finalNextProducts.addAll(nextProducts)

            // Complete Product Issue Group with Conditional Offer
            val validatedOfferIssues = mutableListOf<OfferProductIssueGroup>()

            // Rebuilds the issue groups of offers that reached a cart row, copying the span values
            // from satisfyObj so applyItemOffer reads them from the group.
            for(os in satisfyObj){
                for(gr in allOfferIusseGroup){
                    if(os.offer.offerId == gr.offer.offerId){
                        val offerProfuctGroup = OfferProductIssueGroup()
                        offerProfuctGroup.product = gr.product
                        offerProfuctGroup.quantity = gr.quantity
                        offerProfuctGroup.slNo = gr.slNo
                        offerProfuctGroup.offer = gr.offer
                        offerProfuctGroup.spanCount = os.spanCount
                        offerProfuctGroup.allowSpanCount = os.allowSpanCount
                        validatedOfferIssues.add(offerProfuctGroup)
                    }
                }
            }
            //Checking Condition Satisfy Offer from ConditionOffer List
            val satisfiedOffers = satisfyObj.map { it.offer }
            // Offers whose conditions pass but whose issue items are not in the cart are reported
            // below as NearByOffer notifications.
            val notSatisfiedOffers = itemSatisfy.filter { !satisfiedOffers.contains(it.offer) }.map { it.offer }

            //Getting Not Satisfy Offer ids to Show Nearby Offers
            notificationOffers.addAll(notSatisfiedOffers.distinct().map { NotificationOffer(it, "NearByOffer") })
            //Check and Get the Product which contains Multiple offers Available for item
            var resolvedMultiProduct: MutableList<OfferProductIssueGroup>
            val validProducts = mutableListOf<Long>()

            // With caller answers present, the groups to apply are those whose product and offer
            // match an answer, plus those for which any answer names a different product; a group
            // can be added by both filters.
            if(multipleOfferResult.isNotEmpty()){
                val notAskedMultiplayOfferProductList = validatedOfferIssues.filter { issueGroup -> multipleOfferResult.any { it.product.id ==  issueGroup.product.id && it.offer.offerId == issueGroup.offer.offerId} }
                resolvedMultiProduct = notAskedMultiplayOfferProductList.toMutableList()

                val needToCheckOfferProductList = validatedOfferIssues.filter { issueGroup -> multipleOfferResult.any { it.product.id != issueGroup.product.id } }
                resolvedMultiProduct.addAll(needToCheckOfferProductList)
            } else {
                resolvedMultiProduct = validatedOfferIssues
            }
            val multipleOfferListResult = checkMultipleItemOffers(validatedOfferIssues, multipleOfferResult)

            // Only the first MultipleOffer is checked for more than one distinct offer; when it
            // has them, the method returns before any item offer is applied.
            if(multipleOfferListResult.isNotEmpty() && multipleOfferListResult[0].offerList.distinct().size > 1){
                return OfferResult().apply {
                    this.notificationOffers = notificationOffers
                    productList = products
                    autoProductCodeList = finalNextProducts
                    multipleOfferList = multipleOfferListResult
                }
            }

            // Each call mutates the same products list and returns it, so later offers see rows
            // that earlier offers changed or split off.
            if(resolvedMultiProduct.isNotEmpty()){
                for(satOffer in satisfyObj){
                    conditionOfferSatisfyLists = applyItemOffer(products, resolvedMultiProduct, satOffer.offer)
                }
            }


            // Once the caller has chosen among bill offers, only the chosen ones, those with
            // "Bill" results, are passed on; otherwise all are, and the last one with a bill issue
            // wins.
            val offersForBill = if(multipleOfferResult.any { it.multipleOfferType == "Bill" }){
                itemSatisfy.filter { iS ->  multipleOfferResult.any { it.offer.offerId == iS.offer.offerId && it.multipleOfferType == "Bill" }}.toMutableList()
            } else itemSatisfy
            billOfferResult = applyBillOffers(offersForBill)
        }
        return OfferResult().apply {
            this.notificationOffers = notificationOffers
            productList = conditionOfferSatisfyLists
            autoProductCodeList = finalNextProducts.distinct()
            billDiscountAmount = billOfferResult.billDiscountAmount
            discountMode = billOfferResult.discountMode
            offerCode = billOfferResult.offerCode
        }
    }


    /**
     * Applies each non-bill issue of one offer to its issue groups. For each-item offers, an issue
     * is skipped when the condition with the same slNo exists and was not met. The quantity to
     * discount is capped at the total quantity of the matched rows and is spread from the cheapest
     * row upward, splitting a row when only part of it qualifies.
     */
    private fun applyItemOffer(
        products: MutableList<OfferProduct>,
        productIssueGroups: MutableList<OfferProductIssueGroup>,
        offer: BasicOffer
    ): MutableList<OfferProduct> {
        val offerIssues = offer.issues.filter { it.offerType != "BillDiscountAmount" && it.offerType != "BillDiscountPercentage" }

        for(offerIssue in offerIssues){
            var offerIssueOn = offer.conditions.find { it.slNo == offerIssue.slNo }
            //Validate Condition Satisfy or not
            if(!offer.isOfferOnEachItem || offerIssueOn == null || offerIssueOn.isConditionMet){
                val offerAppliedType = offerIssue.offerType
                var productIssueGroupsFiltered = productIssueGroups.filter { it.slNo == offerIssue.slNo && it.offer.offerId == offer.offerId }
                var offerIssuesFiltered = productIssueGroupsFiltered.distinct()

                val productList = mutableListOf<OfferProduct>()
                if (offerIssuesFiltered.isNotEmpty()) {
                    for (obj in offerIssuesFiltered) {
                        // allowSpanCount is overwritten with the value of the last group, and all
                        // groups of one offer carry the same value copied from satisfyObj.
                        allowSpanCount = obj.allowSpanCount
                        productList.add(obj.product)
                    }
                }

                val prodQTYTotal = productList.sumOf { it.quantity }

                var totalOfferQty = 0.0

                // Free issues discount offerValue units per span and issues with extraCondition 2
                // discount extraConditionValue units per span; any other issue covers span times
                // the matched quantity, which the cap below brings back to the matched quantity.
                if (offerAppliedType == "Free") totalOfferQty = offerIssue.offerValue * allowSpanCount
                else {
                    if(offerIssue.extraCondition == 2){
                        totalOfferQty = offerIssue.extraConditionValue * allowSpanCount
                    } else totalOfferQty = allowSpanCount * prodQTYTotal
                }

                if (prodQTYTotal <= totalOfferQty) totalOfferQty = prodQTYTotal

                // sortedBy is stable, so the second sort makes price the main order and quantity
                // the tie-break. For example, Free 1 with span 2 over A (1 unit at 50) and B (3
                // units at 80) gives 2 units: A becomes free, then B is split into a free clone of
                // 1 unit and B keeps 2.
                for (pro in productList.sortedBy { it.quantity }.sortedBy { it.editedPrice }) {
                    if (pro.quantity > totalOfferQty) {
                        val leftOverQty = pro.quantity - totalOfferQty
                        val productClone = pro.clone()
                        // The clone gets a row number one above the highest in the list, which is
                        // not empty because it holds pro.
                        productClone.rowNo = products.maxByOrNull { it.rowNo }!!.rowNo + 1
                        productClone.quantity = totalOfferQty
                        val offerDetailsproduct =
                            applyOffer(productClone, offerIssue.offerValue, offerAppliedType, offer)
                        pro.quantity = leftOverQty
                        products.add(offerDetailsproduct)
                        break
                    } else if (pro.quantity == totalOfferQty) {
                        val offerDetailsproduct =
                            applyOffer(pro, offerIssue.offerValue, offerAppliedType, offer)
                        break
                    } else if (pro.quantity < totalOfferQty && totalOfferQty != 0.0) {
                        applyOffer(pro, offerIssue.offerValue, offerAppliedType, offer)
                        totalOfferQty -= pro.quantity
                    } else if (totalOfferQty == 0.0) {
                        break
                    }
                }
            }
        }
        return products
    }
    /**
     * Undoes an earlier run so that each calculation starts from the prices and discounts in place
     * before any offer. Rows are reset but never removed or merged, and isPriceEditApplied,
     * discountMode and offerCode keep their values.
     */
    private fun offerRefresh(products: MutableList<OfferProduct>) {
        val offferRefresh =
            products.filter {
                it.isOfferApplied ||
                        it.offerAppliedDiscountAmount != 0.0 ||
                        it.offerAppliedDiscountPercentage != 0.0 ||
                        it.offerAppliedQuantity != 0
            }
        for (product in offferRefresh) {
            product.editedPrice = product.offerAppliedPrice
            product.offerAppliedType = "None"
            product.itemDiscountAmount = product.oldItemDiscountAmount
            product.offerAppliedDiscountAmount = 0.0
            product.itemDiscountPercentage = product.oldItemDiscountPercentage
            product.offerAppliedDiscountPercentage = 0.0
            product.offerAppliedQuantity = 0
            product.offerAppliedPrice = 0.0
            product.isOfferApplied = false
        }
    }

    /**
     * Lists price offers for one product: offers with exactly one sub-condition, on this product,
     * an ITEM condition and an ITEM price issue. Each match adds two entries, one carrying the
     * offer name and the next carrying the offer price in offerAppliedPrice, so readers must take
     * the result in pairs.
     */
    fun filterOfferDetailsForSelectedProduct(
        currentOffers: MutableList<BasicOffer>,
        productPrice: Double,
        productId: Long
    ): ArrayList<OfferProduct> {
        val currentOfferForProduct = currentOffers.filter {
            it.subConditions.size == 1 && it.subConditions.any { subCondition -> subCondition.itemId == productId } && it.conditions.any { condition -> condition.offerOn == "ITEM" } && it.issues.any { ofr -> (ofr.offerType == "SpecialRate" || ofr.offerType == "DiscountAmount" || ofr.offerType == "DiscountPercentage") && ofr.issueOn == "ITEM" }
        }
        val selectedProductOfferDiscountPrices = arrayListOf<OfferProduct>()
        for ( offer in currentOfferForProduct) {
            val offerName = OfferProduct()
            offerName.name = offer.offerName
            val offerValue = OfferProduct()
            offerValue.offerAppliedPrice = getOfferValueForSelectedProduct(offer.issues, productPrice)
            selectedProductOfferDiscountPrices.add(offerName)
            selectedProductOfferDiscountPrices.add(offerValue)
        }
        return selectedProductOfferDiscountPrices
    }

    /**
     * Every issue of the offer is read in order, so the last price-type issue decides the result;
     * with none, the result is 0.0. At a sales price of 200, a 10 percent issue gives 200 - 20 =
     * 180 and a DiscountAmount of 15 gives 185.
     */
    private fun getOfferValueForSelectedProduct(
        offerIssue: List<OfferIssue>,
        salesPrice: Double
    ): Double {
        var selectedProductOfferDiscountPrice = 0.0
        for (issue in offerIssue) {
            when (issue.offerType) {
                "SpecialRate" -> {
                    selectedProductOfferDiscountPrice = issue.offerValue
                }
                "DiscountPercentage" -> {
                    val discountPlec = (issue.offerValue * salesPrice) / 100
                    selectedProductOfferDiscountPrice = salesPrice - discountPlec
                }
                "DiscountAmount" -> {
                    selectedProductOfferDiscountPrice = salesPrice - issue.offerValue
                }
            }
        }
        return selectedProductOfferDiscountPrice
    }
}
