/*
 * Groups the string and integer values allowed for offer attributes, one nested object per
 * attribute: type, basis, condition, extra condition, discount mode, multiple-offer type,
 * notification type and target. The values are plain strings, so any match against them is exact
 * and case-sensitive, and their casing differs by group.
 */
package com.rennero.sellquick.formulas.offer

class OfferConstants {
    object OfferType {
        const val NONE = "None"
        const val DISCOUNT_PERCENTAGE = "DiscountPercentage"
        const val DISCOUNT_AMOUNT = "DiscountAmount"
        const val SPECIAL_RATE = "SpecialRate"
        const val FREE = "Free"
        const val BillDiscountAmount = "BillDiscountAmount"
        const val BILL_DISCOUNT_PERCENTAGE = "BillDiscountPercentage"
    }

    object OfferBasedOn {
        const val COUNT = "COUNT"
        const val QUANTITY = "QUANTITY"
        /**
         * The constant's name differs from its value, which is just "AMOUNT".
         */
        const val OFFER_BASED_ON_AMOUNT = "AMOUNT"
    }

    object OfferCondition {
        const val EQUAL_TO = "EqualTo"
        /**
         * The name spells "THEN" while the value spells "Than".
         */
        const val GREATER_THEN_OR_EQUAL_TO = "GreaterThanOrEqualTo"

        const val RANGE = "Range"
    }

    object OfferExtraCondition {
        /**
         * This is an Int, unlike the string values in the other groups.
         */
        const val NEXT = 3
    }

    object DiscountMode {
        const val PERCENTAGE = "Percentage"
        const val AMOUNT = "Amount"
    }

    object MultipleOfferType {
        const val BILL_TYPE = "Bill"
    }

    object NotificationOfferType {
        const val NOTIFY_WHEN_AMOUNT_REACH = "NotifyWhenAmountReach"
        const val NEAR_BY_OFFER = "NearByOffer"
    }

    object OfferOn {
        const val BILL = "BILL"
        const val CATEGORY = "CATEGORY"
        const val GROUP = "GROUP"
        const val ITEM = "ITEM"
        const val THISORTHAT = "THISORTHAT"
    }
}
