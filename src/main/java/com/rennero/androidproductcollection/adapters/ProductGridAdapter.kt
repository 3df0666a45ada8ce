/*
 * Adapts a list of products, where null entries stand for empty slots, into grid or list cells for
 * a ProductCollectionFragment, and sends user actions back through the fragment's
 * ProductGridListener. The public getView reuses or inflates a cell, clears whatever a previous
 * position left in it, then fills it in one of three ways: reset mode, empty slot, or a normal
 * product. Whether stock and price show is read from app-level SharedPreferences on every bind.
 * The overflow popup built by showPopupMenu hands its choices to ProductMenuListener, which calls
 * the same listener.
 */
package com.rennero.androidproductcollection.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.androidproductcollection.utils.StringUtils
import com.rennero.androidproductcollection.utils.ViewUtils
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AndroidProductCollection.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product

import org.jetbrains.anko.custom.onUiThread

/**
 * Needs a fragment whose controller, activity context and productGridListener are already set; the
 * init block dereferences them with !!, so the adapter cannot be built earlier.
 */
class ProductGridAdapter(val productCollectionFragment: ProductCollectionFragment) : BaseAdapter() {
    val productGridListener: ProductGridListener
    lateinit var layoutInflater: LayoutInflater
    /**
     * May hold null entries; each null is drawn as an empty slot with a plus icon and routed to
     * emptyGridItemClicked.
     */
    var items: ArrayList<Product?>? = ArrayList()
    var isSearchEnabled: Boolean = false
    var canAddFavouriteItem: Boolean = true
    private val viewType: String
    private val sharedPreferences: SharedPreferences
    val activityContext: Context?
    private var defaultImageScaleType: ImageView.ScaleType? = null

    init {
        activityContext = productCollectionFragment.productCollectionController!!.activityContext
        this.productGridListener = productCollectionFragment.productGridListener!!
        // Any value other than "Grid" selects the list layout, circular images and image-click
        // handling.
        viewType = productCollectionFragment.viewType ?: "Grid"
        sharedPreferences = activityContext!!.getApplicationContext().getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)
    }

    override fun getCount(): Int {
        return items!!.size
    }

    /**
     * Null slots are valid entries in items, but the !! here throws for them.
     */
    override fun getItem(position: Int): Any {
        return items!![position]!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Refreshes the category first, then applies barcode-only handling, and only then asks the
     * view to rebind so getView sees the updated state.
     */
    fun reloadCategoriesAndProducts() {
        productCollectionFragment.refreshCategory()
        productGridListener.handleBarcodeScanOnly()
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = getView(parent)
        }

        // With no selected category the cell is returned as inflated or recycled, without binding.
        if (ProductCollectionFragment.selectedCategory == null) {
            return view!!
        }

        // The child views are looked up again on every call; the tag is written but not read in
        // this adapter.
        val holder: ViewHolder = ViewHolder()
        holder.productGrid = view!!.findViewById<View>(R.id.product_card) as CardView
        holder.productName = view.findViewById<View>(R.id.product_name) as TextView
        holder.productPrice = view.findViewById<View>(R.id.product_price) as TextView
        holder.productImage = view.findViewById<View>(R.id.product_image) as ImageView
        holder.overflow = view.findViewById<View>(R.id.overflow) as ImageView
        holder.productStock = view.findViewById<View>(R.id.product_stock) as TextView
        holder.divider = view.findViewById<View>(R.id.divider)
        holder.productPriceLayout = view.findViewById<View>(R.id.product_price_layout) as LinearLayout
        view.tag = holder

        val product = items!![position]
        // Recycled cells keep the text, listeners, visibility and image of their previous
        // position, so all of them are reset before binding.
        holder.productName!!.visibility = View.VISIBLE
        holder.productStock!!.visibility = View.VISIBLE
        holder.productPrice!!.visibility = View.VISIBLE
        holder.overflow!!.visibility = View.VISIBLE
        holder.productName!!.text = ""
        holder.productPrice!!.text = ""
        holder.productStock!!.text = ""
        holder.productGrid!!.setOnClickListener(null)
        holder.productGrid!!.setOnLongClickListener(null)
        holder.productImage!!.setOnClickListener(null)
        holder.productImage!!.isClickable = false
        defaultImageScaleType?.let { holder.productImage!!.scaleType = it }
        // Cancels any Glide load still pending for this ImageView, so an image requested for an
        // earlier position cannot land in this cell.
        Glide.with(activityContext!!.applicationContext).clear(holder.productImage!!)
        holder.productImage!!.setImageDrawable(ContextCompat.getDrawable(activityContext!!.applicationContext, R.drawable.ic_plus))

        if (productGridListener.shouldHideOverFlowIcon()) {
            holder.overflow!!.visibility = View.GONE
        }

        // A URL is built only for a valid product with a local or remote image; a null URL field
        // is passed on as an empty string.
        val glideUrl: Any? = if (product != null && product.isValid() && (!StringUtils.isNullOrEmpty(product.imageLocalUrl) || !StringUtils.isNullOrEmpty(product.imageUrl))) {
                productGridListener.getGlideUrlForProductImage(product.imageUrl ?: "", product.imageLocalUrl ?: "")
            } else {
                null
            }

        // itemClicked gets a one-based position (position + 1), while emptyGridItemClicked below
        // gets the zero-based one.
        val listener: View.OnClickListener = object:View.OnClickListener {
            override fun onClick(view: View?) {
                productGridListener.updateGlideUrl(glideUrl ?: "")
                productGridListener.itemClicked(true, product, position + 1, holder.productImage!!)
            }
        }
        // In the grid the overflow icon opens the item; in the list the image does, and the
        // overflow is hidden in reset mode.
        if (viewType == "Grid") {
            holder.overflow!!.setOnClickListener(listener);
        } else {
            if (productGridListener.shouldResetOverFlowIcon()) {
                holder.overflow!!.visibility = View.GONE
            }
            if (product != null && product.isValid()) {
                holder.productImage?.setOnClickListener(listener);
            }
        }
        // When the preference hides prices, the whole price layout is hidden if it exists,
        // otherwise the price text and its divider.
        if (!isProductPriceDisplayEnabled()) {
            if (holder.productPriceLayout != null) {
                holder.productPriceLayout!!.visibility = View.GONE
            } else {
                holder.productPrice!!.visibility = View.GONE
                holder.divider!!.visibility = View.GONE
            }
        }

        // In reset mode only valid products are rendered, without overflow setup; an invalid or
        // null product keeps the blank reset state from above.
        if (productGridListener.shouldResetOverFlowIcon()) {
            if (product != null && product.isValid()) {
                renderProductView(holder.productName!!, holder.productPrice!!, holder.productGrid!!, holder.productImage!!, holder.productStock!!, holder.divider!!, product, glideUrl)
                holder.productGrid?.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        productGridListener.updateGlideUrl(glideUrl ?: "")
                        productGridListener.itemClicked(
                            true, product, position + 1, holder.productImage!!)
                        return true
                    }

                })
            }
        } else if (product == null) {
            holder.overflow!!.visibility = View.GONE
            holder.divider!!.visibility = View.GONE
            holder.productName!!.visibility = View.GONE
            holder.productPrice!!.text = ""
            holder.productStock!!.text = ""
            // CENTER draws the plus icon unscaled in the middle of the cell; the next bind
            // restores defaultImageScaleType.
            holder.productImage!!.scaleType = ImageView.ScaleType.CENTER
            holder.productImage!!.setImageDrawable(ContextCompat.getDrawable(activityContext!!.applicationContext, R.drawable.ic_plus))
            holder.productGrid!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    productGridListener.emptyGridItemClicked(position)
                }
            })
        } else if (product.isValid()) {
            // A non-null product that is not valid reaches no branch and stays blank with the plus
            // icon.
            renderProductView(holder.productName!!, holder.productPrice!!, holder.productGrid!!, holder.productImage!!, holder.productStock!!, holder.divider!!, product, glideUrl)
            // The overflow menu is set up only while favourites can be added.
            if (canAddFavouriteItem) {
                productGridListener.initializeOverFlow(position, holder.overflow!!)
            }
            holder.productGrid?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    productGridListener.updateGlideUrl(glideUrl ?: "")
                    productGridListener.itemClicked(
                        true, product, position + 1, holder.productImage!!
                    )

                    return true
                }
            })
        }

        println("grid adapter is executing $position")
        return view
    }

    /**
     * Builds a new cell from product_grid or product_list according to viewType; the inflation
     * runs inside onUiThread, and the result is read right after that block.
     */
    private fun getView(parent: ViewGroup): View {
        var view: View? = null
        activityContext!!.onUiThread {
            layoutInflater = activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (viewType == "Grid") {
                view = this@ProductGridAdapter.layoutInflater.inflate(R.layout.product_grid, null)
            } else {
                view = this@ProductGridAdapter.layoutInflater.inflate(R.layout.product_list, null)
            }
        }
        // Runs once, on the first inflation; later cells are assumed to share the same default
        // scale type.
        if (defaultImageScaleType == null) {
            defaultImageScaleType = view!!.findViewById<ImageView>(R.id.product_image).scaleType
        }
        return view!!
    }

    /**
     * Holds the child views of one cell; getView fills every field with findViewById on each bind.
     */
    class ViewHolder {
        var productGrid: CardView? = null
        var productName: TextView? = null
        var productPrice: TextView? = null
        var productImage: ImageView? = null
        var overflow: ImageView? = null
        var productPriceLayout:LinearLayout? = null
        var productStock: TextView? = null
        var divider: View? = null
    }

    fun setOverflowIcon(overflow: ImageView) {
        overflow.setImageResource(R.drawable.ic_overflow)
    }

    /**
     * Writes name, price, stock, click handling and image for a valid product into views that
     * getView has already reset.
     */
    private fun renderProductView(productName: TextView, productPrice: TextView, productGrid: CardView,
                                  productImage: ImageView, productStock: TextView, divider: View, product: Product, glideUrl: Any?) {
        productName.text = product.name ?: ""
        // Strips ".00" and spaces from the formatted amount, so a result of "12.00" becomes "12"
        // and "12.50" is left as it is.
        productPrice.text = GftCurrencyFormatter.format(product.price.toString()).replace("\\.00".toRegex(), "").replace(" ", "")
        // The divider separates stock from price, so in list view it is hidden when the price is
        // hidden.
        if (isStockDisplayEnabled()) {
            productStock.text = productGridListener.getProductCountForDisplay(product, StringUtils.getValidResultForTwoDecimalPlaceValue(GftCurrencyFormatter.getFormattedAmount(product.stock)))
            divider.visibility = View.VISIBLE
            if (!isProductPriceDisplayEnabled() && viewType != "Grid") {
                divider.visibility = View.GONE
            }
        } else {
            productStock.visibility = View.GONE
            divider.visibility = View.GONE
        }
        // Runs after formatting, so the listener can blank the price of single products whatever
        // the preference says.
        if (productGridListener.shouldHideProductPrice(product)) {
            productPrice.text = ""
        }

        productGrid.setOnClickListener {
            // Taps arriving too soon after one another are dropped, so selectedProduct is not sent
            // twice.
            if (ViewUtils.shouldDebounce()) {
                return@setOnClickListener
            }
            productGridListener.selectedProduct(product)
        }

        // With a URL, Glide loads it over a placeholder drawn from the product name: rectangular
        // in the grid, circle-cropped in the list.
        if (glideUrl != null) {
            if (viewType == "Grid") {
                activityContext?.applicationContext?.let {
                    Glide.with(it).load(glideUrl)
                        .apply(RequestOptions().placeholder(
                            ViewUtils.getTextDrawable(product.name ?: "-", "RECTANGLE")))
                        .into(productImage)
                }
            } else {
                activityContext?.applicationContext?.let {
                    Glide.with(it).load(glideUrl)
                        .apply(RequestOptions().placeholder(ViewUtils.getTextDrawable(product.name ?: "-", "CIRCLE")))
                        .apply(RequestOptions.circleCropTransform())
                        .into(productImage)
                }
            }
        } else {
            // Without a URL an avatar is drawn from the name, or "-" for none; only the grid
            // capitalizes it.
            val name = product.name ?: "-"
            if (viewType == "Grid") {
                ViewUtils.fillImageViewWithAvatar(productImage, StringUtils.run { name.capitalizeString() }, "RECTANGLE")
            } else{
                ViewUtils.fillImageViewWithAvatar(productImage, name, "CIRCLE")
            }
        }
    }

    /**
     * Stock is hidden unless the preference has been turned on.
     */
    private fun isStockDisplayEnabled(): Boolean {
        return sharedPreferences.getBoolean("display_stock", false)
    }

    /**
     * Prices are shown unless the preference has been turned off.
     */
    private fun isProductPriceDisplayEnabled(): Boolean {
        return sharedPreferences.getBoolean("display_product_price", true)
    }

    /**
     * Opens the overflow menu for a cell; the detail entry is made visible only in grid view.
     */
    fun showPopupMenu(view: View, overflow: ImageView, position: Int) {
        val popup = PopupMenu(activityContext, view)
        popup.menuInflater.inflate(R.menu.product_overflow, popup.menu)
        if (viewType == "Grid") {
            // If view type is grid then show the detail option in the overflow
            var detailMenuItem = popup.menu.findItem(R.id.action_item_detail)
            detailMenuItem.isVisible = true
        }
        val size = popup.menu.size()
        for (i in 0 until size) {
            // The condensed title is used as a key for getOverFlowTitle, and a null result leaves
            // the item with an empty title.
            if (popup.menu.getItem(i).titleCondensed != null) {
                popup.menu.getItem(i).setTitle(
                    productGridListener.getOverFlowTitle(popup.menu.getItem(i).titleCondensed.toString()) ?: "")
            }
        }
        popup.setOnMenuItemClickListener(ProductMenuListener(position, overflow))
        popup.show()
    }

    companion object {
        const val SEARCH_DATA = "Search Data"
        const val BACK = "Back"
        const val SEE_ALL = "See All"
        @JvmField
        val gridSize: HashMap<String, Int> = hashMapOf(
            ("Auto Fit" to -1),
            ("2" to 2),
            ("3" to 3),
            ("4" to 4),
            ("5" to 5),
            ("6" to 6),
            ("7" to 7)
        )

        /**
         * Returns the shared map itself, so a caller that changes it changes it for every user.
         */
        fun getGridSize(): HashMap<String, Int> {
            return gridSize
        }
    }

    /**
     * Handles one overflow menu for one cell; position is treated as one-based, so position 3
     * reads items[2].
     */
    inner class ProductMenuListener(private val position: Int, private val overflow: ImageView) : PopupMenu.OnMenuItemClickListener {

        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            // Replace and remove return true to consume the click; the detail action calls
            // itemClicked and then falls through to return false.
            when (menuItem.itemId) {
                R.id.action_replace -> {
                    productGridListener.replaceMenuAction(position)
                    return true
                }
                R.id.action_remove -> {
                    productGridListener.removeMenuAction(position)
                    return true
                }
                R.id.action_item_detail -> {
                    productGridListener.itemClicked(true, items!![position - 1], position, overflow)
                }
                else -> {}
            }
            return false
        }
    }
}
