package com.rennero.sellquick.modals

import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * Asks for the password before a protected action (kiosk enable, password reset, print enable). A
 * right password marks the action authenticated in authenticationStateMap. Kiosk enable with no
 * kiosk password yet has nothing to check against: it takes the new kiosk password and enters kiosk
 * mode, restarting the app as entering it with a password does.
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
        val action = arguments.getString("action", "")
        val isNewKioskPassword = action == "self_checkout_mode_enable" && Kiosk.init().getKioskPassword().isEmpty()
        if (isNewKioskPassword) password.hint = getString(R.string.new_kiosk_password)
        view.findViewById<Button>(R.id.authentication_submit).setOnClickListener {
            if (isNewKioskPassword) {
                if (password.text.isBlank()) return@setOnClickListener
                Kiosk.init().setKioskPassword(password.text.toString())
                Kiosk.init().kioskMode(true)
                AppContext.instance(activity).resetFunctionalities().restartApplication(activity)
            } else if (password.text.toString() == Kiosk.init().getKioskPassword()) {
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

    /** The settings screen shows one of these at a time: once this one is closed, it may show the next. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? SalesActivity)?.takeIf { it.isSettingsFragmentInitialized() }?.settingsFragment?.authenticationFragment = null
    }
}
