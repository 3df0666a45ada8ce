/*
 * Shows a full-screen dialog-themed list of products that are not already favorites, lets the user
 * narrow it by search, and returns the chosen product to the caller. onCreate sizes the window and
 * calls initialize, which loads the repositories and favorites before anything filters. All
 * filtering goes through getNonFavoriteProducts. The shared products property is what the adapter
 * counts and draws and what onItemClick indexes, so replacing it and calling notifyDataSetChanged
 * is how results reach the screen.
 */
package com.rennero.sellquick.modals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.repository.ProductsRepository

class FavoriteItemSelection : BaseActivity(), AdapterView.OnItemClickListener {

    /**
     * Product List
     */
    private var products: ArrayList<Product> = ArrayList()

    /**
     * Products repository
     */
    private lateinit var productsRepository: ProductsRepository

    /**
     * Favorite products list
     */
    private lateinit var favoriteProducts: List<Product>

    /**
     * AppContext object
     */
    private lateinit var appContext: AppContext

    /**
     * Products list adapter
     */
    private lateinit var productAdapter: FavoriteProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTheme(AppSettings.dialogNoTitleTheme)
        val m = this.resources.displayMetrics
        val width: Int
        val height: Int

        // Portrait fills the whole display; landscape uses 95%, so a 2000-pixel-wide landscape
        // screen gives a 1900-pixel window.
        width = if (AppSettings.isPortrait) {
            (m.widthPixels * 1)
        } else {
            (m.widthPixels * 0.95).toInt()
        }
        height= if (AppSettings.isPortrait) {
            (m.heightPixels * 1)
        } else {
            (m.heightPixels * 0.95).toInt()
        }
        setContentView(R.layout.activity_favorite_item_selection)
        // Applied after setContentView so the dialog theme's default window size is overridden.
        window.setLayout(width, height)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        initialize()
    }

    /**
     * Create product list
     */
    private fun initialize() {
        appContext = AppContext.instance(this)
        productsRepository = appContext.productsRepository()
        favoriteProducts = appContext.favoritesRepository().findAllFavoriteProducts()
        val searchItemView = findViewById<SearchView>(R.id.item_favorite_search)
        searchItemView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(searchText: String?): Boolean {
                if (null == searchText) {
                    return false
                }
                // Clearing the query restores the same first-fifty list shown at start, minus
                // favorites.
                if(searchText.isEmpty()) {
                    products = ArrayList(getNonFavoriteProducts(productsRepository.findFirstFifty()))
                    productAdapter.notifyDataSetChanged()
                    return false
                }
                // Queries of one or two characters leave the current list as it is; searching
                // starts at three.
                if(searchText.length < 3) {
                    return false
                }
                // This assigns a new list rather than changing the old one. It still shows because
                // the adapter's getView and getCount read this property, not the list given to the
                // ArrayAdapter constructor.
                products = searchText.let {getNonFavoriteProducts(productsRepository.findItemsContainingNameOrAlias(it.toString()))}.let { ArrayList(it) }
                productAdapter.notifyDataSetChanged()
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        initializeListView()
    }

    /**
     * Create favorite list view
     */
    private fun initializeListView() {
        products.addAll(getNonFavoriteProducts(productsRepository.findFirstFifty()))
        productAdapter = FavoriteProductAdapter()
        findViewById<ListView>(R.id.favorite_product_list).adapter = productAdapter
        findViewById<ListView>(R.id.favorite_product_list).onItemClickListener = this
    }

    /**
     * Create new non favorite item list
     */
    private fun getNonFavoriteProducts(productList: List<Product>): Collection<Product> {
        // Favorites are read from the list loaded once in initialize. With favorite ids 3 and 7
        // and input ids 3, 5 and 7, only the product with id 5 is kept.
        val favoriteProductIds: ArrayList<Long?> = ArrayList()
        for(product: Product in favoriteProducts) {
            favoriteProductIds.add(product.id)
        }
        val newProductList: ArrayList<Product> = ArrayList()
        for(product: Product in productList) {
            if(!favoriteProductIds.contains(product.id)) {
                newProductList.add(product)
            }
        }
        return newProductList
    }

    /**
     * On Product List item click
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val data: Intent = Intent()
        // Returns the caller's own "position" extra unchanged; the launching intent must carry
        // extras or the !! throws.
        data.putExtra("position", this.intent.extras!!.getInt("position"))
        // position indexes the same products list the adapter draws from, so the row tapped
        // matches the product returned.
        data.putExtra("itemId", products[position].id)
        data.putExtra("itemName", products[position].name)
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    /**
     * Product list adapter
     */
    private inner class FavoriteProductAdapter : ArrayAdapter<Product>(this@FavoriteItemSelection,
        R.layout.favorite_product_list_cell, products) {

        /**
         * A new cell is inflated on every call; convertView is not reused.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val listItem = layoutInflater.inflate(R.layout.favorite_product_list_cell, null)
            val productName = listItem.findViewById<View>(R.id.favorite_product_list_cell_name) as TextView
            productName.text = products[position].name
            return listItem
        }

        /**
         * Counts the current products list so the row count follows each search.
         */
        override fun getCount(): Int {
            return products.size
        }
    }
}
