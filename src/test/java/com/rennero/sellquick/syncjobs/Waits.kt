package com.rennero.sellquick.syncjobs

import android.os.Looper
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (background work runs on real threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(what, condition())
}

/** Puts the synced product on the cart as the SKU picker hands it to the cart. */
fun addToCart(sales: SalesActivity, productId: Long) {
    val appContext = AppContext.instance(sales)
    val product = appContext.productsRepository().findItemById(productId)!!
    ProductSKUActivity.sendProductSKUToCart(product, 0, null, appContext, null, false)
}
