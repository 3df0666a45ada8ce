package com.rennero.sellquick.modals

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.models.Kiosk

/**
 * Asks for the admin password before a protected action (kiosk enable, password reset, print
 * enable). A right password marks the action authenticated in authenticationStateMap.
 */
class AuthenticationFragment : DialogFragment() {

    companion object {
        @JvmField
        val authenticationStateMap: HashMap<String, Any> = hashMapOf("is_authenticated" to mutableListOf<String>())

        @JvmStatic
        fun instance(action: String): AuthenticationFragment {
            val fragment = AuthenticationFragment()
            fragment.arguments = Bundle().apply { putString("action", action) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_authentication, container, false)
        val password = view.findViewById<EditText>(R.id.authentication_password)
        view.findViewById<Button>(R.id.authentication_submit).setOnClickListener {
            val action = arguments.getString("action", "")
            if (password.text.toString() == Kiosk.init().getKioskPassword()) {
                @Suppress("UNCHECKED_CAST")
                (authenticationStateMap["is_authenticated"] as MutableList<String>).add(action)
                authenticationStateMap[action] = true
                dismiss()
            } else {
                CustomToast(activity).alertToast(getString(R.string.wrong_password))
            }
        }
        return view
    }
}
