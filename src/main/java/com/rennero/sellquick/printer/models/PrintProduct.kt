/*
 * PrintProduct gathers one sale line or one order line into a single mutable record of values
 * ready to print. It copies the source fields and works out discount-adjusted amounts and per-unit
 * prices. Each secondary constructor first calls the no-argument primary constructor, so every
 * field starts at its default, then overwrites the fields it knows about. Fields a constructor
 * never sets keep those defaults. Both constructors use calculatePriceWithoutDiscount for the
 * guarded per-unit price after discounts.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product
import com.rennero.sellquick.utils.roundedDouble

/**
 * The no-argument form leaves every field at its declared default, such as 0, 0.0, "" or null.
 */
class PrintProduct() {
    var rowNo: Int = 0
    var id: Long = 0L
    var name: String = ""
    var type: String = ""
    var price: Double = 0.0
    var quantity: Double = 0.0
    var amount: Double = 0.0
    var taxAmount: Double = 0.0
    var itemDiscountAmount: Double = 0.0
    var itemDiscountPercentage: Double = 0.0
    var iu: Int = 0
    var expiryDate: String? = null
    var conversionId: Long = 0
    var conversionName: String? = ""
    var dividend: Double = 0.0
    /**
     * With the default 0.0 here and for dividend, the conversionFactor getter computes 0.0/0.0,
     * which is NaN before rounding, until a constructor copies real values.
     */
    var divisor: Double = 0.0
    // Always derived from dividend and divisor; the stored value is never read back
    var conversionFactor: Double = 0.0
        get() = (
            (dividend / divisor)).roundedDouble(
            AppConstants.MAXIMUM_CONVERSION_DECIMAL_FRACTION
        )
    var conversionQuantity: Double = 0.0
    var meterDetails: String? = null
    var meters: Double? = null
    var brandName: String? = ""
    var skuNo: String? = ""
    var eanCode: String? = ""
    var barcodeValue: String = ""
    var mrp: Double = 0.0
    var priceWithoutTax: Double = 0.0
    var itemAmountWithoutItemDiscount: Double = 0.0


    var itemAmountWithoutDiscount: Double = 0.0
    var itemPriceWithoutDiscount: Double = 0.0
    var isWeighable: Boolean = false
    var sellBy: String = ""
    var allowUnit: String = ""
    var openItemRemarks: String = ""
    var unicodeName: String = ""
    var aliasName: String = ""
    var itemType: String = ""
    var productType: String = ""
    var taxType: String = ""
    var rack: String = ""
    var shelf: String = ""
    var box: String = ""
    var tax: Double = 0.0
    var itemBillDiscountAmount: Double = 0.0
    var billNo: Int = 0
    var batchNo: String = ""
    var gstSumPercentage: Double = 0.0
    var categoryId: Long = 0
    var hsnCode: String = ""
    var itemCgstAmount: Double = 0.0
    var itemCgstPercentage: Double = 0.0
    var itemSgstAmount: Double = 0.0
    var itemSgstPercentage: Double = 0.0
    var itemAmountWithoutTax: Double = 0.0
    var serialNumber1: String = ""
    var serialNumber2: String = ""
    var serialNumber3: String = ""
    var serialNumber4: String = ""
    var serialNumber5: String = ""
    var taxId: Long = 0
    var priceWithoutItemDiscount: Double = 0.0
    var itemWiseSavedAmount: Double = 0.0
    var itemOfferName: Double = 0.0
    var itemOfferAmount: Double = 0.0
    var itemOfferPercentage: Double = 0.0
    var subTotal:Double = 0.0
    var isTaxInclusive:String = ""
    var itemRemarks:String = ""

    constructor(saleProduct: Sale_Product) : this() {
        this.rowNo = saleProduct.rowNo
        this.id = saleProduct.id
        this.name = saleProduct.name
        this.type = saleProduct.type ?: ""
        this.price = saleProduct.price
        this.mrp = saleProduct.mrp
        this.quantity = saleProduct.quantity
        this.amount = saleProduct.amount
        this.taxAmount = saleProduct.taxAmount
        this.itemDiscountAmount = saleProduct.itemDiscountAmount
        this.itemDiscountPercentage = saleProduct.itemDiscountPercentage
        this.iu = saleProduct.getIU()
        this.expiryDate = saleProduct.expiryDate
        this.conversionId = saleProduct.conversionId
        this.conversionName = saleProduct.conversionName
        this.dividend = saleProduct.dividend
        this.divisor = saleProduct.divisor
        if (saleProduct.conversionId > 0)
            this.conversionFactor = saleProduct.conversionFactor
        this.conversionQuantity = saleProduct.conversionQuantity
        this.meterDetails = saleProduct.meterDetails
        this.meters = saleProduct.meters
        this.brandName = saleProduct.brandName
        this.skuNo = saleProduct.skuNo
        this.eanCode = saleProduct.eanCode
        this.subTotal = saleProduct.subTotal
        this.isTaxInclusive = saleProduct.isInclusiveTax
        this.itemRemarks = saleProduct.remark
        // Subtracts both item-level discounts but not the bill discount; for example, amount 100,
        // item discount 10 and offer 5 give 85.
        this.itemAmountWithoutItemDiscount =
            saleProduct.amount - saleProduct.itemDiscountAmount - saleProduct.offerItemDiscountAmount
        // Only an exact "Y" takes the amount-based branch. Any other value rebuilds the gross from
        // originalPrice × quantity and then removes the item, offer and bill discounts. For
        // example, originalPrice 20, quantity 3 and discounts 5 + 2 + 3 give 60 − 10 = 50.
        this.itemAmountWithoutDiscount = if (saleProduct.isInclusiveTax != "Y") {
            (saleProduct.originalPrice * saleProduct.quantity) - (saleProduct.itemDiscountAmount + saleProduct.offerItemDiscountAmount + saleProduct.billDiscountAmount)
        } else {
            saleProduct.amount - (saleProduct.itemDiscountAmount + saleProduct.offerItemDiscountAmount + saleProduct.billDiscountAmount)
        }
        this.itemType = saleProduct.type ?: ""
        this.openItemRemarks = saleProduct.openItemRemark ?: ""
        // Division binds tighter than subtraction, so only the combined discount is spread per
        // unit. For example, price 20, discounts 6 and quantity 3 give 18. Unlike
        // calculatePriceWithoutDiscount, nothing here guards quantity 0, so the Double division
        // yields Infinity or NaN.
        this.itemPriceWithoutDiscount =
            (saleProduct.price - (saleProduct.itemDiscountAmount + saleProduct.offerItemDiscountAmount) / saleProduct.quantity)

        this.meters = saleProduct.meters
        this.itemBillDiscountAmount = saleProduct.billDiscountAmount
        this.billNo = saleProduct.billRefRowNo
        // Goes negative when price exceeds mrp; for example, mrp 25, price 20 and quantity 3 give
        // 15.
        this.itemWiseSavedAmount = (saleProduct.mrp - saleProduct.price) * (saleProduct.quantity)
        // Gives the same per-unit figure as itemPriceWithoutDiscount, but the helper skips a
        // discount when quantity is not positive.
        this.priceWithoutItemDiscount = calculatePriceWithoutDiscount(saleProduct.price,saleProduct.itemDiscountAmount,saleProduct.offerItemDiscountAmount,saleProduct.quantity)
        // Totals all three discounts, but only the non-inclusive branch below uses it.
        val itemDiscount = saleProduct.itemDiscountAmount + saleProduct.offerItemDiscountAmount + saleProduct.billDiscountAmount
        // For exact "Y", the amount already holds the tax, so the tax is subtracted. Otherwise the
        // net comes from originalPrice × quantity minus all discounts, and taxAmount is not
        // touched.
        this.itemAmountWithoutTax = if (saleProduct.isInclusiveTax != "Y") {
            (saleProduct.originalPrice * saleProduct.quantity) - (itemDiscount)
        } else {
            saleProduct.amount - saleProduct.taxAmount
        }
        this.itemOfferAmount = saleProduct.offerItemDiscountAmount
        this.itemOfferPercentage = saleProduct.offerItemDiscountPercent
        this.taxId = saleProduct.taxId
        this.priceWithoutTax = saleProduct.priceWithoutTax
        this.tax = saleProduct.taxAmount

    }

    /**
     * Order lines have no offer discount in any of these sums, and the helper receives 0.0 for it.
     * A null expiryDate becomes "".
     */
    constructor(orderProduct: OrderProduct) : this() {
        this.rowNo = orderProduct.rowNo
        this.id = orderProduct.id
        // The !! throws NullPointerException when the order line has no name.
        this.name = orderProduct.name!!
        this.type = orderProduct.type ?: ""
        this.price = orderProduct.price
        this.quantity = orderProduct.quantity
        this.amount = orderProduct.amount
        this.taxAmount = orderProduct.taxAmount
        this.itemDiscountAmount = orderProduct.itemDiscountAmount
        this.itemDiscountPercentage = orderProduct.itemDiscountPercentage
        this.conversionId = orderProduct.conversionId
        this.conversionName = orderProduct.conversionName
        this.dividend = orderProduct.dividend
        this.divisor = orderProduct.divisor
        this.conversionFactor = orderProduct.conversionFactor
        this.conversionQuantity = orderProduct.conversionQuantity
        this.meterDetails = orderProduct.meterDetails
        this.meters = orderProduct.meters
        this.brandName = orderProduct.brandName
        this.skuNo = orderProduct.skuNo
        this.iu = orderProduct.iu
        this.expiryDate = orderProduct.expiryDate ?: ""
        this.itemAmountWithoutItemDiscount =
            orderProduct.amount - orderProduct.itemDiscountAmount

        // A null or empty isInclusiveTax falls to the amount-based branch, the same as "Y". Only a
        // non-empty value other than "Y" uses originalPrice × quantity.
        this.itemAmountWithoutDiscount = if (!orderProduct.isInclusiveTax.isNullOrEmpty() && orderProduct.isInclusiveTax != "Y") {
            (orderProduct.originalPrice * orderProduct.quantity) - (orderProduct.itemDiscountAmount + orderProduct.billDiscountAmount)
        } else {
            orderProduct.amount - (orderProduct.itemDiscountAmount + orderProduct.billDiscountAmount)
        }
        this.itemType = orderProduct.type ?: ""
        // This has the same precedence and zero-quantity behaviour as the sale constructor, but it
        // uses only the item discount.
        this.itemPriceWithoutDiscount =
            (orderProduct.price - orderProduct.itemDiscountAmount / orderProduct.quantity)
        this.meters = orderProduct.meters
        this.itemBillDiscountAmount = orderProduct.billDiscountAmount
        this.itemWiseSavedAmount = (orderProduct.mrp - orderProduct.price) * (orderProduct.quantity)
        this.priceWithoutItemDiscount = calculatePriceWithoutDiscount(orderProduct.price,orderProduct.itemDiscountAmount,0.0,orderProduct.quantity)
        // Unlike the sale constructor, this is always amount − taxAmount, whatever isInclusiveTax
        // holds.
        this.itemAmountWithoutTax = orderProduct.amount - orderProduct.taxAmount
        this.taxId = orderProduct.taxId
        this.priceWithoutTax = orderProduct.priceWithoutTax
        this.tax = orderProduct.taxAmount

    }

    /**
     * Starts from the unit price and subtracts each discount's per-unit share. A discount is
     * skipped when it is not positive or when quantity is not positive, so quantity 0 returns the
     * price unchanged instead of dividing by zero. For example, price 20, item 6, offer 3 and
     * quantity 3 give 20 − 2 − 1 = 17.
     */
    private fun calculatePriceWithoutDiscount(
        price: Double,
        itemDiscountAmount: Double,
        offerItemDiscountAmount: Double,
        quantity: Double
    ): Double {
        var priceWithoutDiscount = price
            if(itemDiscountAmount > 0.0 && quantity > 0.0) {
                priceWithoutDiscount -= (itemDiscountAmount/quantity)
            }
            if(offerItemDiscountAmount > 0.0 && quantity > 0.0) {
                priceWithoutDiscount -= (offerItemDiscountAmount/quantity)
            }
        return priceWithoutDiscount
    }

}
