/*
 * A mutable Kotlin property reference bound to one ReprintFragment and pointing at its
 * offlineMenuIcon property. getOwner, name and getSignature supply the reflection metadata: the
 * fragment class, the property name and the JVM getter signature. get and set cast the bound
 * receiver and read or write the property directly.
 */
package com.rennero.sellquick.reprintlibrary.fragments

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class OfflineMenuIconReference(receiver: ReprintFragment) : MutablePropertyReference0(receiver) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ReprintFragment::class.java)
    }

    override val name: String
        get() {
            return "offlineMenuIcon"
        }

    override fun getSignature(): String {
        return "getOfflineMenuIcon()Landroid/view/MenuItem;"
    }

    override fun get(): Any? {
        return (receiver as ReprintFragment).offlineMenuIcon
    }

    override fun set(value: Any?) {
        (receiver as ReprintFragment).offlineMenuIcon = (value as MenuItem)
    }
}
