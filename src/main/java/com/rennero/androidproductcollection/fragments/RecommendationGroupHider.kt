package com.rennero.androidproductcollection.fragments

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

internal class RecommendationGroupHider constructor(private val groupContainer: LinearLayout?) : (Context) -> Unit {

    /**
     * 1. Show the Parent Scroll View.
     * 2. Remove all the child views from the group container.
     *
     */
    override fun invoke(ctx: Context) {
        // Throws if groupContainer is null or its parent is not a ScrollView.
        val parentView = groupContainer!!.parent as ScrollView
        parentView.visibility = View.VISIBLE
        // The parent ScrollView is shown before the group views are removed.
        groupContainer.removeAllViews()
    }
}
