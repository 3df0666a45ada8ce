package com.rennero.sellquick.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.RegisterTransitionActivity
import com.rennero.sellquick.WebViewDialogFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.SettingsHeaderModel
import com.rennero.sellquick.factories.IntentFactory
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.utils.AppInspector
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onLongClick

class SettingsFragment: BaseFragment() {

    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var intentFactory: IntentFactory
    private lateinit var registerLibraryContext: RegistrationLibraryContext
    private var selectedPos = 0
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private var settingHeaders: MutableList<SettingsHeaderModel> = ArrayList()


    private fun showResetConfirmationDialog(isZoho : Boolean) {
        val dialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.reset_app))
                .content(fetchString(R.string.this_will_reset_entire_database_and_user_settings_are_you_sure))
                .positiveText(fetchString(R.string.reset))
                .negativeText(fetchString(R.string.cancel))
                .onPositive { _, _ ->
                    if(isZoho) {
                        // Here the server-side register reset runs first, then logout, and local
                        // data is wiped only after both succeed. A failure at either step shows a
                        // toast and leaves everything in place, so the user can retry.
                        invalidateTokenAndLogoutForZoho()
                    } else {
                        // The wipe runs before the flag change and navigation, so the registration
                        // screen starts against empty databases.
                        resetFunctionalities.resetCompleteDatabases()
                        appContext.setIsProduction()
                        val intent = Intent(activity, RegisterTransitionActivity::class.java)
                        startActivity(intent)
                        // Finishing the activity keeps Back from returning to settings over wiped
                        // data.
                        activity!!.finish()
                    }
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .show()
        // Button labels keep the casing of their string resources instead of being upper-cased.
        dialog.getActionButton(DialogAction.POSITIVE).isAllCaps=false
        dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps=false
    }

    private fun invalidateTokenAndLogoutForZoho() {
        resetRegisterAndLogoutForZoho()
    }

    /**
     * Every use dereferences this with !!, so it must be assigned before any dialog, cart check or
     * logout callback runs.
     */
    private var toast: CustomToast?= null

    fun resetRegisterAndLogoutForZoho() {
        appContext.registerService().resetRegisterForZoho(object : CompletionHandler<APIResponse> {
            override fun onSuccess(putResponse: APIResponse) {
                initiateLogoutForZoho()
            }

            override fun onFailure(throwable: Throwable) {
                toast!!.alertToast("Logout failed. Please try again...")
            }
        })
    }

    fun initiateLogoutForZoho() {
        registerLibraryContext.logout(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<String> {
            override fun onSuccess(successObject: String?) {
                resetFunctionalities.resetCompleteDatabases()
                resetFunctionalities.destroyLocalFiles()
                appContext.setIsProduction()
                NavUtils.navigateUpFromSameTask(activity!!)
            }

            override fun onFailure(throwable: Throwable?) {
                toast!!.alertToast("Logout failed. Please try again...")
            }
        })
    }

    private fun hasItemsInCart(): Boolean {
        // Held carts are checked first, so their message wins when both conditions apply. True
        // means the caller should stop.
        return when {
            (hasHeldCarts()) -> {
                toast!!.infoToast(fetchString(R.string.clear_held_carts))
                true
            }
            (appContext.activityContext().isCartNotEmpty()) -> {
                // The cart can be non-empty while the cart fragment reports no items; that case
                // gets the clear-customer message.
                if(appContext.activityContext().getShoppingCartFragment().isEmptyCart()){
                    toast!!.infoToast(fetchString(R.string.clear_customer_from_cart))
                }else{
                    toast!!.infoToast(fetchString(R.string.clear_pending_cart))
                }
                true
            }
            else ->  false
        }
    }

    private fun hasHeldCarts(): Boolean {
        return shoppingCartRepository.numberOfHeldCarts()!=0
    }

    private fun supportedPrintersDialog() {
        // Both branches require connectivity, including the bundled asset page used when isZoho is
        // true.
        if (appSettings.isInternetConnected()) {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            val zohoUrl = "file:///android_asset/printResources/supportedprinters.html"
            val isAndroidUrl = "http://downloads.example/app/ReleaseNotes/index.html?view=printersSupported&isAndroid=true"
            val url = if(appSettings.isZoho()) zohoUrl else isAndroidUrl
            bundle.putString("dialogTitle", fetchString(R.string.supported_printers))
            bundle.putString("url", url)
            bundle.putString("modalType", "printer")
            bundle.putBoolean("isZoho",appSettings.isZoho())
            fragment.arguments = bundle
            fragment.show(activity!!.fragmentManager, " ")
        } else {
            toast!!.errorToast(fetchString(R.string.please_enable_internet))
        }
    }

    private fun supportedScannersDialog() {
        if (appSettings.isInternetConnected()) {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            val zohoUrl = "file:///android_asset/printResources/supportedscanners.html"
            val isAndroidUrl = "http://downloads.example/app/ReleaseNotes/index.html?view=scannersSupported&isAndroid=true"
            val url = if(appSettings.isZoho()) zohoUrl else isAndroidUrl
            bundle.putString("dialogTitle", fetchString(R.string.supported_scanners))
            bundle.putString("url", url)
            bundle.putString("modalType", "scanner")
            bundle.putBoolean("isZoho",appSettings.isZoho())
            fragment.arguments = bundle
            fragment.show(activity!!.fragmentManager, " ")
        } else {
            toast!!.errorToast(fetchString(R.string.please_enable_internet))
        }
    }

    private fun configurePrinter() {
        val printerName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
        // A missing preference reads as "none". Neither "none" nor "A4 Printer" opens a
        // configuration screen.
        if (!printerName.equals("A4 Printer", ignoreCase = true) && !printerName.equals("none", ignoreCase = true)) {
            // The printer, scanner and scale screens all use request code 101, so a result cannot
            // be told apart by code alone.
            if (AppInspector.installAppIfNotPresent(activity!!, intentFactory.getPrinterIntent(printerName), intentFactory.getPrinterPackageName(printerName), printerName)) {
                startActivityForResult(intentFactory.getPrinterIntent(printerName), 101)
            }
        }
    }

    private fun configureScanner() {
        // Presence is checked through the socketmobile action, but the scannerdisplay action is
        // what gets launched.
        if (AppInspector.installAppIfNotPresent(activity, Intent("com.rennero.library.barcodescanner.socketmobile"), "com.rennero.library.barcodescanner", "Acme Socket Mobile Barcode")) {
            startActivityForResult(Intent("com.rennero.library.barcodescanner.scannerdisplay"), 101)
        }
    }

    private fun configureWeighingScale() {
        val scaleName = AppPreferences.getString(appContext.applicationContext(), "weighing_scale_name", "none")
        // A missing preference passes "none" straight to the intent factory.
        if (AppInspector.installAppIfNotPresent(activity, intentFactory.getWeighingScaleIntent(scaleName), intentFactory.getWeighingScalePackageName(scaleName), scaleName)) {
            startActivityForResult(intentFactory.getWeighingScaleIntent(scaleName), 101)
        }
    }

    inner class SettingsHeaderAdapter(context: Activity, layout: Int, settings: List<SettingsHeaderModel>) : ArrayAdapter<SettingsHeaderModel>(context, layout, settings) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are read from settingHeaders by position, not via getItem, so the list given to
            // this adapter must match settingHeaders in size and order.
            val settingsHeaderModel = settingHeaders[position]
            // A fresh row is inflated on every call and convertView is ignored, so each row starts
            // from the layout defaults and never carries state from another position.
            val rowView = layoutInflater.inflate(R.layout.settings_header_line_item, parent, false)
            val settingsNameTextView = rowView.findViewById<TextView>(R.id.settings_name)
            val settingsIcon = rowView.findViewById<ImageView>(R.id.settings_icon)
            val settingsLayoutRow = rowView.findViewById<LinearLayout>(R.id.settings_header_row)
            settingsNameTextView.text = settingsHeaderModel.name
            // Without an icon the image view is hidden, so the name takes its space.
            if (settingsHeaderModel.icon != null) settingsIcon.setImageResource(settingsHeaderModel.icon!!) else settingsIcon.visibility = View.GONE
            // The selected row is only highlighted in the two-pane landscape layout
            if (!AppSettings.isPortrait()) {
                // selectedPos starts at 0, so the first row is highlighted until another one is
                // chosen.
                if (position == selectedPos) {
                    settingsLayoutRow.setBackgroundColor(ContextCompat.getColor(context, R.color.settings_selection))
                } else {
                    settingsLayoutRow.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            settingsLayoutRow.onClick { ItemClickHandler(this@SettingsHeaderAdapter, position) }
            settingsLayoutRow.onLongClick { ItemLongClickHandler(this@SettingsHeaderAdapter, position) }
            return rowView
        }
    }
}
