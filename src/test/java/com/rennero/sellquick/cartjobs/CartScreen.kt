package com.rennero.sellquick.cartjobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rennero.sellquick.start.ScreenDriver

/** The tile of the product grid that shows [name]. */
private fun ScreenDriver.tile(name: String): View = views().first { v ->
    v is ViewGroup && v.id != View.NO_ID && v.resources.getResourceEntryName(v.id) == "product_card" && textsIn(v).contains(name)
}

private fun textsIn(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

/**
 * Taps the product tile [name] on the sales screen as a cashier does; the first tap of the day asks for the
 * opening cash of the session, which is given, and the tile is tapped again.
 */
fun ScreenDriver.tapTile(name: String) {
    tile(name).performClick()
    settle()
    if (openDialog() != null && texts().any { it.contains("Opening Cash") }) {
        type("Amount", "1000")
        click("OK")
        tile(name).performClick()
        settle()
    }
}
