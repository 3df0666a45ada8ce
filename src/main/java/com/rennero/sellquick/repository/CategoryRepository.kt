/*
 * Reads and maintains Category records in the Realm instance shared through RealmManager, with
 * every general lookup built on categoryQuery, so only active categories with a positive itemCount
 * are returned. findAll detaches the sorted results and drops ordinary categories that
 * productsRepository reports as empty, and findAllCategoryNames builds on it.
 * insertDefaultCategories creates or refreshes the synthetic categories (featured, favorites, all
 * items, matrix), which have fixed ids, in one transaction. The frequent-products methods add or
 * remove that category and then refresh the product collection fragment's tabs. Write methods open
 * and commit their own transactions, so calling them while a transaction is already open on this
 * Realm fails.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.utils.RealmManager
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class CategoryRepository(realmConfiguration: RealmConfiguration, private val appContext: AppContext) {

  /**
   * Single Realm instance shared by every query and transaction in this repository.
   */
  private val realm = RealmManager.getRealmInstance()
  /**
   * Resolved once at construction, so the products repository must already be available from
   * appContext when this class is built.
   */
  private val productsRepository = appContext.productsRepository()

  /**
   * The ids are fixed values for synthetic categories, and the private strings must match
   * Category's property names and stored status values exactly.
   */
  companion object {
    const val ALL_ITEM_CATEGORY = "All Items"
    const val ALL_ITEM_CATEGORY_ID = 999998L
    const val FAVORITES_CATEGORY = "FAVORITES"
    const val FAVORITES_CATEGORY_ID = 999999L
    const val FEATURED_CATEGORY_ID = 999996L
    const val FEATURED_CATEGORY = "FEATURED"
    const val MATRIX_CATEGORY = "Matrix Items"
    const val MATRIX_CATEGORY_ID = 1000000L
    const val FREQUENT_PRODUCTS = "Frequent Products"
    const val FREQUENT_PRODUCTS_ID = 999997L
    const val PETROL_STATION_CATEGORY = "Petrol Stations"
    private const val CATEGORYNAME = "name"
    private const val CATEGORYID = "id"
    private const val DISPLAYORDER = "displayOrder"
    private const val ACTIVE = "Active"
    private const val STATUS_FIELD_NAME = "status"
    private const val ITEMCOUNT = "itemCount"

  }

  /**
   * Base query that callers extend with further conditions: a category with status "Active" but
   * itemCount 0 is never returned by any method built on it.
   */
  fun categoryQuery(): RealmQuery<Category> {
    return realm.where(Category::class.java).equalTo(STATUS_FIELD_NAME, ACTIVE).greaterThan(ITEMCOUNT, 0)
  }

  /**
   * Sorts by displayOrder ascending, so the defaults with negative orders come first: featured
   * (-15) precedes favorites and all items (-10), which precede matrix (-5). The deep copy lets
   * the list be edited without touching Realm.
   */
  fun findAll(): List<Category> {
    val categoryResults = categoryQuery().sort(DISPLAYORDER).findAll()
    val categoryResultsCopy = appContext.realmRepository().getDeepCopy(categoryResults)
    val categoriesWithoutProducts = ArrayList<Category>()
    for (category in categoryResultsCopy) {
      // A category is dropped only if it has no items and is not a default. For example, an
      // ordinary category with no products is removed, but id 999998 stays. FEATURED_CATEGORY_ID
      // is not among the defaults, so featured stays only if items are found under its id.
      if (productsRepository.findItemsByCategoryId(category.id).isEmpty()
        && !isDefaultCategory(category.id)
      )
        categoriesWithoutProducts.add(category)
    }
    // Removal happens after the loop so the list is not changed while it is being iterated.
    categoryResultsCopy.removeAll(categoriesWithoutProducts)
    return categoryResultsCopy
  }

  /**
   * Names keep the displayOrder order and filtering of findAll.
   */
  fun findAllCategoryNames(): ArrayList<String> {
    val categoryNameList = ArrayList<String>()
    val categoryList = findAll()
    val categoryNameIdList = categoryList.map { it.name }
    for (item in categoryNameIdList) {
      categoryNameList.add(item)
    }
    return categoryNameList
  }

  /**
   * Exact name match among active, non-empty categories; the first hit is returned as a managed
   * Realm object, not a copy.
   */
  fun findCurrentCategory(categoryName: String): Category? {
    return categoryQuery().equalTo(CATEGORYNAME, categoryName).findFirst()
  }

  /**
   * The active, non-empty category with the lowest displayOrder, or null if none qualify.
   */
  fun findFirst(): Category? {
    return categoryQuery().sort(DISPLAYORDER).findFirst()
  }

  fun getCategory(currentcategoryid: Long): Category? {
    return categoryQuery().equalTo(CATEGORYID, currentcategoryid).findFirst()
  }

  /**
   * Each default is looked up by id directly, not through categoryQuery, so inactive or zero-count
   * records are found and refreshed instead of duplicated. Missing ones are built unmanaged and
   * saved by copyToRealmOrUpdate before the commit.
   */
  fun insertDefaultCategories() {

    realm.beginTransaction()


    var allFeaturedItem = realm.where(Category::class.java)
      .equalTo(CATEGORYID, FEATURED_CATEGORY_ID)
      .findFirst()
    if (allFeaturedItem == null) {
      allFeaturedItem = Category().apply {
        id = FEATURED_CATEGORY_ID
        name = FEATURED_CATEGORY
        status = ACTIVE
        displayOrder = -15
        itemCount = 0
      }
    }
    // Featured starts out active here; the product check below may switch it to "InActive".
    allFeaturedItem!!.status = ACTIVE


    var visionFavoriteItems = realm.where(Category::class.java)
      .equalTo(CATEGORYID, FAVORITES_CATEGORY_ID)
      .findAll()
    var isVisionFavEnabled: Category? = null

    // A new favorites category starts with itemCount 40, while an existing one takes the current
    // number of favorites.
    if (visionFavoriteItems.isEmpty()) {
      isVisionFavEnabled = Category().apply {
        id = FAVORITES_CATEGORY_ID
        name = FAVORITES_CATEGORY
        status = ACTIVE
        displayOrder = -10
        itemCount = 40
      }
    } else {
      isVisionFavEnabled = visionFavoriteItems[0]
      isVisionFavEnabled!!.itemCount = appContext.favoritesRepository().findAll().size
    }

    var allItem = realm.where(Category::class.java)
      .equalTo(CATEGORYID, ALL_ITEM_CATEGORY_ID)
      .findFirst()
    if (allItem == null) {
      allItem = Category().apply {
        id = ALL_ITEM_CATEGORY_ID
        name = ALL_ITEM_CATEGORY
        status = ACTIVE
        displayOrder = -10
        itemCount = 0
      }
    }

    // One count drives both all items and featured. For example, 25 active products sets both
    // itemCounts to 25 and both to Active. With 0 products both become "InActive" and keep their
    // previous itemCount, which also hides them from categoryQuery.
    val products = appContext.productsRepository().queryForProductsWithActiveStatus().findAll()
    if (products.size > 0) {
      allItem!!.itemCount = products.size
      allItem!!.status = ACTIVE
      allFeaturedItem!!.status = ACTIVE
      allFeaturedItem!!.itemCount = products.size

    } else {
      allItem!!.status = "InActive"
      allFeaturedItem!!.status = "InActive"
    }

    var matrixItem = realm.where(Category::class.java)
      .equalTo(CATEGORYID, MATRIX_CATEGORY_ID)
      .findFirst()
    if (matrixItem == null) {
      matrixItem = Category().apply {
        id = MATRIX_CATEGORY_ID
        name = MATRIX_CATEGORY
        status = ACTIVE
        displayOrder = -5
        itemCount = 0
      }
    }
    // Same rule as above for matrix: a positive matrix item count is stored and activates the
    // category, while an empty list marks it "InActive".
    val matrixList = appContext.productsRepository().matrixItems()
    if (matrixList.size > 0) {
      matrixItem!!.itemCount = matrixList.size
      matrixItem!!.status = ACTIVE
    } else {
      matrixItem!!.status = "InActive"
    }

    // Matched by the exact name "PETROL STATIONS"; if found, it gets displayOrder -5, the same as
    // matrix.
    val petrolCategory = realm.where(Category::class.java).equalTo(CATEGORYNAME, "PETROL STATIONS").findFirst()
    petrolCategory?.apply {
      displayOrder = -5
      realm.copyToRealmOrUpdate(this)
    }

    // Featured is always saved, but only one of all items and favorites is saved depending on
    // isZoho. Records that already existed were updated in place by the setters above, so the
    // choice decides only whether a newly built one is stored.
    realm.copyToRealmOrUpdate(allFeaturedItem!!)

    if (appContext.appSettings().isZoho) {
      realm.copyToRealmOrUpdate(allItem!!)
    } else {
      realm.copyToRealmOrUpdate(isVisionFavEnabled!!)
    }

    realm.copyToRealmOrUpdate(matrixItem!!)

    realm.commitTransaction()
  }

  /**
   * The fragment is fetched before the transaction. An existing frequent-products category is
   * saved unchanged. A new one takes its itemCount from frequentProductsHistoryList, which must
   * then be non-null.
   */
  fun createFrequentProductsCategoryAndRefreshCategory() {
    val homeFragment =
      appContext.activityContext().productCollectionFragment

    realm.beginTransaction()
    var category = getFrequentProductCategory()
    if (category == null) {
      category = Category().apply {
        id = FREQUENT_PRODUCTS_ID
        name = FREQUENT_PRODUCTS
        status = ACTIVE
        displayOrder = -15
        itemCount = homeFragment.frequentProductsHistoryList!!.size
      }
    }
    realm.copyToRealmOrUpdate(category)
    realm.commitTransaction()
    // Refreshing after the commit lets the fragment read the newly written category.
    homeFragment.refreshCategory()
    // The grid adapter is notified only once it exists, which avoids touching an uninitialised
    // adapter.
    if (homeFragment.isProductGridAdapterInitialized()){
      homeFragment.refreshCategory()
      homeFragment.productGridAdapter.notifyDataSetChanged()
    }
  }

  /**
   * Looked up by id alone, so unlike categoryQuery it also finds the category when it is inactive
   * or has a zero itemCount.
   */
  fun getFrequentProductCategory(): Category? {
    return realm.where(Category::class.java)
      .equalTo(CATEGORYID, FREQUENT_PRODUCTS_ID)
      .findFirst()
  }

  fun deleteFrequentProductsCategoryFromRealm() {
    // Runs only when isZoho is false and the "FRQTITM" switch is on; otherwise nothing is deleted
    // or refreshed.
    if (!appContext.appSettings().isZoho&& appContext.configurationFactory().configForKey("FRQTITM")
        .switchValue()) {
      val homeFragment = appContext.activityContext().productCollectionFragment
      realm.beginTransaction()
      val categoryToBeDeleted =
        realm.where(Category::class.java).equalTo(CATEGORYID, FREQUENT_PRODUCTS_ID).findFirst()

      // Deleting nothing is fine when the category was never created.
      categoryToBeDeleted?.let {
        it.deleteFromRealm()
      }
      realm.commitTransaction()
      var selectedTab = homeFragment.categoryTabLayout.selectedTabPosition
      var tabCount = homeFragment.categoryTabLayout.getTabCount()
      // If the last tab was selected, the selection moves one tab left. For example, with 4 tabs
      // and tab 3 selected, tabCount drops to 3, which matches, so tab 2 is selected. With tab 1
      // selected nothing changes, and tabs 0 and -1 (none) are skipped.
      if (homeFragment.categoryTabLayout.getTabAt(0) != null) {
        if (selectedTab != -1 && selectedTab != 0) {
          if (--tabCount == selectedTab) {
            homeFragment.categoryTabLayout.getTabAt(--selectedTab)!!.select()
          }
        }
      }
      homeFragment.refreshCategory()
      if (homeFragment.isProductGridAdapterInitialized()){
        homeFragment.refreshCategory()
      }

    }
  }

  /**
   * Covers favorites, all items, matrix and frequent products, but not featured.
   */
  fun isDefaultCategory(id: Long): Boolean {
    return id == FAVORITES_CATEGORY_ID
      || id == ALL_ITEM_CATEGORY_ID
      || id == MATRIX_CATEGORY_ID
      || id == FREQUENT_PRODUCTS_ID
  }
}
