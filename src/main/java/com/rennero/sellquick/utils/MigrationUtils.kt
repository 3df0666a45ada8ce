/*
 * Releases the stock held by each held cart, then deletes the carts, clears the should-clear-carts
 * setting and runs onComplete. clearCarts checks whether any carts exist, and releaseStockForCarts
 * picks the stock validation type from configuration. clearCartsRecursively releases one cart per
 * callback, removing it from the shared list before moving on. A release failure stops the chain
 * at a dialog whose only button exits the app, so onComplete is not run and the setting stays set.
 */
package com.rennero.sellquick.utils

import android.content.Context

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.repository.HeldCartViewModel
import com.rennero.sellquick.services.LiveStockService
import com.rennero.sellquick.stockvalidator.OfflineStockValidations

import kotlin.jvm.JvmStatic

object MigrationUtils {


    @JvmStatic
    fun clearCarts(appContext: AppContext, onComplete: Runnable) {

        // An empty list means nothing needs releasing, so the setting is cleared and the caller
        // continues at once.
        val heldCarts = ShoppingCartUtils.addPendingCartToHeldCarts(appContext)
        if (heldCarts.size == 0) {
            appContext.appSettings().setShouldClearCarts(false)
            onComplete.run()
        } else {
            appContext.activityContext().nullSafeSpinner.setAndShowHud("Please Wait", "Migrating Cart")
            releaseStockForCarts(heldCarts, appContext, onComplete)
        }
    }

    private fun releaseStockForCarts(carts: MutableList<HeldCartViewModel>, appContext: AppContext, onComplete: Runnable) {

        val configurationFactory = appContext.configurationFactory()
        val isPickSellEnabled = configurationFactory.registerConfigForKey("SELL_AND_PICK").switchValue()
        val hasStockReservationInOffline = configurationFactory.configForKey("LIVSTCK").switchValue()
        // ONLINE wins when both switches are on. SELL_AND_PICK true gives ONLINE; only LIVSTCK
        // true gives OFFLINE; neither gives NO, where carts are deleted without releasing any
        // stock.
        val stockValidationType = if (isPickSellEnabled) "ONLINE" else if (hasStockReservationInOffline) "OFFLINE" else "NO"

        if (stockValidationType == "NO") {
            appContext.appSettings().setShouldClearCarts(false)
            deleteCarts(appContext)
            onComplete.run()
        } else {
            clearCartsRecursively(appContext, stockValidationType, carts, onComplete)
        }
    }

    private fun clearCartsRecursively(appContext: AppContext, stockValidationType: String, heldCarts: MutableList<HeldCartViewModel>, onComplete: Runnable) {

        val liveStockService = appContext.liveStockService()
        if (heldCarts.isEmpty()) {
            deleteCarts(appContext)
            appContext.appSettings().setShouldClearCarts(false)
            onComplete.run()
        } else {
            // The dialog is shown, but the release below is still attempted; the app only exits
            // when the user presses Ok.
            if (!appContext.appSettings().isInternetConnected)
                promptNoInternet(appContext)

            // Both branches release the first cart; ONLINE passes its handler as the third
            // argument and null as the fourth, and other types do the reverse.
            when (stockValidationType) {
                "ONLINE" -> appContext.productValidations().releaseStockFromCart(stockValidationType,
                        heldCarts.first().shopppingCart, object : CompletionHandler<LiveStockService>() {

                    override fun onSuccess(liveStockService: LiveStockService) {

                        // Removing the head before recursing shrinks the shared list, so the chain
                        // ends at the empty branch, which deletes the carts.
                        heldCarts.removeAt(0)
                        clearCartsRecursively(appContext, stockValidationType, heldCarts, onComplete)
                    }

                    // A failure neither retries nor skips the cart; control ends at the dialog.
                    override fun onFailure(throwable: Throwable) {

                        promptNoInternet(appContext)
                    }
                }, null)

                else -> appContext.productValidations().releaseStockFromCart(stockValidationType,
                        heldCarts.first().shopppingCart, null, object : CompletionHandler<OfflineStockValidations>() {
                    override fun onSuccess(successObject: OfflineStockValidations) {

                        heldCarts.removeAt(0)
                        clearCartsRecursively(appContext, stockValidationType, heldCarts, onComplete)
                    }

                    override fun onFailure(throwable: Throwable) {

                        promptNoInternet(appContext)
                    }
                })
            }
        }
    }

    @JvmStatic
    internal fun promptNoInternet(appContext: AppContext) {

        // The Ok button ends the whole process with System.exit(0), and touches outside the dialog
        // do not dismiss it, so the user cannot carry on past it.
        val noNetworkBtn = MaterialDialog.Builder(appContext.activityContext() as Context)
                .title("Cannot connect to server")
                .content("Oops! unable to connect to server. Please check your internet connection")
                .positiveText("Ok")
                .canceledOnTouchOutside(false)
                .onPositive { dialog, which -> System.exit(0) }
                .positiveColorRes(R.color.colorAccent)
                .show()
                .getActionButton(DialogAction.POSITIVE)

        // Shows the button text as written instead of upper-cased.
        noNetworkBtn.isAllCaps = false
    }

    private fun deleteCarts(appContext: AppContext) {

        val shoppingCartRepository = appContext.shoppingCartRepository()
        // Reads the carts again instead of taking a list, because by the time
        // clearCartsRecursively calls this, its list has been emptied.
        val heldCarts = ShoppingCartUtils.addPendingCartToHeldCarts(appContext)
        for (pendingCart in heldCarts) {
            shoppingCartRepository.delete(pendingCart.key)
        }
    }

}
