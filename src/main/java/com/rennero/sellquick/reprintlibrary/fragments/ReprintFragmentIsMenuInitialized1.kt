package com.rennero.sellquick.reprintlibrary.fragments

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to ReprintFragment.allMenuInToolBar
internal class ReprintFragmentIsMenuInitialized1(fragment: ReprintFragment) : MutablePropertyReference0Impl(fragment, ReprintFragment::class.java, "allMenuInToolBar", "getAllMenuInToolBar()Landroid/view/Menu;", 0)
