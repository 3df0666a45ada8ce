/*
 * Shows a near-full-screen dialog where the user searches generic names, ticks several, and
 * confirms them as a filter. Typing calls search on GenericSearchViewModel, which swaps the
 * adapter's Realm results. Ticking a row updates the view model's selection map and
 * selectedGenericsLiveData, whose observer redraws the row of selected chips. The view model must
 * be created and initialised in onCreateView before initialise subscribes to it, and onViewCreated
 * then wires the done, cancel and search controls to the inflated view.
 */
package com.rennero.sellquick.mvvm.pharmacy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.databinding.FragmentGenericSearchBinding
import com.rennero.sellquick.utils.nonNull
import com.rennero.sellquick.utils.observeNonNull
import org.jetbrains.anko.sdk25.coroutines.onClick

class GenericSearchFragment : DialogFragment() {

    private lateinit var genericSearchViewModel: GenericSearchViewModel
    private val appContext = AppContext.instance(context)
    private var toast = CustomToast(MainApplication.fragmentApplicationContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentGenericSearchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_generic_search, container, false)
        // Scoped to this fragment, so the selection survives a configuration change but not a
        // dismissal.
        genericSearchViewModel = ViewModelProviders.of(this).get(GenericSearchViewModel::class.java)
        binding.viewModel = genericSearchViewModel
        genericSearchViewModel.init(appContext)
        initialise()
        return binding.root
    }

    private fun initialise() {
        // Each emission clears and rebuilds every chip from the whole map, so the row always
        // mirrors the current selection.
        genericSearchViewModel.selectedGenericsLiveData.nonNull().observeNonNull(this) {
            view!!.findViewById<LinearLayout>(R.id.selected_generics).removeAllViews()
            for (item in it) {
                val actionButton = layoutInflater.inflate(R.layout.selected_generic_name, null) as CardView
                val label = actionButton.findViewById<TextView>(R.id.label_text)
                label.text = item.key
                val deleteButton = actionButton.findViewById<TextView>(R.id.cross_mark)
                deleteButton.onClick {
                    // Removing updates the live data, which re-triggers this observer and redraws
                    // the chips without this one.
                    genericSearchViewModel.remove(item.key)
                }
                view!!.findViewById<LinearLayout>(R.id.selected_generics).addView(actionButton)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops taps outside the dialog from closing it; back presses are handled separately in
        // onCreateDialog.
        isCancelable = false
        val finishBtn = this.view!!.findViewById<ImageButton>(R.id.done)
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.genericNamesList)
        recyclerView.layoutManager = LinearLayoutManager(MainApplication.fragmentApplicationContext)
        finishBtn.onClick {
            // processDone returns false when nothing is selected, so the dialog stays open and the
            // toast is shown instead.
            if (genericSearchViewModel.processDone())
                dismiss()
            else
                toast.alertToast("Please select atleast one Generic item")
        }
        val cancelBtn = this.view!!.findViewById<ImageButton>(R.id.cancel)
        cancelBtn.onClick {
            dismiss()
        }
        this.view!!.findViewById<SearchView>(R.id.generic_search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // Every keystroke runs a new Realm query, so the list narrows live as the user types.
            override fun onQueryTextChange(searchString: String): Boolean {
                genericSearchViewModel.search(searchString)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = this.resources.displayMetrics
        // Sized to 95% of the screen each time the dialog resumes, e.g. a width of 1080 px gives
        // 1026 px.
        val dialogWidth: Int = (displayMetrics.widthPixels * 0.95).toInt()
        val dialogHeight: Int = (displayMetrics.heightPixels * 0.95).toInt()
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
        // Replaces the default window background with transparent so only the layout's own views
        // are drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity, theme) {
            /**
             * Back still dismisses the dialog, even though isCancelable is false.
             */
            override fun onBackPressed() {
                this@GenericSearchFragment.dismiss()
            }
        }
    }
}
