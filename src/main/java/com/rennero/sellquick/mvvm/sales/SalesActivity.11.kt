package com.rennero.sellquick.mvvm.sales

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.navigation.NavigationView
import org.jetbrains.anko.itemsSequence

class SalesActivity : BaseActivity(),
    SearchView.OnQueryTextListener, SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener,
    SessionDialog.SessionListener, SessionFragment.SessionActionListener,
    VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    lateinit var appContext: AppContext
    lateinit var micMenuItem: MenuItem
    private lateinit var exitKioskMenuItem: MenuItem
    private lateinit var barCodeMenuItem: MenuItem
    private var isBarCodeScanEnabled = false
    lateinit var cameraBarcodeMenuItem: MenuItem
    lateinit var heldCartsMenuItem: MenuItem
    private lateinit var syncMenuItem: MenuItem
    lateinit var menu: Menu

    lateinit var navigationWrapper: NavigationWrapper

    private var selectedBottomView = "PRODUCTS_BOTTOMVIEW"

    lateinit var navigationView : NavigationView

    fun initializeMenu(menu: Menu?) {
        // Throws if the menu is null. It must be stored before initializeMenuBasedOnOrientation,
        // which reads this.menu.
        this.menu = menu!!
        initializeMenuBasedOnOrientation()
        micMenuItem = menu.findItem(R.id.menu_mic)
        exitKioskMenuItem = menu.findItem(R.id.menu_exit_kiosk)
        // The mic icon reflects connectivity only when the menu is built and does not refresh by
        // itself.
        if (appContext.appSettings().isInternetConnected) {
            micMenuItem.icon = resources.getDrawable(R.drawable.ic_microphone)
        } else {
            micMenuItem.icon = resources.getDrawable(R.drawable.ic_search_mic_off)
        }
        // The chat item is only ever shown here, never hidden.
        if(appContext.appSettings().isSellQuickOrStaging(applicationContext)){
            menu.findItem(R.id.chat).isVisible = true
        }

        heldCartsMenuItem = menu.findItem(R.id.menu_held_carts)
        barCodeMenuItem = menu.findItem(R.id.menu_bar_code_scan)
        cameraBarcodeMenuItem = menu.findItem(R.id.menu_camera_barcode_scan)
        syncMenuItem = menu.findItem(R.id.menu_sync)
        val barCodeMenuItemIcon = barCodeMenuItem.icon
        // Resource drawables share state, so mutate() first keeps the colour filter from tinting
        // every other user of the same icon.
        barCodeMenuItemIcon.mutate()
        setBarcodeIconColor(barCodeMenuItemIcon)
        barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        heldCartsMenuItem.setOnMenuItemClickListener(this)
        barCodeMenuItem.setOnMenuItemClickListener(this)
        micMenuItem.setOnMenuItemClickListener(this)
        cameraBarcodeMenuItem.setOnMenuItemClickListener(this)
        // Sync and exit-kiosk items appear only in kiosk mode.
        syncMenuItem.isVisible = Kiosk.init().isKioskMode()
        syncMenuItem.setOnMenuItemClickListener(this)
        if(OrganizationsRepository.isPharmacyVertical(appContext)) {
            val genericSearchIcon = menu.findItem(R.id.menu_generic_search)
            genericSearchIcon.icon?.let {
                it.mutate()
            }
            genericSearchIcon.icon?.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            menu.findItem(R.id.menu_generic_search).isVisible = true
            menu.findItem(R.id.menu_generic_search).setOnMenuItemClickListener(this)
        } else {
            menu.findItem(R.id.menu_generic_search).isVisible = false
        }

        // Without a camera only the icon changes. The item keeps its click listener.
        if (!isCameraPresent()) {
            cameraBarcodeMenuItem.icon = resources.getDrawable(R.drawable.ic_camera_not_available)
        }
        initializeSearchMenu(menu)

        reEnableBarcodeScanner()


        // Items without an icon are skipped.
        exitKioskMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        micMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        syncMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }

        cameraBarcodeMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        exitKioskMenuItem.isVisible = Kiosk.init().isKioskMode()
        exitKioskMenuItem.setOnMenuItemClickListener(this)

        // Any value other than "PRODUCTS_BOTTOMVIEW" is treated as the cart view.
        if (selectedBottomView == "PRODUCTS_BOTTOMVIEW")
            appContext.removeMenusForProductView(menu)
        else
            appContext.removeMenusForCartView(menu)

        // These removals run after every visibility change above, so for the reprint, session and
        // settings screens they override it.
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.nav_re_print).itemId){
            removeReprintMenu(menu)
        }
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.nav_session).itemId){
            removeReprintMenu(menu)
        }
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.settings).itemId){
            appContext.removeMenuGroups(menu)
        }
    }

    // Search, barcode, camera and held-carts items always show in the action bar; the rest go to the overflow.
    private fun initializeMenuBasedOnOrientation() {
        AppSettings.isPortrait()
        val cameraMenu = menu.findItem(R.id.menu_camera_barcode_scan)
        val searchMenu = menu.findItem(R.id.menu_search)
        val barCodeMenu = menu.findItem(R.id.menu_bar_code_scan)
        val heldCartsMenuItem = menu.findItem(R.id.menu_held_carts)
        // Items are matched by identity against the four looked-up items. Everything else moves to
        // the overflow.
        menu.itemsSequence().forEach { item ->
            when(item) {
                searchMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                barCodeMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                cameraMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                heldCartsMenuItem -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                else -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val searchItem = menu!!.findItem(R.id.menu_search)
        // A removed or absent search item is skipped rather than dereferenced.
        if(searchItem != null) {
            val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
            // Lifts the default width cap so the expanded search field can span the whole action
            // bar.
            searchView.setMaxWidth(Integer.MAX_VALUE)
            val searchIcon: ImageView = searchView.findViewById(R.id.search_button)
            val searchClose: ImageView = searchView.findViewById(R.id.search_close_btn)
            searchIcon.setImageResource(R.drawable.ic_search)
            searchClose.setImageResource(R.drawable.ic_close_icon)

            val textView:EditText =
                searchView.findViewById<EditText>(R.id.search_src_text)
            textView.setHintTextColor(Color.parseColor("#adb3bf"))
        }
        return super.onPrepareOptionsMenu(menu)
    }

    fun enableKioskAndRestart(enabled: Boolean) {
        // Saved before restart so the new activity starts in the chosen mode.
        saveBooleanPreference(enabled, "self_checkout_mode")
        restart(this)
    }

    private fun saveBooleanPreference(newValue: Boolean?, key: String): Boolean {
        val sharedPrefs: SharedPreferences =
            applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPrefs.edit()
        // A null value throws here rather than storing anything.
        editor.putBoolean(key, newValue!!)
        // commit() writes synchronously, unlike apply(), so the value is persisted before
        // restart() re-creates the activity and reads it back.
        editor.commit()
        // Returns true whatever commit() reports.
        return true
    }

    private fun reEnableBarcodeScanner() {
        // Restores the scanner only if it was on before and the SDK barcode mode is not active. It
        // passes false and true to enableBarcodeScan.
        val shouldReEnableBarcode = (isBarCodeScanEnabled && !inSDKBarcodeMode())
        if (shouldReEnableBarcode) {
            enableBarcodeScan(false, true)
        }
    }

}
