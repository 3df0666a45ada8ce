/*
 * Shows a rebranding splash screen whose done button leaves it through the host activity's back
 * handling instead of removing the fragment directly.
 */
package com.rennero.sellquick.migrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.rennero.library.BaseFragment
import com.rennero.sellquick.R

class GoBillRebrandFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.rebranding_splash_layout, container, false)

        val doneButton: Button = view.findViewById(R.id.done_button)

        doneButton.setOnClickListener {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }

        return view
    }
}
