/*
 * Mutable property reference bound to one SalesActivity, exposing its cameraBarcodeMenuItem for
 * reads and writes through the reflection API.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0

private class CameraBarcodeInitializedProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).cameraBarcodeMenuItem

    /**
     * The cast is to non-null MenuItem, so setting null throws instead of clearing the field.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).cameraBarcodeMenuItem = value as MenuItem
    }

    override val name: String get() = "cameraBarcodeMenuItem"

    override fun getOwner() = SalesActivity::class

    override fun getSignature() = "getCameraBarcodeMenuItem()Landroid/view/MenuItem;"
}
