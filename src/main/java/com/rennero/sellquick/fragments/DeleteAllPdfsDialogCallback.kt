package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.printDesigner.CustomView
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Drives the confirmation that deletes every saved list receipt PDF for this fragment.
 */
class DeleteAllPdfsDialogCallback(private val fragment: SettingsFragment): MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        val activity: SalesActivity = fragment.appContext.activityContext()
        val context = activity.applicationContext
        val customView = CustomView(context)
        // The spinner shows before deletion starts. Deletion then runs on a background thread, so
        // this click returns at once; the spinner is dismissed on the UI thread once it ends.
        fragment.spinner.setAndShowHud(fragment.fetchString(R.string.deleting_pdfs), fragment.fetchString(R.string.please_wait))
        fragment.doAsync {  customView.deleteSavedListReceipts(); uiThread { fragment.spinner.dismissHud() } }
        // This flag is cleared immediately, without waiting for the background deletion to finish.
        fragment.appContext.appSettings().setBooleanPreference("user_selected_not_to_delete_pdfs", false)
    }
}
