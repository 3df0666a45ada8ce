/*
 * Narrows products to the SKU or serial-number rows that match a scanned code, returning copies of
 * those products that carry only the matching rows. The instance method resolves matrix EAN codes
 * on the instance's own Realm. The companion functions instead query a Realm passed in by the
 * caller and use a repository built from the application-wide context. Each path collects matches
 * into a new RealmList and attaches it to a copy from getDeepCopy. Matching a matrix SKU by
 * barcode also stores its matrix detail in ProductHolder.
 */
package com.rennero.sellquick.repository

import android.content.Context
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import com.rennero.sellquick.utils.ProductHolder
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class ProductsFilter(val appContext: AppContext) {

    /**
     * Opened once at construction, and every query in filterProductsWithMatrixEanCode runs on it,
     * so the instance belongs to the thread that built it.
     */
    var realm: Realm = appContext.realmInstance()

    private val weighableBarcodeProfilesRepository = WeighableBarcodeProfilesRepository(appContext)

    /**
     * Resolved lazily, so constructing a ProductsFilter does not touch the products repository.
     */
    private val productRepository: ProductsRepository by lazy {
        appContext.productsRepository()
    }

    private var toast: CustomToast? = CustomToast(MainApplication.fragmentApplicationContext as Context?)

    /**
     * Returns null when neither rule below applies or when the matrix detail cannot be built.
     */
    fun filterProductsWithMatrixEanCode(eanCode: String): Pair<ArrayList<Product>, MatrixDetail>? {
        // The match ignores case, so "ab12" and "AB12" find the same rows.
        val matrixEanCodeList = realm.where(MatrixEanCode::class.java)
                .equalTo("eanCode", eanCode, Case.INSENSITIVE)
                .findAll()

        // A lone code priced 0.0 has no price of its own, so the product copy keeps all its SKUs.
        // Several codes that include any zero price fall through to null.
        if (matrixEanCodeList.size == 1 && matrixEanCodeList[0]!!.price == 0.0) {
            val matrixEanCode = matrixEanCodeList[0]!!
            val matrixDetail = MatrixDetailsMapper.buildEanCodeQuery(matrixEanCode, realm.where(MatrixDetail::class.java)) ?: return null
            // The code's itemId must resolve to a product, or the non-null assertion throws.
            var product = productRepository.findItemById(matrixEanCode.itemId)!!
            product = productRepository.getDeepCopy(product)
            return Pair(arrayListOf(product), matrixDetail)
        }

        // Every EAN code carries its own price: keep only the SKUs whose price matches their code
        if (matrixEanCodeList.size > 1 && matrixEanCodeList.all { it.price != 0.0 }) {
            val filteredSkuDetailList: RealmList<SkuDetail> = RealmList()
            // The product and matrix detail come from the first code only. SKUs are gathered for
            // every code, for example SKUs at 5.0 for a code priced 5.0 and SKUs at 7.5 for a code
            // priced 7.5.
            var product = productRepository.findItemById(matrixEanCodeList[0]!!.itemId)!!
            product = productRepository.getDeepCopy(product)
            matrixEanCodeList.forEach { matrixEanCode ->
                productRepository.fetchMatrixDetailReferencedSkus(matrixEanCode.itemId, matrixEanCode)
                        .filter { it.price == matrixEanCode.price }
                        .forEach { filteredSkuDetailList.add(it) }
            }
            // Replaces the copy's SKUs wholesale. If no price matched, the list is empty and the
            // pair is still returned.
            product.skuDetails = filteredSkuDetailList

            val matrixEanCode = matrixEanCodeList[0]!!
            val matrixDetail = MatrixDetailsMapper.buildEanCodeQuery(matrixEanCode, realm.where(MatrixDetail::class.java)) ?: return null
            return Pair(arrayListOf(product), matrixDetail)
        }

        return null
    }

    /**
     * Shared by the static helpers, resolved from the application-wide fragment context rather
     * than from any ProductsFilter instance.
     */
    companion object {

        private val productRepository: ProductsRepository by lazy {
            AppContext.instance(MainApplication.fragmentApplicationContext as Context?).productsRepository()
        }

        private var appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext as Context?)

        @JvmStatic
        fun filterProductsWithBarCodeOnEanCode(product: Product?, barCode: String, realm: Realm): List<Product> {
            val productList = ArrayList<Product>()
            val realmList = RealmList<SkuDetail>()
            // Fetched before the switch is read, so the lookup runs even when the price goes
            // unused.
            val priceByBarcode = productRepository.getPriceByBarcode(barCode, product!!.id)
            var skuDetails: RealmResults<SkuDetail>

            // With the switch on, every SKU of the item is kept whatever its price. Otherwise only
            // SKUs priced exactly at the barcode's price are kept.
            if (appContext.configurationFactory().configForKey("DNTRTEAN").switchValue()) {
                skuDetails = realm.where(SkuDetail::class.java)
                        .equalTo("itemId", product.id)
                        .findAll()
            } else {
                skuDetails = realm.where(SkuDetail::class.java)
                        .equalTo("itemId", product.id).and()
                        .equalTo("price", priceByBarcode)
                        .findAll()
            }

            for (skuDetail in skuDetails) {
                realmList.add(skuDetail)
            }
            if (realmList.size > 0) {
                // Requested without SKU details and then given only the filtered SKUs. These are
                // attached as queried, with no getDeepCopyAsRealmList step.
                val copy = productRepository.getDeepCopy(product) {
                    excludeSkuDetails = true
                }
                copy.skuDetails = realmList
                productList.add(copy)
            }
            return productList
        }


        @JvmStatic
        fun filterProductsWithBarCodeOnSKU(products: List<Product>, barCode: String, realm: Realm): List<Product> {
            val productList = ArrayList<Product>()
            for (product in products) {
                val realmList = RealmList<SkuDetail>()
                val skuDetails: RealmResults<SkuDetail>
                skuDetails = realm.where(SkuDetail::class.java)
                        .equalTo("itemId", product.id).and()
                        .equalTo("barCode", barCode, Case.INSENSITIVE)
                        .findAll()
                for (skuDetail in skuDetails) {
                    if (product.productType == "Matrix") {
                        // Overwritten for each matching matrix SKU, so the holder ends up with the
                        // last one's detail.
                        ProductHolder.instance().matrixDetail = MatrixDetailsMapper.buildMatrixDetailQuery(skuDetail, realm)
                    }
                    realmList.add(skuDetail)
                }
                if (realmList.size > 0) {
                    val copy = productRepository.getDeepCopy(product) {
                        excludeSkuDetails = true
                    }
                    copy.skuDetails = productRepository.getDeepCopyAsRealmList(realmList)
                    productList.add(copy)
                }
            }

            return productList
        }

        @JvmStatic
        fun transformProductWithMatchingSerialNumber(products: List<Product>, serialNumberToBeMatched: String, serialFieldNumber: String, realm: Realm): ArrayList<Product> {

            val productList = ArrayList<Product>()

            if (products.size > 0) {
                val product = products[0]
                val serialNumberDetailRealmList = RealmList<SerialNumberDetail>()
                val matchingSerialNumberDetail = product.serialNumberDetails.where()
                        .equalTo(serialFieldNumber, serialNumberToBeMatched, Case.INSENSITIVE)
                        .findFirst()
                if (matchingSerialNumberDetail != null)
                    // copyFromRealm detaches the row so that it can sit in the unmanaged list
                    // placed on the copy.
                    serialNumberDetailRealmList.add(realm.copyFromRealm(matchingSerialNumberDetail))

                val serialNumberDetail = serialNumberDetailRealmList[0]!!
                val skuDetailRealmList = RealmList<SkuDetail>()
                // The SKU is chosen by the same price and locationId as the matched serial detail.
                val skuDetail = product.skuDetails.where().equalTo("price", serialNumberDetail.price).equalTo("locationId", serialNumberDetail.locationId).findFirst()!!
                skuDetailRealmList.add(realm.copyFromRealm(skuDetail))
                val copy = productRepository.getDeepCopy(product) {
                    excludeSkuDetails = true
                    excludeSerialNumberDetails = true
                }

                copy.serialNumberDetails = serialNumberDetailRealmList
                copy.skuDetails = skuDetailRealmList
                productList.add(copy)
            }

            return productList
        }
    }
}
