package com.rennero.sellquick.mvvm.sales

import androidx.appcompat.app.AlertDialog
import com.rennero.sellquick.R

// This is used only for zoho, no need to handle in global level!
class AuthorizationFailedRunnable(val activity: SalesActivity) : Runnable {

    override fun run() {
        // setCancelable(false) leaves OK as the only way to close the dialog, and OK forces
        // logout.
        AlertDialog.Builder(activity).setTitle(" Error")
                .setCancelable(false)
                .setMessage(R.string.authorization_failed_please_login_again)
                .setPositiveButton(R.string.ok) { _, _ -> activity.forceLogout() }
                .show()
    }

}
