/*
 * Shows a Realm collection of GenericName records as checkbox rows, and passing true lets the
 * Realm adapter refresh as that collection changes. Each bound row takes its checked state from
 * the view model's selectedGenerics map by name, and a row click flips the box and hands the
 * record and its new state to the view model.
 */
package com.rennero.sellquick.mvvm.pharmacy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName

import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmRecyclerViewAdapter

import kotlinx.android.synthetic.main.checkbox_list_cell.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class GenericNameRealmRecyclerAdapter(data: OrderedRealmCollection<GenericName>, private val viewModel: GenericSearchViewModel) : RealmRecyclerViewAdapter<GenericName, GenericNameRealmRecyclerAdapter.GenericNameViewHolder>(data, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericNameViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.checkbox_list_cell, parent, false) as LinearLayout
        return GenericNameViewHolder(layout)
    }

    override fun onBindViewHolder(holder: GenericNameViewHolder, position: Int) {
        val genericName = data!![position]
        val checkBoxItem = holder.layout.findViewById<LinearLayout>(R.id.checkbox_item)
        val selectedGenerics = viewModel.selectedGenerics
        // A name not in the map shows unchecked.
        val isSelected = if (selectedGenerics.containsKey(genericName.name)) selectedGenerics[genericName.name]!! else false
        checkBoxItem.checkbox.isChecked = isSelected
        checkBoxItem.textLabel.text = genericName.name
        // The row's own click handler toggles the box and reports the selection
        checkBoxItem.checkbox.onClick {
            // A tap has already flipped the box once, so this flips it back and the row handler
            // flips it again, for one net flip reported once.
            checkBoxItem.checkbox.toggle()
            checkBoxItem.callOnClick()
        }

        checkBoxItem.onClick {
            // The state reported is the one after this toggle, and the cast throws if the view
            // model is not an OnItemClickListener.
            checkBoxItem.checkbox.toggle()
            (viewModel as OnItemClickListener).onItemClick(genericName as RealmObject, checkBoxItem.checkbox.isChecked)
        }
    }

    inner class GenericNameViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)
}
