package com.rennero.sellquick.fragments

import android.content.Context
import android.os.Build
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.rennero.androidproductcollection.adapters.ProductGridAdapter
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.BuildConfig
import com.rennero.sellquick.R
import com.rennero.sellquick.modals.CustomisePrintFragment
import com.rennero.sellquick.modals.PosPrintProfileFragment
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.WeighingScaleRepository

class SettingsFragment : BaseFragment() {

    lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var weighingScaleRepository: WeighingScaleRepository
    /**
     * The second value of each pair is the integer stored under "SELECTED_ORIENTATION".
     * getOrientationValue matches against it to pick the first value as the label.
     */
    private val autoOrientation = Pair("Auto", -100)
    private val portrait = Pair("Portrait", 1)
    private val landscape = Pair("Landscape", 0)

    private fun configureWeighingScale() {
        // While any scale is stored, the only action offered is a disconnect that closes the app.
        // The picker appears only when the stored value is "none".
        if (connectedWeighingScale() != "none") {
            showPromptForRestart(title = "Disconnect Weighing Scale?",
                    description = "To disconnect Sellquick will be closed, after which you can pick a different weighing scale to connect.",
                    task = {
                        weighingScaleRepository.disconnect()
                    })
        } else {
            val supportedWeighingScales = appContext.weighingScaleRepository().availableWeighingScaleNames()
            // The USB serial entry is offered only outside the Zoho custom build.
            if(!BuildConfig.IS_ZOHO_CUSTOM) {
                supportedWeighingScales.add("weighing_scale_usb_serial")
            }
            MaterialDialog.Builder(activity!!)
                    .title("Configure Weighing Scale")
                    .items(supportedWeighingScales)
                    .itemsCallback { _, view, position, _ ->
                        when (supportedWeighingScales[position]) {
                            "None" -> appSettings.weighingScaleName = "None"
                            "Retail Scale Mode" -> appSettings.weighingScaleName = appSettings.connectedWeighingScale()
                            "weighing_scale_usb_serial" -> {
                                // Support for USB serial is enabled in the repository before the
                                // name is saved. The tapped row is relabelled "USB Serial" instead
                                // of showing the raw key.
                                appContext.weighingScaleRepository().setWeighingScaleSupport(AppSettings.WEIGHING_SCALE_USB_SERIAL)
                                (view as TextView).text = "USB Serial"
                                appSettings.weighingScaleName = "weighing_scale_usb_serial"
                            }
                            else -> appSettings.weighingScaleName = supportedWeighingScales[position]
                        }
                        (activity!!.activityContext()).finish()
                    }
                    .negativeText("Cancel")
                    .negativeColorRes(R.color.colorAccent)
                    .autoDismiss(true).show()
        }
    }

    private fun connectedPrinter() = AppPreferences.getString(activity!!.applicationContext, KEY_PRINTER_NAME, PRINTER_NONE)

    private fun connectedScanner() = AppPreferences.getString(activity!!.applicationContext, KEY_SCANNER_NAME, SCANNER_NONE)

    private fun connectedWeighingScale() = AppPreferences.getString(activity!!.applicationContext, KEY_WEIGHING_SCALE_NAME, WEIGHING_SCALE_NONE)

    /**
     * The "socket" scanner needs API level 21 or higher. All other scanners are accepted on any
     * level.
     */
    private fun scannerSupported(scanner: String): Boolean {
        return when(scanner) {
            "socket" -> Build.VERSION.SDK_INT >= 21
            else -> true
        }
    }

    private fun configurePrinter() {
        if (connectedPrinter() != PRINTER_NONE) {
            showPromptForRestart(title = "Disconnect Printer?",
                    description = "To disconnect, Sellquick will be closed, after which you can pick a different printer to connect.",
                    task = {
                        appContext.printerRepository().disconnect().subscribe()
                    })
        }
        else {
            val printers = appContext.printerRepository().availablePrinterNames()
            // The socket printer is appended before "none" is inserted at index 0, so "none" is
            // always the first entry.
            if(availableSocketIntegration()){ printers.add(PRINTER_SOCKET) }
            printers.add(0, "none")
            MaterialDialog.Builder(activity!!)
                    .title("Configure Printer")
                    .items(printers)
                    .itemsCallback { _, _, position, _ ->
                        appSettings.printerName = printers[position]
                        (activity!!.activityContext()).finish()
                    }
                    .negativeText("Cancel")
                    .negativeColorRes(R.color.colorAccent)
                    .autoDismiss(true).show()
        }
    }

    private fun configureScanner() {
        if (connectedScanner() != SCANNER_NONE) {
            showPromptForRestart(
                title = "Disconnect Scanner?",
                description = "To disconnect, Sellquick will be closed, after which you can pick a different scanner to connect.",
                task = { appContext.scannerRepository().disconnect() }
            )
        } else {
            val scanners = appContext.scannerRepository()
                    .availableScanners()
            // "none" goes first, so position 0 clears the scanner choice.
            scanners.add(0, "none")
            MaterialDialog.Builder(activity!!)
                    .title("Configure Scanner")
                    .items(scanners)
                    .itemsCallback { _, _, position, _ ->
                        appSettings.scannerName = scanners[position]
                        (activity!!.activityContext()).finish()
                    }
                    .negativeText("Cancel")
                    .negativeColorRes(R.color.colorAccent)
                    .autoDismiss(true).show()
        }
    }

    /**
     * -100 gives "Auto" and 0 gives "Landscape". Any other value, including null, 1 or an unknown
     * number such as 5, gives "Portrait".
     */
    private fun getOrientationValue(orientation: Int?): String {
        val defaultValue = autoOrientation.second != orientation
        return if (!defaultValue) autoOrientation.first
        else if (landscape.second != orientation) portrait.first else landscape.first
    }

    /**
     * These keys are read from AppPreferences with their own defaults. All other keys come from
     * appSettings.
     */
    private fun getSelectedData(key: String): String {
        if (key == "enable_sdk_barcode")
            return AppPreferences.getString(appContext.applicationContext(), "enable_sdk_barcode_value", "None")
        if (key == "SELECTED_ORIENTATION")
            // The orientation is stored as an integer. When it is absent, the default -100 maps to
            // "Auto".
            return getOrientationValue(AppPreferences.getInteger(appContext.applicationContext(), key, autoOrientation.second))
        if (key == "Print Type")
            return AppPreferences.getString(appContext.applicationContext(),"Print Type","Sellquick Print")
        return appSettings.getStringPreference(key)
    }

    /**
     * Nothing is shown while the cart has items, so no device can be disconnected until the cart
     * is empty.
     */
    private fun showPromptForRestart(title: String, description: String, task: () -> Unit) {
        if (hasItemsInCart())
            return
        val dialog = MaterialDialog.Builder(activity!!)
                .title(title)
                .content(description)
                .positiveText(fetchString(R.string.close_app))
                .negativeText(fetchString(R.string.cancel))
                .onPositive(PromptRestartCallback(task))
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
        // The button labels keep their own case instead of being forced to all caps.
        val positiveActionButton = dialog.getActionButton(DialogAction.POSITIVE)
        positiveActionButton.isAllCaps = false
        val negativeActionButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeActionButton.isAllCaps = false
    }

    /**
     * A true value is saved only after the user presses OK on the warning. False is saved at once.
     * A null value falls to the else branch, where the !! throws.
     */
    private fun showWarningDialog(title: String, dataToSave: Boolean?) {
        if (dataToSave == true) {
            val confirmActionButton = MaterialDialog.Builder(activity!!)
                    .title(fetchString(R.string.warning))
                    .content(title)
                    .positiveText(fetchString(R.string.ok))
                    .cancelable(false)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // Both preference stores are written, so either one can be read for
                            // the internet mode flag.
                            AppPreferences.putBoolean(appContext.applicationContext(), "is_livestock_in_internet_mode", dataToSave!!)
                            appSettings.setBooleanPreference("is_livestock_in_internet_mode", dataToSave!!)
                        }
                    })
                    .show()
                    .getActionButton(DialogAction.POSITIVE)
            confirmActionButton.isAllCaps = false
        } else {
            AppPreferences.putBoolean(appContext.applicationContext(), "is_livestock_in_internet_mode", dataToSave!!)
            appSettings.setBooleanPreference("is_livestock_in_internet_mode", dataToSave)
        }
    }

    /**
     * split takes "|" literally, not as a regex. For example, "a|b" gives ["a", "b"], and "" gives
     * [""].
     */
    private fun getSplitFromTag(tag: String): Array<String> {
        return tag.split("|").toTypedArray()
    }

    /**
     * An unknown key gives an empty list.
     */
    private fun getDialogData(key: String): List<String> {
        return when(key) {
            "printer_name"  ->  appContext.printerRepository().availablePrinterNames()
                    .apply { add(0, "none") }
            "Print Type"  ->  {
                // Unless the admin flag is set, "POS Print" is the only print type offered.
                if (!AppPreferences.getBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)){
                    listOf("POS Print")
                }
                else {
                    listOf("Sellquick Print", "POS Print")
                }
            }
            "printLogoSizeType" -> {listOf("Small", "Medium", "Large")}
            "current_language_name" -> {
                // Zoho builds offer only English and Tamil.
                if (appSettings.isZoho()) listOf("English (en)", "Tamil (ta)")
                else listOf("English (en)", "Tamil (ta)", "French (fr)", "Portuguese (pt)")
            }
            "print_label_lang"  ->  getPrintLanguageList()
            "matrix_category" ->    getPrintMatrixCategoryList()
            "grid_size"           ->  getGridSizeList()
            "display_items_as_grid_or_list" ->  listOf("Grid")
            "SELECTED_ORIENTATION" -> {
                listOf(landscape.first, portrait.first, autoOrientation.first)
            }
            "weighing_scale_name" -> {
                getAllAvailabvleWeighingScales()
            }
            "enable_sdk_barcode" -> {
                listOf("None","Socket Mobile")
            }
            "companyInfoType" -> listOf("company Info", "organization Info")
            else                    ->  listOf()
        }
    }

    private fun getAllAvailabvleWeighingScales(): ArrayList<String> {
        val supportedWeighingScales = weighingScaleRepository.availableWeighingScaleNames()
        // "none" is prepended so the first row means no scale.
        supportedWeighingScales.add(0, "none")
        return supportedWeighingScales
    }

    private fun getGridSizeList(): ArrayList<String> {
        var data = java.util.ArrayList<String>()
        // The keys are sorted as strings, not numbers. In descending order "2" comes before "10",
        // and "10" before "1".
        ProductGridAdapter.gridSize.keys.sortedDescending().forEach { data.add(it) }
        // On mobile only "Auto Fit" and sizes up to 4 are offered
        if(appSettings.isMobile())
            // Every key except "Auto Fit" must parse as an integer, or toInt throws.
            data = data.filter { it == "Auto Fit" || it.toInt() <= 4 }.toCollection(ArrayList())
        return data
    }

    private fun getPrintLanguageList(): List<String> {
        val data = java.util.ArrayList<String>()
        AppConstants.AppSettingsConstants.PRINT_LABEL_LANGUAGES.keys.forEach { data.add(it) }
        return if(appSettings.isZoho()) {
            listOf("English (en)", "Tamil (ta)")
        }else{
            data.toList()
        }
    }

    private fun getPrintMatrixCategoryList(): List<String> {
        val data = java.util.ArrayList<String>()
        AppConstants.AppSettingsConstants.CATEGORY_NAMES.keys.forEach { data.add(it) }
        return data
    }

    /**
     * A key with no matching entry does nothing.
     */
    private fun callCustomDialog(key: String) {
        when (key) {
            "print_customize"               ->  CustomisePrintFragment().show(activity!!.fragmentManager, "")
            "Invoice Action"                ->  showInvoiceActionDialog()
            "repost_sales"                  ->  repostSalesDialog()
            "supported_printers"            ->  supportedPrintersDialog()
            "supported_scanners"            ->  supportedScannersDialog()
            "configure_scanner"             ->  configureScanner()
            "display_item_search_preference"->  showSearchActionDialog()
            "force_full_sync"               ->  forceFullSyncDialog()
            "configure_weighing_scale"      ->  configureWeighingScale()
            "pdf_files_count_limit"         ->  showPdfFilesCountLimitTextDialog()
            "Pos Print Profile"        ->  PosPrintProfileFragment().show(activity!!.supportFragmentManager, "")
            "delete_all_pdfs"               ->  showPromptAndDeleteAllPdfs()
            "report_issue"                  ->  showReportIssueModal()
            "configure_printer"             ->  configurePrinter()
            "reset_app"                     ->  showResetAppModal()
        }
    }

    private fun showSearchActionDialog() {
        val data = AppConstants.itemSearchOptions()
        val arrayList = arrayListOf<Int>()
        // Positions are taken from the first match of indexOf, so they assume the option names are
        // unique.
        data.map{  if(appSettings.getSearchItemOptions(it)) arrayList.add(data.indexOf(it)) }
        val dialog = buildSearchActionDialog(arrayList, data)
        dialog?.getActionButton(DialogAction.POSITIVE)?.isAllCaps = false
        dialog?.getActionButton(DialogAction.NEGATIVE)?.isAllCaps = false
    }

    private fun buildSearchActionDialog(checked: ArrayList<Int>, itemSearchOptions: ArrayList<String>): MaterialDialog? {
        return MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.select_item_search_options))
                .items(AppConstants.itemSearchOptions())
                .itemsCallbackMultiChoice(checked.toTypedArray(), object : MaterialDialog.ListCallbackMultiChoice {
                    override fun onSelection(dialog: MaterialDialog?, indexes: Array<Int>?, sequences: Array<CharSequence>): Boolean {
                        return itemSearchMultiSelection(sequences, itemSearchOptions)
                    }
                })
                .positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
    }

    private fun itemSearchMultiSelection(newlySelectedColumns: Array<CharSequence>, itemSearchOptions: ArrayList<String>): Boolean {
        // An empty selection saves nothing, shows an error and returns false.
        if (newlySelectedColumns.isNotEmpty()) {
            // Every option is written. Options missing from the selection are set to false, not
            // left unchanged.
            itemSearchOptions.map { appSettings.setItemSearchActions(it, newlySelectedColumns.contains(it)) }
            return true
        } else {
            showSearchPreferenceSelectionErrorDialog()
            return false
        }
    }

    private fun showSearchPreferenceSelectionErrorDialog() {
        val okActionButton = MaterialDialog.Builder(activity!!)
                .title(getString(R.string.item_search_preference_title))
                .content(getString(R.string.item_search_preference_error_content))
                .negativeText(fetchString(R.string.ok))
                .cancelable(true)
                .show()
                .getActionButton(DialogAction.NEGATIVE)
        okActionButton.isAllCaps = false
    }

    private fun showPromptAndDeleteAllPdfs() {
        val dialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.delete_all_pdfs))
                .content(fetchString(R.string.delete_all_pdfs_message))
                .positiveText(fetchString(R.string.delete))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.sellquick_red)
                .onPositive(PromptDeleteAllPdfsCallback())
                .show()
        val positiveActionButton = dialog.getActionButton(DialogAction.POSITIVE)
        positiveActionButton.isAllCaps = false
        val negativeActionButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeActionButton.isAllCaps = false
    }
}
