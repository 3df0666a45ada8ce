package com.rennero.sellquick.reprintlibrary.fragments

/**
 * A transactions fragment that handles the host's back press itself.
 */
interface ReprintFragmentBackPressListener {
    fun onBackPress()
}
