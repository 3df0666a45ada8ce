/*
 * Runs when OK is pressed in the category dialog and hands the chosen category, plus its parent's
 * list preference and category set, to the fragment.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ItemCategoryConfirmListener(private val parent: ItemCategoryChangeListener, private val selectedCategory: String) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        parent.fragment.refreshMatrixCategory(selectedCategory, parent.enableCategory, parent.categorySet)
    }
}
