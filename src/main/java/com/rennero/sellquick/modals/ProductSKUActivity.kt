package com.rennero.sellquick.modals

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SkuBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.ProductHolder

/**
 * The SKU picker: lists the SKUs (batches) of the product in ProductHolder; the one tapped goes to
 * the cart and the activity closes with RESULT_OK.
 */
class ProductSKUActivity : BaseActivity() {

    companion object {
        /** Builds the cart line of the product's SKU at skuIndex (one unit unless a quantity is given) and adds it to the cart. */
        @JvmStatic
        fun sendProductSKUToCart(product: Product, skuIndex: Int, searchDetail: SearchDetail?, appContext: AppContext,
                                 quantity: Double?, forceNewLine: Boolean) {
            val productSku = ProductSKU(product, skuIndex, appContext)
            productSku.quantity = quantity ?: 1.0
            setGroupedSkusToProductSKU(product, null, productSku)
            appContext.activityContext().shoppingCartFragment.itemAdded(productSku, searchDetail ?: SearchDetail(), forceNewLine)
        }

        /** The line's SKU group travels with the cart line, keyed by the selected SKU's id as the stock checks read it. */
        @JvmStatic
        fun setGroupedSkusToProductSKU(product: Product, skuNo: String?, productSku: ProductSKU) {
            val sku = productSku.skuDetail ?: return
            if (productSku.groupedSkuRelations.containsKey(sku.id)) return
            productSku.groupedSkuRelations[sku.id] = arrayListOf(SkuBuilder.GroupedSkuHolder(sku.id, sku.stockQuantity, sku.stockQuantity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_sku)
        val appContext = AppContext.instance(applicationContext)
        val product = ProductHolder.instance().product
        val searchDetail = intent.getSerializableExtra("fromBarCodeScan") as SearchDetail?
        val skus = product.skuDetails
        val list = findViewById<ListView>(R.id.product_sku_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, skus.map { "${it.skuNo}  ${it.price}" })
        list.setOnItemClickListener { _, _, position, _ ->
            sendProductSKUToCart(product, position, searchDetail, appContext, null, false)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
