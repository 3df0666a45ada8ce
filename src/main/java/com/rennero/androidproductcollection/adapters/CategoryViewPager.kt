/*
 * A ViewPager whose swiping can be switched off with disableScroll. While disabled, both touch
 * hooks return false, so drags are neither intercepted nor allowed to move pages.
 */
package com.rennero.androidproductcollection.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CategoryViewPager : ViewPager {

    private var disable = false

    /**
     * A null context passed to either constructor throws a NullPointerException at the !! before
     * the pager is built.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (disable) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (disable) false else super.onTouchEvent(event)
    }

    // Page changes never scroll smoothly, whatever the caller asks for
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    fun disableScroll(disable: Boolean) {
        this.disable = disable
    }

    fun isSwipeable(): Boolean {
       return !disable
    }
}
