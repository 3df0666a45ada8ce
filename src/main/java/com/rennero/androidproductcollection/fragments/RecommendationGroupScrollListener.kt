package com.rennero.androidproductcollection.fragments

import android.widget.AbsListView

import com.rennero.androidproductcollection.classes.CustomGridView

import org.jetbrains.anko.custom.onUiThread

class RecommendationGroupScrollListener : AbsListView.OnScrollListener {

    private val fragment: ProductCollectionFragment
    private val groupGridView: CustomGridView

    constructor(fragment: ProductCollectionFragment, groupGridView: CustomGridView) : super() {
        this.fragment = fragment
        this.groupGridView = groupGridView
    }

    /**
     * Called while the user is scrolling through the current grid.
     * Scrolls the group grid back to the top and disables the scrolled view.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Throws if the fragment has no context. The scroll and disable are posted to the UI
        // thread.
        fragment.context!!.onUiThread {
            groupGridView.smoothScrollToPosition(0, 0)
            // The scrolled view stays disabled after this. Nothing in this listener enables it
            // again.
            view.isEnabled = false
        }
    }

    /**
     * Called when the user scrolls the grid using touch
     * event.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    }
}
