/*
 * Decides whether a product or SKU may be added to a sales order when its stock may be short,
 * using the SOSTKVAL configuration value. Product checks pass at once for negative-stock, open or
 * SKU-bearing products, and otherwise either fail or, in confirmation mode, ask the user in a
 * Yes/No dialog. SKU checks skip these rules and go straight to the dialog. Every outcome is
 * reported through a CompletionHandler, so callers continue only inside its callbacks.
 */
package com.rennero.sellquick.stockvalidator

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.ItemActionsActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ProductsRepository
import org.jetbrains.anko.custom.onUiThread

//Class that manages all the order stock related validations/confirmations
class OrderStockValidation(val appContext: AppContext) {

    private val configurationFactory: ConfigurationFactory = appContext.configurationFactory()
    private val productRepository: ProductsRepository = appContext.productsRepository()

    private var cartMode: String = ""
        get() = appContext.activityContext().shoppingCartFragment.cartMode

    /**
     * Has no stored value: each read fetches the SOSTKVAL entry's lovValue from
     * configurationFactory, so a changed configuration is seen on the next check.
     */
    private var validateStockForOrder: String = ""
        get() = configurationFactory.configForKey("SOSTKVAL").lovValue()

    /**
     * Asks the user to confirm an SKU despite short stock, without checking stock itself. Yes
     * passes the SKU to addProductToCartHandler and No reports failure. Dialogs are shown only on
     * the non-null activities, so at least one must be given for either callback to run.
     */
    fun validateOrderStockWithConfirmation(productSKU: ProductSKU, addProductToCartHandler: CompletionHandler<ProductSKU>, activityContext: ItemActionsActivity?, salesActivityCntext: SalesActivity?) {

        shouldProceedForBilling(object : CompletionHandler<ProductSKU>() {

            override fun onSuccess(productSku: ProductSKU) {
                addProductToCartHandler.onSuccess(productSku)
            }

            override fun onFailure(throwable: Throwable) {
                // The dialog's fixed English message is dropped here and replaced by the localized
                // no-stock string.
                addProductToCartHandler.onFailure(Throwable(appContext.activityContext().getString(R.string.no_stock_available_for_the_selected_batch)))
            }
        }, productSKU, activityContext, salesActivityCntext)
    }

    /**
     * Matching ignores case, so "STOCK VALIDATION REQUIRED" also returns true; any other
     * configured value returns false.
     */
    fun isStockValidationRequiredForOrders(): Boolean {
        return validateStockForOrder.equals("Stock Validation Required", true) || validateStockForOrder.equals("Get confirmation for stock validation", true)
    }

    /**
     * Checks run in order and the first match wins: negative stock allowed or open item, then any
     * SKU details, then the SOSTKVAL mode. For example, a product with two SKU entries passes
     * without a dialog whatever the configuration.
     */
    fun validateProductTypesForOrders(mode: String, newProduct: Product, completionHandler: CompletionHandler<Product>, fromBarCodeScan: Boolean) {
        when {
            newProduct.isAllowNegativeStock || productRepository.isOpenItem(newProduct) -> {
                completionHandler.onSuccess(newProduct)
            }
            // Only the presence of SKU details is checked here, not their quantities.
            newProduct.skuDetails.size > 0 -> {
                completionHandler.onSuccess(newProduct)
            }
            else -> {
                when {
                    // Only the confirmation mode asks the user; "Stock Validation Required" and
                    // every other value fail at once.
                    validateStockForOrder.equals("Get confirmation for stock validation", true)-> {
                        shouldProceedForBilling(completionHandler, newProduct)
                    }
                    else -> {
                        completionHandler.onFailure(Throwable(appContext.activityContext().getString(R.string.no_stock_available_for_the_selected_batch)))
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog on appContext.activityContext() from the calling thread; Yes returns the
     * product unchanged and No reports a fixed no-stock error.
     */
    private fun shouldProceedForBilling(completionHandler: CompletionHandler<Product>, newProduct: Product) {
        MaterialDialog.Builder(appContext.activityContext())
                .title(R.string.inSufficient_stock_alert)
                .content("Sales order qty is more than the available stock, Do you wish to continue ?")
                .positiveText(appContext.activityContext().fetchString(R.string.yes))
                .negativeText(appContext.activityContext().fetchString(R.string.no))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .onNegative { _, _ ->
                    completionHandler.onFailure(Throwable("No stock available for the selected item"))
                }
                .onPositive { _, _ ->
                    completionHandler.onSuccess(newProduct)
                }
                .show()
    }

    /**
     * Each non-null activity gets its own dialog, posted to that activity's UI thread; the two
     * dialogs differ only in their content text and both report to the same completionHandler.
     */
    private fun shouldProceedForBilling(completionHandler: CompletionHandler<ProductSKU>, productSku: ProductSKU, itemActionsActivityContext: ItemActionsActivity?, salesActivityContext: SalesActivity?) {

        itemActionsActivityContext?.onUiThread {
            MaterialDialog.Builder(itemActionsActivityContext)
                    .title(R.string.inSufficient_stock_alert)
                    .content("Sales order qty is more than the available stock, Do you wish to continue ?")
                    .positiveText(appContext.activityContext().fetchString(R.string.yes))
                    .negativeText(appContext.activityContext().fetchString(R.string.no))
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .onNegative { _, _ ->
                        completionHandler.onFailure(Throwable("No stock available for the selected item"))
                    }
                    .onPositive { _, _ ->
                        completionHandler.onSuccess(productSku)
                    }
                    .show()
        }

        salesActivityContext?.onUiThread {
            MaterialDialog.Builder(salesActivityContext)
                    .title(R.string.inSufficient_stock_alert)
                    .content("Stock should not be less than sales order qty Do you want to continue?")
                    .positiveText(appContext.activityContext().fetchString(R.string.yes))
                    .negativeText(appContext.activityContext().fetchString(R.string.no))
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .onNegative { _, _ ->
                        completionHandler.onFailure(Throwable("No stock available for the selected item"))
                    }
                    .onPositive { _, _ ->
                        completionHandler.onSuccess(productSku)
                    }
                    .show()
        }
    }
}
