/*
 * Shows a non-cancelable dialog that lists candidate products and lets the user pick one. The
 * companion's instance stores the product list, the all-offers flag and the total amount as
 * arguments, and initialize reads them back once the view exists, so the fragment has to be built
 * through instance. Each row looks up its product in the products repository to fill in id, name,
 * MRP and price. Tapping a row adds that product to the cart, marks only the tapped item as
 * applied in a list of NextProductResult entries, passes that list to the SalesActivity cart's
 * offer calculation, and closes the dialog.
 */
package com.rennero.sellquick.modals

import android.app.FragmentManager
import android.app.FragmentTransaction
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.formulas.offer.model.NextProduct
import com.rennero.sellquick.formulas.offer.model.NextProductResult
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.mvvm.sales.SalesActivity

import kotlinx.android.synthetic.main.fragment_offer_selection.*

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * To launch the dailog pass the following argument and. see [AutoProductSelectionFragment.instance]
 * 1.nextProducts - Bundle.putSerializable method accept list as a input so list must implement Serializable
 * 2.totalAmount - Double amount
 */
class AutoProductSelectionFragment : BaseDialogFragment() {

    private val spinner: Spinner by lazy { Spinner(activity) }

    private lateinit var appContext: AppContext
    private lateinit var nextProducts: List<NextProduct>
    private var toast: CustomToast?=null
    /**
     * Read from the arguments in initialize and passed unchanged to calculateOfferWithTax when a
     * row is tapped; totalAmount below is handled the same way.
     */
    private var isAllOffers = false
    private var totalAmount:Double=0.0

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the content view is set, so this runs here
        // before the layout is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)//To hide the title bar
        return inflater!!.inflate(R.layout.fragment_offer_selection, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        initializeClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initializeClickListeners() {
        cancel.onClick { dismiss() }
    }

    private fun initialize() {
        // Back presses and outside touches do not close the dialog; only the cancel button or a
        // row tap calls dismiss.
        isCancelable = false
        appContext = AppContext.instance(activity.applicationContext)
        // The list comes back as the Serializable that instance stored under this key.
        nextProducts = arguments.getSerializable(NEXT_PRODUCTS) as List<NextProduct>
        isAllOffers = arguments.getSerializable(IS_ALL_OFFER) as Boolean
        totalAmount = arguments.getDouble(TOTAL_AMOUNT)
        toast= CustomToast(appContext.activityContext() as Context)
        header_view.visibility = View.VISIBLE
        offer_recycler_view.layoutManager = LinearLayoutManager(activity as Context?)
        // The adapter and every row holder share this list, and the whole list is read again on
        // each tap.
        offer_recycler_view.adapter = AutoProductSelectionAdapter(nextProducts)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            // The dialog is added without a container and placed on the back stack.
            ft.add(this, tag).addToBackStack(null)
            // Allowing state loss lets the dialog be shown after the host has saved its state, but
            // the add is not kept if that state is restored later.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e("IllegalStateException", "Exception", e)
        }
    }

    /**
     * Creates one row per NextProduct and hands the full list to the holder, because a tap needs
     * every entry, not just its own.
     */
    private inner class AutoProductSelectionAdapter(private val autoProductList: List<NextProduct>) : RecyclerView.Adapter<AutoProductViewAdapter>() {

        override fun onBindViewHolder(quickOfferViewAdapter: AutoProductViewAdapter, position: Int) {
            quickOfferViewAdapter.bind(autoProductList, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoProductViewAdapter {
            val layoutInflater = LayoutInflater.from(parent.context)
            return AutoProductViewAdapter(layoutInflater, parent)
        }

        override fun getItemCount(): Int = autoProductList.size
    }

    /**
     * This is a ViewHolder for auto_product_cell. It is an inner class so that it can use
     * appContext, activity, isAllOffers, totalAmount and dismiss from the fragment.
     */
    inner class AutoProductViewAdapter(layoutInflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.auto_product_cell, parent, false)) {

        private val autoProductCell = itemView.findViewById(R.id.auto_product_cell) as LinearLayout?
        private val itemId = itemView.findViewById(R.id.item_id) as TextView?
        private val itemName = itemView.findViewById(R.id.item_name) as TextView?
        private val mrp = itemView.findViewById(com.rennero.sellquick.gokiosk.R.id.mrp) as TextView?
        private val sellingPrice = itemView.findViewById(R.id.selling_price) as TextView?

        fun bind(autoProducts: List<NextProduct>, pos: Int) {
            val autoProduct: NextProduct = autoProducts[pos]
            // When no product matches the itemId, the four text views keep whatever text they
            // already had.
            val product=appContext.productsRepository().findItemById(autoProduct.itemId)
            product?.let {
                itemId!!.text="${it.id}"
                itemName!!.text=it.name
                mrp!!.text="${it.mrp}"
                sellingPrice!!.text="${it.price}"
            }
            // Every bind replaces the row's click listener, so a recycled row reacts to its
            // current position.
            autoProductCell?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // When the product lookup returned null, nothing is added, but the offer
                    // results below are still built and sent.
                    addShoppingLineItem(autoProduct,product)
                    val nextProductsResult= mutableListOf<NextProductResult>()
                    autoProducts.forEach{
                        val item=NextProductResult()
                        item.itemId=it.itemId
                        item.offer=it.offer
                        item.quantity=it.quantity
                        // For entries A, B and C with B tapped, A and C get dontApply true and B
                        // gets false. Any other entry that shares B's itemId is also applied.
                        item.dontApply=(autoProduct.itemId!=it.itemId)
                        nextProductsResult.add(item)
                    }

                    (activity as SalesActivity).shoppingCartFragment.calculateOfferWithTax(ArrayList(),nextProductsResult, isAllOffers, totalAmount, true, false)
                    // The dialog closes only after the cart has been asked to recalculate.
                    dismiss()
                }
            })
        }

        fun addShoppingLineItem(autoProduct:NextProduct,product:Product?){
            // The elvis return stops the method before any SKU is created or added when the
            // product is null.
            val productSKU = ProductSKU(product ?: return, 0, appContext)
            // The quantity comes from the offer entry, not from the newly built SKU.
            productSKU.quantity=autoProduct.quantity
            ProductSKUActivity.setGroupedSkusToProductSKU(product, null, productSKU)
            appContext.activityContext().shoppingCartFragment.itemAdded(productSKU, SearchDetail("", "", false),false)
        }
    }

    companion object {
        private const val NEXT_PRODUCTS = "nextProducts"
        private const val IS_ALL_OFFER = "isAllOffer"
        private const val TOTAL_AMOUNT = "totalAmount"

        /**
         * Every call returns a new fragment with its arguments already attached. Callers then show
         * it, and initialize reads the arguments after the view is created.
         */
        @JvmStatic fun instance(nextProducts: List<NextProduct>,totalAmount:Double, isAllOffers:Boolean): AutoProductSelectionFragment {
            val args = bundleOf(
                    NEXT_PRODUCTS to nextProducts,
                    IS_ALL_OFFER to isAllOffers,
                    TOTAL_AMOUNT to totalAmount)
            val offersListFragment = AutoProductSelectionFragment()
            offersListFragment.arguments = args
            return offersListFragment
        }
    }
}
