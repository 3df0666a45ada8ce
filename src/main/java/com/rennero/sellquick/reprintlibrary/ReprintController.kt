/*
 * Coordinates reprint features through one shared controller. getInstance returns the
 * companion-held instance, and its data methods forward to a ReprintRepository that is created on
 * first use. The controller also keeps the current activity context with its application context,
 * a redirect-to-settings flag, and a static orientation read by isPortrait.
 */
package com.rennero.sellquick.reprintlibrary

import android.content.Context
import android.view.Menu

import kotlin.jvm.JvmStatic

class ReprintController {
    var activityContext: Context? = null
    private var applicationContext: Context? = null
    var screenRedirectedToSettings = false
    private var reprintRepository: ReprintRepository? = null

    fun updateReprintData(reprintData: HashMap<String, Any>) {
        reprintRepository().updateReprintData(reprintData)
    }

    fun addReprintData(reprintData: HashMap<String, Any>) {
        reprintRepository().addReprintData(reprintData)
    }

    fun updateReprintExtraData(extraData: ReprintExtraData, applicationContext: Context?) {
        reprintRepository().updateReprintExtraData(extraData, applicationContext)
    }

    /**
     * Creates the repository on the first call and returns that same instance afterwards, so every
     * update and add call goes to one repository.
     */
    fun reprintRepository(): ReprintRepository {
        if (reprintRepository == null) {
            reprintRepository = ReprintRepository()
        }
        return reprintRepository!!
    }

    fun initialize(activityContext: Context?, orientation: Int) {
        ACTIVITY_ORIENTATION = orientation
        updateContext(activityContext)
    }

    fun removeMenuGroups(menu: Menu) {
        // Hides the cart-related menu entries.
        menu.removeGroup(R.id.menu_group_one)
        menu.removeItem(R.id.menu_held_carts)
    }

    fun updateContext(context: Context?) {
        activityContext = context
        // Throws if context is null, even though the parameter allows null, so initialize and
        // updateContext both need a real context.
        applicationContext = context!!.applicationContext
    }

    fun updateScreenRedirection(screenRedirectedToSettings: Boolean) {
        this.screenRedirectedToSettings = screenRedirectedToSettings
    }

    companion object {
        /**
         * Created eagerly. getInstance only builds a new one if this is null.
         */
        private var reprintController: ReprintController? = ReprintController()
        var ACTIVITY_ORIENTATION = 0
        @JvmStatic
        fun getInstance(): ReprintController {
            if (reprintController == null) {
                reprintController = ReprintController()
            }
            return reprintController!!
        }
        var ORDER_NO = "orderNo"
        var INVOICE_NO = "invoiceNo"
        private val appContext: Context? = null
        private val lock = Any()

        @JvmStatic
        fun isPortrait(): Boolean = ACTIVITY_ORIENTATION != 0
    }
}
