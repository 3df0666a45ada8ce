/*
 * Shows a list of unique barcodes, each row giving its barcode text, MRP and price, and hands the
 * tapped item to the listener given at construction. The list is held by reference and can be
 * swapped whole through updateUniqueBarcodes; each row is inflated from one layout, and its three
 * text views are looked up once per holder.
 */
package com.rennero.sellquick.modals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode

import java.util.ArrayList

/**
 * [RecyclerView.Adapter] that displays [UniqueBarcode] entries and reports clicks
 * to an [OnUniqueBarcodeClickListener].
 */
class UniqueBarcodeRecyclerViewAdapter(private var uniqueBarcodeList:ArrayList<UniqueBarcode>, private val onUniqueBarcodeClickListener: OnUniqueBarcodeClickListener):RecyclerView.Adapter<UniqueBarcodeRecyclerViewAdapter.ViewHolder>(){

    /**
     * Swaps in the new list reference without copying it, then redraws every row, because no
     * finer-grained change notifications are sent.
     */
    fun updateUniqueBarcodes(uniqueBarcodes:ArrayList<UniqueBarcode>){
        this.uniqueBarcodeList = uniqueBarcodes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_unique_barcode, parent, false))
    }

    override fun getItemCount() = uniqueBarcodeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uniqueBarcodeDetail = uniqueBarcodeList[position]
        holder.uniqueBarcode.text= uniqueBarcodeDetail.uniqueBarcode
        holder.mrp.text=uniqueBarcodeDetail.mrp.toString()
        holder.price.text = uniqueBarcodeDetail.price.toString()
        // The click listener is set again on each bind, so a recycled holder reports the item it
        // now shows, not one it showed before.
        holder.view.setOnClickListener {
            onUniqueBarcodeClickListener.onItemClick(uniqueBarcodeDetail)
        }
    }

    /**
     * Holds the row view so onBindViewHolder can attach the click listener to the whole row.
     */
    inner class ViewHolder(val view:View):RecyclerView.ViewHolder(view){
        val uniqueBarcode:TextView  = view.findViewById(R.id.unique_barcode)
        val mrp:TextView  = view.findViewById(R.id.mrp)
        val price:TextView  = view.findViewById(R.id.price)
    }
}
