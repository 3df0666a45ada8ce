/*
 * Keeps the self-checkout and endless-aisle flags and a kiosk password in AppPreferences behind
 * one lazily built instance. The companion builds its AppContext from
 * MainApplication.fragmentApplicationContext. Every read or write goes through the current
 * activity's application context, so an activity must be available at call time.
 * executeInSelfCheckOutMode runs its task only while the self-checkout flag is set.
 */
package com.rennero.sellquick.models

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences

class Kiosk private constructor(private val appContext: AppContext) {

    // Looked up on every use, so displayHomeUp always acts on the current activity. The preference
    // methods also look up the context again on every call.
    private val salesActivity: SalesActivity
        get() = appContext.activityContext()

    companion object {
        private val appContext = AppContext.instance(MainApplication.fragmentApplicationContext)
        const val SAFETY_KEY = "YOUR_SAFETY_KEY"
        // Returns the shared instance, so repeated calls construct nothing new.
        @JvmStatic fun init(): Kiosk {
            return kiosk
        }

        private val kiosk: Kiosk by lazy {
            Kiosk(this.appContext)
        }

        @JvmStatic fun executeInSelfCheckOutMode(task: () -> Unit) {
            if (kiosk.isKioskMode()) {
                task()
            }
        }
    }

    /**
     * The getter is renamed for the JVM because its default name would clash with isKioskMode().
     */
    @get:JvmName("kioskMode") val isKioskMode: Boolean get() = isKioskMode()
    fun isKioskMode(): Boolean {
        return AppPreferences.getBoolean(appContext.activityContext().applicationContext, "self_checkout_mode", false)
    }


    fun isEndlessAisle(): Boolean {
        return AppPreferences.getBoolean(appContext.activityContext().applicationContext, "endless_aisle_mode", false)
    }

    fun kioskMode(enable: Boolean) {
        AppPreferences.putBoolean(appContext.activityContext().applicationContext, "self_checkout_mode", enable)
    }

    fun endlessAisleMode(enable: Boolean) {
        AppPreferences.putBoolean(appContext.activityContext().applicationContext, "endless_aisle_mode", enable)
    }


    @get:JvmName("kioskPasswordValue") val kioskPassword: String get() = getKioskPassword()
    /**
     * Gives an empty string when no password has been saved.
     */
    fun getKioskPassword(): String {
        var token: String = AppPreferences.getString(appContext.activityContext().applicationContext,
            "kiosk_password", "")
        return token
    }

    fun setKioskPassword(password: String) {
        AppPreferences.putString(appContext.activityContext().applicationContext,
            "kiosk_password", password)
    }

    fun displayHomeUp(enable: Boolean) {
        // Throws if the activity has no support action bar.
        salesActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(enable)
    }
}
