/*
 * Shows print profiles as cards with an image, name and checkbox, and keeps one selected by
 * storing its profile ID in AppPreferences under PRINT_PROFILE_ID. onBindViewHolder reads the
 * stored ID on every bind to decide which card is checked and dimmed. The checkbox listener in
 * ViewHolder writes the new ID and asks for the old and new rows to be rebound.
 * lastSelectedPosition and onBind are shared between binding and the listener, so check changes
 * made during binding do not write preferences.
 */
package com.rennero.sellquick.adapters

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.PrintProfileModal
import com.rennero.sellquick.R
import com.rennero.sellquick.preferences.AppPreferences

class PosPrintDesignAdapter(internal val context: Activity, private val printProfiles: List<PrintProfileModal>) : RecyclerView.Adapter<PosPrintDesignAdapter.ViewHolder>() {
 private var selectedPrintProfileId: Int? = null
 /**
  * Position of the card last bound as checked or last tapped; the listener uses it to refuse
  * unchecking the selected card and to rebind the previous one.
  */
 internal var lastSelectedPosition = 0
 // Set while the check state is changed from binding, so the listener ignores it
 internal var onBind: Boolean = false

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
  val layoutInflater = LayoutInflater.from(parent.context)
  val listItem = layoutInflater.inflate(R.layout.pos_print_profile_card, parent, false)
  return ViewHolder(listItem)
 }

 override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  holder.profileId = printProfiles[position].profileId

  val oldImageName = printProfiles[position].imageName

  Glide.with(context).load(Uri.parse("file:///android_asset/$oldImageName")).into(holder.imageView)

  holder.description.text = printProfiles[position].profileName

  printProfiles[lastSelectedPosition].profileId
  // When no ID is stored the default is 4 if appSettings().isZoho, else 1.
  val id = if(AppContext.instance(context).appSettings().isZoho) {
   AppPreferences.getInteger(context, PRINT_PROFILE_ID, 4)
  } else {
   AppPreferences.getInteger(context, PRINT_PROFILE_ID, 1)
  }
   if(holder.profileId == id){
    // onBind brackets the setter so onCheckedChanged returns at once instead of saving the profile
    // and calling notifyItemChanged during binding.
    onBind = true
    holder.checkBox.isChecked = true
    onBind = false
    // Recycled holders keep their old alpha, so both branches set it: half opacity for the
    // selected card, full for the rest.
    holder.imageView.alpha = .5f
    lastSelectedPosition = position
   }else{
    onBind = true
    holder.checkBox.isChecked = false
    onBind = false
    holder.imageView.alpha = 1.0f
   }
 }

 inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val checkBox: CheckBox
  val description: TextView
  val imageView: ImageView
  var profileId: Int? = null

  init {
   imageView = itemView.findViewById(R.id.imageView)
   description = itemView.findViewById(R.id.description)
   checkBox = itemView.findViewById(R.id.checkbox)
   checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
     if (onBind) {
      return
     }
     // Unchecking the selected card is undone so a selection remains; setting isChecked here
     // re-enters this listener with isChecked true, which saves the same ID again.
     if (lastSelectedPosition == adapterPosition && isChecked == false) {
      checkBox.isChecked = true
      return
     }
     AppPreferences.putInteger(context, PRINT_PROFILE_ID, profileId)
     // The old position is refreshed before lastSelectedPosition moves, and each rebind reads the
     // stored ID, so the old card is unchecked and the new one checked and dimmed.
     notifyItemChanged(lastSelectedPosition)
     lastSelectedPosition = adapterPosition
     notifyItemChanged(lastSelectedPosition)
    }
   })
  }
 }

 override fun getItemCount(): Int {
  return printProfiles.size
 }

 companion object {
  const val PRINT_DESIGN_IMAGE_NAME = "PRINT_DESIGN_IMAGE_NAME"
  const val PRINT_PROFILE_ID = "PRINT_PROFILE_ID"
  const val PRINT_PROFILE_NAME = "PRINT_PROFILE_NAME"
 }
}
