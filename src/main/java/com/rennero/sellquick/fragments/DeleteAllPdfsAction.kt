/*
 * Task body for an Anko async context that calls deleteAllPdf on the custom view's pdfHelper, and
 * dismisses the settings fragment's spinner HUD only after that call returns.
 */
package com.rennero.sellquick.fragments

import com.example.printtoollibrary.printDesigner.CustomView

import org.jetbrains.anko.AnkoAsyncContext

internal class DeleteAllPdfsAction(private val fragment: SettingsFragment, private val customView: CustomView) : (AnkoAsyncContext<SettingsFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<SettingsFragment>) {
        customView.pdfHelper.deleteAllPdf()
        fragment.spinner.dismissHud()
    }
}
