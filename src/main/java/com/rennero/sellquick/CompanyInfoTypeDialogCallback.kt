/*
 * Positive-button handler for the company info type confirmation dialog: it passes the chosen
 * type, the listener's list preference and its type set back to the owning fragment's
 * refreshSelectedCompanyInfoType.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CompanyInfoTypeDialogCallback(val listener: CompanyInfoTypeListener, val selectedCompanyInfoType: String): MaterialDialog.SingleButtonCallback{
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        listener.fragment.refreshSelectedCompanyInfoType(selectedCompanyInfoType, listener.enableCompanyInfoType, listener.companyInfoTypeSet)
    }

}
