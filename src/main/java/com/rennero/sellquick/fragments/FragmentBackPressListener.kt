package com.rennero.sellquick.fragments

/**
 * A fragment on the sales screen that handles the back press itself.
 */
interface FragmentBackPressListener {
    fun onBackPress()
}
