/*
 * Shows a dialog table of matrix combinations for the product in ProductHolder and sends the
 * chosen combinations to the shopping cart. MatrixDetailsViewModel feeds it through LiveData: UI
 * events, a map of category headings and the detail rows. The headings must arrive before the
 * rows, because the row observer builds the header from headingData after layout. Done resets the
 * repository selections and adds the chosen items one at a time: each is applied to a copy of the
 * held product and opened in ProductSKUActivity. The cart's matrixHandler callback then triggers
 * the next item.
 */
package com.rennero.sellquick.mvvm.matrix

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.SearchPair
import com.rennero.sellquick.builder.buildTableHeaderCell
import com.rennero.sellquick.builder.createSearchField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.databinding.MatrixDetailsFragmentBinding
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.nonNull
import com.rennero.sellquick.utils.observeNonNull
import com.rennero.sellquick.utils.removeEmptySearchEntries

import io.realm.RealmList

import org.jetbrains.anko.sdk25.coroutines.onClick

class MatrixDetailsFragment: DialogFragment() {

    private lateinit var searchDetail: SearchDetail
    private lateinit var viewModel: MatrixDetailsViewModel
    /**
     * Measured pixel width of the root view, taken when detail rows arrive and used to divide the
     * header into columns.
     */
    var totalViewWidth = 0

    private lateinit var headingData : HashMap<String, String?>
    var appContext: AppContext = AppContext.instance(activity)
    lateinit var productsRepository: ProductsRepository
    private val toast = CustomToast(MainApplication.fragmentApplicationContext)

    companion object {
        // Used unconverted in pixel arithmetic, while CHECK_BOX_WIDTH is treated as dp and
        // multiplied by display density first.
        const val IMAGE_WIDTH = 50
        const val CHECK_BOX_WIDTH = 40
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<MatrixDetailsFragmentBinding>(inflater, R.layout.matrix_details_fragment, container, false)
        productsRepository = appContext.productsRepository()

        // The dialog needs a SEARCH_DETAIL argument, because casting a missing value to the
        // non-null type throws.
        searchDetail = arguments?.getSerializable("SEARCH_DETAIL") as SearchDetail

        viewModel = ViewModelProviders.of(this).get(MatrixDetailsViewModel::class.java)
        viewModel.init(MainApplication.fragmentApplicationContext)

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // "Empty DataSet" closes the dialog. On "OnItemClick", a non-empty list only shows a hint,
        // and an empty one opens ProductSKUActivity directly with this searchDetail.
        viewModel.eventData.observe(this as LifecycleOwner, Observer {
            when (it) {
                "Empty DataSet" -> {
                    toast.alertToast("No Real combination is mapped to the selected matrix item")
                    dismiss()
                }
                "OnItemClick" -> {
                    if (!viewModel.matrixDetailsList.isEmpty()) {
                        toast.alertToast(getString(R.string.click_on_tick_mark_to_load_matrix_combinations))
                    } else {
                        val intent = Intent(activity, ProductSKUActivity::class.java)
                        intent.putExtra("fromBarCodeScan", searchDetail)
                        startActivity(intent)
                        dismiss()
                    }
                }
            }
        })

        viewModel.matrixDetailsLiveData.nonNull().observeNonNull(this as LifecycleOwner) {
            // Posting waits until the view has been laid out, so width holds the real size rather
            // than 0.
            this.view?.post {
                totalViewWidth = view!!.width
                viewModel.setTotalViewWidth(totalViewWidth)
                println("Width of details grid $totalViewWidth")
                initialiseHeading(headingData)
                initializeMatrixDetailsList()
            }
        }

        // Only stores the map; it is read when the next detail rows are rendered.
        viewModel.matrixHeading.nonNull().observeNonNull(this as LifecycleOwner) {
            headingData = it
        }

        // Outside taps can't close the dialog; back is routed through onCreateDialog instead.
        super.setCancelable(false)

        requireView().findViewById<ImageButton>(R.id.cancel).onClick {
            // Clears the stored selections for every listed item before the view model and dialog
            // are closed.
            for(matrixItem in viewModel.matrixDetailsList)
                appContext.matrixRepository().resetSelectedCombinations(matrixItem.id)
            viewModel.dismiss()
            dismiss()
        }

        requireView().findViewById<ImageButton>(R.id.done).onClick {
            val selectedMatrixDetails = viewModel.matrixDetailsList
            val selectedSkuDetail = viewModel.skuDetailList

            // With nothing selected, the dialog stays open and shows an info toast.
            if(selectedMatrixDetails.isEmpty())
                toast.infoToast(appContext.activityContext().fetchString(R.string.please_select_matrix_combination_to_proceed))
            else {
                // The repository selections are reset first; the local lists keep the chosen items
                // for the cart flow.
                for (matrixDetail in selectedMatrixDetails) {
                    appContext.matrixRepository().resetSelectedCombinations(matrixDetail.id)
                }
                mapMatrixItemsToCart(selectedMatrixDetails, selectedSkuDetail)
            }
        }
    }

    // The shopping cart reports back through matrixHandler after each product, which then adds the next one
    fun mapMatrixItemsToCart(selectedMatrixDetails: ArrayList<MatrixDetail>, selectedSkuDetail: ArrayList<RealmList<SkuDetail>>) {
        var dummySearchDetail = SearchDetail("", "", false)
        // The counter is set to the total, so the index size minus matrixCount is 0 here and the
        // first selected item is always added first.
        ProductHolder.instance().matrixCount = selectedMatrixDetails.size

        val matrixDetail = selectedMatrixDetails[selectedMatrixDetails.size - ProductHolder.instance().matrixCount]
        val skuDetail = selectedSkuDetail[selectedSkuDetail.size - ProductHolder.instance().matrixCount]

        // On success the cart asks for the next item. On failure the dialog closes only if
        // matrixCount is 0 or 1.
        appContext.activityContext().getShoppingCartFragment().matrixHandler = object : CompletionHandler<Boolean>() {
            override fun onSuccess(success: Boolean) {
                addNextProduct(selectedMatrixDetails, selectedSkuDetail)
            }

            override fun onFailure(throwable: Throwable) {
                if (ProductHolder.instance().matrixCount == 0 || ProductHolder.instance().matrixCount == 1) {
                    dismiss()
                }
            }
        }

        // The first item gets a placeholder SearchDetail; later items in addNextProduct get the
        // fragment's searchDetail.
        addMatrixProduct(matrixDetail, skuDetail, dummySearchDetail)
    }

    fun addNextProduct(selectedMatrixDetails: ArrayList<MatrixDetail>, selectedSkuDetail: ArrayList<RealmList<SkuDetail>>) {
        // The index depends on the current matrixCount: with 3 selected and matrixCount at 2, it
        // is 3 - 2 = 1, the second item.
        val matrixDetail = selectedMatrixDetails[selectedMatrixDetails.size - ProductHolder.instance().matrixCount]
        val skuDetail = selectedSkuDetail[selectedSkuDetail.size - ProductHolder.instance().matrixCount]
        addMatrixProduct(matrixDetail, skuDetail, searchDetail)

        // The view model is dismissed and notified after each added item, not only after the last.
        viewModel.dismiss()
        viewModel.notifyChange()
    }

    fun addMatrixProduct(matrixDetail: MatrixDetail, skuDetail: RealmList<SkuDetail>, searchDetail: SearchDetail) {
        // Copies whatever ProductHolder holds right now. Because the copy then replaces it, each
        // later call copies the previous copy.
        val realmProduct = productsRepository.getDeepCopy(ProductHolder.instance().product) as Product
        realmProduct.skuDetails = skuDetail
        ProductHolder.instance().product = realmProduct
        ProductHolder.instance().matrixDetail = matrixDetail
        var intent = Intent(activity, ProductSKUActivity::class.java)
        intent.putExtra("fromBarCodeScan", searchDetail)
        startActivity(intent)
    }

    internal fun initializeMatrixDetailsList() {
        val linearLayoutManager = LinearLayoutManager(MainApplication.fragmentApplicationContext)
        requireView().findViewById<RecyclerView>(R.id.matrixDetailsList).layoutManager = linearLayoutManager
        // Nested scrolling is enabled here but turned off two lines down, so it ends up disabled.
        requireView().findViewById<RecyclerView>(R.id.matrixDetailsList).isNestedScrollingEnabled = true
        requireView().findViewById<RecyclerView>(R.id.matrixDetailsList).addItemDecoration(DividerItemDecoration(MainApplication.fragmentApplicationContext as Context, LinearLayoutManager.VERTICAL))
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.matrixDetailsList), false)
    }

    internal fun initialiseHeading(headingMap: HashMap<String, String?>) {

        val headingList = getHeadingList(headingMap)

        // Converts dp to pixels; at density 2.0 this gives 40 × 2.0 = 80 px.
        val checkWidthPx = (CHECK_BOX_WIDTH * context!!.resources.displayMetrics.density).toInt()
        // The checkbox and image cells are added before the headings, so they lead the header row.
        renderCheckBox(checkWidthPx)

        renderImageHeaderCell()

        // Up to four headings are sized to share the visible width, and more use a fixed 3500 px
        // table. sizeFixer forces that width on the layout.
        if (headingList.size <= 4) {
            requireView().findViewById<View>(R.id.sizeFixer).layoutParams = LinearLayout.LayoutParams(totalViewWidth, 1)

            for (heading: SearchPair in headingList) {

                val searchView = createSearchField(heading, viewModel, layoutInflater)

                // For example, a width of 1000 and check width 80 with 3 headings gives (1000 - 50
                // - 80) / 3 = 290 px each. Without a search field, a heading gets 400 px.
                val headerWidth = if (searchView != null) (totalViewWidth - IMAGE_WIDTH - checkWidthPx) / headingList.size else 400

                requireView().findViewById<LinearLayout>(R.id.matrixDetailHeading).buildTableHeaderCell(heading.queryString!!, columnWidth = headerWidth, searchBox = searchView)
            }

        } else {
            // Many columns: use a fixed wide table that scrolls horizontally
            requireView().findViewById<View>(R.id.sizeFixer).layoutParams = LinearLayout.LayoutParams(3500, 1)

            for (heading: SearchPair in headingList) {

                val searchView = createSearchField(heading, viewModel, layoutInflater)

                // The image width is not subtracted here. With check width 80 and 6 headings:
                // (3450 - 80) / 6 = 561 px each.
                val headerWidth = if (searchView != null) (3450 - checkWidthPx) / headingList.size else 400

                requireView().findViewById<LinearLayout>(R.id.matrixDetailHeading).buildTableHeaderCell(heading.queryString!!, columnWidth = headerWidth, searchBox = searchView)
            }
        }

    }

    private fun renderCheckBox(width: Int) {
        // An untitled cell reserves the checkbox column.
        requireView().findViewById<LinearLayout>(R.id.matrixDetailHeading).buildTableHeaderCell(columnWidth = width, searchBox = null)
    }

    private fun renderImageHeaderCell() {
        // An untitled cell reserves the image column.
        requireView().findViewById<LinearLayout>(R.id.matrixDetailHeading).buildTableHeaderCell(columnWidth = IMAGE_WIDTH, searchBox = null)
    }

    override fun onResume() {
        super.onResume()
        // Sizes the dialog window to 95% of the screen in each direction; this runs on every
        // resume.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.95).toInt()

        dialog?.window?.setLayout(width, height)
        // Making the window background transparent lets the layout's own background show.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back goes through the overridden dismiss, so it also closes without checking saved
        // state.
        return object : Dialog(activity, theme) {
            override fun onBackPressed() {
                this@MatrixDetailsFragment.dismiss()
            }
        }
    }

    override fun dismiss() {
        // Allowing state loss means dismiss does not throw when called after the state has been
        // saved, for example from the cart's callback.
        super.dismissAllowingStateLoss()
    }

    /**
     * Builds ten category slots and a Stock column, then filters the list with
     * removeEmptySearchEntries. A category with no key in the map gets a null heading. The size of
     * the filtered list decides the layout in initialiseHeading.
     */
    private fun getHeadingList(headingMap: java.util.HashMap<String, String?>):ArrayList<SearchPair>{
        return arrayListOf<SearchPair>(
                SearchPair("category1Name", headingMap["category1"]),
                SearchPair("category2Name", headingMap["category2"]),
                SearchPair("category3Name", headingMap["category3"]),
                SearchPair("category4Name", headingMap["category4"]),
                SearchPair("category5Name", headingMap["category5"]),
                SearchPair("category6Name", headingMap["category6"]),
                SearchPair("category7Name", headingMap["category7"]),
                SearchPair("category8Name", headingMap["category8"]),
                SearchPair("category9Name", headingMap["category9"]),
                SearchPair("category10Name", headingMap["category10"]),
                SearchPair(null, "Stock", "Double")).removeEmptySearchEntries()
    }
}
