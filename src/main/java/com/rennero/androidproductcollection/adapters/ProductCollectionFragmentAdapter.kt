/*
 * Supplies one pager page per category, using categories loaded from the fragment's repository at
 * construction and again in reconstructCategories. Each page is inflated either as a group
 * container or as a grid-or-list view, and is tagged with its position. When a page becomes
 * primary, setPrimaryItem finds that view by tag and records the category as the fragment's
 * selected category. It then passes the view to fetchCategoryDataAndShowGroupItems to be filled.
 * Both steps read the grid-or-list preference, so that value has to stay the same between them.
 */
package com.rennero.androidproductcollection.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView

import androidx.viewpager.widget.PagerAdapter

import com.rennero.androidproductcollection.ProductCollectionConstants.DISPLAY_ITEMS_AS_GRID_OR_LIST
import com.rennero.androidproductcollection.ProductCollectionConstants.GRID
import com.rennero.androidproductcollection.ProductCollectionPreference
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.sellquick.AndroidProductCollection.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category

/**
 * Class which performs the population of the product collection
 */
class ProductCollectionFragmentAdapter(val productCollectionFragment: ProductCollectionFragment) : PagerAdapter() {
    /**
     * Holds the grid or list view of the most recently selected page. It is left unchanged while
     * grouping is on.
     */
    var gridView: AbsListView? = null
    private var categories : List<Category>
    lateinit var viewType: String
    /**
     * Taken once at construction, so the fragment must set its listener before creating the
     * adapter or this line throws.
     */
    val productGridListener: ProductGridListener = productCollectionFragment.productGridListener!!

    init {
        // Pages follow the order returned by findAll. Repository changes are not seen until
        // reconstructCategories reloads the list.
        categories = productCollectionFragment.commonRepository!!.findAll()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout: View = if (productGridListener.isGroupNeeded()) {
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.group_parent_layout, container, false)
        } else {
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.product_grid_expandable, container, false)
        }
        if (productGridListener.isGroupNeeded()) {
            val linearLayout = layout.findViewById<LinearLayout>(R.id.group_parent_linearlayout)
            // The tag encodes the page position, so page 2 becomes "product_group_2", which is the
            // name setPrimaryItem looks up.
            linearLayout.tag = "product_group_$position"
        } else {
            val gridView = layout.findViewById<GridView>(R.id.product_grid_view)
            val listView = layout.findViewById<ListView>(R.id.product_list_view)
            // A missing or null stored value falls back to GRID, because the elvis applies before
            // the comparison, so grid mode is the default.
            if (ProductCollectionPreference.getString(productCollectionFragment.productCollectionController!!.applicationContext!!,
                            DISPLAY_ITEMS_AS_GRID_OR_LIST, GRID)?: GRID == GRID) {
                gridView.visibility = View.VISIBLE
                listView.visibility = View.GONE
                // The column count comes from the gridSize map, keyed by the listener's grid size
                // string. A key with no entry gives null, and the cast to Int then throws.
                gridView.numColumns = ProductGridAdapter.gridSize[productGridListener.getGridSize()] as Int
                gridView.tag = "product_grid_$position"
            } else {
                gridView.visibility = View.GONE
                listView.visibility = View.VISIBLE
                // The list view gets the same product_grid_ tag as the grid, so setPrimaryItem can
                // find either one with a single lookup.
                listView.tag = "product_grid_$position"
            }
        }
        container.addView(layout)
        // Hides the category tabs when there is exactly one category. This check runs again for
        // every page instantiated.
        if (categories.size == 1) {
            productCollectionFragment.categoryTabLayout.visibility = View.GONE
        } else {
            productCollectionFragment.categoryTabLayout.visibility = View.VISIBLE
        }
        return layout
    }

    override  fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (categories.isNotEmpty()){
            // ViewPager calls setPrimaryItem repeatedly for the current page, and returning when
            // its category is already selected prevents refetching that page's data.
            if (ProductCollectionFragment.selectedCategory == categories.getOrNull(position)){
                return
            }
            // selectedCategory is accessed through the fragment class rather than an instance. It
            // is set before the fetch so that repeat calls for this page stop at the check above.
            ProductCollectionFragment.selectedCategory = categories[position]
            var linearLayout: LinearLayout? = null
            if (productGridListener.isGroupNeeded()){
                // This relies on instantiateItem having tagged this page's layout. If
                // isGroupNeeded changed in between, the lookup returns null and the cast throws.
                linearLayout = container.findViewWithTag<View>("product_group_$position") as LinearLayout
            } else {
                gridView = if (ProductCollectionPreference.getString(
                                productCollectionFragment.productCollectionController!!.applicationContext!!,
                                DISPLAY_ITEMS_AS_GRID_OR_LIST, GRID)?: GRID == GRID) {
                    // The preference is read again here and must match the value used when the
                    // page was inflated, otherwise the tagged view is of the other type and the
                    // cast fails.
                    container.findViewWithTag<View>("product_grid_$position") as GridView
                } else {
                    container.findViewWithTag<View>("product_grid_$position") as ListView
                }
            }
            productCollectionFragment.productGridListener?.fetchCategoryDataAndShowGroupItems(linearLayout, gridView, container)
        }
    }


    /**
     * Method to return the number of categories
     *
     * @return the categories count
     */
    override fun getCount(): Int {
        return categories.size
    }

    /**
     * Method to return the titles corresponding to the position
     *
     * @param position the position of the category
     * @return the title of the category
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Titles are the category names, in repository order.
        return categories[position].name
    }

    /**
     * Method to destroy the item within the group
     *
     * @param collection the parent view
     * @param position   the position of the view
     * @param view       the View item
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Removes the layout that instantiateItem returned, which is also the key object compared
        // in isViewFromObject.
        collection.removeView(view as View)
    }

    /**
     * Method to determine whether a view from an object
     *
     * @param view   the View item
     * @param object the Object
     * @return true, if it is from the same object
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page's inflated layout serves as its own key, so plain equality identifies the
        // page.
        return view == obj
    }

    /**
     * Method to reload the categories from the repository
     */
    fun reconstructCategories() {
        // Only the list is replaced; selectedCategory is kept. A page whose category equals the
        // old selection is therefore skipped by setPrimaryItem after a reload.
        categories = productCollectionFragment.commonRepository!!.findAll()
    }
}
