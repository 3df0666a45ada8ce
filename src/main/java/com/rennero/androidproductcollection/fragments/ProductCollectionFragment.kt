/*
 * Shows a product catalogue as category tabs over a view pager, with products drawn into grid or
 * list adapters, next to a camera barcode scanner that filters those products. A scanned value
 * goes from the result listener into a debounced PublishSubject, then to filter(), which hands it
 * to the host ProductGridListener only while this fragment is resumed and has no back-stack entry
 * above it. The camera is started from a background thread that messages a Handler, which builds
 * and starts the CameraSource. A 30 second timer puts the scanner into standby, and pause/resume
 * swap the result listener and the preview. The companion object holds scan, category and token
 * state shared by every instance.
 */
package com.rennero.androidproductcollection.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.rennero.androidproductcollection.ProductCollectionController
import com.rennero.androidproductcollection.ProductCollectionPreference
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.adapters.CategoryViewPager
import com.rennero.androidproductcollection.adapters.ProductCollectionFragmentAdapter
import com.rennero.androidproductcollection.adapters.ProductGridAdapter
import com.rennero.androidproductcollection.barcode.BarcodeScanningProcessor
import com.rennero.androidproductcollection.barcode.common.CameraSource
import com.rennero.androidproductcollection.barcode.common.CameraSourcePreview
import com.rennero.androidproductcollection.barcode.common.FrameMetadata
import com.rennero.androidproductcollection.barcode.common.GraphicOverlay
import com.rennero.androidproductcollection.classes.CustomGridView
import com.rennero.androidproductcollection.events.FilterEvent
import com.rennero.androidproductcollection.repository.CommonRepository
import com.rennero.androidproductcollection.utils.ViewUtils
import com.rennero.library.BaseFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.AndroidProductCollection.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

import org.jetbrains.anko.custom.onUiThread
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * productGridListener must be non-null by the end of onCreate, because initialize() and
 * onCreateView dereference it with !!. It is set in onAttach when the host context implements the
 * interface, and may then be replaced from the controller's activity context.
 */
class ProductCollectionFragment : BaseFragment() {

    lateinit var categoryViewPager: CategoryViewPager
    lateinit var categoryTabLayout: TabLayout
    lateinit var productGridView: android.widget.GridView
    lateinit var productListview: android.widget.ListView
    var listView: android.widget.ListView? = null
    var productCollectionController: ProductCollectionController? = null
    var commonRepository: CommonRepository? = null
    private var emptyProductLayout: RelativeLayout? = null
    private var emptyProductHeading: TextView? = null
    private var emptyProductDetail: TextView? = null
    var productCollectionFragmentAdapter: ProductCollectionFragmentAdapter? = null
    var productGridListener: ProductGridListener? = null

    lateinit var productGridAdapter: ProductGridAdapter

    @JvmField
    var isSearchEnabled = false
    var isFromSearch = false

    /**
     * Every non-null rawValue is pushed into this subject; only the last value of a burst reaches
     * filter(), because of the debounce set up in initialize().
     */
    internal var scanDebounce: PublishSubject<String>? = null

    private var cameraSource: CameraSource? = null
    var preview: CameraSourcePreview? = null
        private set
    var barcodeOverlay: GraphicOverlay? = null
    var barcodeScanningProcessor: BarcodeScanningProcessor? = null

    /**
     * Holds a Camera.Parameters flash mode string; only FLASH_MODE_OFF and FLASH_MODE_TORCH are
     * ever assigned, and the click handler treats anything that is not "off" (ignoring case) as
     * torch on.
     */
    private var cameraFlashLightStatus = "off"

    var productCollectionLayout: RelativeLayout? = null
    private var cameraStandby: View? = null
    private var cameraScanLayout: RelativeLayout? = null
    var productCollectionGroupContainer: LinearLayout? = null
    var gridView: android.widget.GridView? = null
    var frequentProductsHistoryList: List<LinkedHashMap<String, Any>>? = null
    /**
     * Standby timer, armed only while isCameraScanOnProgress is true; it is cancelled before each
     * re-arm so that only one is pending.
     */
    private var countDownTimer: CountDownTimer? = null
    private var toggleCameraFlashLight: FloatingActionButton? = null
    var productCollectionGridContainer: LinearLayout? = null

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so
     * createCameraSource runs there and not on the short-lived thread started with startCamera.
     * The message content is not read.
     */
    private val cameraHandler = object : Handler() {
        override fun handleMessage(message: Message) {
            if (preview != null)
                createCameraSource()
        }
    }

    /**
     * Runs on a new Thread and only posts a message, so camera creation is always handed back to
     * cameraHandler's thread.
     */
    private val startCamera = Runnable {
        val message = cameraHandler.obtainMessage()
        val bundle = Bundle()
        bundle.putBoolean(KEY_CAMERA_PERMISSION_GRANTED, false)
        message.data = bundle
        cameraHandler.sendMessage(message)
    }
    var toast: CustomToast? = null
    /**
     * True between pauseCameraScanner and resumeCameraScanner; while set, decoded frames are
     * dropped and a second pause does nothing.
     */
    internal var isCameraScannerPaused = false

    /**
     * Read once in initialize(); only the exact string "Grid" selects grid mode, and any other
     * stored value is handled as list mode throughout.
     */
    var viewType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        toast = CustomToast(activity)
        productCollectionController = ProductCollectionController.instance
        // Preference key "display_items_as_grid_or_list" defaults to "Grid" when nothing is
        // stored.
        viewType = ProductCollectionPreference.getString(productCollectionController!!.applicationContext!!, "display_items_as_grid_or_list", "Grid")
        initializeBaseInterface()
        // The repository is built here, so initializeProductAdapterForEmptyGrid in onCreateView
        // can query it.
        commonRepository = CommonRepository(this)
        scanDebounce = io.reactivex.subjects.PublishSubject.create()
        // With a 400 ms debounce, scans arriving at 0, 100 and 250 ms produce a single filter call
        // near 650 ms carrying the 250 ms value. observeOn moves that call to the main thread,
        // because the detector callbacks may come from another thread.
        scanDebounce!!.debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s -> filter(FilterEvent(s!!, true)) }
        // The token is fetched once here; reloadData fetches it again if it is still null or
        // empty.
        glideAuthorizationToken = productGridListener!!.getAuthTokenForImageUrl()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyProductLayout = view.findViewById<View>(R.id.empty_product_layout) as RelativeLayout
        emptyProductHeading = view.findViewById(R.id.empty_product_heading)
        emptyProductDetail = view.findViewById(R.id.empty_product_detail)
        val screenSeperatorView = view.findViewById<View>(R.id.screen_seperator)
        // onCreateView assigns the tab layout inside a try block, so after an early exception it
        // may still be uninitialized; the check avoids UninitializedPropertyAccessException.
        if (::categoryTabLayout.isInitialized)
            ViewUtils.wrapTabIndicatorToTitle(categoryTabLayout, 0, 0)
        // The companion flag is shared; 0 shows the separator, and any other value hides it.
        if (SELLQUICK_ORIENTATION == 0) {
            screenSeperatorView.visibility = View.VISIBLE
        } else {
            screenSeperatorView.visibility = View.GONE
        }
        if(viewType == "Grid")
            productCollectionLayout?.setBackgroundColor(resources.getColor(R.color.item_grid_background))
        else
            productCollectionLayout?.setBackgroundColor(resources.getColor(R.color.item_list_background))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        // Any exception during setup is logged and the partly wired view is still returned, or
        // null if inflation itself failed; later !! uses of fields left unset will then throw.
        try {
            view = inflater.inflate(R.layout.fragment_item_collection, container, false)

            toggleCameraFlashLight = view.findViewById<View>(R.id.toggle_flash_light) as FloatingActionButton


            // Called before the scanner views are looked up, so the host can adjust scan-only
            // behaviour before the camera thread is started.
            productGridListener!!.handleBarcodeScanOnly()
            initializeCameraBarcodeScanner(view)

            productCollectionLayout = view.findViewById<View>(R.id.product_collection_layout) as RelativeLayout

            categoryViewPager = view.findViewById<View>(R.id.category_view_pager) as CategoryViewPager

            productCollectionFragmentAdapter = ProductCollectionFragmentAdapter(this)

            categoryViewPager.adapter = productCollectionFragmentAdapter

            categoryTabLayout = view.findViewById(R.id.category_tab_layout)
            categoryTabLayout.tabGravity = TabLayout.GRAVITY_FILL
            categoryTabLayout.visibility = View.VISIBLE

            categoryViewPager.adapter = ProductCollectionFragmentAdapter(this)
            // setupWithViewPager builds the tabs from whichever adapter the pager holds at this
            // moment.
            categoryTabLayout.setupWithViewPager(categoryViewPager, false)

            initializeProductAdapterForEmptyGrid(inflater, container)
            cameraFlashLightClickListener()

            // Must run after setupWithViewPager so the reselect listener is bound to the final
            // pager.
            initializeCategoryTabReselector()
        } catch (ex: Exception) {
            logger.log(Level.WARNING, ex.message.orEmpty())
        }
        return view
    }

    private fun initializeBaseInterface() {
        val activityContext = productCollectionController!!.activityContext
        if (activityContext is ProductGridListener) {
            productGridListener = activityContext
        }
    }

    /**
     * Acts only when the repository has no records; otherwise productGridView and productListview
     * stay uninitialized lateinit fields.
     */
    fun initializeProductAdapterForEmptyGrid(inflater: LayoutInflater, container: ViewGroup?) {
        val realm = commonRepository!!.findAll()
        if (realm.isEmpty()) {
            categoryViewPager.currentItem = 0
            // Inflated with attachToRoot false and not added to any parent here; it is used only
            // so the lateinit grid and list fields get real views.
            val view = inflater.inflate(R.layout.product_grid_expandable, container, false)
            productGridView = view.findViewById(R.id.product_grid_view)
            productListview = view.findViewById(R.id.product_list_view)
            if (viewType == "Grid") {
                productGridView.visibility = View.VISIBLE
                productListview.visibility = View.GONE
                productGridView.numColumns = 0
                // The "product_grid_0" tag follows the "product_grid_<group index>" scheme used by
                // initializeShowAllGrid for group 0.
                productGridView.tag = "product_grid_0"
                productGridView.findViewWithTag<View>("product_grid_0") as android.widget.GridView
            } else {
                productGridView.visibility = View.GONE
                productListview.visibility = View.VISIBLE
                productListview.tag = "product_grid_0"
                productListview.findViewWithTag<View>("product_grid_0") as android.widget.ListView
            }

        }
    }

    private fun initializeCameraBarcodeScanner(view: View?) {
        // Expects a non-null inflated root; every lookup is force-cast, so a missing or mistyped
        // id throws and is caught by onCreateView.
        cameraScanLayout = view!!.findViewById<View>(R.id.camera_barcode_scan_layout) as RelativeLayout
        barcodeOverlay = view.findViewById<View>(R.id.barcodeOverlay) as GraphicOverlay
        preview = view.findViewById<View>(R.id.preview) as CameraSourcePreview
        cameraStandby = view.findViewById(R.id.camera_standby_layout)
        // Tapping the standby overlay wakes the scanner through cameraStandByMode(false).
        cameraStandby!!.setOnClickListener { cameraStandByMode(false) }
        if (preview != null)
            Thread(startCamera).start()
    }

    /**
     * Builds a fresh detector and camera on each call, so the previous CameraSource is released
     * first to avoid holding the camera twice. An exception is only logged, which can leave
     * cameraSource null.
     */
    private fun createCameraSource() {
        try {
            // Detector options are built without setting any formats, so the library's default
            // format set applies.
            val options = FirebaseVisionBarcodeDetectorOptions.Builder().build()
            val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options)

            releaseCameraAndPreview()
            cameraSource = CameraSource(activity, barcodeOverlay)

            // Camera facing comes from the host listener.
            cameraSource!!.setFacing(productGridListener!!.getCameraSourceFacingValue())

            barcodeScanningProcessor = BarcodeScanningProcessor(detector)

            barcodeScanningProcessor!!.setBarcodeResultListener(barcodeResultListener)

            // Frames from the camera go to the processor, which reports through
            // barcodeResultListener to the debounce subject.
            cameraSource!!.setMachineLearningFrameProcessor(barcodeScanningProcessor)
            startCameraSource()

        } catch (ex: Exception) {
            logger.log(Level.WARNING, ex.message)
        }

    }

    /**
     * A missing or outdated Play services install only shows the platform error dialog (request
     * code 1001); the code still goes on to try to start the preview.
     */
    private fun startCameraSource() {

        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(productCollectionController!!.mainApplicationContext)
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(activity, code, 1001)
            dlg.show()
        }

        if (cameraSource != null) {
            if (preview != null && barcodeOverlay != null) {
                try {
                    preview!!.start(cameraSource, barcodeOverlay)
                } catch (e: Exception) {
                    // If the preview cannot start, the source is released and cleared, so later
                    // torch calls see a null cameraSource.
                    cameraSource!!.release()
                    cameraSource = null
                }

            }
        }
    }

    /**
     * Releases and forgets the current source; calling it with no source does nothing.
     */
    private fun releaseCameraAndPreview() {
        if (cameraSource != null) {
            cameraSource!!.release()
            cameraSource = null
        }
    }

    /**
     * The getter builds a new listener object on every access, so each setBarcodeResultListener
     * call receives a separate instance.
     */
    val barcodeResultListener: BarcodeScanningProcessor.BarcodeResultListener
        get() = object : BarcodeScanningProcessor.BarcodeResultListener {
            override fun onSuccess(originalCameraImage: Bitmap?, barcodes: List<FirebaseVisionBarcode>, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
                // Frames are dropped while paused, and when no barcode was found in them.
                if (isCameraScannerPaused || barcodes.isEmpty())
                    return
                // Only the first barcode in a frame is used; one without a raw value is skipped.
                val rawValue = barcodes[0].rawValue ?: return
                scanDebounce?.onNext(rawValue)
            }

            override fun onFailure(e: Exception) {
                logger.log(Level.WARNING, e.message)
            }
        }

    /**
     * Detaching the listener first stops decoded frames from reaching the subject while the
     * preview is being stopped and released. cameraSource itself stays assigned.
     */
    internal fun pauseCameraScanner() {
        if (isCameraScannerPaused)
            return
        this.isCameraScannerPaused = true
        barcodeScanningProcessor!!.setBarcodeResultListener(null)

        preview!!.stop()
        preview!!.release()
    }

    /**
     * The standby timer is pushed back on every call, even when the scanner was not paused, so
     * each wake-up or scan delays standby by the full 30 seconds.
     */
    fun resumeCameraScanner() {
        resetCameraStandbyTimer()
        if (!isCameraScannerPaused)
            return
        isCameraScannerPaused = false
        productCollectionLayout!!.visibility = View.GONE
        cameraScanLayout!!.visibility = View.VISIBLE
        barcodeScanningProcessor!!.setBarcodeResultListener(barcodeResultListener)
        startCameraSource()
        // A torch the user had switched on is restored after the restart, because restarting the
        // preview does not keep the previous torch state.
        if (cameraFlashLightStatus.equals(Camera.Parameters.FLASH_MODE_TORCH, ignoreCase = true)) {
            cameraSource!!.setCameraTorch(Camera.Parameters.FLASH_MODE_TORCH)
        }
    }

    /**
     * true comes from the standby timer and hides the scan area behind the standby overlay; false
     * comes from a tap on that overlay and brings scanning back.
     */
    private fun cameraStandByMode(shouldStandby: Boolean) {
        if (!shouldStandby) {
            cameraStandby!!.visibility = View.GONE
            cameraScanLayout!!.visibility = View.VISIBLE
            resumeCameraScanner()
        } else {
            cameraStandby!!.visibility = View.VISIBLE
            cameraScanLayout!!.visibility = View.GONE
            pauseCameraScanner()
        }
    }

    /**
     * When the host needs no grouping, only the first group of the first map is shown in the given
     * view. An empty list throws IndexOutOfBoundsException, and an empty map throws
     * NoSuchElementException.
     */
    fun showGroupItems(recommendations: ArrayList<HashMap<String, Any>>, groupContainer: LinearLayout?, gridView: android.widget.AbsListView?, canAddFavouriteItem: Boolean) {
        if (!productGridListener!!.isGroupNeeded()) {
            // first() follows the map's iteration order: unordered for a plain HashMap, and
            // insertion order only if a LinkedHashMap is passed in.
            val iterator = recommendations[0].entries.iterator().asSequence()
            val firstGroup = iterator.first()
            val groupProducts = firstGroup.value as ArrayList<HashMap<String, Any>>
            showCategoryItems(gridView!!, groupProducts, canAddFavouriteItem)
        } else {
            showRecommendationGroups(recommendations, groupContainer, canAddFavouriteItem)
        }
    }

    /**
     * Each map in the list becomes one inflated group section: the group's name from the map's
     * first key, its products from the first value, and a "show all" button. Sections are added to
     * the container in list order.
     */
    fun showRecommendationGroups(recommendations: ArrayList<HashMap<String, Any>>, groupContainer: LinearLayout?, canAddFavouriteItem: Boolean) {
        activity!!.onUiThread { groupContainer!!.removeAllViews() }
        recommendations.forEachIndexed { index, hashMap ->
            val productGroupLayout = layoutInflater.inflate(R.layout.group_layout, null) as LinearLayout
            // group_layout must have a CustomGridView as its second child (index 1); otherwise the
            // cast throws.
            val gridView = productGroupLayout.getChildAt(1) as CustomGridView

            val gridHashMap: kotlin.collections.HashMap<String, Int> = ProductGridAdapter.gridSize
            // The column count is looked up in ProductGridAdapter.gridSize by the host's grid-size
            // key; a key that is not in the map yields null, and the cast to Int throws.
            gridView.numColumns = gridHashMap[productGridListener!!.getGridSize()] as Int
            gridView.setDisplayType(0)

            gridView.isVerticalScrollBarEnabled = false
            showCategoryItems(gridView, recommendations[index].entries.iterator().asSequence().first().value as ArrayList<HashMap<String, Any>>, canAddFavouriteItem)
            initializeRecommendationGroupViewListener(gridView)
            val productGroupName = productGroupLayout.findViewById<TextView>(R.id.product_group_name)
            val showAllButton = productGroupLayout.findViewById<Button>(R.id.show_all_products)
            productGroupName.text = recommendations[index].entries.iterator().asSequence().first().key
            // The click handler captures this section's index, so "show all" opens the full grid
            // of exactly that group.
            activity!!.onUiThread {showAllButton.onClick {
                productGridListener!!.hideKeyPad()
                initializeShowAllGrid(index, recommendations, groupContainer!!, true, canAddFavouriteItem)
            }
                groupContainer!!.addView(productGroupLayout)
            }
            // The container is remembered only for sections that allow favourites.
            if (canAddFavouriteItem)
                this.productCollectionGroupContainer = groupContainer

        }
    }

    /**
     * The keypad is hidden only on a scroll state change that happens while the group grid is
     * already scrolled to its end. onScroll does nothing.
     */
    fun initializeRecommendationGroupViewListener(groupGridView: CustomGridView) {
        groupGridView.setOnScrollListener(object : android.widget.AbsListView.OnScrollListener {

            override fun onScrollStateChanged(view: android.widget.AbsListView, scrollState: Int) {
                if (groupGridView.isScrolledToEnd()) {
                    productGridListener!!.hideKeyPad()
                }
            }

            override fun onScroll(view: android.widget.AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
    }

    /**
     * Swaps the scrolling group list for one full grid of the chosen group. The container's parent
     * must be a ScrollView whose parent is a LinearLayout with the grid host as its second child
     * (index 1); otherwise a cast throws.
     */
    fun initializeShowAllGrid(selectedGroupPosition: Int, recommendations: ArrayList<HashMap<String, Any>>, groupContainer: ViewGroup, shouldShowGroupHeader: Boolean, canAddFavouriteItem: Boolean) {
        val scrollView = groupContainer.parent as ScrollView
        scrollView.visibility = View.GONE
        val view = layoutInflater.inflate(R.layout.product_grid_expandable, null)
        val productGridView = view.findViewById<android.widget.GridView>(R.id.product_grid_view)
        val listView = view.findViewById<android.widget.ListView>(R.id.product_list_view)
        var groupNameView : View? = null
        var showAllButton: Button? = null
        if (shouldShowGroupHeader) {
            groupNameView = layoutInflater.inflate(R.layout.fragment_product_group, null)
            val productGroupName = groupNameView!!.findViewById<TextView>(R.id.product_group_name)
            productGroupName.text = recommendations[selectedGroupPosition].entries.iterator().asSequence().first().key
            showAllButton = groupNameView.findViewById(R.id.show_all_products)
            // In this header the reused show-all button becomes the way back to the group list.
            showAllButton!!.text = "Back"
        }
        productGridView.visibility = View.VISIBLE
        listView.visibility = View.GONE
        val gridHashMap: kotlin.collections.HashMap<String, Int> = ProductGridAdapter.gridSize
        productGridView.numColumns = gridHashMap[productGridListener!!.getGridSize()] as Int
        // For group index 2 the tag is "product_grid_2".
        productGridView.tag = "product_grid_$selectedGroupPosition"
        val groupContainerLayout = ((groupContainer.parent as ScrollView).parent as LinearLayout).getChildAt(1) as LinearLayout
        // The grid host is cleared first, so repeated "show all" taps never stack several grids.
        groupContainerLayout.removeAllViews()
        if (shouldShowGroupHeader)
            groupContainerLayout.addView(groupNameView)
        groupContainerLayout.addView(view)
        showCategoryItems(productGridView, recommendations[selectedGroupPosition].entries.iterator().asSequence().first().value as ArrayList<HashMap<String, Any>>, canAddFavouriteItem)
        if (shouldShowGroupHeader) {
            // Back empties the grid host and shows the group ScrollView again; the group sections
            // inside it were never removed, so they reappear as they were.
            showAllButton?.onClick {
                groupContainerLayout.removeAllViews()
                (groupContainer.parent as ScrollView).visibility = View.VISIBLE

            }
        }
        this.productCollectionGridContainer = groupContainerLayout
    }

    /**
     * Records the target view for later scroll-to-top, gives it a ProductGridAdapter on first use
     * only, and asks the host to fill the data for these ids. A GridView passed while viewType is
     * not "Grid" is stored in neither field.
     */
    fun showCategoryItems(gridView: android.widget.AbsListView, productIds: ArrayList<HashMap<String, Any>>, canAddFavouriteItem: Boolean) {
        if(viewType == "Grid" && gridView is android.widget.GridView)
            this.gridView = gridView
        else if (gridView is android.widget.ListView)
            listView = gridView
        var productGridAdapter: ProductGridAdapter? = null
        // A view that already has an adapter keeps it, so the scroll listener is attached only
        // once per view.
        if (gridView.adapter == null) {
            productGridAdapter = ProductGridAdapter(this)
            gridView.adapter = productGridAdapter
            initializeCartGridScrollListener(gridView)
        }
        // The view's adapter must be a ProductGridAdapter, or this cast throws.
        this.productGridAdapter = gridView.adapter as ProductGridAdapter
        productGridListener?.populateItemData(productIds, canAddFavouriteItem)
        this.productGridAdapter.canAddFavouriteItem = canAddFavouriteItem
        // The local adapter is non-null only when it was created in this call, so these safe calls
        // act only on a newly attached adapter.
        productGridAdapter?.items = this.productGridAdapter.items
        productGridAdapter?.canAddFavouriteItem = canAddFavouriteItem
        gridView.smoothScrollToPosition(0)
        // Runs after the data is filled, so the empty state reflects the new adapter count.
        showEmptyIllustration()
        productGridAdapter?.notifyDataSetChanged()
        this.productGridAdapter.notifyDataSetChanged()
        gridView.invalidateViews()
    }

    /**
     * Any scroll state change on a product grid or list hides the keypad. onScroll does nothing.
     */
    fun initializeCartGridScrollListener(gridView: android.widget.AbsListView) {
        gridView.setOnScrollListener(object : android.widget.AbsListView.OnScrollListener {

            override fun onScrollStateChanged(view: android.widget.AbsListView, scrollState: Int) {
                productGridListener!!.hideKeyPad()
            }

            override fun onScroll(view: android.widget.AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
    }

    /**
     * Rebuilds the category pages, then rebuilds the tabs from the pager, since setupWithViewPager
     * creates the tab set from the current adapter.
     */
    fun refreshCategory() {
        (categoryViewPager.adapter as ProductCollectionFragmentAdapter?)!!.reconstructCategories()
        categoryViewPager.adapter!!.notifyDataSetChanged()
        categoryTabLayout.setupWithViewPager(categoryViewPager, false)
        ViewUtils.wrapTabIndicatorToTitle(categoryTabLayout, 0, 0)
        if (categoryTabLayout.getTabAt(0) != null) {
            // The first tab is selected only when some tab is already selected (-1 means none),
            // and the tab strip is then scrolled back to its start.
            if (categoryTabLayout.selectedTabPosition != -1)
                categoryTabLayout.getTabAt(0)!!.select()
        }
        categoryTabLayout.scrollTo(0, 0)
    }


    fun initializeCategoryTabReselector() {
        // Extending ViewPagerOnTabSelectedListener keeps tab-to-page switching, and adds
        // scroll-to-top when the current tab is tapped again.
        categoryTabLayout.setOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(categoryViewPager) {
            override fun onTabReselected(tab: TabLayout.Tab) {
                autoScrollToFirstPositionOfCategory()
            }
        })
    }

    /**
     * The scroll is posted so it runs after any pending layout of the current grid or list; a view
     * that was never recorded is skipped.
     */
    private fun autoScrollToFirstPositionOfCategory() {
        if(viewType == "Grid") {
            if (gridView != null)
                gridView!!.post { gridView!!.smoothScrollToPositionFromTop(0, 0) }
        }
        else {
            if (listView != null)
                listView!!.post { listView!!.smoothScrollToPositionFromTop(0, 0) }
        }
    }

    /**
     * Reads the given fragment's lateinit adapter directly, so it throws
     * UninitializedPropertyAccessException before that fragment's first showCategoryItems call.
     */
    fun getProductGridAdapterBasedOnFlavour(productCollectionFragment: ProductCollectionFragment) = productCollectionFragment.productGridAdapter


    /**
     * Guarded version: does nothing while the given fragment has no adapter.
     */
    fun customNotifyDataSetChanged(productCollectionFragment: ProductCollectionFragment) {
        if (productCollectionFragment.isProductGridAdapterInitialized()) {
            productCollectionFragment.productGridAdapter.notifyDataSetChanged()
        }
    }

    fun isProductGridAdapterInitialized() = this::productGridAdapter.isInitialized

    /**
     * Scanning is started only when both the scan area and the standby overlay are hidden; in
     * every other state this call turns scanning off.
     */
    fun toggleCameraScanLayout() {
        if (cameraScanLayout!!.visibility != View.VISIBLE && cameraStandby!!.visibility != View.VISIBLE) {
            turnOnCameraBarcodeScan()
        } else {
            turnOffCameraBarcodeScan()
        }
    }

    /**
     * isCameraScanOnProgress is a companion flag shared by all instances, so a scan started by any
     * instance blocks this one. It must be set before resetCameraStandbyTimer, which arms the
     * timer only while the flag is true.
     */
    private fun turnOnCameraBarcodeScan() {
        try {
            if (isCameraScanOnProgress)
                return
            isCameraScanOnProgress = true
            resetCameraStandbyTimer()
            productCollectionLayout!!.visibility = View.GONE
            cameraScanLayout!!.visibility = View.VISIBLE
            if (preview != null)
                Thread(startCamera).start()
        } catch (ex: Exception) {
            logger.log(Level.WARNING, ex.message)
        }
    }

    /**
     * The camera is stopped only if a scan is in progress, but the visibility reset below always
     * runs.
     */
    fun turnOffCameraBarcodeScan() {
        if (isCameraScanOnProgress) {
            if (countDownTimer != null)
                countDownTimer!!.cancel()
            stopCameraScan()
        }
        productCollectionLayout!!.visibility = View.VISIBLE
        cameraScanLayout!!.visibility = View.GONE
        cameraStandby!!.visibility = View.GONE
    }

    /**
     * preview is dereferenced with !!, so this requires initializeCameraBarcodeScanner to have
     * run.
     */
    private fun stopCameraScan() {
        // The icon and the torch status are reset to "off" whenever scanning stops.
        toggleCameraFlashLight!!.setImageResource(R.drawable.ic_flash_off)
        cameraFlashLightStatus = Camera.Parameters.FLASH_MODE_OFF
        isCameraScanOnProgress = false
        preview!!.stop()
        preview!!.release()
        // A null or already released cameraSource throws here; the exception is logged so the rest
        // of shutdown still completes. The field itself is not cleared.
        try {
            cameraSource!!.stop()
            cameraSource!!.release()
        } catch (e: Exception) {
            logger.log(Level.WARNING, e.message)
        }

    }

    /**
     * Does nothing while no scan is in progress, so standby is never scheduled for an idle
     * scanner.
     */
    private fun resetCameraStandbyTimer() {
        if (!isCameraScanOnProgress)
            return
        if (countDownTimer != null)
            countDownTimer!!.cancel()
        // Put the camera into standby after 30 seconds
        countDownTimer = ViewUtils.executeAfter(30000L) { cameraStandByMode(true) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements ProductGridListener is taken; otherwise the listener from
        // the controller, or null, stays in place.
        if (context is ProductGridListener) {
            productGridListener = context
        }
    }

    override fun onResume() {
        super.onResume()
        if (isProductGridAdapterInitialized()) {
            // The probe throws on a null item list (NPE), an empty list (IndexOutOfBounds) or a
            // null first item (NPE); those cases return without refreshing. Other exception types
            // are not caught.
            try {
                // Skip the refresh when the adapter has no usable first item
                productGridAdapter.items!![0]!!.getId()
            } catch (ise: IllegalStateException) {
                return
            } catch (ioobe: IndexOutOfBoundsException) {
                return
            } catch (np: NullPointerException) {
                return
            }

            productGridAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is passed before requestCode, and a null data Intent becomes an empty Intent,
        // so the listener never gets null.
        productGridListener!!.proceedCartBasedManipulation(resultCode, requestCode, data ?: Intent())

    }

    /**
     * Returns the index of the last SKU whose number matches, or 0 when none matches, so "no
     * match" and "match at index 0" look the same to the caller.
     */
    fun getSkuIndexOfProduct(selectedProduct: Product, skuNo: String): Int {
        var itemPosition = 0
        for (sku in selectedProduct.getSkuDetails()) {
            if (sku.getSkuNo() == skuNo)
                itemPosition = selectedProduct.getSkuDetails().indexOf(sku)
        }
        return itemPosition
    }

    /**
     * Called from the debounce subscriber with a non-null event; a scan arriving while the
     * fragment is not in focus is dropped.
     */
    fun filter(event: FilterEvent?) {
        if(shouldContinueScan()) return
        productGridListener!!.filterUsingBarcode(event!!)
    }


    /**
     * Does nothing before an activity is attached or before any adapter exists. The texts are
     * chosen by the host's custom-content flag.
     */
    fun showEmptyIllustration() {
        if (activity == null || !isProductGridAdapterInitialized()) {
            return
        }

        val categoryTabContainer = activity!!.findViewById<FrameLayout>(R.id.category_tab_container)

        if (productGridListener!!.shouldSetCustomContent()) {
            if (emptyProductHeading != null)
                emptyProductHeading!!.text = fetchString(R.string.no_recommendations_found)
            emptyProductDetail!!.text = fetchString(R.string.keep_shopping_to_get_recommendations)
        } else {
            emptyProductHeading!!.text = fetchString(R.string.no_items_found)
            emptyProductDetail!!.text = fetchString(R.string.you_can_add_import_items)
        }

        // With zero products, the category tabs stay visible only when the pager has child views,
        // so an empty catalogue hides both the tabs and the product grid.
        if (productGridAdapter.count > 0) {
            emptyProductLayout!!.visibility = View.GONE
            categoryTabContainer.visibility = View.VISIBLE
        } else {
            if (categoryViewPager.childCount != 0) {
                categoryTabContainer.visibility = View.VISIBLE
            } else {
                categoryTabContainer.visibility = View.GONE
            }

            emptyProductLayout!!.visibility = View.VISIBLE
        }
    }

    fun hideEmptyIllustration() {
        emptyProductLayout!!.visibility = View.GONE
    }

    /**
     * Returns true when a scan should be ignored. Focus means an attached activity, a resumed
     * fragment and no back-stack entries. For an ignored scan during an active scan session, the
     * scanner is resumed, which also restarts the standby countdown.
     */
    private fun shouldContinueScan(): Boolean {
        val isFragmentInFocus = (activity != null) && isResumed && (activity!!.supportFragmentManager.backStackEntryCount <= 0)

        if (isFragmentInFocus) {
            return false
        }

        if (isCameraScanOnProgress) {
            resumeCameraScanner()
        }

        return true
    }


    /**
     * Clears the adapter's items in place, then refills from the first group of the host's product
     * ids, with favourites allowed. An empty id list throws IndexOutOfBoundsException.
     */
    fun clearFilter() {
        isFromSearch = false
        if (!isProductGridAdapterInitialized() || productGridListener == null) {
            return
        }
        val productGridAdapterItems = productGridAdapter.items
        productGridAdapterItems!!.clear()

        val productIds = productGridListener!!.getProductIds()
        val firstItemId = productIds[0].entries.iterator().asSequence().first().value
        productGridListener!!.populateItemData(firstItemId as ArrayList<HashMap<String, Any>>,true)
        // The notify runs through onUiThread because clearFilter may be called from other threads.
        activity!!.onUiThread { productGridAdapter.notifyDataSetChanged() }
    }

    /**
     * "show" shows the tab container and enables swiping. Any other value only turns swiping off,
     * and only if it is on; the container's visibility is left unchanged.
     */
    fun toggleCategoryVisibility(visibility: String) {
        val categoryTabContainer = activity!!.findViewById<FrameLayout>(R.id.category_tab_container)

        if (visibility == "show") {
            categoryTabContainer.visibility = View.VISIBLE
            categoryViewPager.disableScroll(false)
        } else {
            if (categoryViewPager.isSwipeable()) {
                categoryViewPager.disableScroll(true)
            }
        }
    }

    /**
     * Rebuilds the tabs, then reloads the adapter's categories and products, and replays the
     * layout animation on whichever view matches viewType.
     */
    fun reloadData() {
        refreshCategory()
        if (isProductGridAdapterInitialized()) {
            productGridAdapter.reloadCategoriesAndProducts()

                if(viewType == "Grid")
                    gridView?.startLayoutAnimation()
                else
                    listView?.startLayoutAnimation()
        }
        if (glideAuthorizationToken == null || glideAuthorizationToken == "")
            glideAuthorizationToken = productGridListener!!.getAuthTokenForImageUrl()
    }

    /**
     * Favourites and repository references both refresh through the same full reload.
     */
    fun refreshFavorites() {
        reloadData()
    }

    fun reloadRealmReferences() {
        reloadData()
    }

    /**
     * Returns the companion value, which is shared by all instances and cleared in onDestroy.
     */
    fun getSelectedCategory(): Category? = selectedCategory


    /**
     * The status string changes only when setCameraTorch reports success; on failure an error
     * toast is shown and the icon and status stay as they were. The handler dereferences
     * cameraSource with !!.
     */
    private fun cameraFlashLightClickListener() {

        toggleCameraFlashLight!!.setOnClickListener {
            if (cameraFlashLightStatus.equals(Camera.Parameters.FLASH_MODE_OFF, ignoreCase = true)) {
                if (cameraSource!!.setCameraTorch(Camera.Parameters.FLASH_MODE_TORCH)) {
                    cameraFlashLightStatus = Camera.Parameters.FLASH_MODE_TORCH
                    toggleCameraFlashLight!!.setImageResource(R.drawable.ic_flash_on)
                } else {
                    toast!!.errorToast(
                        fetchString(R.string.torch_is_not_enabled)
                    )
                }
            } else {
                if (cameraSource!!.setCameraTorch(Camera.Parameters.FLASH_MODE_OFF)) {
                    cameraFlashLightStatus = Camera.Parameters.FLASH_MODE_OFF
                    toggleCameraFlashLight!!.setImageResource(R.drawable.ic_flash_off)
                } else {
                    toast!!.errorToast(
                        fetchString(R.string.torch_is_not_enabled)
                    )
                }
            }
        }
    }

    /**
     * When no scan is active, the preview and camera are released directly.
     * turnOffCameraBarcodeScan then stops an active scan and resets the view visibility. The
     * shared selectedCategory is cleared for every instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isCameraScanOnProgress) {
            preview?.stop()
            releaseCameraAndPreview()
        }
        turnOffCameraBarcodeScan()
        selectedCategory = null
    }

    companion object {

        private val logger = Logger.getLogger(ProductCollectionFragment::class.java.name)

        const val FAILURE = "failure"

        /**
         * Request and result codes used with startActivityForResult flows.
         * REQUEST_CODE_FOR_SKU_SELECTION and PERMISSION_REQUEST_CAMERA share the value 1001, as
         * does the Play services dialog request in startCameraSource.
         */
        const val ITEM_FAVORITES_RESULT = 5001

        const val PRODUCT_SELECTION_REQUEST_CODE = 1000
        const val REQUEST_CODE_FOR_ITEM_WISE_RETURN = 1002
        const val REQUEST_CODE_FOR_MANUAL_RETURN = 1003
        const val REQUEST_CODE_FOR_SKU_SELECTION = 1001

        const val PERMISSION_REQUEST_CAMERA = 1001

        const val IS_FROM_BAR_CODE_SCAN = "fromBarCodeScan"
        const val POSITION = "position"

        const val ITEM_ID = "itemId"

        const val ITEM_NAME = "itemName"

        const val CAMERA_FACING = "camera facing"

        @JvmField
        var isCameraScanOnProgress = false

        /**
         * 0 shows the screen separator in onViewCreated; any other value hides it.
         */
        var SELLQUICK_ORIENTATION: Int = 0

        /**
         * Starts as an empty string, so reloadData fetches a token unless initialize already set
         * one.
         */
        var glideAuthorizationToken: String? = ""

        var selectedCategory: Category? = null

        const val KEY_CAMERA_PERMISSION_GRANTED = "CAMERA_PERMISSION_GRANTED"

    }

}
