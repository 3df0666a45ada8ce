/*
 * Keeps the product collection's shared state in one lazily created instance: the activity and
 * application contexts, the Realm configuration, the group-header flag and a
 * UiComponentsController. Callers run initialize first. It stores the orientation in the
 * companion, sets the flag and the Realm configuration, updates the contexts, and then makes sure
 * the UI components controller exists. Orientation is kept in the companion, so isPortrait can
 * answer without an instance.
 */
package com.rennero.androidproductcollection

import android.content.Context

import com.rennero.library.UiComponentsController

import io.realm.RealmConfiguration

class ProductCollectionController {
    var mainApplicationContext: Context? = null
    var activityContext: Context? = null
    var applicationContext: Context? = null
    private var uiComponentsController: UiComponentsController? = null
    var shouldShowProductGroupHeader = false
    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var realmConfiguration: RealmConfiguration

    fun getUiComponentsController(): UiComponentsController? {
        return uiComponentsController
    }

    fun setUiComponentsController(uiComponentsController: UiComponentsController?) {
        this.uiComponentsController = uiComponentsController
    }

    fun initialize(activityContext: Context?, orientation: Int, fragmentApplicationContext:Context?, shouldShowProductGroupHeader: Boolean, isZoho: Boolean, realmConfiguration: RealmConfiguration) {
        ACTIVITY_ORIENTATION = orientation;
        this.shouldShowProductGroupHeader = shouldShowProductGroupHeader
        this.realmConfiguration = realmConfiguration
        // Contexts are set before the UI controller is created, and the activity context must be
        // non-null because updateContext dereferences it with !!.
        updateContext(activityContext, fragmentApplicationContext)
        uiComponentsController()
    }

    fun uiComponentsController(): UiComponentsController? {
        if (uiComponentsController == null) {
            // Created once, using this class's package name; later calls return the same object
            // unless setUiComponentsController replaces it.
            uiComponentsController = UiComponentsController(javaClass.getPackage()!!.name)
        }
        return uiComponentsController
    }

    fun updateContext(context: Context?, mainApplicationContext: Context?) {
        activityContext = context
        applicationContext = context!!.applicationContext
        this.mainApplicationContext = mainApplicationContext
    }

    companion object {
        private var productCollectionController: ProductCollectionController? = ProductCollectionController()
        var ACTIVITY_ORIENTATION = 0

        const val SALES = "Sales"
        const val SALES_RETURN = "SalesReturn"

        @JvmStatic
        val instance: ProductCollectionController
            get() {
                if (productCollectionController == null) {
                    productCollectionController = ProductCollectionController()
                }
                return productCollectionController!!
            }

        fun isPortrait(): Boolean {
            // Any stored orientation other than 0 counts as portrait, so the default of 0 before
            // initialize reads as not portrait.
            return ACTIVITY_ORIENTATION != 0
        }
    }
}
