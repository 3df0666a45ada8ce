/*
 * Shows a modal list of the selected product SKU's serial numbers and adds the SKU to the shopping
 * cart with the one the user taps. On view creation the SKU is read from ProductHolder, its
 * serials are filtered to the SKU's location and price, and the result goes to
 * SerialNumberRecyclerViewAdapter, whose taps come back through onItemClick. In ORDERS cart mode
 * no choice is offered and the SKU is added with an empty serial list. A search box filters a
 * saved full copy by any of the five serial fields. Selection, cancel and back press all end in
 * dismiss, which clears the holder's SKU and notifies its serialSelectionListener.
 */
package com.rennero.sellquick.modals

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.rennero.sellquick.R
import org.jetbrains.anko.textColor
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.ProductHolder
import java.util.ArrayList
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Shows the title rather than the value when the value is non-empty. The colour and bold style are
 * applied even when the view has been hidden.
 */
private fun TextView.setHeadingOrHide(title: String, value: String?) {
    setValueOrHide(title, value)
    textColor = resources.getColor(R.color.colorPrimary)
    setTypeface(null, Typeface.BOLD)
}

/**
 * Hides the view when value is null or empty; otherwise it shows text, which need not equal value.
 */
fun TextView.setValueOrHide(text: String, value: String?) {
     if(value.isNullOrEmpty()){
        visibility = View.GONE
     }else {
        this.text = text
     }
}
/**
 * Same rule, with the value itself as the shown text.
 */
fun TextView.setValueOrHide(value: String?) {
     if(value.isNullOrEmpty()){
        visibility = View.GONE
     }else{
         text = value
     }
}

class SerialListFragment : DialogFragment(), OnSerialClickListener, TextWatcher {

    /**
     * Working list that the adapter displays; onTextChanged clears and refills it.
     */
    lateinit var serialNumberDetails: ArrayList<SerialNumberDetail>
    lateinit var selectedProductSku: ProductSKU
    lateinit var appContext: AppContext
    /**
     * Full snapshot taken in onViewCreated, so each search starts from every serial rather than
     * from the last filtered result.
     */
    private lateinit var searchCopyData: ArrayList<SerialNumberDetail>

    lateinit var toast: CustomToast
    private lateinit var shoppingCartFragment: ShoppingCartFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SKU must already be in ProductHolder before this dialog is created.
        selectedProductSku = ProductHolder.instance().getProductSku()
        toast = CustomToast(activity)
        appContext = AppContext.instance(activity)
        shoppingCartFragment = appContext.activityContext().shoppingCartFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_serialnumber_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the SKU has no serial list. This takes the SKU's own list object, not a copy.
        serialNumberDetails = selectedProductSku.serialNumberDetails!!
        searchCopyData = ArrayList(serialNumberDetails)
        // The search box is made visible only above 10 serials, e.g. 11. The text listener is
        // attached in every case.
        if (serialNumberDetails.size > 10) {
            requireView().findViewById<EditText>(R.id.search_box).visibility = VISIBLE
        }
        requireView().findViewById<EditText>(R.id.search_box).addTextChangedListener(this)
        val productName: TextView = requireView().findViewById(R.id.product_name)
        productName.text = selectedProductSku.name
        requireView().findViewById<RecyclerView>(R.id.serial_list).layoutManager = LinearLayoutManager(activity)
        val itemDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDivider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_divider)!!)
        // Starts empty; lazyLoadSerialData or onTextChanged fills it later.
        requireView().findViewById<RecyclerView>(R.id.serial_list).adapter = SerialNumberRecyclerViewAdapter(ArrayList(), this@SerialListFragment)
        requireView().findViewById<RecyclerView>(R.id.serial_list).addItemDecoration(itemDivider)

        //While Viewing Orders bypass Serial Selection
        if (isOrders()) {
            bypassSerialSelection()
        } else {
            serialNumberDetails = selectedProductSku.serialNumberDetails!!
            lazyLoadSerialData()
        }
        // Outside taps and default cancelling are off. The cancel button and back press both go
        // through cancelSelection, so the holder and the activity's event state are reset.
        isCancelable = false
        requireView().findViewById<ImageButton>(R.id.cancel).onClick { cancelSelection() }
    }

    private fun isOrders() = shoppingCartFragment.cartMode == CustomerActivity.ORDERS

    /**
     * A null selection makes onItemClick add the SKU with an empty serial list.
     */
    private fun bypassSerialSelection() {
        onItemClick(null)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // Back press is routed to cancelSelection rather than a plain dismissal.
        return object : Dialog(activity, theme) {
            override fun onBackPressed() {
                cancelSelection()
            }
        }
    }

    /**
     * Keeps only serials whose locationId and price both equal the SKU's. The async block also
     * runs on the UI dispatcher, so the filter runs on the main thread.
     */
    private fun lazyLoadSerialData() {
        launch(UI) {

            val serialList = async(UI) {
                ArrayList(serialNumberDetails.filter { it.locationId == selectedProductSku.locationId && it.price == selectedProductSku.price }
                )
            }.await()

            if (serialList.isNotEmpty()) {
                // A single match is picked automatically unless the Zoho setting is on.
                // onItemClick adds the SKU and dismisses, yet the heading and list below are still
                // built.
                if(serialList.size == 1 && !appContext.appSettings().isZoho) {
                    onItemClick(serialList[0])

                }
                // The heading is taken from the first entry of the unfiltered list, not of
                // serialList; that list is non-empty here because serialList came from it.
                constructHeading(requireView().findViewById(R.id.serial_modal_heading), serialNumberDetails)
                (requireView().findViewById<RecyclerView>(R.id.serial_list).adapter as SerialNumberRecyclerViewAdapter).updateSerialNumbers(serialList)
            } else {
                // No serial exists at the SKU's location and price, so the user is told and the
                // selection is undone.
                toast.alertToast("No stock available for the selected item")
                cancelSelection()
            }

        }
    }

    /**
     * Re-enables the activity's event handling and clears the holder's product before dismissing.
     */
    fun cancelSelection() {
        appContext.activityContext().reEnableEvent()
        ProductHolder.instance().setProduct(null)
        dismiss()
    }


    override fun onItemClick(serialNumberDetail: SerialNumberDetail?) {
        val code = SearchDetail("", "", false)
        if (serialNumberDetail != null) {
            // With a deep copy, the SKU in the cart holds its own serial object rather than one
            // shared with the repository's data. The SKU's serial list is then reduced to that
            // single entry.
            val clonedSerialNumberDetail = appContext.productsRepository().getDeepCopy(serialNumberDetail) as SerialNumberDetail
            selectedProductSku.serialNumberDetails = arrayListOf(clonedSerialNumberDetail)
        } else {
            selectedProductSku.serialNumberDetails = arrayListOf()
        }
        // Throws if the SKU's productId is not found in the repository.
        val product = appContext.productsRepository().findItemById(selectedProductSku.productId)!!
        ProductSKUActivity.setGroupedSkusToProductSKU(product, null, selectedProductSku)
        // The SKU is added through the activity's current cart fragment, with an empty
        // SearchDetail and the flag true, and the dialog then closes.
        appContext.activityContext().shoppingCartFragment.itemAdded(selectedProductSku, code, true)
        dismiss()
    }

    /**
     * Inflates a row layout into container to serve as column titles. Each of the five fields
     * shows "Serial Number N" when the first entry has a value there and is hidden otherwise; e.g.
     * serialNo1 "A" and serialNo3 "C" show titles 1 and 3 only. When only serialNo1 is set, the
     * whole serial number container is hidden instead. Throws on an empty list.
     */
    fun constructHeading(container: ViewGroup?, serialNumbers: ArrayList<SerialNumberDetail>): View {
        val v: View = View.inflate(activity, R.layout.fragment_serialnumber, container)
        val serialNumberDetail = serialNumbers[0]
        if (!hasOnlyOneSerialNumberDetail(serialNumberDetail)) {
            val serialNoOne: TextView = v.findViewById(R.id.serial_number1)
            serialNoOne.setHeadingOrHide("Serial Number 1", serialNumberDetail.serialNo1
            )
            val serialNoTwo: TextView = v.findViewById(R.id.serial_number2)
            serialNoTwo.setHeadingOrHide("Serial Number 2", serialNumberDetail.serialNo2
            )
            val serialNoThree: TextView = v.findViewById(R.id.serial_number3)
            serialNoThree.setHeadingOrHide("Serial Number 3", serialNumberDetail.serialNo3
            )
            val serialNoFour: TextView = v.findViewById(R.id.serial_number4)
            serialNoFour.setHeadingOrHide("Serial Number 4", serialNumberDetail.serialNo4
            )
            val serialNoFive: TextView = v.findViewById(R.id.serial_number5)
            serialNoFive.setHeadingOrHide("Serial Number 5", serialNumberDetail.serialNo5
            )
        } else {
            val serialNumberContainer = v.findViewById<LinearLayout>(R.id.serial_number_container)
            serialNumberContainer.visibility = GONE
        }
        return v
    }

    /**
     * True only when serialNo1 is non-empty and serialNo2 to serialNo5 are all null or empty. An
     * empty serialNo1 gives false, so titles are then shown for whichever other fields are filled.
     */
    private fun hasOnlyOneSerialNumberDetail(serialDetail: SerialNumberDetail): Boolean {
        return if (serialDetail.serialNo1?.isNotEmpty() == true) {
            serialDetail.serialNo2.isNullOrEmpty() &&
                    serialDetail.serialNo3.isNullOrEmpty() &&
                    serialDetail.serialNo4.isNullOrEmpty() &&
                    serialDetail.serialNo5.isNullOrEmpty()
        } else
            false
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Full screen width.
            val width = resources.displayMetrics.widthPixels * 1
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
            // WATCH_OUTSIDE_TOUCH still reports them to this window as outside events.
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            // Full width and full height, with the default window background replaced by a
            // transparent one.
            dialog.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Allowing state loss avoids an exception when the dismissal comes after the activity has
     * saved its state. The holder's SKU is then cleared and its listener, if set, is told that
     * selection finished.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        ProductHolder.instance().setProductSku(null)
        ProductHolder.instance().serialSelectionListener?.onComplete()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Matches the query case-insensitively against all five serial fields of the full snapshot; an
     * empty query matches every snapshot entry. Clearing serialNumberDetails also empties the list
     * the SKU refers to, since both are one object until onItemClick replaces the SKU's list.
     */
    override fun onTextChanged(searchData: CharSequence, start: Int, before: Int, count: Int) {
        serialNumberDetails.clear()
        for (serialNumberDetail in searchCopyData) {
            if (serialNumberDetail.serialNo1.contains(searchData, true) ||
                    serialNumberDetail.serialNo2.contains(searchData, true) ||
                    serialNumberDetail.serialNo3.contains(searchData, true) ||
                    serialNumberDetail.serialNo4.contains(searchData, true) ||
                    serialNumberDetail.serialNo5.contains(searchData, true)) {
                serialNumberDetails.add(serialNumberDetail)
            }
        }

        // With no match, the empty-state layout takes the list's place.
        if (serialNumberDetails.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.empty_lov_layout).visibility = VISIBLE
            requireView().findViewById<RecyclerView>(R.id.serial_list).visibility = GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.serial_list).visibility = VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty_lov_layout).visibility = GONE
        }
        (requireView().findViewById<RecyclerView>(R.id.serial_list).adapter as SerialNumberRecyclerViewAdapter).updateSerialNumbers(serialNumberDetails)
    }

    override fun afterTextChanged(s: Editable?) {}
}
