/*
 * Fetches product recommendations from a retail endpoint and turns the reply into titled product
 * groups for display. fetchRecommendations checks connectivity and a category setting, then builds
 * request headers with getHeadersForRecommendations and its id helpers. It runs the GET on a
 * background thread and hands the first aiPlatform entry's "data" map to the completion handler on
 * the UI thread. constructProductGroupsData reads that map and keeps item groups that still have
 * active products, optionally adding an "All Products" group for the selected category. The build
 * helpers make the {id: value} lists that are serialized into the referenceItems header.
 */
package com.rennero.sellquick.services

import android.util.Log
import android.util.Pair
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.synclibrary.client.APIResponse
import com.google.gson.Gson
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The API client, URL factory and products repository are read from appContext once, at
 * construction. The companion constants hold header names, page names, response keys and group
 * titles.
 */
class RecommendationService(val appContext: AppContext) {

    val apiClient = appContext.libraryContext().apiClient()
    val urlFactory = appContext.libraryContext().urlFactory()
    val productsRepository = appContext.productsRepository()

    companion object {
        const val ACCEPT_ENCODING = "accept-Encoding"
        const val IDENTITY = "identity"
        const val PAGE_INDEX = "pageIndex"
        const val PAGE_SIZE = "pageSize"
        const val DATA = "data"
        const val REFERENCE_IDS = "referenceIds"
        const val CUSTOMER_ID = "customerId"
        const val LOCATION_ID = "locationId"
        const val STORE_ID = "storeId"
        const val CATEGORY_ID = "categoryId"
        const val REFERENCE_ID_SIZE = "referenceIdSize"
        const val PAGE = "page"

        const val HOME = "home"
        const val PRODUCT = "product"
        const val CART = "cart"
        const val CATEGORY = "category"
        const val TYPE = "type"
        const val ITEM = "item"
        const val DESCRIPTION = "description"
        const val URL = "url"
        const val FREQUENT = "frequent"
        const val SIMILAR = "similar"
        const val FREQUENTLY_BOUGHT = "frequentlyBought"

        const val AI_PLATFORM = "aiplatform"
        const val AI_PLATFORM_RESPONSE = "aiPlatform"
        const val POPULAR = "popular"
        const val REFERENCE_ITEMS = "referenceItems"

        const val FREQUENTLY_BOUGHT_WITH_YOUR_ITEMS = "Frequently Bought With Your Items"
        const val PERSONALIZED_FOR_YOU = "Personalized For You"
        const val FREQUENTLY_BOUGHT_WITH_THESE_ITEMS = "Frequently Bought With These Items"
        const val SIMILAR_ITEMS = "Similar Items"
        const val POPULAR_ITEMS = "Popular Items"
        const val YOUR_FAVORITES = "Your Favorites"
        const val PERSONALIZED = "personalized"
    }

    /**
     * The early returns call the handler on the caller's thread. Results of the network request
     * are delivered later, on the UI thread.
     */
    fun fetchRecommendations(completionHandler: CompletionHandler<LinkedHashMap<String,Any>>, input: RecommendationsModel){

        // When offline, it fails at once and sends no request.
        if (!appContext.appSettings().isInternetConnected) {
            completionHandler.onFailure(Throwable(appContext.activityContext().fetchString(R.string.internet_not_connected)))
            return
        }

        // On the category page with category recommendations turned off, it succeeds with an empty
        // map. constructProductGroupsData then adds no recommendation groups.
        if(input.page == CATEGORY &&
            !appContext.productCollectionHelper().showRecommendationsForSelectedCategory()){
            completionHandler.onSuccess(linkedMapOf())
            return
        }

        val url = urlFactory.urlForRetailResource(AI_PLATFORM)
        // All request parameters travel as HTTP headers, so the "body" log below prints the
        // headers.
        val headers = getHeadersForRecommendations(input)
        val page = input.page
        Log.d(page+"Recommendations Url", url)
        Log.d(page+"Recommendations body", Gson().toJson(headers))

        // doAsync runs the request off the main thread, and uiThread posts the handling back to
        // it.
        doAsync{
            try {
                var response : APIResponse? = null
                val currentTime = System.currentTimeMillis()
                response = apiClient.getWithHeader(url, headers)
                // The elapsed milliseconds cover only the getWithHeader call.
                val appsyncResponseTime = System.currentTimeMillis() - currentTime
                uiThread {
                    println("Recomendation_Time$appsyncResponseTime")
                    println("::::::::ResponseCode: ${response!!.statusCode()} body: ${response!!.responseMap}")
                    // Any status other than 200 becomes a failure carrying the server's error
                    // description.
                    if (response!!.statusCode() != 200) {
                        completionHandler.onFailure(Throwable(response!!.fetchErrorDescription()))
                        return@uiThread
                    }
                    var responseObj = linkedMapOf<String, Any>()
                    // Success needs the aiPlatform key. When its list is empty, the handler still
                    // succeeds, with an empty map.
                    if(response!!.responseMap.containsKey(AI_PLATFORM_RESPONSE)){
                        val res = response!!.responseMap[AI_PLATFORM_RESPONSE] as ArrayList<HashMap<String, Any>>
                        if(res.isNotEmpty()){
                            // If the first entry's data is not a LinkedHashMap, it reports failure
                            // and stops without calling onSuccess.
                            responseObj = res[0][DATA] as? LinkedHashMap<String, Any> ?: run {
                                completionHandler.onFailure(Throwable(response!!.fetchErrorDescription()))
                                return@uiThread
                            }
                            val jsonBody = Gson().toJson(responseObj)
                            GeneralUtils.printInLog(jsonBody,page+"recommendation response")
                        }
                        completionHandler.onSuccess(responseObj)
                    } else{
                        completionHandler.onFailure(Throwable(response!!.fetchErrorDescription()))
                    }
                }
            } catch (e: Exception){
                // Only exceptions thrown in the background block reach here. The failure is posted
                // to the UI thread like the other results.
                uiThread {
                    Log.d(AI_PLATFORM, appContext.activityContext().fetchString(R.string.unable_to_connect_to_server))
                    completionHandler.onFailure(e)
                }
            }
        }
    }

    /**
     * Page, customer, location and store are always sent. categoryId is left out for the cart
     * page, and referenceItems is sent as JSON only for the product and cart pages.
     */
    private fun getHeadersForRecommendations(input: RecommendationsModel): ArrayList<Pair<String, String>>{
        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair(PAGE,input.page))
        headers.add(Pair(CUSTOMER_ID,getCustomerId(input.customerId)))
        // With no stored location, the safe-call chain yields null, and toString sends the text
        // "null".
        headers.add(Pair(LOCATION_ID,appContext.locationRepository().findFirst()?.id.toString()))
        headers.add(Pair(STORE_ID,getStoreId()))
        if(input.page != CART){
            headers.add(Pair(CATEGORY_ID,getCategoryId(input.categoryId)))
        }
        headers.add(Pair(ACCEPT_ENCODING,IDENTITY))
        // Paging is fixed: first page, 50 results, and a reference id size of 20.
        headers.add(Pair(PAGE_INDEX,"1"))
        headers.add(Pair(PAGE_SIZE,"50"))
        headers.add(Pair(REFERENCE_ID_SIZE,"20"))
        if(input.page == PRODUCT || input.page == CART){
            headers.add(Pair(REFERENCE_ITEMS,Gson().toJson(input.referenceItems)))
        }
        return headers
    }

    private fun getCategoryId(categoryId: Long) : String{
        // These three ids are sent as "0". Any other id is sent as its decimal text, for example
        // 42 becomes "42".
        return if(categoryId == 999999L || categoryId == 1000000L || categoryId == 999996L){
            "0"
        }else{
            categoryId.toString()
        }
    }

    private fun getCustomerId(customerId: Long) : String{
        // Zero and negative ids, such as -1, are sent as "0".
        return if(customerId > 0){
            customerId.toString()
        }else{
            "0"
        }
    }

    private fun getStoreId(): String{
        // When not in live mode, a fixed store id is sent. In live mode, locationCustomerId from
        // the registration key store is sent.
        return if(!appContext.appSettings().isInLiveMode) {
            "701039"
        }
        else{
            appContext.registerLibraryContext().registrationKeyStoreOperations().locationCustomerId
        }
    }

    /**
     *
     * @param productIds: ArrayList<Long>
     * @return It builds the recommendation items which used as reference items to get the recommendation
     */
    fun buildRecommendationItems(productIds: ArrayList<Long>): ArrayList<HashMap<String,Long>>{
        // Each id gets its own single-entry map under "id", in input order. For example, [5, 7]
        // gives [{id=5}, {id=7}], and an empty list gives an empty result.
        val referenceItems = ArrayList<HashMap<String,Long>>()
        productIds.forEach { item ->
            val productId = HashMap<String,Long>()
            productId["id"] = item
            referenceItems.add(productId)
        }
        return referenceItems
    }

    /**
     * @param productIds: ArrayList<Long>
     * @return It builds the reference items
     */
    fun buildReferenceItems( productIds: ArrayList<Long>): ArrayList<HashMap<String,Long>>{

        val referenceItems = ArrayList<HashMap<String,Long>>()
        productIds.forEach { item ->
            val productId = HashMap<String,Long>()
            productId["id"] = item
            referenceItems.add(productId)
        }
        return referenceItems
    }

    /**
     * Wraps a single id so the list overload produces [{id=productId}].
     */
    fun buildReferenceItems(productId: Long) : ArrayList<HashMap<String, Long>>{
        val productIds = ArrayList<Long>()
        productIds.add(productId)
        return buildReferenceItems(productIds)
    }

    /**
     * @param data : LinkedHashMap<String, Any>,
     * @param shouldAddAllProducts: Boolean = false
     * @return constructs Product Groups Data from the recommendation response
     */
    fun constructProductGroupsData(
        data: LinkedHashMap<String, Any>,
        shouldAddAllProducts: Boolean = false,
        shouldAddAllProductsIfEmpty: Boolean = false
    ): ArrayList<HashMap<String, Any>>{
        // The order is an optional leading All Products group, then recommendation groups in
        // response order, then an optional trailing All Products group. The trailing group is
        // added whenever its flag is set, however many groups come before it.
        val tempReferenceItemsData = ArrayList<HashMap<String, Any>>()
        if (shouldAddAllProducts)
            addAllProductsGroup(tempReferenceItemsData)
        if(data.isNotEmpty()){
            // A non-empty map must hold a "recommendation" list, otherwise this cast throws.
            val recommendationData = data["recommendation"] as ArrayList<HashMap<String, Any>>
            recommendationData.forEach {
                // Only "item" entries with a non-empty referenceIds list that has at least one
                // active product are kept. Each becomes a single-entry map from its description to
                // that list.
                if(it[TYPE] == ITEM && (it[REFERENCE_IDS] as ArrayList<HashMap<String, Any>>).isNotEmpty() && activeProductsAvailableForGroup(it[REFERENCE_IDS] as ArrayList<HashMap<String, Any>>))
                    tempReferenceItemsData.add(hashMapOf(it[DESCRIPTION] as String to it[REFERENCE_IDS]!!))
            }
        }
        if (shouldAddAllProductsIfEmpty)
            addAllProductsGroup(tempReferenceItemsData)
        return tempReferenceItemsData
    }

    /**
     * Returns true when at least one id in the group resolves to an active product in the
     * repository.
     */
    fun activeProductsAvailableForGroup(productsMap: ArrayList<HashMap<String, Any>>): Boolean {
        return productsRepository.getActiveProductsFromIds(productsRepository.getProductIdsFromMap(productsMap)).isNotEmpty()
    }

    /**
     * @return constructs All Items Group Data
     */
    fun constructAllItemGroupData() : ArrayList<HashMap<String, Any>>{
        return addAllProductsGroup(ArrayList())
    }

    /**
     * @param productGroupsData: ArrayList<HashMap<String, Any>>,
     * @return constructs All Items Group Data to productGroupsData list and returns
     */
    private fun addAllProductsGroup(productGroupsData: ArrayList<HashMap<String, Any>>) : ArrayList<HashMap<String, Any>>{
        // With no selected category, it returns a new empty list and adds nothing to
        // productGroupsData. Callers in this class ignore the returned value.
        ProductCollectionFragment.selectedCategory ?: return ArrayList()
        val allItemsData = ArrayList<HashMap<String, Any>>()
        val allProducts = productsRepository.findItemsByCategoryId(ProductCollectionFragment.selectedCategory!!.id)
            // An empty category adds no group, except category 999999, which still gets an empty
            // All Products group.
            if (allProducts.isEmpty()) {
                if (ProductCollectionFragment.selectedCategory!!.id != 999999L)
                    return allItemsData
            }
        allProducts.forEach {
            allItemsData.add(hashMapOf("id" to it.id))
        }
        // Like the recommendation groups, this group is a single-entry map keyed by its title.
        productGroupsData.add(hashMapOf("All Products" to allItemsData))
        return productGroupsData
    }
}
