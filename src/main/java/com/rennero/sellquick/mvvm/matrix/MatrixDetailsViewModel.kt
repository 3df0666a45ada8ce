/*
 * Backs a screen listing the matrix combinations of the product held in ProductHolder, with
 * category headings, debounced field search and stock-checked selection. init must run first,
 * because it sets up the repositories. When a combination is already held, init re-enters
 * onItemClick instead of loading the list. Otherwise it loads the combinations, publishes them or
 * an empty-set event, and creates the adapter and search subject that later methods rely on.
 * Clicks and selections deep-copy the product and its referenced SKUs. Single clicks hand the copy
 * back through ProductHolder and eventData, while multi-selection builds up parallel lists.
 */
package com.rennero.sellquick.mvvm.matrix

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.builder.SearchPair
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.mvvm.ObservableViewModel
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.utils.ProductHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

class MatrixDetailsViewModel:ObservableViewModel(), OnItemClickListener {
    private lateinit var product: Product
    lateinit var productsRepository: ProductsRepository
    private lateinit var matrixDetails:RealmResults<MatrixDetail>
    val matrixDetailsLiveData = MutableLiveData<RealmResults<MatrixDetail>>()
    val matrixHeading = MutableLiveData<HashMap<String, String?>>()
    val eventData: MutableLiveData<String> = MutableLiveData()

    /**
     * Index-aligned with skuDetailList: entry i of both belongs to the same selected combination,
     * and deselection removes both at one index.
     */
    val matrixDetailsList = ArrayList<MatrixDetail>()
    val skuDetailList = ArrayList<RealmList<SkuDetail>>()

    /**
     * Opened with the app's Realm configuration on first use and closed in onCleared.
     */
    private val realm by lazy {
        Realm.getInstance(appContext.realmConfig())
    }
    /**
     * Latest SearchPair per field name, so a new entry replaces that field's filter while the
     * other fields' filters stay.
     */
    private var searchMap = HashMap<String, SearchPair>()
    lateinit var searchDebounce: PublishSubject<SearchPair>
    lateinit var matrixRealmRecyclerAdapter: MatrixRealmRecyclerAdapter
    lateinit var appContext: AppContext
    var itemName = ""

    fun init(applicationContext: Context) {
        appContext = AppContext.instance(applicationContext)
        productsRepository = appContext.productsRepository()
        // With no held product, init stops here and leaves product, the adapter and the search
        // subject unset.
        if (ProductHolder.instance().product == null)
            return

        product = ProductHolder.instance().product
        itemName = product.name

        // A combination that is already held is reopened directly, skipping the heading and list
        // loading.
        if (ProductHolder.instance().matrixDetail != null) {
            onItemClick(ProductHolder.instance().matrixDetail)
            return
        }

        matrixHeading.value = fetchHeadings()
        matrixDetails = appContext.matrixRepository().findMatrixDetailsFor(product.id)

        if (matrixDetails.isEmpty())
            eventData.value = "Empty DataSet"
        else {
            matrixDetailsLiveData.value = matrixDetails
            matrixRealmRecyclerAdapter = MatrixRealmRecyclerAdapter(matrixDetails, this, appContext)
            searchDebounce = PublishSubject.create()
            // Only the last value of any 150 ms burst reaches search, on the main thread, so fast
            // typing runs one query.
            searchDebounce.debounce(150, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { searchPair -> search(searchPair) }
        }
    }

    fun setTotalViewWidth(width:Int)
    {
        matrixRealmRecyclerAdapter.totalViewWidth = width
    }
    private fun fetchHeadings(): HashMap<String, String?> {
        val matrixCategory = realm.where(MatrixCategory::class.java).equalTo("itemId", product.id).findFirst()
        val matrixCatogoryAList = matrixCategory!!.matrixCategoryIds.where()
                .equalTo("status", "Active")
                .distinct("mainCategoryId").findAll()
        val headingMap = HashMap<String, String?>()
        // Slots category1 to category10 are pre-filled with empty text, so every heading key
        // exists even when fewer categories are active.
        for (index in 1..10)
            headingMap["category$index"] = ""

        for (eachMatrixCategoryId in matrixCatogoryAList) {
            val mainCategory = realm.where(MainCategory::class.java)
                    .equalTo("id", eachMatrixCategoryId.mainCategoryId)
                    .findFirst()
            // The slot is picked by the main category's numeric id, so id 3 fills category3.
            headingMap["category" + mainCategory!!.id.toInt()] = mainCategory.name
        }
        return headingMap
    }

    fun search(searchPair: SearchPair) {
        // Each search starts from the full combination list and re-applies every stored field
        // filter; chained conditions combine with AND.
        val query = matrixDetails.where()
        searchMap[searchPair.fieldName!!] = searchPair
        for (eachPair in searchMap.entries) {
            // An empty string removes that field's condition but keeps its entry in searchMap.
            if (eachPair.value.queryString != "") {
                if (eachPair.value.fieldType == "Double") {
                    // Text that is not numeric drops that field's filter.
                    eachPair.value.queryString!!.toDoubleOrNull()?.let { query.equalTo(eachPair.value.fieldName!!, it) }
                } else {
                    // Non-Double fields match a case-insensitive prefix, so "re" finds "Red".
                    query.beginsWith(eachPair.value.fieldName!!, eachPair.value.queryString!!, Case.INSENSITIVE)
                }
            }
        }
        // The async result set starts empty and fills in later; the adapter receives the live
        // results.
        val resultList = query.findAllAsync()
        matrixRealmRecyclerAdapter.updateData(resultList)
    }

    /**
     * Unlike onItemClick, selection keeps every referenced SKU, runs no stock check and marks the
     * combination as selected in the repository.
     */
    override fun onItemSelected(item: RealmObject) {
        val matrixDetail = item as MatrixDetail
        val clonnedProduct = productsRepository.getDeepCopy(product) as Product

        val realmList = RealmList<SkuDetail>()
        productsRepository.fetchMatrixDetailReferencedSkus(clonnedProduct.id, matrixDetail).forEach { skuDetail ->
            val clonedSkuDetail = (productsRepository.getDeepCopy(skuDetail as SkuDetail)) as SkuDetail
            realmList.add(clonedSkuDetail)
        }

        clonnedProduct.skuDetails = realmList
        matrixDetailsList.add(matrixDetail)
        skuDetailList.add(clonnedProduct.skuDetails)
        appContext.matrixRepository().updateCombinationSelected(matrixDetail.id, true)
    }

    override fun onItemDeselected(item: RealmObject) {
        val matrixDetail = item as MatrixDetail

        // Only the first entry with a matching id is removed; an unknown id leaves both lists and
        // the repository unchanged.
        val totalItems = matrixDetailsList.size
        for (index in 0 until totalItems){
            if (matrixDetail.id == matrixDetailsList[index].id) {
                matrixDetailsList.removeAt(index)
                skuDetailList.removeAt(index)
                appContext.matrixRepository().updateCombinationSelected(matrixDetail.id, false)
                return
            }
        }
    }

    override fun shouldNotClick(item: RealmObject): Boolean {
        return hasNoStock(item)
    }

    override fun onItemClick(item: RealmObject) {
        val matrixDetail = item as MatrixDetail

        if(hasNoStock(item))
            return

        val clonnedProduct = productsRepository.getDeepCopy(product) as Product

        val realmList = RealmList<SkuDetail>()
        productsRepository.fetchMatrixDetailReferencedSkus(clonnedProduct.id, matrixDetail).forEach { skuDetail ->
            val clonedSkuDetail = (productsRepository.getDeepCopy(skuDetail as SkuDetail)) as SkuDetail
            realmList.add(clonedSkuDetail)
        }

        // The filtered SKUs replace the product's SKUs only when there are fewer of them, for
        // example 2 of 5; otherwise all original SKUs stay.
        if (realmList.size < clonnedProduct.skuDetails.size)
            clonnedProduct.skuDetails = realmList

        ProductHolder.instance().product = productsRepository.getDeepCopy(clonnedProduct) as Product
        // init checks this held combination and reopens it directly.
        ProductHolder.instance().matrixDetail = matrixDetail
        eventData.value = "OnItemClick"
    }

    private fun hasNoStock(item: RealmObject?):Boolean {
        val matrixDetail = item as MatrixDetail

        val stock = appContext.matrixRepository().getMatrixCombinationStock(product.id, matrixDetail)
        // A combination is blocked only when negative stock is disallowed and its stock is missing
        // or at most zero. For example, 0.0 blocks and 0.5 passes.
        if (!product.isAllowNegativeStock && (stock == null || stock.toDouble() <= 0.0)) {
            appContext.customToast().alertToast("Stock not available for combination")
            return true
        }
        return false
    }

    fun dismiss() {
        appContext.activityContext().reEnableEvent()
    }

    override fun onCleared() {
        super.onCleared()
        // If no query ever ran, touching realm here opens it first and then closes it.
        realm.close()
    }

}
