package com.rennero.androidproductcollection.fragments

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import java.util.ArrayList

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Internal use classes.
 *
 * RecommendationGroupAction - adds a recommendation group layout
 * to the group container and handles its "See All" button.
 */

internal class RecommendationGroupAction constructor(
        private val groupLayout: View,
        private val showAll: Button,
        private val index: Int,
        private val fragment: ProductCollectionFragment,
        private val recommendations: ArrayList<HashMap<String, Any>>,
        private val canAddFavouriteItem: Boolean,
        private val groupContainer: LinearLayout?) : (Context) -> Unit {

    /**
     * Adds the layout to the UI.
     */
    override fun invoke(ctx: Context) {
        // Throws if groupContainer is null.
        groupContainer!!.addView(groupLayout)
        // The click handler is attached only when this runs, not at construction.
        showAll.onClick {
            //Cross check the button text value.
            if (showAll.text.toString() == "See All") {
                fragment.initializeShowAllGrid(index, recommendations, groupContainer, true, canAddFavouriteItem)
            }
        }
    }
}
