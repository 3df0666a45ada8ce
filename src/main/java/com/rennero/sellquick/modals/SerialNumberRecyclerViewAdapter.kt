/*
 * Displays serial number entries as rows of up to five text fields and reports a tapped row's
 * entry to an OnSerialClickListener. The whole list is replaced through updateSerialNumbers, which
 * redraws every row.
 */
package com.rennero.sellquick.modals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SerialNumberDetail

class SerialNumberRecyclerViewAdapter(private var serialNumbers: ArrayList<SerialNumberDetail>,
                                      private val onSerialClickListener: OnSerialClickListener) :
        RecyclerView.Adapter<SerialNumberRecyclerViewAdapter.ViewHolder>() {

    /**
     * Keeps the caller's list by reference, so the caller's later changes to it show at the next
     * bind. notifyDataSetChanged rebinds all visible rows.
     */
    fun updateSerialNumbers(serialNumbers: ArrayList<SerialNumberDetail>){
        this.serialNumbers = serialNumbers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_serialnumber, parent, false))
    }

    /**
     * Each of the five views shows its field, or is hidden when that field is null or empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serialNumberItemDetail = serialNumbers[position]
        with(holder) {
            serialNumber1.setValueOrHide(serialNumberItemDetail.serialNo1)
            serialNumber2.setValueOrHide(serialNumberItemDetail.serialNo2)
            serialNumber3.setValueOrHide(serialNumberItemDetail.serialNo3)
            serialNumber4.setValueOrHide(serialNumberItemDetail.serialNo4)
            serialNumber5.setValueOrHide(serialNumberItemDetail.serialNo5)

            // The click reports the entry captured when this row was last bound.
            view.setOnClickListener {
                onSerialClickListener.onItemClick(serialNumberItemDetail)
            }
        }
    }

    override fun getItemCount(): Int {
        return serialNumbers.size
    }

    /**
     * Caches the five field views so that binding skips repeated view lookups.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val serialNumber1: TextView = view.findViewById(R.id.serial_number1)
        val serialNumber2: TextView = view.findViewById(R.id.serial_number2)
        val serialNumber3: TextView = view.findViewById(R.id.serial_number3)
        val serialNumber4: TextView = view.findViewById(R.id.serial_number4)
        val serialNumber5: TextView = view.findViewById(R.id.serial_number5)
    }
}
