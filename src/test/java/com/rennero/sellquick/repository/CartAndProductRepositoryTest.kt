/*
 * Exercises the product, held-cart and unsynced-sale repositories, and the unique-barcode picker,
 * on data written straight into Realm. setUp gives AppContext a sales activity with a new cart
 * fragment as its activity context and runs the Realm setup. It then writes three products, each
 * with one SKU whose id is the product id times ten: two are active and one is inactive. Each test
 * reads through the repositories that AppContext hands out and checks ids, names, quantities and
 * prices against that data.
 */
package com.rennero.sellquick.repository

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.rennero.androidproductcollection.utils.ViewUtils
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.modals.UniqueBarCodeListFragment
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.utils.ProductHolder
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The cart and product data layer as the sales screen uses it: products stored in Realm are found by
 * barcode and by name through ProductsRepository, and a cart with a product line is held and comes
 * back through ShoppingCartRepository.
 */
@RunWith(RobolectricTestRunner::class)
class CartAndProductRepositoryTest {

    private lateinit var appContext: AppContext

    @Before
    fun setUp() {
        appContext = AppContext.instance(RuntimeEnvironment.getApplication())
        // The activity is created but not set up; it only gives the context an activity whose
        // shoppingCartFragment is set.
        val salesActivity = Robolectric.buildActivity(SalesActivity::class.java).get()
        salesActivity.shoppingCartFragment = ShoppingCartFragment()
        appContext.updateActivityContext(salesActivity)
        // The Realm setup is done before Realm.getDefaultInstance is opened below.
        appContext.realmConfig()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            it.copyToRealmOrUpdate(product(101, "Green Tea", "8901000000011", 40.0, "GST"))
            it.copyToRealmOrUpdate(product(102, "Black Tea", "8901000000028", 55.0, "GST"))
            // Coffee is stored Inactive so that the name search can be shown to skip it.
            it.copyToRealmOrUpdate(product(103, "Coffee", "8901000000035", 80.0, "GST").apply { status = "Inactive" })
        }
    }

    private fun product(id: Long, name: String, eanCode: String, price: Double, taxType: String) = Product().apply {
        this.id = id
        this.name = name
        this.eanCode = eanCode
        this.price = price
        this.status = "Active"
        this.taxType = taxType
        this.stock = 10.0
        // The single SKU gets id id*10 (101 gives 1010), the product's price as both price and
        // MRP, and a stock quantity of 10.
        skuDetails.add(SkuDetail().apply { this.id = id * 10; this.price = price; this.mrp = price; this.stockQuantity = 10.0 })
    }

    @Test
    fun productIsFoundByItsBarcode() {
        // The first part of the result lists the matching products, and the second carries the
        // code that was searched for.
        val found = appContext.productsRepository().findProductsWithBarCode("8901000000028")!!
        assertEquals(listOf(102L), found.first!!.map { it.id })
        assertEquals("8901000000028", found.second.code)
    }

    @Test
    fun uniqueBarcodeFindsTheBatchOfItsPriceAndMrp() {
        Realm.getDefaultInstance().executeTransaction {
            // SKU 1040 of product 104 is given MRP 600, so its price and MRP match the unique
            // barcode's 500 and 600.
            it.copyToRealmOrUpdate(product(104, "Denim Shirt", "8901000000042", 500.0, "GST").apply { skuDetails[0]!!.mrp = 600.0 })
            it.copyToRealmOrUpdate(UniqueBarcode().apply { id = 1; uniqueBarcode = "DS0001"; itemId = 104; price = 500.0; mrp = 600.0 })
        }
        val found = appContext.productsRepository().findProductsWithBarCode("DS0001")!!
        // DS0001 resolves through itemId 104 to that product's one SKU, 1040.
        assertEquals(listOf(1040L), found.first!!.single().skuDetails.map { it.id })
    }

    /** The picker of an order line's unique barcode (UniqueBarCodeListFragment) searched and cleared again. */
    @Test
    fun barcodePickerKeepsTheLineBarcodesThroughASearch() {
        val sku = ProductSKU(appContext.productsRepository().findItemById(101)!!, 0, appContext).apply {
            // Twelve unused unique barcodes, GT1 to GT12.
            unUsedUniqueBarcodeDetails = ArrayList((1..12).map { n -> UniqueBarcode().apply { uniqueBarcode = "GT$n" } })
        }
        // The picker reads its line from ProductHolder, so the SKU is set before the fragment is
        // added.
        ProductHolder.instance().productSku = sku
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(UniqueBarCodeListFragment(), "picker").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.supportFragmentManager.findFragmentByTag("picker")!!.requireView().findViewById<EditText>(R.id.search_box)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // Called right before typing, so that the "G" entered next falls within a second of it.
        ViewUtils.shouldDebounce()
        search.setText("G") // debounced, within a second of the last
        // The debounced search has left the line's 12 barcodes untouched.
        assertEquals(12, sku.unUsedUniqueBarcodeDetails!!.size)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        search.setText("GT0")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // "GT0" matches none of GT1 to GT12; clearing the box afterwards must still leave all 12
        // on the line.
        search.setText("")
        assertEquals(12, sku.unUsedUniqueBarcodeDetails!!.size)
    }

    @Test
    fun productsAreFoundByPartOfTheirNameIgnoringCaseAndOnlyWhenActive() {
        // "tEa" matches Black Tea and Green Tea whatever the case, and the expected list is in
        // name order.
        assertEquals(listOf("Black Tea", "Green Tea"), appContext.productsRepository().findItemsContainingNameOrAlias("tEa").map { it.name })
        // "coffee" matches only the inactive product, so the result must be empty.
        assertTrue(appContext.productsRepository().findItemsContainingNameOrAlias("coffee").isEmpty())
    }

    @Test
    fun heldCartComesBackWithItsProductLine() {
        val repository = appContext.shoppingCartRepository()
        // Held carts are cleared first, so the count below covers only this test's cart.
        repository.clearHeldCarts()
        val product = appContext.productsRepository().findItemById(101)!!
        val cart = ShoppingCart(appContext)
        val line = ShoppingCartLineItem(ProductSKU(product, 0, appContext).apply { quantity = 2.0 }, "1", SearchDetail("Green", "name", false))
        cart.addItem(line)

        // Saves the cart's lines as a held cart under the held-cart id prefix and the cart's UUID,
        // with the three nulls left unset.
        repository.save(ArrayList(cart.values), null, null, null, "held_cart_id_", cart.cartUuid, cart, "Sales")

        assertEquals(1, repository.numberOfHeldCarts())
        val held = repository.heldCarts().single()
        assertEquals(cart.cartUuid, held.cartUuid)
        val heldLine = held.single()
        assertEquals(101L, heldLine.productSku.productId)
        assertEquals(2.0, heldLine.productSku.quantity, 0.0)
        // The price of 40 comes back from the SKU stored in setUp.
        assertEquals(40.0, heldLine.productSku.skuDetail!!.price, 0.0)
        assertEquals(1, held.shopppingCart!!.size)
    }

    @Test
    fun aSaleSavedOfflineAfterAnEarlierOneWasUploadedKeepsTheOthersPending() {
        // Earlier unsynced sales are deleted, so the final list holds only what this test saves.
        Realm.getDefaultInstance().executeTransaction { it.delete(Unsynced_Sale::class.java) }
        val unsynced = appContext.unsyncedSalesRepository()
        val first = Sale().apply { invoiceNo = 1 }
        unsynced.save(first)
        unsynced.save(Sale().apply { invoiceNo = 2 })
        // Removing invoice 1 as uploaded must not drop invoice 2, and the later save of invoice 3
        // must add to what is pending.
        unsynced.removeSyncedSale(first)
        unsynced.save(Sale().apply { invoiceNo = 3 })
        // Sorting makes the check independent of the order in which the repository returns sales.
        assertEquals(listOf(2L, 3L), unsynced.getUnsyncedSales().map { it.invoiceNo }.sorted())
    }
}
