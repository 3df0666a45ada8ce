/*
 * Bound mutable property reference to a SalesActivity's cameraBarcodeMenuItem. Get and set act on
 * the receiver's field directly on each call.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class ResetCameraBarcodeMenuItemProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): MenuItem? {
        return (receiver as SalesActivity).cameraBarcodeMenuItem
    }

    /**
     * Only a non-null MenuItem can be written, and null makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).cameraBarcodeMenuItem = value as MenuItem
    }

    override val name: String
        get() = "cameraBarcodeMenuItem"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getCameraBarcodeMenuItem()Landroid/view/MenuItem;"
}
