package com.rennero.sellquick.cartjobs

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import com.rennero.sellquick.start.signUpDemoStore
import com.rennero.sellquick.start.startBackend
import server.backend.BackendServer
import java.io.File

/** Starts the backend stand-in on [dataFile], launches the app and signs up a demo store: the synced sales screen. */
fun ScreenDriver.signedIn(dataFile: File): Pair<BackendServer, SalesActivity> {
    val server = startBackend(dataFile.path)
    launch()
    signUpDemoStore(this, dataFile)
    return server to top as SalesActivity
}

/** A synced product put in the cart as the product grid hands a tapped product to the cart. */
fun ScreenDriver.addToCart(sales: SalesActivity, productId: Long) {
    val appContext = AppContext.instance(sales)
    ProductSKUActivity.sendProductSKUToCart(appContext.productsRepository().findItemById(productId, false)!!, 0,
            SearchDetail("", "", false), appContext, null, false)
    settle()
}

/** The cart lines as (name, quantity, rate). */
fun lines(sales: SalesActivity) =
        sales.shoppingCartFragment.items.map { Triple(it.productSku.name, it.quantity, it.productSku.editedPrice) }
