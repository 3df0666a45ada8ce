/*
 * Rebuilds the reprint fragment's bill details on the UI thread, adding the empty-cart image when
 * required.
 */
package com.rennero.sellquick.reprintlibrary.fragments

internal class BillsListRunnable(
    private val fragment: ReprintFragment
) : Runnable {
    override fun run() {
        // Without an attached activity there is no UI thread to post to.
        if (fragment.activity == null) {
            return
        }

        fragment.activity!!.runOnUiThread {
            fragment.initializeBillDetailsView()
            if (!fragment.shouldDisplayEmptyCartImage()) {
                return@runOnUiThread
            }

            fragment.showEmptyCartImage()
        }
    }
}
