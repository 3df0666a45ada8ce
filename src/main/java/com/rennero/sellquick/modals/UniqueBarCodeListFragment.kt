/*
 * Shows a full-width dialog that lists the unused unique barcodes of the product SKU held in
 * ProductHolder, so the user can pick one to add to the shopping cart. onCreate reads the SKU and
 * looks up the cart fragment and the barcode repository. onViewCreated then builds the list and
 * either skips selection in orders mode or loads the rows and the column heading. A tap reaches
 * onItemClick, which narrows the SKU to a deep copy of the chosen barcode, passes it to the cart
 * and dismisses. Typing filters the shown list in place, and dismissing clears the held SKU and
 * notifies any serial selection listener.
 */
package com.rennero.sellquick.modals

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennero.androidproductcollection.utils.ViewUtils
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.repository.UniqueBarcodeRepository
import com.rennero.sellquick.utils.ProductHolder

import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import org.jetbrains.anko.sdk25.coroutines.onClick

class UniqueBarCodeListFragment : DialogFragment(), OnUniqueBarcodeClickListener, TextWatcher {

    private lateinit var appContext: AppContext
    private lateinit var toast: CustomToast
    /**
     * Snapshot of the full barcode list, taken once in onViewCreated; an emptied search box
     * refills the list from it because searchResults clears the live list in place.
     */
    private var searchCopyData: ArrayList<UniqueBarcode>? = null

    /**
     * Holds the SKU's own unused-barcode list, not a copy, so clearing it while searching also
     * empties selectedProductSku.unUsedUniqueBarcodeDetails until onItemClick replaces that list.
     */
    private lateinit var uniqueBarcodeDetails: ArrayList<UniqueBarcode>
    private lateinit var uniqueBarcodeRepository: UniqueBarcodeRepository
    private lateinit var selectedProductSku: ProductSKU
    private lateinit var shoppingCartFragment: ShoppingCartFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SKU must already be set in ProductHolder before this dialog is created; dismiss sets
        // it back to null.
        val productHolder = ProductHolder.instance()
        productHolder.let {
            selectedProductSku = it.productSku
        }
        initialize()
    }

    private fun initialize() {
        toast = CustomToast(activity)
        this.appContext = AppContext.instance(activity)
        // The cart fragment is fetched once here; isOrders reads its cartMode, and onItemClick
        // fetches it again from the activity context.
        this.shoppingCartFragment = this.appContext.activityContext().shoppingCartFragment
        this.uniqueBarcodeRepository = appContext.uniqueBarcodeRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unique_barcode_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `!!` throws if the SKU has no unused-barcode list.
        uniqueBarcodeDetails = selectedProductSku.unUsedUniqueBarcodeDetails!!
        searchCopyData = ArrayList(uniqueBarcodeDetails)

        // The search box is made visible only above ten barcodes (11 shows it, 10 leaves the
        // layout's own visibility), but the text watcher is attached either way.
        if (uniqueBarcodeDetails.size > 10)
            requireView().findViewById<EditText>(R.id.search_box).visibility = View.VISIBLE

        requireView().findViewById<EditText>(R.id.search_box).addTextChangedListener(this)

        val productName = requireView().findViewById<TextView>(R.id.product_name)
        productName.text = selectedProductSku.name

        listInitialize()

        // In orders mode no barcode is picked: onItemClick(null) gives the SKU an empty unused
        // list, adds it to the cart and closes the dialog.
        if (isOrders()) {
            bypassUniqueBarcodeSelection()
        } else {
            uniqueBarcodeDetails = selectedProductSku.unUsedUniqueBarcodeDetails!!
            lazyLoadSUniqueBarcodeData()
        }

        // Because the dialog cannot be cancelled by back or outside touch, the cancel button is
        // the only way out without choosing.
        super.setCancelable(false)
        requireView().findViewById<ImageButton>(R.id.cancel).onClick {
            cancelSelection()
        }

    }

    private fun listInitialize() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.unique_barcode_list)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val dividerDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )

        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.item_divider
        )!!

        dividerDecoration.setDrawable(drawable)

        // This fragment is passed as the row click listener, so a tapped row arrives in
        // onItemClick.
        recyclerView.adapter = UniqueBarcodeRecyclerViewAdapter(uniqueBarcodeDetails, this)
        recyclerView.addItemDecoration(dividerDecoration)
    }

    /**
     * Re-enables the activity's event handling and clears the held product before dismissing;
     * dismiss then also nulls productSku and calls the listener.
     */
    fun cancelSelection() {
        appContext.activityContext().reEnableEvent()
        val productHolder = ProductHolder.instance()
        productHolder.setProduct(null)
        dismiss()
    }


    private fun bypassUniqueBarcodeSelection() {
        onItemClick(null)
    }

    private fun isOrders() = shoppingCartFragment.cartMode == CustomerActivity.ORDERS

    override fun onItemClick(uniqueBarcode: UniqueBarcode?) {
        // The cart receives a search detail with empty strings and a false flag.
        val searchDetail = SearchDetail("", "", false)

        if (uniqueBarcode != null) {
            // The cart gets a deep copy, so the SKU does not share the barcode object shown in
            // this list.
            val copy = appContext.productsRepository()
                .getDeepCopy(uniqueBarcode) as UniqueBarcode
            selectedProductSku.unUsedUniqueBarcodeDetails = arrayListOf(copy)
            selectedProductSku.uniqueBarCodeDetails = null
        } else {
            selectedProductSku.unUsedUniqueBarcodeDetails = ArrayList()
        }

        appContext.activityContext().shoppingCartFragment.itemAdded(
            selectedProductSku,
            searchDetail,
            true
        )
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { displaySettings(it) }
    }

    private fun displaySettings(dialog: Dialog) {
        // Multiplying by 1 keeps the full screen width; the height fills the parent.
        val width = resources.displayMetrics.widthPixels * 1
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them to the dialog as outside events.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        dialog.window?.setLayout(width, height)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the activity
        // has saved its state.
        super.dismissAllowingStateLoss()
        val productHolder = ProductHolder.instance()
        productHolder.productSku = null
        // Runs on every dismissal, whether from cancel, a pick or the orders bypass.
        productHolder.serialSelectionListener?.let { productHolder.serialSelectionListener!!.onComplete() }
    }


    override fun afterTextChanged(s: Editable?) { //no op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no op
    }

    /**
     * Each keystroke filters the list, swaps between the list and the empty layout, then pushes
     * the list to the adapter, in that order.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        searchResults(s)
        listDisplayOrHide()
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.unique_barcode_list)
        (recyclerView.adapter as UniqueBarcodeRecyclerViewAdapter).updateUniqueBarcodes(
            uniqueBarcodeDetails
        )
    }

    private fun searchResults(query: CharSequence?) {
        // A debounced keystroke leaves the list as it was.
        if (ViewUtils.shouldDebounce()) return

        // Clearing comes after the debounce check, so a debounced keystroke keeps the previous
        // rows.
        uniqueBarcodeDetails.clear()

        // An empty search box brings back every barcode from the snapshot.
        if (query.isNullOrEmpty()) {
            uniqueBarcodeDetails.addAll(searchCopyData!!)
            return
        }

        // The query goes to the repository, not to the snapshot, and only the first hit is kept;
        // three matches show one row, and no match leaves the list empty so the empty layout
        // appears.
        val result = uniqueBarcodeRepository.searchForUniqueBarCode(query.toString())

        if (result != null && result.isNotEmpty()) {
            uniqueBarcodeDetails.add(result[0]!!)
        }
    }

    private fun listDisplayOrHide() {
        if (uniqueBarcodeDetails.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.empty_lov_layout).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.unique_barcode_list).visibility =
                View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.unique_barcode_list).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty_lov_layout).visibility =
                View.GONE
        }
    }


    companion object {
        /**
         * Creates a new instance of this fragment; the parameters are not used.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UniqueBarCodeListFragment()
    }

    /**
     * The async block runs on the UI thread and only returns the field, so await yields the
     * current list without any background loading.
     */
    private fun lazyLoadSUniqueBarcodeData() {

        launch(UI) {
            val result = async(UI) { uniqueBarcodeDetails }
            val uniqueBarcodeDetails = result.await()
            if (uniqueBarcodeDetails.isNotEmpty()) {

                // A lone barcode is picked automatically unless the isZoho setting is on; the
                // heading and adapter update below still run afterwards.
                if (uniqueBarcodeDetails.size == 1 && !appContext.appSettings().isZoho) {
                    onItemClick(uniqueBarcodeDetails[0])
                }

                val uniqueBarcodeHeadingContainer =
                    requireView().findViewById<LinearLayout>(R.id.unique_barcode_modal_heading)

                constructHeading(uniqueBarcodeHeadingContainer)

                val recyclerView =
                    requireView().findViewById<RecyclerView>(R.id.unique_barcode_list)
                (recyclerView.adapter as UniqueBarcodeRecyclerViewAdapter).updateUniqueBarcodes(
                    uniqueBarcodeDetails
                )
            } else {
                // An empty list shows a no-stock toast and closes through cancelSelection.
                toast.alertToast("No stock available for the selected item")
                cancelSelection()
            }
        }
    }

    /**
     * Inflating with a non-null parent attaches the heading row to that container, and the
     * returned view is the container itself, not the inflated row.
     */
    fun constructHeading(heading: ViewGroup?): View {
        val headingView = View.inflate(
            activity, R.layout.fragment_unique_barcode, heading
        )
        val uniqueBarcode =
            headingView.findViewById<TextView>(R.id.unique_barcode)
        setHeading(
            uniqueBarcode,
            "Unique barcode"
        )
        val mrpView = headingView.findViewById<TextView>(R.id.mrp)
        setHeading(mrpView, "Mrp")
        val priceView = headingView.findViewById<TextView>(R.id.price)
        setHeading(priceView, " Price")

        return headingView
    }

    /**
     * Heading labels use the primary color in bold to set them apart from the data rows.
     */
    private fun setHeading(headingTextField: TextView, heading: String) {
        headingTextField.text = heading
        headingTextField.setTextColor(
            headingTextField.resources.getColor(R.color.colorPrimary)
        )
        headingTextField.setTypeface(null, Typeface.BOLD)
    }
}
