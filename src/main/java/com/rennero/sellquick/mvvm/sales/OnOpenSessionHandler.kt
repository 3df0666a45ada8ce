/*
 * Handles the outcome of opening a register session for a SalesActivity, and both paths update the
 * activity's session dialog and dismiss its spinner. Success then opens the cash drawer and
 * refocuses search, while failure clears the session and shows either a non-cancelable logout
 * dialog or a toast.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.R
import com.rennero.synclibrary.service.CompletionHandler

class OnOpenSessionHandler(val activity: SalesActivity) : CompletionHandler<Map<String, Any>> () {
    override fun onSuccess(newSessionMap: Map<String, Any>) {
        activity.sessionDialog.updateSession(newSessionMap)
        activity.openCashDrawer()
        activity.nullSafeSpinner.dismissHud()
        activity.focusSearchForHid()

    }

    override fun onFailure(throwable: Throwable) {
        // On failure the dialog gets a one-entry map whose "session" value is null, so it shows a
        // cleared session instead of keeping the previous one.
        activity.sessionDialog.updateSession(hashMapOf<String, Any?>("session" to null))
        activity.nullSafeSpinner.dismissHud()
        // An inactive or unavailable register forces a logout prompt instead of a toast
        if (throwable.message?.contains(activity.fetchString(
                    com.rennero.sellquick.R.string.register__inactive_or_unavailable_error))
                == true) {
            MaterialDialog.Builder(activity.appContext.activityContext())
                .title(activity.fetchString(com.rennero.sellquick.R.string.register__not_available))
                .content(activity.fetchString(com.rennero.sellquick.R.string
                    .register_inactive_or_not_available))
                .positiveText(activity.fetchString(R.string.logout))
                .cancelable(false)
                .onPositive(ForceLogoutCallback(activity))
                .show()
        } else {
            // If the message is null, the check above comes out false, so the toast receives null.
            activity.toast.alertToast(throwable.message)
        }
    }
}
