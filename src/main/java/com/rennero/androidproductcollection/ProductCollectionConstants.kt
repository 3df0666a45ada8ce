/*
 * Holds the preference file name, the preference keys and the stored option values (grid or list,
 * show or hide) that the product collection reads and writes through ProductCollectionPreference.
 */
package com.rennero.androidproductcollection

object ProductCollectionConstants {
    const val APP_LEVEL_PREFERENCE = "com.rennero.sellquick.app_level_preference"
    const val DISPLAY_ITEMS_AS_GRID_OR_LIST = "display_items_as_grid_or_list"
    const val PRODUCT_GRID_SIZES = "product_grid_size"
    /**
     * These are the values stored under DISPLAY_ITEMS_AS_GRID_OR_LIST, and the pager adapter
     * treats a missing value as GRID.
     */
    const val GRID = "Grid"
    const val LIST = "List"
    const val DISPLAY_STOCK = "display_stock"
    const val DISPLAY_PRODUCT_PRICE = "display_product_price"
    const val SHOW = "show"
    const val HIDE = "hide"
    const val CATEGORY = "category"
    const val SELECTED_ORIENTATION = "SELECTED_ORIENTATION"
    const val AUTO_FIT = "Auto Fit"
    const val HOME = "home"
}
