/*
 * Rebuilds the stored MatrixDetail rows (one per category combination of a matrix product) after a
 * sync, and answers lookups on those rows. computeMatrixCombinations reads the pending
 * IncrementalChange markers to decide which item ids to rebuild, shows a progress spinner, and
 * runs computeRealCombinations. That path deletes the old rows, builds new ones from each
 * product's SKU details and saves them through chained Realm async transactions. Every path ends
 * in computationComplete, which on success deletes all change markers. The alternative builder,
 * computeAllCombinations, expands each item's sub-categories into their full cross product and
 * streams results through the shared synchronisedList buffer, which is flushed under its own lock.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.IncrementalChange
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixCategory
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import com.rennero.sellquick.services.getRealm
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.synclibrary.APIResources

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

import java.util.Collections

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking

class MatrixRepository(val appContext: AppContext) {

    /**
     * Looked up once when the repository is built, so they stay the same instances for its
     * lifetime.
     */
    private val productsRepostitory: ProductsRepository = appContext.productsRepository()
    private val incrementalChangeRepository: IncrementalChangeRepository = appContext.incrementalChangeRepository()
    private val matrixExtensionsRepository: MatrixExtensionsRepository = appContext.matrixExtensionsRepository()
    /**
     * Read by the SubCategory overload of constructMatrixDetail, so computeAllCombinations must
     * set it before building combinations for an item, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentItem: Product

    /**
     * Each call asks Realm for an instance of the app's configuration on the calling thread, so
     * callers here call it again rather than holding one.
     */
    internal fun getRealmConfig() = Realm.getInstance(appContext.realmConfig())

    /**
     * Gives each thread its own list, pre-sized for 10000 details, created on that thread's first
     * get().
     */
    private val threadLocal = object : ThreadLocal<ArrayList<MatrixDetail>>() {
        override fun initialValue(): ArrayList<MatrixDetail> {
            return ArrayList(10000)
        }
    }

    /**
     * Buffer of built details awaiting a save; writers add to it and saveToRealmAsync copies then
     * clears it while holding its monitor.
     */
    internal var synchronisedList = Collections.synchronizedList(ArrayList<MatrixDetail>(10000))

    fun getNullSafeSpinner(): Spinner {
        return appContext.activityContext().nullSafeSpinner
    }

    /**
     * With no keys the `in` filter is skipped and every MatrixCategory row is returned, which is
     * what an empty changed-id list relies on.
     */
    private fun findMatrixCategoriesFor(vararg keyList: Long): RealmResults<MatrixCategory> {
        val query = getRealmConfig().where(MatrixCategory::class.java)
        if (keyList.isNotEmpty())
            query.`in`("itemId", keyList.toTypedArray())
        return query.findAll()
    }

    private fun matrixEanCodeQueryFor(itemId: Int): RealmQuery<MatrixEanCode> {
        return getRealmConfig().where(MatrixEanCode::class.java).equalTo("itemId", itemId)
    }

    fun findMatrixDetailsFor(productId: Long): RealmResults<MatrixDetail> {
        val matrixDetails = getRealmConfig().where(MatrixDetail::class.java).equalTo("itemId", productId).findAll()
        println("Matrix details count for item ::::: + ${matrixDetails.size}")
        return matrixDetails
    }

    /**
     * Adds up stockQuantity over the SKUs that the products repository links to this combination.
     */
    fun getMatrixCombinationStock(productId: Long, matrixDetail: MatrixDetail): Number {
        val skuDetailResult = appContext.productsRepository().fetchMatrixDetailReferencedSkus(productId, matrixDetail)
        return skuDetailResult.where().sum("stockQuantity")
    }

    /**
     * An empty id list means rebuild without an item filter; null means nothing changed, so only
     * completion is reported.
     */
    fun computeMatrixCombinations(shouldFullSyncResources: Boolean, handler: CompletionHandler<String>? = null) {
        var changedIds: List<Long>? = null
        val changedProducts = incrementalChangeRepository.findChangesFor("products")
        val changedMatrixCategories = incrementalChangeRepository.findChangesFor("matrixCategories")
        val changedExtensions = incrementalChangeRepository.findChangesFor("matrixExtensions")

        // A full sync or any change to categories or extensions can affect any item, so the item
        // filter is dropped instead of listing ids.
        if (shouldFullSyncResources || changedMatrixCategories.size > 0 || changedExtensions.size > 0) {
            changedIds = arrayListOf()
        } else {
            // Otherwise only items touched by product changes, or owning a changed extension, are
            // rebuilt; if neither table has changes the list is empty and becomes null.
            val list = getChangedIds(changedProducts, changedExtensions)
            changedIds = if (!list.isEmpty()) list else null
            println("Changed Ids ::::: $changedIds")
        }

        getNullSafeSpinner().setAndShowHud(appContext.activityContext().fetchString(R.string.please_wait), appContext.activityContext().fetchString(R.string.computing_matrix_combinations))

        // Combinations are built from existing SKU details rather than the full category cross product
        val realCombination = true

        // computeRealCombinations only schedules async transactions and returns, so return@launch
        // leaves success or failure to be reported by its callbacks rather than by the lines
        // below.
        launch(UI) {
            if (changedIds != null) {
                ViewUtils.startTimeMeasurement("Complete process")
                try {
                    if (realCombination) {
                        computeRealCombinations(changedIds, handler)
                        return@launch
                    } else
                        computeAllCombinations(changedIds)
                } catch (e: Exception) {
                    // Reached only for exceptions thrown before the async work is scheduled;
                    // failures inside the transactions are reported by their own error callbacks.
                    computationComplete("failure", handler)
                    e.printStackTrace()
                    return@launch
                }
                computationComplete("success", handler)
                ViewUtils.endTimeMeasurement("Complete process")
            } else {
                computationComplete("success", handler)
            }
        }
    }

    /**
     * Ids are concatenated without de-duplication, so an item changed both directly and through an
     * extension appears twice.
     */
    private fun getChangedIds(changedProducts: RealmResults<IncrementalChange>, changedExtensions: RealmResults<IncrementalChange>): List<Long> {
        val list = arrayListOf<Long>()
        val productIds = changedProducts.map { it.key }
        list.addAll(productIds)

        val extensionIds = changedExtensions.map { it.key }
        list.addAll(matrixExtensionsRepository.findItemIdsForExtensions(extensionIds))

        return list
    }

    fun updateCombinationSelected(id: String, isSelected: Boolean) {
        // If no detail has this id, the !! throws; Realm cancels the transaction and rethrows the
        // exception to the caller.
        getRealm().executeTransaction {
            val matrixDetail = getRealm().where(MatrixDetail::class.java).equalTo("id", id).findFirst()!!
            matrixDetail.isSelected = isSelected
        }
    }

    fun resetSelectedCombinations(id: String) {
        getRealm().executeTransaction {
            val matrixDetail = getRealm().where(MatrixDetail::class.java).equalTo("id", id).findFirst()!!
            matrixDetail.isSelected = false
        }
    }

    /**
     * Two async transactions run back to back: the first deletes the old rows, and its success
     * callback builds the new rows and starts the second, which saves them. Only the second's
     * callbacks, or the first's error callback, call computationComplete.
     */
    private fun computeRealCombinations(changedIds: List<Long>, handler: CompletionHandler<String>?) {
        val products = productsRepostitory.findMatrixItemByIds(*changedIds.toLongArray())
        val deepCopiedProducts = productsRepostitory.getDeepCopy(products)
        getNullSafeSpinner().setAndShowHud("Please wait", "Building Matrix details")

        // Products with no SKU details are dropped here, so their existing MatrixDetail rows are
        // neither deleted nor rebuilt.
        val deepCopiedFilteredProducts: MutableList<Product> = deepCopiedProducts.filter { it.skuDetails.size > 0 }.toMutableList()

        getRealmConfig().executeTransactionAsync({ threadRealm ->
            var now = System.currentTimeMillis()

            // Runs on Realm's background thread, so it reads the item ids from the copied product
            // list rather than from query results of the calling thread.
            threadRealm.where(MatrixDetail::class.java).`in`("itemId", deepCopiedFilteredProducts.map { it.id }.toTypedArray()).findAll().deleteAllFromRealm()

            println("time taken for Matrix detail deletion --------------------- ${System.currentTimeMillis() - now}")
        }, {
            var now = System.currentTimeMillis()

            val skuDetails = deepCopiedFilteredProducts.flatMap { it.skuDetails }.toMutableList()
            // The field now points at the list just built, which the save transaction copies in
            // and then empties under its lock.
            synchronisedList = constructMatrixDetail(skuDetails)
            getRealmConfig().executeTransactionAsync({ saveRealm ->
                synchronized(synchronisedList) {
                    saveRealm.copyToRealmOrUpdate(synchronisedList)
                    synchronisedList.clear()
                }
            }, {
                computationComplete("success", handler)
            }, { error ->
                error.printStackTrace()
                computationComplete("failure", handler)
            })

            println("time taken for Matrix detail construction --------------------- ${System.currentTimeMillis() - now}")
        }, {
            getNullSafeSpinner().dismissHud()
            it.printStackTrace()
            computationComplete("failure", handler)
        })
    }

    /**
     * For each item, loads a copy of the product into currentItem and deletes its old details,
     * then splits its sub-category groups into smaller jobs. startComputation then expands each
     * job.
     */
    private fun computeAllCombinations(changedIds: List<Long>) {
        val matrixCategories = findMatrixCategoriesFor(*changedIds.toLongArray())
        val mainCategories = getRealmConfig().where(MainCategory::class.java).equalTo("status", "Active").findAll()

        val groupedCategories = groupItemWiseSubCategories(matrixCategories, mainCategories)

        for (group in groupedCategories) {
            val product = productsRepostitory.findItemById(group.itemId.toLong())!!
            currentItem = productsRepostitory.getDeepCopy(product)
            getRealmConfig().executeTransaction {
                getRealmConfig().where(MatrixDetail::class.java).equalTo("itemId", currentItem.id).findAll().deleteAllFromRealm()
            }
            // One list of active sub-categories per main category, in the HashMap's iteration
            // order, which sets which group becomes which category slot.
            val subCategoryGroups = group.categoryGroups.values.map { it.subCategoryIds }.toMutableList() as ArrayList<List<SubCategory>>
            val splittedGroups = arrayListOf<ArrayList<List<SubCategory>>>()
            getSplittedCategoryGroups(subCategoryGroups, splittedGroups)

            startComputation(splittedGroups)
        }
    }

    /**
     * Works through jobs in slices of 10000, starting one CommonPool coroutine per job, then
     * awaits them in chunks of 5000 and offers the buffer for saving after each chunk. Progress is
     * i / total in integer division, so i = 10000 of 25000 appends 0.
     */
    private fun startComputation(splittedGroups: ArrayList<ArrayList<List<SubCategory>>>) {
        for (i in 0 until splittedGroups.size step 10000) {
            val deferredList = arrayListOf<Deferred<Unit>>()

            splittedGroups.subList(i, Math.min(i + 10000, splittedGroups.size)).forEach {

                deferredList.add(
                        async(CommonPool) {
                            val matrixDetails = arrayListOf<MatrixDetail>()
                            computeRecursive(it, arrayListOf<SubCategory>(), matrixDetails)
                        }
                )
            }

            for (i in 0 until deferredList.size step 5000) {
                runBlocking {
                    deferredList.subList(i, Math.min(i + 5000, deferredList.size)).forEach {
                        it.await()
                    }
                }
                saveToRealmAsync(true)
            }

            updateProgressHud(splittedGroups.size, i)
        }
    }

    /**
     * Depth-first cross product: each level appends one choice from input[depth] and removes it
     * after recursing, so currentList acts as a stack. For input [[a,b],[x,y,z]] it builds ax, ay,
     * az, bx, by, bz.
     */
    private fun computeRecursive(input: List<List<SubCategory>>, currentList: MutableList<SubCategory>, matrixDetails: ArrayList<MatrixDetail>) {
        if (currentList.size >= input.size) {
            // Passes a fresh copy because currentList keeps changing after this returns.
            matrixDetails.add(constructMatrixDetail(currentList.map { it }.toMutableList() as ArrayList<SubCategory>))
            return
        }

        val i = currentList.size

        for (element in input.get(i)) {
            currentList.add(element)
            computeRecursive(input, currentList, matrixDetails)
            currentList.removeAt(i)
        }

        // Every non-leaf level pushes its accumulated list into the shared buffer, which only
        // saves once it holds more than 10000 entries.
        synchronisedList.addAll(matrixDetails)
        saveToRealmAsync(true)
    }

    private fun constructMatrixDetail(subCategoryList: ArrayList<SubCategory>): MatrixDetail {
        val matrixDetail = MatrixDetail()
        MatrixDetailsMapper.mapToMatrixDetail(matrixDetail, subCategoryList)
        matrixDetail.itemId = currentItem.id
        // The id is the item id followed by all ten category fields, separated by hyphens, so
        // details for the same item and the same category values get the same id.
        matrixDetail.id = "${matrixDetail.itemId}-" +
                "${matrixDetail.category1}-" +
                "${matrixDetail.category2}-" +
                "${matrixDetail.category3}-" +
                "${matrixDetail.category4}-" +
                "${matrixDetail.category5}-" +
                "${matrixDetail.category6}-" +
                "${matrixDetail.category7}-" +
                "${matrixDetail.category8}-" +
                "${matrixDetail.category9}-" +
                "${matrixDetail.category10}"
        // A missing image URL is stored as an empty string; findMatrixImageUrl treats an empty
        // local URL as absent.
        matrixDetail.imageUrl = matrixExtensionsRepository.findImageUrl(matrixDetail) ?: ""
        matrixDetail.imageLocalUrl = matrixExtensionsRepository.findImageLocalUrl(matrixDetail) ?: ""

        return matrixDetail
    }

    /**
     * Builds one detail per SKU detail, taking the item id from the SKU rather than from
     * currentItem, so it can span several products at once.
     */
    private fun constructMatrixDetail(skuDetails: List<SkuDetail>): ArrayList<MatrixDetail> {
        val detailsList = ArrayList<MatrixDetail>(10)

        // The mapper's shared categoryMap is emptied first, so every build starts from an empty
        // map.
        MatrixDetailsMapper.categoryMap.clear()

        skuDetails.forEach { skuDetail ->
            val matrixDetail = MatrixDetail()
            MatrixDetailsMapper.mapToMatrixDetail(matrixDetail, skuDetail, getRealmConfig())
            matrixDetail.itemId = skuDetail.itemId
            matrixDetail.id = "${matrixDetail.itemId}-" +
                    "${matrixDetail.category1}-" +
                    "${matrixDetail.category2}-" +
                    "${matrixDetail.category3}-" +
                    "${matrixDetail.category4}-" +
                    "${matrixDetail.category5}-" +
                    "${matrixDetail.category6}-" +
                    "${matrixDetail.category7}-" +
                    "${matrixDetail.category8}-" +
                    "${matrixDetail.category9}-" +
                    "${matrixDetail.category10}"
            matrixDetail.imageUrl = matrixExtensionsRepository.findImageUrl(matrixDetail) ?: ""
            matrixDetail.imageLocalUrl = matrixExtensionsRepository.findImageLocalUrl(matrixDetail) ?: ""
            detailsList.add(matrixDetail)
        }

        return detailsList
    }


    /**
     * With three or fewer groups the whole list is one job. Otherwise the leading groups are fixed
     * to every single choice and the last three are left open: sizes [2,3,4,5,6] give 2×3 = 6
     * jobs, each expanding to 4×5×6 = 120 combinations.
     */
    private fun getSplittedCategoryGroups(subCategoryGroups: ArrayList<List<SubCategory>>, splittedGroups: ArrayList<ArrayList<List<SubCategory>>>) {
        val count = 3
        val groupCount = subCategoryGroups.size

        if (groupCount <= count) {
            splittedGroups.add(subCategoryGroups)
            return
        }

        val initialSubGroups = subCategoryGroups.take(groupCount - count)
        val remainingSubGroups = subCategoryGroups.takeLast(count)

        // The trailing three groups are shared by reference in every job, not copied.
        computeInitialSetRecursive(initialSubGroups, arrayListOf<SubCategory>(), splittedGroups, remainingSubGroups)
    }

    private fun computeInitialSetRecursive(input: List<List<SubCategory>>, currentList: MutableList<SubCategory>, splittedGroups: ArrayList<ArrayList<List<SubCategory>>>, remaining: List<List<SubCategory>>) {
        if (currentList.size >= input.size) {
            val list: MutableList<List<SubCategory>> = arrayListOf()
            // Each fixed choice is wrapped as a one-element group, so computeRecursive sees a
            // uniform list of groups.
            currentList.forEach { list.add(listOf(it)) }

            list.addAll(remaining)
            splittedGroups.add(list as ArrayList<List<SubCategory>>)
            return
        }

        val i = currentList.size

        for (element in input.get(i)) {
            currentList.add(element)
            computeInitialSetRecursive(input, currentList, splittedGroups, remaining)
            currentList.removeAt(i)
        }
    }

    /**
     * For each MatrixCategory, buckets its entries by main category id, keeps only entries whose
     * status is "Active", and resolves names. A main category missing from the active list, or a
     * sub-category id with no Category row, throws through !!.
     */
    private fun groupItemWiseSubCategories(matrixCategories: RealmResults<MatrixCategory>, mainCategories: RealmResults<MainCategory>): ArrayList<ItemCategoryGroup> {
        val categories = ArrayList<ItemCategoryGroup>()
        matrixCategories.forEach {
            val categoryGroups = hashMapOf<String, CategoryGroup>()
            val itemGroup = ItemCategoryGroup(it.itemId, categoryGroups)

            val subCategoryIds = it.matrixCategoryIds.groupBy {
                it.mainCategoryId
            }
            subCategoryIds.forEach { mainCategoryId, subCategoryIds ->
                val mainCategory = mainCategories.where().equalTo("id", mainCategoryId).findFirst()!!
                val mainCategoryName = mainCategory.name
                val categoryIds = subCategoryIds.filter { it.status == "Active" }
                val subCategories = categoryIds.map {
                    val category = getRealmConfig().where(Category::class.java).equalTo("id", it.subCategoryId).findFirst()!!
                    return@map SubCategory(it.subCategoryId, category.name!!, mainCategory.id.toInt())
                } as ArrayList<SubCategory>
                categoryGroups.put(mainCategoryId, CategoryGroup(mainCategoryName, subCategories))
            }

            categories.add(itemGroup)
        }

        return categories
    }

    /**
     * Clears the markers for three tables before the sync, so the matrixCategories changes read
     * afterwards come only from this sync run.
     */
    fun validateMatrixCombinations(newProduct: Product, completionHandler: CompletionHandler<Product>, fromBarCodeScan: Boolean) {
        incrementalChangeRepository.clearChangesForTable("matrixCategories", "matrixEanCodes", "mainCategories")
        appContext.libraryContext().syncEngine().incrementalSyncResources(object : com.rennero.synclibrary.service.CompletionHandler<APIResources>() {
            override fun onSuccess(successObject: APIResources?) {
                computeMatrixItems(newProduct, fromBarCodeScan, completionHandler)
            }

            override fun onFailure(throwable: Throwable?) {
                completionHandler.onFailure(throwable)
            }
        }, true, "matrixCategories", "mainCategories")
    }

    /**
     * Rebuilds only when the new product's own MatrixCategory row was among the synced changes;
     * otherwise the product passes through unchanged.
     */
    private fun computeMatrixItems(newProduct: Product, fromBarCodeScan: Boolean, completionHandler: CompletionHandler<Product>) {
        val incrementalChanges = incrementalChangeRepository.findChangesFor("matrixCategories")
        val itemIdList = incrementalChanges.map { it.key }

        val matrixCategories = findMatrixCategoriesFor(newProduct.id).where().`in`("itemId", itemIdList.toTypedArray()).findAll()
        if (!matrixCategories.isEmpty()) {
            val incrementalChange = IncrementalChange()
            incrementalChange.key = newProduct.id
            incrementalChange.id = "product" + incrementalChange.key
            incrementalChange.apiEndPoint = "products"
            // Replaces any pending product markers with a single one for this product before
            // starting the rebuild.
            incrementalChangeRepository.clearChangesForTable("products")
            incrementalChangeRepository.save(incrementalChange)
            // Because matrixCategories changes are present at this point,
            // computeMatrixCombinations takes its branch with an empty id list.
            computeMatrixCombinations(false, object : CompletionHandler<String>() {
                override fun onSuccess(successObject: String?) {
                    if (fromBarCodeScan) {
                        val query = getRealmConfig().where(MatrixDetail::class.java)
                        // The rebuild may have deleted and re-created the scanned combination, so
                        // it is fetched again by id and stored back into the holder.
                        val detail = query.equalTo("id", ProductHolder.instance().matrixDetail.id).findFirst()
                        if (detail != null) {
                            ProductHolder.instance().matrixDetail = detail
                            completionHandler.onSuccess(newProduct)
                        } else {
                            completionHandler.onFailure(Throwable("Scanned matrix combination has been unmapped in Server"))
                        }
                    } else
                        completionHandler.onSuccess(newProduct)
                }

                override fun onFailure(throwable: Throwable?) {
                    // The original error is not passed on; callers always receive this fixed
                    // message.
                    completionHandler.onFailure(Throwable("Failed computing Matrix combinations"))
                }
            })
        } else {
            completionHandler.onSuccess(newProduct)
        }
    }

    private fun updateProgressHud(total: Int, current: Int) {
        // Called from coroutine threads, so the spinner update is posted to the UI thread.
        appContext.activityContext().runOnUiThread(object : Runnable {
            override fun run() {
                getNullSafeSpinner().setAndShowHud(appContext.activityContext().fetchString(R.string.please_wait), appContext.activityContext().fetchString(R.string.computing_matrix_combinations) + current / total)
            }
        });
    }

    /**
     * With the flag set, it saves only once the buffer holds more than 10000 details; without it,
     * any non-empty buffer is saved. Both branches copy and clear inside one lock, so nothing
     * added in between is lost before the clear.
     */
    private fun saveToRealmAsync(maintainBufferFromOverload: Boolean = false) {
        if (maintainBufferFromOverload) {
            if (synchronisedList.size > 10000)
                getRealmConfig().executeTransactionAsync {
                    synchronized(synchronisedList) {
                        println("Saving Buffer Matrix list ::: ${synchronisedList.size}")
                        it.copyToRealmOrUpdate(synchronisedList)
                        synchronisedList.clear()
                        getNullSafeSpinner().dismissHud()
                    }
                }
        } else {
            if (synchronisedList.size > 0)
                getRealmConfig().executeTransactionAsync {
                    synchronized(synchronisedList) {
                        println("Saving Full Matrix list ::: ${synchronisedList.size}")
                        it.copyToRealmOrUpdate(synchronisedList)
                        synchronisedList.clear()
                        getNullSafeSpinner().dismissHud()
                    }
                }
        }
    }

    private fun computationComplete(result: String, handler: CompletionHandler<String>?) {
        // Success is passed to the handler as an empty string, and then every IncrementalChange
        // row is deleted from every table. On failure the markers stay in place for a later run.
        if (result == "success") {
            handler?.onSuccess("")
            getRealmConfig().executeTransaction {
                it.where(IncrementalChange::class.java).findAll().deleteAllFromRealm()
            }
        } else {
            handler?.onFailure(Throwable())
        }
        getNullSafeSpinner().updateResultHud(result, 1000)
    }

    /**
     * Prefers the locally stored image when a local path was recorded; otherwise it falls back to
     * the remote URL.
     */
    fun findMatrixImageUrl(matrixDetail: MatrixDetail): String {
        return if (matrixDetail.imageLocalUrl != "")
            ImageUtils.getLocalImageUrl(appContext, matrixDetail.imageLocalUrl)
        else
            matrixDetail.imageUrl
    }

}
