package com.rennero.sellquick.reprintlibrary.fragments

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to ReprintFragment.transactonFilterIcon
internal class ReprintFragmentOnBackPress2(fragment: ReprintFragment) : MutablePropertyReference0Impl(fragment, ReprintFragment::class.java, "transactonFilterIcon", "getTransactonFilterIcon()Landroid/view/MenuItem;", 0)
