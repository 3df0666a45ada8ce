package com.rennero.sellquick

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.ListPreference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.preference.SwitchPreference
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.androidproductcollection.adapters.ProductGridAdapter
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.preferences.AppPreferences

class SettingsActivity : AppCompatPreferenceActivity() {
    class GeneralPreferenceFragment : BasePreferenceFragment() {

        private fun disablePreference(preferenceId: String) {
            // findPreference returns null for a key that isn't in the loaded screens, and such
            // keys are skipped.
            if (findPreference(preferenceId) != null) {
                val preference = findPreference(preferenceId)
                preference.isEnabled = false
            }
        }

        private fun enablePreference(preferenceId: String) {
            if (findPreference(preferenceId) != null) {
                val preference = findPreference(preferenceId)
                preference.isEnabled = true
            }
        }

        data class KioskLocation(val id: Long, val name: String)

        companion object {
            @JvmStatic
            fun isInIntranetMode(appContext: AppContext): Boolean {
                val storeOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()
                // With no intranet URL stored, the mode is always internet. Otherwise it is
                // intranet unless "is_in_internet_mode" is set.
                return if (storeOperations.getIntranetUrl() == "") {
                    false
                } else !PreferenceManager.getDefaultSharedPreferences(appContext.applicationContext()).getBoolean("is_in_internet_mode", false)
            }

            @JvmStatic
            fun getNetworkType(appContext: AppContext): String {
                return if (isInIntranetMode(appContext)) "Intranet" else "Internet"
            }

            @JvmStatic
            fun isLiveStockInInternetMode(appContext: AppContext): Boolean {
                PreferenceManager.getDefaultSharedPreferences(appContext.applicationContext())

                // This reads through the activity context, unlike the other reads, which use the
                // application context.
                return AppPreferences.getBoolean(appContext.activityContext() as Context, "is_livestock_in_internet_mode", false)
            }
        }
    }

    class DisplayPreferenceFragment : BasePreferenceFragment() {
        private lateinit var displaySettingsCategory: PreferenceCategory
        private lateinit var gridSizePreference: ListPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_display)
            setHasOptionsMenu(true)

            // These casts throw if pref_display lacks these keys, so they must run after
            // addPreferencesFromResource.
            displaySettingsCategory = findPreference("display_settings") as PreferenceCategory
            gridSizePreference = findPreference("product_grid_column") as ListPreference

            // This must run after both lateinit fields are set, because every initializer reads
            // displaySettingsCategory.
            initializeView()
        }

        private fun initializeView() {
            initializeSwitchScreenView()
            initializeDisplayStockView()
            initializeDisplayItemDetailsForBarcodeScan()
            initializeDisplayProductPriceView()
            initializeGridSizePreference()
            initializeOrientationView()
            initializeProductCollectionView()
        }

        private fun initializeDisplayItemDetailsForBarcodeScan() {
            val displayItemDetailsForBarcodeScan = findPreference("display_item_details") as SwitchPreference
            displayItemDetailsForBarcodeScan.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_item_details", false)
            displayItemDetailsForBarcodeScan.onPreferenceChangeListener = DisplayItemDetailsListener
        }

        private fun initializeProductCollectionView() {
            val itemsViewPreference = findPreference("display_items_as_grid_or_list") as ListPreference
            // The grid-or-list choice is never shown here. Its stored value still decides whether
            // the grid size appears.
            displaySettingsCategory.removePreference(itemsViewPreference)
        }

        fun setItemViewIndex(selectedItemView: String?, itemViewPreference: ListPreference) {
            // Any value other than "Grid", including null, selects the second entry.
            if (selectedItemView == "Grid") itemViewPreference.setValueIndex(0) else itemViewPreference.setValueIndex(1)
            itemViewPreference.summary = fetchString(R.string.the_selected_mode_is) + " " + selectedItemView
        }

        private fun initializeSwitchScreenView() {
            val leftRightLayoutStatus = findPreference("right_hand_mode_switch") as SwitchPreference
            leftRightLayoutStatus.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "right_hand_mode_switch", false)

            AppSettings.isPortrait()
            displaySettingsCategory.removePreference(leftRightLayoutStatus)
        }



        private fun initializeDisplayStockView() {
            val displayStocks = findPreference("display_stock") as SwitchPreference
            displayStocks.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_stock", false)
            displayStocks.onPreferenceChangeListener = DisplayStockListener
        }

        private fun initializeDisplayProductPriceView() {
            val productPrice = findPreference("display_product_price") as SwitchPreference
            // Price display defaults to on. Stock and item details default to off.
            productPrice.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_product_price", true)
            productPrice.onPreferenceChangeListener = DisplayProductPriceListener
        }

        private fun getGridSizePreference(): ListPreference {
            var gridSizes = ProductGridAdapter.gridSize.keys.toTypedArray()
            // This sorts the keys as strings, not as numbers.
            gridSizes = gridSizes.sortedArrayDescending()
            if (appSettings!!.isMobile()) {
                val filteredGridSize = ArrayList<String>()
                for (s in gridSizes) {
                    // "Auto Fit" is checked first so toInt() is never called on it. Any other
                    // non-numeric key would throw here. On mobile, only sizes of 4 columns or
                    // fewer are kept.
                    if (s == "Auto Fit" || s.toInt() <=4) {
                        filteredGridSize.add(s)
                    }
                }
                gridSizes = filteredGridSize.toTypedArray()
            }
            gridSizePreference.summary = fetchString(R.string.selected_grid_size_is) + " " + appSettings!!.gridSize
            // Entries and entry values are the same strings, so the saved value is the label the
            // user picked.
            gridSizePreference.entryValues = gridSizes.map { it as CharSequence }.toTypedArray()
            gridSizePreference.entries = gridSizes.map { it as CharSequence }.toTypedArray()
            // This expects the current gridSize to be one of the values just listed.
            gridSizePreference.setValueIndex(gridSizes.indexOf(appSettings!!.gridSize))
            gridSizePreference.onPreferenceChangeListener = GridSizeChangeListener(this)
            return gridSizePreference
        }

        fun initializeGridSizePreference() {
            val selectedItemView = AppPreferences.getString(appContext!!.applicationContext(), "display_items_as_grid_or_list", "Grid")

            // The grid size option is only shown while the stored view is "Grid". Any other value
            // hides it.
            if (selectedItemView != "Grid") {
                displaySettingsCategory.removePreference(gridSizePreference)
            } else {
                displaySettingsCategory.addPreference(getGridSizePreference())
            }
        }

        private fun initializeOrientationView() {
            val orientationPreference = findPreference("orientation") as ListPreference

            val isMobile = appContext?.appSettings()?.isMobile().default(false)

            if(isMobile){
                displaySettingsCategory.removePreference(orientationPreference)
            }else {
                // This order must match getOrientationIndex: landscape is 0, portrait is 1, auto
                // is 2.
                val orientations = arrayOf(landscape.first, portrait.first, autoOrientation.first)
                // When no orientation has been saved, auto is used.
                val orientation = AppPreferences.getInteger(appContext!!.applicationContext(), "SELECTED_ORIENTATION", autoOrientation.second)
                val selectedOrientation = getOrientationValue(orientation)
                orientationPreference.summary = getOrientationSummary(selectedOrientation)
                orientationPreference.entryValues = orientations
                orientationPreference.entries = orientations
                orientationPreference.setValueIndex(getOrientationIndex(orientation))
                initializeOrientationClickListener(orientationPreference, selectedOrientation)
            }

        }

        private fun getOrientationSummary(orientationValue: String?): String {
            return fetchString(R.string.selected_orientation_is) + " " + orientationValue
        }

        private fun initializeOrientationClickListener(orientationPreference: ListPreference, orientationValue: String?) {
            orientationPreference.onPreferenceChangeListener = OrientationChangeListener(this, orientationValue)
        }

        /**
         * The match ignores case. Any unrecognised label is stored as portrait.
         */
        fun getOrientationInt(orientation: String): Int {
            return when {

                orientation.equals(autoOrientation.first, ignoreCase = true) -> {
                    autoOrientation.second
                }
                orientation.equals(landscape.first, ignoreCase = true) -> {
                    landscape.second
                }
                else -> {
                    portrait.second
                }
            }
        }

        /**
         * Any int other than the auto and landscape codes, including null, reads as portrait.
         */
        private fun getOrientationValue(orientation: Int?): String {
            return when {
                autoOrientation.second == orientation -> {
                    autoOrientation.first
                }
                landscape.second == orientation -> {
                    landscape.first
                }
                else -> {
                    portrait.first
                }
            }
        }

        /**
         * Any other value, including null, selects the third entry (auto).
         */
        private fun getOrientationIndex(orientation: Int?): Int {
            return when (orientation) {
                landscape.second -> {
                    0
                }
                portrait.second -> {
                    1
                }
                else -> {
                    2
                }
            }
        }

        fun showPromptForRestart(title: String, task: () -> Unit) {
            val builder = MaterialDialog.Builder(activity)
                    .title(title)
                    .content(fetchString(R.string.restart_sellquick_to_apply))
                    .positiveText(fetchString(R.string.ok))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive(RestartButtonCallback(task))
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)

            val dialog = builder.show()

            // The buttons are fetched from the shown dialog so that their labels keep the case of
            // the string resources.
            var btn = dialog.getActionButton(DialogAction.POSITIVE)
            btn.isAllCaps = false
            btn = dialog.getActionButton(DialogAction.NEGATIVE)
            btn.isAllCaps = false
        }
    }

    companion object {

        /**
         * These are shared by every fragment, and the fragments dereference them with !!, so they
         * must be set before a fragment is created.
         */
        var appContext: AppContext? = null
        var appSettings: AppSettings? = null

        /**
         * SettingsTheme is used on Lollipop and above. Older devices fall back to the AppCompat
         * light theme.
         */
        val baseTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.style.SettingsTheme else R.style.Theme_AppCompat_Light

        /**
         * The first value is the label shown in the list and saved as its value. The second is the
         * int stored under "SELECTED_ORIENTATION".
         */
        private val portrait = Pair("Portrait", 1)
        private val landscape = Pair("Landscape", 0)

        /**
         * Determines whether the simplified settings UI should be shown. This is
         * true when running on a device with a large screen, i.e. on a tablet.
         */
        private fun isSimplePreferences(context: Context): Boolean {
            // Kotlin's infix "and" binds tighter than ">=", so this masks screenLayout first and
            // then compares the size class. The result is true only for large screens that are not
            // xlarge.
            return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    && !isXLargeTablet(context)
        }

        /**
         * Helper method to determine if the device has an extra-large screen.
         */
        private fun isXLargeTablet(context: Context): Boolean {
            return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_XLARGE
        }

    }

    /**
     * This is read once, when the activity is constructed.
     */
    private var isPortrait = AppSettings.isPortrait()

    /**
     * {@inheritDoc}
     */
    override fun onIsMultiPane(): Boolean {
        // For xlarge screens isSimplePreferences is always false, so this is multi-pane exactly on
        // xlarge screens.
        return isXLargeTablet(this) && !isSimplePreferences(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context before the base attach makes this activity's resources use the
        // locale chosen by LocaleManager.
        super.attachBaseContext(LocaleManager.wrap(newBase))
    }

    /**
     * Populate the activity with the top-level headers.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun onBuildHeaders(target: List<Header>) {
        // On large but not xlarge screens no headers are loaded.
        if (!isSimplePreferences(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * {@inheritDoc}
     */
    override fun isValidFragment(fragmentName: String): Boolean {
        // PreferenceActivity only hosts fragments whose class name passes this check. Any new
        // settings fragment must be added here or opening it will fail.
        return PreferenceFragment::class.java.name == fragmentName
                || GeneralPreferenceFragment::class.java.name == fragmentName
                || DisplayPreferenceFragment::class.java.name == fragmentName
                || DataSyncPreferenceFragment::class.java.name == fragmentName
                || NotificationPreferenceFragment::class.java.name == fragmentName
                || ReceiptPreferenceFragment::class.java.name == fragmentName
                || ReportsPreferenceFragment::class.java.name == fragmentName
                || CloudPreferenceFragment::class.java.name == fragmentName
    }

}
