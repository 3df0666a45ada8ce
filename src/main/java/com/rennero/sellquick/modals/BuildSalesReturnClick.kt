/*
 * Decides whether a tapped sales-return row may be selected. It passes the first failing reason to
 * onClick, or "" if every check passes, and onClick toggles the row's checkbox only for "".
 */
package com.rennero.sellquick.modals

import android.view.View

import com.rennero.sellquick.R
import com.rennero.sellquick.models.ProductSKU

internal fun ProductsListFragment.buildSalesReturnClick(
    product: HashMap<String, Any>,
    productView: View,
    position: Int
) {
    val productItem = productsRepository.findItemById(product["id"].toString().toLong(), true)
    // The branches are tested in order and only the first failure is reported. For example, a row
    // with meters 2.0 and availableQuantity 0 gets the meter message, not the already-returned
    // message.
    val error = when {
        productItem == null -> fetchString(R.string.sales_return_is_not_allowed_for_this_item)
        productsRepository.findItemById(product["id"].toString().toLong(), true)!!.allowRefund != "Y" ->
            fetchString(R.string.item_does_not_allow_sales_return)
        // Any item with a meter factor other than exactly 1.0, or with non-blank meterDetails, is
        // treated as meter-applied.
        product["meters"].toString().toDouble() != 1.0 -> {
            fetchString(R.string.meter_applied_product_is_not_supported)
        }
        product["meterDetails"].toString().trim() != "" -> {
            fetchString(R.string.meter_applied_product_is_not_supported)
        }
        (product["availableQuantity"] as Double) <= 0 -> fetchString(R.string.item_has_already_been_sales_returned)
        ProductSKU.computeIsFuelType(
            appContext,
            product["id"].toString().toLong(),
            true
        ) -> {
            fetchString(R.string.fuel_items_cannot_be_sales_returned)
        }
        // Any positive offerCode marks the row as part of an offer.
        product["offerCode"].toString().toLong() > 0 -> {
            fetchString(R.string.offer_items_cannot_be_sales_returned)
        }
        else -> {
            ""
        }
    }
    // A non-empty error makes onClick show an alert toast instead of toggling the checkbox.
    onClick(productView, position, error)
}
