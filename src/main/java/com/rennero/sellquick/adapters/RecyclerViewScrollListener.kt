/*
 * Reports which item a SnapHelper has snapped to in a RecyclerView, calling onItemChanged only
 * when that position differs from the last one reported. Behavior picks whether the check runs on
 * every scroll callback or only when scrolling comes to rest.
 */
package com.rennero.sellquick.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.rennero.sellquick.adapters.RecyclerViewScrollListener.Behavior.NOTIFY_ON_SCROLL
import com.rennero.sellquick.adapters.RecyclerViewScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE

class RecyclerViewScrollListener(private val snapHelper: SnapHelper, var behavior: Behavior = NOTIFY_ON_SCROLL_STATE_IDLE, var onItemChangedListener: OnItemChangedListener? = null) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    /**
     * Last position reported; starting at NO_POSITION means the first real snap position found is
     * reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == NOTIFY_ON_SCROLL) {
            notifyItemChanged(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyItemChanged(recyclerView)
        }
    }

    private fun notifyItemChanged(recyclerView: RecyclerView) {
        val snapPosition = getSnapPosition(snapHelper, recyclerView)
        // A change to NO_POSITION, as when the layout manager or snap view is missing, is passed
        // on like any other position.
        if (this.snapPosition != snapPosition) {
            onItemChangedListener?.run {
                onItemChanged(snapPosition)
            }
            this.snapPosition = snapPosition
        }
    }

    // Adapter position of the view the snap helper snaps to, or NO_POSITION when there is none.
    private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
