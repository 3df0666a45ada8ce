package com.rennero.sellquick.settingsjobs

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver

/**
 * Picks [item] from the sales screen's navigation drawer as a user does: the drawer opens, the item is
 * chosen, and the drawer closes (without the slide, which Robolectric never draws), where the app
 * commits the chosen screen.
 */
fun ScreenDriver.pickFromDrawer(item: Int) {
    val sales = activities.filterIsInstance<SalesActivity>().single()
    val drawer = sales.findViewById<DrawerLayout>(R.id.drawer_layout)
    drawer.openDrawer(GravityCompat.START, false)
    settle()
    sales.navigationView.menu.performIdentifierAction(item, 0)
    drawer.closeDrawer(GravityCompat.START, false)
    settle()
}

/** The settings row whose heading is [heading] (its root carries the "type|key" tag). */
fun ScreenDriver.settingRow(heading: String): View {
    var view: View = views().first { it is TextView && it.text.toString() == heading }
    while (view.tag?.toString()?.contains("|") != true) view = view.parent as View
    return view
}

/** Flips the switch of the settings row [heading]. */
fun ScreenDriver.flipSetting(heading: String) {
    settingRow(heading).findViewById<Switch>(R.id.setting_item_switch).performClick()
    settle()
}

