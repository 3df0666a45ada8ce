package com.rennero.sellquick.mvvm.sales

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.mvvm.pharmacy.GenericSearchFragment
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.validators.PermissionsActivity
import com.rennero.synclibrary.listener.SyncLibraryListener
import org.jetbrains.anko.backgroundColor

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener,
    TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface,
    ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction,
    RegistrationInterface, PrintComplete, ProductGridListener {

    companion object

    lateinit var toast: CustomToast
    var micMenuItem: MenuItem? = null

    lateinit var searchView: SearchView
    private lateinit var searchRemainingHint: TextView
    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var settingsFragment: SettingsFragment
    var isBarCodeScanEnabled: Boolean = false
    lateinit var cameraBarcodeMenuItem: MenuItem
    private var configurationFactory: ConfigurationFactory? = null
    lateinit var reprintFragment: ReprintFragment

    private fun initializeSearchMenu(menu: Menu?) {
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The menu must be non-null and contain menu_search, otherwise this line throws.
        searchView = MenuItemCompat.getActionView(menu!!.findItem(R.id.menu_search)) as SearchView

        val searchPlate = searchView.findViewById(R.id.search_plate) as View
        searchPlate.background = null
        searchView.backgroundColor = ViewUtils.getColorFromAttr(R.attr.colorPrimary, theme)
        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(this)
        searchView.setOnSearchClickListener {
            // Opening the search bar always stops camera scanning and resets the camera icon to
            // its inactive colour, so the two inputs are never active together.
            productCollectionFragment.turnOffCameraBarcodeScan()
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            // The products view is shown only for item search. In barcode mode the search bar
            // stays where it is and only takes the scan input.
            if (!isBarCodeScanEnabled) {
                isItemSearchEnabled = true
                displayProductsView(true)
            }

            if (isBarCodeScanEnabled) {
                searchView.queryHint = fetchString(R.string.barcode_search_hint)
                searchView.requestFocusFromTouch()
            } else if (appContext.configurationFactory().configForKey("AFPBE").switchValue()) {
                searchView.isIconified = true
                CustomToast(baseContext).alertToast(fetchString(R.string.scan_only_no_search))
            } else {
                // Build the hint from the item fields that search is enabled for
                var searchHint = ""
                // Zoho setups use a fixed hint and ignore the per-field search options.
                if (appContext.appSettings().isZoho()) {
                    searchHint = "Name/Code/"
                } else {
                    if (appContext.appSettings().getSearchItemOptions("Item Name"))
                        searchHint += "Name/"

                    if (appContext.appSettings().getSearchItemOptions("Item Alias"))
                        searchHint += "Alias/"

                    if (appContext.appSettings().getSearchItemOptions("Item Code"))
                        searchHint += "Code/"
                }

                // Drops the trailing "/" from the hint, e.g. Name and Code enabled gives
                // "Name/Code/", shown as "Name/Code". At least one search field must be enabled
                // here, since an empty hint makes substring(0, -1) throw.
                searchView.queryHint = String.format(fetchString(R.string.product_search_hint), searchHint.substring(0, searchHint.length - 1))
                searchView.requestFocusFromTouch()
            }
        }
        searchView.setOnCloseListener(this)
        // Keep the search bar open and focused while barcode scan is on
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && isBarCodeScanEnabled) {
                searchView.isIconified = false
                searchView.requestFocusFromTouch()
            }
        }
    }

    /**
     * micMenuItem is set only once the menu is built, so it serves as the flag that searchView has
     * been assigned.
     */
    fun isMenuInitialized(): Boolean {
        return micMenuItem != null
    }

    private fun charactersRemainingToSearchHint(minCharactersToSearch: Int): String {
        // The count both picks the plural form and fills the placeholder, e.g. 1 selects the
        // singular text.
        return resources.getQuantityString(R.plurals.characters_needed_to_search_hint, minCharactersToSearch, minCharactersToSearch)
    }

    fun setCharactersRemainingHint(hint : String) {
        // The menu check comes first so searchView is never read before it is set. The hint is
        // blanked whenever the search bar is collapsed.
        if (isMenuInitialized() && !searchView.isIconified)
            searchRemainingHint.text = hint
        else
            searchRemainingHint.text = ""
    }

    /**
     * Accent colour marks barcode scan as on, onPrimary marks it off.
     */
    private fun setBarcodeIconColor(barCodeMenuItemIcon: Drawable) {
        if (isBarCodeScanEnabled) {
            barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme), PorterDuff.Mode.SRC_ATOP)
        } else {
            barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.chat -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                showChatWindow()
            }

            R.id.menu_mic -> {
                collapseSearchBar()
                productCollectionFragment.turnOffCameraBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)

                val enableVoiceSupport = AppPreferences.getBoolean(appContext.applicationContext(), "enable_google_voice_support", true)
                if (enableVoiceSupport) {
                    if (appContext.appSettings().isInternetConnected())
                        promptSpeechInput()
                    else
                        toast.alertToast(fetchString(R.string.enable_internet_for_voice_search))
                } else
                    toast.alertToast(fetchString(R.string.enable_google_voice))
            }

            R.id.menu_bar_code_scan -> {
                // The characters-remaining hint is cleared before switching modes, so no stale
                // text stays behind.
                setCharactersRemainingHint("")
                toggleBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            }
            R.id.menu_sync -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)

                // Sync is refused while the cart is in sales return mode, and the spinner is
                // dismissed because no sync will run.
                if (shoppingCartFragment.cartMode == "SalesReturn") {
                    toast.alertToast(fetchString(R.string.cannot_perform_sync_in_sales_return_screen))
                    nullSafeSpinner.dismissHud()
                } else {
                    doIncrementalSync()
                    AnalyticsUtils.logFirebaseEvent("incremental_sync_event")
                }
            }
            R.id.menu_camera_barcode_scan -> {
                if (isCameraPresent()) {
                    PermissionsActivity.requestRuntimePermissions(this@SalesActivity, arrayListOf(Manifest.permission.CAMERA)) {
                        displayProductsView()
                        productsBottomMenu.isChecked = true
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    }
                } else toast.alertToast(fetchString(R.string.camera_not_supported))
            }
            R.id.home -> {
                settingsFragment.hideAllSettingDetails()

            }
            R.id.menu_exit_kiosk -> {
                when {
                    // The cart must be empty before kiosk mode can be left.
                    isCartNotEmpty() -> toast.errorToast("Clear cart to exit Kiosk Mode")
                    else -> showPromptToExitKiosk()
                }
            }
            R.id.menu_generic_search -> {
                val genericSearchFragment = GenericSearchFragment()
                genericSearchFragment.show(supportFragmentManager, "")
            }
            R.id.menu_held_carts -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                showHeldCartsMenu()
            }
            R.id.offlineBillStatus -> {
                // Reuses the click handler of a view inside the reprint screen. If that fragment
                // has no view yet, or the view is absent, nothing happens.
                reprintFragment.view?.findViewById<LinearLayout>(R.id.offlineBillCountLayout)?.performClick()
            }

            R.id.transaction_filter -> {
                // Same delegation as above, using the reprint screen's advanced search button.
                reprintFragment.view?.findViewById<ImageButton>(com.rennero.sellquick.gokiosk.R.id.advancedSearch)?.performClick()
            }

        }
        // Every item also falls through to the superclass, and its result is returned even for
        // items handled above.
        return super.onOptionsItemSelected(item)

    }

}
