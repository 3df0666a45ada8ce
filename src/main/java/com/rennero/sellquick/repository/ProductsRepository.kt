/*
 * Looks up products and their SKUs in a Realm database and updates stock and usage flags during
 * sales. Most lookups start from queryForProductsWithActiveStatus, which keeps only active,
 * sellable products. A barcode scan enters through findProductsWithBarCode, which walks the
 * configured search hierarchy; searchProductsBy sends each step to one matcher and logs it, and
 * the first step that finds products wins. The easy-barcode and unique-barcode matchers copy the
 * matched product out of Realm and narrow its SKU list one field at a time, dropping the whole
 * scan when a field fails. One Realm instance, taken in the constructor, serves every read, copy
 * and write transaction, so managed results and objects passed back for updates belong to that
 * instance.
 */
package com.rennero.sellquick.repository

import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EanCodeDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.EasyBarcode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductEanCode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.formulas.offer.model.OfferResult
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.RealmManager
import com.rennero.sellquick.utils.safeIn
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/**
 * Takes every collaborator from the AppContext it is built with, so it can only be created once
 * that context can supply them.
 */
class ProductsRepository {
    /**
     * Nullable only by declaration: the constructor always sets it, and later uses dereference it
     * with !!.
     */
    private var appContext: AppContext? = null

    private val configurationFactory: ConfigurationFactory
    private val productsFilter: ProductsFilter
    private val weighableBarcodeRepository: WeighableBarcodeRepository
    private val easyBarcodeRepository: EasyBarCodeRepository
    private val uniqueBarCodeRepository: UniqueBarcodeRepository
    private val appSettings: AppSettings

    /**
     * Realm field name used by findProductCountWithImage to count products that have an image.
     */
    private val IMAGE_URL = "imageUrl"
    /**
     * Event name written into every analytics record that searchProductsBy posts.
     */
    private val BARCODE_SEARCH_EVENT = "barcode_search_event"

    /**
     * The single Realm instance for every query, copy and transaction here; managed objects handed
     * out are live views tied to it.
     */
    private var realm: Realm
    private val searchHierarchyRepository: SearchHierarchyRepository

    constructor(appContext: AppContext) {
        this.appContext = appContext
        configurationFactory = appContext.configurationFactory()
        productsFilter = appContext.productsFilter()
        weighableBarcodeRepository = appContext.weighableBarcodeRepository()
        easyBarcodeRepository = appContext.easyBarcodeRepository()
        uniqueBarCodeRepository = appContext.uniqueBarcodeRepository()
        appSettings = appContext.appSettings()
        // Runs the context's Realm configuration step before the instance is fetched on the next
        // line; keep this order when changing the constructor.
        appContext.realmConfig()
        realm = RealmManager.getRealmInstance()
        searchHierarchyRepository = appContext.searchHierarchyRepository()
    }

    /**
     * Case-insensitive substring match on either the name or the alias field, sorted by name.
     */
    fun findItemsContainingNameOrAlias(searchTerm: String): List<Product> {
        return queryForProductsWithActiveStatus()
                .contains(ITEMS_NAME, searchTerm, Case.INSENSITIVE)
                .or()
                .contains(ALIAS_FIELD_NAME, searchTerm, Case.INSENSITIVE)
                .sort(ITEMS_NAME)
                .findAll()
    }
    /**
     * Backs the NAME_SEARCH step of the barcode hierarchy and tags its result with the category
     * "name".
     */
    private fun findItemsContainingName(searchTerm: String): Pair<List<Product>, SearchDetail> {
        val searchResult = queryForProductsWithActiveStatus()
                .contains(ITEMS_NAME, searchTerm, Case.INSENSITIVE)
                .sort(ITEMS_NAME)
                .findAll()

        return Pair(searchResult, SearchDetail(searchTerm, "name", true))
    }

    /**
     * Resolves the product through the id-or-alias lookup on the id's string form, then searches
     * only the first match's SKUs for the given SKU id. At least one active product must match, or
     * the index access throws.
     */
    fun findSkuContainingId(productId: Long, skuId: Long): SkuDetail? {
        val products = findProductMatchingIdOrAlias(productId.toString())
        return products[0].skuDetails?.where()!!.equalTo(ID_FIELD_NAME, skuId).findFirst()
    }

    /**
     * Returns null when no product matches or when no SKU has the given skuNo. Inactive products
     * are searched only when withInactive is true.
     */
    fun findSkuBySkuNo(productId: Long,skuNo:String, withInactive: Boolean = false): SkuDetail? {
        return findProductMatchingIdOrAlias(productId.toString(), withInactive).firstOrNull()?.
                skuDetails?.find { it.skuNo == skuNo }
    }


    /**
     * Looks only among active products, and the !! throws if none has this id.
     */
    fun getParentProduct(parentCode: Long): Product {
        return findItemById(parentCode)!!
    }

    // Active products that have a price, or are child, open, assembly or rate-on-entry items
    fun queryForProductsWithActiveStatus(): RealmQuery<Product> {
        // Status must equal "Active", ignoring case, AND at least one grouped condition must hold.
        // For example, an active product priced 0 with preparationStatus "Open Item" is kept,
        // while an active product priced 0 with no special status is dropped. Most lookups here
        // build on this query, so changing it changes them all.
        return realm.where(Product::class.java)
                .equalTo(STATUS_FIELD_NAME, ACTIVE, Case.INSENSITIVE)
                .beginGroup()
                .greaterThan(PRICE, 0.0)
                .or()
                .equalTo(PREPARATION_STATUS, "Child", Case.INSENSITIVE)
                .or()
                .equalTo(PREPARATION_STATUS, "Open Item", Case.INSENSITIVE)
                .or()
                .equalTo(PREPARATION_STATUS, "Assembly", Case.INSENSITIVE)
                .or()
                .equalTo(FOCUS_ON_FIELD, "Rate with empty value", Case.INSENSITIVE)
                .endGroup()
    }

    /**
     * Delegates to the favourites repository, so no active-status filter from this class applies.
     */
    fun findFavourites(): List<Product> {
        return appContext!!.favoritesRepository().findAllFavoriteProducts()
    }

    /**
     * No status filter at all; the withInactive variants use it in place of the active query.
     */
    fun queryAllProducts(): RealmQuery<Product> {
        return realm.where(Product::class.java)
    }

    /**
     * Re-fetches the product by id among active products and keeps SKUs whose price equals rate
     * exactly, as a double comparison. It throws if the product is not active.
     */
    fun filterSkuForPrice(product: Product, rate: Double): List<SkuDetail> {
        return findItemById(product.id)!!.skuDetails.where()
                .equalTo(PRICE, rate)
                .findAll()
    }

    fun findAll(): List<Product> {
        return queryForProductsWithActiveStatus()
                .sort(ITEMS_NAME)
                .findAll()
    }

    /**
     * The id must parse as a Long, or toLong throws NumberFormatException. Inactive products count
     * here, and a missing product yields 0.0.
     */
    fun findStockById(id: String): Double {
        val product = findItemById(id.toLong(), true)
        return product?.stock ?: 0.0
    }

    /**
     * Returns the result of the first hierarchy step that finds products, or null when every step
     * finds nothing. A step that finds no product but carries a weighable rate ends the walk with
     * a null list, so the caller still gets the rate.
     */
    fun findProductsWithBarCode(barCode: String): Pair<List<Product>?, SearchDetail>? {
        // The order of ids from the hierarchy repository sets priority: an earlier search type
        // shadows later ones that would also match.
        searchHierarchyRepository.getSearchHierarchy().forEach {
            val item = searchProductsBy(it.toLong(),barCode)
            if (!item.first.isEmpty()) {
                return item
            } else if (item.second.weighableFieldDetails.rate != null){
                return Pair(null,item.second)
            }
        }
        return null
    }

    /**
     * Maps the hierarchy id to a search-type name, runs the matching finder, then posts an
     * analytics record with the barcode, the type, the match count and the elapsed milliseconds.
     */
    private fun searchProductsBy(hierarchyId: Long, barCode: String): Pair<List<Product>, SearchDetail> {
        var products = ArrayList<Product>()
        var searchCategory = ""
        // Fallback result for a search type that no branch handles: an empty list with an empty
        // category.
        var matchesCount: Pair<List<Product>, SearchDetail> = Pair(products, SearchDetail(barCode, searchCategory, true))

        // The !! throws when the hierarchy id has no entry in the search-type map.
        val searchType = AppConstants.BarcodeSearchHierarchyType.barcodeSearchHierarchyMap[hierarchyId]!!

        val logEventData : HashMap<String, String> = hashMapOf()
        logEventData["eventName"] = BARCODE_SEARCH_EVENT
        logEventData["barcode"] = barCode
        logEventData["searchType"] = searchType

        // The timer brackets only the matcher call, so timeTaken excludes the logging that
        // follows.
        val startTime = System.currentTimeMillis()

        when (searchType) {
            "NAME_SEARCH" -> {
                matchesCount = findItemsContainingName(barCode)
            }
            "EANCODE_SEARCH" -> {
                matchesCount = searchForEanCode(barCode)
            }
            "BARCODE_SEARCH" -> {
                matchesCount =  findProductsWithBarCodeFilterOnSKU(barCode)
            }
            "ITEM_EANCODE_SEARCH" -> {
                matchesCount = findProductsWithBarCodeFilterOnEanCodeDetails(barCode)
            }
            "SERIALNUMBER_SEARCH" -> {
                matchesCount =  searchForSerialnumber(barCode)
            }
            "CONVERSION_SEARCH" -> {
                matchesCount = searchEanCodeForConversion(barCode)
            }
            "WEIGHABLE_BARCODE_SEARCH" -> {
                matchesCount = weighableBarcodeRepository.findProductMatchingWeighableBarcode(barCode)
            }
            "EASY_BARCODE_SEARCH" -> {
                matchesCount = searchForEasyBarCode(barCode)
            }
            "UNIQUE_BARCODE_SEARCH" -> {
                matchesCount = searchForUniqueBarCode(barCode)
            }
            "ITEMID_OR_ALIAS_SEARCH" -> {
                matchesCount = searchForItemVsAlias(barCode)
            }
            "MATRIX_SEARCH" -> {
                matchesCount = searchForMatrix(barCode)
            }
        }
        // Counts products in the result list; a weighable step that returns only a rate logs zero.
        logEventData["totalMatches"] = matchesCount.first.size.toString()
        val timeTaken = System.currentTimeMillis() - startTime
        logEventData["timeTaken"] = timeTaken.toString()

        AnalyticsUtils.postLogIntoFirebase(logEventData)

        return matchesCount
    }

    private fun searchForUniqueBarCode(barCode: String): Pair<List<Product>, SearchDetail> {
        // Only a non-empty result is validated; a null or empty one gives the plain empty result.
        val uniqueBarCodeItem = uniqueBarCodeRepository.searchForUniqueBarCode(barCode)

        if (uniqueBarCodeItem != null && uniqueBarCodeItem.size != 0) {
            return validateUniqueBarCodeItem(uniqueBarCodeItem, barCode)
        }

        return emptyResult(barCode)
    }

    private fun validateUniqueBarCodeItem(uniqueBarCodeItemList: RealmResults<UniqueBarcode>, barCode: String): Pair<List<Product>, SearchDetail> {
        // Only the first unique-barcode record is used, even if several match the code.
        val uniqueBarCodeItem = uniqueBarCodeItemList[0]
        val productList = queryForProductsWithActiveStatus()
                .equalTo(ID_FIELD_NAME, uniqueBarCodeItem?.itemId)
                .findAll()

        if (productList != null && productList.size != 0 && uniqueBarCodeItem != null) {
            // A detached copy lets the validation replace skuDetails without a write transaction
            // and without changing the stored product.
            val productData = getDeepCopy(productList)
            val product = productData[0]

            return validatedUniqueBarProductResult(uniqueBarCodeItem, product, barCode, productData)
        }

        return emptyResult(barCode)
    }

    fun isProductListHasAnyOffers(offerResult: OfferResult): Boolean {
        // True when any product in the result has an offer applied or the bill discount is
        // non-zero. For example, no product offers and a bill discount of 5.0 still gives true.
        return offerResult.productList.any { product -> product.isOfferApplied } || offerResult.billDiscountAmount != 0.0
    }

    /**
     * Checks price, then mrp. Each check receives the SKU list left by the one before, so the SKUs
     * that survive match every field checked so far. The first failure returns the empty result.
     */
    private fun validatedUniqueBarProductResult(uniqueBarCodeItem: UniqueBarcode,
                                                product: Product,
                                                barCode: String,
                                                productData: ArrayList<Product>): Pair<List<Product>, SearchDetail> {

        var skuList = product.skuDetails.toList()
        var status: Boolean

        for (type in listOf("price", "mrp")) {
            val pairValue = uniqueBarCodeRepository.validateUniqueBarcodeFields(uniqueBarCodeItem, skuList, product, type)
            skuList = pairValue.first
            // The copy's SKU list is replaced each round, so the returned product carries only the
            // SKUs that passed.
            product.skuDetails = changeSkuListToReamList(pairValue.first)
            status = pairValue.second

            if (!status) {
                return emptyResult(barCode)
            }
        }

        // Puts the narrowed product back as the first entry of the list returned to the caller.
        productData[0] = product
        return Pair(productData, SearchDetail(barCode, "barcode", true))
    }

    /**
     * Wraps the list in a new, unmanaged RealmList so it can be assigned to a detached product's
     * skuDetails; subList(0, size) spans the whole input.
     */
    fun changeSkuListToReamList(skuDetailResults: List<SkuDetail>): RealmList<SkuDetail> {
        val skuDetailsAsRealmList = RealmList<SkuDetail>()
        skuDetailsAsRealmList.addAll(skuDetailResults.subList(0, skuDetailResults.size))
        return skuDetailsAsRealmList
    }

    private fun searchForEasyBarCode(barCode: String): Pair<List<Product>, SearchDetail> {
        // Same flow as the unique-barcode search: only a non-empty result goes on to validation.
        val easyBarCodeItem = easyBarcodeRepository.searchForEasyBarCode(barCode)

        if (easyBarCodeItem != null && easyBarCodeItem.size != 0) {
            return validateBarCodeItem(easyBarCodeItem, barCode)
        }

        return emptyResult(barCode)
    }

    private fun validateBarCodeItem(easyBarcodeItemList: RealmResults<EasyBarcode>, barCode: String): Pair<List<Product>, SearchDetail> {
        // Only the first easy-barcode record drives the lookup and the field checks.
        val easyBarCodeItem = easyBarcodeItemList[0]
        val productList = queryForProductsWithActiveStatus()
                .equalTo(ID_FIELD_NAME, easyBarCodeItem?.itemId)
                .findAll()

        if (productList != null && productList.size != 0) {
            val productData = getDeepCopy(productList)
            val product = productData[0]

            // Products with conversion applicable skip every field check and come back with all
            // SKUs under a distinct category, so the caller can handle them apart.
            if (product.isConversionApplicable) {
                return Pair(productData, SearchDetail(barCode, "CONVERSION_EASY_BARCODE_SCAN", true))
            }

            return validatedProductResult(easyBarCodeItem, product, barCode, productData)
        }

        return emptyResult(barCode)
    }

    /**
     * Checks run in the order price, batchNo, packedDate, expiryDate, mrp, weighableWeight. The
     * first five narrow the SKU list in turn. weighableWeight only yields a WeighableFieldDetail,
     * which is attached to the returned SearchDetail.
     */
    private fun validatedProductResult(easyBarCodeItem: EasyBarcode, product: Product,
                                       barCode: String, productData: ArrayList<Product>): Pair<List<Product>, SearchDetail> {
        var skuList = product.skuDetails.toList()
        var weighableValue: WeighableFieldDetail = WeighableFieldDetail()
        var status: Boolean

        for (type in listOf("price", "batchNo", "packedDate", "expiryDate", "mrp", "weighableWeight")) {

            if (type != "weighableWeight") {
                val pairValue = validateEasyBarcodeFields(easyBarCodeItem, skuList, product, type)

                skuList = pairValue.first
                product.skuDetails = changeSkuListToReamList(pairValue.first)
                status = pairValue.second
            } else {
                // The weighable step leaves skuList untouched and only records the weight detail
                // and a pass or fail flag.
                val weighableValuePair =  easyBarcodeRepository.validateEasyBarcodeWeighableWeight(easyBarCodeItem, product)
                weighableValue = weighableValuePair.first
                status = weighableValuePair.second
            }

            if (!status) {
                return emptyResult(barCode)
            }
        }

        productData[0] = product
        return Pair(productData, SearchDetail(barCode, "barcode", true, weighableValue))
    }

    private fun validateEasyBarcodeFields(easyBarCodeItem: EasyBarcode, skuDetailData: List<SkuDetail>, product: Product, field: String): Pair<List<SkuDetail>, Boolean> {

        when (field) {
            "batchNo" -> {
                return easyBarcodeRepository.validateBatch(easyBarCodeItem, skuDetailData, product)
            }
            "price" -> {
                return easyBarcodeRepository.validatePrice(easyBarCodeItem, product, skuDetailData)
            }

            "packedDate" -> {
                return easyBarcodeRepository.validatePackedDate(easyBarCodeItem, skuDetailData, product)
            }

            "expiryDate" -> {
                return easyBarcodeRepository.validateExpiryDate(easyBarCodeItem, skuDetailData, product)
            }
            "mrp" -> {
                return easyBarcodeRepository.validateMrp(easyBarCodeItem, skuDetailData, product)
            }
        }
        return Pair(skuDetailData, false)
    }

    private fun validateBatch(easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product): Pair<List<SkuDetail>, Boolean> {

        if (easyBarCodeItem?.batchNo == "") {
            return Pair(skuDetailData, true)
        }

        val skuData = skuDetailData.filter { skuDetail -> skuDetail.skuNo == easyBarCodeItem?.batchNo }

        if (skuData.isEmpty()) {
            return Pair(skuData, false)
        }
        return Pair(skuData, true)
    }

    private fun validateEasyBarcodeWeighableWeight(easyBarCodeItem: EasyBarcode?, product: Product): Pair<WeighableFieldDetail, Boolean> {
        if (easyBarCodeItem?.weighableWeight == 0.0) {
            return Pair(WeighableFieldDetail(), true)
        }

        val weighableFieldDetail = WeighableFieldDetail(null, easyBarCodeItem?.weighableWeight)

        return Pair(weighableFieldDetail, true)
    }

    private fun validateExpiryDate(easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product): Pair<List<SkuDetail>, Boolean> {
        if (easyBarCodeItem?.expiryDate == "1900-01-01 00:23:20") {
            return Pair(skuDetailData, true)
        }

        if (product.skuDetails?.size != null && product.skuDetails.size != 0) {
            val skuList = skuDetailData.filter { skuDetail -> skuDetail.expiresAt == easyBarCodeItem?.expiryDate }

            if (skuList.isEmpty()) {
                return Pair(skuList, false)
            }
            return Pair(skuList, true)
        }

        return Pair(skuDetailData, false)
    }

    private fun validatePackedDate(easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product): Pair<List<SkuDetail>, Boolean> {
        if (easyBarCodeItem?.packedDate == "1900-01-01 00:23:20") {
            return Pair(skuDetailData, true)
        }

        if (product.skuDetails?.size != null && product.skuDetails.size != 0) {
            val skuList = skuDetailData.filter { skuDetail -> skuDetail.packedDate == easyBarCodeItem?.packedDate }

            if (skuList.isEmpty()) {
                return Pair(skuList, false)
            }
            return Pair(skuList, true)
        }

        return Pair(skuDetailData, false)
    }

    private fun validatePrice(easyBarCodeItem: EasyBarcode?, product: Product, skuDetailData: List<SkuDetail>): Pair<List<SkuDetail>, Boolean> {
        if (easyBarCodeItem?.price == 0.0) {
            return Pair(skuDetailData, true)
        }

        if (product.skuDetails?.size != null && product.skuDetails.size > 0) {
            val skuList = skuDetailData.filter { skuDetail -> skuDetail.price == easyBarCodeItem?.price }

            if (skuList.isEmpty() && product.price != easyBarCodeItem?.price) {
                return Pair(skuList, false)
            }
            return Pair(skuList, true)

        }

        return Pair(skuDetailData, false)
    }

    private fun validateMrp(easyBarCodeItem: EasyBarcode?, skuDetailData: List<SkuDetail>, product: Product): Pair<List<SkuDetail>, Boolean> {
        if (easyBarCodeItem?.mrp == 0.0) {
            return Pair(skuDetailData, true)
        }

        if (product.skuDetails?.size != null && product.skuDetails.size > 0) {
            val skuList = skuDetailData.filter { skuDetail -> skuDetail.mrp == easyBarCodeItem?.mrp }

            if (skuList.isEmpty() && product.mrp != easyBarCodeItem?.mrp) {
                return Pair(skuList, false)
            }
            return Pair(skuList, true)
        }

        return Pair(skuDetailData, false)
    }

    private fun emptyResult(barCode: String) : Pair<List<Product>, SearchDetail> {
        // Uses the category "barcode", the same one successful barcode matches carry, so callers
        // tell a failure apart only by the empty list.
        return Pair(ArrayList(), SearchDetail(barCode, "barcode", true))
    }


    //Eancode search
    private fun searchForEanCode(barCode: String): Pair<List<Product>, SearchDetail> {
        // Exact match on the product's eanCode field, ignoring case, among active products.
        return Pair(queryForProductsWithActiveStatus()
                .equalTo(EAN_CODE, barCode, Case.INSENSITIVE)
                .findAll(), SearchDetail(barCode, "eancode", true))
    }

    /**
     * Finds the conversion record for the EAN code, loads its product among active products and
     * attaches the conversion id. The result is empty when either lookup finds nothing.
     */
    private fun searchEanCodeForConversion(eanCode: String) : Pair<List<Product>, SearchDetail> {
        val products = ArrayList<Product>()

        val conversionEanCode = appContext!!.conversionsRepository().findConversionByEanCode(eanCode)

        conversionEanCode?.let {
            val productData = findItemById(conversionEanCode.productId)

            productData?.let {
                // The conversion id is set on a detached copy, so the stored product is never
                // changed and no transaction is needed.
                val productResult = realm.copyFromRealm(productData)
                productResult.defaultConversionId = conversionEanCode.conversionId
                products.add(productResult)
            }
        }

        return Pair(products, SearchDetail(eanCode, "conversion", true))
    }

    private fun searchForMatrix(barCode: String): Pair<List<Product>, SearchDetail> {
        // As a side effect, a match writes its matrix detail into the shared ProductHolder
        // instance, replacing any earlier value; no match leaves that value as it was.
        var products = ArrayList<Product>()

        val productWithMatrixEanCode = productsFilter.filterProductsWithMatrixEanCode(barCode)

        productWithMatrixEanCode?.let {
            ProductHolder.instance().matrixDetail = productWithMatrixEanCode.second
            products = productWithMatrixEanCode.first
        }

        return Pair(products, SearchDetail(barCode, "matrix", true))
    }

    private fun searchForSerialnumber(serialNumber: String): Pair<List<Product>, SearchDetail> {
        // The SRSCN setting picks which numbered serial field to search, and an empty value falls
        // back to "1". For example, "2" gives the path "serialNumberDetails.serialNo2".
        var srscn = configurationFactory.configForKey("SRSCN").dataValue()
        srscn = if (srscn.equals("")) "1" else srscn
        val serialNumberField = "$SERIAL_NUMBER_DETAILS.serialNo$srscn"

        val result = queryForProductsWithActiveStatus()
                .equalTo(serialNumberField, serialNumber, Case.INSENSITIVE)
                .findAll()

        // The filter receives the field name without the list prefix, so it can read that field on
        // each serial number entry.
        val mappedProducts = ProductsFilter.transformProductWithMatchingSerialNumber(result, serialNumber, "serialNo$srscn", realm)

        return Pair(mappedProducts, SearchDetail(serialNumber, "serial number", true))
    }

    private fun searchForItemVsAlias(searchString: String): Pair<List<Product>, SearchDetail> {
        val products = findProductMatchingIdOrAlias(searchString)

        return Pair(products, SearchDetail(searchString, "itemId or alias", true))
    }

    /**
     * Matches by numeric id or by exact alias, ignoring case. A string that is not a number maps
     * to id -1, so only the alias can match: "ABC12" finds products aliased "abc12". An empty
     * string returns an empty list without a query.
     */
    fun findProductMatchingIdOrAlias(searchString: String, withInactive: Boolean = false): List<Product> {
        return try {
            if (searchString.isNotEmpty()) {
                val id = try { searchString.toLong() } catch (e:Exception) { -1L }

                (if (withInactive) queryAllProducts() else queryForProductsWithActiveStatus())
                        .equalTo(ID_FIELD_NAME, id)
                        .or()
                        .equalTo(ALIAS_NAME, searchString, Case.INSENSITIVE)
                        .findAll()
            } else {
                ArrayList()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Same id parsing as the id-or-alias lookup, but only the id is compared, so text that is not
     * a number finds nothing.
     */
    fun findProductsWithMatchingId(searchString: String): List<Product> {
        return try {
            if (searchString.isNotEmpty()) {
                val id = try { searchString.toLong() } catch (e:Exception) { -1L }
                queryForProductsWithActiveStatus()
                        .equalTo(ID_FIELD_NAME, id)
                        .findAll()
            } else {
                ArrayList()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Case-insensitive substring match on name, sorted by name.
     */
    fun findProductsWithMatchingName(searchString: String): List<Product> {
        return queryForProductsWithActiveStatus()
                .contains(ITEMS_NAME, searchString, Case.INSENSITIVE)
                .sort(ITEMS_NAME)
                .findAll()
    }

    /**
     * Case-insensitive substring match on alias, sorted by alias.
     */
    fun findProductsWithMatchingAlias(searchString: String): List<Product> {
        return queryForProductsWithActiveStatus()
                .contains(ALIAS_NAME, searchString, Case.INSENSITIVE)
                .sort(ALIAS_NAME)
                .findAll()
    }

    /**
     * Finds the first ProductEanCode record for the barcode, loads the active product with that
     * record's item id, then lets ProductsFilter narrow it against the barcode. The cast expects
     * the filter to return an ArrayList.
     */
    private fun findProductsWithBarCodeFilterOnEanCodeDetails(barCode: String): Pair<List<Product>, SearchDetail> {
        var products = ArrayList<Product>()
        var product : Product? = null

        val productId = getProductIdByBarcode(barCode)
        if (productId != null) {
            product = queryForProductsWithActiveStatus()
                    .equalTo(ID_FIELD_NAME, productId)
                    .findFirst()
        }

        if (product != null) {
            products = ProductsFilter.filterProductsWithBarCodeOnEanCode(product, barCode, realm) as ArrayList<Product>
        }

        return Pair(products, SearchDetail(barCode, "item vs eancode", true))
    }


    private fun findProductsWithBarCodeFilterOnSKU(barCode: String): Pair<List<Product>, SearchDetail> {
        // Get the list of products with active status matching the sku barcode
        val productList = queryForProductsWithActiveStatus()
                .equalTo(SKU_DETAILS_BAR_CODE_FIELD, barCode, Case.INSENSITIVE)
                .findAll()

        // Filter products further based on barcode and returns a list of products matched
        val skuList = ProductsFilter.filterProductsWithBarCodeOnSKU(productList, barCode, realm)
        return Pair(skuList, SearchDetail(barCode, "barcode", true))
    }

    /**
     * Returns the first product with this id, searching inactive products too only when
     * withInactive is true; null when none matches.
     */
    fun findItemById(itemId: Long, withInactive: Boolean = false): Product? {
        return (if (withInactive) queryAllProducts() else queryForProductsWithActiveStatus())
                .equalTo(ID_FIELD_NAME, itemId)
                .findFirst()
    }

    // Item lookup with list of ids
    fun findItemsByIds(itemIds: ArrayList<HashMap<String, Any>>): List<Product> {
        // Turns each map into its id first, then runs the id filter over the active results.
        val itemIdsList = getProductIdsFromMap(itemIds)

        // safeIn runs on the materialised active results, so only ids of active products come
        // back.
        return queryForProductsWithActiveStatus().findAll().where().safeIn(ID_FIELD_NAME,
                itemIdsList.toTypedArray())
                .findAll()
    }

    // Reads the value of each map's first entry as a product id
    fun getProductIdsFromMap(itemIds: ArrayList<HashMap<String, Any>>): ArrayList<Long> {

        val itemIdList = ArrayList<Long>()
        for (map in itemIds) {
            // first() throws on an empty map. The value must print as a whole number: 42 gives 42,
            // but a Double 42.0 prints "42.0" and toLong throws.
            var firstEntry = map.entries.first()
            itemIdList.add(map[firstEntry.key].toString().toLong())
        }
        return itemIdList
    }

    /**
     * Keeps only ids that belong to active products; ids with no active product are dropped
     * without error.
     */
    fun getActiveProductsFromIds(itemIds: ArrayList<Long>): List<Product> {
        return queryForProductsWithActiveStatus().findAll().where().safeIn(ID_FIELD_NAME,
                itemIds.toTypedArray())
                .findAll()
    }

    fun getProductIdsFromProducts(products: List<Product>): ArrayList<Long> {
        val itemIdList = ArrayList<Long>()

        for (product in products) {
            itemIdList.add(product.id)
        }

        return itemIdList
    }

    // Min sale qty = Min sale quantity
    fun findMinSaleQuantityById(itemId: Long): Double? {
        // Null when no active product has this id.
        return queryForProductsWithActiveStatus()
                .equalTo(ID_FIELD_NAME, itemId)
                .findFirst()?.minSaleQty
    }

    /**
     * Unlike the other alias lookups, this compare respects case.
     */
    fun findItemByAlias(aliasName: String, withInactive: Boolean = false): Product? {
        return (if (withInactive) queryAllProducts() else queryForProductsWithActiveStatus())
                .equalTo(ALIAS_NAME, aliasName)
                .findFirst()
    }

    /**
     * With no ids it returns every active matrix product; otherwise only matrix products with the
     * listed ids.
     */
    fun findMatrixItemByIds(vararg itemId: Long): RealmResults<Product> {
        var realmQuery = queryForProductsWithActiveStatus()
                .equalTo("productType", "Matrix")

        return if (itemId.isEmpty()) realmQuery.findAll() else realmQuery.`in`(ID_FIELD_NAME, itemId.toTypedArray())
                .findAll()
    }

    /**
     * A few fixed ids select special lists instead of a category. 1_000_000 gives matrix products,
     * 999998 and 999997 give every active product, 999996 gives at most 50, and 999999 returns
     * favourites unsorted. Any other id filters on categoryId. Every list except favourites is
     * sorted by name.
     */
    fun findItemsByCategoryId(id: Long): List<Product> {
        val realmQuery: RealmQuery<Product>

        if (id == 1_000_000L) {
            realmQuery = queryForProductsWithActiveStatus()
                    .equalTo("productType", "Matrix")
        } else if (id == 999998L) {
            realmQuery = queryForProductsWithActiveStatus()
        } else if (id == 999996L) {
            realmQuery = queryForProductsWithActiveStatus().limit(50)
        } else if (id == 999997L) {
            realmQuery = queryForProductsWithActiveStatus()
        } else if (id == 999999L) {
            return findFavourites()
        } else {
            realmQuery = queryForProductsWithActiveStatus()
                    .equalTo(CATEGORYID, id)
        }
        return realmQuery.sort(ITEMS_NAME).findAll()
    }

    /**
     * All active products sorted by name, cut to the first 50; with fewer than 50, the whole list.
     */
    fun findFirstFifty(): List<Product> {
        val results = queryForProductsWithActiveStatus()
                .sort(ITEMS_NAME)
                .findAll()

        return when {
            results.size < 50 -> results
            else -> results.subList(0,50)
        }
    }

    fun isOpenItem(productSku: ProductSKU): Boolean {
        // Open when preparationStatus is "OPEN ITEM" or focusOnField is "Rate with empty value",
        // both ignoring case; the Product overload below applies the same rule.
        return productSku.preparationStatus.equals("OPEN ITEM", true) || productSku.focusOnField.equals("Rate with empty value", true)
    }

    fun isOpenItem(product: Product): Boolean {
        return product.preparationStatus.equals("OPEN ITEM", true) || product.focusOnField.equals("Rate with empty value", true)
    }

    /**
     * Counts active products whose imageUrl is not null and returns the count as text.
     */
    fun findProductCountWithImage(): String {
        return queryForProductsWithActiveStatus()
                .isNotNull(IMAGE_URL)
                .count()
                .toString()
    }



    /**
     * Managed, valid lists are copied out of Realm into detached objects; any other list is
     * wrapped as is, so its elements may still be whatever was passed in.
     */
    fun <E: RealmObject> getDeepCopy(realmObjects: RealmList<E>): ArrayList<E> {
        return if (realmObjects.isManaged && realmObjects.isValid)
             ArrayList(realm.copyFromRealm(realmObjects))
        else
             ArrayList(realmObjects)
    }

    // Can be used if we need deep copy to return realm list
    fun <E: RealmObject> getDeepCopyAsRealmList(realmObjects: RealmList<E>): RealmList<E> {
        // When the input is not managed or not valid, the input list itself comes back and the new
        // list stays unused.
        val realmList = RealmList<E>()
        return if (realmObjects.isManaged && realmObjects.isValid) {
            realmList.addAll(realm.copyFromRealm(realmObjects))
            realmList
        } else
            realmObjects
    }

    /**
     * Same rule as the list overload, for query results.
     */
    fun <E: RealmObject> getDeepCopy(realmObjects: RealmResults<E>): ArrayList<E> {
        return if (realmObjects.isManaged && realmObjects.isValid)
            ArrayList(realm.copyFromRealm(realmObjects))
        else
            ArrayList(realmObjects)
    }

    /**
     * Returns a detached copy of a managed, valid object, or the object itself otherwise.
     */
    fun <T: RealmObject> getDeepCopy(realmObject: T): T {
        return if (realmObject.isManaged && realmObject.isValid)
            realm.copyFromRealm(realmObject)
        else
            realmObject
    }

    /**
     * Builds a detached product without linked objects, then attaches separately copied SKU,
     * ingredient and serial-number lists unless init excludes them. An excluded list becomes an
     * empty list, and eanCodeDetails is always set to an empty list. A product that is not managed
     * comes back unchanged, with the exclusions ignored.
     */
    fun getDeepCopy(product: Product, init: ProductDepthExclusion.() -> Unit): Product {
        if (product.isManaged && product.isValid) {
            val exclusion = ProductDepthExclusion().apply(init)
            val skuDetails = RealmList<SkuDetail>()
            val eanCodes = RealmList<EanCodeDetail>()
            val ingredients = RealmList<Ingredient>()
            val serialNumberDetails = RealmList<SerialNumberDetail>()

            if (!exclusion.excludeSkuDetails)
                skuDetails.addAll(realm.copyFromRealm(product.skuDetails))

            if (!exclusion.excludeIngredients)
                ingredients.addAll(realm.copyFromRealm(product.ingredients))

            if (!exclusion.excludeSerialNumberDetails)
                serialNumberDetails.addAll(realm.copyFromRealm(product.serialNumberDetails))

            // A max depth of 0 copies only the product's own fields; the lists assigned next
            // replace its linked collections.
            val copy = realm.copyFromRealm(product, 0)
            copy.skuDetails = skuDetails
            copy.ingredients = ingredients
            copy.serialNumberDetails = serialNumberDetails
            copy.eanCodeDetails = eanCodes
        
            return copy
        }
        
        return product
    }

    /**
     * Writes the product inside a transaction, inserting it or overwriting the stored object with
     * the same primary key, then returns a detached copy so the caller cannot hold a live object.
     */
    fun updateProduct(product: Product): Product {
        realm.beginTransaction()
        val updatedProduct = realm.copyToRealmOrUpdate(product)
        realm.commitTransaction()
        return getDeepCopy(updatedProduct)
    }

    /**
     * Mode "reserve" subtracts the quantity from both the SKU and the product stock, and any other
     * mode adds it back. For example, reserving 2 with SKU stock 10 and product stock 30 leaves 8
     * and 28. The objects need to be managed by this repository's Realm for the change to be
     * stored.
     */
    fun updateStock(mode: String,
                    product: Product,
                    skuDetail: SkuDetail,
                    quantity: Double) {
        realm.executeTransaction {
            when(mode) {
                "reserve" -> {
                    skuDetail.stockQuantity = skuDetail.stockQuantity - quantity
                    product.stock = product.stock - quantity
                } else -> {
                    skuDetail.stockQuantity = skuDetail.stockQuantity + quantity
                    product.stock = product.stock + quantity
                }
            }
        }
    }

    /**
     * Same reserve-or-return rule as updateStock, applied only to the ingredient's available
     * stock.
     */
    fun updateAssemblyStock(mode: String,
                    ingredient: Ingredient,
                    reserveQuantity: Double) {
        realm.beginTransaction()
        when(mode) {
            "reserve" -> {
                ingredient.availableStock = ingredient.availableStock - reserveQuantity
            } else -> {
            ingredient.availableStock = ingredient.availableStock + reserveQuantity
            }
        }
        realm.commitTransaction()
    }

    /**
     * Marks the cart line's first serial number as used in the stored list, matched by aId.
     */
    fun updateSerialAsUsed(sku: ProductSKU, cartMode: String) {

        // Orders mode leaves serial numbers untouched.
        if (cartMode == CustomerActivity.ORDERS) { return }

        if (!sku.isSerialized) { return }

        // For an item-wise sales return without a bill, the search runs over the sold serial
        // numbers; otherwise it runs over the product's own serial list, read straight from Realm
        // with no active-status filter.
        val serialNumberDetails = if (appContext!!.activityContext().shoppingCartFragment.isItemWiseSalesReturnWithoutBill) {
            appContext!!.serialNumberDetailsRepository().findSoldSerialNumbers(sku.productId)
        } else {
           realm.where(Product::class.java)
                    .equalTo(ID_FIELD_NAME, sku.productId)
                    .findFirst()!!.serialNumberDetails
        }

        // Every entry whose aId equals that of the SKU's first serial number is flagged, inside
        // one transaction.
        serialNumberDetails?.let { list ->
            realm.executeTransaction {
                list.forEach { serialNumber ->
                    if (serialNumber.getaId() == sku.serialNumberDetails!![0].getaId()) {
                        serialNumber.isUsed = true
                    }
                }
            }
        }
    }

    /**
     * Mirrors updateSerialAsUsed for unique barcodes: entries matching the SKU's product, price
     * and mrp are searched, and those equal to its first unused barcode are flagged used.
     */
    fun updateUniqueBarcodeAsUsed(sku: ProductSKU, cartMode: String) {
        if (cartMode == CustomerActivity.ORDERS) { return }

        if (!sku.isUniqueBarcodeItem) { return }

        val uniqueBarcodeDetails = appContext!!.uniqueBarcodeRepository().fetchUniqueBarcodeList(sku.productId, sku.price, sku.mrp)
        realm.executeTransaction {
            uniqueBarcodeDetails.forEach {
                if (it.uniqueBarcode == sku.unUsedUniqueBarcodeDetails!![0].uniqueBarcode) {
                    it.isUsed = true
                }
            }
        }
    }

    /**
     * Reverses updateSerialAsUsed, but only in sales mode and only for serialized SKUs, always
     * searching the product's own serial list.
     */
    fun releaseSerialFromUsed(sku: ProductSKU, cartMode: String) {
        if (sku.isSerialized && cartMode == CustomerActivity.SALES) {
            val serialNumberDetails = realm.where(Product::class.java)
                    .equalTo(ID_FIELD_NAME, sku.productId)
                    .findFirst()!!.serialNumberDetails
            serialNumberDetails?.let { list ->
                realm.executeTransaction {
                    list.forEach { serialNumber ->
                        if (serialNumber.getaId() == sku.serialNumberDetails!![0].getaId()) {
                            serialNumber.isUsed = false
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies the single-SKU release to each cart line in turn.
     */
    fun releaseSerialFromUsed(items: List<ShoppingCartLineItem>, cartMode: String) {
        items.forEach { item ->
            val sku = item.productSku
            releaseSerialFromUsed(sku, cartMode)
        }
    }

    /**
     * Applies the single-SKU unique-barcode release to each cart line.
     */
    fun releaseUniqueBarcodeFromUsed(items: List<ShoppingCartLineItem>, cartMode: String) {

        items.forEach { item ->
            val sku = item.productSku
            releaseUniqueBarcodeFromUsed(sku, cartMode)
        }
    }

    /**
     * Reverses updateUniqueBarcodeAsUsed in sales mode, clearing the flag on entries equal to the
     * SKU's first unused barcode.
     */
    fun releaseUniqueBarcodeFromUsed(sku: ProductSKU, cartMode: String) {
        if (sku.isUniqueBarcodeItem && cartMode == CustomerActivity.SALES) {

            val uniqueBarcodeDetails = uniqueBarCodeRepository.fetchUniqueBarcodeDetails(sku.productId, sku.price, sku.mrp)
            uniqueBarcodeDetails?.let { list ->
                realm.executeTransaction {
                    list.forEach {
                        if (it.uniqueBarcode == sku.unUsedUniqueBarcodeDetails!![0].uniqueBarcode) {
                            it.isUsed = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Every active product whose productType is "Matrix".
     */
    fun matrixItems(): RealmResults<Product> {
        return queryForProductsWithActiveStatus()
                .equalTo("productType", "Matrix")
                .findAll()
    }

    /**
     * Sums stockQuantity over all SKUs of the active product; the !! throws if no active product
     * has this id.
     */
    fun findMatrixItemStock(productId: Long): Double {
        val product = findItemById(productId)
        return product!!.skuDetails.where()
                .sum("stockQuantity")
                .toDouble()
    }

    /**
     * The mapper turns the matrix detail into conditions on this product's SKU query; the product
     * must be active, or the !! throws.
     */
    fun fetchMatrixDetailReferencedSkus(productId: Long, matrixDetail: MatrixDetail): RealmResults<SkuDetail> {
        val product = findItemById(productId)
        val predicate = product!!.skuDetails.where()

        return MatrixDetailsMapper.buildSkuQuery(matrixDetail, predicate).findAll()!!
    }

    /**
     * Same as the overload above, driven by a matrix EAN code instead of a matrix detail.
     */
    fun fetchMatrixDetailReferencedSkus(productId: Long, matrixEanCode: MatrixEanCode): RealmResults<SkuDetail> {
        val product = findItemById(productId)
        val predicate = product!!.skuDetails.where()

        return MatrixDetailsMapper.buildSkuQuery(matrixEanCode, predicate).findAll()!!
    }

    /**
     * Each selected generic adds a drugName substring condition with the default case-sensitive
     * compare, so a product must match all of them. The GISWS setting then picks the sort order;
     * any other value keeps the query's order.
     */
    fun genericSearch(selectedGenerics: ArrayList<String>): Pair<List<Product>, SearchDetail> {
        var searchResult: List<Product>
        var query = queryForProductsWithActiveStatus()

        selectedGenerics.forEach {
            query = query.contains(DRUG_NAME, it)
        }

        when (configurationFactory.configForKey("GISWS").lovValue()) {

            "Short Expiry Days" -> {
                searchResult = query.findAll().sortedWith(Comparator<Product> { product1, product2 ->
                    return@Comparator compareProducts(product1, product2, "Short Expiry Days")
                })
            }

            "Stock" -> {
                searchResult = query.findAll().sortedWith(Comparator<Product> { product1, product2 ->
                    return@Comparator compareProducts(product1, product2, "Stock")
                })
            }

            else -> {
                searchResult = query.findAll()
            }
        }

        // The SearchDetail carries an empty term and the category "GenericSearch".
        return Pair(searchResult, SearchDetail("", "GenericSearch", false))
    }

    /**
     * Comparator for genericSearch. A null product compares equal, and an unknown sort type
     * returns 0.
     */
    private fun compareProducts(product1: Product?, product2: Product?, sortType: String): Int {
        if (product1 == null || product2 == null) {
            return 0
        }

        return when (sortType) {
            "Short Expiry Days" -> {
                // Finds each product's earliest expiresAt by string comparison, so the order
                // follows the text order of the stored format. A product with no SKUs keeps "" and
                // sorts first.
                var shortestExpiry1: String = ""
                product1.skuDetails.forEach { item ->
                    if (shortestExpiry1 == "" || item.expiresAt < shortestExpiry1) {
                        shortestExpiry1 = item.expiresAt!!
                    }
                }

                var shortestExpiry2: String = ""
                product2.skuDetails.forEach { item ->
                    if (shortestExpiry2 == "" || item.expiresAt < shortestExpiry2) {
                        shortestExpiry2 = item.expiresAt!!
                    }
                }

                if (shortestExpiry1 < shortestExpiry2) {
                    -1
                } else if (shortestExpiry1 > shortestExpiry2) {
                    1
                } else {
                    0
                }
            }

            "Stock" -> {
                // Higher stock sorts first: 5 against 3 gives -1, placing the product with 5
                // ahead.
                if (product1.stock > product2.stock) {
                    -1
                } else if (product1.stock < product2.stock) {
                    1
                } else {
                    0
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * Price from the first EAN-code record matching both the barcode, ignoring case, and the item
     * id; the !! throws when no record exists.
     */
    fun getPriceByBarcode(barCode: String, productId: Long): Double? {
        return realm.where(ProductEanCode::class.java)
                .equalTo(BAR_CODE, barCode, Case.INSENSITIVE)
                .and()
                .equalTo(ITEM_ID, productId)
                .findFirst()!!.getPrice()
    }

    fun fetchSortedSkuByProductId(productId: Long): List<SkuDetail>? {
        // When isZoho is false, every SKU of the item comes back, sorted by stock descending. When
        // it is true, only SKUs with stock above 0 come back, in query order.
        return if (!appSettings.isZoho) {
            realm.where(SkuDetail::class.java)
                    .equalTo(ITEM_ID, productId)
                    .sort("stockQuantity", Sort.DESCENDING)
                    .findAll()
        } else {
            realm.where(SkuDetail::class.java)
                    .equalTo(ITEM_ID, productId)
                    .findAll()
                    .where()
                    .greaterThan("stockQuantity", 0.0)
                    .findAll()
        }
    }

    /**
     * Same selection as fetchSortedSkuByProductId, wrapped in a RealmList; the elements are still
     * the managed SKUs from the query.
     */
    fun fetchSkuForProductIdAsRealmList(productId: Long): RealmList<SkuDetail>? {
        var skuDetails = if (!appSettings.isZoho) {
            realm.where(SkuDetail::class.java)
                    .equalTo(ITEM_ID, productId)
                    .sort("stockQuantity", Sort.DESCENDING)
                    .findAll()
        } else {
            realm.where(SkuDetail::class.java)
                    .equalTo(ITEM_ID, productId)
                    .findAll()
                    .where()
                    .greaterThan("stockQuantity", 0.0)
                    .findAll()
        }

        return changeSkuListToReamList(skuDetails!!)
    }

    private fun getProductIdByBarcode(barcode: String): Long? {
        // Takes the first EAN-code record matching the barcode, ignoring case; null when there is
        // none.
        val matchingEanCode = realm.where<ProductEanCode>(ProductEanCode::class.java).equalTo(BAR_CODE, barcode, Case.INSENSITIVE).findFirst()
        return matchingEanCode?.getItemId()
    }

    /**
     * Writes the new price on the stored product in a transaction; nothing happens when no active
     * product has the id.
     */
    fun changeChildItemPrice(id: Long, price: Double) {
        val product = findItemById(id)
        if (product != null) {
            realm.executeTransaction { product.price = price }
        }
    }


    /**
     * Field names used as strings in Realm queries; each must match a property name on the queried
     * model, or those queries fail at run time.
     */
    companion object {
        const val ACTIVE = "Active"
        private const val BAR_CODE = "barCode"
        const val ITEM_CODE = "itemCode"
        const val ITEM_ALIAS = "itemAlias"
        const val PREFIX = "prefix"

        const val ITEMS_NAME = "name"
        const val EAN_CODE = "eanCode"
        const val ID_FIELD_NAME = "id"
        private const val SKU_DETAILS = "skuDetails"
        const val STATUS_FIELD_NAME = "status"
        /**
         * ALIAS_FIELD_NAME and ALIAS_NAME name the same field, so queries using either one behave
         * alike.
         */
        const val ALIAS_FIELD_NAME = "aliasName"
        const val ALIAS_NAME = "aliasName"
        /**
         * Dotted path that matches a product when any of its linked SKUs has this barCode.
         */
        const val SKU_DETAILS_BAR_CODE_FIELD = "skuDetails.barCode"
        const val PRICE = "price"
        const val IS_WEIGHABLE = "isWeighable"
        const val DRUG_NAME = "drugName"
        const val CATEGORYID = "categoryId"
        const val PREPARATION_STATUS = "preparationStatus"
        const val FOCUS_ON_FIELD = "focusOnField"
        const val COUNTABLE_TYPE = "countable"
        const val SERIAL_NUMBER_DETAILS = "serialNumberDetails"
        const val ITEM_ID = "itemId"
        const val SELL_BY_WEIGHTS = "weights"
        const val WEIGHABLE_TYPE = "weighable"
        const val RATE_FIELD = "rate"
        const val WEIGHT_FIELD = "weight"
        const val AMOUNT_FIELD = "amount"

        private const val SKU_NO = "skuNo"

    }
}
