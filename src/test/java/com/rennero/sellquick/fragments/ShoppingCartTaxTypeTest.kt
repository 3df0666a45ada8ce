/*
 * Sets up a SalesActivity, a cart fragment and a Realm holding GST product 201 and VAT product
 * 202. It places 201 in the cart directly, then offers 202 through itemAdded() and checks the cart
 * still holds only 201.
 */
package com.rennero.sellquick.fragments

import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One bill carries one tax type: the cart refuses a product whose tax type differs from its lines'. */
@RunWith(RobolectricTestRunner::class)
class ShoppingCartTaxTypeTest {

    @Test
    fun productOfAnotherTaxTypeIsNotAddedToTheCart() {
        val appContext = AppContext.instance(RuntimeEnvironment.getApplication())
        val fragment = ShoppingCartFragment()
        val salesActivity = Robolectric.buildActivity(SalesActivity::class.java).get()
        salesActivity.shoppingCartFragment = fragment
        appContext.updateActivityContext(salesActivity)
        appContext.realmConfig()
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(product(201, "Rice", "GST"))
            it.copyToRealmOrUpdate(product(202, "Wine", "VAT"))
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow() attaches the fragment at once, so it is in place before the cart is used.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val products = appContext.productsRepository()
        // cart.addItem() puts the GST line in directly, without going through itemAdded(), so the
        // cart already holds a line of one tax type.
        fragment.cart.addItem(ShoppingCartLineItem(ProductSKU(products.findItemById(201)!!, 0, appContext).apply { quantity = 1.0 }, "1", SearchDetail()))

        fragment.itemAdded(ProductSKU(products.findItemById(202)!!, 0, appContext).apply { quantity = 1.0 }, SearchDetail(), false)

        // A list of exactly 201 shows that 202 was refused and the first line was kept.
        assertEquals(listOf(201L), fragment.cart.values.map { it.productSku.productId })
    }

    /**
     * The two products differ only in id, name and tax type (SKU ids 2010 and 2020), with the same
     * price, stock and Active status, so tax type is all that sets them apart.
     */
    private fun product(id: Long, name: String, taxType: String) = Product().apply {
        this.id = id
        this.name = name
        this.price = 50.0
        this.status = "Active"
        this.taxType = taxType
        this.stock = 10.0
        skuDetails.add(SkuDetail().apply { this.id = id * 10; this.price = 50.0; this.mrp = 50.0; this.stockQuantity = 10.0 })
    }
}
