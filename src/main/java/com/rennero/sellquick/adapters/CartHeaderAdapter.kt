/*
 * Adapts a list of cart header models into RecyclerView rows that show a type label, a name and
 * optional detail, info, loyalty and RRN balance lines. Each optional line is hidden when its text
 * is empty. The list is replaced as a whole through setHeadersAndNotify, while the three setters
 * patch only the first header and redraw everything. Taps are routed to the OnClickListener
 * supplied by the caller: removal from the remove-customer text, and row taps depending on the
 * header type and the isZoho setting.
 */
package com.rennero.sellquick.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.models.CartHeaderViewModel

import java.util.ArrayList

import org.jetbrains.anko.sdk25.coroutines.onClick

class CartHeaderAdapter(private val onClickListener: OnClickListener, val appContext: AppContext)
    : RecyclerView.Adapter<CartHeaderAdapter.CartHeaderViewHolder>() {

    interface OnClickListener {
        fun onCartHeaderClicked()
        fun onCartHeaderShippingAddressClicked()
        fun onCartHeaderItemClicked()
    }

    inner class CartHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var type: TextView = view.findViewById(R.id.type)
        var name: TextView = view.findViewById(R.id.name)
        var mobileNo: TextView = view.findViewById(R.id.mobile_no)
        var additionalInfo: TextView = view.findViewById(com.rennero.sellquick.gokiosk.R.id.additional_info)
        var parent: LinearLayout = view.findViewById(R.id.cart_header_details)
        var removeCustomer: TextView = view.findViewById(R.id.remove_customer_text)
        var loyaltyDetails: TextView = view.findViewById(R.id.loyalty_details)
        var rrnCnDetail: TextView = view.findViewById(R.id.rrn_cn_amount)
    }

    /**
     * Outside code can read the list but can only replace it through setHeadersAndNotify, which
     * also refreshes the rows.
     */
    var headers: ArrayList<CartHeaderViewModel> = arrayListOf()
        private set


    fun setHeadersAndNotify(headers: ArrayList<CartHeaderViewModel>) {
        this.headers = headers
        notifyDataSetChanged()
    }

    /**
     * Only index 0 is updated; with an empty list the value is dropped and nothing is redrawn. The
     * same holds for the two setters below.
     */
    fun setCustomerOutstanding(customerOutstanding: String) {
        if (headers.size > 0) {
            headers[0].info = customerOutstanding
            notifyDataSetChanged()
        }
    }

    fun setCustomerRRNBalance(customerRRNBalance: String) {
        if (headers.size > 0) {
            headers[0].rrnCustomerBalance = customerRRNBalance
            notifyDataSetChanged()
        }
    }

    fun setLoyaltyDetail(loyaltyDetail: String) {
        if (headers.size > 0) {
            headers[0].loyaltyDetails = loyaltyDetail
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return headers.size
    }

    override fun onBindViewHolder(holder: CartHeaderViewHolder, position: Int) {
        // The type's name becomes the label, so a type whose name is CUSTOMER shows "CUSTOMER
        // DETAILS".
        holder.type.text = headers[position].type.name + " DETAILS"
        holder.name.text = headers[position].name ?: ""

        holder.itemView.setOnClickListener {
            // Only CUSTOMER rows in Zoho mode and SHIPPING rows outside Zoho mode react to a tap;
            // any other row ignores it.
            if (headers[position].type.name == "CUSTOMER" && appContext.appSettings().isZoho) {
                onClickListener.onCartHeaderItemClicked()
            }
            if (headers[position].type.name == "SHIPPING" && !appContext.appSettings().isZoho) {
                onClickListener.onCartHeaderShippingAddressClicked()
            }
        }
        // Trimming makes whitespace-only info count as empty and hides it. The detail, loyalty and
        // balance checks below compare untrimmed text, so a value of "  " is still shown.
        val info = headers[position].info.trim()
        if (headers[position].detail != "") {
            holder.mobileNo.visibility = View.VISIBLE
            holder.mobileNo.text = headers[position].detail
        } else {
            holder.mobileNo.visibility = View.GONE
        }

        if (info == "") {
            holder.additionalInfo.visibility = View.GONE
        } else {
            holder.additionalInfo.visibility = View.VISIBLE
            holder.additionalInfo.text = info
        }
        if (headers[position].loyaltyDetails == "") {
            holder.loyaltyDetails.visibility = View.GONE
        } else {
            holder.loyaltyDetails.visibility = View.VISIBLE
            holder.loyaltyDetails.text = headers[position].loyaltyDetails
        }

        if (headers[position].rrnCustomerBalance == "") {
            holder.rrnCnDetail.visibility = View.GONE
        } else {
            holder.rrnCnDetail.visibility = View.VISIBLE
            holder.rrnCnDetail.text = headers[position].rrnCustomerBalance
        }

        // The Anko onClick runs the handler in a coroutine, and each rebind replaces the holder's
        // previous handler.
        holder.removeCustomer.onClick {
            onClickListener.onCartHeaderClicked()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHeaderViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(getCartHeaderLayout(), parent, false)
        return CartHeaderViewHolder(v)
    }

    private fun getCartHeaderLayout(): Int = R.layout.shopping_cart_header_details
}
