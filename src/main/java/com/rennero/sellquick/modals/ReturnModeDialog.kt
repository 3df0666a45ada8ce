/*
 * Shows a non-cancelable dialog for choosing between bill-wise and item-wise returns. Once the
 * view exists, the caller's preselection string in the arguments picks the starting choice.
 * Tapping either option swaps the highlighted images and updates returnMode. The done button hands
 * the chosen enum's name to the host SalesActivity's navigationWrapper and dismisses the dialog,
 * and each resume sizes the window to a share of the screen.
 */
package com.rennero.sellquick.modals

import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.sdk25.coroutines.onClick

class ReturnModeDialog : BaseDialogFragment() {

    var returnMode: ReturnMode = ReturnMode.BillWise

    companion object {

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, preSelect: String) {
            // The key must match the one read in initialize, and the value is compared against the
            // enum name "BillWise".
            val bundle = bundleOf("returnMode" to preSelect)
            ReturnModeDialog().apply {
                arguments = bundle
            }.show(fragmentManager, "")
        }

        enum class ReturnMode {
            BillWise, ItemWise
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the done button is the only way to close
        // the dialog.
        this.isCancelable = false
        return inflater!!.inflate(R.layout.fragment_return_mode_modal, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        initializeButtons()
    }

    private fun initialize() {
        // Only the exact string "BillWise" selects bill-wise; null, "ItemWise" or any other value
        // falls through to item-wise.
        when (arguments.getString("returnMode")) {
            "BillWise" -> selectBillWiseReturn()
            else -> selectItemWiseReturn()
        }
    }

    private fun initializeButtons() {
        view.findViewById<LinearLayout>(R.id.item_wise_return).onClick { selectItemWiseReturn() }
        view.findViewById<LinearLayout>(R.id.bill_wise_return).onClick { selectBillWiseReturn() }
        // Passes whichever mode was tapped last, or the preselected one if neither option was
        // tapped.
        view.findViewById<ImageButton>(R.id.done).onClick { saveReturnType(returnMode); dismiss() }
    }

    private fun selectBillWiseReturn() {
        highlightBillWiseReturn()
        returnMode = ReturnMode.BillWise
    }

    private fun selectItemWiseReturn() {
        highlightItemWiseReturn()
        returnMode = ReturnMode.ItemWise
    }

    /**
     * Assumes the hosting activity is a SalesActivity; the enum's toString is its name, the same
     * form showDialog accepts.
     */
    private fun saveReturnType(returnMode: ReturnMode) {
        (activity as SalesActivity).navigationWrapper.initializeReturnMode(returnMode.toString())
    }

    private fun highlightItemWiseReturn() {
        (view.findViewById<ImageView>(R.id.item_wise_img)).background = ContextCompat.getDrawable(activity, R.drawable.ic_item_wise_select)
        (view.findViewById<ImageView>(R.id.bill_wise_img)).background = ContextCompat.getDrawable(activity, R.drawable.ic_bill_wise)
    }

    private fun highlightBillWiseReturn() {
        (view.findViewById<ImageView>(R.id.item_wise_img)).background = ContextCompat.getDrawable(activity, R.drawable.ic_item_wise)
        (view.findViewById<ImageView>(R.id.bill_wise_img)).background = ContextCompat.getDrawable(activity, R.drawable.ic_bill_wise_select)
    }

    override fun onResume() {
        super.onResume()
        setScreenSize()
    }

    private fun setScreenSize() {
        // On a 1080x1920 portrait screen this gives 864 by 768 pixels; landscape uses half of each
        // side.
        val dialogWidthPercentage = if (AppSettings.isPortrait()) 0.8 else 0.5
        val dialogHeightPercentage = if (AppSettings.isPortrait()) .4 else .5

        val dialogWidth = (activity.displayMetrics.widthPixels * dialogWidthPercentage).toInt()
        val dialogHeight = (activity.displayMetrics.heightPixels * dialogHeightPercentage).toInt()
        // If there is no dialog or window, the size is left unchanged.
        val window = dialog?.window ?: return
        window.setLayout(dialogWidth, dialogHeight)
    }
}
