/*
 * A click listener that dismisses the snackbar it was built with.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackBarCloseListener(val snackBar: Snackbar): View.OnClickListener {

    override fun onClick(v: View?) {
        snackBar.dismiss()
    }

}
