/*
 * Stateless tax helpers. `getTaxBases` flattens a tax into its groups, or into the tax itself when
 * it has none. `buildSaleTax` copies a base into a Sale_Tax with zero amount. `calculateTaxForSku`
 * computes the bill amount once, then runs `TaxCalculator.calculate` for every cart item
 * concurrently and blocks until all finish.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.models.ShoppingCartLineItem

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.runBlocking

object TaxUtils {
    val SGST = "sgst"
    val SEPARATOR = "-"
    val UTGSTPREFIX = "ut"
    val GOODS_AMOUNT = "goodsamount"

    /**
     * An "sgst" type gets the "ut" prefix only when `isUTGST` is set; every type is lowercased and
     * joined to its value with "-".
     */
    @JvmStatic
    fun getDisplayLabel(taxBase: TaxBase, isUTGST: Boolean): String =
            if (taxBase.type.lowercase() == SGST && isUTGST)
                "$UTGSTPREFIX${taxBase.type.lowercase()}$SEPARATOR${taxBase.value}"
            else
                "${taxBase.type.lowercase()}$SEPARATOR${taxBase.value}"

    @JvmStatic
    fun getGoodsAmountKey(taxType: String): String {
        return taxType + GOODS_AMOUNT
    }

    @JvmStatic
    fun buildSaleTax(taxBase: TaxBase): Sale_Tax {
        val sale_tax = Sale_Tax()

        sale_tax.value = taxBase.value
        sale_tax.type = taxBase.type
        sale_tax.id = taxBase.id
        sale_tax.amount = 0.0

        return sale_tax
    }

    @JvmStatic
    fun getTaxBases(tax: Tax): List<TaxBase> {
        val taxList = mutableListOf<TaxBase>()

        if (tax.taxGroups.size > 0) {
            taxList.addAll(tax.taxGroups)
        } else {
            taxList.add(tax)
        }

        return taxList
    }

    /**
     * The "billAmount" entry must be present as a String, or the cast throws. Its value is shared
     * by every item. Each job runs on CommonPool and writes to its own item's SKU. `runBlocking`
     * awaits every job, so all SKUs are updated on return, and a failure in any job is rethrown by
     * `await`.
     */
    @JvmStatic
    fun calculateTaxForSku(shoppingCartFragment: ShoppingCartFragment, taxCalculator: TaxCalculator) {
        val inclusiveTaxItems = shoppingCartFragment.cart.values
        val billAmount = (taxCalculator.getBillAmountWithDiscount(inclusiveTaxItems)["billAmount"] as String).toDouble()
        val jobs = ArrayList<Deferred<Unit>>()
        inclusiveTaxItems.forEach { cartItem ->
            jobs.add(async(CommonPool) { taxCalculator.calculate(shoppingCartFragment, cartItem, billAmount) })
        }
        runBlocking {
            jobs.forEach {
                it.await()
            }
        }
    }
}
