package com.rennero.sellquick.sessionjobs

import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.start.ScreenDriver
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opens the sales screen's navigation drawer, picks the menu item [itemId] as a user would, and lets
 * the drawer close. Robolectric draws no frames, so the drawer's slide (run from computeScroll on each
 * frame) is stepped here frame by frame.
 */
fun ScreenDriver.pickDrawerItem(itemId: Int) {
    val sales = top as SalesActivity
    val drawer = sales.findViewById<DrawerLayout>(R.id.drawer_layout)
    drawer.openDrawer(GravityCompat.START)
    slide(drawer)
    sales.navigationView.menu.performIdentifierAction(itemId, 0)
    slide(drawer)
    settle()
}

private fun slide(drawer: DrawerLayout) {
    for (frame in 0 until 120) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }
}
