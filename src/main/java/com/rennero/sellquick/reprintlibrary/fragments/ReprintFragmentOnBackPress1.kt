package com.rennero.sellquick.reprintlibrary.fragments

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to ReprintFragment.offlineMenuIcon
internal class ReprintFragmentOnBackPress1(fragment: ReprintFragment) : MutablePropertyReference0Impl(fragment, ReprintFragment::class.java, "offlineMenuIcon", "getOfflineMenuIcon()Landroid/view/MenuItem;", 0)
