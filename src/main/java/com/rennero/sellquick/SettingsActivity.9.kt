package com.rennero.sellquick

import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceCategory
import android.content.SharedPreferences
import androidx.core.app.NavUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler

// SettingsActivity holds the shared settings state in a companion object and the reset
// preference fragment, which wires the reset and full-sync preferences to their
// confirmation dialogs and logout steps.
class SettingsActivity : AppCompatPreferenceActivity() {

    companion object {

        lateinit var resetFunctionalities: ResetFunctionalities
        internal var appContext: AppContext? = null

        internal var appSettings: AppSettings? = null
        var preferences: SharedPreferences? = null

        internal var toast: CustomToast? = null

        /**
         * Saves through apply(), which writes in the background, while saveBooleanPreference uses
         * commit(), which writes before returning. Both always return true, and both throw if
         * preferences has not been set yet.
         */
        private fun saveStringPreference(newValue: String?, key: String?): Boolean {
            val editor = preferences!!.edit()
            editor.putString(key, newValue)
            editor.apply()
            return true
        }

        val autoOrientation = Pair("Auto", -100)

        internal fun saveBooleanPreference(newValue: Boolean?, key: String?): Boolean {
            val editor = preferences!!.edit()
            // A null newValue throws here instead of storing false.
            editor.putBoolean(key, newValue!!)
            editor.commit()
            return true
        }
    }

    /**
     * This fragment shows the reset and force-full-sync preferences.
     */
    class ResetPreferenceFragment : BasePreferenceFragment() {

        private lateinit var shoppingCartRepository: ShoppingCartRepository
        private lateinit var registerLibraryContext: RegistrationLibraryContext

        /**
         * appContext and appSettings must already be set in the companion, or this throws.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_reset)
            setHasOptionsMenu(true)
            // The repository and the registration context are both assigned here, before any
            // preference can be clicked, so the click handlers can rely on them.
            shoppingCartRepository = appContext!!.shoppingCartRepository()
            addResetPreference()
            addForceFullSyncPreference()
            registerLibraryContext = appContext!!.registerLibraryContext()
        }

        private fun addForceFullSyncPreference() {
            val forceFullSyncPreference = findPreference(getString(R.string.pref_fullsync_key))
            forceFullSyncPreference
                    .onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Zoho mode blocks the full sync while any cart holds data. Other modes block it
                // while a session is open.
                if (appSettings!!.isZoho) {
                    if (!hasItemsInCart()) {
                        showForceFullSyncConfirmationDialog()
                    }
                } else {
                    val sessionRepository = appContext!!.sessionContext().sessionRepository()
                    if (sessionRepository.getOpenSession() != null) {
                        toast!!.alertToast(fetchString(R.string.close_session_to_force_full_sync))
                    } else {
                        showForceFullSyncConfirmationDialog()
                    }
                }
                // Returning true marks the click as handled, even when a toast was shown instead
                // of the dialog.
                true
            }
        }

        private fun showForceFullSyncConfirmationDialog() {
            MaterialDialog.Builder(activity)
                    .title(fetchString(R.string.force_full_sync_app))
                    .content(fetchString(R.string.this_will_reset_entire_database_are_you_sure))
                    .positiveText(fetchString(R.string.close_app))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive { _, _ ->
                        MaterialDialog.Builder(activity)
                                .title(fetchString(R.string.restart))
                                .content(fetchString(R.string.restart_sellquick_to_apply))
                                .positiveText(fetchString(R.string.ok))
                                .onPositive { _, _ -> }
                                .show()
                    }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
        }

        private fun addResetPreference() {
            val resetPreference = findPreference(getString(R.string.pref_reset_key))
            // In Zoho mode the reset entry is removed from the "reset_settings" category. The cast
            // throws if that key is not a PreferenceCategory.
            if (appSettings!!.isZoho) {
                val preferenceCategory = findPreference("reset_settings")
                (preferenceCategory as PreferenceCategory).removePreference(resetPreference)
            }
            resetPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                if (appSettings!!.isZoho) {
                    if (!hasItemsInCart()) {
                        showResetConfirmationDialog(true)
                    }
                } else {
                    val sessionRepository = appContext!!.sessionContext().sessionRepository()
                    if (sessionRepository.getOpenSession() != null) {
                        toast!!.alertToast(fetchString(R.string.close_session_to_reset))
                    } else {
                        showResetConfirmationDialog(false)
                    }
                }
                true
            }
        }

        private fun showResetConfirmationDialog(isZoho: Boolean) {
            MaterialDialog.Builder(activity).title(fetchString(R.string.reset_app))
                    .content(fetchString(R.string.this_will_reset_entire_database_and_user_settings_are_you_sure))
                    .positiveText(fetchString(R.string.reset))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive { dialog, which ->
                        if (isZoho) {
                            invalidateTokenAndLogoutForZoho()
                        } else {
                            SettingsActivity.resetFunctionalities.resetCompleteDatabases()
                            appContext!!.setIsProduction()
                            NavUtils.navigateUpFromSameTask(activity)
                        }
                    }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
        }

        private fun invalidateTokenAndLogoutForZoho() {
            resetRegisterAndLogoutForZoho()
        }

        /**
         * Logout starts only after the register reset succeeds. If either step fails, the same
         * toast is shown and no data is touched.
         */
        fun resetRegisterAndLogoutForZoho() {
            appContext!!.registerService().resetRegisterForZoho(object : CompletionHandler<APIResponse> {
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
                    // Databases and local files are destroyed only after the logout succeeds. Then
                    // the production flag is set and the screen returns to its parent.
                    SettingsActivity.resetFunctionalities.resetCompleteDatabases()
                    SettingsActivity.resetFunctionalities.destroyLocalFiles()
                    appContext!!.setIsProduction()
                    NavUtils.navigateUpFromSameTask(activity)
                }

                override fun onFailure(throwable: Throwable?) {
                    toast!!.alertToast("Logout failed. Please try again...")
                }
            }
            )
        }

        /**
         * Returns true after showing exactly one toast. Held carts are checked first, so that
         * message takes priority over the current-cart messages.
         */
        private fun hasItemsInCart(): Boolean {
            if (hasHeldCarts()) {
                toast!!.infoToast(fetchString(R.string.clear_held_carts))
                return true
            }
            if (appContext!!.activityContext().isCartNotEmpty()) {
                // This branch runs when isCartNotEmpty is true while the fragment's isEmptyCart is
                // also true. In that case the user is asked to clear the customer rather than the
                // cart.
                if (appContext!!.activityContext().getShoppingCartFragment().isEmptyCart) {
                    toast!!.infoToast(fetchString(R.string.clear_customer_from_cart))
                } else {
                    toast!!.infoToast(fetchString(R.string.clear_pending_cart))
                }
                return true
            }
            return false
        }

        private fun hasHeldCarts(): Boolean = shoppingCartRepository.numberOfHeldCarts() != 0
    }
}
