/*
 * Asks for confirmation when the free-quantity switch in ItemActionsActivity is turned on. Yes
 * copies the switch state into activity.productSku and calls activity.done(null). No turns the
 * switch back off.
 */
package com.rennero.sellquick

import android.widget.CompoundButton
import android.widget.Switch

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class FreeQtyCheckedChangeListener(private val activity: ItemActionsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Only switching on prompts. Turning the switch off, including the reset done by No,
        // passes false here and does nothing, so the dialog does not reopen.
        if (isChecked) {
            // cancelable(false) keeps the dialog open until Yes or No is pressed, so the switch
            // cannot be left on without a choice.
            MaterialDialog.Builder(activity)
                    .title(activity.fetchString(R.string.apply_free_quantity))
                    .content(activity.fetchString(R.string.do_you_want_to_make_this_item_as_free))
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .cancelable(false)
                    .onPositive { _, _ ->
                        activity.productSku.isFreeQty = activity.findViewById<Switch>(R.id.freeQtySwitch).isChecked
                        // isFreeQty is read back from the switch rather than set to a literal
                        // true.
                        activity.done(null)
                    }
                    .onNegative { _, _ -> activity.findViewById<Switch>(R.id.freeQtySwitch).isChecked = false }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show().run {
                        // The action buttons exist only on the dialog returned by show(), so their
                        // text case is changed after it appears.
                        getActionButton(DialogAction.POSITIVE).isAllCaps = false
                        getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                    }
        }
    }
}
