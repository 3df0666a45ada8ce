/*
 * Bound mutable reference exposing a SalesActivity's settingsFragment for reflective get and set.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.fragments.SettingsFragment
import kotlin.jvm.internal.MutablePropertyReference0

private class SettingsFragmentInitializedProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).settingsFragment

    /**
     * Neither cast is checked at compile time: a wrong receiver, or a null or non-SettingsFragment
     * value, throws at runtime.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).settingsFragment = value as SettingsFragment
    }

    override val name: String get() = "settingsFragment"

    override fun getOwner() = SalesActivity::class

    override fun getSignature() = "getSettingsFragment()Lcom/rennero/sellquick/fragments/SettingsFragment;"
}
