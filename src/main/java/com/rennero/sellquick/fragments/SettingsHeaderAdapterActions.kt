/*
 * Extension helpers on the settings header adapter. One forwards a tapped position to the owning
 * fragment. The other opens the authentication fragment for "enable_sellquick_print" only at
 * position 9, and does nothing at any other position.
 */
package com.rennero.sellquick.fragments

import com.rennero.sellquick.modals.AuthenticationFragment

internal fun SettingsFragment.SettingsHeaderAdapter.selectSettingFromHeader(position: Int) {
    fragment.showSelectedSetting(position)
}

internal fun SettingsFragment.SettingsHeaderAdapter.showPrintAuthenticationFromHeader(position: Int) {
    when (position) {
        9 -> {
            val authenticationFragment = AuthenticationFragment.instance("enable_sellquick_print")
            authenticationFragment.show(fragment.activity!!.fragmentManager, "")
        }
    }
}
