package com.rennero.androidproductcollection.classes

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * Product grid of a recommendation group. Display type 0 grows to show every row, for grids that
 * sit inside a scrolling container; any other type scrolls inside its own bounds.
 */
class CustomGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {

    private var displayType = 1

    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (displayType == 0) {
            val expandedHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandedHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * True when the last item is shown with its bottom inside the grid, or the grid is empty.
     */
    fun isScrolledToEnd(): Boolean {
        if (count == 0 || childCount == 0) return true
        return lastVisiblePosition == count - 1 && getChildAt(childCount - 1).bottom <= height - paddingBottom
    }
}
