/*
 * Shows a modal that lets the user choose between a visit order and a phone order and writes the
 * choice into the sales cart. showDialog passes the preselected type as a string argument, which
 * initialize reads to set the starting selection. Each tap updates the orderType field and swaps
 * the two images. The done button copies the field into the host SalesActivity's cart and
 * dismisses the dialog. onResume sizes the window to a fraction of the screen.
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
import org.jetbrains.anko.sdk25.coroutines.onClick

class OrderTypeDialog : BaseDialogFragment() {


    companion object {

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, preSelect: String) {
            // The key "orderType" must match the one initialize reads back.
            val orderTypeBundle = bundleOf("orderType" to preSelect)
            OrderTypeDialog().apply {
                arguments = orderTypeBundle

            }.show(fragmentManager, "")
        }

        enum class OrderType {
            visit, phone
        }
    }

    /**
     * Holds the current choice; initialize overwrites it before any tap can happen.
     */
    var orderType: OrderType = OrderType.visit
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do nothing, so the dialog closes only through done, which always
        // saves first.
        isCancelable = false
        return inflater!!.inflate(R.layout.fragment_order_type_modal, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        initializeButtons()
    }

    private fun initialize() {
        // Matching is by enum name: "phone" preselects phone, and any other value, including null,
        // selects visit.
        when (arguments.getString("orderType")) {
            OrderType.phone.name -> selectPhone()
            else -> selectVisit()
        }
    }

    private fun initializeButtons() {
        view.findViewById<LinearLayout>(R.id.visit_order).onClick { selectVisit() }
        view.findViewById<LinearLayout>(R.id.phone_order).onClick { selectPhone() }

        view.findViewById<ImageButton>(R.id.done).onClick {
            // toString gives the enum name, so the cart receives "visit" or "phone".
            saveOrderType(orderType)
            dismiss()
        }
    }

    private fun selectPhone() {
        highlightPhoneOrder()
        orderType = OrderType.phone
    }

    private fun selectVisit() {
        highlightVisitOrder()
        orderType = OrderType.visit
    }

    private fun saveOrderType(orderType: OrderType) {
        (activity as SalesActivity).shoppingCartFragment.cart.orderType = orderType.toString()
    }


    /**
     * Both images are set each time, so only one ever shows the selected drawable.
     */
    private fun highlightVisitOrder() {
        view.findViewById<ImageView>(R.id.visit_order_img).background = ContextCompat.getDrawable(activity, R.drawable.ic_visitorderselect)
        view.findViewById<ImageView>(R.id.phone_order_img).background = ContextCompat.getDrawable(activity, R.drawable.ic_phoneorder)

    }

    private fun highlightPhoneOrder() {
        view.findViewById<ImageView>(R.id.visit_order_img).background = ContextCompat.getDrawable(activity, R.drawable.ic_visitorder)
        view.findViewById<ImageView>(R.id.phone_order_img).background = ContextCompat.getDrawable(activity, R.drawable.ic_phoneorderselect)
    }

    override fun onResume() {
        super.onResume()
        setScreenSize()
    }

    private fun setScreenSize() {
        // For example, a 1080 px wide portrait screen gives 864 px, and a 1920 px wide landscape
        // screen gives 960 px.
        val width = (activity.resources.displayMetrics.widthPixels * if (AppSettings.isPortrait()) 0.80 else 0.50).toInt()
        val height = (activity.resources.displayMetrics.heightPixels * (if (AppSettings.isPortrait()) 0.4 else 0.5)).toInt()
        // This runs in onResume, after the dialog window exists, so the size applies each time the
        // dialog returns to the foreground.
        dialog?.window?.setLayout(width, height)
    }
}
