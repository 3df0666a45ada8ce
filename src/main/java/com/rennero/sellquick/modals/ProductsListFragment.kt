/*
 * Shows a dialog that lists products, conversion mappings, sales-return lines, assembly
 * ingredients or bill lines, depending on the "mode" argument. onCreate calls initialiseFields,
 * which reads the arguments and picks the column layout and the item list. onViewCreated then
 * draws the header, sets ProductsListAdapter and wires the done and cancel buttons for that mode.
 * Each adapter row routes taps back to onClick. In the multi-select modes a tap flips a "checked"
 * entry in the row's map, and the done button later collects those rows; in the other modes the
 * tap hands on one choice and closes the dialog. The hosting context must implement
 * ModalInteractionListener, otherwise attaching throws.
 */
package com.rennero.sellquick.modals

import android.widget.CheckBox
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.rennero.library.BaseDialogFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.AdditionalAttribs
import com.rennero.sellquick.builder.LayoutBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout
import com.rennero.sellquick.mappers.CartMapper
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.repository.UILayoutsRepository
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ClassInspector
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.SearchType
import com.rennero.sellquick.utils.roundedString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.realm.RealmList
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Writes the state the box is about to take into the row map before toggling. An unchecked box
 * stores checked=true and then shows as checked, and getMultiSelectedProducts later reads this
 * flag.
 */
private fun CheckBox.toggleWithUpdate(product: HashMap<String, Any>) {
    product["checked"] = !isChecked
    toggle()
}

class ProductsListFragment : BaseDialogFragment() {

    /**
     * Only conversion mode calls this, passing the tapped ConversionMapping to the host.
     */
    interface ModalInteractionListener {
        fun onModalInteraction(selectedObject: Any)
    }

    lateinit var appContext: AppContext
    lateinit var productsRepository: ProductsRepository
    private lateinit var uiLayoutsRepository: UILayoutsRepository
    private lateinit var layoutBuilder: LayoutBuilder
    /**
     * Picks the list source, the columns, the row renderer, the buttons and the click handling. It
     * is read from the arguments and becomes "" when absent.
     */
    private var mode: String? = null
    /**
     * Item types depend on mode: Product, ConversionMapping or HashMap rows. In assembly mode
     * onViewCreated replaces the list with ingredient maps.
     */
    private var products: List<Any> = mutableListOf()
    private lateinit var layoutFields: List<LayoutField>
    private var modalInteractionListener: ModalInteractionListener? = null
    private lateinit var searchDetail: SearchDetail
    /**
     * Non-null only when the dialog is opened from voice search. The list is then found by name or
     * alias, and a single match skips the list entirely.
     */
    private var speechText: String? = null
    /**
     * Passed to mapLoadBillProductsToCart. Bundle.getLong gives 0 when the key is missing, so the
     * -1 default is always overwritten once initialiseFields runs.
     */
    private var customerId = -1L


    companion object {
        const val CONVERSION = "CONVERSION"
        const val CONVERSION_UI_LAYOUT = "conversions"
        const val GENERICSEARCH = "GenericSearch"
        const val ASSEMBLY = "Assembly"
        const val PRODUCT_SELCTION_UI_LAYOUT = "productSelection"
    }

    private lateinit var toast: CustomToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the checks below read products, mode and speechText.
        initialiseFields()

        // With nothing to show, the user is told, the activity's event handling is re-enabled and
        // the dialog closes.
        if (products.isEmpty()) {
            toast.infoToast(fetchString(R.string.no_matching_products_found))
            appContext.activityContext().reEnableEvent()
            dismiss()
        }
        // A single voice-search hit is selected directly. If it is a child item, it is stored in
        // ProductHolder and its parent goes to the SKU selection modal; otherwise the stored child
        // is cleared.
        if (products.size == 1 && isFromVoiceSearch()) {
            var product = products[0] as Product
            if (product.preparationStatus == "Child") {
                ProductHolder.instance().childProduct = product
                product = appContext.productsRepository().getParentProduct(product.parentCode.toLong())
            } else {
                ProductHolder.instance().childProduct = null
            }
            appContext.productCollectionHelper().showSKUSelectionModal(product, searchDetail)
            logIfVoiceSearch((products[0] as Product).name)
            dismiss()
        }
    }

    /**
     * A search counts as voice search only outside sales-return mode and only when speech text was
     * supplied.
     */
    private fun isFromVoiceSearch(): Boolean {
        return mode != CustomerActivity.SALESRETURN && speechText != null
    }

    /**
     * Attaching to a host that does not implement ModalInteractionListener throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context !is ModalInteractionListener) {
            throw RuntimeException("$context must implement modalInteractionListener interface")
        }
        modalInteractionListener = context
    }

    // Before API 23 only onAttach(Activity) is called
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        // From API 23 the Context overload does this check, so here it runs only on older
        // platforms.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity !is ModalInteractionListener) {
                throw RuntimeException("$activity must implement modalInteractionListener interface")
            }
            modalInteractionListener = activity
        }
    }

    /**
     * Reads the arguments first, because constructUiLayouts and the products selection both branch
     * on mode and speechText.
     */
    private fun initialiseFields() {
        appContext = AppContext.instance(activity)
        productsRepository = appContext.productsRepository()
        uiLayoutsRepository = appContext.uiLayoutRepository()
        layoutBuilder = appContext.layoutBuilder()
        toast = CustomToast(activity)
        mode = arguments.getString("mode") ?: ""
        // Falls back to an empty SearchDetail, so searchDetail is never null when it is passed to
        // the product helpers.
        searchDetail = arguments.getSerializable("fromBarCodeScan") as SearchDetail?
                ?: SearchDetail("", "", false)
        speechText = arguments.getString("speechString")
        customerId = arguments.getLong("customerId")
        constructUiLayouts()
        // The first matching branch wins, so a recognised mode overrides speech text. Speech text
        // only drives a name or alias search when the mode matches none of the listed values.
        products = when {
            mode == CustomerActivity.SALESRETURN -> ProductHolder.instance().saleReturnProducts as ArrayList<Any>
            mode == CONVERSION -> ProductHolder.instance().conversionMappings
            mode == ASSEMBLY -> ProductHolder.instance().products
            mode == "loadBill" -> ProductHolder.instance().saleToLoadProducts as ArrayList<Any>
            speechText != null -> productsRepository.findItemsContainingNameOrAlias(speechText!!)
            else -> ProductHolder.instance().products
        }
    }

    /**
     * Chooses the column set for each mode. Unknown modes, including "", use the sorted
     * productSelection layout.
     */
    private fun constructUiLayouts() {
        layoutFields = when {
            mode == CustomerActivity.SALESRETURN -> uiLayoutsRepository.headersForSalesReturn()
            mode == CONVERSION -> UILayoutsRepository.sortedLayoutFields(uiLayoutsRepository.findUILayoutByName(CONVERSION_UI_LAYOUT))
            mode == GENERICSEARCH -> {
                if (!appContext.appSettings().isZoho) {
                    val uiLayout = uiLayoutsRepository.findUILayoutByName(PRODUCT_SELCTION_UI_LAYOUT)
                    genericSearchLayoutField(uiLayout)
                } else
                    uiLayoutsRepository.headersForGenericSearchForZakya()
            }
            mode == ASSEMBLY -> uiLayoutsRepository.headersForAssemblyItem()
            mode == "loadBill" -> uiLayoutsRepository.headersForItemWiseBill()
            else -> UILayoutsRepository.sortedLayoutFields(uiLayoutsRepository.findUILayoutByName(PRODUCT_SELCTION_UI_LAYOUT))
        }
    }

    /**
     * Edits the copy returned by getDeepCopy and matches fields by id. In the second branch, ids
     * 5, 6, 7 and 33 get widths 0.15, 0.35, 0.2 and 0.3, which sum to 1.0. The first branch gives
     * 0.4, 0.4 and 0.2, also 1.0. Id 7 is always rewritten into a price column at position 3.
     */
    private fun genericSearchLayoutField(uiLayout: UiLayout): RealmList<LayoutField> {
        val deepUiLayout = appContext.realmRepository().getDeepCopy(uiLayout) as UiLayout
        deepUiLayout.layoutFields.forEach { layoutField ->
            if (appContext.appSettings().isZoho) {
                when (layoutField.id) {
                    5 -> layoutField.widthRatio = 0.4f
                    6 -> layoutField.widthRatio = 0.4f
                    7 -> {
                        layoutField.name = "Selling Rate"
                        layoutField.field = "price"
                        layoutField.fieldType = "Currency"
                        layoutField.widthRatio = 0.2f
                        layoutField.position = 3
                        layoutField.groupId = 0
                        layoutField.columnName = "MRP"
                        layoutField.status = "Active"
                    }
                }
            } else {
                when (layoutField.id) {
                    5 -> layoutField.widthRatio = 0.15f
                    6 -> layoutField.widthRatio = 0.35f
                    7 -> {
                        layoutField.name = "Selling Rate"
                        layoutField.field = "price"
                        layoutField.fieldType = "Currency"
                        layoutField.widthRatio = 0.2f
                        layoutField.position = 3
                        layoutField.groupId = 0
                        layoutField.columnName = "MRP"
                        layoutField.status = "Active"
                    }
                    33 -> {
                        layoutField.name = "Manufacture Name"
                        layoutField.field = "brandName"
                        layoutField.fieldType = "Text"
                        layoutField.widthRatio = 0.3f
                        layoutField.position = 4
                        layoutField.groupId = 0
                        layoutField.columnName = "null"
                        layoutField.status = "Active"
                    }
                }
            }
        }
        return deepUiLayout.layoutFields
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before the dialog's content is added, so this
        // happens before inflating.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater!!.inflate(R.layout.activity_items_list, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        view!!
        val headerView = view.find<LinearLayout>(R.id.product_list_activity_header)
        // The last argument is true only in loadBill mode.
        layoutBuilder.buildTableHeaderLayout(headerView, layoutFields, resources.getColor(R.color.black), mode == "loadBill")
        // Assembly mode arrives with one Product in the list. Its ingredients replace the list as
        // maps, so each row can carry a "checked" flag.
        if (mode == ASSEMBLY) {
            val assemblyProduct = products[0] as Product
            products = uiLayoutsRepository.mapIngrediantAsListofHashmap(assemblyProduct.ingredients)
        }
        // This is a var because the search subscriber swaps in an adapter over the filtered list.
        var adapter = ProductsListAdapter(products)
        val ll = view.find<ListView>(R.id.items_list)
        ll.adapter = adapter

        val searchView = view.find<SearchView>(R.id.search_view)
        searchView.queryHint = fetchString(R.string.search_products)

        // The search box appears only for lists of Product with more than six entries. Seven
        // products show it; six do not.
        if (products.isNotEmpty() && products[0] is Product && products.size > 6) {
            val searchContainer = view.find<RelativeLayout>(R.id.search_container)
            searchContainer.visibility = View.VISIBLE
            val searchSubject = PublishSubject.create<String>()
            // The 300 ms debounce turns fast typing into one filter pass. Results are observed on
            // the main thread because the subscriber touches the ListView.
            searchSubject
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { searchQuery ->
                        val newProducts = if (searchQuery.isNotEmpty()) products.filter { (it as Product).name.contains(searchQuery, true) } else products
                        // The filter is a case-insensitive name match over the full products list,
                        // and an empty query restores every item. An empty result shows the
                        // empty_lov_layout placeholder.
                        if (newProducts.isEmpty())
                            view.find<RelativeLayout>(R.id.empty_lov_layout).visibility = View.VISIBLE
                        else
                            view.find<RelativeLayout>(R.id.empty_lov_layout).visibility = View.GONE
                        // A fresh adapter over the filtered rows. Its default-mode click handler
                        // maps positions back to the products list with indexOf.
                        adapter = ProductsListAdapter(newProducts)
                        val viewFromSearch = view.find<ListView>(R.id.items_list)
                        viewFromSearch.adapter = adapter
                    }

            view.find<SearchView>(R.id.search_view).setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Returning false leaves submit to the SearchView's default handling;
                        // filtering happens only on text change.
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        override fun onQueryTextChange(newText: String?): Boolean {
                            // A null text is sent as "", which restores the full list.
                            searchSubject.onNext(newText ?: "")
                            return true
                        }
                    }
            )
        }
        // Called here because the buttons are found through the fragment's view property, which is
        // set only after onCreateView returns.
        initialiseDoneAndCancelButtons()
    }

    private fun initialiseDoneAndCancelButtons() {
        when {
            // Done passes the checked rows to the sales-return fragment, if one is present, and
            // closes the dialog. With no checked row it shows a toast and stays open.
            mode == CustomerActivity.SALESRETURN -> {
                view.find<ImageButton>(R.id.done).visibility = View.VISIBLE
                view.find<ImageButton>(R.id.cancel).visibility = View.VISIBLE

                view.find<ImageButton>(R.id.done).onClick {
                    val selectedProducts = getMultiSelectedProducts(products as ArrayList<HashMap<String, Any>>)
                    if (selectedProducts.isEmpty()) {
                        toast.infoToast("Please select Products to return")
                    } else {
                        appContext.activityContext().safeGetSalesReturnFrag()?.productsSelected(selectedProducts)
                        dismiss()
                    }
                }

                view.find<ImageButton>(R.id.cancel).onClick {
                    dismiss()
                    // Re-enables the activity's event handling on cancel, matching the empty-list
                    // path in onCreate.
                    appContext.activityContext().reEnableEvent()
                }
            }

            mode == CONVERSION -> {
                // Conversion mode has no buttons: a row tap alone selects and closes.
                view.find<ImageButton>(R.id.done).visibility = View.GONE
                view.find<ImageButton>(R.id.cancel).visibility = View.GONE
                view.find<TextView>(R.id.title).text = getString(R.string.select_packing)
            }

            mode == ASSEMBLY -> {
                view.find<ImageButton>(R.id.done).visibility = View.VISIBLE
                view.find<ImageButton>(R.id.cancel).visibility = View.VISIBLE
                view.find<TextView>(R.id.title).text = getString(R.string.assembly_items)

                view.find<ImageButton>(R.id.done).onClick {
                    val assemblySelectedProducts = getMultiSelectedProducts(products as ArrayList<HashMap<String, Any>>)
                    if (assemblySelectedProducts.isEmpty()) {
                        toast.infoToast("Please select Assembly Item to Proceed")
                    } else {
                        // The checked ingredient maps are added to the cart by CartMapper before
                        // the dialog closes.
                        CartMapper().mapAssemblyItemsToCart(appContext, assemblySelectedProducts as ArrayList<HashMap<String, Any?>>)
                        dismiss()
                    }
                }

                view.find<ImageButton>(R.id.cancel).onClick {
                    dismiss()
                }
            }
            mode == "loadBill" -> {
                view.find<ImageButton>(R.id.done).visibility = View.VISIBLE
                view.find<ImageButton>(R.id.cancel).visibility = View.VISIBLE
                view.find<TextView>(R.id.title).text = getString(R.string.bill_items)

                view.find<ImageButton>(R.id.done).onClick {
                    val billSelectedProducts = getMultiSelectedProducts(products as ArrayList<HashMap<String, Any>>)
                    if (billSelectedProducts.isEmpty()) {
                        toast.alertToast("Please select Bill Items to Proceed")
                    } else {
                        // The checked bill lines go to the cart together with the customerId read
                        // from the arguments.
                        CartMapper().mapLoadBillProductsToCart(appContext, billSelectedProducts as ArrayList<HashMap<String, Any?>>, customerId)
                        dismiss()
                    }
                }

                view.find<ImageButton>(R.id.cancel).onClick {
                    dismiss()
                }
            }
            else -> {
                // INVISIBLE keeps the done button's space in the layout, while GONE removes it.
                // Either way the button is not shown in the default mode.
                if (appContext.appSettings().isZoho) {
                    view.find<ImageButton>(R.id.done).visibility = View.INVISIBLE
                } else {
                    view.find<ImageButton>(R.id.done).visibility = View.GONE
                }

                view.find<ImageButton>(R.id.cancel).visibility = View.VISIBLE
                view.find<ImageButton>(R.id.cancel).onClick {
                    dismiss()
                }
            }
        }
    }

    /**
     * Keeps only maps that have a "checked" entry set to true. Sales-return and assembly rows get
     * the entry only when tapped. Bill rows receive it when first drawn, defaulting to true.
     */
    private fun getMultiSelectedProducts(products: ArrayList<HashMap<String, Any>>): ArrayList<HashMap<String, Any>> {
        return products.filterTo(arrayListOf()) { it.containsKey("checked") && it["checked"] as Boolean }
    }

    override fun onResume() {
        // Orientation is set before super.onResume runs.
        isPortrait(AppSettings.isPortrait())
        super.onResume()
        setScreenSize()
        // Only conversion mode can be dismissed by touching outside the dialog.
        if (mode != CONVERSION) {
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    private fun setScreenSize() {
        resources.displayMetrics.apply {
            val screenWidth = widthPixels * 1
            val screenHeight = heightPixels
            // The window takes the full screen width and matches the parent's height on a
            // transparent background.
            dialog.window?.setLayout(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * position indexes products, not a filtered list. In the sales-return, assembly and loadBill
     * modes a non-empty error blocks the checkbox toggle and is shown as an alert. Conversion and
     * the default mode ignore error, hand on the choice and dismiss.
     */
    fun onClick(view: View, position: Int, error: String = "") {
        val item: Any = products[position]

        when {
            mode == CustomerActivity.SALESRETURN -> {
                if (error == "") {
                    val checkBox = view.find<CheckBox>(R.id.item_list_checkbox)
                    checkBox.toggleWithUpdate(products[position] as HashMap<String, Any>)
                } else {
                    toast.alertToast(error)
                }
            }

            mode == ASSEMBLY -> {
                if (error == "") {
                    val checkBox = view.find<CheckBox>(R.id.item_list_checkbox)
                    checkBox.toggleWithUpdate(products[position] as HashMap<String, Any>)
                } else {
                    toast.alertToast(error)
                }
            }

            mode == CONVERSION -> {
                // The cast requires conversion-mode rows to be ConversionMapping, which
                // initialiseFields supplies from ProductHolder.
                modalInteractionListener?.onModalInteraction((products[position] as ConversionMapping))
                dismiss()
            }

            mode == "loadBill" -> {
                if (error == "") {
                    val checkBox = view.find<CheckBox>(R.id.item_list_checkbox)
                    checkBox.toggleWithUpdate(products[position] as HashMap<String, Any>)
                } else {
                    toast.alertToast(error)
                }
            }

            else -> {
                // Hands the chosen Product to selectSingleProduct with searchDetail, logs it if it
                // came from voice search, then closes the dialog.
                appContext.productCollectionHelper().selectSingleProduct(item as Product, searchDetail)
                logIfVoiceSearch(item.name)
                dismiss()
            }
        }
    }

    private fun logIfVoiceSearch(name: String) {
        // Records the item name as a VOICE search only when isFromVoiceSearch holds.
        if (isFromVoiceSearch()) {
            AnalyticsUtils.logItemSearch(appContext, name, SearchType.VOICE)
        }
    }

    /**
     * Each call inflates a new row and fills it with the renderer for the current mode. The
     * renderers read productList, which can be a filtered subset, while onClick reads products.
     */
    inner class ProductsListAdapter(private val productList: List<Any>) : ArrayAdapter<Any>(activity, R.layout.item_list_cell, productList) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutInflater = activity.layoutInflater
            val productView = layoutInflater.inflate(R.layout.item_list_cell, parent, false)
            val rootElement = productView.find<LinearLayout>(R.id.product_list_cell_container)

            when (mode) {
                CustomerActivity.SALESRETURN -> buildSalesReturn(position, rootElement, productView)
                CONVERSION -> buildConversion(position, rootElement, productView)
                ASSEMBLY -> buildAssemblyItemDetail(position, rootElement, productView)
                "loadBill" -> buildBillItemDetail(position, rootElement, productView)
                else -> {
                    val product = productList[position] as Product
                    val classInspector = ClassInspector<Product>()
                    // Each column's value is read by field name from the Product through
                    // ClassInspector and added as a cell to the row container.
                    layoutFields.forEach { layoutField ->
                        val value = classInspector.getValue(product, layoutField.field)
                        layoutBuilder.buildTableContentLayout(rootElement, layoutField, value, AdditionalAttribs())
                        if (layoutField.fieldType == "checkbox") {
                            (rootElement.getChildAt(0) as CheckBox).isChecked = (productList[position] as HashMap<String, Any>)["checked"] as Boolean
                        }
                    }

                    productView.onClick {
                        // Converts the position in the filtered list back to products. If the
                        // search left only products[4], position 0 resolves to index 4.
                        this@ProductsListFragment.onClick(productView, products.indexOf(productList[position]))
                    }
                }
            }

            return productView
        }

        private fun buildSalesReturn(position: Int, rootElement: LinearLayout, productView: View) {
            val selectedPostions = productList[position] as HashMap<String, Any>
            // Cell values are keyed by column name, so a column whose name has no entry in values
            // gets a null value.
            val values = uiLayoutsRepository.valuesForSalesReturn(selectedPostions)

            layoutFields.forEach { layoutField ->
                val value = values[layoutField.name]
                layoutBuilder.buildTableContentLayout(rootElement, layoutField, value, AdditionalAttribs(productView))
            }

            productView.onClick {
                this@ProductsListFragment.onClick(productView, position)
            }
        }

        private fun buildBillItemDetail(position: Int, rootElement: LinearLayout, productView: View) {
            val selectedPostions = productList[position] as HashMap<String, Any>
            // Looks up the stock record by the row's "id" before building the cell values.
            val product = appContext.productsRepository().findStockById(selectedPostions["id"].toString())
            val values = uiLayoutsRepository.valuesForBillItem(selectedPostions, product)

            layoutFields.forEach { layoutField ->
                val value = values[layoutField.name]
                layoutBuilder.buildTableContentLayout(rootElement, layoutField, value, AdditionalAttribs(productView))
            }
            // A bill row with no "checked" entry defaults to true and stores it. Every bill line
            // therefore starts selected and keeps its toggled state when redrawn.
            val checkboxState = selectedPostions["checked"] ?: true
            selectedPostions["checked"] = checkboxState
            rootElement.find<CheckBox>(R.id.item_list_checkbox).isChecked = checkboxState as Boolean

            productView.onClick {
                this@ProductsListFragment.onClick(productView, position)
            }
        }

        private fun buildAssemblyItemDetail(position: Int, rootElement: LinearLayout, productView: View) {
            val selectedPostions = productList[position] as HashMap<String, Any>
            val values = uiLayoutsRepository.valuesForAssemblyItem(selectedPostions)
            // Looks up the minimum sale quantity by the ingredient's product code; a null result
            // leaves Qty as it is.
            val minSoldQuantity = productsRepository.findMinSaleQuantityById(selectedPostions["ingredientProductCode"].toString().toLong())
            minSoldQuantity?.let {
                // Raises the displayed quantity to the minimum: a Qty of "1" with a minimum of 2.0
                // becomes "2.0", while "3" with a minimum of 2.0 stays "3".
                values["Qty"] = if (minSoldQuantity > values["Qty"].toString().toDouble()) minSoldQuantity.toString() else values["Qty"].toString()
            }

            layoutFields.forEach { layoutField ->
                val value = values[layoutField.name]
                layoutBuilder.buildTableContentLayout(rootElement, layoutField, value, AdditionalAttribs(productView))
            }
            productView.onClick {
                this@ProductsListFragment.onClick(productView, position)
            }
        }

        private fun buildConversion(position: Int, rootElement: LinearLayout, productView: View) {
            val packingDetail = productList[position] as ConversionMapping
            val classInspector = ClassInspector<ConversionMapping>()
            layoutFields.forEach { layoutField ->
                var value = classInspector.getValue(packingDetail, layoutField.field)
                // Numeric values pass through roundedString(8), and the original text is kept when
                // that returns null. Non-numeric values are shown unchanged.
                val doubleValue = value.toDoubleOrNull()
                doubleValue?.let {
                    val stringVale = doubleValue.roundedString(8)
                    value = stringVale ?: value
                }
                layoutBuilder.buildTableContentLayout(rootElement, layoutField, value, AdditionalAttribs())
            }
            productView.onClick {
                this@ProductsListFragment.onClick(productView, position)
            }
        }
    }
}
