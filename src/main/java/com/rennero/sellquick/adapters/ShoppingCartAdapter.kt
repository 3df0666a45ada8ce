/*
 * Binds each entry of the fragment's items list to a cart row and sends taps and long presses back
 * to the fragment. The adapter keeps no copy of the list: the count and every bind read
 * fragment.items directly, so the fragment has to notify the adapter after changing that list.
 */
package com.rennero.sellquick.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.R
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter

/**
 * The cart lines: name, quantity and line amount, in the order they were added; a tap edits a line, a long
 * press deletes it.
 */
class ShoppingCartAdapter(private val fragment: ShoppingCartFragment) : RecyclerView.Adapter<ShoppingCartAdapter.LineHolder>() {

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.cart_line_name)
        val quantity: TextView = view.findViewById(R.id.cart_line_quantity)
        val amount: TextView = view.findViewById(R.id.cart_line_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
        LineHolder(LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_line, parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val sku = fragment.items[position].productSku
        holder.name.text = sku.name
        holder.quantity.text = sku.quantity.toString()
        holder.amount.text = GftCurrencyFormatter.format(sku.lineItemAmount)
        // Both handlers look the item up by holder.adapterPosition when the click happens, not by
        // the position bound here, so a row that has shifted since binding still acts on the item
        // it now shows.
        holder.itemView.setOnClickListener { fragment.showItemActions(fragment.items[holder.adapterPosition]) }
        holder.itemView.setOnLongClickListener { fragment.deleteLine(fragment.items[holder.adapterPosition]); true }
    }

    override fun getItemCount(): Int = fragment.items.size
}
